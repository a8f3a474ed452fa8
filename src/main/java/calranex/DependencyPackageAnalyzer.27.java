package calranex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analyzer methods that check a text for a product name, read the version from it,
 * and record the result as a finding or an SBOM entry.
 */
public class DependencyPackageAnalyzer {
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


}
