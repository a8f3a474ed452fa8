/*
 * Plain mutable record whose public fields start as empty strings and zero, so a reader never
 * meets null unless a caller assigns one.
 */
package calranex;

/**
 * One scanned file, or one entry of a scanned archive. fileName keeps its case; fileExtension is
 * lower-case without the dot and, for an archive entry, is the archive's extension.
 */
public class FileInfo {

	public String path = "";
	public String fileName = "";
	public String fileExtension = "";
	public String hint = "";
	public String mode = "";
	public String container = "";
	public long size = 0;
}
