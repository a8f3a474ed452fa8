package calranex;
import java.util.List;

/**
 * Each analyzer looks for one library's banner text in a file's contents, cuts out the version
 * that follows it, and checks that version against the CPE entries stored for that library. A
 * method returns true only when CheckVersionAddFinding reports a match. Otherwise it returns
 * false, first logging an SBOM entry if a version was cut out.
 */
public class DependencyPackageAnalyzer {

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
}
