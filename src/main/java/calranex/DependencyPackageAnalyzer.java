package calranex;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the versions of JavaScript libraries bundled in scanned files. A version with a matching
 * CPE entry is reported as a finding; otherwise it is recorded only as an SBOM entry.
 */
public class DependencyPackageAnalyzer {

    /**
     * Analyzers tied to a file name run first, and at most one of them is tried per file. If none
     * returns true, every library analyzer runs. The generic analyzer runs only when none of them
     * returned true. The analyzers shown here return true only when a CPE finding was added, so a
     * version recorded only in the SBOM still lets generic detection run.
     */
    public void JavascriptAnalyzer(FileInfo finfo, String str) {
        try {
            boolean matched = false;

            // The && order means the Cordova parser runs only for files named cordova.js inside an
            // apk. A name match whose analyzer returns false falls through to the later name
            // checks.
            if ((finfo.fileName.toLowerCase().endsWith("cordova.js") && (finfo.fileExtension.equalsIgnoreCase("apk") && CordovaAndroidAnalyzer(finfo, str)))) {
                matched = true;
            } else if (finfo.fileName.toLowerCase().equals("web.js") && TypebotAnalyzer(finfo, str)) {
                matched = true;
            } else if (finfo.fileName.toLowerCase().startsWith("jspdf.") && JsPdfAnalyzer(finfo, str)) {
                matched = true;
            } else if (finfo.fileName.equalsIgnoreCase("cli.js") && JsClaudeAnalyzer(finfo, str)) {
                matched = true;
            }

            // a file specific analyzer that found a version ends the scan
            if (matched) {
                return;
            }

            // These are separate ifs rather than else-ifs, so one concatenated bundle can report
            // several libraries. Matched only ever changes from false to true, so the order of
            // these calls does not affect the generic fallback.
            if (JqueryAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JqueryUiAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JqueryMobileAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JqueryValidationPluginAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JqueryCookiePluginAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JqueryPlaceholderPluginAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JqueryIdleTimerAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JqueryTouchPunchAnalyzer(finfo, str)) {
                matched = true;
            }

            if (JplayerPluginAnalyzer(finfo, str)) {
                matched = true;
            }

            if (ReactAnalyzer(finfo, str)) {
                matched = true;
            }

            if (AngularAnalyzer(finfo, str)) {
                matched = true;
            }

            if (BootstrapAnalyzer(finfo, str)) {
                matched = true;
            }

            if (DatepickerForBootstrapAnalyzer(finfo, str)) {
                matched = true;
            }

            if (BootstrapTypeaheadJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (PakoAnalyzer(finfo, str)) {
                matched = true;
            }

            if (LodashAnalyzer(finfo, str)) {
                matched = true;
            }

            if (ChartAnalyzer(finfo, str)) {
                matched = true;
            }

            if (UnderscoreAnalyzer(finfo, str)) {
                matched = true;
            }

            if (AnimeAnalyzer(finfo, str)) {
                matched = true;
            }

            if (KnockoutAnalyzer(finfo, str)) {
                matched = true;
            }

            if (SessvarsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (SwfobjectAnalyzer(finfo, str)) {
                matched = true;
            }

            if (TinymceAnalyzer(finfo, str)) {
                matched = true;
            }

            if (YuiAnalyzer(finfo, str)) {
                matched = true;
            }

            if (PrototypeAnalyzer(finfo, str)) {
                matched = true;
            }

            if (EmberAnalyzer(finfo, str)) {
                matched = true;
            }

            if (BackboneAnalyzer(finfo, str)) {
                matched = true;
            }

            if (HandlebarsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (DOMPurifyAnalyzer(finfo, str)) {
                matched = true;
            }

            if (FlowplayerAnalyzer(finfo, str)) {
                matched = true;
            }

            // MomentAnalyzer2 is tried only when MomentAnalyzer returns false.
            if (MomentAnalyzer(finfo, str) == false) {
                if (MomentAnalyzer2(finfo, str)) {
                    matched = true;
                }
            }

            if (MaterializeAnalyzer(finfo, str)) {
                matched = true;
            }

            if (CkeditorAnalyzer(finfo, str)) {
                matched = true;
            }

            if (ExtJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (MarkdownJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (AlaSqlJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (AutosizeJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (MagnificPopupJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (ModernizrJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (NanoscrollerJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (NProgressJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (PNotifyJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (Select2JsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (SnapJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (SummernoteJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (SandblasterJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (BluebirdJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (YamlJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (CookieJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (BigNumberJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (FuseJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (RamdaJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (ChanceJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (PlotlyJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (ChartistJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (C3JsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (VelocityJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (PaperJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (ZdogJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (PrismJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (DatatablesJsAnalyzerGeneric(finfo, str)) {
                matched = true;
            }

            if (ClaudeCodeJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (WorkosJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (AlpineJsAnalyzer(finfo, str)) {
                matched = true;
            }

            if (GsapJsAnalyzer(finfo, str)) {
                matched = true;
            }
            
            // if found any versioned js library don't do generic detection
            if (!matched) {
                JavascriptGenericAnalyzer(finfo, str);
            }
            
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Javascript Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
    }
    
    /**
     * Reads the version from the build label constant. For example, PLATFORM_VERSION_BUILD_LABEL =
     * '10.1.2-dev'; gives 10.1.2, because only the three numeric parts are captured.
     */
    private boolean CordovaAndroidAnalyzer(FileInfo finfo, String str) {
        try {
            String version = "";
            short parsingConfidence = 2;
            String product = "cordova";
            String vendor = "";
            String targetSoft = "android";
            String searchFor = "";
            // This cheap contains check keeps the whole-file regex from running on files that have
            // neither label.
            if (str.contains("PLATFORM_VERSION_BUILD_LABEL") || str.contains("CORDOVA_JS_BUILD_LABEL")) {
                // matches() with .* at both ends and DOTALL must span the whole file. The leading
                // .* is greedy, so when several labels are present the last assignment in the file
                // wins. Only single-quoted values followed by a semicolon are recognised.
                Pattern pxPattern = Pattern.compile(".*(PLATFORM_VERSION_BUILD_LABEL|CORDOVA_JS_BUILD_LABEL)\\s*=\\s*'(\\d+\\.\\d+\\.\\d+)[^']*';.*", Pattern.MULTILINE | Pattern.DOTALL);
                Matcher mPx = pxPattern.matcher(str);
                if (mPx.matches()) {
                    version = mPx.group(2);
                }
            }

            // Without a version nothing is recorded, not even an SBOM entry.
            if (version.isEmpty()) {
                return false;
            }
            List<CPE> CheckCPEVersion = null;
            boolean CPEFound = false;
            // The CPE list is looked up by product name alone. If the product is missing from the
            // map, only the SBOM entry is added.
            CheckCPEVersion = Calranex.cpeHashMap.get(product);
            if (CheckCPEVersion != null) {
                CPEFound = DependencyScan.CheckVersionAddFinding(version, 1, CheckCPEVersion, finfo, parsingConfidence, vendor, "", targetSoft, searchFor);
            }
            // Returns true only when a finding was added. An SBOM-only result returns false, so
            // the caller still treats the file as unmatched.
            if (CPEFound) {
                return true;
            } else {
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * Takes the version as the text after "JSZip v" up to the nearer following space or newline.
     * For example, "JSZip v3.10.1\r\n" yields "3.10.1\r", and trim reduces it to "3.10.1".
     */
    public boolean JszipAnalyzer(FileInfo finfo, String str) {
        try {
            short parsingConfidence = 2;
            String product = "jszip";
            String vendor = "";
            String targetSoft = "";
            String[] searchForArr = {"JSZip v"};
            boolean versionFound = false;
            boolean SBomFound = false;
            String version = "";

            for (int i = 0; i < searchForArr.length; i++) {
                int startIdx = str.indexOf(searchForArr[i]);
                if (startIdx != -1) {
                    // Both searches start just past the marker, so the version itself cannot
                    // contain either terminator.
                    int endIdx = str.indexOf(" ", startIdx + searchForArr[i].length());
                    int tmpIdx = str.indexOf("\n", startIdx + searchForArr[i].length());
                    // A value of -1 means that terminator is absent. The nearer of the two
                    // terminators that are present is used.
                    if (endIdx == -1 || (tmpIdx < endIdx && tmpIdx != -1)) {
                        endIdx = tmpIdx;
                    }
                    // If neither a space nor a newline follows the marker, no version is taken.
                    if (endIdx != -1) {
                        version = str.substring(startIdx + searchForArr[i].length(), endIdx).trim();
                        versionFound = true;
                        break;
                    }
                }
            }

            if (!versionFound) {
                return false;
            }

            List<CPE> CheckCPEVersion = null;
            boolean CPEFound = false;
            CheckCPEVersion = Calranex.cpeHashMap.get(product);
            if (CheckCPEVersion != null) {
                CPEFound = DependencyScan.CheckVersionAddFinding(version, 1, CheckCPEVersion, finfo, parsingConfidence, vendor, "", targetSoft, "");
            }
            if (CPEFound) {
                return true;
            } else {
                SBomFound = true;
            }
            if (SBomFound) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }

            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jszip Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }

        return false;
    }
    
    /**
     * Identifies the file by a hash of its whole content rather than by parsing its text. Only the
     * single listed hash maps to a version; any other content returns false.
     */
    public boolean JszipHashAnalyzer(FileInfo finfo, InputStream fstream) {
        try {
            short parsingConfidence = 2;
            String product = "jszip";
            String vendor = "";
            String targetSoft = "";
            String version, hash;
            boolean CPEFound = false;
            boolean SBomFound = false;
            version = "";
            hash = "";

            // When no stream is passed, the file is hashed from its path on disk.
            if (fstream == null) {
                hash = Utility.HashFile(finfo.path, 1);
            } else {
                hash = Utility.HashInputStream(fstream, 1);
            }

            // An empty hash means hashing produced nothing, and the method gives up without
            // recording anything.
            if (hash.isEmpty()) {
                return false;
            }

            if (hash.equals("14aa4ec348c325cad4a8c886500a0782d14b43df")) {
                version = "2.5.0";
            }

            if (version.isEmpty()) {
                return false;
            }

            List<CPE> CheckCPEVersion = null;
            CheckCPEVersion = Calranex.cpeHashMap.get(product);
            if (CheckCPEVersion != null) {
                CPEFound = DependencyScan.CheckVersionAddFinding(version, 1, CheckCPEVersion, finfo, parsingConfidence, vendor, "", targetSoft, "");
            }

            // This method returns true only for a CPE finding. After adding an SBOM entry it falls
            // through to return false.
            if (CPEFound) {
                return true;
            } else {
                SBomFound = true;
            }

            if (SBomFound) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jszip Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Identifies Dojo by whole-file hash. Every listed hash maps to the same version, 1.16.5, so
     * another file of that release is recognised by adding its hash to this list. A different
     * release needs its own version assignment.
     */
    public boolean DojoJsAnalyzer(FileInfo finfo, InputStream fstream) {
        try {
            String version = "";
            String hash = "";
            short parsingConfidence = 2;
            String product = "dojo";
            String vendor = "linuxfoundation";
            String targetSoft = "";
            boolean SBomFound = false;
            if (fstream == null) {
                hash = Utility.HashFile(finfo.path, 1);
            } else {
                hash = Utility.HashInputStream(fstream, 1);
            }

            if (hash.isEmpty()) {
                return false;
            }
            // The match is exact string equality, so the hash text must use the same case and form
            // that Utility.HashFile and Utility.HashInputStream produce.
            if (hash.equals("ac6f3a8914e5064bb2051bbece9991c65e6af819")
                    || hash.equals("a41d0bbd87232f34774109a31fc4fdc2a8849863")
                    || hash.equals("1b5f6bd5439e0ab40e8f7e962c30bb029426bacc")
                    || hash.equals("23b121f2567bdf047846ca19337405ce41545366")
                    || hash.equals("53e6faef34b52b28e513b58de58992d0e1316cce")
                    || hash.equals("dc2647112049d6468f67837f285efaebbef50f7f")
                    || hash.equals("97e561dfeb842c21b35e6f9963914316221cca1d")
                    || hash.equals("ffd1b70071749bf5f4802db4b1b6a60937d58d24")
                    || hash.equals("9262d972b175f4550aa10926e07dd3ecc42f5c46")
                    || hash.equals("df60c759fdccee4cb04169c2e3ff2f77a3c83907")
                    || hash.equals("eaae9637fe44b866d660ec8c90d27252dd9c0515")
                    || hash.equals("5aa7b2fee97ec118052f66ba8f50d639b241fde2")
                    || hash.equals("1d9deecd40ab016ec0081a206e7cf92b5db48f0c")
                    || hash.equals("355a0d9a49d863265f13eed24fa12323862bffee")
                    || hash.equals("a6250ffd333254a3ab5cbcf8f0966a6e6fc66ada")
                    || hash.equals("0c12edb78840ba4627d284d5cf3a1fc3fc68c0b0")
                    || hash.equals("151a9d3830a5dfa501797d9bacfc84668afb6ac0")
                    || hash.equals("57a64edc1c51d6652a5e9e27dcb38ceeeb98ad4b")
                    || hash.equals("511b6b9a560350121026180b203e409440a21576")
                    || hash.equals("32ec2623b4315822c852a73898896016f16eec9d")
                    || hash.equals("d528bbf497fedacec4162a00226258e62001c0a3")
                    || hash.equals("ecf5213eb5fcb9e3c12fddf2705dbd3c76f327d8")
                    || hash.equals("36c6379c89e69debe7d23c87f815247784218c9c")
                    || hash.equals("c34d6c84ec67d4a61af87b1634bc007f2d46ba91")
                    || hash.equals("35a54ef9e4073d390afdb39874c82198cafc78f6")
                    || hash.equals("64fdc8e2680d9387f4fb631655db9d420f1404bf")
                    || hash.equals("f0b718c16e84495f37c9ba124d4f99df6483e887")
                    || hash.equals("b58ec3eb3ff9a518e0ee09d561f3f0ba065cdc7a")
                    || hash.equals("c1280822126794b8492ba229e731261e9a0e9966")
                    || hash.equals("a4d91136f1ea2d140ae511f842aea939850519ba")
                    || hash.equals("08e30ac32c0bebda507ec862ba7fb40ac7ac43ac")
                    || hash.equals("e13930e78f0e0f83e07023f71dd1760d5326f87b")
                    || hash.equals("400e833a50f090634b27cffec5d175b0945d63cb")
                    || hash.equals("a00451b07495e1c2667fb231c7a5b008cd75808a")) {
                version = "1.16.5";
            }
            if (version.isEmpty()) {
                return false;
            }

            List<CPE> CheckCPEVersion = null;
            boolean CPEFound = false;

            CheckCPEVersion = Calranex.cpeHashMap.get(product);
            if (CheckCPEVersion != null) {
                CPEFound = DependencyScan.CheckVersionAddFinding(version, 1, CheckCPEVersion, finfo, parsingConfidence, vendor, "", targetSoft, "");
            }
            if (CPEFound) {
                return true;
            } else {
                SBomFound = true;
            }

            if (SBomFound) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Dojo Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * Looks for "description", then "Embedded JavaScript templates" after it, then "version" after
     * that. Each search starts where the previous one matched, so text in any other order is not
     * recognised.
     */
    public boolean EjsAnalyzer(FileInfo finfo, String str) {
        try {
            String version = "";
            short parsingConfidence = 2;
            String product = "ejs";
            String vendor = "ejs";
            String targetSoft = "node.js";
            int startIdx = str.indexOf("description");
            if (startIdx == -1) {
                return false;
            }

            // The search starts at the "description" index, so the phrase must appear after it.
            startIdx = str.indexOf("Embedded JavaScript templates", startIdx);
            if (startIdx == -1) {
                return false;
            }

            startIdx = str.indexOf("version", startIdx);
            if (startIdx == -1) {
                return false;
            }

            // Reassigning str changes only this method's local reference. The caller's string is
            // not altered.
            str = str.substring(startIdx);
            // Removing the quotes turns "version": "3.1.9" into version: 3.1.9, which is the form
            // the pattern below expects.
            str = str.replaceAll("\"", ""); // remove double qoutes from string
            if (str.isEmpty()) {
                return false;
            }

            // Only digits and dots are captured, so "3.1.9-rc.1" yields "3.1.9". Matching is
            // case-insensitive, and find() takes the first match after the cut point.
            Pattern versionPattern = Pattern.compile("version:\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher m = versionPattern.matcher(str);
            if (m.find()) {
                version = m.group(1);
            }

            // Returns false with no SBOM entry when the version text did not match the pattern.
            if (version.isEmpty()) {
                return false;
            }

            List<CPE> CheckCPEVersion = null;
            boolean CPEFound = false;
            boolean SBomFound = false;

            CheckCPEVersion = Calranex.cpeHashMap.get(product);
            if (CheckCPEVersion != null) {
                CPEFound = DependencyScan.CheckVersionAddFinding(version, 1, CheckCPEVersion, finfo, parsingConfidence, vendor, "", targetSoft, "");
            }
            if (CPEFound) {
                return true;
            } else {
                SBomFound = true;
            }

            if (SBomFound) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }
            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Ejs Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }

        return false;
    }

    
}
