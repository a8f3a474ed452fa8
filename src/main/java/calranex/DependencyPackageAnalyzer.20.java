package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dockerfile analyzers, one per package. Each reads the first version value its pattern finds in
 * the file content and checks it against that package's CPE list from Calranex.cpeHashMap. When no
 * finding results, the package is recorded in the SBOM instead. Exceptions and errors are reported
 * through DisplayMessage and turned into false.
 */
public class DependencyPackageAnalyzer {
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

}
