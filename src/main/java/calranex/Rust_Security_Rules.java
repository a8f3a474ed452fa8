/*
 * Rust scanning rules that each look up tokens in the shared Calranex.tokenHashMap index, where
 * each token maps to its occurrences with line and column. For each occurrence, a rule fetches the
 * source line from Calranex.codeList, skips it if Utility.CheckCodeScanTag accepts it, strips the
 * trailing comment, and tokenizes the text around the token. It then tests fixed Rust patterns and
 * passes a FindingsData for each match to Calranex.CheckFilterAddFindings. Every method first sets
 * the inherited gLang and gFilePath, so the index and code list must already hold the current file
 * when a rule is called.
 */
package calranex;

import java.util.List;

/**
 * Relies on CPP_Rules_Helper for the gLang and gFilePath fields and for GetInsideBlockCode, which
 * the page-size rule uses to read code after a function header.
 */
public class Rust_Security_Rules extends CPP_Rules_Helper
{
	/**
	 * Flags a declaration such as `let token: MetadataValue<_> = "abc";`, where "MetadataValue" is
	 * followed within three characters by "<_>". The token must be preceded by `let`, then token,
	 * secret or password in any case, then a colon, and must be followed by `=` and a quoted
	 * literal longer than one character. Returns true if at least one finding was passed on,
	 * including findings added before an exception cut the scan short.
	 */
	public boolean CheckHardCodedPasswordRustfs(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;  gFilePath = finfo.path;
		String sct[];  // Specific call tokens
		try
		{
			sct = new String[] {"MetadataValue"}; //$NON-NLS-1$
			for (int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				// A null list means the token does not occur in the current file, so this pattern
				// is skipped; the totalTests counter has already been incremented, so it counts
				// patterns tried, not patterns found.
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);		
				if (tokenData != null)
				{
		            for (int i = 0; i < tokenData.size(); i++)
		            {
		            	int lineNumber = tokenData.get(i).line;
		        		// Token line numbers are 1-based, while codeList is indexed from 0.
		        		String line = Calranex.codeList.get(lineNumber - 1);
		        		if (!line.trim().isEmpty())
		        		{
		        			if (Utility.CheckCodeScanTag(line)) continue;

		        			line = Utility.RemoveCommentFromRightSideCode(line);
		            		// find if there is "<_>" just after the token, and on the left of it there is "let token|secret|password :"
		        			int offset = tokenData.get(i).column;
		            		String ch; int adj;
		            		// adj is the number of characters left on the line after the token. It
		            		// is capped at 3, enough to hold "<_>". For `MetadataValue<_> = "x"`
		            		// at column 0, the line has 22 characters and the token 13, so adj is
		            		// 9, capped to 3, and the slice from 13 to 16 is "<_>".
		            		adj = line.length() - (offset + sct[t].length());	
		            		if (adj > 0) 
		            		{
			                	if (adj > 1) adj = 3;
			                	// When only 2 characters remain, adj was raised to 3 and would run
			                	// past the end of the line; this guard skips the occurrence
			                	// instead of letting substring throw.
			                	if (line.length() >= offset + sct[t].length() + adj)
			                	{
			                		ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
			                		if (ch.contains("<_>"))
				                	{
			                			boolean match = false; 
				                		List<String> tokens;
				                		// find if there is "let" on the left of it
				                		tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
				                		// Three tokens are the minimum needed to read `let`, the
				                		// name and the colon from the right-hand end of the text
				                		// before the token.
				                		if (tokens.size() >= 3)
				                		{
				                			if (tokens.get(tokens.size() - 1).equals(":") && 
				                					(tokens.get(tokens.size() - 2).equalsIgnoreCase("token") || tokens.get(tokens.size() - 2).equalsIgnoreCase("secret") || tokens.get(tokens.size() - 2).equalsIgnoreCase("password"))
				                					&& tokens.get(tokens.size() - 3).equalsIgnoreCase("let")) 
				                			{
				                				// Skips the three characters of "<_>" and tokenizes
				                				// the rest, expecting `=` and then the literal as a
				                				// single token that starts and ends with a quote.
				                				tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length() + 3));
			                					// Fewer than two tokens cannot hold `=` and a value,
			                					// so the loop moves to the next occurrence.
			                					if (tokens.size() < 2) continue;
				                				if (tokens.get(0).equals("=") && tokens.get(1).startsWith("\"") && tokens.get(1).endsWith("\""))
				                					if (tokens.get(1).length() > 1)
				                						match = true;
				                			}

					                		if (match)
					                		{
					                			found = true;
						            			FindingsData fd = new FindingsData();
												// The suffix is "a" plus the pattern index t, which
												// is always 0 here because the list holds one token.
												fd.rid = rid + "a" + t; //$NON-NLS-1$
												// Unlike the other password rules, this one writes
												// its CWE list as a literal rather than reading
												// cweID from the shared description constants.
												fd.erid = "CWE-259, CWE-798"; //$NON-NLS-1$
												fd.type = 1;
												fd.category = FindingsDescriptionConstants.hardCodedPassword.category;
												fd.subcategory = FindingsDescriptionConstants.hardCodedPassword.subcategory;
												fd.title = FindingsDescriptionConstants.hardCodedPassword.title;
												fd.description = FindingsDescriptionConstants.hardCodedPassword.description;
												fd.details = "Found Hard-coded Credential at line " + lineNumber + ".";
												fd.recommendation = FindingsDescriptionConstants.hardCodedPassword.recommendation;
												fd.references.add("OWASP A3:2017 - Sensitive Data Exposure");
												fd.references.add("OWASP A02:2021 - Cryptographic Failures");
												fd.references.add("CWE-259, CWE-798 - Use of Hard-coded Credentials");
												fd.references.add("PCI DSS 6.5.3 - Insecure Cryptographic Storage");
												fd.references.add("FISMA 2014/FIPS-200 - Identification and Authentication(IA)");
												fd.references.add("NIST 800-53 IA-5 - Authenticator Management");
												fd.references.add("CVE-2025-68926");
												fd.confidence = 0; 
												fd.impact = 3;
												fd.likelihood = 1;
												fd.severity = 2;
												fd.finfo = finfo;
												fd.lang = lang;
												fd.platform = platform;
												fd.line = lineNumber;
												// Both column bounds are set to -1 instead of the
												// token column, so the finding carries only its line
												// number.
												fd.columnStart = -1;
												fd.columnEnd = -1;
												fd.extensionID = "";
												fd.sct = sct[t];
												Calranex.CheckFilterAddFindings(fd);
					                		}
				                		}
				                	}		
		            			}
		            		}
			            }
		            }
				}		
			}
						
		}
		catch (Exception ex)
		{
			// The exception is reported and swallowed, and the method still returns the found flag
			// as it stood when the exception was thrown.
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + ex.getMessage());
		}
		return found;
	}

	/**
	 * Flags credential-like names assigned a string literal, e.g. `password = "x"`, `pwd: &str =
	 * "x"`, `secret: String = "x"` or `pass = String::from("x")`. Because the index lookup is
	 * exact, each capitalisation to be caught must be listed in sct. Here the literal only has to
	 * start with a quote.
	 */
	public boolean CheckHardCodedPassword1(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;  gFilePath = finfo.path;
		String sct[];  // Specific call tokens
		try
		{
			sct = new String[] {"password", "Password", "PASSWORD", "passWord", "PassWord", "pass", "PASS", "pwd", "Pwd", "PWD", "rootpw", "passwd", "PASSWD", "secret", "Secret", "SECRET", "credentials", "CREDENTIALS" }; //$NON-NLS-1$
			for (int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);		
				if (tokenData != null)
				{
		            for (int i = 0; i < tokenData.size(); i++)
		            {
		            	int lineNumber = tokenData.get(i).line;
		        		String line = Calranex.codeList.get(lineNumber - 1);
		        		if (!line.trim().isEmpty())
		        		{
		        			if (Utility.CheckCodeScanTag(line)) continue;

		        			line = Utility.RemoveCommentFromRightSideCode(line);

		            		//Rule: LOWER(passwd|password|...) followed by "="
		        			int offset = tokenData.get(i).column;

		        			//Rule: only string literals assigned to password fields
		        			boolean match = false; 
			                List<String> tokens;
			                // Tokenizes only the text after the token. If the token ends the line,
			                // the list is empty and no pattern matches.
			                tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
			                // `String::from(` produces seven tokens because "::" is tested as two
			                // separate ":" tokens, so at least seven tokens are needed before
			                // index 6 can be read.
			                if (tokens.size() > 6) 
			                {
			                	if (tokens.get(0).equals("=") && tokens.get(1).equals("String") && tokens.get(2).equals(":") && tokens.get(3).equals(":")
			                			&& tokens.get(4).equals("from") && tokens.get(5).equals("(") && tokens.get(6).startsWith("\""))
			                		match = true;
			                }
			                // The patterns are tried from longest to shortest, and each later test
			                // runs only while match is still false.
			                if (!match && tokens.size() > 4)
			                {
			                	if (tokens.get(0).equals(":") && tokens.get(1).equals("&") && tokens.get(2).equals("str") && tokens.get(3).equals("=") && tokens.get(4).startsWith("\""))
			                		match = true;
			                	else if (tokens.get(0).equals(":") && tokens.get(1).equals("String") && tokens.get(2).equals("=") && tokens.get(3).startsWith("\""))
			                		match = true;
			                }
			                // This plain `= "..."` test is the loosest pattern and would also
			                // accept the start of longer forms, so it runs last.
			                if (!match && tokens.size() > 1)
			                {
			                	if (tokens.get(0).equals("=") && tokens.get(1).startsWith("\""))
			                		match = true;
			                }

			                if (match)
			                {
			                	found = true;
				            	FindingsData fd = new FindingsData();
		    					// The suffix is the index into sct; for example, a match on "pwd"
		    					// gives rid + "a7".
		    					fd.rid = rid + "a" + t; //$NON-NLS-1$
		    					fd.erid = FindingsDescriptionConstants.hardCodedPassword.cweID;
		    					fd.type = 1;
		    					fd.category = FindingsDescriptionConstants.hardCodedPassword.category;
		    					fd.subcategory = FindingsDescriptionConstants.hardCodedPassword.subcategory;
		    					fd.title = FindingsDescriptionConstants.hardCodedPassword.title;
		    					fd.description = FindingsDescriptionConstants.hardCodedPassword.description;
								fd.details = "Found Hard-coded Credential at line " + lineNumber + ".";
		    					fd.recommendation = FindingsDescriptionConstants.hardCodedPassword.recommendation;
		    					fd.references.add("OWASP A3:2017 - Sensitive Data Exposure");
		    					fd.references.add("OWASP A02:2021 - Cryptographic Failures");
		    					fd.references.add("CWE-259, CWE-798 - Use of Hard-coded Credentials");
		    					fd.references.add("PCI DSS 6.5.3 - Insecure Cryptographic Storage");
		    					fd.references.add("FISMA 2014/FIPS-200 - Identification and Authentication(IA)");
		    					fd.references.add("NIST 800-53 IA-5 - Authenticator Management");
		    					fd.confidence = 0;
		    					fd.impact = 3;
		    					fd.likelihood = 1;
		    					fd.severity = 2;
		    					fd.finfo = finfo;
		    					fd.lang = lang;
		    					fd.platform = platform;
		    					fd.line = lineNumber;
		    					fd.columnStart = -1;
		    					fd.columnEnd = -1;
		    					fd.extensionID = "";
		    					fd.sct = sct[t];
		    					Calranex.CheckFilterAddFindings(fd);
			                } 
		        		}
		            }
				}		
			}
						
		}
		catch(Exception ex)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + ex.getMessage());
		}
		return found;
	}

	/**
	 * Scans every distinct token in the file rather than a fixed list. Each name is normalised by
	 * dropping '_' and '-' and lowercasing it; for example, "DB_Password" becomes "dbpassword",
	 * which contains "password". The same assignment patterns as CheckHardCodedPassword1 are then
	 * applied to every occurrence of a matching name.
	 */
	public boolean CheckHardCodedPasswordGeneric(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;
		try
		{
			String sctPassword = "password";
			String sctPwd = "pwd";
			String sctSecret = "secret";
			String credentials = "credentials";
			String sctKey = "key";
			String sctToken = "token";

			for (List<TokenData> tokenData: Calranex.tokenHashMap.values()) 
			{
				Calranex.totalTests++;
				// An empty occurrence list would make get(0) throw, so it is skipped.
				if(tokenData == null || tokenData.size() == 0) continue;
				// Only the first occurrence's text is normalised to decide whether the name
				// qualifies; all later occurrences of the same entry are then checked.
				String token = tokenData.get(0).token.replaceAll("_|-","").toLowerCase();
				// Bare names such as "password" or "key", and names accepted by
				// Utility.CheckExclusionList, are left out; only compound names go on to be
				// tested.
				if (token.equals(sctPassword) || token.equals(sctPwd) || token.equals(sctSecret) || token.equals(sctKey) || token.equals(sctToken) || token.equals(credentials) || Utility.CheckExclusionList(token))
					continue;
				boolean match = false;
				if (token.contains(sctPassword) || token.contains(sctPwd) || token.contains(sctSecret) || token.contains(credentials))
					match = true;
				else if (token.contains(sctToken) && (token.contains("auth") || token.contains("access") || token.contains("refresh") || token.contains("api"))) 
					match = true;
				else if (Utility.CheckCommonHardCodedKeyNames(token)) 
					match = true; 
				
				if(match) 
				{
					// Process all occurrences of the token
		            for (int i = 0; i < tokenData.size(); i++)
		            {
		            	int lineNumber = tokenData.get(i).line;
		        		String line = Calranex.codeList.get(lineNumber - 1);
		        		if (!line.trim().isEmpty())
		        		{
		        			if (Utility.CheckCodeScanTag(line)) continue;

		        			line = Utility.RemoveCommentFromRightSideCode(line);

		            		//Rule: LOWER(passwd|password|...) followed by "="
		        			int offset = tokenData.get(i).column;

		        			//Rule: only string literals assigned to password fields
		        			match = false; 
			                List<String> tokens;
			                // The occurrence's own token length is used, since the name is not a
			                // fixed sct entry.
			                tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + tokenData.get(i).token.length()));
			                if (tokens.size() > 6) 
			                {
			                	if (tokens.get(0).equals("=") && tokens.get(1).equals("String") && tokens.get(2).equals(":") && tokens.get(3).equals(":")
			                			&& tokens.get(4).equals("from") && tokens.get(5).equals("(") && tokens.get(6).startsWith("\""))
			                		match = true;
			                }
			                if (!match && tokens.size() > 4)
			                {
			                	if (tokens.get(0).equals(":") && tokens.get(1).equals("&") && tokens.get(2).equals("str") && tokens.get(3).equals("=") && tokens.get(4).startsWith("\""))
			                		match = true;
			                	else if (tokens.get(0).equals(":") && tokens.get(1).equals("String") && tokens.get(2).equals("=") && tokens.get(3).startsWith("\""))
			                		match = true;
			                }
			                if (!match && tokens.size() > 1)
			                {
			                	if (tokens.get(0).equals("=") && tokens.get(1).startsWith("\""))
			                		match = true;
			                }
			                	
			                if (match)
			                {
			                	found = true;
				            	FindingsData fd = new FindingsData();
		    					// No index suffix is added because there is no fixed pattern list
		    					// to number.
		    					fd.rid = rid + "a"; //$NON-NLS-1$
		    					fd.erid = FindingsDescriptionConstants.hardCodedPassword.cweID;
		    					fd.type = 1;
		    					fd.category = FindingsDescriptionConstants.hardCodedPassword.category;
		    					fd.subcategory = FindingsDescriptionConstants.hardCodedPassword.subcategory;
		    					fd.title = FindingsDescriptionConstants.hardCodedPassword.title;
		    					fd.description = FindingsDescriptionConstants.hardCodedPassword.description;
								fd.details = "Found Hard-coded Credential at line " + lineNumber + ".";
		    					fd.recommendation = FindingsDescriptionConstants.hardCodedPassword.recommendation;
		    					fd.references.add("OWASP A3:2017 - Sensitive Data Exposure");
		    					fd.references.add("OWASP A02:2021 - Cryptographic Failures");
		    					fd.references.add("CWE-259, CWE-798 - Use of Hard-coded Credentials");
		    					fd.references.add("PCI DSS 6.5.3 - Insecure Cryptographic Storage");
		    					fd.references.add("FISMA 2014/FIPS-200 - Identification and Authentication(IA)");
		    					fd.references.add("NIST 800-53 IA-5 - Authenticator Management");
		    					fd.confidence = 0;
		    					fd.impact = 3;
		    					fd.likelihood = 1;
		    					fd.severity = 2;
		    					fd.finfo = finfo;
		    					fd.lang = lang;
		    					fd.platform = platform;
		    					fd.line = lineNumber;
		    					fd.columnStart = -1;
		    					fd.columnEnd = -1;
		    					fd.extensionID = "";
		    					// Records the name exactly as written in the source, before
		    					// normalisation.
		    					fd.sct = tokenData.get(i).token;
		    					Calranex.CheckFilterAddFindings(fd);
			                } 
		        		}
		            }
				}
			}
						
		}
		catch(Exception ex)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + ex.getMessage());
		}
		return found;
	}
	
	/**
	 * Flags the definition of a function named with_page_size, as in `pub fn with_page_size(size:
	 * u32) -> Self {`. A header is flagged unless the code returned by GetInsideBlockCode for that
	 * line contains both "batch_page_size" and "checked_add(crate::nft_nlmsg_maxsize". Call sites
	 * are not flagged, because the text immediately before the name must be `pub fn`.
	 */
	public boolean CheckNftnlBufferOverflow1(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;  gFilePath = finfo.path;
		String sct[];  // Specific call tokens
		try
		{
			sct = new String[] {"with_page_size"}; //$NON-NLS-1$
			for (int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);		
				if (tokenData != null)
				{
		            for (int i = 0; i < tokenData.size(); i++)
		            {
		            	int lineNumber = tokenData.get(i).line;
		        		String line = Calranex.codeList.get(lineNumber - 1);
		        		if (!line.trim().isEmpty())
		        		{
		        			if (Utility.CheckCodeScanTag(line)) continue;

		        			line = Utility.RemoveCommentFromRightSideCode(line);

		            		// look for open bracket on the right side of next token string
		        			int offset = tokenData.get(i).column;
		            		String ch; int adj;
		            		adj = line.length() - (offset + sct[t].length());	
		            		if (adj > 0) 
		            		{
			                	// Capping adj at 2 lets one space sit between the name and the
			                	// parenthesis, as in "with_page_size (".
			                	if (adj > 1) adj = 2;
			                	if (line.length() >= offset + sct[t].length() + adj)
			                	{
			                		ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
			                		if (ch.contains("("))
				                	{
			                			boolean match = false; 
				                		List<String> tokens;
				                		// find if there is "pub fn" on the left of it
				                		tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
				                		// At least two tokens are needed to read both "pub" and
				                		// "fn" from the right-hand end of the text before the
				                		// name.
				                		if (tokens.size() >= 2)
				                		{
				                			// in a function definition
				                			if (tokens.get(tokens.size() - 1).equals("fn") && tokens.get(tokens.size() - 2).equals("pub"))
				                			{
				                				// The inherited helper is called with this line and
				                				// the argument 15, and its text is searched for the
				                				// two substrings as given.
				                				String blockCode = GetInsideBlockCode(lineNumber, 15);
				                				if (blockCode.contains("batch_page_size") && blockCode.contains("checked_add(crate::nft_nlmsg_maxsize"))
				                					continue;
				                				match = true;
				                			}						                			

					                		if (match)
					                		{
					                			found = true;
						            			FindingsData fd = new FindingsData();
												fd.rid = rid + "a" + t; //$NON-NLS-1$
												// The category, title, description and
												// recommendation are written here as literals rather
												// than taken from the shared description constants.
												fd.erid = "CWE-122"; //$NON-NLS-1$
												fd.type = 1;
												fd.category = "Buffer Overflow"; //$NON-NLS-1$
												fd.subcategory = "Other"; //$NON-NLS-1$
												fd.title = "The libnftnl has Heap-based Buffer Overflow in nftnl::Batch::with_page_size"; //$NON-NLS-1$
												fd.description = "A heap-buffer-overflow vulnerability (GHSA-2fjw-whxm-9v4q) exists in the Rust wrapper for libnftnl, triggered via the nftnl::Batch::with_page_size constructor. When a small or malformed page size is provided, the underlying C code allocates an insufficient buffer, leading to out-of-bounds writes during batch initialization."; //$NON-NLS-1$
												fd.details = "Found buffer overflow at line " + lineNumber + "."; //$NON-NLS-1$ //$NON-NLS-2$
												fd.recommendation = "Upgrade the code to version 0.9.0 or later."; //$NON-NLS-1$
												fd.confidence = 0; 
												fd.impact = 3;
												// This rule uses a likelihood of 2 and a severity of
												// 3, higher than the values of 1 and 2 used by the
												// password rules.
												fd.likelihood = 2;
												fd.severity = 3;
												fd.finfo = finfo;
												fd.lang = lang;
												fd.platform = platform;
												fd.line = lineNumber;
												fd.columnStart = -1;
												fd.columnEnd = -1;
												fd.extensionID = "";
												fd.sct = sct[t];
												Calranex.CheckFilterAddFindings(fd);
					                		}
				                		}
				                	}		
		            			}
		            		}
			            }
		            }
				}		
			}
						
		}
		catch (Exception ex)
		{
			// As in the other rules, the exception is only reported, and the result reflects the
			// findings made up to that point.
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + ex.getMessage());
		}
		return found;
	}

}
