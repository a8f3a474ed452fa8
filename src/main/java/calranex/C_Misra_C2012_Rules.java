package calranex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MISRA C:2012/C:2023 directive checks for one file. Each check walks Calranex.tokenHashMap or the
 * joined source, builds a FindingsData for every hit and passes it to
 * Calranex.CheckFilterAddFindings. Each check returns true when any finding was raised.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper {

    // Process MISRA Rules

    public boolean CheckMisraDirective4_3A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            sct = new String[] { "asm", "__asm", "__asm__" };

            // Process file information
            for (var t = 0; t < sct.length; t++) {
                // Counted once per keyword, whether or not it occurs in the file.
                Calranex.totalTests++;
                // Check each line for tokens
                List<TokenData> tdl = Calranex.tokenHashMap.get(sct[t]);
                // A null list means the keyword never appears in this file.
                if (tdl != null) {
                    for (var i = 0; i < tdl.size(); i++) {

                        // Get line number 
                        var lineNo = tdl.get(i).line;
                        // Token lines are 1-based, while codeList is 0-based.
                        String line = Calranex.codeList.get(lineNo - 1);
                        // Blank lines and lines accepted by Utility.CheckCodeScanTag are never
                        // reported.
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
                            continue;
                        }
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        int start = tdl.get(i).column;
                        // Check for macro 
                        int mstart = line.lastIndexOf("#define", start);
                        if (mstart != -1) {
                            continue;
                        }
                        // Check for function
                        if (Utility.IsCPPFunctionStart(line)) {
                            continue;
                        }
                        // Check for assembly code
                        String regex = "(?i)\\b(?:ASM|__ASM|__ASM__|MOV|ADD|SUB|MUL|DIV|NOP|PUSH|POP|CMP|JMP|CALL|RET|" +
                                "AND|OR|XOR|LEA|SHL|SHR|INC|DEC|TEST|LOOP|HLT|IRET|FADD|FSUB|FMUL|FDIV|ROL|ROR|" +
                                "LOAD|STORE|LDR|STR|ADC|SBB|CMN|TST|TEQ|SAL|SAR|BT|BTS|BTR|BTC|BSR|BSF|MOVSB|MOVSW|MOVSD|" +
                                "LODSB|LODSW|LODSD|STOSB|STOSW|STOSD)\\b(?!\\s*\\(|\\s*=)";
                        boolean proceed = false;
                        line = GoBackGetLine2(new String[] { regex }, lineNo, 50, false, true, true);
                        // Any non-empty line from the backward search counts as a match. An empty
                        // string means nothing matched.
                        if (!line.isEmpty()) {
                            proceed = true;
                        }
                        // If rule is triggered then proceed
                        if (proceed == true) {
                            status = true;
                            // Generate finding details
                            FindingsData fi = new FindingsData();
                            // The suffix records which token in sct matched. For example, rid "R1"
                            // with t = 2 gives "R1a2".
                            fi.rid = rid + "a" + t;
                            fi.type = 2;
                            fi.erid = "MISRA C:2012/C:2023 Directive 4.3";
                            fi.category = "Required";
                            fi.subcategory = "Other";
                            fi.title = "Assembly language shall be encapsulated and isolated";
                            fi.description = "Assembly language use is not encapsulated and isolated.";
                            fi.details = "Found possible MISRA rule violation at line " + lineNo + ". Assembly language is not encapsulated and isolated.";
                            fi.recommendation = "Where assembly language instructions are used they shall be encapsulated and isolated.";
                            fi.references.add("MISRA C:2012 Directive 4.3");
                            fi.references.add("MISRA C:2023 Directive 4.3");
                            fi.confidence = 0;
                            fi.impact = 2;
                            fi.likelihood = 2;
                            fi.severity = 2;
                            fi.finfo = finfo;
                            fi.lang = lang;
                            fi.platform = platform;
                            fi.line = lineNo;
                            fi.columnStart = -1;
                            fi.columnEnd = -1;
                            fi.extensionID = "";
                            fi.sct = sct[t];
                            // Filter and add finding
                            Calranex.CheckFilterAddFindings(fi);
                        }
                    }
                }

            }

            // true if at least one finding passed to CheckFilterAddFindings.
            return (status);
        } catch (Exception e) {
            // Any exception ends the whole scan. Findings already added stay, and the status so
            // far is returned.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
            return (status);
        }
    }

    /**
     * Looks for commented-out code in block and line comments across the whole file, not per
     * token.
     */
    public boolean CheckMisraDirective4_4A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        try {
            // Combine list into a full source code
            StringBuilder source = new StringBuilder();
            // The lines are rejoined with "\n" so that a regex match offset can be mapped back to
            // a line through the split below. Index k of that split is line k+1 of codeList.
            for (var i = 0; i < Calranex.codeList.size(); i++) {				
                source.append(Calranex.codeList.get(i) + "\n");
            }
            String code = source.toString();                    

            // Regex to match C code within block comments (/* */)
            String regex1 = "(?s)/\\*[^*]*?(\\b(switch|goto|break)\\b[^*]*?|\\w+\\s*=\\s*[^*]*?|\\w+\\s*\\([^*]*?\\))[^*]*?\\*/";
            // Regex to match C code in line comments (//)
            String regex2 = "//\\s*(\\b(switch|goto|break)\\b|\\w+\\s*=|\\w+\\s*\\().*";
            // Compile the regex patterns
            Pattern CommentBlockCodeRegex = Pattern.compile(regex1);
            Matcher CommentBlockCodeRegexMatcher = CommentBlockCodeRegex.matcher(code);
            Pattern CommentLineCodeRegex = Pattern.compile(regex2);
            // Both matchers scan the same full text independently. A comment can be reported by
            // each of them.
            Matcher CommentLineCodeRegexMatcher = CommentLineCodeRegex.matcher(code);
            // Create array from code
            String[] lines = code.split("\n");
            int lineNo = 0;
            // Counted once per call, unlike the per-token checks, which count once per keyword.
            Calranex.totalTests++;
            // Comment block code
            while (CommentBlockCodeRegexMatcher.find()) {
                
                boolean status2 = false;
                var position = CommentBlockCodeRegexMatcher.start();
                // Get Line Number
                lineNo = GetLineNumberFromRegexPosition(lines, position);
                // A result of zero or less means the offset was not placed on a line, and no
                // finding is raised.
                if (lineNo > 0) {
                    // Get line
                    String line = Calranex.codeList.get(lineNo-1);
                    // Tagged lines are skipped before any finding is created for this match.
                    if (Utility.CheckCodeScanTag(line)) continue;
                    status2 = true;
                }

                // If rule is triggered then proceed
                if (status2 == true) {
                    status = true;
                    // Generate finding details
                    FindingsData fi = new FindingsData();
                    // The suffix "a" marks block-comment findings and "b" marks line-comment
                    // findings.
                    fi.rid = rid + "a";
                    fi.type = 2;
                    fi.erid = "MISRA C:2012/C:2023 Directive 4.4";
                    fi.category = "Advisory";
                    fi.subcategory = "Other";
                    fi.title = "Sections of code should not be commented out";
                    fi.description = "There is possible sections of code that are commented out.";
                    fi.details = "Found possible MISRA rule violation at line " + lineNo + ".";
                    fi.recommendation = "Sections of code should not be commented out.";
                    fi.references.add("MISRA C:2012 Directive 4.4");
                    fi.references.add("MISRA C:2023 Directive 4.4");
                    fi.confidence = 0;
                    fi.impact = 1;
                    fi.likelihood = 1;
                    fi.severity = 0;
                    fi.finfo = finfo;
                    fi.lang = lang;
                    fi.platform = platform;
                    fi.line = lineNo;
                    fi.columnStart = -1;
                    fi.columnEnd = -1;
                    fi.extensionID = "";
                    fi.sct = "";
                    Calranex.CheckFilterAddFindings(fi);
                }
            } 
            // Comment Line Code 
            while (CommentLineCodeRegexMatcher.find()) {
                
                boolean status2 = false;
                var position = CommentLineCodeRegexMatcher.start();
                // Get Line Number
                lineNo = GetLineNumberFromRegexPosition(lines, position);
                if (lineNo > 0) {
                    // Get line
                    String line = Calranex.codeList.get(lineNo-1);
                    if (Utility.CheckCodeScanTag(line)) continue;
                    status2 = true;
                }

                // If rule is triggered then proceed
                if (status2 == true) {
                    status = true;
                    // Generate finding details
                    FindingsData fi = new FindingsData();
                    fi.rid = rid + "b";
                    fi.type = 2;
                    fi.erid = "MISRA C:2012/C:2023 Directive 4.4";
                    fi.category = "Advisory";
                    fi.subcategory = "Other";
                    fi.title = "Sections of code should not be commented out";
                    fi.description = "There is possible sections of code that are commented out.";
                    fi.details = "Found possible MISRA rule violation at line " + lineNo + ".";
                    fi.recommendation = "Sections of code should not be commented out.";
                    fi.references.add("MISRA C:2012 Directive 4.4");
                    fi.references.add("MISRA C:2023 Directive 4.4");
                    fi.confidence = 0;
                    fi.impact = 1;
                    fi.likelihood = 1;
                    fi.severity = 0;
                    fi.finfo = finfo;
                    fi.lang = lang;
                    fi.platform = platform;
                    fi.line = lineNo;
                    fi.columnStart = -1;
                    fi.columnEnd = -1;
                    fi.extensionID = "";
                    fi.sct = "";
                    Calranex.CheckFilterAddFindings(fi);
                }
            } 

            return (status);
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
            return (status);
        }
    }

    /**
     * Reports pairs of simple declarations of the same type whose names differ only by case or by
     * the look-alike characters mapped below.
     */
    public boolean CheckMisraDirective4_5A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            sct = new String[] { "short", "char", "int", "long", "signed", "unsigned", 
                                 "int8_t", "int16_t", "int32_t", "uint8_t", "uint16_t", 
                                 "uint32_t", "int64_t", "uint64_t", "uint32", "uint64", 
                                 "size_t", "int_fast32_t" };
            // Process file information
            for (var t = 0; t < sct.length; t++) {
                Calranex.totalTests++;
                // Check each line for tokens
                List<TokenData> tdl = Calranex.tokenHashMap.get(sct[t]);
                if (tdl != null) {
                    // Built anew for each type keyword, so names are only compared with other
                    // declarations that use the same keyword.
                    List<Object[]> localVarList = new ArrayList<>();
                    for (var i = 0; i < tdl.size(); i++) {

                        // Get line number 
                        var lineNo = tdl.get(i).line;
                        String line = Calranex.codeList.get(lineNo - 1);
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
                            continue;
                        }
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Local variable declaration. Only add local variables to the list and process them later
                        int start = tdl.get(i).column;
                        // Keeps the text after the type keyword. For "int count;" with the token
                        // at "int", this gives " count;".
                        String extractedString = line.substring(start + sct[t].length());
                        List<String> list = Utility.TokenizeStringIntoTokens3(extractedString);
                        // Only a single name followed by ';', as in "int count;", is recorded.
                        // Each entry holds the name and its 1-based line.
                        if (list.size() == 2) {
                            if (list.get(1).equals(";")) {
                                localVarList.add (new Object[] { list.get(0), lineNo});
                            }
                        }
                    }
                    // Perform the identification process
                    for (var i = 0; i < localVarList.size(); i++) {
                        for (var j = i + 1; j < localVarList.size(); j++) {
                            String var1 = (String)localVarList.get(i)[0];
                            String var2 = (String)localVarList.get(j)[0];
                            if (CheckTypographicallyAmbiguous(var1, var2)) {
                                status = true;
                                // Generate finding details
                                FindingsData fi = new FindingsData();
                                fi.rid = rid + "a" + t;
                                fi.type = 2;
                                fi.erid = "MISRA C:2012/C:2023 Directive 4.5";
                                fi.category = "Advisory";
                                fi.subcategory = "Other";
                                fi.title = "Identifiers should be typographically unambiguous";
                                fi.description = "Identifiers in the same name space with overlapping visibility should be typographically unambiguous.";
                                fi.details = "Found possible MISRA rule violation at line " + (int)localVarList.get(i)[1] + " and line " + (int)localVarList.get(j)[1] + ".";
                                fi.recommendation = "Identifiers in the same name space with overlapping visibility should be typographically unambiguous.";
                                fi.references.add("MISRA C:2012 Directive 4.5");
                                fi.references.add("MISRA C:2023 Directive 4.5");
                                fi.confidence = 0;
                                fi.impact = 1;
                                fi.likelihood = 1;
                                fi.severity = 0;
                                fi.finfo = finfo;
                                fi.lang = lang;
                                fi.platform = platform;
                                // The finding sits on the first declaration of the pair, and the
                                // second declaration is added as a highlighted line.
                                fi.line = (int)localVarList.get(i)[1];
                                fi.columnStart = -1;
                                fi.columnEnd = -1;
                                HighlightCode hc = new HighlightCode();
                                hc.fromLine = (int)localVarList.get(j)[1];
                                hc.toLine = hc.fromLine;
                                hc.fromColumn = -1;
                                hc.toColumn = -1;
                                fi.codeHighlighter.add(hc);
                                fi.extensionID = "";
                                fi.sct = sct[t];
                                // Filter and add finding
                                Calranex.CheckFilterAddFindings(fi);
                            }
                        }
                    }
                }

            }

            return (status);
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
            return (status);
        }
    }

    /**
     * True only when the names differ exactly but agree after normalising and ignoring case.
     * Identical names never match, so repeated declarations of one name are not reported. "Count"
     * and "count" match on case alone. "b00l" and "bool" both become "b001" and also match.
     */
    private boolean CheckTypographicallyAmbiguous(String id1, String id2) {
        String normalizedId1 = NormalizeConfusableCharacters(id1);
        String normalizedId2 = NormalizeConfusableCharacters(id2);
        if (normalizedId1.equalsIgnoreCase(normalizedId2) && !id1.equals(id2)) {
            return true;
        }
        return false;
    }

    /**
     * Only O/o become 0, l/I/i become 1 and S/s become 5. Any other look-alike pair stays
     * distinct.
     */
    private String NormalizeConfusableCharacters(String id) {
        return id.replace('O', '0').replace('o', '0')  // O, o → 0
                .replace('l', '1').replace('I', '1').replace('i', '1')  // l, I, i → 1
                .replace('S', '5').replace('s', '5');  // S, s → 5
    }

    /**
     * Reports each basic integer keyword that is followed by at least two tokens, apart from the
     * char and main cases.
     */
    public boolean CheckMisraDirective4_6A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            // char is not listed, so a plain char is never reported by this directive.
            sct = new String[] { "short", "int", "long", "signed", "unsigned" };
            // Process file information
            for (var t = 0; t < sct.length; t++) {
                Calranex.totalTests++;
                // Check each line for tokens
                List<TokenData> tdl = Calranex.tokenHashMap.get(sct[t]);
                if (tdl != null) {
                    for (var i = 0; i < tdl.size(); i++) {

                        // Get line number 
                        var lineNo = tdl.get(i).line;
                        String line = Calranex.codeList.get(lineNo - 1);
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
                            continue;
                        }
                        line = Utility.RemoveCommentFromRightSideCode(line);
                        int start = tdl.get(i).column;
                        String extractedString = line.substring(start + sct[t].length());
                        List<String> list = Utility.TokenizeStringIntoTokens3(extractedString);
                        // Fewer than two tokens after the keyword is not treated as a declaration.
                        if (list.size() < 2) continue;

                        // Check the rule
                        boolean proceed = false;
                        // A following "char" skips forms such as "unsigned char x;" and "signed
                        // char c;".
                        if (list.get(0).equalsIgnoreCase("char")) continue;
                        // Skips "int main(" so the return type of main is not reported.
                        if (list.get(0).equalsIgnoreCase("main")) continue;
                        
                        proceed = true;
                        // If rule is triggered then proceed
                        if (proceed == true) {
                            status = true;
                            // Generate finding details
                            FindingsData fi = new FindingsData();
                            fi.rid = rid + "a" + t;
                            fi.type = 2;
                            fi.erid = "MISRA C:2012/C:2023 Directive 4.6";
                            fi.category = "Advisory";
                            fi.subcategory = "Other";
                            fi.title = "Using basic numerical types instead of typedefs";
                            fi.description = "Typedefs that indicate size and signedness should be used in place of the basic numerical types.";
                            fi.details = "Found possible MISRA rule violation at line " + lineNo + ".";
                            fi.recommendation = "Typedefs that indicate size and signedness should be used in place of the basic numerical types.";
                            fi.references.add("MISRA C:2012 Directive 4.6");
                            fi.references.add("MISRA C:2023 Directive 4.6");
                            fi.confidence = 0;
                            fi.impact = 1;
                            fi.likelihood = 1;
                            fi.severity = 0;
                            fi.finfo = finfo;
                            fi.lang = lang;
                            fi.platform = platform;
                            fi.line = lineNo;
                            fi.columnStart = -1;
                            fi.columnEnd = -1;
                            fi.extensionID = "";
                            fi.sct = sct[t];
                            // Filter and add finding
                            Calranex.CheckFilterAddFindings(fi);
                        }
                    }
                }

            }

            return (status);
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
            return (status);
        }
    }

    /**
     * Reports calls to the listed functions whose result is discarded as a bare statement.
     */
    public boolean CheckMisraDirective4_7A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            sct = new String[] { "fopen", "freopen", "fclose", "fflush", "fgetc", "fputc", "fgets", 
                                 "fputs", "fread", "fwrite", "fseek", "ftell", "fgetpos", "fsetpos", 
                                 "remove", "rename", "malloc", "calloc", "realloc", "system", "getenv", 
                                 "putenv", "setenv", "unsetenv", "atoi", "atol", "atof", "strtol", 
                                 "strtoul", "strtod", "strtof", "open", "close", "read", "write", 
                                 "lseek", "access", "stat", "fstat", "lstat", "socket", "connect", 
                                 "send", "recv", "bind", "listen", "accept", "shutdown", "pthread_create", 
                                 "pthread_join", "pthread_mutex_lock", "pthread_mutex_unlock", 
                                 "open_connection", "log_event", "do_work" };

            // Process file information
            for (var t = 0; t < sct.length; t++) {
                Calranex.totalTests++;
                // Check each line for tokens
                List<TokenData> tdl = Calranex.tokenHashMap.get(sct[t]);
                if (tdl != null) {
                    for (var i = 0; i < tdl.size(); i++) {

                        // Get line number 
                        var lineNo = tdl.get(i).line;
                        String line = Calranex.codeList.get(lineNo - 1);
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
                            continue;
                        }
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Check the rule
                        boolean proceed = false;
                        // Anchored at line start, this matches a statement that is only a call
                        // ending in ';', with no assignment before it and not inside if, while,
                        // for or switch. For example "fclose(fp);" matches, while "rc =
                        // fclose(fp);", "if (fclose(fp))" and "(void)fclose(fp);" do not. The
                        // whole line is tested, not the token's position, so a line holding two
                        // listed names is reported once per name.
                        String regex = "^\\s*(?![\\w\\[\\]*]+\\s*=\\s*|if\\s*\\(|while\\s*\\(|for\\s*\\(|switch\\s*\\()\\w+\\s*\\([^;]*\\)\\s*;";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            proceed = true;
                        }
                        // If rule is triggered then proceed
                        if (proceed == true) {
                            status = true;
                            // Generate finding details
                            FindingsData fi = new FindingsData();
                            fi.rid = rid + "a" + t;
                            fi.type = 2;
                            fi.erid = "MISRA C:2012/C:2023 Directive 4.7";
                            fi.category = "Required";
                            fi.subcategory = "Other";
                            fi.title = "No function return check";
                            fi.description = "Function returns should be checked if it returns error information.";
                            fi.details = "Found possible MISRA rule violation at line " + lineNo + ".";
                            fi.recommendation = "If a function returns error information, then that error information shall be tested.";
                            fi.references.add("MISRA C:2012 Directive 4.7");
                            fi.references.add("MISRA C:2023 Directive 4.7");
                            fi.confidence = 0;
                            fi.impact = 3;
                            fi.likelihood = 1;
                            fi.severity = 2;
                            fi.finfo = finfo;
                            fi.lang = lang;
                            fi.platform = platform;
                            fi.line = lineNo;
                            fi.columnStart = -1;
                            fi.columnEnd = -1;
                            fi.extensionID = "";
                            fi.sct = sct[t];
                            // Filter and add finding
                            Calranex.CheckFilterAddFindings(fi);
                        }
                    }
                }

            }

            return (status);
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
            return (status);
        }
    }

    /**
     * Reports every "#define" that declares a function-like macro.
     */
    public boolean CheckMisraDirective4_9A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            sct = new String[] { "define" };

            // Process file information
            for (var t = 0; t < sct.length; t++) {
                Calranex.totalTests++;
                // Check each line for tokens
                List<TokenData> tdl = Calranex.tokenHashMap.get(sct[t]);
                if (tdl != null) {
                    for (var i = 0; i < tdl.size(); i++) {

                        // Get line number 
                        var lineNo = tdl.get(i).line;
                        String line = Calranex.codeList.get(lineNo - 1);
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
                            continue;
                        }
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        int start = tdl.get(i).column;
                        // Pound followed by define needs to exist
                        if (start - 1 < 0) continue;
                        String searchString = line.substring(start - 1, start);
                        // The character just before the token must be '#'. "# define" with a
                        // space, and any other use of the word define, are skipped.
                        if (!searchString.equals("#")) continue;
                        // Check for a function-like macro definition
                        boolean proceed = false;
                        // Requires the macro name to be followed by a parenthesised list, which
                        // marks it as function-like. The anchored form means "#  define" is not
                        // matched here either.
                        String regex = "^\\s*#define\\s+([A-Za-z_][A-Za-z0-9_]*)\\s*\\(([^)]*)\\)";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            proceed = true;
                        }
                         // If rule is triggered then proceed
                        if (proceed == true) {
                            status = true;
                            // Generate finding details
                            FindingsData fi = new FindingsData();
                            fi.rid = rid + "a" + t;
                            fi.type = 2;
                            fi.erid = "MISRA C:2012/C:2023 Directive 4.9";
                            fi.category = "Advisory";
                            fi.subcategory = "Other";
                            fi.title = "Using function-like macro";
                            fi.description = "A function-like macro is used instead of regular function.";
                            fi.details = "Found possible MISRA rule violation at line " + lineNo + ".";
                            fi.recommendation = "A function should be used in preference to a function-like macro where they are interchangeable.";
                            fi.references.add("MISRA C:2012 Directive 4.9");
                            fi.references.add("MISRA C:2023 Directive 4.9");
                            fi.confidence = 0;
                            fi.impact = 1;
                            fi.likelihood = 1;
                            fi.severity = 0;
                            fi.finfo = finfo;
                            fi.lang = lang;
                            fi.platform = platform;
                            fi.line = lineNo;
                            fi.columnStart = -1;
                            fi.columnEnd = -1;
                            fi.extensionID = "";
                            fi.sct = sct[t];
                            // Filter and add finding
                            Calranex.CheckFilterAddFindings(fi);
                        }

                    }
                }

            }

            return (status);
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
            return (status);
        }
    }

}
