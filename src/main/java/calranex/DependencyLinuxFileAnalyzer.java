/*
 * Picks a version extractor for a Linux binary by its file name, then records what it finds either
 * as a vulnerability finding or as an SBOM entry. When no extractor applies, it falls back to
 * data-driven rules and then a Go build-information scan. StartAnalyzer ties the parts together:
 * it calls one of the private or static extractors, and each extractor opens the file itself. An
 * extractor reads a fixed window, located through ELF section headers, absolute offsets or the
 * file tail, and returns a version string or an empty one. If that gives no version or no product,
 * StartAnalyzer walks the "linbinparse" rules through CustomGetVersionFromLinuxFileContent and
 * then calls GenericGetVersionFromLinuxFileContent. The class has no fields, so calls share no
 * state beyond the FileInfo passed in and the global maps and config read from Calranex.
 */
package calranex;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DependencyLinuxFileAnalyzer
{
    /**
     * Returns true only when DependencyScan.CheckVersionAddFinding reports a finding. Every other
     * outcome returns false, including a version that was found but matched no CPE entry; that
     * version is still recorded through AddSbom. The result therefore means "a finding was added",
     * not "the file was recognized". Exceptions and Errors are caught at the end of this method,
     * so an exception inside any extractor ends the analysis with false and skips the rule and
     * generic fallbacks.
     */
    public boolean StartAnalyzer(FileInfo finfo)
    {
        try
        {
            // Stays 0 on every path; it is only forwarded to CheckVersionAddFinding.
            short confidence = 0;
            // update and targetSoft are set only by some branches and by the rules; otherwise they
            // reach the finding call as empty strings.
            String version = "";
            String update = "";
            String product = "";
            String vendor = "";
            String targetSoft = "";

            // The file-name tests run in order and the first match wins, so a name that fits
            // several tests is handled only by the earlier branch. The equalsIgnoreCase tests
            // ignore case. The equals, contains, startsWith and endsWith tests are case-sensitive,
            // except in the one branch that lowercases the name before calling startsWith.
            if (finfo.fileName.equalsIgnoreCase("kube-apiserver") || finfo.fileName.equalsIgnoreCase("kubeadm") || finfo.fileName.equalsIgnoreCase("kubectl"))
            {
                version = KubernetesServerLinuxFileAnalyzer(finfo);
                // Here and in most branches below, product is assigned only after a non-empty
                // version. An extractor that finds nothing therefore leaves product empty, and the
                // check after the chain sends the file to the rule fallback instead of returning.
                if (!version.isEmpty()) product = "kubernetes";
            }
            else if (finfo.fileName.equalsIgnoreCase("kubelet"))
            {
                version = KubernetesAgentLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "kubernetes";
            }
            else if (finfo.fileName.equalsIgnoreCase("docker"))
            {
                version = DockerEngineLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "docker";
                    product = "docker";
                }
            }
            else if (finfo.fileName.equalsIgnoreCase("terraform"))
            {
                version = TerraformLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "hashicorp";
                    product = "terraform";
                    targetSoft = "*";
                }
            }
            else if (finfo.fileName.equalsIgnoreCase("vault"))
            {
                version = HashicorpVaultLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "hashicorp";
                    product = "vault";
                    targetSoft = "*";
                }
            }
            else if (finfo.fileName.equalsIgnoreCase("nomad"))
            {
                version = HashicorpNomadLinuxFileAnalyzer(finfo);
                // The first extractor follows machine code from the entry point; the
                // debug-information variant runs only when that returns empty. Either success sets
                // the same vendor, product and targetSoft, which is why the assignments appear in
                // both arms.
                if (version.isEmpty())
                {
                    version = HashicorpNomadLinuxFileAnalyzer2(finfo);
                    if (!version.isEmpty())
                    {
                        vendor = "hashicorp";
                        product = "nomad";
                        targetSoft = "*";
                    }
                }
                else
                {
                    vendor = "hashicorp";
                    product = "nomad";
                    targetSoft = "*";
                }
            }
            else if (finfo.fileName.equalsIgnoreCase("boundary"))
            {
                version = HashicorpBoundaryLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "hashicorp";
                    product = "boundary";
                    targetSoft = "*";
                }
            }
            else if (finfo.fileName.equalsIgnoreCase("sqlite3"))
            {
                version = SqliteLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "sqlite";
                    product = "sqlite";
                    targetSoft = "*";
                }
            }
            else if (finfo.fileName.equalsIgnoreCase("libsqlitex.so") || finfo.fileName.equalsIgnoreCase(""))
            {
                // Try the amd64, arm64 and arm32 layouts in turn.
                version = SqliteLinuxFileAnalyzer(finfo);
                // The three variants differ in section index, window size and how far they step
                // back from the anchor. Unlike the other branches, this one returns false directly
                // when all three fail, so for these names neither the custom rules nor the generic
                // scan are tried.
                if (version.isEmpty())
                {
                    version = SqliteLinuxArm64FileAnalyzer(finfo);
                    if (version.isEmpty())
                    {
                        version = SqliteLinuxArm32FileAnalyzer(finfo);
                        if (version.isEmpty())
                        {
                            return false;
                        }
                    }
                }
                // Reached only with a non-empty version, so these assignments need no guard.
                vendor = "sqlite";
                product = "sqlite";
                targetSoft = "*";
            }
            else if (finfo.fileName.contains("openssl"))
            {
                version = OpensslLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "openssl";
                    product = "openssl";
                    targetSoft = "*";
                }
            }
            else if (finfo.fileName.contains("wasmtime"))
            {
                version = WasmtimeLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "";
                    product = "wasmtime";
                    targetSoft = "rust";
                }
            }
            else if (finfo.fileName.contains("lighttpd"))
            {
                version = LighttpdLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "";
                    product = "lighttpd";
                    targetSoft = "";
                }
            }
            else if (finfo.fileName.toLowerCase().startsWith("opencv") || finfo.fileName.toLowerCase().startsWith("libopencv"))
            {
                version = OpencvLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "opencv";
                    product = "opencv";
                    targetSoft = "";
                }

            }
            else if (finfo.fileName.contains("java"))
            {
                // vendor is set before any extractor runs. It is kept on both arms below,
                // including the arm that leaves product empty.
                vendor = "oracle";
                // OpenJdkLinuxFileAnalyzer is tried first, and its result goes through the OpenJDK
                // conversion. A version found by either JavaLinuxFileAnalyzer variant goes through
                // the older Java conversion instead.
                version = OpenJdkLinuxFileAnalyzer(finfo);
                if (version.isEmpty())
                {
                    version = JavaLinuxFileAnalyzer(finfo);
                    if (version.isEmpty())
                    {
                        version = JavaLinuxFileAnalyzer2(finfo);
                        if (version.isEmpty())
                        {
                            // Returning here skips the rule fallback, as in the three-layout
                            // branch above.
                            return false;
                        }
                    }

                    // The converter's result is used only when it splits on ':' into exactly two
                    // parts, taken as version and update. For example "8:202" would give version
                    // "8" and update "202". An empty result, or any other number of parts, leaves
                    // the extracted version unchanged and update empty.
                    String ret = Utility.ConvertVersionToJavaOldVersion(version);
                    if (!ret.isEmpty())
                    {
                        String[] parts = ret.split(":");
                        if (parts.length == 2)
                        {
                            version = parts[0];
                            update = parts[1];

                        }
                    }
                    product = "jdk";
                }
                else
                {
                    String ret = Utility.ConvertVersionToOpenJdkOldVersion(version);
                    if (!ret.isEmpty())
                    {
                        String[] parts = ret.split(":");
                        if (parts.length == 2)
                        {
                            version = parts[0];
                            update = parts[1];

                        }
                    }
                    // With product left empty, the condition after the chain is true. The rule
                    // loop below therefore still runs for this file and reassigns version,
                    // product, vendor, update and targetSoft for every rule it visits.
                    product = "";
                }
            }
            else if (finfo.fileName.contains("grafana"))
            {
                version = GrafanaLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "";
                    product = "grafana";
                    targetSoft = "";
                }
            }
            else if (finfo.fileName.contains("minder"))
            {
                version = MinderLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "mindersec";
                    product = "minder";
                    targetSoft = "";
                }
            }
            else if (finfo.fileName.contains("kuiperd"))
            {
                // The amd64 window is tried first, and the arm64 window only if that returns
                // empty. Both use section 16 but read at different offsets and sizes.
                version = EkuiperLinuxFileAnalyzerAmd64(finfo);
                if (version.isEmpty())
                {
                    version = EkuiperLinuxFileAnalyzerArm64(finfo);
                    if (!version.isEmpty())
                    {
                        vendor = "";
                        product = "ekuiper";
                        targetSoft = "";
                    }
                }
                else
                {
                    vendor = "";
                    product = "ekuiper";
                    targetSoft = "";
                }
            }
            else if (finfo.fileName.contains("claude"))
            {
                version = ClaudeLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "@anthropic-ai/claude-code";
            }
            else if (finfo.fileName.contains("zitadel"))
            {
                version = ZitadelLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "zitadel";
            }
            else if (finfo.fileName.contains("weaviate"))
            {
                version = WeaviateLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "weaviate";
            }
            else if (finfo.fileName.contains("fedify"))
            {
                version = FedifyLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "@fedify/fedify";
            }
            else if (finfo.fileName.startsWith("gitea-"))
            {
                version = GiteaLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "gitea";
            }
            else if (finfo.fileName.startsWith("mongod"))
            {
                version = MongodbLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "mongodb";
            }
            else if (finfo.fileName.startsWith("opencode"))
            {
                version = OpencodeLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "opencode-ai";
            }
            else if (finfo.fileName.startsWith("arcane-") || finfo.fileName.startsWith("arcane_"))
            {
                version = ArcaneLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "arcane";
            }
            else if (finfo.fileName.equals("deno"))
            {
                version = DenoLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "deno";
            }
            else if (finfo.fileName.equals("fleetctl"))
            {
                version = FleetctlLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "fleetctl";
            }
            else if (finfo.fileName.equals("manager"))
            {
                // This branch and the next use the same kind of anchor and pattern. They differ
                // only in the read offset: 28,000,000 versus 12,000,000 bytes past section 2.
                version = DragonflyLinuxFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    product = "dragonfly";
                    vendor = "";
                }
            }
            else if (finfo.fileName.equals("scheduler"))
            {
                version = DragonflyLinuxFileAnalyzer2(finfo);
                if (!version.isEmpty())
                {
                    product = "dragonfly";
                    vendor = "";
                }
            }
            else if (finfo.fileName.equals("surreal"))
            {
                version = SurrealLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "surrealdb";
            }
            else if (finfo.fileName.endsWith("linux.incus.x86_64"))
            {
                version = IncusLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "incus";
            }
            else if (finfo.fileName.endsWith(""))
            {
                version = PnpmLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "";
            }
            else if (finfo.fileName.equals("alist"))
            {
                version = AlistLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "alist";
            }
            else if (finfo.fileName.startsWith("frankenphp-linux-"))
            {
                version = FrankenphpLinuxFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "frankenphp";
            }            
            else if (finfo.fileName.equals("soft"))
            {
                version = SoftServeMacFileAnalyzer(finfo);
                if (!version.isEmpty())
                {
                    vendor = "charmbracelet";
                    product = "soft-serve";
                }
            }
            else if (finfo.fileName.equals("ngrok"))
            {
                version = NgrokFileAnalyzer(finfo);
                if (!version.isEmpty()) product = "ngrok";
            }

            // Fallback path, taken when no branch matched, when the chosen extractor found
            // nothing, or when a branch left product empty. Rules are tried first, and the Go
            // build-information scan runs only after every rule has failed.
            if (version.isEmpty() || product.isEmpty())
            {
                String type = "linbinparse";
                // Rules are looked up under the "linbinparse" key. Each rule is also checked for
                // that type below, so rules of other types stored under the key are skipped.
                List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
                // Without a rule list the method returns false at once, so the generic scan is not
                // reached in that case.
                if (ruleList == null) return false;

                for (int i = 0; i < ruleList.size(); i++)
                {
                    if (!ruleList.get(i).type.equals("linbinparse"))
                        continue;

                    // All five fields are reassigned for every rule that passes the type filter,
                    // before it is known whether the rule produced a version. When no rule yields
                    // one, they hold the last visited rule's product, vendor, update and target.
                    // The generic scan below replaces version, product and vendor but leaves
                    // update and targetSoft from that rule.
                    version = CustomGetVersionFromLinuxFileContent(finfo, ruleList.get(i)).trim();
                    product = ruleList.get(i).product.trim();
                    vendor = ruleList.get(i).vendor.trim();
                    update = ruleList.get(i).update.trim();
                    targetSoft = ruleList.get(i).target.trim();

                    // The first rule in list order that yields a non-empty version wins; later
                    // rules are not evaluated.
                    if (version.isEmpty()) continue;
                    else break;
                }

                if (version.isEmpty())
                {
                    // The blank CustomDataRule is only an out-parameter:
                    // GenericGetVersionFromLinuxFileContent writes the product and vendor it
                    // parsed into it and returns the version.
                    CustomDataRule tmpData = new CustomDataRule();
                    version = GenericGetVersionFromLinuxFileContent(finfo, tmpData);
                    product = tmpData.product;
                    vendor = tmpData.vendor;
                    // The mode is marked generic whenever this scan is attempted, even if it finds
                    // nothing and the method then returns false.
                    finfo.mode = "generic";
                }

                // Both values are required again after the fallbacks. A version without a product,
                // or the reverse, produces neither a finding nor an SBOM entry.
                if (version.isEmpty() || product.isEmpty())
                    return false;
            }

            List<CPE> cpe = null;
            boolean found = false;

            // CPE lists are keyed by the product string, so the product set above must match the
            // map key exactly, including case. A missing key skips the check and leaves found
            // false.
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null)
            {
                // The fixed 1 and the empty trailing string are the same on every call; the
                // boolean result alone decides between a finding and an SBOM entry.
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, update, targetSoft, "");
            }

            if (found)
                return true;
            else
            {
                // Reached both when no CPE list exists for the product and when the version check
                // adds no finding. A version with a product that gets this far is therefore
                // recorded either as a finding or as an SBOM entry.
                DependencyScan.AddSbom(finfo, vendor, product, version);
                return false;
            }

        }
        catch (Exception ex)
        {
            // Exceptions thrown by any extractor land here and end the call with false, skipping
            // the fallbacks. Examples are a StringIndexOutOfBoundsException from a substring, or
            // an IOException from an open, seek or read.
            Calranex.DisplayMessage("Exception in Linux File Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        }
        catch (java.lang.StackOverflowError err)
        {
            // Java requires the StackOverflowError and OutOfMemoryError clauses to come before the
            // general Error clause. Their order lets the user see advice on the matching JVM flag
            // instead of the generic message.
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
        catch (java.lang.OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }

    }


    /**
     * Applies one user-defined rule. The rule's name test decides whether it applies to this file,
     * and its offset and bufsize select a byte window. Up to four search strings move the start of
     * that window, and the first capture group of versionPattern is the result. Any rejection,
     * including an exception, returns an empty string, which StartAnalyzer treats as "try the next
     * rule".
     */
    public String CustomGetVersionFromLinuxFileContent(FileInfo finfo, CustomDataRule rule)
    {
        try
        {
            String version = "";
            // name and product are trimmed before use. The search strings and versionPattern are
            // used as stored, so spaces around a search string are part of the text indexOf looks
            // for.
            String fname = rule.name.trim();
            String product = rule.product.trim();
            String search = rule.search;
            String search2 = rule.search2;
            String search3 = rule.search3;
            String search4 = rule.search4;
            String versionPattern = rule.versionPattern;
            int bufsize = rule.bufsize;
            long offset = rule.offset;

            // Rules cannot request more than 50,000,000 bytes, and files over 2,000,000,000 bytes
            // are skipped. The file limit is below Integer.MAX_VALUE (2,147,483,647), which keeps
            // the later (int) casts of lengths and sizes from wrapping.
            final long MAX_BUFFER_SIZE = 50000000;
            final long MAX_FILE_SIZE = 2000000000;


            // A missing name, product or pattern, or a zero bufsize, makes the rule inert rather
            // than an error.
            if (fname.isEmpty()) return "";
            if (product.isEmpty()) return "";
            if (versionPattern.isEmpty()) return "";
            if (bufsize == 0) return "";

            if (bufsize > MAX_BUFFER_SIZE)
            {
                // This warning goes to standard output, unlike the catch blocks below, which use
                // Calranex.DisplayMessage.
                System.out.println("Warning: Custom rule buffer size too large. Skipping parsing the rule id " + rule.id);
                return "";
            }

            // check selects how name is compared with the file name; an unknown or empty check
            // value rejects the rule.
            if (rule.check.equals("equals"))
            {
                if (!finfo.fileName.equalsIgnoreCase(fname))
                    return "";
            }
            else if (rule.check.equals("startswith"))
            {
                // The startswith, contains and regex modes compare the lowercased file name with
                // name as stored, so a startswith or contains name with upper-case letters can
                // never match. The equals mode ignores case on both sides.
                if (!finfo.fileName.toLowerCase().startsWith(fname))
                    return "";
            }
            else if (rule.check.equals("contains"))
            {
                if (!finfo.fileName.toLowerCase().contains(fname))
                    return "";
            }
            else if (rule.check.equals("regex"))
            {
                // String.matches requires the whole file name to match the expression, not just a
                // part of it. An invalid expression throws PatternSyntaxException, which the catch
                // below turns into an empty result.
                if (!finfo.fileName.toLowerCase().matches(fname))
                    return "";
            }
            else return "";

            if (product.isEmpty() && rule.productPattern.isEmpty()) return version;


            File file = new File(finfo.path);
            // Empty files are rejected before any allocation.
            if (file.length() == 0)
                return "";

            if (file.length() > MAX_FILE_SIZE)
            {
                System.out.println("Warning: File size too large to scan. Rule id " + rule.id);
                return "";
            }

            String strData;

            // A non-negative offset reads from that absolute position. A negative offset, whatever
            // its value, reads the last bufsize bytes of the file.
            if (offset >= 0)
            {
                // An offset past the end rejects the rule. An offset equal to the length passes
                // and leads to a zero-length window.
                if (file.length() < offset)
                    return "";

                // The window is clipped at the end of the file. With a 1,000-byte file, offset 900
                // and bufsize 500, the read covers bytes 900 to 999 and bufsize becomes 100.
                if (file.length() < offset + bufsize)
                    bufsize = (int)(file.length() - offset);

                byte[] dataSection = new byte[(int)bufsize];
                RandomAccessFile raf = new RandomAccessFile(finfo.path, "");

                raf.seek(offset);
                // A single read call fills the array; any bytes it leaves unfilled remain zero.
                raf.read(dataSection, 0, (int)bufsize);
                raf.close();

                // Bytes are decoded with the platform default charset, so every index used
                // afterwards is a character position in the decoded text, not a byte offset into
                // the file.
                strData = new String(dataSection);
            }
            else
            {
                // For tail reads the file must be at least bufsize bytes long. Smaller files
                // reject the rule instead of being clipped as in the offset branch.
                if (file.length() < bufsize)    
                    return "";

                byte[] dataSection = new byte[(int)bufsize];
                RandomAccessFile raf = new RandomAccessFile(finfo.path, "");

                // Seeking to length minus bufsize makes the window end exactly at the last byte of
                // the file.
                raf.seek(file.length() - bufsize);
                raf.read(dataSection, 0, (int)bufsize);
                raf.close();

                strData = new String(dataSection);
            }

            // index holds the latest search result and count the number of non-blank search
            // strings actually tried.
            int index = -1;
            int count = 0;

            // The searches form a fallback chain, not successive refinements. The first hit cuts
            // strData to start at that match, and no later search runs. For example, when search
            // is found at position 120, the window is cut there and search2, search3 and search4
            // are ignored.
            if (!search.trim().isEmpty())
            {
                count++;
                index = strData.indexOf(search);
                if(index != -1) strData = strData.substring(index);
            }

            // search2 runs only when search was blank or missed, and the same holds for the next
            // two. A whitespace-only string counts as blank because of trim, but a non-blank one
            // is searched untrimmed.
            if (!search2.trim().isEmpty() && index == -1)
            {
                count++;
                index = strData.indexOf(search2);                
                if(index != -1) strData = strData.substring(index);
            }

            if (!search3.trim().isEmpty() && index == -1)
            {
                count++;
                index = strData.indexOf(search3);
                if(index != -1) strData = strData.substring(index);
            }

            if (!search4.trim().isEmpty() && index == -1)
            {
                count++;
                index = strData.indexOf(search4);                
                if(index != -1) strData = strData.substring(index);
            }

            // If at least one search string was tried and none was found, the rule fails. If all
            // four are blank, the whole window is handed to the pattern.
            if (count > 0 && index == -1)
                return "";

            // DOTALL lets "." cross line breaks, which binary data decoded as text contains at
            // arbitrary places. The expression is compiled on every call, and a syntax error ends
            // in the catch below as an empty result.
            Pattern pattern = Pattern.compile(versionPattern, Pattern.DOTALL);
            Matcher matcher = pattern.matcher(strData);
    
            if (matcher.find())
            {
                // Only the first match and its first capture group count. A pattern without a
                // group throws here, and the rule yields an empty result through the catch.
                version = matcher.group(1);
            }

            // The captured text must also match the validation expression as a whole before it is
            // returned.
            if (!version.matches(""))
                return "";


            return version;

        }
        catch (Exception ex)
        {
            // Every failure path returns an empty string, so the caller simply moves on to the
            // next rule.
            Calranex.DisplayMessage("Exception in Custom Linux File Get Version. Rule id " + rule.id + ". Message: " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return "";
        }
        catch (java.lang.StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return "";
        }
        catch (java.lang.OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return "";
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return "";
        }

    }


    /**
     * Fallback for files no rule handles. It looks for the Go build-information marker near the
     * end of the file and takes the module path that follows it. It splits that path into vendor
     * and product, written into data, and extracts a version from the characters after the path.
     * Only the version is returned; callers read product and vendor back from data.
     */
    public String GenericGetVersionFromLinuxFileContent(FileInfo finfo, CustomDataRule data)
    {
        try
        {
            // At most the last 35,000,000 bytes are scanned. Files above 2,000,000,000 bytes are
            // skipped, so the (int) casts below cannot overflow.
            final long MAX_BUFFER_SIZE = 35000000;
            final long MAX_FILE_SIZE = 2000000000;

            String version = "";
            // data is cleared first, so an early return never leaves values from an earlier use of
            // the object.
            data.product = "";
            data.vendor = "";

            String search = "Go buildinf:";
            int bufsize = 35000000;

            File file = new File(finfo.path);
            if (file.length() == 0)
                return "";

            if (file.length() > MAX_FILE_SIZE)
            {
                System.out.println("Warning: File size too large to scan. File name: " + finfo.path);
                return "";
            }

            // Files smaller than the window are read whole; for example, a 10,000,000-byte file
            // gives bufsize 10,000,000 and a seek to 0.
            if (file.length() < bufsize)
                bufsize = (int)file.length();

            byte[] dataSection = new byte[(int)bufsize];
            RandomAccessFile raf = new RandomAccessFile(finfo.path, "");

            // A marker lying more than 35,000,000 bytes before the end of the file is outside the
            // window and is not found.
            raf.seek(file.length() - bufsize);
            raf.read(dataSection, 0, (int)bufsize);
            raf.close();

            String strData = new String(dataSection);

            int index = -1;
                
            index = strData.indexOf(search);
            if(index == -1) 
                return "";

            // Cutting just past the marker makes the module search below start inside the build
            // information rather than anywhere in the window.
            strData = strData.substring(index + search.length());


            // The module entry is a tab-separated "mod" line followed by a path. Only paths under
            // this host prefix are recognized, and the prefix itself is dropped.
            String search2 = "mod\tgithub.com/";
            index = strData.indexOf(search2);                
            if(index == -1) 
                return "";

            // Exactly the next 40 characters after the prefix are kept, and the method gives up
            // when fewer than 40 remain. Owner, repository and version therefore have to fit in
            // those 40 characters.
            if(strData.length() < index + search2.length() + 40)
                return "";

            strData = strData.substring(index + search2.length(), index + search2.length() + 40);

            index = strData.indexOf("");
            if(index == -1) 
                return "";

            // The text before the separator is the module path; the text from the separator on is
            // where the version pattern is applied.
            String strData2 = strData.substring(0, index);
            strData = strData.substring(index);

            // In a path such as "owner/repo", the first part becomes vendor and the second
            // product. A path without a slash becomes product alone, and vendor stays empty. Parts
            // after the second are ignored.
            String[] parts = strData2.split("/");
            if(parts.length > 1)
            {
                data.vendor = parts[0];
                data.product = parts[1];
            }
            else
            {
                data.product = parts[0];
            }

            // Without a vendor, a product shorter than four characters is rejected. For example, a
            // bare "abc" returns empty, while "owner/abc" is accepted.
            if(data.vendor.isEmpty() && 
                data.product.length() < 4) return "";

            Pattern pattern = Pattern.compile("", Pattern.DOTALL);
            Matcher matcher = pattern.matcher(strData);
    
            if (matcher.find())
            {
                version = matcher.group(1);
            }

            if (!version.matches(""))
                return "";


            return version;

        }
        catch (Exception ex)
        {
            // data may hold partial values at this point, but StartAnalyzer returns false on an
            // empty version, so they are not used further.
            Calranex.DisplayMessage("Exception in Generic Linux File Get Version. Message: " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return "";
        }
        catch (java.lang.StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return "";
        }
        catch (java.lang.OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return "";
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return "";
        }

    }


    // The below function finds version id of kube-apiserver, kubeadm and kubectl binaries.
    private String KubernetesServerLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        // Locates the version near the end of ELF section 2. It reads the last 3,145,728 bytes (48
        // × 65,536) of the section, searches for an anchor, and applies the version pattern from
        // 3,072 characters (24 × 128) before the anchor onward. An empty result means the file
        // does not fit this layout.
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        // A false return from ReadELFHeaders ends the attempt before any section is touched.
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        // This guard sequence recurs in most extractors. It requires the fixed section index to
        // exist (index 2 needs at least three sections), to be neither NOBITS (no bytes in the
        // file) nor the section-name string table, and to be PROGBITS. The later seek then lands
        // in file data of the expected kind.
        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 48 * 65536;

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        // The window ends at the section's last byte. When the section ends less than 3,145,728
        // bytes from the file start, the seek position is negative, which throws and is caught by
        // StartAnalyzer.
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        // Decoding with the platform charset means the backward step below counts characters, not
        // bytes.
        String strData = new String(dataSection);

        int offset = strData.indexOf("");
        if (offset == -1) return "";

        // Stepping back lets the pattern see text that comes before the anchor. An anchor within
        // the first 3,072 characters rejects the file rather than clamping to position 0.
        offset = offset - 24 * 128;
        if (offset < 0) return "";

        strData = strData.substring(offset).trim();
        if (strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        // The capture must fully match the validation expression; partial or malformed versions
        // are discarded.
        if (!version.matches("")) return "";


        return version;
    }

    /**
     * Same approach as the server extractor, but on section 18, with a 1,048,576-byte (256 ×
     * 4,096) tail window and the same 3,072-character step back before the anchor.
     */
    private String KubernetesAgentLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        // Index 18 requires at least 19 sections; files with fewer return empty at the first
        // guard.
        int sectionIndex = 18;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";


        int size = 256 * 4096;

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("");
        if (offset == -1) return "";

        offset = offset - 24 * 128;
        if (offset < 0) return "";

        strData = strData.substring(offset).trim();
        if (strData.isEmpty()) return "";


        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        if (!version.matches("")) return "";

        return version;
    }

    /**
     * Reads the last 1,048,576 bytes of section 2 and steps back 32,768 characters (8 × 4,096)
     * from the anchor, a wider step than the other tail-window extractors use.
     */
    private String DockerEngineLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 256 * 4096;
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("");
        if (offset == -1) return "";

        // An anchor within the first 32,768 characters is rejected instead of searching from the
        // start.
        offset = offset - 8 * 4096;
        if (offset < 0) return "";

        strData = strData.substring(offset).trim();
        if (strData.isEmpty()) return "";

        
        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        if (!version.matches("")) return "";

        return version;
    }

    /**
     * Reads 100,000 bytes starting 250,000 bytes before the end of section 2. The window therefore
     * covers the range from 250,000 to 150,000 bytes before that end, and the last 150,000 bytes
     * of the section are not examined.
     */
    private String TerraformLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 100000;
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - 250000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("terraform/version.GitDescribe=");
        if (offset == -1) return "";

        // The anchor is 30 characters long, so offset + 30 starts right after it and the pattern
        // sees only what follows; trim drops leading and trailing whitespace from that text.
        strData = strData.substring(offset + 30).trim();

        if (strData.isEmpty()) return "";


        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        if (!version.matches("")) return "";

        return version;
    }

    /**
     * Two-stage probe of section 2. A 28,672-byte (7 × 4,096) window at 917,504 bytes (4,096 ×
     * 224) into the section must contain the vendor marker. Only then is a 49,152-byte (12 ×
     * 4,096) window at 36,732,928 bytes into the section searched for the version.
     */
    private String HashicorpVaultLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 4096 * 7;
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        // The first window serves only as a signature check; its text is discarded once the marker
        // is found.
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 4096 * (7 * 32));
        raf.read(dataSection, 0, (int)size);

        String strData = new String(dataSection);

        // The file stays open across both reads, so each exit after this point closes it
        // explicitly.
        int offset = strData.indexOf("hashicorp");
        if (offset == -1)
        {
            raf.close();
            return "";
        }

        size = 4096 * 12;
        dataSection = new byte[size];
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 36732928L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        strData = new String(dataSection);

        if (strData.isEmpty()) return "";


        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        if (!version.matches("")) return "";

        return version;
    }


    /**
     * Finds the version by following machine code rather than by searching text. Starting at the
     * ELF entry point, it walks a chain of jumps, calls and stored addresses, converting each
     * virtual address to a file offset with Utility.VaToFile. It stops at the code that loads a
     * string header, then reads at most 10 bytes of version text. Any step that fails to map an
     * address or to find an expected byte pattern closes the file and returns empty.
     */
    public static String HashicorpNomadLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        byte[] LEA_PUSH_CODE = {};
        byte[] MOV_LEA_CODE = {};

        byte[] CALL_CODE = { (byte)0xE8, (byte)0xCC, 0x00, 0x00, 0x00 };
        byte[] MOV1_CODE = {};
        byte[] MOV2_CODE = {};

        byte [] elfhdr = new byte[0x40]; //64 Elf Hdr
        int MAX_SECTS = 12; //Sections Section quantity to parse
        // Room for up to 12 program header entries of 0x38 (56) bytes, the 64-bit ELF entry size,
        // so this layout assumes a 64-bit file.
        byte [] sections = new byte[MAX_SECTS*0x38]; 

        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");

        raf.read(elfhdr, 0, elfhdr.length);

        // The first four bytes must be the ELF magic number; anything else returns empty before
        // further reads.
        if (Byte.toUnsignedInt(elfhdr[0]) != 0x7F || Byte.toUnsignedInt(elfhdr[1]) != 0x45 || Byte.toUnsignedInt(elfhdr[2]) != 0x4C || Byte.toUnsignedInt(elfhdr[3]) != 0x46)
        {
           raf.close();
           return "";
        }

        // Elf header offset 0x38-0x39 holds the table entry quantity
        int sectcount = (Byte.toUnsignedInt(elfhdr[57]) << 8) + Byte.toUnsignedInt(elfhdr[56]);
        // At most 12 entries are used; a file declaring 20 gets sectcount 12 and secsize 672 (12 ×
        // 56).
        if (MAX_SECTS < sectcount) sectcount = MAX_SECTS;
        int secsize = sectcount * 56;
        // Only the low 32 bits of the 8-byte entry point at offset 24 are assembled,
        // little-endian; for example, bytes 00 10 40 00 give 0x401000.
        long entrypoint = (Byte.toUnsignedInt(elfhdr[27]) << 24) + (Byte.toUnsignedInt(elfhdr[26]) << 16) + (Byte.toUnsignedInt(elfhdr[25]) << 8) + Byte.toUnsignedInt(elfhdr[24]);
        // The read continues directly after the 64-byte header, which is where the program header
        // table is expected.
        raf.read(sections, 0, secsize);
        // VaToFile maps a virtual address to a file offset using the entries just read; -1 means
        // no mapping, and every hop below checks for it and closes the file.
        long offset = Utility.VaToFile(entrypoint,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        // One 673-byte buffer is reused for every read. The largest reads below use all 673 bytes,
        // and each smaller read leaves older bytes beyond its length in place.
        byte [] buffer = new byte[673];

        // Follow the entry point code to the main function
        raf.seek(offset);
        // The 40 bytes at the entry point are examined for two instruction shapes to find the next
        // address.
        raf.read(buffer, 0, 40);
        long codepos;
        // In the first shape, the 7-byte instruction at byte 9 holds a 32-bit displacement at
        // bytes 12..15, relative to its end at byte 16, so the target is entrypoint + displacement
        // + 16. The other two shapes carry the address as an absolute 32-bit value, at bytes
        // 36..39 or 32..35.
        if (Byte.toUnsignedInt(buffer[9]) == 0x48 && Byte.toUnsignedInt(buffer[10]) == 0x8D)
            //48 8D ...
            codepos = entrypoint + (Byte.toUnsignedInt(buffer[15]) << 24) + (Byte.toUnsignedInt(buffer[14]) << 16) + (Byte.toUnsignedInt(buffer[13]) << 8) + Byte.toUnsignedInt(buffer[12]) + 16;
        else
            if (Byte.toUnsignedInt(buffer[33]) == 0x48 && Byte.toUnsignedInt(buffer[34]) == 0xC7)
                // 48 C7 ...
                codepos = (Byte.toUnsignedInt(buffer[39]) << 24) + (Byte.toUnsignedInt(buffer[38]) << 16) + (Byte.toUnsignedInt(buffer[37]) << 8) + Byte.toUnsignedInt(buffer[36]);
            else
                codepos = (Byte.toUnsignedInt(buffer[35]) << 24) + (Byte.toUnsignedInt(buffer[34]) << 16) + (Byte.toUnsignedInt(buffer[33]) << 8) + Byte.toUnsignedInt(buffer[32]);

        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        //Check FuncAddr Address to clarify if relative command changed or worked directly as usual
        raf.seek(offset);
        raf.read(buffer, 0, 7); 
        if (Byte.toUnsignedInt(buffer[0]) == 0x48)
            codepos += (Byte.toUnsignedInt(buffer[6]) << 24) + (Byte.toUnsignedInt(buffer[5]) << 16) + (Byte.toUnsignedInt(buffer[4]) << 8) + Byte.toUnsignedInt(buffer[3]) + 7; //call    qword ptr [addr];
        else
            codepos += (Byte.toUnsignedInt(buffer[4]) << 24) + (Byte.toUnsignedInt(buffer[3]) << 16) + (Byte.toUnsignedInt(buffer[2]) << 8) + Byte.toUnsignedInt(buffer[1]) + 5; //call <addr>
        
        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        raf.seek(offset);
        raf.read(buffer, 0, 530);
        // FindCode searches the 530 bytes read at the current address for the byte pattern and
        // returns its position; a return of 0 ends the walk.
        long lea = Utility.FindCode(LEA_PUSH_CODE, LEA_PUSH_CODE.length,buffer, 530);
        if(lea == 0)
        {
            raf.close();
            return "";
        }
        // The match is a 7-byte instruction with its displacement at bytes 3..6. The target is the
        // instruction's own address (codepos + lea) plus 7 plus the displacement. For example,
        // codepos 0x500000, lea 0x20 and displacement 0x1000 give 0x501027.
        codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+6]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+5]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+3]) + 7;

        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        // RAW address in 'nomad/agent.(*Agent).Version' dword variable
        raf.seek(offset);
        raf.read(buffer, 0, 4); 
        // The four bytes at that address are themselves a little-endian address, which replaces
        // codepos instead of being added to it.
        codepos = (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]);

        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        raf.seek(offset);
        raf.read(buffer, 0, 598); 
        // Same kind of search as before, with a different pattern and a 598-byte window.
        lea = Utility.FindCode(MOV_LEA_CODE, MOV_LEA_CODE.length,buffer, 598);
        if(lea == 0)
        {
            raf.close();
            return "";
        }
        // Resolved like the previous 7-byte instruction: codepos + lea + displacement + 7.
        codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+6]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+5]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+3]) + 7;

        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        // First variable links to a function which reads the real RAW address
        raf.seek(offset);
        raf.read(buffer, 0, 4); 
        // Again the value read replaces codepos, so the relative targets after this are measured
        // from the newly loaded address.
        codepos = (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]);
        
        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        // Find the call inside the version function
        raf.seek(offset);
        raf.read(buffer, 0, 101); 
        // The call is searched for only in the first 101 bytes of that function.
        lea = Utility.FindCode(CALL_CODE, CALL_CODE.length,buffer, 101);
        if(lea == 0)
        {
            raf.close();
            return "";
        }

        // A 5-byte call has its displacement at bytes 1..4, so the target is codepos + lea +
        // displacement + 5.
        codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+3]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+2]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+1]) + 5;

        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }

        // Follow one more call level when present
        raf.seek(offset);
        raf.read(buffer, 0, 673); 
        // The optional second call is searched for only in the first 70 of the 673 bytes just
        // read. When none is found, the buffer already holds the code to scan next.
        lea = Utility.FindCode(CALL_CODE, CALL_CODE.length,buffer, 70);
        if(lea > 0)
        {
            codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+3]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+2]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+1]) + 5;

            offset = Utility.VaToFile(codepos,sections,secsize,3);
            if(-1 == offset)
            {
                raf.close();
                return "";
            }

            raf.seek(offset);
            raf.read(buffer, 0, 673); 
        }

        //One of these patterns must happen
        lea = Utility.FindCode(MOV1_CODE, MOV1_CODE.length,buffer, 673);
        // The second pattern is tried only when the first is absent; whichever matched, lea is the
        // position used below.
        if (lea == 0)
        {
            lea = Utility.FindCode(MOV2_CODE, MOV2_CODE.length,buffer, 673);
            if (lea == 0)
            {
                raf.close();
                return "";
            }
        }

        // candidate is the target of a 7-byte instruction whose displacement is at lea+3..lea+6;
        // the 16 bytes there are expected to be a string header.
        long candidate = codepos + lea + (Byte.toUnsignedInt(buffer[(int)lea+6]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+5]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+3]) + 7;
        offset = Utility.VaToFile(candidate,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }
        
        raf.seek(offset);
        raf.read(buffer, 0, 16); 
        // A zero third byte makes the code use the following 7-byte instruction instead. It starts
        // at lea+7, so its displacement sits at lea+10..lea+13 and it ends at lea+14.
        if (Byte.toUnsignedInt(buffer[2]) == 0) {
            candidate = codepos + lea + (Byte.toUnsignedInt(buffer[(int)lea+13]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+12]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+11]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+10]) + 14;
            offset = Utility.VaToFile(candidate,sections,secsize,3);
            if(-1 == offset)
            {
                raf.close();
                return "";
            }
        
            raf.seek(offset);
            raf.read(buffer, 0, 16); 
        }

        //Grab string structure variable
        codepos = (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]);

        // The pointer assembled from bytes 0..3 of the header is mapped to a file offset, and the
        // seek below positions the file at the version text.
        offset = Utility.VaToFile(codepos,sections,secsize,3);
        if(-1 == offset)
        {
            raf.close();
            return "";
        }
        raf.seek(offset);

        // The length comes from bytes 8..11 of the same 16-byte header, i.e. the second 8-byte
        // word after the pointer.
        long size = (Byte.toUnsignedInt(buffer[11]) << 24) + (Byte.toUnsignedInt(buffer[10]) << 16) + (Byte.toUnsignedInt(buffer[9]) << 8) + Byte.toUnsignedInt(buffer[8]);
        // Lengths above 10 are rejected, which also bounds the allocation. A length of 0 yields an
        // empty string, which StartAnalyzer treats like a failure and then tries the
        // debug-information variant.
        if (size > 10)
        {
            raf.close();
            return "";
        }

        byte[] vb = new byte[(int)size];
        raf.read(vb, 0, (int)size);
        raf.close();

        // The bytes are decoded with the platform default charset and returned without being
        // checked against a version pattern.
        String version = new String(vb);

        return version;
    }

    /**
     * Reads the version from the binary's debug information instead of its code. It finds a named
     * debug section through the section-name string table, decompresses it when needed, and finds
     * a marker in it. It reads the address stored after the marker, converts it to a file offset
     * through the program headers, and reads the string header there. Offsets for both 32-bit and
     * 64-bit ELF are derived from the adjust factor.
     */
    public static String HashicorpNomadLinuxFileAnalyzer2(FileInfo finfo) throws Exception
    {
        // buffer holds one section header at a time: 40 bytes for 32-bit files and 64 bytes for
        // 64-bit files.
        byte [] buffer = new byte[64]; 
        byte [] elfhdr = new byte[64]; //Elf Hdr
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");

        raf.read(elfhdr, 0, elfhdr.length);

        if (Byte.toUnsignedInt(elfhdr[0]) != 0x7F || Byte.toUnsignedInt(elfhdr[1]) != 0x45 || Byte.toUnsignedInt(elfhdr[2]) != 0x4C || Byte.toUnsignedInt(elfhdr[3]) != 0x46)
        {
           raf.close();
           return "";
        }

        // Byte 4 is the ELF class, 1 for 32-bit and 2 for 64-bit, so adjust is 0 or 1. Each field
        // offset below is written as base + adjust × (difference between the two layouts). For
        // example, e_shoff sits at 32 in a 32-bit header and at 40 in a 64-bit one, hence
        // adjust*8+32.
        int adjust = Byte.toUnsignedInt(elfhdr[4]) - 1;

        //Get section headers information to find the debug info section header
        long shnum = (Byte.toUnsignedInt(elfhdr[adjust*10+51]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*10+50]);
        // For a 64-bit file (adjust 1) the two bytes read are e_shnum at offset 60; a file without
        // section headers returns empty.
        if (0 == shnum)
        {
           raf.close();
           return "";
        }

        // Only the low 32 bits of e_shoff are used, assembled little-endian.
        long shoff = (Byte.toUnsignedInt(elfhdr[adjust*8+35]) << 24) + (Byte.toUnsignedInt(elfhdr[adjust*8+34]) << 16) + (Byte.toUnsignedInt(elfhdr[adjust*8+33]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*8+32]);
        
        // e_shstrndx sits at offset 50 (32-bit) or 62 (64-bit) and gives the index of the section
        // that holds the section names.
        long shstrndx = (Byte.toUnsignedInt(elfhdr[adjust*12+51]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*12+50]);

        //Get section header string table location to identify all sections name location
        raf.seek(shoff + shstrndx * (adjust * 24 + 40));
        // Section headers are 40 or 64 bytes (adjust*24+40), so the header of section shstrndx
        // starts at shoff + shstrndx × entry size. Its first 40 bytes reach the offset and size
        // fields in both layouts.
        raf.read(buffer, 0, 40);
     

        // Within a section header, sh_offset is at 16 or 24 and sh_size at 20 or 32, matching
        // adjust*8+16 and adjust*12+20.
        long offset = (Byte.toUnsignedInt(buffer[adjust*8+19]) << 24) + (Byte.toUnsignedInt(buffer[adjust*8+18]) << 16) + (Byte.toUnsignedInt(buffer[adjust*8+17]) << 8) + Byte.toUnsignedInt(buffer[adjust*8+16]);
        int size = (Byte.toUnsignedInt(buffer[adjust*12+23]) << 24) + (Byte.toUnsignedInt(buffer[adjust*12+22]) << 16) + (Byte.toUnsignedInt(buffer[adjust*12+21]) << 8) + Byte.toUnsignedInt(buffer[adjust*12+20]);

        //Read the section name string table
        byte[] strings = new byte[size];
        raf.seek(offset);
        raf.read(strings, 0, size);

        // Each section header stores in sh_name the position of its name inside the string table,
        // so the position FindCode returns is compared with sh_name below. The second name is
        // tried only when the first is absent, and debtype 1 records that the section found uses
        // the prefixed compressed layout handled further down.
        long debug = Utility.FindCode("".getBytes(), "".length(), strings, size);
        long debtype = 0;
        if (0 == debug)
        {
            debug = Utility.FindCode("".getBytes(), "".length(), strings, size);
            debtype = 1;
        }

        if (0 == debug)
        {
           raf.close();
           return "";
        }

        //Walk the section headers to find the one whose name matches
        shnum = (Byte.toUnsignedInt(elfhdr[adjust*12+49]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*12+48]);
        // shnum is reread from e_shnum (offset 48 or 60) because the earlier read served only as a
        // zero check.
        raf.seek(shoff);
        // Section headers are read one after another from shoff until one's sh_name equals the
        // found position. Without a match, the post-decrement leaves shnum at -1: with three
        // headers the test sees 3, 2, 1 and then 0, after which shnum is -1 and the check below
        // returns empty. A match on the last header leaves shnum at 0 and is accepted.
        while (shnum-- > 0)
        {
            raf.read(buffer, 0, (adjust*24 + 40));
            if (debug == (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]))
            {
                break;
            }
        };
        if (0 > shnum)
        {
            raf.close();
            return "";
        }

        // The matching header is still in buffer, so its offset and size locate the debug
        // section's bytes.
        offset = (Byte.toUnsignedInt(buffer[adjust*8+19]) << 24) + (Byte.toUnsignedInt(buffer[adjust*8+18]) << 16) + (Byte.toUnsignedInt(buffer[adjust*8+17]) << 8) + Byte.toUnsignedInt(buffer[adjust*8+16]);
        size = (Byte.toUnsignedInt(buffer[adjust*12+23]) << 24) + (Byte.toUnsignedInt(buffer[adjust*12+22]) << 16) + (Byte.toUnsignedInt(buffer[adjust*12+21]) << 8) + Byte.toUnsignedInt(buffer[adjust*12+20]);

        //Grab data bytes structure - information if it is compressed or needs conversion with deflate method
        strings = new byte[size];
        raf.seek(offset);
        raf.read(strings, 0, size);

        // For the first name, a leading 32-bit value of 1 is read as an ELF compression header of
        // zlib type, and debtype 2 selects that layout.
        if (0 == debtype && 1 == (Byte.toUnsignedInt(strings[3]) << 24) + (Byte.toUnsignedInt(strings[2]) << 16) + (Byte.toUnsignedInt(strings[1]) << 8) + Byte.toUnsignedInt(strings[0])) debtype = 2;

        if (0 != debtype)
        {
            byte[] data;
            // For debtype 1, a 12-byte prefix comes before the compressed data, and bytes 8..11
            // give the expected size big-endian, unlike every other field in this method. For
            // debtype 2, the 24-byte 64-bit compression header comes before the data, and the low
            // half of its ch_size at bytes 8..11 is little-endian.
            if (1 == debtype)
            {
                data = Arrays.copyOfRange(strings, 12, strings.length);
                size = (Byte.toUnsignedInt(strings[8]) << 24) + (Byte.toUnsignedInt(strings[9]) << 16) + (Byte.toUnsignedInt(strings[10]) << 8) + Byte.toUnsignedInt(strings[11]);
            }
            else
            {
                data = Arrays.copyOfRange(strings, 24, strings.length);
                size = (Byte.toUnsignedInt(strings[11]) << 24) + (Byte.toUnsignedInt(strings[10]) << 16) + (Byte.toUnsignedInt(strings[9]) << 8) + Byte.toUnsignedInt(strings[8]);
            }

            // After decompression, size holds the uncompressed length from the prefix or header
            // rather than the section size, and the marker search below is limited to it. An empty
            // result from DecompressBytes ends the attempt.
            strings = Utility.DecompressBytes(data, false);
            if (strings.length == 0)
            {
                raf.close();
                return "";
            }
        }

        //Find Usual 4 bytes prepared variable before DIE search
        debug = Utility.FindCode("".getBytes(), "".length(), strings, size);
        if (0 == debug)
        {
            raf.close();
            return "";
        }

        //Grab information of address to ELF header which should be skipped before preparing for search RAW code address
        debug += ("".length() + 2);
        // The marker is skipped together with two more bytes, and the next four bytes are read
        // little-endian as a virtual address.
        offset = (Byte.toUnsignedInt(strings[(int)(debug + 3)]) << 24) + (Byte.toUnsignedInt(strings[(int)(debug + 2)]) << 16) + (Byte.toUnsignedInt(strings[(int)(debug + 1)]) << 8) + Byte.toUnsignedInt(strings[(int)(debug + 0)]);

        // e_phnum sits at offset 44 or 56; program header entries are 32 or 56 bytes
        // (adjust*24+32).
        long phnum = (Byte.toUnsignedInt(elfhdr[adjust*12+45]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*12+44]);

        //Grab ELF header to prepare RAW offset of string
        int secsize = (int)(phnum * (adjust * 24 + 32));
        byte[] sections = new byte[secsize];
        // The table is read from directly after the ELF header: 52 bytes in for 32-bit files, 64
        // for 64-bit files (adjust*12+52).
        raf.seek(adjust * 12 + 52);
        raf.read(sections, 0, secsize);
        // The last VaToFile argument is 4 for 32-bit files and 3 for 64-bit files. A -1 result
        // goes straight to seek, which throws for a negative position and ends the attempt through
        // StartAnalyzer's catch.
        raf.seek(Utility.VaToFile(offset,sections,secsize,4-adjust));

        //Grab string structure variable
        raf.read(buffer, 0, 16); 
        // The address leads to a string header holding a pointer followed by a length, each one
        // machine word long. The length therefore starts at byte 4 in 32-bit files and at byte 8
        // in 64-bit files (adjust*4+4).
        size = (Byte.toUnsignedInt(buffer[adjust*4+7]) << 24) + (Byte.toUnsignedInt(buffer[adjust*4+6]) << 16) + (Byte.toUnsignedInt(buffer[adjust*4+5]) << 8) + Byte.toUnsignedInt(buffer[adjust*4+4]);
        // As in the code-walking variant, lengths above 10 are rejected.
        if (size > 10)
        {
            raf.close();
            return "";
        }
        offset = (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]);
        raf.seek(Utility.VaToFile(offset,sections,secsize,4-adjust));

        byte[] vb = new byte[size];
        raf.read(vb, 0, size);
        raf.close();

        // Returned as decoded, with no version pattern check.
        String version = new String(vb);

        return version;
    }


    /**
     * Follows the same steps, literals and offsets as HashicorpNomadLinuxFileAnalyzer2. A change
     * to one layout rule normally has to be made in both methods.
     */
    public static String HashicorpBoundaryLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        byte [] buffer = new byte[64]; 
        byte [] elfhdr = new byte[64]; //Elf Hdr
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");

        raf.read(elfhdr, 0, elfhdr.length);

        if (Byte.toUnsignedInt(elfhdr[0]) != 0x7F || Byte.toUnsignedInt(elfhdr[1]) != 0x45 || Byte.toUnsignedInt(elfhdr[2]) != 0x4C || Byte.toUnsignedInt(elfhdr[3]) != 0x46)
        {
           raf.close();
           return "";
        }

        // adjust is 0 for 32-bit and 1 for 64-bit files; each offset below adds adjust times the
        // size difference between the two layouts.
        int adjust = Byte.toUnsignedInt(elfhdr[4]) - 1;

        //Get section headers information to find the debug info section header
        long shnum = (Byte.toUnsignedInt(elfhdr[adjust*10+51]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*10+50]);
        if (0 == shnum)
        {
           raf.close();
           return "";
        }

        long shoff = (Byte.toUnsignedInt(elfhdr[adjust*8+35]) << 24) + (Byte.toUnsignedInt(elfhdr[adjust*8+34]) << 16) + (Byte.toUnsignedInt(elfhdr[adjust*8+33]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*8+32]);
        
        long shstrndx = (Byte.toUnsignedInt(elfhdr[adjust*12+51]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*12+50]);


        //Get section header string table location to identify all sections name location
        raf.seek(shoff + shstrndx * (adjust * 24 + 40));
        // Reading 40 bytes covers sh_offset and sh_size in both header sizes.
        raf.read(buffer, 0, 40);
     

        long offset = (Byte.toUnsignedInt(buffer[adjust*8+19]) << 24) + (Byte.toUnsignedInt(buffer[adjust*8+18]) << 16) + (Byte.toUnsignedInt(buffer[adjust*8+17]) << 8) + Byte.toUnsignedInt(buffer[adjust*8+16]);
        int size = (Byte.toUnsignedInt(buffer[adjust*12+23]) << 24) + (Byte.toUnsignedInt(buffer[adjust*12+22]) << 16) + (Byte.toUnsignedInt(buffer[adjust*12+21]) << 8) + Byte.toUnsignedInt(buffer[adjust*12+20]);

        //Read the section name string table
        byte[] strings = new byte[size];
        raf.seek(offset);
        raf.read(strings, 0, size);

        long debug = Utility.FindCode("".getBytes(), "".length(), strings, size);
        long debtype = 0;
        if (0 == debug)
        {
            debug = Utility.FindCode("".getBytes(), "".length(), strings, size);
            debtype = 1;
        }

        if (0 == debug)
        {
           raf.close();
           return "";
        }


        //Walk the section headers to find the one whose name matches
        shnum = (Byte.toUnsignedInt(elfhdr[adjust*12+49]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*12+48]);
        raf.seek(shoff);
        // The loop ends with shnum at -1 only when no header's sh_name equals the name position.
        while (shnum-- > 0)
        {
            raf.read(buffer, 0, (adjust*24 + 40));
            if (debug == (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]))
            {
                break;
            }
        };
        if (0 > shnum)
        {
            raf.close();
            return "";
        }

        offset = (Byte.toUnsignedInt(buffer[adjust*8+19]) << 24) + (Byte.toUnsignedInt(buffer[adjust*8+18]) << 16) + (Byte.toUnsignedInt(buffer[adjust*8+17]) << 8) + Byte.toUnsignedInt(buffer[adjust*8+16]);
        size = (Byte.toUnsignedInt(buffer[adjust*12+23]) << 24) + (Byte.toUnsignedInt(buffer[adjust*12+22]) << 16) + (Byte.toUnsignedInt(buffer[adjust*12+21]) << 8) + Byte.toUnsignedInt(buffer[adjust*12+20]);

        //Grab data bytes structure - information if it is compressed or needs conversion with deflate method
        strings = new byte[size];
        raf.seek(offset);
        raf.read(strings, 0, size);

        // A leading value of 1 marks an ELF compression header for the first name's section. A
        // section found through the second name is always treated as prefixed.
        if (0 == debtype && 1 == (Byte.toUnsignedInt(strings[3]) << 24) + (Byte.toUnsignedInt(strings[2]) << 16) + (Byte.toUnsignedInt(strings[1]) << 8) + Byte.toUnsignedInt(strings[0])) debtype = 2;

        if (0 != debtype)
        {
            byte[] data;
            if (1 == debtype)
            {
                data = Arrays.copyOfRange(strings, 12, strings.length);
                size = (Byte.toUnsignedInt(strings[8]) << 24) + (Byte.toUnsignedInt(strings[9]) << 16) + (Byte.toUnsignedInt(strings[10]) << 8) + Byte.toUnsignedInt(strings[11]);
            }
            else
            {
                data = Arrays.copyOfRange(strings, 24, strings.length);
                size = (Byte.toUnsignedInt(strings[11]) << 24) + (Byte.toUnsignedInt(strings[10]) << 16) + (Byte.toUnsignedInt(strings[9]) << 8) + Byte.toUnsignedInt(strings[8]);
            }

            strings = Utility.DecompressBytes(data, false);
            if (strings.length == 0)
            {
                raf.close();
                return "";
            }
        }

        //Find Usual 4 bytes prepared variable before DIE search
        debug = Utility.FindCode("".getBytes(), "".length(), strings, size);
        if (0 == debug)
        {
            raf.close();
            return "";
        }

        //Grab information of address to ELF header which should be skipped before preparing for search RAW code address
        debug += ("".length() + 2);
        // The address stored after the marker is read little-endian from the four bytes that start
        // two bytes past the marker's end.
        offset = (Byte.toUnsignedInt(strings[(int)(debug + 3)]) << 24) + (Byte.toUnsignedInt(strings[(int)(debug + 2)]) << 16) + (Byte.toUnsignedInt(strings[(int)(debug + 1)]) << 8) + Byte.toUnsignedInt(strings[(int)(debug + 0)]);

        long phnum = (Byte.toUnsignedInt(elfhdr[adjust*12+45]) << 8) + Byte.toUnsignedInt(elfhdr[adjust*12+44]);

        //Grab ELF header to prepare RAW offset of string
        int secsize = (int)(phnum * (adjust * 24 + 32));
        byte[] sections = new byte[secsize];
        raf.seek(adjust * 12 + 52);
        raf.read(sections, 0, secsize);
        // The address-to-offset mapping uses the program headers read just above.
        raf.seek(Utility.VaToFile(offset,sections,secsize,4-adjust));

        //Grab string structure variable
        raf.read(buffer, 0, 16); 
        // The string length is at byte 4 or 8 of the header; values above 10 return empty.
        size = (Byte.toUnsignedInt(buffer[adjust*4+7]) << 24) + (Byte.toUnsignedInt(buffer[adjust*4+6]) << 16) + (Byte.toUnsignedInt(buffer[adjust*4+5]) << 8) + Byte.toUnsignedInt(buffer[adjust*4+4]);
        if (size > 10)
        {
            raf.close();
            return "";
        }
        offset = (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]);
        raf.seek(Utility.VaToFile(offset,sections,secsize,4-adjust));

        byte[] vb = new byte[size];
        raf.read(vb, 0, size);
        raf.close();

        String version = new String(vb);

        return version;
    }


    /**
     * Reads the last 90,000 bytes of section 14 and applies the version pattern to the text that
     * follows the format anchor.
     */
    private String SqliteLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 14;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 90000;
        // If the section end lies less than 90,000 bytes from the file start, the seek would be
        // negative, so such files return empty here.
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size < 0) return "";
        
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        // Search for "SQLite format 3"
        int offset = strData.indexOf("SQLite format 3");
        if (offset == -1) return "";
        // The skip of 16 covers the 15-character anchor plus the character right after it.
        strData = strData.substring(offset + 16);

        if (strData.isEmpty()) return "";
        
        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";


        return version;
    }


    /**
     * Reads the last 50,000 bytes of section 16 and applies the pattern from 5,000 characters
     * before the anchor, so the version is expected before the anchor rather than after it as in
     * the first layout.
     */
    private String SqliteLinuxArm32FileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 16;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 50000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size < 0) return "";
        
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("SQLite format 3");
        if (offset == -1) return "";

        // An anchor within the first 5,000 characters rejects the file instead of starting at
        // position 0.
        if(offset - 5000 < 0) return "";

        strData = strData.substring(offset - 5000);

        if(strData.isEmpty()) return "";


        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";


        return version;
    }


    /**
     * Reads the last 100,000 bytes of section 12 and applies the pattern from 40,000 characters
     * before the anchor.
     */
    private String SqliteLinuxArm64FileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 12;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 100000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size < 0) return "";
        
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("SQLite format 3");
        if (offset == -1) return "";

        if(offset - 40000 < 0) return "";

        strData = strData.substring(offset - 40000);

        if(strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        // A "0.0" capture is rejected explicitly, which lets StartAnalyzer go on to the arm32
        // layout.
        if(version.equals("0.0")) return "";


        return version;
    }


    /**
     * Searches the last 100,000 bytes of section 16 from the anchor onward.
     */
    private String OpensslLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 16;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 100000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size < 0) return "";
    
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + linBinHeader.sectionHeader.get(sectionIndex).sh_size - size);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("");
        if (offset == -1) return "";

        strData = strData.substring(offset);

        if (strData.isEmpty()) return "";


        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        // Any non-empty capture is accepted; this extractor has no second validation expression.
        if (version.isEmpty()) return "";


        return version;
    }


    /**
     * Reads only the first 1,024 bytes of section 15, so the anchor must lie near the start of
     * that section.
     */
    private String WasmtimeLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        int sectionIndex = 15;
        int size = 1024;

        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("WebAssembly Runtime");
        if (offset == -1) return "";

        strData = strData.substring(offset);
        if (strData.isEmpty()) return "";


        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";


        return version;
    }


    /**
     * Reads the whole of section 18 and applies the pattern from the path-style anchor onward.
     */
    private String LighttpdLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        int sectionIndex = 18;

        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";


        int size = (int)linBinHeader.sectionHeader.get(sectionIndex).sh_size;
        // Sections over 100,000 bytes return empty, which keeps the (int) size cast and the
        // allocation small.
        if (size > 100000) return ""; 

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);
        int offset = strData.indexOf("lighttpd/");
        if (offset == -1) return "";

        strData = strData.substring(offset);
        if (strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";


        return version;
    }


    /**
     * Scans the sections from index 1, since index 0 is the null section in ELF. The first
     * read-only allocated PROGBITS section whose text contains the anchor decides the result, even
     * when no version is captured.
     */
    private String OpencvLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        for (int i = 1; i < linBinHeader.getNumberOfSections(); i++)
        {
            int sectionIndex = i;

            if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) continue;
            if (linBinHeader.getStrTableSectionIndex() == sectionIndex) continue;

            if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_PROGBITS)
            {
                // sh_flags must equal SHF_ALLOC exactly, so sections that are also writable or
                // executable are skipped, leaving only read-only data.
                if (linBinHeader.sectionHeader.get(sectionIndex).sh_flags != LinuxBinaryReader.SHF_ALLOC) continue;

                // The whole section is read at once, with the buffer sized from sh_size.
                int size = (int)linBinHeader.sectionHeader.get(sectionIndex).sh_size;

                byte[] dataSection = new byte[size];
                RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
                raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset);
                raf.read(dataSection, 0, (int)size);
                raf.close();

                String strData = new String(dataSection);

                int offset = strData.indexOf("General configuration for OpenCV");
                // A section without the anchor moves the loop to the next one. Only when no
                // section contains it does the loop finish and return the empty version.
                if (offset == -1) continue;
                strData = strData.substring(offset);

                if (strData.isEmpty()) return "";

                Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
                Matcher matcher = versionPattern.matcher(strData);
                if (matcher.find())
                {
                    version = matcher.group(1);
                }

                // An anchor without a captured version ends the scan with an empty result instead
                // of trying later sections.
                if (version.isEmpty()) return "";


                return version;
            }

        }

        return version;

    }


    /**
     * Reads section 15 plus 512 bytes past its end and applies the pattern from up to 20
     * characters before the anchor.
     */
    private String OpenJdkLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 15;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        // The 512 extra bytes let a match that starts inside the section run past its end.
        int size = (int)linBinHeader.sectionHeader.get(sectionIndex).sh_size + 256 * 2;
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("");
        if (offset == -1) return "";
        // The 20-character step back is taken only when it stays inside the text. Otherwise the
        // pattern starts at the anchor itself, unlike the tail-window extractors, which reject
        // that case.
        if (offset - 20 >= 0) offset = offset - 20;

        strData = strData.substring(offset);
        if (strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(version.isEmpty()) return "";


        return version;
    }


    /**
     * Reads exactly as OpenJdkLinuxFileAnalyzer does: section 15 plus 512 bytes, with a step back
     * of up to 20 characters before the anchor. Any non-empty capture is accepted.
     */
    private String JavaLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 15;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = (int)linBinHeader.sectionHeader.get(sectionIndex).sh_size + 256 * 2;
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("");
        if (offset == -1) return "";

        if (offset - 20 >= 0) offset = offset - 20;

        strData = strData.substring(offset);

        if (strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(version.isEmpty()) return "";


        return version;
    }


    /**
     * Reads the whole of section 14, without the extra 512 bytes, and applies the pattern from the
     * "java.class" anchor onward; any non-empty capture is accepted.
     */
    private String JavaLinuxFileAnalyzer2(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 14;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";

        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = (int)linBinHeader.sectionHeader.get(sectionIndex).sh_size;
        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset);
        raf.read(dataSection, 0, (int)size);
        raf.close();
        String strData = new String(dataSection);


        int offset = strData.indexOf("java.class");
        if (offset == -1) return "";

        strData = strData.substring(offset);
        if (strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if (version.isEmpty()) return "";


        return version;
    }


    /**
     * Reads 1,000,000 bytes starting 58,000,000 bytes into section 2, then applies the pattern
     * from the first "HEAD" onward.
     */
    private String GrafanaLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 1000000;
        // The whole window must lie inside the file: sh_offset + 58,000,000 + 1,000,000 may not
        // exceed finfo.size. For example, a section starting at 4,096 needs a file of at least
        // 59,004,096 bytes.
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 1000000L + 58000000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 58000000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("HEAD");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        if(strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 500,000 bytes at 12,200,000 bytes into section 2, with the same bounds check against
     * finfo.size.
     */
    private String MinderLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 500000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 500000L + 12200000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 12200000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        // There is no anchor here, so the first match anywhere in the window wins.
        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";
        
        return version;
    }


    /**
     * Window of 500,000 bytes at 13,200,000 bytes into section 16; no anchor, so the first match
     * in the window wins.
     */
    private String EkuiperLinuxFileAnalyzerAmd64(FileInfo finfo) throws Exception
    {
        String version = "";
     
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 16;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 500000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 500000L + 13200000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 13200000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Window of 300,000 bytes at 6,000,000 bytes into section 16; no anchor, so the first match in
     * the window wins.
     */
    private String EkuiperLinuxFileAnalyzerArm64(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 16;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 300000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 300000L + 6000000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 6000000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Uses an absolute window of 400,000 bytes at file offset 101,800,000 rather than a
     * section-relative one; the ELF parse only confirms that the file is ELF.
     */
    private String ClaudeLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int size = 400000;
        // Files shorter than 102,200,000 bytes cannot hold the window and return empty. The
        // pattern is then applied from the first domain anchor onward.
        if(101800000L + 400000L > finfo.size) return "";

        byte[] data = new byte[400000];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(101800000L);
        raf.read(data, 0, (int)size);
        raf.close();

        String strData = new String(data);

        int offset = strData.indexOf("anthropic.com");
        if(offset == -1) return "";

        strData = strData.substring(offset);
        if(strData.isEmpty()) return "";

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 1,000,000 bytes at 62,200,000 bytes into section 2; the pattern starts at the
     * build.version= anchor.
     */
    private String ZitadelLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 1000000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 1000000L + 62200000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 62200000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("zitadel/cmd/build.version=");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 500,000 bytes at 13,250,000 bytes into section 2.
     */
    private String WeaviateLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 500000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 500000L + 13250000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 13250000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("https://github.com/weaviate");
        if(offset == -1) return "";

        strData = strData.substring(offset);        

        // The two anchors narrow the text in order: first the repository address, then the first
        // "version" after it. A "version" that appears earlier in the window is therefore ignored.
        offset = strData.indexOf("version");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads the first 25,000 bytes of section 34, which requires at least 35 sections, and starts
     * the pattern at the JSON-style name-and-version anchor.
     */
    private String FedifyLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 34;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 25000;
        // Only the section start plus 25,000 must fit in the file; the section's own size is not
        // consulted.
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 25000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("@fedify/fedify\",\"version\":");
        if(offset == -1) return "";
        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 100,000 bytes at 29,600,000 bytes into section 10; no anchor, so the first match wins.
     */
    private String GiteaLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 10;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 100000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 100000L + 29600000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 29600000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 200,000 bytes at 300,000 bytes into section 11 and applies the pattern from the
     * "mongodbVersion" anchor onward.
     */
    private String MongodbLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";
        
        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 11;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 200000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 200000L + 300000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 300000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("mongodbVersion");
        if(offset == -1) return "";
        strData = strData.substring(offset);

        // Compiled without DOTALL, so "." in this pattern stops at line breaks.
        Pattern versionPattern = Pattern.compile("");
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads the last 512 bytes of the file, located from finfo.size rather than from the file's
     * current length, and starts the pattern at the path-style anchor.
     */
    private String OpencodeLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int size = 512;
        if(finfo.size < 512) return "";

        byte[] data = new byte[512];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        // finfo.size must match the real length; a larger value seeks past the end and leaves the
        // buffer zero-filled, so no anchor is found.
        raf.seek(finfo.size - 512);
        raf.read(data, 0, (int)size);
        raf.close();

        String strData = new String(data);
    
        int offset = strData.indexOf("opencode/");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        // Without DOTALL, the pattern cannot run across a line break.
        Pattern versionPattern = Pattern.compile("");
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads the first 5,000 bytes, which include the ELF header region, and needs a file of at
     * least 5,000 bytes.
     */
    private String ArcaneLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int size = 5000;
        if(finfo.size < 5000) return "";

        byte[] data = new byte[5000];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(0);
        raf.read(data, 0, (int)size);
        raf.close();

        String strData = new String(data);
    
        int offset = strData.indexOf("");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        // Compiled without DOTALL, as in the neighbouring extractors.
        Pattern versionPattern = Pattern.compile("");
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 50,000 bytes at 16,000,000 bytes into section 11 and applies the pattern from the
     * "Deno/" anchor.
     */
    private String DenoLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 11;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 50000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 50000L + 16000000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 16000000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("Deno/");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        // Without DOTALL, "." stops at line breaks here.
        Pattern versionPattern = Pattern.compile("");
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 100,000 bytes at 11,500,000 bytes into section 2 and applies the pattern from the
     * first "HEAD".
     */
    private String FleetctlLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 100000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 100000L + 11500000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 11500000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("HEAD");
        if(offset == -1) return "";
        strData = strData.substring(offset);

        // Compiled without DOTALL.
        Pattern versionPattern = Pattern.compile("");
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 1,000,000 bytes at 28,000,000 bytes into section 2 and applies the pattern from the
     * GitVersion anchor onward.
     */
    private String DragonflyLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 1000000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 1000000L + 28000000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 28000000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("version.GitVersion=v");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Twin of DragonflyLinuxFileAnalyzer, with the window at 12,000,000 bytes into section 2
     * instead.
     */
    private String DragonflyLinuxFileAnalyzer2(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 1000000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 1000000L + 12000000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 12000000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("version.GitVersion=v");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 50,000 bytes at 3,300,000 bytes into section 15.
     */
    private String SurrealLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 15;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 50000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 50000L + 3300000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 3300000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("surrealdbBuffer");
        if(offset == -1) return "";

        // The pattern starts 64 characters before the anchor. An anchor within the first 64
        // characters gives a negative start index, so substring throws and the call ends in
        // StartAnalyzer's catch with false.
        strData = strData.substring(offset - 64);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 50,000 bytes at 2,350,000 bytes into section 2.
     */
    private String IncusLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 2;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 50000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 50000L + 2350000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 2350000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("ufffd");
        if(offset == -1) return "";
        // Starts 512 characters before the literal anchor text. An anchor earlier than that gives
        // a negative index, and substring throws.
        strData = strData.substring(offset - 512);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 100,000 bytes at 200,000 bytes into section 29, which requires at least 30 sections,
     * and applies the pattern from the "packageManager" key onward.
     */
    private String PnpmLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int sectionIndex = 29;
        if (linBinHeader.getNumberOfSections() < sectionIndex + 1) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type == LinuxBinaryReader.SHT_NOBITS) return "";
        if (linBinHeader.getStrTableSectionIndex() == sectionIndex) return "";
        if (linBinHeader.sectionHeader.get(sectionIndex).sh_type != LinuxBinaryReader.SHT_PROGBITS) return "";

        int size = 100000;
        if(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 100000L + 200000L > finfo.size) return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(linBinHeader.sectionHeader.get(sectionIndex).sh_offset + 200000L);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("packageManager");
        if(offset == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Uses an absolute window of 50,000 bytes at 41,350,000. The version anchor must be preceded
     * somewhere in the window by the module path.
     */
    private String AlistLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        LinuxBinaryReader linBinHeader = new LinuxBinaryReader();
        if (!linBinHeader.ReadELFHeaders(finfo.path)) return "";

        int size = 50000;
        // 41,400,000 is the window's end (41,350,000 + 50,000), so the file must reach at least
        // that size.
        if(41400000L > finfo.size) return "";

        byte[] dataSection = new byte[50000];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(41350000);
        raf.read(dataSection, 0, (int)size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("internal/conf.Version=v");
        if(offset == -1) return "";

        // lastIndexOf searches backwards from the version anchor, so only an occurrence before it
        // counts; the result is a presence test only, and its position is not used further.
        int offset2 = strData.lastIndexOf("alist/", offset);
        if(offset2 == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if(matcher.find())
        {
            version = matcher.group(1);
        }

        if(!version.matches("")) return "";

        return version;
    }


    /**
     * Reads 8,000,000 bytes from file offset 15,000,000 without any ELF parsing.
     */
    private String NgrokFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        int size = 8000000;
        int jmp = 15000000;

        File file = new File(finfo.path);
        // The file must hold the whole window, i.e. at least 23,000,000 bytes.
        if (file.length() < size + jmp)
            return "";

        byte[] dataSection = new byte[size];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(jmp);
        raf.read(dataSection, 0, size);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("");
        if (offset == -1) return "";

        // Only the ten characters ending at the anchor position are kept, so the version has to
        // fit within them.
        strData = strData.substring(offset - 10, offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        if (!version.matches("")) return "";

        return version;
    }


    /**
     * Reads the last 3,000,000 bytes of the file and applies the pattern from the banner anchor
     * onward; files under 3,000,000 bytes return empty.
     */
    private String FrankenphpLinuxFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        int bufsize = 3*1000000;

        File file = new File(finfo.path);
        if (file.length() < bufsize)
            return "";

        byte[] dataSection = new byte[bufsize];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        // raf.length() gives the same current size that the guard checked through file.length();
        // the seek makes the window end at the last byte.
        raf.seek(raf.length() - bufsize);
        raf.read(dataSection, 0, (int)bufsize);
        raf.close();

        String strData = new String(dataSection);

        int offset = strData.indexOf("FrankenPHP v");
        if (offset == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        if (!version.matches("")) return "";

        return version;
    }
    

    /**
     * Reads the last 5,000,000 bytes; files under that size return empty.
     */
    private String SoftServeMacFileAnalyzer(FileInfo finfo) throws Exception
    {
        String version = "";

        int bufsize = 5*1000000;

        File file = new File(finfo.path);
        if (file.length() < bufsize)
            return "";

        byte[] dataSection = new byte[bufsize];
        RandomAccessFile raf = new RandomAccessFile(finfo.path, "");
        raf.seek(file.length() - bufsize);
        raf.read(dataSection, 0, (int)bufsize);
        raf.close();

        String strData = new String(dataSection);

        // The anchor is the tab-separated module line ending in "v", so after the cut the text
        // starts right at that module entry.
        int offset = strData.indexOf("charmbracelet/soft-serve\tv");
        if (offset == -1) return "";

        strData = strData.substring(offset);

        Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
        Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        {
            version = matcher.group(1);
        }

        if (!version.matches("")) return "";

        return version;
    }


}
