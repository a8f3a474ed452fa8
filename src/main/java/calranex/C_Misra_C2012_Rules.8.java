package calranex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each check looks up its keywords in Calranex.tokenHashMap, examines only the single source line
 * of each occurrence, and returns true when at least one finding was passed to
 * Calranex.CheckFilterAddFindings. Every check first writes lang and path to the inherited gLang
 * and gFilePath, so those fields hold the values of the last check run.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper{
	// MISRA C 2012 - Rule 13.4
	public boolean CheckMisraRule13_4C(String rid, String platform, String lang, FileInfo finfo) {
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		// Any exception stops this whole check and is only shown as a message. One example is a
		// substring index past the end of a line shortened by comment removal. Findings already
		// added stay, and found reflects them.
		try {
			String[] sct = { "=" };


			for(int t=0; t<sct.length; t++) {
				// This is counted once per keyword, even when the file has no occurrence of it.
				Calranex.totalTests+=1;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if(tokenData == null) { continue; }

				for(int i=0; i<tokenData.size(); i++) {
					int lineNumber = tokenData.get(i).line;
					// Token lines are 1-based and codeList is 0-based.
					String line = Calranex.codeList.get(lineNumber - 1);
					if(line.trim().isEmpty()) { continue; }
					if(Utility.CheckCodeScanTag(line)) {continue;}
					// The tag check above sees the raw line with its trailing comment. Only the
					// checks below use the stripped text.
					line = Utility.RemoveCommentFromRightSideCode(line);
					// column is used as a 0-based index into the stripped line, so it must still
					// fall within that line after the trailing comment is removed.
					int offset = tokenData.get(i).column;
					boolean match = false;

					List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					if(tokens.size() < 3) { continue;}// chained assignment needs "x = y" before this '='
					// Only the second '=' of a chain that ends in an integer literal is reported.
					// For "a = b = 0;" the text before the second '=' gives a, =, b and the text
					// after it gives 0 and ;, so the line is reported once. At the first '=' fewer
					// than three tokens precede it. "a = b = c;" and "a = b = -1;" are not
					// reported.
					if(tokens.get(tokens.size() - 1).matches("^[a-zA-Z0-9_]+$") && tokens.get(tokens.size() - 2).equals("=") && tokens.get(tokens.size() - 3).matches("^[a-zA-Z0-9_]+$")) {
						tokens = Utility.TokenizeStringIntoTokens2(line.substring(offset + sct[t].length()), true);
						if(tokens.size() < 2) { continue;}
						if(tokens.get(0).matches("^[0-9]+$") && tokens.get(1).equals(";")) {
							match = true;
						}
					}

					if(match) {
						found = true;
						FindingsData fd = new FindingsData();
						// The keyword's index in sct is appended to rid, so each keyword of a
						// check gets its own id. In CheckMisraRule14_1A a "for" finding ends in
						// "a0" and a "while" finding in "a1".
						fd.rid = rid + "a" + t;
						fd.type = 2;
						fd.erid = "MISRA C:2012/C:2023 Rule 13.4";
						fd.category = "Advisory";
						fd.subcategory = "Other";
						fd.title = "The result of an assignment operator is used";
						fd.description = "The use of assignment operators, simple or compound, in combination with other arithmetic operators is not recommended because it can significantly impair the readability of the code and also introduces additional side effects.";
						fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
						fd.recommendation = "The result of an assignment operator should not be used.";
						fd.references.add("MISRA C:2012 Rule 13.4");
						fd.references.add("MISRA C:2023 Rule 13.4");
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
				} // end for num token i
			} // end for scts t
		} catch (Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}	// end CheckMisraRule13_4C

	/**
	 * Reports an if line whose parenthesized text contains a plain assignment between two words.
	 */
	public boolean CheckMisraRule13_4D(String rid, String platform, String lang, FileInfo finfo) {
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		try {
			String[] sct = { "if" };


			for(int t=0; t<sct.length; t++) {
				Calranex.totalTests+=1;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if(tokenData == null) { continue; }

				for(int i=0; i<tokenData.size(); i++) {
					int lineNumber = tokenData.get(i).line;
					String line = Calranex.codeList.get(lineNumber - 1);
					if(line.trim().isEmpty()) { continue; }
					if(Utility.CheckCodeScanTag(line)) {continue;}
					line = Utility.RemoveCommentFromRightSideCode(line);
					boolean match = false;

					// The whole line is passed here, while the other checks pass the text starting
					// at the keyword's column.
					String tok = Utility.GetStringInsideParenthesis(line);
					if(tok.isEmpty()) continue;

					// Define the regex pattern
					String regex = "\\b[A-Za-z0-9_]+\\s*=\\s*[A-Za-z0-9_]+\\b";
					// The pattern needs one '=' with only spaces between it and a word on each
					// side, as in "x = y". "x == y", "x <= y", "x != y" and "x += y" never match,
					// because the character beside the '=' is neither a word character nor a
					// space.
					Pattern pattern = Pattern.compile(regex);

					// Apply the regex pattern to the condition text
					Matcher matcher = pattern.matcher(tok);

					// Check if there is a match
					if (matcher.find()) { match = true;}

					if(match) {
						found = true;
						FindingsData fd = new FindingsData();
						fd.rid = rid + "a" + t;
						fd.type = 2;
						fd.erid = "MISRA C:2012/C:2023 Rule 13.4";
						fd.category = "Advisory";
						fd.subcategory = "Other";
						fd.title = "The result of an assignment operator is used";
						fd.description = "The use of assignment operators, simple or compound, in combination with other arithmetic operators is not recommended because it can significantly impair the readability of the code and also introduces additional side effects.";
						fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
						fd.recommendation = "The result of an assignment operator should not be used.";
						fd.references.add("MISRA C:2012 Rule 13.4");
						fd.references.add("MISRA C:2023 Rule 13.4");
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
				} // end for num token i
			} // end for scts t
		} catch (Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}	// end CheckMisraRule13_4D

	// MISRA C 2012 - Rule 13.6
	public boolean CheckMisraRule13_6A(String rid, String platform, String lang, FileInfo finfo) {
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		try {
			String[] sct = { "sizeof" };


			for(int t=0; t<sct.length; t++) {
				Calranex.totalTests+=1;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if(tokenData == null) { continue; }

				for(int i=0; i<tokenData.size(); i++) {
					int lineNumber = tokenData.get(i).line;
					String line = Calranex.codeList.get(lineNumber - 1);
					if(line.trim().isEmpty()) { continue; }
					if(Utility.CheckCodeScanTag(line)) {continue;}
					line = Utility.RemoveCommentFromRightSideCode(line);
					int offset = tokenData.get(i).column;

					// adj is the number of characters after the keyword, capped at 2, so '(' must
					// come directly after it or after one character. "sizeof(x)" and "sizeof (x)"
					// pass, and "sizeof  (x)" with two spaces does not. A keyword at the very end
					// of the line is skipped.
					int adj = line.length() - (offset + sct[t].length());
					if(adj <= 0) continue;
					if(adj > 1) adj = 2;
					if(line.length() >= offset + sct[t].length() + adj) {
						String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
						if(ch.contains("(")) {
							boolean match = false;
							// The parentheses are read from the keyword's column onward.
							String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
							if(!tok.isEmpty() && !tok.contains("\"")) { // skip operands containing string literals
								// Any "++" or "--", or any nested pair of parentheses in the
								// operand, counts as a side effect. So "sizeof(f())" is reported,
								// and so is "sizeof(int (*)(void))".
								if(tok.contains("++") || tok.contains("--")) match = true;
								else if(tok.contains("(") && tok.contains(")")) {
									// check call function call - contains '(   )' pattern
									match = true;
								}

								if(match) {
									found = true;
									FindingsData fd = new FindingsData();
									fd.rid = rid + "a" + t;
									fd.type = 2;
									fd.erid = "MISRA C:2012/C:2023 Rule 13.6";
									fd.category = "Mandatory";
									fd.subcategory = "Other";
									fd.title = "Side effect in use of sizeof operator";
									fd.description = "Any expressions appearing in the operand of a sizeof operator are not normally evaluated. This rule mandates that the  evaluation of any such expression shall not contain side effects, whether or not it is actually evaluated.";
									fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
									fd.recommendation = "The operand of the sizeof operator shall not contain any expression which has potential side effects.";
									fd.references.add("MISRA C:2012 Rule 13.6");
									fd.references.add("MISRA C:2023 Rule 13.6");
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
							} // end check inside parenthesis
						} // end check after sizeof has '('
					} // end check sizeof(
				} // end for num token i
			} // end for scts t
		} catch (Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}
	// MISRA C 2012 - Rule 14.1
	public boolean CheckMisraRule14_1A(String rid, String platform, String lang, FileInfo finfo) {
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		try {
			String[] sct = { "for", "while" };


			for(int t=0; t<sct.length; t++) {
				Calranex.totalTests+=1;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if(tokenData == null) { continue; }

				for(int i=0; i<tokenData.size(); i++) {
					int lineNumber = tokenData.get(i).line;
					String line = Calranex.codeList.get(lineNumber - 1);
					if(line.trim().isEmpty()) { continue; }
					if(Utility.CheckCodeScanTag(line)) {continue;}
					line = Utility.RemoveCommentFromRightSideCode(line);
					int offset = tokenData.get(i).column;

					int adj = line.length() - (offset + sct[t].length());
					if(adj <= 0) continue;
					if(adj > 1) adj = 2;
					if(line.length() >= offset + sct[t].length() + adj) {
						String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
						if(ch.contains("(")) {
							boolean match = false;
							String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
							if(!tok.isEmpty() && !tok.contains("\"")) { // skip conditions containing string literals
								// floating-point literal such as 1.5 or .5
								String regex = ".*(\\d+\\.\\d+|\\.\\d+).*";
								Pattern pattern = Pattern.compile(regex);

								// Apply the regex pattern to the loop header text
								Matcher matcher = pattern.matcher(tok);

								// Check if there is a match
								if (matcher.find()) { match = true;}

								if(match) {
									found = true;
									FindingsData fd = new FindingsData();
									fd.rid = rid + "a" + t;
									fd.type = 2;
									fd.erid = "MISRA C:2012/C:2023 Rule 14.1";
									fd.category = "Required";
									fd.subcategory = "Other";
									fd.title = "Counter float in loop statement";
									fd.description = "When using a floating-point loop counter, accumulation of rounding errors may result in a mismatch between the expected and actual number of iterations. This can happen when a loop step that is not a power of the floating-point radix is rounded to a value that can be represented.";
									fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
									fd.recommendation = "A loop counter shall not have essentially floating type.";
									fd.references.add("MISRA C:2012 Rule 14.1");
									fd.references.add("MISRA C:2023 Rule 14.1");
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
							} // end check inside parenthesis
						} // end check after keyword has '('
					} // end check keyword(
				} // end for num token i
			} // end for scts t
		} catch (Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}

	// MISRA C 2012 - Rule 14.4
	public boolean CheckMisraRule14_4A(String rid, String platform, String lang, FileInfo finfo) {
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		try {
			String[] sct = { "while", "if" };


			for(int t=0; t<sct.length; t++) {
				Calranex.totalTests+=1;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if(tokenData == null) { continue; }

				for(int i=0; i<tokenData.size(); i++) {
					int lineNumber = tokenData.get(i).line;
					String line = Calranex.codeList.get(lineNumber - 1);
					if(line.trim().isEmpty()) { continue; }
					if(Utility.CheckCodeScanTag(line)) {continue;}
					line = Utility.RemoveCommentFromRightSideCode(line);
					int offset = tokenData.get(i).column;

					int adj = line.length() - (offset + sct[t].length());
					if(adj <= 0) continue;
					if(adj > 1) adj = 2;
					if(line.length() >= offset + sct[t].length() + adj) {
						String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
						if(ch.contains("(")) {
							boolean match = false;
							String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
							if(!tok.isEmpty() && !tok.contains("\"")) { // skip conditions containing string literals
								List<String> tokens = Utility.TokenizeStringIntoTokens2(tok.substring(0), true);
								// Only one-token conditions are judged. Numeric literals and
								// "true" in any case are accepted, and conditions of more than one
								// token are never reported.
								if(tokens.size() == 1 && !tokens.get(0).matches("^[0-9]+$") && !tokens.get(0).equalsIgnoreCase("true")) {
									// a lone variable is fine only if it was declared with a bool-like type
									match = GoBackCheckToken(new String[] { "(?i)\\b\\w*bool\\w*\\b\\s+" + tokens.get(0) + "\\b" }, lineNumber, 250, false, true, true);
									if(!match) {
										found = true;
										
										FindingsData fd = new FindingsData();
										fd.rid = rid + "a" + t;
										fd.type = 2;
										fd.erid = "MISRA C:2012/C:2023 Rule 14.4";
										fd.category = "Required";
										fd.subcategory = "Other";
										fd.title = "Invalid Non-Boolean Condition in Control Statement";
										fd.description = "Strong typing requires the controlling expression of an if statement or iteration-statement to have essentially Boolean type.";
										fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
										fd.recommendation = "The controlling expression of an if statement and the controlling expression of an iteration- statement shall have essentially Boolean type.";
										fd.references.add("MISRA C:2012 Rule 14.4");
										fd.references.add("MISRA C:2023 Rule 14.4");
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
							} // end check inside parenthesis
						} // end check after keyword has '('
					} // end check keyword(
				} // end for num token i
			} // end for scts t
		} catch (Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}

	/*
	 * The goto statement shall not be used
	 */
	public boolean CheckMisraRule15_1A(String rid, String platform, String lang, FileInfo finfo) {
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		try {
			String[] sct = { "goto" };


			for(int t=0; t<sct.length; t++) {
				Calranex.totalTests+=1;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if(tokenData == null) { continue; }

				for(int i=0; i<tokenData.size(); i++) {
					int lineNumber = tokenData.get(i).line;
					String line = Calranex.codeList.get(lineNumber - 1);
					if(line.trim().isEmpty()) { continue; }
					if(Utility.CheckCodeScanTag(line)) {continue;}
					line = Utility.RemoveCommentFromRightSideCode(line);

					// Every goto occurrence is reported, with no further condition.
					boolean match = true;


					if(match) {
						found = true;
						FindingsData fd = new FindingsData();
						fd.rid = rid + "a" + t;
						fd.type = 2;
						fd.erid = "MISRA C:2012/C:2023 Rule 15.1";
						fd.category = "Advisory";
						fd.subcategory = "Other";
						fd.title = "Use of goto statement";
						fd.description = "Unconstrained use of goto can lead to programs that are unstructured and extremely difficult to understand.";
						fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
						fd.recommendation = "The goto statement should not be used.";
						fd.references.add("MISRA C:2012 Rule 15.1");
						fd.references.add("MISRA C:2023 Rule 15.1");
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

				} // end for num token i
			} // end for scts t
		} catch (Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}
	/*
	 * The goto statement shall jump to a label declared later in the same function
	 */
	public boolean CheckMisraRule15_2A(String rid, String platform, String lang, FileInfo finfo) {
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		try {
			String[] sct = { "goto" };


			for(int t=0; t<sct.length; t++) {
				Calranex.totalTests+=1;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
				if(tokenData == null) { continue; }

				for(int i=0; i<tokenData.size(); i++) {
					int lineNumber = tokenData.get(i).line;
					String line = Calranex.codeList.get(lineNumber - 1);
					if(line.trim().isEmpty()) { continue; }
					if(Utility.CheckCodeScanTag(line)) {continue;}
					line = Utility.RemoveCommentFromRightSideCode(line);

					int offset = tokenData.get(i).column;

					boolean match = true;

					// At least two tokens must follow the keyword, and the first is taken as the
					// label.
					List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(offset + sct[t].length()), false); 
					if(tokens.size() < 2) continue;
					// The occurrence is skipped when the word after goto is followed by '.'.
					if(tokens.get(1).equals(".")) continue;
					String tok = tokens.get(0);
					// a label found above the goto means a backward jump
					match = GoBackCheckToken(new String[] { "\\b" + tok + "\\b:" }, lineNumber, 250, false, true, true);
					if(match) {
						found = true;
						FindingsData fd = new FindingsData();
						fd.rid = rid + "a" + t;
						fd.type = 2;
						fd.erid = "MISRA C:2012/C:2023 Rule 15.2";
						fd.category = "Required";
						fd.subcategory = "Other";
						fd.title = "Prohibit Backward goto";
						fd.description = "Restricting the use of goto so that \u201cback\u201d jumps are prohibited ensures that iteration only occurs if the iteration statements provided by the language are used, helping to minimize visual code complexity.";
						fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
						fd.recommendation = "The goto statement shall jump to a label declared later in the same function.";
						fd.references.add("MISRA C:2012 Rule 15.2");
						fd.references.add("MISRA C:2023 Rule 15.2");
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

				} // end for num token i
			} // end for scts t
		} catch (Exception e) { Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage()); }
		return found;
	}
	
}
