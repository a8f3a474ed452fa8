/*
 * Mutable record pairing one token's text with its position in the file.
 */
package calranex;

/**
 * One token of a source file: its 1-based line and its 0-based column in the raw line.
 */
public class TokenData {

	public String token = "";
	public int line = 0;
	public int column = 0;
}
