package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer reads version and product text from one kind of package metadata file and looks
 * the product up in Calranex.cpeHashMap. A hit is handed to CheckVersionAddFinding, and anything
 * else found with a version becomes an SBOM entry. The analyzers return true only when
 * CheckVersionAddFinding does.
 */
public class DependencyPackageAnalyzer {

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

}
