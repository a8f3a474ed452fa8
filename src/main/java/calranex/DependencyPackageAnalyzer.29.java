package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Version detectors for individual packages. Each analyzer returns true only when a known
 * vulnerable version was reported for the file. In every other case it returns false, and a
 * package it recognised without a finding is recorded in the SBOM instead.
 */
public class DependencyPackageAnalyzer {
    
    /**
     * Detects cbor2 from a ".. currentmodule:: cbor2" style line and takes the version from the
     * first "**" followed by digits and dots. A file whose module line names another package
     * returns false without an SBOM entry.
     */
    public boolean Cbor2Analyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "currentmodule::";
            // Only the first occurrence is used. A later currentmodule line naming cbor2 is never
            // seen.
            int offset = str.indexOf("currentmodule::");             
            if ( offset == -1 ) {
                return false;
            }

            // The module name must be followed by a newline. A directive on the last line with no
            // line break returns false.
            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            product = str.substring(offset + search.length(), offset2).trim();
            // The name must be one word of letters, digits or underscores. A line such as
            // "cbor2.decoder" is rejected here rather than compared below.
            if ( !product.matches("[a-zA-Z0-9_]+") ) {
                return false;
            }

            if ( !product.equalsIgnoreCase("cbor2") ) {
                return false;
            }

            // For example, "**5.6.0**" yields "5.6.0". The first such run anywhere in the text
            // wins, even if it comes before the module line.
            Pattern versionPattern = Pattern.compile("\\*\\*([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            // matches() must cover the whole string. An empty version (no "**" match) and a
            // trailing dot such as "5.6." both return false, so nothing is recorded.
            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            // With no CPE entries for the product there is no finding, and the package still goes
            // to the SBOM below.
            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            // A reported finding ends the method here, so the SBOM entry is added only when no
            // vulnerable version matched.
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Gitea Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects fickling in files that call fickling.load and reads the first "__version__ = "
     * assignment in the text.
     */
    public boolean FicklingAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "fickling";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "fickling.load";
            // Files that never call fickling.load are skipped, even if they carry a __version__
            // line.
            if ( !str.contains(search) ) {
                return false;
            }

            int offset = str.indexOf("__version__ = ");             
            if ( offset == -1 ) {
                return false;
            }

            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            str = str.substring(offset + search.length(), offset2).trim();
            // Takes the first run of digits and dots on the extracted line, so the quotes and
            // anything after the number are dropped.
            Pattern versionPattern = Pattern.compile("([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Fickling Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects fastjson from a Java source that references com.alibaba.fastjson and declares
     * "String VERSION =".
     */
    public boolean FastJsonAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "fastjson";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "String VERSION =";
            // The package reference and the VERSION declaration are checked independently. Both
            // only need to appear somewhere in the text.
            if ( !str.contains("com.alibaba.fastjson") ) {
                return false;
            }

            int offset = str.indexOf(search);             
            if ( offset == -1 ) {
                return false;
            }

            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            // The rest of the declaration line is kept. For example, ` "1.2.83";` becomes
            // `"1.2.83";` after trim, and the pattern below yields "1.2.83".
            str = str.substring(offset + search.length(), offset2).trim();
            Pattern versionPattern = Pattern.compile("([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Gitea Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects joseswift by inspecting the code that follows the "none" algorithm guard in verify.
     * The version is fixed rather than read from the file.
     */
    public boolean JoseSwiftAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "joseswift";
            List<CPE> cpe = null;
            boolean found = false;
            // Every finding and SBOM entry from this analyzer uses this version, whatever the
            // scanned file contains.
            String version = "6.0.1";

            if ( !str.contains("public func verify") ) {
                return false;
            }

            int offset = str.indexOf("guard SigningAlgorithm.none != protectedHeader.algorithm");             
            if ( offset == -1 ) {
                return false;
            }

            // At least 120 characters must follow the start of the guard, even though only
            // characters 56 to 100 are read. A guard near the end of the file returns false with
            // no SBOM entry.
            if ( offset + 120 > str.length() ) {
                return false;
            }

            // 56 is the length of the guard text searched for, so this window is the 44 characters
            // right after it. That is where the else branch of the guard would sit.
            str = str.substring(offset + 56, offset + 100);
            // A finding is possible only when "return true" falls inside that window. Otherwise
            // the package is still recorded in the SBOM below.
            if ( str.contains("return true") ) {
                cpe = Calranex.cpeHashMap.get(product);
                if ( cpe != null ) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
                }
        
                if ( found == true ) {
                    return true;
                }
            }

            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jose Swift Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects the sm2 Rust crate by the presence of an unchecked unwrap on the decoded C1 point.
     * The version is fixed.
     */
    public boolean Sm2RustAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "sm2";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "0.14.0";

            if ( !str.contains("DecryptingKey") ) {
                return false;
            }

            // This is an exact text match. Any spacing or argument change in the call means no
            // finding, and the crate is only recorded in the SBOM.
            if ( str.contains("AffinePoint::from_encoded_point(&encoded_c1).unwrap()") ) {
                cpe = Calranex.cpeHashMap.get(product);
                if ( cpe != null ) {
                    // This is the only analyzer here that passes "crates.io" in the last argument.
                    // The others pass an empty string.
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "crates.io");
                }
        
                if ( found == true ) {
                    return true;
                }    
            }

            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Sm2 Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Detects guarddog by looking for zip extraction without the total size check. The version is
     * fixed.
     */
    public boolean GuarddogAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "guarddog";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "2.7.0";

            if ( !str.contains("guarddog") ) {
                return false;
            }

            // All three conditions must hold: ZipFile and .extract present, and the exact
            // "total_size > MAX_UNCOMPRESSED_SIZE" text absent. The size check written any other
            // way counts as absent.
            if ( str.contains("zipfile.ZipFile") && str.contains(".extract") && !str.contains("total_size > MAX_UNCOMPRESSED_SIZE") ) {
                cpe = Calranex.cpeHashMap.get(product);
                if ( cpe != null ) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
                }
        
                if ( found == true ) {
                    return true;
                }    
            }

            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Guarddog Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Reads the first "version": key in the text and records it as arcane. The product name itself
     * is not looked for.
     */
    public boolean ArcaneAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "arcane";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "\"version\":";
            
            int offset = str.indexOf(search);             
            if ( offset == -1 ) {
                return false;
            }

            // The key must be followed by a newline. Single-line JSON, or a key on the last line,
            // returns false.
            int offset2 = str.indexOf("\n", offset + search.length());            
            if ( offset2 == -1 ) {
                return false;
            }

            // For example, `"version": "1.4.0",` leaves `"1.4.0",`, and the pattern below extracts
            // "1.4.0".
            str = str.substring(offset + search.length(), offset2).trim();
            Pattern versionPattern = Pattern.compile("([0-9\\.]+)");
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Arcane Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Runs the Python package analyzers in turn and stops at the first one that reports a finding.
     * Each analyzer already catches its own failures.
     */
    public void VersionPythonAnalyzer(FileInfo finfo, String str) {
        try {
            // With one analyzer the early return changes nothing. It keeps later analyzers from
            // running once a finding exists.
            if ( Crawl4aiAnalyzer(finfo, str) == true ) {   // Found python package
                return;
            }
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Python Version Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Detects crawl4ai in any text that mentions the name and has a double-quoted __version__
     * assignment.
     */
    public boolean Crawl4aiAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "crawl4ai";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "crawl4ai";
            
            if ( !str.contains(search) ) {
                return false;
            }

            // Only double quotes are accepted. For example, __version__ = "0.4.247" gives
            // "0.4.247", but a single-quoted value leaves the version empty and the method returns
            // false.
            Pattern versionPattern = Pattern.compile("__version__\\s*=\\s*\"([0-9\\.]+)", Pattern.DOTALL);
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Crawl4ai Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Runs the build.gradle analyzers and stops at the first one that reports a finding.
     */
    public void BuildGradleAnalyzer(FileInfo finfo, String str) {
        try {
            if ( SolrAnalyzer(finfo, str) == true ) {   // Found Apache Solr
                return;
            }
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Build Gradle Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Detects Apache Solr from a Gradle build that declares baseVersion in single quotes, and
     * records it under the solr-core product key.
     */
    public boolean SolrAnalyzer(FileInfo finfo, String str) {
        try {
            short confidence = 0;
            String vendor = "";
            String product = "solr-core";
            List<CPE> cpe = null;
            boolean found = false;
            String version = "";
            String search = "Apache Solr";
            
            if ( !str.contains(search) ) {
                return false;
            }

            // For example, baseVersion = '9.8.0' gives "9.8.0". A double-quoted value does not
            // match, so the version stays empty and the method returns false.
            Pattern versionPattern = Pattern.compile("baseVersion\\s*=\\s*'([0-9\\.]+)", Pattern.DOTALL);
            Matcher matcher = versionPattern.matcher(str);
            if ( matcher.find() ) {
                version = matcher.group(1);
            }

            if ( !version.matches("\\d+(\\.\\d+)*$") ) {
                return false;
            }

            cpe = Calranex.cpeHashMap.get(product);
            if ( cpe != null ) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
            }
    
            if ( found == true ) {
                return true;
            }
    
            DependencyScan.AddSbom(finfo, vendor, product, version);
            return false;
        }
        catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Solr Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true) {
                ex.printStackTrace();
            }
        }
        catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }
        catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true) {
                err.printStackTrace();
            }
        }

        return false;
    }

}
