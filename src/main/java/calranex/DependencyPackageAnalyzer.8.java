package calranex;
import java.util.List;

/**
 * Each analyzer looks for a fixed banner marker in the file text and reads the version that
 * follows it. It returns true as soon as CheckVersionAddFinding reports a hit. Otherwise it
 * returns false, and records the library in the SBOM if a version was read.
 */
public class DependencyPackageAnalyzer {
    public boolean MarkdownJsAnalyzer(FileInfo finfo, String content) {
        // The catches for StackOverflowError and OutOfMemoryError must stay ahead of the catch for
        // Error, because Java rejects a subclass catch that follows its superclass. Every failure
        // path returns false, so a caller sees the same result for a crash as for no match.
        try {
            short confidence = 2;
            String product = "markdown-it";
            String vendor = "";
            String[] search = {"markdown-it "};
            String version = "";
            boolean addsbom = false;
            for (int j = 0; j < search.length;j++) {
                // Only the first occurrence of each marker is examined, and the match is
                // case-sensitive.
                int offset = content.indexOf(search[j]);
                if(offset != -1) {
                    // The version ends at the nearest space, double quote or newline after the
                    // marker, whichever comes first. For example, "markdown-it 12.3.2 https" gives
                    // "12.3.2", and "markdown-it 12.3.2\"" gives the same.
                    int offset2 = content.indexOf(" ", offset+search[j].length());
                    int offset3 = content.indexOf("\"", offset+search[j].length());
                    int offset4 = content.indexOf("\n", offset+search[j].length());

                    // The != -1 test is required because indexOf returns -1 when a character is
                    // absent. Without it, -1 would always win the "smaller" comparison and cut the
                    // version at an impossible position.
                    if(offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                        offset2 = offset3;
                    }
                    // This second pass compares the newline against the winner of the space/quote
                    // check, so the final offset2 is the smallest of the three positions that
                    // exist.
                    if(offset2 == -1 || (offset4 < offset2 && offset4 != -1)) {
                        offset2 = offset4;
                    }
                    // If the marker is found but no delimiter follows it, as with a marker at the
                    // very end of the file, nothing is read and no SBOM entry is made.
                    if(offset2 != -1 ) {
                        // trim strips a trailing "\r" left by CRLF line endings. For example,
                        // "12.3.2\r\n" cuts at the newline to "12.3.2\r", and trim turns that into
                        // "12.3.2".
                        version = content.substring(offset+search[j].length(), offset2).trim();
                        List<CPE> cpe = null;
                        boolean found = false;
                        // A product with no CPE list leaves found false. The library is then still
                        // recorded in the SBOM, just without a vulnerability check.
                        cpe = Calranex.cpeHashMap.get(product);
                        if(cpe != null) {
                            // markdown-it is the only analyzer here that passes a confidence of 2;
                            // all the others pass 1.
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                        }
                        // Returning here skips the SBOM entry, so a library that produced a
                        // finding is never also added by this method.
                        if (found) {
                            return true;
                        }
                        if(!found) {
                            addsbom = true;
                        }
                    }
                }
            }
            // AddSbom runs at most once per call, after the loop, using the version read by the
            // last marker that yielded one.
            if(addsbom) {
                DependencyScan.AddSbom(finfo, "", "markdown-it", version);
            }
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Markdown JS Analyzer. " + ex.getMessage());
            if(Calranex.configData.debug) ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    public boolean AlaSqlJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "alasql";
            String vendor = "";
            String target = "node.js";
            // The marker ends with "v", so "AlaSQL v0.4.11 x" gives "0.4.11" without the prefix.
            String[] search = {"AlaSQL v"};
            String version = "";
            boolean addsbom = false;
            for (int j = 0; j < search.length;j++) {
                int offset = content.indexOf(search[j]);
                if(offset != -1) {
                    int offset2 = content.indexOf(" ", offset+search[j].length());
                    int offset3 = content.indexOf("\n", offset+search[j].length());
                    // Only space and newline end the version here; a double quote does not. For
                    // example, "AlaSQL v0.4.11\"" would keep the quote in the version.
                    if(offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                        offset2 = offset3;
                    }
                    if(offset2 != -1 ) {
                        version = content.substring(offset+search[j].length(), offset2).trim();
                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if(cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", target, "");
                        }
                        if (found) {
                            return true;
                        }
                        if(!found) {
                            addsbom = true;
                        }
                    }
                }
            }
           if(addsbom) {
               DependencyScan.AddSbom(finfo, "", "alasql", version);
           }
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in AlaSQL JS Analyzer. " + ex.getMessage());
            if(Calranex.configData.debug) ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) err.printStackTrace();
            return false;

        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace();
            return false;

        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace();
            return false;

        }
    }

    public boolean AutosizeJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "autosize";
            String vendor = "";
            String target = "node.js";
            // The trailing space in the marker ensures the version starts right after it. For
            // example, "Autosize 4.0.2\n" gives "4.0.2".
            String[] search = {"Autosize "};
            String version = "";
            boolean addsbom = false;
            for (int j = 0; j < search.length; j++) {
                int offset = content.indexOf(search[j]);
                if (offset != -1) {
                    int offset2 = content.indexOf(" ", offset + search[j].length());
                    int offset3 = content.indexOf("\n", offset + search[j].length());
                    if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                        offset2 = offset3;
                    }
                    if (offset2 != -1) {
                        version = content.substring(offset + search[j].length(), offset2).trim();
                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", target, "");
                        }
                        if (found) {
                            return true;
                        }
                        if (!found) {
                            addsbom = true;
                        }
                    }
                }
            }
            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "autosize", version);
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in AlaSQL JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        }
    }

    public boolean DatatablesJsAnalyzerGeneric(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "datatables";
            String vendor = "";
            // The "jquery" target is what sets DataTables apart from the "node.js" and empty
            // targets used by the other analyzers.
            String target = "jquery";
            // The markers are tried in this order. The earlier ones cover `.version="1.10.21"`
            // (cut at the closing quote) and a padded "@version" tag; the last covers a plain
            // "DataTables 1.10.21" banner.
            String[] search = {".version=\"", "@version     ", "DataTables "};
            String version = "";
            // Both words must appear before any marker is searched. A file that mentions
            // DataTables without SpryMedia returns false and gets no SBOM entry.
            if(content.contains("DataTables") && content.contains("SpryMedia")) {
                boolean addsbom = false;
                // The loop does not stop after a version is read and no finding is reported. A
                // later marker can overwrite version, so the SBOM gets the value from the last
                // marker that matched.
                for (int j = 0; j < search.length; j++) {

                    int offset = content.indexOf(search[j]);
                    if (offset != -1) {
                        int offset2 = content.indexOf(" ", offset + search[j].length());
                        int offset3 = content.indexOf("\"", offset + search[j].length());
                        int offset4 = content.indexOf("\n", offset + search[j].length());

                        if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                            offset2 = offset3;
                        }
                        if (offset2 == -1 || (offset4 < offset2 && offset4 != -1)) {
                            offset2 = offset4;
                        }
                        if (offset2 != -1) {
                            version = content.substring(offset + search[j].length(), offset2).trim();
                            List<CPE> cpe = null;
                            boolean found = false;
                            cpe = Calranex.cpeHashMap.get(product);
                            if (cpe != null) {
                                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", target, "");
                            }
                            if (found) {
                                return true;
                            }
                            if (!found) {
                                addsbom = true;
                            }
                        }
                    }
                }
                if (addsbom) {
                    DependencyScan.AddSbom(finfo, "", "datatables", version);
                }
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Datatables Gen JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        }
    }

    public boolean ThemeJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "theme";
            String vendor = "";
            String target = "node.js";
            // The marker ends in a tab, so text after "Theme Version:" must start with a space and
            // a tab to match. For example, "Theme Version: \t2.1\n" gives "2.1".
            String[] search = {"Theme Version: \t"};
            String version = "";
            boolean addsbom = false;
            for (int j = 0; j < search.length; j++) {
                int offset = content.indexOf(search[j]);
                if (offset != -1) {
                    // A space or newline ends the version. A tab after the version does not, so it
                    // stays in the substring until trim removes it, as long as it sits at the end.
                    int offset2 = content.indexOf(" ", offset + search[j].length());
                    int offset3 = content.indexOf("\n", offset + search[j].length());
                    if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                        offset2 = offset3;
                    }
                    if (offset2 != -1) {
                        version = content.substring(offset + search[j].length(), offset2).trim();
                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", target, "");
                        }
                        if (found) {
                            return true;
                        }
                        if (!found) {
                            addsbom = true;
                        }
                    }
                }
            }
            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "theme", version);
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Theme JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        }
    }

    public boolean MagnificPopupJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "magnific-popup";
            String vendor = "";
            // The empty target is passed through unchanged, unlike the "node.js" target used by
            // several of the other analyzers.
            String target = "";
            // For example, "Magnific Popup - v1.1.0 - 2016" gives "1.1.0", cut at the space before
            // the second dash.
            String[] search = {"Magnific Popup - v"};
            String version = "";
            boolean addsbom = false;
            for (int j = 0; j < search.length; j++) {
                int offset = content.indexOf(search[j]);
                if (offset != -1) {
                    int offset2 = content.indexOf(" ", offset + search[j].length());
                    int offset3 = content.indexOf("\n", offset + search[j].length());
                    if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                        offset2 = offset3;
                    }
                    if (offset2 != -1) {
                        version = content.substring(offset + search[j].length(), offset2).trim();
                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", target, "");
                        }
                        if (found) {
                            return true;
                        }
                        if (!found) {
                            addsbom = true;
                        }
                    }
                }
            }
            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "magnific-popup", version);
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Magnific Popup Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        }
    }

    public boolean ModernizrJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "modernizr";
            String vendor = "";
            String target = "node.js";
            // For example, "Modernizr v2.8.3 www" gives "2.8.3". If neither a space nor a newline
            // follows the marker, nothing is read.
            String[] search = {"Modernizr v"};
            String version = "";
            boolean addsbom = false;
            for (int j = 0; j < search.length; j++) {
                int offset = content.indexOf(search[j]);
                if (offset != -1) {
                    int offset2 = content.indexOf(" ", offset + search[j].length());
                    int offset3 = content.indexOf("\n", offset + search[j].length());
                    if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                        offset2 = offset3;
                    }
                    if (offset2 != -1) {
                        version = content.substring(offset + search[j].length(), offset2).trim();
                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", target, "");
                        }
                        if (found) {
                            return true;
                        }
                        if (!found) {
                            addsbom = true;
                        }
                    }
                }
            }
            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "modernizr", version);
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Modernizr Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        }
    }

    public boolean NanoscrollerJsAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 1;
            String product = "nanoscroller";
            String vendor = "";
            String target = "";
            // For example, "nanoScrollerJS - v0.8.7 - (c)" gives "0.8.7". The marker's
            // capitalisation must match exactly.
            String[] search = {"nanoScrollerJS - v"};
            String version = "";
            boolean addsbom = false;
            for (int j = 0; j < search.length; j++) {
                int offset = content.indexOf(search[j]);
                if (offset != -1) {
                    int offset2 = content.indexOf(" ", offset + search[j].length());
                    int offset3 = content.indexOf("\n", offset + search[j].length());
                    if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) {
                        offset2 = offset3;
                    }
                    if (offset2 != -1) {
                        version = content.substring(offset + search[j].length(), offset2).trim();
                        List<CPE> cpe = null;
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {
                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", target, "");
                        }
                        if (found) {
                            return true;
                        }
                        if (!found) {
                            addsbom = true;
                        }
                    }
                }
            }
            if (addsbom) {
                DependencyScan.AddSbom(finfo, "", "nanoscroller", version);
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in nanoScrollerJS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;

        }
    }

}
