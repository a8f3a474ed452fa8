/*
 * Stateless static helpers: stream text and SHA-1 hashing, version comparison and conversion,
 * mapping addresses to file offsets through PE section or ELF program header tables, wildcard byte
 * search, inflating, and line-level C/C++ text helpers that strip comments, tokenize and spot
 * function headers. The text helpers share EndOfQuoted, so string literals are skipped the same
 * way everywhere, and the address helpers share ReadUInt32 for little-endian fields. Hashing and
 * inflating report or print failures and return an empty value rather than throw.
 */
package calranex;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * Helpers shared by the analyzers and the rules.
 */
public class Utility {

	/**
	 * UTF-8 text of the whole stream.
	 */
	public static String ConvertInputStreamToString(InputStream input) throws IOException
	{
		// readAllBytes reads to the end but does not close the stream, which stays the caller's;
		// malformed UTF-8 decodes to replacement characters instead of failing.
		return new String(input.readAllBytes(), StandardCharsets.UTF_8);
	}

	/**
	 * UTF-8 text of the whole stream.
	 */
	public static String ConvertInputStreamToStringFast(InputStream input) throws IOException
	{
		// Delegates, so it always returns exactly what ConvertInputStreamToString does.
		return ConvertInputStreamToString(input);
	}

	/**
	 * The outcome of comparing two versions: v1 and v2 compare as the versions do (both 0 when
	 * equal).
	 */
	public static class VersionScore
	{
		public long v1 = 0;
		public long v2 = 0;
	}

	/**
	 * Compares two dotted versions part by part by the digits each part starts with; a missing part
	 * or one without leading digits counts as 0, so 1.2 equals 1.2.0. One letter after the digits
	 * counts after them: 1.1.1 < 1.1.1a < 1.1.1k.
	 */
	public static VersionScore GetVersionScore(String a, String b)
	{
		VersionScore vs = new VersionScore();
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");

		for (int i = 0; i < Math.max(pa.length, pb.length); i++)
		{
			// Keeps the leading digits of a part, minus leading zeros: "007b" gives "7", while "0"
			// and "rc1" give "", so a missing part, a zero and a part with no leading digits all
			// compare equal.
			String na = i < pa.length ? pa[i].replaceAll("(?s)^0*(\\d*).*$", "$1") : "";
			String nb = i < pb.length ? pb[i].replaceAll("(?s)^0*(\\d*).*$", "$1") : "";
			// Comparing lengths first and then the strings orders the numbers without parsing, so
			// no part can overflow: "10" beats "9" on length, and "12" against "19" falls through
			// to compareTo.
			int c = na.length() != nb.length() ? Integer.compare(na.length(), nb.length()) : na.compareTo(nb);
			// A letter counts only when the whole part is digits plus one lower-case letter: "1a"
			// yields "a", but "1rc" and "1A" yield none.
			String la = i < pa.length && pa[i].matches("\\d+[a-z]") ? pa[i].substring(pa[i].length() - 1) : "";
			String lb = i < pb.length && pb[i].matches("\\d+[a-z]") ? pb[i].substring(pb[i].length() - 1) : "";
			// Example: "1.1.1k" against "1.1.1a" ties on the digits of every part, then "k" > "a"
			// at index 2 gives v1 = 1, v2 = 0.
			c = c != 0 ? c : la.compareTo(lb);
			if (c != 0)
			{
				vs.v1 = c > 0 ? 1 : 0;
				vs.v2 = c > 0 ? 0 : 1;
				// The first differing part decides the result, and later parts are never examined.
				break;
			}
		}

		return vs;
	}

	/**
	 * Hash of a file's bytes (type 1 = SHA-1) as lower-case hex; "" on failure.
	 */
	public static String HashFile(String path, int type)
	{
		// try-with-resources closes the file even when hashing fails; HashInputStream reports its
		// own failures, so this catch covers opening the file.
		try (InputStream is = new FileInputStream(path))
		{
			return HashInputStream(is, type);
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception while hashing " + path + ". " + ex.getMessage());
			if (Calranex.configData.debug) ex.printStackTrace();
		}

		return "";
	}

	/**
	 * Hash of the rest of a stream (type 1 = SHA-1) as lower-case hex; "" on failure or another type.
	 */
	public static String HashInputStream(InputStream is, int type)
	{
		try
		{
			if (type != 1)
			{
				return "";
			}
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// Reads 64 KiB chunks to the end of the stream, so large files are never held whole;
			// the stream is left open.
			byte[] buf = new byte[65536];
			int n;
			while ((n = is.read(buf)) != -1)
			{
				md.update(buf, 0, n);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : md.digest())
			{
				// %02x keeps the leading zero of small bytes, so the 20-byte SHA-1 digest always
				// gives 40 hex characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception while hashing. " + ex.getMessage());
			if (Calranex.configData.debug) ex.printStackTrace();
		}

		return "";
	}

	/**
	 * File offset of an address through a table of headers; -1 when no header maps it. type 1: va
	 * is an RVA and headers is the PE section table (40 bytes each); type 3: ELF64 program headers
	 * (56 bytes each); type 4: ELF32 program headers (32 bytes each), where only PT_LOAD entries
	 * map. size is the byte length of the table. Fields are read little-endian.
	 */
	public static long VaToFile(long va, byte[] headers, int size, int type)
	{
		int entrySize = (type == 1) ? 40 : (type == 3) ? 56 : (type == 4) ? 32 : 0;
		if (entrySize == 0 || headers == null)
		{
			return -1;
		}

		// Only whole entries within both size and the array are read, so a trailing partial entry
		// is ignored and ReadUInt32 stays inside the array.
		int length = Math.min(size, headers.length);

		for (int base = 0; base + entrySize <= length; base += entrySize)
		{
			long start;
			long fileSize;
			long fileOffset;

			// PE fields used: VirtualAddress at 12, SizeOfRawData at 16, PointerToRawData at 20;
			// every section is considered, without a type check.
			if (type == 1)
			{
				start = ReadUInt32(headers, base + 12);
				fileSize = ReadUInt32(headers, base + 16);
				fileOffset = ReadUInt32(headers, base + 20);
			}
			else if (ReadUInt32(headers, base) != 1)
			{
				// not PT_LOAD
				continue;
			}
			else if (type == 3)
			{
				// ELF64 program header: p_offset at 8, p_vaddr at 16, p_filesz at 32, each 8 bytes
				// built from two little-endian halves.
				fileOffset = ReadUInt32(headers, base + 8) | (ReadUInt32(headers, base + 12) << 32);
				start = ReadUInt32(headers, base + 16) | (ReadUInt32(headers, base + 20) << 32);
				fileSize = ReadUInt32(headers, base + 32) | (ReadUInt32(headers, base + 36) << 32);
			}
			else
			{
				// ELF32 program header: p_offset at 4, p_vaddr at 8, p_filesz at 16.
				fileOffset = ReadUInt32(headers, base + 4);
				start = ReadUInt32(headers, base + 8);
				fileSize = ReadUInt32(headers, base + 16);
			}

			// The range covers only the bytes stored in the file; writing va - start < fileSize
			// avoids adding to va. Example: va 0x1234, start 0x1000, size 0x800, offset 0x400
			// gives 0x234 + 0x400 = 0x634. The first matching entry wins.
			if (va >= start && va - start < fileSize)
			{
				return va - start + fileOffset;
			}
		}

		return -1;
	}

	/**
	 * File offset of an RVA through one 40-byte PE section header (type 1); -1 when the section
	 * does not map it.
	 */
	public static long VaToFileOld(long rva, byte[] sectionHeader, int type)
	{
		// Passing 40 as the size limits the lookup to the first section header even when the array
		// holds more.
		if (type != 1 || sectionHeader == null || sectionHeader.length < 40)
		{
			return -1;
		}

		return VaToFile(rva, sectionHeader, 40, 1);
	}

	/**
	 * Index of the first place in the first bufLen bytes of buf where the first len bytes of code
	 * occur, a 0xCC byte in code matching any byte. 0 when there is none or len <= 0, so a match at
	 * index 0 cannot be told from none.
	 */
	public static long FindCode(byte[] code, int len, byte[] buf, int bufLen)
	{
		// Both lengths are clamped to their arrays, so the scan never indexes past either.
		len = Math.min(len, code.length);
		bufLen = Math.min(bufLen, buf.length);

		if (len <= 0)
		{
			return 0;
		}

		// Tries every start position; i + len <= bufLen keeps the window inside buf. Example: code
		// {0x11, 0xCC, 0x33} matches buf {0x00, 0x11, 0x7F, 0x33} at index 1, the middle byte
		// matching anything.
		for (int i = 0; i + len <= bufLen; i++)
		{
			int j = 0;
			while (j < len && (code[j] == (byte)0xCC || code[j] == buf[i + j]))
			{
				j++;
			}
			if (j == len)
			{
				return i;
			}
		}

		return 0;
	}

	/**
	 * zlib inflate (nowrap: raw deflate data without the zlib header); an empty array on failure.
	 */
	public static byte[] DecompressBytes(byte[] data, boolean nowrap)
	{
		Inflater inflater = new Inflater(nowrap);

		try
		{
			inflater.setInput(data);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] chunk = new byte[65536];

			// Runs until the compressed stream ends; if a call yields nothing while more input or
			// a preset dictionary is needed, it stops and returns what was inflated so far.
			while (!inflater.finished())
			{
				int count = inflater.inflate(chunk);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				{
					break;
				}
				output.write(chunk, 0, count);
			}

			return output.toByteArray();
		}
		catch (Exception ex)
		{
			if (Calranex.configData.debug == true)
			{
				ex.printStackTrace();
			}
			return new byte[0];
		}
		finally
		{
			// end frees the inflater's native memory on every path, including the exception
			// return.
			inflater.end();
		}
	}

	public static boolean IsWindowsOS()
	{
		// A missing os.name property yields "" and so false.
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
	}

	/**
	 * A Java 5 to 8 version as "1.<major>.0:update_<n>" (n = 0 gives "1.<major>.0:-"), from a
	 * Windows file version such as "8.0.3910.13" (update 391) or a runtime version such as
	 * "1.8.0_391-b13"; "" for any other version.
	 */
	public static String ConvertVersionToJavaOldVersion(String version)
	{
		return ConvertVersionToOldVersion(version, 5);
	}

	/**
	 * As ConvertVersionToJavaOldVersion, for OpenJDK 6 to 8.
	 */
	public static String ConvertVersionToOpenJdkOldVersion(String version)
	{
		return ConvertVersionToOldVersion(version, 6);
	}

	private static String ConvertVersionToOldVersion(String version, int minMajor)
	{
		long major;
		long update;

		// Runtime form: "1.8.0_391-b13" gives major 8, update 391. The lookahead rejects a match
		// inside a longer number, so "1.8.0_12345" fails here and in the second form, giving "".
		Matcher matcher = Pattern.compile("^1\\.(\\d)\\.0_(\\d{1,4})(?!\\d)").matcher(version.trim());
		if (matcher.find())
		{
			major = Long.parseLong(matcher.group(1));
			update = Long.parseLong(matcher.group(2));
		}
		else
		{
			matcher = Pattern.compile("^(\\d)\\.0\\.(\\d{1,5})\\.\\d+$").matcher(version.trim());
			if (!matcher.find())
			{
				return "";
			}
			major = Long.parseLong(matcher.group(1));
			update = Long.parseLong(matcher.group(2)) / 10;
		}

		// minMajor is 5 for Java and 6 for OpenJDK.
		if (major < minMajor || major > 8)
		{
			return "";
		}

		// Update 0 is written as "-", so "1.8.0_0" gives "1.8.0:-".
		return "1." + major + ".0:" + (update == 0 ? "-" : "update_" + update);
	}

	/**
	 * Drops every all-zero part after the first, e.g. "5.33.00.6162" gives "5.33.6162".
	 */
	public static String StripZeroFromVersion(String version)
	{
		String[] parts = version.split("\\.");
		// The first part is always kept, even when zero, so "0.0.1" gives "0.1"; the whole part
		// must be zeros, so "00" is dropped but "10" stays.
		StringBuilder result = new StringBuilder(parts[0]);

		for (int i = 1; i < parts.length; i++)
		{
			if (!parts[i].matches("0+"))
			{
				result.append('.').append(parts[i]);
			}
		}

		return result.toString();
	}

	private static long ReadUInt32(byte[] data, int index)
	{
		// Little-endian, with each byte widened unsigned before shifting: bytes 0x78 0x56 0x34
		// 0x12 give 0x12345678, never negative. The caller must keep index + 3 inside data.
		return Byte.toUnsignedLong(data[index]) | (Byte.toUnsignedLong(data[index + 1]) << 8) | (Byte.toUnsignedLong(data[index + 2]) << 16) | (Byte.toUnsignedLong(data[index + 3]) << 24);
	}

	/**
	 * Whether the line carries the suppression tag calranex-ignore.
	 */
	public static boolean CheckCodeScanTag(String line)
	{
		// A plain substring test, so the tag counts anywhere on the line, even inside a literal.
		return line != null && line.contains("calranex-ignore");
	}

	/**
	 * The line without a trailing // or /* comment that starts outside a literal; the left part
	 * is kept exactly. A /* comment that closes on the line is blanked out, so the code after it
	 * keeps its columns.
	 */
	public static String RemoveCommentFromRightSideCode(String line)
	{
		for (int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			if (c == '"')
			{
				i = EndOfQuoted(line, i);
			}
			else if (c == '\'' && CPP_Rules_Helper.CharLiteralEnd(line, i) != -1)
			{
				i = CPP_Rules_Helper.CharLiteralEnd(line, i);
			}
			else if (c == '/' && i + 1 < line.length() && (line.charAt(i + 1) == '/' || line.charAt(i + 1) == '*'))
			{
				int end = line.charAt(i + 1) == '*' ? line.indexOf("*/", i + 2) : -1;
				if (end == -1)
				{
					return line.substring(0, i);
				}
				line = line.substring(0, i) + " ".repeat(end + 2 - i) + line.substring(end + 2);
				i = end + 1;
			}
		}
		return line;
	}

	/**
	 * The index of the quote that closes the literal opened by the quote at start, or the last
	 * index when it does not close.
	 */
	private static int EndOfQuoted(String s, int start)
	{
		char quote = s.charAt(start);
		for (int i = start + 1; i < s.length(); i++)
		{
			// A backslash skips the next character, so an escaped quote does not close the
			// literal.
			if (s.charAt(i) == '\\')
			{
				i++;
			}
			else if (s.charAt(i) == quote)
			{
				return i;
			}
		}
		// An unclosed literal runs to the end, so callers that resume after it stop scanning.
		return s.length() - 1;
	}

	/**
	 * Runs of [A-Za-z0-9_] and every other non-space character alone. The flag is passed by the
	 * rules and changes nothing.
	 */
	public static List<String> TokenizeStringIntoTokens2(String s, boolean flag)
	{
		return TokenizeLineText(s, false, false);
	}

	/**
	 * As TokenizeStringIntoTokens2, but a double-quoted literal is one token with its quotes.
	 */
	public static List<String> TokenizeStringIntoTokens3(String s)
	{
		return TokenizeLineText(s, true, false);
	}

	/**
	 * As TokenizeStringIntoTokens2, but a number keeps its '.' and suffix (0.25l) and a
	 * double-quoted literal comes as '"', its body, '"'. The flag changes nothing.
	 */
	public static List<String> TokenizeStringIntoTokens4(String s, boolean flag)
	{
		return TokenizeLineText(s, false, true);
	}

	private static List<String> TokenizeLineText(String s, boolean literalToken, boolean numbersAndLiteralBody)
	{
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		while (i < s.length())
		{
			char c = s.charAt(i);
			// end starts one past i, so any character not grouped below, such as each = of ==,
			// becomes its own token. With numbersAndLiteralBody a digit start also takes '.',
			// keeping 0.25l and 1.2.3 whole, while a word start stops at '.', so a.b gives a, .,
			// b.
			int end = i + 1;
			if (Character.isWhitespace(c))
			{
				i++;
				continue;
			}
			if (c == '"' && (literalToken || numbersAndLiteralBody))
			{
				// With literalToken only, the whole literal with both quotes falls through to the
				// add below as one token.
				end = EndOfQuoted(s, i) + 1;
				if (numbersAndLiteralBody)
				{
					tokens.add("\"");
					// closed is false for an unclosed literal, so "ab with no closing quote gives
					// " and ab; an empty literal gives two quote tokens and no body.
					boolean closed = end - 1 > i && s.charAt(end - 1) == '"';
					String body = s.substring(i + 1, closed ? end - 1 : end);
					if (!body.isEmpty())
					{
						tokens.add(body);
					}
					if (closed)
					{
						tokens.add("\"");
					}
					i = end;
					continue;
				}
			}
			else if (numbersAndLiteralBody && c >= '0' && c <= '9')
			{
				while (end < s.length() && (CPP_Rules_Helper.IsWordChar(s.charAt(end)) || s.charAt(end) == '.')) end++;
			}
			else if (CPP_Rules_Helper.IsWordChar(c))
			{
				while (end < s.length() && CPP_Rules_Helper.IsWordChar(s.charAt(end))) end++;
			}
			tokens.add(s.substring(i, end));
			i = end;
		}
		return tokens;
	}

	/**
	 * Split on spaces; a token starting with '<' runs to '>', one starting with a quote runs to
	 * the matching quote.
	 */
	public static List<String> TokenizeStringIntoTokens5(String s)
	{
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		while (i < s.length())
		{
			char c = s.charAt(i);
			if (Character.isWhitespace(c))
			{
				i++;
				continue;
			}
			int end;
			// A token opened by <, " or ' ends at > or the same quote, spaces included: #include
			// <my file.h> gives #include and <my file.h>. With no closing character it takes the
			// rest of the string, and escapes are not honoured.
			if (c == '<' || c == '"' || c == '\'')
			{
				end = s.indexOf(c == '<' ? '>' : c, i + 1);
				end = end == -1 ? s.length() : end + 1;
			}
			else
			{
				// Any other token runs to the next whitespace, so a quote inside it, as in a"b c",
				// does not group.
				end = i;
				while (end < s.length() && !Character.isWhitespace(s.charAt(end))) end++;
			}
			tokens.add(s.substring(i, end));
			i = end;
		}
		return tokens;
	}

	/**
	 * Whether the line is a "type name(...)" function header: not ending in ';' and not starting
	 * with if, while, for, switch or return.
	 */
	public static boolean IsCPPFunctionStart(String line)
	{
		String s = line.trim();
		// Statements end in ';' and control keywords look like calls; \b keeps names such as
		// format or returnCode from being rejected.
		if (s.endsWith(";") || s.matches("^(if|while|for|switch|return)\\b.*"))
		{
			return false;
		}
		// Needs a type before the name, ending in space, * or &, then a name that may hold :: or
		// ~, then (: "static int Foo::bar(int x)" and "char *dup(" match, "foo(x)" has no type and
		// "x = f(1)" fails on =.
		return s.matches("^[A-Za-z_][\\w\\s\\*&:<>,]*?[\\s\\*&]+[A-Za-z_~][\\w:~]*\\s*\\(.*");
	}

	/**
	 * The text inside the first balanced (...) of s, or "" if there is none.
	 */
	public static String GetStringInsideParenthesis(String s)
	{
		int start = s.indexOf('(');
		if (start == -1)
		{
			return "";
		}
		int depth = 0;
		for (int i = start; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// Double-quoted literals are skipped, so parentheses inside them leave the depth
			// alone: f(a, g(b), ")") gives a, g(b), ")".
			if (c == '"')
			{
				i = EndOfQuoted(s, i);
			}
			else if (c == '(')
			{
				depth++;
			}
			else if (c == ')' && --depth == 0)
			{
				return s.substring(start + 1, i);
			}
		}
		// Unbalanced parentheses give "" rather than partial text.
		return "";
	}

	/**
	 * s.substring(begin, end) with both indices clamped to the string; "" when begin > end.
	 */
	public static String SubString(String s, int begin, int end)
	{
		// Example: SubString("abc", -2, 10) clamps to 0 and 3 and gives "abc"; SubString("abc", 2,
		// 1) gives "".
		begin = Math.max(0, Math.min(begin, s.length()));
		end = Math.max(0, Math.min(end, s.length()));
		return begin < end ? s.substring(begin, end) : "";
	}

	// lower-case names without '_' and '-' that hold a secret word but hold no secret
	private static final Set<String> EXCLUSION_LIST = new HashSet<String>(Arrays.asList(
			"passwordfield", "passwordlabel", "passwordprompt", "passwordtext", "passwordinput", "passwordlength",
			"passwordminlength", "passwordmaxlength", "passwordpolicy", "passwordregex", "passwordpattern",
			"passwordhash", "passwordhasher", "passwordencoder", "passwordexpired", "passwordchanged",
			"forgotpassword", "resetpassword", "changepassword", "showpassword", "hidepassword",
			"confirmpassword", "passwordconfirm", "passwordrequired", "passwordvalid", "invalidpassword",
			"passwordmismatch", "passwordstrength", "secretname", "secretpath", "secretfile", "secretsmanager",
			"credentialsfile", "credentialspath", "credentialsprovider", "tokentype", "tokenurl", "tokenendpoint",
			"keyboard", "keypress", "keydown", "keyup", "keycode", "keylength", "keysize", "keyfile", "keypath"));

	// lower-case names without '_' and '-' of well-known secret keys
	private static final Set<String> HARDCODED_KEY_NAMES = new HashSet<String>(Arrays.asList(
			"apikey", "apisecret", "secretkey", "privatekey", "accesskey", "accesskeyid", "secretaccesskey",
			"awsaccesskeyid", "awssecretaccesskey", "clientsecret", "clientkey", "encryptionkey", "signingkey",
			"authkey", "masterkey", "sessionkey", "jwtsecret", "jwtkey", "hmackey", "aeskey", "cryptokey",
			"consumerkey", "consumersecret", "appkey", "appsecret", "licensekey", "storagekey", "accountkey"));

	/**
	 * Whether the normalised name (lower case, no '_' or '-') is known not to be a secret.
	 */
	public static boolean CheckExclusionList(String name)
	{
		// Exact match only: the caller must normalise first, and a name that merely contains an
		// entry, such as userpasswordfield, is not excluded.
		return EXCLUSION_LIST.contains(name);
	}

	/**
	 * Whether the normalised name (lower case, no '_' or '-') is a known secret-key name.
	 */
	public static boolean CheckCommonHardCodedKeyNames(String name)
	{
		return HARDCODED_KEY_NAMES.contains(name);
	}
}
