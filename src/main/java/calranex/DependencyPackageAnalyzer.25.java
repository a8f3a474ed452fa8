package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Performs specific checks for each package or product that
 * checks if package's version has a vulnerability or not.
 * And creates a list of package names and versions for SBOM output.
 *
 */
public class DependencyPackageAnalyzer {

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

}
