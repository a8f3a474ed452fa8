package calranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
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

		Calranex.ScanPath(dir.toFile());

		Set<String> found = Findings();
		for (String expected : new String[] { "demo.c:MisraRule20_10Aa0:2", "demo.c:MisraDirective4_9Aa0:2", "demo.c:MisraRule20_5Aa0:3",
				"demo.c:MisraDirective4_3Aa0:4", "demo.c:MisraDirective4_12Aa0:7", "demo.c:MisraRule21_3Aa0:7", "demo.c:MisraRule15_1Aa0:10",
				"demo.c:MisraRule15_2Aa0:10", "creds.rs:HardCodedPassword1a0:2", "creds.rs:HardCodedPasswordGenerica:3" })
		{
			assertTrue(found.contains(expected), expected + " in " + found);
		}
		// the goto in a comment, free in a literal, and the tagged lines are not reported
		assertFalse(found.contains("demo.c:MisraRule15_1Aa0:7"), found.toString());
		assertFalse(found.contains("demo.c:MisraRule21_3Aa3:8"), found.toString());
		assertFalse(found.contains("demo.c:MisraRule21_3Aa3:11"), found.toString());
		assertFalse(found.contains("creds.rs:HardCodedPassword1a13:4"), found.toString());
		for (FindingsData fd : Calranex.findingsList)
		{
			assertEquals(fd.finfo.fileName.endsWith(".rs") ? "Rust" : "C", fd.lang);
			assertEquals("", fd.platform);
		}
		assertTrue(Calranex.totalTests >= 83, "tests " + Calranex.totalTests);
	}

	/** Rules for the runner: one that overflows the stack, one that must still run after it. */
	public static class ThrowingRules extends CPP_Rules_Helper
	{
		static List<String> called = new ArrayList<String>();

		public boolean CheckA(String rid, String platform, String lang, FileInfo finfo)
		{
			called.add(rid + "|" + lang);
			throw new StackOverflowError();
		}

		public boolean CheckB(String rid, String platform, String lang, FileInfo finfo)
		{
			called.add(rid + "|" + lang + "|" + Calranex.codeList.size());
			return false;
		}

		public boolean Other(String rid, String platform, String lang, FileInfo finfo)
		{
			called.add("Other");
			return false;
		}
	}

	@Test
	void RunnerReportsThrowingRuleAndGoesOn() throws Exception
	{
		Path file = dir.resolve("x.c");
		Files.writeString(file, "int a;\nint b;\n");
		FileInfo finfo = new FileInfo();
		finfo.path = file.toString();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try
		{
			ThrowingRules.called.clear();
			CPP_Rules_Helper.RunRules(new ThrowingRules(), "C", finfo);
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals(Arrays.asList("A|C", "B|C|2"), ThrowingRules.called);
		assertTrue(buf.toString().contains("stack overflow error in rid: A"), buf.toString());
	}

	@Test
	void TokenizerSplitsOperatorsAndSkipsCommentsAndLiterals()
	{
		List<String> lines = Arrays.asList(
				"a<<=b->c; // x y",
				"\tchar *s = \"p q\"; c = 'z'; d=**e;",
				"/* multi",
				" still */ int k;",
				"#include \"foo.h\"");
		CPP_Rules_Helper.TokenizeCode(lines, false);
		TokenData op = Calranex.tokenHashMap.get("<<=").get(0);
		assertEquals(1, op.line);
		assertEquals(1, op.column);
		assertEquals(5, Calranex.tokenHashMap.get("->").get(0).column);
		assertEquals(2, Calranex.tokenHashMap.get("**").get(0).line);
		TokenData k = Calranex.tokenHashMap.get("k").get(0);
		assertEquals(4, k.line);
		assertEquals(14, k.column);
		assertEquals(5, Calranex.tokenHashMap.get("foo").get(0).line);
		for (String hidden : new String[] { "x", "p", "z", "multi", "still" })
		{
			assertNull(Calranex.tokenHashMap.get(hidden), hidden);
		}

		Calranex.tokenHashMap = new HashMap<String, List<TokenData>>();
		CPP_Rules_Helper.TokenizeCode(lines, true);
		for (String shown : new String[] { "x", "p", "z", "multi", "still" })
		{
			assertEquals(1, Calranex.tokenHashMap.get(shown).size(), shown);
		}
	}

	@Test
	void WalksAndBlocks()
	{
		Calranex.codeList = Arrays.asList(
				"if (x) {",
				"  a = \"}\"; // end }",
				"",
				"  if (y) { b(); }",
				"}",
				"z  =  fopen(p); // w = q",
				"while (w)",
				"  q();");
		CPP_Rules_Helper h = new CPP_Rules_Helper();

		assertTrue(h.GoBackCheckToken(new String[] { "z=fopen(" }, 8, 3, true, true, false));
		assertFalse(h.GoBackCheckToken(new String[] { "z=fopen(" }, 8, 2, true, true, false));
		assertFalse(h.GoBackCheckToken(new String[] { "w=q" }, 8, 8, true, true, false));
		assertTrue(h.GoBackCheckToken(new String[] { "w = q" }, 8, 8, false, false, false));
		assertEquals("if (x) {", h.GoBackGetLine2(new String[] { "^if\\s*\\(x" }, 5, 10, false, true, true));
		assertEquals("", h.GoBackGetLine2(new String[] { "^if\\s*\\(x" }, 5, 4, false, true, true));
		assertTrue(h.GoForwardCheckToken(new String[] { "\\bq\\(" }, 1, 8, false, true, true));
		assertFalse(h.GoForwardCheckToken(new String[] { "\\bq\\(" }, 1, 7, false, true, true));

		assertEquals("", h.GetPreviousLine2(1));
		assertEquals("  a = \"}\"; // end }", h.GetPreviousLine2(3));

		assertEquals("a = \"}\";\nif (y) { b(); }\n}", h.GetInsideBlockCode(1, 50));
		assertEquals("a = \"}\";", h.GetInsideBlockCode(1, 2));
		assertEquals("q();", h.GetInsideBlockCode(7, 50));
		assertEquals("", h.GetInsideBlockCode(4, 50));

		String[] lines = { "ab", "cd" };
		assertEquals(1, h.GetLineNumberFromRegexPosition(lines, 2));
		assertEquals(2, h.GetLineNumberFromRegexPosition(lines, 3));
		assertEquals(0, h.GetLineNumberFromRegexPosition(lines, 9));
	}
}
