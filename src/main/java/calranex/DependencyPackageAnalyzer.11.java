package calranex;
import java.util.List;

/**
 * Each analyzer looks for a fixed banner in a JavaScript file's text, cuts the version that
 * follows it and checks it against the entries in Calranex.cpeHashMap. True means a finding was
 * added. False means there was no match, only an SBOM entry was made, or an error occurred.
 */
public class DependencyPackageAnalyzer {

    /**
     * Returns true only when a finding was added for the detected version. Every other outcome,
     * including an exception, returns false.
     */
    public boolean VelocityJsAnalyzer(FileInfo finfo, String content) {
        /*
        Detects Velocity Animate by its version variable:
        var VERSION = "<version>"
        */
        try {
            short confidence = 1;
            String product = "velocity-animate"; //CPE
            String vendor = ""; //CPE
            String target = ""; //CPE
            String search[] = {"var VERSION = \""};
            String version = "";

            boolean addsbom = false;

            // The version signature is generic, so the package name must also appear in the file
            // before the match is used.
            if (!content.contains("velocity-animate")) {
                return false;
            }

            // Only the first occurrence of each signature in the file is examined.
            for (int i = 0; i < search.length; i++) {
                int index = content.indexOf(search[i]);
                if (index != -1) { //found signature - so we continue
                    int index2 = content.indexOf(" ", index + search[i].length());
                    int index3 = content.indexOf("\"", index + search[i].length());
                    int index4 = content.indexOf("\n", index + search[i].length());

                    // The value ends at whichever comes first after the signature: a space, a
                    // double quote or a newline. A -1 means that character never occurs, and any
                    // found position wins over it. && binds tighter than ||, so when there is no
                    // space index2 takes the quote position, even if that is -1, and the newline
                    // test below still gets its chance.
                    if (index2 == -1 || index3 < index2 && index3 != -1) {
                        index2 = index3;
                    }
                    if (index2 == -1 || index4 < index2 && index4 != -1) {
                        index2 = index4;
                    }

                    // If no stop character appears anywhere after the signature, nothing is
                    // extracted and no SBOM entry is made.
                    if (index2 != -1) {
                        // For 'var VERSION = "1.4.5";' the closing quote is 5 characters after the
                        // signature, so the version is "1.4.5". A stop character right after the
                        // signature gives an empty version, which is still passed on.
                        version = content.substring(index + search[i].length(), index2).trim(); //here is the version

                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get("velocity-animate");
                        if (cpe != null) {
                            // When the map has no entry for this key, found stays false and the
                            // file still gets an SBOM entry.
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
                        }

                        // A finding ends the scan and returns true without adding an SBOM entry.
                        // The SBOM is recorded only for a version that produced no finding.
                        if (found) {
                            return true;
                        } else {
                            addsbom = true;
                        }
                    }
                }
            }

            // version holds the last value extracted. With a single signature that is the only
            // one.
            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "velocity-animate", version);
            }

            return false;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Velocity-animate JS Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (StackOverflowError e) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (Error e) {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        }

        // This is reached only after one of the catch blocks above has run.
        return false;
    }

    /**
     * Returns true only when a finding was added. Otherwise it records an SBOM entry for any
     * extracted version and returns false.
     */
    public boolean PaperJsAnalyzer(FileInfo finfo, String content) {
        //Paper.js v<version>
        try {
            short confidence = 1;
            String product = "paper"; //CPE
            String vendor = "!lenovo"; //The ! excludes that vendor
            String target = ""; //CPE
            String search[] = {"Paper.js v"};
            String version = "";

            boolean addsbom = false;

            for (int i = 0; i < search.length; i++) {
                int index = content.indexOf(search[i]);
                if (index != -1) { //found signature - so we continue
                    // For "Paper.js v0.12.15 - ..." the cut stops at the space, which gives
                    // "0.12.15".
                    int index2 = content.indexOf(" ", index + search[i].length());
                    int index3 = content.indexOf("\"", index + search[i].length());
                    int index4 = content.indexOf("\n", index + search[i].length());

                    if (index2 == -1 || index3 < index2 && index3 != -1) {
                        index2 = index3;
                    }
                    if (index2 == -1 || index4 < index2 && index4 != -1) {
                        index2 = index4;
                    }

                    if (index2 != -1) {
                        version = content.substring(index + search[i].length(), index2).trim(); //here is the version

                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get("paper");
                        if (cpe != null) {
                            // The excluded vendor is passed here and to the SBOM entry below, so
                            // both carry the same "!" rule.
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", "", "");
                        }

                        if (found) {
                            return true;
                        } else {
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                // Uses the same "!" vendor string as the lookup above.
                DependencyScan.AddSbom(finfo, "!lenovo", "paper", version);
            }

            return false;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Paper JS Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (StackOverflowError e) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (Error e) {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Same flow as the other analyzers, keyed on "zdog". Returns true only when a finding was
     * added.
     */
    public boolean ZdogJsAnalyzer(FileInfo finfo, String content) {
        //zdog.js banner: Zdog v<version>
        try {
            short confidence = 1;
            String product = "zdog"; //CPE
            String vendor = ""; //CPE
            String target = ""; //CPE
            String search[] = {"Zdog v"};
            String version = "";

            boolean addsbom = false;

            for (int i = 0; i < search.length; i++) {
                int index = content.indexOf(search[i]);
                if (index != -1) { //found signature - so we continue
                    // For a banner "Zdog v1.1.3" followed by a newline, the cut stops at the
                    // newline, which gives "1.1.3".
                    int index2 = content.indexOf(" ", index + search[i].length());
                    int index3 = content.indexOf("\"", index + search[i].length());
                    int index4 = content.indexOf("\n", index + search[i].length());

                    if (index2 == -1 || index3 < index2 && index3 != -1) {
                        index2 = index3;
                    }
                    if (index2 == -1 || index4 < index2 && index4 != -1) {
                        index2 = index4;
                    }

                    if (index2 != -1) {
                        version = content.substring(index + search[i].length(), index2).trim(); //here is the version

                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get("zdog");
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", "", "");
                        }

                        if (found) {
                            return true;
                        } else {
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "zdog", version);
            }

            return false;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Zdog JS Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (StackOverflowError e) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (Error e) {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Same flow as the other analyzers, using the key shown in the lookup below. Returns true only
     * when a finding was added.
     */
    public boolean PrismJsAnalyzer(FileInfo finfo, String content) {
        //prism.js: PrismJS <version>
        try {
            short confidence = 1;
            String product = "primereact"; //CPE
            String vendor = ""; //CPE
            String target = ""; //CPE
            // The trailing space is part of the signature, so the cut starts at the version's
            // first character. "PrismJS 1.29.0" gives "1.29.0".
            String search[] = {"PrismJS "};
            String version = "";

            boolean addsbom = false;

            for (int i = 0; i < search.length; i++) {
                int index = content.indexOf(search[i]);
                if (index != -1) { //found signature - so we continue
                    int index2 = content.indexOf(" ", index + search[i].length());
                    int index3 = content.indexOf("\"", index + search[i].length());
                    int index4 = content.indexOf("\n", index + search[i].length());

                    if (index2 == -1 || index3 < index2 && index3 != -1) {
                        index2 = index3;
                    }
                    if (index2 == -1 || index4 < index2 && index4 != -1) {
                        index2 = index4;
                    }

                    if (index2 != -1) {
                        version = content.substring(index + search[i].length(), index2).trim(); //here is the version

                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get("primereact");
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", "", "");
                        }

                        if (found) {
                            return true;
                        } else {
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "primereact", version);
            }

            return false;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Prism JS Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (StackOverflowError e) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (Error e) {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns false at once unless both DataTables markers are present. Otherwise it follows the
     * common flow.
     */
    public boolean DatatablesJsAnalyzer(FileInfo finfo, String content) {
        //datatables.min.js
        /*
        Requires both "DataTables" and "SpryMedia" in the file; the version follows .version="
         */
        try {
            short confidence = 1;
            String product = "datatables"; //CPE
            String vendor = ""; //CPE
            String target = "jquery"; //CPE
            String search[] = {".version=\""};
            String version = "";

            boolean addsbom = false;

            // Both markers are required because ".version=\"" alone matches many minified files.
            if (!content.contains("DataTables") || !content.contains("SpryMedia")) {
                return false;
            }

            for (int i = 0; i < search.length; i++) {
                int index = content.indexOf(search[i]);
                if (index != -1) { //found signature - so we continue
                    // For '.version="1.13.6"' the cut ends at the closing quote, which gives
                    // "1.13.6".
                    int index2 = content.indexOf(" ", index + search[i].length());
                    int index3 = content.indexOf("\"", index + search[i].length());
                    int index4 = content.indexOf("\n", index + search[i].length());

                    if (index2 == -1 || index3 < index2 && index3 != -1) {
                        index2 = index3;
                    }
                    if (index2 == -1 || index4 < index2 && index4 != -1) {
                        index2 = index4;
                    }

                    if (index2 != -1) {
                        version = content.substring(index + search[i].length(), index2).trim(); //here is the version

                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get("datatables");
                        if (cpe != null) {
                            // target goes in the target position, and vendor is left empty.
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", target, "");
                        }

                        if (found) {
                            return true;
                        } else {
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "datatables", version);
            }

            return false;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Datatables JS Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (StackOverflowError e) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (Error e) {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Checks the full package key first and then the alias. Returns true only when either one
     * produces a finding.
     */
    public boolean ClaudeCodeJsAnalyzer(FileInfo finfo, String content) {
        //cli.js: the version follows "Version: "
        try {
            short confidence = 1;
            String product = "@anthropic-ai/claude-code"; //CPE
            String alias = "claude-code"; //CPE
            String vendor = ""; //CPE
            String target = ""; //CPE
            String search[] = {"Version: "};
            String version = "";

            boolean addsbom = false;

            // "Version: " is common text, so both names must be present before the file is parsed.
            if (!content.contains("Anthropic") || !content.contains("claude-code")) {
                return false;
            }

            for (int i = 0; i < search.length; i++) {
                int index = content.indexOf(search[i]);
                if (index != -1) { //found signature - so we continue
                    int index2 = content.indexOf(" ", index + search[i].length());
                    int index3 = content.indexOf("\"", index + search[i].length());
                    int index4 = content.indexOf("\n", index + search[i].length());

                    if (index2 == -1 || index3 < index2 && index3 != -1) {
                        index2 = index3;
                    }
                    if (index2 == -1 || index4 < index2 && index4 != -1) {
                        index2 = index4;
                    }

                    if (index2 != -1) {
                        version = content.substring(index + search[i].length(), index2).trim(); //here is the version

                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get("@anthropic-ai/claude-code");
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", target, "");
                        }

                        // This falls back to the short alias key when the full package key has no
                        // entry or gives no finding. After that, found reflects only the alias
                        // check.
                        if (cpe == null || !found) {
                            cpe = Calranex.cpeHashMap.get(alias);
                            if (cpe != null) {
                                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", target, "");
                            }
                        }

                        if (found) {
                            return true;
                        } else {
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                // The SBOM entry always uses the full package name, whichever key was looked up.
                DependencyScan.AddSbom(finfo, "", "@anthropic-ai/claude-code", version);
            }

            return false;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Claude Code JS Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (StackOverflowError e) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (Error e) {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Like the analyzer above, but the value may be quoted and end with a semicolon, so extra stop
     * and cleanup steps are needed.
     */
    public boolean WorkosJsAnalyzer(FileInfo finfo, String content) {
        //index.mjs
        /*
        @workos-inc/authkit-nextjs: VERSION = '<version>'
        */
        try {
            short confidence = 1;
            String product = "@workos-inc/authkit-nextjs"; //CPE
            String alias = "authkit-nextjs"; //CPE
            String vendor = ""; //CPE
            String target = ""; //CPE
            String search[] = {"VERSION = "};
            String version = "";

            boolean addsbom = false;

            // Same guard as above: "VERSION = " alone is too generic to rely on.
            if (!content.contains("workos") || !content.contains("authkit")) {
                return false;
            }

            for (int i = 0; i < search.length; i++) {
                int index = content.indexOf(search[i]);
                if (index != -1) { //found signature - so we continue
                    int index2 = content.indexOf(" ", index + search[i].length());
                    int index3 = content.indexOf("\"", index + search[i].length());
                    int index4 = content.indexOf("\n", index + search[i].length());
                    // A single-quoted value has no double quote to stop at, so a semicolon also
                    // ends it. For "VERSION = '2.1.0';" the nearest stop is the ';' 7 characters
                    // after the signature, which gives "'2.1.0'".
                    int index5 = content.indexOf(";", index + search[i].length());

                    if (index2 == -1 || index3 < index2 && index3 != -1) {
                        index2 = index3;
                    }
                    if (index2 == -1 || index4 < index2 && index4 != -1) {
                        index2 = index4;
                    }
                    if (index2 == -1 || index5 < index2 && index5 != -1) {
                        index2 = index5;
                    }

                    if (index2 != -1) {
                        version = content.substring(index + search[i].length(), index2).trim(); //here is the version
                        // This strips the single or double quotes kept by the cut above, so
                        // "'2.1.0'" becomes "2.1.0" before the lookup.
                        version = version.replaceAll("\'|\"", "");
                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get("@workos-inc/authkit-nextjs");
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", target, "");
                        }

                        if (cpe == null || !found) {
                            cpe = Calranex.cpeHashMap.get(alias);
                            if (cpe != null) {
                                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", target, "");
                            }
                        }

                        if (found) {
                            return true;
                        } else {
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "@workos-inc/authkit-nextjs", version);
            }

            return false;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Workos JS Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (StackOverflowError e) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        } catch (Error e) {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
        }

        return false;
    }

}
