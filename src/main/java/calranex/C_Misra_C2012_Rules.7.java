package calranex;
import java.util.List;

/**
 * Each check looks up every occurrence of its search token in Calranex.tokenHashMap, rereads that
 * source line from Calranex.codeList, and applies a fixed token pattern to it. Every occurrence
 * that matches produces one FindingsData. Both static tables must already hold the current file
 * before any check runs.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper{
public boolean CheckMisraRule12_1A(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   // p_fileInfo.path is read before the try, so a null p_fileInfo throws out of this method
   // instead of reaching the catch. The same holds for every check in this class.
   gFilePath = p_fileInfo.path;
   try
   {

    String[] SearchCharTokens = new String[]{ "=" };

    for (int si = 0; si < SearchCharTokens.length; si++)
    {
     // This counts once per search token, even when the file has no occurrence of it.
     Calranex.totalTests++;
    
     List<TokenData> tokenData = Calranex.tokenHashMap.get(SearchCharTokens[si]);

     if(tokenData == null)
      continue;

     //cycle through all possible instances of a SearchCharTokens
     for(int i = 0; i < tokenData.size(); i++)
     {
      int line = tokenData.get(i).line;
      // Token lines are 1-based, and codeList is 0-based.
      String currLineStr = Calranex.codeList.get(line - 1);

      //skip empty lines or code that is being scanned
      if(currLineStr.trim().isEmpty() || Utility.CheckCodeScanTag(currLineStr))
       continue;

      //remove any comments from the right side of the code to make sure they don't get matched
      currLineStr = Utility.RemoveCommentFromRightSideCode(currLineStr);

      //set token position need the column info
      int tokCol = tokenData.get(i).column; 

      // The pattern is "x = y == z". The left side must end in an identifier. On the right, "=="
      // must come back as two separate "=" tokens, each between identifiers.
      boolean isStringMatched = false;

      //tokenize the string to the left of the current token
      List<String> tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(0, tokCol), true);
      
      //make sure we have at least one token to check
      if(tokenList.size() < 1)
       continue;

      //check if string to the left of the current token is an identifier
      if(!tokenList.get(tokenList.size() - 1).matches("^[a-zA-Z0-9_]+$"))
       continue;

      //tokenize the string to the right of the current token
      tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(tokCol + SearchCharTokens[si].length()), false);   

      //make sure we have at least four tokens to check
      if(tokenList.size() < 4)
       continue;
      
      //if 1st, 2nd, 3rd, and 4th tokens match then set isStringMatched to true
      if(tokenList.get(0).matches("^[a-zA-Z0-9_]+$") && tokenList.get(1).matches("=") && tokenList.get(2).matches("=")  && tokenList.get(3).matches("^[a-zA-Z0-9_]+$"))
       isStringMatched = true;

      //matches were found on the current line
      if(isStringMatched)
      {
       // isFound is set before the filter call, so the method returns true even when every finding
       // is filtered out.
       isFound = true;

       FindingsData fd = new FindingsData();
       // si is always 0 with one search token, so a rule id "R" is reported as "Ra0".
       fd.rid = p_ruleID + "a" + si; 
       fd.type = 2;
       fd.erid = "MISRA C:2012/C:2023 Rule 12.1";
       fd.category = "Advisory";
       fd.subcategory = "Other";
       fd.title = "Make Operator Precedence Explicit";
       fd.description = "Ensure expressions use parentheses to clearly define operator precedence and avoid ambiguity in evaluation.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "The precedence of operators within expression s should be made explicit.";
       fd.references.add("MISRA C:2012 Rule 12.1");
       fd.references.add("MISRA C:2023 Rule 12.1");
       fd.confidence = 0;
       fd.impact = 1;
       fd.likelihood = 1;
       fd.severity = 0; 
       fd.finfo = p_fileInfo;
       fd.lang = p_language;
       fd.platform = p_platform;
       fd.line = line;
       // Only the line is reported. Both column bounds stay at -1.
       fd.columnStart = -1;
       fd.columnEnd = -1;
       fd.extensionID = "";
       // sct records which search token produced the finding.
       fd.sct = SearchCharTokens[si];

       //add finding to list if not filtered out
       Calranex.CheckFilterAddFindings(fd);
      } 
     }
    }
   }
   catch(Exception ex)
   {
    Calranex.DisplayMessage("Exception from rid: " + p_ruleID + ". " + ex.getMessage());
   }

   return isFound;
  }

public boolean CheckMisraRule12_1B(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

    String[] SearchCharTokens = new String[]{ "sizeof" };

    for (int si = 0; si < SearchCharTokens.length; si++)
    {
     Calranex.totalTests++;
    
     List<TokenData> tokenData = Calranex.tokenHashMap.get(SearchCharTokens[si]);

     if(tokenData == null)
      continue;

     //cycle through all possible instances of a SearchCharTokens
     for(int i = 0; i < tokenData.size(); i++)
     {
      int line = tokenData.get(i).line;
      String currLineStr = Calranex.codeList.get(line - 1);

      //skip empty lines or code that is being scanned
      if(currLineStr.trim().isEmpty() || Utility.CheckCodeScanTag(currLineStr))
       continue;

      //remove any comments from the right side of the code to make sure they don't get matched
      currLineStr = Utility.RemoveCommentFromRightSideCode(currLineStr);

      //set token position need the column info
      int tokCol = tokenData.get(i).column; 

      // This matches "sizeof a + b" or "sizeof a - b". The operand after sizeof is followed by +
      // or - and another identifier, with no parentheses between.
      boolean isStringMatched = false;

      //tokenize the string to the right of the current token
      List<String> tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(tokCol + SearchCharTokens[si].length()), false);   

      //make sure we have at least four tokens to check
      if(tokenList.size() < 4)
       continue;
      
      //if 1st, 2nd, and 3rd tokens match then set isStringMatched to true
      if(tokenList.get(0).matches("^[a-zA-Z0-9_]+$") && tokenList.get(1).matches("[\\-\\+]") && tokenList.get(2).matches("^[a-zA-Z0-9_]+$"))
       isStringMatched = true;

      //matches were found on the current line
      if(isStringMatched)
      {
       isFound = true;

       FindingsData fd = new FindingsData();
       fd.rid = p_ruleID + "a" + si; 
       fd.type = 2;
       fd.erid = "MISRA C:2012/C:2023 Rule 12.1";
       fd.category = "Advisory";
       fd.subcategory = "Other";
       fd.title = "Make Operator Precedence Explicit";
       fd.description = "Ensure expressions use parentheses to clearly define operator precedence and avoid ambiguity in evaluation.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "The precedence of operators within expression s should be made explicit.";
       fd.references.add("MISRA C:2012 Rule 12.1");
       fd.references.add("MISRA C:2023 Rule 12.1");
       fd.confidence = 0;
       fd.impact = 1;
       fd.likelihood = 1;
       fd.severity = 0; 
       fd.finfo = p_fileInfo;
       fd.lang = p_language;
       fd.platform = p_platform;
       fd.line = line;
       fd.columnStart = -1;
       fd.columnEnd = -1;
       fd.extensionID = "";
       // sct records "sizeof" as the token that produced the finding.
       fd.sct = SearchCharTokens[si];

       //add finding to list if not filtered out
       Calranex.CheckFilterAddFindings(fd);
      } 
     }
    }
   }
   catch(Exception ex)
   {
    Calranex.DisplayMessage("Exception from rid: " + p_ruleID + ". " + ex.getMessage());
   }

   return isFound;
  }

public boolean CheckMisraRule12_3A(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

    // Every "for" token on a line checks the whole line again. A line with two "for" tokens can
    // therefore produce two findings.
    String[] SearchCharTokens = new String[]{ "for" };

    for (int si = 0; si < SearchCharTokens.length; si++)
    {
     Calranex.totalTests++;
    
     List<TokenData> tokenData = Calranex.tokenHashMap.get(SearchCharTokens[si]);

     if(tokenData == null)
      continue;

     //cycle through all possible instances of a SearchCharTokens
     for(int i = 0; i < tokenData.size(); i++)
     {
      int line = tokenData.get(i).line;
      String currLineStr = Calranex.codeList.get(line - 1);

      //skip empty lines or code that is being scanned
      if(currLineStr.trim().isEmpty() || Utility.CheckCodeScanTag(currLineStr))
       continue;

      //remove any comments from the right side of the code to make sure they don't get matched
      currLineStr = Utility.RemoveCommentFromRightSideCode(currLineStr);

      // The column is not used here. Only the text returned from the parentheses decides the
      // match.
      boolean isStringMatched = false;

      //get the text inside the parentheses
      String tok = Utility.GetStringInsideParenthesis(currLineStr);

      // A line without parenthesized text is skipped.
      if(tok.isEmpty())
       continue;

      //split on the comma
      String[] strList = tok.split(",");

      //if there are more than one then set isStringMatched to true
      if(strList.length > 1)
       isStringMatched = true;

      //matches were found on the current line
      if(isStringMatched)
      {
       isFound = true;

       FindingsData fd = new FindingsData();
       fd.rid = p_ruleID + "a" + si; 
       fd.type = 2;
       fd.erid = "MISRA C:2012/C:2023 Rule 12.3";
       fd.category = "Advisory";
       fd.subcategory = "Other";
       fd.title = "The comma operator is used";
       fd.description = "Use of the comma operator is generally detrimental to the readability of code, and the same effect can usually be achieved by other means.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "The comma operator should not be used.";
       fd.references.add("MISRA C:2012 Rule 12.3");
       fd.references.add("MISRA C:2023 Rule 12.3");
       fd.confidence = 0;
       fd.impact = 1;
       fd.likelihood = 1;
       fd.severity = 0; 
       fd.finfo = p_fileInfo;
       fd.lang = p_language;
       fd.platform = p_platform;
       fd.line = line;
       fd.columnStart = -1;
       fd.columnEnd = -1;
       fd.extensionID = "";
       // sct records "for", the token that led to scanning this line.
       fd.sct = SearchCharTokens[si];

       //add finding to list if not filtered out
       Calranex.CheckFilterAddFindings(fd);
      } 
     }
    }
   }
   catch(Exception ex)
   {
    Calranex.DisplayMessage("Exception from rid: " + p_ruleID + ". " + ex.getMessage());
   }

   return isFound;
  }

public boolean CheckMisraRule13_2A(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

    String[] SearchCharTokens = new String[]{ "=" };

    for (int si = 0; si < SearchCharTokens.length; si++)
    {
     Calranex.totalTests++;
    
     List<TokenData> tokenData = Calranex.tokenHashMap.get(SearchCharTokens[si]);

     if(tokenData == null)
      continue;

     //cycle through all possible instances of a SearchCharTokens
     for(int i = 0; i < tokenData.size(); i++)
     {
      int line = tokenData.get(i).line;
      String currLineStr = Calranex.codeList.get(line - 1);

      //skip empty lines or code that is being scanned
      if(currLineStr.trim().isEmpty() || Utility.CheckCodeScanTag(currLineStr))
       continue;

      //remove any comments from the right side of the code to make sure they don't get matched
      currLineStr = Utility.RemoveCommentFromRightSideCode(currLineStr);

      //set token position need the column info
      int tokCol = tokenData.get(i).column; 

      // The pattern is "x = a + b" or "x = a - b". Only identifier operands count, and the
      // operator must be the second token after "=".
      boolean isStringMatched = false;

      //tokenize the string to the right of the current token
      List<String> tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(tokCol + SearchCharTokens[si].length()), false);   

      //make sure we have at least three tokens to check
      if(tokenList.size() < 3)
       continue;
      
      //if 1st, 2nd and 3rd tokens match then check whether both operands are volatile
      if(tokenList.get(0).matches("^[a-zA-Z0-9_]+$") && tokenList.get(1).matches("[\\-\\+]") && tokenList.get(2).matches("^[a-zA-Z0-9_]+$"))
      {
       // Both operands must be found after a volatile declaration before the line is reported, so
       // "x = a + b;" needs something like "volatile int a" and "volatile int b". The operand is
       // placed into the regex as it stands. That is literal here because it already matched
       // [a-zA-Z0-9_]+.
       isStringMatched = GoBackCheckToken(new String[] { "volatile\\s+(\\S+)\\s+" + tokenList.get(0) }, line, 250, false, true, true);
       // The second operand is only looked up when the first one matched, so one volatile operand
       // alone never gives a finding.
       if(isStringMatched) //if the token is a volatile also check the other
        isStringMatched = GoBackCheckToken(new String[] { "volatile\\s+(\\S+)\\s+" + tokenList.get(2) }, line, 250, false, true, true);
      }

      //matches were found on the current line
      if(isStringMatched)
      {
       isFound = true;

       FindingsData fd = new FindingsData();
       fd.rid = p_ruleID + "a" + si; 
       fd.type = 2;
       fd.erid = "MISRA C:2012/C:2023 Rule 13.2";
       // This is the only check here filed under "Required". The others are all "Advisory".
       fd.category = "Required";
       fd.subcategory = "Other";
       fd.title = "Consistent Expression Evaluation Order";
       fd.description = "This principle, a key part of coding standards like MISRA C, mandates that the outcome of an expression and any changes it causes to program state (persistent side effects) must be consistent, regardless of the order in which a compiler evaluates its parts.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "The value of an expression and its persistent side effects shall be the same under all permitted evaluation orders.";
       fd.references.add("MISRA C:2012 Rule 13.2");
       fd.references.add("MISRA C:2023 Rule 13.2");
       fd.confidence = 0;
       // This finding is scored higher than the advisory checks, with impact 2, likelihood 2 and
       // severity 2 against 1, 1 and 0.
       fd.impact = 2;
       fd.likelihood = 2;
       fd.severity = 2; 
       fd.finfo = p_fileInfo;
       fd.lang = p_language;
       fd.platform = p_platform;
       fd.line = line;
       fd.columnStart = -1;
       fd.columnEnd = -1;
       fd.extensionID = "";
       // sct records "=" as the assignment whose operands were checked.
       fd.sct = SearchCharTokens[si];

       //add finding to list if not filtered out
       Calranex.CheckFilterAddFindings(fd);
      } 
     }
    }
   }
   catch(Exception ex)
   {
    Calranex.DisplayMessage("Exception from rid: " + p_ruleID + ". " + ex.getMessage());
   }

   return isFound;
  }

public boolean CheckMisraRule13_3A(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

    String[] SearchCharTokens = new String[]{ "=" };

    for (int si = 0; si < SearchCharTokens.length; si++)
    {
     Calranex.totalTests++;
    
     List<TokenData> tokenData = Calranex.tokenHashMap.get(SearchCharTokens[si]);

     if(tokenData == null)
      continue;

     //cycle through all possible instances of a SearchCharTokens
     for(int i = 0; i < tokenData.size(); i++)
     {
      int line = tokenData.get(i).line;
      String currLineStr = Calranex.codeList.get(line - 1);

      //skip empty lines or code that is being scanned
      if(currLineStr.trim().isEmpty() || Utility.CheckCodeScanTag(currLineStr))
       continue;

      //remove any comments from the right side of the code to make sure they don't get matched
      currLineStr = Utility.RemoveCommentFromRightSideCode(currLineStr);

      //set token position need the column info
      int tokCol = tokenData.get(i).column; 

      boolean isStringMatched = false;

      //tokenize the string to the right of the current token
      List<String> tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(tokCol + SearchCharTokens[si].length()), false);   

      //make sure we have at least seven tokens to check
      if(tokenList.size() < 7)
       continue;
      
      //if 1st, 2nd, 3rd, 4th, 5th, 6th, and 7th tokens match then set isStringMatched to true
      if(tokenList.get(0).matches("[\\-\\+]") && tokenList.get(1).matches("[\\-\\+]") && tokenList.get(2).matches("^[a-zA-Z0-9_]+$") && tokenList.get(3).matches("[\\-\\+]")  && tokenList.get(4).matches("^[a-zA-Z0-9_]+$") &&  tokenList.get(5).matches("[\\-\\+]") && tokenList.get(6).matches("[\\-\\+]"))
       isStringMatched = true;

      //matches were found on the current line
      if(isStringMatched)
      {
       isFound = true;

       FindingsData fd = new FindingsData();
       fd.rid = p_ruleID + "a" + si; 
       fd.type = 2;
       fd.erid = "MISRA C:2012/C:2023 Rule 13.3";
       fd.category = "Advisory";
       fd.subcategory = "Other";
       fd.title = "Avoid Side Effects in Increment/Decrement Expressions";
       fd.description = "Ensure expressions using ++ or -- have no additional side effects beyond the increment or decrement operation to maintain predictable and safe behavior.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "A full expression containing an increment (++) or decrement (--) operator should have no other potential side effects other than that caused by the increment or decrement operator.";
       fd.references.add("MISRA C:2012 Rule 13.3");
       fd.references.add("MISRA C:2023 Rule 13.3");
       fd.confidence = 0;
       fd.impact = 1;
       fd.likelihood = 1;
       fd.severity = 0; 
       fd.finfo = p_fileInfo;
       fd.lang = p_language;
       fd.platform = p_platform;
       fd.line = line;
       fd.columnStart = -1;
       fd.columnEnd = -1;
       fd.extensionID = "";
       // sct records the "=" that starts the ++/-- pattern.
       fd.sct = SearchCharTokens[si];

       //add finding to list if not filtered out
       Calranex.CheckFilterAddFindings(fd);
      } 
     }
    }
   }
   catch(Exception ex)
   {
    Calranex.DisplayMessage("Exception from rid: " + p_ruleID + ". " + ex.getMessage());
   }

   return isFound;
  }

public boolean CheckMisraRule13_4A(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

    String[] SearchCharTokens = new String[]{ "=" };

    for (int si = 0; si < SearchCharTokens.length; si++)
    {
     Calranex.totalTests++;
    
     List<TokenData> tokenData = Calranex.tokenHashMap.get(SearchCharTokens[si]);

     if(tokenData == null)
      continue;

     //cycle through all possible instances of a SearchCharTokens
     for(int i = 0; i < tokenData.size(); i++)
     {
      int line = tokenData.get(i).line;
      String currLineStr = Calranex.codeList.get(line - 1);

      //skip empty lines or code that is being scanned
      if(currLineStr.trim().isEmpty() || Utility.CheckCodeScanTag(currLineStr))
       continue;

      //remove any comments from the right side of the code to make sure they don't get matched
      currLineStr = Utility.RemoveCommentFromRightSideCode(currLineStr);

      //set token position need the column info
      int tokCol = tokenData.get(i).column; 

      // The pattern is an assignment inside a subscript, "arr[i = j]". The left side must end in
      // "[" and an identifier, and the right side must start with an identifier and "]".
      boolean isStringMatched = false;

      //tokenize the string to the left of the current token
      List<String> tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(0, tokCol), true);
      
      //make sure we have at least two tokens to check
      if(tokenList.size() < 2)
       continue;

      //if last token is an identifier and 2nd to last token is a [ then check the right side
      if(tokenList.get(tokenList.size() - 1).matches("^[a-zA-Z0-9_]+$") && tokenList.get(tokenList.size() - 2).equals("["))
      {
       //tokenize the string to the right of the current token
       tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(tokCol + SearchCharTokens[si].length()), true);   

       //make sure we have two tokens to check
       if(tokenList.size() < 2)
        continue;
      
       //if 1st token is an identifier and 2nd token is a ] then set isStringMatched to true
       if(tokenList.get(0).matches("^[a-zA-Z0-9_]+$") && tokenList.get(1).equals("]"))
        isStringMatched = true;
      }

      //matches were found on the current line
      if(isStringMatched)
      {
       isFound = true;

       FindingsData fd = new FindingsData();
       fd.rid = p_ruleID + "a" + si; 
       fd.type = 2;
       fd.erid = "MISRA C:2012/C:2023 Rule 13.4";
       fd.category = "Advisory";
       fd.subcategory = "Other";
       fd.title = "The result of an assignment operator is used";
       fd.description = "The use of assignment operators, simple or compound, in combination with other arithmetic operators is not recommended because it can significantly impair the readability of the code and also introduces additional side effects.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "The result of an assignment operator should not be used.";
       fd.references.add("MISRA C:2012 Rule 13.4");
       fd.references.add("MISRA C:2023 Rule 13.4");
       fd.confidence = 0;
       fd.impact = 1;
       fd.likelihood = 1;
       fd.severity = 0; 
       fd.finfo = p_fileInfo;
       fd.lang = p_language;
       fd.platform = p_platform;
       fd.line = line;
       fd.columnStart = -1;
       fd.columnEnd = -1;
       fd.extensionID = "";
       // sct records "=" so this finding can be told apart from the "+=" check under the same
       // rule.
       fd.sct = SearchCharTokens[si];

       //add finding to list if not filtered out
       Calranex.CheckFilterAddFindings(fd);
      } 
     }
    }
   }
   catch(Exception ex)
   {
    Calranex.DisplayMessage("Exception from rid: " + p_ruleID + ". " + ex.getMessage());
   }

   return isFound;
  }

public boolean CheckMisraRule13_4B(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

    // Same subscript pattern as the "=" check, but for compound assignment, as in "arr[i += j]".
    String[] SearchCharTokens = new String[]{ "+=" };

    for (int si = 0; si < SearchCharTokens.length; si++)
    {
     Calranex.totalTests++;
    
     List<TokenData> tokenData = Calranex.tokenHashMap.get(SearchCharTokens[si]);

     if(tokenData == null)
      continue;

     //cycle through all possible instances of a SearchCharTokens
     for(int i = 0; i < tokenData.size(); i++)
     {
      int line = tokenData.get(i).line;
      String currLineStr = Calranex.codeList.get(line - 1);

      //skip empty lines or code that is being scanned
      if(currLineStr.trim().isEmpty() || Utility.CheckCodeScanTag(currLineStr))
       continue;

      //remove any comments from the right side of the code to make sure they don't get matched
      currLineStr = Utility.RemoveCommentFromRightSideCode(currLineStr);

      //set token position need the column info
      int tokCol = tokenData.get(i).column; 

      boolean isStringMatched = false;

      //tokenize the string to the left of the current token
      List<String> tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(0, tokCol), true);
      
      //make sure we have at least two tokens to check
      if(tokenList.size() < 2)
       continue;

      //if last token is an identifier and 2nd to last token is a [ then check the right side
      if(tokenList.get(tokenList.size() - 1).matches("^[a-zA-Z0-9_]+$") && tokenList.get(tokenList.size() - 2).equals("["))
      {
       //tokenize the string to the right of the current token
       tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(tokCol + SearchCharTokens[si].length()), true);   

       //make sure we have two tokens to check
       if(tokenList.size() < 2)
        continue;
      
       //if 1st token is an identifier and 2nd token is a ] then set isStringMatched to true
       if(tokenList.get(0).matches("^[a-zA-Z0-9_]+$") && tokenList.get(1).equals("]"))
        isStringMatched = true;
      }

      //matches were found on the current line
      if(isStringMatched)
      {
       isFound = true;

       FindingsData fd = new FindingsData();
       fd.rid = p_ruleID + "a" + si; 
       fd.type = 2;
       // Both "=" and "+=" in a subscript report under the same external rule and text. Only rid
       // and sct tell them apart.
       fd.erid = "MISRA C:2012/C:2023 Rule 13.4";
       fd.category = "Advisory";
       fd.subcategory = "Other";
       fd.title = "The result of an assignment operator is used";
       fd.description = "The use of assignment operators, simple or compound, in combination with other arithmetic operators is not recommended because it can significantly impair the readability of the code and also introduces additional side effects.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "The result of an assignment operator should not be used.";
       fd.references.add("MISRA C:2012 Rule 13.4");
       fd.references.add("MISRA C:2023 Rule 13.4");
       fd.confidence = 0;
       fd.impact = 1;
       fd.likelihood = 1;
       fd.severity = 0; 
       fd.finfo = p_fileInfo;
       fd.lang = p_language;
       fd.platform = p_platform;
       fd.line = line;
       fd.columnStart = -1;
       fd.columnEnd = -1;
       fd.extensionID = "";
       // sct records "+=" so this finding can be told apart from the "=" check under the same
       // rule.
       fd.sct = SearchCharTokens[si];

       //add finding to list if not filtered out
       Calranex.CheckFilterAddFindings(fd);
      } 
     }
    }
   }
   catch(Exception ex)
   {
    Calranex.DisplayMessage("Exception from rid: " + p_ruleID + ". " + ex.getMessage());
   }

   return isFound;
  }
}
