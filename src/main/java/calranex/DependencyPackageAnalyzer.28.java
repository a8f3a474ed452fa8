package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analyzer methods that check text for a named package, pull out its version,
 * and record a finding or a software bill of materials entry.
 */
public class DependencyPackageAnalyzer {

	//Nebula Analyzer
	public boolean NebulaAnalyzer(FileInfo finfo, String content) {
		//tag: Nebula
		try {
			short confidence = 0;
			String vendor = "slackhq";
			String product = "nebula";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "slackhq/nebula";
			// Content without the marker returns false before any regex runs. A null content
			// throws here and lands in the Exception catch, which also returns false.
			if (!content.contains(search))
				return false;
			// Only the first match counts, so the topmost heading wins. For example, "## [1.6.1]"
			// gives "1.6.1". CASE_INSENSITIVE changes nothing here because the pattern has no
			// letters.
			Pattern versionPattern = Pattern.compile("## \\[([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			// A missing heading leaves version empty, which fails this check. The capture class
			// also accepts stray dots, so "## [1.6." gives "1.6." and is rejected here instead of
			// being passed on.
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			// product is the lookup key into Calranex.cpeHashMap and must match that key exactly.
			// With no entry, found stays false and only the SBOM entry is written.
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			// A recorded finding returns true and skips the SBOM entry. The SBOM path falls
			// through and still returns false, so true means only that a finding was added.
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Nebula Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			// This catch comes after the StackOverflowError and OutOfMemoryError catches because
			// both are subclasses of Error, and Java rejects a broader catch placed first.
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		// Reached after any caught throwable and after an SBOM entry is written.
		return false;
	}




	//Nornicdb Analyzer
	public boolean NornicdbAnalyzer(FileInfo finfo, String content) {
		//tag: Nornicdb
		try {
			short confidence = 0;
			String vendor = "";
			String product = "nornicdb";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "NornicDB";
			// The contains check is case-sensitive, so "nornicdb" in lowercase alone does not
			// pass.
			if (!content.contains(search))
				return false;
			// The pattern is case-insensitive, so "## [V1.2.0]" matches as well as "## [v1.2.0]".
			// The v stays outside the group, and either form gives "1.2.0".
			Pattern versionPattern = Pattern.compile("## \\[v([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in NornicDB Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//K8sgpt Analyzer
	public boolean K8sgptAnalyzer(FileInfo finfo, String content) {
		//tag: K8sgpt
		try {
			short confidence = 0;
			String vendor = "";
			String product = "k8sgpt";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "k8sgpt";
			// The contains check is case-sensitive, so only the lowercase token passes.
			if (!content.contains(search))
				return false;
			// The first "## [x.y.z" heading wins. For example, "## [0.4.1]" gives "0.4.1".
			Pattern versionPattern = Pattern.compile("## \\[([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in K8sgpt Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Prometheus Analyzer
	public boolean PrometheusAnalyzer(FileInfo finfo, String content) {
		//tag: Prometheus
		try {
			short confidence = 0;
			String vendor = "";
			String product = "prometheus";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "Prometheus";
			// The contains check is case-sensitive, so "prometheus" in lowercase alone does not
			// pass.
			if (!content.contains(search))
				return false;
			// Exactly one space must sit between ## and the digits. "## 3.4.1 / ..." gives
			// "3.4.1", while "##3.4.1" and "## v3.4.1" do not match.
			Pattern versionPattern = Pattern.compile("## ([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Prometheus Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//DevGuard Analyzer
	public boolean DevGuardAnalyzer(FileInfo finfo, String content) {
		//tag: DevGuard
		try {
			short confidence = 0;
			String vendor = "";
			String product = "devguard";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "DevGuard";
			// The contains check is case-sensitive on "DevGuard".
			if (!content.contains(search))
				return false;
			// The v or V sits outside the group. For example, "## [v0.9.3]" gives "0.9.3".
			Pattern versionPattern = Pattern.compile("## \\[v([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in DevGuard Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}


//Authd Analyzer
	public boolean AuthdAnalyzer(FileInfo finfo, String content) {
		//tag: Authd
		try {
			short confidence = 0;
			String vendor = "canonical";
			String product = "authd";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "canonical";
			// The gate looks for the vendor string, not the product. It is the version pattern
			// below that ties a match to authd.
			if (!content.contains(search))
				return false;
			// \s* allows both "authd (0.4.1" and "authd(0.4.1", and each gives "0.4.1".
			// Case-insensitive matching also accepts "AUTHD (".
			Pattern versionPattern = Pattern.compile("authd\\s*\\(([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Authd Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Gitoxide Analyzer
	public boolean GitoxideAnalyzer(FileInfo finfo, String content) {
		//tag: Gitoxide
		try {
			short confidence = 0;
			String vendor = "";
			String product = "gitoxide";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "GitoxideLabs/gitoxide";
			// The marker must appear exactly, including the slash and the case of each letter.
			if (!content.contains(search))
				return false;
			// \s* allows no gap at all, and deeper headings match too: "### 0.72.0" contains "##
			// 0.72.0" starting one character in. The first such heading anywhere in the text wins.
			Pattern versionPattern = Pattern.compile("##\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Gitoxide Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Opentelemetry Analyzer
	public boolean OpentelemetryAnalyzer(FileInfo finfo, String content) {
		//tag: Opentelemetry
		try {
			short confidence = 0;
			String vendor = "";
			// The CPE key differs from the search token below. Lookups and the SBOM entry use this
			// product name.
			String product = "opentelemetry-collector-contrib";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "elastic/opentelemetry-collector-components";
			if (!content.contains(search))
				return false;
			// For example, "## v0.21.0" gives "0.21.0". "##v0.21.0" matches too because the gap is
			// optional.
			Pattern versionPattern = Pattern.compile("##\\s*v([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Opentelemetry Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Esm Analyzer
	public boolean EsmAnalyzer(FileInfo finfo, String content) {
		//tag: Esm
		try {
			short confidence = 0;
			String vendor = "";
			String product = "esm.sh";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "esm.sh";
			if (!content.contains(search))
				return false;
			// Only the first "## v" is used. That line must end with a newline, so a heading on
			// the last line without one returns false.
			int start = content.indexOf("## v");
			if (start == -1)
				return false;
			int end = content.indexOf("\n", start);
			if (end == -1)
				return false;
			// start + 4 skips the four characters of "## v". Reassigning content changes only this
			// local reference, and the caller's string is untouched.
			content = content.substring(start + 4, end).trim();
			// Underscores become dots before matching. For example, "## v136_2" gives "136.2".
			content = content.replaceAll("_", ".");
			// This takes the first run of digits and dots in the rest of the line, so trailing
			// text after the version is dropped.
			Pattern versionPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Esm Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}




	//Paperclip Analyzer
	public boolean PaperclipAnalyzer(FileInfo finfo, String content) {
		//tag: Paperclip
		try {
			short confidence = 0;
			String vendor = "";
			// The scoped package name, with its "@" and "/", is the CPE key and the SBOM product.
			String product = "@paperclipai/server";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "";
			//For product detection:
			String search = "paperclipai/paperclip";
			// The marker is the repository path, not the package name used as product.
			if (!content.contains(search))
				return false;
			// The pattern is case-insensitive and unanchored, so both "# v0.3.1" and "## V0.3.1"
			// match, the latter through its second #. Each gives "0.3.1".
			Pattern versionPattern = Pattern.compile("# V([0-9\\.]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = versionPattern.matcher(content);
			if (matcher.find()) {
				version = matcher.group(1);
			}
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;
			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 0, vendor, "", "", "");
			if (found)
				return true;
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Paperclip Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug == true)
				ex.printStackTrace();
		}
		catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
				err.printStackTrace();
		}
		return false;
	}


}
