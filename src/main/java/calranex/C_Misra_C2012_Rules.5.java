package calranex;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each method scans the current file through Calranex.tokenHashMap and Calranex.codeList. It
 * reports each hit through Calranex.CheckFilterAddFindings and returns true if at least one
 * finding was added.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper {

	/**
	 * Rule 7.3: flags an assignment whose first right-hand token is a numeric literal with a
	 * lowercase l suffix.
	 */
	public boolean CheckMisraRule7_3A (final String rid, final String platform, final String lang, FileInfo finfo) {

		boolean found = false;
		
		// store string variables for use by other methods
		gLang = lang;
		gFilePath = finfo.path;

		try {
			
        	// keywords
            final String sct[] = { "=" };
        		
            	for (int t=0; t<sct.length; t++) {

                	// Counts one test per keyword, not per token found.
                	++Calranex.totalTests;
               		List <TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                		
               		// only do further scan when matches are found
               		if (tokenData != null) {

               			// read tokens in a loop
               			for (int i=0; i<tokenData.size(); i++) {
                    			
               				// get the line from the token data
               				int lineNumber = tokenData.get(i).line;
               				// Token lines are 1-based, while codeList is 0-based.
               				String line = Calranex.codeList.get((lineNumber - 1));
               						
               				// skip blank lines and those with code scan tag
               				if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line)) {

               					// remove comment if any from right side
               					line = Utility.RemoveCommentFromRightSideCode(line);

               					// get column start
               					int colStart = tokenData.get(i).column;

               					// true means the rule was violated, not that the code is valid.
               					boolean isValid = false;

               					// get constructs ordered by tokens from the left side
               					List <String> leftSideTokens = Utility.TokenizeStringIntoTokens2(line.substring(0, colStart), true);
               					// A bare = with nothing before it on the line is ignored.
               					if (leftSideTokens.size() != 0)	{

									// get constructs ordered by tokens from the right side
									List <String> rightSideTokens = Utility.TokenizeStringIntoTokens4(line.substring(colStart+sct[t].length()), false);
									// Two tokens are needed: the literal and what follows it, such
									// as ;.
									if (rightSideTokens.size() >= 2) {

										// C:2012  7.3
										// lowercase suffix, e.g. 10l, 10Ul, 10ll, 0.25l
										// Valid: 10L, 10UL, 0.25L, 45L, 123ULL, etc
										final String regex = "\\d+(\\.\\d+)?[U]?[l]{1,2}";
										// The whole token must match, so 10l, 10Ul, 10ll and 0.25l
										// are flagged. 10L, 123ULL, a lowercase u as in 10ul, and
										// l before U as in 10lU are not. Only the first token
										// after = is tested.
										if (rightSideTokens.get(0).matches(regex)) {
											isValid = true;
										}

										if (isValid)
										{
											// matches were found, means rule was violated
											found = true;

											FindingsData fd = new FindingsData ();
											fd.rid = rid + "a" + t;
											fd.type = 2;
											fd.erid = "MISRA C:2012/C:2023 Rule 7.3";
											fd.category = "Required";
											fd.subcategory = "Other";
											fd.title = "The lowercase character l is used in a literal suffix";
											fd.description = "Using the uppercase suffix L removes the potential ambiguity between 1 (digit 1) and l (letter el) when declaring literals.";
											fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
											fd.recommendation = "The lowercase character “l” shall not be used in a literal suffix.";
											fd.references.add("MISRA C:2012 Rule 7.3");
											fd.references.add("MISRA C:2023 Rule 7.3");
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
               				}
               			}
                	}
            	}

		}
        catch (Exception e) {
        	// Any exception ends the scan of this rule for the whole file, not just the current
        	// token. Findings already added stay, and found still reports them.
        	Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
		return found;
	}
	
	/**
	 * Rule 7.4: flags char * declarations without const that are assigned a string literal on the
	 * same line.
	 */
	public boolean CheckMisraRule7_4A (final String rid, final String platform, final String lang, FileInfo finfo) {

		boolean found = false;
		
		// store string variables for use by other methods
		gLang = lang;
		gFilePath = finfo.path;

		try {
			
        	// keywords
            final String sct[] = { "=" };
        		
            	for (int t=0; t<sct.length; t++) {

                	++Calranex.totalTests;
               		List <TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                		
               		// only do further scan when matches are found
               		if (tokenData != null) {

               			// read tokens in a loop
               			for (int i=0; i<tokenData.size(); i++) {
                    			
               				// get the line from the token data
               				int lineNumber = tokenData.get(i).line;
               				String line = Calranex.codeList.get((lineNumber - 1));
               						
               				// skip blank lines and those with code scan tag
               				if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line)) {

               					// remove comment if any from right side
               					line = Utility.RemoveCommentFromRightSideCode(line);

               					// get column start
               					int colStart = tokenData.get(i).column;

               					boolean isValid = false;

               					// get constructs ordered by tokens from the left side
               					List <String> leftSideTokens = Utility.TokenizeStringIntoTokens2(line.substring(0, colStart), true);
               					if (leftSideTokens.size() >= 3)	{

									// C:2012  7.4
									// A string literal shall not be assigned to an object unless the object’s type is pointer to const-qualified char.
									// writing to data in string literals may cause a crash
									if (leftSideTokens.get(0).toLowerCase().contains("char")
											&& !leftSideTokens.get(0).toLowerCase().contains("const")
											&& leftSideTokens.get(1).equals("*")) {

										// get constructs ordered by tokens from the right side
										List <String> rightSideTokens = Utility.TokenizeStringIntoTokens4(line.substring(colStart+sct[t].length()), false);
										if (rightSideTokens.size() >= 3) {

											// string literal assigned on the right side
											if (rightSideTokens.get(0).equals("\"")
													&& rightSideTokens.get(2).equals("\"")) {
												isValid = true;
											}

											if (isValid)
											{
												// matches were found, means rule was violated
												found = true;

												FindingsData fd = new FindingsData ();
												fd.rid = rid + "a" + t;
												fd.type = 2;
												fd.erid = "MISRA C:2012/C:2023 Rule 7.4";
												fd.category = "Required";
												fd.subcategory = "Other";
												fd.title = "Literal string not using const";
												fd.description = "Modifying a string literal is undefined behavior and may cause a crash.";
												fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
												fd.recommendation = "A string literal shall not be assigned to an object unless the object’s type is pointer to const-qualified char.";
												fd.references.add("MISRA C:2012 Rule 7.4");
												fd.references.add("MISRA C:2023 Rule 7.4");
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
               					}
               				}
               			}
                	}
            	}

		}
        catch (Exception e) {
        	Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
		return found;
	}
	
	/**
	 * Rule 8.1: flags extern or const followed directly by a single name and then ; or =.
	 */
	public boolean CheckMisraRule8_1A (final String rid, final String platform, final String lang, FileInfo finfo) {

		boolean found = false;
		
		// store string variables for use by other methods
		gLang = lang;
		gFilePath = finfo.path;

		try {
			
        	// keywords
            final String sct[] = { "extern", "const" };
        		
            	for (int t=0; t<sct.length; t++) {

                	++Calranex.totalTests;
               		List <TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                		
               		// only do further scan when matches are found
               		if (tokenData != null) {

               			// read tokens in a loop
               			for (int i=0; i<tokenData.size(); i++) {
                    			
               				// get the line from the token data
               				int lineNumber = tokenData.get(i).line;
               				String line = Calranex.codeList.get((lineNumber - 1));
               						
               				// skip blank lines and those with code scan tag
               				if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line)) {

               					// remove comment if any from right side
               					line = Utility.RemoveCommentFromRightSideCode(line);

               					// get column start
               					int colStart = tokenData.get(i).column;

               					boolean isValid = false;

               					// get constructs ordered by tokens from the right side
               					List <String> rightSideTokens = Utility.TokenizeStringIntoTokens3(line.substring(colStart+sct[t].length()));
               					if (rightSideTokens.size() >= 2) {

									// Exactly one token sits between the keyword and ; or =, so no
									// type is present. For example, extern x; or const y = 5;. In
									// const int y = 5; index 1 is y, so it is not flagged.
									if (rightSideTokens.get(1).equals(";") || rightSideTokens.get(1).equals("="))
									{
										isValid = true;
									}

									if (isValid)
									{
										// matches were found, means rule was violated
										found = true;

										FindingsData fd = new FindingsData ();
										// The keyword index keeps findings apart, so extern gives
										// a0 and const gives a1.
										fd.rid = rid + "a" + t;
										fd.type = 2;
										fd.erid = "MISRA C:2012/C:2023 Rule 8.1";
										fd.category = "Required";
										fd.subcategory = "Other";
										fd.title = "Type is not explicitly specified";
										fd.description = "The omission of an explicit type might lead to confusion.";
										fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
										fd.recommendation = "Types shall be  explicitly specified.";
										fd.references.add("MISRA C:2012 Rule 8.1");
										fd.references.add("MISRA C:2023 Rule 8.1");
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
               			}
                	}
            	}

		}
        catch (Exception e) {
        	Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
		return found;
	}
	
	/**
	 * Rule 8.2: walks every line, skipping comments unless configured otherwise, and flags
	 * one-line function declarations whose first parameter is a bare type with no name.
	 */
	public boolean CheckMisraRule8_2A (final String rid, final String platform, final String lang, FileInfo finfo) {

        boolean found = false;

        // Store string variables for use by other methods
        gLang = lang;
        gFilePath = finfo.path;

        try {
            // This carries across lines and is only consulted when comments are not being scanned.
            boolean inBlockComment = false;
        	// Regex Explanation:
        	// (?m)                                 → multiline mode
        	// ^                                    → start of line
        	// \s*                                  → optional whitespace / tabs
        	// ([A-Za-z_][\w\s\*]*)                 → return type (e.g. void, int, char*)
        	// \s+                                  → one or more spaces
        	// ([A-Za-z_][A-Za-z0-9_]*)             → function name
        	// \s*\(                                → whitespace + opening parenthesis
        	// ([^;{}]*)                            → parameters (anything until next ; or { or })
        	// \s*(?:\{|;)                          → {  or ;  (ignore)
            
            final String regex = "(?m)^\\s*([A-Za-z_][\\w\\s\\*]*)\\s+([A-Za-z_][A-Za-z0-9_]*)\\s*\\(([^;{}]*)\\)\\s*(?:\\{|;)";
            final Pattern p = Pattern.compile(regex);
            
            for (int i = 0; i < Calranex.codeList.size(); i++) {

                // This method counts one test per source line instead of per keyword.
                ++Calranex.totalTests;

                String line = Calranex.codeList.get(i).trim();

                if (line.isEmpty()) {
                    continue;
                }
                
                if (!Calranex.configData.scanComments) {

                	// skip if comment
                	if (line.trim().startsWith("//")
                			|| (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !inBlockComment )) {
                		continue;    // Skip comment lines
                	} 

                	// skip if block comment
                	int bcstart = line.trim().indexOf("/*");
                	int bcend = line.trim().indexOf("*/");
                	if (bcstart == -1 || bcend == -1 || bcend <= bcstart || inBlockComment) {
                		if (line.trim().startsWith("/*")) {
                			inBlockComment = true;
                		} else if (line.trim().endsWith("*/") && inBlockComment) {
                			inBlockComment = false;
                			continue;
                		}
                	}
                	if (inBlockComment) {
                		continue;
                	}
                }

                // skip lines with code scan tag
                if (!Utility.CheckCodeScanTag(line)) {

                	// remove comment if any from right side
                	line = Utility.RemoveCommentFromRightSideCode(line);

                	Matcher m = p.matcher(line);
                	boolean isValid = false; // Reset validity flag for each line

                	if (m.find()) {

                		// Get captured return type and parameters
						String returnType = m.group(1).trim(); // Return type
						String parameters = m.group(3);        // Parameters

						String returnLower = returnType.toLowerCase(); // Convert return type to lowercase for checking

						// Check if return type contains valid keywords (void, int, etc.)
						if (returnLower.contains("void") || returnLower.contains("int") || returnLower.contains("float") 
								|| returnLower.contains("double") || returnLower.contains("char") || returnLower.contains("long") 
								|| returnLower.contains("short") || returnLower.contains("bool")) {

							// only the first parameter is checked; skip when it is empty or void,
							// contains whitespace (named parameter), starts with ( (nested declarator),
							// or when the return type contains __
							String[] paramTokens = parameters.split(",");
							// For example, int f(int); yields the parameter int with no space, so
							// it is flagged. int f(int a); is skipped by the space test, and int
							// f(int a, char); is never flagged because only the first parameter is
							// looked at.
							parameters = paramTokens[0].trim();
							if (parameters.isEmpty()) continue;
							if (parameters.equalsIgnoreCase("void")) continue;
							if (parameters.contains(" ")) continue;
							if (parameters.contains("\t")) continue;
							if (parameters.startsWith("(")) continue;
							if (returnType.contains("__")) continue;

							// if rule is violated
							isValid = true;
						}

						if (isValid) {

							found = true;

							FindingsData fd = new FindingsData();
							fd.rid = rid + "a";
							fd.erid = "MISRA C:2012/C:2023 Rule 8.2";
							fd.type = 2;
							fd.category = "Required";
							fd.subcategory = "Other";
							fd.title = "Function Parameters Missing";
							fd.description = "Function types are not in prototype form with named parameters.";
							fd.details = "Found MISRA rule violation at line " + (i + 1) + ".";
							fd.recommendation = "Function types shall be in  prototype form with named parameters.";
							fd.references.add("MISRA C:2012 Rule 8.2");
							fd.references.add("MISRA C:2023 Rule 8.2");
							fd.confidence = 0;
							fd.impact = 2;
							fd.likelihood = 2;
							fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							// i indexes codeList from 0, so i + 1 is the source line number.
							fd.line = i + 1;
							fd.columnStart = -1;
							fd.columnEnd = -1;
							fd.extensionID = "";
							// No keyword drives this scan, so sct stays empty and rid gets no
							// index.
							fd.sct = "";

							Calranex.CheckFilterAddFindings(fd);
						}
                    }
                }
            }
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }

        return found;
    }

	/**
	 * Rule 8.8: collects names declared static, then flags other lines where the same name appears
	 * right after its type without static.
	 */
	public boolean CheckMisraRule8_8A (final String rid, final String platform, final String lang, FileInfo finfo) {

		boolean found = false;
		
		// store string variables for use by other methods
		gLang = lang;
		gFilePath = finfo.path;

		try {
			
        	// keywords
            final String sct[] = { "static" };

        	// store static declarations
        	HashMap<String, String> staticHashMap = new HashMap<>();
        		
            	for (int t=0; t<sct.length; t++) {

                	++Calranex.totalTests;
               		List <TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                		
               		// only do further scan when matches are found
               		if (tokenData != null) {

               			// read tokens in a loop
               			for (int i=0; i<tokenData.size(); i++) {
                    			
               				// get the line from the token data
               				int lineNumber = tokenData.get(i).line;
               				String line = Calranex.codeList.get((lineNumber - 1));
               						
               				// skip blank lines and those with code scan tag
               				if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line)) {

               					// remove comment if any from right side
               					line = Utility.RemoveCommentFromRightSideCode(line);

               					// get column start
               					int colStart = tokenData.get(i).column;

               					// get constructs ordered by tokens from the right side
               					List <String> rightSideTokens = Utility.TokenizeStringIntoTokens3(line.substring(colStart+sct[t].length()));
               					// Type, name and at least one more token, such as ; or =, are
               					// needed before a declaration is recorded.
               					if (rightSideTokens.size() >= 3) {

									// if not inline function definition or declaration of const and volatile
									if (!rightSideTokens.get(0).equals("inline") &&
										!rightSideTokens.get(0).equals("const") &&
										!rightSideTokens.get(0).equals("volatile") &&
										!rightSideTokens.get(0).equals("_Atomic")) {
										
										// add function or object name and its type
										staticHashMap.put(rightSideTokens.get(1), rightSideTokens.get(0));
									}
               					}
               				}
               			}
                	}
            	}

				// then check for use of static object names
				for (Map.Entry<String, String> entry : staticHashMap.entrySet()) { 

               		List <TokenData> tokenData = Calranex.tokenHashMap.get(entry.getKey());
                		
               		// only do further scan when matches are found
               		if (tokenData != null) {

               			// read tokens in a loop
               			for (int i=0; i<tokenData.size(); i++) {
                    			
               				// get the line from the token data
               				int lineNumber = tokenData.get(i).line;
               				String line = Calranex.codeList.get((lineNumber - 1));
               						
               				// skip blank lines and those with code scan tag
               				if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line)) {

               					// remove comment if any from right side
               					line = Utility.RemoveCommentFromRightSideCode(line);

               					// get column start
               					int colStart = tokenData.get(i).column;

               					boolean isValid = false;

               					// get constructs ordered by tokens from the left side
               					List <String> leftSideTokens = Utility.TokenizeStringIntoTokens2(line.substring(0, colStart), true);
               					if (leftSideTokens.size() != 0)	{

									// check last token is same as return type
									String token = leftSideTokens.get((leftSideTokens.size() - 1));
									// An occurrence counts only when the recorded type sits
									// directly before the name. int count; and extern int count;
									// are flagged, while static int count; is not, because static
									// precedes the type.
									if (token.equals(entry.getValue())) {

										if (leftSideTokens.size() > 1) {

											// check second last token is not static
											token = leftSideTokens.get((leftSideTokens.size() - 2));
											if (!token.equals("static")) {
												isValid = true;
											}
										} else {
											// The type is the first token on the line, as in int
											// count; with nothing before it.
											isValid = true;
										}
									}

									if (isValid)
									{
										// matches were found, means rule was violated
										found = true;

										FindingsData fd = new FindingsData ();
										fd.rid = rid + "a";
										fd.type = 2;
										fd.erid = "MISRA C:2012/C:2023 Rule 8.8";
										fd.category = "Required";
										fd.subcategory = "Other";
										fd.title = "Incorrect Linkage Specifier for Internal Object or Function";
										fd.description = "If an object or function is declared with extern and another declaration already exists, it follows the linkage of the first declaration."
												       + " Since extern can be confusing, static should be used consistently for internal linkage.";
										fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
										fd.recommendation = "The static storage class specifier shall be used in all declarations of objects and functions that have internal linkage.";
										fd.references.add("MISRA C:2012 Rule 8.8");
										fd.references.add("MISRA C:2023 Rule 8.8");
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
										// sct holds the recorded type here, not the static
										// keyword.
										fd.sct = entry.getValue();

										Calranex.CheckFilterAddFindings(fd);
									}
               					}
               				}
               			}
                	}
				}
		}
        catch (Exception e) {
        	Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
		return found;
	}
	
	/**
	 * Rule 8.10: flags inline when it is the first token on its line.
	 */
	public boolean CheckMisraRule8_10A (final String rid, final String platform, final String lang, FileInfo finfo) {

		boolean found = false;
		
		// store string variables for use by other methods
		gLang = lang;
		gFilePath = finfo.path;

		try {
			
        	// keywords
            final String sct[] = { "inline" };
        		
            	for (int t=0; t<sct.length; t++) {

                	++Calranex.totalTests;
               		List <TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                		
               		// only do further scan when matches are found
               		if (tokenData != null) {

               			// read tokens in a loop
               			for (int i=0; i<tokenData.size(); i++) {
                    			
               				// get the line from the token data
               				int lineNumber = tokenData.get(i).line;
               				String line = Calranex.codeList.get((lineNumber - 1));
               						
               				// skip blank lines and those with code scan tag
               				if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line)) {

               					// remove comment if any from right side
               					line = Utility.RemoveCommentFromRightSideCode(line);

               					// get column start
               					int colStart = tokenData.get(i).column;

               					boolean isValid = false;

               					// get constructs ordered by tokens from the left side
               					List <String> leftSideTokens = Utility.TokenizeStringIntoTokens2(line.substring(0, colStart), true);
               					// Only a line that begins with inline is flagged. static inline,
               					// or any other prefix, leaves tokens on the left and is not
               					// reported.
               					if (leftSideTokens.size() == 0)	{

									// C:2012  8.10
									// An inline function shall be declared with the static storage class.
									// If an inline function is declared with external linkage (with the extern storage class specifier or 
									// without any storage class specifier) but not defined in the same translation unit, the behaviour is undefined.
									isValid = true;

									if (isValid)
									{
										// matches were found, means rule was violated
										found = true;

										FindingsData fd = new FindingsData ();
										fd.rid = rid + "a";
										fd.type = 2;
										fd.erid = "MISRA C:2012/C:2023 Rule 8.10";
										fd.category = "Required";
										fd.subcategory = "Other";
										fd.title = "Inline function is missing static storage class";
										fd.description = "If an inline function is declared with external linkage but not defined in the same translation unit, the behaviour is undefined.";
										fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
										fd.recommendation = "An inline function shall be declared with the static storage class.";
										fd.references.add("MISRA C:2012 Rule 8.10");
										fd.references.add("MISRA C:2023 Rule 8.10");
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
               			}
                	}
            	}

		}
        catch (Exception e) {
        	Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
		return found;
	}
}
