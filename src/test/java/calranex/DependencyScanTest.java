/*
 * Checks the version matching and SBOM recording behind Calranex scans: direct calls to
 * DependencyScan.CheckVersionAddFinding and AddSbom probe range bounds, vendor, target and update
 * rules and deduplication, while ScanPath runs over generated folders show which files end as
 * findings and which as SBOM lines. Every test depends on the static lists and maps of Calranex;
 * Reset empties them before each test and is called again mid-test before a second scenario. Vuln
 * registers a CVE together with its CPE, keyed by product.
 */
package calranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DependencyScanTest {

	@TempDir
	Path dir;

	@BeforeEach
	public void Reset()
	{
		Calranex.configData = new ConfigData();
		Calranex.findingsList.clear();
		Calranex.sbomList.clear();
		Calranex.cpeHashMap.clear();
		Calranex.cveHashMap.clear();
		Calranex.ruleHashMap.clear();
		Calranex.totalTests = 0;
	}

	// a CVE in cveHashMap and its CPE in cpeHashMap under the product
	private static CPE Vuln(String id, String vendor, String product, String start, String endExcl)
	{
		CVE cve = new CVE();
		cve.id = id;
		cve.cweID = "CWE-79";
		cve.title = "Issue in " + product;
		cve.severity = 3;
		Calranex.cveHashMap.put(id, cve);
		CPE cpe = new CPE();
		cpe.cveID = id;
		cpe.vendor = vendor;
		cpe.product = product;
		cpe.version = "*";
		cpe.update = "*";
		cpe.target_sw = "*";
		cpe.versionStartIncluding = start;
		cpe.versionEndExcluding = endExcl;
		Calranex.cpeHashMap.computeIfAbsent(product, k -> new ArrayList<CPE>()).add(cpe);
		return cpe;
	}

	private static FileInfo File(String path)
	{
		FileInfo fi = new FileInfo();
		fi.path = path;
		fi.fileName = path;
		return fi;
	}

	/**
	 * Clears earlier findings first so each call's result stands alone; the CPE list holds only
	 * the given entry.
	 */
	private static boolean Check(String version, CPE cpe, String vendor, String update, String target)
	{
		Calranex.findingsList.clear();
		return DependencyScan.CheckVersionAddFinding(version, 1, Arrays.asList(cpe), File("f"), (short) 1, vendor, update, target, "");
	}

	@Test
	public void VersionBounds() throws Exception
	{
		CPE cpe = Vuln("CVE-1", "acme", "lib", "", "");
		cpe.versionStartIncluding = "1.2.0";
		// 1.2 is not ranked below 1.2.0, so the inclusive start admits the shorter form.
		assertTrue(Check("1.2", cpe, "", "", ""));
		assertFalse(Check("1.1.9", cpe, "", "", ""));
		cpe.versionStartIncluding = "";
		cpe.versionStartExcluding = "1.2.0";
		assertFalse(Check("1.2.0", cpe, "", "", ""));
		assertTrue(Check("1.2.0.1", cpe, "", "", ""));
		cpe.versionStartExcluding = "";
		cpe.versionEndIncluding = "2.10";
		assertTrue(Check("2.10.0", cpe, "", "", ""));
		assertFalse(Check("2.10.1", cpe, "", "", ""));
		// Parts compare as numbers, not text: 2.9.99 is below 2.10 because 9 < 10, whereas a
		// string comparison would place it after.
		assertTrue(Check("2.9.99", cpe, "", "", ""));
		cpe.versionEndIncluding = "";
		cpe.versionEndExcluding = "2.10";
		assertFalse(Check("2.10", cpe, "", "", ""));
		// A leading ^ as in a package.json range does not block matching: 2.9 lies below the
		// excluded end 2.10.
		assertTrue(Check("^2.9", cpe, "", "", ""));
		// a version that is not numeric never matches a range, and does not throw
		assertFalse(Check("2.x", cpe, "", "", ""));
		// a letter after the last number counts after it, as OpenSSL's releases: 1.1.1 < 1.1.1a < 1.1.1k < 1.1.1t
		cpe.versionStartIncluding = "1.1.1a";
		cpe.versionEndExcluding = "1.1.1t";
		assertTrue(Check("1.1.1k", cpe, "", "", ""));
		assertFalse(Check("1.1.1", cpe, "", "", ""));
		// "*" matches every entry; a fixed cpe.version must be equal
		assertTrue(Check("*", cpe, "", "", ""));
		// Once cpe.version is fixed the bounds are not applied: 3.0 matches although it lies
		// outside 1.1.1a to 1.1.1t, and 2.0 fails only because it differs.
		cpe.version = "3.0";
		assertTrue(Check("3.0", cpe, "", "", ""));
		assertFalse(Check("2.0", cpe, "", "", ""));

		// from the scan: opensslv.h gives 1.1.1k, the file name keeps its letter (1.1.1w)
		Reset();
		Vuln("CUSTOM-NEW", "openssl", "openssl", "1.1.1", "1.1.1t");
		Vuln("CUSTOM-OLD", "openssl", "openssl", "1.1.0", "1.1.1");
		Files.writeString(dir.resolve("opensslv.h"), "# define OPENSSL_VERSION_NUMBER  0x101010bfL\n");
		Files.write(dir.resolve("openssl-1.1.1w.zip"), new byte[0]);
		Calranex.ScanPath(dir.toFile());
		Calranex.findingsList.removeIf(fd -> fd.type != 1);
		assertEquals(1, Calranex.findingsList.size());
		// 1.1.1k lies inside CUSTOM-NEW's 1.1.1 to 1.1.1t but past CUSTOM-OLD's end 1.1.1, so one
		// finding names opensslv.h; 1.1.1w from the zip name is past 1.1.1t, matches neither and
		// goes to the SBOM with its letter.
		assertEquals("CUSTOM-NEW " + dir.resolve("opensslv.h"), Calranex.findingsList.get(0).rid + " " + Calranex.findingsList.get(0).finfo.path);
		assertEquals(Arrays.asList(" | openssl | 1.1.1w | " + dir.resolve("openssl-1.1.1w.zip")), Calranex.sbomList);
	}

	@Test
	public void VendorTargetUpdate()
	{
		CPE cpe = Vuln("CVE-2", "acme", "lib", "", "");
		assertTrue(Check("1.0", cpe, "acme", "", ""));
		assertFalse(Check("1.0", cpe, "other", "", ""));
		// || separates alternatives; any listed vendor equal to the CPE's is enough.
		assertTrue(Check("1.0", cpe, "other||acme", "", ""));
		// A leading ! turns the list into exclusions, matching only when the CPE's vendor is none
		// of them, so acme fails and other||third passes.
		assertFalse(Check("1.0", cpe, "!other||acme", "", ""));
		assertTrue(Check("1.0", cpe, "!other||third", "", ""));

		// target: "*" asks for a cpe target of "*"; a name matches itself (any case) or "*"
		assertTrue(Check("1.0", cpe, "", "", "*"));
		assertTrue(Check("1.0", cpe, "", "", "node.js"));
		cpe.target_sw = "Node.js";
		assertTrue(Check("1.0", cpe, "", "", "node.js"));
		assertTrue(Check("1.0", cpe, "", "", ""));
		// Against the target Node.js, another case still matches, an empty target is not checked,
		// and * or a different name fails.
		assertFalse(Check("1.0", cpe, "", "", "*"));
		assertFalse(Check("1.0", cpe, "", "", "python"));

		// A CPE update of * accepts any update; once it is fixed only that exact value matches.
		assertTrue(Check("1.0", cpe, "", "update_1", ""));
		cpe.update = "update_2";
		assertFalse(Check("1.0", cpe, "", "update_1", ""));
		assertTrue(Check("1.0", cpe, "", "update_2", ""));
	}

	@Test
	public void OneFindingPerCveAndFile()
	{
		Vuln("CVE-3", "acme", "lib", "1.0", "2.0");
		Vuln("CVE-3", "acme", "lib", "1.5", "3.0");
		Vuln("CVE-4", "acme", "lib", "5.0", "");
		CPE unknown = new CPE();
		unknown.cveID = "CVE-NOT-LOADED";
		unknown.version = "*";
		// A CPE with version * whose CVE is absent from cveHashMap; it matches any version but
		// cannot yield a finding.
		Calranex.cpeHashMap.get("lib").add(unknown);
		FileInfo fi = File("a/lib.js");
		fi.hint = "lib";
		List<CPE> cpes = Calranex.cpeHashMap.get("lib");

		assertTrue(DependencyScan.CheckVersionAddFinding("1.6", 2, cpes, fi, (short) 2, "", "", "", ""));
		assertTrue(DependencyScan.CheckVersionAddFinding("1.6", 1, cpes, fi, (short) 2, "", "", "", ""));
		// Two CVE-3 ranges covering 1.6 and two calls still give one finding, since one is kept
		// per CVE and file; its confidence is the short argument.
		assertEquals(1, Calranex.findingsList.size());
		FindingsData fd = Calranex.findingsList.get(0);
		assertEquals("CVE-3", fd.rid);
		assertEquals("CWE-79", fd.erid);
		assertEquals(1, fd.type);
		assertEquals(3, fd.severity);
		assertEquals(2, fd.confidence);
		assertTrue(fd.details.contains("1.6") && fd.details.contains("lib"));
		// only the CPE of an unknown CVE matches: no finding
		assertFalse(DependencyScan.CheckVersionAddFinding("4.0", 1, cpes, fi, (short) 2, "", "", "", ""));

		DependencyScan.AddSbom(fi, "!x||y", "lib", "4.0");
		DependencyScan.AddSbom(fi, "!x||y", "lib", "4.0");
		// A vendor beginning with ! leaves the vendor column empty, and the second identical call
		// adds no line.
		assertEquals(Arrays.asList(" | lib | 4.0 | a/lib.js"), Calranex.sbomList);
	}

	private void Write(String name, String text) throws Exception
	{
		Files.write(dir.resolve(name), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void ScanFolder() throws Exception
	{
		Vuln("CVE-LODASH", "lodash", "lodash", "", "4.17.21");
		Vuln("CVE-JQUERY", "jquery", "jquery", "1.2", "3.5.0");
		Vuln("CVE-JACKSON", "fasterxml", "jackson-databind", "2.9.0", "2.9.10.8");
		Vuln("CVE-GUZZLE", "guzzlephp", "guzzlehttp/guzzle", "7.0.0", "7.4.5");
		Vuln("CVE-TERRAFORM", "hashicorp", "terraform", "1.0.0", "1.5.8");
		Vuln("CVE-CORDOVA", "apache", "cordova", "", "10.0.0");
		Vuln("CVE-EXPRESS", "openjs", "express", "", "4.0.0");

		Write("package.json", "{\n  \"name\": \"myshop\",\n  \"version\": \"1.0.0\",\n  \"dependencies\": {\n    \"lodash\": \"^4.17.15\",\n    \"express\": \"4.18.2\"\n  }\n}\n");
		Write("jquery.min.js", "/*! jQuery v3.4.1 | (c) JS Foundation and other contributors | jquery.org/license */\n!function(e,t){\"use strict\";}(window);\n");
		Write("pom.xml", "<project>\n  <artifactId>shop-service</artifactId>\n  <version>1.2.0</version>\n  <dependencies>\n    <dependency>\n      <groupId>com.fasterxml.jackson.core</groupId>\n      <artifactId>jackson-databind</artifactId>\n      <version>2.9.8</version>\n    </dependency>\n  </dependencies>\n</project>\n");
		Write("composer.json", "{\n  \"name\": \"acme/shop\",\n  \"version\": \"2.3.0\",\n  \"require\": {\n    \"guzzlehttp/guzzle\": \"7.4.0\"\n  }\n}\n");
		Write("Dockerfile", "FROM ubuntu:22.04\nRUN curl -fsSLO https://releases.hashicorp.com/terraform/1.5.7/terraform_1.5.7_linux_amd64.zip\n");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dir.resolve("myapp.apk").toFile())))
		{
			zip.putNextEntry(new ZipEntry("assets/www/cordova.js"));
			zip.write("(function () {\nvar PLATFORM_VERSION_BUILD_LABEL = '9.0.0';\n})();\n".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}

		// One scan covers six inputs: a package.json range, a jQuery banner, a Maven dependency, a
		// Composer requirement, a download URL in a Dockerfile and a cordova.js inside an APK.
		Calranex.ScanPath(dir.toFile());

		List<String> found = new ArrayList<String>();
		for (FindingsData fd : Calranex.findingsList)
		{
			found.add(fd.rid + " " + fd.finfo.path.replace(dir.toString(), ""));
		}
		// The Terraform finding carries the download URL as its path rather than the Dockerfile,
		// and the Cordova path joins archive and entry with !/; the findings are compared as a
		// set, so their order does not matter.
		List<String> expected = Arrays.asList("CVE-TERRAFORM https://releases.hashicorp.com/terraform/1.5.7/terraform_1.5.7_linux_amd64.zip",
				"CVE-JQUERY /jquery.min.js", "CVE-CORDOVA /myapp.apk!/assets/www/cordova.js", "CVE-LODASH /package.json",
				"CVE-JACKSON /pom.xml", "CVE-GUZZLE /composer.json");
		assertEquals(expected.size(), found.size(), found.toString());
		assertTrue(found.containsAll(expected), found.toString());

		List<String> sbom = new ArrayList<String>();
		for (String line : Calranex.sbomList)
		{
			sbom.add(line.replace(dir.toString(), ""));
		}
		// SBOM order is checked exactly: project names and versions from composer.json,
		// package.json and pom.xml appear, as does express 4.18.2, past its 4.0.0 end, while
		// dependencies that produced findings get no line.
		assertEquals(Arrays.asList(" | acme/shop | 2.3.0 | /composer.json", " | myshop | 1.0.0 | /package.json",
				" | express | 4.18.2 | /package.json", " | shop-service | 1.2.0 | /pom.xml"), sbom);
	}

	@Test
	public void MendedSlips() throws Exception
	{
		Vuln("CVE-MOMENT", "momentjs", "moment", "", "2.29.4");
		Files.createDirectories(dir.resolve("rclone"));
		Files.createDirectories(dir.resolve("algernon"));
		// The leading v is dropped: the SBOM shows 1.64.0 under rclone.
		Write("rclone/VERSION", "v1.64.0\n");
		// The version is taken from the shell default inside ${1:-'...'}, without the quotes.
		Write("algernon/version.sh", "# Algernon release\nVERSION=${1:-'1.17.2'}\n");
		// a Moment finding ends the JS scan: the generic analyzer would record "moment.js 2.29.1"
		Write("moment.js", "//! moment.js 2.29.1\n//! version : 2.29.1\n");

		Calranex.ScanPath(dir.toFile());

		// moment.js 2.29.1 is below 2.29.4, giving the only finding and no SBOM line for that
		// file.
		assertEquals(1, Calranex.findingsList.size());
		assertEquals("CVE-MOMENT", Calranex.findingsList.get(0).rid);
		List<String> sbom = new ArrayList<String>();
		for (String line : Calranex.sbomList)
		{
			sbom.add(line.replace(dir.toString(), ""));
		}
		assertEquals(Arrays.asList(" | algernon | 1.17.2 | /algernon/version.sh", " | rclone | 1.64.0 | /rclone/VERSION"), sbom);
	}
}
