package calranex;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer reads one file, works out a product key and a version, and looks the key up in
 * Calranex.cpeHashMap. When CheckVersionAddFinding reports a finding the method returns true and
 * adds no SBOM entry. Otherwise it adds an SBOM entry and returns false. Every throwable is caught
 * and turns into false, so a bad file never propagates an exception or Error to the caller.
 */
public class DependencyPackageAnalyzer {

	public boolean KlogserverAnalyzer(FileInfo finfo, InputStream inputStream) {
		try {
			String hash = "";
			// With no stream, the file is hashed from its path instead.
			if (inputStream == null)
				hash = Utility.HashFile(finfo.path, 1);
			else
				hash = Utility.HashInputStream(inputStream, 1);
				
			// An empty hash means hashing produced nothing, and the file is skipped.
			if (hash.isEmpty())
				return false;

			String vendor = "";
			String version = "";
			short confidence = 0;
			String product = "klog_server";

			// Only this one digest yields a version. Any other file returns false without an SBOM
			// entry.
			if (hash.equals("576e8de5daaf75e2f7403b33cef87af7c5cf9340"))
				version = "2.4.1";			
			if (version.isEmpty())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get("klog_server");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, "", "", "", "");
			// A recorded finding ends the method here, so a product with a finding is never also
			// written to the SBOM.
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, "klog_server", version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Klogserver Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean NugetMetadataAnalyzer(FileInfo finfo, String content) {
		try {
			short confidence = 1;
			// Lowercasing first makes every tag search case-insensitive and gives a lowercase
			// product key. The "sam carter" check below depends on this too.
			content = content.toLowerCase();
			String vendor = "";
			String targetSoft = "";
			String ptype = "nuget";
			

			String product = "";
			String version = "";
			int io = content.indexOf("<dc:identifier>");
			if (io == -1)
				return false;
			// Skips past the opening tag, which is 15 characters long, so the substring starts at
			// the identifier text itself.
			io += 15;
			int io2 = content.indexOf("</dc:identifier>", io);
			if (io2 == -1)
				return false;
				
			product = content.substring(io, io2).trim();
			if (product.isEmpty())
				return false;
			
			// The version is searched only after the identifier's closing tag, so a <version>
			// element that comes earlier in the file is never used.
			int vo = content.indexOf("<version>", io2);
			if (vo == -1)
				return false;
			// Skips past "<version>", which is 9 characters long.
			vo += 9;
			int vo2 = content.indexOf("</version>", vo);
			if (vo2 == -1)
				return false;
			
			version = content.substring(vo, vo2).trim();
			if (version.isEmpty())
				return false;
			
			// Strips a pre-release or build suffix, for example "2.3.1-beta4" becomes "2.3.1". The
			// underscore is only tried when there is no hyphen, so "1.0_rc-2" is cut at the hyphen
			// to "1.0_rc" and then rejected by the digit check.
			int offset = version.indexOf("-");
			if (offset != -1)
			{
				version = version.substring(0, offset).trim();
				if (version.isEmpty())
					return false;
			}
			else {
				offset = version.indexOf("_");
				if (offset != -1)
				{
					version = version.substring(0, offset).trim();
					if (version.isEmpty())
						return false;					
				}
			}
			
			// After the suffix is cut, only dot-separated digits pass. "4.7.0" is accepted, while
			// "4.7.0a" and "4." make the method return false with no SBOM entry.
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;						
			
			if (CommonStrings.CheckCommonWords(product))
				return false;

			// These branches test in order and use substring matches, so the first one that fits
			// wins. Any identifier containing "nest" is looked up as "nest". The custom rule is
			// only consulted when no built-in branch applied.
			if (product.contains("open-enclave"))
				product = "openenclave";	
			else if (product.equals("identitymodel") && content.contains("sam carter"))
			{
				vendor = "sam_carter";
			}
			else if (product.contains("ajaxnetprofessional"))
				product = "ajax.net_professional";
			else if (product.contains("nest"))
			{
				// The vendor is cleared and the target software set to "*" for this product only.
				// These are passed on to the version check below.
				vendor = "";
				product = "nest";
				targetSoft = "*";
			}
			else if (product.contains("crowdsec"))
				ptype = "";
			else
			{
				// A fresh rule is filled in by the custom analyzer. Its vendor and product replace
				// the current values only when that call returns true.
				CustomDataRule rule = new CustomDataRule();
				if (CustomNugetMetadataPackageAnalyzer(product, rule))
				{
					vendor = rule.vendor;
					product = rule.product;
				}
			}

			List<CPE> cpe = null;
			boolean found = false;

			// The lookup uses the product after any remapping above, so the key must match the
			// remapped name, not the raw identifier.
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, ptype);
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Core Properties Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}
	
	public boolean OnlineToursPHPAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 1;
			// The backslash before '&' is part of the key. The lookup and the SBOM entry below use
			// the same text, so it must stay identical in all three places.
			String product = "online_tours_\\&_travels_management_system";
			String vendor = "";
			String targetSoft = "*";
			String version = "1.0";

			boolean match = false;
			
			// These fragments are matched case-sensitively, and the third uses uppercase SELECT. A
			// match fixes the version at 1.0, because the files carry no version string.
			if (content.contains("select * from expense where id='\".$_GET['id']") ||
				content.contains("select * from travellers where id='\".$_GET['id']") ||
				content.contains("SELECT * FROM booking where id='\".$_GET['id']"))
				match = true;
			else
				return false;
						
			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get("online_tours_\\&_travels_management_system");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "*", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", "online_tours_\\&_travels_management_system", "1.0");
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Adminer PHP Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean AdminCustomFontAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("Version:\\s+([0-9\\.]+)", Pattern.DOTALL);

			short confidence = 1;
			String product = "admin-font-editor";
			String vendor = "admin-font-editor_project";
			String targetSoft = "wordpress";

			Matcher matcher = versionPattern.matcher(content);

			String version = "";

			// The plugin name is checked before the version search, so other files with a
			// "Version:" header are ignored. For "Version: 2.0.1" the captured version is "2.0.1".
			if (!content.contains("Admin Custom Font"))
				return false;
			if (!matcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);

			cpe = Calranex.cpeHashMap.get("admin-font-editor");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "admin-font-editor_project", "", "wordpress", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "admin-font-editor_project", "admin-font-editor", version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Admin Custom Font PHP Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean PHPEspAnalyzer(FileInfo finfo, String content) {
		try {
			// For "$ESPCONFIG['version'] = '2.1.3';" the captured version is "2.1.3". Only the
			// first assignment in the file counts.
			Pattern versionPattern = Pattern.compile("\\$ESPCONFIG\\['version'\\]\\s*=\\s*'([0-9\\.]+)", Pattern.DOTALL);

			short confidence = 1;
			String product = "phpesp";
			String vendor = "butterfat";
			String targetSoft = "";

			Matcher matcher = versionPattern.matcher(content);

			String version = "";

			if (!matcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);

			cpe = Calranex.cpeHashMap.get("phpesp");
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "butterfat", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "butterfat", "phpesp", version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in PHP ESP Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean ConfigureAnalyzer(FileInfo finfo, String content) {
		try {
			// For PACKAGE_VERSION='1.2.3' the version is "1.2.3". The name capture runs to the
			// first CR, LF or '|', so PACKAGE_NAME='GNU Foo', yields "gnu foo" after cleanup.
			Pattern versionPattern = Pattern.compile("PACKAGE_VERSION\\s*=\\s*'([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("PACKAGE_NAME\\s*=([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			// Both a version and a name are required. If either is absent, the file is ignored
			// without an SBOM entry.
			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			// Quotes and commas are removed before trimming, so a name made only of quotes or
			// commas becomes empty and is rejected.
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Configure Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean ConfigHeaderAnalyzer(FileInfo finfo, String content) {
		try {
			// For #define PACKAGE_NAME "acpid" the capture is acpid" including the closing quote.
			// The quote is removed at the cleanup step.
			Pattern versionPattern = Pattern.compile("#define\\s+PACKAGE_VERSION\\s+\"([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("#define\\s+PACKAGE_NAME\\s+\"([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			// acpid with a version starting with 2 is looked up as the acpid2 product
			if (product.equalsIgnoreCase("acpid") && version.startsWith("2"))
				product = "acpid2";

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Config Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean CocoaPodsAnalyzer(FileInfo finfo, String content) {
		try {
			// For s.version = "1.0.0" and s.name = 'MyPod' the key is "mypod" and the version is
			// "1.0.0". The first match of each in the file is used.
			Pattern versionPattern = Pattern.compile("\\.version\\s*=\\s*['\"]([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("\\.name\\s*=([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Cocoa Pods Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	public boolean CocoaPodsJsonAnalyzer(FileInfo finfo, String content) {
		try {
			// The first "version" and "name" keys in the JSON text are used, wherever they are
			// nested. For "name": "MyPod", the key becomes "mypod" after quotes and comma are
			// stripped.
			Pattern versionPattern = Pattern.compile("version\":\\s*\"([0-9\\.]+)", Pattern.DOTALL);
			Pattern productPattern = Pattern.compile("name\":\\s*([^\\r|\\n]*)", Pattern.DOTALL);

			short confidence = 1;
			String vendor = "";

			Matcher matcher = versionPattern.matcher(content);
			Matcher productMatcher = productPattern.matcher(content);

			String product = "";
			String version = "";

			if (!matcher.find() || !productMatcher.find())
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			version = matcher.group(1);
			product = productMatcher.group(1).replaceAll("'|\"|,", "").trim().toLowerCase();
			if (product.isEmpty())
				return false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, "", product, version);
			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Cocoa Pods Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

}
