package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MISRA C:2012 checks over the file held in Calranex.codeList and Calranex.tokenHashMap. Each
 * check returns true once it has passed at least one finding to Calranex.CheckFilterAddFindings.
 * An exception ends the check early, and its message is shown instead of being rethrown.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper {

	public boolean CheckMisraDirective4_10A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			String[] sct = {"ifndef","pragma"}; //List of search complex things (sct) . 
			// Only paths whose last character is h or H are checked, so other files never get this
			// finding.
			if(!finfo.path.endsWith("h") && !finfo.path.endsWith("H"))
				return false;
			

			for (int t = 0; t < sct.length; t++){
					
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);    
				if (tokenData != null){
						for (int i = 0; i < tokenData.size(); i++) {
							
	                    	int lineNumber = tokenData.get(i).line;
							// Token lines are 1-based while codeList is 0-based.
							String line = Calranex.codeList.get(lineNumber-1);	
							if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
								continue;
							else
								line = Utility.RemoveCommentFromRightSideCode(line);
								//Remove single line comment from the right-side of the line of code
							
							int offset = tokenData.get(i).column;
						
							//A preprocessor guard (#ifndef or #pragma) exists, so no finding
							if((offset-1)>=0 && line.substring(offset-1, offset).equals("#"))
								return false;
							
						}
				}
				
			}
			
			// Reached only when no occurrence had '#' immediately before it.
			FindingsData fd = new FindingsData();
			fd.rid = rid + "a";
			fd.type = 2;
			fd.erid = "MISRA C:2012/C:2023 Directive 4.10"; 
			fd.category = "Required";
			fd.subcategory = "Other";
			fd.title = "Prevent Multiple Header Inclusions";
			fd.description = "No preventive multiple header inclusion found.";
			fd.details = "Found possible MISRA rule violation.";
			fd.recommendation = "Precautions shall be taken in order to prevent the contents of a header file being included more than once. For example using #ifndef or #pragma once.";
			fd.references.add("MISRA C:2012 Directive 4.10");
			fd.references.add("MISRA C:2023 Directive 4.10");
			fd.confidence = 0;
			fd.impact = 3;
			fd.likelihood = 1;
			fd.severity = 2;
			fd.finfo = finfo;
			fd.lang = lang;
			fd.platform = platform;
			// There is no single line to point at, so line 0 and columns -1 are used.
			fd.line = 0;
			fd.columnStart = -1;
			fd.columnEnd = -1;
			fd.extensionID = "";
			fd.sct = ""; 
			Calranex.CheckFilterAddFindings(fd);
			found = true;
				
		} catch (Exception e) {
			Calranex.DisplayMessage(
					"Exception from rid: " + rid + ". " + e.getMessage());

		}
		
		return found;
	}
	
	/**
	 * Flags each malloc, realloc or calloc occurrence followed by '(' within the next two
	 * characters, with one finding per occurrence.
	 */
	public boolean CheckMisraDirective4_12A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			String[] sct = {"malloc","realloc","calloc"}; //List of simple complex things (sct) . No spaces in the list elements.
				

			for (int t = 0; t < sct.length; t++){
					
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);    
				if (tokenData != null){
						for (int i = 0; i < tokenData.size(); i++) {
							
	                    	int lineNumber = tokenData.get(i).line;
							String line = Calranex.codeList.get(lineNumber-1);						
							if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
								continue;
							else
								line = Utility.RemoveCommentFromRightSideCode(line);
								//Remove single line comment from the right-side of the line of code
							
							int offset = tokenData.get(i).column;
						
							// adj counts the characters after the token and is capped at 2 below.
							// For example, in "p = malloc(10);" malloc starts at 4, so adj = 15 -
							// (4 + 6) = 5, capped to 2, and the window is "(1". A space before the
							// parenthesis still fits the window. A token at the end of the line
							// gives adj <= 0 and is skipped.
							int adj = line.length() - (offset + sct[t].length());
							
							if(adj > 0) {
								if(adj > 1)
									adj = 2;
								
								if((line.length() - (offset + sct[t].length() + adj)) >= 0) {
									
									String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
									if(ch.contains("(")) {
										boolean match = true; 
										
										if(match) {
											found = true;
											FindingsData fd = new FindingsData();
											// The term index t is appended so each searched
											// function gets its own rule id, such as rid + "a1"
											// for realloc.
											fd.rid = rid + "a" + t;
											fd.type = 2;
											fd.erid = "MISRA C:2012/C:2023 Directive 4.12"; 
											fd.category = "Required";
											fd.subcategory = "Other";
											fd.title = "Dynamic Memory allocation Used";
											fd.description = "Dynamic memory allocation shall not be used.";
											fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
											fd.recommendation = "Dynamic memory allocation shall not be used.";
											fd.references.add("MISRA C:2012 Directive 4.12");
											fd.references.add("MISRA C:2023 Directive 4.12");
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
				
			}
				
		} catch (Exception e) {
			Calranex.DisplayMessage(
					"Exception from rid: " + rid + ". " + e.getMessage());

		}
		
		return found;
	}
	/**
	 * Flags a resource call when GoForwardCheckToken matches the paired setup call built from the
	 * call's argument. fread, send and pthread_join calls with too few arguments are skipped.
	 */
	public boolean CheckMisraDirective4_13A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			String[] sct = {"fread","send","pthread_join","pthread_mutex_unlock","sem_wait"}; //List of simple complex things (sct) . No spaces in the list elements.
			
			for (int t = 0; t < sct.length; t++){
					
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);    
				if (tokenData != null){
						for (int i = 0; i < tokenData.size(); i++) {
							
	                    	int lineNumber = tokenData.get(i).line;
							String line = Calranex.codeList.get(lineNumber-1);						
							if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
								continue;
							else
								line = Utility.RemoveCommentFromRightSideCode(line);
								//Remove single line comment from the right-side of the line of code
							
							int offset = tokenData.get(i).column;
						
							int adj = line.length() - (offset + sct[t].length());
							
							if(adj > 0) {
								if(adj > 1)
									adj = 2;
								
								if((line.length() - (offset + sct[t].length() + adj)) >= 0) {
									
									String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
									if(ch.contains("(")) {
										
										// Takes the argument text of the call, starting at the
										// token's column.
										String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
										if(tok.isEmpty())
											continue;
										
										boolean match = false;
										
										if(sct[t].equals("fread")) {
											// The argument text is split on every comma, and the
											// stream must be the fourth part. fread(buf, 1, n, fp)
											// gives "fp" and the pattern "fp=fopen(".
											String[] parts = tok.split(",");
											if(parts.length < 4)
												continue;
											tok = parts[3].trim();
											if(tok.isEmpty())
												continue;
											
											match = GoForwardCheckToken(new String[] {tok + "=fopen("},lineNumber, 15, true, true, false);
											
										}
										else if(sct[t].equals("send")) {
											// send(sock, buf, len, 0) gives "sock" and the pattern
											// "sock=socket(AF_INET".
											String[] parts = tok.split(",");
											if(parts.length < 2)
												continue;
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;											
											
											match = GoForwardCheckToken(new String[] {tok + "=socket(AF_INET"},lineNumber, 15, true, true, false);
											
											
										}
										else if(sct[t].equals("pthread_join")) {
											// pthread_join(th, NULL) gives the pattern
											// "pthread_create(&th".
											String[] parts = tok.split(",");
											if(parts.length < 2)
												continue;
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;											
											
											match = GoForwardCheckToken(new String[] {"pthread_create(&" + tok},lineNumber, 15, true, true, false);
											
										}
										else if(sct[t].equals("pthread_mutex_unlock")) {
											
											// There is no argument count check, since a
											// single-argument call still yields parts[0].
											// pthread_mutex_unlock(&m) builds
											// "pthread_mutex_lock(&m".
											String[] parts = tok.split(",");
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;		
										
											match = GoForwardCheckToken(new String[] {"pthread_mutex_lock(" + tok},lineNumber, 15, true, true, false);
											
										}
										else if(sct[t].equals("sem_wait")) {
											// sem_wait(&s) builds "sem_init(&s".
											String[] parts = tok.split(",");
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;		
										
											match = GoForwardCheckToken(new String[] {"sem_init(" + tok},lineNumber, 15, true, true, false);
											
										}
											
										if(match) {
											found = true;
											FindingsData fd = new FindingsData();
											fd.rid = rid + "a" + t;
											fd.type = 2;
											fd.erid = "MISRA C:2012/C:2023 Directive 4.13"; 
											fd.category = "Advisory";
											fd.subcategory = "Other";
											fd.title = "Function not called in sequence.";
											fd.description = "Function not called in an appropriate sequence.";
											fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
											fd.recommendation = "Functions which are designed to provide operations on a resource should be called in an appropriate sequence.";
											fd.references.add("MISRA C:2012 Directive 4.13");
											fd.references.add("MISRA C:2023 Directive 4.13");
											fd.confidence = 0;
											fd.impact = 1;
											fd.likelihood = 1;
											fd.severity = 0;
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
				
		} catch (Exception e) {
			Calranex.DisplayMessage(
					"Exception from rid: " + rid + ". " + e.getMessage());

		}
		
		return found;
	}
	
	
	/**
	 * Flags each code line holding an identifier of 32 or more characters, with at most one
	 * finding per line.
	 */
	public boolean CheckMisraRule1_1A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			// Tracks across iterations whether the scan is inside a multi-line block comment. It
			// is only consulted when comment scanning is off.
			boolean comment = false;

			for(int i=0; i<Calranex.codeList.size(); i++) {
				Calranex.totalTests++;
				String line = Calranex.codeList.get(i).trim();
				
				if(line.isEmpty())
					continue;
				
				if(!Calranex.configData.scanComments) {
					
					if(line.trim().startsWith("//") || (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !comment)) {
						continue;
					}
					else {
						//check if the comment starting and ending is on the same line
						int offset = line.trim().indexOf("/*");
						int offset2 = line.trim().indexOf("*/");
						if(offset==-1 || offset2==-1 || offset2 <= offset || comment) {
							if(line.trim().startsWith("/*"))
								comment = true;
							else if(line.trim().endsWith("*/") && comment)
							{
								comment = false;
								continue;
							}
						}					
					}				
					
					if(comment)
						continue;
					}
				
				if(Utility.CheckCodeScanTag(line))
					continue;
				else
					line = Utility.RemoveCommentFromRightSideCode(line);
				
				// One leading character plus 31 or more gives at least 32. A 31-character name
				// does not match, a 32-character one does. Text inside string literals is matched
				// too.
				String regex = "\\b[a-zA-Z_][a-zA-Z0-9_]{31,}\\b"; //to check if the variable name length exceeds 31 characters
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(line);
				
				if(matcher.find()) {
					found = true;
					FindingsData fd = new FindingsData();
					fd.rid = rid + "a";
					fd.erid = "MISRA C:2012/C:2023 Rule 1.1"; 
					fd.type = 2;
					fd.category = "Required";
					fd.subcategory = "Other";
					fd.title = "Exceeding Translation Limit Identifier";
					fd.description = "The program shall contain no violations of the standard C syntax and constraints, and shall not exceed the implementation's translation limits.";
					fd.details = "Found MISRA rule violation at line " + (i+1) + ". The identifier name is too long.";
					fd.recommendation = "Avoid using identifiers longer than 31 characters.";
					fd.references.add("MISRA C:2012 Rule 1.1");
					fd.references.add("MISRA C:2023 Rule 1.1");
					fd.confidence = 0;
					fd.impact = 2;
					fd.likelihood = 2;
					fd.severity = 2;
					fd.finfo = finfo;
					fd.lang = lang;
					fd.platform = platform;
					// codeList is 0-based, while findings use 1-based lines.
					fd.line = (i+1);
					fd.columnStart = -1;
					fd.columnEnd = -1;
					fd.extensionID = "";
					fd.sct = "";
					Calranex.CheckFilterAddFindings(fd);
				}
			}
				
		} catch (Exception e) {
			Calranex.DisplayMessage(
					"Exception from rid: " + rid + ". " + e.getMessage());

		}
		
		return found;
	}
	
	/**
	 * Every occurrence of a listed extension keyword is reported, one finding each, except on
	 * empty lines or lines carrying the scan tag.
	 */
	public boolean CheckMisraRule1_2A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			String[] sct = {"__attribute__","__declspec","__inline__","__forceinline"}; //List of keywords to search
			
			for (int t = 0; t < sct.length; t++){
					
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);    
				if (tokenData != null){
						for (int i = 0; i < tokenData.size(); i++) {
							
	                    	int lineNumber = tokenData.get(i).line;
							String line = Calranex.codeList.get(lineNumber-1);						
							if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
								continue;
							else
								line = Utility.RemoveCommentFromRightSideCode(line);
								//Remove single line comment from the right-side of the line of code
							
							boolean match = true;
							
							if(match) {
								found = true;
								FindingsData fd = new FindingsData();
								fd.rid = rid + "a" + t;
								fd.type = 2;
								fd.erid = "MISRA C:2012/C:2023 Rule 1.2"; 
								fd.category = "Advisory";
								fd.subcategory = "Other";
								fd.title = "Language extension used";
								fd.description = "Language extensions is used which is MISRA rule violation.";
								fd.details = "Found possible MISRA rule violation at line " + (lineNumber) + ".";
								fd.recommendation = "Language extensions should not be used.";
								fd.references.add("MISRA C:2012 Rule 1.2");
								fd.references.add("MISRA C:2023 Rule 1.2");
								fd.confidence = 0;
								fd.impact = 1;
								fd.likelihood = 1;
								fd.severity = 0;
								fd.finfo = finfo;
								fd.lang = lang;
								fd.platform = platform;
								fd.line = (lineNumber);
								fd.columnStart = -1;
								fd.columnEnd = -1;
								fd.extensionID = "";
								fd.sct = sct[t]; 
								Calranex.CheckFilterAddFindings(fd);						
							}
						}
				}
				
			}
				
		} catch (Exception e) {
			Calranex.DisplayMessage(
					"Exception from rid: " + rid + ". " + e.getMessage());

		}
		
		return found;
	}
	
	
	/**
	 * Flags if/while/for headers that do not end with ';' in two cases: the condition is the
	 * literal 0, or the block opens with return or break followed by another plain statement.
	 */
	public boolean CheckMisraRule2_1A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			String[] sct = {"if","while","for"}; //List of simple complex things (sct) . No spaces in the list elements.
	
			for (int t = 0; t < sct.length; t++){
					
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);    
				if (tokenData != null){
						for (int i = 0; i < tokenData.size(); i++) {
							
	                    	int lineNumber = tokenData.get(i).line;
							String line = Calranex.codeList.get(lineNumber-1);						
							if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
								continue;
							else
								line = Utility.RemoveCommentFromRightSideCode(line);
								//Remove single line comment from the right-side of the line of code
							
							int offset = tokenData.get(i).column;
							boolean match = false;
							// Lines ending in ';' are skipped, such as a while that closes a do
							// block or a header with a one-line body.
							if(!line.trim().endsWith(";"))
							{
								// Whitespace and ';' are stripped before comparing with "0", so if
								// (0), while ( 0 ) and for (; 0 ;) all match.
								String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
								
								if(tok.isEmpty())
									continue;
								else {
									
									//a constant false condition makes the block unreachable
									if(tok.replaceAll("\\s+|;", "").equals("0"))
										match = true;
									
									if(!match) {
										tok = GetInsideBlockCode(lineNumber,25).trim();
										
										if(tok.isEmpty())
											continue;
										
										
										//statements following a return or break in the block are unreachable
										if(tok.startsWith("return") || tok.startsWith("{\nreturn") || tok.startsWith("break") || tok.startsWith("{\nbreak")) {
											
											// offset is reused here as a position in the block
											// text. The statement between the first and second ';'
											// must exist and hold no brace. "{\nreturn x;\ny =
											// 1;\n}" yields "y = 1" and is flagged, while "return
											// x;\n}" has no second ';' and is not.
											offset = tok.indexOf(";");
											if(offset!=-1) {
												tok = tok.substring(offset+1);
												int offset2 = tok.indexOf(";");
												if(offset2!=-1) {
													tok = tok.substring(0,offset2).trim();
													if(!tok.matches(".*[{}].*"))
														match = true;
												}
											}
										}							
										
									}
									
									if(match) {
										found = true;
										FindingsData fd = new FindingsData();
										fd.rid = rid + "a" + t;
										fd.type = 2;
										fd.erid = "MISRA C:2012/C:2023 Rule 2.1"; 
										fd.category = "Required";
										fd.subcategory = "Other";
										fd.title = "Unreachable Code";
										fd.description = "Unreachable code block is found.";
										fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
										fd.recommendation = "A project shall not contain unreachable code.";
										fd.references.add("MISRA C:2012 Rule 2.1");
										fd.references.add("MISRA C:2023 Rule 2.1");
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
				
		} catch (Exception e) {
			Calranex.DisplayMessage(
					"Exception from rid: " + rid + ". " + e.getMessage());

		}
		
		return found;
	}
	

	
	
	
	
	
}
