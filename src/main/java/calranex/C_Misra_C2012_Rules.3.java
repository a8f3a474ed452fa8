package calranex;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * These are MISRA C:2012 rule checks over the current file's lines in Calranex.codeList. Each
 * check records findings through Calranex.CheckFilterAddFindings and returns true if it recorded
 * at least one.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper
{
	
	
	// MISRA C:2012 Rule 2.2: There shall be no dead code
	public boolean CheckMisraRule2_2A(String rid, String platform, String lang, FileInfo finfo)
	{	
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{
			boolean comment = false;
			for(int i = 0; i < Calranex.codeList.size(); i++)
			{
				// totalTests counts one per source line here, but one per keyword in the
				// token-based checks.
				Calranex.totalTests++;
				String line = Calranex.codeList.get(i).trim();
				if (line.isEmpty()) { continue; }											
				if (Calranex.configData.scanComments == false)
				{
					if (line.trim().startsWith("//") == true) { continue; }
					if (line.trim().startsWith("/*") == true && line.trim().endsWith("*/") == true && comment == false) { continue; }
					int offset = line.trim().indexOf("/*"), offset2 = line.trim().indexOf("*/");
					if (offset != -1 && offset2 != -1 && offset2 > offset && comment == false) { ; }
					else
					{
						if (line.trim().startsWith("/*") == true)
						{
							comment = true;
						}
						else if (line.trim().endsWith("*/") == true && comment == true)
						{
							comment = false;
							continue;
						}
					}
					if (comment == true) { continue; }
				}

				if (Utility.CheckCodeScanTag(line) == true) { continue; }
				
				line = Utility.RemoveCommentFromRightSideCode(line).trim();
				if (line.isEmpty() || line.length() < 2) { continue; }
				
				// Any assignment or comparison contains '=' and is skipped, so "y = 1 + 2;" is not
				// reported.
				if (line.contains("=")) { continue; }				
				// Calls, casts and bracketed expressions are skipped, so "(1 + 2);" is not
				// reported either.
				if (line.contains("(") || line.contains(")")) { continue; }

				// *** DETECTION
				String regex = "^\\s*([0-9]+\\s*([+\\-*/]\\s*[0-9]+)+)\\s*;?\\s*$";
				// Matches a line made only of integer literals joined by + - * /, with an optional
				// trailing semicolon, e.g. "1 + 2;" or "4*8". Anything holding a name, such as "x
				// + 1;", is not matched.
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(line);
				if (matcher.find() == true)
				{
					found = true;
				
					FindingsData fd = new FindingsData();
					
					// UNIQUEID | TYPE | ISSUE | RECOMMENDATION | REFERENCES
					// INFORMATION: ID | TITLE | DESCRIPTION | RECOMMENDATION | REFERENCES| CONFIDENCE | ETC
			
					// *** FINDINGS
					fd.rid = rid + "a"; // Each regex based detection can have a different sub-flaw type denoted by the letter for each instance.
					fd.erid = "MISRA C:2012/C:2023 Rule 2.2";			
					
					fd.type = 2;
					
					// CATEGORY
					fd.category = "Required";
					fd.subcategory = "Other";

					// INFORMATION
					fd.title = "Dead Code";		
					fd.description = "Dead code is a section in the source code of a program which is executed but whose result is never used in any other computation.";
					fd.details = "Found MISRA rule violation at line " + (i + 1) + ". There seems to be dead code.";
					fd.recommendation = "There shall be no dead code.";
					fd.references.add("MISRA C:2012 Rule 2.2");
					fd.references.add("MISRA C:2023 Rule 2.2");

					//// IMPORTANT: default 0 for high confidence. 1 for medium confidence, 2 for low confidence.
					fd.confidence = 0;			
					
					//// FOR RISK ASSESSMENT.
					fd.impact = 2;
					fd.likelihood = 2;
					fd.severity = 2;
					
					// ADDITIONAL
					fd.finfo = finfo;
					fd.lang = lang;
					fd.platform = platform;
					fd.line = i + 1;
					fd.columnStart = -1;
					fd.columnEnd = -1;
								
					fd.extensionID = "";					
					fd.sct = "";
					
					// *** ADD TO FINDINGS LIST
					Calranex.CheckFilterAddFindings(fd);					
				}	
			}						
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}
		// found is true if any finding was added before an exception. The exception is only shown
		// through DisplayMessage and is not rethrown.
		return found;
	}
	
	
	// MISRA C:2012 Rule 2.4. A project should not contain unused tag declarations
	public boolean CheckMisraRule2_4A(String rid, String platform, String lang, FileInfo finfo)
	{	
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{					
			// *** NEED TO UPDATE FOR EACH NEW RULE. FORMAT FOR KEYWORDS IS: { "Keyword1", "Keyword2" }
			String[] sct = { "typedef" };
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);		
				if (tokenData != null)
				{
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						// Token line numbers are 1-based, hence the -1 when indexing codeList.
						String line = Calranex.codeList.get(lineNumber - 1);
						if (line.trim().isEmpty()) { continue; }
						if (Utility.CheckCodeScanTag(line) == true) { continue; }	
									
						// The line is not trimmed, so the token column still indexes the keyword.
						// Only the text after the keyword is tokenized.
						line = Utility.RemoveCommentFromRightSideCode(line); int offset = tokenData.get(i).column;

						// Match "typedef struct <name>"
						boolean match = false;						
						List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						// Fewer than two tokens cannot form "struct <name>", so the token is
						// skipped. A match needs "struct" followed by a token of only letters,
						// digits and underscores. Every such typedef in the token list is
						// reported.
						if (tokens.size() >= 2)
						{ 
							if (tokens.get(0).equals("struct"))
							{
								String tok = tokens.get(1);
								if (tok.matches("[a-zA-Z0-9_]+")) { match = true; }
							}
						}
						else
						{
							continue;
						}
						
						if (match == true)
						{	
							found = true;
						
							// The finding id gets "a" plus the keyword's index in sct, so typedef
							// gives "a0".
							FindingsData fd = new FindingsData();
							
							// UNIQUEID | TYPE | ISSUE | RECOMMENDATION | REFERENCES
							// INFORMATION: ID | TITLE | DESCRIPTION | RECOMMENDATION | REFERENCES| CONFIDENCE | ETC
					
							// *** FINDINGS
							fd.rid = rid + "a" + t; // Each regex based detection can have a different sub-flaw type denoted by the letter for each instance.
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 2.4";
							
							// CATEGORY
							fd.category = "Advisory";
							fd.subcategory = "Other";
		
							// INFORMATION
							fd.title = "Unused Tag Declaration";		
							fd.description = "Unused tag declaration is found.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "A project should not contain unused tag declarations.";
							fd.references.add("MISRA C:2012 Rule 2.4");
							fd.references.add("MISRA C:2023 Rule 2.4");
		
							//// IMPORTANT: default 0 for high confidence. 1 for medium confidence, 2 for low confidence.
							fd.confidence = 0;			
							
							//// FOR RISK ASSESSMENT.
							fd.impact = 1;
							fd.likelihood = 1;
							fd.severity = 0;
							
							// ADDITIONAL
							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1;
							fd.columnEnd = -1;
										
							fd.extensionID = "";					
							fd.sct = sct[t];
							
							// *** ADD TO FINDINGS LIST
							Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}						
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}
		return found;
	}
	
	
	// MISRA C:2012 Rule 2.6A: A function should not contain unused label declarations
	public boolean CheckMisraRule2_6A(String rid, String platform, String lang, FileInfo finfo)
	{	
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{
			boolean comment = false;
			// Label name -> declaring line, set to 0 once a goto references it
			Map<String, Integer> declaredLabels = new HashMap<>();
			for(int i = 0; i < Calranex.codeList.size(); i++)
			{
				Calranex.totalTests++;
				String line = Calranex.codeList.get(i).trim();
				if (line.isEmpty()) { continue; }											
				if (Calranex.configData.scanComments == false)
				{
					if (line.trim().startsWith("//") == true) { continue; }
					if (line.trim().startsWith("/*") == true && line.trim().endsWith("*/") == true && comment == false) { continue; }
					int offset = line.trim().indexOf("/*"), offset2 = line.trim().indexOf("*/");
					if (offset != -1 && offset2 != -1 && offset2 > offset && comment == false) { ; }
					else
					{
						if (line.trim().startsWith("/*") == true)
						{
							comment = true;
						}
						else if (line.trim().endsWith("*/") == true && comment == true)
						{
							comment = false;
							continue;
						}
					}
					if (comment == true) { continue; }
				}

				if (Utility.CheckCodeScanTag(line) == true) { continue; }
				
				line = Utility.RemoveCommentFromRightSideCode(line).trim();
				if (line.isEmpty() || line.length() < 2) { continue; }
				
				// *** DETECTION
				String regex = "(?m)^\\s*(?!case\\b|default\\b|public\\b|private\\b|protected\\b)(\\w+)\\s*:(?!:)";
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(line);
				if (matcher.find() == true)
				{
					// Labels are keyed by name across the whole file, not per function. A second
					// label with the same name overwrites the first, and only the later line is
					// kept. Example: "retry:" on the 12th line stores retry -> 12. Lines with
					// "::", or starting with case, default, public, private or protected, are not
					// taken as labels.
					declaredLabels.put(matcher.group(1), i + 1);					
				}	
			}
			
			// This pass runs only after every label is known, so a goto above its label still
			// counts as a use.
			for(int i = 0; i < Calranex.codeList.size(); i++)
			{
				Calranex.totalTests++;
				String line = Calranex.codeList.get(i).trim();
				if (line.isEmpty()) { continue; }											
				if (Calranex.configData.scanComments == false)
				{
					if (line.trim().startsWith("//") == true) { continue; }
					if (line.trim().startsWith("/*") == true && line.trim().endsWith("*/") == true && comment == false) { continue; }
					int offset = line.trim().indexOf("/*"), offset2 = line.trim().indexOf("*/");
					if (offset != -1 && offset2 != -1 && offset2 > offset && comment == false) { ; }
					else
					{
						if (line.trim().startsWith("/*") == true)
						{
							comment = true;
						}
						else if (line.trim().endsWith("*/") == true && comment == true)
						{
							comment = false;
							continue;
						}
					}
					if (comment == true) { continue; }
				}

				if (Utility.CheckCodeScanTag(line) == true) { continue; }
				
				line = Utility.RemoveCommentFromRightSideCode(line).trim();
				if (line.isEmpty() || line.length() < 2) { continue; }
				
				// *** DETECTION				
				for (String label: declaredLabels.keySet())
				{					
					// The label is quoted so any regex characters in it are literal. The trailing
					// \b stops "goto retry2" from marking "retry" as used. A pattern is compiled
					// per label per line, so cost grows with lines times labels.
					Pattern refPattern = Pattern.compile("\\bgoto\\s+" + Pattern.quote(label) + "\\b");					
					Matcher refMatcher = refPattern.matcher(line);
					if (refMatcher.find() == true)
					{
						// 0 marks the label as used. It can never be a stored declaring line,
						// because stored lines are i + 1 and so at least 1.
						declaredLabels.put(label, 0);
					}
				}					
			}
			
			// HashMap order is not line order, so findings for unused labels come out in no fixed
			// sequence.
			for (Map.Entry<String,Integer> entry : declaredLabels.entrySet())
			{				
				if (entry.getValue() > 0)
				{
					found = true;
				
					FindingsData fd = new FindingsData();
					
					// UNIQUEID | TYPE | ISSUE | RECOMMENDATION | REFERENCES
					// INFORMATION: ID | TITLE | DESCRIPTION | RECOMMENDATION | REFERENCES| CONFIDENCE | ETC
			
					// *** FINDINGS
					fd.rid = rid + "a"; // Each regex based detection can have a different sub-flaw type denoted by the letter for each instance.	
					fd.erid = "MISRA C:2012/C:2023 Rule 2.6";
							
					fd.type = 2;
					
					// CATEGORY
					fd.category = "Advisory";
					fd.subcategory = "Other";
					
					// INFORMATION
					fd.title = "Unused Label Declarations";		
					fd.description = "There is possible unused label declaration.";
					fd.details = "Found MISRA rule violation. Unused label found: " + entry.getKey() + " at line " + entry.getValue() + ".";
					fd.recommendation = "A function should not contain unused label declarations.";
					fd.references.add("MISRA C:2012 Rule 2.6");
					fd.references.add("MISRA C:2023 Rule 2.6");					
		
					//// IMPORTANT: default 0 for high confidence. 1 for medium confidence, 2 for low confidence.
					fd.confidence = 0;			
					
					//// FOR RISK ASSESSMENT.
					fd.impact = 1;
					fd.likelihood = 1;
					fd.severity = 0;
					
					// ADDITIONAL
					fd.finfo = finfo;
					fd.lang = lang;
					fd.platform = platform;
					fd.line = entry.getValue();
					fd.columnStart = -1;
					fd.columnEnd = -1;
								
					fd.extensionID = "";					
					fd.sct = "";
					
					// *** ADD TO FINDINGS LIST
					Calranex.CheckFilterAddFindings(fd);	
				}					
			}						
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}
		return found;
	}
	

	// MISRA 3.2 Rule: Line-splicing shall not be used in // comments
	public boolean CheckMisraRule3_2A(String rid, String platform, String lang, FileInfo finfo)
	{	
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{						
			// *** NEED TO UPDATE EACH NEW RULE. FORMAT FOR KEYWORDS IS: { "Keyword1", "Keyword2" }
			String[] sct = { "if", "for", "while" };
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);		
				if (tokenData != null)
				{
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber - 1);
						if (line.trim().isEmpty()) { continue; }
						if (Utility.CheckCodeScanTag(line) == true) { continue; }						
					
						// Only the line GetPreviousLine2 returns for an if, for or while line is
						// checked. An empty result skips the token.
						boolean match = false; String preLine = GetPreviousLine2(lineNumber).trim();
						if (preLine.isEmpty()) { continue; }
						// Example: "// note \" followed by "if (x)" is reported.
						if (preLine.endsWith("\\") == true && preLine.lastIndexOf("//") != -1)
						{ 
							match = true;
							// The finding is moved back one line so it points at the comment, not
							// at the keyword.
							lineNumber = lineNumber - 1;							
						}
								
						if (match == true)
						{	
							found = true;
						
							// The id suffix follows the keyword index: "a0" for if, "a1" for for,
							// "a2" for while. A line holding two of these keywords reports the
							// same comment once for each.
							FindingsData fd = new FindingsData();
							
							// UNIQUEID | TYPE | ISSUE | RECOMMENDATION | REFERENCES
							// INFORMATION: ID | TITLE | DESCRIPTION | RECOMMENDATION | REFERENCES| CONFIDENCE | ETC
					
							// *** FINDINGS
							fd.rid = rid + "a" + t; // Each regex based detection can have a different sub-flaw type denoted by the letter for each instance.	
							fd.type = 2;
							fd.erid = "MISRA C:2012/C:2023 Rule 3.2";
							
							// CATEGORY
							fd.category = "Required";
							fd.subcategory = "Other";
		
							// INFORMATION
							fd.title = "Line-splicing Used in Comments";		
							fd.description = "Line-splicing shall not be used in // comments.";
							fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
							fd.recommendation = "Avoid using Line-splicing in comments.";
							fd.references.add("MISRA C:2012 Rule 3.2");
							fd.references.add("MISRA C:2023 Rule 3.2");		
		
							//// IMPORTANT: default 0 for high confidence. 1 for medium confidence, 2 for low confidence.
							fd.confidence = 0;			
							
							//// FOR RISK ASSESSMENT.
							fd.impact = 2;
							fd.likelihood = 2;
							fd.severity = 2;
							
							// ADDITIONAL
							fd.finfo = finfo;
							fd.lang = lang;
							fd.platform = platform;
							fd.line = lineNumber;
							fd.columnStart = -1;
							fd.columnEnd = -1;
										
							fd.extensionID = "";					
							fd.sct = sct[t];
							
							// *** ADD TO FINDINGS LIST
							Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}						
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}
		return found;
	}
		
		
	// Rule 4.1. Octal and hexadecimal escape sequences shall be terminated (MISRA C 2012)
	public boolean CheckMisraRule4_1A(String rid, String platform, String lang, FileInfo finfo)
	{	
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{
			boolean comment = false;
			for(int i = 0; i < Calranex.codeList.size(); i++)
			{
				Calranex.totalTests++;
				String line = Calranex.codeList.get(i).trim();
				if (line.isEmpty()) { continue; }											
				if (Calranex.configData.scanComments == false)
				{
					if (line.trim().startsWith("//") == true) { continue; }
					if (line.trim().startsWith("/*") == true && line.trim().endsWith("*/") == true && comment == false) { continue; }
					int offset = line.trim().indexOf("/*"), offset2 = line.trim().indexOf("*/");
					if (offset != -1 && offset2 != -1 && offset2 > offset && comment == false) { ; }
					else
					{
						if (line.trim().startsWith("/*") == true)
						{
							comment = true;
						}
						else if (line.trim().endsWith("*/") == true && comment == true)
						{
							comment = false;
							continue;
						}
					}
					if (comment == true) { continue; }
				}

				if (Utility.CheckCodeScanTag(line) == true) { continue; }
				
				line = Utility.RemoveCommentFromRightSideCode(line);
				
				// A hex escape is \x with one or two hex digits. It is reported unless the next
				// character is another hex digit, a quote or a backslash, or only whitespace
				// stands before a quote. "\x41g" is reported; "\x41\x42" and "\x41\"" are not.
				// Shorter digit runs fail the same lookahead, so "\x123" gives no match.
				String hexEscapeInString = "\\\\x[0-9a-fA-F]{1,2}(?![0-9a-fA-F\"'\\\\]|\\s*[\"'])";
				// An octal escape is a backslash and one to three octal digits, under the same
				// ending rule. "\12x" is reported; "\0'" is not.
				String octalEscapeInChar = "\\\\[0-7]{1,3}(?![0-7\"'\\\\]|\\s*[\"'])";
				// *** DETECTION
				Pattern pattern = Pattern.compile(hexEscapeInString + "|" + octalEscapeInChar);
				Matcher matcher = pattern.matcher(line);
				// Only the first match on a line is reported and quoted in the details. Further
				// escapes on that line add no finding.
				if (matcher.find() == true)
				{
					found = true;
				
					FindingsData fd = new FindingsData();
					
					// UNIQUEID | TYPE | ISSUE | RECOMMENDATION | REFERENCES
					// INFORMATION: ID | TITLE | DESCRIPTION | RECOMMENDATION | REFERENCES| CONFIDENCE | ETC
			
					// *** FINDINGS
					fd.rid = rid + "a";
					fd.erid = "MISRA C:2012/C:2023 Rule 4.1";
								
					fd.type = 2;
					
					// CATEGORY
					fd.category = "Required";
					fd.subcategory = "Other";

					// INFORMATION
					fd.title = "Octal and Hexadecimal Escape Sequences Not Terminated";		
					fd.description = "An octal or hexadecimal escape sequence shall be terminated by either the start of another escape sequence, or the end of the character constant or the end of a string literal.";
					fd.details = "Found MISRA rule violation at line " + (i + 1) + ". Matched " + matcher.group() + ".";
					fd.recommendation = "Octal and hexadecimal escape sequences shall be terminated.";
					fd.references.add("MISRA C:2012 Rule 4.1");
					fd.references.add("MISRA C:2023 Rule 4.1");

					//// IMPORTANT: default 0 for high confidence. 1 for medium confidence, 2 for low confidence.
					fd.confidence = 0;			
					
					//// FOR RISK ASSESSMENT.
					fd.impact = 2;
					fd.likelihood = 2;
					fd.severity = 2;
					
					// ADDITIONAL
					fd.finfo = finfo;
					fd.lang = lang;
					fd.platform = platform;
					fd.line = i + 1;
					fd.columnStart = -1;
					fd.columnEnd = -1;
								
					fd.extensionID = "";					
					fd.sct = "";
					
					// *** ADD TO FINDINGS LIST
					Calranex.CheckFilterAddFindings(fd);	
				}
			}						
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}
		return found;
	}
	
	
	// Rule 4.2. Trigraphs should not be used
	public boolean CheckMisraRule4_2A(String rid, String platform, String lang, FileInfo finfo)
	{	
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{
			boolean comment = false;
			for(int i = 0; i < Calranex.codeList.size(); i++)
			{
				Calranex.totalTests++;
				String line = Calranex.codeList.get(i).trim();
				if (line.isEmpty()) { continue; }											
				if (Calranex.configData.scanComments == false)
				{
					if (line.trim().startsWith("//") == true) { continue; }
					if (line.trim().startsWith("/*") == true && line.trim().endsWith("*/") == true && comment == false) { continue; }
					int offset = line.trim().indexOf("/*"), offset2 = line.trim().indexOf("*/");
					if (offset != -1 && offset2 != -1 && offset2 > offset && comment == false) { ; }
					else
					{
						if (line.trim().startsWith("/*") == true)
						{
							comment = true;
						}
						else if (line.trim().endsWith("*/") == true && comment == true)
						{
							comment = false;
							continue;
						}
					}
					if (comment == true) { continue; }
				}

				if (Utility.CheckCodeScanTag(line) == true) { continue; }
				
				line = Utility.RemoveCommentFromRightSideCode(line);

				// *** DETECTION	
				Pattern pattern = Pattern.compile("\\?\\?(=|/|'|\\(|\\)|!|<|>|-)");
				// Matches the nine trigraphs: ?? followed by = / ' ( ) ! < > or -. Only the first
				// per line is reported.
				Matcher matcher = pattern.matcher(line);
				if (matcher.find() == true)
				{
					found = true;
				
					FindingsData fd = new FindingsData();
					
					// UNIQUEID | TYPE | ISSUE | RECOMMENDATION | REFERENCES
					// INFORMATION: ID | TITLE | DESCRIPTION | RECOMMENDATION | REFERENCES| CONFIDENCE | ETC
			
					// *** FINDINGS
					fd.rid = rid + "a";
					fd.erid = "MISRA C:2012/C:2023 Rule 4.2";
									
					fd.type = 2;
					
					// CATEGORY
					fd.category = "Advisory";
					fd.subcategory = "Other";

					// INFORMATION
					fd.title = "Trigraphs is Used";		
					fd.description = "Trigraphs are denoted by a sequence of two question marks followed by a specified third character (e.g. ??- represents a ~ (tilde) character and ??) represents a ] ). They can cause accidental confusion with other uses of two question marks.";
					fd.details = "Found MISRA rule violation at line " + (i + 1) + ". Matched " + matcher.group() + ".";
					fd.recommendation = "Trigraphs should not be used.";
					fd.references.add("MISRA C:2012 Rule 4.2");
					fd.references.add("MISRA C:2023 Rule 4.2");

					//// IMPORTANT: default 0 for high confidence. 1 for medium confidence, 2 for low confidence.
					fd.confidence = 0;			
					
					//// FOR RISK ASSESSMENT.
					fd.impact = 1;
					fd.likelihood = 1;
					fd.severity = 0;
					
					// ADDITIONAL
					fd.finfo = finfo;
					fd.lang = lang;
					fd.platform = platform;
					fd.line = i + 1;
					fd.columnStart = -1;
					fd.columnEnd = -1;
								
					fd.extensionID = "";					
					fd.sct = "";
					
					// *** ADD TO FINDINGS LIST
					Calranex.CheckFilterAddFindings(fd);	
				}
			}						
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}
		return found;
	}
	


}
