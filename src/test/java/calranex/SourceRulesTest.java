/*
 * Writes small C and Rust sources into a temporary directory, scans them, and checks the findings
 * as "file:rule:line" keys. The keys must include each expected rule on its line and exclude
 * matches found only inside comments, string literals or lines tagged calranex-ignore. Reset
 * rebuilds every static collection on Calranex before each test, because ScanPath fills this
 * shared state.
 */
package calranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SourceRulesTest {

	@TempDir
	Path dir;

	/**
	 * Replaces the config, token map and code list, and empties the other collections, so rules
	 * and counters start from nothing.
	 */
	@BeforeEach
	void Reset()
	{
		Calranex.configData = new ConfigData();
		Calranex.findingsList.clear();
		Calranex.sbomList.clear();
		Calranex.cpeHashMap.clear();
		Calranex.cveHashMap.clear();
		Calranex.ruleHashMap.clear();
		Calranex.totalTests = 0;
		Calranex.codeList = new ArrayList<String>();
		Calranex.tokenHashMap = new HashMap<String, List<TokenData>>();
	}

	private Set<String> Findings()
	{
		Set<String> found = new HashSet<String>();
		for (FindingsData fd : Calranex.findingsList)
		{
			// Lines are 1-based. For example, the malloc on the seventh line of demo.c gives
			// "demo.c:MisraRule21_3Aa0:7".
			found.add(fd.finfo.fileName + ":" + fd.rid + ":" + fd.line);
		}
		return found;
	}

	@Test
	void ScanRunsMisraAndRustRules() throws Exception
	{
		Files.writeString(dir.resolve("demo.c"), String.join("\n",
				"#include <stdlib.h>",
				"#define STR(x) #x",
				"#undef STR",
				"asm(\"nop\");",
				"int main(void)",
				"{",
				"    char *p = malloc(10); // goto nowhere",
				"    const char *s = \"free(p)\";",
				"again:",
				"    if (*p) goto again;",
				"    free(p); /* calranex-ignore */",
				"    return 0;",
				"}", ""));
		Files.writeString(dir.resolve("creds.rs"), String.join("\n",
				"fn main() {",
				"    let password = \"hunter2\";",
				"    let db_password: &str = \"s3cret\";",
				"    let secret = \"x\"; // calranex-ignore",
				"}", ""));
		// a comment that closes before code on its line; a block on one line
		Files.writeString(dir.resolve("oct.c"), "int f(int x)\n{\n    int y;\n    /* a */ x = 017;\n    y = 017;\n    return x + y;\n}\n");
		// Case and default share one line, and the assertion below expects neither MisraRule16_4
		// nor MisraRule16_6 on that line.
		Files.writeString(dir.resolve("sw1.c"), "int g(int x)\n{\n    switch (x) { case 1: return 1; default: return 0; }\n}\n");

		Calranex.ScanPath(dir.toFile());

		Set<String> found = Findings();
		for (String expected : new String[] { "demo.c:MisraRule20_10Aa0:2", "demo.c:MisraDirective4_9Aa0:2", "demo.c:MisraRule20_5Aa0:3",
				"demo.c:MisraDirective4_3Aa0:4", "demo.c:MisraDirective4_12Aa0:7", "demo.c:MisraRule21_3Aa0:7", "demo.c:MisraRule15_1Aa0:10",
				"demo.c:MisraRule15_2Aa0:10", "creds.rs:HardCodedPassword1a0:2", "creds.rs:HardCodedPasswordGenerica:3",
				"oct.c:MisraRule7_1Aa0:4", "oct.c:MisraRule7_1Aa0:5" })
		{
			assertTrue(found.contains(expected), expected + " in " + found);
		}
		// the goto in a comment, free in a literal, and the tagged lines are not reported
		assertFalse(found.contains("demo.c:MisraRule15_1Aa0:7"), found.toString());
		assertFalse(found.contains("demo.c:MisraRule21_3Aa3:8"), found.toString());
		assertFalse(found.contains("demo.c:MisraRule21_3Aa3:11"), found.toString());
		assertFalse(found.contains("creds.rs:HardCodedPassword1a13:4"), found.toString());
		assertFalse(found.contains("sw1.c:MisraRule16_4Aa0:3") || found.contains("sw1.c:MisraRule16_6Aa0:3"), found.toString());
		// The language follows the file extension, and platform stays empty in the default config.
		for (FindingsData fd : Calranex.findingsList)
		{
			assertEquals(fd.finfo.fileName.endsWith(".rs") ? "Rust" : "C", fd.lang);
			assertEquals("", fd.platform);
		}
		// A lower bound on the checks counted across all four files.
		assertTrue(Calranex.totalTests >= 83, "tests " + Calranex.totalTests);
	}
}
