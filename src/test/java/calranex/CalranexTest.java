package calranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CalranexTest {

	@TempDir
	Path dir;

	// runs the start in its own JVM, in the temporary folder, and returns exit code and output
	private Object[] Run(String... args) throws Exception
	{
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-Xss8m",
				"-Dcalranex.customURL=http://127.0.0.1:9/download/nvdfeeds/custom/",
				"-cp", System.getProperty("java.class.path"), "calranex.Calranex"));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Object[] { p.waitFor(), out };
	}

	@Test
	public void StartScansFolderAndPrintsSummary() throws Exception
	{
		Path scan = Files.createDirectories(dir.resolve("scan"));
		Files.writeString(scan.resolve("a.txt"), "hello");
		Files.writeString(Files.createDirectories(scan.resolve("sub")).resolve("b.txt"), "world");

		Object[] r = Run("-quiet", "scan");
		assertEquals(0, r[0], (String) r[1]);
		assertTrue(((String) r[1]).contains("Scan complete. Files: 2. Tests: 0. Findings: 0. SBOM entries: 0."), (String) r[1]);
		assertTrue(new File(dir.toFile(), "nvdfeeds").isDirectory());
	}

	@Test
	public void StartWithoutPathOrWithUnknownFlagPrintsUsage() throws Exception
	{
		for (String[] args : new String[][] { {}, { "-nosuchflag", "." } })
		{
			Object[] r = Run(args);
			assertEquals(1, r[0]);
			assertTrue(((String) r[1]).startsWith("Usage:"), (String) r[1]);
		}
	}

	@Test
	public void CheckFilterAddFindingsKeepsOneOfTwoEqualFindings()
	{
		Calranex.findingsList.clear();
		FileInfo finfo = new FileInfo();
		finfo.path = "a.c";
		for (int line : new int[] { 3, 3, 4 })
		{
			FindingsData fd = new FindingsData();
			fd.rid = "R1";
			fd.line = line;
			fd.finfo = finfo;
			Calranex.CheckFilterAddFindings(fd);
		}
		assertEquals(2, Calranex.findingsList.size());
		Calranex.findingsList.clear();
	}
}
