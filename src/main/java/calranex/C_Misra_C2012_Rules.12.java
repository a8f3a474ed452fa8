package calranex;
import java.util.List;

/**
 * Each Check method covers one MISRA C rule. It looks up a fixed list of identifiers in
 * Calranex.tokenHashMap and reports every occurrence that is not on a blank or scan-tagged line.
 * Nothing around the match is parsed.
 */
public class C_Misra_C2012_Rules extends CPP_Rules_Helper {
    // Rule R21.5
    public boolean CheckMisraRule21_5A(String rid, String platform, String lang, FileInfo finfo) {
        // Set before CheckFilterAddFindings is called, so true means at least one occurrence
        // reached the reporting step, whatever that call then does with the finding.
        boolean retval = false;

        // These inherited fields are overwritten by every rule call, so they always hold the
        // language and path of the most recent call.
        gLang = lang;
        gFilePath = finfo.path;

        try {
            // The only key is the token "signal". The header name itself is not searched, so a
            // finding depends on that token being present in the token map.
            String[] sct = {"signal"};

            // The order of sct matters, because index t becomes the "a<t>" suffix of each
            // finding's rid. Append new names at the end to keep existing ids stable.
            for (int t=0; t<sct.length; ++t) {
                // Counted once per identifier searched, not per occurrence found, so this method
                // adds 1 per call.
                ++Calranex.totalTests;

                // A null list means the identifier never occurs in the scanned code, and that
                // identifier adds no finding.
                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Token lines are 1-based and codeList is 0-based, so line 1 is read from
                        // codeList.get(0).
                        String line = Calranex.codeList.get(lineNumber - 1);

                        // Skip this line of code if it is empty or scan tag is found
                        if (line.trim().isEmpty() || Utility.CheckCodeScanTag(line))
                            continue;

                        // Remove comment section at the right side of code line (if any)
                        line = Utility.RemoveCommentFromRightSideCode(line);

                        // Violation found
                        boolean bViolationFound = true;

                        // Every occurrence that passes the skip is reported. The match is by name
                        // alone, so a variable, member or macro with the same name also counts.
                        // Each list entry gives its own finding, so two entries for one line give
                        // two findings at that line.
                        if (bViolationFound) {
                            retval = true;

                            FindingsData fd = new FindingsData();
                            // For example, a rid of "R" with t = 0 gives the finding id "Ra0".
                            fd.rid = rid + "a" + t;
                            fd.type = 2;
                            // erid holds both editions in one label, while references lists each
                            // edition separately.
                            fd.erid = "MISRA C:2012/C:2023 Rule 21.5";
                            fd.category = "Required";
                            fd.subcategory = "Other";
                            fd.title = "Use of standard header file <signal.h>";
                            fd.description = "Signal handling contains implementation-defined and undefined behaviour.";
                            fd.details = "Found possible MISRA rule violation at line " + lineNumber + ".";
                            fd.recommendation = "The standard header file <signal.h> shall not be used.";
                            fd.references.add("MISRA C:2012 Rule 21.5");
                            fd.references.add("MISRA C:2023 Rule 21.5");
                            // confidence, impact, likelihood and severity carry the same values in
                            // every rule of this class, so change them in step.
                            fd.confidence = 0;
                            fd.impact = 2;
                            fd.likelihood = 2;
                            fd.severity = 2;
                            fd.finfo = finfo;
                            fd.lang = lang;
                            fd.platform = platform;
                            fd.line = lineNumber;
                            // A token entry supplies only its line, so both columns are left at
                            // -1.
                            fd.columnStart = -1;
                            fd.columnEnd = -1;
                            fd.extensionID = "";
                            // Records which identifier matched, since every finding from this
                            // method shares one title.
                            fd.sct = sct[t];
                            Calranex.CheckFilterAddFindings(fd);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a line number outside codeList, ends the scan of the
            // remaining identifiers for this rule. Findings already added stay, and retval keeps
            // its value.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.6
    public boolean CheckMisraRule21_6A(String rid, String platform, String lang, FileInfo finfo) {
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            // There are 19 names, so rid suffixes run from a0 to a18. For example, fgets at index
            // 7 yields "a7" and fflush yields "a18".
            String[] sct = {"printf", "scanf", "puts", "gets", "fopen", "fclose", "gets_s",
                "fgets", "getline", "scanf_s", "wscanf", "wscanf_s", "fread", "fwrite", "fprintf",
                "fscanf", "ftell", "fseek", "fflush"};

            for (int t=0; t<sct.length; ++t) {
                // Adds 19 to the total on every call, whether or not anything matches.
                ++Calranex.totalTests;

                // Each of the 19 names is looked up on its own, so one line calling both fopen and
                // fprintf gives one finding per name.
                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Same 1-based to 0-based shift as in the other rules.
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
            // An exception stops the scan at the identifier being processed, so names later in sct
            // are not searched for this file.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.7
    public boolean CheckMisraRule21_7A(String rid, String platform, String lang, FileInfo finfo) {
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            // atof maps to suffix a0 and atoll to a3. The description limits atoll to C99, but
            // this list reports it regardless of language version.
            String[] sct = {"atof", "atoi", "atol", "atoll"};

            for (int t=0; t<sct.length; ++t) {
                // Adds 4 per call.
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Same 1-based line lookup as above.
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
            // Findings for names before the failing one remain recorded.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.8
    public boolean CheckMisraRule21_8A(String rid, String platform, String lang, FileInfo finfo) {
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            // There are four names, abort (a0) to system (a3). exit and system are common words,
            // so any token with those names is reported.
            String[] sct = {"abort", "exit", "getenv", "system"};

            for (int t=0; t<sct.length; ++t) {
                // Adds 4 per call.
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Same 1-based line lookup as above.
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
            // Findings already added before an exception are kept.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.9
    public boolean CheckMisraRule21_9A(String rid, String platform, String lang, FileInfo finfo) {
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            // Only two names, so suffixes are a0 for bsearch and a1 for qsort.
            String[] sct = {"bsearch", "qsort"};

            for (int t=0; t<sct.length; ++t) {
                // Adds 2 per call.
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Same 1-based line lookup as above.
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
            // Findings already added before an exception are kept.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.10
    public boolean CheckMisraRule21_10A(String rid, String platform, String lang, FileInfo finfo) {
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            // There are 20 names, a0 to a19. The list also holds POSIX calls such as gettimeofday,
            // nanosleep and timer_create, so they are reported under this rule too. "time" and
            // "clock" match any token with those names, including struct members.
            String[] sct = {"strftime", "wcsftime", "time", "clock", "difftime", "mktime",
                "gmtime", "localtime", "asctime", "ctime", "gmtime_r", "localtime_r", "asctime_r",
                "ctime_r", "gettimeofday", "clock_gettime", "clock_settime", "nanosleep",
                "timer_create", "timer_settime"};

            for (int t=0; t<sct.length; ++t) {
                // Adds 20 per call, the largest count in this class.
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Same 1-based line lookup as above.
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
            // Findings already added before an exception are kept.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.11
    public boolean CheckMisraRule21_11A(String rid, String platform, String lang, FileInfo finfo) {
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            // The only key is the token "tgmath", as with "signal" in Rule 21.5. Type-generic
            // macro names themselves are not in the list.
            String[] sct = {"tgmath"};

            for (int t=0; t<sct.length; ++t) {
                // Adds 1 per call.
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Same 1-based line lookup as above.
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
            // Findings already added before an exception are kept.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }

    // Rule R21.12
    public boolean CheckMisraRule21_12A(String rid, String platform, String lang, FileInfo finfo) {
        boolean retval = false;

        gLang = lang;
        gFilePath = finfo.path;

        try {
            // There are 12 names, a0 to a11. Besides the five functions named in the description,
            // the list holds the token "fenv" and the FE_ exception macros, so a use of
            // FE_ALL_EXCEPT alone is reported.
            String[] sct = {"fenv", "feclearexcept", "fegetexceptflag", "feraiseexcept",
                "fesetexceptflag", "fetestexcept", "FE_INEXACT", "FE_DIVBYZERO", "FE_UNDERFLOW",
                "FE_OVERFLOW", "FE_INVALID", "FE_ALL_EXCEPT"};

            for (int t=0; t<sct.length; ++t) {
                // Adds 12 per call.
                ++Calranex.totalTests;

                List<TokenData> tokenData = Calranex.tokenHashMap.get(sct[t]);
                if (tokenData != null) {
                    for (int i = 0; i < tokenData.size(); ++i) {
                        int lineNumber = tokenData.get(i).line;

                        // Same 1-based line lookup as above.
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
                            // The wording here is "should not" while the category stays
                            // "Required"; both are reported text only and do not affect matching.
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
            // Findings already added before an exception are kept.
            Calranex.DisplayMessage("Exception from rid: " + rid + ". " + e.getMessage());
        }
        return retval;
    }
}
