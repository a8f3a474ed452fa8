package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rule checks for a subset of MISRA C:2012/C:2023 rules. Each method walks every recorded
 * occurrence of its keywords in Calranex.tokenHashMap, reports matches through
 * Calranex.CheckFilterAddFindings and returns true if at least one finding was produced.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper
{
	/**
	 * Flags a for or while loop whose block contains both a break and a goto. Several breaks
	 * alone, or a single goto alone, are not flagged.
	 */
	public boolean CheckMisraRule15_4A (String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
        gFilePath = finfo.path;
		try {
			int lineNumber = 0; String line = ""; String statement = "for";
			// The position of a keyword in this array becomes the suffix of the finding id, so
			// reordering it changes the reported ids.
			String[] sct = {"for", "while"};
			
			for(int t = 0; t < sct.length; t++) {
				// Counted once per keyword, not once per occurrence.
				++Calranex.totalTests;
				statement = sct[t];
				
				List<TokenData> tokenData = Calranex.tokenHashMap.get(statement);
			    if(tokenData != null) {
			    	
                	for (int i = 0; i < tokenData.size(); i++) {
                		lineNumber = tokenData.get(i).line;
    			        // Token lines are 1-based and codeList is 0-based.
    			        line = Calranex.codeList.get(lineNumber - 1);
    			        
                        // Blank lines and lines carrying a code-scan tag are never reported.
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line) == true)
                            continue;
    			        
                        line = Utility.RemoveCommentFromRightSideCode(line);
    			        
                        // The token column is used directly as a 0-based index into the
                        // comment-stripped line. adj is the number of characters left after the
                        // keyword; a keyword ending the line gives adj <= 0 and is skipped.
                        int offset = tokenData.get(i).column;
                        int adj = line.length() - (offset + statement.length());
                        if (adj > 0) {
                        	// Only the next one or two characters are inspected, so "for(" and
                        	// "for (" pass, while "for  (" (two spaces) or a "(" on the following
                        	// line is skipped. For "  for (i=0;" the offset is 2, and the
                        	// characters at 5..7 are " (".
                        	if (adj > 1) adj = 2;
                        	
                        	// Always true once adj has been capped to the remaining length; it
                        	// only keeps substring in range.
                        	if (line.length() >= offset + statement.length() + adj) {
                        		String ch = line.substring(offset + statement.length(), offset + statement.length() + adj);
                        		if (!ch.contains("("))
                        			continue;
                        	}
                        	else continue;
                        } else continue;
                        
                        boolean match = false;
                        // The block text can span several lines, hence the (?s) flag so that .
                        // also matches line breaks in matches().
                        String block = GetInsideBlockCode(lineNumber, 200);
                    	// "break" is a plain substring test and also hits inside longer
                    	// identifiers; "goto" must appear as a whole word.
                    	if (block.contains("break") && block.matches("(?s).*\\bgoto\\b.*")) {
                    		match = true;
                    	}
                    	
                    	if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            // The keyword index is appended so each keyword gets its own id, e.g.
                            // rid "R" with while gives "Ra1".
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 15.4";
                            fd.category = "Advisory";
                            fd.subcategory = "Other";
                            fd.title = "Multiple exit points";
                            fd.description = "Restricting the number of exits from a loop helps to minimize visual code complexity. " +
                            		"The use of one break or goto statement allows a single secondary exit path to be created when early loop termination is required.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "There should be no more than one break or goto statement used to terminate any iteration statement.";
                            fd.references.add("MISRA C:2012 Rule 15.4"); fd.references.add("MISRA C:2023 Rule 15.4");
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
                            fd.sct = statement;
    						Calranex.CheckFilterAddFindings(fd);
    					}
                    }
                }
			}
		
			return found;
		}		
		catch (Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
			return found;
		}
	}

	/**
	 * Reports a switch as not well-formed in three stages, each run only if the previous one found
	 * nothing. No "default" at all; "default:" placed before the first "case "; or a mismatch
	 * between the label count and the break count.
	 */
	public boolean CheckMisraRule16_1A (String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
        gFilePath = finfo.path;
		try {
			int lineNumber = 0; String line = ""; String statement = "switch";
			String[] sct = {"switch"};
			
			for(int t = 0; t < sct.length; t++) {
				++Calranex.totalTests;
				statement = sct[t];
				
				List<TokenData> tokenData = Calranex.tokenHashMap.get(statement);
			    if(tokenData != null) {
			    	
                	for (int i = 0; i < tokenData.size(); i++) {
                		lineNumber = tokenData.get(i).line;
    			        line = Calranex.codeList.get(lineNumber - 1);
    			        
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line) == true)
                            continue;
    			        
                        line = Utility.RemoveCommentFromRightSideCode(line);
    			        
                        int offset = tokenData.get(i).column;
                        int adj = line.length() - (offset + statement.length());
                        if (adj > 0) {
                        	if (adj > 1) adj = 2;
                        	
                        	if (line.length() >= offset + statement.length() + adj) {
                        		String ch = line.substring(offset + statement.length(), offset + statement.length() + adj);
                        		if (!ch.contains("("))
                        			continue;
                        	}
                        	else continue;
                        } else continue;
                        
                        String block = GetInsideBlockCode(lineNumber, 200);
                        boolean match = false; int count = 0; int count2 = 0;
                        
                        // Substring test, so any identifier containing "default" also counts as
                        // present.
                        if (block.contains("default") == false) {
                        	match = true;
                        }
                        
                        if (match == false) {
                        	// Only the exact text "default:" is looked for here; "default :" skips
                        	// this stage.
                        	offset = block.indexOf("default:");
                        	if (offset != -1) {
                        		int offset2 = block.indexOf("case ");
                                // A block with a default label but no "case " is dropped entirely,
                                // without reaching the break count below.
                                if (offset2 == -1)
                                	continue;
                                
                        		if (offset < offset2)
                        			match = true;
                        	}
                        }
                        
                        // Every case label plus a "default:" label is expected to be matched by
                        // exactly one whole-word break. For example, three cases and a default
                        // give 4 labels; with only 3 breaks, the switch is flagged.
                        if (match == false) {
                            String pattern = "\\bcase\\b";
                            Pattern pat = Pattern.compile(pattern);
                            Matcher m = pat.matcher(block);
                            while (m.find()) count++;
                            
                            pattern = "\\bbreak\\b";
                            pat = Pattern.compile(pattern);
                            m = pat.matcher(block);
                            while (m.find()) count2++;
                            
                            // Counted once, however often "default:" appears.
                            if (block.contains("default:"))
                            	count++;
                            
                            if (count != count2)
                            	match = true;
                        }
                    	
                    	if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 16.1";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Switch statement is not well-formed";
                            fd.description = "Coding standards mandates that all switch statements must be \"well-formed\".";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "All switch statements shall be well-formed.";
                            fd.references.add("MISRA C:2012 Rule 16.1"); fd.references.add("MISRA C:2023 Rule 16.1");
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
                            fd.sct = statement;
    						Calranex.CheckFilterAddFindings(fd);
    					}
                    }
                }
			}
		
			return found;
		}		
		catch (Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
			return found;
		}
	}
	
	/**
	 * Flags a switch whose block never contains the text "default".
	 */
	public boolean CheckMisraRule16_4A (String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
        gFilePath = finfo.path;
		try {
			int lineNumber = 0; String line = ""; String statement = "switch";
			String[] sct = {"switch"};
			
			for(int t = 0; t < sct.length; t++) {
				++Calranex.totalTests;
				statement = sct[t];
				
				List<TokenData> tokenData = Calranex.tokenHashMap.get(statement);
			    if(tokenData != null) {
			    	
                	for (int i = 0; i < tokenData.size(); i++) {
                		lineNumber = tokenData.get(i).line;
    			        line = Calranex.codeList.get(lineNumber - 1);
    			        
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line) == true)
                            continue;
    			        
                        line = Utility.RemoveCommentFromRightSideCode(line);
    			        
                        int offset = tokenData.get(i).column;
                        int adj = line.length() - (offset + statement.length());
                        if (adj > 0) {
                        	if (adj > 1) adj = 2;
                        	
                        	if (line.length() >= offset + statement.length() + adj) {
                        		String ch = line.substring(offset + statement.length(), offset + statement.length() + adj);
                        		if (!ch.contains("("))
                        			continue;
                        	}
                        	else continue;
                        } else continue;
                        
                        boolean match = false;
                        String block = GetInsideBlockCode(lineNumber, 200);
                    	
                    	// Substring test, so a comment-free identifier such as "defaultValue" in
                    	// the block suppresses the finding.
                    	if (block.contains("default") == false) {
                    		match = true;
                    	}
                    	
                    	if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 16.4";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Missing default label for the switch statement";
                            fd.description = "The requirement for a default label is defensive " +
                            		" programming. Any statements following the default label are intended to take some appropriate action.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "Every switch statement shall have a default label.";
                            fd.references.add("MISRA C:2012 Rule 16.4"); fd.references.add("MISRA C:2023 Rule 16.4");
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
                            fd.sct = statement;
    						Calranex.CheckFilterAddFindings(fd);
    					}
                    }
                }
			}
		
			return found;
		}		
		catch (Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
			return found;
		}
	}

	/**
	 * Flags a switch with fewer than two clauses, counting whole-word case labels plus one for
	 * "default:".
	 */
	public boolean CheckMisraRule16_6A (String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
        gFilePath = finfo.path;
		try {
			int lineNumber = 0; String line = ""; String statement = "switch";
			String[] sct = {"switch"};
			
			for(int t = 0; t < sct.length; t++) {
				++Calranex.totalTests;
				statement = sct[t];
				
				List<TokenData> tokenData = Calranex.tokenHashMap.get(statement);
			    if(tokenData != null) {
			    	
                	for (int i = 0; i < tokenData.size(); i++) {
                		lineNumber = tokenData.get(i).line;
    			        line = Calranex.codeList.get(lineNumber - 1);
    			        
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line) == true)
                            continue;
    			        
                        line = Utility.RemoveCommentFromRightSideCode(line);
    			        
                        int offset = tokenData.get(i).column;
                        int adj = line.length() - (offset + statement.length());
                        if (adj > 0) {
                        	if (adj > 1) adj = 2;
                        	
                        	if (line.length() >= offset + statement.length() + adj) {
                        		String ch = line.substring(offset + statement.length(), offset + statement.length() + adj);
                        		if (!ch.contains("("))
                        			continue;
                        	}
                        	else continue;
                        } else continue;
                        
                        boolean match = false; 
                        String block = GetInsideBlockCode(lineNumber, 200);
                        int count = 0;
                        
                        String pattern = "\\bcase\\b";
                        Pattern pat = Pattern.compile(pattern);
                        Matcher m = pat.matcher(block);
                        while (m.find()) count++;
                        
                        if (block.contains("default:"))
                        	count++;
                        
                        // For example, one case and no default gives 1 and is flagged; one case
                        // plus "default:" gives 2 and is not.
                        if (count < 2)
                        	match = true;
                    	
                    	if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 16.6";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Switch statement does not have at least two switch-clause";
                            fd.description = "A switch statement with a single path is redundant and may be " +
                            		"indicative of a programming error.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "Every switch statement shall have at least two switch-clauses.";
                            fd.references.add("MISRA C:2012 Rule 16.6"); fd.references.add("MISRA C:2023 Rule 16.6");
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
                            fd.sct = statement;
    						Calranex.CheckFilterAddFindings(fd);
    					}
                    }
                }
			}
		
			return found;
		}		
		catch (Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
			return found;
		}
	}

	/**
	 * Flags a switch whose controlling expression contains a comparison between two word operands,
	 * e.g. "switch (a == b)". "switch (x)" and "switch (a && b)" are not matched.
	 */
	public boolean CheckMisraRule16_7A (String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
        gFilePath = finfo.path;
		try {
			int lineNumber = 0; String line = ""; String statement = "switch";
			String[] sct = {"switch"};
			
			for(int t = 0; t < sct.length; t++) {
				++Calranex.totalTests;
				statement = sct[t];
				
				List<TokenData> tokenData = Calranex.tokenHashMap.get(statement);
			    if(tokenData != null) {
			    	
                	for (int i = 0; i < tokenData.size(); i++) {
                		lineNumber = tokenData.get(i).line;
    			        line = Calranex.codeList.get(lineNumber - 1);
    			        
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line) == true)
                            continue;
    			        
                        line = Utility.RemoveCommentFromRightSideCode(line);
    			        
                        int offset = tokenData.get(i).column;
                        int adj = line.length() - (offset + statement.length());
                        if (adj > 0) {
                        	if (adj > 1) adj = 2;
                        	
                        	if (line.length() >= offset + statement.length() + adj) {
                        		String ch = line.substring(offset + statement.length(), offset + statement.length() + adj);
                        		if (!ch.contains("("))
                        			continue;
                        	}
                        	else continue;
                        } else continue;
                        
                        boolean match = false;
                        // Text between the parentheses following the keyword; an empty result,
                        // e.g. "switch ()", is skipped.
                        String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
            	        if (tok.isEmpty())
            	        	continue;
            	        
                	    // Both operands must be runs of letters, digits or underscores, so only
                	    // simple identifiers or literals on each side are recognised.
                	    String pattern = "\\b[a-zA-Z0-9_]+\\b\\s*(==|!=|>=|<=|>|<)\\s*\\b[a-zA-Z0-9_]+\\b";
                        Pattern pat = Pattern.compile(pattern);
                	    Matcher m = pat.matcher(tok);
                	    
                	    if (m.find()) {
                	    	match = true;
                	    }
                    	
                    	if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 16.7";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Switch expression has boolean type";
                            fd.description = "The Standard requires the controlling expression of a switch statement to h" +
                            		" ave an integer type.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "A switch-expression shall not have essentially Boolean type.";
                            fd.references.add("MISRA C:2012 Rule 16.7"); fd.references.add("MISRA C:2023 Rule 16.7");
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
                            fd.sct = statement;
    						Calranex.CheckFilterAddFindings(fd);
    					}
                    }
                }
			}
		
			return found;
		}		
		catch (Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
			return found;
		}
	}

	/**
	 * Reports every occurrence of the names in sct, with no check of the surrounding text, so a
	 * declaration using va_list is flagged just like a call.
	 */
	public boolean CheckMisraRule17_1A (String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
        gFilePath = finfo.path;
		try {
			int lineNumber = 0; String line = ""; String statement = "va_list";
			String[] sct = {"va_list", "va_arg", "va_start", "va_copy"};
			
			for(int t = 0; t < sct.length; t++) {
				++Calranex.totalTests;
				statement = sct[t];
				
				List<TokenData> tokenData = Calranex.tokenHashMap.get(statement);
			    if(tokenData != null) {
			    	
                	for (int i = 0; i < tokenData.size(); i++) {
                		lineNumber = tokenData.get(i).line;
    			        line = Calranex.codeList.get(lineNumber - 1);
    			        
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line) == true)
                            continue;
    			        
                        line = Utility.RemoveCommentFromRightSideCode(line);
                        // Any occurrence that survives the blank-line and scan-tag filter is a
                        // finding.
                        boolean match = true;
                        
                        if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 17.1";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of features of <stdarg.h>";
                            fd.description = "None of va_list, va_arg, va_start, va_end and, for C99, va_copy shall be used.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "Use of features of <stdarg.h> shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 17.1"); fd.references.add("MISRA C:2023 Rule 17.1");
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
                            fd.sct = statement;
    						Calranex.CheckFilterAddFindings(fd);
    					}
                    }
                }
			}
		
			return found;
		}		
		catch (Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
			return found;
		}
	}
}
