/*
 * Pattern-matches one C source file against MISRA C:2012/C:2023 directives and rules. It reads the
 * shared tables Calranex.codeList (the lines, indexed from 0) and Calranex.tokenHashMap (token
 * text mapped to occurrences, each with a 1-based line and a column), and both must already hold
 * the current file. A typical check looks up its keywords, rereads each occurrence's line, skips
 * blank or scan-tagged lines, strips the trailing comment and compares the tokens on either side
 * of the keyword's column. Other checks walk every line with their own block-comment state, or
 * collect names first and compare them afterwards.
 */
package calranex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * MISRA C:2012/C:2023 directive checks for one file. Each check walks Calranex.tokenHashMap or the
 * joined source, builds a FindingsData for every hit and passes it to
 * Calranex.CheckFilterAddFindings. Each check returns true when any finding was raised.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper {

    // Process MISRA Rules

    public boolean CheckMisraDirective4_3A(String rid, String platform, String lang, FileInfo finfo) {
        // Reports each asm, __asm or __asm__ occurrence unless its line is a macro definition or a
        // function start, and only when a backward search from that line finds an instruction
        // word. status turns true at the first report and never goes back, so even if a later
        // exception cuts the loop short, the method still returns true.
        boolean status = false;
        // Every check in this class overwrites both inherited fields, so after a run they describe
        // whichever check ran last.
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            // The position t of the spelling that fired becomes part of the finding id. An asm hit
            // gets the id rid followed by a0, and an __asm__ hit gets rid followed by a2.
            sct = new String[] { "asm", "__asm", "__asm__" };

            // Process file information
            for (var t = 0; t < sct.length; t++) {
                // One test is counted per keyword searched, whether or not the keyword occurs in
                // the file, so this check always adds three.
                Calranex.totalTests++;
                // Check each line for tokens
                List<TokenData> tdl = Calranex.tokenHashMap.get(sct[t]);
                // A null list means the spelling never appears in the file, and that spelling is
                // skipped.
                if (tdl != null) {
                    for (var i = 0; i < tdl.size(); i++) {

                        // Get line number 
                        var lineNo = tdl.get(i).line;
                        String line = Calranex.codeList.get(lineNo - 1);
                        // The scan-tag test runs on the raw line, before its trailing comment is
                        // removed below.
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line)) {
                            continue;
                        }
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // The column is an index into the line. Here it serves only as the
                        // starting point for the backward search for #define.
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
                        // The mnemonic list ignores case. The lookahead rejects any listed word
                        // that is followed by ( or =, so calls such as add(x) and assignments such
                        // as mov = 1 are not counted as instructions.
                        boolean proceed = false;
                        // GoBackGetLine2 receives the pattern, the token's line, a window of 50
                        // and three flags. Only whether it returns a non-empty string is used, and
                        // that alone decides whether a finding is made.
                        line = GoBackGetLine2(new String[] { regex }, lineNo, 50, false, true, true);
                        if (!line.isEmpty()) {
                            proceed = true;
                        }
                        // If rule is triggered then proceed
                        if (proceed == true) {
                            status = true;
                            // Generate finding details
                            FindingsData fi = new FindingsData();
                            // The index t after the letter a gives each spelling its own id.
                            fi.rid = rid + "a" + t;
                            fi.type = 2;
                            fi.erid = "MISRA C:2012/C:2023 Directive 4.3";
                            fi.category = "Required";
                            fi.subcategory = "Other";
                            fi.title = "Assembly language shall be encapsulated and isolated";
                            fi.description = "Assembly language use is not encapsulated and isolated.";
                            // The details embed the 1-based line taken from the token, which is
                            // the same value placed in the line field below.
                            fi.details = "Found possible MISRA rule violation at line " + lineNo + ". Assembly language is not encapsulated and isolated.";
                            fi.recommendation = "Where assembly language instructions are used they shall be encapsulated and isolated.";
                            fi.references.add("MISRA C:2012 Directive 4.3");
                            fi.references.add("MISRA C:2023 Directive 4.3");
                            fi.confidence = 0;
                            fi.impact = 2;
                            fi.likelihood = 2;
                            fi.severity = 2;
                            // finfo, lang and platform are copied from the caller's arguments, so
                            // each finding carries the file it came from.
                            fi.finfo = finfo;
                            fi.lang = lang;
                            fi.platform = platform;
                            fi.line = lineNo;
                            fi.columnStart = -1;
                            fi.columnEnd = -1;
                            fi.extensionID = "";
                            // sct records which of the three spellings produced the finding.
                            fi.sct = sct[t];
                            // Filter and add finding
                            Calranex.CheckFilterAddFindings(fi);
                        }
                    }
                }

            }

            // The normal exit returns whether any finding was built. The catch below returns the
            // same flag.
            return (status);
        } catch (Exception e) {
            // Any exception ends all remaining occurrences and keywords of this check, for
            // instance one from a helper or from an index beyond the line. The message includes
            // the rule id.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
            return (status);
        }
    }

    /**
     * Looks for commented-out code by running two regexes over the whole file joined into one
     * string. One regex covers block comments and gives finding suffix a; the other covers line
     * comments and gives suffix b. The start offset of each match is turned back into a line
     * number.
     */
    public boolean CheckMisraDirective4_4A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        try {
            // Combine list into a full source code
            StringBuilder source = new StringBuilder();
            // Each line is followed by a newline, so character offsets in the joined text fall on
            // the same line boundaries as the split array used for the lookup.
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
            // The line pattern needs //, then optional spaces, then one of the same three shapes.
            // '// x = 1' and '// call(a)' match. '// note: see below' does not, because its first
            // word is followed by neither = nor (.
            Matcher CommentLineCodeRegexMatcher = CommentLineCodeRegex.matcher(code);
            // Create array from code
            String[] lines = code.split("\n");
            int lineNo = 0;
            // A single test is counted for the whole file, unlike the keyword checks, which count
            // one per keyword.
            Calranex.totalTests++;
            // Comment block code
            while (CommentBlockCodeRegexMatcher.find()) {
                
                boolean status2 = false;
                var position = CommentBlockCodeRegexMatcher.start();
                // Get Line Number
                lineNo = GetLineNumberFromRegexPosition(lines, position);
                if (lineNo > 0) {
                    // Get line
                    String line = Calranex.codeList.get(lineNo-1);
                    // continue moves straight to the next regex match, skipping this one entirely.
                    if (Utility.CheckCodeScanTag(line)) continue;
                    status2 = true;
                }

                // If rule is triggered then proceed
                if (status2 == true) {
                    status = true;
                    // Generate finding details
                    FindingsData fi = new FindingsData();
                    // Suffix a with no index marks a block-comment hit. Line-comment hits use b
                    // below.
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
                    // No single keyword triggers this check, so sct stays empty.
                    fi.sct = "";
                    Calranex.CheckFilterAddFindings(fi);
                }
            } 
            // Comment Line Code 
            while (CommentLineCodeRegexMatcher.find()) {
                
                boolean status2 = false;
                // start() is the position of the two slashes, so the reported line is the one that
                // holds the comment.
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
                    // Suffix b separates line-comment hits from block-comment hits of the same
                    // rule.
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
     * For each integer type keyword, collects the names from simple one-name declarations and
     * reports every pair that CheckTypographicallyAmbiguous calls confusable. Pairs are formed
     * only within one keyword's list, so a name declared with int is never compared with one
     * declared with long.
     */
    public boolean CheckMisraDirective4_5A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            // Each entry is both a lookup key and, through its index t, part of the finding id.
            // uint32 and uint64 are looked up exactly as written, without a _t suffix.
            sct = new String[] { "short", "char", "int", "long", "signed", "unsigned", 
                                 "int8_t", "int16_t", "int32_t", "uint8_t", "uint16_t", 
                                 "uint32_t", "int64_t", "uint64_t", "uint32", "uint64", 
                                 "size_t", "int_fast32_t" };
            // Process file information
            for (var t = 0; t < sct.length; t++) {
                // The list holds eighteen keywords, so this check adds eighteen tests per file.
                Calranex.totalTests++;
                // Check each line for tokens
                List<TokenData> tdl = Calranex.tokenHashMap.get(sct[t]);
                if (tdl != null) {
                    // The list is rebuilt for every keyword. Each entry holds the declared name
                    // and its 1-based line as an Integer.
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
                        // This is the text after the keyword. For '    int count;' the keyword
                        // sits at column 4 and this yields ' count;'.
                        String extractedString = line.substring(start + sct[t].length());
                        // Only an exact two-token result whose second token is ';' is collected,
                        // as for 'int count;'. Other shapes are left out.
                        List<String> list = Utility.TokenizeStringIntoTokens3(extractedString);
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
                            // A reported pair yields one finding at the first name's line, with
                            // the second name's line added as a highlight.
                            if (CheckTypographicallyAmbiguous(var1, var2)) {
                                status = true;
                                // Generate finding details
                                FindingsData fi = new FindingsData();
                                // The id carries the keyword index, so int pairs and long pairs
                                // get different ids.
                                fi.rid = rid + "a" + t;
                                fi.type = 2;
                                fi.erid = "MISRA C:2012/C:2023 Directive 4.5";
                                fi.category = "Advisory";
                                fi.subcategory = "Other";
                                fi.title = "Identifiers should be typographically unambiguous";
                                fi.description = "Identifiers in the same name space with overlapping visibility should be typographically unambiguous.";
                                // Both line numbers are unboxed from the Object arrays stored in
                                // the collection pass.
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
                                fi.line = (int)localVarList.get(i)[1];
                                fi.columnStart = -1;
                                fi.columnEnd = -1;
                                // The highlight covers the whole second line, since both of its
                                // columns are -1.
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
     * Two names are confusable when they differ as written yet are equal, ignoring case, once
     * confusable letters become digits. 'lO1' and 'IO1' both become '101' and differ, so the
     * result is true. 'count' and 'Count' become 'c0unt' and 'C0unt', which are equal ignoring
     * case, so that is also true. Identical names give false.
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
     * Example: 'Status' becomes '5tatu5' and 'filter' becomes 'f11ter'. Uppercase L is left
     * unchanged.
     */
    private String NormalizeConfusableCharacters(String id) {
        return id.replace('O', '0').replace('o', '0')  // O, o → 0
                .replace('l', '1').replace('I', '1').replace('i', '1')  // l, I, i → 1
                .replace('S', '5').replace('s', '5');  // S, s → 5
    }

    /**
     * Reports each short, int, long, signed or unsigned occurrence that has at least two tokens
     * after it, except when the next token is char or main.
     */
    public boolean CheckMisraDirective4_6A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            // char is not in the list. For unsigned char or signed char the next-token test below
            // lets the line through.
            sct = new String[] { "short", "int", "long", "signed", "unsigned" };
            // Process file information
            for (var t = 0; t < sct.length; t++) {
                // There are five keywords, so five tests are counted per file.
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
                        // This is the text after the keyword. If the index lies beyond the
                        // stripped line, substring throws and the catch ends the check.
                        String extractedString = line.substring(start + sct[t].length());
                        List<String> list = Utility.TokenizeStringIntoTokens3(extractedString);
                        // A keyword followed by fewer than two tokens, such as one at the end of a
                        // line, is not reported.
                        if (list.size() < 2) continue;

                        // Check the rule
                        boolean proceed = false;
                        // 'unsigned char buf[4];' has char next and is skipped. The comparison
                        // ignores case.
                        if (list.get(0).equalsIgnoreCase("char")) continue;
                        // 'int main(void)' is skipped, so the return type of main is never
                        // reported.
                        if (list.get(0).equalsIgnoreCase("main")) continue;
                        
                        // Every occurrence that survives the tests above is reported.
                        proceed = true;
                        // If rule is triggered then proceed
                        if (proceed == true) {
                            status = true;
                            // Generate finding details
                            FindingsData fi = new FindingsData();
                            // The keyword index gives each of the five types its own id. For
                            // example, unsigned gets rid followed by a4.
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
     * For each listed function name, reports its line when the whole line is a bare call
     * statement: no assignment, no condition header and nothing in front of the called name.
     */
    public boolean CheckMisraDirective4_7A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            // The list mixes C library names, POSIX names and a few application-level names. The
            // index t of each becomes part of the finding id.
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
                // One test is counted per listed name, so this check adds 55 tests per file.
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
                        // The pattern must start at the beginning of the line with a name and an
                        // argument list that ends in ';'. The lookahead excludes a leading
                        // assignment target such as rc =, p[i] = or *p =, and if, while, for and
                        // switch headers. 'fclose(fp);' matches; 'rc = fclose(fp);', 'if
                        // (fclose(fp))' and '(void)fclose(fp);' do not.
                        String regex = "^\\s*(?![\\w\\[\\]*]+\\s*=\\s*|if\\s*\\(|while\\s*\\(|for\\s*\\(|switch\\s*\\()\\w+\\s*\\([^;]*\\)\\s*;";
                        // The pattern is compiled again for every occurrence, although it depends
                        // on nothing in the loop.
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(line);
                        // The pattern tests the line as a whole, not the keyword's own position. A
                        // listed name inside another bare call, as in 'log_msg(read(fd, b, n));',
                        // therefore also leads to a finding for read.
                        if (matcher.find()) {
                            proceed = true;
                        }
                        // If rule is triggered then proceed
                        if (proceed == true) {
                            status = true;
                            // Generate finding details
                            FindingsData fi = new FindingsData();
                            // Each listed name has its own id suffix. fopen, at index 0, gets rid
                            // followed by a0.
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
     * Reports each macro that takes parameters, written as '#define NAME(': it finds the define
     * token, confirms the # before it, then applies the pattern.
     */
    public boolean CheckMisraDirective4_9A(String rid, String platform, String lang, FileInfo finfo) {
        boolean status = false;
        gLang = lang;
        gFilePath = finfo.path;
        String sct[];
        try {

            // The token looked up is define without the #; the # is checked just before it below.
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
                        // The # must sit directly before define, so '# define F(x)' is skipped
                        // here.
                        if (!searchString.equals("#")) continue;
                        // Check for a function-like macro definition
                        boolean proceed = false;
                        // Group 1 is the macro name and group 2 the parameter text. Because spaces
                        // are allowed before the parenthesis, '#define F (x)' matches as well as
                        // '#define F(x)', while '#define LIMIT 10' does not.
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
                            // With a single keyword the id is always rid followed by a0.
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


    /**
     * MISRA C:2012 checks over the file held in Calranex.codeList and Calranex.tokenHashMap. Each
     * check returns true once it has passed at least one finding to Calranex.CheckFilterAddFindings.
     * An exception ends the check early, and its message is shown instead of being rethrown.
     */

	public boolean CheckMisraDirective4_10A(String rid, String platform, String lang, FileInfo finfo) {

		// found becomes true only after the finding is added. An early return or an exception
		// before that point leaves it false.
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			String[] sct = {"ifndef","pragma"}; //List of search complex things (sct) . 
			// Only header paths are checked, and the test looks only at the final character. 'a.h'
			// and 'a.hh' pass, while 'a.hpp' and 'a.c' return false before any test is counted.
			if(!finfo.path.endsWith("h") && !finfo.path.endsWith("H"))
				return false;
			

			for (int t = 0; t < sct.length; t++){
					
				Calranex.totalTests++;
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);    
				if (tokenData != null){
						for (int i = 0; i < tokenData.size(); i++) {
							
	                    	int lineNumber = tokenData.get(i).line;
							// Each occurrence's line is reread. A blank or scan-tagged line cannot
							// act as a guard.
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
			fd.line = 0;
			fd.columnStart = -1;
			fd.columnEnd = -1;
			fd.extensionID = "";
			fd.sct = ""; 
			Calranex.CheckFilterAddFindings(fd);
			found = true;
				
		} catch (Exception e) {
			// After an exception the method falls through and returns found. It is still false
			// unless the finding had already been added.
			Calranex.DisplayMessage(
					"Exception from rid: " + rid + ". " + e.getMessage());

		}
		
		return found;
	}
	
	/**
	 * Reports malloc, realloc or calloc when '(' appears within the two characters right after the
	 * name. 'malloc(' and 'malloc (n)' count. A bare 'malloc' reference does not, and neither does
	 * 'malloc  (' written with two spaces.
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
						
							// adj is the number of characters that follow the name. Example: 'p =
							// malloc(n);' has length 14 with malloc at column 4, so 14 - (4 + 6) =
							// 4, which is then capped to 2, and the probe reads '(n'.
							int adj = line.length() - (offset + sct[t].length());
							
							// An adj of 0 or less means the name ends the line, so there is
							// nothing to probe.
							if(adj > 0) {
								if(adj > 1)
									adj = 2;
								
								// Once capped, adj never exceeds the number of characters after
								// the name, so this bound always holds.
								if((line.length() - (offset + sct[t].length() + adj)) >= 0) {
									
									// The probe is one character long when only one character
									// follows the name, and two characters otherwise.
									String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
									if(ch.contains("(")) {
										boolean match = true; 
										
										if(match) {
											// Every probe that contains '(' is reported.
											found = true;
											FindingsData fd = new FindingsData();
											// The index t separates the ids of malloc, realloc and
											// calloc: a0, a1 and a2.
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
	 * Handles calls to fread, send, pthread_join, pthread_mutex_unlock and sem_wait. For each call
	 * it takes one argument and asks GoForwardCheckToken, starting at the call's line with a
	 * window of 15, about the matching setup call on that argument. A true answer raises the
	 * finding.
	 */
	public boolean CheckMisraDirective4_13A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			// There are five names; the branch chosen below depends on which one fired.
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
						
							// This is the same one-or-two-character '(' probe as in the allocation
							// check: 'fread(' qualifies, a bare mention does not.
							int adj = line.length() - (offset + sct[t].length());
							
							if(adj > 0) {
								if(adj > 1)
									adj = 2;
								
								if((line.length() - (offset + sct[t].length() + adj)) >= 0) {
									
									String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
									if(ch.contains("(")) {
										
										// The text is taken from the keyword onward and then split
										// on commas, so it is treated as the call's argument list.
										// An empty result skips the occurrence.
										String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
										if(tok.isEmpty())
											continue;
										
										boolean match = false;
										
										if(sct[t].equals("fread")) {
											// fread needs at least four comma parts and uses the
											// fourth. For 'fread(buf, 1, n, fp)' the pattern
											// becomes 'fp=fopen(' with no spaces.
											String[] parts = tok.split(",");
											if(parts.length < 4)
												continue;
											tok = parts[3].trim();
											if(tok.isEmpty())
												continue;
											
											match = GoForwardCheckToken(new String[] {tok + "=fopen("},lineNumber, 15, true, true, false);
											
										}
										else if(sct[t].equals("send")) {
											// send needs at least two parts and uses the first.
											// For 'send(sock, buf, n, 0)' the pattern is
											// 'sock=socket(AF_INET'.
											String[] parts = tok.split(",");
											if(parts.length < 2)
												continue;
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;											
											
											match = GoForwardCheckToken(new String[] {tok + "=socket(AF_INET"},lineNumber, 15, true, true, false);
											
											
										}
										else if(sct[t].equals("pthread_join")) {
											// pthread_join uses its first part. For
											// 'pthread_join(t, NULL)' the pattern is
											// 'pthread_create(&t'.
											String[] parts = tok.split(",");
											if(parts.length < 2)
												continue;
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;											
											
											match = GoForwardCheckToken(new String[] {"pthread_create(&" + tok},lineNumber, 15, true, true, false);
											
										}
										else if(sct[t].equals("pthread_mutex_unlock")) {
											
											// For 'pthread_mutex_unlock(&m)' the pattern is
											// 'pthread_mutex_lock(&m'. This branch has no length
											// test on parts.
											String[] parts = tok.split(",");
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;		
										
											match = GoForwardCheckToken(new String[] {"pthread_mutex_lock(" + tok},lineNumber, 15, true, true, false);
											
										}
										else if(sct[t].equals("sem_wait")) {
											// For 'sem_wait(&s)' the pattern becomes
											// 'sem_init(&s'.
											String[] parts = tok.split(",");
											tok = parts[0].trim();
											if(tok.isEmpty())
												continue;		
										
											match = GoForwardCheckToken(new String[] {"sem_init(" + tok},lineNumber, 15, true, true, false);
											
										}
											
										// Only a true result from the forward search reaches the
										// finding.
										if(match) {
											found = true;
											FindingsData fd = new FindingsData();
											// Ids run from a0 to a4 in list order, with fread
											// first and sem_wait last.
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
	 * Walks every line, skipping comment lines unless scanComments is on, and reports each line
	 * holding a word of 32 or more identifier characters. A line gets one finding however many
	 * such words it has.
	 */
	public boolean CheckMisraRule1_1A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			// This flag is true while inside a block comment that spans lines, and it carries from
			// one line to the next.
			boolean comment = false;

			for(int i=0; i<Calranex.codeList.size(); i++) {
				// Tests are counted per line here, so this check adds the file's line count.
				Calranex.totalTests++;
				String line = Calranex.codeList.get(i).trim();
				
				if(line.isEmpty())
					continue;
				
				// With scanComments on, comment lines are checked like code.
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
				
				// The scan-tag test sees the trimmed line before its trailing comment is stripped.
				if(Utility.CheckCodeScanTag(line))
					continue;
				else
					line = Utility.RemoveCommentFromRightSideCode(line);
				
				String regex = "\\b[a-zA-Z_][a-zA-Z0-9_]{31,}\\b"; //to check if the variable name length exceeds 31 characters
				// The pattern is compiled for each line, although it never changes.
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(line);
				
				// find stops at the first long word, which is enough for one finding per line. A
				// 32-character name matches; a 31-character one does not.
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
					// i is a 0-based index, so i+1 is the line number shown.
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
	 * Reports every occurrence of __attribute__, __declspec, __inline__ and __forceinline on a
	 * line that is neither blank nor scan-tagged. Nothing else on the line is examined.
	 */
	public boolean CheckMisraRule1_2A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			String[] sct = {"__attribute__","__declspec","__inline__","__forceinline"}; //List of keywords to search
			
			for (int t = 0; t < sct.length; t++){
					
				// There are four keywords, so four tests are counted per file.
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
							
							// Every occurrence that gets this far is reported.
							if(match) {
								found = true;
								FindingsData fd = new FindingsData();
								// The index separates the four extensions: __attribute__ is a0 and
								// __forceinline is a3.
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
	 * Handles if, while and for headers on lines that do not end in ';'. It reports a condition
	 * that is literally 0, or a block whose first statement is return or break and which holds
	 * another statement before the next ';'.
	 */
	public boolean CheckMisraRule2_1A(String rid, String platform, String lang, FileInfo finfo) {

		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {

			// There are three keywords, indexed 0 to 2 in the finding id.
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
							// Lines ending in ';', such as 'while (x);' or 'if (a) b();', are not
							// examined.
							if(!line.trim().endsWith(";"))
							{
								// The parenthesised text is read from the keyword onward, so an
								// earlier parenthesis on the line does not interfere.
								String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
								
								// Once spaces and ';' are removed below, 'while ( 0 )' becomes 0
								// and matches. 'for (;;)' becomes empty and does not match.
								if(tok.isEmpty())
									continue;
								else {
									
									//a constant false condition makes the block unreachable
									if(tok.replaceAll("\\s+|;", "").equals("0"))
										match = true;
									
									// The block is read only when the condition is not 0.
									// GetInsideBlockCode receives the header line and 25 as its
									// limit.
									if(!match) {
										tok = GetInsideBlockCode(lineNumber,25).trim();
										
										// An empty block text ends this occurrence.
										if(tok.isEmpty())
											continue;
										
										
										//statements following a return or break in the block are unreachable
										if(tok.startsWith("return") || tok.startsWith("{\nreturn") || tok.startsWith("break") || tok.startsWith("{\nbreak")) {
											
											// Example: for the block text 'return x; y = 1; }',
											// the text after the first ';' is cut at the next ';'
											// and trimmed to 'y = 1'. It has no brace, so it
											// counts. For 'return x; }' there is no second ';' and
											// nothing is reported.
											offset = tok.indexOf(";");
											if(offset!=-1) {
												tok = tok.substring(offset+1);
												int offset2 = tok.indexOf(";");
												if(offset2!=-1) {
													tok = tok.substring(0,offset2).trim();
													// A brace in the piece means it reaches into another
													// block, as in '} else { z = 3', and the block is
													// not reported.
													if(!tok.matches(".*[{}].*"))
														match = true;
												}
											}
										}							
										
									}
									
									if(match) {
										found = true;
										FindingsData fd = new FindingsData();
										// The id carries the keyword index: if is a0, while is a1
										// and for is a2.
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
	

	
	
	
	
	

    /**
     * These are MISRA C:2012 rule checks over the current file's lines in Calranex.codeList. Each
     * check records findings through Calranex.CheckFilterAddFindings and returns true if it recorded
     * at least one.
     */
	
	
	// MISRA C:2012 Rule 2.2: There shall be no dead code
	public boolean CheckMisraRule2_2A(String rid, String platform, String lang, FileInfo finfo)
	{	
		// Walks every line and reports one that consists only of integer arithmetic, such as '3 *
		// 4;', where a value is computed and then dropped.
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{
			// Holds the block-comment state across lines, as in the other line-walking checks.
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
				
				// The line is stripped and trimmed again, so the length and character tests below
				// see only code.
				line = Utility.RemoveCommentFromRightSideCode(line).trim();
				// Lines of a single character, such as '}' or ';', are skipped.
				if (line.isEmpty() || line.length() < 2) { continue; }
				
				// Any = rules the line out, so assignments such as 'x = 1 + 2;' and comparisons
				// such as '1 == 2' are never reported.
				if (line.contains("=")) { continue; }				
				// Any parenthesis also rules the line out, so '(1 + 2);' is not reported.
				if (line.contains("(") || line.contains(")")) { continue; }

				// *** DETECTION
				String regex = "^\\s*([0-9]+\\s*([+\\-*/]\\s*[0-9]+)+)\\s*;?\\s*$";
				// The pattern needs the whole line to be integers joined by + - * /, with an
				// optional ';'. '3 * 4;' and '1+2-3' match; '1 + x;' and '1.5 + 2;' do not.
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
					// i+1 converts the 0-based index into the reported line.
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
		return found;
	}
	
	
	// MISRA C:2012 Rule 2.4. A project should not contain unused tag declarations
	public boolean CheckMisraRule2_4A(String rid, String platform, String lang, FileInfo finfo)
	{	
		// Reports each 'typedef struct Tag' whose tag is a plain word. The decision rests on the
		// typedef line alone.
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{					
			// *** NEED TO UPDATE FOR EACH NEW RULE. FORMAT FOR KEYWORDS IS: { "Keyword1", "Keyword2" }
			String[] sct = { "typedef" };
			for(int t = 0; t < sct.length; t++)
			{
				Calranex.totalTests++;
				// With only the typedef keyword, one test is counted per file.
				List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);		
				if (tokenData != null)
				{
					for(int i = 0; i < tokenData.size(); i++)
					{
						int lineNumber = tokenData.get(i).line;
						String line = Calranex.codeList.get(lineNumber - 1);
						if (line.trim().isEmpty()) { continue; }
						if (Utility.CheckCodeScanTag(line) == true) { continue; }	
									
						// The column is used after stripping. A column past the stripped end makes
						// substring throw, which ends the check.
						line = Utility.RemoveCommentFromRightSideCode(line); int offset = tokenData.get(i).column;

						// Match "typedef struct <name>"
						boolean match = false;						
						// These are the tokens after typedef. For 'typedef struct Node {' they are
						// expected to start with struct and Node.
						List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						// Fewer than two tokens leads to the else branch, which skips the
						// occurrence.
						if (tokens.size() >= 2)
						{ 
							if (tokens.get(0).equals("struct"))
							{
								String tok = tokens.get(1);
								// The second token must consist only of letters, digits and
								// underscores, so a tag like Node passes and a brace does not.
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
		// Finds labels that no goto names, in three passes: collect label declarations, mark each
		// label a goto names, then report the ones left unmarked. Labels are keyed by name across
		// the whole file.
		boolean found = false;
		gLang = lang; gFilePath = finfo.path;		
		try
		{
			// This flag is shared by both line passes. The second pass starts with whatever value
			// the first pass left, which is true only if the file ended inside an open block
			// comment.
			boolean comment = false;
			// Label name -> declaring line, set to 0 once a goto references it
			Map<String, Integer> declaredLabels = new HashMap<>();
			for(int i = 0; i < Calranex.codeList.size(); i++)
			{
				// Both passes count one test per line, so this check adds twice the line count.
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
				// A label is a word at the start of the line followed by ':' but not '::'. case,
				// default and the access words are excluded. 'retry:' and 'cleanup :' qualify;
				// 'std::cout' does not.
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(line);
				if (matcher.find() == true)
				{
					// A later declaration of the same name replaces the stored line, so each name
					// gets at most one finding, at its last declaration.
					declaredLabels.put(matcher.group(1), i + 1);					
				}	
			}
			
			// The second pass repeats the same comment handling, this time looking for goto
			// references.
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
					// Pattern.quote keeps the label text literal. The word boundary after it means
					// that 'goto endx' does not mark a label named end.
					Pattern refPattern = Pattern.compile("\\bgoto\\s+" + Pattern.quote(label) + "\\b");					
					Matcher refMatcher = refPattern.matcher(line);
					if (refMatcher.find() == true)
					{
						// Replacing the value of an existing key is not a structural change, so it
						// is allowed while iterating keySet. Stored lines are at least 1, which
						// leaves 0 free to mean referenced.
						declaredLabels.put(label, 0);
					}
				}					
			}
			
			// HashMap order is unspecified, so findings for several unreferenced labels come out
			// in no set order.
			for (Map.Entry<String,Integer> entry : declaredLabels.entrySet())
			{				
				// A value above 0 is a label that no goto named.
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
					// The details name the label and the line stored in the first pass.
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
		// For each if, for or while, reads the line before it with GetPreviousLine2 and reports
		// that earlier line when it contains // and ends with a backslash. A backslash at line end
		// splices the next line into the comment, so the keyword's own line would become comment
		// text.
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
					
						// Only the trimmed text of the preceding line is tested; the keyword's own
						// line is not read further.
						boolean match = false; String preLine = GetPreviousLine2(lineNumber).trim();
						if (preLine.isEmpty()) { continue; }
						// Example: a line 'count++; // next' that ends in a backslash, followed by
						// 'if (a)', matches. A // anywhere on the line is enough, because
						// lastIndexOf only has to find it.
						if (preLine.endsWith("\\") == true && preLine.lastIndexOf("//") != -1)
						{ 
							match = true;
							// The reported line moves up to the comment line, one above the
							// keyword.
							lineNumber = lineNumber - 1;							
						}
								
						if (match == true)
						{	
							found = true;
						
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
							// sct records which keyword followed the spliced comment.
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
		// Walks every line and reports the first octal or hexadecimal escape on it that runs
		// straight into an ordinary character, quoting the matched text.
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
				
				// The stripped line is used as it is, without trimming again; the patterns do not
				// depend on spacing at the ends.
				line = Utility.RemoveCommentFromRightSideCode(line);
				
				// A \x escape of one or two hex digits counts when the next character is not a hex
				// digit, quote or backslash, and is not spaces followed by a quote. "\x41g"
				// matches. "\x41" closed by a quote does not, "\x41\n" does not because a
				// backslash follows, and "\x4142" does not because a hex digit follows however the
				// digits are cut.
				String hexEscapeInString = "\\\\x[0-9a-fA-F]{1,2}(?![0-9a-fA-F\"'\\\\]|\\s*[\"'])";
				// The octal part works the same way with one to three digits from 0 to 7. "\101x"
				// matches, "\0" before a quote does not, and "\n" never matches because n is not
				// an octal digit.
				String octalEscapeInChar = "\\\\[0-7]{1,3}(?![0-7\"'\\\\]|\\s*[\"'])";
				// *** DETECTION
				Pattern pattern = Pattern.compile(hexEscapeInString + "|" + octalEscapeInChar);
				Matcher matcher = pattern.matcher(line);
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
		// Walks every line and reports those that contain any of the nine trigraph sequences,
		// string literals included.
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
				// The nine characters allowed after ?? are = / ' ( ) ! < > -. A line containing
				// 'what??!' matches; '??x' does not.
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
					// The details quote the first trigraph found on the line.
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
	



    /**
     * MISRA C:2012/C:2023 rule checks. Each method scans the lines in Calranex.codeList and reports
     * each violation through Calranex.CheckFilterAddFindings. It returns true if at least one finding
     * was raised.
     */

	public boolean CheckMisraRule5_1A(String rid, String platform, String lang, FileInfo finfo) {
		
		// Collects every word of 32 or more identifier characters from code lines that are not
		// #define lines and groups the occurrences by their first 31 characters. Each group with
		// more than one entry is reported at its first line, with the rest highlighted.
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {
			int offset, offset2;
			String line;
			String identifier;
			String shortIdentifier;
			String regex;
			// Holds the block-comment state, as in the other line walkers.
			boolean comment = false;
			Pattern pattern;
			Matcher matcher;
			FindingsData fd;
			HighlightCode hc;
			TokenData tdata;
			
			// Map to store identifiers and their line numbers
	        Map<String, List<TokenData>> identifierMap = new HashMap<>();

			// This is the first pass over all lines; the map is read only after it finishes.
			for (int i = 0; i < Calranex.codeList.size(); ++i) {
				
				++Calranex.totalTests;
				line = Calranex.codeList.get(i).trim();
				
				//Leave blank lines.
				if (line.isEmpty()) {
					continue;
				}
				
				//Leave comment lines
				if (!Calranex.configData.scanComments) {
					if (line.trim().startsWith("//")) { continue; }
					if (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !comment) { continue; }				
					offset = line.trim().indexOf("/*");
					offset2 = line.trim().indexOf("*/");
					if ((offset != -1) && (offset2 != -1) && (offset2 > offset) && !comment) { } else {
						if (line.trim().startsWith("/*")) { comment = true; } else {
							if (line.trim().endsWith("*/") && comment) { comment = false; continue; }
						}					
					}			
					if (comment) { continue; }
				}
				
				//Process code lines only
				if (Utility.CheckCodeScanTag(line)) { continue; }				
				line = Utility.RemoveCommentFromRightSideCode(line);
				// Macro definition lines are left to the macro-name check, which reads only those
				// lines.
				if (line.trim().startsWith("#define")) { continue; }
				
				// Regular expression to match identifiers longer than 31 characters
				regex = "\\b[a-zA-Z_][a-zA-Z0-9_]{31,}\\b";
				pattern = Pattern.compile(regex);
		        matcher = pattern.matcher(line);

		        // Every long word on the line is collected, not just the first.
		        while (matcher.find()) {
		        	identifier = matcher.group();
		        	// The regex guarantees at least 32 characters, so the key is always the first
		        	// 31. Two names that differ only from the 32nd character onward share a key
		        	// and a list.
		        	shortIdentifier = identifier.length() > 31 ? identifier.substring(0, 31) : identifier;
		            // putIfAbsent creates the list once per key; later occurrences append to it.
		            identifierMap.putIfAbsent(shortIdentifier, new ArrayList<>());
		            tdata = new TokenData();
		            tdata.token = identifier;
		            tdata.line = i+1;
		            // Occurrences are counted, not distinct spellings, so one long name used on
		            // two lines also makes a list of two.
		            identifierMap.get(shortIdentifier).add(tdata);
		        }
			}

	        // Check for identifiers that are more similar to each other
	        for (Map.Entry<String, List<TokenData>> entry : identifierMap.entrySet()) {
	            // A list of one is a prefix seen only once and is not reported.
	            if (entry.getValue().size() > 1) {
	                found = true;
	                fd = new FindingsData();
	                fd.rid = rid + "a";
	                fd.erid = "MISRA C:2012/C:2023 Rule 5.1";
	                fd.type = 2;
	                fd.category = "Required";
	                fd.subcategory = "Other";
	                fd.title = "External Identifiers Shall be Distinct";
	                fd.description = "The program violates MISRA rule because both share the same first 31 characters, which could lead to ambiguity.";
	                // The first occurrence gives the reported line. It is the earliest one, since
	                // lines are scanned in order.
	                fd.details = "Found MISRA rule violation at line " + entry.getValue().get(0).line + ".";
	                fd.recommendation = "Avoid using identifiers with the same first 31 characters.";
	                fd.references.add("MISRA C:2012 Rule 5.1");
	                fd.references.add("MISRA C:2023 Rule 5.1");
	                // The references name both 5.1 and 5.2 for the same finding.
	                fd.references.add("MISRA C:2012 Rule 5.2");
	                fd.references.add("MISRA C:2023 Rule 5.2");
	                fd.confidence = 0;
	                fd.impact = 2;
	                fd.likelihood = 2;
	                fd.severity = 2;
	                fd.finfo = finfo;
	                fd.lang = lang;
	                fd.platform = platform;
	                fd.line = entry.getValue().get(0).line;
	                fd.columnStart = -1;
	                fd.columnEnd = -1;
	    			// Every occurrence after the first becomes a one-line highlight, with no
	    			// columns set.
	    			for (int j = 1; j < entry.getValue().size(); ++j) {
	    				hc = new HighlightCode();
	    				hc.fromLine = entry.getValue().get(j).line;
	    				hc.toLine = entry.getValue().get(j).line;
	    				fd.codeHighlighter.add(hc);
	    			}			
	                fd.extensionID = "";
	                fd.sct = "";
	                Calranex.CheckFilterAddFindings(fd);
	            }
	        }		
		}
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}

	/**
	 * Uses the same grouping as the 5.1 check but reads only #define lines, so macro names and any
	 * long words in macro bodies are grouped together.
	 */
	public boolean CheckMisraRule5_4A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {
			int offset, offset2;
			String line;
			String identifier;
			String shortIdentifier;
			String regex;
			boolean comment = false;
			Pattern pattern;
			Matcher matcher;
			FindingsData fd;
			HighlightCode hc;
			TokenData tdata;
			
			// Map to store identifiers and their line numbers
	        Map<String, List<TokenData>> identifierMap = new HashMap<>();

			for (int i = 0; i < Calranex.codeList.size(); ++i) {
				
				++Calranex.totalTests;
				line = Calranex.codeList.get(i).trim();
				
				//Leave blank lines.
				if (line.isEmpty()) {
					continue;
				}
				
				//Leave comment lines
				if (!Calranex.configData.scanComments) {
					if (line.trim().startsWith("//")) { continue; }
					if (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !comment) { continue; }				
					offset = line.trim().indexOf("/*");
					offset2 = line.trim().indexOf("*/");
					if ((offset != -1) && (offset2 != -1) && (offset2 > offset) && !comment) { } else {
						if (line.trim().startsWith("/*")) { comment = true; } else {
							if (line.trim().endsWith("*/") && comment) { comment = false; continue; }
						}					
					}			
					if (comment) { continue; }
				}
				
				//Process code lines only
				if (Utility.CheckCodeScanTag(line)) { continue; }				
				line = Utility.RemoveCommentFromRightSideCode(line);
				// Only lines starting with #define pass, which is the opposite of the filter in
				// the 5.1 check.
				if (!line.trim().startsWith("#define")) { continue; }
				
				// Regular expression to match identifiers longer than 31 characters
				regex = "\\b[a-zA-Z_][a-zA-Z0-9_]{31,}\\b";
				pattern = Pattern.compile(regex);
		        matcher = pattern.matcher(line);

		        while (matcher.find()) {
		        	identifier = matcher.group();
		        	shortIdentifier = identifier.length() > 31 ? identifier.substring(0, 31) : identifier;
		            // There is one list per 31-character prefix, so a name repeated on two #define
		            // lines forms a group of two.
		            identifierMap.putIfAbsent(shortIdentifier, new ArrayList<>());
		            tdata = new TokenData();
		            tdata.token = identifier;
		            tdata.line = i+1;
		            identifierMap.get(shortIdentifier).add(tdata);
		        }
			}

	        // Check for identifiers that are more similar to each other
	        for (Map.Entry<String, List<TokenData>> entry : identifierMap.entrySet()) {
	            // Each group of two or more is reported once, at its first line, with the others
	            // highlighted.
	            if (entry.getValue().size() > 1) {
	                found = true;
	                fd = new FindingsData();
	                fd.rid = rid + "a";
	                fd.erid = "MISRA C:2012/C:2023 Rule 5.4";
	                fd.type = 2;
	                fd.category = "Required";
	                fd.subcategory = "Other";
	                fd.title = "Macro Identifiers Shall be Distinct";
	                fd.description = "The program violates MISRA rule because both share the same first 31 characters, which could lead to ambiguity.";
	                fd.details = "Found MISRA rule violation at line " + entry.getValue().get(0).line + ".";
	                fd.recommendation = "Avoid using macro identifiers with the same first 31 characters.";
	                fd.references.add("MISRA C:2012 Rule 5.4");
	                fd.references.add("MISRA C:2023 Rule 5.4");
	                fd.confidence = 0;
	                fd.impact = 2;
	                fd.likelihood = 2;
	                fd.severity = 2;
	                fd.finfo = finfo;
	                fd.lang = lang;
	                fd.platform = platform;
	                fd.line = entry.getValue().get(0).line;
	                fd.columnStart = -1;
	                fd.columnEnd = -1;
	    			for (int j = 1; j < entry.getValue().size(); ++j) {
	    				hc = new HighlightCode();
	    				hc.fromLine = entry.getValue().get(j).line;
	    				hc.toLine = entry.getValue().get(j).line;
	    				fd.codeHighlighter.add(hc);
	    			}			
	                fd.extensionID = "";
	                fd.sct = "";
	                Calranex.CheckFilterAddFindings(fd);
	            }
	        }		
		}
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}
	
	/**
	 * Takes the name just before ';' in each typedef line and records it in a set. It reports once
	 * per file when some name has been seen twice.
	 */
	public boolean CheckMisraRule5_6A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {
			int offset, offset2;
			String line;
			boolean comment = false;
			// The lazy part of the typedef pattern stops at the first word directly followed by
			// ';'. 'typedef unsigned int u32;' yields u32, while 'typedef void (*cb)(int);' has
			// ')' before ';' and yields nothing.
			Pattern typedefPattern;
			Matcher matcher;		
			FindingsData fd;
			String typedefName;
			
			// Regex pattern to match typedef declarations
			typedefPattern = Pattern.compile("\\btypedef\\b[^;]*?\\b(\\w+)\\s*;");
			
			// Set to store typedef names
	        Set<String> typedefs = new HashSet<>();
	        // Map to store duplicate typedef names
	        Map<String, Integer> duplicates = new LinkedHashMap<>();

			for (int i = 0; i < Calranex.codeList.size(); ++i) {
				
				++Calranex.totalTests;
				line = Calranex.codeList.get(i).trim();
				
				//Leave blank lines.
				if (line.isEmpty()) {
					continue;
				}
				
				//Leave comment lines
				if (!Calranex.configData.scanComments) {
					if (line.trim().startsWith("//")) { continue; }
					if (line.trim().startsWith("/*") && line.trim().endsWith("*/") && !comment) { continue; }				
					offset = line.trim().indexOf("/*");
					offset2 = line.trim().indexOf("*/");
					if ((offset != -1) && (offset2 != -1) && (offset2 > offset) && !comment) { } else {
						if (line.trim().startsWith("/*")) { comment = true; } else {
							if (line.trim().endsWith("*/") && comment) { comment = false; continue; }
						}					
					}			
					if (comment) { continue; }
				}
				
				//Process code lines only
				if (Utility.CheckCodeScanTag(line)) { continue; }				
				line = Utility.RemoveCommentFromRightSideCode(line);

				// At most one typedef per line is read, since find is called once.
				matcher = typedefPattern.matcher(line);

	            if (matcher.find()) {
	                typedefName = matcher.group(1);
	                // Set.add returns false on a repeat, and that is when the name is recorded as
	                // a duplicate.
	                if (!typedefs.add(typedefName)) {
	                    duplicates.put(typedefName, i);
	                }
	            }
			}

	        // Report the first duplicate typedef name
	        if (!duplicates.isEmpty()) {
	                // Only the first entry is reported, so further duplicate names in the same
	                // file add no findings.
	                found = true;
	                fd = new FindingsData();
	                fd.rid = rid + "a";
	                fd.erid = "MISRA C:2012/C:2023 Rule 5.6";
	                fd.type = 2;
	                fd.category = "Required";
	                fd.subcategory = "Other";
	                fd.title = "A typedef name is not using unique identifier";
	                fd.description = "The program violates MISRA rule because a typedef name does not have unique identifier.";
	                // Adding 1 turns the stored index back into a line number.
	                fd.details = "Found MISRA rule violation at line " + (duplicates.entrySet().iterator().next().getValue()+1) + ".";
	                fd.recommendation = "A typedef name shall be a unique identifier.";
	                fd.references.add("MISRA C:2012 Rule 5.6");
	                fd.references.add("MISRA C:2023 Rule 5.6");
	                fd.confidence = 0;
	                fd.impact = 2;
	                fd.likelihood = 2;
	                fd.severity = 2;
	                fd.finfo = finfo;
	                fd.lang = lang;
	                fd.platform = platform;
	                fd.line = duplicates.entrySet().iterator().next().getValue() + 1;
	                fd.columnStart = -1;
	                fd.columnEnd = -1;
	                fd.extensionID = "";
	                fd.sct = "";
	                Calranex.CheckFilterAddFindings(fd);
	        }		
		}
	        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}

	/**
	 * Reports bit-field members whose type word starts the line, by looking for a name, ':' and a
	 * number after the keyword.
	 */
	public boolean CheckMisraRule6_1A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {

			FindingsData fd;
			// The list holds lowercase C types plus uppercase spellings. Each index becomes part
			// of the id, so CHAR gets a9.
			String sct[] = {
					 "int",
					 "INT32",
					 "long",
					 "LONG",
					 "enum",
					 "ENUM",
					 "short",
					 "SHORT",
					 "char",
					 "CHAR",
			};			
			
			List<TokenData> tokenData;
			List<String> tokens;
			int offset;
			int lineNumber;
			String line;
			boolean match;
			
			for (int t = 0; t < sct.length; ++t) {
				
				// There are ten keywords, so ten tests are counted per file.
				++Calranex.totalTests;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData == null) { continue; }
				
				for (int i = 0; i < tokenData.size(); ++i) {

					lineNumber = tokenData.get(i).line;
					line = Calranex.codeList.get(lineNumber-1);
					
					if (line.trim().isEmpty()) { continue; }
					if (Utility.CheckCodeScanTag(line)) { continue; }
					line = Utility.RemoveCommentFromRightSideCode(line);
					
					offset = tokenData.get(i).column;
					match = false;
					
					// The occurrence goes on only when the text before the keyword yields no
					// tokens. A word such as unsigned in front of int therefore leaves the
					// occurrence unreported.
					tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					if (tokens.size() == 0) {
						tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						if (tokens.size() >= 3) {
							// For 'int mode : 2;' the tokens after int are mode, ':' and 2, which
							// match. The width must be plain digits.
							if (tokens.get(1).equals(":") && tokens.get(2).matches("\\d+")) {
								match = true;
							}
						}						
					}
					if (!match) { continue; }
					
					found = true;
					fd = new FindingsData();
					fd.rid = rid + "a" + t;
					fd.type = 2;
					fd.erid = "MISRA C:2012/C:2023 Rule 6.1";
					fd.category = "Required";
					fd.subcategory = "Other";
					fd.title = "Bit-fields is not declared with an appropriate type";
    				fd.description = "Bit-fields shall only be declared with an appropriate type.";
    				fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
    				fd.recommendation = "Bit-fields shall only be declared with an appropriate type. Either unsigned int or signed int.";
    				fd.references.add("MISRA C:2012 Rule 6.1");
    				fd.references.add("MISRA C:2023 Rule 6.1");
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
        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}

	/**
	 * Uses the same shape as the previous check, for int, char and their uppercase forms, and
	 * reports only single-bit fields.
	 */
	public boolean CheckMisraRule6_2A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {

			FindingsData fd;
			String sct[] = {
					 "int",
					 "INT32",
					 "char",
					 "CHAR",
			};
			
			List<TokenData> tokenData;
			List<String> tokens;
			int offset;
			int lineNumber;
			String line;
			boolean match;
			
			for (int t = 0; t < sct.length; ++t) {
				
				++Calranex.totalTests;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData == null) { continue; }
				
				for (int i = 0; i < tokenData.size(); ++i) {

					lineNumber = tokenData.get(i).line;
					line = Calranex.codeList.get(lineNumber-1);
					
					if (line.trim().isEmpty()) { continue; }
					if (Utility.CheckCodeScanTag(line)) { continue; }
					line = Utility.RemoveCommentFromRightSideCode(line);
					
					offset = tokenData.get(i).column;
					match = false;
					
					tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					if (tokens.size() == 0) {
						tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						if (tokens.size() >= 3) {
							// 'int ready : 1;' matches. 'int ready : 2;' and 'int ready : 01;' do
							// not, because the width must be exactly the text 1.
							if (tokens.get(1).equals(":") && tokens.get(2).equals("1")) {
								match = true;
							}
						}						
					}
					if (!match) { continue; }
					
					found = true;
					fd = new FindingsData();
					fd.rid = rid + "a" + t;
					fd.type = 2;
					fd.erid = "MISRA C:2012/C:2023 Rule 6.2";
					fd.category = "Required";
					fd.subcategory = "Other";
					fd.title = "Single-bit named bit-fields shall not be of a signed type";
    				fd.description = "A single-bit signed bit-field is therefore unlikely to behave in a useful way and its presence is likely to indicate programmer confusion.";
    				fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
    				fd.recommendation = "Single-bit named bit-fields shall not be of a signed type.";
    				fd.references.add("MISRA C:2012 Rule 6.2");
    				fd.references.add("MISRA C:2023 Rule 6.2");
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
        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}
	/**
	 * Looks at each '=' token and reports an assignment whose right side starts with a number of
	 * two or more digits with a leading 0, such as 'x = 017;'.
	 */
	public boolean CheckMisraRule7_1A(String rid, String platform, String lang, FileInfo finfo) {
		
		boolean found = false;
		
		gLang = lang;
		gFilePath = finfo.path;
		
		try {

			FindingsData fd;
			// The = token is looked up, so every assignment on an indexed line is examined.
			String sct[] = {
					"=",
			};
			
			List<TokenData> tokenData;
			List<String> tokens;
			int offset;
			int lineNumber;
			String line;
			boolean match;
			
			for (int t = 0; t < sct.length; ++t) {
				
				++Calranex.totalTests;
				tokenData = Calranex.tokenHashMap.get(sct[t]);
				if (tokenData == null) { continue; }
				
				for (int i = 0; i < tokenData.size(); ++i) {

					lineNumber = tokenData.get(i).line;
					line = Calranex.codeList.get(lineNumber-1);
					
					if (line.trim().isEmpty()) { continue; }
					if (Utility.CheckCodeScanTag(line)) { continue; }
					line = Utility.RemoveCommentFromRightSideCode(line);
					
					offset = tokenData.get(i).column;
					match = false;
					
					// The last token before the = decides whether this is a plain assignment. In
					// 'a >= 017' that token is >, and the occurrence is dropped by the tests
					// below.
					tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					// Previous tokens mustn't be empty and the last one shouldn't be any of these: ! > < + - * / % & ^ =
					if (tokens.size() == 0) { continue; }
					if (tokens.get(tokens.size()-1).equals("!")) { continue; }
					if (tokens.get(tokens.size()-1).equals(">")) { continue; }
					if (tokens.get(tokens.size()-1).equals("<")) { continue; }
					if (tokens.get(tokens.size()-1).equals("+")) { continue; }
					if (tokens.get(tokens.size()-1).equals("-")) { continue; }
					if (tokens.get(tokens.size()-1).equals("*")) { continue; }
					if (tokens.get(tokens.size()-1).equals("/")) { continue; }
					if (tokens.get(tokens.size()-1).equals("%")) { continue; }
					if (tokens.get(tokens.size()-1).equals("&")) { continue; }
					if (tokens.get(tokens.size()-1).equals("^")) { continue; }
					if (tokens.get(tokens.size()-1).equals("=")) { continue; }
					
					// These are the tokens after the =; at least the number and one more token are
					// needed.
					tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
					if (tokens.size() < 2) { continue; }
					// Only all-digit tokens go on, so 0x1F and 0.5 are not examined further.
					if (!tokens.get(0).matches("\\d+")) { continue; }
					// '017' and '00' count; '0' alone has length 1 and is allowed.
					if (tokens.get(0).startsWith("0") && (tokens.get(0).length() > 1)) {
						match = true;
					}
					if (!match) { continue; }
					
					found = true;
					fd = new FindingsData();
					fd.rid = rid + "a" + t;
					fd.type = 2;
					fd.erid = "MISRA C:2012/C:2023 Rule 7.1";
					fd.category = "Required";
					fd.subcategory = "Other";
					fd.title = "Octal constants is used";
    				fd.description = "Developers writing constants that have a leading zero might expect them to be interpreted as decimal constants.";
    				fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
    				fd.recommendation = "Octal constants shall not be used.";
    				fd.references.add("MISRA C:2012 Rule 7.1");
    				fd.references.add("MISRA C:2023 Rule 7.1");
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
        
		catch(Exception e) {
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
		}

		return found;
	}


    /**
     * Each method scans the current file through Calranex.tokenHashMap and Calranex.codeList. It
     * reports each hit through Calranex.CheckFilterAddFindings and returns true if at least one
     * finding was added.
     */

	public boolean CheckMisraRule7_3A (final String rid, final String platform, final String lang, FileInfo finfo) {

		// Reports a literal with a lowercase l suffix at the start of the right side of an '=',
		// when the left side of that = is not empty.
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
               					// An = at the very start of the line, with nothing to its left, is
               					// not examined.
               					if (leftSideTokens.size() != 0)	{

									// get constructs ordered by tokens from the right side
									List <String> rightSideTokens = Utility.TokenizeStringIntoTokens4(line.substring(colStart+sct[t].length()), false);
									// At least the literal and one more token must follow the =.
									if (rightSideTokens.size() >= 2) {

										// C:2012  7.3
										// lowercase suffix, e.g. 10l, 10Ul, 10ll, 0.25l
										// Valid: 10L, 10UL, 0.25L, 45L, 123ULL, etc
										final String regex = "\\d+(\\.\\d+)?[U]?[l]{1,2}";
										// '10l', '10Ul', '10ll' and '0.25l' match; '10L' and
										// '10UL' do not.
										if (rightSideTokens.get(0).matches(regex)) {
											isValid = true;
										}

										if (isValid)
										{
											// matches were found, means rule was violated
											found = true;

											FindingsData fd = new FindingsData ();
											// With a single keyword the id is always rid followed
											// by a0.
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
        	Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
		return found;
	}
	
	public boolean CheckMisraRule7_4A (final String rid, final String platform, final String lang, FileInfo finfo) {

		// Reports declarations of the form 'char * name = "..."': a left side that starts with a
		// char type without const, then a star, and a right side that opens with a string literal.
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
               					// There must be three or more tokens before =, the first
               					// containing char (case ignored) but not const, and the second
               					// being '*'. 'char * msg = ...' passes; 'const char * msg' fails
               					// on its first token, and so does 'static char *msg'.
               					if (leftSideTokens.size() >= 3)	{

									// C:2012  7.4
									// A string literal shall not be assigned to an object unless the object’s type is pointer to const-qualified char.
									// writing to data in string literals may cause a crash
									if (leftSideTokens.get(0).toLowerCase().contains("char")
											&& !leftSideTokens.get(0).toLowerCase().contains("const")
											&& leftSideTokens.get(1).equals("*")) {

										// get constructs ordered by tokens from the right side
										List <String> rightSideTokens = Utility.TokenizeStringIntoTokens4(line.substring(colStart+sct[t].length()), false);
										// The right side must tokenize as a quote, one token and a
										// quote, as "hello" does. Only the first and third tokens
										// are compared.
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
	
	public boolean CheckMisraRule8_1A (final String rid, final String platform, final String lang, FileInfo finfo) {

		// Reports extern or const followed by exactly one word before ';' or '=', meaning no type
		// stands between keyword and name. 'extern count;' and 'const limit = 5;' match; 'extern
		// int count;' does not.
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
               					// At least the name and the token after it are needed.
               					if (rightSideTokens.size() >= 2) {

									// The second token after the keyword decides: ';' or '=' means
									// the first token was the only word.
									if (rightSideTokens.get(1).equals(";") || rightSideTokens.get(1).equals("="))
									{
										isValid = true;
									}

									if (isValid)
									{
										// matches were found, means rule was violated
										found = true;

										FindingsData fd = new FindingsData ();
										// extern hits get a0 and const hits get a1.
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
	
	public boolean CheckMisraRule8_2A (final String rid, final String platform, final String lang, FileInfo finfo) {

        // Scans each line for a one-line function header and reports it when the first parameter
        // is a single word with no name, as in 'int f(int);' or 'void g(char*, int b) {'.
        boolean found = false;

        // Store string variables for use by other methods
        gLang = lang;
        gFilePath = finfo.path;

        try {
            // Holds the block-comment state across lines.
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
            // The pattern is compiled once and reused for every line.
            final Pattern p = Pattern.compile(regex);
            
            for (int i = 0; i < Calranex.codeList.size(); i++) {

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

                	// Only the first header match on the line is used.
                	Matcher m = p.matcher(line);
                	boolean isValid = false; // Reset validity flag for each line

                	if (m.find()) {

                		// Get captured return type and parameters
						String returnType = m.group(1).trim(); // Return type
						String parameters = m.group(3);        // Parameters

						// The return-type words are checked case-insensitively and as substrings,
						// so uint8_t and boolean count. A statement such as 'return foo(x);' fits
						// the header shape, but 'return' contains none of the words, so it is
						// dropped.
						String returnLower = returnType.toLowerCase(); // Convert return type to lowercase for checking

						// Check if return type contains valid keywords (void, int, etc.)
						if (returnLower.contains("void") || returnLower.contains("int") || returnLower.contains("float") 
								|| returnLower.contains("double") || returnLower.contains("char") || returnLower.contains("long") 
								|| returnLower.contains("short") || returnLower.contains("bool")) {

							// only the first parameter is checked; skip when it is empty or void,
							// contains whitespace (named parameter), starts with ( (nested declarator),
							// or when the return type contains __
							String[] paramTokens = parameters.split(",");
							// Only the part before the first comma is kept; 'char*, int b' leaves
							// 'char*'.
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
							// i+1 gives the 1-based line.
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }

        return found;
    }

	public boolean CheckMisraRule8_8A (final String rid, final String platform, final String lang, FileInfo finfo) {

		// Works in two passes. The first records each name declared after static together with the
		// word after static as its type. The second checks every occurrence of those names and
		// reports one whose left side ends with that type without static before it, meaning
		// another declaration of the same name without static.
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
               					// There must be at least three tokens after static; for 'static
               					// int count = 0;' the map gets count with type int. Lines where
               					// static is followed by inline, const, volatile or _Atomic are not
               					// recorded.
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

               		// The second pass visits every occurrence of each recorded name, including the
               		// original static declaration, which the static test below excludes. No tests
               		// are counted in this pass.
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
               					// Nothing before the name means a plain use such as 'count = 1;',
               					// which is skipped.
               					if (leftSideTokens.size() != 0)	{

									// check last token is same as return type
									String token = leftSideTokens.get((leftSideTokens.size() - 1));
									// 'int count;' has only int before the name and is reported.
									// 'static int count' has static before int and is not. 'x =
									// count;' ends with = and is not.
									if (token.equals(entry.getValue())) {

										if (leftSideTokens.size() > 1) {

											// check second last token is not static
											token = leftSideTokens.get((leftSideTokens.size() - 2));
											if (!token.equals("static")) {
												isValid = true;
											}
										} else {
											isValid = true;
										}
									}

									if (isValid)
									{
										// matches were found, means rule was violated
										found = true;

										FindingsData fd = new FindingsData ();
										// All hits share the id rid followed by a, whichever name
										// fired; the type is kept in sct.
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
	
	public boolean CheckMisraRule8_10A (final String rid, final String platform, final String lang, FileInfo finfo) {

		// Reports inline only when nothing precedes it on the line. 'inline int f(void)' is
		// reported; 'static inline int f(void)' is not.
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
               					// An empty token list means only indentation precedes inline.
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
										// With one keyword and a fixed suffix, every hit gets rid
										// followed by a.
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

    /**
     * Line and token pattern checks for MISRA C rules; each method scans the current file through
     * Calranex.codeList or Calranex.tokenHashMap and returns whether anything matched.
     */
    public boolean CheckMisraRule8_11A(String rid, String platform, String lang, FileInfo finfo)
    {
        // Reports 'extern type name[];' by requiring the tokens after extern to be a type, a name,
        // '[', ']' and ';' in that order.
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
                        String line = Calranex.codeList.get(lineNumber - 1);

                        if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line))
                        {
                            line = Utility.RemoveCommentFromRightSideCode(line);
                            
                            int offset = tokenData.get(i).column;

                            boolean match = false;
                            
                            List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
                            
                            // At least five tokens are required; 'extern int table[];' gives int,
                            // table, [, ], ;. A size between the brackets puts a token where ']'
                            // is expected, so 'extern int table[8];' is not reported.
                            if (tokens.size() >= 5)
                            {
                                if (tokens.get(2).equals("[") && tokens.get(3).equals("]") && tokens.get(4).equals(";"))
                                    match = true;
                                
                                if (match)
                                {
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
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        
        return found;
    }
    
    public boolean CheckMisraRule8_12A(String rid, String platform, String lang, FileInfo finfo)
    {
        // For an 'enum Name { ... }' written on one line, counts the comma-separated entries that
        // contain '=' and reports when some, but not all, of them do.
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
                            
                            // At least five tokens after enum are required before the brace test.
                            if (tokens.size() >= 5)
                            {
                                // The second token must be the brace, so the enum needs a tag.
                                // 'enum Color {' passes; 'enum {' puts the brace first and does
                                // not.
                                if (tokens.get(1).equals("{"))
                                {
                                    // Both braces are searched for on the keyword's line, starting
                                    // from the enum column, so an enum spread over several lines
                                    // is not examined.
                                    offset = line.indexOf("{", offset);
                                    
                                    if (offset != -1)
                                    {
                                        int offset2 = line.indexOf("}", offset);
                                        
                                        if (offset2 != -1)
                                        {
                                            // The text runs from '{' up to, but not including,
                                            // '}'. Example: '{ A = 1, B, C' splits into three
                                            // parts with one containing '=', so 1 of 3 leads to a
                                            // finding. '{ A, B, C' has 0 and '{ A = 1, B = 2 ' has
                                            // all, and neither is reported.
                                            String tok = line.substring(offset,  offset2);
                                            
                                            String[] parts = tok.split(",");
                                            
                                            int count = 0;
                                            
                                            // Lists of more than 100 parts are skipped.
                                            if (parts.length <= 100)
                                            {
                                                for (int e = 0; e < parts.length; ++e)
                                                {
                                                    String p = parts[e];

                                                    if (p.contains("="))
                                                        ++count;
                                                }
                                            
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
    
    public boolean CheckMisraRule8_14A(String rid, String platform, String lang, FileInfo finfo)
    {
        // Reports restrict inside a parenthesised list on its line when that list splits into
        // exactly three comma parts.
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
                    for (int i = 0; i < tokenData.size(); ++i)
                    {
                        int lineNumber = tokenData.get(i).line;
                        String line = Calranex.codeList.get(lineNumber - 1);

                        if (!line.trim().isEmpty() && !Utility.CheckCodeScanTag(line))
                        {
                            line = Utility.RemoveCommentFromRightSideCode(line);
                            
                            int offset = tokenData.get(i).column;

                            boolean match = false;

                            // Searches back from the restrict column for '(' and forward from it
                            // for ')'.
                            int offset2 = line.lastIndexOf("(",  offset);
                            
                            if (offset2 != -1)
                            {
                                int offset3 = line.indexOf(")",  offset);
                                
                                if (offset3 != -1)
                                {
                                    // Example: 'void *memcpy(void *restrict d, const void
                                    // *restrict s, size_t n);' gives three parts for each
                                    // restrict, so this line yields two findings.
                                    String tok = Utility.SubString(line, offset2, offset3);
                                            
                                    String[] parts = tok.split(",");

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
                                        // The details also give the keyword's column, while the
                                        // column fields stay -1.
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
    
    public boolean CheckMisraRule9_3A(String rid, String platform, String lang, FileInfo finfo)
    {
        // Reports numeric array definitions of the form 'T name[N] = { ... }' on one line whose
        // initializer has a different number of comma parts than N.
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            boolean comment = false;
            
            // A type word matches if it contains int, long, float or double, so uint16_t and
            // unsigned long qualify while char does not. Group 1 captures the size between the
            // brackets.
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
                
                    // The trailing comment is not stripped before matching in this check.
                    if (Utility.CheckCodeScanTag(line))
                        continue;
                        
                    Matcher matcher = pattern.matcher(line);
                    
                    boolean match = false;
                    
                    if (matcher.find())
                    {
                        // start is the position just past the '{' that ends the match.
                        int start = matcher.start() + matcher.group().length();

                        if (start >= 0)
                        {
                            // The closing brace must be on the same line.
                            int end = line.indexOf("}", start);
                            
                            if (end != -1)
                            {
                                // Example: 'int a[5] = {1, 2, 3};' gives '1, 2, 3', three parts
                                // against 5, so a finding. '{0}' gives one part and is reported as
                                // well; '{1,2,3,4,5}' is not. A trailing comma, as in '{1,2,}',
                                // yields two parts, because split drops trailing empty strings.
                                String tok = line.substring(start, end).trim();
                                
                                // An empty pair of braces, '{}', is not reported.
                                if (!tok.isEmpty())
                                {
                                    String[] parts = tok.split(",");
                                    
                                    // parseInt throws on a size too large for int, and the catch
                                    // then ends the check.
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
    
    public boolean CheckMisraRule9_5A(String rid, String platform, String lang, FileInfo finfo)
    {
        // Reports any numeric array definition with empty brackets and a brace on the same line,
        // such as 'int a[] = {1, 2};'. Only the shape of the declaration is matched, not the
        // contents of the initializer.
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            boolean comment = false;
            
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
                    
                    // 'int a [ ] = {' matches, since spaces are allowed around and inside the
                    // brackets; 'int a[3] = {' does not.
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
    
    public boolean CheckMisraRule10_2A(String rid, String platform, String lang, FileInfo finfo)
    {
        // Reports lines where a non-digit character literal of exactly one character stands next
        // to + - * or /.
        boolean found = false;
        gLang = lang;
        gFilePath = finfo.path;
        
        try
        {
            boolean comment = false;
            
            // 'c' + 1 and x - 'a' match. '5' - '0' does not, because both literals are digits, and
            // '\n' + 1 does not, because the quotes must hold exactly one character.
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
                    
                    // The line is stripped first, so a character literal inside a trailing comment
                    // is not matched.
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
    
    public boolean CheckMisraRule11_9A(String rid, String platform, String lang, FileInfo finfo)
    {
        // Reports an assignment of 0, 0L or 0x0 to a name declared on the same line as a pointer
        // to an int-like type, such as 'int *p = 0;'.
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

                            // These are the tokens before this =, read from the end.
                            List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);

                            if (tokens.size() >= 3)
                            {
                                // The token two before the = must be '*', and the one before that
                                // must contain int, case ignored. 'uint8_t * p' passes; 'char * p'
                                // does not.
                                if (tokens.get(tokens.size() - 2).equals("*") && tokens.get(tokens.size() - 3).toLowerCase().contains("int"))
                                {
                                    tokens = Utility.TokenizeStringIntoTokens4(line.substring(offset + sct[t].length()), false);

                                    // At least the value and one more token must follow the =.
                                    if (tokens.size() >= 2)
                                    {
                                        // '0', '0L' and '0x0' match as whole tokens; 'NULL', '00'
                                        // and '0x00' do not.
                                        if (tokens.get(0).matches("(0L?|0x0)"))
                                            match = true;

                                        if (match)
                                        {
                                            found = true;

                                            FindingsData fd = new FindingsData();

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

    /**
     * Each check looks up every occurrence of its search token in Calranex.tokenHashMap, rereads that
     * source line from Calranex.codeList, and applies a fixed token pattern to it. Every occurrence
     * that matches produces one FindingsData. Both static tables must already hold the current file
     * before any check runs.
     */
public boolean CheckMisraRule12_1A(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   // Reports the shape 'x = a == b': an = whose left neighbour is a word and whose right side is a
   // word, two = tokens and another word.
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

      // Example: 'flag = a == b;' has flag before the first =, and a, =, =, b after it, so it is
      // reported. 'flag = (a == b);' starts its right side with '(' and is not.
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
       isFound = true;

       FindingsData fd = new FindingsData();
       // With a single keyword the id is rid followed by a0.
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

/**
 * Reports sizeof followed, without parentheses, by a word, + or -, and another word, as in 'n =
 * sizeof a + b;'.
 */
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

      // Four tokens must follow although only three are compared; 'sizeof a + b;' gives a, +, b
      // and ';'.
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

/**
 * Reports a for line when the parenthesised text taken from the whole line has more than one comma
 * part, as in 'for (i = 0, j = 9; i < j; i++)'.
 */
public boolean CheckMisraRule12_3A(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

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

      // The first parenthesised text on the line is used; the column of the for token is not.
      boolean isStringMatched = false;

      //get the text inside the parentheses
      String tok = Utility.GetStringInsideParenthesis(currLineStr);

      // A for with nothing in its parentheses is skipped.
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

/**
 * For 'x = a + b' or 'x = a - b', reports when a backward search from the line finds both a and b
 * declared as 'volatile <type> <name>'. Two volatile reads in one expression may happen in either
 * order.
 */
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

      boolean isStringMatched = false;

      //tokenize the string to the right of the current token
      List<String> tokenList = Utility.TokenizeStringIntoTokens2(currLineStr.substring(tokCol + SearchCharTokens[si].length()), false);   

      //make sure we have at least three tokens to check
      if(tokenList.size() < 3)
       continue;
      
      //if 1st, 2nd and 3rd tokens match then check whether both operands are volatile
      if(tokenList.get(0).matches("^[a-zA-Z0-9_]+$") && tokenList.get(1).matches("[\\-\\+]") && tokenList.get(2).matches("^[a-zA-Z0-9_]+$"))
      {
       // For operand count the pattern is volatile\s+(\S+)\s+count, searched up to 250 lines back.
       // The second operand is searched for only if the first was found.
       isStringMatched = GoBackCheckToken(new String[] { "volatile\\s+(\\S+)\\s+" + tokenList.get(0) }, line, 250, false, true, true);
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
       fd.category = "Required";
       fd.subcategory = "Other";
       fd.title = "Consistent Expression Evaluation Order";
       fd.description = "This principle, a key part of coding standards like MISRA C, mandates that the outcome of an expression and any changes it causes to program state (persistent side effects) must be consistent, regardless of the order in which a compiler evaluates its parts.";
       fd.details = "Found possible MISRA rule violation at line " + line + ".";
       fd.recommendation = "The value of an expression and its persistent side effects shall be the same under all permitted evaluation orders.";
       fd.references.add("MISRA C:2012 Rule 13.2");
       fd.references.add("MISRA C:2023 Rule 13.2");
       fd.confidence = 0;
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

/**
 * Reports an assignment whose right side has exactly the shape ++a + b++, with each sign position
 * allowed to be + or -, as in 'x = ++a + b++;' or 'x = --i - j--;'.
 */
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

      // Each + or - is expected as its own token, so ++a + b++; gives +, +, a, +, b, +, + and ';',
      // which is eight tokens.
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

/**
 * Reports an assignment inside array brackets, 'arr[i = j]', by requiring '[' and a word before
 * the = and a word and ']' after it.
 */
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

      // Example: in 'a[i = k] = 0;' the first = has a, [, i before it and k, ] after it, so it is
      // reported. The second = has ']' before it and is not.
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

/**
 * Applies the same bracket test as the previous check to +=, so 'a[i += 2]' is reported.
 */
public boolean CheckMisraRule13_4B(String p_ruleID, String p_platform, String p_language, FileInfo p_fileInfo)
  {
   boolean isFound = false;
   gLang = p_language;
   gFilePath = p_fileInfo.path;
   try
   {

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

      // 2 passes the word test on the right side, since digits count as word characters.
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

    /**
     * Each check looks up its keywords in Calranex.tokenHashMap, examines only the single source line
     * of each occurrence, and returns true when at least one finding was passed to
     * Calranex.CheckFilterAddFindings. Every check first writes lang and path to the inherited gLang
     * and gFilePath, so those fields hold the values of the last check run.
     */
	// MISRA C 2012 - Rule 13.4
	public boolean CheckMisraRule13_4C(String rid, String platform, String lang, FileInfo finfo) {
		// Reports a chained assignment that ends in a number, such as 'a = b = 5;', judged at the
		// second =.
		boolean found=false;
		gLang = lang;
		gFilePath = finfo.path;
		try {
			String[] sct = { "=" };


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
					boolean match = false;

					List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(0, offset), true);
					if(tokens.size() < 3) { continue;}// chained assignment needs "x = y" before this '='
					if(tokens.get(tokens.size() - 1).matches("^[a-zA-Z0-9_]+$") && tokens.get(tokens.size() - 2).equals("=") && tokens.get(tokens.size() - 3).matches("^[a-zA-Z0-9_]+$")) {
						tokens = Utility.TokenizeStringIntoTokens2(line.substring(offset + sct[t].length()), true);
						if(tokens.size() < 2) { continue;}
						// 'a = b = 5;' matches. 'a = b = c;' does not, since c is not all digits,
						// and 'a = b = 5 + 1;' does not, since ';' must follow the number
						// directly.
						if(tokens.get(0).matches("^[0-9]+$") && tokens.get(1).equals(";")) {
							match = true;
						}
					}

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
	}	// end CheckMisraRule13_4C

	/**
	 * Reports an if whose parenthesised text contains 'word = word', that is, an assignment used
	 * as the condition.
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

					// The first parenthesised text on the line is used, wherever the if token
					// sits.
					String tok = Utility.GetStringInsideParenthesis(line);
					if(tok.isEmpty()) continue;

					// Define the regex pattern
					String regex = "\\b[A-Za-z0-9_]+\\s*=\\s*[A-Za-z0-9_]+\\b";
					// 'if (x = y)' matches. '==', '!=', '<=' and '>=' do not, because each puts a
					// non-word character on one side of the = where the pattern needs a word.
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
		// Reports a sizeof( whose operand has ++ or -- or contains parentheses of its own, such as
		// 'sizeof(i++)' or 'sizeof(f(x))'.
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

					// This is the same probe as elsewhere: the one or two characters after the
					// keyword must contain '('.
					int adj = line.length() - (offset + sct[t].length());
					if(adj <= 0) continue;
					if(adj > 1) adj = 2;
					if(line.length() >= offset + sct[t].length() + adj) {
						String ch = line.substring(offset + sct[t].length(), offset + sct[t].length() + adj);
						if(ch.contains("(")) {
							boolean match = false;
							// The parenthesised text is read from the keyword onward.
							String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
							if(!tok.isEmpty() && !tok.contains("\"")) { // skip operands containing string literals
								// ++ or -- is enough on its own. Otherwise any pair of parentheses
								// inside the operand counts, which covers calls and also casts
								// such as sizeof((long)x).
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
		// Reports for and while headers whose parenthesised text holds a decimal fraction, such as
		// 1.5 or .5.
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
								// 'for (x = 0.0; x < 1.0; x += 0.1)' matches; 'for (i = 0; i < 10;
								// i++)' does not. Because the pattern starts and ends with .*,
								// find succeeds exactly when the text contains such a number.
								Pattern pattern = Pattern.compile(regex);

								// Apply the regex pattern to the loop header text
								Matcher matcher = pattern.matcher(tok);

								// Check if there is a match
								if (matcher.find()) { match = true;}

								if(match) {
									found = true;
									FindingsData fd = new FindingsData();
									// for hits get a0 and while hits get a1.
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
		// For while and if, reports a condition that is a single token, not all digits and not
		// true, when a backward search finds no bool-like declaration of it.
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
								// 'if (flag)' qualifies; 'if (x > 0)' has more tokens. '1', 'true'
								// and 'TRUE' are let through.
								if(tokens.size() == 1 && !tokens.get(0).matches("^[0-9]+$") && !tokens.get(0).equalsIgnoreCase("true")) {
									// a lone variable is fine only if it was declared with a bool-like type
									match = GoBackCheckToken(new String[] { "(?i)\\b\\w*bool\\w*\\b\\s+" + tokens.get(0) + "\\b" }, lineNumber, 250, false, true, true);
									// For 'if (ready)' the pattern is
									// (?i)\b\w*bool\w*\b\s+ready\b. A declaration such as 'bool
									// ready', '_Bool ready' or 'BOOLEAN ready' within 250 lines
									// above therefore prevents the finding.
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
		// Reports every goto occurrence on a line that is neither blank nor scan-tagged.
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

					boolean match = true;


					if(match) {
						found = true;
						FindingsData fd = new FindingsData();
						// With one keyword, every hit gets rid followed by a0.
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
		// Reports a goto whose label appears as 'label:' on one of the lines before it, which is a
		// backward jump.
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

					// These are the tokens after goto; for 'goto retry;' they are retry and ';'.
					List<String> tokens = Utility.TokenizeStringIntoTokens2(line.substring(offset + sct[t].length()), false); 
					// A goto followed by fewer than two tokens is skipped.
					if(tokens.size() < 2) continue;
					// A '.' right after the word skips the occurrence.
					if(tokens.get(1).equals(".")) continue;
					String tok = tokens.get(0);
					// a label found above the goto means a backward jump
					match = GoBackCheckToken(new String[] { "\\b" + tok + "\\b:" }, lineNumber, 250, false, true, true);
					// For 'goto retry;' the pattern is \bretry\b:, searched up to 250 lines back
					// from the goto.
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
	

    /**
     * Rule checks for a subset of MISRA C:2012/C:2023 rules. Each method walks every recorded
     * occurrence of its keywords in Calranex.tokenHashMap, reports matches through
     * Calranex.CheckFilterAddFindings and returns true if at least one finding was produced.
     */
	public boolean CheckMisraRule15_4A (String rid, String platform, String lang, FileInfo finfo)
	{
		// For each for or while followed by '(', reads the loop's block with GetInsideBlockCode
		// (limit 200). It reports the loop when the block text holds both break and the word goto.
		boolean found = false;
		gLang = lang;
        gFilePath = finfo.path;
		try {
			// These initial values are overwritten before use in each iteration.
			int lineNumber = 0; String line = ""; String statement = "for";
			String[] sct = {"for", "while"};
			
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
                        // This is the same '(' probe after the keyword; a keyword without '('
                        // within two characters moves on to the next occurrence.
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
                    	// break is a plain substring test, so a name such as breakpoint also
                    	// counts. goto is matched as a whole word in dotall mode across the
                    	// block's lines.
                    	if (block.contains("break") && block.matches("(?s).*\\bgoto\\b.*")) {
                    		match = true;
                    	}
                    	
                    	if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            // for hits get a0 and while hits get a1.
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
			// Returning from the catch gives the same result as the normal path: true if any
			// finding was added before the exception.
			Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
			return found;
		}
	}

	public boolean CheckMisraRule16_1A (String rid, String platform, String lang, FileInfo finfo)
	{
		// For each switch, applies three tests to its block text and reports if any one holds: no
		// 'default' at all; 'default:' before the first 'case '; or the count of case words, plus
		// one for 'default:', differing from the count of break words.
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
                        
                        // The block text is read with a limit of 200, and all three tests work
                        // only on that text.
                        String block = GetInsideBlockCode(lineNumber, 200);
                        boolean match = false; int count = 0; int count2 = 0;
                        
                        // This is a plain substring test, so 'default' inside any word also
                        // satisfies it.
                        if (block.contains("default") == false) {
                        	match = true;
                        }
                        
                        if (match == false) {
                        	// The exact text 'default:' is searched for, so a default written with
                        	// a space before its colon goes straight to the counting test.
                        	offset = block.indexOf("default:");
                        	if (offset != -1) {
                        		int offset2 = block.indexOf("case ");
                                // A block with 'default:' but no 'case ' gets no finding.
                                if (offset2 == -1)
                                	continue;
                                
                        		if (offset < offset2)
                        			match = true;
                        	}
                        }
                        
                        if (match == false) {
                            // Example: 'case 1: a(); break; case 2: b(); break; default: break;'
                            // gives 2 case words plus 1, which is 3, against 3 breaks, so no
                            // finding. Dropping the last break gives 3 against 2 and a finding.
                            String pattern = "\\bcase\\b";
                            Pattern pat = Pattern.compile(pattern);
                            Matcher m = pat.matcher(block);
                            while (m.find()) count++;
                            
                            pattern = "\\bbreak\\b";
                            pat = Pattern.compile(pattern);
                            m = pat.matcher(block);
                            while (m.find()) count2++;
                            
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
	
	public boolean CheckMisraRule16_4A (String rid, String platform, String lang, FileInfo finfo)
	{
		// Reports each switch followed by '(' whose block text, read with a limit of 200, does not
		// contain 'default' anywhere.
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

	public boolean CheckMisraRule16_6A (String rid, String platform, String lang, FileInfo finfo)
	{
		// Reports each switch whose block text has fewer than two clauses, counting every case
		// word plus one when 'default:' appears.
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
                        
                        // Example: a block with only 'case 1:' counts 1 and is reported; one with
                        // 'case 1:' and 'default:' counts 2 and is not.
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

	public boolean CheckMisraRule16_7A (String rid, String platform, String lang, FileInfo finfo)
	{
		// Reports a switch whose parenthesised expression contains a comparison between two words,
		// such as 'switch (a == b)' or 'switch (x > 0)'.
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
                        String tok = Utility.GetStringInsideParenthesis(line.substring(offset)).trim();
            	        if (tok.isEmpty())
            	        	continue;
            	        
                	    // The two-character operators come first in the alternation. 'switch (x)'
                	    // has no operator and does not match.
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

	public boolean CheckMisraRule17_1A (String rid, String platform, String lang, FileInfo finfo)
	{
		// Reports every occurrence of va_list, va_arg, va_start or va_copy on a line that is
		// neither blank nor scan-tagged.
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
                        boolean match = true;
                        
                        if (match) {
    						found = true;
    						FindingsData fd = new FindingsData();
    						
                            // The id suffix follows the list, from va_list at a0 to va_copy at a3.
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

    /**
     * Each check looks up every occurrence of its scan tokens in Calranex.tokenHashMap, tests a
     * pattern on the source line around that occurrence, and reports each hit through
     * Calranex.CheckFilterAddFindings. It returns true if at least one finding was reported.
     */
	
	//MISRA rule check to disallow static in array parameter declaration
	public boolean CheckMisraRule17_6A(String rid, String platform, String lang, FileInfo finfo)
	{
		// Reports static used inside the array brackets of a declaration, as in 'void f(int
		// arr[static 26])', when a number and ']' follow it.
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	// Declared outside the loops, but reset for every occurrence.
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
			String sct[] = {"static"};  //sct = scan code token
			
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
				
						// At least a word and '[' must precede static; in the example, the text
						// before static ends with arr and '['.
						if(tokens.size() < 2)
							continue;
						
						//Extract matching pattern i.e. void func(int arr[static 26])
						
						if(tokens.get(tokens.size()-1).equals("[") && tokens.get(tokens.size()-2).matches("^[a-zA-Z0-9_]+$"))
						{
							//int func(int arr[static 26])
							
							tokens = Utility.TokenizeStringIntoTokens2(line.substring((offset+sct[t].length())), true);
							
							// After static, the first token must be all digits and the second must
							// be ']'.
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
	
	//MISRA rule check to disallow + - += -= on pointers
	public boolean CheckMisraRule18_4A(String rid, String platform, String lang, FileInfo finfo)
	{
		// Reports pointer arithmetic around an = in two shapes: a left side that ends in '*(name +
		// N)', or a pointer declaration 'T * name' whose right side is 'word + word' or 'word -
		// word'.
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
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
				
						// Fewer than three tokens before the = cannot hold either shape.
						if(tokens.size() < 3)
							continue;
						
						//Extract matching pattern i.e. *(pTopOfStack + 1) = value
						
						if(tokens.size() > 5) //*(pTopOfStack + 1)
						{
							// With more than five tokens before the =, only this test applies.
							// Counting back from the =, the tokens must be ')', a number, '+', any
							// token, '(' and '*', as in '*(pTop + 1) = v'.
							if(tokens.get(tokens.size()-1).equals(")") && tokens.get(tokens.size()-2).matches("\\d+") && tokens.get(tokens.size()-3).equals("+")  && tokens.get(tokens.size()-5).equals("(") && tokens.get(tokens.size()-6).equals("*"))
								match = true;
						}
						else if(tokens.get(tokens.size()-1).matches("^[a-zA-Z0-9_]+$") && tokens.get(tokens.size()-2).equals("*"))
						{
							//pTopOfStack + 0x1234
							tokens = Utility.TokenizeStringIntoTokens3(line.substring((offset+sct[t].length())));
							
							// For 'int *p = base + 4;' the left side ends with '*' and p, and the
							// right side gives base, + and 4, which match.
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
		// Reports declarations written with '***' between a type word and a name, such as 'char
		// *** out'.
		boolean found = false;
		gLang = lang;
    	gFilePath = finfo.path;
    	boolean match = false; // Declare it outside the loops
		 
		try
		{
			List<TokenData> tokenData = null;
			
			// Only occurrences indexed under the exact text *** are examined.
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
				
						// The token before *** must be a word, taken as the type.
						if(tokens.size() < 1)
							continue;
						
						//Extract matching pattern i.e. void main(int argc, char *** ou)
						
						if(tokens.get(tokens.size()-1).matches("^[a-zA-Z0-9_]+$"))
						{
							//void main(int argc, char ***
							
							tokens = Utility.TokenizeStringIntoTokens3(line.substring((offset+sct[t].length())));
							
							// The token after *** must also be a word; for 'char *** out)' the
							// tokens start with out, which matches.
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
		// For each struct keyword, reads up to 200 lines of block text and reports the struct if a
		// 'name[]' with empty brackets appears anywhere in it.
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
						
						match = false;
						
						//Extract matching pattern i.e. n[];
						
						String block = GetInsideBlockCode(lineNumber, 200);
						
						// 'data[]' and 'data[ ]' match; 'data[4]' does not. The pattern is
						// compiled for every occurrence.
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
		// Reports every occurrence of union on a line that is neither blank nor scan-tagged.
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
		// Reports '#include' when the header name between its delimiters contains a quote, a
		// backslash, '*' or '//'.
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
						
						// This check reads the line without stripping its trailing comment.
						int offset = tokenData.get(i).column;
						
						// Offset 0 is rejected before substring runs, so the # test never reads
						// before the line start.
						if(offset-1 < 0 || !(line.substring(offset-1, offset).equals("#")))
							continue;
						
						match = false;
						
						//Extract matching pattern i.e. #include 'header.h'
						
						List<String> tokens = Utility.TokenizeStringIntoTokens5(line.substring((offset+sct[t].length())));

						// The first token must be at least three characters long, such as '<a>',
						// so that something lies between the delimiters.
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
		// Reports '#include' when it is not followed by a name in <...> or "...".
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

						if(tokens.size() < 1 || tokens.get(0).length() < 3)
							continue;

						String tok = tokens.get(0);
						
						// '<a.h>' and '"a.h"' pass. A macro name such as HEADER_FILE, or a name in
						// single quotes, starts with another character and is reported.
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
	

    /**
     * Each check looks up its checking tokens in Calranex.tokenHashMap, reports one finding per
     * matching occurrence through Calranex.CheckFilterAddFindings, and returns whether any finding was
     * produced. A check's catch sits outside its loops, so any exception ends that whole check and the
     * method returns whatever found held at that point.
     */

	public boolean CheckMisraRule20_4A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure macro names do not use reserved keywords 
		boolean found = false;
		// Reports '#define' when the macro name is one of the listed C keywords, or class.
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
						// check for keywords after #define
						// extract token that is after #define if any
						List<String> tokens = Utility.TokenizeStringIntoTokens3(line.substring(offset + sct[t].length()));
						// '#define int long' is reported; '#define INT long' is not, since the
						// comparison is case-sensitive.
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
		return found;
	}
	
	
	
	public boolean CheckMisraRule20_5A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure there is no use of #undef 
		boolean found = false;
		gLang = lang;
		gFilePath = finfo.path;
		try {		
			// Every '#undef' with its # directly before undef is reported.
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
						// Column 0 was skipped above, so substring always gets a valid start here.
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
	
	
	public boolean CheckMisraRule20_8A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure #if expression evaluates to 0 or to 1 
		boolean found = false;
		// Reports '#if' when its first token is all digits.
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
							// Any all-digit first token counts, whatever its value, so '#if 0',
							// '#if 1' and '#if 2' alike; '#if defined(X)' does not.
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

	
	
	public boolean CheckMisraRule20_10A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure there is no use of #, ## in macro definitions 
		boolean found = false;
		// Reports '#define' lines whose text after define uses the # or ## operators.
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
						
						// From here, line holds only the text after define, trimmed, such as
						// 'CAT(a, b) a ## b'.
						line = line.substring(offset + sct[t].length()).trim();
						// Matches 'word ## word', 'word # word' or '#word'. 'a ## b' and '#x'
						// match; 'MAX 10' does not.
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

	
	public boolean CheckMisraRule21_1A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure #define is not used on a reserved identifier or reserved macro name    
		boolean found = false;
		// Reports '#define' of a name that starts with an underscore or appears in the listed set
		// of standard names.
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
							// '#define _DEBUG 1' is reported for its underscore and '#define NULL
							// 0' through the list; '#define DEBUG 1' is not.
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
	
	
	public boolean CheckMisraRule21_3A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure the memory allocation and deallocation functions of <stdlib.h> shall not be used
		boolean found = false;
		// Reports every occurrence of malloc, calloc, realloc or free on a line that is neither
		// blank nor scan-tagged. The surrounding text is not checked.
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
						match = true;
						
						if (match == true) {
							found = true;
														
							FindingsData fd = new FindingsData();		
							// Ids follow the list: malloc a0, calloc a1, realloc a2, free a3.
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
	
	
	public boolean CheckMisraRule21_4A(String rid, String platform, String lang, FileInfo finfo) {	
		// Ensure the standard header file <setjmp.h> shall not be used
		boolean found = false;
		// Reports every occurrence of setjmp or longjmp on a line that is neither blank nor
		// scan-tagged; setjmp hits get a0 and longjmp hits get a1.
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
	
	

    /**
     * Each Check method covers one MISRA C rule. It looks up a fixed list of identifiers in
     * Calranex.tokenHashMap and reports every occurrence that is not on a blank or scan-tagged line.
     * Nothing around the match is parsed.
     */
    // Rule R21.5
    public boolean CheckMisraRule21_5A(String rid, String platform, String lang, FileInfo finfo) {
        // signal is the only name, so the id is always rid followed by a0. A variable or field
        // named signal is reported too, because the lookup goes by token text alone.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"signal"};

            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.5";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of standard header file <signal.h>";
                            fd.description = "Signal handling contains implementation-defined and undefined behaviour.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The standard header file <signal.h> shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.5");
                            fd.references.add("MISRA C:2023 Rule 21.5");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.6
    public boolean CheckMisraRule21_6A(String rid, String platform, String lang, FileInfo finfo) {
        // Each listed input/output name is looked up separately, and every occurrence of it
        // produces its own finding.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"printf", "scanf", "puts", "gets", "fopen", "fclose", "gets_s",
                "fgets", "getline", "scanf_s", "wscanf", "wscanf_s", "fread", "fwrite", "fprintf",
                "fscanf", "ftell", "fseek", "fflush"};

            // There are nineteen names, so nineteen tests are counted per file. fprintf, at index
            // 14, produces the id rid followed by a14.
            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.6";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of Standard Library input/output function";
                            fd.description = "Prohibits use of all standard library input/output functions " +
                                "(e.g., printf, scanf, fopen) because they are non-deterministic, may block, " +
                                "rely on OS/host systems, and are unsafe or unavailable in embedded environments.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The Standard Library input/output functions shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.6");
                            fd.references.add("MISRA C:2023 Rule 21.6");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.7
    public boolean CheckMisraRule21_7A(String rid, String platform, String lang, FileInfo finfo) {
        // Looks up atof, atoi, atol and atoll by token text; atoll, at index 3, produces the id
        // rid followed by a3.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"atof", "atoi", "atol", "atoll"};

            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.7";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of atof, atoi, atol or atoll function";
                            fd.description = "The identifiers atof, atoi, atol and, for C99 only atoll, " +
                                "shall not be used and no macro wit h one of these names shall be expanded.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The atof, atoi, atol and atoll functions of <stdlib.h> " +
                                "shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.7");
                            fd.references.add("MISRA C:2023 Rule 21.7");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.8
    public boolean CheckMisraRule21_8A(String rid, String platform, String lang, FileInfo finfo) {
        // Looks up abort, exit, getenv and system; exit hits get a1 and system hits get a3.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"abort", "exit", "getenv", "system"};

            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.8";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of abort, exit, getenv and system function";
                            fd.description = "The identifiers abort, exit, getenv and system shall not be used " +
                                "and no macro with one of these names shall be expanded. These functions have " +
                                "undefined and implementation-defined behaviours associated with them.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The library functions abort, exit, getenv and system of " +
                                "<stdlib.h> shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.8");
                            fd.references.add("MISRA C:2023 Rule 21.8");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.9
    public boolean CheckMisraRule21_9A(String rid, String platform, String lang, FileInfo finfo) {
        // Looks up bsearch and qsort; bsearch hits get a0 and qsort hits get a1.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"bsearch", "qsort"};

            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.9";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of bsearch and qsort function";
                            fd.description = "The identifiers bsearch and qsort shall not be used and no macro with one" +
                                " of these names shall  be expanded.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The library functions bsearch and qsort of <stdlib.h> shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.9");
                            fd.references.add("MISRA C:2023 Rule 21.9");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.10
    public boolean CheckMisraRule21_10A(String rid, String platform, String lang, FileInfo finfo) {
        // Looks up the listed time and date names, from strftime at a0 to timer_settime at a19.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"strftime", "wcsftime", "time", "clock", "difftime", "mktime",
                "gmtime", "localtime", "asctime", "ctime", "gmtime_r", "localtime_r", "asctime_r",
                "ctime_r", "gettimeofday", "clock_gettime", "clock_settime", "nanosleep",
                "timer_create", "timer_settime"};

            // There are twenty names, so twenty tests are counted per file. A short name such as
            // time also matches any variable called time, because only the token text is compared.
            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.10";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of Standard Library time and date functions";
                            fd.description = "The time and date functions have unspecified, undefined and " +
                                "implementation-defined behaviours associated with them.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The Standard Library time and date functions shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.10");
                            fd.references.add("MISRA C:2023 Rule 21.10");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.11
    public boolean CheckMisraRule21_11A(String rid, String platform, String lang, FileInfo finfo) {
        // The single token tgmath is looked up, so every hit gets rid followed by a0.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"tgmath"};

            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.11";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of standard header file <tgmath.h>";
                            fd.description = "Using the facilities of <tgmath.h> may result in undefined behaviour.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The standard header file <tgmath.h> shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.11");
                            fd.references.add("MISRA C:2023 Rule 21.11");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.12
    public boolean CheckMisraRule21_12A(String rid, String platform, String lang, FileInfo finfo) {
        // Looks up the bare token fenv together with the exception functions and FE_ macro names,
        // twelve entries in all, each contributing one test.
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            String[] sct = {"fenv", "feclearexcept", "fegetexceptflag", "feraiseexcept",
                "fesetexceptflag", "fetestexcept", "FE_INEXACT", "FE_DIVBYZERO", "FE_UNDERFLOW",
                "FE_OVERFLOW", "FE_INVALID", "FE_ALL_EXCEPT"};

            for (int t=0; t<sct.length; ++t) {
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.12";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of exception handling feature of <fenv.h>";
                            fd.description = "The identifiers feclearexcept, fegetexceptflag, feraiseexcept, " +
                                "fesetexceptflag and fetestexcept shall not be used and no macro with one of " +
                                "these names shall be expanded.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The exception handling features of <fenv.h> should not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.12");
                            fd.references.add("MISRA C:2023 Rule 21.12");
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
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }
}
