package calranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class BinaryAnalyzerTest {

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

	// the 64-bit jnidispatch.dll that the JNA jar carries (version resource: "Java(TM) Native Access" 7.0.2)
	private Path CopyDll(Path folder) throws Exception
	{
		Path dll = folder.resolve("jnidispatch.dll");
		try (InputStream in = BinaryAnalyzerTest.class.getResourceAsStream("/com/sun/jna/win32-x86-64/jnidispatch.dll"))
		{
			Files.copy(in, dll);
		}
		return dll;
	}

	private static FileInfo Info(Path file)
	{
		FileInfo finfo = new FileInfo();
		finfo.path = file.toString();
		finfo.fileName = file.getFileName().toString();
		finfo.size = file.toFile().length();
		return finfo;
	}

	private static void AddCve(String vendor, String product, String id, String start, String endExcluding)
	{
		CPE cpe = new CPE();
		cpe.cveID = id;
		cpe.vendor = vendor;
		cpe.product = product;
		cpe.version = "*";
		cpe.update = "*";
		cpe.target_sw = "*";
		cpe.versionStartIncluding = start;
		cpe.versionEndExcluding = endExcluding;
		Calranex.cpeHashMap.computeIfAbsent(product, k -> new ArrayList<CPE>()).add(cpe);
		CVE cve = new CVE();
		cve.id = id;
		cve.cweID = "CWE-79";
		cve.title = "test " + id;
		Calranex.cveHashMap.put(id, cve);
	}

	@Test
	public void WindowsVersionResourceGivesSbomEntryOrFinding() throws Exception
	{
		// an ELF named "java" comes first in name order: the Linux analyzer gets it and the scan goes on
		Path folder = Files.createDirectories(dir.resolve("scan"));
		Files.copy(Path.of(System.getProperty("java.home"), "bin", "java"), folder.resolve("java"));
		Path dll = CopyDll(folder);
		Files.writeString(folder.resolve("notes.txt"), "MZ is not enough");

		Calranex.ScanPath(folder.toFile());
		assertEquals(Arrays.asList(" | java(tm) native access | 7.0.2 | " + dll), Calranex.sbomList);
		assertTrue(Calranex.findingsList.isEmpty());

		Reset();
		AddCve("jna", "java(tm) native access", "CUSTOM-2025-0005", "7.0.0", "7.0.3");
		Calranex.ScanFile(Info(dll));
		assertEquals(1, Calranex.findingsList.size());
		assertEquals("CUSTOM-2025-0005", Calranex.findingsList.get(0).rid);
		assertEquals(dll.toString(), Calranex.findingsList.get(0).finfo.path);
		assertTrue(Calranex.sbomList.isEmpty(), Calranex.sbomList.toString());
	}

	@Test
	public void BinparseRuleFindsVersionInMatchingFileOnly() throws Exception
	{
		CustomDataRule rule = new CustomDataRule();
		rule.id = "R5";
		rule.type = "binparse";
		rule.name = "tool.bin";
		rule.check = "equals";
		rule.vendor = "examplevendor";
		rule.product = "exampletool";
		rule.versionPattern = "ExampleTool ([0-9.]+)";
		rule.search = "ExampleTool ";
		rule.bufsize = 65536;
		Calranex.ruleHashMap.put("binparse", new ArrayList<CustomDataRule>(List.of(rule)));

		byte[] content = new byte[3000];
		byte[] marker = "\u0000ExampleTool 2.4.1\u0000".getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(marker, 0, content, 2000, marker.length);
		Path tool = Files.write(dir.resolve("Tool.bin"), content);
		Path other = Files.write(dir.resolve("other.bin"), content);

		Calranex.ScanFile(Info(other));
		assertTrue(Calranex.sbomList.isEmpty());

		Calranex.ScanFile(Info(tool));
		assertEquals(Arrays.asList("examplevendor | exampletool | 2.4.1 | " + tool), Calranex.sbomList);

		// the last 500 bytes hold no version
		rule.offset = -1;
		rule.bufsize = 500;
		Calranex.sbomList.clear();
		Calranex.ScanFile(Info(tool));
		assertTrue(Calranex.sbomList.isEmpty());

		rule.offset = 1500;
		rule.bufsize = 1000;
		AddCve("examplevendor", "exampletool", "CUSTOM-2025-0006", "2.0", "2.5");
		Calranex.ScanFile(Info(tool));
		assertEquals(1, Calranex.findingsList.size());
		assertEquals("CUSTOM-2025-0006", Calranex.findingsList.get(0).rid);
		assertTrue(Calranex.sbomList.isEmpty());
	}
}
