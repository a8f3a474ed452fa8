package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer returns true only when DependencyScan.CheckVersionAddFinding returns true, or in
 * the generic case for the "void"/"0" match. Otherwise a well-formed version is passed to AddSbom
 * and false is returned. Every exception or error is caught and also gives false, so callers
 * cannot tell a failure from no match.
 */
public class DependencyPackageAnalyzer {

    /**
     * Requires an identifying string in the content and then reads the version that follows the
     * "Version " marker.
     */
    public boolean JsPdfAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;

            String product = "jspdf";
            String product2 = "";
            String vendor = "";
            String target = "";

            String[] search = {"Version "};

            String version = "";
            boolean addsbom = false;

            // This is a case-sensitive check. Content without the string is skipped before any
            // version parsing.
            if (content.contains("jsPDF") == false) {
                return false;
            }

            int i = 0;
            int j = 0;


            for (j = 0; j < search.length; j++) {
                // indexOf reads only the first occurrence of the marker. Later occurrences are
                // never examined.
                i = content.indexOf(search[j]);
                if (i != -1) {
                    int endindex = content.indexOf(" ", i + search[j].length());

                    int single = content.indexOf("\"", i + search[j].length());
                    int newl = content.indexOf("\n", i + search[j].length());
                    int semicolon = content.indexOf(";", i + search[j].length());

                    // The version ends at the earliest space, double quote, newline or semicolon
                    // after the marker, and a -1 from indexOf counts as absent rather than
                    // earliest. For example, "Version 2.5.1 Built" ends at the space and gives
                    // "2.5.1". If none of these follows the marker, endindex stays -1 and nothing
                    // is read.
                    if (endindex == -1 || (single < endindex && single != -1)) {
                        endindex = single;
                    }
                    if (endindex == -1 || (newl < endindex && newl != -1)) {
                        endindex = newl;
                    }
                    if (endindex == -1 || (semicolon < endindex && semicolon != -1)) {
                        endindex = semicolon;
                    }

                    if (endindex != -1) {
                        version = content.substring(i + search[j].length(), endindex).trim();

                        //remove quotes
                        version = version.replaceAll("'|\"", "");

                        // matches() must cover the whole string, so only dot-separated digit
                        // groups pass. "2.5.1", "1.25" and "1" are accepted; "2.5.1-rc1", "1." and
                        // "v2.5" are rejected, and no SBOM entry is made for them.
                        if (version.matches("\\d+(\\.\\d+)*$")) {
                            //we must check for correct version numbers 0.5.1 or 1.1.1 or 1.25 or 1 but not sth like 1.2.3.4.5.d.s.d.d.d
                            List<CPE> cpe = null;
                            boolean found = false;
                            cpe = Calranex.cpeHashMap.get(product);
                            if (cpe != null) {
                                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
                            }
                            // A second lookup is made when the product key has no entry or gave no
                            // finding. The result of the second call replaces the first.
                            if (cpe == null || found == false) {
                                cpe = Calranex.cpeHashMap.get("");
                                if (cpe != null) {
                                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
                                }
                            }
                            // Returning here skips the SBOM entry, so a file with a finding is
                            // never also listed in the SBOM.
                            if (found) {
                                return true;
                            }
                            addsbom = true;
                        }
                    }
                }
            }

            // An SBOM entry is added only when a well-formed version was read and no lookup
            // returned true.
            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", product, version);
            }
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in JS PDF Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Same scan as the other marker-based analyzers, with "Version: " as the marker and a fixed
     * product key for lookup and SBOM.
     */
    public boolean JsClaudeAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;

            String product = "@anthropic-ai/claude-code";
            String product2 = "";
            String vendor = "";
            String target = "";

            String[] search = {"Version: "};

            String version = "";

            boolean addsbom = false;

            // Either identifying string is enough to continue.
            if (content.contains("Anthropic") == false && content.contains("code.claude") == false) {
                return false;
            }

            int i = 0;
            int j = 0;


            for (j = 0; j < search.length; j++) {
                i = content.indexOf(search[j]);
                if (i != -1) {
                    int endindex = content.indexOf(" ", i + search[j].length());

                    int single = content.indexOf("\"", i + search[j].length());
                    int newl = content.indexOf("\n", i + search[j].length());
                    int semicolon = content.indexOf(";", i + search[j].length());

                    if (endindex == -1 || (single < endindex && single != -1)) {
                        endindex = single;
                    }
                    if (endindex == -1 || (newl < endindex && newl != -1)) {
                        endindex = newl;
                    }
                    if (endindex == -1 || (semicolon < endindex && semicolon != -1)) {
                        endindex = semicolon;
                    }

                    if (endindex != -1) {
                        version = content.substring(i + search[j].length(), endindex).trim();

                        //remove quotes
                        version = version.replaceAll("'|\"", "");

                        if (version.matches("\\d+(\\.\\d+)*$")) {
                            //we must check for correct version numbers 0.5.1 or 1.1.1 or 1.25 or 1 but not sth like 1.2.3.4.5.d.s.d.d.d
                            List<CPE> cpe = null;
                            boolean found = false;
                            cpe = Calranex.cpeHashMap.get("@anthropic-ai/claude-code");
                            if (cpe != null) {
                                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
                            }
                            if (cpe == null || found == false) {
                                cpe = Calranex.cpeHashMap.get("");
                                if (cpe != null) {
                                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
                                }
                            }
                            if (found) {
                                return true;
                            }
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "@anthropic-ai/claude-code", version);
            }
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in JS Claude Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Reads a quoted version after the marker and passes a vendor string to both the lookup and
     * the SBOM entry.
     */
    public boolean AlpineJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;

            String product = "alpine";
            String product2 = "";
            String vendor = "alpinejs";
            String target = "";

            // The opening quote is part of the marker, so the value starts right after it and the
            // closing quote ends it. For example, version:"3.13.0" gives "3.13.0".
            String[] search = {"version:\""};

            String version = "";
            boolean addsbom = false;

            if (content.contains("alpinejs") == false) {
                return false;
            }

            int i = 0;
            int j = 0;


            for (j = 0; j < search.length; j++) {
                i = content.indexOf(search[j]);
                if (i != -1) {
                    int endindex = content.indexOf(" ", i + search[j].length());

                    int single = content.indexOf("\"", i + search[j].length());
                    int newl = content.indexOf("\n", i + search[j].length());
                    int semicolon = content.indexOf(";", i + search[j].length());

                    if (endindex == -1 || (single < endindex && single != -1)) {
                        endindex = single;
                    }
                    if (endindex == -1 || (newl < endindex && newl != -1)) {
                        endindex = newl;
                    }
                    if (endindex == -1 || (semicolon < endindex && semicolon != -1)) {
                        endindex = semicolon;
                    }

                    if (endindex != -1) {
                        version = content.substring(i + search[j].length(), endindex).trim();
                        //remove quotes
                        version = version.replaceAll("'|\"", "");

                        if (version.matches("\\d+(\\.\\d+)*$")) {
                            //we must check for correct version numbers 0.5.1 or 1.1.1 or 1.25 or 1 but not sth like 1.2.3.4.5.d.s.d.d.d

                            List<CPE> cpe = null;
                            boolean found = false;
                            cpe = Calranex.cpeHashMap.get("alpine");
                            if (cpe != null) {
                                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "alpinejs", "", "", "");
                            }
                            if (cpe == null || found == false) {
                                cpe = Calranex.cpeHashMap.get("");
                                if (cpe != null) {
                                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "alpinejs", "", "", "");
                                }
                            }
                            if (found) {
                                return true;
                            }
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                DependencyScan.AddSbom(finfo, "alpinejs", product, version);
            }
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in JS Alpine Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Uses two product keys: the first for lookup and SBOM, the second only as the fallback
     * lookup.
     */
    public boolean GsapJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "greensock_animation_platform";
            String product2 = "gsap";
            String vendor = "greensock";
            String target = "";

            String[] search = {"GSAP "};

            String version = "";
            boolean addsbom = false;

            if (content.contains("greensock") == false) {
                return false;
            }

            int i = 0;
            int j = 0;


            for (j = 0; j < search.length; j++) {
                i = content.indexOf(search[j]);
                if (i != -1) {
                    // The double quote is not a terminator here, unlike the other analyzers. For
                    // example, "GSAP 3.12.2;" ends at the semicolon. A quote left at the end is
                    // removed by the replaceAll below before the format check.
                    int endindex = content.indexOf(" ", i + search[j].length());

                    int newl = content.indexOf("\n", i + search[j].length());
                    int semicolon = content.indexOf(";", i + search[j].length());

                    if (endindex == -1 || (newl < endindex && newl != -1)) {
                        endindex = newl;
                    }
                    if (endindex == -1 || (semicolon < endindex && semicolon != -1)) {
                        endindex = semicolon;
                    }

                    if (endindex != -1) {
                        version = content.substring(i + search[j].length(), endindex).trim();
                        //remove quotes
                        version = version.replaceAll("'|\"", "");

                        if (version.matches("\\d+(\\.\\d+)*$")) {
                            //we must check for correct version numbers 0.5.1 or 1.1.1 or 1.25 or 1 but not sth like 1.2.3.4.5.d.s.d.d.d
                            List<CPE> cpe = null;
                            boolean found = false;
                            cpe = Calranex.cpeHashMap.get("greensock_animation_platform");
                            if (cpe != null) {
                                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "greensock", "", "", "");
                            }
                            // Here the second lookup uses another product key rather than the one
                            // the other analyzers use.
                            if (cpe == null || found == false) {
                                cpe = Calranex.cpeHashMap.get("gsap");
                                if (cpe != null) {
                                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "greensock", "", "", "");
                                }
                            }
                            if (found) {
                                return true;
                            }
                            addsbom = true;
                        }
                    }
                }
            }

            if (addsbom) {
                DependencyScan.AddSbom(finfo, "greensock", "greensock_animation_platform", version);
            }
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in JS Alpine Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Takes the product name and version from the first banner-like match in the start of the
     * file. There is no identifying-string gate and no fallback key. The confidence passed is 0.
     */
    public boolean JavascriptGenericAnalyzer(FileInfo finfo, String content) {
        try {
            // Only the first 1024 characters are scanned, so a banner has to appear near the top
            // of the file. This also bounds the regex work on large bundles.
            if (content.length() > 1024) {
                content = content.substring(0, 1024);
            }

            short confidence = 0;


            Pattern pattern = Pattern.compile("(?<=\\b|\\s|\\*/)(\\w+(?:\\.js)?)\\s+['\"]?(?:[Vv])?(\\d+(?:\\.\\d+)*)(?:['\"]?)\\b");

            Matcher matcher = pattern.matcher(content);

            String vendor = "";

            String product = "";
            String version = "";

            if (matcher.find() == false) {
                return false;
            }

            product = matcher.group(1).toLowerCase();
            version = matcher.group(2);

            if (product == null || product.isEmpty()) {
                return false;
            }
            if (version == null || version.isEmpty()) {
                return false;
            }

            // Script text such as "void 0" also fits the pattern. This returns true with no lookup
            // and no SBOM entry.
            if (product.equals("void") || version.equals("0")) {
                return true;
            }

            List<CPE> cpe = null;
            boolean found = false;
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
            }
            // There is no fallback lookup here. An unknown product goes straight to the SBOM with
            // an empty vendor.
            if (found) {
                return true;
            }


            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Javascript Generic Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Needs both a $VERSION assignment and a package declaration, and fails early if either is
     * missing or malformed. The lookup passes confidence 2 and vendor "perl", while the SBOM entry
     * uses an empty vendor.
     */
    public boolean PerlAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 2;
            String searchVer = "$VERSION ";
            String search = "package ";
            String vendor = "";
            int offset = 0;
            int offset2 = 0;

            // The marker includes the trailing space, so "$VERSION=" with no space before the
            // equals sign is not recognised. The value is taken from the first "=" after the
            // marker up to the next ";".
            offset = content.indexOf(searchVer);
            if (offset == -1) {
                return false;
            }

            offset = content.indexOf("=", offset + searchVer.length());
            if (offset == -1) {
                return false;
            }

            offset2 = content.indexOf(";", offset + 1);
            if (offset2 == -1) {
                return false;
            }

            String version = "";

            // Quotes are stripped after trimming. For example, " '1.05' " becomes "1.05".
            version = content.substring(offset + 1, offset2).trim();
            version = version.replaceAll("'|\"", "");

            if (version.isEmpty()) {
                return false;
            }

            // A hyphen suffix is cut first, and an underscore suffix only when there is no hyphen.
            // For example, "1.23_01" becomes "1.23" and "2.0-beta" becomes "2.0". If the cut
            // leaves nothing, the method gives up.
            offset = version.indexOf("-");
            if (offset != -1) {
                version = version.substring(0, offset).trim();
                if (version.isEmpty()) {
                    return false;
                }
            } else {
                offset = version.indexOf("_");
                if (offset != -1) {
                    version = version.substring(0, offset).trim();
                    if (version.isEmpty()) {
                        return false;
                    }
                }
            }


            // The check runs after the suffix cut, so "1.23_01" passes as "1.23" while "1.2a" is
            // rejected.
            if (version.matches("\\d+(\\.\\d+)*$") == false) {
                return false;
            }

            // This is the first "package " anywhere in the content, searched from the start and
            // independent of where the version line was found.
            offset = content.indexOf(search);
            if (offset == -1) {
                return false;
            }

            // The search starts one character past the keyword start. The name is then everything
            // up to the next ";", trimmed and unquoted.
            offset2 = content.indexOf(";", offset + 1);
            if (offset2 == -1) {
                return false;
            }

            String product = "";
            product = content.substring(offset + search.length(), offset2).trim();
            product = product.replaceAll("'|\"", "");
            product = product.toLowerCase();

            // The package name becomes the lookup key in lower case with "::" turned into "_". For
            // example, "package Foo::Bar;" gives "foo_bar".
            product = product.replaceAll("::", "_");

            // An empty name means no usable key, so the method stops with no lookup and no SBOM
            // entry.
            if (product.isEmpty()) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 2, cpe, finfo, (short) 2, "perl", "", "", "");
            }
            if (found) {
                return true;
            }

            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Perl Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

}
