package calranex;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DependencyPackageAnalyzer {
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

}
