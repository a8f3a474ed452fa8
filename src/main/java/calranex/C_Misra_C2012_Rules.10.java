package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each check looks up every occurrence of its scan tokens in Calranex.tokenHashMap, tests a
 * pattern on the source line around that occurrence, and reports each hit through
 * Calranex.CheckFilterAddFindings. It returns true if at least one finding was reported.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper  {
	
	//MISRA rule check to disallow static in array parameter declaration
	public boolean CheckMisraRule17_6A(String rid, String platform, String lang, FileInfo finfo)
	{
		// Once true, found stays true. It is returned even when an exception ends the scan early,
		// and findings reported before the exception are kept.
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	// This is reused for every occurrence, so it must be reset before each test.
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
			String sct[] = {"static"};  //sct = scan code token
			
			for(int t = 0; t < sct.length; t++)
			{
				// This counts once per scan token, not once per occurrence.
				Calranex.totalTests++;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				
				// The lookup gives null when the token never appears in the file, and then nothing
				// is scanned.
				if(tokenData != null)
				{ 
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber-1); //-1 because of index starting with 0
						
						// Blank lines and lines for which CheckCodeScanTag returns true are never
						// reported.
						if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
							continue;
						
						//Remove comment from right side to perform tests if any 
						line = Utility.RemoveCommentFromRightSideCode(line);						
						
						// The column is the 0-based start of the scanned token. In "void f(int
						// arr[static 26])", "static" starts at 15, so substring(0,15) ends with
						// "arr","[" and the text from 15+6 starts with "26","]".
						int offset = tokenData.get(i).column;
						
						// Without this reset, a hit from an earlier occurrence would make every
						// later occurrence on an untested path report too.
						match = false;
						
						List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(0,offset), true);
				
						// At least two tokens are needed, because the test reads the last two.
						if(tokens.size() < 2)
							continue;
						
						//Extract matching pattern i.e. void func(int arr[static 26])
						
						if(tokens.get(tokens.size()-1).equals("[") && tokens.get(tokens.size()-2).matches("^[a-zA-Z0-9_]+$"))
						{
							//int func(int arr[static 26])
							
							tokens = Utility.TokenizeStringIntoTokens2(line.substring((offset+sct[t].length())), true);
							
							// Only a plain decimal size directly followed by "]" is matched, so
							// "[static N]" with a named size is not reported.
							if(tokens.size() < 2)
								continue;
							
							//26]
							if(tokens.get(0).matches("^[0-9]+$") && tokens.get(1).equals("]"))
								match = true;
						}
						
						if(match)
						{	
							found = true;
								
							FindingsData fd = new FindingsData();
	
							// The suffix is the index into sct, so the rule id "R" becomes "Ra0"
							// for the only scan token here.
							fd.rid = rid+"a"+t;
							fd.type = 2; 
	 						
							fd.erid = "MISRA C:2012/C:2023 Rule 17.6";
							fd.category = "Mandatory";
					        fd.subcategory = "Other";
							fd.title = "Invalid Use of static in Array Parameter Declaration";
		  					fd.description = "Array parameters must not include the static keyword inside the brackets [] in their declaration."; 
		  					fd.details = "Found possible MISRA rule violation at line " +lineNumber+".";
		
		  					fd.recommendation = "The declaration of an array parameter shall not contain the static keyword between the [ ]."; 
								
		  					fd.references.add("MISRA C:2012 Rule 17.6");
		  					fd.references.add("MISRA C:2023 Rule 17.6");
		  					
		  					fd.confidence = 0;
		  					fd.impact = 3;
		  					fd.likelihood = 2;
		  					fd.severity = 3;
							fd.finfo = finfo;
							fd.lang = lang;
		  					fd.platform = platform;
		  					fd.line = lineNumber; 
		  					// Findings from these checks carry a line but no column range.
		  					fd.columnStart = -1;
		  					fd.columnEnd = -1 ; 
		  					fd.extensionID = "";
		  					fd.sct = sct[t]; 
		
		  					Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}

			return found;	
		}
		catch(Exception e)
		{
			// Any exception, including an out-of-range substring, stops the scan of all remaining
			// occurrences for this rule.
			Calranex.DisplayMessage("Exception from rid: "+rid+". "+e.getMessage());
			return found; 
		}
	}
	
	//MISRA rule check to disallow + - += -= on pointers
	public boolean CheckMisraRule18_4A(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
			// Only plain "=" occurrences are scanned, so "+=" and "-=" are covered only if the
			// tokenizer indexes them under "=".
			String sct[] = {"="};  //sct = scan code token
			
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				
				if(tokenData != null)
				{ 
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber-1); //-1 because of index starting with 0
						
						if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
							continue;
						
						//Remove comment from right side to perform tests if any 
						line = Utility.RemoveCommentFromRightSideCode(line);						
						
						int offset = tokenData.get(i).column;
						
						match = false;
						
						List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(0,offset), true);
				
						// Both branches read at least the last two tokens before "=".
						if(tokens.size() < 3)
							continue;
						
						//Extract matching pattern i.e. *(pTopOfStack + 1) = value
						
						if(tokens.size() > 5) //*(pTopOfStack + 1)
						{
							// This branch needs six tokens, because it reads index size-6. "*(p +
							// 1) =" gives *, (, p, +, 1, ). The pointer name at size-4 is not
							// checked, and only a decimal offset matches.
							if(tokens.get(tokens.size()-1).equals(")") && tokens.get(tokens.size()-2).matches("\\d+") && tokens.get(tokens.size()-3).equals("+")  && tokens.get(tokens.size()-5).equals("(") && tokens.get(tokens.size()-6).equals("*"))
								match = true;
						}
						else if(tokens.get(tokens.size()-1).matches("^[a-zA-Z0-9_]+$") && tokens.get(tokens.size()-2).equals("*"))
						{
							//pTopOfStack + 0x1234
							tokens = Utility.TokenizeStringIntoTokens3(line.substring((offset+sct[t].length())));
							
							// The right side must supply an operand, an operator and another
							// operand. "[a-zA-Z0-9_]+" also accepts literals such as 0x1234, and
							// "[-+]+" accepts "+", "-", "++" or "--".
							if(tokens.size() < 3)
								continue;
							
							//pTopOfStack + 1234
							if(tokens.get(0).matches("^[a-zA-Z0-9_]+$") && tokens.get(1).matches("^[-+]+$") && tokens.get(2).matches("^[a-zA-Z0-9_]+$"))
								match = true;
						}
						
						if(match)
						{	
							found = true;
								
							FindingsData fd = new FindingsData();
	
							fd.rid = rid+"a"+t;
							fd.type = 2; 
	 						
							fd.erid = "MISRA C:2012/C:2023 Rule 18.4";
							fd.category = "Advisory";
					        fd.subcategory = "Other";
							fd.title = "Invalid Pointer Arithmetic Operators";
		  					fd.description = "These operators (+, -, +=, -=) should not be used on pointer types, as performing arithmetic on pointers can lead to undefined behavior or memory access errors."; 
		  					fd.details = "Found possible MISRA rule violation at line " +lineNumber+".";
		
		  					fd.recommendation = "The +, -, += and -= operators should not be applied to an expression of pointer type."; 
								
		  					fd.references.add("MISRA C:2012 Rule 18.4");
		  					fd.references.add("MISRA C:2023 Rule 18.4");
		  					
		  					fd.confidence = 0;
		  					fd.impact = 1;
		  					fd.likelihood = 1;
		  					fd.severity = 0;
							fd.finfo = finfo;
							fd.lang = lang;
		  					fd.platform = platform;
		  					fd.line = lineNumber; 
		  					fd.columnStart = -1;
		  					fd.columnEnd = -1 ; 
		  					fd.extensionID = "";
		  					fd.sct = sct[t]; 
		
		  					Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}

			return found;	
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: "+rid+". "+e.getMessage());
			return found; 
		}
	}
	
	//MISRA rule check to disallow more than two levels of pointer indirection
	public boolean CheckMisraRule18_5A(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
			String sct[] = {"***"};  //sct = scan code token
			
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				
				if(tokenData != null)
				{ 
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber-1); //-1 because of index starting with 0
						
						if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
							continue;
						
						//Remove comment from right side to perform tests if any 
						line = Utility.RemoveCommentFromRightSideCode(line);						
						
						int offset = tokenData.get(i).column;
						
						match = false;
						
						List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(0,offset), true);
				
						// The token just before "***" must exist and be a word, such as the "char"
						// in "char *** ou".
						if(tokens.size() < 1)
							continue;
						
						//Extract matching pattern i.e. void main(int argc, char *** ou)
						
						if(tokens.get(tokens.size()-1).matches("^[a-zA-Z0-9_]+$"))
						{
							//void main(int argc, char ***
							
							tokens = Utility.TokenizeStringIntoTokens3(line.substring((offset+sct[t].length())));
							
							// The token after "***" must also be a word. A cast like "(char ***)"
							// is therefore not reported.
							if(tokens.size() < 1)
								continue;
							
							//ou)
							if(tokens.get(0).matches("^[a-zA-Z0-9_]+$"))
								match = true;
						}
						
						if(match)
						{	
							found = true;
								
							FindingsData fd = new FindingsData();
	
							fd.rid = rid+"a"+t;
							fd.type = 2; 
	 						
							fd.erid = "MISRA C:2012/C:2023 Rule 18.5";
							fd.category = "Advisory";
					        fd.subcategory = "Other";
							fd.title = "Excessive Pointer Nesting";
		  					fd.description = "The use of more than two levels of pointer nesting can seriously impair the ability to understand the behaviour of the code, and should therefore be avoided."; 
		  					fd.details = "Found possible MISRA rule violation at line " +lineNumber+".";
		
		  					fd.recommendation = "Declarations should contain no more than two levels of pointer nesting."; 
								
		  					fd.references.add("MISRA C:2012 Rule 18.5");
		  					fd.references.add("MISRA C:2023 Rule 18.5");
		  					
		  					fd.confidence = 0;
		  					fd.impact = 1;
		  					fd.likelihood = 1;
		  					fd.severity = 0;
							fd.finfo = finfo;
							fd.lang = lang;
		  					fd.platform = platform;
		  					fd.line = lineNumber; 
		  					fd.columnStart = -1;
		  					fd.columnEnd = -1 ; 
		  					fd.extensionID = "";
		  					fd.sct = sct[t]; 
		
		  					Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}

			return found;	
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: "+rid+". "+e.getMessage());
			return found; 
		}
	}
	
	//MISRA rule check to disallow flexible array members
	public boolean CheckMisraRule18_7A(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
			String sct[] = {"struct"};  //sct = scan code token
			
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				
				if(tokenData != null)
				{ 
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber-1); //-1 because of index starting with 0
						
						if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
							continue;
						
						//Remove comment from right side to perform tests if any 
						line = Utility.RemoveCommentFromRightSideCode(line);						
						
						// Only the block text is tested below. The comment-stripped line is not
						// used.
						match = false;
						
						//Extract matching pattern i.e. n[];
						
						String block = GetInsideBlockCode(lineNumber, 200);
						
						// Any identifier followed by empty brackets anywhere in the block matches,
						// for example "data[]" or "n [ ]". It does not have to be the last member.
						Pattern pattern = Pattern.compile("\\b[A-Za-z_][A-Za-z0-9_]*\\s*\\[\\s*\\]");
						Matcher matcher = pattern.matcher(block);
						
						if(matcher.find())
							match = true;
						
						if(match)
						{	
							found = true;
								
							FindingsData fd = new FindingsData();
	
							fd.rid = rid+"a"+t;
							fd.type = 2; 
	 						
							fd.erid = "MISRA C:2012/C:2023 Rule 18.7";
							fd.category = "Required";
					        fd.subcategory = "Other";
							fd.title = "Avoid Declaring Flexible Array Members";
							fd.description = "Flexible array members (arrays with no specified size in a struct) shall not be declared. Their use can cause undefined behavior, hinder static analysis, and reduce code portability. Instead, use fixed-size arrays or dynamically allocated memory to ensure predictable and compliant behavior.";
		  					fd.details = "Found possible MISRA rule violation at line " +lineNumber+".";
		
		  					fd.recommendation = "Flexible array members shall not be declared."; 
								
		  					fd.references.add("MISRA C:2012 Rule 18.7");
		  					fd.references.add("MISRA C:2023 Rule 18.7");
		  					
		  					fd.confidence = 0;
		  					fd.impact = 2;
		  					fd.likelihood = 2;
		  					fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
		  					fd.platform = platform;
		  					fd.line = lineNumber; 
		  					fd.columnStart = -1;
		  					fd.columnEnd = -1 ; 
		  					fd.extensionID = "";
		  					fd.sct = sct[t]; 
		
		  					Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}

			return found;	
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: "+rid+". "+e.getMessage());
			return found; 
		}
	}
	
	//MISRA rule check to disallow union keyword
	public boolean CheckMisraRule19_2A(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
			String sct[] = {"union"};  //sct = scan code token
			
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				
				if(tokenData != null)
				{ 
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber-1); //-1 because of index starting with 0
						
						if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
							continue;
						
						//Remove comment from right side to perform tests if any 
						line = Utility.RemoveCommentFromRightSideCode(line);						
						
						// Every remaining "union" occurrence is reported, with no pattern test.
						match = true;
						
						if(match)
						{	
							found = true;
								
							FindingsData fd = new FindingsData();
	
							fd.rid = rid+"a"+t;
							fd.type = 2; 
	 						
							fd.erid = "MISRA C:2012/C:2023 Rule 19.2";
							fd.category = "Advisory";
					        fd.subcategory = "Other";
							fd.title = "Union keyword used";
		  					fd.description = "The union keyword should not be used because it can lead to unspecified and implementation-defined behavior, making the code less portable, harder to debug, and lacking type safety."; 
		  					fd.details = "Found possible MISRA rule violation at line " +lineNumber+".";
		
		  					fd.recommendation = "The union keyword should not be used."; 
								
		  					fd.references.add("MISRA C:2012 Rule 19.2");
		  					fd.references.add("MISRA C:2023 Rule 19.2");
		  					
		  					fd.confidence = 0;
		  					fd.impact = 1;
		  					fd.likelihood = 1;
		  					fd.severity = 0;
							fd.finfo = finfo;
							fd.lang = lang;
		  					fd.platform = platform;
		  					fd.line = lineNumber; 
		  					fd.columnStart = -1;
		  					fd.columnEnd = -1 ; 
		  					fd.extensionID = "";
		  					fd.sct = sct[t]; 
		
		  					Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}

			return found;	
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: "+rid+". "+e.getMessage());
			return found; 
		}
	}
	
	//MISRA rule check to disallow #include with invalid characters
	public boolean CheckMisraRule20_2A(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
		   
	    boolean match = false;
		 
		try
		{
			List<TokenData> tokenData = null;
			
			String sct[] = {"include"};  //sct = scan code token
			
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				
				if(tokenData != null)
				{ 
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber-1); //-1 because of index starting with 0
						
						if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
							continue;
						
						// Unlike the checks above, this line is not stripped of trailing comments
						// before tokenizing.
						int offset = tokenData.get(i).column;
						
						// Only "include" written directly after '#' counts, so "# include" with a
						// space is skipped. The offset-1 guard keeps substring from failing when
						// the token starts the line.
						if(offset-1 < 0 || !(line.substring(offset-1, offset).equals("#")))
							continue;
						
						match = false;
						
						//Extract matching pattern i.e. #include 'header.h'
						
						List<String> tokens = Utility.TokenizeStringIntoTokens5(line.substring((offset+sct[t].length())));

						// The first token needs at least three characters, so that stripping its
						// two delimiters leaves at least one. For example, "<a>" gives "a".
						if(tokens.size() < 1 || tokens.get(0).length() < 3)
							continue;

						//Header name without its enclosing delimiters
						String tok = tokens.get(0).substring(1, tokens.get(0).length()-1);
						
						if(tok.contains("\'") || tok.contains("\"") || tok.contains("\\") || tok.contains("*") || tok.contains("'") || tok.contains("//"))
							match = true;
						
						if(match)
						{
							found = true;
							
							FindingsData fd = new FindingsData();

							fd.rid = rid+"a"+t;
							fd.type = 2; 
 						
							fd.erid = "MISRA C:2012/C:2023 Rule 20.2";
							fd.category = "Required";
					        fd.subcategory = "Other";
							fd.title = "Invalid characters in header";
		  					fd.description = "The #include directives containing invalid characters in header filenames (', \", \\, /*, //) in violation of MISRA-C Rule 20.2."; 
		  					fd.details = "Found possible MISRA rule violation at line " +lineNumber+".";
	
		  					fd.recommendation = "The ', \" or \\ characters and the /* or // character sequences shall not occur in a header file name."; 
							
		  					fd.references.add("MISRA C:2012 Rule 20.2");
		  					fd.references.add("MISRA C:2023 Rule 20.2");
		  					
		  					fd.confidence = 0;
		  					fd.impact = 2;
		  					fd.likelihood = 2;
		  					fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
		  					fd.platform = platform;
		  					fd.line = lineNumber; 
		  					fd.columnStart = -1 ;
		  					fd.columnEnd = -1 ; 
		  					fd.extensionID = "";
		  					fd.sct = sct[t]; 
	
		  					Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}
			
			return found;
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: "+rid+". "+e.getMessage());
			return found;
		}
	}

	//MISRA rule check to disallow #include using incorrect format
	public boolean CheckMisraRule20_3A(String rid, String platform, String lang, FileInfo finfo)
	{
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
		   
	    boolean match = false;
		 
		try
		{
			List<TokenData> tokenData = null;
			
			String sct[] = {"include"};  //sct = scan code token
			
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				
				if(tokenData != null)
				{ 
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber-1); //-1 because of index starting with 0
						
						if(line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
							continue;
						
						int offset = tokenData.get(i).column;
						
						if(offset-1 < 0 || !(line.substring(offset-1, offset).equals("#")))
							continue;
						
						match = false;
						
						//Flag #include not followed by <file.h> or "file.h"
						
						List<String> tokens = Utility.TokenizeStringIntoTokens5(line.substring((offset+sct[t].length())));

						// Tokens shorter than three characters are never reported, so "#include
						// AB" passes unflagged.
						if(tokens.size() < 1 || tokens.get(0).length() < 3)
							continue;

						String tok = tokens.get(0);
						
						// A form such as #include 'header.h' or #include HEADER_NAME is reported.
						if(!tok.startsWith("<") && !tok.startsWith("\""))
							match = true;
						
						if(match)
						{
							found = true;
							
							FindingsData fd = new FindingsData();

							fd.rid = rid+"a"+t;
							fd.type = 2; 
 						
							fd.erid = "MISRA C:2012/C:2023 Rule 20.3";
							fd.category = "Required";
					        fd.subcategory = "Other";
							fd.title = "Improper Formatting of #include Directives";
		  					fd.description = "This rule flags any #include statement that does not use the required <filename> or \"filename\" format. Incorrect include syntax can lead to compilation issues, unclear dependencies, and reduced code portability."; 
		  					fd.details = "Found possible MISRA rule violation at line " +lineNumber+".";
	
		  					fd.recommendation = "The #include directive shall be followed by either a <filename> or \"filename\" sequence."; 
							
		  					fd.references.add("MISRA C:2012 Rule 20.3");
		  					fd.references.add("MISRA C:2023 Rule 20.3");
		  					
		  					fd.confidence = 0;
		  					fd.impact = 2;
		  					fd.likelihood = 2;
		  					fd.severity = 2;
							fd.finfo = finfo;
							fd.lang = lang;
		  					fd.platform = platform;
		  					fd.line = lineNumber; 
		  					fd.columnStart = -1 ;
		  					fd.columnEnd = -1 ; 
		  					fd.extensionID = "";
		  					fd.sct = sct[t]; 
	
		  					Calranex.CheckFilterAddFindings(fd);	
						}
					}
				}
			}
			
			return found;
		}
		catch(Exception e)
		{
			Calranex.DisplayMessage("Exception from rid: "+rid+". "+e.getMessage());
			return found;
		}
	}
	
}
