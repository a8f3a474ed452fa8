package calranex;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer recognizes one product from file text or bytes. On a reported finding it returns
 * true, otherwise it records an SBOM entry and returns false. Exceptions and errors are shown
 * through DisplayMessage and turned into false, so one bad file never stops the scan.
 */
public class DependencyPackageAnalyzer
{

	/**
	 * Needs both the vendor name and "package utils". A finding is possible only when all three
	 * UUID markers appear. The version is fixed at 1.9.9 and is not read from the file.
	 */
	public boolean GofiberUtilsAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "gofiber";
			String product = "utils";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "1.9.9";

			if (!str.contains(vendor) || !str.contains("package " + product)) {
				return false;
			}

			String regex = "";

			// UUID func
			if (str.contains("func UUID") && str.contains("if atomic.LoadUint64") && str.contains("return \"00000000-0000-0000-0000-000000000000\"")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					// True is returned only when a CPE list exists for "utils" and the check
					// reports; in every other case the code falls through to the SBOM entry.
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", regex);
				}
				if (found) {
					return true;
				}
			}

			// This runs when the markers are absent, no CPE list exists, or the check returned
			// false. When a finding is reported, no SBOM entry is added here.
			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Gofiber Utils Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (java.lang.StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Identifies the version by a hash of the whole file. It uses finfo.path when inputStream is
	 * null, otherwise it hashes the stream. Confidence is 2, where the text-marker analyzers use
	 * 0.
	 */
	public boolean GoogleBrotliHashAnalyzer(FileInfo finfo, InputStream inputStream)
	{
		try {
			String hash = "";
			if (inputStream == null) {
				hash = Utility.HashFile(finfo.path, 1);
			} else {
				hash = Utility.HashInputStream(inputStream, 1);
			}

			// not empty file
			if (hash.isEmpty()) {
				return false;
			}

			String vendor = "google";
			String version = "";
			short confidence = 2;
			String product = "brotli";

			// Each version accepts three exact hashes compared with equals. A new build is
			// recognized only after its hash is added to the matching branch.
			if (hash.equals("14574b6921e9ae12708fa3265a03bbee9c2491d6") || hash.equals("79efdadb06baf7b9042ca4456e5245ec35fb6e57") || hash.equals("59f0a17b804b13e90e66ab32d8cef20347e5ba00")) {
				version = "1.0.0";
			} else if (hash.equals("1e7ca1aaa1d24046d4ca4c0ec3643651b31adc75") || hash.equals("ab9784c4f00e120a6fc7b4864e2ed75f6b96a538") || hash.equals("f62679ca63389aec53b98d6b57b473493029095d")) {
				version = "1.0.3";
			} else if (hash.equals("ab9c6ca6f559a4d03ecc11172866914772cd951c") || hash.equals("30a65252235aaafc5c7cee71315ee8b51c63b5ef") || hash.equals("8a430e69805737dfb9b7fbf1e13a54a3c10a7320")) {
				version = "1.0.4";
			}

			// unknown hash
			if (version.isEmpty()) {
				// Unrecognized hashes return before AddSbom, so they leave no SBOM entry.
				return false;
			}

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null) {
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
			}

			if (found) {
				return true;
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Klogserver Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (java.lang.StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Runs only on text mentioning go-swagger. The spec title, trimmed and lowercased, is used
	 * directly as the cpeHashMap key, e.g. "title": " Petstore API " gives "petstore api". The
	 * vendor stays empty.
	 */
	public boolean EmbeddedSpecAnalyzer(FileInfo finfo, String str)
	{
		try {
			// The version must be digits and dots only. "2.1.0" matches, while "v2.1" or
			// "2.1.0-beta" is skipped and find moves on to a later occurrence.
			final Pattern versionPattern = Pattern.compile("\"version\"\\s*:\\s*\"([0-9\\.]+)\"");
			final Pattern productPattern = Pattern.compile("\"title\"\\s*:\\s*\"([^\"]+)\"");

			short confidence = 0;
			String vendor = "";

			Matcher versionMatcher = versionPattern.matcher(str);
			Matcher productMatcher = productPattern.matcher(str);

			String version = "";
			String product = "";

			if (!str.contains("go-swagger")) {
				return false;
			}

			// swagger API spec title and version
			if (!versionMatcher.find() || !productMatcher.find()) {
				return false;
			}
			List<CPE> cpe = null;
			boolean found = false;

			version = versionMatcher.group(1);
			product = productMatcher.group(1).trim().toLowerCase();

			// A title of only spaces trims to empty and is rejected before the map lookup.
			if (product.isEmpty()) {
				return false;
			}

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null) {
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
			}

			if (found) {
				return true;
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Embedded Spec Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (java.lang.StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Like the embedded spec check, but without the go-swagger gate, and limited to the first
	 * "info" object.
	 */
	public boolean SchemaAnalyzer(FileInfo finfo, String str)
	{
		try {
			// The capture allows one level of nested braces.
			// {"title":"X","contact":{"name":"a"},"version":"1.2"} matches. An info object whose
			// nested object holds another object is not matched.
			final Pattern infoPattern = Pattern.compile("\"info\"\\s*:\\s*\\{((?:[^{}]|\\{[^{}]*\\})*)\\}");
			final Pattern versionPattern = Pattern.compile("\"version\"\\s*:\\s*\"([0-9\\.]+)\"");
			final Pattern productPattern = Pattern.compile("\"title\"\\s*:\\s*\"([^\"]+)\"");

			short confidence = 0;
			String vendor = "";

			Matcher infoMatcher = infoPattern.matcher(str);

			String version = "";
			String product = "";

			// title and version from the "info" object
			if (!infoMatcher.find()) {
				return false;
			}
			String infoValue = infoMatcher.group(1);

			// This needs the exact text "title": and "version": with no space before the colon.
			// The patterns that follow also accept "title" : "x".
			if (!infoValue.contains("\"title\":") || !infoValue.contains("\"version\":")) {
				return false;
			}

			// search only inside the info object
			str = infoValue;

			Matcher versionMatcher = versionPattern.matcher(str);
			Matcher productMatcher = productPattern.matcher(str);

			if (!versionMatcher.find() || !productMatcher.find()) {
				return false;
			}
			List<CPE> cpe = null;
			boolean found = false;

			version = versionMatcher.group(1);
			product = productMatcher.group(1).trim().toLowerCase();

			if (product.isEmpty()) {
				return false;
			}

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null) {
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
			}

			if (found) {
				return true;
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Schema Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (java.lang.StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Any file containing "neuvector" gets an SBOM entry with the fixed version 5.3.5. A finding
	 * needs the monitor function without the EnableTLSVerification check.
	 */
	public boolean NeuvectorAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "";
			String product = "neuvector";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "5.3.5";
			String regex = "";

			if (!str.contains(product)) {
				return false;
			}

			// Option to disable Neuvector Proxy Mesh TLS Verification
			if (str.contains("func createDefaultServiceMeshMonitor") && !str.contains("if !cfg.EnableTLSVerification")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, regex, "", "");
				}
				if (found) {
					return true;
				}
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Neuvector Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (java.lang.StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Any file containing "finality-provider" gets an SBOM entry with the fixed version 1.0.3. A
	 * finding needs LoadConfig without IsUnsafeEndpointsDisabled.
	 */
	public boolean FinalityProviderAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "";
			String product = "finality-provider";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "1.0.3";
			String regex = "";

			if (!str.contains(product)) {
				return false;
			}

			// Option to disable Finality Provider unsafe endpoints
			if (str.contains("func LoadConfig") && !str.contains("IsUnsafeEndpointsDisabled")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, regex, "", "");
				}
				if (found) {
					return true;
				}
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Finality Provider Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (java.lang.StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * The gate is "import torch", not the product name. So every Python file importing torch gets
	 * an lmdeploy SBOM entry with version 0.11.0.
	 */
	public boolean LmdeployAnalyzer(FileInfo finfo, String str)
	{
		try {
			short confidence = 0;
			String vendor = "";
			String product = "lmdeploy";
			List<CPE> cpe = null;
			boolean found = false;
			String version = "0.11.0";
			String regex = "";

			if (!str.contains("import torch")) {
				return false;
			}

			// torch.load without weights_only=True
			if (str.contains("torch.load(") && !str.contains("weights_only=True")) {
				cpe = Calranex.cpeHashMap.get(product);
				if (cpe != null) {
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, regex, "", "");
				}
				if (found) {
					return true;
				}
			}

			DependencyScan.AddSbom(finfo, vendor, product, version);

			return false;
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Finality Provider Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (java.lang.StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Order matters here: the first analyzer that returns true ends the run, so later analyzers
	 * never see that file. An analyzer with a broad match placed early would keep the ones after
	 * it from running.
	 */
	public void ChangelogAnalyzer(FileInfo finfo, String str)
	{
		try {
			// stop at the first analyzer that reports a finding
			if (GiteaAnalyzer(finfo, str)) {
				return;
			}

			if (WeKnoraAnalyzer(finfo, str)) {
				return;
			}

			if (StatamicCmsAnalyzer(finfo, str)) {
				return;
			}

			if (OpenbaoAnalyzer(finfo, str)) {
				return;
			}

			if (CosmosEvmAnalyzer(finfo, str)) {
				return;
			}

			if (MonetrAnalyzer(finfo, str)) {
				return;
			}

			if (OAuth2ProxyAnalyzer(finfo, str)) {
				return;
			}

			if (LegoGoAnalyzer(finfo, str)) {
				return;
			}

			if (ZrokAnalyzer(finfo, str)) {
				return;
			}

			if (RevaAnalyzer(finfo, str)) {
				return;
			}

			if (NebulaAnalyzer(finfo, str)) {
				return;
			}

			if (NornicdbAnalyzer(finfo, str)) {
				return;
			}

			if (K8sgptAnalyzer(finfo, str)) {
				return;
			}

			if (PrometheusAnalyzer(finfo, str)) {
				return;
			}

			if (DevGuardAnalyzer(finfo, str)) {
				return;
			}

			if (AuthdAnalyzer(finfo, str)) {
				return;
			}

			if (GitoxideAnalyzer(finfo, str)) {
				return;
			}

			if (OpentelemetryAnalyzer(finfo, str)) {
				return;
			}

			if (EsmAnalyzer(finfo, str)) {
				return;
			}

			// The custom analyzer runs last, so every built-in analyzer takes precedence over it.
			if (CustomChangelogPackageAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Changelog Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	/**
	 * A separate entry point with a single analyzer. Its result only ends the method early.
	 */
	public void ChangelogAnalyzer2(FileInfo finfo, String str)
	{
		try {
			// other product analyzer
			if (PaperclipAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Changelog Analyzer 2. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	public void VersionhistoryAnalyzer(FileInfo finfo, String str)
	{
		try {
			// other product analyzer
			if (Cbor2Analyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Version History Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	public void JsonAnalyzer(FileInfo finfo, String str)
	{
		try {
			// other product analyzer
			if (FastJsonAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Fast Json Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

	/**
	 * The wheel analyzer runs first. Fickling runs only when it returns false.
	 */
	public void PythonInitAnalyzer(FileInfo finfo, String str)
	{
		try {
			// python package mega analyzer
			if (PythonPackageWheelAnalyzer(finfo, str)) {
				return;
			}

			// other product analyzer
			if (FicklingAnalyzer(finfo, str)) {
				return;
			}
		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Init Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return;
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return;
		}
	}

}
