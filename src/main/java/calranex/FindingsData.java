/*
 * Mutable record of one finding with public fields: strings start empty, numbers at zero, and
 * references, codeHighlighter and finfo are new objects for each instance, so adding to one
 * finding's lists never changes another's unless a caller shares them.
 */
package calranex;

import java.util.ArrayList;
import java.util.List;

/**
 * One finding. type 1 is a security finding, type 2 a quality or compliance finding.
 */
public class FindingsData {

	public String rid = "";
	public String erid = "";
	public String category = "";
	public String subcategory = "";
	public String title = "";
	public String description = "";
	public String details = "";
	public String recommendation = "";
	public String lang = "";
	public String platform = "";
	public String extensionID = "";
	public String sct = "";
	public String testData = "";
	public int type = 0;
	public int confidence = 0;
	public int impact = 0;
	public int likelihood = 0;
	public int severity = 0;
	public int line = 0;
	public int columnStart = 0;
	public int columnEnd = 0;
	public List<String> references = new ArrayList<String>();
	public List<HighlightCode> codeHighlighter = new ArrayList<HighlightCode>();
	public FileInfo finfo = new FileInfo();
}
