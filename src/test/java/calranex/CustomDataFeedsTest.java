/*
 * Tests the custom feed and rule loader end to end: gzip JSON is written, signed by an external
 * script that leaves a .json.sig beside it, optionally served over HTTP by a Python script on a
 * free loopback port, then downloaded and loaded into the static CPE, CVE and rule maps of
 * Calranex. Reset replaces those maps and creates nvdfeeds if missing; CleanUp stops the server,
 * clears the URL property and deletes every file under the test names. WriteGz, Sign, FreePort and
 * StartServer are static so CalranexTest reuses them.
 */
package calranex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CustomDataFeeds works on nvdfeeds/ under the working directory (the repo root when tests run).
 * The tests use their own file names there (the name is a parameter) and remove them afterwards.
 */
public class CustomDataFeedsTest {

	/**
	 * One CVE with the range 1.0.0 to 1.4.2, end excluded, which the load test reads back field by
	 * field; CalranexTest swaps in another product name.
	 */
	static final String FEED = "{\"version\":1,\"items\":[{\"cve\":{\"id\":\"CUSTOM-2025-0001\",\"cwe\":\"CWE-79\",\"severity\":2,"
		+ "\"title\":\"XSS\",\"description\":\"d\",\"solution\":\"s\",\"vendor\":\"examplevendor\",\"product\":\"exampleproduct\","
		+ "\"target\":\"*\",\"version\":\"*\",\"versionStartIncluding\":\"1.0.0\",\"versionEndExcluding\":\"1.4.2\","
		+ "\"publishedDate\":\"2025-01-15\",\"reference\":\"https://example.invalid/a\",\"cvss3Score\":\"6.1\",\"cvss3Vector\":\"V\"}}]}";

	/**
	 * The process id keeps these names apart from real feed files and from other test runs sharing
	 * the folder.
	 */
	final String feedName = "testfeeds" + ProcessHandle.current().pid();
	final String ruleName = "testrules" + ProcessHandle.current().pid();
	boolean madeDir;
	Process server;

	@TempDir
	Path serverDir;

	@BeforeEach
	void Reset()
	{
		Calranex.configData = new ConfigData();
		Calranex.configData.suppressOutput = true;
		Calranex.cpeHashMap = new HashMap<>();
		Calranex.cveHashMap = new HashMap<>();
		Calranex.ruleHashMap = new HashMap<>();
		// mkdirs is true only when it created the folder, so CleanUp removes nvdfeeds only in that
		// case, and delete on a folder that still holds files does nothing.
		madeDir = new File("nvdfeeds").mkdirs();
	}

	@AfterEach
	void CleanUp() throws Exception
	{
		if (server != null)
		{
			server.destroy();
			server.waitFor();
		}
		// Cleared so a later test does not inherit this test's server URL.
		System.clearProperty("calranex.customURL");
		for (String name : new String[] { feedName, ruleName })
		{
			// Leftover .tmp and .sig.tmp files under the test names are removed as well.
			for (String ext : new String[] { ".json.gz", ".json.sig", ".tmp", ".sig.tmp" })
			{
				new File("nvdfeeds", name + ext).delete();
			}
		}
		if (madeDir)
		{
			new File("nvdfeeds").delete();
		}
	}

	static void WriteGz(File file, String json) throws IOException
	{
		try (OutputStream out = new GZIPOutputStream(new FileOutputStream(file)))
		{
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
	}

	static void Sign(File gz) throws Exception
	{
		Process p = new ProcessBuilder("sh", "stubs/sign.sh", gz.getPath()).inheritIO().start();
		assertEquals(0, p.waitFor());
	}

	/**
	 * Binding port 0 lets the operating system pick a free loopback port; the socket is closed
	 * before returning so the server can bind it.
	 */
	static int FreePort() throws IOException
	{
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			return s.getLocalPort();
		}
	}

	// the stand-in update server serving folder on 127.0.0.1:port, once it listens
	static Process StartServer(Path folder, int port) throws Exception
	{
		Process server = new ProcessBuilder("python3", "stubs/updateserver.py", folder.toString(), String.valueOf(port))
			.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// Polls by connecting up to 100 times at 100 ms intervals, about ten seconds, and returns
		// as soon as one connection succeeds.
		for (int i = 0; i < 100; i++)
		{
			try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port))
			{
				return server;
			}
			catch (IOException ex)
			{
				Thread.sleep(100);
			}
		}
		server.destroy();
		fail("stand-in update server did not start");
		return null;
	}

	@Test
	void DownloadStoresSignedFeedLoadsItAndKeepsCopyOfSameSize() throws Exception
	{
		File served = serverDir.resolve(feedName + ".json.gz").toFile();
		WriteGz(served, FEED);
		Sign(served);
		int port = FreePort();
		server = StartServer(serverDir, port);
		System.setProperty("calranex.customURL", "http://127.0.0.1:" + port + "/download/nvdfeeds/custom/");
		CustomDataFeeds cdf = new CustomDataFeeds();

		File local = new File("nvdfeeds", feedName + ".json.gz");
		// The download copies both the gzip file and its .json.sig byte for byte into nvdfeeds.
		assertTrue(cdf.DownloadFile(feedName));
		byte[] first = Files.readAllBytes(local.toPath());
		assertArrayEquals(Files.readAllBytes(served.toPath()), first);
		assertArrayEquals(Files.readAllBytes(serverDir.resolve(feedName + ".json.sig")), Files.readAllBytes(new File("nvdfeeds", feedName + ".json.sig").toPath()));

		assertTrue(cdf.LoadDataFeedFile(feedName));
		CPE cpe = Calranex.cpeHashMap.get("exampleproduct").get(0);
		assertEquals(1, Calranex.cpeHashMap.get("exampleproduct").size());
		assertEquals("CUSTOM-2025-0001", cpe.cveID);
		assertEquals("examplevendor", cpe.vendor);
		assertEquals("*", cpe.version);
		assertEquals("1.0.0", cpe.versionStartIncluding);
		assertEquals("1.4.2", cpe.versionEndExcluding);
		assertTrue(cpe.isCustom);
		CVE cve = Calranex.cveHashMap.get("CUSTOM-2025-0001");
		assertEquals("CWE-79", cve.cweID);
		assertEquals(2, cve.severity);
		// The feed's string "6.1" becomes a float score and its single reference a one-element
		// list.
		assertEquals(6.1f, cve.cvssV3.score);
		assertEquals(List.of("https://example.invalid/a"), cve.references);

		// same size on the server (one byte changed): the local copy is kept
		byte[] changed = first.clone();
		// Flipping one bit keeps the length; DownloadFile still returns true but leaves the local
		// copy as it was, so size alone decides whether to fetch again.
		changed[changed.length - 5] ^= 1;
		Files.write(served.toPath(), changed);
		assertTrue(cdf.DownloadFile(feedName));
		assertArrayEquals(first, Files.readAllBytes(local.toPath()));

		// another size: the new file is fetched
		WriteGz(served, FEED.replace("1.4.2", "1.4.20"));
		assertTrue(cdf.DownloadFile(feedName));
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(local.toPath()));
	}

	@Test
	void TamperedOrUnsignedFeedIsRefusedAndLoadsNothing() throws Exception
	{
		File gz = new File("nvdfeeds", feedName + ".json.gz");
		WriteGz(gz, FEED);
		Sign(gz);
		// Rewriting after signing leaves a signature that no longer matches; the load must fail
		// without adding anything to either map, and after the signature is deleted it fails too.
		WriteGz(gz, FEED.replace("1.4.2", "9.9.9"));
		CustomDataFeeds cdf = new CustomDataFeeds();

		assertFalse(cdf.LoadDataFeedFile(feedName));
		assertTrue(Calranex.cpeHashMap.isEmpty());
		assertTrue(Calranex.cveHashMap.isEmpty());

		new File("nvdfeeds", feedName + ".json.sig").delete();
		assertFalse(cdf.LoadDataFeedFile(feedName));
		assertTrue(Calranex.cveHashMap.isEmpty());
	}

	@Test
	void FeedProductWithCapitalsIsFoundByLowerCaseName() throws Exception
	{
		File gz = new File("nvdfeeds", feedName + ".json.gz");
		WriteGz(gz, FEED.replace("exampleproduct", "ExampleProduct"));
		Sign(gz);

		assertTrue(new CustomDataFeeds().LoadDataFeedFile(feedName));
		// Products are keyed in lower case, so ExampleProduct is found under exampleproduct.
		assertEquals("CUSTOM-2025-0001", Calranex.cpeHashMap.get("exampleproduct").get(0).cveID);
	}

	@Test
	void SignedRulesFillRuleMapByType() throws Exception
	{
		String rule = "{\"rule\":{\"id\":\"%s\",\"type\":\"%s\",\"name\":\"tool\",\"check\":\"equals\",\"vendor\":\"v\",\"product\":\"p\","
			+ "\"productPattern\":\"\",\"versionPattern\":\"Tool ([0-9.]+)\",\"versionPattern2\":\"\",\"update\":\"\",\"target\":\"\"}}";
		String json = "{\"version\":1,\"items\":[" + String.format(rule, "R1", "binparse") + "," + String.format(rule, "R2", "nodejs") + ","
			+ String.format(rule, "R3", "BinParse") + "," + String.format(rule, "", "maven") + "]}";
		File gz = new File("nvdfeeds", ruleName + ".json.gz");
		WriteGz(gz, json);
		Sign(gz);

		assertTrue(new CustomDataFeeds().LoadDataRuleFile(ruleName));
		// Only two types result: R3's type BinParse is filed under binparse after R1, keeping file
		// order, and the rule with an empty id is dropped, so no maven key exists.
		assertEquals(2, Calranex.ruleHashMap.size());
		List<String> ids = new ArrayList<>();
		Calranex.ruleHashMap.get("binparse").forEach(r -> ids.add(r.id));
		assertEquals(List.of("R1", "R3"), ids);
		assertEquals("R2", Calranex.ruleHashMap.get("nodejs").get(0).id);
	}
}
