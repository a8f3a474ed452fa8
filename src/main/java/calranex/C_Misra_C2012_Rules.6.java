package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Line and token pattern checks for MISRA C rules; each method scans the current file through
 * Calranex.codeList or Calranex.tokenHashMap and returns whether anything matched.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper 
{
    /**
     * Reports "extern" declarations of an array with empty brackets on a single line.
     */
    public boolean CheckMisraRule8_11A(String rid, String platform, String lang, FileInfo finfo)
    {
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            String[] sct = { "extern" };
            
            for (int t = 0; t < sct.length; ++t)
            {
                Calranex.totalTests++;
                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                
                if (tokenData  != null)
                {
                    for (int i = 0; i < tokenData.size(); ++i)
                    {
                        int lineNumber = tokenData.get(i).line;
                        // Token line numbers are 1-based while codeList is 0-based.
                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Blank lines and lines carrying a code-scan tag are skipped before any
                        // parsing.
                        if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line))
                        {
                            line = Utility.RemoveCommentFromRightSideCode(line);
                            
                            int offset = tokenData.get(i).column;

                            boolean match = false;
                            
                            // The substring starts just past "extern", using the token column as a
                            // character index; if stripping the comment left the line shorter than
                            // that, substring throws and the catch ends this rule for the file.
                            List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
                            
                            // Fewer than five tokens cannot hold the bracket shape checked below.
                            if (tokens.size() >= 5)
                            {
                                // The expected shape after "extern" is type, name, "[", "]", ";",
                                // as in "extern int table[];". A type made of more than one token
                                // shifts the brackets and is not reported.
                                if (tokens.get(2).equals("[") && tokens.get(3).equals("]") && tokens.get(4).equals(";"))
                                    match = true;
                                
                                if (match)
                                {
                                    // found records the match itself, whatever
                                    // CheckFilterAddFindings then does with fd.
                                    found = true;
                                
                                    FindingsData fd = new FindingsData();

                                    fd.rid = rid + "a";
                                    fd.type = 2;
                                    fd.erid = "MISRA C:2012/C:2023 Rule 8.11";
                                    fd.category = "extern";
                                    fd.subcategory = "Other";
                                    fd.title = "Array size is not explicitly specified";
                                    fd.description = "Whenever an array is declared, its size must be explicitly given, even if the array is defined elsewhere.";
                                    fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                                    fd.recommendation = "When an  array with external linkage is declared, its size should be explicitly specified.";
                                    fd.references.add("MISRA C:2012 Rule 8.11");
                                    fd.references.add("MISRA C:2023 Rule 8.11");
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
        catch(Exception e)
        {
            // The catch logs and stops the whole rule for this file; findings already added stay,
            // and found reports whether any matched before the failure.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        
        return found;
    }
    
    /**
     * Reports single-line enumerator lists that mix explicit and implicit values.
     */
    public boolean CheckMisraRule8_12A(String rid, String platform, String lang, FileInfo finfo)
    {
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            String[] sct = { "enum" };
            
            for (int t = 0; t < sct.length; ++t)
            {
                Calranex.totalTests++;
                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                
                if (tokenData  != null)
                {
                    for (int i = 0; i < tokenData.size(); ++i)
                    {
                        int lineNumber = tokenData.get(i).line;
                        String line = Calranex.codeList.get(lineNumber - 1);

                        if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line))
                        {
                            line = Utility.RemoveCommentFromRightSideCode(line);
                            
                            int offset = tokenData.get(i).column;

                            boolean match = false;
                            
                            List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
                            
                            // At least five tokens must follow "enum" on this line before the list
                            // is examined.
                            if (tokens.size() >= 5)
                            {
                                // The brace must be the second token after "enum", as in "enum
                                // color {", where the tag comes first.
                                if (tokens.get(1).equals("{"))
                                {
                                    // Searching from the token column finds the brace belonging to
                                    // this enum rather than an earlier one on the line.
                                    offset = line.indexOf("{", offset);
                                    
                                    if (offset != -1)
                                    {
                                        int offset2 = line.indexOf("}", offset);
                                        
                                        if (offset2 != -1)
                                        {
                                            // The range starts at the "{" itself and stops before
                                            // the first "}", so the whole enumerator list must be
                                            // on this line; the brace stays in the first part but
                                            // does not affect the "=" test.
                                            String tok = line.substring(offset,  offset2);
                                            
                                            String[] parts = tok.split(",");
                                            
                                            int count = 0;
                                            
                                            // Lists of more than 100 comma-separated parts are
                                            // skipped entirely.
                                            if (parts.length <= 100)
                                            {
                                                for (int e = 0; e < parts.length; ++e)
                                                {
                                                    String p = parts[e];

                                                    if (p.contains("="))
                                                        ++count;
                                                }
                                            
                                                // A finding needs at least one explicit value and at
                                                // least one implicit one. Example: "enum e { A = 1,
                                                // B, C };" gives 3 parts with 1 containing "=", so
                                                // it is reported; a list that is all explicit or all
                                                // implicit is not.
                                                if (count > 0 && count != parts.length)
                                                    match = true;
                                            
                                                if (match)
                                                {
                                                    found = true;

                                                    FindingsData fd = new FindingsData();

                                                    fd.rid = rid + "a";
                                                    fd.type = 2;
                                                    fd.erid = "MISRA C:2012/C:2023 Rule 8.12";
                                                    fd.type = 2;
                                                    fd.category = "Required";
                                                    fd.subcategory = "Other";
                                                    fd.title = "Enumeration constant values may be confusing";
                                                    fd.description = "Mixing implicit and explicit constants in an enumeration can cause unintentional duplicate values, leading to unexpected behavior. This rule requires all replicated values to be explicitly specified to make the intent clear.";
                                                    fd.details = "Found MISRA rule violation at line " + lineNumber + ".";
                                                    fd.recommendation = "Within an enumerator list, the value of an implicitly-specified enumeration constant shall be unique.";
                                                    fd.references.add("MISRA C:2012 Rule 8.12");
                                                    fd.references.add("MISRA C:2023 Rule 8.12");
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
            }
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        
        return found;
    }
    
    /**
     * Reports restrict found inside a parenthesised list of three parts on one line.
     */
    public boolean CheckMisraRule8_14A(String rid, String platform, String lang, FileInfo finfo)
    {
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            String[] sct = { "restrict" };
            
            for (int t = 0; t < sct.length; ++t)
            {
                Calranex.totalTests++;
                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                
                if (tokenData  != null)
                {
                    // Each restrict token is handled on its own, so a line with two of them is
                    // examined twice.
                    for (int i = 0; i < tokenData.size(); ++i)
                    {
                        int lineNumber = tokenData.get(i).line;
                        String line = Calranex.codeList.get(lineNumber - 1);

                        if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line))
                        {
                            line = Utility.RemoveCommentFromRightSideCode(line);
                            
                            int offset = tokenData.get(i).column;

                            boolean match = false;

                            // The nearest "(" before the restrict token and the first ")" after it
                            // bound the parenthesised list that holds it.
                            int offset2 = line.lastIndexOf("(",  offset);
                            
                            if (offset2 != -1)
                            {
                                int offset3 = line.indexOf(")",  offset);
                                
                                if (offset3 != -1)
                                {
                                    String tok = Utility.SubString(line, offset2, offset3);
                                            
                                    String[] parts = tok.split(",");

                                    // Only a list of exactly three comma-separated parts is
                                    // reported; restrict in a list of any other length, or on a
                                    // line lacking either parenthesis, gives no finding. Example:
                                    // "void f(int *restrict a, int *restrict b, int n)" splits
                                    // into 3 parts.
                                    if (parts.length == 3)
                                        match = true;

                                    if (match)
                                    {
                                        found = true;

                                        FindingsData fd = new FindingsData();

                                        fd.rid = rid + "a";
                                        fd.type = 2;
                                        fd.erid = "MISRA C:2012/C:2023 Rule 8.14";
                                        fd.type = 2;
                                        fd.category = "Required";
                                        fd.subcategory = "Other";
                                        fd.title = "The restrict type qualifier is used";
                                        fd.description = "The restrict qualifier can improve compiler efficiency and static analysis but should only be used when the programmer is certain that the pointers access non-overlapping memory areas.";
                                        // offset is the token column, reported in the text while
                                        // columnStart stays -1.
                                        fd.details = "Found MISRA rule violation at line " + lineNumber + " column " + offset + ".";
                                        fd.recommendation = "The restrict type qualifier shall not be used.";
                                        fd.references.add("MISRA C:2012 Rule 8.14");
                                        fd.references.add("MISRA C:2023 Rule 8.14");
                                        fd.confidence = 0;
                                        fd.impact = 2;
                                        fd.likelihood = 1;
                                        fd.severity = 1;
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
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        
        return found;
    }
    
    /**
     * Reports numeric arrays whose single-line brace initializer has a different element count
     * than the declared size.
     */
    public boolean CheckMisraRule9_3A(String rid, String platform, String lang, FileInfo finfo)
    {
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            boolean comment = false;
            
            // The type part accepts any word containing int, long, float or double, so uint16_t
            // and int8_t match, as does any identifier holding those letters; char arrays, and
            // sizes written as macros or expressions, never match.
            String regex = "\\b(?:[a-zA-Z_]*?(?:int|long|float|double)[a-zA-Z0-9_]*?)\\s+[A-Za-z_]\\w*\\s*\\[\\s*(\\d+)\\s*\\]\\s*=\\s*\\{";    
            /*
            - Match the basic pattern of the data types that are numeric, data type can also be something like uint8_t, int8_t, uint16_t etc.
                \b(?:[a-zA-Z_]*?(?:int|long|float|double)[a-zA-Z0-9_]*?)
            - Match variable name
                [A-Za-z_]\w*
            - Match square bracket with potential space and with a numeric count in it
                \s*\[\s*(\d+)\s*\]
            - Match equal to sign with potential space character(s) on one side or both sides.
                \s*=\s*
            - Match open curly brace - end of regex.
                \{
            */
            
            Pattern pattern = Pattern.compile(regex);
        
            for (int i = 0; i < Calranex.codeList.size(); ++i)
            {
                // Line-based rules count one test per source line, while the token-based ones
                // count one per search term.
                ++Calranex.totalTests;

                // Trimming here means the comment markers are tested at the first non-blank
                // character, and the later trim() calls see the same text.
                String line = Calranex.codeList.get(i).trim();

                if (!line.isEmpty())
                {
                    if (!Calranex.configData.scanComments)
                    {
                        // A line that both opens and closes a block comment is skipped only when
                        // no block is open.
                        if (line.trim().startsWith("//"))
                            continue;
                        else if ((line.trim().startsWith("/*") && line.trim().endsWith("*/")) && !comment)
                            continue;

                        int offset = line.trim().indexOf("/*");
                        int offset2 = line.trim().indexOf("*/");

                        // Block comment state only changes when the line does not hold a complete inline comment
                        if (offset == -1 || offset2 == -1 || offset2 <= offset || comment)
                        {
                            if (line.trim().startsWith("/*"))
                                comment = true;
                            else if (line.trim().endsWith("*/") && comment)
                            {
                                comment = false;
                                continue;
                            }
                        }

                        if (comment)
                            continue;
                    }
                
                    // Tagged lines are skipped after the comment state is updated, so a tag never
                    // disturbs block tracking.
                    if (Utility.CheckCodeScanTag(line))
                        continue;
                        
                    Matcher matcher = pattern.matcher(line);
                    
                    boolean match = false;
                    
                    if (matcher.find())
                    {
                        // This equals matcher.end(), so it is never negative and points just past
                        // the "{".
                        int start = matcher.start() + matcher.group().length();

                        if (start >= 0)
                        {
                            // The first "}" on the same line ends the initializer, so an
                            // initializer spread over several lines is skipped, and nested braces
                            // such as {{1, 2}, {3, 4}} are cut at the first inner "}".
                            int end = line.indexOf("}", start);
                            
                            if (end != -1)
                            {
                                String tok = line.substring(start, end).trim();
                                
                                // Empty braces "{}" give nothing to count and are not reported.
                                if (!tok.isEmpty())
                                {
                                    String[] parts = tok.split(",");
                                    
                                    // The declared size is capture group 1. Example: "int a[5] =
                                    // {1, 2, 3};" gives 3 parts against 5 and is reported, while
                                    // "int a[3] = {1, 2, 3};" is not; more parts than the size is
                                    // reported too. A size too large for int makes parseInt throw,
                                    // and the catch below then ends the scan for the rest of the
                                    // file.
                                    if (parts.length != Integer.parseInt(matcher.group(1)))
                                        match = true;
                                }
                            }
                        }
                    }

                    if (match)
                    {
                        found = true;

                        FindingsData fd = new FindingsData();

                        fd.rid = rid + "a";
                        fd.erid = "MISRA C:2012/C:2023 Rule 9.3";
                        fd.type = 2;
                        fd.category = "Required";
                        fd.subcategory = "Other";
                        fd.title = "Array is partially initialized";
                        fd.description = "Ensure all array elements are explicitly initialized to prevent undefined or unpredictable values that may lead to runtime errors or security vulnerabilities.";
                        fd.details = "Found MISRA rule violation at line " + (i + 1)  + ".";
                        fd.recommendation = "Arrays shall not be partially initialized.";
                        fd.references.add("MISRA C:2012 Rule 9.3");
                        fd.references.add("MISRA C:2023 Rule 9.3");
                        fd.confidence = 0;
                        fd.impact = 2;
                        fd.likelihood = 2;
                        fd.severity = 2;
                        fd.finfo = finfo;
                        fd.lang = lang;
                        fd.platform = platform;

                        fd.line = i + 1;
                        fd.columnStart = -1;
                        fd.columnEnd = -1;
                        fd.extensionID = "";
                        fd.sct = "";

                        Calranex.CheckFilterAddFindings(fd);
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
    
    /**
     * Reports numeric arrays declared with empty brackets and a brace initializer on the same
     * line.
     */
    public boolean CheckMisraRule9_5A(String rid, String platform, String lang, FileInfo finfo)
    {
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            boolean comment = false;
            
            // Same type pattern as Rule 9.3 but with empty brackets; every such declaration with a
            // "{" on the same line is reported, whether or not its initializer uses designators.
            String regex = "\\b(?:[a-zA-Z_]*?(?:int|long|float|double)[a-zA-Z0-9_]*?)\\s+[A-Za-z_]\\w*\\s*\\[\\s*\\]\\s*=\\s*\\{";    
            /*
            - Match the basic pattern of the data types that are numeric, data type can also be something like uint8_t, int8_t, uint16_t etc.
                \b(?:[a-zA-Z_]*?(?:int|long|float|double)[a-zA-Z0-9_]*?)
            - Match variable name
                [A-Za-z_]\w*
            - Match square bracket with potential space after it is open and before it Is closed.
                \s*\[\s*\]
            - Match equal to sign with potential space character(s) on one side or both sides.
                \s*=\s*
            - Match open curly brace - end of regex.
                \{
            */
            
            Pattern pattern = Pattern.compile(regex);
        
            for (int i = 0; i < Calranex.codeList.size(); ++i)
            {
                ++Calranex.totalTests;

                String line = Calranex.codeList.get(i).trim();

                if (!line.isEmpty())
                {
                    if (!Calranex.configData.scanComments)
                    {
                        if (line.trim().startsWith("//"))
                            continue;
                        else if ((line.trim().startsWith("/*") && line.trim().endsWith("*/")) && !comment)
                            continue;

                        int offset = line.trim().indexOf("/*");
                        int offset2 = line.trim().indexOf("*/");

                        // Block comment state only changes when the line does not hold a complete inline comment
                        if (offset == -1 || offset2 == -1 || offset2 <= offset || comment)
                        {
                            if (line.trim().startsWith("/*"))
                                comment = true;
                            else if (line.trim().endsWith("*/") && comment)
                            {
                                comment = false;
                                continue;
                            }
                        }

                        if (comment)
                            continue;
                    }
                
                    if (Utility.CheckCodeScanTag(line))
                        continue;
                    
                    Matcher matcher = pattern.matcher(line);
                    
                    boolean match = false;
                    
                    if (matcher.find())
                        match = true;

                    if (match)
                    {
                        found = true;

                        FindingsData fd = new FindingsData();

                        fd.rid = rid + "a";
                        fd.erid = "MISRA C:2012/C:2023 Rule 9.5";
                        fd.type = 2;
                        fd.category = "Required";
                        fd.subcategory = "Other";
                        fd.title = "Array size is not declared explicitly";
                        fd.description = "Where designated initializers are used to initialize an array object the size of the array shall be specified explicitly.";
                        fd.details = "Found MISRA rule violation at line " + (i + 1)  + ".";
                        fd.recommendation = "To make the intent clear, the array size shall be declared explicitly.";
                        fd.references.add("MISRA C:2012 Rule 9.5");
                        fd.references.add("MISRA C:2023 Rule 9.5");
                        fd.confidence = 0;
                        fd.impact = 2;
                        fd.likelihood = 2;
                        fd.severity = 2;
                        fd.finfo = finfo;
                        fd.lang = lang;
                        fd.platform = platform;

                        fd.line = i + 1;
                        fd.columnStart = -1;
                        fd.columnEnd = -1;
                        fd.extensionID = "";
                        fd.sct = "";

                        Calranex.CheckFilterAddFindings(fd);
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
    
    /**
     * Reports a non-digit character literal directly beside an arithmetic operator.
     */
    public boolean CheckMisraRule10_2A(String rid, String platform, String lang, FileInfo finfo)
    {
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            boolean comment = false;
            
            // The quoted character must be exactly one non-digit, so 'a' + 1 and x - 'Z' match,
            // while '0' + n and a two-character escape such as '\n' do not.
            String regex = "(?:'[^\\d]'\\s*[+\\-*/]|[+\\-*/]\\s*'[^\\d]')";    
            /*
            - Match character literal that is not a digit, before or after the operator
                '[^\d]'
            - Match potential space character(s)
                \s*
            - Match arithmetic operators +, -, *, /
                [+\-/*]
            */
            
            Pattern pattern = Pattern.compile(regex);
        
            for (int i = 0; i < Calranex.codeList.size(); ++i)
            {
                ++Calranex.totalTests;

                String line = Calranex.codeList.get(i).trim();

                if (!line.isEmpty())
                {
                    if (!Calranex.configData.scanComments)
                    {
                        if (line.trim().startsWith("//"))
                            continue;
                        else if ((line.trim().startsWith("/*") && line.trim().endsWith("*/")) && !comment)
                            continue;

                        int offset = line.trim().indexOf("/*");
                        int offset2 = line.trim().indexOf("*/");

                        // Block comment state only changes when the line does not hold a complete inline comment
                        if (offset == -1 || offset2 == -1 || offset2 <= offset || comment)
                        {
                            if (line.trim().startsWith("/*"))
                                comment = true;
                            else if (line.trim().endsWith("*/") && comment)
                            {
                                comment = false;
                                continue;
                            }
                        }

                        if (comment)
                            continue;
                    }
                
                    if (Utility.CheckCodeScanTag(line))
                        continue;
                    
                    // Of the line-based rules, only this one strips right-side comments before
                    // matching.
                    line = Utility.RemoveCommentFromRightSideCode(line);
                    
                    Matcher matcher = pattern.matcher(line);
                    
                    boolean match = false;
                    
                    if (matcher.find())
                        match = true;

                    if (match)
                    {
                        found = true;

                        FindingsData fd = new FindingsData();

                        fd.rid = rid + "a";
                        fd.erid = "MISRA C:2012/C:2023 Rule 10.2";
                        fd.type = 2;
                        fd.category = "Required";
                        fd.subcategory = "Other";
                        fd.title = "Improper Arithmetic on Character Data";
                        fd.description = "Character-type data is used in arithmetic operations, which can cause unintended behavior since character values are not meant for numeric computation.";
                        fd.details = "Found MISRA rule violation at line " + (i + 1)  + ".";
                        fd.recommendation = "Expressions with essentially character type (character data) shall not be used arithmetically as the data does not represent numeric values.";
                        fd.references.add("MISRA C:2012 Rule 10.2");
                        fd.references.add("MISRA C:2023 Rule 10.2");
                        fd.confidence = 0;
                        fd.impact = 2;
                        fd.likelihood = 2;
                        fd.severity = 2;
                        fd.finfo = finfo;
                        fd.lang = lang;
                        fd.platform = platform;

                        fd.line = i + 1;
                        fd.columnStart = -1;
                        fd.columnEnd = -1;
                        fd.extensionID = "";
                        fd.sct = "";

                        Calranex.CheckFilterAddFindings(fd);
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
    
    /**
     * Reports a pointer declared with an int-like type and assigned a literal zero.
     */
    public boolean CheckMisraRule11_9A(String rid, String platform, String lang, FileInfo finfo)
    {
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {            
            String[] sct = { "=" };
            
            for (int t = 0; t < sct.length; ++t)
            {
                Calranex.totalTests++;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);

                if (tokenData != null)
                {
                    for (int i = 0; i < tokenData.size(); ++i)
                    {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line))
                        {
                            line = Utility.RemoveCommentFromRightSideCode(line);

                            int offset = tokenData.get(i).column;

                            boolean match = false;

                            // Only the text before this "=" is tokenized, so the last tokens are
                            // the ones nearest the assignment; for "int * p = 0;" they end with
                            // "int", "*", "p".
                            List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);

                            if (tokens.size() >= 3)
                            {
                                // The token two places before the "=" must be "*" and the one
                                // before that must contain "int" in any case, so "int * p = 0;"
                                // qualifies, but so does any type or word holding those letters,
                                // such as uint32_t or Point.
                                if (tokens.get(tokens.size() - 2).equals("*") && tokens.get(tokens.size() - 3).toLowerCase().contains("int"))
                                {
                                    // Only the first token of the right-hand side is examined, and
                                    // a different tokenizer is used here than for the left side.
                                    tokens = Utility.TokenizeStringIntoTokens4(line.substring(offset + sct[t].length()), false);

                                    if (tokens.size() >= 2)
                                    {
                                        // matches() tests the whole token, so only 0, 0L and 0x0
                                        // count; forms such as 00, 0u or 0UL are not reported. At
                                        // least two tokens must follow the "=", such as "0" and
                                        // ";".
                                        if (tokens.get(0).matches("(0L?|0x0)"))
                                            match = true;

                                        if (match)
                                        {
                                            found = true;

                                            FindingsData fd = new FindingsData();

                                            // Here the search term index is appended to the rule
                                            // id; with the single term it is always 0, giving rid
                                            // + "a0".
                                            fd.rid = rid + "a" + t;
                                            fd.type = 2;
                                            fd.erid = "MISRA C:2012/C:2023 Rule 11.9";
                                            fd.category = "Required";
                                            fd.subcategory = "Other";
                                            fd.title = "Use Only NULL for Integer Null Pointer Constants";
                                            fd.description = "Ensure that the macro NULL is the sole representation of an integer null pointer constant; other forms like 0 or 0L must not be used.";
                                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                                            fd.recommendation = "The macro NULL shall be the only permitted form of integer null pointer constant.";
                                            fd.references.add("MISRA C:2012 Rule 11.9");
                                            fd.references.add("MISRA C:2023 Rule 11.9");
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
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        
        return found;
    }
}
