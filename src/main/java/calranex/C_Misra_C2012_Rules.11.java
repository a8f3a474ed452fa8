package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each check looks up its checking tokens in Calranex.tokenHashMap, reports one finding per
 * matching occurrence through Calranex.CheckFilterAddFindings, and returns whether any finding was
 * produced. A check's catch sits outside its loops, so any exception ends that whole check and the
 * method returns whatever found held at that point.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper {

	/**
	 * Reports a #define whose macro name exactly matches one of the listed C keywords. The match
	 * is case-sensitive, so "IF" is not reported.
	 */
	public boolean CheckMisraRule20_4A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure macro names do not use reserved keywords 
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			String [] sct = { "define" }; // single checking token
			for (int t = 0; t < sct.length; ++t) {
				// This counts once per checking token, even when the token never occurs in the
				// file.
				++Calranex.totalTests; // count test
				// A null result means the token does not occur in the file, so there is nothing to
				// scan.
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData != null) {					
					for (int i = 0; i < tokenData.size(); ++i) {			
						boolean match = false;
						
						int lineNumber = tokenData.get(i).line; 
						// Token line numbers are 1-based and codeList is 0-based.
						String line = Calranex.codeList.get(lineNumber - 1);					
						// Blank lines and lines for which Utility.CheckCodeScanTag returns true
						// are never reported.
						if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
							continue;
						}
						// Only text to the right of the code is removed, so the token's column
						// still indexes the same characters as long as the token comes before the
						// comment.
						line = Utility.RemoveCommentFromRightSideCode(line);
						int offset = tokenData.get(i).column; // offset = position of sct token
						// A token at column 0 has no room for a leading '#'.
						if (offset - 1 < 0) {
							continue;
						}
						// The column is used as a 0-based index, so the character at offset - 1
						// sits directly before the token. Only "#define" with no gap is accepted;
						// "# define" is skipped.
						String ch = line.substring(offset - 1, offset); // 1 char before (#) of the sct token
						if (!ch.equals("#")) {
							continue;
						}
						// check for keywords after #define
						// extract token that is after #define if any
						List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						if (tokens.size() >= 1) {
							String tok = tokens.get(0);
							if (tok.equals("if") || tok.equals("else") || tok.equals("switch") ||
								tok.equals("case") || tok.equals("default") || tok.equals("for") ||
								tok.equals("while") || tok.equals("do") || tok.equals("goto") ||
								tok.equals("int") || tok.equals("char") || tok.equals("short") ||
								tok.equals("long") || tok.equals("float") || tok.equals("double") ||
								tok.equals("void") || tok.equals("signed") || tok.equals("unsigned") ||
								tok.equals("static") || tok.equals("extern") || tok.equals("auto") ||
								tok.equals("register") || tok.equals("const") || tok.equals("volatile") ||
								tok.equals("restrict") || tok.equals("struct") || tok.equals("class") ||
								tok.equals("union") || tok.equals("enum") || tok.equals("return") ||
								tok.equals("sizeof") || tok.equals("typedef") || tok.equals("break") ||
								tok.equals("continue")) {
								match = true;
							}
						}

						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							// The suffix is the index of the checking token in sct. For example,
							// in Rule 21.3 "free" is index 3, so the suffix is rid + "a3".
							fd.rid = rid + "a" + t; 
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 20.4";
							fd.category = "Required";
							fd.subcategory = "Other";
							fd.title = "Avoid Macros Using Keyword Names";
							fd.description = "Do not define a macro with the same name as a language keyword, as this can cause confusion, hinder readability, and lead to unexpected behavior during preprocessing.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "A macro shall not be defined with the same name as a keyword.";
							fd.references.add("MISRA C:2012 Rule 20.4");
							fd.references.add("MISRA C:2023 Rule 20.4");
							fd.confidence = 0;
							fd.impact = 2;
							fd.likelihood = 2;
							fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1; // -1 means not determined
							fd.columnEnd = -1;
							fd.extensionID = "";
							fd.sct = sct[t];							
							Calranex.CheckFilterAddFindings(fd);
						}
					}
				} // end if tokenData != null
			}
		} catch(Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		// found is set before CheckFilterAddFindings runs, so it is true for every match, whatever
		// that call does with the finding.
		return found;
	}
	
	
	
	/**
	 * Reports every "#undef" directive, with the same '#' placement rule as the #define checks.
	 */
	public boolean CheckMisraRule20_5A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure there is no use of #undef 
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			String [] sct = { "undef" }; // single checking token
			for (int t = 0; t < sct.length; ++t) {
				++Calranex.totalTests; // count test
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData != null) {					
					for (int i = 0; i < tokenData.size(); ++i) {			
						boolean match = false;
						
						int lineNumber = tokenData.get(i).line; 
						String line = Calranex.codeList.get(lineNumber - 1);					
						if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
							continue;
						}
						line = Utility.RemoveCommentFromRightSideCode(line);
						int offset = tokenData.get(i).column; // offset = position of sct token
						if (offset - 1 < 0) {
							continue;
						}
						String ch = line.substring(offset - 1, offset); // 1 char before (#) of the sct token
						if (!ch.equals("#")) {
							continue;
						}
						// check for any use of #undef
						match = true;

						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							fd.rid = rid + "a" + t; 
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 20.5";
							fd.category = "Required";
							fd.subcategory = "Other";
							fd.title = "Use of undef";
							fd.description = "The use of #undef can make it unclear which macros exist at a particular point within a translation unit.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "#undef should not be used.";
							fd.references.add("MISRA C:2012 Rule 20.5");
							fd.references.add("MISRA C:2023 Rule 20.5");
							fd.confidence = 0;
							fd.impact = 1;
							fd.likelihood = 1;
							fd.severity = 0;

							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1; // -1 means not determined
							fd.columnEnd = -1;
							fd.extensionID = "";
							fd.sct = sct[t];							
							Calranex.CheckFilterAddFindings(fd);
						}
					}
				} // end if tokenData != null
			}
		} catch(Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}
	
	
	/**
	 * Reports "#if" whose first following token is an all-digit literal. This '#' check keeps
	 * ordinary C if statements out.
	 */
	public boolean CheckMisraRule20_8A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure #if expression evaluates to 0 or to 1 
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			String [] sct = { "if" }; // single checking token
			for (int t = 0; t < sct.length; ++t) {
				++Calranex.totalTests; // count test
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData != null) {					
					for (int i = 0; i < tokenData.size(); ++i) {			
						boolean match = false;
						
						int lineNumber = tokenData.get(i).line; 
						String line = Calranex.codeList.get(lineNumber - 1);					
						if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
							continue;
						}
						line = Utility.RemoveCommentFromRightSideCode(line);
						int offset = tokenData.get(i).column; // offset = position of sct token
						if (offset - 1 < 0) {
							continue;
						}
						String ch = line.substring(offset - 1, offset); // 1 char before (#) of the sct token
						if (!ch.equals("#")) {
							continue;
						}
						// flag a numeric literal as the first token after #if
						List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						if (tokens.size() >= 1) {
							String tok = tokens.get(0);
							// Any all-digit token is flagged, including "0" and "1". A condition
							// whose first token is not all digits is never flagged, whatever its
							// value.
							if (tok.matches("\\d+")) {
								match = true;
							}
						}
						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							fd.rid = rid + "a" + t; 
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 20.8";
							fd.category = "Required";
							fd.subcategory = "Other";
							fd.title = "Valid Preprocessor Condition Values";
							fd.description = "The expression used in #if and #elif directives must evaluate to either 0 or 1 only, ensuring predictable, boolean-style conditions in preprocessor logic.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "The controlling expression of a #if or #elif preprocessing directive shall evaluate to 0 or 1.";
							fd.references.add("MISRA C:2012 Rule 20.8");
							fd.references.add("MISRA C:2023 Rule 20.8");
							fd.confidence = 0;
							fd.impact = 2;
							fd.likelihood = 2;
							fd.severity = 2;

							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1; // -1 means not determined
							fd.columnEnd = -1;
							fd.extensionID = "";
							fd.sct = sct[t];							
							Calranex.CheckFilterAddFindings(fd);
						}
					}
				} // end if tokenData != null
			}
		} catch(Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}

	
	
	/**
	 * Reports a #define whose replacement text uses the # or ## operator. A single finding covers
	 * Rules 20.10, 20.11 and 20.12.
	 */
	public boolean CheckMisraRule20_10A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure there is no use of #, ## in macro definitions 
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			String [] sct = { "define" }; // single checking token
			for (int t = 0; t < sct.length; ++t) {
				++Calranex.totalTests; // count test
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData != null) {					
					for (int i = 0; i < tokenData.size(); ++i) {			
						boolean match = false;
						
						int lineNumber = tokenData.get(i).line; 
						String line = Calranex.codeList.get(lineNumber - 1);					
						if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
							continue;
						}
						line = Utility.RemoveCommentFromRightSideCode(line);
						int offset = tokenData.get(i).column; // offset = position of sct token
						if (offset - 1 < 0) continue;
						String ch = line.substring(offset - 1, offset); // 1 char before (#) of the sct token
						if (!ch.equals("#")) continue;
						
						// From here on, line holds only the text after "define". For example,
						// "#define STR(x) #x" becomes "STR(x) #x".
						line = line.substring(offset + sct[t].length()).trim();
						// The first alternative matches identifier, then # or ##, then identifier,
						// as in "a ## b". The second matches '#' directly before an identifier, as
						// in "#x". Because the search is unanchored, either one may match anywhere
						// in the remaining text.
						String regex = "(\\b[A-Za-z_][A-Za-z0-9_]*\\s*(##?|#)\\s*[A-Za-z_][A-Za-z0-9_]*|#\\s*[A-Za-z_][A-Za-z0-9_]*)";
						Pattern pattern = Pattern.compile(regex);
						Matcher m = pattern.matcher(line);
						if (m.find() == true) {
							match = true;
						}
						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							fd.rid = rid + "a" + t; 
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 20.10";
							fd.category = "Advisory";
							fd.subcategory = "Other";
							fd.title = "The # and ## preprocessor operators used";
							fd.description = "The order of evaluation associated  with multiple #, multiple ## or a mix of # and ## preprocessor operators is unspecified. In some cases it is therefore not possible to predict the result of macro expansion.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "For Rule 20.10 the # and ## preprocessor operators should  not be used. For Rule 20.11 a macro parameter immediately following a # operator shall not immediately be followed by a ## operator. For Rule 20.12 a macro parameter used as an operand to the # or ## operators, which is itself subject to further macro replacement, shall only be used as an operand to these operators.";
							fd.references.add("MISRA C:2012 Rule 20.10");
							fd.references.add("MISRA C:2012 Rule 20.11");
							fd.references.add("MISRA C:2012 Rule 20.12");
							fd.references.add("MISRA C:2023 Rule 20.10");
							fd.references.add("MISRA C:2023 Rule 20.11");
							fd.references.add("MISRA C:2023 Rule 20.12");
							fd.confidence = 0;
							fd.impact = 2;
							fd.likelihood = 1;
							fd.severity = 1;

							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1; // -1 means not determined
							fd.columnEnd = -1;
							fd.extensionID = "";
							fd.sct = sct[t];							
							Calranex.CheckFilterAddFindings(fd);
						}
					}
				} // end if tokenData != null
			}
		} catch(Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}

	
	/**
	 * Reports a #define whose macro name starts with an underscore or is one of the listed library
	 * names. Only #define is scanned here, although the finding text also names #undef.
	 */
	public boolean CheckMisraRule21_1A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure #define is not used on a reserved identifier or reserved macro name    
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			String [] sct = { "define" }; // single checking token
			for (int t = 0; t < sct.length; ++t) {
				++Calranex.totalTests; // count test
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData != null) {					
					for (int i = 0; i < tokenData.size(); ++i) {			
						boolean match = false;
						
						int lineNumber = tokenData.get(i).line; 
						String line = Calranex.codeList.get(lineNumber - 1);					
						if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
							continue;
						}
						line = Utility.RemoveCommentFromRightSideCode(line);
						int offset = tokenData.get(i).column; // offset = position of sct token
						if (offset - 1 < 0) {
							continue;
						}
						String ch = line.substring(offset - 1, offset); // 1 char before (#) of the sct token
						if (!ch.equals("#")) {
							continue;
						}
						// extract token after #define if any
						List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						if (tokens.size() >= 1) {
							String tok = tokens.get(0);
							// Any leading underscore is enough, so "_x" and "__FILE__" both match.
							// The other names must match exactly and case-sensitively.
							if (tok.startsWith("_") || tok.equals("defined")
								|| tok.equals("errno")
								|| tok.equals("printf")
								|| tok.equals("malloc")
								|| tok.equals("free")
								|| tok.equals("size_t")
								|| tok.equals("FILE")
								|| tok.equals("uint16_t")
								|| tok.equals("uint32_t")
								|| tok.equals("assert")
								|| tok.equals("EOF")
								|| tok.equals("NULL")
								|| tok.equals("stdin")
								|| tok.equals("stdout")
								|| tok.equals("stderr")) {
								
								match = true;
							}
						}

						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							fd.rid = rid + "a" + t; 
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 21.1";
							fd.category = "Required";
							fd.subcategory = "Other";
							fd.title = "Using #define or #undef Reserved Identifier";
							fd.description = "MISRA C 2012 Rule 21.1 prohibits using #define or #undef on any reserved identifier or reserved macro name (such as those starting with an underscore or belonging to the standard library). Redefining or undefining these can cause undefined behavior, break library functionality, or reduce portability.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "For the Rule 21.1 the #define and #undef shall not be used on a reserved identifier or reserved macro name. For Rule 21.2 a reserved identifier or macro name shall not be declared";
							fd.references.add("MISRA C:2012 Rule 21.1");
							fd.references.add("MISRA C:2012 Rule 21.2");
							fd.references.add("MISRA C:2023 Rule 21.1");
							fd.references.add("MISRA C:2023 Rule 21.2");
							fd.confidence = 0;
							fd.impact = 2;
							fd.likelihood = 2;
							fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1; // -1 means not determined
							fd.columnEnd = -1;
							fd.extensionID = "";
							fd.sct = sct[t];							
							Calranex.CheckFilterAddFindings(fd);
						}
					}
				} // end if tokenData != null
			}
		} catch(Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}
	
	
	/**
	 * Reports every occurrence of malloc, calloc, realloc and free. Each occurrence gives its own
	 * finding, so two calls on one line give two findings.
	 */
	public boolean CheckMisraRule21_3A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure the memory allocation and deallocation functions of <stdlib.h> shall not be used
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			String [] sct = { "malloc", "calloc", "realloc", "free" }; // checking tokens
			for (int t = 0; t < sct.length; ++t) {
				++Calranex.totalTests; // count test
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData != null) {					
					for (int i = 0; i < tokenData.size(); ++i) {			
						boolean match = false;
						
						int lineNumber = tokenData.get(i).line; 
						String line = Calranex.codeList.get(lineNumber - 1);					
						if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
							continue;
						}
						line = Utility.RemoveCommentFromRightSideCode(line);
						// There is no '#' or call-context check. Every recorded occurrence on a
						// non-blank line where CheckCodeScanTag is false is reported.
						match = true;
						
						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							fd.rid = rid + "a" + t; 
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 21.3";
							fd.category = "Required";
							fd.subcategory = "Other";
							fd.title = "Use of Dynamic Memory Allocation";
							fd.description = "Do not use malloc, calloc, realloc, or free from <stdlib.h>. Dynamic memory is prohibited because it can fail, fragment memory, and cause non-deterministic behavior. Use static or fixed-size memory instead.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "The memory allocation and deallocation functions of <stdlib.h> shall not be used.";
							fd.references.add("MISRA C:2012 Rule 21.3");
							fd.references.add("MISRA C:2023 Rule 21.3");
							fd.confidence = 0;
							fd.impact = 2;
							fd.likelihood = 2;
							fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1; // -1 means not determined
							fd.columnEnd = -1;
							fd.extensionID = "";
							fd.sct = sct[t];							
							Calranex.CheckFilterAddFindings(fd);
						}
					}
				} // end if tokenData != null
			}
		} catch(Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}
	
	
	/**
	 * The check looks only for the setjmp and longjmp tokens, one finding per occurrence.
	 */
	public boolean CheckMisraRule21_4A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure the standard header file <setjmp.h> shall not be used
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			String [] sct = { "setjmp", "longjmp" }; // checking tokens
			for (int t = 0; t < sct.length; ++t) {
				++Calranex.totalTests; // count test
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData != null) {					
					for (int i = 0; i < tokenData.size(); ++i) {			
						boolean match = false;
						
						int lineNumber = tokenData.get(i).line; 
						String line = Calranex.codeList.get(lineNumber - 1);					
						if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
							continue;
						}
						line = Utility.RemoveCommentFromRightSideCode(line);
						// As in Rule 21.3, there is no context check, so every recorded occurrence
						// of these tokens is reported.
						match = true;
						
						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							fd.rid = rid + "a" + t; 
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 21.4";
							fd.category = "Required";
							fd.subcategory = "Other";
							fd.title = "Use of setjmp.h header file or functions";
							fd.description = "The setjmp and longjmp allow the normal function call mechanisms to be bypassed. Their use may lead to undefined and unspecified behaviour.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "The standard header file <setjmp.h> shall not  be used.";
							fd.references.add("MISRA C:2012 Rule 21.4");
							fd.references.add("MISRA C:2023 Rule 21.4");
							fd.confidence = 0;
							fd.impact = 2;
							fd.likelihood = 2;
							fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1; // -1 means not determined
							fd.columnEnd = -1;
							fd.extensionID = "";
							fd.sct = sct[t];							
							Calranex.CheckFilterAddFindings(fd);
						}
					}
				} // end if tokenData != null
			}
		} catch(Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}
	
	
}
