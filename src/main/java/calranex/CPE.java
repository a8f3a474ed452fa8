package calranex;

/**
 * One affected product entry of a vulnerability. An empty version bound is open.
 */
public class CPE {

	public String cveID = "";
	public String type = "";
	public String vendor = "";
	public String product = "";
	public String version = "";
	public String update = "";
	public String edition = "";
	public String language = "";
	public String sw_edition = "";
	public String target_sw = "";
	public String target_hw = "";
	public String other = "";
	public String versionStartIncluding = "";
	public String versionStartExcluding = "";
	public String versionEndIncluding = "";
	public String versionEndExcluding = "";
	public String source = "";
	public boolean isCustom = false;
}
