package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Analyzers that look for package version strings in scanned files, record matches as findings,
 * and fall back to adding an SBOM entry when no finding is made.
 */
public class DependencyPackageAnalyzer {
    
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
 
}
