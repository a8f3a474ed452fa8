package calranex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MISRA C:2012/C:2023 rule checks. Each method scans the lines in Calranex.codeList and reports
 * each violation through Calranex.CheckFilterAddFindings. It returns true if at least one finding
 * was raised.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper {

	/**
	 * Rule 5.1: groups long identifiers outside #define lines by their first 31 characters and
	 * reports each group that has more than one occurrence.
	 */
	public boolean CheckMisraRule5_1A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {
			int offset, offset2;
			String line;
			String identifier;
			String shortIdentifier;
			String regex;
			boolean comment = false;
			Pattern pattern;
			Matcher matcher;
			FindingsData fd;
			HighlightCode hc;
			TokenData tdata;
			
			// Map to store identifiers and their line numbers
	        Map<String, List<TokenData>> identifierMap = new HashMap<>();

			for (int i = 0; i < Calranex.codeList.size(); ++i) {
				
				++Calranex.totalTests;
				line = Calranex.codeList.get(i).trim();
				
				//Leave blank lines.
				if (line.isEmpty()) {
					continue;
				}
				
				//Leave comment lines
				if (!Calranex.configData.scanComments) {
					if (line.trim().startsWith("//")) { continue; }
					if (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !comment) { continue; }				
					offset = line.trim().indexOf("/*");
					offset2 = line.trim().indexOf("*/");
					if ((offset != -1) && (offset2 != -1) && (offset2 > offset) && !comment) { } else {
						if (line.trim().startsWith("/*")) { comment = true; } else {
							if (line.trim().endsWith("*/") && comment) { comment = false; continue; }
						}					
					}			
					if (comment) { continue; }
				}
				
				//Process code lines only
				if (Utility.CheckCodeScanTag(line)) { continue; }				
				line = Utility.RemoveCommentFromRightSideCode(line);
				// #define lines are skipped here and left to CheckMisraRule5_4A, which scans only
				// those lines.
				if (line.trim().startsWith("#define")) { continue; }
				
				// Regular expression to match identifiers longer than 31 characters
				regex = "\\b[a-zA-Z_][a-zA-Z0-9_]{31,}\\b";
				pattern = Pattern.compile(regex);
		        matcher = pattern.matcher(line);

		        while (matcher.find()) {
		        	identifier = matcher.group();
		        	// The pattern needs one leading character plus at least 31 more, so every
		        	// match is 32 or more characters long and the key is always its first 31.
		        	shortIdentifier = identifier.length() > 31 ? identifier.substring(0, 31) : identifier;
		            identifierMap.putIfAbsent(shortIdentifier, new ArrayList<>());
		            tdata = new TokenData();
		            tdata.token = identifier;
		            tdata.line = i+1;
		            // Every occurrence is appended, including repeats of the same full name. Line
		            // numbers are one-based, hence i+1.
		            identifierMap.get(shortIdentifier).add(tdata);
		        }
			}

	        // Check for identifiers that are more similar to each other
	        for (Map.Entry<String, List<TokenData>> entry : identifierMap.entrySet()) {
	            // A group needs at least two occurrences. Groups come out in HashMap order, not
	            // source order.
	            if (entry.getValue().size() > 1) {
	                found = true;
	                fd = new FindingsData();
	                fd.rid = rid + "a";
	                fd.erid = "MISRA C:2012/C:2023 Rule 5.1";
	                fd.type = 2;
	                fd.category = "Required";
	                fd.subcategory = "Other";
	                fd.title = "External Identifiers Shall be Distinct";
	                fd.description = "The program violates MISRA rule because both share the same first 31 characters, which could lead to ambiguity.";
	                // The first recorded occurrence is the reported line. The remaining
	                // occurrences are added as single-line highlights below.
	                fd.details = "Found MISRA rule violation at line " + entry.getValue().get(0).line + ".";
	                fd.recommendation = "Avoid using identifiers with the same first 31 characters.";
	                fd.references.add("MISRA C:2012 Rule 5.1");
	                fd.references.add("MISRA C:2023 Rule 5.1");
	                fd.references.add("MISRA C:2012 Rule 5.2");
	                fd.references.add("MISRA C:2023 Rule 5.2");
	                fd.confidence = 0;
	                fd.impact = 2;
	                fd.likelihood = 2;
	                fd.severity = 2;
	                fd.finfo = finfo;
	                fd.lang = lang;
	                fd.platform = platform;
	                fd.line = entry.getValue().get(0).line;
	                fd.columnStart = -1;
	                fd.columnEnd = -1;
	    			// Starts at 1 because entry 0 is already the finding's own line.
	    			for (int j = 1; j < entry.getValue().size(); ++j) {
	    				hc = new HighlightCode();
	    				hc.fromLine = entry.getValue().get(j).line;
	    				hc.toLine = entry.getValue().get(j).line;
	    				fd.codeHighlighter.add(hc);
	    			}			
	                fd.extensionID = "";
	                fd.sct = "";
	                Calranex.CheckFilterAddFindings(fd);
	            }
	        }		
		}
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}

	/**
	 * Rule 5.4: the same 31-character grouping as CheckMisraRule5_1A, but only for #define lines.
	 */
	public boolean CheckMisraRule5_4A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {
			int offset, offset2;
			String line;
			String identifier;
			String shortIdentifier;
			String regex;
			boolean comment = false;
			Pattern pattern;
			Matcher matcher;
			FindingsData fd;
			HighlightCode hc;
			TokenData tdata;
			
			// Map to store identifiers and their line numbers
	        Map<String, List<TokenData>> identifierMap = new HashMap<>();

			for (int i = 0; i < Calranex.codeList.size(); ++i) {
				
				++Calranex.totalTests;
				line = Calranex.codeList.get(i).trim();
				
				//Leave blank lines.
				if (line.isEmpty()) {
					continue;
				}
				
				//Leave comment lines
				if (!Calranex.configData.scanComments) {
					if (line.trim().startsWith("//")) { continue; }
					if (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !comment) { continue; }				
					offset = line.trim().indexOf("/*");
					offset2 = line.trim().indexOf("*/");
					if ((offset != -1) && (offset2 != -1) && (offset2 > offset) && !comment) { } else {
						if (line.trim().startsWith("/*")) { comment = true; } else {
							if (line.trim().endsWith("*/") && comment) { comment = false; continue; }
						}					
					}			
					if (comment) { continue; }
				}
				
				//Process code lines only
				if (Utility.CheckCodeScanTag(line)) { continue; }				
				line = Utility.RemoveCommentFromRightSideCode(line);
				// The inverse of the 5.1 filter: only lines starting with #define go on. The whole
				// line is matched, so long names in the replacement text are recorded as well.
				if (!line.trim().startsWith("#define")) { continue; }
				
				// Regular expression to match identifiers longer than 31 characters
				regex = "\\b[a-zA-Z_][a-zA-Z0-9_]{31,}\\b";
				pattern = Pattern.compile(regex);
		        matcher = pattern.matcher(line);

		        while (matcher.find()) {
		        	identifier = matcher.group();
		        	shortIdentifier = identifier.length() > 31 ? identifier.substring(0, 31) : identifier;
		            identifierMap.putIfAbsent(shortIdentifier, new ArrayList<>());
		            tdata = new TokenData();
		            tdata.token = identifier;
		            tdata.line = i+1;
		            identifierMap.get(shortIdentifier).add(tdata);
		        }
			}

	        // Check for identifiers that are more similar to each other
	        for (Map.Entry<String, List<TokenData>> entry : identifierMap.entrySet()) {
	            if (entry.getValue().size() > 1) {
	                found = true;
	                fd = new FindingsData();
	                fd.rid = rid + "a";
	                fd.erid = "MISRA C:2012/C:2023 Rule 5.4";
	                fd.type = 2;
	                fd.category = "Required";
	                fd.subcategory = "Other";
	                fd.title = "Macro Identifiers Shall be Distinct";
	                fd.description = "The program violates MISRA rule because both share the same first 31 characters, which could lead to ambiguity.";
	                fd.details = "Found MISRA rule violation at line " + entry.getValue().get(0).line + ".";
	                fd.recommendation = "Avoid using macro identifiers with the same first 31 characters.";
	                fd.references.add("MISRA C:2012 Rule 5.4");
	                fd.references.add("MISRA C:2023 Rule 5.4");
	                fd.confidence = 0;
	                fd.impact = 2;
	                fd.likelihood = 2;
	                fd.severity = 2;
	                fd.finfo = finfo;
	                fd.lang = lang;
	                fd.platform = platform;
	                fd.line = entry.getValue().get(0).line;
	                fd.columnStart = -1;
	                fd.columnEnd = -1;
	    			for (int j = 1; j < entry.getValue().size(); ++j) {
	    				hc = new HighlightCode();
	    				hc.fromLine = entry.getValue().get(j).line;
	    				hc.toLine = entry.getValue().get(j).line;
	    				fd.codeHighlighter.add(hc);
	    			}			
	                fd.extensionID = "";
	                fd.sct = "";
	                Calranex.CheckFilterAddFindings(fd);
	            }
	        }		
		}
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}
	
	/**
	 * Rule 5.6: flags a typedef name that is declared more than once. At most one finding is
	 * raised per file.
	 */
	public boolean CheckMisraRule5_6A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {
			int offset, offset2;
			String line;
			boolean comment = false;
			Pattern typedefPattern;
			Matcher matcher;		
			FindingsData fd;
			String typedefName;
			
			// Regex pattern to match typedef declarations
			typedefPattern = Pattern.compile("\\btypedef\\b[^;]*?\\b(\\w+)\\s*;");
			
			// Set to store typedef names
	        Set<String> typedefs = new HashSet<>();
	        // Map to store duplicate typedef names
	        Map<String, Integer> duplicates = new LinkedHashMap<>();

			for (int i = 0; i < Calranex.codeList.size(); ++i) {
				
				++Calranex.totalTests;
				line = Calranex.codeList.get(i).trim();
				
				//Leave blank lines.
				if (line.isEmpty()) {
					continue;
				}
				
				//Leave comment lines
				if (!Calranex.configData.scanComments) {
					if (line.trim().startsWith("//")) { continue; }
					if (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !comment) { continue; }				
					offset = line.trim().indexOf("/*");
					offset2 = line.trim().indexOf("*/");
					if ((offset != -1) && (offset2 != -1) && (offset2 > offset) && !comment) { } else {
						if (line.trim().startsWith("/*")) { comment = true; } else {
							if (line.trim().endsWith("*/") && comment) { comment = false; continue; }
						}					
					}			
					if (comment) { continue; }
				}
				
				//Process code lines only
				if (Utility.CheckCodeScanTag(line)) { continue; }				
				line = Utility.RemoveCommentFromRightSideCode(line);

				matcher = typedefPattern.matcher(line);

	            // find() runs once per line, so only the first typedef on a line is recorded.
	            if (matcher.find()) {
	                typedefName = matcher.group(1);
	                if (!typedefs.add(typedefName)) {
	                    // Stores the zero-based line index. A later duplicate overwrites the
	                    // stored line, but LinkedHashMap keeps the name's original insertion
	                    // position.
	                    duplicates.put(typedefName, i);
	                }
	            }
			}

	        // Report the first duplicate typedef name
	        if (!duplicates.isEmpty()) {
	                found = true;
	                fd = new FindingsData();
	                fd.rid = rid + "a";
	                fd.erid = "MISRA C:2012/C:2023 Rule 5.6";
	                fd.type = 2;
	                fd.category = "Required";
	                fd.subcategory = "Other";
	                fd.title = "A typedef name is not using unique identifier";
	                fd.description = "The program violates MISRA rule because a typedef name does not have unique identifier.";
	                fd.details = "Found MISRA rule violation at line " + (duplicates.entrySet().iterator().next().getValue()+1) + ".";
	                fd.recommendation = "A typedef name shall be a unique identifier.";
	                fd.references.add("MISRA C:2012 Rule 5.6");
	                fd.references.add("MISRA C:2023 Rule 5.6");
	                fd.confidence = 0;
	                fd.impact = 2;
	                fd.likelihood = 2;
	                fd.severity = 2;
	                fd.finfo = finfo;
	                fd.lang = lang;
	                fd.platform = platform;
	                fd.line = duplicates.entrySet().iterator().next().getValue() + 1;
	                fd.columnStart = -1;
	                fd.columnEnd = -1;
	                fd.extensionID = "";
	                fd.sct = "";
	                Calranex.CheckFilterAddFindings(fd);
	        }		
		}
	        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}

	/**
	 * Rule 6.1: flags bit-field declarations whose line starts with one of the listed type
	 * keywords.
	 */
	public boolean CheckMisraRule6_1A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {

			FindingsData fd;
			String sct[] = {
					 "int",
					 "INT32",
					 "long",
					 "LONG",
					 "enum",
					 "ENUM",
					 "short",
					 "SHORT",
					 "char",
					 "CHAR",
			};			
			
			List<TokenData> tokenData;
			List<String> tokens;
			int offset;
			int lineNumber;
			String line;
			boolean match;
			
			for (int t = 0; t < sct.length; ++t) {
				
				++Calranex.totalTests;
				// tokenHashMap maps each token to its occurrences, with a one-based line and a
				// column within that line.
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData == null) { continue; }
				
				for (int i = 0; i < tokenData.size(); ++i) {

					lineNumber = tokenData.get(i).line;
					line = Calranex.codeList.get(lineNumber-1);
					
					if (line.trim().isEmpty()) { continue; }
					if (Utility.CheckCodeScanTag(line)) { continue; }
					line = Utility.RemoveCommentFromRightSideCode(line);
					
					offset = tokenData.get(i).column;
					match = false;
					
					// The keyword must be the first token on its line. A declaration such as
					// "unsigned int x : 3;" has tokens before "int" and is not matched.
					tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					if (tokens.size() == 0) {
						tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						if (tokens.size() >= 3) {
							// After the keyword, the tokens must be a name, ":" and a digit
							// string. For example, "int flags : 3;" gives "flags", ":", "3".
							if (tokens.get(1).equals(":") && tokens.get(2).matches("\\d+")) {
								match = true;
							}
						}						
					}
					if (!match) { continue; }
					
					found = true;
					fd = new FindingsData();
					// The index of the keyword is appended, so each keyword gets its own rule id.
					// For example, "char" at index 8 gives rid + "a8".
					fd.rid = rid + "a" + t;
					fd.type = 2;
					fd.erid = "MISRA C:2012/C:2023 Rule 6.1";
					fd.category = "Required";
					fd.subcategory = "Other";
					fd.title = "Bit-fields is not declared with an appropriate type";
    				fd.description = "Bit-fields shall only be declared with an appropriate type.";
    				fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
    				fd.recommendation = "Bit-fields shall only be declared with an appropriate type. Either unsigned int or signed int.";
    				fd.references.add("MISRA C:2012 Rule 6.1");
    				fd.references.add("MISRA C:2023 Rule 6.1");
    				fd.confidence = 0;
    				fd.impact = 2;
    				fd.likelihood = 2;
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
        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}

	/**
	 * Rule 6.2: like CheckMisraRule6_1A, but only for a width of exactly one bit.
	 */
	public boolean CheckMisraRule6_2A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {

			FindingsData fd;
			String sct[] = {
					 "int",
					 "INT32",
					 "char",
					 "CHAR",
			};
			
			List<TokenData> tokenData;
			List<String> tokens;
			int offset;
			int lineNumber;
			String line;
			boolean match;
			
			for (int t = 0; t < sct.length; ++t) {
				
				++Calranex.totalTests;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData == null) { continue; }
				
				for (int i = 0; i < tokenData.size(); ++i) {

					lineNumber = tokenData.get(i).line;
					line = Calranex.codeList.get(lineNumber-1);
					
					if (line.trim().isEmpty()) { continue; }
					if (Utility.CheckCodeScanTag(line)) { continue; }
					line = Utility.RemoveCommentFromRightSideCode(line);
					
					offset = tokenData.get(i).column;
					match = false;
					
					tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					if (tokens.size() == 0) {
						tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						if (tokens.size() >= 3) {
							// The width is compared as text, so only a literal "1" matches. "01"
							// or an expression does not.
							if (tokens.get(1).equals(":") && tokens.get(2).equals("1")) {
								match = true;
							}
						}						
					}
					if (!match) { continue; }
					
					found = true;
					fd = new FindingsData();
					fd.rid = rid + "a" + t;
					fd.type = 2;
					fd.erid = "MISRA C:2012/C:2023 Rule 6.2";
					fd.category = "Required";
					fd.subcategory = "Other";
					fd.title = "Single-bit named bit-fields shall not be of a signed type";
    				fd.description = "A single-bit signed bit-field is therefore unlikely to behave in a useful way and its presence is likely to indicate programmer confusion.";
    				fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
    				fd.recommendation = "Single-bit named bit-fields shall not be of a signed type.";
    				fd.references.add("MISRA C:2012 Rule 6.2");
    				fd.references.add("MISRA C:2023 Rule 6.2");
    				fd.confidence = 0;
    				fd.impact = 2;
    				fd.likelihood = 2;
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
        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}
	/**
	 * Rule 7.1: flags a literal with a leading zero that directly follows "=".
	 */
	public boolean CheckMisraRule7_1A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {

			FindingsData fd;
			String sct[] = {
					"=",
			};
			
			List<TokenData> tokenData;
			List<String> tokens;
			int offset;
			int lineNumber;
			String line;
			boolean match;
			
			for (int t = 0; t < sct.length; ++t) {
				
				++Calranex.totalTests;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData == null) { continue; }
				
				for (int i = 0; i < tokenData.size(); ++i) {

					lineNumber = tokenData.get(i).line;
					line = Calranex.codeList.get(lineNumber-1);
					
					if (line.trim().isEmpty()) { continue; }
					if (Utility.CheckCodeScanTag(line)) { continue; }
					line = Utility.RemoveCommentFromRightSideCode(line);
					
					offset = tokenData.get(i).column;
					match = false;
					
					tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					// Previous tokens mustn't be empty and the last one shouldn't be any of these: ! > < + - * / % & ^ =
					if (tokens.size() == 0) { continue; }
					// These characters before "=" make it part of a comparison or compound
					// assignment, such as "!=", "<=", "+=" or "==". Only plain assignments and
					// initialisers go on.
					if (tokens.get(tokens.size()-1).equals("!")) { continue; }
					if (tokens.get(tokens.size()-1).equals(">")) { continue; }
					if (tokens.get(tokens.size()-1).equals("<")) { continue; }
					if (tokens.get(tokens.size()-1).equals("+")) { continue; }
					if (tokens.get(tokens.size()-1).equals("-")) { continue; }
					if (tokens.get(tokens.size()-1).equals("*")) { continue; }
					if (tokens.get(tokens.size()-1).equals("/")) { continue; }
					if (tokens.get(tokens.size()-1).equals("%")) { continue; }
					if (tokens.get(tokens.size()-1).equals("&")) { continue; }
					if (tokens.get(tokens.size()-1).equals("^")) { continue; }
					if (tokens.get(tokens.size()-1).equals("=")) { continue; }
					
					tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
					// At least one token must follow the number, such as ";". A literal at the
					// very end of the line is not checked.
					if (tokens.size() < 2) { continue; }
					if (!tokens.get(0).matches("\\d+")) { continue; }
					// "017" matches. A lone "0" does not, and "0x1F" already failed the
					// digits-only test above.
					if (tokens.get(0).startsWith("0") && (tokens.get(0).length() > 1)) {
						match = true;
					}
					if (!match) { continue; }
					
					found = true;
					fd = new FindingsData();
					fd.rid = rid + "a" + t;
					fd.type = 2;
					fd.erid = "MISRA C:2012/C:2023 Rule 7.1";
					fd.category = "Required";
					fd.subcategory = "Other";
					fd.title = "Octal constants is used";
    				fd.description = "Developers writing constants that have a leading zero might expect them to be interpreted as decimal constants.";
    				fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
    				fd.recommendation = "Octal constants shall not be used.";
    				fd.references.add("MISRA C:2012 Rule 7.1");
    				fd.references.add("MISRA C:2023 Rule 7.1");
    				fd.confidence = 0;
    				fd.impact = 2;
    				fd.likelihood = 2;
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
        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}

}
