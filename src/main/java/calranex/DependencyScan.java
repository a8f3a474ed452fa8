package calranex;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Matches the versions that the dependency analyzers find against the loaded CPE entries, records
 * findings and SBOM entries, and hands each file to the analyzers that fit its name.
 */
public class DependencyScan {

	// the file being analyzed: on disk (entry null) or an archive entry; read once, when needed
	private String path = "";
	private ZipFile zipFile = null;
	private ZipEntry zipEntry = null;
	private byte[] data = null;
	private String text = null;

	/**
	 * Hands a file on disk to the text analyzers, or each entry of a .jar, .war, .ear, .apk or .zip
	 * (one level) to FileNameAnalyzerStart and the text analyzers.
	 */
	public void DependencyAnalyzerStart(FileInfo finfo)
	{
		String ext = finfo.fileExtension;
		if (ext.equals("jar") || ext.equals("war") || ext.equals("ear") || ext.equals("apk") || ext.equals("zip"))
		{
			ArchiveAnalyzerStart(finfo);
		}
		else
		{
			path = finfo.path;
			TextAnalyzerStart(finfo);
		}
	}

	private void ArchiveAnalyzerStart(FileInfo finfo)
	{
		try (ZipFile zf = new ZipFile(finfo.path))
		{
			Enumeration<? extends ZipEntry> entries = zf.entries();
			while (entries.hasMoreElements())
			{
				ZipEntry entry = entries.nextElement();
				if (entry.isDirectory())
				{
					continue;
				}

				FileInfo fi = new FileInfo();
				fi.path = finfo.path + "!/" + entry.getName();
				fi.fileName = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
				fi.fileExtension = finfo.fileExtension;
				fi.container = finfo.path;
				fi.size = entry.getSize();

				DependencyScan dscan = new DependencyScan();
				dscan.FileNameAnalyzerStart(fi, fi.fileName.toLowerCase());
				dscan.zipFile = zf;
				dscan.zipEntry = entry;
				dscan.TextAnalyzerStart(fi);
			}
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Archive Analyzer. " + finfo.path + ". " + ex.getMessage());
			if (Calranex.configData.debug) ex.printStackTrace();
		}
	}

	private String Text() throws IOException
	{
		if (text == null)
		{
			if (data == null)
			{
				data = zipEntry == null ? Files.readAllBytes(Paths.get(path)) : zipFile.getInputStream(zipEntry).readAllBytes();
			}
			text = new String(data, StandardCharsets.UTF_8);
		}

		return text;
	}

	// null for a file on disk (the hash analyzers then read finfo.path), else a new stream over the entry
	private InputStream Stream() throws IOException
	{
		if (zipEntry == null)
		{
			return null;
		}
		Text();

		return new ByteArrayInputStream(data);
	}

	/**
	 * Runs the analyzers of DependencyPackageAnalyzer that fit the file: by its lower-cased name,
	 * by its extension (analyzers that check their own product marker), and by a path that names
	 * the project (analyzers that take whatever version they find).
	 */
	private void TextAnalyzerStart(FileInfo f)
	{
		try
		{
			DependencyPackageAnalyzer dpa = new DependencyPackageAnalyzer();
			String n = f.fileName.toLowerCase();
			String p = f.path.toLowerCase();
			String ext = n.lastIndexOf('.') == -1 ? "" : n.substring(n.lastIndexOf('.') + 1);

			if (ext.equals("js") || ext.equals("mjs"))
			{
				dpa.JavascriptAnalyzer(f, Text());
				if (n.equals("jszip.js") || n.equals("jszip.min.js"))
				{
					dpa.JszipAnalyzer(f, Text());
					dpa.JszipHashAnalyzer(f, Stream());
				}
				if (n.equals("dojo.js")) dpa.DojoJsAnalyzer(f, Stream());
				if (n.equals("decoder.js")) dpa.JpegJsAnalyzer(f, Text());
				if (n.equals("adm-zip.js")) dpa.AdmZipJsAnalyzer(f, Text());
				if (n.equals("ember.min.js")) dpa.EmberMinJsAnalyzer(f, Text());
				if (n.equals("backbone-min.js") || n.equals("backbone.min.js")) dpa.BackboneMinJsAnalyzer(f, Text());
				if (n.equals("mustache.js") || n.equals("mustache.min.js")) dpa.MustacheJsAnalyzer(f, Text());
				if (n.equals("easyxdm.js") || n.equals("easyxdm.min.js")) dpa.EasyXdmJsAnalyzer(f, Text());
				if (n.startsWith("plupload") && ext.equals("js")) dpa.PluploadJsAnalyzer(f, Text());
				if (n.equals("dexie.js") || n.equals("dexie.min.js")) dpa.DexieAnalyzer(f, Text());
				if (n.equals("axios.js") || n.equals("axios.min.js")) dpa.AxiosJsAnalyzer(f, Text());
				if (n.startsWith("vue") && ext.equals("js")) dpa.VueJsAnalyzer(f, Text());
				if (n.equals("jasmine.js")) dpa.JasmineAnalyzer(f, Text());
				if ((n.startsWith("datatables") || n.startsWith("jquery.datatables")) && ext.equals("js")) dpa.DatatablesJsAnalyzer(f, Text());
				dpa.ChromaticAnalyzer(f, Text());
				dpa.ThemeJsAnalyzer(f, Text());
			}

			switch (n)
			{
				case "package.json":
					dpa.NodePackageAnalyzer(f, Text());
					dpa.NodePackageDependenciesAnalyzer(f, Text());
					dpa.EjsAnalyzer(f, Text());
					break;
				case "composer.json":
					dpa.PhpPackageAnalyzer(f, Text());
					dpa.PhpDependencyPackageAnalyzer(f, Text());
					break;
				case "composer.lock": dpa.PhpPackageLockAnalyzer(f, Text()); break;
				case "cargo.toml":
					dpa.RustCargoAnalyzer(f, Text());
					dpa.RustCargoSplAnalyzer(f, Text());
					break;
				case "cargo.lock": dpa.RustCargoLockAnalyzer(f, Text()); break;
				case "uv.lock": dpa.PythonUvLockAnalyzer(f, Text()); break;
				case "setup.py": dpa.PythonSetupAnalyzer(f, Text()); break;
				case "setup.cfg": dpa.PythonSetupConfigAnalyzer(f, Text()); break;
				case "__about__.py": dpa.PythonAboutAnalyzer(f, Text()); break;
				case "__init__.py": dpa.PythonInitAnalyzer(f, Text()); break;
				case "__version__.py": case "_version.py": case "version.py": dpa.VersionPythonAnalyzer(f, Text()); break;
				case "pkg-info": dpa.MetadataAnalyzer(f, Text()); break;
				case "metadata":
					if (f.fileName.equals("METADATA")) dpa.MetadataAnalyzer(f, Text());
					if (f.fileName.equals("metadata")) dpa.RubyAnalyzerGem(f, Text());
					break;
				case "pubspec.yaml": dpa.DartPackageAnalyzer(f, Text()); break;
				case ".pkginfo": dpa.ApkPkgInfoAnalyzer(f, Text()); break;
				case "pom.properties": dpa.PomPropertiesAnalyzer(f, Text()); break;
				case "manifest.mf": dpa.ManifestMfAnalyzer(f, Text()); break;
				case "serverinfo.properties": dpa.ApacheTomcatPropertiesAnalyzer(f, Text()); break;
				case "version.properties": dpa.VersionPropertiesAnalyzer(f, Text()); break;
				case "build.gradle": dpa.BuildGradleAnalyzer(f, Text()); break;
				case "json.java": dpa.JsonAnalyzer(f, Text()); break;
				case "bouncycastleprovider.java": dpa.BouncyCastleProviderAnalyzer(f, Text()); break;
				case "opensslv.h": dpa.OpenSSLAnalyzer(f, Text()); break;
				case "version.dat": dpa.OpenSSLVersionDatAnalyzer(f, Text()); break;
				case "ap_release.h": dpa.ApacheHttpServerAnalyzer(f, Text()); break;
				case "nginx.h": dpa.NginxHttpServerAnalyzer(f, Text()); break;
				case "zlib.h": dpa.ZlibAnalyzer(f, Text()); break;
				case "bzlib.h": dpa.BzlibAnalyzer(f, Text()); break;
				case "version.h": dpa.VersionhAnalyzer(f, Text()); break;
				case "wasmtime.h": dpa.WasmtimeAnalyzer(f, Text()); break;
				case "config.h": dpa.ConfigHeaderAnalyzer(f, Text()); break;
				case "configure": dpa.ConfigureAnalyzer(f, Text()); break;
				case "meson.build": dpa.GlibMeasonAnalyzer(f, Text()); break;
				case "makefile": dpa.MakefileAnalyzer(f, Text()); break;
				case "gzip.info": dpa.GzipAnalyzer(f, Text()); break;
				case "mysql_version": case "version": dpa.MySqlVersionFileAnalyzer(f, Text()); break;
				case "messages.pot": dpa.MessagesPotAnalyzer(f, Text()); break;
				case "release-notes": case "release-notes.txt": dpa.ReleaseNotesAnalyzer(f, Text()); break;
				case "version.go": dpa.VersionGoAnalyzer(f, Text()); break;
				case "main.go": dpa.MainGoAnalyzer(f, Text()); break;
				case "flex.go": dpa.FlexGoAnalyzer(f, Text()); break;
				case "embedded_spec.go": dpa.EmbeddedSpecAnalyzer(f, Text()); break;
				case "app.go": dpa.GoFiberAnalyzer(f, Text()); break;
				case "version.sh": dpa.VersionShAnalyzer(f, Text()); break;
				case "dockerfile": dpa.DockerfileAnalyzer(f, Text()); break;
				case "chart.yaml": dpa.ChartYamlAnalyzer(f, Text()); break;
				case "versions.yaml": case "version.yaml": dpa.VersionYamlAnalyzer(f, Text()); break;
				case "container.yaml": case "container.yml": dpa.ContainerYamlAnalyzer(f, Text()); break;
				case "manifest.yml": dpa.GeneralYamlAnalyzer(f, Text()); break;
				case "gleam.toml": dpa.GleamAnalyzer(f, Text()); break;
				case "local-path-storage.yaml": dpa.ProvisionerAnalyzer(f, Text()); break;
				case "action.yml": dpa.XygeniActionAnalyzer(f, Text()); break;
				case "changelog": case "changelog.md": dpa.ChangelogAnalyzer(f, Text()); break;
				case "versionhistory.rst": dpa.VersionhistoryAnalyzer(f, Text()); break;
				case "version.php": dpa.VersionPhpAnalyzer(f, Text()); break;
				case "defines.php": dpa.GravAnalyzer(f, Text()); break;
				case "phpesp.ini.php": dpa.PHPEspAnalyzer(f, Text()); break;
				case "agent.listener.deps.json": dpa.AzurePipelinesAgentAnalyzer(f, Text()); break;
				case "swagger.json": case "openapi.json": dpa.SchemaAnalyzer(f, Text()); break;
				default: break;
			}

			if (n.equals("pom.xml") || ext.equals("pom"))
			{
				dpa.PomXmlAnalyzer(f, Text());
				dpa.PomXmlDependencyAnalyzer(f, Text());
			}
			if (ext.equals("gemspec")) dpa.RubyAnalyzerGemSpec(f, Text());
			if (ext.equals("psmdcp")) dpa.NugetMetadataAnalyzer(f, Text());
			if (n.endsWith(".podspec.json")) dpa.CocoaPodsJsonAnalyzer(f, Text());
			if (ext.equals("podspec")) dpa.CocoaPodsAnalyzer(f, Text());
			if (ext.equals("pm")) dpa.PerlAnalyzer(f, Text());
			if (n.startsWith("adminer") && ext.equals("php")) dpa.AdminerPHPAnalyzer(f, Text());

			// analyzers that check a product marker of their own
			if (ext.equals("go"))
			{
				dpa.OnePanelAnalyzer(f, Text());
				dpa.GofiberUtilsAnalyzer(f, Text());
				dpa.NeuvectorAnalyzer(f, Text());
				dpa.FinalityProviderAnalyzer(f, Text());
				dpa.MezodAnalyzer(f, Text());
			}
			if (ext.equals("php"))
			{
				dpa.OnlineToursPHPAnalyzer(f, Text());
				dpa.AdminCustomFontAnalyzer(f, Text());
				dpa.PimcoreAnalyzer(f, Text());
				dpa.ReverbAnalyzer(f, Text());
				dpa.CraftCmsAnalyzer(f, Text());
				dpa.CraftCmsAnalyzer2(f, Text());
				dpa.PsyshAnalyzer(f, Text());
			}
			if (ext.equals("py"))
			{
				dpa.BentoAnalyzer(f, Text());
				dpa.GuarddogAnalyzer(f, Text());
			}
			if (ext.equals("rs"))
			{
				dpa.Sm2RustAnalyzer(f, Text());
				dpa.QdrantAnalyzer(f, Text());
			}
			if (ext.equals("swift")) dpa.JoseSwiftAnalyzer(f, Text());
			if (ext.equals("java"))
			{
				dpa.MeterSphereAnalyzer(f, Text());
				dpa.OkhttpAnalyzer(f, Text());
			}
			if (ext.equals("sh")) dpa.KataShAnalyzer(f, Text());
			if (ext.equals("yaml") || ext.equals("yml"))
			{
				dpa.RancherAnalyzer(f, Text());
				dpa.EllaCoreAnalyzer(f, Text());
				dpa.ContourAnalyzer(f, Text());
				dpa.McpGatewayAnalyzer(f, Text());
				dpa.HarvesterAnalyzer(f, Text());
				dpa.PelicanAnalyzer(f, Text());
			}
			if (ext.equals("md")) dpa.ChangelogAnalyzer2(f, Text());
			if (ext.equals("txt")) dpa.AdminCustomFontAnalyzer(f, Text());
			if (ext.equals("spec") || n.equals("dockerfile")) dpa.ProftpdAnalyzer(f, Text());

			// analyzers that take whatever version they find: only in a path naming their project
			if (n.equals("version") || n.equals("version.txt"))
			{
				if (p.contains("haproxy")) dpa.HaproxyAnalyzer(f, Text());
				if (p.contains("croogo")) dpa.CroogoAnalyzer(f, Text());
				if (p.contains("super-linter")) dpa.SuperLinterAnalyzer(f, Text());
				if (p.contains("consul")) dpa.ConsulAnalyzer(f, Text());
				if (p.contains("antrea")) dpa.AntreaAnalyzer(f, Text());
				if (p.contains("rclone")) dpa.RcloneAnalyzer(f, Text());
				if (p.contains("maddy")) dpa.MaddyAnalyzer(f, Text());
				if (p.contains("kata") && n.equals("version")) dpa.KataAnalyzer(f, Text());
			}
			if (n.equals("flex.go") && p.contains("incus")) dpa.IncusAnalyzer(f, Text());
			if (ext.equals("py"))
			{
				if (p.contains("sentencepiece")) dpa.SentencepieceAnalyzer(f, Text());
				if (p.contains("lmdeploy")) dpa.LmdeployAnalyzer(f, Text());
				if (p.contains("bambuddy")) dpa.BambuddyAnalyzer(f, Text());
			}
			if (ext.equals("go"))
			{
				if (p.contains("kaniko")) dpa.KanikoAnalyzer(f, Text());
				if (p.contains("moby")) dpa.MobyAnalyzer(f, Text());
				if (p.contains("go-sdk")) dpa.GoMcpSdkAnalyzer(f, Text());
				if (p.contains("free5gc")) dpa.Free5gcAnalyzer(f, Text());
				if (p.contains("ctfer-io")) dpa.CtferIoAnalyzer(f, Text());
				if (p.contains("gotenberg")) dpa.GotenbergAnalyzer(f, Text());
				if (p.contains("neko")) dpa.NekoServerAnalyzer(f, Text());
				if (p.contains("zserio")) dpa.GozserioAnalyzer(f, Text());
				if (p.contains("go-pkgz")) dpa.GopkgzAuthAnalyzer(f, Text());
			}
			if ((ext.equals("go") || ext.equals("py") || ext.equals("json")) && p.contains("arcane")) dpa.ArcaneAnalyzer(f, Text());

			// whole-file hash analyzers: only where their product can be
			if (ext.equals("php") && p.contains("klog")) dpa.KlogserverAnalyzer(f, Stream());
			if (n.contains("brotli")) dpa.GoogleBrotliHashAnalyzer(f, Stream());
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Dependency Scan. " + f.path + ". " + ex.getMessage());
			if (Calranex.configData.debug) ex.printStackTrace();
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) err.printStackTrace();
		}
	}

	/**
	 * Adds one finding for each known CVE whose CPE matches vendor, update, target software and
	 * version; true when a CVE matched. mode is not used (2 is treated like 1), nor is packageType.
	 */
	public static boolean CheckVersionAddFinding(String version, int mode, List<CPE> cpes, FileInfo finfo, short confidence, String vendor, String update, String targetSw, String packageType)
	{
		boolean found = false;
		List<String> added = new ArrayList<String>();

		try
		{
			version = version.trim().replaceAll("^[\\^~v]+", "");

			for (CPE cpe : cpes)
			{
				if (!CheckVendor(vendor, cpe.vendor) || !CheckUpdate(update, cpe.update) || !CheckTarget(targetSw, cpe.target_sw) || !CheckVersion(version, cpe))
				{
					continue;
				}

				CVE cve = Calranex.cveHashMap.get(cpe.cveID);
				if (cve == null)
				{
					continue;
				}

				found = true;
				if (added.contains(cve.id))
				{
					continue;
				}
				added.add(cve.id);

				FindingsData fd = new FindingsData();
				fd.type = 1;
				fd.rid = cve.id;
				fd.erid = cve.cweID;
				fd.title = cve.title;
				fd.description = cve.description;
				fd.recommendation = cve.solution;
				fd.references.addAll(cve.references);
				fd.severity = cve.severity;
				fd.confidence = confidence;
				fd.sct = cpe.product;
				fd.line = 0;
				fd.details = "Product: " + cpe.product + ", version: " + version + (finfo.hint.isEmpty() ? "" : " (" + finfo.hint + ")");
				fd.finfo = finfo;
				Calranex.CheckFilterAddFindings(fd);
			}
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in CheckVersionAddFinding. " + ex.getMessage());
			if (Calranex.configData.debug) ex.printStackTrace();
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) err.printStackTrace();
		}

		return found;
	}

	// "" any vendor, "x||y" one of them, "!x||y" none of them
	private static boolean CheckVendor(String vendor, String cpeVendor)
	{
		if (vendor.isEmpty())
		{
			return true;
		}

		boolean negate = vendor.startsWith("!");
		boolean listed = false;
		for (String v : (negate ? vendor.substring(1) : vendor).split("\\|\\|"))
		{
			if (v.trim().equalsIgnoreCase(cpeVendor))
			{
				listed = true;
			}
		}

		return negate ? !listed : listed;
	}

	private static boolean CheckUpdate(String update, String cpeUpdate)
	{
		return update.isEmpty() || update.equals(cpeUpdate) || cpeUpdate.equals("*");
	}

	private static boolean CheckTarget(String targetSw, String cpeTarget)
	{
		if (targetSw.isEmpty())
		{
			return true;
		}
		if (targetSw.equals("*"))
		{
			return cpeTarget.equals("*");
		}

		return targetSw.equalsIgnoreCase(cpeTarget) || cpeTarget.equals("*");
	}

	// an empty cpe.version is taken as "*"; a version that is not numeric (one letter after the
	// last number aside) matches no range
	private static boolean CheckVersion(String version, CPE cpe)
	{
		if (version.equals("*"))
		{
			return true;
		}
		if (!cpe.version.isEmpty() && !cpe.version.equals("*"))
		{
			return version.equals(cpe.version);
		}
		if (cpe.versionStartIncluding.isEmpty() && cpe.versionStartExcluding.isEmpty() && cpe.versionEndIncluding.isEmpty() && cpe.versionEndExcluding.isEmpty())
		{
			return true;
		}
		if (!version.matches("\\d+(\\.\\d+)*[a-z]?"))
		{
			return false;
		}

		Utility.VersionScore vs;
		if (!cpe.versionStartIncluding.isEmpty())
		{
			vs = Utility.GetVersionScore(cpe.versionStartIncluding, version);
			if (vs.v1 > vs.v2) return false;
		}
		if (!cpe.versionStartExcluding.isEmpty())
		{
			vs = Utility.GetVersionScore(cpe.versionStartExcluding, version);
			if (vs.v1 >= vs.v2) return false;
		}
		if (!cpe.versionEndIncluding.isEmpty())
		{
			vs = Utility.GetVersionScore(version, cpe.versionEndIncluding);
			if (vs.v1 > vs.v2) return false;
		}
		if (!cpe.versionEndExcluding.isEmpty())
		{
			vs = Utility.GetVersionScore(version, cpe.versionEndExcluding);
			if (vs.v1 >= vs.v2) return false;
		}

		return true;
	}

	private static final Pattern fileNamePattern = Pattern.compile("^(.+?)[-_]v?(\\d+(?:\\.\\d+)+[a-z0-9]*)(?:[-_.+~][^/]*)?\\.(jar|war|ear|zip|tar\\.gz|tgz|tar\\.xz|tar\\.bz2|exe|msi|dll|whl|gem|nupkg|deb|rpm|apk)$");

	/**
	 * Reads product and version from a name such as terraform_1.5.7_linux_amd64.zip or
	 * log4j-core-2.14.1.jar. Only the name is used: fi.path is never opened (it may be a URL).
	 */
	public void FileNameAnalyzerStart(FileInfo fi, String lowerName)
	{
		try
		{
			Matcher m = fileNamePattern.matcher(lowerName);
			if (!m.matches())
			{
				return;
			}

			String product = m.group(1);
			String version = m.group(2);
			boolean found = false;
			List<CPE> cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
			{
				found = CheckVersionAddFinding(version, 1, cpe, fi, (short) 1, "", "", "", "");
			}
			if (!found)
			{
				AddSbom(fi, "", product, version);
			}
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in File Name Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) ex.printStackTrace();
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) err.printStackTrace();
		}
	}

	/**
	 * Records "vendor | product | version | path" for the report unless it is already there. A
	 * vendor starting with "!" is written empty.
	 */
	public static void AddSbom(FileInfo finfo, String vendor, String product, String version)
	{
		String line = (vendor.startsWith("!") ? "" : vendor) + " | " + product + " | " + version + " | " + finfo.path;
		if (!Calranex.sbomList.contains(line))
		{
			Calranex.sbomList.add(line);
		}
	}
}
