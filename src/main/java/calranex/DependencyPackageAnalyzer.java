package calranex;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import org.json.JSONObject;
import java.io.BufferedReader;
import java.io.StringReader;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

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
            if (MomentAnalyzer(finfo, str) || MomentAnalyzer2(finfo, str)) {
                matched = true;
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

    

    /**
     * Each public analyzer looks for one JavaScript library in the file text e2. It returns true only
     * when CheckVersionAddFinding reports a finding. If the library is recognised but no finding is
     * added, it records an SBOM entry instead and returns false. Every Throwable except checked
     * non-Exception types is caught and reported, so the caller always gets false on failure.
     */

	public boolean JpegJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 0;
		String productName = "jpeg-js";
		String vendorName = "";
		String componentName = "node.js";

		try {
			// No version is read from the file. versionfix itself is passed as the version both to
			// CheckVersionAddFinding and to AddSbom.
			String versionfix = "0.4.3";
			int index = e2.indexOf("function prepareComponents");
			if (index == -1)
				return false;
			// A match with fewer than 256 characters after it makes substring throw
			// StringIndexOutOfBoundsException. The Exception handler below reports it and the
			// method returns false.
			e2 = e2.substring(index, index + 256);
			// The check runs only inside the 256-character window that starts at the marker. This
			// keeps the second text tied to the same function body rather than to anything later
			// in the file.
			if (!e2.contains("var maxH = 0, maxV = 0"))
				return false;
			List<CPE> cpelst = null;
			boolean cesvfound = false;
			cpelst = Calranex.cpeHashMap.get(productName);
			if (cpelst != null)
				cesvfound = DependencyScan.CheckVersionAddFinding(versionfix, 1, cpelst, finfo, sevritylevel,
						vendorName, "", componentName, "");
			if (cesvfound)
				return true;
			DependencyScan.AddSbom(finfo, vendorName, productName, versionfix);
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Jpeg JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean AdmZipJsAnalyzer(FileInfo eitem, String e2) {
		try {
			String versionfix = "0.5.1";

			int index = e2.indexOf("var entryName = item.entryName");
			if (index == -1)
				return false;
			// The same 256-character window rule applies here. A short tail after the marker
			// throws, and the method returns false.
			e2 = e2.substring(index, index + 256);
			if (!e2.contains("sanitize(targetPath"))
				return false;
			// Once the marker pair is confirmed, the result comes entirely from
			// NodePackageAdmZipAnalyzer.
			return DependencyCustomAnalyzer.NodePackageAdmZipAnalyzer(eitem, versionfix);
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Adm-zip JS Analyzer. " + ex.getMessage());
			ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean EmberMinJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "ember.js";
		String vendorName = "emberjs";

		try {
			String SearchFor[] = { ".VERSION=\"" };

			// filever starts empty, but AddSbom runs only when matched is true. By then filever
			// has been set from a found terminator.
			String filever = "";
			boolean matched = false;

			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\n", index + SearchFor[i].length());
					// The end of the version is the nearest of space, quote and newline after the
					// marker. spaceindex becomes -1 only when none of them occurs. Example:
					// `.VERSION="1.2.3";` ends at the quote, giving "1.2.3".
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex != -1) {
						// trim strips a carriage return left in front of a newline terminator on
						// CRLF input.
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						// A missing key in cpeHashMap means no finding can be made. The version
						// still goes to the SBOM.
						cpelst = Calranex.cpeHashMap.get("ember.js");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						// The first version that yields a finding ends the method at once, so no
						// SBOM entry is added for that file here.
						if (cesvfound)
							return true;
						else {
							// Setting matched without returning lets later markers in SearchFor
							// still produce a finding.
							matched = true;
						}
					}
				}
			}
			// When several markers match, filever holds the version from the last one. Only that
			// version is recorded.
			if (matched) {
				DependencyScan.AddSbom(finfo, "emberjs", "ember.js", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Ember JS Analyzer. " + ex.getMessage());

			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean BackboneMinJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "backbone";
		String vendorName = "backbone_project";

		try {
			// Only the first occurrence of each marker is examined. Later occurrences in the same
			// file are ignored.
			String SearchFor[] = { ".VERSION=\"" };

			String filever = "";
			boolean matched = false;

			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\n", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("backbone");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "backbone_project", "backbone", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Backbone JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean MustacheJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "mustache.js";
		String vendorName = "";

		try {
			String SearchFor[] = { "version: '", "version: \"" };

			String filever = "";
			boolean matched = false;

			// The marker `version: '` is too common to use alone. The library name must also
			// appear somewhere in the text.
			if (!e2.contains("mustache.js"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("'", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex3 = e2.indexOf(",", index + SearchFor[i].length());
					// A comma also counts as a terminator, so both quote styles end correctly.
					// Example: `version: '2.3.0',` stops at the single quote, giving "2.3.0".
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex == -1 || (spaceindex3 < spaceindex && spaceindex3 != -1))
						spaceindex = spaceindex3;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("mustache.js");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "", "mustache.js", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Mustache JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean EasyXdmJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "easyxdm";
		String vendorName = "easyxdm";

		try {
			String SearchFor[] = { "version: \"", "version:\"" };

			String filever = "";
			boolean matched = false;

			// The match on "easyXDM" is case-sensitive. Text that only uses other capitalisations
			// is never analysed.
			if (!e2.contains("easyXDM"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("'", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex3 = e2.indexOf(",", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex == -1 || (spaceindex3 < spaceindex && spaceindex3 != -1))
						spaceindex = spaceindex3;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("easyxdm");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "easyxdm", "easyxdm", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in EasyXDM JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean PluploadJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "plupload";
		String vendorName = "plupload";

		try {
			String SearchFor[] = { "VERSION:\"" };

			String filever = "";
			boolean matched = false;

			// The match on "Plupload" is case-sensitive, like the version marker `VERSION:"`.
			if (!e2.contains("Plupload"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("'", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex3 = e2.indexOf(",", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex == -1 || (spaceindex3 < spaceindex && spaceindex3 != -1))
						spaceindex = spaceindex3;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("plupload");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "plupload", "plupload", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Plupload JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	private boolean JqueryAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 2;
		String productName = "jquery";

		try {
			String SearchFor[] = { "jQuery JavaScript Library v", "jQuery v" };
			String vendorName = "";
			String filever = "";
			boolean matched = false;

			// A file that states it requires jQuery is treated as depending on jQuery, not as
			// containing it. It produces neither a finding nor an SBOM entry.
			if (e2.contains("JavaScript requires at least jQuery v"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					// Only space and newline end the banner version. Text such as "3.6.0 |" ends
					// at the space, and anything else attached to the number is handled by the
					// regex below.
					int spaceindex1 = e2.indexOf("\n", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						// The pattern needs at least one dot. Example: "v3.6.0-rc" becomes
						// "3.6.0". A bare "3" does not match, so that marker contributes nothing
						// and matched stays false.
						Pattern versionPattern = Pattern.compile("(\\d+(\\.\\d+)+)", Pattern.DOTALL);
						Matcher matcher = versionPattern.matcher(filever);
						if (matcher.find()) {
							// filever is overwritten only on a regex match. AddSbom therefore
							// never receives the unfiltered banner text unless a later marker
							// matched.
							filever = matcher.group(1);
							List<CPE> cpelst = null;
							boolean cesvfound = false;
							// may have multiple cpe for different version of the same product
							cpelst = Calranex.cpeHashMap.get(productName);
							if (cpelst != null) {
								cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
										vendorName, "", "", "");
							}
							if (cesvfound)
								return true;
							else {
								matched = true;
							}
						}
					}
				}
			}
			// vendorName stays empty for jQuery, so the SBOM entry carries only the product name
			// and version.
			if (matched) {
				DependencyScan.AddSbom(finfo, vendorName, productName, filever);
			}

		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Jquery Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}


    // Private analyzers that check file text for version strings of jQuery-family JavaScript libraries
    // and record matching findings.

    //---------------------------------------------------------------------------------------------
    private boolean JqueryUiAnalyzer( FileInfo finfo, String text ) {
        // Returns true only when a finding was logged for a detected version. It returns false
        // when no marker is found, when a version produced no finding (an SBOM entry is written
        // instead), and for any caught error.
        try {
            short    confidence = 1;
            String   product    = "jquery_ui";
            // Both markers are tried in order. A later match overwrites the version taken from an
            // earlier one, so the SBOM entry carries the version from the last marker that yielded
            // one.
            String[] search     = new String[] { "jQuery UI - v","jQuery UI Core" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            // Set once any marker yields a version, so at most one SBOM entry is written per call,
            // however many markers matched.
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                // Only the first occurrence of each marker is examined; later copies in the same
                // text are ignored.
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                // The version ends at whichever comes first, the next space or the next newline.
                // If there is no space, the newline is used; if there is no newline, the space is
                // kept.
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                // A marker with neither a space nor a newline anywhere after it yields no version
                // and is skipped.
                if (idx2 == -1) continue;
                // Example: "jQuery UI - v1.12.1 - 2016" puts idx2 at the space after "1.12.1",
                // giving "1.12.1". With a CRLF line ending, "1.12.1\r" is cut at the newline and
                // trim drops the carriage return.
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                // The product string is the key into the CPE map. A product with no entry skips
                // the finding check and falls through to the SBOM entry.
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                // found is never reset inside the loop, which does no harm because a true value
                // returns at once.
                if (found) return true;
                // Reached when the product has no CPE entry or when the version produced no
                // finding.
                addsbom = true;
            }
            // vendor is always empty here, and the product name written to the SBOM is the same
            // literal as the CPE lookup key above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery_ui", version );
            return false;

        } catch (Exception ex) {
            // Any runtime exception, including a null text, is reported and turned into a false
            // return instead of reaching the caller.
            Calranex.DisplayMessage("Exception in Jquery Analyzer. "+ex.getMessage());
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
            // Every other Error is also reported and swallowed, so each Exception or Error ends in
            // a false return.
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryMobileAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery_mobile";
            // The trailing space belongs to the marker, so the version starts right after it. For
            // example, "jQuery Mobile 1.4.5 - ..." gives "1.4.5".
            String[] search     = new String[] { "jQuery Mobile " };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery_mobile", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Mobile Analyzer. "+ex.getMessage());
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
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryValidationPluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-validation";
            // Example: "jQuery Validation Plugin - v1.19.3 - ..." cuts at the space after the
            // number and gives "1.19.3".
            String[] search     = new String[] { "jQuery Validation Plugin - v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-validation", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Validation Plugin Analyzer. "+ex.getMessage());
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
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryCookiePluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery.cookie";
            // Example: "jQuery Cookie Plugin v1.4.1\n * ..." cuts at the newline, which comes
            // before the next space, and gives "1.4.1".
            String[] search     = new String[] { "jQuery Cookie Plugin v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery.cookie", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Cookie Plugin Analyzer. "+ex.getMessage());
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
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryPlaceholderPluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-placeholder";
            // Example: "jQuery Placeholder Plugin v2.3.1\n" gives "2.3.1".
            String[] search     = new String[] { "jQuery Placeholder Plugin v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-placeholder", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Placeholder Plugin Analyzer. "+ex.getMessage());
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
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryIdleTimerAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-idletimer";
            // The marker holds no "jQuery" text, so any file containing "Idle Timer - v" is
            // checked against this product.
            String[] search     = new String[] { "Idle Timer - v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-idletimer", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Idle Timer Analyzer. "+ex.getMessage());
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
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryTouchPunchAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-ui-touch-punch";
            // Text starting with "jQuery UI Touch Punch" does not contain "jQuery UI - v", so it
            // is not picked up by the jquery_ui markers through this header.
            String[] search     = new String[] { "jQuery UI Touch Punch " };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-ui-touch-punch", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in jquery UI Touch Punch Analyzer. "+ex.getMessage());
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
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }    

    //---------------------------------------------------------------------------------------------
    private boolean JplayerPluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, but with two markers and a gate
        // on the file content.
        try {
            short    confidence = 1;
            String   product    = "jplayer";
            // "jPlayer " is tried first and "Version: " second. When both yield a version and
            // neither gives a finding, the SBOM records the one after "Version: ".
            String[] search     = new String[] { "jPlayer ", "Version: " };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;
            
            // "Version: " is a generic marker that could match many unrelated headers, so the
            // check runs only once this marker confines it to matching files.
            if (!text.contains("Happyworm")) return false; // only files with the Happyworm marker are checked

            // The first marker whose version produces a finding returns at once, so the "Version:
            // " marker is not checked after a finding from "jPlayer ".
            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                // Example: "jPlayer 2.9.2 ..." gives "2.9.2", and "Version: 2.9.2\n" gives the
                // same value cut at the newline.
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jplayer", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Mobile Analyzer. "+ex.getMessage());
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
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }


    /**
     * Analyzers that look for web library names and versions in file text, check the
     * version against known CPE data and otherwise record a software bill of materials entry.
     */

    /**
     * Looks for a React version after the first occurrence of each search token. Returns true as
     * soon as one version yields a finding. Otherwise it adds at most one SBOM entry and returns
     * false. Any exception or error also gives false.
     */
    private boolean ReactAnalyzer(FileInfo finfo, String str) {
        try
        {            
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "react";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"React v", "ReactVersion = ", "version=\""};
            int searchLen = search.length;
            // The product name is picked from the whole text before any version is read. A file
            // that mentions react-server-dom-webpack anywhere is looked up and recorded under that
            // name for every token.
            if(str.contains("react-server-dom-webpack")) product = "react-server-dom-webpack";
            for(int i=0; i < searchLen; i++)
            {
                if(str.indexOf(search[i]) != -1)
                {
                    // The version ends at the earliest space, newline, double quote or hyphen
                    // after the token. With the hyphen, a prerelease tail is cut off, so
                    // "version=\"18.3.0-canary" yields "18.3.0".
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());
                    int s3 = str.indexOf("\"", str.indexOf(search[i]) + search[i].length());
                    int s4 = str.indexOf("-", str.indexOf(search[i]) + search[i].length());


                    // Picks the smallest index that is not -1. When none of the four delimiters
                    // follows the token, s1 stays -1 and this token adds nothing.
                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;
                    if(s1 == -1 || ((s3 < s1) && (s3 != -1))) s1 = s3;
                    if(s1 == -1 || ((s4 < s1) && (s4 != -1))) s1 = s4;

                    if(s1 != -1)
                    {
                        // Whitespace, single quotes and semicolons are stripped before the check
                        // below. A result that is not all digits and dots ends the whole call with
                        // false. This skips later tokens and any SBOM entry that an earlier token
                        // had set up.
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).replaceAll("\\s+|'|;", "");
                        // Could not get a version
                        if(!version.matches("\\d+(\\.\\d+)*$")) return false;
                        List<CPE> cpeList = null;
                        if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                        // If the product has no CPE list, no finding can be added, so the version
                        // goes to the SBOM instead.
                        if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                        // A finding returns at once, so a product reported as a finding is never
                        // also written to the SBOM.
                        if(findingAdded) return true;
                        else addsbom = true;
                    }
                }
            }

            // Only one SBOM entry is added per call. If several tokens matched, the version from
            // the last one that parsed is used.
            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            // Every catch only reports and falls through to return false, so a failing file never
            // stops the caller.
            Calranex.DisplayMessage("Exception in React Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            // The StackOverflowError and OutOfMemoryError clauses must come before catch(Error).
            // Java rejects a catch for a subclass that an earlier clause already covers.
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        // Reached only after one of the catch blocks above.
        return false;
    }
    
    
    /**
     * Same flow as ReactAnalyzer, but the version ends at the first space or newline and is only
     * trimmed. It is passed to the CPE check without a numeric format test.
     */
    private boolean AngularAnalyzer(FileInfo finfo, String str) {
        try
        {
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "angular.js";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"AngularJS v", "Angular v"};
            int searchLen = search.length;
            // If both names appear, "angular/core" wins because it is tested first. With neither,
            // the name stays angular.js.
            if(str.contains("angular/core")) product = "@angular/core";
            else if (str.contains("angular/common")) product = "@angular/common";

            for(int i=0; i < searchLen; i++)
            {
                if(str.indexOf(search[i]) != -1)
                {
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());

                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;

                    if(s1 != -1)
                    {
                        // For "AngularJS v1.8.2\n" this yields "1.8.2". A token at the very end of
                        // the text with no space or newline after it gives no version.
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).trim();
                        List<CPE> cpeList = null;
                        if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                        if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                        if(findingAdded) return true;
                        else addsbom = true;
                    }
                }
            }

            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception in AngularJS Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        return false;
    }
    
    /**
     * Checks the "Bootstrap v" header and otherwise records a bootstrap SBOM entry.
     */
    private boolean BootstrapAnalyzer(FileInfo finfo, String str) {
        try
        {
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "bootstrap";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"Bootstrap v"};
            int searchLen = search.length;
            for(int i=0; i < searchLen; i++)
            {
                // "Datepicker for Bootstrap v" contains "Bootstrap v". Without this skip, the
                // datepicker's version would be read as Bootstrap's, so such files are left to
                // DatepickerForBootstrapAnalyzer. Because the check covers the whole text, a file
                // that holds both headers is never checked for Bootstrap here.
                if(str.indexOf("for " + search[i]) != -1) continue;
                if(str.indexOf(search[i]) != -1)
                {
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());

                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;

                    if(s1 != -1)
                    {
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).trim();
                        List<CPE> cpeList = null;
                        if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                        if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                        if(findingAdded) return true;
                        else addsbom = true;
                    }
                }
            }

            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception in Bootstrap Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        return false;
    }

    /**
     * Reads the version after "Datepicker for Bootstrap v" up to the next space or newline. The
     * version is checked as bootstrap-datepicker.
     */
    private boolean DatepickerForBootstrapAnalyzer(FileInfo finfo, String str) {
        try
        {
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "bootstrap-datepicker";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"Datepicker for Bootstrap v"};
            int searchLen = search.length;
            for(int i=0; i < searchLen; i++)
            {
                if(str.indexOf(search[i]) != -1)
                {
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());

                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;

                    if(s1 != -1)
                    {
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).trim();
                        List<CPE> cpeList = null;
                        if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                        if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                        if(findingAdded) return true;
                        else addsbom = true;
                    }
                }
            }

            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception in Datepicker for Bootstrap Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        return false;
    }

    /**
     * Reads the version after "bootstrap-typeahead.js v" up to the next space or newline. The
     * version is checked as bootstrap-typeahead.
     */
    private boolean BootstrapTypeaheadJsAnalyzer(FileInfo finfo, String str) {
        try
        {
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "bootstrap-typeahead";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"bootstrap-typeahead.js v"};
            int searchLen = search.length;
            for(int i=0; i < searchLen; i++)
            {
                if(str.indexOf(search[i]) != -1)
                {
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());

                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;

                    if(s1 != -1)
                    {
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).trim();
                        List<CPE> cpeList = null;
                        if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                        if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                        if(findingAdded) return true;
                        else addsbom = true;
                    }
                }
            }

            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception in Bootstrap Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        return false;
    }
    
    /**
     * The trailing space in the "pako " token is part of the match. For "pako 2.1.0 ..." the
     * version is "2.1.0".
     */
    private boolean PakoAnalyzer(FileInfo finfo, String str) {
        try
        {
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "pako";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"pako "};
            int searchLen = search.length;
            for(int i=0; i < searchLen; i++)
            {
                if(str.indexOf(search[i]) != -1)
                {
                    // Only the first "pako " in the text is examined. If that occurrence is
                    // followed by ordinary words, the word after it is taken as the version.
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());

                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;

                    if(s1 != -1)
                    {
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).trim();
                        List<CPE> cpeList = null;
                        if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                        if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                        if(findingAdded) return true;
                        else addsbom = true;
                    }
                }
            }

            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception in Pako Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        return false;
    }

    /**
     * The two tokens are only tried in files that contain "lodash". A version must have three or
     * four numeric parts before it is checked or recorded.
     */
    private boolean LodashAnalyzer(FileInfo finfo, String str) {
        try
        {
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "lodash";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"VERSION = ", "=\""};
            String presearch = "lodash";
            int searchLen = search.length;

            // Only files that mention lodash are checked
            if(!str.contains(presearch)) return false;

            for(int i=0; i < searchLen; i++)
            {
                if(str.indexOf(search[i]) != -1)
                {
                    // The version ends at the earliest space, semicolon, double quote or newline
                    // after the token.
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf(";", str.indexOf(search[i]) + search[i].length());
                    int s3 = str.indexOf("\"", str.indexOf(search[i]) + search[i].length());
                    int s4 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());

                    // Picks the smallest index that is not -1. For "VERSION = '4.17.21';" the cut
                    // falls at the semicolon, giving "'4.17.21'".
                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;
                    if(s1 == -1 || ((s3 < s1) && (s3 != -1))) s1 = s3;
                    if(s1 == -1 || ((s4 < s1) && (s4 != -1))) s1 = s4;

                    if(s1 != -1 && str.contains(presearch))
                    {
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).trim();
                        // Quotes are removed after the cut. "'4.17.21'" becomes "4.17.21", and a
                        // double-quoted value after "=\"" has already stopped at its closing
                        // quote.
                        version = version.replaceAll("'|\"", "");
                        // An empty value means a delimiter came right after the token. That token
                        // is skipped without ending the call.
                        if(!version.isEmpty())
                        {
                            Pattern datep = Pattern.compile("([0-9]+\\.[0-9]+\\.[0-9]+(\\.[0-9]+)?)");
                            Matcher datem = datep.matcher(version);
                            // matches() needs the whole string to fit, so "4.17" or "4.17.21-beta"
                            // ends the call with false. No SBOM entry is added, even one set up by
                            // an earlier token.
                            if (!datem.matches()) return false;

                            List<CPE> cpeList = null;
                            if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                            if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                            if(findingAdded) return true;
                            else addsbom = true;
                        }
                    }
                }
            }

            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception in Lodash Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        return false;
    }

    /**
     * Reads the version after "Chart.js v" up to the next space or newline. The version is checked
     * as chart.js.
     */
    private boolean ChartAnalyzer(FileInfo finfo, String str) {
        try
        {
            boolean ret = false;
            boolean addsbom = false;
            boolean findingAdded = false;
            String product = "chart.js";
            String vendor = "";
            String version = "";
            short confidencelevel = 2;
            String[] search = {"Chart.js v"};
            int searchLen = search.length;
            for(int i=0; i < searchLen; i++)
            {
                if(str.indexOf(search[i]) != -1)
                {
                    int s1 = str.indexOf(" ", str.indexOf(search[i]) + search[i].length());
                    int s2 = str.indexOf("\n", str.indexOf(search[i]) + search[i].length());

                    if(s1 == -1 || ((s2 < s1) && (s2 != -1))) s1 = s2;

                    if(s1 != -1)
                    {
                        version = str.substring(str.indexOf(search[i]) + search[i].length(), s1).trim();
                        List<CPE> cpeList = null;
                        if(Calranex.cpeHashMap.get(product) != null) cpeList = Calranex.cpeHashMap.get(product);
                        if(cpeList != null) findingAdded = DependencyScan.CheckVersionAddFinding(version, 1, cpeList, finfo, (short) 2, "", "", "", "");
                        if(findingAdded) return true;
                        else addsbom = true;
                    }
                }
            }

            if(addsbom) DependencyScan.AddSbom(finfo, vendor, product, version);

            ret = false;
            return ret;
        }
        catch(Exception e)
        {
            Calranex.DisplayMessage("Exception in Chart Analyzer. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        catch(Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());
            if(Calranex.configData.debug) e.printStackTrace();
            
        }
        return false;
    }

    /*
     * Per-library analyzers that look for a library's version banner in file content,
     * check the version against known CPE entries, and record it as an SBOM entry
     * when no finding was made.
     */
	
	
	/**
	 * Looks for the Underscore.js banner and returns true only when a known-vulnerable version is
	 * recorded as a finding. It returns false when nothing is found, when only an SBOM entry is
	 * added, and when any exception or error is caught, so callers cannot tell these cases apart.
	 */
	private boolean UnderscoreAnalyzer(FileInfo finfo, String content) 
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "underscore";
			String vendor = "underscorejs";
			String[] search = {"Underscore.js "};
			String exclude = "Based on Underscore.js";
			String version = "";
			boolean addsbom = false;
			
			// "underscore"
			// checking for text "underscorejs.org" to skip very fast from files that do not have it
			if (content.contains("underscorejs.org") == false)
			{
				return out;
			}

			// Any file containing this phrase is dropped before the banner search, even if the
			// banner is also present, so it gets neither a finding nor an SBOM entry.
			if (content.contains(exclude)) 
			{
				return out;
			}

			for (int j = 0; j < search.length; j++)
			{
				// Only the first occurrence of the token is read. A later banner with a different
				// version in the same file is never seen.
				int offset = content.indexOf(search[j]);
				if (offset == -1)
				{
					continue;
				}

				// The version ends at whichever comes first, a space or a newline, after the
				// token. For example, "Underscore.js 1.8.3\n" gives 1.8.3.
				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				// A newline before the next space wins. An index of -1 means that terminator is
				// missing, so it must not be compared as if it came earlier.
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				// If the token runs to the end of the content with no space or newline after it,
				// this match is skipped and no version is recorded.
				if (offset2 == -1) 
				{
					continue;
				}
				// trim() strips a trailing "\r" from CRLF files, for example "1.8.3\r\n" gives
				// 1.8.3. If a space follows the token directly, the version is an empty string and
				// is passed on as is.
				version = content.substring(offset + search[j].length() , offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				// This key must match the product key used to fill cpeHashMap. If there is no
				// entry, no finding can be made and the version still goes to the SBOM.
				cpe = Calranex.cpeHashMap.get("underscore");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				// A finding replaces the SBOM entry. Breaking here leaves addsbom false unless an
				// earlier search token had already set it.
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			// The SBOM gets the last version extracted in the loop. With a single search token,
			// that is the only one.
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Underscore Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			// All failures return false and show a message. The stack trace is printed only in
			// debug mode.
			return false;
		}
		catch (StackOverflowError err)
		{
			// StackOverflowError and OutOfMemoryError are caught before the general Error clause,
			// and must stay there. Placed after it, they would be unreachable and would not
			// compile.
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Same extraction as the Underscore analyzer, but without the fast "underscorejs.org"
	 * pre-check or an exclude phrase, so every file is searched. The vendor is empty for both the
	 * CPE check and the SBOM entry.
	 */
	private boolean AnimeAnalyzer(FileInfo finfo, String content) // anime js
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "animejs";
			// The version follows the "v" directly. For example, "anime.js v3.2.1 " gives 3.2.1.
			String[] search = {"anime.js v"};
			String vendor = "";
			String version = "";
			boolean addsbom = false;

			// "animejs"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("animejs");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Anime Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Knockout variant. It has no pre-check, confidence is 2, and the vendor is "knockoutjs".
	 */
	private boolean KnockoutAnalyzer(FileInfo finfo, String content) 
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "knockout";
			String vendor = "knockoutjs";
			// For example, "Knockout JavaScript library v3.5.1\n" gives 3.5.1.
			String[] search = {"Knockout JavaScript library v"};
			String version = "";
			boolean addsbom = false;

			// "knockout"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("knockout");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Knockout Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Sessvars variant. It has no pre-check, confidence is 1, and the vendor is empty.
	 */
	private boolean SessvarsAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 1;
			String product = "sessvars";
			String vendor = "";
			// The trailing space is part of the token, so "sessvars ver 1.01 " gives 1.01.
			String[] search = {"sessvars ver "};
			String version = "";
			boolean addsbom = false;

			// "sessvars"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("sessvars");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Sessvars Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * SWFObject variant. It has no pre-check, confidence is 1, and the vendor is empty.
	 */
	private boolean SwfobjectAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 1;
			String product = "swfobject";
			String vendor = "";
			// The token is case-sensitive, so a lower-case "swfobject v" banner does not match.
			String[] search = {"SWFObject v"};
			String version = "";
			boolean addsbom = false;

			// "swfobject"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("swfobject");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Swfobject Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * TinyMCE variant. It has no pre-check, confidence is 2, and the vendor is empty.
	 */
	private boolean TinymceAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "tinymce";
			String vendor = "";
			// For example, "TinyMCE version 4.9.11 (2020-07-13)" stops at the space and gives
			// 4.9.11.
			String[] search = {"TinyMCE version "};
			String version = "";
			boolean addsbom = false;

			// "tinymce"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("tinymce");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in TinyMCE Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * YUI variant. It has no pre-check, confidence is 2, and the vendor is "yahoo".
	 */
	private boolean YuiAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "yui";
			String vendor = "yahoo";
			// This short token matches the first "YUI " anywhere in the content, which may not be
			// a version banner. Whatever text follows up to the next space or newline is then
			// checked as the version.
			String[] search = {"YUI "};
			String version = "";
			boolean addsbom = false;

			// "yui"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("yui");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in YUI Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Prototype variant. It has no pre-check, confidence is 1, and the vendor is "prototypejs".
	 */
	private boolean PrototypeAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 1;
			String product = "prototype";
			String vendor = "prototypejs";
			// The comma and space are part of the token, so "Prototype JavaScript framework,
			// version 1.7.3\n" gives 1.7.3.
			String[] search = {"Prototype JavaScript framework, version "};
			String version = "";
			boolean addsbom = false;

			// "prototype"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("prototype");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Prototype Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}


    /**
     *
     * This class checks each file's content to see if specific packages are
     * contained in the file.
     *
     * If a package is detected then the version is read and matched to CPE
     * (https://nvd.nist.gov/products/cpe/search). If any are found then a finding
     * is added, otherwise a SBOM is inserted for the package and version.
     *
     */

	/**
	 * Used to detect if Ember.js is used (https://emberjs.com/).
	 */
	public boolean EmberAnalyzer(FileInfo finfo, String content) {
		// Returns true only when a version was read and a CPE entry matched it. It returns false
		// when no marker is found, no CPE matches, or any exception or error is thrown.
		try {

			// confidence is passed unchanged to CheckVersionAddFinding. The analyzers in this
			// class use 1 or 2.
			short confidence = 1;

			String product = "ember.js";
			String vendor = "emberjs";

			String[] search = new String[]{
				"@version   "
			};

			// Declared outside the loop so the value read for the last matching search string is
			// still there when AddSbom runs.
			String version = "";

			boolean addsbom = false;

			// Only files with the Ember banner are parsed, because an "@version" tag alone does
			// not show which library it belongs to.
			if (content.contains("Ember - JavaScript Application Framework") == false) {
				return false;
			}

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				// indexOf finds only the first occurrence, so a later marker in the same file is
				// ignored.
				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					// j is the next space and j2 the next newline after the marker, and j3 takes
					// whichever comes first. The newline is used when no space follows. With
					// "@version   3.28.0\r\n", j2 wins and trim() strips the carriage return.
					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					// When neither a space nor a newline follows the marker, no version is read,
					// and the file gets neither a finding nor an SBOM entry.
					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						// A product missing from cpeHashMap is not an error. found stays false and
						// the package is still recorded in the SBOM.
						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						// A CPE match returns at once, and no SBOM entry is written. Otherwise the
						// SBOM entry waits until every search string has been tried.
						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			// At most one SBOM entry is written per file. It holds the version read for the last
			// search string that matched.
			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			// Every failure returns false with nothing recorded. The message names this analyzer
			// so the failing file can be traced.
			Calranex.DisplayMessage("Exception in Ember JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			// The stack and heap hints are shown to the user. As with other failures, the file
			// gets no finding or SBOM entry.
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Backbone.js is used (https://backbonejs.org/).
	 */
	public boolean BackboneAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 1;

			String product = "backbone";
			String vendor = "backbone_project";

			String[] search = new String[]{
				"Backbone.js "
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			// No product check comes first here, because the search string itself names the
			// product. "Backbone.js 1.4.1\n" gives "1.4.1".
			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Backbone JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Handlebars.js is used
	 * (https://handlebarsjs.com/).
	 */
	public boolean HandlebarsAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 1;

			String product = "handlebars";
			String vendor = "handlebarsjs";

			String[] search = new String[]{
				"handlebars v"
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				// indexOf is case-sensitive, so only lowercase "handlebars v" matches. "handlebars
				// v4.7.7 " gives "4.7.7", with the "v" left out.
				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Handlebars JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if DOMPurify is used (https://github.com/cure53/DOMPurify).
	 */
	public boolean DOMPurifyAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "dompurify";
			String vendor = "cure53";

			String[] search = new String[]{
				"DOMPurify "
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				// "DOMPurify 3.0.6 " gives "3.0.6". No separate product check is made.
				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in DOMPurify JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if FlowPlayer is used (https://flowplayer.com/).
	 */
	public boolean FlowplayerAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "flowplayer_html5";
			String vendor = "flowplayer";

			String[] search = new String[]{
				"Flowplayer v"
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				// "Flowplayer v7.2.7\n" gives "7.2.7", with the "v" left out.
				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Flowplayer JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Moment.js is used (https://momentjs.com/).
	 */
	public boolean MomentAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "moment";
			String vendor = "momentjs";

			String[] search = new String[]{
				"version : "
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			// "version : " is a generic key, so it is only searched in files that mention
			// "moment.js".
			if (content.contains("moment.js") == false) {
				return false;
			}

			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					// "version : 2.29.4\n" gives "2.29.4". The version runs up to the next space
					// or newline.
					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Moment JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Moment.js is used (https://momentjs.com/).
	 */
	public boolean MomentAnalyzer2(FileInfo finfo, String content) {
		try {

			short confidence = 1;

			String product = "moment";
			String vendor = "momentjs";

			String[] search = new String[]{
				"version=\"",
				"version='"
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int j4;
			int j5;
			int offset;

			// This check is broader than the "moment.js" check in MomentAnalyzer. Any file
			// containing "moment" is searched for a version attribute.
			if (content.contains("moment") == false) {
				return false;
			}

			// Both quote styles are tried in order. A finding on the first returns before the
			// second is read. Otherwise the SBOM records the version from the later match.
			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("'", offset + search[i].length());
					j3 = content.indexOf("\"", offset + search[i].length());
					j4 = content.indexOf(",", offset + search[i].length());

					// the version ends at the nearest of these delimiters
					j5 = j;

					// j5 becomes the nearest of space, single quote, double quote and comma. A
					// delimiter that is not found (-1) is never chosen over one that is. For
					// version="2.29.4", the closing double quote ends it, giving "2.29.4".
					if (j5 == -1 || (j2 < j5 && j2 != -1)) {
						j5 = j2;
					}

					if (j5 == -1 || (j3 < j5 && j3 != -1)) {
						j5 = j3;
					}

					if (j5 == -1 || (j4 < j5 && j4 != -1)) {
						j5 = j4;
					}

					if (j5 != -1) {

						version = content.substring(offset + search[i].length(), j5).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Moment JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Dexie is used.
	 */
	public boolean DexieAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "dexie";
			// vendor stays empty and is passed as is to both CheckVersionAddFinding and AddSbom.
			String vendor = "";
			// targetSoft is the only non-empty value any analyzer here passes in that argument
			// position of CheckVersionAddFinding.
			String targetSoft = "node.js";

			String[] search = new String[]{
				"version:\""
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int j4;
			int offset;

			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\"", offset + search[i].length());
					j3 = content.indexOf("\n", offset + search[i].length());

					// the version ends at the nearest of these delimiters
					j4 = j;

					// The version ends at the nearest space, double quote or newline, so
					// version:"3.2.2" gives "3.2.2".
					if (j4 == -1 || (j2 < j4 && j2 != -1)) {
						j4 = j2;
					}

					if (j4 == -1 || (j3 < j4 && j3 != -1)) {
						j4 = j3;
					}

					if (j4 != -1) {

						version = content.substring(offset + search[i].length(), j4).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Dexie JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}


    /*
     * Analyzer methods that check JavaScript library banners and version strings in a file's text and
     * record matching CPE findings or SBOM entries.
     */

    /**
     * Reports Ext JS from its "Version: " banner. Returns true only when a CPE finding was
     * recorded. Returns false when the library or a version is not found, when only an SBOM entry
     * was added, or when any exception or error was caught; a null str ends in the Exception
     * handler.
     */
    public boolean ExtJsAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="ext_js";
            String vendor="sencha";
            String[] search=new String[]{
                "Version: "                
            };

            //first part check if it is Ext.js at all before search for versions
            if(!(str.contains("Ext JS") && str.contains("Sencha"))){
        	// "Version: " is generic text, so without both names the file is not treated as Ext JS
        	// and no SBOM entry is written.
        	return false;
	    }
	    
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("\"",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    // Each terminator search returns -1 when absent, so a candidate replaces min1
                    // only when min1 is still -1, or when the candidate exists and comes earlier.
                    // min1 ends as the nearest terminator. Example: after "Version: " the text is
                    // 7.4.0" x, so the quote at offset 5 beats the space at offset 7 and the
                    // version is 7.4.0.
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    // When no terminator follows the marker anywhere in the text, min1 stays -1
                    // and this marker yields neither a finding nor an SBOM entry.
                    if(min1!=-1){
                        // trim also removes the carriage return left behind on CRLF lines, because
                        // only the newline counts as a terminator.
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            // The first marker whose version matches a CPE ends the search; later
                            // markers are not examined.
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		// Reached both when no CPE matched and when the product has no CPE list at all, so
        		// products without CPE data still appear in the SBOM.
        		addsbom=true;        	
                    }
                }
            }            
            // At most one SBOM entry is written per call, using the version from the last marker
            // that parsed. It is skipped entirely when a finding was recorded, because that path
            // returns early.
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Ext JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        // Reached only after an OutOfMemoryError, whose handler does not return.
        return false;
    }

    /**
     * Axios: same flow and return values as ExtJsAnalyzer, but with no library check beyond the
     * "Axios v" banner itself.
     */
    public boolean AxiosJsAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="axios";
            String vendor="axios";
            String[] search=new String[]{
                "Axios v"                
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    // A closing bracket also ends the version, so text like Axios v1.2.3] yields
                    // 1.2.3.
                    int min2=str.indexOf("]",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Axios JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    /**
     * Vue: checks two markers. When both parse and neither matches a CPE, the second overwrites
     * the version, so the SBOM entry carries the value found after const version = ".
     */
    public boolean VueJsAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="vue";
            String vendor="vuejs";
            String[] search=new String[]{
                "Vue.js v"   ,
                "const version = \""         
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    // For the second marker the closing quote is normally the nearest terminator,
                    // e.g. const version = "1.2.3"; gives 1.2.3.
                    int min2=str.indexOf("\"",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Vue JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    /**
     * Tries CKEditor 4 first and CKEditor 5 only when that returns false. An SBOM-only result from
     * the 4 analyzer also returns false, so the same file is then passed to Ckeditor5Analyzer as
     * well and can get a second SBOM entry.
     */
    public boolean CkeditorAnalyzer(FileInfo finfo, String str) {        
        boolean ret=false;

	//first try ckeditor 4 and if it is not found then check for ckeditor 5
	ret=Ckeditor4Analyzer(finfo, str);
	if(!ret){
	    ret=Ckeditor5Analyzer(finfo, str);
	}

	return ret;
    }

    
    public boolean Ckeditor4Analyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="ckeditor";
            String vendor="ckeditor";
            String[] search=new String[]{
                "version:\""                
            };
	    //first part check if it is ckeditor at all before search for versions
            if(!str.contains("CKSource Holding sp")){
        	return false;
	    }
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("\"",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
	    return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Ckeditor JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
	    return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    /**
     * CKEditor 5: the version does not sit next to CKEDITOR_VERSION= but in a short const
     * assignment before it, so this looks back at most 150 characters. Returns true only for a CPE
     * finding. Otherwise it adds an SBOM entry whenever a version was read, even when the product
     * has no CPE list.
     */
    public boolean Ckeditor5Analyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            Matcher m;            
            boolean found=false;
            String product="ckeditor5-html-embed";
            String vendor="ckeditor";
            String search="CKEDITOR_VERSION=";
            // Matches const, one whitespace character, a one-character name ('.' with DOTALL also
            // allows a newline), '=', optional quotes, then digits and dots. Group 1 keeps any
            // leading quotes, which are stripped below. Anything after the digits, such as a
            // pre-release suffix, is not captured.
            Pattern pattern = Pattern.compile("const\\s.=([\"']*[0-9\\.]+)",Pattern.DOTALL);
            //first part check if it is ckeditor at all before search for versions
            if(!str.contains("CKSource Holding sp")){
        	return false;
	    }
	    //get position of CKEDITOR_VERSION=
            int index=str.indexOf(search);
            if(index==-1){
                return false;                
            }
            //check if there is enough characters before index to create substring of 150
            int max=150;
            // When the marker lies within the first 150 characters the method gives up rather than
            // using a shorter window.
            if(index-max<0){
                return false;
            }
            //create substring of 150 length before CKEDITOR_VERSION=
            str=str.substring(index-max, index);
            m=pattern.matcher(str);
            // find returns the first match in the window, which is the one farthest from the
            // marker when several const assignments are present. Example: a window containing
            // const t="1.2.3"; gives group 1 as "1.2.3 with its leading quote and version 1.2.3.
            if(m.find()){                                
                version=m.group(1).replaceAll("\"|'", "");                
            }
            else{
                return false;
            }            
            List<CPE> cpes=null;
            confidence=2;
            cpes=Calranex.cpeHashMap.get(product);
            if(cpes!=null){
                found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                if(found){
                    return true;
                }                    
            }     
            //if there is no match between cpes and version AddSbom
            DependencyScan.AddSbom(finfo, vendor, product, version);                        
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Ckeditor 5 JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }
    
    /**
     * Materialize: only a space or a newline ends the version, so a quote or bracket directly
     * after the number stays in the version. Same return values as ExtJsAnalyzer.
     */
    public boolean MaterializeAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="materialize";
            String vendor="materializecss";
            String[] search=new String[]{
                "Materialize v" 
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Materialize JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    
    /**
     * Chromatic: matches an embedded name/version pair rather than a banner, with an empty vendor
     * and confidence 1 instead of the 2 used by the banner analyzers. Single and double quotes
     * both end the version.
     */
    public boolean ChromaticAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="chromatic";
            String vendor="";
            String[] search=new String[]{
                "name:\"chromatic\",version:\"" 
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("'",index+search[i].length());                    
                    int min3=str.indexOf("\"",index+search[i].length());                    
                    int min4=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }  
                    if(min1==-1 || (min4<min1 && min4!=-1) ){
                        min1=min4;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=1;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Chromatic JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }
    /**
     * Jasmine: finds the version accessor, then takes the text inside the first "return '" after
     * it. Example: getJasmineRequireObj().version = function() { return '1.2.3'; }; gives 1.2.3.
     * Empty vendor and confidence 1, as in ChromaticAnalyzer.
     */
    public boolean JasmineAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="jasmine-core";
            String vendor="";
            String[] search=new String[]{
                "getJasmineRequireObj().version"                  
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                // When the marker is absent the loop moves on; with a single marker the method
                // then returns false without an SBOM entry.
                if(index==-1){
                    continue;
                }
                //the version is the string returned after the marker
                index=str.indexOf("return '", index);
                if(index==-1){
                    continue;
                }                
                int min1=str.indexOf(" ",index+"return '".length());                    
                int min2=str.indexOf("\'",index+"return '".length());                    
                int min3=str.indexOf("\"",index+"return '".length());                    
                int min4=str.indexOf("\n",index+"return '".length());                    
                if(min1==-1 || (min2<min1 && min2!=-1) ){
                    min1=min2;
                }
                if(min1==-1 || (min3<min1 && min3!=-1) ){
                    min1=min3;
                }  
                if(min1==-1 || (min4<min1 && min4!=-1) ){
                    min1=min4;
                }                                       

                if(min1!=-1){
                    version=str.substring( index + "return '".length() , min1 ).trim();
                                                                            
                    List<CPE> cpes=null;
                    confidence=1;

                    cpes=Calranex.cpeHashMap.get(product);
                    if(cpes!=null){
                        found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                        if(found){
                            return true;								
                        }
                    }     
        	    addsbom=true;        	
                }                
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Jasmine JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }


    /**
     * Each analyzer looks for a fixed banner marker in the file text and reads the version that
     * follows it. It returns true as soon as CheckVersionAddFinding reports a hit. Otherwise it
     * returns false, and records the library in the SBOM if a version was read.
     */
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


    /**
     * Each analyzer looks for a version banner in the text of a JavaScript file and reads the version
     * that follows it. It returns true when a finding was recorded for finfo. Otherwise it returns
     * false, and adds an SBOM entry if a version was read.
     */
	public boolean NProgressJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "nprogress";
			String vendor = "";
			String target = "";
			
			// assuming // * NProgress v0.2.0
			String search[] = new String[] {"NProgress.version = '", "\"NProgress.version = \""};		// To detect NProgress v0.2.0 NProgress.version = '0.2.0';
			int offset;
			int offset2;
			int offset3;
			int offset4;
			int offset5;
			String version = "";
			boolean addsbom = false;
			
			// Patterns are tried in order, and the first one that produces a finding ends the
			// method. Only the first occurrence of each pattern in the text is examined.
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("'", offset + search[j].length());
					offset4 = str.indexOf("\"", offset + search[j].length());	// whatever comes first
					offset5 = str.indexOf("\n", offset + search[j].length());	// whatever comes first
					// Keeps the earliest delimiter that exists. A candidate replaces offset2 when
					// offset2 is still -1, or when the candidate is present and smaller. Example:
					// in "NProgress.version = '0.2.0';" the marker ends at 21 and the quote at 26
					// wins over any later space or newline, so substring(21, 26) gives "0.2.0".
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;					
					if (offset2 == -1 || (offset4 < offset2 && offset4 != -1))
						offset2 = offset4;					
					if (offset2 == -1 || (offset5 < offset2 && offset5 != -1))
						offset2 = offset5;					
					// With no space, quote or newline after the marker, no version is read, and
					// there is no finding and no SBOM entry.
					if (offset2 != -1)	// delimiter found
					{
						// 0.2.0
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						// The key must match the stored map key exactly. When the map has no
						// entry, the version still goes into the SBOM.
						cpe = Calranex.cpeHashMap.get("nprogress");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						// Set only when no finding was made, so a file gets either a finding or an
						// SBOM entry, never both. If both patterns match without a finding,
						// version keeps the value read by the later pattern.
						addsbom = true;
						
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "nprogress", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in NProgress Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        // False covers several cases: pattern absent, no delimiter, no map entry, no matching
        // finding, or a caught failure.
        return false;
	}
	
	public boolean PNotifyJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "pnotify ";
			String vendor = "";
			String target = "";
			
			// assuming // * PNotify 2.1.0
			String search[] = new String[] {"version:\""};		// To detect version:"2.1.0",
			int offset;
			int offset2;
			int offset3;
			int offset4;
			String version = "";
			boolean addsbom = false;
			
			// "version:\"" is a generic marker, so the file must mention PNotify (case-sensitive)
			// before any version is taken from it.
			if (!str.contains("PNotify"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\"", offset + search[j].length());
					offset4 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;					
					if (offset2 == -1 || (offset4 < offset2 && offset4 != -1))
						offset2 = offset4;					
					if (offset2 != -1)	// delimiter found
					{
						// 2.1.0
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						// The key keeps its trailing space, and the same string is used as the
						// SBOM name below. Both must stay in step with the keys in the map.
						cpe = Calranex.cpeHashMap.get("pnotify ");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "pnotify ", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in PNotify Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean Select2JsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "select2 ";
			String vendor = "";
			String target = "";
			
			// assuming /*! Select2 3.5.2 */
			String search[] = new String[] {"Select2 "};		// To detect /*! Select2 3.5.2 */
			int offset;
			int offset2;
			int offset3;
			int offset4;
			String version = "";
			boolean addsbom = false;
			
			// "Select2 " alone can appear in unrelated text, so the project address must be
			// present first. Even then, the first "Select2 " in the file supplies the version,
			// wherever it sits.
			if (!str.contains("select2.github.io"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\"", offset + search[j].length());
					offset4 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;					
					if (offset2 == -1 || (offset4 < offset2 && offset4 != -1))
						offset2 = offset4;					
					if (offset2 != -1)	// delimiter found
					{
						// 3.5.2
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						// The trailing space is part of the key and of the SBOM name below.
						cpe = Calranex.cpeHashMap.get("select2 ");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "select2 ", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Select2 Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean SnapJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "snapsvg";
			String vendor = "";
			String target = "node.js";
			
			// assuming // Snap.svg 0.5.1 Build: b7a052b41da65335450e4b924d5b5063ad6caad2
			String search[] = new String[] {"Snap.svg "};			// To detect // Snap.svg 0.5.1 Build: b7a052b41da65335450e4b924d5b5063ad6caad2
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					// Example: in "Snap.svg 0.5.1 Build: ..." the space before "Build:" ends the
					// version, so the build hash is not part of it.
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 0.5.1
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("snapsvg");
						if (cpe != null)
						{
							// The "node.js" target goes only to the finding lookup. The SBOM entry
							// gets no target.
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "snapsvg", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Snap Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean SummernoteJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "summernote";
			String vendor = "";
			String target = "node.js";
			
			// assuming * Super simple wysiwyg editor v0.8.10
			String search[] = new String[] {"Super simple wysiwyg editor v"};			// To detect * Super simple wysiwyg editor v0.8.10
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;

			// The banner text does not name the product, so the file must contain "summernote"
			// (case-sensitive) first.
			if (!str.contains("summernote"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					// The marker ends in "v", so "v0.8.10" yields "0.8.10" without the prefix.
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 0.8.10
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("summernote");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "summernote", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Summernote JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean SandblasterJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "sandblaster";
			String vendor = "";
			String target = "";
			
			// assuming //	* v2.1.0
			String search[] = new String[] {"* v"};			// To detect //	* v2.1.0
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			// "* v" matches any comment line that starts this way, so the file must reference the
			// project host first. The first "* v" in the file is then the one read.
			if (!str.contains("sandblaster-home.example/sandblaster"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 2.1.0
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("sandblaster");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "sandblaster", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Sandblaster JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean BluebirdJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "bluebird";
			// Unlike the other analyzers, this one has a non-empty vendor, and it is passed both
			// to the finding lookup and to the SBOM entry.
			String vendor = "!examplevendor";
			String target = "";
			
			// assuming //  * bluebird build version 3.3.4
			String search[] = new String[] {"bluebird build version "};			// To detect //  * bluebird build version 3.3.4
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 3.3.4
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("bluebird");
						if (cpe != null)
						{
							// An empty string is passed here in place of target. Both are empty in
							// this method.
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", "", "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, "bluebird", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Bluebird JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean YamlJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "js-yaml";
			String vendor = "";
			String target = "";
			
			// assuming /* js-yaml 2.0.4 */
			String search[] = new String[] {" js-yaml "};			// To detect /* js-yaml 2.0.4 */
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 2.0.4
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("js-yaml");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				// vendor is empty here, so this entry matches the other analyzers that pass "".
				DependencyScan.AddSbom(finfo, vendor, "js-yaml", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Yaml JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}

    /**
     * Each analyzer looks for one library's banner text in a file's contents, cuts out the version
     * that follows it, and checks that version against the CPE entries stored for that library. A
     * method returns true only when CheckVersionAddFinding reports a match. Otherwise it returns
     * false, first logging an SBOM entry if a version was cut out.
     */

    /**
     * Expects a banner such as "js-cookie v3.0.1 | MIT" ending in a newline. The token between the
     * fingerprint and the first space or newline becomes the version, here "3.0.1". A null str
     * throws NullPointerException, which the Exception handler reports before returning false.
     */
    public boolean CookieJsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "js-cookie";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"js-cookie v"};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            for (int i = 0;i < fingerprint.length;i++) {
                // Only the first occurrence of each fingerprint is examined, and the match is
                // case-sensitive.
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    int index2 = str.indexOf("\n", curindex + fingerprint[i].length());
                    // Picks the nearer of the two delimiters, treating -1 as absent rather than as
                    // the smallest position. When the newline comes before any space, the newline
                    // ends the version, so text on the next line is not taken into it.
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    // When neither delimiter follows the fingerprint, as when the banner is the
                    // last text in str, no version is taken and no SBOM entry is logged.
                    if (index1 != -1) {
                        // trim strips the "\r" that a CRLF line ending leaves before the newline,
                        // so "3.0.1\r" becomes "3.0.1". If a delimiter directly follows the
                        // fingerprint, the version is the empty string, and it is still checked
                        // and logged.
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        // This key must equal the key under which cpeHashMap holds the library's
                        // entries. With no entry the version is only logged to the SBOM.
                        curCPEList = Calranex.cpeHashMap.get("js-cookie");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        // A match returns at once, so this method adds no SBOM entry for a file
                        // that produced a finding.
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "js-cookie", curversion);
        }
        catch (Exception ex) {
            // Any Exception, including one from a null str, is reported and turned into false
            // rather than passed to the caller.
            Calranex.DisplayMessage("Exception in Cookie JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            // StackOverflowError and OutOfMemoryError must be caught before Error, because both
            // extend it and Java rejects a subclass catch placed after its superclass.
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            // Any other Error lands here and likewise yields false.
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        // Reached when the fingerprint is absent, when no version could be cut out, or when the
        // version matched no CPE entry.
        return false;
    }

    /**
     * Same scan as CookieJsAnalyzer for the "bignumber.js v" banner. For "bignumber.js v9.0.0 "
     * the version is "9.0.0".
     */
    public boolean BigNumberJsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "bignumber.js";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"bignumber.js v"};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            for (int i = 0;i < fingerprint.length;i++) {
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    // Only a space or a newline ends the version here. The nearer of the two wins,
                    // and -1 never counts as nearer.
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    int index2 = str.indexOf("\n", curindex + fingerprint[i].length());
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    if (index1 != -1) {
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        // Must equal the key used for this library in cpeHashMap. Without an entry
                        // the version is only logged.
                        curCPEList = Calranex.cpeHashMap.get("bignumber.js");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "bignumber.js", curversion);
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Bignumber JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * The fingerprint begins with a capital F, so a banner written as "fuse.js v" is not
     * recognised. Otherwise the scan matches CookieJsAnalyzer.
     */
    public boolean FuseJsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "fuse.js";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"Fuse.js v"};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            for (int i = 0;i < fingerprint.length;i++) {
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    int index2 = str.indexOf("\n", curindex + fingerprint[i].length());
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    if (index1 != -1) {
                        // For "Fuse.js v6.4.6\n" the version is "6.4.6"; a trailing "\r" is
                        // removed by trim.
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        curCPEList = Calranex.cpeHashMap.get("fuse.js");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "fuse.js", curversion);
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Fuse JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Same scan as CookieJsAnalyzer for a "Ramda v" banner. For "Ramda v0.27.1\n" the version is
     * "0.27.1".
     */
    public boolean RamdaJsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "ramda";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"Ramda v"};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            for (int i = 0;i < fingerprint.length;i++) {
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    int index2 = str.indexOf("\n", curindex + fingerprint[i].length());
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    if (index1 != -1) {
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        curCPEList = Calranex.cpeHashMap.get("ramda");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "ramda", curversion);
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Ramda JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Reads the version from either a "Chance.js " banner or a ".prototype.VERSION=\"" assignment.
     * A double quote is added as a third delimiter so the assignment form yields the bare version.
     */
    public boolean ChanceJsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "chance";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"Chance.js ", ".prototype.VERSION=\""};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            // Every string in config_fingerprint must appear in str before any version is read. A
            // file without it returns false with no finding and no SBOM entry, even if a
            // "Chance.js " banner is present.
            String[] config_fingerprint = {"Chance: Likelihood accepts values from 0 to 100"};
            boolean foundmatch = true;
            for (int i = 0;i < config_fingerprint.length;i++) {
                if (!str.contains(config_fingerprint[i])) {
                    foundmatch = false;
                    break;
                }
            }
            if (!foundmatch)
                return false;
            // Both fingerprints are tried in order. If both appear and neither version matches,
            // curversion keeps the value from the later fingerprint, and only that one is logged.
            for (int i = 0;i < fingerprint.length;i++) {
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    // For the assignment form ".prototype.VERSION=\"1.1.8\";" the closing quote
                    // comes first, giving "1.1.8".
                    int index2 = str.indexOf("\"", curindex + fingerprint[i].length());
                    int index3 = str.indexOf("\n", curindex + fingerprint[i].length());
                    // These two passes pick the smallest non-negative position among space, quote
                    // and newline. Each pass keeps -1 out of the comparison, so one missing
                    // delimiter does not hide the others.
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    if (index1 == -1 || (index3 < index1 && index3 != -1))
                        index1 = index3;
                    if (index1 != -1) {
                        // An empty string results when a delimiter directly follows the
                        // fingerprint. It is still checked and logged.
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        curCPEList = Calranex.cpeHashMap.get("chance");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "chance", curversion);
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Chance JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Same three-delimiter scan as ChanceJsAnalyzer but with no config check. For "plotly.js
     * v2.18.0\n" the version is "2.18.0".
     */
    public boolean PlotlyJsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "plotly.js";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"plotly.js v"};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            for (int i = 0;i < fingerprint.length;i++) {
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    int index2 = str.indexOf("\"", curindex + fingerprint[i].length());
                    int index3 = str.indexOf("\n", curindex + fingerprint[i].length());
                    // Space, then quote, then newline are folded into index1 so that it ends as
                    // the earliest one present.
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    if (index1 == -1 || (index3 < index1 && index3 != -1))
                        index1 = index3;
                    if (index1 != -1) {
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        // Must equal the key used for this library in cpeHashMap. Without an entry
                        // the version is only logged.
                        curCPEList = Calranex.cpeHashMap.get("plotly.js");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "plotly.js", curversion);
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Plotly JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * The fingerprint has no "v", so the version must directly follow "Chartist.js ". For
     * "Chartist.js 0.11.4\n" the version is "0.11.4". If a word comes first, that word is taken as
     * the version.
     */
    public boolean ChartistJsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "chartist";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"Chartist.js "};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            for (int i = 0;i < fingerprint.length;i++) {
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    // The search starts after the trailing space of the fingerprint, so that space
                    // never counts as the delimiter.
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    int index2 = str.indexOf("\"", curindex + fingerprint[i].length());
                    int index3 = str.indexOf("\n", curindex + fingerprint[i].length());
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    if (index1 == -1 || (index3 < index1 && index3 != -1))
                        index1 = index3;
                    if (index1 != -1) {
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        // Must equal the key used for this library in cpeHashMap. Without an entry
                        // the version is only logged.
                        curCPEList = Calranex.cpeHashMap.get("chartist");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "chartist", curversion);
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Chartist JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Same three-delimiter scan as PlotlyJsAnalyzer for a "C3.js v" banner. For "C3.js v0.7.20\n"
     * the version is "0.7.20".
     */
    public boolean C3JsAnalyzer(FileInfo finfo, String str) {
        try {
            short severity = (short)1;
            String cpename = "c3";
            String cpevendor = "";
            String cpetarget = "";
            String[] fingerprint = {"C3.js v"};
            String curversion;
            boolean foundcpeversion = false;
            List<CPE> curCPEList = null;
            curversion = "";
            boolean logsbom = false;
            int curindex = -1;
            for (int i = 0;i < fingerprint.length;i++) {
                curindex = str.indexOf(fingerprint[i]);
                if (curindex != (-1)) {
                    int index1 = str.indexOf(" ", curindex + fingerprint[i].length());
                    int index2 = str.indexOf("\"", curindex + fingerprint[i].length());
                    int index3 = str.indexOf("\n", curindex + fingerprint[i].length());
                    if (index1 == -1 || (index2 < index1 && index2 != -1))
                        index1 = index2;
                    if (index1 == -1 || (index3 < index1 && index3 != -1))
                        index1 = index3;
                    if (index1 != -1) {
                        curversion = str.substring(curindex + fingerprint[i].length(), index1).trim();
                        curCPEList = null;
                        foundcpeversion = false;
                        // Must equal the key used for this library in cpeHashMap. Without an entry
                        // the version is only logged.
                        curCPEList = Calranex.cpeHashMap.get("c3");
                        if (curCPEList != null)
                            foundcpeversion = DependencyScan.CheckVersionAddFinding(curversion, 1, curCPEList, finfo, severity, "", cpevendor, cpetarget, "");
                        if (foundcpeversion)
                            return true;
                        logsbom = true;
                    }
                }
            }
            //Logging bom
            if (logsbom)
                DependencyScan.AddSbom(finfo, "", "c3", curversion);
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in C3 JS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError es) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug)
                es.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError eo) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                eo.printStackTrace();
            return false;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Each analyzer looks for a fixed banner in a JavaScript file's text, cuts the version that
     * follows it and checks it against the entries in Calranex.cpeHashMap. True means a finding was
     * added. False means there was no match, only an SBOM entry was made, or an error occurred.
     */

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


    /**
     * Each analyzer returns true only when DependencyScan.CheckVersionAddFinding returns true, or in
     * the generic case for the "void"/"0" match. Otherwise a well-formed version is passed to AddSbom
     * and false is returned. Every exception or error is caught and also gives false, so callers
     * cannot tell a failure from no match.
     */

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


    /**
     * Analyzers that read Python and Rust package manifest text, extract a product name and version,
     * look up matching CPE entries, and record findings or SBOM entries when no match is found.
     */

	/**
	 * Reads setup.py-style text. Returns true only when a CPE finding was added; otherwise, when a
	 * name and a numeric version were found, records an SBOM entry and returns false.
	 */
	public boolean PythonSetupAnalyzer(FileInfo finfo, String fcontents) {
		try {
			// "==" becomes two spaces, so pins such as "version==1.0" no longer match the "="
			// patterns. The length is unchanged, so match offsets still line up with the text.
			fcontents = fcontents.replaceAll("==", "  ");
			// There is no word boundary before "version", so the first key ending in "version"
			// wins. Leading quotes are captured and stripped below.
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern namePattern = Pattern.compile("\\bname\\b\\s*=\\s*[\"']([^\"']+)['\"]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher;
			int offset;
			String gap;
			String ptype = "pypi";
			String targetSoft = "python";
			String vendor = "";

			if (!versionMatcher.find())
				return false;
			String version = versionMatcher.group(1).replaceAll("\"|'", "");

			// Only dotted digits pass: "1.2.3" is kept, while "1.2." or "1..2" returns false with
			// no SBOM entry.
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			nameMatcher = namePattern.matcher(fcontents);
			boolean nameFound = false;

			// Accept a name that starts its line and is either not inside braces or does not directly follow the opening brace
			while (nameMatcher.find()) {
				// A name on the first line has no newline before it and is never accepted.
				offset = fcontents.lastIndexOf("\n", nameMatcher.start());
				if (offset == -1)
					continue;
				gap = fcontents.substring(offset + 1, nameMatcher.start()).trim();
				if (gap.isEmpty()) {
					// The nearest "{" before the match may lie far above in the file. If there is
					// none, the name is accepted.
					offset = fcontents.lastIndexOf("{", nameMatcher.start());
					if (offset == -1) {
						nameFound = true;
						break;
					}
					gap = fcontents.substring(offset + 1, nameMatcher.start()).trim();
					if (!gap.isEmpty()) {
						nameFound = true;
						break;
					}
				}
			}
			// A successful break leaves nameMatcher on the accepted match, and group(1) below
			// reads that match.
			if (!nameFound)
				return false;

			// Lookups use the lowercased name.
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();
			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
			else {
				// For shinken, "shinken_monitoring" is tried first; with no finding the usual
				// variants follow.
				if (product.equals("shinken")) {
					cpe = Calranex.cpeHashMap.get("shinken_monitoring");
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
					if (found)
						return true;
				}
				// Lookup order is exact, then hyphens removed, then hyphens turned to underscores,
				// e.g. "my-pkg", "mypkg", "my_pkg". Only the first spelling with a CPE list is
				// checked, so a version miss there ends the search.
				String product2 = product.replaceAll("-", "");
				// A name made only of hyphens, such as "--", returns false with no SBOM entry.
				if (product2.isEmpty())
					return false;
				cpe = Calranex.cpeHashMap.get(product2);
				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
				else {
					product2 = product.replaceAll("-", "_");
					if (product2.isEmpty())
						return false;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
				}
			}
			if (found)
				return true;

			// The SBOM records the name as written, not the variant tried.
			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Setup Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads setup.cfg-style text. Only files containing the exact, case-sensitive text "Python
	 * Packaging" are considered.
	 */
	public boolean PythonSetupConfigAnalyzer(FileInfo finfo, String fcontents) {
		try {
			fcontents = fcontents.replaceAll("==", "  ");
			// The version must be unquoted here.
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			// The value runs to a line break, comma or '|', and only whitespace is trimmed, so
			// quotes stay. Unlike the setup.py reader, the first "name =" anywhere is taken.
			Pattern namePattern = Pattern.compile("\\bname\\b\\s*=\\s*([^\\r|\\n,]*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);
			String vendor = "";

			if (!fcontents.contains("Python Packaging"))
				return false;

			if (!versionMatcher.find())
				return false;

			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).trim();
			String product = nameMatcher.group(1).trim().toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			else {
				String product2 = product.replaceAll("-", "");
				if (product2.isEmpty())
					return false;
				cpe = Calranex.cpeHashMap.get(product2);
				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
				else {
					product2 = product.replaceAll("-", "_");
					if (product2.isEmpty())
						return false;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
				}
			}
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Setup Config Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads __version__ and __package_name__ assignments. Only the exact lowercased name is looked
	 * up, with no hyphen variants.
	 */
	public boolean PythonAboutAnalyzer(FileInfo finfo, String fcontents) {
		try {
			fcontents = fcontents.replaceAll("==", "  ");
			Pattern versionPattern = Pattern.compile("__version__\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern namePattern = Pattern.compile("\\b__package_name__\\b\\s*=\\s*[\"']([^\"']+)['\"]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);
			String ptype = "pypi";
			String targetSoft = "";
			String vendor = "";

			if (!versionMatcher.find())
				return false;
			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).replaceAll("\"|'", "");
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "pypi");
			if (found)
				return true;
			
			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Setup Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads Cargo.toml-style text using the first "name =" and first "version =" in the file. "=="
	 * is not rewritten here.
	 */
	public boolean RustCargoAnalyzer(FileInfo finfo, String fcontents) {
		try {
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			// The value is cut at a line break, comma or '|' and stripped of quotes below, but not
			// trimmed.
			Pattern namePattern = Pattern.compile("\\bname\\b\\s*=\\s*([^\\r|\\n,]*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);
			String ptype = "crates.io";
			String vendor = "";
			String targetSoft = "";

			if (!versionMatcher.find())
				return false;
			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).replaceAll("\"|'", "");
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			// Crate names are mapped to CPE product names before lookup, and the mapped name is
			// what the SBOM records. "rand" also sets the target software to "rust".
			if (product.equals("rand")) {
				product = "rand_core";
				targetSoft = "rust";
			} else if (product.equals("surreal")) {
				product = "surrealdb";
			} else if (product.equals("capnpc"))
				product = "capnp";

			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
			else {
				String product2 = product.replaceAll("-", "");
				if (product2.isEmpty())
					return false;
				cpe = Calranex.cpeHashMap.get(product2);
				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
				else {
					product2 = product.replaceAll("-", "_");
					if (product2.isEmpty())
						return false;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
				}
			}
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Rust Cargo Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Walks [[package]] blocks, at most 1000, recording a finding or an SBOM entry for each.
	 * Nothing is returned, and an exception stops the walk but keeps entries already recorded.
	 */
	public void RustCargoLockAnalyzer(FileInfo finfo, String fcontents) {
		try {
			short confidence = 1;
			String ptype = "crates.io";
			int packageCount = 1000;
			int endOffset = -1;
			int offset = -1;
			String vendor = "";
			String targetSoft = "";

			for (int i = 0; i < packageCount; i++) {
				offset = fcontents.indexOf("[[package]]", offset + 1);
				if (offset == -1)
					break;
				endOffset = fcontents.indexOf("name =", offset + 1);
				if (endOffset == -1) {
					// endOffset is -1 here, so this search starts at index 0 of the remaining
					// text.
					endOffset = fcontents.indexOf("name=", endOffset + 1);
					if (endOffset == -1)
						break;
				}

				// The +5 skips "name" plus one character. For `name = "serde"` it lands on "=",
				// and the strip below removes that, the spaces and the quotes, giving serde.
				offset = endOffset + 5;
				// From here the text is cut down, so every later offset, including the next
				// "[[package]]" search, counts from the start of the remaining text.
				fcontents = fcontents.substring(offset);
				offset = fcontents.indexOf("\n");
				if (offset == -1)
					break;
				String product = fcontents.substring(0, offset).replaceAll("\\s+|=|\"", "");

				// An empty name ends the whole walk, not just this entry.
				if (product.isEmpty())
					break;

				endOffset = fcontents.indexOf("version =", offset + 1);
				if (endOffset == -1) {
					endOffset = fcontents.indexOf("version=", endOffset + 1);
					if (endOffset == -1)
						break;
				}

				// The +8 works for both "version =" and "version=": `version = "1.0.2"` yields
				// 1.0.2 after stripping.
				offset = endOffset + 8;
				fcontents = fcontents.substring(offset);
				offset = fcontents.indexOf("\n");
				if (offset == -1)
					break;

				String version = fcontents.substring(0, offset).replaceAll("\\s+|=|\"", "");

				// A version such as "0.3.0-alpha" skips this package with no SBOM entry, and the
				// walk goes on after its version line.
				if (!version.matches("\\d+(\\.\\d+)*$"))
					continue;

				List<CPE> cpe = null;
				boolean found = false;

				if (product.equals("rand")) {
					product = "rand_core";
					targetSoft = "rust";
				}

				cpe = Calranex.cpeHashMap.get(product);

				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
				else {
					String product2 = product.replaceAll("-", "");
					if (product2.isEmpty())
						continue;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
					else {
						product2 = product.replaceAll("-", "_");
						if (product2.isEmpty())
							continue;
						cpe = Calranex.cpeHashMap.get(product2);
						if (cpe != null)
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
					}
				}

				// A finding was recorded, so no SBOM entry is added.
				if (found)
					continue;

				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Rust Cargo lock Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
		}
	}

	/**
	 * Only manifests whose repository value contains "succinctlabs/sp1" are considered. The
	 * product is then fixed to "sp1_recursion_circuit", and the version is the first "version ="
	 * in the file.
	 */
	public boolean RustCargoSplAnalyzer(FileInfo finfo, String fcontents) {
		try {
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern namePattern = Pattern.compile("\\brepository\\b\\s*=\\s*([^\\r|\\n,]*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);

			String ptype = "crates.io";
			String vendor = "";
			String targetSoft = "";

			if (!versionMatcher.find())
				return false;
			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).replaceAll("\"|'", "");
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			if (!product.contains("succinctlabs/sp1"))
				return false;

			product = "sp1_recursion_circuit";
			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
			if (found)
				return true;
			
			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Rust Cargo Spl Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}


    /*
     * Analyzers that read package manifests (Python uv lock, Ruby gemspec and gem files,
     * and Node.js package.json) and report their versions against the CPE table.
     */

	/**
	 * Walks the "[[package]]" blocks of a uv lock file and reads each name and version. The text
	 * parameter is reassigned locally as it is consumed.
	 */
	public void PythonUvLockAnalyzer(FileInfo finfo, String text) {
        short confidence = 1;
    	String ptype = "pypi";
        int maxPackages = 1000;
        String version = "";
        String product = "";
        String vendor = "";
        List<CPE> cpe = null;
        String targetSoft = "";

        // StackOverflowError and OutOfMemoryError must stay ahead of the Error catch because they
        // are subclasses of it. Every failure ends in a message only.
        try {
        	int index = -1;
            for (int i=0;i<maxPackages;i++) {
            	index = text.indexOf("[[package]]", index+1);
                // A missing marker or line end stops the whole scan, not only this package. At
                // most maxPackages entries are read.
                if (index == -1) return;
            	int index2 = text.indexOf("name =", index+1);
                if (index2 == -1) {
                	index2 = text.indexOf("name=", index+1);
                	if (index2 == -1) return;
                }
                // "name =" is six characters, so adding 5 lands on the '=' in the spaced form and
                // just past it in the compact form. The '=' is stripped below either way.
                index = index2 + 5;
            	// The text is cut short after each match, so every index from here on is relative
            	// to the shorter text. The next "[[package]]" search resumes after the end of the
            	// version line.
            	text = text.substring(index);
                index = text.indexOf("\n");	//end of the name line
                if (index == -1) return;
                
                product = text.substring(0, index).replaceAll("\\s+|=|\"", "");
                if (product.isEmpty()) return;
                
                index2 = text.indexOf("version =", index+1);
                if (index2 == -1) {
                	index2 = text.indexOf("version=", index+1);
                	if (index2 == -1) return;
                }
                // This uses the same offset rule as the name: "version =" is nine characters, so
                // adding 8 lands on its '=' and just past the '=' of "version=".
                index = index2 + 8;
            	text = text.substring(index);
                index = text.indexOf("\n");	//end of the version line
                if (index == -1) return;
                
                version = text.substring(0, index).replaceAll("\\s+|=|\"", "");
                // matches() needs the whole string to fit the pattern. "2.31.0" passes, while
                // "1.0rc1" or "*" skips this package without an SBOM entry.
                if (!version.matches("\\d+(\\.\\d+)*$")) continue;	//next
                
                boolean found = false;
                // The lookup order is the exact name, then the name with hyphens removed
                // ("typing-extensions" to "typingextensions"), then hyphens turned into
                // underscores.
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "pypi");
                }
                else {
                    String product2 = product.replaceAll("-","");
                    if (product2.isEmpty()) continue;
                    
                    cpe = Calranex.cpeHashMap.get(product2);
                    if (cpe != null) {
                    	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "pypi");
                    }
                    else {
                        product2 = product.replaceAll("-","_");
                        if (product2.isEmpty()) continue;
                        
                        cpe = Calranex.cpeHashMap.get(product2);
                        if (cpe != null) {
                        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "pypi");
                        }
                    }
                }
                // Only packages that produced no finding are added to the SBOM.
                if (!found) {
                	DependencyScan.AddSbom(finfo, vendor, product, version);
                }
            }
        } catch (Exception ex) {
        	Calranex.DisplayMessage("Exception in Uv lock Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
        	Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
        	Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
        	Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
	}

	/**
	 * Reads the first ".version" and ".name" assignments of a gemspec. Returns true only when a
	 * finding was added, and false on any failure or missing value.
	 */
	public boolean RubyAnalyzerGemSpec(FileInfo finfo, String text) {
        short confidence = 1;
        String searchVer = ".version";
        String searchName = ".name";
    	String ptype = "rubygems";
        String version = "";
        String product = "";
        String vendor = "";
        List<CPE> cpe = null;

        try {
            int offset = text.indexOf(searchVer);
            if (offset == -1) return false;
            
            offset = text.indexOf("=", offset+1);
            if (offset == -1) return false;

            int offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            // The value is everything between the '=' and the line end, so s.version = "1.2.3"
            // gives 1.2.3.
            version = text.substring(offset+1, offset2).trim().replaceAll("'|\"", "");
            if (version.isEmpty()) return false;
            
            // Text after the first '-' is dropped, and only if there is no '-' is text after the
            // first '_' dropped, so "2.0.1-rc" becomes "2.0.1".
            offset = version.indexOf("-");
            if (offset != -1) {
                version = version.substring(0, offset).trim();
                //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                if (version.isEmpty()) return false;
                }
            else {
                offset = version.indexOf("_");
                if (offset != -1) {
                    version = version.substring(0, offset).trim();
                    //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                    if (version.isEmpty()) return false;
                    }
                }

            // A value such as "Foo::VERSION" names a constant, so the version is looked up in the
            // required version file instead.
            if (!version.matches("\\d+(\\.\\d+)*$")) {
            	//try to find version.rb file
                offset = text.indexOf("require ");
                if (offset == -1) return false;

                offset2 = text.indexOf("\n", offset+1);
                if (offset2 == -1) return false;

                // "require " is 8 characters, and the extra 1 skips the opening quote. Any quotes
                // left are stripped.
                String verPath = text.substring(offset+8+1, offset2).trim().replaceAll("'|\"", "");
                if (verPath.isEmpty()) return false;
                // Rejecting "..", colons, '?' and leading separators keeps the resolved file
                // inside the gemspec's own lib directory.
                if (verPath.contains("..") || verPath.contains(":") || verPath.contains("?") || verPath.startsWith("/") || verPath.startsWith("\\")) return false;
                if (!verPath.toLowerCase().endsWith("version")) return false;

                // this is a relative path from the "lib" directory so we can not load it directly. We will assume it has a *.rb extension
                File cp = new File(finfo.path);
                String parent = cp.getParent();
                if (parent == null) parent = "";
                else parent = parent + File.separator;
                // For example, a gemspec at "gems/foo/foo.gemspec" with require "foo/version"
                // resolves to "gems/foo/lib/foo/version.rb".
                File f = new File(parent + "lib" + File.separator + verPath + ".rb");
                if (!f.exists() || f.isDirectory()) return false;

                int size = 1024;
                byte[] buf = new byte[size];
                InputStream inputStream = new FileInputStream(f);
                int bytesRead=0, totalRead=0;
                String vstr = "";
                // Only the first 1024 bytes count. A full first read stops the loop, and a read
                // that would push the total past 1024 breaks before anything is appended.
                while ((bytesRead = inputStream.read(buf)) > 0)
                {
                    totalRead = totalRead + bytesRead;
                    if (totalRead > size) break;
                    vstr = vstr + new String(buf, "UTF-8");
                    if (totalRead == size) break;	//try 1k
                }
                inputStream.close();

                //File: version.rb  - look for "VERSION", then "version"
                offset = vstr.indexOf("VERSION");
                if (offset == -1) {
                	offset = vstr.indexOf("version");
                    if (offset == -1) return false;
                }
                offset = vstr.indexOf("=", offset+1);
                if (offset == -1) return false;

                offset2 = vstr.indexOf("\n", offset+1);
                if (offset2 == -1) return false;
                
                version = vstr.substring(offset+1, offset2).trim().replaceAll("'|\"", "");
                if (version.isEmpty()) return false;
                if (!version.matches("\\d+(\\.\\d+)*$")) return false;
            }
            
            offset = text.indexOf(searchName);
            if (offset == -1) return false;
            
            offset = text.indexOf("=", offset+1);
            if (offset == -1) return false;

            offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            product = text.substring(offset+1, offset2).trim().replaceAll("'|\"", "").toLowerCase();
            if (product.isEmpty()) return false;

            boolean found = false;
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
            	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "rubygems");
            }
            else {
                // The fallback turns hyphens into underscores, so "ruby-saml" becomes "ruby_saml".
                String product2 = text.substring(offset+1, offset2).trim().replaceAll("'|\"", "").toLowerCase();
                product2 = product2.replaceAll("-","_");
                if (product2.isEmpty()) return false;

                cpe = Calranex.cpeHashMap.get(product2);
                if (cpe != null) {
                	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "rubygems");
                }
            }
            // When no finding was added, the gem goes to the SBOM and the result is still false.
            if (found) return true;
            
            //at this point we have product and version.  now we can add to sbom
            DependencyScan.AddSbom(finfo, vendor, product, version);

            return false;
        } catch (Exception ex) {
        	Calranex.DisplayMessage("Exception in Ruby Gemspec Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
        	Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
        	Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
        	Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
		return false;
	}

	/**
	 * Reads YAML gem metadata through the "version: " and "name: " keys. Unlike the gemspec path,
	 * findings are reported with an empty package type.
	 */
	public boolean RubyAnalyzerGem(FileInfo finfo, String text) {
        short confidence = 1;
        String searchVer = "version: ";
        String searchName = "name: ";
        String version = "";
        String product = "";
        String vendor = "";
        List<CPE> cpe = null;

        try {
            int offset = text.indexOf(searchVer);
            if (offset == -1) return false;
            
            int offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            version = text.substring(offset+searchVer.length(), offset2).trim().replaceAll("'|\"", "");
            if (version.isEmpty()) return false;
            
            offset = version.indexOf("-");
            if (offset != -1) {
                version = version.substring(0,offset).trim();
                //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                if (version.isEmpty()) return false;
                }
            else {
                offset = version.indexOf("_");
                if (offset != -1) {
                    version = version.substring(0,offset).trim();
                    //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                    if (version.isEmpty()) return false;
                    }
                }

            if (!version.matches("\\d+(\\.\\d+)*$")) {
                //for activesupport: version: !ruby/object:Gem::Version \n version: 6.1.4
                offset = text.indexOf(searchVer,offset2);
                if (offset == -1) return false;
                
                offset2 = text.indexOf("\n", offset+1);
                if (offset2 == -1) return false;
                
                version = text.substring(offset+searchVer.length(), offset2).trim().replaceAll("'|\"", "");
                if (version.isEmpty()) return false;
                
                if (!version.matches("\\d+(\\.\\d+)*$")) return false;
            }
            
            // The first "name: " in the text is used, wherever it sits relative to the version.
            offset = text.indexOf(searchName);
            if (offset == -1) return false;

            offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            product = text.substring(offset+searchName.length(), offset2).trim().replaceAll("'|\"", "").toLowerCase();
            if (product.isEmpty()) return false;

            boolean found = false;
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
            	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
            }
            else {
                String product2 = text.substring(offset+searchName.length(), offset2).trim().replaceAll("'|\"", "").toLowerCase();
                product2 = product2.replaceAll("-","_");
                if (product2.isEmpty()) return false;

                cpe = Calranex.cpeHashMap.get(product2);
                if (cpe != null) {
                	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
                }
            }
            if (found) return true;
            
            //at this point we have product and version.  now we can add to sbom
            DependencyScan.AddSbom(finfo, vendor, product, version);

            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Ruby Gem Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
		return false;
	}

	
	
	/**
	 * Reads name, author and version from package.json by text search rather than JSON parsing.
	 * Returns true only when a finding was added.
	 */
	public boolean NodePackageAnalyzer(FileInfo finfo, String text) 	//package.json
    {
        short confidence = 2;
        String searchVer = "\"version\":";
        String searchName = "\"name\":";
        String searchAuthor = "\"author\":";
        String ptype = "npm";
        String targetSoft = "";
        String version = "";
        String product = "";
        String vendor = "";
        String author = "";
        boolean found = false;
        List<CPE> cpe = null;
        
        try {
            int offset = text.indexOf(searchName);
            if (offset == -1) return false;
            offset += searchName.length();
            
            //js package.json with multiple name tags and I need to find the second name tag since the first was for the author.
        	int aoffset = text.indexOf(searchAuthor);	//should come before the name
            if (aoffset != -1) {	//if found
            	aoffset += searchAuthor.length();
                
                int offset2 = text.indexOf("\n",aoffset+1);
                int offset3 = text.indexOf(",",aoffset+1);
                // A value ends at the nearer of newline and comma. With no newline the comma is
                // used, and with no comma the newline is kept.
                if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
                if (offset2 != -1) {
                    // The +1 skips one character after the colon, normally a space. Quotes are
                    // stripped anyway.
                    author = text.substring(aoffset+1, offset2).trim().replaceAll("'|\"","").toLowerCase();
                }
                // An author written as an object yields just "{", so the "name" key inside that
                // object is read as the author. 7 is the length of "\"name\":".
                if (author.equals("{")) {
                    int name = text.indexOf(searchName,offset2+1);
                    if (name != -1) {
                        offset2 = text.indexOf("\n", name+7);
                        offset3 = text.indexOf(",", name+7);
                        if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
                        if (offset2 != -1) {
                          author = text.substring(name+7, offset2).trim().replaceAll("'|\"","").toLowerCase();
                        }
                    }
                }
                //make sure name comes after author so we are not "off"
                if (aoffset < offset) {
                    int toff = text.indexOf(searchName, offset+searchName.length());	//skip name in case it exists author, name, name
                    if (toff != -1) {
                        offset = toff +searchName.length();
                    }
                }
            }
            int offset2 = text.indexOf("\n",offset+1);
            int offset3 = text.indexOf(",",offset+1);
            if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
            if (offset2 == -1) return false;
            String packageName = text.substring(offset+1, offset2).trim().replaceAll("'|\"","").toLowerCase();
            String orgProduct = packageName;
            // A scoped name is split into vendor and product: "@nestjs/core" gives vendor "nestjs"
            // and product "core". packageName keeps "@nestjs/core" for the first lookup.
            if (orgProduct.startsWith("@")) {
                String [] parts = orgProduct.split("/");
                if (parts.length > 1) {
                    vendor = parts[0].substring(1).trim();
                    orgProduct = parts[parts.length-1].trim();
                }
            }
            product = orgProduct;
            if(product.isEmpty()) return false;

            if (product.equalsIgnoreCase("node-sass")) {
                // node-sass goes to its own analyzer first. The generic path continues only if
                // that adds no finding.
                found = (NodePackageNodeSassAnalyzer(finfo, text));
            }
            if(found == true) return true;

            offset = text.indexOf(searchVer);
            if (offset == -1) return false;
            offset += searchVer.length();

            offset2 = text.indexOf("\n",offset+1);
            offset3 = text.indexOf(",",offset+1);
            if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
            if (offset2 == -1) return false;
            // Every 'v' and 'V' is removed, so "v1.2.3" becomes "1.2.3".
            version = text.substring(offset+1, offset2).trim().replaceAll("'|\"|v|V","");
            if (version.isEmpty()) return false;
            // "0.0.0" is rejected before suffix trimming, so "0.0.0-dev" still passes this check.
            if (version.equals("0.0.0")) return false;	//placeholder value, not added to sbom

            offset = version.indexOf("-"); //cut a suffix like in 3.5.0-beta1
            if (offset != -1) {
                version = version.substring(0,offset).trim();
                if (version.isEmpty()) return false;
                }
            else {
                offset = version.indexOf("_");
                if (offset != -1) {
                    version = version.substring(0,offset).trim();
                    //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                    if (version.isEmpty()) return false;
                    }
                }

            if (!version.matches("\\d+(\\.\\d+)*$")) return false;

            // This is an else-if chain, so only the first matching override applies. The custom
            // rules run only when none of these matched. An empty ptype marks products whose CPE
            // entries are not npm packages.
            if (product.equals("sqlite3") || product.equals("extend")|| product.equals("kerberos")) targetSoft = "node.js";
            else if (product.equals("lifion-verify-deps")) {
                product = "lifion-verifiy-dependencies";
                vendor = "adp";
            }
            else if (product.equals("trim")) {
                vendor = "trim_project";
                version = "*";
            }
            else if (product.contains("connect")) {
                product = "connect";
                targetSoft = "node.js";
                if (author.contains("sampleson")) vendor = "ab_sampleson";
            }
            else if (product.equals("core") || vendor.equals("nestjs")) product = "nest";
            else if (product.equals("hoek") && vendor.equals("hapi")) vendor = "hapijs";
            else if (product.equals("archiver")) vendor = "!kgb||gfi||archiver_project";    //this is easier then adding a rule/exclude.
            else if (product.equals("clone")) targetSoft = "node.js";
            else if (product.equals("known")) {
                product = "idno/known";
                ptype = "";
            }
            else if (product.equals("dozzle")) ptype = "";
            else if (product.equals("siyuan")) {
                product = "siyuan";
                ptype = "";     //not really a npm package
                }
            else if (product.equals("portainer") || vendor.equals("portainer")) {
                product = "portainer";
                ptype = "";
            }
            else if (vendor.equals("boxlite-ai")) {
                product = "@boxlite-ai/boxlite";
                ptype = "";     //not really a npm package
                }
            else {
                CustomDataRule rule = new CustomDataRule();
                if (CustomNodePackageAnalyzer(product, rule)) {
                    vendor = rule.vendor;
                    product = rule.product;
                    // A rule with no ptype keeps "npm".
                    if (rule.ptype != null) {
                        ptype = rule.ptype;
                    }
                }
            }

            //search for packageName with and without the vendor
            cpe = Calranex.cpeHashMap.get(packageName);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", targetSoft, ptype);
            }
            if (cpe == null || !found) {
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", targetSoft, ptype);
                }
            }
            // These variants start from orgProduct, so the overrides above do not reach them. For
            // example, "node-fetch" tries "node_fetch", "node-fetch" and "nodefetch" in turn.
            if (cpe == null || !found) {
                //for these next few go for the original product name
                String product2 = orgProduct;
                product2 = product2.replaceAll("-","_");
                if (product2.isEmpty()) return false;
                
                cpe = Calranex.cpeHashMap.get(product2);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, ptype);
                }
            }
            if (cpe == null || !found) {
                String product3 = orgProduct;
                product3 = product3.replaceAll("_","-");
                if (product3.isEmpty()) return false;
                
                cpe = Calranex.cpeHashMap.get(product3);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, ptype);
                }
            }
            if (cpe == null || !found) {
                //go for last try
                String product4 = orgProduct;
                product4 = product4.replaceAll("_|-","");
                // A name made only of '-' and '_' ends here with false and no SBOM entry.
                if (product4.isEmpty()) return false;
                
                cpe = Calranex.cpeHashMap.get(product4);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, ptype);
                }
            }
            // Returns true once any try added a finding. Otherwise the package goes to the SBOM
            // under the mapped product and vendor, not the raw package name.
            if (found) if(found == true) return true;
            //at this point we have product and version.  now we can add to sbom
            DependencyScan.AddSbom(finfo, vendor, product, version);
            
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in NodeJS Package Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
        return false;
    }

	
	

    /**
     * Analyzers that read dependency declarations from package manifests (NodeJS, Node Sass, PHP and
     * PHP lock files) and record matching CPE findings or SBOM entries.
     */

	/**
	 * Scans the first "dependencies" object of a package.json style text. For each entry it tries
	 * the dictionary under several spellings and adds a finding with confidence 1, or else an SBOM
	 * entry.
	 */
	public void NodePackageDependenciesAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 1;
                        String searchName = "\"dependencies\":";
                        String ptype = "npm";
                        boolean found = false;
                        List<CPE> cpe = null;

                        int offset = text.indexOf("\"dependencies\":");
                        if (offset == -1) {return;}
                        int start = (int)text.indexOf("{",(int)offset);
                        if (start == -1) {return;}
                        // The block ends at the first "}" after the key, so only a flat map of
                        // name to version strings is read. If that "}" comes before the "{",
                        // substring throws and the outer catch ends the scan.
                        int close = (int)text.indexOf("}",(int)offset);
                        if (close == -1) {return;}
                        String block = text.substring(start+1,close).trim();
                        if (block.isEmpty()) {return;}
                        // Splitting on "," and then ":" expects each item to be "name": "version".
                        // For example, "a": "^1.2.0" gives product a and version ^1.2.0.
                        String[] items = block.split(",");
                        for(int i = 0; i < items.length; i++) {
                            found = false;
                            String targetSoft = "";
                            String vendor = "";
                            String[] parts = items[i].split(":");
                            //product
                            String product = parts[0].trim().replaceAll("'|\"", "");
                            if (product.isEmpty()) {continue;}
                            String orgProduct = product;
                            //version
                            String version = parts[1].trim().replaceAll("'|\"","");
                            if (version.isEmpty()) {continue;}

                            // Cuts a pre-release or build suffix, so "1.2.3-beta.1" becomes
                            // "1.2.3". The "_" is tried only when there is no "-".
                            offset = version.indexOf("-");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {continue;}
                            }
                            else {
                                offset = version.indexOf("_");
                                if (offset != -1) {
                                    version = version.substring(0,offset).trim();
                                    if (version.isEmpty()) {continue;}
                                }
                            }

                            // The ~ and ^ prefixes are stripped only for this check, so "^4.17.1"
                            // passes and is passed on as "^4.17.1". Ranges such as ">=1.0" or
                            // "1.x" fail, and the item is skipped without an SBOM entry.
                            if (!version.replaceAll("\\~|\\^","").matches("\\d+(\\.\\d+)*$")) {continue;}

                            if (product.equals("sqlite3") || product.equals("extend") || product.equals("kerberos")) {
                              targetSoft = "node.js";
                            }
                            else if (product.equals("lifion-verify-deps")) {product = "lifion-verifiy-dependencies";vendor = "adp";}
                            else if (product.equals("trim")) {vendor = "trim_project";version = "*";}
                            else if (product.contains("nestjs/core")) {vendor = "nestjs";product = "nest";}
                            else if (product.contains("connect")) {product = "connect";targetSoft = "node.js";}
                            else if (product.equals("archiver")) {vendor="!kgb||gfi||archiver_project";}
                            else if (product.equals("clone")) {targetSoft = "node.js";}
                            else {
                                  // Vendor and product are taken from the rule only when
                                  // CustomNodePackageAnalyzer returns true.
                                  CustomDataRule rule = new CustomDataRule();
                                  if (CustomNodePackageAnalyzer(product,rule)) {vendor = rule.vendor;product = rule.product;}
                            }

                            //search product string in cpe dictionary
                            cpe = Calranex.cpeHashMap.get(product);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}

                            //search product string in cpe dictionary by replacing - to _
                            if (cpe == null || found == false) {
                                String product2 = orgProduct;
                                product2 = product2.replaceAll("-","_");
                                if (product2.isEmpty()) {continue;}
                                cpe = Calranex.cpeHashMap.get(product2);
                                if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}
                            }

                            //search product string in cpe dictionary by replacing _ to -
                            if (cpe == null || found == false) {
                                String product3 = orgProduct;
                                product3 = product3.replaceAll("_","-");
                                if (product3.isEmpty()) {continue;}
                                cpe = Calranex.cpeHashMap.get(product3);
                                if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}
                            }

                            //search product string in cpe dictionary by removing - and _
                            if (cpe == null || found == false) {
                                String product4 = orgProduct;
                                product4 = product4.replaceAll("_|-","");
                                // Only a name made solely of "-" and "_" becomes empty here, and
                                // the continue then skips the SBOM entry too.
                                if (product4.isEmpty()) {continue;}
                                cpe = Calranex.cpeHashMap.get(product4);
                                if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}
                            }


                            // The SBOM gets the mapped vendor and product rather than orgProduct,
                            // and only for items where no lookup produced a finding.
                            if (!found) {
                                  //add to sbom template
                                  DependencyScan.AddSbom(finfo,vendor,product,version);
                            }

                          } //for loop of items


                } //try
		catch(Exception ex) {
			// Any exception ends the scan of the whole manifest, not just the current item.
			// Findings already added stay.
			Calranex.DisplayMessage("Exception in NodeJS Package Dependencies Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			// Errors are caught as well, with the specific subtypes placed before Error as Java
			// requires. The failure is reported with JVM flag advice instead of propagating.
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}

	}


	/**
	 * Reads the first "libsass" value in the text and matches it against node-sass dictionary
	 * entries with confidence 2. Returns true only when a finding is added; parse failures and
	 * SBOM-only results both return false.
	 */
	public boolean NodePackageNodeSassAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 2;
                        String searchVer = "libsass";
                        String product = "node-sass";
                        String targetSoft = "";
                        String vendor = "";
                        boolean found = false;
                        List<CPE> cpe = null;

                        //version
                        int offset = text.indexOf(searchVer);
                        if (offset == -1) {return false;}
                        // The ":" is searched after the key, so "libsass": "3.5.5" yields 3.5.5
                        // whatever the quoting.
                        offset = text.indexOf(":",(int)offset+(int)searchVer.length());
                        if (offset == -1) {return false;}
                        int offset1 = text.indexOf("\n",offset+1);
                        int offset2 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset2 < offset1 && offset2 != -1) {offset1 = offset2;}
                        if (offset1 == -1) {return false;}
                        String version = text.substring(offset+1,offset1).trim().replaceAll("'|\"","");
                        if (version.isEmpty()) {return false;}

                        offset = version.indexOf("-");
                        if (offset != -1) {
                            version = version.substring(0,offset).trim();
                            if (version.isEmpty()) {return false;}
                        }
                        else {
                            offset = version.indexOf("_");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {return false;}
                            }
                        }

                        // Unlike the npm analyzer, ~ and ^ are not stripped here, so "^3.5.5" is
                        // rejected.
                        if (!version.matches("\\d+(\\.\\d+)*$")) {return false;}


                        //search product string in cpe dictionary
                        cpe = Calranex.cpeHashMap.get("node-sass");
                        if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"");}
                        if (found) {return true;}

                        //add to sbom template
                        DependencyScan.AddSbom(finfo,vendor,"node-sass",version);
                        return false;

                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Node Sass Package Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}


	/**
	 * Reads one package's own name and version from the first "version" and the first "name"
	 * anywhere in the text. Each is searched independently from the start. Returns true only when
	 * a finding is added; otherwise a valid pair goes to the SBOM and false is returned.
	 */
	public boolean PhpPackageAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 1;
                        String searchVer = "version";
                        String searchName = "name";
                        String vendor = "";


                        //version
                        int offset = text.indexOf(searchVer);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchVer.length());
                        if (offset == -1) {return false;}
                        int offset1 = text.indexOf("\n",offset+1);
                        int offset2 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset2 < offset1 && offset2 != -1) {offset1 = offset2;}
                        if (offset1 == -1) {return false;}
                        String version = text.substring(offset+1,offset1).trim().replaceAll("'|\"","");
                        if (version.isEmpty()) {return false;}

                        offset = version.indexOf("-");
                        if (offset != -1) {
                            version = version.substring(0,offset).trim();
                            if (version.isEmpty()) {return false;}
                        }
                        else {
                            offset = version.indexOf("_");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {return false;}
                            }
                        }

                        if (!version.matches("\\d+(\\.\\d+)*$")) {return false;}

                        //name
                        offset = text.indexOf(searchName);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchName.length());
                        if (offset == -1) {return false;}
                        offset1 = text.indexOf("\n",offset+1);
                        int offset3 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset3 < offset1 && offset3 != -1) {offset1 = offset3;}
                        if (offset1 == -1) {return false;}
                        String product = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                        if (product.isEmpty()) {return false;}
                        // The last "/" segment is the fallback key, so "vendor/http-kernel" gives
                        // "http-kernel".
                        String[] parts = product.split("/");
                        String product2 = parts[parts.length-1];
                        if (product2.isEmpty()) {return false;}

                        List<CPE> cpe = null;

                        //search string in cpe dictionary
                        boolean found = false;
                        // The last segment is tried only when the full name is absent from the
                        // dictionary. A hit with no matching version stops the lookups here.
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        else {
                            cpe = Calranex.cpeHashMap.get(product2);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        //search string in cpe dictionary by replacing - with _
                        if (cpe == null) {
                            // offset and offset1 still bound the name value, so this rebuilds the
                            // lowercased name from the text.
                            String product3 = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                            product3 = product3.replaceAll("-","_");
                            if (product3.isEmpty()) {return false;}
                            parts = product3.split("/");
                            product3 = parts[parts.length-1];
                            if (product3.isEmpty()) {return false;}
                            cpe = Calranex.cpeHashMap.get(product3);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        if (found) {return true;}

                        //add to sbom template
                        DependencyScan.AddSbom(finfo,vendor,product,version);
                        return false;


                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in PHP Package Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}


	/**
	 * Uses the same parsing and lookup order as PhpPackageAnalyzer, with one name remapped before
	 * lookup.
	 */
	public boolean PhpPackageLockAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 1;
                        String searchVer = "version";
                        String searchName = "name";
                        String vendor = "";


                        //version
                        int offset = text.indexOf(searchVer);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchVer.length());
                        if (offset == -1) {return false;}
                        int offset1 = text.indexOf("\n",offset+1);
                        int offset2 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset2 < offset1 && offset2 != -1) {offset1 = offset2;}
                        if (offset1 == -1) {return false;}
                        String version = text.substring(offset+1,offset1).trim().replaceAll("'|\"","");
                        if (version.isEmpty()) {return false;}

                        offset = version.indexOf("-");
                        if (offset != -1) {
                            version = version.substring(0,offset).trim();
                            if (version.isEmpty()) {return false;}
                        }
                        else {
                            offset = version.indexOf("_");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {return false;}
                            }
                        }

                        if (!version.matches("\\d+(\\.\\d+)*$")) {return false;}

                        //name
                        offset = text.indexOf(searchName);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchName.length());
                        if (offset == -1) {return false;}
                        offset1 = text.indexOf("\n",offset+1);
                        int offset3 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset3 < offset1 && offset3 != -1) {offset1 = offset3;}
                        if (offset1 == -1) {return false;}
                        String product = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                        if (product.isEmpty()) {return false;}
                        String[] parts = product.split("/");
                        String product2 = parts[parts.length-1];
                        if (product2.isEmpty()) {return false;}

                        // The rename happens after product2 was split off. The last-segment
                        // fallback and the underscore variant still use "baser-core", while the
                        // full-name lookup and the SBOM use the new name.
                        if (product.equals("baserproject/baser-core")) {product = "baserproject/basercms";}

                        List<CPE> cpe = null;

                        //search string in cpe dictionary
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        else {
                            cpe = Calranex.cpeHashMap.get(product2);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        //search string in cpe dictionary by replacing - with _
                        if (cpe == null) {
                            String product3 = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                            product3 = product3.replaceAll("-","_");
                            if (product3.isEmpty()) {return false;}
                            parts = product3.split("/");
                            product3 = parts[parts.length-1];
                            if (product3.isEmpty()) {return false;}
                            cpe = Calranex.cpeHashMap.get(product3);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        if (found) {return true;}

                        //add to sbom template
                        DependencyScan.AddSbom(finfo,vendor,product,version);
                        return false;


                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in PHP Package Lock Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}


	/**
	 * Reads the "require" object and looks up each key that has a plain numeric version, with
	 * confidence 0. No SBOM entries are added.
	 */
	public boolean PhpDependencyPackageAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 0;
                        boolean found = false;
                        JSONObject jsonObject = null;
                        JSONObject requireObject = null;

                        // Malformed JSON, or a missing or non-object "require", throws here and
                        // returns false without a message.
                        try {
                            jsonObject = new JSONObject(text);
                            requireObject = jsonObject.getJSONObject("require");
                        }
                        catch(Exception ex) {return false;}

                        Iterator<String> keys = requireObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // getString throws for a non-string value, which ends the whole loop
                            // in the outer catch.
                            String version = requireObject.getString(key);
                            String product = key;
                            // Constraints such as "^7.4" or ">=8.0" are skipped, so only plain
                            // versions like "2.1.0" are looked up.
                            if(!version.matches("\\d+(\\.\\d+)*$")) {continue;}
                            if (product.isEmpty()) {continue;}

                            //search string in cpe dictionary
                            List<CPE> cpe = null;
                            // The key is looked up as written, as "vendor/package" with its case,
                            // with no last-segment or underscore fallback.
                            cpe = Calranex.cpeHashMap.get(product);
                            // hint is overwritten for every key with a plain version, before and
                            // regardless of the lookup, so after the loop it holds the last such
                            // key.
                            finfo.hint = product;
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        if (found) {return true;}
                        else{return false;}


                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in PHP Dependency Package Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}



    /**
     * Each analyzer takes one file's content, pulls out a product version, and either adds a CPE
     * finding (returning true) or adds an SBOM entry (returning false). Every exception or error is
     * reported and turned into false.
     */

/**
 * Reads the first name and version keys of a pub package file and checks them against the CPE map.
 * Returns true only when CheckVersionAddFinding reports a finding; false covers both no match and
 * a recorded SBOM entry.
 */
public boolean DartPackageAnalyzer(FileInfo finfo, String content)
{
	try
	{
		short confidence = 2;
		String searchVer = "version";
		String searchName = "name";
		String ptype = "pub";

		int offset = 0;

		// First identify version of the package. So search for starting index of word version
		String vendor = "";
		// This takes the first "version" anywhere in the content, before any "name" key is looked
		// at.
		offset = content.indexOf(searchVer);

		if (offset == -1)
			return false;

		// Found it. Now lets verify the format by looking for the colon
		offset = content.indexOf(":",offset + searchVer.length());
		if (offset == -1)
			return false;

		// Found colon. Now lets grab the version
		int lineEnd = content.indexOf("\n",offset + 1);
		int commaEnd = content.indexOf(",", offset + 1);

		// Takes end of line or comma depending on which one is first
		if (lineEnd == -1 || (commaEnd < lineEnd && commaEnd != -1))
			lineEnd = commaEnd;

		if (lineEnd == -1)
			return false;

		// Quotes are stripped, so version: '1.2.3' and version: "1.2.3" both give 1.2.3.
		String version = content.substring(offset + 1,lineEnd).trim().replaceAll("'|\"","");
		
		if (version.isEmpty())
			return false;

		// Remove possible revision on the version
		offset = version.indexOf("-");

		if (offset != -1)
		{
			version = version.substring(0,offset).trim();

			if (version.isEmpty())
				return false;
		}
		else
		{
			offset = version.indexOf("_");

			if (offset != -1)
			{
				version = version.substring(0,offset).trim();

				if (version.isEmpty())
					return false;
			}
		}

		// After trimming, the version must be only dot-separated digits, e.g. "1.2.3"; "v1.2" or
		// "1.2.x" ends the analysis.
		if (!version.matches("\\d+(\\.\\d+)*$"))
			return false;

		offset = content.indexOf(searchName);
		
		if (offset == -1)
			return false;

		offset = content.indexOf(":",offset + searchName.length());
		
		if (offset == -1)
			return false;

		lineEnd = content.indexOf("\n",offset + 1);
		commaEnd = content.indexOf(",", offset + 1);

		// Takes end of line or comma depending on which one is first
		if (lineEnd == -1 || (commaEnd < lineEnd && commaEnd != -1))
			lineEnd = commaEnd;

		if (lineEnd == -1)
			return false;

		String product = content.substring(offset + 1,lineEnd).trim().replaceAll("'|\"","").toLowerCase();

		if (product.isEmpty())
			return false;

		// Only the last path segment is kept, so "org/my_pkg" looks up "my_pkg". A name ending in
		// "/" leaves an empty last segment and returns false.
		String[] parts = product.split("/");
		product = parts[parts.length - 1];
		
		if (product.isEmpty())
			return false;

		List<CPE> cpe = null;
		boolean found = false;

		// Lets check if we can find this product from the cpe map
		cpe = Calranex.cpeHashMap.get(product);

		if (cpe != null)
			found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,vendor,"","",ptype);

		else
		{
			// Now lets replace - with _
			String product2 = content.substring(offset + 1,lineEnd).trim().replaceAll("'|\"","").toLowerCase();
			product2 = product2.replaceAll("-","_");

			if (product2.isEmpty())
				return false;

			parts = product2.split("/");
			product2 = parts[parts.length - 1];

			if (product2.isEmpty())
				return false;

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get(product2);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,vendor,"","",ptype);

		}

		// A CPE hit returns true without an SBOM entry. Otherwise the SBOM gets the name as
		// written, with hyphens kept, even when the underscore form was looked up.
		if (found)
			return true;

		// Add product and version to the SBOM
		DependencyScan.AddSbom(finfo,vendor,product,version);
		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Dart Package Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		// StackOverflowError and OutOfMemoryError must be caught before Error, because they are
		// subclasses of it and a later catch would be unreachable.
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}

/**
 * Reads the OpenSSL version from a header, preferring the packed OPENSSL_VERSION_NUMBER define
 * over the separate MAJOR, MINOR and PATCH defines. Returns true only when a finding is added.
 */
public boolean OpenSSLAnalyzer(FileInfo finfo, String content)
{
	try
	{
		//# define OPENSSL_VERSION_NUMBER  0x101000ffL
		//# define OPENSSL_VERSION_NUMBER  0x101010ffL
		//#define OPENSSL_VERSION_MAJOR	1
		//#define OPENSSL_VERSION_MINOR	0
		//#define OPENSSL_VERSION_PATCH	40
		
		Pattern versionPattern = Pattern.compile("define\\s+OPENSSL_VERSION_NUMBER\\s+0x([0-9a-zA-Z]{8})L", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		short confidence = 2;
		String product = "openssl";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String version = "";
		
		if (matcher.find())
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			// The eight captured characters are parsed as base 16 into a long, so a value above
			// 0x7fffffff keeps its top nibble as the major number.
			version = GetOpenSSLVersion(Long.parseLong(matcher.group(1), 16));
			
			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("openssl");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,"openssl","openssl",version);
			return false;
		}
		else
		{
			// Fallback for headers that define the version as separate MAJOR, MINOR and PATCH
			// macros instead of one packed number.
			Pattern versionMajorPattern = Pattern.compile("define\\s+OPENSSL_VERSION_MAJOR\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher matcherMajor = versionMajorPattern.matcher(content);
			Pattern versionMinorPattern = Pattern.compile("define\\s+OPENSSL_VERSION_MINOR\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher matcherMinor = versionMinorPattern.matcher(content);
			Pattern versionPatchPattern = Pattern.compile("define\\s+OPENSSL_VERSION_PATCH\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher matcherPatch = versionPatchPattern.matcher(content);

			// Search version
			if (matcherMajor.find() && matcherMinor.find() && matcherPatch.find())
			{
				List<CPE> cpe = null;
				boolean found = false;
				// For example, MAJOR 3, MINOR 0 and PATCH 7 give "3.0.7".
				version = matcherMajor.group(1) + "." + matcherMinor.group(1) + "." + matcherPatch.group(1);

				// Lets check if we can find this product from the cpe map
				cpe = Calranex.cpeHashMap.get("openssl");

				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");

				if (found)
					return true;
				
				// Add product and version to the SBOM
				DependencyScan.AddSbom(finfo,"openssl","openssl",version);
				return false;
			}
		}
		
		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in OpenSSL Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
} 

/**
 * Unpacks an OPENSSL_VERSION_NUMBER value laid out as MNNFFPPS in hex nibbles. For example,
 * 0x101000ffL gives major 1, minor 0x01, fix 0x00, patch 0x0f and status 0xf, so "1.1.0o".
 * 0x101010ffL gives "1.1.1o".
 */
private String GetOpenSSLVersion(long openSSLVersionConstant)
{
	//#define OPENSSL_VERSION_NUMBER
	//MMNNFFPPS: major minor fix patch status

	int MAJOR_OFFSET = 28;
	long MINOR_MASK = 0x0FF00000L;
	int MINOR_OFFSET = 20;

	long FIX_MASK = 0x000FF000L;
	int FIX_OFFSET = 12;

	long PATCH_MASK = 0x00000FF0;
	int PATCH_OFFSET = 4;
	int NUM_LETTERS = 26;
	int STATUS_MASK = 0x0F;
	
	long major = (openSSLVersionConstant >>> MAJOR_OFFSET);
	long minor = (openSSLVersionConstant & MINOR_MASK) >>> MINOR_OFFSET;
	long fix = (openSSLVersionConstant & FIX_MASK) >>> FIX_OFFSET;

	long patchLevel = (openSSLVersionConstant & PATCH_MASK) >>> PATCH_OFFSET;
	// Patch level 1 maps to 'a' and 26 to 'z'. Zero, or anything above 26 (the byte can reach
	// 255), adds no letter.
	String patch = (0L != patchLevel && patchLevel <= NUM_LETTERS) ? String.valueOf((char)(('a' + patchLevel) - 1)) : "";

	int statusCode = (int)( openSSLVersionConstant & STATUS_MASK);
	// Status 0xF is a release and adds nothing, 0 adds "-dev", and 1 to 14 add "-beta" followed by
	// the number, e.g. 0x2 gives "-beta2".
	String status = STATUS_MASK == statusCode ? "" : statusCode == 0 ? "-dev" : "-beta" + statusCode;

	return String.format("%d.%d.%d%s%s", major, minor, fix, patch, status);
}

public boolean OpenSSLVersionDatAnalyzer(FileInfo finfo, String content)
{
	try
	{
		// MAJOR=1
		// MINOR=1
		// PATCH=0
		// PRE_RELEASE_TAG=
		// BUILD_METADATA=
		// SHLIB_VERSION=1.1
		// FULL_VERSION=1.1.0

		String version = "";
		
		Pattern versionMajorPattern = Pattern.compile("MAJOR=([0-9\\.]+)", Pattern.DOTALL );
		Matcher matcherMajor = versionMajorPattern.matcher(content);
		Pattern versionMinorPattern = Pattern.compile("MINOR=([0-9\\.]+)", Pattern.DOTALL );
		Matcher matcherMinor = versionMinorPattern.matcher(content);
		Pattern versionPatchPattern = Pattern.compile("PATCH=([0-9\\.]+)", Pattern.DOTALL );
		Matcher matcherPatch = versionPatchPattern.matcher(content);
		// Confidence here is 1, where the header-based analyzers use 2.
		short confidence = 1;
		String product = "openssl";
		
		// Verify that we are reading openssl file and not other version.dat file
		if (!content.contains("SHLIB_VERSION="))
		{
			return false;
		}

		// Search version
		if (matcherMajor.find() && matcherMinor.find() && matcherPatch.find())
		{
			List<CPE> cpe = null;
			boolean found = false;
			version = matcherMajor.group(1) + "." + matcherMinor.group(1) + "." + matcherPatch.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("openssl");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");

			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,"openssl","openssl",version);
			return false;
		}
		
		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in OpenSSL Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}

/**
 * Builds an Apache HTTP Server version such as "2.4.29" from the three AP_SERVER version defines.
 * Every define must be present, and each takes digits only.
 */
public boolean ApacheHttpServerAnalyzer(FileInfo finfo, String content)
{
	try
	{
		//#define AP_SERVER_MAJORVERSION_NUMBER 2
		//#define AP_SERVER_MINORVERSION_NUMBER 4
		//#define AP_SERVER_PATCHLEVEL_NUMBER   29

		Pattern majorVersionPattern = Pattern.compile("define\\s+AP_SERVER_MAJORVERSION_NUMBER\\s+([0-9]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		Pattern minorVersionPattern = Pattern.compile("define\\s+AP_SERVER_MINORVERSION_NUMBER\\s+([0-9]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		Pattern patchVersionPattern = Pattern.compile("define\\s+AP_SERVER_PATCHLEVEL_NUMBER\\s+([0-9]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		short confidence = 2;
		String product = "http_server";
		String vendor = "apache";

		// Search version
		Matcher matcherMajor = majorVersionPattern.matcher(content);
		Matcher matcherMinor = minorVersionPattern.matcher(content);
		Matcher matcherPatch = patchVersionPattern.matcher(content);
		String version = "";

		if (matcherMajor.find() && matcherMinor.find() && matcherPatch.find())
		{
			List<CPE> cpe = null;
			boolean found = false;
			version = matcherMajor.group(1) + "." + matcherMinor.group(1) + "." + matcherPatch.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("http_server");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"apache","","","");

			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"http_server",version);
			return false;
		}

		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Apache Server Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}

public boolean NginxHttpServerAnalyzer(FileInfo finfo, String content)
{	
	try
	{
		//#define NGINX_VERSION  "1.14.0"
		
		Pattern versionPattern = Pattern.compile("define\\s+NGINX_VERSION\\s+\"([0-9\\.]+)\"", Pattern.DOTALL );
		
		short confidence = 2;
		String product = "nginx";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String vendor = "";
		String version = "";
		
		if (!matcher.find())
		{
			return false;
		}
		else
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			version = matcher.group(1);
			
			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("nginx");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"nginx",version);
			return false;      
		}  
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Nginx Server Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}


public boolean GzipAnalyzer(FileInfo finfo, String content)
{
	try
	{
		// Matches version text such as "GNU gzip (version 1.10" in any letter case; the number
		// ends at the first character that is not a digit or dot.
		Pattern versionPattern = Pattern.compile("GNU Gzip\\s+\\(version\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		short confidence = 1; 
		String product = "gzip";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String vendor = "";
		String version = "";
		
		if (!matcher.find())
		{
			return false;
		}
		else
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			version = matcher.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("gzip");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"gzip",version);
			return false;      
		}  
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Gzip Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();
		
		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}  
}

public boolean ZlibAnalyzer(FileInfo finfo, String content)
{
	try
	{
		// #define ZLIB_VERSION "1.2.8"
		
		Pattern versionPattern = Pattern.compile("define\\s+ZLIB_VERSION\\s+\"([0-9\\.]+)\"", Pattern.DOTALL );
		
		short confidence = 2;
		String product = "zlib";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String vendor = "";
		String version = "";

		if (!matcher.find())
		{
			return false;
		}
		else
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			version = matcher.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("zlib");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"zlib",version);
			return false;   
		}     
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Zlib Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();
		
		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
} 



	public boolean BzlibAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern;
			short confidence = 1;
			String vendor, product, version;

			// Matches text such as "bzip2/libbzip2 version 1.0.8" and captures "1.0.8"; case is
			// ignored.
			pattern = Pattern.compile("bzip2/libbzip2\\s+version\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "bzip2";
			matcher = pattern.matcher(content);
			vendor = ""; //set empty for general match
			version = "";
			// All analyzers here follow the same return rule. They return true only when
			// CheckVersionAddFinding reports a finding. A match without a finding is recorded with
			// AddSbom and returns false. No match returns false and records nothing.
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
        		cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
					return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Bzlib Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	// Version .h
	public void VersionhAnalyzer(FileInfo finfo, String content) {
		// The analyzers run in this order, and the first one that returns true ends the scan. An
		// analyzer that matched but found nothing has already added its SBOM entry, and the later
		// ones still run on the same content.
		try {
			//in case of a match break further analysis and return success=true
			//otherwise add to sbom and return success=false
			if ( GlibcAnalyzer(finfo, content) ) return;
			if ( GoogleBrotliAnalyzer(finfo, content) ) return;
			if ( VersionOpenSshAnalyzer(finfo, content) ) return;
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Version h Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
	}

	// Glibc
	public boolean GlibcAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern;
			short confidence = 1;
			String vendor, product, version;
			// Takes the first quoted version after "#define VERSION", for example "2.31" from
			// #define VERSION "2.31".
			pattern = Pattern.compile("#define VERSION \"([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "glibc";

			matcher = pattern.matcher(content);
			vendor = ""; //set empty for general match
			version = "";
			// "#define VERSION" alone is too common, so the libc marker text is required first.
			// This check is case-sensitive even though the pattern is not.
			if( content.contains("version number of libc")==false ) 
				return false;
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
        		cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
	        		return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Glibc Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	// Google Brotli 
	public boolean GoogleBrotliAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern = Pattern.compile("#define\\sBROTLI_VERSION\\s+0x([0-9a-fA-F]+)", Pattern.DOTALL);
			short confidence = 1;
			String vendor, product,  version;
			String versionHex;
			product = "brotli";
			
			matcher = pattern.matcher(content);
			vendor = "google";
			version = "";
			// The same kind of gate for Brotli: the file must contain "Google", case-sensitive,
			// before the version define is used.
			if( content.contains("Google")==false ) 
				return false;
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
		        // Integer.parseInt accepts at most 0x7FFFFFFF here, so a value of 0x80000000 or
		        // above, or one with more than eight hex digits, throws NumberFormatException. The
		        // Exception handler reports it and the method returns false.
		        versionHex = matcher.group(1);
			    // version is packed as major(8 bits) minor(12 bits) patch(12 bits)
			    int ver = Integer.parseInt(versionHex, 16);
			    // BROTLI_VERSION packs major in bits 24-31, minor in bits 12-23 and patch in bits
			    // 0-11; for example 0x1000009 gives major 1, minor 0, patch 9 and the version
			    // "1.0.9".
			    int major = (ver >> 24) & 0xFF;
			    int minor = (ver >> 12) & 0xFFF;
			    int patch = (ver >> 0) & 0xFFF;
			    version = String.format("%d.%d.%d", major, minor, patch);
			    
			    if( version.isEmpty() ) 
			    	return false;
		        
				cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	// Brotli passes vendor "google" to the version check, whereas the general
		        	// matches pass an empty vendor.
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
					return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Brotli Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}


	// OpenSSH
	public boolean VersionOpenSshAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern;
			short confidence = 1;
			String vendor, product,  version;
			// Matches SSH_VERSION "OpenSSH_9.6p1" and captures "9.6". The group stops at the first
			// character that is not a digit or a dot, so a suffix such as "p1" is dropped. Unlike
			// the bzip2 and glibc patterns, this one is case-sensitive.
			pattern = Pattern.compile("SSH_VERSION\\s*\"OpenSSH_([0-9\\.]+)", Pattern.DOTALL);
			product = "openssh";

			matcher = pattern.matcher(content);
			vendor = ""; //set empty for general match
			version = "";
			
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
        		cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
					return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in OpenSSH Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	// Manifest MF
	public boolean ManifestMfAnalyzer(FileInfo finfo, String content) {
		//take a guess at the package by looking for distribution source text inside the file. 
		//Then find the version

		//in case of a match break further analysis and return success=true
		//otherwise add to sbom and return success=false
		if ( TomcatManifestMfAnalyzer(finfo, content) ) return true;
		if ( JenkinsGroovyManifestMfAnalyzer(finfo, content) ) return true;
		if ( ActiveChoicesManifestMfAnalyzer(finfo, content) ) return true;
		if ( BitbucketManifestMfAnalyzer(finfo, content) ) return true;
		if ( DruidBasicSecurityManifestMfAnalyzer(finfo, content) ) return true;
		// Returns true in every case, so the caller cannot tell from this value whether any
		// manifest analyzer matched.
		return true;
	}
	
	
	private boolean TomcatManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher;
			Pattern pattern, titlePattern;
			short confidence = 1;
			String vendor, product,  version;
			// The version group takes digits and dots only, so "9.0.85-M1" yields "9.0.85".
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Specification-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "tomcat";
			vendor = "apache";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			version = "";
			// Only the first Implementation-Version and the first Specification-Title in the
			// content are compared, so a manifest with several sections is judged by those two
			// alone.
			if( matcher.find() && titleMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	// When the title does not name Apache Tomcat, the method returns false without an
	        	// SBOM entry, and the manifest is left to the next analyzer.
	        	if( title.contains("Apache Tomcat") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "apache", "", "", "");
		        	}
		        	if( !found ) {
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Tomcat Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	private boolean JenkinsGroovyManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher, longNameMatcher;
			Pattern pattern, titlePattern, longNamePattern;
			// Confidence is 0 for the two Jenkins plugin analyzers and 1 for the others. It is
			// passed unchanged to CheckVersionAddFinding.
			short confidence = 0;
			String vendor, product,  version, productAlt;
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Specification-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			longNamePattern = Pattern.compile("Long-Name:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			//the groovy product is looked up only when there are no pipeline_groovy entries
			product = "pipeline\\_groovy";
			productAlt = "groovy";
			vendor = "jenkins";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			longNameMatcher = longNamePattern.matcher(content);
			version = "";
			if( matcher.find() && titleMatcher.find() && longNameMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	String longName = longNameMatcher.group(1);
	        	// Both the title and Long-Name must match. contains() is case-sensitive, so a
	        	// lower-case "groovy" does not qualify.
	        	if( title.contains("Jenkins") && longName.contains("Groovy") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "jenkins", "", "", "");
		        	}
		        	else {
		        		// The groovy entries are tried only when there is no list for product at
		        		// all; a pipeline_groovy list that yields no finding does not fall through
		        		// to them.
		        		cpe = Calranex.cpeHashMap.get(productAlt);
			        	if( cpe != null ) {
				        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "jenkins", "", "", "");
			        	}		        			        		
		        	}
		        	if( !found ) {
		        		// The SBOM entry always names product, even when the lookup went through
		        		// productAlt.
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Jenkins Groovy Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	private boolean ActiveChoicesManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher, longNameMatcher;
			Pattern pattern, titlePattern, longNamePattern;
			short confidence = 0;
			String vendor, product,  version;
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Implementation-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			longNamePattern = Pattern.compile("Long-Name:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "active_choices";
			vendor = "jenkins";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			longNameMatcher = longNamePattern.matcher(content);
			version = "";
			if( matcher.find() && titleMatcher.find() && longNameMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	String longName = longNameMatcher.group(1);
	        	// Both the Implementation-Title text uno-choice and the Long-Name text Active
	        	// Choices must be present; either one alone is not enough.
	        	if( title.contains("uno-choice") && longName.contains("Active Choices") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "jenkins", "", "", "");
		        	}
		        	if( !found ) {
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Active Choices Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	private boolean BitbucketManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher, vendorMatcher;
			Pattern pattern, titlePattern, vendorPattern;
			short confidence = 1;
			String vendor, product,  version;
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Implementation-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			vendorPattern = Pattern.compile("Implementation-Vendor:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "bitbucket";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			vendorMatcher = vendorPattern.matcher(content);
			vendor = ""; 
			version = "";
			if( matcher.find() && titleMatcher.find() && vendorMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	// The vendor is the raw Implementation-Vendor value from the manifest line,
	        	// whatever text surrounds "Atlassian". That text goes unchanged into both the
	        	// version check and the SBOM entry.
	        	vendor = vendorMatcher.group(1);
	        	// Both the Bitbucket title and the Atlassian vendor must be present,
	        	// case-sensitive. Otherwise the method returns false without adding an SBOM entry.
	        	if( title.contains("Bitbucket") && vendor.contains("Atlassian") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
		        	}
		        	if( !found ) {
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Bitbucket Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}


    /**
     * Each analyzer reads version and product text from one kind of package metadata file and looks
     * the product up in Calranex.cpeHashMap. A hit is handed to CheckVersionAddFinding, and anything
     * else found with a version becomes an SBOM entry. The analyzers return true only when
     * CheckVersionAddFinding does.
     */

    /**
     * Handles a manifest whose title, vendor and version identify the druid-basic-security
     * extension. The product and lookup key are fixed rather than taken from the file.
     */
    private boolean DruidBasicSecurityManifestMfAnalyzer(FileInfo finfo, String content) {
        try {

            // The capture takes only digits and dots. For example, "1.2.3-beta" is read as
            // "1.2.3", and a value that starts with a letter does not match at all.
            Pattern version_pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            // The value runs up to the first CR, LF or '|' character. Because \s+ also matches
            // line breaks, a blank value after the colon makes the capture take the text of the
            // next line.
            Pattern product_pattern = Pattern.compile("Implementation-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Pattern vendor_pattern = Pattern.compile("Implementation-Vendor:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);


            short confidence = 1;
            String product = "druid-basic-security";

            Matcher matcher = version_pattern.matcher(content);
            Matcher product_matcher = product_pattern.matcher(content);
            Matcher vendor_matcher = vendor_pattern.matcher(content);


            String vendor = "", version = "";

            // All three headers must be present. If any is missing, the method returns false
            // without adding an SBOM entry.
            if (!(matcher.find() && product_matcher.find() && vendor_matcher.find())) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            String product_from_content = product_matcher.group(1);
            version = matcher.group(1);
            vendor = vendor_matcher.group(1);

            // Both checks are case-sensitive substring tests. The lookup key below is the fixed
            // product name, not the title read from the file.
            if ((!product_from_content.contains("druid-basic-security")) || (!vendor.contains("The Apache Software Foundation"))) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, "", "", "", "");
            }

            // Whenever the CPE lookup misses or the version check returns false, the component is
            // still recorded as an SBOM entry. The method returns true only when
            // CheckVersionAddFinding returned true, and in that case no SBOM entry is added here.
            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Manifest MF Bitbucket Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Reads "Name:" and "Version:" headers. The lowercased name is used directly as the lookup
     * key, with an empty vendor.
     */
    public boolean MetadataAnalyzer(FileInfo finfo, String content) {
        try {

            // The leading "\n" requires "Version:" to start a line. This keeps "Metadata-Version:"
            // from matching, and it means a header on the very first line of the content is never
            // seen.
            Pattern version_pattern = Pattern.compile("\nVersion:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Pattern product_pattern = Pattern.compile("\nName:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

            short confidence = 0;

            Matcher matcher = version_pattern.matcher(content);
            Matcher product_matcher = product_pattern.matcher(content);
            String vendor = "", product = "", version = "";

            if (!(matcher.find() && product_matcher.find())) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            version = matcher.group(1);
            product = product_matcher.group(1).toLowerCase();

            if (product.isEmpty()) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, vendor, "", "", "");
            }

            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Metadata Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Reads "pkgname = " and "pkgver = " entries. The spaces around '=' are required by the
     * patterns, since each uses \s+.
     */
    public boolean ApkPkgInfoAnalyzer(FileInfo finfo, String content) {
        try {

            Pattern version_pattern = Pattern.compile("pkgver\\s+=\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Pattern product_pattern = Pattern.compile("pkgname\\s+=\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

            short confidence = 0;

            Matcher matcher = version_pattern.matcher(content);
            Matcher product_matcher = product_pattern.matcher(content);
            String vendor = "", product = "", version = "";

            if (!(matcher.find() && product_matcher.find())) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            version = matcher.group(1);
            product = product_matcher.group(1).toLowerCase();

            if (product.isEmpty()) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, vendor, "", "", "");
            }

            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in .PKGINFO Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Only the version comes from the content. Product "tomcat" and vendor "apache" are fixed, and
     * the lookup key matches the product.
     */
    public boolean ReleaseNotesAnalyzer(FileInfo finfo, String content) {

        try {
            Pattern version_pattern = Pattern.compile("Apache\\s+Tomcat\\s+Version\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

            short confidence = 1;
            String product = "tomcat";
            String vendor = "apache";

            Matcher matcher = version_pattern.matcher(content);
            String version = "";

            if (!matcher.find()) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            version = matcher.group(1);
            cpe = Calranex.cpeHashMap.get("tomcat");
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, "apache", "", "", "");
            }

            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Release Notes Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Reads "server.number=" with no spaces allowed around '='. Product and vendor are fixed to
     * "tomcat" and "apache".
     */
    public boolean ApacheTomcatPropertiesAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern version_pattern = Pattern.compile("server\\.number=([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

            short confidence = 1;
            String product = "tomcat";
            String vendor = "apache";

            Matcher matcher = version_pattern.matcher(content);
            String version = "";

            if (!matcher.find()) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            version = matcher.group(1);
            cpe = Calranex.cpeHashMap.get("tomcat");
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, "apache", "", "", "");
            }

            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Apache Tomcat Properties Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Derives the product from the groupid value and a fallback name from artifactid. The version
     * is the first "version=" found anywhere in the content.
     */
    public boolean PomPropertiesAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern version_pattern = Pattern.compile("version=([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            short confidence = 1;

            String product = "", product2 = "", vendor = "", version = "", target_software = "";
            Matcher matcher = version_pattern.matcher(content);

            // The content is lowercased so that the indexOf lookups match any case of the keys.
            // The version matcher was built on the original string and keeps reading it, which is
            // harmless because that pattern is case-insensitive.
            content = content.toLowerCase();
            int start_index, end_index;
            start_index = content.indexOf("groupid=");
            if (start_index == -1) {
                return false;
            }
            // The "groupid=" prefix is 8 characters, so adding 7 leaves the index on the '=' sign.
            // Every later substring starts at index + 1 to step past that sign or the dot.
            start_index += 7;

            // If the text has a dot after the '=', the product starts after that first dot and
            // runs to the end of the line. For example, "groupid=com.itextpdf" gives "itextpdf",
            // and "groupid=org.apache.commons" gives "apache.commons". If there is no dot, the
            // product is the whole value after '='.
            end_index = content.indexOf(".", start_index);
            if (end_index != -1) {
                start_index = end_index;
            }

            // The product line must end with "\n". Content whose last line holds the group id,
            // with no trailing line break, is rejected.
            end_index = content.indexOf("\n", start_index);
            if (end_index == -1) {
                return false;
            }

            product = content.substring(start_index + 1, end_index).trim();
            if (product.isEmpty()) {
                return false;
            }

            start_index = content.indexOf("artifactid=");
            if (start_index != -1) {
                // "artifactid=" is 11 characters, so adding 10 lands on '='. For example,
                // "artifactId=dec" yields product2 "dec". If there is no line break after it,
                // product2 stays empty.
                start_index += 10;

                end_index = content.indexOf("\n", start_index);
                if (end_index != -1) {
                    product2 = content.substring(start_index + 1, end_index).trim();
                }
            }

            // These remaps change the lookup key or vendor. "itextpdf" is looked up as "itext"
            // with vendor "itextpdf". A brotli group or an artifact named "dec" gets vendor "dec".
            if (product.equalsIgnoreCase("itextpdf")) {
                product = "itext";
                vendor = "itextpdf";
            } else if (product.equalsIgnoreCase("brotli") || product2.equalsIgnoreCase("dec")) {
                vendor = "dec";
            }


            // The name filters run on both product and product2 before the version is read. If
            // either name is filtered, nothing is recorded, not even an SBOM entry.
            if (CommonStrings.CheckExcludeNames(finfo.fileName, product) || CommonStrings.CheckExcludeNames(finfo.fileName, product2)) {
                return false;
            }

            if (CommonStrings.CheckCommonWords(product) || CommonStrings.CheckCommonWords(product2)) {
                return false;
            }

            // The version is read only after the name filters pass. A properties file without
            // "version=" followed by digits yields nothing.
            if (!matcher.find()) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            version = matcher.group(1);

            // The group-derived product is tried first. The artifact id is used only when the
            // product has no entry at all. The SBOM entry below always uses product, never
            // product2.
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, vendor, "", target_software, "");
            } else {
                cpe = Calranex.cpeHashMap.get(product2);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                            confidence, vendor, "", target_software, "");
                }
            }

            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Pom Properties Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Unlike the manifest patterns, these allow zero or more spaces around '='. The module value,
     * lowercased, is the lookup key.
     */
    public boolean VersionPropertiesAnalyzer(FileInfo finfo, String content) {

        try {
            Pattern version_pattern = Pattern.compile("info.release\\s*=\\s*([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Pattern product_pattern = Pattern.compile("info.module\\s*=\\s*([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

            short confidence = 0;
            String vendor = "";

            Matcher matcher = version_pattern.matcher(content);
            Matcher product_matcher = product_pattern.matcher(content);
            String product = "", version = "";

            // This test is case-sensitive, so only "Apache" with a capital A sets the vendor. It
            // looks at the whole content, not just the module line.
            if (content.contains("Apache")) {
                vendor = "apache";
            }

            // Both the release and the module key are required. With either missing, nothing is
            // recorded.
            if (!(matcher.find() && product_matcher.find())) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            version = matcher.group(1);
            product = product_matcher.group(1).toLowerCase();

            if (product.isEmpty()) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, vendor, "", "", "");
            }

            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Version Properties Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }


    }

    /**
     * The product is whatever follows "docker:", lowercased, and the version is taken from
     * "latest:". The two are matched independently, so each is the first occurrence in the file.
     */
    public boolean ContainerYamlAnalyzer(FileInfo finfo, String content) {
        try {

            Pattern version_pattern = Pattern.compile("latest:\\s*([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Pattern product_pattern = Pattern.compile("docker:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

            short confidence = 1;
            String vendor = "";

            Matcher matcher = version_pattern.matcher(content);
            Matcher product_matcher = product_pattern.matcher(content);
            String product = "", version = "";

            if (!(matcher.find() && product_matcher.find())) {
                return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            version = matcher.group(1);
            // This analyzer does not test for an empty product, so an empty name still reaches the
            // lookup and the SBOM entry.
            product = product_matcher.group(1).toLowerCase();


            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo,
                        confidence, "", "", "", "");
            }

            if (!found) {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }


            return true;
        } catch (Exception e) {
            Calranex.DisplayMessage("Exception in Container Yaml Analyzer. " + e.getMessage());
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        } catch (StackOverflowError soe) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                soe.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }


    
    /**
     * Returns true only when CheckVersionAddFinding reported a finding. It returns false when
     * either pattern fails to match, when there is no finding (an SBOM entry is written instead)
     * and after any caught exception or error. Callers cannot tell these cases apart.
     */
    public boolean GeneralYamlAnalyzer(FileInfo finfo, String fdata){
	try{
	    
	    Pattern vPattern = Pattern.compile("version:\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    // The character class stops the name at CR, LF or a literal '|'. \s+ requires at least one
	    // space after "name:", so "name:foo" does not match.
	    Pattern nPattern = Pattern.compile("name:\\s+([^\\r|\\n]*)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    //version: 1.1.1
	    
	    short confidence = 1;	
	    String vendor = "";		
	    
	    
	    Matcher m = vPattern.matcher(fdata);	
	    Matcher mn = nPattern.matcher(fdata);	
	    String name = "";
	    
	    String version = "";
	    // Both patterns need a match. Each matcher takes its own first occurrence in the whole
	    // file, so the name and version can come from unrelated lines or entries.
	    if(m.find() && mn.find()){
		List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		// The name is lowercased because it is the key into cpeHashMap. "OpenSearch" is looked up
		// as "opensearch".
		name = mn.group(1).toLowerCase();
		cpe = Calranex.cpeHashMap.get(name);
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}
		// The second lookup runs only for the exact name "opensearch", and only when the first
		// lookup found no list or gave no finding. A hit on the first lookup skips it.
		if((cpe==null || addFinding_c == false) && name.equals("opensearch")){
		    //this is for opensearch's cpe
		    cpe = Calranex.cpeHashMap.get("opensearch-common");
		    if(cpe!=null){
			addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		    }
		}
		
		// An SBOM entry is recorded only when no finding was added, with an empty vendor and the
		// lowercased YAML name as product.
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, "", name, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in General Yaml Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }	
    
    public boolean HaproxyAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //VERSION=2.7-dev1-e52a17-210
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "haproxy";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		// A missing key leaves addFinding_c false, so the version still goes to the SBOM.
		cpe = Calranex.cpeHashMap.get("haproxy");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Haproxy Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }	
    
    
    
    public boolean CroogoAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    // This uses the same first-run-of-digits-and-dots rule as the Haproxy analyzer, so the
	    // first such run in the file is taken as the version.
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "croogo/croogo";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("croogo/croogo");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Haproxy Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean SuperLinterAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //</a>  Current version: v4.2.1</b>
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "";
	    String product = "super-linter/super-linter";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("super-linter/super-linter");
		addFinding_c =  false;
		if(cpe!=null){
		    // Confidence 0 is passed here, unlike the Haproxy and Croogo analyzers, which pass 1.
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Super Linter Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean ConsulAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //consul-template version: 0.29.1
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "hashicorp";
	    String product = "consul";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("consul");
		addFinding_c =  false;
		if(cpe!=null){
		    // The vendor "hashicorp" is passed both to the CPE check and to the SBOM entry. Most
		    // other analyzers pass an empty vendor.
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,vendor,"","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Consul Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean SentencepieceAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //__version__ = '0.1.91'
	    Pattern vPattern = Pattern.compile("__version__\\s*=\\s*'([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "";
	    String product = "sentencepiece";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("sentencepiece");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,vendor,"","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Sentencepiece Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean IncusAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //	Version = "0.6"
	    Pattern vPattern = Pattern.compile("Version\\s*=\\s*\"([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "";
	    String product = "incus";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("incus");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,vendor,"","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Incus Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }

    
    public void VersionShAnalyzer(FileInfo finfo, String fdata){
	try{									
	    // The chain stops only when an analyzer returns true, which means a finding was added. A
	    // match that only wrote an SBOM entry returns false, so the next analyzer still runs.
	    if(VersionShKubernetesSourceAnalyzer(finfo,fdata))
		return;
	    if(VersionShAlgernonAnalyzer(finfo,fdata))
		return;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Version Go Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	}					
    }  
    
    
    public boolean VersionShKubernetesSourceAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //	    HEAD, tag: v1.17.4
	    Pattern vPattern = Pattern.compile("HEAD, tag: v([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "kubernetes";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    // The marker string gates the version match. Files without it return false before any
	    // lookup and get no SBOM entry.
	    if((fdata.contains("kube::version::get_version_vars")==false))
		return false;
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("kubernetes");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Kubernetes Source Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean VersionShAlgernonAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //	    VERSION=${1:-'1.17.2'}
	    Pattern vPattern = Pattern.compile("VERSION=\\$\\{1:-'([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "algernon";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    // The marker "Algernon" must appear, with case kept, even though the version pattern
	    // itself is case-insensitive.
	    if((fdata.contains("Algernon")==false))
		return false;
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		// The CPE list comes from the "algernon" key, and the product is recorded as
		// "algernon".
		cpe = Calranex.cpeHashMap.get("algernon");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Algernon Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean DockerfileAnalyzer(FileInfo finfo, String fdata){
	try{	   
	    // Every specific analyzer runs; there is no early exit. One Dockerfile can therefore
	    // produce findings for several products, and f only records whether any of them returned
	    // true.
	    boolean f = false;
	    if(DockerfileHashicorpVaultAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileHashicorpNomadAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileHashicorpTerraformAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileGlibcAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileNodejsAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileYarnAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileAdminerAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileMySqlServerAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileMySqlRouterAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileMySqlClusterAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileHarvesterAnalyzer(finfo,fdata))
		f = true;
	    
	    // The custom package analyzer runs after the built-in ones and counts toward f in the same
	    // way.
	    if(CustomDockerPackageAnalyzer(finfo,fdata))
		f = true;                
	    // fall back to the generic analyzers when no specific one matched
	    if(f == false){
		// The generic analyzers run only when no analyzer above returned true. Both always run,
		// and the first one's result does not affect the second.
		DockerfileGenericAnalyzer(finfo,fdata);
                DockerfileGenericAnalyzer2(finfo,fdata);
	    }
	    // The method returns true whenever no exception or error escaped, whether or not anything
	    // was found. It returns false only from the catch blocks.
	    return true;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Dockerfile Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    // Only Exception and Error are caught here. A StackOverflowError or OutOfMemoryError
	    // raised outside the inner analyzers' own catches lands in the generic Error branch,
	    // without the memory hints.
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
   

    /**
     * Dockerfile analyzers, one per package. Each reads the first version value its pattern finds in
     * the file content and checks it against that package's CPE list from Calranex.cpeHashMap. When no
     * finding results, the package is recorded in the SBOM instead. Exceptions and errors are reported
     * through DisplayMessage and turned into false.
     */
    /**
     * Looks for a Vault version in Dockerfile text. Returns true only when CheckVersionAddFinding
     * added a finding. Returns false when "hashicorp" or the version variable is missing, when no
     * finding was made (after an SBOM entry is recorded), and after any caught exception or error.
     */
    private boolean DockerfileHashicorpVaultAnalyzer(FileInfo finfo, String content)
    {
        try {
            // Only the "=" form matches: "ENV VAULT_VERSION=1.13.2" gives "1.13.2", while "ENV
            // VAULT_VERSION 1.13.2" gives nothing. Only the first match in the file is used.
            // DOTALL changes nothing here because the only dot is inside the character class.
            Pattern pattern = Pattern.compile("VAULT_VERSION=([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            short confidence = 1;
            String product = "vault", vendor = "hashicorp", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            // contains() is case-sensitive although the version pattern is not. A file that names
            // the vendor only as "HashiCorp" is skipped even when VAULT_VERSION is present.
            if(content.contains("hashicorp") == false)
                return false;

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            // The map key is the lower-case product name. A null list means no finding can be
            // added, so control falls through to the SBOM entry.
            cpe = Calranex.cpeHashMap.get("vault");
            if(cpe != null)
            {
                // we found it in cpes
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
            }

            // No finding means either there is no CPE list for "vault" or the version matched none
            // of it. In both cases the package is still recorded in the SBOM and false is
            // returned.
            if( found == false )
            {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }     
    
            return true;
        } 
        catch (Exception e)
        {
            // Only Exceptions reach here. A null message is concatenated as the text "null".
            Calranex.DisplayMessage("Exception in Dockerfile Hashicorp Vault Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            // StackOverflowError, OutOfMemoryError and Error are not Exceptions, so the catch
            // above never takes them. The two specific Errors must stay ahead of the general Error
            // catch or the code will not compile.
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Same flow as the Vault analyzer for NOMAD_VERSION, with the same case-sensitive "hashicorp"
     * guard and "=" form.
     */
    private boolean DockerfileHashicorpNomadAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("NOMAD_VERSION=([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            short confidence = 1;
            String product = "nomad", vendor = "hashicorp", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            if(content.contains("hashicorp") == false)
                return false;

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            cpe = Calranex.cpeHashMap.get("nomad");
            if(cpe != null)
            {
                // we found it in cpes
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
            }

            if( found == false )
            {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }
    
            return true;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile Hashicorp Nomad Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Same flow as the Vault analyzer for TERRAFORM_VERSION, with the same case-sensitive
     * "hashicorp" guard and "=" form.
     */
    private boolean DockerfileHashicorpTerraformAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("TERRAFORM_VERSION=([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            short confidence = 1;
            String product = "terraform", vendor = "hashicorp", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            if(content.contains("hashicorp") == false)
                return false;

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            cpe = Calranex.cpeHashMap.get("terraform");
            if(cpe != null)
            {
                // we found it in cpes
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
            }

            if( found == false )
            {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }
    
            return true;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile Hashicorp Terraform Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Has no vendor guard, so any file containing GLIBC_VERSION is checked.
     */
    private boolean DockerfileGlibcAnalyzer(FileInfo finfo, String content) {
        try {
            // With DOTALL the single '.' after GLIBC_VERSION matches any one character, newline
            // included. So "GLIBC_VERSION=2.31", "GLIBC_VERSION 2.31" and "GLIBC_VERSION:2.31" all
            // give "2.31". "GLIBC_VERSION = 2.31" does not match at that spot, because two
            // characters come before the digits.
            Pattern pattern = Pattern.compile("GLIBC_VERSION.([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            short confidence = 1;
            String product = "glibc", vendor = "gnu", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            // The capture class also accepts bare or trailing dots. "2.31." or "." is rejected
            // here and the method returns false without an SBOM entry, while "2.31" and "2" pass.
            if(!version.matches("\\d+(\\.\\d+)*$"))
                return false;

            cpe = Calranex.cpeHashMap.get("glibc");
            if(cpe != null)
            {
                // we found it in cpes
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
            }

            if( found == false )
            {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }
    
            return true;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile Glibc Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Requires the text "nodejs" in the file, then tries the "node.js" key first and the "nodejs"
     * key second.
     */
    private boolean DockerfileNodejsAnalyzer(FileInfo finfo, String content) {
        try {
            // "\\s+" needs at least one whitespace character, so "ENV NODE_VERSION 18.16.0" gives
            // "18.16.0" but "NODE_VERSION=18.16.0" does not match.
            Pattern pattern = Pattern.compile("NODE_VERSION\\s+([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            short confidence = 1;
            String product = "node.js",product2 = "nodejs", vendor = "", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            if(content.contains("nodejs") == false)
                return false;

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            cpe = Calranex.cpeHashMap.get("node.js");
            if(cpe != null)
            {
                // we found it in cpes, since we found it already there is no reason to search for another product name.
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", targetSoft, "");
            }

            // found is still false whenever the first lookup was null, so this fallback runs
            // whenever "node.js" produced no finding. product2 is a non-empty constant, so the
            // isEmpty test always passes.
            if( ( cpe == null || found == false ) && product2.isEmpty() == false)
            {
                // check for nodejs
                cpe = Calranex.cpeHashMap.get(product2);
                if(cpe != null)
                {
                    // we found it in cpes
                    found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "");
                }
            }

            if( found == false )
            {
                // The SBOM entry uses the "node.js" name and an empty vendor, even when only the
                // "nodejs" key exists in the map.
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }
    
            return true;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile NodeJS Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Requires "yarnpkg" in the file and a whitespace-separated YARN_VERSION value.
     */
    private boolean DockerfileYarnAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("YARN_VERSION\\s+([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            short confidence = 1;
            String product = "yarn", vendor = "yarnpkg", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            // The guard looks for "yarnpkg", while the CPE lookup below uses the key "yarn".
            if(content.contains("yarnpkg") == false)
                return false;

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            cpe = Calranex.cpeHashMap.get("yarn");
            if(cpe != null)
            {
                // we found it in cpes
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
            }

            if( found == false )
            {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }
    
            return true;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile Yarn Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Has no vendor guard. ADMINER_VERSION must be followed by whitespace, as with NODE_VERSION.
     */
    private boolean DockerfileAdminerAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("ADMINER_VERSION\\s+([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            short confidence = 1;
            String product = "adminer", vendor = "adminer", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            cpe = Calranex.cpeHashMap.get("adminer");
            if(cpe != null)
            {
                // we found it in cpes
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
            }

            if( found == false )
            {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }
    
            return true;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile Adminer Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Tries the ARG package form first and the ENV version form second, and reports on whichever
     * matches first.
     */
    private boolean DockerfileMySqlServerAnalyzer(FileInfo finfo, String content) {
        try {
            // Neither pattern is case-insensitive, so ARG, ENV and the variable names must be
            // upper case. "ARG MYSQL_SERVER_PACKAGE=mysql-community-server-minimal-8.0.32" gives
            // "8.0.32".
            Pattern pattern = Pattern.compile("ARG\\s+MYSQL_SERVER_PACKAGE\\s*=\\s*mysql-community-server-minimal-([0-9\\.]+)", Pattern.DOTALL);
            // "\\s*" allows no "=", so "ENV MYSQL_VERSION 8.0.32-1.el8" gives "8.0.32" (the
            // capture stops at "-"), while "ENV MYSQL_VERSION=8.0.32" does not match.
            Pattern pattern2 = Pattern.compile("ENV\\s+MYSQL_VERSION\\s*([0-9\\.]+)", Pattern.DOTALL);

            short confidence = 1;
            String product = "mysql", vendor = "oracle", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            Matcher m2 = pattern2.matcher(content); // get a matcher object        
            String version = "";

            if(m.find())
            {
                List<CPE> cpe = null;
                boolean found=false;
                
                version = m.group(1);

                cpe = Calranex.cpeHashMap.get("mysql");
                if(cpe != null)
                {
                    // we found it in cpes
                    found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
                }

                if( found == false )
                {
                    DependencyScan.AddSbom(finfo, vendor, product, version);
                    
                    return false;
                }
        
                return true;
            }

            // Reached only when the package argument is absent, so a file with both forms is
            // judged by the ARG value alone.
            if(m2.find())
            {
                List<CPE> cpe = null;
                boolean found=false;
                
                version = m2.group(1);

                cpe = Calranex.cpeHashMap.get("mysql");
                if(cpe != null)
                {
                    // we found it in cpes
                    found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
                }

                if( found == false )
                {
                    DependencyScan.AddSbom(finfo, vendor, product, version);
                    
                    return false;
                }
        
                return true;
            }

            return false;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile MySQL Server Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }

    /**
     * Only the ARG package form is recognised for the cluster package.
     */
    private boolean DockerfileMySqlClusterAnalyzer(FileInfo finfo, String content) {
        try {
            // Cluster versions are checked and recorded under the same "mysql" and "oracle" names
            // as the server package. As in the server analyzer, the match is case-sensitive.
            Pattern pattern = Pattern.compile("ARG\\s+MYSQL_CLUSTER_PACKAGE\\s*=\\s*mysql-cluster-community-server-minimal-([0-9\\.]+)", Pattern.DOTALL);

            short confidence = 1;
            String product = "mysql", vendor = "oracle", targetSoft = "*";

            Matcher m = pattern.matcher(content); // get a matcher object        
            String version = "";

            if(!m.find())
                return false;
            
            List<CPE> cpe = null;
            boolean found=false;
            
            version = m.group(1);

            cpe = Calranex.cpeHashMap.get("mysql");
            if(cpe != null)
            {
                // we found it in cpes
                found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
            }

            if( found == false )
            {
                DependencyScan.AddSbom(finfo, vendor, product, version);
                
                return false;
            }
    
            return true;
        } 
        catch (Exception e)
        {
            Calranex.DisplayMessage("Exception in Dockerfile MySQL Cluster Analyzer. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
        catch (java.lang.StackOverflowError e)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
                "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (java.lang.OutOfMemoryError e)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
                "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                e.printStackTrace();
            }
            return false;
        }
        catch (Error e)
        {
            Calranex.DisplayMessage("There was error. " + e.getMessage());

            if (Calranex.configData.debug) 
                e.printStackTrace();

            return false;
        }
    }


    /**
     * Returns true only when a finding was added for the version. An SBOM-only result or any
     * failure returns false.
     */
    private boolean DockerfileHarvesterAnalyzer(FileInfo finfo, String text) {

        /*
        # Download UI
        RUN mkdir -p /var/lib/harvester/ui/$(cat /usr/share/harvester/harvester-ui-version) && \
            curl -sfL ${HARVESTER_UI_URL:-https://releases.rancher.com/harvester-ui/dashboard}/${HARVESTER_UI_VERSION:-v1.5.0}/dashboard.zip -o /tmp/ui.zip && \
            unzip -q -o -d /tmp/ /tmp/ui.zip && \
            rm -rf /tmp/ui.zip && \
            mv /tmp/dist/* /var/lib/harvester/ui/$(cat /usr/share/harvester/harvester-ui-version) && \
            rm -rf /tmp/dist && \
            ln -s /var/lib/harvester/ui/$(cat /usr/share/harvester/harvester-ui-version) /var/lib/harvester/ui/current
         */    
        try {
            // Reads the default in the shell expansion "${HARVESTER_UI_VERSION:-v1.5.0}" and drops
            // the "v", giving 1.5.0. Only the first occurrence in the text is used.
            Pattern versionPattern = Pattern.compile("HARVESTER_UI_VERSION:-v([0-9\\.]+)", Pattern.DOTALL );
            short confidence = 1;
            String product = "harvester";
            String vendor = "harvester";
            String targetSoft = "";
            List<CPE> cpe = null;
            boolean found = false;
            Matcher matcher = versionPattern.matcher(text);
            String version = "";
            if (!matcher.find()) 
                return false;
            version = matcher.group(1); // 1.5.0
            cpe = Calranex.cpeHashMap.get("harvester");
            if (cpe != null)
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft,"");
            // Without a CPE entry, or when no finding was added, the version is still recorded in
            // the SBOM.
            if (!found)
                DependencyScan.AddSbom(finfo, vendor, product, version);
            else
                return true;

        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Dockerfile Harvester Analyzer. " + ex.getMessage());
                // Every failure is reported and becomes a false result. The StackOverflowError and
                // OutOfMemoryError handlers must stay ahead of the Error handler, because Java
                // rejects a catch of a subclass after its superclass.
                if (Calranex.configData.debug) ex.printStackTrace();
                return false;
        } 
        catch (StackOverflowError err) {Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." +
                "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (OutOfMemoryError err) {Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." +
                "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        }
        return false;
    } // DockerfileHarvesterAnalyzer

    private boolean DockerfileMySqlRouterAnalyzer(FileInfo finfo, String text) {
        /*
        ARG MYSQL_CLIENT_PACKAGE=mysql-community-client-8.0.43

        ARG MYSQL_CLIENT_PACKAGE=mysql-community-client-${MYSQL_VERSION}
        */    
        try {
            // Only a literal number matches. The "${MYSQL_VERSION}" form fails because a digit or
            // dot must follow the prefix. "ARG MYSQL_CLIENT_PACKAGE=mysql-community-client-8.0.43"
            // gives 8.0.43.
            Pattern versionPattern = Pattern.compile("ARG\\s+MYSQL_CLIENT_PACKAGE\\s*=\\s*mysql-community-client-([0-9\\.]+)", Pattern.DOTALL );
            short confidence = 1;
            String product = "mysql";
            String vendor = "oracle";
            String targetSoft = "*";
            List<CPE> cpe = null;
            boolean found = false;
            Matcher matcher = versionPattern.matcher(text);
            String version = "";
            if (!matcher.find()) 
                return false;
            version = matcher.group(1); // 8.0.43
            cpe = Calranex.cpeHashMap.get("mysql");
            if (cpe != null)
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft,"");

            if (!found)
                DependencyScan.AddSbom(finfo, vendor, product, version);
            else
                return true;
        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Dockerfile MySQL Router Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
                return false;
        } 
        catch (StackOverflowError err) {Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." +
                "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (OutOfMemoryError err) {Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." +
                "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        }
        return false;
    } // DockerfileMySqlRouterAnalyzer

    /**
     * Scans ARG lines, then ENV lines, for NAME...VERSION entries and checks each derived name and
     * version against the CPE map. Returns true only if at least one finding was added; SBOM-only
     * results and failures return false.
     */
    private boolean DockerfileGenericAnalyzer(FileInfo finfo, String text) {
        /*
ARG CLOUD_INIT_VERSION=25.2
ARG CNI_PLUGINS_VERSION=v1.7.1
ENV acpid_version 2.0.10-r0
ENV fio_version 3.38-r0
ENV qemu_guest_agent_version 9.2.3-r0
                    
        */    
        try {
            short confidence = 0;
            String product = "";
            String version = "";
            String vendor = "";
            String targetSoft = "*";
            boolean found = false;
            List<CPE> cpe = null;
            // Tabs become spaces so that "ARG<tab>NAME" still matches the "ARG " search below.
            text = text.replaceAll("\t"," ");

            int offset = 0;
            while (true) {
                // first search all ARG
                offset = text.indexOf("ARG ", offset);
                if (offset == -1)
                    break;
                // Only lines ended by a newline are read. An ARG on a final unterminated line ends
                // the scan.
                int offset2 = text.indexOf("\n", offset);
                if (offset2 == -1)
                    break;
                String line = text.substring(offset, offset2);

                // The match is case-sensitive, so only names written with an upper-case "VERSION"
                // are picked up.
                offset2 = line.indexOf("VERSION");
                if (offset2 == -1) {
                    // Moves offset to the newline that ends this line, so the next search cannot
                    // find the same "ARG " again.
                    offset += line.length();
                    continue;
                }
                // 4 is the length of "ARG ", and the name runs up to "VERSION". Spaces and
                // underscores are dropped and the result is lowercased to form the CPE key, so
                // "ARG CLOUD_INIT_VERSION=25.2" gives "cloudinit".
                product = line.substring(4, offset2).replaceAll("\\s+|_", "").toLowerCase();
                if (product.isEmpty()) {
                    offset += line.length();
                    continue;
                }
                // 7 skips the word "VERSION", leaving text such as "=25.2" or "=v1.7.1". The
                // dotted-number search below strips the "=" and any "v" prefix or "-r0" suffix.
                version = line.substring(offset2 + 7, line.length()).trim();
                if (version.isEmpty()) {
                    offset += line.length();
                    continue;
                }
                // At least one dot is required, so "v1.7.1" yields "1.7.1" and "9.2.3-r0" yields
                // "9.2.3", while a bare "3" is not recorded.
                Pattern versionPattern = Pattern.compile("(\\d+(\\.\\d+)+)", Pattern.DOTALL );
                Matcher matcher = versionPattern.matcher(version);
                if (matcher.find()) {
                    version = matcher.group(1);
                    if (!version.matches("\\d+(\\.\\d+)*$")) {
                        offset += line.length();
                        continue;
                    }
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        if (DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "*","")) {
                            found = true;
                        }
                    }
                    // found is never reset. Once any entry produces a finding, later ARG and ENV
                    // entries in this file are no longer added to the SBOM.
                    if (!found)
                        DependencyScan.AddSbom(finfo, "", product, version);
                }
                offset += line.length();
            }
            
            // search all ENV
            while (true) {
                // indexOf treats a negative start as 0. When the ARG scan ends with offset at -1,
                // this scan starts again from the top of the text; otherwise it starts where the
                // ARG scan stopped.
                offset = text.indexOf("ENV ", offset);
                if (offset == -1)
                    break;
                int offset2 = text.indexOf("\n", offset);
                if (offset2 == -1)
                    break;
                String line = text.substring(offset, offset2);

                offset2 = line.indexOf("VERSION");
                if (offset2 == -1) {
                    offset += line.length();
                    continue;
                }
                // Same derivation as for ARG: 4 is the length of "ENV ".
                product = line.substring(4, offset2).replaceAll("\\s+|_", "").toLowerCase();
                if (product.isEmpty()) {
                    offset += line.length();
                    continue;
                }
                version = line.substring(offset2 + 7, line.length()).trim();
                if (version.isEmpty()) {
                    offset += line.length();
                    continue;
                }
                Pattern versionPattern = Pattern.compile("(\\d+(\\.\\d+)+)", Pattern.DOTALL );
                Matcher matcher = versionPattern.matcher(version);
                if (matcher.find()) {
                    version = matcher.group(1);
                    if (!version.matches("\\d+(\\.\\d+)*$")) {
                        offset += line.length();
                        continue;
                    }
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        if (DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "*","")) {
                            found = true;
                        }
                    }
                    if (!found) {
                        DependencyScan.AddSbom(finfo, "", product, version);
                    }
                }
                offset += line.length();
            }
            if (found)
                return true;
        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Dockerfile Generic Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
                return false;
        } 
        catch (StackOverflowError err) {Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." +
                "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (OutOfMemoryError err) {Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." +
                "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        }
        return false;
    } // DockerfileGenericAnalyzer

    /**
     * Takes the file name at the end of a path from download or ENV lines. It passes that name to
     * a new DependencyScan's file-name analysis, recording this Dockerfile as the container.
     */
    private void DockerfileGenericAnalyzer2(FileInfo finfo, String text) {
        // analyzes the names of files fetched with Invoke-WebRequest or curl, or named in ENV lines

        try {
            String line = null;
            BufferedReader reader = new BufferedReader(new StringReader(text));
            while((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty())
                    continue;
                // Lines under 30 characters after trimming are skipped before any pattern is
                // tried.
                if (line.length() < 30) // too short
                    continue;
                if (line.startsWith("#"))
                    continue;
                
                // see if it has curl or Invoke-WebRequest in it
                String regex = "Invoke-WebRequest\\s+(?:-[\\w-]+\\s+)?(?:['\"]([^'\"]+?)['\"]|([^\\s'\"]+))";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(line);
                
                String regex2 = "curl\\s+(?:-[\\w-]+\\s+)?(?:['\"]([^'\"]+?)['\"]|([^\\s'\"]+))";
                Pattern pattern2 = Pattern.compile(regex2);
                Matcher matcher2 = pattern2.matcher(line);
                
                // The optional word covers "ENV NAME value". For "ENV NAME=value" the whole
                // "NAME=value" token is captured, and only the part after its last "/" is used.
                String regex3 = "ENV\\s+(?:[\\w]+\\s+)?(?:['\"]([^'\"]+?)['\"]|([^\\s'\"]+))";
                Pattern pattern3 = Pattern.compile(regex3);
                Matcher matcher3 = pattern3.matcher(line);
                
                if (matcher.find()) {
                    String path = matcher.group(1);
                    if (path == null)
                        path = matcher.group(2);
                    int offset = path.lastIndexOf("/");
                    // continue also skips the curl and ENV checks for this line, not only this
                    // match.
                    if (offset == -1)
                        continue;
                    // A token ending in ".../v1.5.0/dashboard.zip" gives "dashboard.zip". A path
                    // ending in "/" gives an empty name, which is skipped below.
                    String fname = path.substring(offset + 1);
                    if (fname.isEmpty())
                        continue;
                    FileInfo fi = new FileInfo();
                    fi.path = path;
                    fi.fileName = fname;
                    // The new FileInfo keeps the full path and the original-case name; only the
                    // name passed for analysis is lowercased.
                    fi.container = finfo.path;
                    fname = fname.toLowerCase();
                    DependencyScan dscan = new DependencyScan();
                    dscan.FileNameAnalyzerStart(fi, fname);
                }
                if (matcher2.find()) {
                    String path = matcher2.group(1);
                    if (path == null)
                        path = matcher2.group(2);
                    int offset = path.lastIndexOf("/");
                    if (offset == -1)
                        continue;
                    String fname = path.substring(offset + 1);
                    if (fname.isEmpty())
                        continue;
                    FileInfo fi = new FileInfo();
                    fi.path = path;
                    fi.fileName = fname;
                    fi.container = finfo.path;
                    fname = fname.toLowerCase();
                    DependencyScan dscan = new DependencyScan();
                    dscan.FileNameAnalyzerStart(fi, fname);
                }
                if (matcher3.find()) {
                    String path = matcher3.group(1);
                    if (path == null)
                        path = matcher3.group(2);
                    int offset = path.lastIndexOf("/");
                    if (offset == -1)
                        continue;
                    String fname = path.substring(offset + 1);
                    if (fname.isEmpty())
                        continue;
                    FileInfo fi = new FileInfo();
                    fi.path = path;
                    fi.fileName = fname;
                    fi.container = finfo.path;
                    fname = fname.toLowerCase();
                    DependencyScan dscan = new DependencyScan();
                    dscan.FileNameAnalyzerStart(fi, fname);
                }
            }
        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Dockerfile2 Generic Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
        } 
        catch (StackOverflowError err) {Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." +
                "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug) err.printStackTrace();
        } 
        catch (OutOfMemoryError err) {Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." +
                "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
                if (Calranex.configData.debug) err.printStackTrace();
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
        }
    } // DockerfileGenericAnalyzer2

    /**
     * Returns true whenever the apk-tools check completes, whether or not anything was recognised,
     * because that check's own result is ignored.
     */
    public boolean MakefileAnalyzer(FileInfo finfo, String text) {
        /*
VERSION         := 2.14.10       
        */    
        try {
            MakefileApkToolsAnalyzer(finfo, text);
            return true;
        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Makefile Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
                return false;
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        }
    } // MakefileAnalyzer

        private boolean MakefileApkToolsAnalyzer(FileInfo finfo, String text) {
        /*
VERSION         := 2.14.10        
        */    
        try {
            // Case is ignored, but whitespace is required on both sides of ":=". "VERSION :=
            // 2.14.10" gives 2.14.10, while "VERSION:=2.14.10" does not match.
            Pattern versionPattern = Pattern.compile("VERSION\\s+:=\\s+([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
            short confidence = 0;
            String product = "apk-tools";
            String vendor = "alpinelinux";
            String targetSoft = "";
            List<CPE> cpe = null;
            boolean found = false;
            Matcher matcher = versionPattern.matcher(text);
            String version = "";
            // The literal "apk-tools" must appear in the text, so a "VERSION := ..." line in an
            // unrelated Makefile is not attributed to this product.
            if (!text.contains(product))
                return false;
            if (!matcher.find()) 
                return false;
            version = matcher.group(1); // 2.14.10
            cpe = Calranex.cpeHashMap.get("apk-tools");
            if (cpe != null)
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "","");

            if (!found)
                DependencyScan.AddSbom(finfo, vendor, product, version);
            else
                return true;
        } catch (Exception ex) {Calranex.DisplayMessage("Exception in APK Tools Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
                return false;
        } 
        catch (StackOverflowError err) {Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." +
                "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (OutOfMemoryError err) {Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." +
                "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        }
        return false;
    } // MakefileApkToolsAnalyzer

    /**
     * Runs the product checks in order and stops at the first that returns true. Each returns true
     * only when a finding was added, so a check that merely records an SBOM entry lets the later
     * checks run on the same text.
     */
    public void VersionGoAnalyzer(FileInfo finfo, String text) {

        try {
            if (VersionGoHashicorpNomadAnalyzer(finfo, text))
                return;
            if (VersionGoHashicorpTerraformAnalyzer(finfo, text))
                return;
            if (VersionGoOsctrlAnalyzer(finfo, text)) 
                return;
            if (VersionGoGrpcAnalyzer(finfo, text)) 
                return;
            if (VersionGoDistributionAnalyzer(finfo, text)) 
                return;
            if (VersionGoCoreDnsAnalyzer(finfo, text)) 
                return;
            if (VersionGoVitessAnalyzer(finfo, text)) 
                return;
            if (VersionGoEthereumAnalyzer(finfo, text)) 
                return;
            if (VersionGoCloudNativePgAnalyzer(finfo, text)) 
                return;
            if (VersionGoDalfoxAnalyzer(finfo, text)) 
                return;
        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Version Go Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
        }
    } // VersionGoAnalyzer

    private boolean VersionGoHashicorpNomadAnalyzer(FileInfo finfo, String text) {
        /*
            var (
	// The following fields are static and defined in this file. They may be
	// overridden at compile time by setting the corresponding linker flags:
	//  * -ldflags "-X version.Name=Nomad
	//  * -ldflags "-X version.GitCommit=$(git rev-parse HEAD)"

	// Name is the name of the application.
	Name = "Nomad"

	// Version is the version number that the project is at.
	Version = "1.8.3"
)  
        */    
        try {
            // Case is ignored, so the first "version =" followed by optional quotes and digits
            // matches. Group 1 keeps the leading quote, which is removed below. An empty value
            // like "" does not match, because a digit or dot must follow the quotes.
            Pattern versionPattern = Pattern.compile("Version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
            short confidence = 1;
            String product = "nomad";
            String vendor = "hashicorp";
            String targetSoft = "";
            List<CPE> cpe = null;
            boolean found = false;
            Matcher matcher = versionPattern.matcher(text);
            String version = "";
            // The product name check is case-sensitive and can match anywhere in the text,
            // including a comment or a Name assignment.
            if (!text.contains("Nomad"))
                return false;
            if (!matcher.find()) 
                return false;
            // Example: a line with Version = "1.8.3" captures "1.8.3 with its leading quote, which
            // becomes 1.8.3.
            version = matcher.group(1).replaceAll("\"|'", "").trim(); // 1.8.3
            cpe = Calranex.cpeHashMap.get("nomad");
            if (cpe != null)
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "","");

            if (!found)
                DependencyScan.AddSbom(finfo, vendor, product, version);
            else
                return true;

        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Version Go Hashicorp Nomad Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
                return false;
        } 
        catch (StackOverflowError err) {Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." +
                "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (OutOfMemoryError err) {Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." +
                "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        }
        return false;
    } // VersionGoHashicorpNomadAnalyzer

        
    private boolean VersionGoHashicorpTerraformAnalyzer(FileInfo finfo, String text) {
        /*
        var (
	// The git commit that was compiled. This will be filled in by the compiler.
	GitCommit   string
	GitDescribe string
    
	// Whether cgo is enabled or not; set at build time
	CgoEnabled bool

	versionMainMeta    = ""
	versionMetadataMeta = ""
)

// The main version number that is being run at the moment.
//
//go:generate go run genversion.go
const Version = "1.9.3"
        */    
        try {
            Pattern versionPattern = Pattern.compile("Version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
            short confidence = 1;
            String product = "terraform";
            String vendor = "hashicorp";
            String targetSoft = "";
            List<CPE> cpe = null;
            boolean found = false;
            Matcher matcher = versionPattern.matcher(text);
            String version = "";
            // This uses the same pattern as the previous check. Text containing both product names
            // is handled by the earlier check first, and reaches this one only if that check added
            // no finding.
            if (!text.contains("Terraform"))
                return false;
            if (!matcher.find()) 
                return false;
            version = matcher.group(1).replaceAll("\"|'", "").trim(); // 1.9.3
            cpe = Calranex.cpeHashMap.get("terraform");
            if (cpe != null)
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "","");

            if (!found)
                DependencyScan.AddSbom(finfo, vendor, product, version);
            else
                return true;
        } catch (Exception ex) {Calranex.DisplayMessage("Exception in Version Go Hashicorp Terraform Analyzer. " + ex.getMessage());
                if (Calranex.configData.debug) ex.printStackTrace();
                return false;
        } 
        catch (StackOverflowError err) {Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." +
                "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (OutOfMemoryError err) {Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." +
                "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        } 
        catch (Error err) {Calranex.DisplayMessage("There was error. " + err.getMessage()); 
                if (Calranex.configData.debug) err.printStackTrace();
                return false;
        }
        return false;
    } // VersionGoHashicorpTerraformAnalyzer


    /**
     * Each analyzer pulls one product's version out of file content and looks the product up in
     * Calranex.cpeHashMap. It returns true only when CheckVersionAddFinding reports a finding.
     * Otherwise it records the version with AddSbom and returns false, so a caller can try the next
     * analyzer.
     */

	// Analyze osctrl versioning
	private boolean VersionGoOsctrlAnalyzer(FileInfo finfo, String content) {
		try {
			// The quote class is optional and repeatable, so both quoted and bare numeric
			// constants match. Any leading quote lands inside group 1.
			Pattern versionPattern = Pattern.compile("OsctrlVersion\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="osctrl";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// With no version match, the method returns before any lookup, so neither a finding
			// nor an SBOM entry is recorded.
			if(!m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			// Strips the quote captured with the digits. Example: OsctrlVersion = "0.3.2" gives
			// group "0.3.2 and then 0.3.2.
			foundVersion = m.group(1).replaceAll("\"|'", "").trim();
			// A null list means the product has no CPE entries. found then stays false, and the
			// version is recorded only as an SBOM entry.
			cpe=Calranex.cpeHashMap.get("osctrl");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
			}
			// Only versions without a reported finding go to AddSbom in this method.
			if(!found) {
				DependencyScan.AddSbom(finfo, "", "osctrl", foundVersion);
				return false;
			}
			return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Osctrl Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze gRPC Go versioning
	private boolean VersionGoGrpcAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("Version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="grpc";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// The bare, case-insensitive "Version =" pattern would also hit names such as
			// OsctrlVersion or CoreVersion in unrelated files. The "package grpc" guard limits it
			// to the gRPC package, and it runs first so files without it skip the regex scan.
			if(!content.contains("package grpc") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'", "").trim();
			cpe=Calranex.cpeHashMap.get("grpc");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
			}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "grpc", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Osctrl Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	private boolean VersionGoDistributionAnalyzer(FileInfo finfo, String content) {
		try {
			// Needs a quoted value with a leading "v". A bare version = 2.8.3 does not match.
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*[\"'](v[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="distribution";
			String vendor="distribution";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// The module path check keeps the generic "version =" pattern from matching unrelated
			// Go files.
			if(!content.contains("github.com/distribution/distribution") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			// Removes the leading "v" kept in group 1. Example: version = "v2.8.3" gives 2.8.3.
			// The group holds only "v" and digits or dots, so no other character is removed.
			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("distribution");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "distribution", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "distribution", "distribution", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Distribution Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze CoreDNS versioning
	private boolean VersionGoCoreDnsAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("CoreVersion\\s*=\\s*[\"']([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="coredns";
			String vendor="coredns";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// The "CoreDNS" check is case-sensitive, while the version pattern is not.
			if(!content.contains("CoreDNS") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("coredns");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "coredns", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "coredns", "coredns", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Core DNS Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze Vitess versioning
	private boolean VersionGoVitessAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("versionName\\s*=\\s*[\"']([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="vitess";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// Requires the capitalised "Vitess" in the content. The versionName pattern alone is
			// too generic.
			if(!content.contains("Vitess") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("vitess");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "vitess", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Vitess Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze Go Ethereum versioning, built from the Major, Minor and Patch constants
	private boolean VersionGoEthereumAnalyzer(FileInfo finfo, String content) {
		try {
			// Each part is found independently by its first match anywhere in the file. Matching
			// is case-insensitive, so "VersionMajor = 1" also matches. Example: Major = 1, Minor =
			// 13, Patch = 5 gives "1.13.5".
			Pattern versionMajorPattern = Pattern.compile("Major\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern versionMinorPattern = Pattern.compile("Minor\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern versionPatchPattern = Pattern.compile("Patch\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="go-ethereum";
			String vendor="";
			String targetSoft="";

			Matcher majorMatcher = versionMajorPattern.matcher(content);
			Matcher minorMatcher = versionMinorPattern.matcher(content);
			Matcher patchMatcher = versionPatchPattern.matcher(content);
			String foundVersion="";

			// This content check runs before any matcher scans the file, so unrelated files cost
			// no regex work.
			if(!content.contains("go-ethereum")) {
				return false;
			}
			// All three parts must be present. A partial version is never built, and nothing is
			// recorded.
			if(!majorMatcher.find() || !minorMatcher.find() || !patchMatcher.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = majorMatcher.group(1).trim()+"."+minorMatcher.group(1).trim()+"."+patchMatcher.group(1).trim();
			cpe=Calranex.cpeHashMap.get("go-ethereum");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "go-ethereum", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Ethereum Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}
	
	private boolean VersionGoCloudNativePgAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("Version\\s*=\\s*[\"']([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="cloudnative-pg";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// Both spellings must appear in the content. Either alone is not enough.
			if(!content.contains("CloudNativePG") || !content.contains("cloudnative-pg") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("cloudnative-pg");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "cloudnative-pg", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go CloudNativePG Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	private boolean VersionGoDalfoxAnalyzer(FileInfo finfo, String content) {
		try {
			// The "v" sits outside group 1, so the group already holds only digits and dots.
			// Example: VERSION = "v2.9.1" gives 2.9.1.
			Pattern versionPattern = Pattern.compile("VERSION\\s*=\\s*[\"']v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="dalfox";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// The lowercase "dalfox" check is case-sensitive, unlike the VERSION pattern.
			if(!content.contains("dalfox") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("dalfox");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "dalfox", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Dalfox Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Try each YAML version analyzer until one reports a finding
	public void VersionYamlAnalyzer(FileInfo finfo, String content) {
		try {

			// Order matters: the first analyzer to return true stops the chain. A false return
			// also covers "version found but no finding", so Obi may already have written an SBOM
			// entry before the OpenTelemetry analyzer runs on the same content.
			if(VersionYamlObiAnalyzer(finfo, content)==true){
				return;
			}
			if(VersionYamlOpenTelemetryAnalyzer(finfo, content)==true){
				return;
			}

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Yaml Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return;
		}
	}

	private boolean VersionYamlObiAnalyzer(FileInfo finfo, String content) {
		try {
			// The "v" must follow the colon and optional whitespace directly. A quoted value such
			// as version: "v1.2.0" does not match. Example: version: v0.1.0 gives 0.1.0.
			Pattern versionPattern = Pattern.compile("version:\\s*v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="obi";
			String vendor="go.opentelemetry.io";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// The module path must appear somewhere in the YAML. Without it, a generic version key
			// is ignored.
			if(!content.contains("go.opentelemetry.io/obi") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'", "").trim();
			cpe=Calranex.cpeHashMap.get("obi");
			if(cpe!=null) {
				// The vendor argument here matches the vendor passed to AddSbom below, so findings
				// and SBOM entries carry the same vendor.
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "go.opentelemetry.io", "", "", "");
			}
			if(!found) {
				DependencyScan.AddSbom(finfo, "go.opentelemetry.io", "obi", foundVersion);
				return false;
			}
			return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Yaml Obi Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}


    /**
     * Maven and other library related files are checked here.
     */

    /**
     * Reports only when both marker strings are present. The first "version: v" value anywhere in
     * the file is used, for example "version: v0.88.0" gives "0.88.0".
     */
    private boolean VersionYamlOpenTelemetryAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("version:\\s*v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            final short confidence = 0x01;
            final String product = "opentelemetry-collector-contrib";
            String vendor = "";
            String targetSoft = "";
            Matcher matcher = pattern.matcher(content);
            String version = "";

            if (content.contains("open-telemetry/opentelemetry-collector-contrib") && content.contains("contrib-base:")) {
                if (matcher.find()) {
                    List<CPE> cpe = null;
                    boolean found = false;

                    // useful info fond
                    version = matcher.group(1).replaceAll("\"|'", "").trim();
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
                    }
                    // No finding still produces an SBOM entry, and the method returns false.
                    if (!found) {
                        DependencyScan.AddSbom(finfo, vendor, product, version);
                        return false;
                    }
                    return true;
                }
            }
        } catch (java.lang.Exception ex) {
            // Error is caught as well as Exception, so a failure on one file reaches the caller
            // only as a false result and a message.
            Calranex.DisplayMessage("Exception in Version Yaml OpenTelemetry Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        // Reached when the markers or the pattern are absent, and after any caught exception or
        // error.
        return false;
    }

    public boolean MessagesPotAnalyzer(FileInfo finfo, String content) {
        try {
            // Case-sensitive, and it needs at least one dot. "rdiffweb 2.4.1" gives "2.4.1", while
            // "rdiffweb 2" does not match.
            Pattern pattern = Pattern.compile("Project-Id-Version:\\s+rdiffweb\\s+(\\d+(\\.\\d+)+)", Pattern.DOTALL);
            final short confidence = 0x01;
            final String product = "rdiffweb";
            final String vendor = "ikus-soft";
            Matcher matcher = pattern.matcher(content);
            String version = "";

            if (matcher.find()) {
                List<CPE> cpe = null;
                boolean found = false;

                // useful info fond
                version = matcher.group(1);
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                }
                if (!found) {
                    DependencyScan.AddSbom(finfo, vendor, product, version);
                    return false;
                }
                return true;
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Messages Pot Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }

    public boolean AdminerPHPAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("@version\\s+([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            final short confidence = 0x01;
            final String product = "adminer";
            final String vendor = "adminer";
            // targetSoft "*" is passed through to the version check; the other analyzers pass an
            // empty string.
            final String targetSoft = "*";
            Matcher matcher = pattern.matcher(content);
            String version = "";

            // The "adminer" check is case-sensitive, but the "@version" pattern is not. The first
            // "@version" in the file is taken even if it is not near the name.
            if (content.contains("adminer")) {
                if (matcher.find()) {
                    List<CPE> cpe = null;
                    boolean found = false;

                    // useful info fond
                    version = matcher.group(1);
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
                    }
                    
                    if (!found) {
                        DependencyScan.AddSbom(finfo, vendor, product, version);
                        return false;
                    }
                    return true;
                }
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Adminer PHP Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads the project's own artifactId and version from a pom, tries several CPE keys, and
     * returns true only when a version check adds a finding. Otherwise it records an SBOM entry
     * and returns false.
     */
    public boolean PomXmlAnalyzer(FileInfo finfo, String content) {
        try {
            boolean found = false;
            short confidence = 0x01;
            String product = "";
            String version = "";
            String parentVersion = "";
            String vendor = "";

            // Leading whitespace before an XML declaration makes the parser reject the document,
            // so the content is trimmed first.
            content = content.trim();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Secure processing is on, and external entities and external DTD loading are off.
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // external entities and DTDs are not needed to read a pom file
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputStream stream = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            Document doc = db.parse(stream);
            doc.getDocumentElement().normalize();
            Element root = doc.getDocumentElement();
            // Only direct children of the root are read. Versions inside dependencies, plugins or
            // profiles are never taken as the project's own artifactId or version.
            NodeList list = root.getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    // The parent's version is stored only as a fallback. Its nested artifactId is
                    // not a direct child of the root, so it never becomes the product.
                    if (node.getNodeName().equalsIgnoreCase("parent")) {
                        NodeList plist = node.getChildNodes();
                        for (int k = 0; k < plist.getLength(); k++) {
                            Node pnode = plist.item(k);
                            // Only the first version child of parent is kept.
                            if (pnode.getNodeName().equalsIgnoreCase("version")) {
                                parentVersion = pnode.getTextContent().trim();
                                break;
                            }
                        }
                    }
                    if (node.getNodeName().equalsIgnoreCase("artifactid")) {
                        product = node.getTextContent().trim();
                    } else if (node.getNodeName().equalsIgnoreCase("version")) {
                        version = node.getTextContent().trim();
                    }
                    // The loop stops at the first top-level artifactId and version pair. A parent
                    // element that comes after both is not read.
                    if (!product.isEmpty() && !version.isEmpty()) {
                        break;
                    }
                }
            }

            // A pom with no version of its own takes the version from its parent block. If neither
            // has one, the method returns false and no SBOM entry is written.
            if (version.isEmpty()) {
                version = parentVersion;
            }

            if (!product.isEmpty() && !version.isEmpty()) {
                // Only the part before the first "-" is kept, for example "2.17.1-SNAPSHOT"
                // becomes "2.17.1". The "_" cut applies only when there is no dash, so "1.0_beta"
                // becomes "1.0".
                int offset = version.indexOf("-");
                if (offset != -1) {
                    version = version.substring(0, offset).trim();
                    if(version.isEmpty()) {
                        return false;
                    }
                }
                else {
                    offset = version.indexOf("_");
                    if (offset != -1) {
                        version = version.substring(0, offset).trim();
                        if (version.isEmpty()) {
                            return false;
                        }
                    }
                }
                final String orgProduct = product;
                // matches() needs the whole string to be dotted digits. "2.17.1" passes, while
                // "${log4j.version}" or "RELEASE" returns false.
                if (version.matches("\\d+(\\.\\d+)*$")) {
                    if (CommonStrings.CheckExcludeNames(finfo.fileName, product)) {
                        return false;
                    }
                } else {
                    return false;
                }
                
                if (CommonStrings.CheckCommonWords(product)) {
                    return false;
                }

                List<CPE> cpe = null;
                String prodSearch2 = "";
                String prodSearch3 = "";
                String prodSearch4 = "";
                String prodSearch5 = "";

                // These names are swapped for or backed by a different lookup key. The SBOM entry
                // still uses orgProduct, because the swap only changes product.
                if (product.equals("xmlsec")) {
                    product = "xml_security_for_java";
                } else if (product.equals("aws-java-sdk")) {
                    prodSearch2 = "aws-sdk-java";
                } else if (product.equals("nimbus-jose-jwt")) {
                    product = "nimbus_jose\\+jwt";
                } else if (product.equals("junit")) {
                    product = "junit4";
                    vendor = "junit";
                } else if (product.equals("hadoop-main")) {
                    prodSearch2 = "hadoop";
                } 
                else {
                    // Vendor and product are replaced only when the custom rule lookup returns
                    // true. Otherwise product stays the artifactId.
                    CustomDataRule rule = new CustomDataRule();
                    if(CustomMavenPackageAnalyzer(product, rule)) {
                        vendor = rule.vendor;
                        product = rule.product;
                    }
                }

                // the first expected string could be a product name
                // for example log4j if the pom file has log4j-core
                // for cpe we won't use the full property name

                String[] parts = orgProduct.split("\\s|-|_");
                // An artifactId made only of separators splits to an empty array. For example, "-"
                // gives no parts, so there is nothing to build keys from.
                if (parts.length < 1) {
                    return false;
                }
                // For "log4j-core" the parts are "log4j" and "core", which give "log4j_core",
                // "log4j-core" and "log4jcore" as later lookup keys.
                for (int i = 0; i < parts.length; i++) {
                    if (i == 0) {
                        prodSearch3 = parts[i];
                        prodSearch4 = parts[i];
                        prodSearch5 = parts[i];
                    } else {
                        prodSearch3 = prodSearch3 + "_" + parts[i];
                        prodSearch4 = prodSearch4 + "-" + parts[i];
                        prodSearch5 = prodSearch5 + parts[i];
                    }
                }

                // Each later key is tried only while no CPE list was found or the version check
                // returned false. The first key that gives true ends the chain.
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                }
                if ((cpe == null || !found) && !prodSearch2.isEmpty()) {
                    cpe = Calranex.cpeHashMap.get(prodSearch2);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                // Single-part names are skipped here because every joined variant would equal the
                // original artifactId.
                if ((cpe == null || !found) && parts.length > 1) {
                    cpe = Calranex.cpeHashMap.get(prodSearch3);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                if ((cpe == null || !found) && parts.length > 1) {
                    cpe = Calranex.cpeHashMap.get(prodSearch4);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                if ((cpe == null || !found) && parts.length > 1) {
                    cpe = Calranex.cpeHashMap.get(prodSearch5);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                if ((cpe == null || !found) && parts.length > 1) {
                    // All digits are removed as a last try, for example "hadoop3-client" becomes
                    // "hadoop-client". A result of one character or less returns false without an
                    // SBOM entry.
                    product = product.replaceAll("\\d", "");
                    if (product.length() <= 1) {
                        return false;
                    }
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }

                if (found) {
                    return true;
                } 
                else {
                    // Components with no finding are still recorded in the SBOM under the
                    // unmodified artifactId.
                    DependencyScan.AddSbom(finfo, vendor, orgProduct, version);
                    return false;
                }
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Pom XML Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Scans raw text for dependency blocks rather than parsing XML. Each dependency gets its own
     * lookup, and nothing is returned.
     */
    public void PomXmlDependencyAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 0x01;
            final int maxDependency = 100;
            int offset = 0;
            int depEnd = 0;

            // Everything is lowercased so "<artifactId>" matches the "<artifactid>" search.
            // Product and version are lowercase from here on.
            content = content.toLowerCase();

            int j = 0;
            // At most 100 dependency blocks are examined per file. Each pass resumes searching at
            // depEnd, just after the previous "</dependency>".
            for (j = 0; j < maxDependency; j++) {
                String vendor = "";
                offset = content.indexOf("<dependency>", depEnd);
                if (offset != -1) {
                    // 12 is the length of "<dependency>", so offset points at the block body.
                    offset += 12;
                    depEnd = content.indexOf("</dependency>", offset);
                    if (depEnd != -1) {
                        String tok = content.substring(offset, depEnd).trim();
                        // An empty block, a missing close tag, or an empty or unclosed artifactid
                        // or version ends the whole scan, not just this block.
                        if (tok.isEmpty()) {
                            return;
                        }
                        // 13 is the length of "</dependency>". depEnd is advanced before any skip,
                        // so a "continue" further down moves on to the next block.
                        depEnd += 13;
                        int ao = tok.indexOf("<artifactid>");
                        if (ao != -1) {
                            ao += 12;
                            int artifactEnd = tok.indexOf("</artifactid>", ao);
                            if (artifactEnd == -1) {
                                return;
                            }
                            String orgProduct = tok.substring(ao, artifactEnd).trim();
                            String product = orgProduct;
                            if (product.isEmpty()) {
                                return;
                            }
                            // The version is searched only after the artifactid close tag. A block
                            // whose version comes first, or that has no version, is passed over
                            // without an SBOM entry.
                            int vo = tok.indexOf("<version>", artifactEnd);
                            if (vo != -1) {
                                vo += 9;
                                int versionEnd = tok.indexOf("</version>", vo);
                                if (versionEnd != -1) {
                                    String version = tok.substring(vo, versionEnd).trim();
                                    if (version.isEmpty()) {
                                        return;
                                    }
                                    offset = version.indexOf("-");
                                    if (offset != -1) {
                                        version = version.substring(0, offset).trim();
                                        if(version.isEmpty()) {
                                            continue;
                                        }
                                    }
                                    else {
                                        offset = version.indexOf("_");
                                        if (offset != -1) {
                                            version = version.substring(0, offset).trim();
                                            if (version.isEmpty()) {
                                                continue;
                                            }
                                        }
                                    }
                                    // Non-numeric versions such as property references, and names
                                    // that CheckCommonWords flags, skip to the next block.
                                    if (version.matches("\\d+(\\.\\d+)*$") == false || CommonStrings.CheckCommonWords(product)) {
                                        continue;
                                    }
                                    
                                    if (product.equals("xmlsec")) {
                                        product = "xml_security_for_java";
                                    } else if (product.equals("junit")) {
                                        product = "junit4";
                                        vendor = "junit";
                                    }

                                    // The keys are built from the lowercased artifactId. For
                                    // "spring-core" they are "spring_core", "spring-core" and
                                    // "springcore".
                                    String[] parts = orgProduct.split("\\s|-|_");
                                    if (parts.length < 1) {
                                        continue;
                                    }
                                    List<CPE> cpe = null;
                                    boolean found = false;

                                    String prodSearch2 = "";
                                    String prodSearch3 = "";
                                    String prodSearch4 = "";
                                    for (int i = 0; i < parts.length; i++) {
                                        if (i == 0) {
                                            prodSearch2 = parts[i];
                                            prodSearch3 = parts[i];
                                            prodSearch4 = parts[i];
                                        } else {
                                            prodSearch2 = prodSearch2 + "_" + parts[i];
                                            prodSearch3 = prodSearch3 + "-" + parts[i];
                                            prodSearch4 = prodSearch4 + parts[i];
                                        }
                                    }
                                    cpe = Calranex.cpeHashMap.get(product);
                                    // hint is set to each key just before its lookup, so it holds
                                    // the last name tried once the chain ends.
                                    finfo.hint = product;
                                    if (cpe != null) {
                                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                    }

                                    // Fallback keys are tried only for multi-part names, and only
                                    // while nothing has been found.
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        cpe = Calranex.cpeHashMap.get(prodSearch2);
                                        finfo.hint = prodSearch2;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        cpe = Calranex.cpeHashMap.get(prodSearch3);
                                        finfo.hint = prodSearch3;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        cpe = Calranex.cpeHashMap.get(prodSearch4);
                                        finfo.hint = prodSearch4;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        // Digit stripping runs on product, which may already be
                                        // "junit4" or "xml_security_for_java". A result of one
                                        // character or less skips this block.
                                        product = product.replaceAll("\\d", "");
                                        if (product.length() <= 1) {
                                            continue;
                                        }
                                        cpe = Calranex.cpeHashMap.get(product);
                                        finfo.hint = product;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if (!found) {
                                        // The SBOM name is the hyphen-joined form, so "log4j_core"
                                        // is recorded as "log4j-core".
                                        DependencyScan.AddSbom(finfo, vendor, prodSearch4, version);
                                    }
                                } else {
                                    return;
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    break;
                }
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Pom Dependency XML Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
    }


    /**
     * Each analyzer reads one file, works out a product key and a version, and looks the key up in
     * Calranex.cpeHashMap. When CheckVersionAddFinding reports a finding the method returns true and
     * adds no SBOM entry. Otherwise it adds an SBOM entry and returns false. Every throwable is caught
     * and turns into false, so a bad file never propagates an exception or Error to the caller.
     */

	public boolean KlogserverAnalyzer(FileInfo finfo, InputStream inputStream) {
		try {
			String hash = "";
			// With no stream, the file is hashed from its path instead.
			if (inputStream == null)
				hash = Utility.HashFile(finfo.path, 1);
			else
				hash = Utility.HashInputStream(inputStream, 1);
				
			// An empty hash means hashing produced nothing, and the file is skipped.
			if (hash.isEmpty())
				return false;

			String vendor = "";
			String version = "";
			short confidence = 0;
			String product = "klog_server";

			// Only this one digest yields a version. Any other file returns false without an SBOM
			// entry.
			if (hash.equals("576e8de5daaf75e2f7403b33cef87af7c5cf9340"))
				version = "2.4.1";			
			if (version.isEmpty())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get("klog_server");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
			// A recorded finding ends the method here, so a product with a finding is never also
			// written to the SBOM.
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, "klog_server", version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Klogserver Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean NugetMetadataAnalyzer(FileInfo finfo, String content) {
		try {
			short confidence = 1;
			// Lowercasing first makes every tag search case-insensitive and gives a lowercase
			// product key. The "sam carter" check below depends on this too.
			content = content.toLowerCase();
			String vendor = "";
			String targetSoft = "";
			String ptype = "nuget";
			

			String product = "";
			String version = "";
			int io = content.indexOf("<dc:identifier>");
			if (io == -1)
				return false;
			// Skips past the opening tag, which is 15 characters long, so the substring starts at
			// the identifier text itself.
			io += 15;
			int io2 = content.indexOf("</dc:identifier>", io);
			if (io2 == -1)
				return false;
				
			product = content.substring(io, io2).trim();
			if (product.isEmpty())
				return false;
			
			// The version is searched only after the identifier's closing tag, so a <version>
			// element that comes earlier in the file is never used.
			int vo = content.indexOf("<version>", io2);
			if (vo == -1)
				return false;
			// Skips past "<version>", which is 9 characters long.
			vo += 9;
			int vo2 = content.indexOf("</version>", vo);
			if (vo2 == -1)
				return false;
			
			version = content.substring(vo, vo2).trim();
			if (version.isEmpty())
				return false;
			
			// Strips a pre-release or build suffix, for example "2.3.1-beta4" becomes "2.3.1". The
			// underscore is only tried when there is no hyphen, so "1.0_rc-2" is cut at the hyphen
			// to "1.0_rc" and then rejected by the digit check.
			int offset = version.indexOf("-");
			if (offset != -1)
			{
				version = version.substring(0, offset).trim();
				if (version.isEmpty())
					return false;
			}
			else {
				offset = version.indexOf("_");
				if (offset != -1)
				{
					version = version.substring(0, offset).trim();
					if (version.isEmpty())
						return false;					
				}
			}
			
			// After the suffix is cut, only dot-separated digits pass. "4.7.0" is accepted, while
			// "4.7.0a" and "4." make the method return false with no SBOM entry.
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;						
			
			if (CommonStrings.CheckCommonWords(product))
				return false;

			// These branches test in order and use substring matches, so the first one that fits
			// wins. Any identifier containing "nest" is looked up as "nest". The custom rule is
			// only consulted when no built-in branch applied.
			if (product.contains("open-enclave"))
				product = "openenclave";	
			else if (product.equals("identitymodel") && content.contains("sam carter"))
			{
				vendor = "sam_carter";
			}
			else if (product.contains("ajaxnetprofessional"))
				product = "ajax.net_professional";
			else if (product.contains("nest"))
			{
				// The vendor is cleared and the target software set to "*" for this product only.
				// These are passed on to the version check below.
				vendor = "";
				product = "nest";
				targetSoft = "*";
			}
			else if (product.contains("crowdsec"))
				ptype = "";
			else
			{
				// A fresh rule is filled in by the custom analyzer. Its vendor and product replace
				// the current values only when that call returns true.
				CustomDataRule rule = new CustomDataRule();
				if (CustomNugetMetadataPackageAnalyzer(product, rule))
				{
					vendor = rule.vendor;
					product = rule.product;
				}
			}

			List<CPE> cpe = null;
			boolean found = false;

			// The lookup uses the product after any remapping above, so the key must match the
			// remapped name, not the raw identifier.
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, ptype);
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Core Properties Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}
	
	public boolean OnlineToursPHPAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 1;
			// The backslash before '&' is part of the key. The lookup and the SBOM entry below use
			// the same text, so it must stay identical in all three places.
			String product = "online_tours_\\&_travels_management_system";
			String vendor = "";
			String targetSoft = "*";
			String version = "1.0";

			boolean match = false;
			
			// These fragments are matched case-sensitively, and the third uses uppercase SELECT. A
			// match fixes the version at 1.0, because the files carry no version string.
			if (content.contains("select * from expense where id='\".$_GET['id']") ||
				content.contains("select * from travellers where id='\".$_GET['id']") ||
				content.contains("SELECT * FROM booking where id='\".$_GET['id']"))
				match = true;
			else
				return false;
						
			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get("online_tours_\\&_travels_management_system");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "*", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", "online_tours_\\&_travels_management_system", "1.0");
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Adminer PHP Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean AdminCustomFontAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("Version:\\s+([0-9\\.]+)", Pattern.DOTALL);

			short confidence = 1;
			String product = "admin-font-editor";
			String vendor = "admin-font-editor_project";
			String targetSoft = "wordpress";

			Matcher matcher = versionPattern.matcher(content);

			String version = "";

			// The plugin name is checked before the version search, so other files with a
			// "Version:" header are ignored. For "Version: 2.0.1" the captured version is "2.0.1".
			if (!content.contains("Admin Custom Font"))
				return false;
			if (!matcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);

			cpe = Calranex.cpeHashMap.get("admin-font-editor");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "admin-font-editor_project", "", "wordpress", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "admin-font-editor_project", "admin-font-editor", version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Admin Custom Font PHP Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean PHPEspAnalyzer(FileInfo finfo, String content) {
		try {
			// For "$ESPCONFIG['version'] = '2.1.3';" the captured version is "2.1.3". Only the
			// first assignment in the file counts.
			Pattern versionPattern = Pattern.compile("\\$ESPCONFIG\\['version'\\]\\s*=\\s*'([0-9\\.]+)", Pattern.DOTALL);

			short confidence = 1;
			String product = "phpesp";
			String vendor = "butterfat";
			String targetSoft = "";

			Matcher matcher = versionPattern.matcher(content);

			String version = "";

			if (!matcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);

			cpe = Calranex.cpeHashMap.get("phpesp");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "butterfat", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "butterfat", "phpesp", version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in PHP ESP Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean ConfigureAnalyzer(FileInfo finfo, String content) {
		try {
			// For PACKAGE_VERSION='1.2.3' the version is "1.2.3". The name capture runs to the
			// first CR, LF or '|', so PACKAGE_NAME='GNU Foo', yields "gnu foo" after cleanup.
			Pattern versionPattern = Pattern.compile("PACKAGE_VERSION\\s*=\\s*'([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("PACKAGE_NAME\\s*=([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			// Both a version and a name are required. If either is absent, the file is ignored
			// without an SBOM entry.
			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			// Quotes and commas are removed before trimming, so a name made only of quotes or
			// commas becomes empty and is rejected.
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Configure Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean ConfigHeaderAnalyzer(FileInfo finfo, String content) {
		try {
			// For #define PACKAGE_NAME "acpid" the capture is acpid" including the closing quote.
			// The quote is removed at the cleanup step.
			Pattern versionPattern = Pattern.compile("#define\\s+PACKAGE_VERSION\\s+\"([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("#define\\s+PACKAGE_NAME\\s+\"([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			// acpid with a version starting with 2 is looked up as the acpid2 product
			if (product.equalsIgnoreCase("acpid") && version.startsWith("2"))
				product = "acpid2";

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Config Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean CocoaPodsAnalyzer(FileInfo finfo, String content) {
		try {
			// For s.version = "1.0.0" and s.name = 'MyPod' the key is "mypod" and the version is
			// "1.0.0". The first match of each in the file is used.
			Pattern versionPattern = Pattern.compile("\\.version\\s*=\\s*['\"]([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("\\.name\\s*=([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Cocoa Pods Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean CocoaPodsJsonAnalyzer(FileInfo finfo, String content) {
		try {
			// The first "version" and "name" keys in the JSON text are used, wherever they are
			// nested. For "name": "MyPod", the key becomes "mypod" after quotes and comma are
			// stripped.
			Pattern versionPattern = Pattern.compile("version\":\\s*\"([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("name\":\\s*([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Cocoa Pods Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}


    /**
     * Performs specific checks for each package or product that
     * checks if package's version has a vulnerability or not.
     * And creates a list of package names and versions for SBOM output.
     *
     */

    /**
     * Checks for MySQL's specific version format.
     * Checks if MYSQL_VERSION_MAJOR, MYSQL_VERSION_MINOR, MYSQL_VERSION_PATCH variables exist.
     * Then joins their values into a dotted display version.
     *
     * @param finfo The FileInfo object for the file that is being analyzed.
     * @param str   The str parameter is the content of the file that is being analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean MySqlVersionFileAnalyzer(FileInfo finfo, String str) {
        // Returns true only when a vulnerability finding was added. A version that is found but
        // has no finding is recorded as an SBOM entry and returns false. No version, or any
        // failure, returns false with no SBOM entry.
        try {
            // The capture class takes digits and dots only, so each part stops at the first other
            // character. For example, "MYSQL_VERSION_MAJOR=8" captures "8".
            Pattern patternVersionMajor = Pattern.compile("MYSQL_VERSION_MAJOR\\s*=\\s*([0-9\\.]+)", Pattern.DOTALL);

            Pattern patternVersionMinor = Pattern.compile("MYSQL_VERSION_MINOR\\s*=\\s*([0-9\\.]+)", Pattern.DOTALL);

            Pattern patternVersionPatch = Pattern.compile("MYSQL_VERSION_PATCH\\s*=\\s*([0-9\\.]+)", Pattern.DOTALL);


            short matchStatus = (short) 1;

            String pvendor = "oracle";
            String pproduct = "mysql";

            String pversion = "";


            Matcher matcherMajor = patternVersionMajor.matcher(str);
            Matcher matcherMinor = patternVersionMinor.matcher(str);
            Matcher matcherPatch = patternVersionPatch.matcher(str);

            boolean foundFlag = false;
            List<CPE> cpehit = null;

            // All three parts must be present. Because && short-circuits, the minor and patch
            // matchers are only searched once the major one has matched. A file with just MAJOR
            // and MINOR yields no version and no SBOM entry.
            if (matcherMajor.find() && matcherMinor.find() && matcherPatch.find()) {
                // Parts are joined as captured. For example, MAJOR=8, MINOR=0, PATCH=33 gives
                // "8.0.33".
                pversion = matcherMajor.group(1) + "." + matcherMinor.group(1) + "." + matcherPatch.group(1);


                // The map is keyed by product name. A null result means no known entries for the
                // product, so the version still goes to the SBOM below.
                cpehit = Calranex.cpeHashMap.get(pproduct);
                if (cpehit != null) {
                    // This analyzer passes matchStatus (1) in the second argument and (short) 1 in
                    // the fifth. The other analyzers pass literal 1 and (short) 0.
                    foundFlag = DependencyScan.CheckVersionAddFinding(pversion, matchStatus, cpehit, finfo, (short) 1, pvendor, "", "", "");
                }

                // A finding returns at once, so a product with a finding never also gets an SBOM
                // entry from this method.
                if (foundFlag) {
                    return true;
                }
                DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
                return false;
            } else {
                return false;
            }

        } catch (Exception ex) {
            // Every exception becomes false, so one malformed file never stops the caller's scan
            // of other files.
            Calranex.DisplayMessage("Exception in MySql Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            // StackOverflowError and OutOfMemoryError must be caught before Error because they are
            // its subclasses. Java rejects the reverse order. Regex matching over very large
            // content can exhaust the stack.
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            // Any other Error is reported and swallowed as well, so this method never throws to
            // its caller.
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Checks files that import annotations for a __version__ string
     * and declares the found version as the wheel pip package.
     *
     * @param finfo The FileInfo object for the file that is being analyzed.
     * @param str   The str parameter is the content of the file that is being analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean PythonPackageWheelAnalyzer(FileInfo finfo, String str) {
        // The detection only applies to content containing "import annotations" and a
        // double-quoted __version__ assignment.
        try {

            // This matches only double quotes, so __version__ = '0.42.0' is not found. The class
            // stops at the first non-digit, non-dot character. For example, "0.42.0rc1" captures
            // "0.42.0".
            Pattern patternVersion = Pattern.compile("__version__\\s*=\\s*\"([0-9\\.]+)", Pattern.DOTALL);


            short matchStatus = (short) 0;

            String pvendor = "wheel_project";
            String pproduct = "wheel";

            String ptargetSoft = "python";

            String pversion = "";

            Matcher matcherVersion = patternVersion.matcher(str);


            //just check python files that contain "import annotations"
            if (!str.contains("import annotations")) {
                return false;
            }


            boolean foundFlag = false;
            List<CPE> cpehit = null;

            if (matcherVersion.find()) {
                pversion = matcherVersion.group(1);
            }

            // A successful match always captures at least one character, so an empty version here
            // means no match.
            if (pversion.isEmpty()) {
                return false;
            }

            // This key is the same string as pproduct.
            cpehit = Calranex.cpeHashMap.get("wheel");

            if (cpehit != null) {
                // Only this analyzer passes a target value ("python") as the eighth argument.
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", ptargetSoft, "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in PyPA Wheel Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }


    /**
     * Checks for Metersphere's specific code for createFile with version 2.5.0.
     *
     * @param finfo The FileInfo object for the file that is being analyzed.
     * @param str   The str parameter is the content of the file that is being analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean MeterSphereAnalyzer(FileInfo finfo, String str) {
        // This analyzer detects by code shape, not by a version string. Any file that passes all
        // three checks is reported as version 2.5.0.
        try {

            short matchStatus = (short) 0;

            String pvendor = "metersphere";
            String pproduct = "metersphere";

            String pversion = "";


            boolean foundFlag = false;
            List<CPE> cpehit = null;

            // The three checks must all pass. The file must mention "metersphere" and define
            // createFile, and it must not contain validateFileName.
            if (!str.contains("metersphere")) {
                return false;
            }

            if (!str.contains("void createFile(")) {
                return false;
            }

            // If validateFileName( is present, the file returns false with no SBOM entry at all,
            // not even under another version.
            if (str.contains("validateFileName(")) {
                return false;
            }

            // The version is fixed, not read from the file, so the SBOM entry always says 2.5.0
            // when this point is reached.
            pversion = "2.5.0";

            cpehit = Calranex.cpeHashMap.get(pproduct);

            if (cpehit != null) {
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in MeterSphere Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }


    /**
     * Checks for Pimcore specific code for uploadImageAction with version 10.5.15.
     *
     * @param finfo The FileInfo object for the file that is being analyzed.
     * @param str   The str parameter is the content of the file that is being analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean PimcoreAnalyzer(FileInfo finfo, String str) {
        // This analyzer detects by code shape and reports a fixed version of 10.5.15 when all
        // three checks pass.
        try {

            short matchStatus = (short) 0;

            String pvendor = "pimcore";
            String pproduct = "pimcore";

            String pversion = "";


            boolean foundFlag = false;
            List<CPE> cpehit = null;

            if (!str.contains("function uploadImageAction")) {
                return false;
            }

            if (!str.contains("$userObj->setImage")) {
                return false;
            }

            // The literal must match exactly, including quotes and spacing. A file containing this
            // text returns false without an SBOM entry.
            if (str.contains("$assetType !== 'image'")) {
                return false;
            }

            pversion = "10.5.15";

            cpehit = Calranex.cpeHashMap.get(pproduct);

            if (cpehit != null) {
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Pimcore Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * The function GlibMeasonAnalyzer function checks if a file contains information and analyzes the version of
     * the glib package.
     * Simple check for version string as it is meason file.
     *
     * @param finfo The `finfo` parameter is a variable of type `FileInfo`. It is likely an object that
     *              represents information about a file, such as its name, path, size, etc. It is used within the
     *              function to store information about the file being analyzed.
     * @param str   The `str` parameter represents the contents of a file that will be analyzed in the
     *              `GlibMeasonAnalyzer` method.
     * @return The method is returning a boolean value: `true` if a certain condition is met, and `false`
     * otherwise.
     */
    public boolean GlibMeasonAnalyzer(FileInfo finfo, String str) {
        try {

            // Single quotes are required. find() takes the first "version:" in the file, so an
            // earlier unrelated version key wins. For example, "version : '2.76.1'" captures
            // "2.76.1".
            Pattern patternVersion = Pattern.compile("version\\s*:\\s*\'([0-9\\.]+)", Pattern.DOTALL);


            short matchStatus = (short) 0;

            String pvendor = "gnome";
            String pproduct = "glib";

            String pversion = "";

            Matcher matcherVersion = patternVersion.matcher(str);


            boolean foundFlag = false;
            List<CPE> cpehit = null;

            // This is a plain case-sensitive substring test, so "glib" anywhere in the content,
            // including in a longer word, passes.
            if (!str.contains("glib")) {
                return false;
            }

            if (matcherVersion.find()) {
                pversion = matcherVersion.group(1);
            }

            if (pversion.isEmpty()) {
                return false;
            }

            // This key is the same string as pproduct.
            cpehit = Calranex.cpeHashMap.get("glib");

            if (cpehit != null) {
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Glib Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * The function analyzes a file's content to extract the version of the BouncyCastle Security Provider and checks if
     * it matches any known vulnerabilities for that version.
     *
     * @param finfo The FileInfo object for the file that is being analyzed.
     * @param str   The str parameter is the content of the file that is being analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean BouncyCastleProviderAnalyzer(FileInfo finfo, String str) {
        try {

            // There is no product-name gate beyond this phrase. Any file containing it is treated
            // as bc-java. For example, "BouncyCastle Security Provider v1.70" captures "1.70".
            Pattern patternVersion = Pattern.compile("BouncyCastle Security Provider v([0-9\\.]+)", Pattern.DOTALL);


            short matchStatus = (short) 0;

            String pvendor = "bouncycastle";
            String pproduct = "bc-java";

            String pversion = "";

            Matcher matcherVersion = patternVersion.matcher(str);


            boolean foundFlag = false;
            List<CPE> cpehit = null;

            if (matcherVersion.find()) {
                pversion = matcherVersion.group(1);
            }

            if (pversion.isEmpty()) {
                return false;
            }

            // This key is the same string as pproduct.
            cpehit = Calranex.cpeHashMap.get("bc-java");

            if (cpehit != null) {
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Bouncy Castle Provider Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * The function analyzes a file's content to extract the version of the "okhttp" library and checks if
     * it matches a known vulnerability.
     *
     * @param finfo The FileInfo object for the file that is being analyzed.
     * @param str   The str parameter is the content of the file that is being analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean OkhttpAnalyzer(FileInfo finfo, String str) {
        try {

            // The text must match exactly, with single spaces around "=" and a double quote. For
            // example, "String VERSION = \"4.9.3\"" captures "4.9.3".
            Pattern patternVersion = Pattern.compile("String VERSION = \"([0-9\\.]+)", Pattern.DOTALL);


            short matchStatus = (short) 0;

            String pvendor = "squareup";
            String pproduct = "okhttp";

            String pversion = "";

            Matcher matcherVersion = patternVersion.matcher(str);


            boolean foundFlag = false;
            List<CPE> cpehit = null;

            // The version pattern is generic, so this substring gate ties it to okhttp content.
            // The test is case-sensitive.
            if (!str.contains("okhttp")) {
                return false;
            }

            if (matcherVersion.find()) {
                pversion = matcherVersion.group(1);
            }

            if (pversion.isEmpty()) {
                return false;
            }

            cpehit = Calranex.cpeHashMap.get(pproduct);

            if (cpehit != null) {
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            // The second lookup runs only when the "okhttp" list gave no finding. pproduct stays
            // "okhttp3" from here on, so the SBOM entry below is always recorded under okhttp3.
            pproduct = "okhttp3";
            cpehit = Calranex.cpeHashMap.get(pproduct);

            if (cpehit != null) {
                // foundFlag is overwritten here. The earlier false result does not carry over.
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Okhttp Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * This function analyzes the Azure Pipelines agent version in a file and checks for matches in a CPE
     * hit list.
     *
     * @param finfo The FileInfo object for the file that is being analyzed.
     * @param str   The str parameter is the content of the file that is being analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean AzurePipelinesAgentAnalyzer(FileInfo finfo, String str) {
        try {

            // For example, "Agent.Listener/3.220.5" captures "3.220.5". The vendor is empty, so
            // the SBOM entry has an empty vendor.
            Pattern patternVersion = Pattern.compile("Agent\\.Listener/([0-9\\.]+)", Pattern.DOTALL);


            short matchStatus = (short) 0;

            String pvendor = "";
            String pproduct = "azure_pipelines_agent";

            String pversion = "";

            Matcher matcherVersion = patternVersion.matcher(str);


            boolean foundFlag = false;
            List<CPE> cpehit = null;


            if (matcherVersion.find()) {
                pversion = matcherVersion.group(1);
            }

            if (pversion.isEmpty()) {
                return false;
            }

            cpehit = Calranex.cpeHashMap.get(pproduct);

            if (cpehit != null) {
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Azure Pipelines Agent Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }


    /**
     * The function checks if a given string contains specific code related to the Grav package and extracts its version
     * number.
     *
     * @param finfo The `finfo` parameter is a variable of type `FileInfo`. It is likely an object that
     *              represents information about a file, such as its name, path, size, etc. It is used within the
     *              method to store information about the file being analyzed.
     * @param str   The `str` parameter is a string that represents the content of a file that is being
     *              analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean GravAnalyzer(FileInfo finfo, String str) {
        try {

            // Either quote style is accepted. At least one dot is required, so
            // define('GRAV_VERSION', '1.7.44') captures "1.7.44", but a bare "2" does not match
            // and the method returns false.
            Pattern patternVersion = Pattern.compile("define\\(\\s*['\"]GRAV_VERSION['\"]\\s*,\\s*['\"](\\d+(?:\\.\\d+)+)['\"]\\s*\\)");


            short matchStatus = (short) 0;

            String pvendor = "";
            String pproduct = "getgrav/grav";

            String pversion = "";

            Matcher matcherVersion = patternVersion.matcher(str);


            boolean foundFlag = false;
            List<CPE> cpehit = null;


            if (matcherVersion.find()) {
                pversion = matcherVersion.group(1);
            }

            if (pversion.isEmpty()) {
                return false;
            }

            // The key includes the slash, so the map must hold this product under "getgrav/grav".
            cpehit = Calranex.cpeHashMap.get(pproduct);

            if (cpehit != null) {
                foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
            }

            if (foundFlag) {
                return true;
            }

            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Grav Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }

    /**
     * The function checks if a given string contains specific code related to the 1Panel project and returns a boolean
     * value indicating whether a certain condition is met.
     *
     * @param finfo The `finfo` parameter is a variable of type `FileInfo`. It is likely an object that
     *              represents information about a file, such as its name, path, size, etc. It is used within the
     *              `OnePanelAnalyzer` method.
     * @param str   The `str` parameter is a string that represents the content of a file that is being
     *              analyzed.
     * @return The method is returning a boolean value.
     */
    public boolean OnePanelAnalyzer(FileInfo finfo, String str) {
        // Any content containing "1Panel" gets an SBOM entry at version 2.0.13. The vulnerability
        // lookup runs only when the captcha condition below holds.
        try {

            short matchStatus = (short) 0;

            String pvendor = "";
            String pproduct = "1panel";

            String pversion = "";


            boolean foundFlag = false;
            List<CPE> cpehit = null;

            if (!str.contains("1Panel")) {
                return false;
            }

            // The version is fixed before the captcha test, so both the finding and the SBOM entry
            // use 2.0.13.
            pversion = "2.0.13";

            //no blank captcha code, but tested captcha verify code
            if (!str.contains(".NeedCaptcha") && str.contains("captcha.VerifyCode")) {
                cpehit = Calranex.cpeHashMap.get(pproduct);

                if (cpehit != null) {
                    foundFlag = DependencyScan.CheckVersionAddFinding(pversion, 1, cpehit, finfo, (short) 0, pvendor, "", "", "");
                }

                if (foundFlag) {
                    return true;
                }
            }

            // This is reached when the captcha condition fails, when there are no entries for
            // "1panel", or when no finding was added.
            DependencyScan.AddSbom(finfo, pvendor, pproduct, pversion);
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in 1Panel Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
            return false;
        } catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        } catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
            return false;
        }
    }


    /**
     * Each analyzer recognizes one product from file text or bytes. On a reported finding it returns
     * true, otherwise it records an SBOM entry and returns false. Exceptions and errors are shown
     * through DisplayMessage and turned into false, so one bad file never stops the scan.
     */

	/**
	 * Needs both the vendor name and "package utils". A finding is possible only when all three
	 * UUID markers appear. The version is fixed at 1.9.9 and is not read from the file.
	 */
	public boolean GofiberUtilsAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "gofiber";
			String product = "utils";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "1.9.9";

			if (!str.contains(vendor) || !str.contains("package " + product)) {
				return false;
			}

			String regex = "";

			// UUID func
			if (str.contains("func UUID") && str.contains("if atomic.LoadUint64") && str.contains("return \"00000000-0000-0000-0000-000000000000\"")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					// True is returned only when a CPE list exists for "utils" and the check
					// reports; in every other case the code falls through to the SBOM entry.
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", regex);
				}
				if (found) {
					return true;
				}
			}

			// This runs when the markers are absent, no CPE list exists, or the check returned
			// false. When a finding is reported, no SBOM entry is added here.
			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Gofiber Utils Analyzer. " + ex.getMessage());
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
	 * Identifies the version by a hash of the whole file. It uses finfo.path when inputStream is
	 * null, otherwise it hashes the stream. Confidence is 2, where the text-marker analyzers use
	 * 0.
	 */
	public boolean GoogleBrotliHashAnalyzer(FileInfo finfo, InputStream inputStream)
	{
		try {
			String hash = "";
			if (inputStream == null) {
				hash = Utility.HashFile(finfo.path, 1);
			} else {
				hash = Utility.HashInputStream(inputStream, 1);
			}

			// not empty file
			if (hash.isEmpty()) {
				return false;
			}

			String vendor = "google";
			String version = "";
			short confidence = 2;
			String product = "brotli";

			// Each version accepts three exact hashes compared with equals. A new build is
			// recognized only after its hash is added to the matching branch.
			if (hash.equals("14574b6921e9ae12708fa3265a03bbee9c2491d6") || hash.equals("79efdadb06baf7b9042ca4456e5245ec35fb6e57") || hash.equals("59f0a17b804b13e90e66ab32d8cef20347e5ba00")) {
				version = "1.0.0";
			} else if (hash.equals("1e7ca1aaa1d24046d4ca4c0ec3643651b31adc75") || hash.equals("ab9784c4f00e120a6fc7b4864e2ed75f6b96a538") || hash.equals("f62679ca63389aec53b98d6b57b473493029095d")) {
				version = "1.0.3";
			} else if (hash.equals("ab9c6ca6f559a4d03ecc11172866914772cd951c") || hash.equals("30a65252235aaafc5c7cee71315ee8b51c63b5ef") || hash.equals("8a430e69805737dfb9b7fbf1e13a54a3c10a7320")) {
				version = "1.0.4";
			}

			// unknown hash
			if (version.isEmpty()) {
				// Unrecognized hashes return before AddSbom, so they leave no SBOM entry.
				return false;
			}

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null) {
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
			}

			if (found) {
				return true;
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Klogserver Analyzer. " + ex.getMessage());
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
	 * Runs only on text mentioning go-swagger. The spec title, trimmed and lowercased, is used
	 * directly as the cpeHashMap key, e.g. "title": " Petstore API " gives "petstore api". The
	 * vendor stays empty.
	 */
	public boolean EmbeddedSpecAnalyzer(FileInfo finfo, String str)
	{
		try {
			// The version must be digits and dots only. "2.1.0" matches, while "v2.1" or
			// "2.1.0-beta" is skipped and find moves on to a later occurrence.
			final Pattern versionPattern = Pattern.compile("\"version\"\\s*:\\s*\"([0-9\\.]+)\"");
			final Pattern productPattern = Pattern.compile("\"title\"\\s*:\\s*\"([^\"]+)\"");

			short confidence = 0;
			String vendor = "";

			Matcher versionMatcher = versionPattern.matcher(str);
			Matcher productMatcher = productPattern.matcher(str);

			String version = "";
			String product = "";

			if (!str.contains("go-swagger")) {
				return false;
			}

			// swagger API spec title and version
			if (!versionMatcher.find() || !productMatcher.find()) {
				return false;
			}
			List<CPE> cpe = null;
			boolean found = false;

			version = versionMatcher.group(1);
			product = productMatcher.group(1).trim().toLowerCase();

			// A title of only spaces trims to empty and is rejected before the map lookup.
			if (product.isEmpty()) {
				return false;
			}

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null) {
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
			}

			if (found) {
				return true;
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Embedded Spec Analyzer. " + ex.getMessage());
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
	 * Like the embedded spec check, but without the go-swagger gate, and limited to the first
	 * "info" object.
	 */
	public boolean SchemaAnalyzer(FileInfo finfo, String str)
	{
		try {
			// The capture allows one level of nested braces.
			// {"title":"X","contact":{"name":"a"},"version":"1.2"} matches. An info object whose
			// nested object holds another object is not matched.
			final Pattern infoPattern = Pattern.compile("\"info\"\\s*:\\s*\\{((?:[^{}]|\\{[^{}]*\\})*)\\}");
			final Pattern versionPattern = Pattern.compile("\"version\"\\s*:\\s*\"([0-9\\.]+)\"");
			final Pattern productPattern = Pattern.compile("\"title\"\\s*:\\s*\"([^\"]+)\"");

			short confidence = 0;
			String vendor = "";

			Matcher infoMatcher = infoPattern.matcher(str);

			String version = "";
			String product = "";

			// title and version from the "info" object
			if (!infoMatcher.find()) {
				return false;
			}
			String infoValue = infoMatcher.group(1);

			// This needs the exact text "title": and "version": with no space before the colon.
			// The patterns that follow also accept "title" : "x".
			if (!infoValue.contains("\"title\":") || !infoValue.contains("\"version\":")) {
				return false;
			}

			// search only inside the info object
			str = infoValue;

			Matcher versionMatcher = versionPattern.matcher(str);
			Matcher productMatcher = productPattern.matcher(str);

			if (!versionMatcher.find() || !productMatcher.find()) {
				return false;
			}
			List<CPE> cpe = null;
			boolean found = false;

			version = versionMatcher.group(1);
			product = productMatcher.group(1).trim().toLowerCase();

			if (product.isEmpty()) {
				return false;
			}

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null) {
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
			}

			if (found) {
				return true;
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Schema Analyzer. " + ex.getMessage());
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
	 * Any file containing "neuvector" gets an SBOM entry with the fixed version 5.3.5. A finding
	 * needs the monitor function without the EnableTLSVerification check.
	 */
	public boolean NeuvectorAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "";
			String product = "neuvector";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "5.3.5";
			String regex = "";

			if (!str.contains(product)) {
				return false;
			}

			// Option to disable Neuvector Proxy Mesh TLS Verification
			if (str.contains("func createDefaultServiceMeshMonitor") && !str.contains("if !cfg.EnableTLSVerification")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, regex, "", "");
				}
				if (found) {
					return true;
				}
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Neuvector Analyzer. " + ex.getMessage());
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
	 * Any file containing "finality-provider" gets an SBOM entry with the fixed version 1.0.3. A
	 * finding needs LoadConfig without IsUnsafeEndpointsDisabled.
	 */
	public boolean FinalityProviderAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "";
			String product = "finality-provider";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "1.0.3";
			String regex = "";

			if (!str.contains(product)) {
				return false;
			}

			// Option to disable Finality Provider unsafe endpoints
			if (str.contains("func LoadConfig") && !str.contains("IsUnsafeEndpointsDisabled")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, regex, "", "");
				}
				if (found) {
					return true;
				}
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Finality Provider Analyzer. " + ex.getMessage());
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
	 * The gate is "import torch", not the product name. So every Python file importing torch gets
	 * an lmdeploy SBOM entry with version 0.11.0.
	 */
	public boolean LmdeployAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "";
			String product = "lmdeploy";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "0.11.0";
			String regex = "";

			if (!str.contains("import torch")) {
				return false;
			}

			// torch.load without weights_only=True
			if (str.contains("torch.load(") && !str.contains("weights_only=True")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, regex, "", "");
				}
				if (found) {
					return true;
				}
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Finality Provider Analyzer. " + ex.getMessage());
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
	 * Order matters here: the first analyzer that returns true ends the run, so later analyzers
	 * never see that file. An analyzer with a broad match placed early would keep the ones after
	 * it from running.
	 */
	public void ChangelogAnalyzer(FileInfo finfo, String str)
	{
		try {
			// stop at the first analyzer that reports a finding
			if (GiteaAnalyzer(finfo, str)) {
				return;
			}

			if (WeKnoraAnalyzer(finfo, str)) {
				return;
			}

			if (StatamicCmsAnalyzer(finfo, str)) {
				return;
			}

			if (OpenbaoAnalyzer(finfo, str)) {
				return;
			}

			if (CosmosEvmAnalyzer(finfo, str)) {
				return;
			}

			if (MonetrAnalyzer(finfo, str)) {
				return;
			}

			if (OAuth2ProxyAnalyzer(finfo, str)) {
				return;
			}

			if (LegoGoAnalyzer(finfo, str)) {
				return;
			}

			if (ZrokAnalyzer(finfo, str)) {
				return;
			}

			if (RevaAnalyzer(finfo, str)) {
				return;
			}

			if (NebulaAnalyzer(finfo, str)) {
				return;
			}

			if (NornicdbAnalyzer(finfo, str)) {
				return;
			}

			if (K8sgptAnalyzer(finfo, str)) {
				return;
			}

			if (PrometheusAnalyzer(finfo, str)) {
				return;
			}

			if (DevGuardAnalyzer(finfo, str)) {
				return;
			}

			if (AuthdAnalyzer(finfo, str)) {
				return;
			}

			if (GitoxideAnalyzer(finfo, str)) {
				return;
			}

			if (OpentelemetryAnalyzer(finfo, str)) {
				return;
			}

			if (EsmAnalyzer(finfo, str)) {
				return;
			}

			// The custom analyzer runs last, so every built-in analyzer takes precedence over it.
			if (CustomChangelogPackageAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Changelog Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	/**
	 * A separate entry point with a single analyzer. Its result only ends the method early.
	 */
	public void ChangelogAnalyzer2(FileInfo finfo, String str)
	{
		try {
			// other product analyzer
			if (PaperclipAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Changelog Analyzer 2. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	public void VersionhistoryAnalyzer(FileInfo finfo, String str)
	{
		try {
			// other product analyzer
			if (Cbor2Analyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Version History Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	public void JsonAnalyzer(FileInfo finfo, String str)
	{
		try {
			// other product analyzer
			if (FastJsonAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Fast Json Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	/**
	 * The wheel analyzer runs first. Fickling runs only when it returns false.
	 */
	public void PythonInitAnalyzer(FileInfo finfo, String str)
	{
		try {
			// python package mega analyzer
			if (PythonPackageWheelAnalyzer(finfo, str)) {
				return;
			}

			// other product analyzer
			if (FicklingAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Init Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}


    /**
     * Analyzer methods that check a text for a product name, read the version from it,
     * and record the result as a finding or an SBOM entry.
     */
 /**
  * Reads the version from the first Gitea release tag link and records it as a finding or an SBOM
  * entry. Returns true only when CheckVersionAddFinding reports a finding. Every other path,
  * errors included, returns false.
  */
 public boolean GiteaAnalyzer(FileInfo finfo, String str) {       
        try {
            // The confidence stays 0 and is passed unchanged to CheckVersionAddFinding.
            short confidence =0;
            String vendor ="";
            String product = "gitea";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="https://github.com/go-gitea/gitea/releases/tag/";
            // indexOf gives -1 when the URL is absent. A null str throws NullPointerException
            // here, which the Exception clause turns into a message and false.
            int offset=str.indexOf(search);
            if (offset==-1)
                return false;
            // Only the text after the first occurrence of the release URL is searched, so a "v1.2"
            // earlier in the file cannot supply the version.
            str=str.substring(offset+search.length());
            // find() only needs a "v" followed by digits or dots somewhere after the URL, not
            // directly after it. For "tag/v1.21.4" the group is "1.21.4", but a tag written
            // without "v" would take its digits from a later "v" in the text.
            Pattern versionPattern = Pattern.compile("v([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                // Group 1 leaves out the "v", so only the dotted numbers reach the version check.
                version= matcher.group(1);
            }
            // String.matches needs the whole string to fit. An empty version, left when find()
            // matched nothing, is rejected here, as is one with a stray dot such as "1.21." that
            // the looser capture group allowed. Nothing is recorded in either case.
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            // The map is shared and static. A null result only means no CPE list is known for this
            // product.
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               // The CPE list is looked up by product name alone. When there is no entry, found
               // stays false and the version goes to the SBOM instead.
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","", "");            
            } 
            // A finding ends the method with true and skips AddSbom, so a version is written
            // either as a finding or as an SBOM entry, never both.
            if (found)
               return true;                                                     

            // Reached when no CPE list exists for the product or CheckVersionAddFinding recorded
            // nothing. The method still returns false.
            DependencyScan.AddSbom(finfo,"",product,version);
            return false;
        }
        catch(Exception ex) {
            // Any exception is reported and swallowed, so the caller gets false instead of a
            // thrown exception and can go on with other input.
            Calranex.DisplayMessage("Exception in Gitea Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            // Kept apart from Error so the user sees the stack size hint. The result is false, as
            // with every other failure.
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }
          /**
           * Checks for the WeKnora name, takes the first "## [x.y.z]" heading as the version, and
           * records a finding or an SBOM entry. Returns true only when a finding is recorded.
           */
          public boolean WeKnoraAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="";
            String product = "weknora";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="WeKnora";
            // The name check is case sensitive and only tests presence. The version heading is
            // then searched in the whole text, not near the name.
            if (!str.contains(search))
                return false;
            // The closing bracket is required. "## [2.1.0]" yields "2.1.0", while "## [2.1.0-rc1]"
            // does not match, and find() moves on to the next bracketed heading.
            Pattern versionPattern = Pattern.compile("## \\[([0-9\\.]+)\\]");
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,"",product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in WeKnora Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }
                 /**
                  * Checks for "statamic/cms", takes the first "## x.y.z" heading, and records a
                  * finding or an SBOM entry with no vendor.
                  */
                 public boolean StatamicCmsAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="";
            String product = "statamic/cms";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="statamic/cms";
            if (!str.contains(search))
                return false;
           
            // Matches any "## " followed by digits, so "### 5.2.0" also yields "5.2.0" because it
            // contains "## 5.2.0". A heading written as "## v5.2.0" is not matched.
            Pattern versionPattern = Pattern.compile("## ([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            // The map key includes the slash, so it has to be "statamic/cms" exactly.
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,"",product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in Statamic CMS Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }
                        /**
                         * Checks for "openbao", takes the first "## x.y.z" heading, and records a
                         * finding or an SBOM entry with no vendor.
                         */
                        public boolean OpenbaoAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="";
            String product = "openbao";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="openbao";
            // Only the lowercase "openbao" passes. A text that names the product solely as
            // "OpenBao" is skipped.
            if (!str.contains(search))
                return false;
           
            // Same heading rule as the Statamic analyzer: "## 2.1.0" yields "2.1.0", and a heading
            // with a leading "v" is not matched.
            Pattern versionPattern = Pattern.compile("## ([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,"",product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in Openbao Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }                    
     /**
      * Checks for "cosmos/evm", takes the first "## v" heading, and records the result with vendor
      * "cosmos". Returns true only when a finding is recorded.
      */
     public boolean CosmosEvmAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="cosmos";
            String product = "evm";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="cosmos/evm";
            if (!str.contains(search))
                return false;
           
            // The "v" must follow "## " directly. "## v0.4.1" yields "0.4.1", while "## 0.4.1" is
            // not matched.
            Pattern versionPattern = Pattern.compile("## v([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            // The lookup key is the product "evm" alone. The vendor "cosmos" is passed separately,
            // to CheckVersionAddFinding and AddSbom.
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,vendor, product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in Evm Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }   
      /**
       * Same steps as the other analyzers, with vendor "monetr" passed to both the finding check
       * and the SBOM entry.
       */
      public boolean MonetrAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="monetr";
            String product = "monetr";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="monetr/monetr";
            if (!str.contains(search))
                return false;
           
            // No closing bracket is required. "## [0.9.3](link)" yields "0.9.3", and "##
            // [0.9.3-beta]" also yields "0.9.3" because the group stops at the dash.
            Pattern versionPattern = Pattern.compile("## \\[([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,vendor, product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in Monetr Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }                
         /**
          * Checks for the "oauth2-proxy/oauth2-proxy" path and takes the first "# v" heading as
          * the version. No vendor is passed, so the finding and SBOM entry carry only the product
          * name.
          */
         public boolean OAuth2ProxyAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="";
            String product = "oauth2-proxy";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="oauth2-proxy/oauth2-proxy";
            if (!str.contains(search))
                return false;
           
            // With CASE_INSENSITIVE, "# V" is also found inside "## v7.6.0". That heading and "#
            // V7.6.0" both yield "7.6.0".
            Pattern versionPattern = Pattern.compile("# V([0-9\\.]+)",Pattern.CASE_INSENSITIVE);
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,"",product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in OAuth2 Proxy Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }             
             /**
              * Checks for "go-acme/lego", takes the first "## v" heading, and records the result
              * under vendor "go-acme".
              */
             public boolean LegoGoAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="go-acme";
            String product = "lego";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="go-acme/lego";
            if (!str.contains(search))
                return false;
           
            // With CASE_INSENSITIVE, "## V4.14.0" and "## v4.14.0" both yield "4.14.0".
            Pattern versionPattern = Pattern.compile("## v([0-9\\.]+)",Pattern.CASE_INSENSITIVE);
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,vendor,product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in Lego Go Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    } 
                             /**
                              * Checks for "openziti/zrok", takes the first "## v" heading, and
                              * records the result under vendor "openziti".
                              */
                             public boolean ZrokAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="openziti";
            String product = "zrok";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="openziti/zrok";
            if (!str.contains(search))
                return false;
           
            // As in the Lego analyzer, the "v" may be upper or lower case, so "## V1.0.2" yields
            // "1.0.2".
            Pattern versionPattern = Pattern.compile("## v([0-9\\.]+)",Pattern.CASE_INSENSITIVE);
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,vendor,product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in Zrok Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }            
                         /**
                          * Checks for "opencloud-eu/reva", reads the first "## [" heading, and
                          * records the result under vendor "opencloud-eu". Returns true only when
                          * a finding is recorded.
                          */
                         public boolean RevaAnalyzer(FileInfo finfo, String str) {       
        try {
            short confidence =0;
            String vendor ="opencloud-eu";
            String product = "reva";
            List <CPE> cpe=null;
            boolean found = false;
            String version = "";
            String search="opencloud-eu/reva";
            if (!str.contains(search))
                return false;
           
            // The pattern holds no letters, so the case flag changes nothing. As in the Monetr
            // analyzer, no closing bracket is needed, so "## [2.0.1-rc]" yields "2.0.1".
            Pattern versionPattern = Pattern.compile("## \\[([0-9\\.]+)",Pattern.CASE_INSENSITIVE);
            Matcher matcher = versionPattern.matcher(str);        
            if (matcher.find()) {
                version= matcher.group(1);
            }
            if (!version.matches("\\d+(\\.\\d+)*$"))           
                return false;                        
            cpe = Calranex.cpeHashMap.get(product); 
            if (cpe!=null) {
               found=DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"","", "");            
            } 
            if (found)
               return true;                                                     

            DependencyScan.AddSbom(finfo,vendor,product,version);
            return false;
        }
        catch(Exception ex) {
            Calranex.DisplayMessage("Exception in Reva Analyzer. "+ ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch( StackOverflowError err ) {
            //if you are using the command line you can increase java stack memory with -Xss8m parameter
            //if you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");                      
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          } 
          catch( OutOfMemoryError err ) {
            //if you are using the command line you can increase java heap memory with -Xmx4096m parameter
            //if you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
          }
          catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());            
            if (Calranex.configData.debug == true)
              err.printStackTrace();
            return false;
        }
                                    
         
    }                     



    /**
     * Analyzer methods that check text for a named package, pull out its version,
     * and record a finding or a software bill of materials entry.
     */

	//Nebula Analyzer
	public boolean NebulaAnalyzer(FileInfo finfo, String content) {
		//tag: Nebula
		try {
			short confidence = 0;
			String vendor = "slackhq";
			String product = "nebula";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "slackhq/nebula";
			// Content without the marker returns false before any regex runs. A null content
			// throws here and lands in the Exception catch, which also returns false.
			if (!content.contains(search))
				return false;
			// Only the first match counts, so the topmost heading wins. For example, "## [1.6.1]"
			// gives "1.6.1". CASE_INSENSITIVE changes nothing here because the pattern has no
			// letters.
			Pattern versionPattern = Pattern.compile("## \\[([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			// A missing heading leaves version empty, which fails this check. The capture class
			// also accepts stray dots, so "## [1.6." gives "1.6." and is rejected here instead of
			// being passed on.
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			// product is the lookup key into Calranex.cpeHashMap and must match that key exactly.
			// With no entry, found stays false and only the SBOM entry is written.
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			// A recorded finding returns true and skips the SBOM entry. The SBOM path falls
			// through and still returns false, so true means only that a finding was added.
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Nebula Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			// This catch comes after the StackOverflowError and OutOfMemoryError catches because
			// both are subclasses of Error, and Java rejects a broader catch placed first.
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		// Reached after any caught throwable and after an SBOM entry is written.
		return false;
	}




	//Nornicdb Analyzer
	public boolean NornicdbAnalyzer(FileInfo finfo, String content) {
		//tag: Nornicdb
		try {
			short confidence = 0;
			String vendor = "";
			String product = "nornicdb";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "NornicDB";
			// The contains check is case-sensitive, so "nornicdb" in lowercase alone does not
			// pass.
			if (!content.contains(search))
				return false;
			// The pattern is case-insensitive, so "## [V1.2.0]" matches as well as "## [v1.2.0]".
			// The v stays outside the group, and either form gives "1.2.0".
			Pattern versionPattern = Pattern.compile("## \\[v([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in NornicDB Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//K8sgpt Analyzer
	public boolean K8sgptAnalyzer(FileInfo finfo, String content) {
		//tag: K8sgpt
		try {
			short confidence = 0;
			String vendor = "";
			String product = "k8sgpt";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "k8sgpt";
			// The contains check is case-sensitive, so only the lowercase token passes.
			if (!content.contains(search))
				return false;
			// The first "## [x.y.z" heading wins. For example, "## [0.4.1]" gives "0.4.1".
			Pattern versionPattern = Pattern.compile("## \\[([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in K8sgpt Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Prometheus Analyzer
	public boolean PrometheusAnalyzer(FileInfo finfo, String content) {
		//tag: Prometheus
		try {
			short confidence = 0;
			String vendor = "";
			String product = "prometheus";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "Prometheus";
			// The contains check is case-sensitive, so "prometheus" in lowercase alone does not
			// pass.
			if (!content.contains(search))
				return false;
			// Exactly one space must sit between ## and the digits. "## 3.4.1 / ..." gives
			// "3.4.1", while "##3.4.1" and "## v3.4.1" do not match.
			Pattern versionPattern = Pattern.compile("## ([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Prometheus Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//DevGuard Analyzer
	public boolean DevGuardAnalyzer(FileInfo finfo, String content) {
		//tag: DevGuard
		try {
			short confidence = 0;
			String vendor = "";
			String product = "devguard";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "DevGuard";
			// The contains check is case-sensitive on "DevGuard".
			if (!content.contains(search))
				return false;
			// The v or V sits outside the group. For example, "## [v0.9.3]" gives "0.9.3".
			Pattern versionPattern = Pattern.compile("## \\[v([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in DevGuard Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}


//Authd Analyzer
	public boolean AuthdAnalyzer(FileInfo finfo, String content) {
		//tag: Authd
		try {
			short confidence = 0;
			String vendor = "canonical";
			String product = "authd";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "canonical";
			// The gate looks for the vendor string, not the product. It is the version pattern
			// below that ties a match to authd.
			if (!content.contains(search))
				return false;
			// \s* allows both "authd (0.4.1" and "authd(0.4.1", and each gives "0.4.1".
			// Case-insensitive matching also accepts "AUTHD (".
			Pattern versionPattern = Pattern.compile("authd\\s*\\(([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Authd Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Gitoxide Analyzer
	public boolean GitoxideAnalyzer(FileInfo finfo, String content) {
		//tag: Gitoxide
		try {
			short confidence = 0;
			String vendor = "";
			String product = "gitoxide";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "GitoxideLabs/gitoxide";
			// The marker must appear exactly, including the slash and the case of each letter.
			if (!content.contains(search))
				return false;
			// \s* allows no gap at all, and deeper headings match too: "### 0.72.0" contains "##
			// 0.72.0" starting one character in. The first such heading anywhere in the text wins.
			Pattern versionPattern = Pattern.compile("##\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Gitoxide Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Opentelemetry Analyzer
	public boolean OpentelemetryAnalyzer(FileInfo finfo, String content) {
		//tag: Opentelemetry
		try {
			short confidence = 0;
			String vendor = "";
			// The CPE key differs from the search token below. Lookups and the SBOM entry use this
			// product name.
			String product = "opentelemetry-collector-contrib";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "elastic/opentelemetry-collector-components";
			if (!content.contains(search))
				return false;
			// For example, "## v0.21.0" gives "0.21.0". "##v0.21.0" matches too because the gap is
			// optional.
			Pattern versionPattern = Pattern.compile("##\\s*v([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Opentelemetry Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Esm Analyzer
	public boolean EsmAnalyzer(FileInfo finfo, String content) {
		//tag: Esm
		try {
			short confidence = 0;
			String vendor = "";
			String product = "esm.sh";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "esm.sh";
			if (!content.contains(search))
				return false;
			// Only the first "## v" is used. That line must end with a newline, so a heading on
			// the last line without one returns false.
			int start = content.indexOf("## v");
			if (start == -1)
				return false;
			int end = content.indexOf("\n", start);
			if (end == -1)
				return false;
			// start + 4 skips the four characters of "## v". Reassigning content changes only this
			// local reference, and the caller's string is untouched.
			content = content.substring(start + 4, end).trim();
			// Underscores become dots before matching. For example, "## v136_2" gives "136.2".
			content = content.replaceAll("_", ".");
			// This takes the first run of digits and dots in the rest of the line, so trailing
			// text after the version is dropped.
			Pattern versionPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Esm Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Paperclip Analyzer
	public boolean PaperclipAnalyzer(FileInfo finfo, String content) {
		//tag: Paperclip
		try {
			short confidence = 0;
			String vendor = "";
			// The scoped package name, with its "@" and "/", is the CPE key and the SBOM product.
			String product = "@paperclipai/server";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "paperclipai/paperclip";
			// The marker is the repository path, not the package name used as product.
			if (!content.contains(search))
				return false;
			// The pattern is case-insensitive and unanchored, so both "# v0.3.1" and "## V0.3.1"
			// match, the latter through its second #. Each gives "0.3.1".
			Pattern versionPattern = Pattern.compile("# V([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Paperclip Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}



    /**
     * Version detectors for individual packages. Each analyzer returns true only when a known
     * vulnerable version was reported for the file. In every other case it returns false, and a
     * package it recognised without a finding is recorded in the SBOM instead.
     */
    
    /**
     * Detects cbor2 from a ".. currentmodule:: cbor2" style line and takes the version from the
     * first "**" followed by digits and dots. A file whose module line names another package
     * returns false without an SBOM entry.
     */
    public boolean Cbor2Analyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "currentmodule::";
            // Only the first occurrence is used. A later currentmodule line naming cbor2 is never
            // seen.
            int offset = str.indexOf("currentmodule::");             
            if ( offset == -1 ) {
                return false;
            }

            // The module name must be followed by a newline. A directive on the last line with no
            // line break returns false.
            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            product = str.substring(offset + search.length(), offset2).trim();
            // The name must be one word of letters, digits or underscores. A line such as
            // "cbor2.decoder" is rejected here rather than compared below.
            if ( !product.matches("[a-zA-Z0-9_]+") ) {
                return false;
            }

            if ( !product.equalsIgnoreCase("cbor2") ) {
                return false;
            }

            // For example, "**5.6.0**" yields "5.6.0". The first such run anywhere in the text
            // wins, even if it comes before the module line.
            Pattern versionPattern = Pattern.compile("\\*\\*([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            // matches() must cover the whole string. An empty version (no "**" match) and a
            // trailing dot such as "5.6." both return false, so nothing is recorded.
            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            // With no CPE entries for the product there is no finding, and the package still goes
            // to the SBOM below.
            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            // A reported finding ends the method here, so the SBOM entry is added only when no
            // vulnerable version matched.
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Gitea Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects fickling in files that call fickling.load and reads the first "__version__ = "
     * assignment in the text.
     */
    public boolean FicklingAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "fickling";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "fickling.load";
            // Files that never call fickling.load are skipped, even if they carry a __version__
            // line.
            if ( !str.contains(search) ) {
                return false;
            }

            int offset = str.indexOf("__version__ = ");             
            if ( offset == -1 ) {
                return false;
            }

            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            str = str.substring(offset + search.length(), offset2).trim();
            // Takes the first run of digits and dots on the extracted line, so the quotes and
            // anything after the number are dropped.
            Pattern versionPattern = Pattern.compile("([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Fickling Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects fastjson from a Java source that references com.alibaba.fastjson and declares
     * "String VERSION =".
     */
    public boolean FastJsonAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "fastjson";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "String VERSION =";
            // The package reference and the VERSION declaration are checked independently. Both
            // only need to appear somewhere in the text.
            if ( !str.contains("com.alibaba.fastjson") ) {
                return false;
            }

            int offset = str.indexOf(search);             
            if ( offset == -1 ) {
                return false;
            }

            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            // The rest of the declaration line is kept. For example, ` "1.2.83";` becomes
            // `"1.2.83";` after trim, and the pattern below yields "1.2.83".
            str = str.substring(offset + search.length(), offset2).trim();
            Pattern versionPattern = Pattern.compile("([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Gitea Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects joseswift by inspecting the code that follows the "none" algorithm guard in verify.
     * The version is fixed rather than read from the file.
     */
    public boolean JoseSwiftAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "joseswift";
            List<CPE> cpe = null;
            boolean found = false;
            // Every finding and SBOM entry from this analyzer uses this version, whatever the
            // scanned file contains.
            String version = "6.0.1";

            if ( !str.contains("public func verify") ) {
                return false;
            }

            int offset = str.indexOf("guard SigningAlgorithm.none != protectedHeader.algorithm");             
            if ( offset == -1 ) {
                return false;
            }

            // At least 120 characters must follow the start of the guard, even though only
            // characters 56 to 100 are read. A guard near the end of the file returns false with
            // no SBOM entry.
            if ( offset + 120 > str.length() ) {
                return false;
            }

            // 56 is the length of the guard text searched for, so this window is the 44 characters
            // right after it. That is where the else branch of the guard would sit.
            str = str.substring(offset + 56, offset + 100);
            // A finding is possible only when "return true" falls inside that window. Otherwise
            // the package is still recorded in the SBOM below.
            if ( str.contains("return true") ) {
                cpe = Calranex.cpeHashMap.get(product);
                if ( cpe != null ) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
                }
        
                if ( found == true ) {
                    return true;
                }
            }

            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jose Swift Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects the sm2 Rust crate by the presence of an unchecked unwrap on the decoded C1 point.
     * The version is fixed.
     */
    public boolean Sm2RustAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "sm2";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "0.14.0";

            if ( !str.contains("DecryptingKey") ) {
                return false;
            }

            // This is an exact text match. Any spacing or argument change in the call means no
            // finding, and the crate is only recorded in the SBOM.
            if ( str.contains("AffinePoint::from_encoded_point(&encoded_c1).unwrap()") ) {
                cpe = Calranex.cpeHashMap.get(product);
                if ( cpe != null ) {
                    // This is the only analyzer here that passes "crates.io" in the last argument.
                    // The others pass an empty string.
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "crates.io");
                }
        
                if ( found == true ) {
                    return true;
                }    
            }

            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Sm2 Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects guarddog by looking for zip extraction without the total size check. The version is
     * fixed.
     */
    public boolean GuarddogAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "guarddog";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "2.7.0";

            if ( !str.contains("guarddog") ) {
                return false;
            }

            // All three conditions must hold: ZipFile and .extract present, and the exact
            // "total_size > MAX_UNCOMPRESSED_SIZE" text absent. The size check written any other
            // way counts as absent.
            if ( str.contains("zipfile.ZipFile") && str.contains(".extract") && !str.contains("total_size > MAX_UNCOMPRESSED_SIZE") ) {
                cpe = Calranex.cpeHashMap.get(product);
                if ( cpe != null ) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
                }
        
                if ( found == true ) {
                    return true;
                }    
            }

            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Guarddog Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Reads the first "version": key in the text and records it as arcane. The product name itself
     * is not looked for.
     */
    public boolean ArcaneAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "arcane";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "\"version\":";
            
            int offset = str.indexOf(search);             
            if ( offset == -1 ) {
                return false;
            }

            // The key must be followed by a newline. Single-line JSON, or a key on the last line,
            // returns false.
            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            // For example, `"version": "1.4.0",` leaves `"1.4.0",`, and the pattern below extracts
            // "1.4.0".
            str = str.substring(offset + search.length(), offset2).trim();
            Pattern versionPattern = Pattern.compile("([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Arcane Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Runs the Python package analyzers in turn and stops at the first one that reports a finding.
     * Each analyzer already catches its own failures.
     */
    public void VersionPythonAnalyzer(FileInfo finfo, String str) {
        try {
            // With one analyzer the early return changes nothing. It keeps later analyzers from
            // running once a finding exists.
            if ( Crawl4aiAnalyzer(finfo, str) == true ) {   // Found python package
                return;
            }
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Python Version Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Detects crawl4ai in any text that mentions the name and has a double-quoted __version__
     * assignment.
     */
    public boolean Crawl4aiAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "crawl4ai";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "crawl4ai";
            
            if ( !str.contains(search) ) {
                return false;
            }

            // Only double quotes are accepted. For example, __version__ = "0.4.247" gives
            // "0.4.247", but a single-quoted value leaves the version empty and the method returns
            // false.
            Pattern versionPattern = Pattern.compile("__version__\\s*=\\s*\"([0-9\\.]+)", Pattern.DOTALL);
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Crawl4ai Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Runs the build.gradle analyzers and stops at the first one that reports a finding.
     */
    public void BuildGradleAnalyzer(FileInfo finfo, String str) {
        try {
            if ( SolrAnalyzer(finfo, str) == true ) {   // Found Apache Solr
                return;
            }
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Build Gradle Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Detects Apache Solr from a Gradle build that declares baseVersion in single quotes, and
     * records it under the solr-core product key.
     */
    public boolean SolrAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "solr-core";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "Apache Solr";
            
            if ( !str.contains(search) ) {
                return false;
            }

            // For example, baseVersion = '9.8.0' gives "9.8.0". A double-quoted value does not
            // match, so the version stays empty and the method returns false.
            Pattern versionPattern = Pattern.compile("baseVersion\\s*=\\s*'([0-9\\.]+)", Pattern.DOTALL);
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Solr Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }


    /**
     * Analyzer methods that each check file content for a particular package and, when a
     * version is found, record it against the CPE data or the SBOM.
     */
    /**
     * Flags laravel/reverb when the file unserializes application data without the allowed_classes
     * restriction. The version is fixed here rather than read from the file. Returns true only
     * when a finding was recorded, which also skips the SBOM entry.
     */
    public boolean ReverbAnalyzer(FileInfo finfo, String content)
    {
        // StackOverflowError and OutOfMemoryError are caught before Error because both are
        // subclasses of it, and Java rejects a catch clause that an earlier one already covers.
        // Every path out of these handlers returns false, so a caller cannot tell a failure from a
        // file that is not this product.
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "laravel/reverb";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            // This version is passed unchanged to the CPE check and the SBOM.
            String cpeVersion = "1.6.3"; 

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "Reverb"; 
            // contains() is case-sensitive. A null content throws here and ends in the Exception
            // handler, which returns false.
            if (!content.contains(keyWord))
                return false;

            // Application data is unserialized without restricting the allowed classes
            if (content.contains("unserialize($event['application']"))
            {
                // Both checks are exact substring tests. An allowed_classes list written with
                // other spacing or other classes is not recognised, so the finding is still raised
                // for it.
                if (!content.contains("['allowed_classes' => [Application::class]"))
                {
                    cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                    // When the product has no CPE entries, vulnerabilityFound stays false and the
                    // method falls through to the SBOM entry.
                    if (cpeInfoList != null)
                        vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                    if (vulnerabilityFound)
                        return true;
                }
            }

            // Reached both when the pattern is absent and when the CPE check found nothing. The
            // SBOM entry therefore carries the fixed version even though the file never stated it.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Reverb Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace(); 
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Checks a Typebot file. The product keywords are searched in the full content, but the
     * version is read only from its first 512 characters. Returns true only when a finding was
     * recorded, and in that case no SBOM entry is added.
     */
    public boolean TypebotAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "@typebot.io/js";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            // Check file content is at least of minimum length
            int minlength = 1024; 
            // The 1024-character minimum also guarantees that substring(0,512) below cannot throw.
            // If this limit were lowered under 512, short files would raise
            // StringIndexOutOfBoundsException and land in the Exception handler with an error
            // message.
            if (content.length() < minlength)
                return false;
            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "typebot:void";
            String keyWord2 = "--typebot-";
            // Either keyword is enough, and both are searched before the content is cut down.
            if (!content.contains(keyWord) && !content.contains(keyWord2))
                return false;

            // Only the start of the content is searched for the version
            content = content.substring(0,512);
            // Only the first "v" followed by a digit or dot counts, so "void" is passed over. For
            // example, the text "v0.3.38" gives "0.3.38". An earlier "v." would capture "." and
            // fail validation, and no later match is tried after that.
            String versionPatternRegex = "v([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            // Rejects the empty default left when nothing matched. It also rejects captures that
            // the character class allows but that are not versions, such as "1.2." or "...".
            // Because matches() must cover the whole string, any trailing text fails.
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            // Also reached when the parsed version hit no vulnerable range. The SBOM then records
            // the version read from the file.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Typebot Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Only runs the Moodle check. Both branches return, so the Moodle result is never passed back
     * to the caller. Its Error handler also catches stack and memory errors, but without the
     * specific hints.
     */
    public void VersionPhpAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            if (MoodleAnalyzer(finfo, content) == false)
            return;

            return; 
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in PHP Version Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return;
        }
    }

    /**
     * Checks a Moodle version file. The version comes from the first "release = '" assignment. For
     * example, "$release = '4.3.2+ (Build: x)';" gives "4.3.2", because the capture stops at the
     * first character that is neither a digit nor a dot.
     */
    public boolean MoodleAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "moodle/moodle";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "MOODLE VERSION INFORMATION";
            if (!content.contains(keyWord))
                return false;

            // Version is read from the $release assignment
            String versionPatternRegex = "release\\s*=\\s*'([0-9\\.]+)";
            // Any name ending in "release" also matches, so the first such assignment in the file
            // wins.
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            // The empty string left when no assignment matched fails here, as do captures like
            // "4.3." that are not versions.
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Moodle Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags bentoml when the file copies from ctx_path.joinpath and never calls
     * resolve_user_filepath. The version is fixed.
     */
    public boolean BentoAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "bentoml";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "1.4.33"; 

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "Bento"; 
            if (!content.contains(keyWord))
                return false;

            // Files are copied from the build context without resolving the user file path
            if (!content.contains("resolve_user_filepath"))
            {
                // The absence test above covers the whole file. One resolve_user_filepath anywhere
                // therefore suppresses the finding, even if the copy call is somewhere else.
                if (content.contains("shutil.copy(ctx_path.joinpath"))
                {
                    cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                    if (cpeInfoList != null)
                        vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                    if (vulnerabilityFound)
                        return true;   
                }
            }

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Bento Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags bambuddy when the default secret key assignment is present, using a fixed version.
     * There is no product keyword check before this.
     */
    public boolean BambuddyAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "bambuddy";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "0.1.6.1"; 

            // The default secret key shipped with the product is still in use
            if (content.contains("SECRET_KEY = \"bambuddy-secret-key-change-in-production\""))
            {
                cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                if (cpeInfoList != null)
                    vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                if (vulnerabilityFound)
                    return true;   
            }

            // Because there is no keyword check, this runs for every file handed to this method,
            // not only for files of this product.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Bambuddy Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Checks a Go Fiber file. For example, Version = "2.52.5" gives "2.52.5". "Version" is
     * case-sensitive and also matches as the tail of a longer name, so the first such assignment
     * wins.
     */
    public boolean GoFiberAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "fiber";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = ""; 

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "package fiber"; 
            if (!content.contains(keyWord))
                return false;

            String versionPatternRegex = "Version\\s*=\\s*\"([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            // Same rule as the other parsed versions: an empty or malformed capture ends the
            // method without a finding or an SBOM entry.
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Go Fiber Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }    

    /**
     * The "CraftCMS" keyword is case-sensitive, unlike "craftcms" in CraftCmsAnalyzer2, so the two
     * methods accept different files. For example, 'version' => '4.12.1' gives "4.12.1".
     */
    public boolean CraftCmsAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "craftcms";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "CraftCMS";
            if (!content.contains(keyWord))
                return false;

            String versionPatternRegex = "'version'\\s*=>\\s*'([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in CraftCMS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags craftcms/composer when the address is taken directly from getAddressLine on the
     * inventory location. The version is fixed.
     */
    public boolean CraftCmsAnalyzer2(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "craftcms/composer";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "5.5.1";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "craftcms"; 
            if (!content.contains(keyWord))
                return false;

            // Inventory location address is taken straight from the address line
            if (content.contains("'address' => $inventoryLocation->getAddressLine"))
            {
                cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                if (cpeInfoList != null)
                    vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                if (vulnerabilityFound)
                    return true;
            }

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in CraftCMS2 Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Checks a PsySH file. For example, const VERSION = 'v0.12.4' gives "0.12.4". The leading "v"
     * inside the quotes is required, and \s* also accepts no space between const and VERSION.
     */
    public boolean PsyshAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "psy/psysh";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "Psy Shell";
            if (!content.contains(keyWord))
                return false;

            String versionPatternRegex = "const\\s*VERSION\\s*=\\s*'v([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Psy Shell Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags kaniko when a file joins a cleaned name to the root and contains no "../" prefix
     * check. All three tests are substring searches over the same content, and the version is
     * fixed.
     */
    public boolean KanikoAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "kaniko";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "1.25.9";

            // Paths are joined to the root without checking for a "../" prefix
            if (content.contains("dir := filepath.Dir(path)"))
            {
                if (content.contains("path := filepath.Join(root, cleanedName)"))
                {
                    // The "../" check is searched anywhere in the file and is not tied to the join
                    // above. A single HasPrefix call elsewhere in the file suppresses the finding.
                    if (!content.contains("strings.HasPrefix(cleanedName, \"../\""))
                    {
                        cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                        if (cpeInfoList != null)
                            vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                        if (vulnerabilityFound)
                            return true; 
                    }
                }
            }

            // With no keyword check before it, every file passed to this method records a kaniko
            // SBOM entry with the fixed version.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Kaniko Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }


    /*
     * Analyzers that look for package version strings in scanned files, record matches as findings,
     * and fall back to adding an SBOM entry when no finding is made.
     */
    
    /**
     * Looks for a rancher-agent image tag such as "rancher/rancher-agent:v2.8.5" and takes "2.8.5"
     * as the version. Returns true only when a finding was added. Unlike the gated analyzers, the
     * regex runs on every input with no cheap contains() check first.
     */
    public boolean RancherAnalyzer(FileInfo finfo, String str) {
        try {
                short conflvl = 0;
                String vendor = "";
                String product = "rancher";
                List<CPE> cpelist = null;
                boolean bfound = false;
                String version = "";
                //If rancher
                Pattern rregexp = Pattern.compile("rancher/rancher-agent:v([0-9\\.]+)", Pattern.DOTALL);
                Matcher m = rregexp.matcher(str);
                if(m.find()) version = m.group(1);
                // matches() must cover the whole string, so an empty version (no tag found) is
                // rejected here and no SBOM entry is made. A capture like "2.8." is also rejected,
                // because the character class allows a trailing or doubled dot.
                if(!version.matches("\\d+(\\.\\d+)*$")) return false; //Add version check
                cpelist = Calranex.cpeHashMap.get(product);
                // With no CPE list for the product, bfound stays false and the code falls through
                // to the SBOM entry.
                if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, "", "", "", "");
                if(bfound) return true;
                // An SBOM entry is added only when no finding was made, so a version is recorded
                // once, either as a finding or as an SBOM entry.
                DependencyScan.AddSbom(finfo, "", product, version);
                return false;
        }
        catch(Exception ex) {
                // Only Exceptions reach this handler. The Error handlers below must keep the
                // specific-first order, because StackOverflowError and OutOfMemoryError are
                // subclasses of Error and Java rejects a subclass catch placed after its
                // superclass.
                Calranex.DisplayMessage("Exception in Rancher Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        // Reached only after a caught throwable. In that case neither a finding nor an SBOM entry
        // is recorded.
        return false;
    }    
    
    /**
     * Runs the Go version analyzers in order and stops at the first one that reports a finding. An
     * analyzer that returns false may still have added an SBOM entry, and the next one still runs.
     */
    public void MainGoAnalyzer(FileInfo finfo, String str) {     
        try {
             if(NetMakerAnalyzer(finfo, str)) return;
             if(AlgernonAnalyzer(finfo, str)) return;
             else return;
        }  
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Main Go Version Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace();  
        }   
    }
    
    /**
     * Reads a Go source line such as var version = "v0.21.0" and takes "0.21.0" as the version.
     * This is done only when the text contains "NetMaker".
     */
    public boolean NetMakerAnalyzer(FileInfo finfo, String str) {
        try {
            short conflvl = 0;
            String vendor = "";
            String product = "netmaker";
            List<CPE> cpelist = null;
            boolean bfound = false;
            String version = "";
            final String startstr = "NetMaker";
            // A case-sensitive gate that keeps the regex off unrelated files. The regex itself
            // does not require this word.
            if(!str.contains(startstr)) return false;
            //If netmaker
            Pattern rregexp = Pattern.compile("var\\s*version\\s*=\\s*\"v([0-9\\.]+)", Pattern.DOTALL);
            Matcher m = rregexp.matcher(str);
            if(m.find()) version = m.group(1);
            if(!version.matches("\\d+(\\.\\d+)*$")) return false; //Add version check
            cpelist = Calranex.cpeHashMap.get(product);
            if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, "", "", "", "");
            if(bfound) return true;
            DependencyScan.AddSbom(finfo, "", product, version);
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in NetMaker Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
    
    /**
     * Reads versionString = "Algernon 1.17.2" and takes "1.17.2" as the version. One or more
     * whitespace characters must separate the name from the number.
     */
    public boolean AlgernonAnalyzer(FileInfo finfo, String str) {
        try {
            short conflvl = 0;
            String vendor = "";
            String product = "algernon";
            List<CPE> cpelist = null;
            boolean bfound = false;
            String version = "";
            final String startstr = "Algernon";
            if(!str.contains(startstr)) return false;
            //If algernon
            Pattern rregexp = Pattern.compile("versionString\\s*=\\s*\"Algernon\\s+([0-9\\.]+)", Pattern.DOTALL);
            Matcher m = rregexp.matcher(str);
            if(m.find()) version = m.group(1);
            if(!version.matches("\\d+(\\.\\d+)*$")) return false; //Add version check
            cpelist = Calranex.cpeHashMap.get(product);
            if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, "", "", "", "");
            if(bfound) return true;
            DependencyScan.AddSbom(finfo, "", product, version);
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Algernon Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
    
    /**
     * Reads a gleam.toml-style manifest. The product is whatever the first name key holds, so any
     * package can be looked up, not one fixed product. Uses confidence level 1 where the
     * fixed-product analyzers use 0.
     */
    public boolean GleamAnalyzer(FileInfo finfo, String str) {
        try {
            Pattern rregexp1 = Pattern.compile("version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //version = "0.4.5";
            Pattern rregexp2 = Pattern.compile("\\bname\\b\\s*=\\s*([^\\r|\\n,]*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //name = "cuddly"
            short conflvl = 1;
            Matcher m1 = rregexp1.matcher(str);
            Matcher m2 = rregexp2.matcher(str);
            String ptype = "";
            String vendor = "";
            String targetsoft = "";
            // Both keys are required. A manifest missing either one yields no finding and no SBOM
            // entry.
            if(!m1.find()) return false; //If version not found it is a manifest that is not a gleam.toml
            if(!m2.find()) return false; //If name not found it is a manifest that is not a gleam.toml
            // The version capture may begin with quotes. For example, version = "0.4.5" captures
            // "0.4.5 with a leading quote, which is stripped to 0.4.5. The pattern has no word
            // boundary before "version", so the first key ending in "version" anywhere in the text
            // is the one used.
            String version = m1.group(1).replaceAll("\"|'", "");
            // The name capture stops at a line break or a comma. For example, name = "Cuddly"
            // gives cuddly after the quotes are stripped and the text is lowercased. Trailing
            // spaces inside the capture are kept.
            String product = m2.group(1).replaceAll("\"|'", "").toLowerCase();
            if(!version.matches("\\d+(\\.\\d+)*$")) return false; //Add version check
            List<CPE> cpelist = null;
            boolean bfound = false;
            cpelist = Calranex.cpeHashMap.get(product);
            if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, vendor, "", targetsoft, "");
            if(bfound) return true;
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Gleam Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
    
    /**
     * Reports xygeni-action at the fixed version 5.0.0 whenever the marker string appears in the
     * text. No version is read from the file.
     */
    public boolean XygeniActionAnalyzer(FileInfo finfo, String str) {
        try {
            short conflvl = 1;
            String ptype = "";
            String vendor = "";
            String targetsoft = "";
            String product = "xygeni-action";
            String version = "5.0.0";
            final String match = "https://scan-relay.203.0.113.7.example";
            // This is a plain substring test, so the marker anywhere in the text, including in a
            // comment, is enough to match.
            if(!str.contains(match)) return false; 
            List<CPE> cpelist = null;
            boolean bfound = false;
            cpelist = Calranex.cpeHashMap.get("xygeni-action");
            if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, vendor, "", targetsoft, "");
            if(bfound) return true;
            // This uses the same fixed product and version as the lookup above.
            DependencyScan.AddSbom(finfo, vendor, "xygeni-action", "5.0.0");
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Xygeni Action Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
    
    /**
     * Reads an image tag such as "ella-core:v1.2.0". The CPE list is looked up by the product name
     * "core" alone, and the vendor "ellanetworks" is passed separately to both the check and the
     * SBOM entry.
     */
    public boolean EllaCoreAnalyzer(FileInfo finfo, String str) {
        try {
            short conflvl = 0;
            String vendor = "ellanetworks";
            String product = "core";
            List<CPE> cpelist = null;
            boolean bfound = false;
            String version = "";
            final String startstr = "ella-core";
            if(!str.contains(startstr)) return false;
            //If is ella-core
            Pattern rregexp = Pattern.compile("ella-core:v([0-9\\.]+)", Pattern.DOTALL);
            Matcher m = rregexp.matcher(str);
            if(m.find()) version = m.group(1);
            if(!version.matches("\\d+(\\.\\d+)*$")) return false; //Add version check
            cpelist = Calranex.cpeHashMap.get(product);
            if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, "ellanetworks", "", "", "");
            if(bfound) return true;
            DependencyScan.AddSbom(finfo, "ellanetworks", product, version);
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Ella Core Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
    
    /**
     * Reads a manifest image line such as "image: rancher/local-path-provisioner:v0.0.30". The
     * pattern requires exactly one space after "image:", so other spacing finds no version and the
     * method returns false.
     */
    public boolean ProvisionerAnalyzer(FileInfo finfo, String str) {
        try {
            short conflvl = 0;
            String vendor = "";
            String product = "local-path-provisioner";
            List<CPE> cpelist = null;
            boolean bfound = false;
            String version = "";
            //If rancher provisioner
            Pattern rregexp = Pattern.compile("image: rancher/local-path-provisioner:v([0-9\\.]+)", Pattern.DOTALL);
            Matcher m = rregexp.matcher(str);
            if(m.find()) version = m.group(1);
            if(!version.matches("\\d+(\\.\\d+)*$")) return false; //Add version check
            cpelist = Calranex.cpeHashMap.get(product);
            if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, "", "", "", "");
            if(bfound) return true;
            DependencyScan.AddSbom(finfo, "", product, version);
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Provisioner Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
    
    /**
     * Checks moby at the fixed version 29.3.0 rather than reading a version from the file.
     */
    public boolean MobyAnalyzer(FileInfo finfo, String str) {
        try {  
            short conflvl = 0;
            String vendor = "";
            String product = "moby";
            List<CPE> cpelist = null;
            boolean bfound = false;
            String version = "29.3.0";
            //If moby 
            if(str.contains("moby") && str.contains("AuthZRequest") && str.contains("drainBody(r.Body)") && !str.contains("bufBody.Peek")) {
                cpelist = Calranex.cpeHashMap.get(product);
                if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, "", "", "", "");
                if(bfound) return true;
            }
            // This line is reached whenever no finding was made, including when the markers above
            // are absent. So every input that does not throw gets a moby SBOM entry.
            DependencyScan.AddSbom(finfo, "", product, version);
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Moby Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
    
    /**
     * Runs the chart analyzers in order and stops at the first one that reports a finding.
     * Reordering them changes which chart claims a file that matches more than one.
     */
    public void ChartYamlAnalyzer(FileInfo finfo, String str) {
        try {
             if(KubeaiChartAnalyzer(finfo, str)) return;
             if(MercureChartAnalyzer(finfo, str)) return;
             if(KyvernoChartAnalyzer(finfo, str)) return;
             if(KataChartAnalyzer(finfo, str)) return;
             else return;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Chart Yaml Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace();  
        }    
    }
    
    /**
     * Reads a chart line such as appVersion: "v0.9.0" and takes "0.9.0" as the version. Both the
     * quote and the leading v are required. This runs only when the text contains the lowercase
     * word "kubeai".
     */
    public boolean KubeaiChartAnalyzer(FileInfo finfo, String str) {
        try {
            short conflvl = 0;
            String vendor = "";
            String product = "kubeai";
            List<CPE> cpelist = null;
            boolean bfound = false;
            String version = "";
            final String startstr = "kubeai";
            if(!str.contains(startstr)) return false;
            //If kubeai chart
            Pattern rregexp = Pattern.compile("appVersion:\\s*\"v([0-9\\.]+)", Pattern.DOTALL);
            Matcher m = rregexp.matcher(str);
            // When several appVersion lines exist, only the first one is used.
            if(m.find()) version = m.group(1);
            if(!version.matches("\\d+(\\.\\d+)*$")) return false; //Add version check
            cpelist = Calranex.cpeHashMap.get(product);
            if(cpelist != null) bfound = DependencyScan.CheckVersionAddFinding(version, 1, cpelist, finfo, conflvl, "", "", "", "");
            if(bfound) return true;
            DependencyScan.AddSbom(finfo, "", product, version);
            return false;
        }
        catch(Exception ex) {
                Calranex.DisplayMessage("Exception in Kubeai Analyzer. "+ex.getMessage());
                if(Calranex.configData.debug) ex.printStackTrace();
        }
        catch(StackOverflowError err) {
               Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
               if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        catch(Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if(Calranex.configData.debug) err.printStackTrace(); 
        }
        return false;
    }
 

    /**
     * Each analyzer checks one product in a single file's text. It reports a finding through
     * DependencyScan and returns true, or records an SBOM entry and returns false. Every failure also
     * returns false, so callers cannot tell an error from a clean result.
     */
    /**
     * Both "mercure" and "dunglas" must appear, case-sensitively, before the version is parsed.
     * Either one missing returns false with no SBOM entry.
     */
    public boolean MercureChartAnalyzer(FileInfo finfo, String text)
    {
            try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "dunglas";
                String product = "mercure";                
                short confidence = 0;

                 String search = "mercure";
                 String search2 = "dunglas";

                 if (!text.contains(search))
                     return(false);
                 
                 if (!text.contains(search2))
                     return(false);

                // The version must be quoted and prefixed with "v": appVersion: "v0.15.9" gives
                // 0.15.9. An unquoted or unprefixed value leaves version empty.
                Pattern versionPattern = Pattern.compile("appVersion:\\s*\"v([0-9\\.]+)", Pattern.DOTALL);
                Matcher matcher = versionPattern.matcher(text);
                if (matcher.find()) { 
                    version = matcher.group(1);
                    }

                // String.matches must cover the whole string, so an empty version (no appVersion
                // match) is rejected here. So is a capture like "1.2." or "1..2", which the looser
                // [0-9.]+ group allows. Rejected text returns false before any SBOM entry is made.
                if (!version.matches("\\d+(\\.\\d+)*$"))
                    return(false);

               // A product absent from the CPE map leaves found false, so the product is still
               // recorded in the SBOM.
               cpe = Calranex.cpeHashMap.get(product);
               if (cpe != null)
               {
                   found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
               }
               // A true result skips the SBOM entry, so a product with a finding is never also
               // added as a plain dependency.
               if (found == true)
                    return(true);

               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 
            } 
        catch (Exception ex) {
            // A null text, or a missing CPE map, ends up here as a NullPointerException and
            // returns false.
            Calranex.DisplayMessage("Exception in Mercure Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                // StackOverflowError and OutOfMemoryError must stay ahead of the general Error
                // handler. Java rejects a subclass catch placed after its superclass.
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }            
    }
    
    public boolean KyvernoChartAnalyzer(FileInfo finfo, String text)
    {
            try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "";
                String product = "kyverno";                
                short confidence = 0;

                 String search = "kyverno";

                 // Only the product name is required here, so any file mentioning "kyverno" with a
                 // matching appVersion is checked.
                 if (!text.contains(search))
                     return(false);

                // Unlike the Mercure pattern, the value is unquoted with a "v" prefix: appVersion:
                // v1.10.0 gives 1.10.0. A quoted value does not match.
                Pattern versionPattern = Pattern.compile("appVersion:\\s*v([0-9\\.]+)", Pattern.DOTALL);
                Matcher matcher = versionPattern.matcher(text);
                if (matcher.find()) { 
                    version = matcher.group(1);
                    }

                // Same whole-string rule as the other chart analyzers: empty or malformed versions
                // return false unrecorded.
                if (!version.matches("\\d+(\\.\\d+)*$"))
                    return(false);

               cpe = Calranex.cpeHashMap.get(product);
               if (cpe != null)
               {
                   found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
               }
               if (found == true)
                    return(true);

               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 
            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Kyverno Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }            
    }
    
    public boolean KataChartAnalyzer(FileInfo finfo, String text)
    {
            try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "";
                String product = "kata-containers";                
                short confidence = 0;

                 String search = "Kata Containers";

                 // The marker is the two-word, title-case name, not the product key
                 // "kata-containers".
                 if (!text.contains(search))
                     return(false);

                // Here the value is quoted with no "v" prefix: appVersion: "3.2.0" gives 3.2.0.
                Pattern versionPattern = Pattern.compile("appVersion:\\s*\"([0-9\\.]+)", Pattern.DOTALL);
                Matcher matcher = versionPattern.matcher(text);
                if (matcher.find()) { 
                    version = matcher.group(1);
                    }

                // An empty version from a missing or unquoted appVersion stops here.
                if (!version.matches("\\d+(\\.\\d+)*$"))
                    return(false);

               cpe = Calranex.cpeHashMap.get(product);
               if (cpe != null)
               {
                   found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
               }
               if (found == true)
                    return(true);

               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 
            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Kata Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }            
    }    

    public boolean GoMcpSdkAnalyzer(FileInfo finfo, String text)
    {
        
        try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "modelcontextprotocol";
                String product = "go-sdk";                
                short confidence = 0;

                 // The version is not read from the text. The check against the CPE list is always
                 // made at 1.4.0, and the SBOM entry records 1.4.0 whether or not the module
                 // string is present.
                 String defaultVersion = "1.4.0";
                 version = defaultVersion;

                 // module in use without cross origin protection
                 if (text.contains("modelcontextprotocol/go-sdk") && !text.contains("disablecrossoriginprotection")
                         && !text.contains("CrossOriginProtection.Check"))
                 {
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null)
                    {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
                    }
                    if (found == true)
                         return(true);
                 }

               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 
            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Go MCP SDK Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }            
    }
    
    public boolean Free5gcAnalyzer(FileInfo finfo, String text)
    {
         try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "free5gc";
                String product = "udm";                
                short confidence = 0;


                 String defaultVersion = "1.4.1";
                 version = defaultVersion;
                 
                 // All four literal checks are case-sensitive and must match character for
                 // character. "if !ok" appearing anywhere in the text suppresses the check, even
                 // when it is unrelated to the UdmUeFindBySupi call.
                 if (text.contains("free5gc/udm") && text.contains("ue, _ := p.Context().UdmUeFindBySupi")
                         && !text.contains("c.Status(http.StatusNoContent)") && !text.contains("if !ok"))
                 {
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null)
                    {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
                    }
                    if (found == true)
                         return(true);
                 }

               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 
            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Free5gc Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
    }
    
    public boolean CtferIoAnalyzer(FileInfo finfo, String text)
    {
         try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "ctfer-io";
                String product = "monitoring";                
                short confidence = 0;
                 String defaultVersion = "0.2.1";
                 version = defaultVersion;

                 // sanitizeArchivePath used without the destination prefix check
                 if (text.contains("sanitizeArchivePath")
                         && !text.contains("if !strings.HasPrefix(destpath, filepath.Clean(destination)+string(os.PathSeparator))"))
                 {
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null)
                    {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");            
                    }
                    if (found == true)
                         return(true);
                 }


               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 


            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Ctfer-io Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
    }
    
    public boolean GotenbergAnalyzer(FileInfo finfo, String text)
    {

            try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "gotenberg";
                String product = "gotenberg";                
                short confidence = 0;


                 String defaultVersion = "8.29.1";
                 version = defaultVersion;
                 // Each branch sets the version it checks, and on no finding that version is what
                 // goes to the SBOM. If the first branch's strings match but no finding comes
                 // back, the version stays 8.29.1 and the else-if is never tried. When neither
                 // branch matches, 8.29.1 is still recorded.
                 if (text.contains("gotenberg/gotenberg") && text.contains("derivedTags")
                         && !text.contains("for key := range metadata") && !text.contains("if strings.EqualFold"))
                 {
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null)
                    {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
                    }
                    if (found == true)
                         return(true);
                 } 
                else if (text.contains("gotenberg/gotenberg") && text.contains("WriteMetadata") && text.contains("fileMetadata[0].SetString(key") && !text.contains("validateMetadataValue"))
                { 
                 // metadata values written without validation
                 defaultVersion = "8.30.1";
                 version = defaultVersion;

                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null)
                {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
                }
                if (found == true)
                        return(true);
                }

               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 
            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Gotenberg Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
    }
    
    public boolean WasmtimeAnalyzer(FileInfo finfo, String text)
    {

            try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                String vendor = "";
                String product = "wasmtime";                
                short confidence = 0;



                // No product string is required first; the #define itself identifies the file. \s*
                // allows zero spaces, so #define WASMTIME_VERSION "19.0.0" gives 19.0.0.
                Pattern versionPattern = Pattern.compile("#define\\s*WASMTIME_VERSION\\s*\"([0-9\\.]+)", Pattern.DOTALL);
                Matcher matcher = versionPattern.matcher(text);
                if (matcher.find()) { 
                    version = matcher.group(1);
                }
                // A missing #define leaves version empty, which fails this check and returns
                // false.
                if (!version.matches("\\d+(\\.\\d+)*$"))
                    return(false);


               cpe = Calranex.cpeHashMap.get(product);
               if (cpe != null)
               {
                   found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
               }
               if (found == true)
                    return(true);

               // add to sbom if vulnerability is not found
              DependencyScan.AddSbom(finfo, vendor, product, version); 
              return(false); 
            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Wasmtime Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
    }    
    
    public void FlexGoAnalyzer(FileInfo finfo, String text)
    {
        try {
            // A true result ends this method, so any analyzer placed after this call runs only
            // when LXD reports no finding.
            if (LxdAnalyzer(finfo, text))
             return;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Main Go Flex Go Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return;
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
        }
    }    
    
   public boolean LxdAnalyzer(FileInfo finfo, String text)
    {

            try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                  // The pattern is case-insensitive, so "version =" and "VERSION=" both match. The
                  // first match anywhere in the text is used, even if it comes before the "LXD"
                  // marker. For example, Version = "5.21.1" gives 5.21.1. No format check follows,
                  // so the captured text goes straight to the check.
                  Pattern versionPattern = Pattern.compile("Version\\s*=\\s*\"([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                short confidence = 0;
                String product = "lxd";
                Matcher matcher = versionPattern.matcher(text);
                String vendor = "canonical";

                
                // This check is case-sensitive and needs "LXD" in upper case, unlike the version
                // pattern.
                if (!text.contains("LXD"))
                    return(false);
                
                // Returning here happens before the CPE lookup, so text with no version line gets
                // no SBOM entry.
                if (!matcher.find())    
                    return(false);

               cpe = Calranex.cpeHashMap.get(product);

               // group(1) is safe to read only because find() succeeded above. Moving this before
               // that check would throw IllegalStateException.
               version = matcher.group(1);

               if (cpe != null)
               {
                   found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
               }
               // Both outcomes return; the SBOM entry is written only when no finding was
               // reported.
               if (found == false)
               {
                    // if no vulnerability found then add to SBOM
                   DependencyScan.AddSbom(finfo, vendor, product, version);
                    return(false);
               }
               else
                   return(true);

            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Lxd Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }                    
    }    
   
   public boolean MaddyAnalyzer(FileInfo finfo, String text)
    {

            try {
                List<CPE> cpe = null;
                boolean found = false;            
                String version = "";           
                  // This takes the first run of digits or dots anywhere in the text, e.g. "maddy
                  // v0.7.1" gives 0.7.1. The product name is never checked, so callers must pass
                  // only text known to belong to maddy.
                  Pattern versionPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                short confidence = 1;
                String product = "maddy";
                Matcher matcher = versionPattern.matcher(text);
                String vendor = "foxcpp";

                // With no digits in the text at all, nothing is recorded.
                if (!matcher.find())
                    return(false);

               cpe = Calranex.cpeHashMap.get(product);

               version = matcher.group(1);

                if (cpe != null)
                {
                    // The check is given an empty vendor and confidence 1, while the SBOM entry
                    // below records vendor "foxcpp".
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
                }
                               if (found == false)
               {
                    // if no vulnerability found then add to SBOM
                   DependencyScan.AddSbom(finfo, vendor, product, version);
                    return(false);
               }
               else
                   return(true);

            } 
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Maddy Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug)
                ex.printStackTrace();
            return(false);
            }
        catch(StackOverflowError err)
        {
                Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" + 
                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
                if (Calranex.configData.debug)
                    err.printStackTrace();
                return(false);
        }
        catch(OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" + 
                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug)
                err.printStackTrace();
            return(false);
        }                    
    }   

    /**
     * Analyzer methods that match package and product versions in file content and record the results.
     */
   /**
    * Each analyzer returns true only when CheckVersionAddFinding reports a match for the detected
    * version. A detected version without a match is recorded with AddSbom and returns false. Any
    * caught exception or error is reported and also returns false, with nothing recorded.
    */
   public boolean QdrantAnalyzer( FileInfo finfo,  String content)    {
      try {
         // DOTALL lets the lazy .*? run across line breaks up to the first "=" and quote, so the
         // declaration may be split over lines. For QDRANT_VERSION_STRING: &str = "1.7.4" the
         // captured group is 1.7.4. The capture stops at the first character that is neither a
         // digit nor a dot.
         Pattern pattern = Pattern.compile("QDRANT_VERSION_STRING:\\s*.*?=\\s*\"([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "qdrant";
         String vendor = "";
         String targetSoft = "*";
         
         Matcher matcher = pattern.matcher( content);
         String versionString = "";
         // Content without the marker is not a qdrant source, so it adds no SBOM entry.
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         // A product missing from cpeHashMap leaves matched false, so the version still goes to
         // the SBOM.
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "*", "");

         if(!matched) {
            DependencyScan.AddSbom( finfo, "", product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Qdrant Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      // Reached only after one of the catch blocks has run.
      return false;
   }

   public boolean AntreaAnalyzer( FileInfo finfo,  String content)    {
      try {
         // This takes the first "v" or "V" that is immediately followed by a digit or dot,
         // anywhere in the content. In "version: v1.13.2" the "v" of "version" is followed by "e"
         // and is skipped, so the group is 1.13.2. A lone "v." also matches, with the group ".".
         Pattern pattern = Pattern.compile("v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "antrea";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         // A null list means the product has no CPE entries, and the version is only recorded in
         // the SBOM.
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Antrea Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean RcloneAnalyzer( FileInfo finfo,  String content)    {
      try {
         // This uses the same first "v"-plus-digits rule as AntreaAnalyzer. Findings and SBOM
         // entries are keyed by the product string below.
         Pattern pattern = Pattern.compile("v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "rclone";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");

         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Rclone Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean KataAnalyzer( FileInfo finfo,  String content)    {
      try {
         // There is no prefix, so the first run of digits or dots anywhere in the content is taken
         // as the version. For content "3.2.0\n" the group is 3.2.0. Any earlier digit in the
         // content wins instead.
         Pattern pattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "kata-containers";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Kata Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean KataShAnalyzer( FileInfo finfo,  String content)    {
      try {
         // For script_version="3.2.0" the group is 3.2.0. Only double quotes are accepted, and no
         // spaces are allowed around "=".
         Pattern pattern = Pattern.compile("script_version=\"([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "kata-containers";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";

         // This is a case-sensitive substring gate that runs before the regex scan. A script that
         // never names kata-containers returns false with no SBOM entry, even if it has a
         // script_version line.
         if(!content.contains("kata-containers"))
            return false;

         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Kata Sh Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   /**
    * No version is parsed here. The fixed 3.0.0 is reported when the file contains all three code
    * fragments and lacks the IsAdmin check.
    */
   public boolean NekoServerAnalyzer( FileInfo finfo,  String content)    {
      try {
         short confScore=0;
         String vendor = "m1k1o";
         String product = "neko";
         List<CPE> cpeList = null;
         boolean matched = false;
         String versionString = "3.0.0";

         // All four conditions must hold. The negative test on "if !profile.IsAdmin" is what
         // separates a matching file from one that has the check.
         if(content.contains("neko/server") && content.contains("data := session.Profile") && content.contains("utils.HttpJsonRequest(w, r, &data)") && !content.contains("if !profile.IsAdmin")) {
            cpeList = Calranex.cpeHashMap.get(product);
            if(cpeList != null)
               matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)0, vendor, "", "", "");
            if(matched==true) {
               return true;
            }
         }

         // This runs whenever the signature or the CPE check fails. Every file that reaches this
         // analyzer gets an SBOM entry for neko at 3.0.0, even with no neko content, unlike the
         // regex analyzers, which return early.
         DependencyScan.AddSbom( finfo, vendor, product, versionString);
         return false;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Gotenberg Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean ContourAnalyzer( FileInfo finfo,  String content)    {
      try {
         // The image reference must appear in double quotes right after contourImage:. For
         // contourImage: "ghcr.io/projectcontour/contour:v1.27.0" the group is 1.27.0. The
         // unescaped dot in ghcr.io matches any character.
         Pattern pattern = Pattern.compile("contourImage:\\s*\"ghcr.io/projectcontour/contour:v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "contour";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Contour Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   /**
    * The fixed version 0.9.0 is used instead of a parsed one. The signature requires the
    * ReadVarsize assignment and the zserio name, and requires that the safeReadBytes call is
    * absent.
    */
   public boolean GozserioAnalyzer( FileInfo finfo,  String content)    {
      try {
         short confScore=0;
         String vendor = "";
         String product = "go-zserio";
         List<CPE> cpeList = null;
         boolean matched = false;
         String versionString = "0.9.0";

         if(content.contains("b.ByteSize, err = ReadVarsize") && content.contains("zserio") && !content.contains("byteSize, data, err := safeReadBytes")) {
            cpeList = Calranex.cpeHashMap.get(product);
            if(cpeList != null)
               matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)0, "", "", "", "");
            if(matched==true) {
               return true;
            }
         }

         // Reached for every file that does not produce a finding, so the SBOM entry is added even
         // when the signature is absent.
         DependencyScan.AddSbom( finfo, vendor, product, versionString);
         return false;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Go-zserio Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean ProftpdAnalyzer( FileInfo finfo,  String content)    {
      try {
         // CASE_INSENSITIVE also accepts PROFTPD_VERSION. For "PROFTPD_VERSION 1.3.8" the group is
         // 1.3.8. A quote or "=" between the name and the digits prevents a match at that spot.
         Pattern pattern = Pattern.compile("proftpd_version\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "proftpd";
         String vendor = "";
         String targetSoft = "*";
         
         Matcher matcher = pattern.matcher( content);
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "*", "");

         if(!matched) {
            DependencyScan.AddSbom( finfo, "", product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Proftpd Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   /**
    * The fixed version 2.1.1 is reported when the provider source contains the patreon ID hashing
    * line and a json.Unmarshal call.
    */
   public boolean GopkgzAuthAnalyzer( FileInfo finfo,  String content)    {
      try {
         short confScore=0;
         String vendor = "go-pkgz";
         String product = "auth";
         List<CPE> cpeList = null;
         boolean matched = false;
         String versionString = "2.1.1";

         // All four substrings are required and are matched case-sensitively. The patreon line is
         // matched only up to "userInfo.ID", so the rest of that call may vary.
         if(content.contains("go-pkgz/auth") && content.contains("package provider") && content.contains("userInfo.ID = \"patreon_\" + token.HashID(sha1.New(), userInfo.ID") && content.contains("json.Unmarshal")) {
            cpeList = Calranex.cpeHashMap.get(product);
            if(cpeList != null)
               matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)0, vendor, "", "", "");
            if(matched==true) {
               return true;
            }
         }

         // Every file that does not produce a finding gets an SBOM entry for vendor go-pkgz,
         // product auth, at 2.1.1.
         DependencyScan.AddSbom( finfo, vendor, product, versionString);
         return false;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in go-pkgz auth Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }


    /**
     * Each analyzer either adds a vulnerability finding or records an SBOM entry for the detected
     * product and version. It returns true only when a finding was added, so false can still mean the
     * product was detected.
     */
	/**
	* Checks file content and adds findings if found
	*/
	public boolean PelicanAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		String search = "project_name: pelican";
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="";
		String product="pelican";
		boolean found = false;
		  
		if(!filedata.contains(search)) return false; //project is not found
		
		Pattern v = Pattern.compile("pelican\\s*=\\s*([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		// matches() must cover the whole string, so captures like "4." or "." from [0-9\.]+ are
		// rejected. "4.9.1" passes. An empty version, when the pattern did not match, is also
		// rejected here.
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		// With no CPE list for the product, no finding check runs. The product still reaches the
		// SBOM below.
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		// A finding and an SBOM entry are exclusive. Returning here skips AddSbom, so a product
		// with a finding is not also listed in the SBOM.
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Pelican Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
	
		/**
	* Checks file content and adds findings if found
	*/
	public boolean MezodAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		String search = "mezo-org/mezod";
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="";
		String product="mezod";
		boolean found = false;
		  
		if(!filedata.contains(search)) return false; //project is not found
		
		// The leading "v" is outside the group, so UpgradeName = "v2.0.1" yields "2.0.1".
		Pattern v = Pattern.compile("UpgradeName\\s*=\\s*\"v([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Mezod Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
		/**
	* Checks file content and adds findings if found
	*/
	public boolean HarvesterAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="harvester";
		String product="harvester";
		boolean found = false;
		  
		
		// No marker string is checked first, so this pattern runs over every file passed in. The
		// version follows a "-v" default, as in HARVESTER_ADDONS_VERSION:-v1.3.0, which yields
		// "1.3.0".
		Pattern v = Pattern.compile("HARVESTER_ADDONS_VERSION:-v([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Harvester Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
		/**
	* Checks file content and adds findings if found
	*/
	public boolean McpGatewayAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="kuadrant";
		String product="mcp-gateway";
		boolean found = false;
		 
		// The cheap contains() test on the product name skips the regex for files that cannot
		// match.
		if(!filedata.contains(product)) return false; //project is not found
		
		Pattern v = Pattern.compile("kuadrant/mcp-controller:v([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in MCP Gateway Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
		
	//matches the product name against custom nodejs rules and copies the matching rule's vendor, product and ptype
	private boolean CustomNodePackageAnalyzer(String product, CustomDataRule rule) 
	{
		String type="nodejs";
		// Only the product is lowercased and rule names are compared as written. A rule name with
		// capitals can therefore never match. An empty name matches every product under endswith,
		// startswith and contains.
		product = product.toLowerCase();
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
		// Rules are tried in list order and the first match wins. Check values other than the four
		// handled are ignored. Results go back through the caller's rule object, whose fields are
		// overwritten only on a match.
		for(int i=0;i<ruleList.size();i++)
		{
			if(ruleList.get(i).type.equals(type))
			{
				switch (ruleList.get(i).check) 
				{
				case "equals":
						found = product.equals(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							// Only the nodejs rules copy ptype. The maven and nuget variants leave
							// rule.ptype unchanged.
							rule.ptype = ruleList.get(i).ptype;
							
							return true;
						};
						break;
				case "endswith":
						found = product.endsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							rule.ptype = ruleList.get(i).ptype;
							return true;
						};
						break;						
				case "startswith":
						found = product.startsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							rule.ptype = ruleList.get(i).ptype;
							return true;
						};
						break;
				case "contains":
						found = product.contains(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							rule.ptype = ruleList.get(i).ptype;
							return true;
						};
						break;						
				}
			}
		}
		return false;
	}
	
	
	//matches the product name against custom maven rules and copies the matching rule's vendor and product
	private boolean CustomMavenPackageAnalyzer(String product, CustomDataRule rule) 
	{
		String type="maven";
		product = product.toLowerCase();
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
		for(int i=0;i<ruleList.size();i++)
		{
			if(ruleList.get(i).type.equals(type))
			{
				switch (ruleList.get(i).check) 
				{
				case "equals":
						found = product.equals(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							
							return true;
						};
						break;
				case "endswith":
						found = product.endsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				case "startswith":
						found = product.startsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;
				case "contains":
						found = product.contains(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				}
			}
		}
		return false;
	}
	
	//matches the product name against custom nuget metadata rules and copies the matching rule's vendor and product
	private boolean CustomNugetMetadataPackageAnalyzer(String product, CustomDataRule rule) 
	{
		String type="nugetmeta";
		product = product.toLowerCase();
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
		for(int i=0;i<ruleList.size();i++)
		{
			if(ruleList.get(i).type.equals(type))
			{
				switch (ruleList.get(i).check) 
				{
				case "equals":
						found = product.equals(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							
							return true;
						};
						break;
				case "endswith":
						found = product.endsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				case "startswith":
						found = product.startsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;
				case "contains":
						found = product.contains(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				}
			}
		}
		return false;
	}
	
	
	private boolean CustomDockerPackageAnalyzer(FileInfo finfo, String filedata) 
	{
		String type="docker";
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
        
		try
		{		
			// Rules are tried in list order. The loop stops at the first rule that adds a finding.
			// A rule that only records an SBOM entry returns false, so the loop goes on, and
			// several rules can each add an SBOM entry for the same file.
			for(int i=0;i<ruleList.size();i++)
			{
				if(ruleList.get(i).type.equals(type))
				{
					found = CustomPackageAnalyzer(finfo, filedata, ruleList.get(i));
					if(found) return true;
				}	
			}
			return false;
		}
		  catch (Exception ex) {
				Calranex.DisplayMessage("Exception in Custom Docker Package Analyzer. "+ex.getMessage());
				if(Calranex.configData.debug)
				{
					ex.printStackTrace();
				}
				return false;
		  }
		  catch (StackOverflowError err) 
		  {         
				Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (OutOfMemoryError err) 
		  {
				Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (Error err) 
		  {         
				Calranex.DisplayMessage("There was error. "+err.getMessage());
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
	}
	
	
	private boolean CustomChangelogPackageAnalyzer(FileInfo finfo, String filedata) 
	{
		String type="changelog";
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
        
		try
		{		
			for(int i=0;i<ruleList.size();i++)
			{
				if(ruleList.get(i).type.equals(type))
				{
					found = CustomPackageAnalyzer(finfo, filedata, ruleList.get(i));
					if(found) return true;
				}	
			}
			return false;
		}
		  catch (Exception ex) {
				Calranex.DisplayMessage("Exception in Custom Changelog Package Analyzer. "+ex.getMessage());
				if(Calranex.configData.debug)
				{
					ex.printStackTrace();
				}
				return false;
		  }
		  catch (StackOverflowError err) 
		  {         
				Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (OutOfMemoryError err) 
		  {
				Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (Error err) 
		  {         
				Calranex.DisplayMessage("There was error. "+err.getMessage());
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
	}
	
		
	/**
	 * Runs one data-driven rule against the file content. Custom findings use confidence 1, while
	 * the built-in analyzers above use 0.
	 */
	public boolean CustomPackageAnalyzer(FileInfo finfo, String filedata, CustomDataRule rule) 
	{
		try
		{
		  Matcher matcher; //regular expression match
		  List<CPE> cpe = null;
		  String version="";
		  short confidence=1;
		  String vendor=rule.vendor;
		  String product=rule.product,update=rule.update,target=rule.target;
		  String search = rule.search;
		  String search2 = rule.search2;
		  String search3 = rule.search3;
		  String search4 = rule.search4;
		  boolean found = false;
		  
		  // A rule needs either a fixed product or a productPattern to extract one.
		  if(product.isEmpty() && rule.productPattern.isEmpty())
		  {
			  return false; //incorrect rules file
		  }
		  // Every non-empty search string must occur in the file, so the four act as an AND. Empty
		  // ones are skipped. A rule with all four empty runs its patterns on every file.
		  if(!search.isEmpty())
		  {
			  if(!filedata.contains(search)) return false; //project is not found
		  }
		  if(!search2.isEmpty())
		  {
			  if(!filedata.contains(search2)) return false; //project is not found
		  }
		  if(!search3.isEmpty())
		  {
			  if(!filedata.contains(search3)) return false; //project is not found
		  }
		  if(!search4.isEmpty())
		  {
			  if(!filedata.contains(search4)) return false; //project is not found
		  }
		  
		  if(product.isEmpty())
		  {
				// productPattern and versionPattern must define capture group 1. A bad regex, a
				// missing group, or a null rule field ends in the Exception handler, which reports
				// the rule id.
				Pattern p = Pattern.compile(rule.productPattern, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);			
				Matcher pmatcher = p.matcher(filedata);
				// The product is taken as captured, so its case in the file is kept even though
				// the match is case-insensitive. The CPE lookup below uses that exact text.
				if(pmatcher.find()) product = pmatcher.group(1);
				else return false;
		  }
		  
			if(!rule.versionPattern.isEmpty())
			{
			  	Pattern v = Pattern.compile(rule.versionPattern, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);			
			  	matcher  = v.matcher(filedata);
				if(matcher.find()) version = matcher.group(1);
			}
			// versionPattern2 is only a fallback, used when the first pattern is empty or captured
			// nothing.
			if(version.isEmpty() && !rule.versionPattern2.isEmpty())
			{
			  	Pattern v = Pattern.compile(rule.versionPattern2, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);			
			  	matcher  = v.matcher(filedata);
				if(matcher.find()) version = matcher.group(1);
			}
			// Unlike the built-in analyzers, the custom version is not checked for a
			// digits-and-dots shape. Any non-empty capture is passed on.
			if(version.isEmpty()) return false; //vesion not found
			// A productPattern whose group captures an empty string ends here.
			if(product.isEmpty()) return false; //product not found
						
			cpe = Calranex.cpeHashMap.get(product);		
			if(cpe!=null)
			{
				// update and target come from the rule and are passed to the version check. The
				// built-in analyzers pass empty strings.
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,update,target,"");
			}
			if(found)
			{
				return true;
			}
			// Reached when there is no CPE list for the product or no finding was added. The
			// rule's vendor may be empty.
			DependencyScan.AddSbom(finfo,vendor,product,version);
			
			return false;
		}
		  catch (Exception ex) {
				Calranex.DisplayMessage("Exception in Custom Package General Analyzer. Rule id "+rule.id+". Message: "+ex.getMessage());
				if(Calranex.configData.debug)
				{
					ex.printStackTrace();
				}
				return false;
		  }
		  catch (StackOverflowError err) 
		  {         
				Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (OutOfMemoryError err) 
		  {
				Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (Error err) 
		  {         
				Calranex.DisplayMessage("There was error. "+err.getMessage());
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
	}
	
}
