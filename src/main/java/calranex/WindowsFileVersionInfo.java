/*
 * Holds nine public string fields, all starting as the empty string rather than null, so callers
 * can compare or join them without null checks.
 */
package calranex;

/**
 * The strings of a Windows version resource; a missing one stays empty.
 */
public class WindowsFileVersionInfo {

	public String fileVersion = "";
	public String productVersion = "";
	public String productName = "";
	public String companyName = "";
	public String fileDescription = "";
	public String comments = "";
	public String originalFilename = "";
	public String internalName = "";
	public String copyright = "";
}
