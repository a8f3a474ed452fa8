package calranex;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Maven and other library related files are checked here.
 */
public class DependencyPackageAnalyzer {

    /**
     * Reports only when both marker strings are present. The first "version: v" value anywhere in
     * the file is used, for example "version: v0.88.0" gives "0.88.0".
     */
    private boolean VersionYamlOpenTelemetryAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("version:\\s*v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            final short confidence = 0x01;
            final String product = "opentelemetry-collector-contrib";
            String vendor = "";
            String targetSoft = "";
            Matcher matcher = pattern.matcher(content);
            String version = "";

            if (content.contains("open-telemetry/opentelemetry-collector-contrib") && content.contains("contrib-base:")) {
                if (matcher.find()) {
                    List<CPE> cpe = null;
                    boolean found = false;

                    // useful info fond
                    version = matcher.group(1).replaceAll("\"|'", "").trim();
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
                    }
                    // No finding still produces an SBOM entry, and the method returns false.
                    if (!found) {
                        DependencyScan.AddSbom(finfo, vendor, product, version);
                        return false;
                    }
                    return true;
                }
            }
        } catch (java.lang.Exception ex) {
            // Error is caught as well as Exception, so a failure on one file reaches the caller
            // only as a false result and a message.
            Calranex.DisplayMessage("Exception in Version Yaml OpenTelemetry Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        // Reached when the markers or the pattern are absent, and after any caught exception or
        // error.
        return false;
    }

    public boolean MessagesPotAnalyzer(FileInfo finfo, String content) {
        try {
            // Case-sensitive, and it needs at least one dot. "rdiffweb 2.4.1" gives "2.4.1", while
            // "rdiffweb 2" does not match.
            Pattern pattern = Pattern.compile("Project-Id-Version:\\s+rdiffweb\\s+(\\d+(\\.\\d+)+)", Pattern.DOTALL);
            final short confidence = 0x01;
            final String product = "rdiffweb";
            final String vendor = "ikus-soft";
            Matcher matcher = pattern.matcher(content);
            String version = "";

            if (matcher.find()) {
                List<CPE> cpe = null;
                boolean found = false;

                // useful info fond
                version = matcher.group(1);
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                }
                if (!found) {
                    DependencyScan.AddSbom(finfo, vendor, product, version);
                    return false;
                }
                return true;
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Messages Pot Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }

    public boolean AdminerPHPAnalyzer(FileInfo finfo, String content) {
        try {
            Pattern pattern = Pattern.compile("@version\\s+([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            final short confidence = 0x01;
            final String product = "adminer";
            final String vendor = "adminer";
            // targetSoft "*" is passed through to the version check; the other analyzers pass an
            // empty string.
            final String targetSoft = "*";
            Matcher matcher = pattern.matcher(content);
            String version = "";

            // The "adminer" check is case-sensitive, but the "@version" pattern is not. The first
            // "@version" in the file is taken even if it is not near the name.
            if (content.contains("adminer")) {
                if (matcher.find()) {
                    List<CPE> cpe = null;
                    boolean found = false;

                    // useful info fond
                    version = matcher.group(1);
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
                    }
                    
                    if (!found) {
                        DependencyScan.AddSbom(finfo, vendor, product, version);
                        return false;
                    }
                    return true;
                }
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Adminer PHP Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads the project's own artifactId and version from a pom, tries several CPE keys, and
     * returns true only when a version check adds a finding. Otherwise it records an SBOM entry
     * and returns false.
     */
    public boolean PomXmlAnalyzer(FileInfo finfo, String content) {
        try {
            boolean found = false;
            short confidence = 0x01;
            String product = "";
            String version = "";
            String parentVersion = "";
            String vendor = "";

            // Leading whitespace before an XML declaration makes the parser reject the document,
            // so the content is trimmed first.
            content = content.trim();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Secure processing is on, and external entities and external DTD loading are off.
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // external entities and DTDs are not needed to read a pom file
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputStream stream = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            Document doc = db.parse(stream);
            doc.getDocumentElement().normalize();
            Element root = doc.getDocumentElement();
            // Only direct children of the root are read. Versions inside dependencies, plugins or
            // profiles are never taken as the project's own artifactId or version.
            NodeList list = root.getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    // The parent's version is stored only as a fallback. Its nested artifactId is
                    // not a direct child of the root, so it never becomes the product.
                    if (node.getNodeName().equalsIgnoreCase("parent")) {
                        NodeList plist = node.getChildNodes();
                        for (int k = 0; k < plist.getLength(); k++) {
                            Node pnode = plist.item(k);
                            // Only the first version child of parent is kept.
                            if (pnode.getNodeName().equalsIgnoreCase("version")) {
                                parentVersion = pnode.getTextContent().trim();
                                break;
                            }
                        }
                    }
                    if (node.getNodeName().equalsIgnoreCase("artifactid")) {
                        product = node.getTextContent().trim();
                    } else if (node.getNodeName().equalsIgnoreCase("version")) {
                        version = node.getTextContent().trim();
                    }
                    // The loop stops at the first top-level artifactId and version pair. A parent
                    // element that comes after both is not read.
                    if (!product.isEmpty() && !version.isEmpty()) {
                        break;
                    }
                }
            }

            // A pom with no version of its own takes the version from its parent block. If neither
            // has one, the method returns false and no SBOM entry is written.
            if (version.isEmpty()) {
                version = parentVersion;
            }

            if (!product.isEmpty() && !version.isEmpty()) {
                // Only the part before the first "-" is kept, for example "2.17.1-SNAPSHOT"
                // becomes "2.17.1". The "_" cut applies only when there is no dash, so "1.0_beta"
                // becomes "1.0".
                int offset = version.indexOf("-");
                if (offset != -1) {
                    version = version.substring(0, offset).trim();
                    if(version.isEmpty()) {
                        return false;
                    }
                }
                else {
                    offset = version.indexOf("_");
                    if (offset != -1) {
                        version = version.substring(0, offset).trim();
                        if (version.isEmpty()) {
                            return false;
                        }
                    }
                }
                final String orgProduct = product;
                // matches() needs the whole string to be dotted digits. "2.17.1" passes, while
                // "${log4j.version}" or "RELEASE" returns false.
                if (version.matches("\\d+(\\.\\d+)*$")) {
                    if (CommonStrings.CheckExcludeNames(finfo.fileName, product)) {
                        return false;
                    }
                } else {
                    return false;
                }
                
                if (CommonStrings.CheckCommonWords(product)) {
                    return false;
                }

                List<CPE> cpe = null;
                String prodSearch2 = "";
                String prodSearch3 = "";
                String prodSearch4 = "";
                String prodSearch5 = "";

                // These names are swapped for or backed by a different lookup key. The SBOM entry
                // still uses orgProduct, because the swap only changes product.
                if (product.equals("xmlsec")) {
                    product = "xml_security_for_java";
                } else if (product.equals("aws-java-sdk")) {
                    prodSearch2 = "aws-sdk-java";
                } else if (product.equals("nimbus-jose-jwt")) {
                    product = "nimbus_jose\\+jwt";
                } else if (product.equals("junit")) {
                    product = "junit4";
                    vendor = "junit";
                } else if (product.equals("hadoop-main")) {
                    prodSearch2 = "hadoop";
                } 
                else {
                    // Vendor and product are replaced only when the custom rule lookup returns
                    // true. Otherwise product stays the artifactId.
                    CustomDataRule rule = new CustomDataRule();
                    if(CustomMavenPackageAnalyzer(product, rule)) {
                        vendor = rule.vendor;
                        product = rule.product;
                    }
                }

                // the first expected string could be a product name
                // for example log4j if the pom file has log4j-core
                // for cpe we won't use the full property name

                String[] parts = orgProduct.split("\\s|-|_");
                // An artifactId made only of separators splits to an empty array. For example, "-"
                // gives no parts, so there is nothing to build keys from.
                if (parts.length < 1) {
                    return false;
                }
                // For "log4j-core" the parts are "log4j" and "core", which give "log4j_core",
                // "log4j-core" and "log4jcore" as later lookup keys.
                for (int i = 0; i < parts.length; i++) {
                    if (i == 0) {
                        prodSearch3 = parts[i];
                        prodSearch4 = parts[i];
                        prodSearch5 = parts[i];
                    } else {
                        prodSearch3 = prodSearch3 + "_" + parts[i];
                        prodSearch4 = prodSearch4 + "-" + parts[i];
                        prodSearch5 = prodSearch5 + parts[i];
                    }
                }

                // Each later key is tried only while no CPE list was found or the version check
                // returned false. The first key that gives true ends the chain.
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                }
                if ((cpe == null || !found) && !prodSearch2.isEmpty()) {
                    cpe = Calranex.cpeHashMap.get(prodSearch2);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                // Single-part names are skipped here because every joined variant would equal the
                // original artifactId.
                if ((cpe == null || !found) && parts.length > 1) {
                    cpe = Calranex.cpeHashMap.get(prodSearch3);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                if ((cpe == null || !found) && parts.length > 1) {
                    cpe = Calranex.cpeHashMap.get(prodSearch4);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                if ((cpe == null || !found) && parts.length > 1) {
                    cpe = Calranex.cpeHashMap.get(prodSearch5);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }
                if ((cpe == null || !found) && parts.length > 1) {
                    // All digits are removed as a last try, for example "hadoop3-client" becomes
                    // "hadoop-client". A result of one character or less returns false without an
                    // SBOM entry.
                    product = product.replaceAll("\\d", "");
                    if (product.length() <= 1) {
                        return false;
                    }
                    cpe = Calranex.cpeHashMap.get(product);
                    if (cpe != null) {
                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                    }
                }

                if (found) {
                    return true;
                } 
                else {
                    // Components with no finding are still recorded in the SBOM under the
                    // unmodified artifactId.
                    DependencyScan.AddSbom(finfo, vendor, orgProduct, version);
                    return false;
                }
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Pom XML Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Scans raw text for dependency blocks rather than parsing XML. Each dependency gets its own
     * lookup, and nothing is returned.
     */
    public void PomXmlDependencyAnalyzer(FileInfo finfo, String content) {
        try {
            short confidence = 0x01;
            final int maxDependency = 100;
            int offset = 0;
            int depEnd = 0;

            // Everything is lowercased so "<artifactId>" matches the "<artifactid>" search.
            // Product and version are lowercase from here on.
            content = content.toLowerCase();

            int j = 0;
            // At most 100 dependency blocks are examined per file. Each pass resumes searching at
            // depEnd, just after the previous "</dependency>".
            for (j = 0; j < maxDependency; j++) {
                String vendor = "";
                offset = content.indexOf("<dependency>", depEnd);
                if (offset != -1) {
                    // 12 is the length of "<dependency>", so offset points at the block body.
                    offset += 12;
                    depEnd = content.indexOf("</dependency>", offset);
                    if (depEnd != -1) {
                        String tok = content.substring(offset, depEnd).trim();
                        // An empty block, a missing close tag, or an empty or unclosed artifactid
                        // or version ends the whole scan, not just this block.
                        if (tok.isEmpty()) {
                            return;
                        }
                        // 13 is the length of "</dependency>". depEnd is advanced before any skip,
                        // so a "continue" further down moves on to the next block.
                        depEnd += 13;
                        int ao = tok.indexOf("<artifactid>");
                        if (ao != -1) {
                            ao += 12;
                            int artifactEnd = tok.indexOf("</artifactid>", ao);
                            if (artifactEnd == -1) {
                                return;
                            }
                            String orgProduct = tok.substring(ao, artifactEnd).trim();
                            String product = orgProduct;
                            if (product.isEmpty()) {
                                return;
                            }
                            // The version is searched only after the artifactid close tag. A block
                            // whose version comes first, or that has no version, is passed over
                            // without an SBOM entry.
                            int vo = tok.indexOf("<version>", artifactEnd);
                            if (vo != -1) {
                                vo += 9;
                                int versionEnd = tok.indexOf("</version>", vo);
                                if (versionEnd != -1) {
                                    String version = tok.substring(vo, versionEnd).trim();
                                    if (version.isEmpty()) {
                                        return;
                                    }
                                    offset = version.indexOf("-");
                                    if (offset != -1) {
                                        version = version.substring(0, offset).trim();
                                        if(version.isEmpty()) {
                                            continue;
                                        }
                                    }
                                    else {
                                        offset = version.indexOf("_");
                                        if (offset != -1) {
                                            version = version.substring(0, offset).trim();
                                            if (version.isEmpty()) {
                                                continue;
                                            }
                                        }
                                    }
                                    // Non-numeric versions such as property references, and names
                                    // that CheckCommonWords flags, skip to the next block.
                                    if (version.matches("\\d+(\\.\\d+)*$") == false || CommonStrings.CheckCommonWords(product)) {
                                        continue;
                                    }
                                    
                                    if (product.equals("xmlsec")) {
                                        product = "xml_security_for_java";
                                    } else if (product.equals("junit")) {
                                        product = "junit4";
                                        vendor = "junit";
                                    }

                                    // The keys are built from the lowercased artifactId. For
                                    // "spring-core" they are "spring_core", "spring-core" and
                                    // "springcore".
                                    String[] parts = orgProduct.split("\\s|-|_");
                                    if (parts.length < 1) {
                                        continue;
                                    }
                                    List<CPE> cpe = null;
                                    boolean found = false;

                                    String prodSearch2 = "";
                                    String prodSearch3 = "";
                                    String prodSearch4 = "";
                                    for (int i = 0; i < parts.length; i++) {
                                        if (i == 0) {
                                            prodSearch2 = parts[i];
                                            prodSearch3 = parts[i];
                                            prodSearch4 = parts[i];
                                        } else {
                                            prodSearch2 = prodSearch2 + "_" + parts[i];
                                            prodSearch3 = prodSearch3 + "-" + parts[i];
                                            prodSearch4 = prodSearch4 + parts[i];
                                        }
                                    }
                                    cpe = Calranex.cpeHashMap.get(product);
                                    // hint is set to each key just before its lookup, so it holds
                                    // the last name tried once the chain ends.
                                    finfo.hint = product;
                                    if (cpe != null) {
                                        found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                    }

                                    // Fallback keys are tried only for multi-part names, and only
                                    // while nothing has been found.
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        cpe = Calranex.cpeHashMap.get(prodSearch2);
                                        finfo.hint = prodSearch2;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        cpe = Calranex.cpeHashMap.get(prodSearch3);
                                        finfo.hint = prodSearch3;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        cpe = Calranex.cpeHashMap.get(prodSearch4);
                                        finfo.hint = prodSearch4;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if ((cpe == null || !found) && parts.length > 1) {
                                        // Digit stripping runs on product, which may already be
                                        // "junit4" or "xml_security_for_java". A result of one
                                        // character or less skips this block.
                                        product = product.replaceAll("\\d", "");
                                        if (product.length() <= 1) {
                                            continue;
                                        }
                                        cpe = Calranex.cpeHashMap.get(product);
                                        finfo.hint = product;
                                        if (cpe != null) {
                                            found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
                                        }
                                    }
                                    if (!found) {
                                        // The SBOM name is the hyphen-joined form, so "log4j_core"
                                        // is recorded as "log4j-core".
                                        DependencyScan.AddSbom(finfo, vendor, prodSearch4, version);
                                    }
                                } else {
                                    return;
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    break;
                }
            }
        } catch (java.lang.Exception ex) {
            Calranex.DisplayMessage("Exception in Pom Dependency XML Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) {
                ex.printStackTrace();
            }
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
                    + "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
                    + "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        } catch (java.lang.Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) {
                err.printStackTrace();
            }
        }
    }

}
