/*
 * Works out the product and version of a Windows PE binary, then records it either as a
 * vulnerability finding or as an SBOM entry. StartAnalyzer first reads the version resource:
 * through the Win32 version API via JNA on Windows, or by parsing the file with pecoff4j. When
 * version or product is missing, it picks a per-binary reader by file name; each reader pulls a
 * version out of a fixed region of one section with a pattern. If that still fails, it tries the
 * winbinparse rules from Calranex.ruleHashMap and then a generic scan of the file's tail. The
 * product name is then normalized, looked up in Calranex.cpeHashMap, and passed to DependencyScan.
 */
package calranex;

import com.kichik.pecoff4j.PE;
import com.kichik.pecoff4j.ResourceDirectory;
import com.kichik.pecoff4j.ResourceEntry;
import com.kichik.pecoff4j.io.PEParser;
import com.kichik.pecoff4j.io.ResourceParser;
import com.kichik.pecoff4j.resources.StringFileInfo;
import com.kichik.pecoff4j.resources.StringTable;
import com.kichik.pecoff4j.resources.VersionInfo;
import com.kichik.pecoff4j.util.ResourceHelper;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.VerRsrc;
import com.sun.jna.platform.win32.Version;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields; every method works only from the FileInfo or path it receives, so one instance
 * can analyze any number of files in turn.
 */
public class DependencyWindowsFileAnalyzer {
	
	/**
	 * Returns true only when DependencyScan.CheckVersionAddFinding reports a match. It returns
	 * false for a file recorded through AddSbom, a file with no usable product or version, a file
	 * dropped as too generic, and any caught exception or error.
	 */
	public boolean StartAnalyzer(FileInfo finfo) {
		
		try
		{
			//extract file version info from the headers
			short confidence = 2;
			// Set only by the castle.core mapping. It makes a failed exact CPE lookup end the
			// method, instead of going on to the name variants and the SBOM entry.
			boolean skip = false;
			WindowsFileVersionInfo vinfo = new WindowsFileVersionInfo();
			
			// On Windows the JNA reader runs first and the pecoff4j parser is the fallback; on
			// other systems only the parser is used, since the version API is a Win32 call. A null
			// from the last reader tried ends the analysis with false.
			if(Utility.IsWindowsOS()) {
				vinfo = GetWindowsFileVersionInfoJNA(finfo.path);
				if(vinfo == null) {
					vinfo = GetWindowsFileVersionInfo(finfo.path);
					if(vinfo == null)
						return false;
				}
			}else {
				vinfo = GetWindowsFileVersionInfo(finfo.path);
				if(vinfo == null)
					return false;
			}
			
			
			// fileVersion is the primary version. productVersion is kept as version2 and
			// substituted later, both for some products and when the primary version carries
			// nothing.
			String version = vinfo.fileVersion;
			String version2 = vinfo.productVersion;
			String product = vinfo.productName;
			String company = vinfo.companyName;
			// Second product name that the CPE lookup tries when the first name has no entry; some
			// mappings below fill it.
			String product2 = "";
			String update = "";
			String vendor = "";
			String targetSoft = "";
			
			//if one of these field is empty then dive custom analyzers for specific binaries
			if((version == null) || (product == null) || (version.isEmpty()) || (product.isEmpty()) || (product.equalsIgnoreCase(""))) {
				
				//custom Nginx analyzer
				if(finfo.fileName.equalsIgnoreCase("nginx.exe")) {
					// Each branch calls one per-binary reader that returns an empty string on a
					// miss, so product is assigned only when a version came back. A file name that
					// matches no branch leaves version and product as read from the headers.
					version = NginxWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "nginx";
				
				//custom Gzip analyzer
				}else if(finfo.fileName.equalsIgnoreCase("")) {
					version = GzipWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "gzip";
				
				//custom Kubernetes admin analyzer
				}else if(finfo.fileName.equalsIgnoreCase("kubeadm.exe")) {
					version = KubernetesAdminWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "kubernetes";
				
				//custom Kubernetes controler analyzer
				}else if(finfo.fileName.equalsIgnoreCase("kubectl.exe")) {
					version = KubernetesControlerWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "kubernetes";
				
				//custom Kubernetes agent analyzer
				}else if(finfo.fileName.equalsIgnoreCase("kubelet.exe")) {
					version = KubernetesAgentWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "kubernetes";
				
				//custom Terraform analyzer
				}else if(finfo.fileName.equalsIgnoreCase("terraform.exe")) {
					version = TerraformWindowsFileAnalyzer(finfo);
					if(!version.isEmpty()) {
						vendor = "hashicorp";
						product = "terraform";
						targetSoft = "*";
					}
				
				//custom Hashicorp vault analyzer
				}else if(finfo.fileName.equalsIgnoreCase("vault.exe")) {
					version = HashicorpVaultWindowsFileAnalyzer(finfo);
					if(!version.isEmpty()) {
						vendor = "hashicorp";
						product = "vault";
						targetSoft = "*";
					}
				
				}else if(finfo.fileName.equalsIgnoreCase("nomad.exe")) {
					// Two strategies are used: the first follows code references from the entry
					// point, the second walks the symbol table. The second runs only when the
					// first returns an empty string; an exception from the first goes straight to
					// the outer catch.
					version = HashicorpNomadWindowsFileAnalyzer(finfo);
					if(version.isEmpty())
						version = HashicorpNomadWindowsFileAnalyzer2(finfo);					
					if(!version.isEmpty()) {
						vendor = "hashicorp";
						product = "nomad";
						targetSoft = "*";
					}
					
				}else if(finfo.fileName.equalsIgnoreCase("boundary.exe")) {
					version = HashicorpBoundaryWindowsFileAnalyzer(finfo);	
					if(!version.isEmpty()) {
						vendor = "hashicorp";
						product = "boundary";
						targetSoft = "*";
					}
					
				//custom Wasmtime analyzer
				}else if(finfo.fileName.equalsIgnoreCase("wasmtime.exe")) {
					version = WasmtimeWindowsFileAnalyzer(finfo);
					if(!version.isEmpty()) {
						vendor = "";
						product = "wasmtime";
						targetSoft = "rust";
					}
					
				//custom OpenCV analyzers
				}else if((finfo.fileName.toLowerCase().startsWith("opencv")) && (finfo.fileName.toLowerCase().endsWith(""))) {
					// The prefix test is made on the lowercased file name, so case does not matter
					// here.
					version = OpencvWindowsFileAnalyzer(finfo);
					if(!version.isEmpty()) {
						vendor = "opencv";
						product = "opencv";
						targetSoft = "";
					}
					
				//custom Soft-serve analyzer
				}else if(finfo.fileName.equalsIgnoreCase("")) {
					version = SoftServeWindowsFileAnalyzer(finfo);
					if(!version.isEmpty()) {
						vendor = "charmbracelet";
						product = "soft-serve";
					}
					
				//custom Grafana analyzer
				}else if(finfo.fileName.equalsIgnoreCase("grafana.exe")) {
					version = GrafanaWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "grafana";
					
				//custom Minder analyzer
				}else if(finfo.fileName.equalsIgnoreCase("minder.exe")) {
					version = MinderWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "minder";
					
				//custom Claude analyzer
				}else if(finfo.fileName.equalsIgnoreCase("claude.exe")) {
					version = ClaudeWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "@anthropic-ai/claude-code";
					
				//custom Zitadel analyzer
				}else if(finfo.fileName.equalsIgnoreCase("zitadel.exe")) {
					version = ZitadelWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "zitadel";
					
				//custom Fedify analyzer
				}else if(finfo.fileName.equalsIgnoreCase("fedify.exe")) {
					version = FedifyWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "@fedify/fedify";
					
				//custom Gitea analyzer
				}else if((finfo.fileName.startsWith("gitea-")) && (finfo.fileName.endsWith(""))) {
					// Unlike most branches, this prefix test is case-sensitive.
					version = GiteaWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "gitea";
					
				//custom Opencode analyzer
				}else if(finfo.fileName.equalsIgnoreCase("opencode.exe")) {
					version = OpencodeWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "opencode-ai";
					
				//custom Fleetctl analyzer
				}else if(finfo.fileName.equalsIgnoreCase("fleetctl.exe")) {
					version = FleetctlWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "fleetctl";
					
				//custom Surrealdb analyzers
				}else if((finfo.fileName.startsWith("surreal")) && (finfo.fileName.endsWith(""))) {
					// Case-sensitive prefix test, like the gitea branch.
					version = SurrealWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "surrealdb";
					
				//custom Sentencepiece analyzers
				}else if((finfo.fileName.equalsIgnoreCase("spm_normalize.exe")) || (finfo.fileName.equalsIgnoreCase(""))) {
					version = SentencepieceWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "sentencepiece";
					
				//custom Incus analyzer
				}else if(finfo.fileName.endsWith("")) {
					version = IncusWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "incus";
					
				//custom Alist analyzer
				}else if(finfo.fileName.equalsIgnoreCase("alist.exe")) {
					version = AlistWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "alist";
					
				//custom Navidrome analyzer
				}else if(finfo.fileName.equalsIgnoreCase("navidrome.exe")) {
					version = NavidromeWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "navidrome";
					
				//custom CubeStore analyzer
				}else if(finfo.fileName.equalsIgnoreCase("cubestored.exe")) {
					version = CubestoredWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "@cubejs-backend/server-core";
					
				//custom Gogs analyzer
				}else if(finfo.fileName.equalsIgnoreCase("")) {
					version = GogsWindowsFileAnalyzer(finfo);
					if(!version.isEmpty()) {
						product = "gogs";
						vendor = "gogs.io";
						targetSoft = "*";
					}
					
				//custom Centrifugo analyzer
				}else if(finfo.fileName.equalsIgnoreCase("centrifugo.exe")) {
					version = CentrifugoWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "centrifugo";
					
				//custom Sqlite analyzer
				}else if(finfo.fileName.equals("e_sqlite3.dll")) {
					// Exact, case-sensitive comparison, unlike the other names which use
					// equalsIgnoreCase.
					version = SqliteWindowsFileAnalyzer(finfo);
					if(!version.isEmpty())
						product = "sqlite";
				}
				
				//if version is not found for these specific files then resort to custom user rules in the other section
				if((version == null) || (product == null) || (version.isEmpty()) || (product.isEmpty())) {
					
					String type = "winbinparse";
					// Rules are grouped by type in Calranex.ruleHashMap. When no list exists for
					// this type, the file is dropped before the generic scan below is ever tried.
					List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
					if(ruleList == null)
						return false;
										
					// Each rule overwrites product, vendor, update and target before its version
					// is tested. The first rule that yields a version wins, so list order matters.
					// If no rule yields one, these fields keep the values of the last winbinparse
					// rule.
					for(int i=0; i < ruleList.size(); i++) {
						
						if(ruleList.get(i).type.equals("winbinparse")) {
							version = CustomGetVersionFromWindowsFileContent(finfo, ruleList.get(i)).trim();
							product = ruleList.get(i).product.trim();
							vendor = ruleList.get(i).vendor.trim();
							update = ruleList.get(i).update.trim();
							targetSoft = ruleList.get(i).target.trim();
							
							if(!version.isEmpty())
								break;
						}
					}
					
					// Last resort: the generic scan fills tmpData with vendor and product taken
					// from a module path. finfo.mode is marked generic whether or not that scan
					// finds a version.
					if(version.isEmpty()) {
						CustomDataRule tmpData = new CustomDataRule();
						version = GenericGetVersionFromWindowsFileContent(finfo, tmpData);
						product = tmpData.product;
						vendor = tmpData.vendor;
						
						finfo.mode = "generic";
					}
				}
			}
						
			// Either value still missing at this point ends the analysis with no finding and no
			// SBOM entry.
			if((version == null) || (product == null) || (version.isEmpty()) || (product.isEmpty())) {
				return false;
			}
			
			//clean product name
			product = product.toLowerCase().replaceAll("", "");
			
			//change product name for some files for better matching
			if(product.contains("openssl")) {
				// Only the first matching branch of this chain applies, so order matters. For
				// example, a name containing openssl becomes openssl before any later test runs.
				// Branches may also set vendor, a fallback name in product2, targetSoft, or a
				// different version.
				product = "openssl";
			}else if(product.contains("apache") && product.contains("http server")) {
				vendor = "apache";
				product = "http_server";
			}else if(product.contains("apache") && product.contains("tomcat")) {
				vendor = "apache";
				product = "tomcat";
			}else if(product.contains("docker") && product.contains("desktop")) {	
				vendor = "docker";
				product = "desktop";
			}else if(product.contains("docker") && product.contains("engine")) {
				vendor = "docker";
				product = "docker";
			}else if(product.contains("ccleaner")) {
				version = Utility.StripZeroFromVersion(version);
			}else if(product.equalsIgnoreCase("sqlite") || product.equalsIgnoreCase("sqlite3")) {
				vendor = "sqlite";
				product = "sqlite";
			}else if(product.contains("itextsharp")) {
				vendor = "itextpdf";
				product = "itext";
			}else if(product.contains("microsoft") && (product.contains("")) && (product.contains(".net")) && (product.contains("core"))) {
				vendor = "microsoft";
				product = "asp.net_core";
				// The candidate version is productVersion up to the first plus sign. For example,
				// 8.0.1+abc gives 8.0.1, which replaces version only if it passes the pattern
				// check; with no plus sign the file version stays.
				int offset = vinfo.productVersion.indexOf("+");
				if(offset != -1) {
					String tver = vinfo.productVersion.substring(0,offset).trim();
					if(tver.matches("")) {
						version = tver;
					}
				}
			}else if(product.contains("microsoft") && (product.contains(".net")) && (product.contains("framework"))) {
				vendor = "microsoft";
				product = ".net_framework";
			}else if(product.contains("microsoft") && (product.contains(".net")) && (product.length() < 16)) {
				vendor = "microsoft";
				product = ".net";
				
				// .net_core is the name the CPE lookup falls back to when nothing is stored under
				// .net.
				product2 = ".net_core";
				
				// GetVersionScore scores both strings for comparison; a score at or above that of
				// 5.0.17 makes the method return false without a finding or SBOM entry.
				Utility.VersionScore vs = Utility.GetVersionScore(version, "5.0.17");
				if(vs.v1 >= vs.v2)  //skip versions from 5.0.17 upwards
					return false;
				
			}else if(product.contains("json") && (product.contains(".net"))) {
				product = "json.net";
			}else if(product.contains("java") && (product.contains("platform"))) {
				vendor = "oracle";
				product = "jdk";
				
				// The converter returns either an empty string or a value of the form
				// version:update. Only a result with exactly two colon-separated parts replaces
				// version and fills update.
				String ret = Utility.ConvertVersionToJavaOldVersion(version);
				if(!ret.isEmpty()) {
					String []parts = ret.split(":");
					if(parts.length == 2) {
						version = parts[0];
						update = parts[1];
					}
				}
			}else if((product.contains("")) && (product.contains("platform"))) {
				vendor = "oracle";
				product = "";
				
				// Same version:update split as the jdk branch, using the OpenJDK converter.
				String ret = Utility.ConvertVersionToOpenJdkOldVersion(version);
				if(!ret.isEmpty()) {
					String []parts = ret.split(":");
					if(parts.length == 2) {
						version = parts[0];
						update = parts[1];
					}
				}
			}else if(product.contains("google") && (product.contains("chrome"))) {
				vendor = "google";
				product = "chrome";
			}else if(product.contains("microsoft") && (product.contains("edge")) && (product.length() < 15)) {
				vendor = "microsoft";
				product = "edge";
			}else if(product.contains("microsoft") && (product.contains("unity"))) {
				vendor = "microsoft";
				product = "unity";
			}else if(product.contains("ruby") && (product.contains("interpreter"))) {
				vendor = "ruby-lang";
				product = "ruby";
			}else if(product.contains("ajax.net")) {
				vendor = "";
				product = "ajaxpro.2";
				product2 = "ajax.net_professional";
				targetSoft = "";
			}else if(product.contains("nest")) {
				vendor = "";
				product = "nest";
				targetSoft = "*";
			}else if(product.contains("agent.listener")) {
				//Azure Pipelines Agent Listener
				product = "azure_pipelines_agent";
			}else {
				// Products not covered above go through a second chain, several of whose tests
				// also look at the file name. Next comes the shared common-words check, which
				// drops the file, and last the winbin rules.
				if(((product.contains("")) || (product.contains(""))) && (product.contains("for windows"))) {
					vendor = "";
					product = "";
					if(!version2.isEmpty() && version2.matches("")) {
						version = version2;
					}
				}else if(product.contains("ffmpeg")) {
					vendor = "ffmpeg";
					if(!version2.isEmpty() && version2.matches("")) {
						version = version2;
					}
				}else if(product.contains("sysinternals") && (finfo.fileName.equalsIgnoreCase(""))) {
					vendor = "microsoft";
					product = "sysinternals_debugview";
					targetSoft = "*";
					
				}else if((product.contains("castle")) && (product.contains("core"))) {
					product = "castle.core";
					skip = true;
					
				}else if((product.contains("bouncy")) && (product.contains("castle")) && (product.contains(".net"))) {
					vendor = "bouncycastle";
					product = "bc-csharp";
					if(!version2.isEmpty() && version2.matches("")) {
						version = version2;
					}
				}else if((product.contains("python"))) {
					vendor = "python";
					product = "python";
					// Unlike the neighbouring branches, this one does not first test version2 for
					// emptiness before matching it.
					if(version2.matches("")) {
						version = version2;
					}
				}else if((product.contains("tallpdf.net")) && (product.contains("standard"))) {
					product = "tallpdf";					
				}else if((product.contains("mongodb")) && (finfo.fileName.equalsIgnoreCase("mongod.exe") || finfo.fileName.equalsIgnoreCase("mongos.exe"))) {
					product = "mongodb";
				
				}else if((product.contains("dnncommunity.org")) && (finfo.fileName.startsWith("DotNetNuke")) && (finfo.fileName.toLowerCase().endsWith(""))) {
					product = "dotnetnuke.core";
					
				}else if((finfo.fileName.toLowerCase().startsWith("actual-")) && (product.equals("actual"))) {
					product = "@actual-app/sync-server";
					
				}else if((product.contains("ngrok"))) {
					product = "ngrok";
				
				}else if(CommonStrings.CheckCommonWords(product)) {
					// A product name that CommonStrings treats as a common word is too generic to
					// look up, so the file is dropped without an SBOM entry.
					return false;
				}else {
					
					// When no winbin rule matches, vendor and product keep their current values.
					CustomDataRule rule = new CustomDataRule();
					if(CustomWindowsFileVersionAnalyzer(product, rule)) {
						vendor = rule.vendor;
						product = rule.product;
					}
				}
			}
			
			if(((version.equals("")) || (version.equals("0.0.0.0"))) && (version2.matches(""))) {
				version = version2;
			}
			
			List<CPE> cpe = null;
			boolean found = false;
			
			//check for match based on product name
			cpe = Calranex.cpeHashMap.get(product);
			// For skip products only the exact name is looked up; a miss ends the method before
			// the variants and the SBOM step.
			if(skip && (cpe == null))
				return false;
			
			// product2 is tried before the spelling variants of product.
			if((cpe == null) && (product2.isEmpty() == false)) {
				cpe = Calranex.cpeHashMap.get(product2);
			}
			
			// Spelling variants are tried in order, spaces as underscores and then spaces as dots.
			// For example, "foo bar" is looked up as foo_bar and then as foo.bar.
			if(cpe == null) {
				String prod = product.replaceAll(" ", "_");
				cpe = Calranex.cpeHashMap.get(prod);
			}
			if(cpe == null) {
				String prod = product.replaceAll(" ", ".");
				cpe = Calranex.cpeHashMap.get(prod);
			}
			if(cpe == null) {
				
				//check if product contains two words
				String[] parts = product.split(" ");
				// Only two-word names are split: the first word becomes product and the second
				// product2. For example, "acme engine" gives product acme and product2 engine, and
				// because the second word is engine, vendor becomes acme.
				if(parts.length == 2) {
					product = parts[0].trim();
					product2 = parts[1].trim();
					if(product.isEmpty() || product2.isEmpty())
						return false;
					
					// A common first word ends the method before the second word is tried.
					if(CommonStrings.CheckCommonWords(product))
						return false;
					
					if(product2.equalsIgnoreCase("engine")) {
						vendor = product;
						
					}else if(product2.equalsIgnoreCase("fusion")) {
						vendor = product;
					
					}else if(product.equalsIgnoreCase("fusion") && (company.contains("Computers Unlimited") || finfo.fileName.toLowerCase().contains("computersunlimited"))) {
						vendor = "computersunlimited";
					}
					
					// Words of three characters or fewer are never looked up.
					if(product.length() > 3) {
						cpe = Calranex.cpeHashMap.get(product);
						if(cpe != null) {
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, update, targetSoft, "");
						}
					}
						
					// product2 is tried only when the first word gave no finding. A common second
					// word ends the method with neither a finding nor an SBOM entry.
					if(!found) {
						//check for common words
						if(CommonStrings.CheckCommonWords(product2))
							return false;
						
						if((product2.length() > 3) && (found == false)) {
							cpe = Calranex.cpeHashMap.get(product2);
							if(cpe != null) {
								found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, update, targetSoft, "");
							}
						}
					}
				}
				
				
			}else {
				// Reached when the exact name, product2 or a spelling variant had an entry.
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, update, targetSoft, "");
			}
			
			// A finding returns true. Otherwise the file is recorded as an SBOM entry with the
			// final product, which after a two-word split is the first word, and the method still
			// returns false.
			if(found)
				return true;
			
			//still not found so record in sbom
			DependencyScan.AddSbom(finfo, vendor, product, version);
			
			
		} catch (Exception ex) {
			 // Exceptions from any reader, rule or lookup land here. The message is always shown;
			 // the stack trace is printed only in debug mode.
			 Calranex.DisplayMessage("Exception in Windows File Analyzer. " + ex.getMessage());
			 if(Calranex.configData.debug)
				 ex.printStackTrace();
			
		} catch (StackOverflowError err) {
			// Errors are caught separately so the user gets a hint on raising the stack or heap
			// limit. Large rule buffers (up to 50 MB) and the 35 MB generic window make memory
			// errors possible.
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
					+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
				err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
					+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
				err.printStackTrace();
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if(Calranex.configData.debug)
				err.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Parses the file with pecoff4j and copies the string entries of its version resources into a
	 * WindowsFileVersionInfo. Any exception becomes null rather than propagating, including one
	 * caused by a missing resource table or a missing version resource.
	 */
	private WindowsFileVersionInfo GetWindowsFileVersionInfo(String filePath) {
		
		try
		{
			WindowsFileVersionInfo vinfo = new WindowsFileVersionInfo();
					
			PE pe = PEParser.parse(filePath);
			// A missing COFF header means the parser did not find a PE image.
			if(pe.getCoffHeader() == null)
				return null;
			
			ResourceDirectory rd = pe.getImageData().getResourceTable();
			// Resource type 16 selects version resources; a file may hold more than one.
			ResourceEntry[] entries = ResourceHelper.findResources(rd, 16);  //RT_VERSION
			
			// When several version resources exist, each is parsed in turn, and later entries
			// overwrite fields set by earlier ones.
			for (ResourceEntry entry : entries) {
				byte[] data = entry.getData();
				VersionInfo version = ResourceParser.readVersionInfo(data);
				StringFileInfo strings = version.getStringFileInfo();
				
				// Only the first string table is read, so strings stored under other language
				// blocks are ignored.
				StringTable table = strings.getTable(0);
				for (int j = 0; j < table.getCount(); j++) {
					String key = table.getString(j).getKey();
					String value = table.getString(j).getValue();
					
					 switch (key) {
		               case "CompanyName": vinfo.companyName = value.trim(); break;
		               case "ProductName": vinfo.productName = value.trim(); break;
		               case "ProductVersion": 
		            	   vinfo.productVersion = value.replaceAll(",", ".").replaceAll("", ""); 
		            	   break;
		               case "FileDescription": vinfo.fileDescription = value.trim(); break;
		               case "Comments": vinfo.comments = value.trim(); break;
		               case "OriginalFilename": vinfo.originalFilename = value.trim(); break;
		               case "FileVersion": 
		            	   vinfo.fileVersion = value.replaceAll(",", ".").replaceAll("", ""); 
		            	   break;
		               case "InternalName": vinfo.internalName = value.trim(); break;
		               case "LegalCopyright": vinfo.copyright = value.trim(); break;
		            }
				}
			}
			
			return vinfo;
		} catch (Exception ex) {
		} 
		
		return null;
	}
	
	/**
	 * Reads the version resource through the Win32 version API. fileVersion comes from the
	 * fixed-size block; product name, product version and company name come from the string table
	 * of the first translation. A failed query, or an empty product name or version, yields null;
	 * exceptions are printed and also yield null.
	 */
	private WindowsFileVersionInfo GetWindowsFileVersionInfoJNA(String filePath) {
		
		try
		{
			WindowsFileVersionInfo vinfo = new WindowsFileVersionInfo();
			
			IntByReference dwHandle = new IntByReference();
	        dwHandle.setValue(0);
	        // The size call returns 0 when the file has no version resource, which ends the lookup
	        // before any allocation.
	        int versionLength = Version.INSTANCE.GetFileVersionInfoSize(filePath, dwHandle);
	        
	        boolean FileInfoResult;
	        if(versionLength == 0)
	        	return null;
	            
	        byte[] versionBuffer = new byte[versionLength];
	        // Native memory of the reported size receives the resource; versionBuffer is used only
	        // for its length.
	        Pointer lpData = new Memory(versionBuffer.length);
	        PointerByReference lplpBuffer = new PointerByReference();
	        IntByReference puLen = new IntByReference();
	            
	        FileInfoResult = Version.INSTANCE.GetFileVersionInfo(filePath, 0 , versionLength, lpData);
	        if(!FileInfoResult)
	        	return null;
	        
	        //get file version
	        boolean ret = Version.INSTANCE.VerQueryValue(lpData, "\\", lplpBuffer, puLen);
	        // The root query "\\" returns a pointer to the fixed-size block, and read() copies
	        // that native structure into its Java fields.
	        VerRsrc.VS_FIXEDFILEINFO lplpBufStructure = new VerRsrc.VS_FIXEDFILEINFO(lplpBuffer.getValue());
	        lplpBufStructure.read();
	        // Each 32-bit field holds two 16-bit parts, high half first. For example,
	        // dwFileVersionMS 0x000A0002 and dwFileVersionLS 0x00030004 give 10.2.3.4.
	        int v1 = lplpBufStructure.dwFileVersionMS.intValue() >> 16;
	        int v2 = lplpBufStructure.dwFileVersionMS.intValue() & 0xffff;
	        int v3 = (lplpBufStructure.dwFileVersionLS.intValue() >> 16) & 0xffff;
	        int v4 = lplpBufStructure.dwFileVersionLS.intValue() & 0xffff;
	        String fileVersion = String.valueOf(v1) + "." + String.valueOf(v2) + "." + String.valueOf(v3) + "." + String.valueOf(v4);
	        
	        //get product name
	        ret = Version.INSTANCE.VerQueryValue(lpData, "\\VarFileInfo\\Translation", lplpBuffer, puLen);
	        if(!ret)
	        	return null;

	        // The translation entry is read as one little-endian int with the language in the low
	        // half and the code page in the high half. Swapping the halves puts the language
	        // first, the order the StringFileInfo block name uses. Example: int 0x00020001 becomes
	        // 0x00010002.
	        int langcode = lplpBuffer.getValue().getInt(0);
	        langcode = langcode << 16 | langcode >> 16;
	        String codeStr = String.format("", langcode);
	        
	        // All three string queries use this same block name, so values stored only under
	        // another translation are not found.
	        ret = Version.INSTANCE.VerQueryValue(lpData, "\\StringFileInfo\\" + codeStr + "\\ProductName", lplpBuffer, puLen);
	        if(!ret)
	        	return null;

	        String productName = lplpBuffer.getValue().getWideString(0).trim();
	        if((productName == null) || productName.isEmpty())
	        	return null;
	        
	        //get product version
	        ret = Version.INSTANCE.VerQueryValue(lpData, "\\StringFileInfo\\" + codeStr + "\\ProductVersion", lplpBuffer, puLen);
	        if(!ret)
	        	return null;

	        String productVersion = lplpBuffer.getValue().getWideString(0).trim();
	        if((productVersion == null) || productVersion.isEmpty())
	        	return null;
	        
	        //get company name
	        String companyName = "";
	        // CompanyName is optional: a missing key leaves it empty, but a key that is present
	        // with an empty value rejects the whole result.
	        ret = Version.INSTANCE.VerQueryValue(lpData, "\\StringFileInfo\\" + codeStr + "\\CompanyName", lplpBuffer, puLen);
	        if(!ret)
	        	companyName = "";
	        else {
	        	companyName = lplpBuffer.getValue().getWideString(0).trim();
	        	if((companyName == null) || companyName.isEmpty())
	        		return null;
	        }
	        
	        
	        // Only these four fields are set; any other field keeps the default of
	        // WindowsFileVersionInfo.
	        vinfo.productName = productName;
	        vinfo.productVersion = productVersion;
	        vinfo.companyName = companyName;
	        vinfo.fileVersion = fileVersion;
	        return vinfo;
	        
		}catch (Exception ex) {
			System.out.println("Exception in GetWindowsFileVersionInfoJNA in file " + filePath + ". Message: " + ex.getMessage());
			if(Calranex.configData.debug)
				ex.printStackTrace();
		}
		
		return null;
	}

	/**
	 * Maps a product name to a vendor and product through the winbin rules. It writes both into
	 * the caller's rule object and returns true at the first match, so list order decides between
	 * overlapping rules.
	 */
	private boolean CustomWindowsFileVersionAnalyzer(String product, CustomDataRule rule) {
		
		String type = "winbin";
		// Only the product is lowercased, so a rule name containing uppercase letters can never
		// match.
		product = product.toLowerCase();
		
		List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
		if(ruleList == null)
			return false;
		
		for(int i=0; i < ruleList.size(); i++) {
			
			if(!ruleList.get(i).type.equals("winbin"))
				continue;
			
			// A check value other than the four handled here leaves the rule inert.
			switch(ruleList.get(i).check) {
				case "equals":
					if(product.equals(ruleList.get(i).name)) {
						rule.vendor = ruleList.get(i).vendor;
						rule.product = ruleList.get(i).product;
						return true;
					}
					break;
					
				case "startswith":
					if(product.startsWith(ruleList.get(i).name)) {
						rule.vendor = ruleList.get(i).vendor;
						rule.product = ruleList.get(i).product;
						return true;
					}
					break;
					
				case "endswith":
					if(product.endsWith(ruleList.get(i).name)) {
						rule.vendor = ruleList.get(i).vendor;
						rule.product = ruleList.get(i).product;
						return true;
					}
					break;
					
				case "contains":
					if(product.contains(ruleList.get(i).name)) {
						rule.vendor = ruleList.get(i).vendor;
						rule.product = ruleList.get(i).product;
						return true;
					}
					break;
			}			
		}
		
		return false;
	}
	
	/**
	 * Applies one winbinparse rule in three steps. The rule's name must match the file name under
	 * its check kind; a window of the file is read and narrowed by up to four search strings;
	 * group 1 of the rule's version pattern is the result. A failed precondition, a miss or an
	 * exception all return an empty string.
	 */
	public String CustomGetVersionFromWindowsFileContent(FileInfo finfo, CustomDataRule rule) {
		
		try {
			
			String version = "";
			String fname = rule.name.trim();
			String product = rule.product.trim();
			String search = rule.search;
			String search2 = rule.search2;
			String search3 = rule.search3;
			String search4 = rule.search4;
			String versionPattern = rule.versionPattern;
			int bufsize = rule.bufsize;
			long offset = rule.offset;
			// Caps that keep one rule from allocating an oversized buffer or scanning an oversized
			// file.
			long MAX_BUFFER_SIZE = 50000000; //50 MB
			long MAX_FILE_SIZE = 2000000000; //2 GB
			
			if(fname.isEmpty())
				return "";
			
			if(product.isEmpty())
				return "";
			
			if(versionPattern.isEmpty())
				return "";
			
			if(bufsize == 0)
				return "";
			
			if(bufsize > MAX_BUFFER_SIZE) {
				System.out.println("Warning: Custom rule buffer size too large. Skipping parsing the rule id " + rule.id);
				return "";
			}
			
			// equals compares case-insensitively. The other kinds lowercase only the file name, so
			// rule names with uppercase letters never match them; regex must match the whole
			// lowercased name.
			if(rule.check.equals("equals")) {
				if(!finfo.fileName.equalsIgnoreCase(fname))
					return "";
				
			}else if(rule.check.equals("startswith")) {
				if(!finfo.fileName.toLowerCase().startsWith(fname))
					return "";
				
			}else if(rule.check.equals("contains")) {
				if(!finfo.fileName.toLowerCase().contains(fname))
					return "";
				
			}else if(rule.check.equals("regex")) {
				if(!finfo.fileName.toLowerCase().matches(fname))
					return "";
				
			}else
				return "";
			
			
			if(product.isEmpty() && (rule.productPattern.isEmpty())) {
				return version;
			}
			
			File file = new File(finfo.path);
			if(file.length() == 0)
				return "";
			
			if(file.length() > MAX_FILE_SIZE) {
				System.out.println("Warning: File size too large to scan. Rule id " + rule.id);
				return "";
				
			}else {
				
				String strData;
				// A non-negative offset reads forward from that position, and a negative one reads
				// the last bufsize bytes. For a 1000-byte file with bufsize 200: offset 900
				// shrinks the window to 100 bytes at 900..999, while offset -1 reads 800..999.
				if(offset >= 0) {
					if(file.length() < offset)
						return "";
					
					//buffer size cannot exceed the requested offset to end of file
					if(file.length() < offset + bufsize) {
						bufsize = (int)(file.length() - offset);
					}
					
					byte[] dataSection = new byte[bufsize];
					RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
					raf.seek(offset);
					raf.read(dataSection, 0, bufsize);
					raf.close();
					
					// Bytes are decoded with the platform default charset before searching.
					strData = new String(dataSection); 
					
				}else {
					// When reading from the end, a file shorter than the window is skipped rather
					// than read whole.
					if(file.length() < bufsize)
						return "";
					
					byte[] dataSection = new byte[bufsize];
					RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
					raf.seek(file.length() - bufsize);
					raf.read(dataSection, 0, bufsize);
					raf.close();
					
					strData = new String(dataSection); 
				}		
			
				// The search terms are alternatives tried in order: each later term runs only if
				// all earlier ones missed. The first hit trims strData to start at it; blank terms
				// are skipped and not counted.
				int index = -1;
				int count = 0;
				
				if(!search.trim().isEmpty()) {
					count++;
					index = strData.indexOf(search);
					if(index != -1) {
						strData = strData.substring(index);
					}
				}
				
				if(!search2.trim().isEmpty() && (index == -1)) {
					count++;
					index = strData.indexOf(search2);
					if(index != -1) {
						strData = strData.substring(index);
					}
				}
				
				if(!search3.trim().isEmpty() && (index == -1)) {
					count++;
					index = strData.indexOf(search3);
					if(index != -1) {
						strData = strData.substring(index);
					}
				}
				
				if(!search4.trim().isEmpty() && (index == -1)) {
					count++;
					index = strData.indexOf(search4);
					if(index != -1) {
						strData = strData.substring(index);
					}
				}
				
				//if at least one search field was requested and not found then skip
				if((count > 0) && (index == -1))
					return "";
				
				// DOTALL lets the pattern span line breaks in the binary text. The rule's pattern
				// must define group 1, or group(1) throws and the catch below returns an empty
				// string.
				Pattern pattern = Pattern.compile(versionPattern, Pattern.DOTALL) ;
		        Matcher matcher = pattern.matcher(strData);
		        if (matcher.find()) {
		        	version = matcher.group(1);
		        }
		        
		        if(version.matches(""))
		        	return version;
		        else
		        	return "";
			}
		}catch (Exception ex) {
			
			// The rule id goes into the message so the offending rule can be found in the rule
			// data.
			Calranex.DisplayMessage("Exception in Custom Windows File Get Version. Rule id " + rule.id + ". Message: " + ex.getMessage());
			if(Calranex.configData.debug)
				ex.printStackTrace();
			
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
				err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
				err.printStackTrace();
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if(Calranex.configData.debug)
				err.printStackTrace();
		}
		
		
		return "";
	}
	
	/**
	 * Reads up to the last 35 MB of the file, finds the literal build-info marker, then the first
	 * github.com/ module line after it. Vendor and product come from that module path before a
	 * version is extracted. data.product and data.vendor are reset to empty first, so the caller
	 * sees empty strings on any miss.
	 */
	public String GenericGetVersionFromWindowsFileContent(FileInfo finfo, CustomDataRule data) {
		
		try {
			long MAX_BUFFER_SIZE = 35000000; //35 MB
			long MAX_FILE_SIZE = 2000000000;  //2 GB
			String version = "";
			data.product = "";
			data.vendor = "";
			
			String search = "Go buildinf:";
			// Files smaller than the window are read whole, from offset 0.
			int bufsize = 35000000;  //read only last 35 MB of the file
			
			
			File file = new File(finfo.path);
			if(file.length() == 0)
				return "";
			
			if(file.length() > MAX_FILE_SIZE) {
				System.out.println("Warning: File size too large to scan. File name: " + finfo.path);
				return "";
				
			}else {
				
				String strData;
				if(file.length() < bufsize)
					bufsize = (int)file.length();
				
				byte[] dataSection = new byte[bufsize];
				RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
				raf.seek(file.length() - bufsize);
				raf.read(dataSection, 0, bufsize);
				raf.close();
				strData = new String(dataSection); 
			
				// No marker means the file is not handled by this scan.
				int index = strData.indexOf(search);
				if(index == -1)
					return "";
				
				// Only text after the marker is searched, so module lines earlier in the window
				// are ignored.
				strData = strData.substring(index + search.length());
				
				// The literal has a tab character between mod and the path.
				search = "mod	github.com/";
				index = strData.indexOf(search);
				if(index == -1)
					return "";
				
				//make sure there is enough data to check for dependency
				if(strData.length() < index + search.length() + 40)
					return "";

				// Exactly 40 characters after the github.com/ prefix are kept. The length check
				// just above returns an empty string when fewer than 40 remain.
				strData = strData.substring(index + search.length(), index + search.length() + 40);
				
				//split module path from the rest
				index = strData.indexOf("");
				if(index == -1)
					return "";
				
				String strData2 = strData.substring(0, index);
				strData = strData.substring(index);
				
				// The path splits on slashes: acme/widget gives vendor acme and product widget,
				// and a path without a slash gives only a product.
				String parts[] = strData2.split("/");
				if(parts.length > 1) {
					data.vendor = parts[0];
					data.product = parts[1];
				}else
					data.product = parts[0];
				
				// A product without a vendor must be at least 4 characters long to be accepted.
				if(data.vendor.isEmpty() && (data.product.length() < 4))
					return "";
				
				Pattern pattern = Pattern.compile("", Pattern.DOTALL) ;
		        Matcher matcher = pattern.matcher(strData);
		        if (matcher.find()) {
		        	version = matcher.group(1);
		        }
		        
		        if(version.matches(""))
		        	return version;
		        else
		        	return "";
			}
			
		}catch (Exception ex) {
			
			Calranex.DisplayMessage("Exception in Generic Windows File Get Version. Message: " + ex.getMessage());
			if(Calranex.configData.debug)
				ex.printStackTrace();
			
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
				err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
				err.printStackTrace();
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if(Calranex.configData.debug)
				err.printStackTrace();
		}
		
		
		return "";
	}
	
	/**
	 * Reads 1024 bytes at a fixed distance into the third section (index 2). It takes the text
	 * between the nginx/ marker and the next </center> tag, so nginx/1.2.3</center> gives 1.2.3.
	 * Failures return an empty string; I/O errors propagate to StartAnalyzer.
	 */
	private String NginxWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 1024;
		int sectionIndex = 2;
		// Section characteristics flag for initialized data; a section without it is rejected
		// before any read.
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 10000));
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("nginx/");
		if(offset == -1)
				return "";
			
		// The end-tag search starts after the six-character marker, and the version is the trimmed
		// text in between.
		int offset2 = strData.indexOf("</center>", offset + 6);
		if(offset2 == -1)
			return "";

		version = strData.substring(offset + 6, offset2).trim();		
		if(version.isEmpty())
			return "";
		
		if(!version.matches(""))
			return "";
		
		return version;
	}
	
	/**
	 * Same steps as NginxWindowsFileAnalyzer with a smaller offset into the third section: the
	 * version is the trimmed text between a 12-character marker and a closing marker, checked
	 * against a pattern.
	 */
	private String GzipWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 1024;
		int sectionIndex = 2;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 3000));
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("");
		if(offset == -1)
				return "";
			
		int offset2 = strData.indexOf("", offset + 12);
		if(offset2 == -1)
			return "";

		version = strData.substring(offset + 12, offset2).trim();		
		if(version.isEmpty())
			return "";
		
		if(!version.matches(""))
			return "";
		
		return version;
	}
	
	/**
	 * Reads 16 KB at a fixed distance into the second section and locates a marker. It then backs
	 * up 2048 characters and takes group 1 of the first pattern match from there; a marker within
	 * the first 2048 characters returns an empty string.
	 */
	private String KubernetesAdminWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 16384;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 6885000));
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("");
		if(offset == -1)
				return "";
		
		// Example: a marker found at index 5000 starts the pattern search at 2952.
		offset -= 2048;
		if(offset < 0)
			return "";
		
		strData = strData.substring(offset).trim();		
		if(strData.isEmpty())
			return "";
		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);;
		Matcher matcher = versionPattern.matcher(strData);
		if(matcher.find()) {
			version = matcher.group(1);
		}
		
		if(!version.matches(""))
			return "";
		
		return version;
	}
	
	/**
	 * Same procedure as KubernetesAdminWindowsFileAnalyzer, differing only in the offset into the
	 * section.
	 */
	private String KubernetesControlerWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 16384;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 8485000));
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("");
		if(offset == -1)
				return "";
		
		offset -= 2048;
		if(offset < 0)
			return "";
		
		strData = strData.substring(offset).trim();		
		if(strData.isEmpty())
			return "";
		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);;
		Matcher matcher = versionPattern.matcher(strData);
		if(matcher.find()) {
			version = matcher.group(1);
		}
		
		if(!version.matches(""))
			return "";
		
		return version;
	}
	
	/**
	 * Same procedure as KubernetesAdminWindowsFileAnalyzer with a larger offset into the section.
	 */
	private String KubernetesAgentWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 16384;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 23105000));
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("");
		if(offset == -1)
				return "";
		
		offset -= 2048;
		if(offset < 0)
			return "";
		
		strData = strData.substring(offset).trim();		
		if(strData.isEmpty())
			return "";
		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);;
		Matcher matcher = versionPattern.matcher(strData);
		if(matcher.find()) {
			version = matcher.group(1);
		}
		
		if(!version.matches(""))
			return "";
		
		return version;
	}
	
	/**
	 * Reads 20 KB from the second section at an offset chosen by bitness, then takes the version
	 * from the text after terraform/version.GitDescribe=.
	 */
	private String TerraformWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 20480;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}
		
		int vpoint;
		// is64() returning 1 selects the 64-bit offset; any other value uses the 32-bit one.
		if(winBinHeader.is64() == 1) {
			vpoint = 12958720;
		}else {
			vpoint = 11431920;
		}

		byte[] dataSection = new byte[size];
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + vpoint));
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("terraform/version.GitDescribe=");
		if(offset == -1)
				return "";
		
		// 30 is the marker's length, so the remaining text starts right after the equals sign.
		strData = strData.substring(offset + 30).trim();		
		if(strData.isEmpty())
			return "";
		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        if(!version.matches(""))
        	return "";
		
		return version;
	}
	
	/**
	 * Makes two reads from one open file. A small probe at the first offset must contain
	 * hashicorp; only then is a larger block read at a second, bitness-dependent offset and
	 * matched against the version pattern. The file is closed on both exits.
	 */
	private String HashicorpVaultWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//offset and size of the first read
		int vpoint;
		int size;
		
		if(winBinHeader.is64() == 1) {
			vpoint = 917504;
			size = 49152;
		}else {
			vpoint = 905216;
			size = 8192;
		}
		
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + vpoint));
		raf.read(dataSection, 0, size);
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("hashicorp");
		if(offset == -1)
		{
			raf.close();
			return "";
		}
		
		// The second read is 256 KB for 64-bit images and 64 KB for 32-bit ones.
		if(winBinHeader.is64() == 1) {
			vpoint = 36765696;
			size = 262144;
		}else {
			vpoint = 33030144;
			size = 65536;
		}
		
		dataSection = new byte[size];
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + vpoint));
		raf.read(dataSection, 0, size);
		raf.close();
		
		strData = new String(dataSection); 
		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL);
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        if(!version.matches(""))
        	return "";
		
		return version;
	}
	
	/**
	 * Follows code references from the entry point. Each step reads bytes at a virtual address,
	 * turns a 32-bit little-endian relative displacement into the next address, and maps it to a
	 * file offset using the section headers read first. A missing pattern returns an empty string;
	 * bad offsets throw to the caller.
	 */
	public static String HashicorpNomadWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		final int MOV_SIZE = 724;
		final int LEA_PUSH_SIZE = 325;
		final int MOV_LEA_SIZE = 591;
		final int CALL_SIZE = 107;
		byte []buffer = new byte[MOV_SIZE];
		byte []LEA_PUSH_CODE = {};
		byte []MOV_LEA_CODE = {};
		
		byte []CALL_CODE = {(byte)0xe8, (byte)0xcc, 0x00, 0x00, 0x00};
		byte []MOV1_CODE = {};
		byte []MOV2_CODE = {};
		
		// Buffers for the DOS header, the signature with COFF header and start of the optional
		// header, and three 40-byte section headers.
		byte []mzhdr = new byte[0x40];
		byte []pehdr = new byte[0x38];
		byte []text = new byte[0x28];
		byte []rdata = new byte[0x28];   //for hashicorp it is rdata
		byte []data = new byte[0x28];    //for hashicorp, string index is in data section
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.read(mzhdr, 0, mzhdr.length);
		// e_lfanew, the file offset of the PE signature, is the little-endian 32-bit value at 0x3c
		// of the DOS header.
		long lfanew = (Byte.toUnsignedInt(mzhdr[0x3f]) << 24) + (Byte.toUnsignedInt(mzhdr[0x3e]) << 16) + (Byte.toUnsignedInt(mzhdr[0x3d]) << 8) + Byte.toUnsignedInt(mzhdr[0x3c]);
		
		raf.seek(lfanew);
		raf.read(pehdr, 0, pehdr.length);
		// SizeOfOptionalHeader sits 0x14 after the signature. The section table follows the 0x18
		// bytes of signature and COFF header plus the optional header.
		short opthdrsize = (short)((Byte.toUnsignedInt(pehdr[0x15]) << 8) + Byte.toUnsignedInt(pehdr[0x14]));

		// AddressOfEntryPoint, 16 bytes into the optional header.
		long entrypoint = (Byte.toUnsignedInt(pehdr[0x2b]) << 24) + (Byte.toUnsignedInt(pehdr[0x2a]) << 16)  + (Byte.toUnsignedInt(pehdr[0x29]) << 8) + Byte.toUnsignedInt(pehdr[0x28]);
		
		// The first three section headers are read back to back and taken as text, rdata and data,
		// in that order.
		raf.seek(lfanew + opthdrsize + 0x18);
		raf.read(text, 0, text.length);
		raf.read(rdata, 0, rdata.length);
		raf.read(data, 0, data.length);
		
		//get call to the main function that has the debug build info call
		raf.seek(Utility.VaToFileOld(entrypoint, text, 1));
		raf.read(buffer, 0, 5);
		// A relative target is the address after the instruction plus the displacement. For
		// example, entry 0x1000 with displacement 0x20 and a 5-byte instruction gives 0x1025.
		long codepos = entrypoint + (Byte.toUnsignedInt(buffer[4]) << 24) + (Byte.toUnsignedInt(buffer[3]) << 16) + (Byte.toUnsignedInt(buffer[2]) << 8) + Byte.toUnsignedInt(buffer[1]) + 5;
		
		//get call to the debug build info function
		raf.seek(Utility.VaToFileOld(codepos, text, 1));
		raf.read(buffer, 0, 14);
		// Here the displacement sits at bytes 10..13, and 9 + 5 adds the 9 bytes before the 5-byte
		// instruction.
		codepos += (Byte.toUnsignedInt(buffer[13]) << 24) + (Byte.toUnsignedInt(buffer[12]) << 16) + (Byte.toUnsignedInt(buffer[11]) << 8) + Byte.toUnsignedInt(buffer[10]) + 9 + 5;
		
		//find lea/push pattern and read its displacement to the debug info
		raf.seek(Utility.VaToFileOld(codepos, text, 1));
		raf.read(buffer, 0, LEA_PUSH_SIZE);
		
		// A FindCode result of 0 is treated as no match, so a pattern at index 0 would also count
		// as missing.
		long lea = Utility.FindCode(LEA_PUSH_CODE, LEA_PUSH_CODE.length, buffer, LEA_PUSH_SIZE);
		if(lea == 0) {
			raf.close();
			return "";
		}
		// lea is the pattern's index in the buffer. The displacement is read at lea+3..lea+6, and
		// the 7-byte instruction length is added.
		codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+6]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+5]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+3]) + 7;
		
		//get data in debug info and read the data displacement in rdata (Hashicorp: Debug info is in rdata section)
		raf.seek(Utility.VaToFileOld(codepos, rdata, 1));
		raf.read(buffer, 0, 4);
		// Bytes 48..51 after the signature are the low 32 bits of the image base in the 64-bit
		// optional header. Absolute addresses read from data are made relative by subtracting it.
		long imagebase = (Byte.toUnsignedInt(pehdr[51]) << 24) + (Byte.toUnsignedInt(pehdr[50]) << 16) + (Byte.toUnsignedInt(pehdr[49]) << 8) + Byte.toUnsignedInt(pehdr[48]);
		codepos = ((Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0])) - imagebase;
			
		//find mov/lea pattern and read its displacement
		raf.seek(Utility.VaToFileOld(codepos, text, 1));
		raf.read(buffer, 0, MOV_LEA_SIZE);
		
		lea = Utility.FindCode(MOV_LEA_CODE, MOV_LEA_CODE.length, buffer, MOV_LEA_SIZE);
		if(lea == 0) {
			raf.close();
			return "";
		}
		codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+6]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+5]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+3]) + 7;
		
		//get format string in debug info
		raf.seek(Utility.VaToFileOld(codepos, rdata, 1));
		raf.read(buffer, 0, 4);
		
		codepos = ((Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0])) - imagebase;
		
		//find call opcode to func(format string, debug info rva)
		raf.seek(Utility.VaToFileOld(codepos, text, 1));
		raf.read(buffer, 0, CALL_SIZE);
		
		lea = Utility.FindCode(CALL_CODE, CALL_CODE.length, buffer, CALL_SIZE);
		if(lea == 0) {
			raf.close();
			return "";
		}
		codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+3]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+2]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+1]) + 5;
		
		//find mov opcode to mov eax, debug string rva
		raf.seek(Utility.VaToFileOld(codepos, text, 1));
		raf.read(buffer, 0, buffer.length);
		
		//there may be another call within the first 70 bytes; follow it if found
		lea = Utility.FindCode(CALL_CODE, CALL_CODE.length, buffer, 70);
		if(lea > 0) {
			codepos += lea + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+3]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+2]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+1]) + 5;
			raf.seek(Utility.VaToFileOld(codepos, text, 1));
			raf.read(buffer, 0, buffer.length);
		}
		
		//try the first mov pattern, then the second
		lea = Utility.FindCode(MOV1_CODE, MOV1_CODE.length, buffer, MOV_SIZE);
		if(lea == 0) {
			lea = Utility.FindCode(MOV2_CODE, MOV2_CODE.length, buffer, MOV_SIZE);
			if(lea == 0) {
				raf.close();
				return "";
			}
		}

		//get debug build info string
		long candidate = codepos + lea + (Byte.toUnsignedInt(buffer[(int)lea+6]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+5]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+4]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+3]) + 7;
		// The candidate pointer is mapped through the data section header, not text or rdata.
		raf.seek(Utility.VaToFileOld(candidate, data, 1));
		raf.read(buffer, 0, 0x10);
		//if there is no string at the mov opcode offset then skip one opcode to the next one
		if(buffer[2] == 0) {
			// The next instruction's displacement is at lea+10..lea+13, and its end is 14 bytes
			// past the match.
			candidate = codepos + lea + (Byte.toUnsignedInt(buffer[(int)lea+13]) << 24) + (Byte.toUnsignedInt(buffer[(int)lea+12]) << 16) + (Byte.toUnsignedInt(buffer[(int)lea+11]) << 8) + Byte.toUnsignedInt(buffer[(int)lea+10]) + 14;
			raf.seek(Utility.VaToFileOld(candidate, data, 1));
			raf.read(buffer, 0, 0x10);
		}
		
		//get debug build info string
		codepos = ((Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0])) - imagebase;
		
		raf.seek(Utility.VaToFileOld(codepos, rdata, 1));
		// The descriptor holds the string address at bytes 0..3 and its length at 8..11. Lengths
		// above 10 are rejected.
		long size = (Byte.toUnsignedInt(buffer[11]) << 24) + (Byte.toUnsignedInt(buffer[10]) << 16) + (Byte.toUnsignedInt(buffer[9]) << 8) + (buffer[8]);
	
		if(size > 10) {
			raf.close();
			return "";
		}
		
		// Exactly size bytes are decoded and returned, with no trimming or format check.
		byte []vb = new byte[(int)size];
		raf.read(vb, 0, (int)size);
		raf.close();
		String version = new String(vb); 
		
		return version;
	}
	
	/**
	 * Walks the COFF symbol table, reading each long symbol name from the string table and
	 * comparing it with verBuf. The matching symbol points to a descriptor that holds the string's
	 * address and length, which are then read. Only x64 and x86 machine types are accepted, and a
	 * file without a symbol table returns an empty string.
	 */
	public static String HashicorpNomadWindowsFileAnalyzer2(FileInfo finfo) throws Exception {
		
		byte []verBuf = "".getBytes();
		int bufsize = verBuf.length;
		byte []buffer = new byte[bufsize];
		byte []mzhdr = new byte[0x40];
		byte []pehdr = new byte[0x38];
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.read(mzhdr, 0, mzhdr.length);
		// The DOS and PE signatures are checked first, so non-PE files are rejected before any
		// offsets are trusted.
		if((Byte.toUnsignedInt(mzhdr[0]) != 0x4d) || (Byte.toUnsignedInt(mzhdr[1]) != 0x5a)) {
			raf.close();
			return "";
		}
		
		long lfanew = (Byte.toUnsignedInt(mzhdr[0x3f]) << 24) + (Byte.toUnsignedInt(mzhdr[0x3e]) << 16) + (Byte.toUnsignedInt(mzhdr[0x3d]) << 8) + Byte.toUnsignedInt(mzhdr[0x3c]);
		
		raf.seek(lfanew);
		raf.read(pehdr, 0, pehdr.length);
		if((Byte.toUnsignedInt(pehdr[0]) != 0x50) || (Byte.toUnsignedInt(pehdr[1]) != 0x45)) {
			raf.close();
			return "";
		}
		
		// x86 images use 4-byte pointers, so the length field sits 4 bytes earlier in the
		// descriptor and the image base 4 bytes later in the optional header; adjust carries that
		// shift.
		int adjust = 0;  // x86 adjustment on index to get vaddr from file offset calculated for x64 by default
		if((Byte.toUnsignedInt(pehdr[0x4]) != 0x64) || (Byte.toUnsignedInt(pehdr[0x5]) != 0x86)) {
			if((Byte.toUnsignedInt(pehdr[0x4]) != 0x4c) || (Byte.toUnsignedInt(pehdr[0x5]) != 1)) {
				raf.close();
				return ""; 
			}
			else
				adjust = 4;
		}
		
		// PointerToSymbolTable, at 0x0c after the signature; 0 means the image carries no symbol
		// table.
		long symboff = (Byte.toUnsignedInt(pehdr[0xf]) << 24) + (Byte.toUnsignedInt(pehdr[0xe]) << 16) + (Byte.toUnsignedInt(pehdr[0xd]) << 8) + Byte.toUnsignedInt(pehdr[0xc]);
		if(0 == symboff) {
			raf.close();
			return ""; 
		}
		
		long numsect = (Byte.toUnsignedInt(pehdr[7]) << 8) + Byte.toUnsignedInt(pehdr[6]);
		long opthdrsize = (Byte.toUnsignedInt(pehdr[21]) << 8) + Byte.toUnsignedInt(pehdr[20]);
		
		int secsize = (int)(numsect * 0x28);
		byte []sections = new byte[secsize];
		raf.seek((lfanew + 0x18 + opthdrsize));
		raf.read(sections, 0, secsize);

		// NumberOfSymbols. Symbol records are 18 bytes and the string table starts right after
		// them, so 100 symbols at 0x5000 put it at 0x5708.
		long symbcnt = (Byte.toUnsignedInt(pehdr[19]) << 24) + (Byte.toUnsignedInt(pehdr[18]) << 16) + (Byte.toUnsignedInt(pehdr[17]) << 8) + Byte.toUnsignedInt(pehdr[16]);
		long stroff = symboff + symbcnt * 0x12;
		
		raf.seek(symboff);
		while(symbcnt-- > 0) {
			byte []symbol = new byte[0x12];
			raf.read(symbol, 0, symbol.length);
			
			//if the first 4 name bytes are zero the name is in the string table
			if((Byte.toUnsignedInt(symbol[3]) | Byte.toUnsignedInt(symbol[2]) | Byte.toUnsignedInt(symbol[1]) | Byte.toUnsignedInt(symbol[0])) == 0) {
				
				// The position after this record is saved so the loop can return to the next
				// symbol after reading the name.
				long curpos = raf.getFilePointer();
				long string = (Byte.toUnsignedInt(symbol[7]) << 24) + (Byte.toUnsignedInt(symbol[6]) << 16) + (Byte.toUnsignedInt(symbol[5]) << 8) + Byte.toUnsignedInt(symbol[4]);
			
				raf.seek(stroff + string);
				raf.read(buffer, 0, buffer.length);

				if(Arrays.equals(buffer, verBuf)) {
					
					// Section numbers are 1-based: section 2 gives header offset (2-1)*40 = 40.
					// Bytes 20..23 of a header are its PointerToRawData, so sectbase plus the
					// symbol value is the descriptor's file offset.
					int section = (((Byte.toUnsignedInt(symbol[13]) << 8) + Byte.toUnsignedInt(symbol[12]) - 1) * 0x28);
					long sectbase = (Byte.toUnsignedInt(sections[section + 23]) << 24) + (Byte.toUnsignedInt(sections[section + 22]) << 16) + (Byte.toUnsignedInt(sections[section + 21]) << 8) + Byte.toUnsignedInt(sections[section + 20]);
					long pointer = (Byte.toUnsignedInt(symbol[11]) << 24) + (Byte.toUnsignedInt(symbol[10]) << 16) + (Byte.toUnsignedInt(symbol[9]) << 8) + Byte.toUnsignedInt(symbol[8]);
					
					raf.seek(sectbase + pointer);
					raf.read(buffer, 0, 0x10);
					
					long size = (Byte.toUnsignedInt(buffer[11 - adjust]) << 24) + (Byte.toUnsignedInt(buffer[10 - adjust]) << 16) + (Byte.toUnsignedInt(buffer[9 - adjust]) << 8) + (Byte.toUnsignedInt(buffer[8 - adjust]));
					// Lengths above 10 are rejected before allocating the result buffer.
					if(size > 10) {
						raf.close();
						return "";
					}

					long va = (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]);
					long imagebase = (Byte.toUnsignedInt(pehdr[adjust + 51]) << 24) + (Byte.toUnsignedInt(pehdr[adjust + 50]) << 16) + (Byte.toUnsignedInt(pehdr[adjust + 49]) << 8) + Byte.toUnsignedInt(pehdr[adjust + 48]);
					// The string's address is made image-relative and mapped to a file offset
					// through all section headers.
					raf.seek(Utility.VaToFile(va - imagebase, sections, secsize, 1));
					
					byte []vb = new byte[(int)size];
					raf.read(vb, 0, (int)size);
					raf.close();
					String version = new String(vb); 
					
					return version;
				}else
					raf.seek(curpos);
			}		
		}

		raf.close();
		return "";
	}
	
	/**
	 * Same symbol-table walk as HashicorpNomadWindowsFileAnalyzer2, step for step, comparing names
	 * against its own verBuf.
	 */
	public static String HashicorpBoundaryWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		byte []verBuf = "".getBytes();
		int bufsize = verBuf.length;
		byte []buffer = new byte[bufsize];
		byte []mzhdr = new byte[0x40];
		byte []pehdr = new byte[0x38];
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.read(mzhdr, 0, mzhdr.length);
		if((Byte.toUnsignedInt(mzhdr[0]) != 0x4d) || (Byte.toUnsignedInt(mzhdr[1]) != 0x5a)) {
			raf.close();
			return "";
		}
		
		long lfanew = (Byte.toUnsignedInt(mzhdr[0x3f]) << 24) + (Byte.toUnsignedInt(mzhdr[0x3e]) << 16) + (Byte.toUnsignedInt(mzhdr[0x3d]) << 8) + Byte.toUnsignedInt(mzhdr[0x3c]);
		
		raf.seek(lfanew);
		raf.read(pehdr, 0, pehdr.length);
		if((Byte.toUnsignedInt(pehdr[0]) != 0x50) || (Byte.toUnsignedInt(pehdr[1]) != 0x45)) {
			raf.close();
			return "";
		}
		
		int adjust = 0;  // x86 adjustment on index to get vaddr from file offset calculated for x64 by default
		if((Byte.toUnsignedInt(pehdr[0x4]) != 0x64) || (Byte.toUnsignedInt(pehdr[0x5]) != 0x86)) {
			if((Byte.toUnsignedInt(pehdr[0x4]) != 0x4c) || (Byte.toUnsignedInt(pehdr[0x5]) != 1)) {
				raf.close();
				return ""; 
			}
			else
				adjust = 4;
		}
		
		long symboff = (Byte.toUnsignedInt(pehdr[0xf]) << 24) + (Byte.toUnsignedInt(pehdr[0xe]) << 16) + (Byte.toUnsignedInt(pehdr[0xd]) << 8) + Byte.toUnsignedInt(pehdr[0xc]);
		if(0 == symboff) {
			raf.close();
			return ""; 
		}
		
		long numsect = (Byte.toUnsignedInt(pehdr[7]) << 8) + Byte.toUnsignedInt(pehdr[6]);
		long opthdrsize = (Byte.toUnsignedInt(pehdr[21]) << 8) + Byte.toUnsignedInt(pehdr[20]);
		
		int secsize = (int)(numsect * 0x28);
		byte []sections = new byte[secsize];
		raf.seek((lfanew + 0x18 + opthdrsize));
		raf.read(sections, 0, secsize);

		long symbcnt = (Byte.toUnsignedInt(pehdr[19]) << 24) + (Byte.toUnsignedInt(pehdr[18]) << 16) + (Byte.toUnsignedInt(pehdr[17]) << 8) + Byte.toUnsignedInt(pehdr[16]);
		long stroff = symboff + symbcnt * 0x12;
		
		raf.seek(symboff);
		while(symbcnt-- > 0) {
			byte []symbol = new byte[0x12];
			raf.read(symbol, 0, symbol.length);
			
			//if the first 4 name bytes are zero the name is in the string table
			if((Byte.toUnsignedInt(symbol[3]) | Byte.toUnsignedInt(symbol[2]) | Byte.toUnsignedInt(symbol[1]) | Byte.toUnsignedInt(symbol[0])) == 0) {
				
				long curpos = raf.getFilePointer();
				long string = (Byte.toUnsignedInt(symbol[7]) << 24) + (Byte.toUnsignedInt(symbol[6]) << 16) + (Byte.toUnsignedInt(symbol[5]) << 8) + Byte.toUnsignedInt(symbol[4]);
			
				raf.seek(stroff + string);
				raf.read(buffer, 0, buffer.length);

				// On a name match, the descriptor lookup, the 10-byte length limit and the address
				// mapping are the same as in HashicorpNomadWindowsFileAnalyzer2.
				if(Arrays.equals(buffer, verBuf)) {
					
					int section = (((Byte.toUnsignedInt(symbol[13]) << 8) + Byte.toUnsignedInt(symbol[12]) - 1) * 0x28);
					long sectbase = (Byte.toUnsignedInt(sections[section + 23]) << 24) + (Byte.toUnsignedInt(sections[section + 22]) << 16) + (Byte.toUnsignedInt(sections[section + 21]) << 8) + Byte.toUnsignedInt(sections[section + 20]);
					long pointer = (Byte.toUnsignedInt(symbol[11]) << 24) + (Byte.toUnsignedInt(symbol[10]) << 16) + (Byte.toUnsignedInt(symbol[9]) << 8) + Byte.toUnsignedInt(symbol[8]);
					
					raf.seek(sectbase + pointer);
					raf.read(buffer, 0, 0x10);
					
					long size = (Byte.toUnsignedInt(buffer[11 - adjust]) << 24) + (Byte.toUnsignedInt(buffer[10 - adjust]) << 16) + (Byte.toUnsignedInt(buffer[9 - adjust]) << 8) + (Byte.toUnsignedInt(buffer[8 - adjust]));
					if(size > 10) {
						raf.close();
						return "";
					}

					long va = (Byte.toUnsignedInt(buffer[3]) << 24) + (Byte.toUnsignedInt(buffer[2]) << 16) + (Byte.toUnsignedInt(buffer[1]) << 8) + Byte.toUnsignedInt(buffer[0]);
					long imagebase = (Byte.toUnsignedInt(pehdr[adjust + 51]) << 24) + (Byte.toUnsignedInt(pehdr[adjust + 50]) << 16) + (Byte.toUnsignedInt(pehdr[adjust + 49]) << 8) + Byte.toUnsignedInt(pehdr[adjust + 48]);
					raf.seek(Utility.VaToFile(va - imagebase, sections, secsize, 1));
					
					byte []vb = new byte[(int)size];
					raf.read(vb, 0, (int)size);
					raf.close();
					String version = new String(vb); 
					
					return version;
				}else
					raf.seek(curpos);
			}		
		}

		raf.close();
		return "";
	}
	
	/**
	 * Reads 1 KB at 1280 bytes into the second section, requires the WebAssembly Runtime marker,
	 * and takes group 1 of the pattern from the text after it.
	 */
	private String WasmtimeWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 1024;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek((long)(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 1280));
		raf.read(dataSection, 0, size);
		
		String strData = new String(dataSection); 
		raf.close();
		
		int offset = strData.indexOf("WebAssembly Runtime");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        if(!version.matches(""))
        	return "";
		
		return version;
	}
	
	/**
	 * Reads 320 KB at 151552 bytes into the third section, and runs the pattern only from the
	 * General configuration for OpenCV marker onward.
	 */
	private String OpencvWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 327680;
		int sectionIndex = 2;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 151552);
		raf.read(dataSection, 0, size);
		
		String strData = new String(dataSection); 
		raf.close();
		
		int offset = strData.indexOf("General configuration for OpenCV");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        if(!version.matches(""))
        	return "";
		
		return version;
	}
	
	/**
	 * Reads the first 4 KB of the third section and runs the pattern from the first soft-serve
	 * occurrence.
	 */
	private String SoftServeWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 4096;
		int sectionIndex = 2;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
	
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		
		String strData = new String(dataSection); 
		raf.close();
		
		int offset = strData.indexOf("soft-serve");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        if(!version.matches(""))
        	return "";
		
		return version;
	}
	
	/**
	 * Reads 1 MB at 58,500,000 bytes into the third section, after checking that the read ends
	 * within finfo.size. The pattern runs from the first HEAD occurrence, and group 1 is returned
	 * without a final format check.
	 */
	private String GrafanaWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 1024 * 1024;
		int sectionIndex = 2;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		// Example: pointerToRawData 0x400 requires a file of at least 0x400 + 1,048,576 +
		// 58,500,000 bytes.
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 58500000 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 58500000);
		raf.read(dataSection, 0, size);
		
		String strData = new String(dataSection); 
		raf.close();
		
		int offset = strData.indexOf("HEAD");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Has no marker: the pattern runs over the whole 16 KB window read 12,485,000 bytes into the
	 * second section, and group 1 is returned as is.
	 */
	private String MinderWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 16384;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 12485000 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 12485000);
		raf.read(dataSection, 0, size);
		
		String strData = new String(dataSection); 
		raf.close();
		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads the first 4 KB of the eleventh section (index 10) and matches the pattern over all of
	 * it. The bound check covers only the read size.
	 */
	private String ClaudeWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 4096;
		int sectionIndex = 10;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		
		String strData = new String(dataSection); 
		raf.close();
		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 1,000,000 bytes at 62,000,000 into the second section, and matches from the
	 * zitadel/cmd/build.version= marker onward.
	 */
	private String ZitadelWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 1000000;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 62000000 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 62000000);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("zitadel/cmd/build.version=");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 25,000 bytes from the start of the eighth section (index 7), and matches from the JSON
	 * fragment naming the package onward.
	 */
	private String FedifyWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 25000;
		int sectionIndex = 7;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("@fedify/fedify\",\"version\":");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 100,000 bytes at 29,620,000 into the third section and matches the pattern over the
	 * whole window, with no marker.
	 */
	private String GiteaWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 100000;
		int sectionIndex = 2;
		int INITIALIZED_DATA = 0x00000040;
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 29620000 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 29620000);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection);			
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads the last 512 bytes of the thirteenth section (index 12); a file with fewer sections
	 * returns an empty string.
	 */
	private String OpencodeWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 512;
		int sectionIndex = 12;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + winBinHeader.sectionHeader.get(sectionIndex).sizeOfRawData > finfo.size)
			return "";
		
		//read the end of the section
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		// Example: pointerToRawData 0x1000 and sizeOfRawData 0x800 read bytes 0x1600..0x17FF.
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + winBinHeader.sectionHeader.get(sectionIndex).sizeOfRawData - size);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("opencode/");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Requires the whole third section to lie within the file, but reads only its first 256 bytes.
	 */
	private String FleetctlWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 256;
		int sectionIndex = 2;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + winBinHeader.sectionHeader.get(sectionIndex).sizeOfRawData > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 20,000 bytes at 3,650,000 into the second section and matches from the first surrealdb
	 * occurrence.
	 */
	private String SurrealWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 20000;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 3650000 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 3650000);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("surrealdb");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 50,000 bytes starting 128 bytes into the second section.
	 */
	private String SentencepieceWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 50000;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 128 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 128);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 4 KB at 1,990,000 into the second section; the pattern runs from the literal text
	 * ufffd.
	 */
	private String IncusWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 4096;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 1990000 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 1990000);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("ufffd");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Needs both the internal/conf.Version=v marker and an earlier alist/ occurrence; the pattern
	 * then runs from the marker.
	 */
	private String AlistWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 50000;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size + 5000 > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + 5000);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("internal/conf.Version=v");
		if(offset == -1)
				return "";
		
		// lastIndexOf with a start index searches backward from the marker, so alist/ must appear
		// before it in the window.
		int offset2 = strData.lastIndexOf("alist/", offset);
		if(offset2 == -1)
			return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads the first 512 bytes of the second section and matches from the name, tab and v marker.
	 */
	private String NavidromeWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 512;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("navidrome\tv");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 500,000 bytes from the start of the second section, finds the package name entry, and
	 * takes the first version field after it.
	 */
	private String CubestoredWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 500000;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("\"name\": \"@cubejs-backend/cubestore\"");
		if(offset == -1)
			return "";
		
		strData = strData.substring(offset);		
		// Group 1 is the dotted number, so "version": "0.35.2" gives 0.35.2; at least two numeric
		// parts are needed.
		Pattern versionPattern = Pattern.compile("\"version\": \"(\\d+(\\.\\d+)+)", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads the first 512 bytes of the second section and matches from the /gogs, tab and v
	 * marker.
	 */
	private String GogsWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 512;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("/gogs\tv");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads the first 512 bytes of the third section and matches from the /centrifugo/v marker.
	 */
	private String CentrifugoWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 512;
		int sectionIndex = 2;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("/centrifugo/v");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
	
	/**
	 * Reads 10,000 bytes from the start of the second section and matches from the first SQLite
	 * occurrence.
	 */
	private String SqliteWindowsFileAnalyzer(FileInfo finfo) throws Exception {
		
		String version = "";
		
		WindowsBinaryReader winBinHeader = new WindowsBinaryReader();
		if(winBinHeader.ReadPEHeaders(finfo.path) == false)
			return "";
		
		//section to read and read size
		int size = 10000;
		int sectionIndex = 1;
		int INITIALIZED_DATA = 0x00000040;
		
		if(sectionIndex >= winBinHeader.sectionHeader.size())
			return "";
		
		//skip sections that are not initialized data
		if((winBinHeader.sectionHeader.get(sectionIndex).characteristics & INITIALIZED_DATA) == 0) 
		{	
			return "";
		}

		byte[] dataSection = new byte[size];
		
		if(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData + size > finfo.size)
			return "";
		
		RandomAccessFile raf = new RandomAccessFile(finfo.path, "");;
		raf.seek(winBinHeader.sectionHeader.get(sectionIndex).pointerToRawData);
		raf.read(dataSection, 0, size);
		raf.close();
		
		String strData = new String(dataSection); 
		int offset = strData.indexOf("SQLite");
		if(offset == -1)
				return "";
		
		strData = strData.substring(offset);		
		Pattern versionPattern = Pattern.compile("", Pattern.DOTALL) ;
		Matcher matcher = versionPattern.matcher(strData);
        if (matcher.find())
        	version = matcher.group(1);
		
        return version;
	}
}
