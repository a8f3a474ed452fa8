/*
 * One custom detection rule from the rules feed: how to match a file name, which product and
 * vendor to report, and the buffer, search strings and regex used to pull a version out of file
 * bytes.
 */
package calranex;

public class CustomDataRule {
	
	public String id = "";
	public String type = "";
	public String name = "";
	public String check = "";
	public String vendor = "";
	public String product = "";
	public String productPattern = "";
	public String versionPattern = "";
	public String versionPattern2 = "";
	public String update = "";
	public String target = "";
	public int bufsize = 0;
	public long offset = 0;
	public String search = "";
	public String search2 = "";
	public String search3 = "";
	public String search4 = "";
	public String ptype = null;	
}
