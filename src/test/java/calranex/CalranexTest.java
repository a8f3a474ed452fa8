package calranex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

	// runs the start in its own JVM, in the temporary folder, with the update server on port; returns exit code and output
	private Object[] Run(int port, String... args) throws Exception
	{
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-Xss8m",
				"-Dcalranex.customURL=http://127.0.0.1:" + port + "/download/nvdfeeds/custom/",
				"-cp", System.getProperty("java.class.path"), "calranex.Calranex"));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Object[] { p.waitFor(), out };
	}

	@Test
	public void StartDownloadsFeedsScansAndPrintsReport() throws Exception
	{
		Path served = Files.createDirectories(dir.resolve("served"));
		CustomDataFeedsTest.WriteGz(served.resolve("customfeeds.json.gz").toFile(), CustomDataFeedsTest.FEED.replace("exampleproduct", "widget"));
		CustomDataFeedsTest.WriteGz(served.resolve("customrules.json.gz").toFile(), "{\"version\":1,\"items\":[{\"rule\":{\"id\":\"R1\",\"type\":\"binparse\","
				+ "\"name\":\"tool.bin\",\"check\":\"equals\",\"vendor\":\"examplevendor\",\"product\":\"exampletool\",\"productPattern\":\"\","
				+ "\"versionPattern\":\"ExampleTool ([0-9.]+)\",\"versionPattern2\":\"\",\"update\":\"\",\"target\":\"\",\"bufsize\":4096}}]}");
		for (String name : new String[] { "customfeeds", "customrules" })
		{
			CustomDataFeedsTest.Sign(served.resolve(name + ".json.gz").toFile());
		}
		Path scan = Files.createDirectories(dir.resolve("scan"));
		Files.write(scan.resolve("widget-1.2.3.tar.gz"), new byte[0]);
		Files.writeString(scan.resolve("tool.bin"), "\u0000ExampleTool 2.4.1\u0000");

		int port = CustomDataFeedsTest.FreePort();
		Process server = CustomDataFeedsTest.StartServer(served, port);
		Object[] r;
		try
		{
			r = Run(port, "-quiet", "scan");
		}
		finally
		{
			server.destroy();
			server.waitFor();
		}

		assertEquals(0, r[0], (String) r[1]);
		assertEquals(Arrays.asList("FINDING CUSTOM-2025-0001 | CWE-79 | XSS | scan/widget-1.2.3.tar.gz:0 | Product: widget, version: 1.2.3",
				"SBOM examplevendor | exampletool | 2.4.1 | scan/tool.bin",
				"Scan complete. Files: 2. Tests: 0. Findings: 1. SBOM entries: 1."), Arrays.asList(((String) r[1]).split("\n")));
		for (String file : new String[] { "customfeeds.json.gz", "customfeeds.json.sig", "customrules.json.gz", "customrules.json.sig" })
		{
			assertArrayEquals(Files.readAllBytes(served.resolve(file)), Files.readAllBytes(dir.resolve("nvdfeeds").resolve(file)), file);
		}
	}

	@Test
	public void StartWithoutPathOrWithUnknownFlagPrintsUsage() throws Exception
	{
		for (String[] args : new String[][] { {}, { "-nosuchflag", "." } })
		{
			Object[] r = Run(9, args);
			assertEquals(1, r[0]);
			assertTrue(((String) r[1]).startsWith("Usage:"), (String) r[1]);
		}
	}
}
