package calranex;

/**
 * The lines and columns of a finding to highlight; -1 means the whole line.
 */
public class HighlightCode {

	public int fromLine = 0;
	public int toLine = 0;
	public int fromColumn = -1;
	public int toColumn = -1;
}
