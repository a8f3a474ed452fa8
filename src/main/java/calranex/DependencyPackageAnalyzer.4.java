package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analyzers that look for web library names and versions in file text, check the
 * version against known CPE data and otherwise record a software bill of materials entry.
 */
public class DependencyPackageAnalyzer {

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
}
