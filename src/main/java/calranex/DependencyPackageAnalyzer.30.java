package calranex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analyzer methods that each check file content for a particular package and, when a
 * version is found, record it against the CPE data or the SBOM.
 */
public class DependencyPackageAnalyzer
{
    /**
     * Flags laravel/reverb when the file unserializes application data without the allowed_classes
     * restriction. The version is fixed here rather than read from the file. Returns true only
     * when a finding was recorded, which also skips the SBOM entry.
     */
    public boolean ReverbAnalyzer(FileInfo finfo, String content)
    {
        // StackOverflowError and OutOfMemoryError are caught before Error because both are
        // subclasses of it, and Java rejects a catch clause that an earlier one already covers.
        // Every path out of these handlers returns false, so a caller cannot tell a failure from a
        // file that is not this product.
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "laravel/reverb";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            // This version is passed unchanged to the CPE check and the SBOM.
            String cpeVersion = "1.6.3"; 

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "Reverb"; 
            // contains() is case-sensitive. A null content throws here and ends in the Exception
            // handler, which returns false.
            if (!content.contains(keyWord))
                return false;

            // Application data is unserialized without restricting the allowed classes
            if (content.contains("unserialize($event['application']"))
            {
                // Both checks are exact substring tests. An allowed_classes list written with
                // other spacing or other classes is not recognised, so the finding is still raised
                // for it.
                if (!content.contains("['allowed_classes' => [Application::class]"))
                {
                    cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                    // When the product has no CPE entries, vulnerabilityFound stays false and the
                    // method falls through to the SBOM entry.
                    if (cpeInfoList != null)
                        vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                    if (vulnerabilityFound)
                        return true;
                }
            }

            // Reached both when the pattern is absent and when the CPE check found nothing. The
            // SBOM entry therefore carries the fixed version even though the file never stated it.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Reverb Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace(); 
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Checks a Typebot file. The product keywords are searched in the full content, but the
     * version is read only from its first 512 characters. Returns true only when a finding was
     * recorded, and in that case no SBOM entry is added.
     */
    public boolean TypebotAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "@typebot.io/js";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            // Check file content is at least of minimum length
            int minlength = 1024; 
            // The 1024-character minimum also guarantees that substring(0,512) below cannot throw.
            // If this limit were lowered under 512, short files would raise
            // StringIndexOutOfBoundsException and land in the Exception handler with an error
            // message.
            if (content.length() < minlength)
                return false;
            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "typebot:void";
            String keyWord2 = "--typebot-";
            // Either keyword is enough, and both are searched before the content is cut down.
            if (!content.contains(keyWord) && !content.contains(keyWord2))
                return false;

            // Only the start of the content is searched for the version
            content = content.substring(0,512);
            // Only the first "v" followed by a digit or dot counts, so "void" is passed over. For
            // example, the text "v0.3.38" gives "0.3.38". An earlier "v." would capture "." and
            // fail validation, and no later match is tried after that.
            String versionPatternRegex = "v([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            // Rejects the empty default left when nothing matched. It also rejects captures that
            // the character class allows but that are not versions, such as "1.2." or "...".
            // Because matches() must cover the whole string, any trailing text fails.
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            // Also reached when the parsed version hit no vulnerable range. The SBOM then records
            // the version read from the file.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Typebot Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Only runs the Moodle check. Both branches return, so the Moodle result is never passed back
     * to the caller. Its Error handler also catches stack and memory errors, but without the
     * specific hints.
     */
    public void VersionPhpAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            if (MoodleAnalyzer(finfo, content) == false)
            return;

            return; 
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in PHP Version Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return;
        }
    }

    /**
     * Checks a Moodle version file. The version comes from the first "release = '" assignment. For
     * example, "$release = '4.3.2+ (Build: x)';" gives "4.3.2", because the capture stops at the
     * first character that is neither a digit nor a dot.
     */
    public boolean MoodleAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "moodle/moodle";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "MOODLE VERSION INFORMATION";
            if (!content.contains(keyWord))
                return false;

            // Version is read from the $release assignment
            String versionPatternRegex = "release\\s*=\\s*'([0-9\\.]+)";
            // Any name ending in "release" also matches, so the first such assignment in the file
            // wins.
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            // The empty string left when no assignment matched fails here, as do captures like
            // "4.3." that are not versions.
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Moodle Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags bentoml when the file copies from ctx_path.joinpath and never calls
     * resolve_user_filepath. The version is fixed.
     */
    public boolean BentoAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "bentoml";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "1.4.33"; 

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "Bento"; 
            if (!content.contains(keyWord))
                return false;

            // Files are copied from the build context without resolving the user file path
            if (!content.contains("resolve_user_filepath"))
            {
                // The absence test above covers the whole file. One resolve_user_filepath anywhere
                // therefore suppresses the finding, even if the copy call is somewhere else.
                if (content.contains("shutil.copy(ctx_path.joinpath"))
                {
                    cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                    if (cpeInfoList != null)
                        vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                    if (vulnerabilityFound)
                        return true;   
                }
            }

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Bento Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags bambuddy when the default secret key assignment is present, using a fixed version.
     * There is no product keyword check before this.
     */
    public boolean BambuddyAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "bambuddy";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "0.1.6.1"; 

            // The default secret key shipped with the product is still in use
            if (content.contains("SECRET_KEY = \"bambuddy-secret-key-change-in-production\""))
            {
                cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                if (cpeInfoList != null)
                    vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                if (vulnerabilityFound)
                    return true;   
            }

            // Because there is no keyword check, this runs for every file handed to this method,
            // not only for files of this product.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Bambuddy Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Checks a Go Fiber file. For example, Version = "2.52.5" gives "2.52.5". "Version" is
     * case-sensitive and also matches as the tail of a longer name, so the first such assignment
     * wins.
     */
    public boolean GoFiberAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "fiber";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = ""; 

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "package fiber"; 
            if (!content.contains(keyWord))
                return false;

            String versionPatternRegex = "Version\\s*=\\s*\"([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            // Same rule as the other parsed versions: an empty or malformed capture ends the
            // method without a finding or an SBOM entry.
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Go Fiber Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }    

    /**
     * The "CraftCMS" keyword is case-sensitive, unlike "craftcms" in CraftCmsAnalyzer2, so the two
     * methods accept different files. For example, 'version' => '4.12.1' gives "4.12.1".
     */
    public boolean CraftCmsAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "craftcms";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "CraftCMS";
            if (!content.contains(keyWord))
                return false;

            String versionPatternRegex = "'version'\\s*=>\\s*'([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in CraftCMS Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags craftcms/composer when the address is taken directly from getAddressLine on the
     * inventory location. The version is fixed.
     */
    public boolean CraftCmsAnalyzer2(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "craftcms/composer";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "5.5.1";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "craftcms"; 
            if (!content.contains(keyWord))
                return false;

            // Inventory location address is taken straight from the address line
            if (content.contains("'address' => $inventoryLocation->getAddressLine"))
            {
                cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                if (cpeInfoList != null)
                    vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                if (vulnerabilityFound)
                    return true;
            }

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in CraftCMS2 Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Checks a PsySH file. For example, const VERSION = 'v0.12.4' gives "0.12.4". The leading "v"
     * inside the quotes is required, and \s* also accepts no space between const and VERSION.
     */
    public boolean PsyshAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "psy/psysh";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "";

            //Lets check the file for some keyword related to product before we try anything else because that will be faster.
            String keyWord = "Psy Shell";
            if (!content.contains(keyWord))
                return false;

            String versionPatternRegex = "const\\s*VERSION\\s*=\\s*'v([0-9\\.]+)";
            Pattern versionPattern = Pattern.compile(versionPatternRegex, Pattern.DOTALL);
            Matcher m2 = versionPattern.matcher(content);
            if (m2.find())
                cpeVersion = m2.group(1);
            if (!cpeVersion.matches("\\d+(\\.\\d+)*$"))
                return false;

            //Get CPE from the hashmap for the product        
            cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
            if (cpeInfoList != null)
                vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
            if (vulnerabilityFound)
                return true;

            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Psy Shell Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

    /**
     * Flags kaniko when a file joins a cleaned name to the root and contains no "../" prefix
     * check. All three tests are substring searches over the same content, and the version is
     * fixed.
     */
    public boolean KanikoAnalyzer(FileInfo finfo, String content)
    {
        try
        {
            short severity = 0;
            String severityText = "";
            String cpeVendor = "";
            String cpeProduct = "kaniko";
            List<CPE> cpeInfoList = null;
            boolean vulnerabilityFound = false;
            String cpeVersion = "1.25.9";

            // Paths are joined to the root without checking for a "../" prefix
            if (content.contains("dir := filepath.Dir(path)"))
            {
                if (content.contains("path := filepath.Join(root, cleanedName)"))
                {
                    // The "../" check is searched anywhere in the file and is not tied to the join
                    // above. A single HasPrefix call elsewhere in the file suppresses the finding.
                    if (!content.contains("strings.HasPrefix(cleanedName, \"../\""))
                    {
                        cpeInfoList = Calranex.cpeHashMap.get(cpeProduct);
                        if (cpeInfoList != null)
                            vulnerabilityFound = DependencyScan.CheckVersionAddFinding(cpeVersion, 1, cpeInfoList, finfo, severity, cpeVendor, "", severityText, "");
                        if (vulnerabilityFound)
                            return true; 
                    }
                }
            }

            // With no keyword check before it, every file passed to this method records a kaniko
            // SBOM entry with the fixed version.
            DependencyScan.AddSbom(finfo, cpeVendor, cpeProduct, cpeVersion);
            return false;
        }
        catch (Exception ex)
        {
            Calranex.DisplayMessage("Exception in Kaniko Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug == true)
                ex.printStackTrace();
            return false;
        }
        catch (StackOverflowError err)
        {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (OutOfMemoryError err)
        {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
        catch (Error err)
        {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug == true)
                err.printStackTrace();
            return false;
        }
    }

}
