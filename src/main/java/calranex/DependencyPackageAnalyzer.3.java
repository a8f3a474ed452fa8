package calranex;
import java.util.List;

// Private analyzers that check file text for version strings of jQuery-family JavaScript libraries
// and record matching findings.
public class DependencyPackageAnalyzer {

    //---------------------------------------------------------------------------------------------
    private boolean JqueryUiAnalyzer( FileInfo finfo, String text ) {
        // Returns true only when a finding was logged for a detected version. It returns false
        // when no marker is found, when a version produced no finding (an SBOM entry is written
        // instead), and for any caught error.
        try {
            short    confidence = 1;
            String   product    = "jquery_ui";
            // Both markers are tried in order. A later match overwrites the version taken from an
            // earlier one, so the SBOM entry carries the version from the last marker that yielded
            // one.
            String[] search     = new String[] { "jQuery UI - v","jQuery UI Core" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            // Set once any marker yields a version, so at most one SBOM entry is written per call,
            // however many markers matched.
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                // Only the first occurrence of each marker is examined; later copies in the same
                // text are ignored.
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                // The version ends at whichever comes first, the next space or the next newline.
                // If there is no space, the newline is used; if there is no newline, the space is
                // kept.
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                // A marker with neither a space nor a newline anywhere after it yields no version
                // and is skipped.
                if (idx2 == -1) continue;
                // Example: "jQuery UI - v1.12.1 - 2016" puts idx2 at the space after "1.12.1",
                // giving "1.12.1". With a CRLF line ending, "1.12.1\r" is cut at the newline and
                // trim drops the carriage return.
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                // The product string is the key into the CPE map. A product with no entry skips
                // the finding check and falls through to the SBOM entry.
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                // found is never reset inside the loop, which does no harm because a true value
                // returns at once.
                if (found) return true;
                // Reached when the product has no CPE entry or when the version produced no
                // finding.
                addsbom = true;
            }
            // vendor is always empty here, and the product name written to the SBOM is the same
            // literal as the CPE lookup key above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery_ui", version );
            return false;

        } catch (Exception ex) {
            // Any runtime exception, including a null text, is reported and turned into a false
            // return instead of reaching the caller.
            Calranex.DisplayMessage("Exception in Jquery Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            // Every other Error is also reported and swallowed, so each Exception or Error ends in
            // a false return.
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryMobileAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery_mobile";
            // The trailing space belongs to the marker, so the version starts right after it. For
            // example, "jQuery Mobile 1.4.5 - ..." gives "1.4.5".
            String[] search     = new String[] { "jQuery Mobile " };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery_mobile", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Mobile Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryValidationPluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-validation";
            // Example: "jQuery Validation Plugin - v1.19.3 - ..." cuts at the space after the
            // number and gives "1.19.3".
            String[] search     = new String[] { "jQuery Validation Plugin - v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-validation", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Validation Plugin Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryCookiePluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery.cookie";
            // Example: "jQuery Cookie Plugin v1.4.1\n * ..." cuts at the newline, which comes
            // before the next space, and gives "1.4.1".
            String[] search     = new String[] { "jQuery Cookie Plugin v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery.cookie", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Cookie Plugin Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryPlaceholderPluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-placeholder";
            // Example: "jQuery Placeholder Plugin v2.3.1\n" gives "2.3.1".
            String[] search     = new String[] { "jQuery Placeholder Plugin v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-placeholder", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Placeholder Plugin Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryIdleTimerAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-idletimer";
            // The marker holds no "jQuery" text, so any file containing "Idle Timer - v" is
            // checked against this product.
            String[] search     = new String[] { "Idle Timer - v" };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-idletimer", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Idle Timer Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

    //---------------------------------------------------------------------------------------------
    private boolean JqueryTouchPunchAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, with a single marker.
        try {
            short    confidence = 1;
            String   product    = "jquery-ui-touch-punch";
            // Text starting with "jQuery UI Touch Punch" does not contain "jQuery UI - v", so it
            // is not picked up by the jquery_ui markers through this header.
            String[] search     = new String[] { "jQuery UI Touch Punch " };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;

            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jquery-ui-touch-punch", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in jquery UI Touch Punch Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }    

    //---------------------------------------------------------------------------------------------
    private boolean JplayerPluginAnalyzer( FileInfo finfo, String text ) {
        // Same extraction and CPE/SBOM flow as JqueryUiAnalyzer, but with two markers and a gate
        // on the file content.
        try {
            short    confidence = 1;
            String   product    = "jplayer";
            // "jPlayer " is tried first and "Version: " second. When both yield a version and
            // neither gives a finding, the SBOM records the one after "Version: ".
            String[] search     = new String[] { "jPlayer ", "Version: " };
            String   vendor     = "";
            String   version    = "";
            boolean  found      = false;
            boolean  addsbom    = false;
            
            // "Version: " is a generic marker that could match many unrelated headers, so the
            // check runs only once this marker confines it to matching files.
            if (!text.contains("Happyworm")) return false; // only files with the Happyworm marker are checked

            // The first marker whose version produces a finding returns at once, so the "Version:
            // " marker is not checked after a finding from "jPlayer ".
            for (int j = 0; j < search.length; j++) {
                int idx1 = text.indexOf( search[j] );
                if (idx1 == -1) continue;
                int idx2 = text.indexOf(" ",  idx1+search[j].length());
                int idx3 = text.indexOf("\n", idx1+search[j].length());
                if (idx2 == -1 || (idx3 < idx2 && idx3 != -1)) idx2 = idx3;
                if (idx2 == -1) continue;
                // Example: "jPlayer 2.9.2 ..." gives "2.9.2", and "Version: 2.9.2\n" gives the
                // same value cut at the newline.
                version = text.substring(idx1+search[j].length(),idx2).trim();
                
                // Now search CPE dictionary for this software (product, vendor, version).
                // It either logs a finding, or it logs an SBOM component, or nothing.                               
                List<CPE> cpe = null;
                cpe = Calranex.cpeHashMap.get( product );
                if (cpe != null) found = DependencyScan.CheckVersionAddFinding( version, 1, cpe, finfo, confidence, "", "", "", "" );
                if (found) return true;
                addsbom = true;
            }
            // The SBOM product name matches the CPE lookup key used above.
            if (addsbom) DependencyScan.AddSbom( finfo, vendor, "jplayer", version );
            return false;

        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Jquery Mobile Analyzer. "+ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
            return false;
        } catch (StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. "+err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
            return false;
        }
    }

}
