package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer checks one product in a single file's text. It reports a finding through
 * DependencyScan and returns true, or records an SBOM entry and returns false. Every failure also
 * returns false, so callers cannot tell an error from a clean result.
 */
public class DependencyPackageAnalyzer {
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
}
