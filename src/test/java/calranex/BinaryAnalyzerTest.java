package calranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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

	@Test
	public void ReadersReadRealElfAndPeAndRejectOtherFiles() throws Exception
	{
		File java = new File(System.getProperty("java.home"), "bin/java");
		LinuxBinaryReader elf = new LinuxBinaryReader();
		assertTrue(elf.ReadELFHeaders(java.getPath()));
		assertTrue(elf.getNumberOfSections() > 5);
		assertEquals(elf.getNumberOfSections(), elf.sectionHeader.size());
		assertEquals(0, elf.sectionHeader.get(0).sh_type);
		// the section name table holds ".text"
		LinuxBinaryReader.SectionHeader names = elf.sectionHeader.get(elf.getStrTableSectionIndex());
		assertEquals(3, names.sh_type);
		byte[] bytes = Files.readAllBytes(java.toPath());
		String nameTable = new String(bytes, (int)names.sh_offset, (int)names.sh_size, StandardCharsets.US_ASCII);
		assertTrue(nameTable.contains("\u0000.text\u0000"));
		boolean allocProgbits = false;
		for (LinuxBinaryReader.SectionHeader sh : elf.sectionHeader)
		{
			assertTrue(sh.sh_type == LinuxBinaryReader.SHT_NOBITS || sh.sh_offset + sh.sh_size <= bytes.length);
			allocProgbits |= sh.sh_type == LinuxBinaryReader.SHT_PROGBITS && (sh.sh_flags & LinuxBinaryReader.SHF_ALLOC) != 0;
		}
		assertTrue(allocProgbits);

		// a big-endian ELF32 with two sections
		ByteBuffer elf32 = ByteBuffer.allocate(52 + 2 * 40).order(ByteOrder.BIG_ENDIAN);
		elf32.put(new byte[] { 0x7F, 'E', 'L', 'F', 1, 2, 1 });
		elf32.putInt(0x20, 52).putShort(0x2E, (short)40).putShort(0x30, (short)2).putShort(0x32, (short)1);
		elf32.putInt(52 + 40 + 4, 1).putInt(52 + 40 + 8, 2).putInt(52 + 40 + 16, 0x1234).putInt(52 + 40 + 20, 0x56);
		Path be = Files.write(dir.resolve("be32"), elf32.array());
		assertTrue(elf.ReadELFHeaders(be.toString()));
		assertEquals(2, elf.getNumberOfSections());
		assertEquals(1, elf.getStrTableSectionIndex());
		assertEquals(0x1234, elf.sectionHeader.get(1).sh_offset);
		assertEquals(0x56, elf.sectionHeader.get(1).sh_size);
		assertEquals(LinuxBinaryReader.SHF_ALLOC, elf.sectionHeader.get(1).sh_flags);

		Path dll = CopyDll(dir);
		WindowsBinaryReader pe = new WindowsBinaryReader();
		assertTrue(pe.ReadPEHeaders(dll.toString()));
		assertEquals(1, pe.is64());
		assertEquals(7, pe.sectionHeader.size());
		assertEquals(0x400, pe.sectionHeader.get(0).pointerToRawData);
		assertEquals(0x60000020L, pe.sectionHeader.get(0).characteristics);
		WindowsBinaryReader.SectionHeader last = pe.sectionHeader.get(6);
		assertEquals(Files.size(dll), last.pointerToRawData + last.sizeOfRawData);

		Path text = Files.writeString(dir.resolve("a.txt"), "MZ\u007FELF plain text");
		Path cut = Files.write(dir.resolve("cut.dll"), Arrays.copyOf(Files.readAllBytes(dll), 400));
		Path cutElf = Files.write(dir.resolve("cut.elf"), Arrays.copyOf(bytes, 200));
		assertFalse(elf.ReadELFHeaders(text.toString()));
		assertFalse(elf.ReadELFHeaders(dll.toString()));
		assertFalse(elf.ReadELFHeaders(cutElf.toString()));
		assertFalse(pe.ReadPEHeaders(text.toString()));
		assertFalse(pe.ReadPEHeaders(java.getPath()));
		assertFalse(pe.ReadPEHeaders(cut.toString()));
		assertFalse(pe.ReadPEHeaders(dir.resolve("missing").toString()));
	}

	@Test
	public void VaToFileAndFindCode()
	{
		// PE section table: RVA 0x1000 (0x200 raw bytes at 0x400), RVA 0x2000 (0x100 raw bytes at 0x600)
		ByteBuffer pe = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
		pe.putInt(8, 0x180).putInt(12, 0x1000).putInt(16, 0x200).putInt(20, 0x400);
		pe.putInt(48, 0x300).putInt(52, 0x2000).putInt(56, 0x100).putInt(60, 0x600);
		assertEquals(0x410, Utility.VaToFile(0x1010, pe.array(), 80, 1));
		assertEquals(0x6FF, Utility.VaToFile(0x20FF, pe.array(), 80, 1));
		assertEquals(-1, Utility.VaToFile(0x2100, pe.array(), 80, 1));
		assertEquals(-1, Utility.VaToFile(0x2010, pe.array(), 40, 1));
		assertEquals(0x410, Utility.VaToFileOld(0x1010, pe.array(), 1));
		assertEquals(-1, Utility.VaToFileOld(0x2010, pe.array(), 1));

		// ELF64: a PT_NOTE over the same addresses, then a PT_LOAD at vaddr 0x400000 from offset 0x1000
		ByteBuffer elf64 = ByteBuffer.allocate(112).order(ByteOrder.LITTLE_ENDIAN);
		elf64.putInt(0, 4).putLong(8, 0x10).putLong(16, 0x400000).putLong(32, 0x100000);
		elf64.putInt(56, 1).putLong(64, 0x1000).putLong(72, 0x400000).putLong(88, 0x2000).putLong(96, 0x3000);
		assertEquals(0x1010, Utility.VaToFile(0x400010, elf64.array(), 112, 3));
		assertEquals(-1, Utility.VaToFile(0x402000, elf64.array(), 112, 3));
		assertEquals(-1, Utility.VaToFile(0x3FFFFF, elf64.array(), 112, 3));

		// ELF32: one PT_LOAD at vaddr 0x8048000 from offset 0x100, 0x500 bytes in the file
		ByteBuffer elf32 = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
		elf32.putInt(0, 1).putInt(4, 0x100).putInt(8, 0x8048000).putInt(16, 0x500).putInt(20, 0x600);
		assertEquals(0x104, Utility.VaToFile(0x8048004, elf32.array(), 32, 4));
		assertEquals(-1, Utility.VaToFile(0x8048500, elf32.array(), 32, 4));

		byte[] buf = { 0x11, (byte)0xE8, 0x05, 0x00, 0x00, 0x00, (byte)0xE8, 0x01, 0x02, 0x00, 0x00, 0x00 };
		byte[] call = { (byte)0xE8, (byte)0xCC, 0x00, 0x00, 0x00 };
		assertEquals(1, Utility.FindCode(call, call.length, buf, buf.length));
		byte[] call2 = { (byte)0xE8, 0x01, (byte)0xCC, 0x00 };
		assertEquals(6, Utility.FindCode(call2, call2.length, buf, buf.length));
		assertEquals(0, Utility.FindCode(call2, call2.length, buf, 9));
		assertEquals(0, Utility.FindCode(new byte[] { 0x12, 0x34 }, 2, buf, buf.length));
		assertEquals(0, Utility.FindCode(new byte[0], 0, buf, buf.length));
	}
}
