package calranex;

import java.util.ArrayList;
import java.util.List;

/**
 * One vulnerability of the data feed.
 */
public class CVE {

	public String id = "";
	public String cweID = "";
	public String source = "";
	public String title = "";
	public String description = "";
	public String solution = "";
	public String publishedDate = "";
	public short severity = 0;
	public List<String> references = new ArrayList<String>();
	public CVSSV3 cvssV3 = new CVSSV3();
}
