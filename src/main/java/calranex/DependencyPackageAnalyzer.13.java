package calranex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analyzers that read Python and Rust package manifest text, extract a product name and version,
 * look up matching CPE entries, and record findings or SBOM entries when no match is found.
 */
public class DependencyPackageAnalyzer {

	/**
	 * Reads setup.py-style text. Returns true only when a CPE finding was added; otherwise, when a
	 * name and a numeric version were found, records an SBOM entry and returns false.
	 */
	public boolean PythonSetupAnalyzer(FileInfo finfo, String fcontents) {
		try {
			// "==" becomes two spaces, so pins such as "version==1.0" no longer match the "="
			// patterns. The length is unchanged, so match offsets still line up with the text.
			fcontents = fcontents.replaceAll("==", "  ");
			// There is no word boundary before "version", so the first key ending in "version"
			// wins. Leading quotes are captured and stripped below.
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern namePattern = Pattern.compile("\\bname\\b\\s*=\\s*[\"']([^\"']+)['\"]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher;
			int offset;
			String gap;
			String ptype = "pypi";
			String targetSoft = "python";
			String vendor = "";

			if (!versionMatcher.find())
				return false;
			String version = versionMatcher.group(1).replaceAll("\"|'", "");

			// Only dotted digits pass: "1.2.3" is kept, while "1.2." or "1..2" returns false with
			// no SBOM entry.
			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			nameMatcher = namePattern.matcher(fcontents);
			boolean nameFound = false;

			// Accept a name that starts its line and is either not inside braces or does not directly follow the opening brace
			while (nameMatcher.find()) {
				// A name on the first line has no newline before it and is never accepted.
				offset = fcontents.lastIndexOf("\n", nameMatcher.start());
				if (offset == -1)
					continue;
				gap = fcontents.substring(offset + 1, nameMatcher.start()).trim();
				if (gap.isEmpty()) {
					// The nearest "{" before the match may lie far above in the file. If there is
					// none, the name is accepted.
					offset = fcontents.lastIndexOf("{", nameMatcher.start());
					if (offset == -1) {
						nameFound = true;
						break;
					}
					gap = fcontents.substring(offset + 1, nameMatcher.start()).trim();
					if (!gap.isEmpty()) {
						nameFound = true;
						break;
					}
				}
			}
			// A successful break leaves nameMatcher on the accepted match, and group(1) below
			// reads that match.
			if (!nameFound)
				return false;

			// Lookups use the lowercased name.
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();
			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
			else {
				// For shinken, "shinken_monitoring" is tried first; with no finding the usual
				// variants follow.
				if (product.equals("shinken")) {
					cpe = Calranex.cpeHashMap.get("shinken_monitoring");
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
					if (found)
						return true;
				}
				// Lookup order is exact, then hyphens removed, then hyphens turned to underscores,
				// e.g. "my-pkg", "mypkg", "my_pkg". Only the first spelling with a CPE list is
				// checked, so a version miss there ends the search.
				String product2 = product.replaceAll("-", "");
				// A name made only of hyphens, such as "--", returns false with no SBOM entry.
				if (product2.isEmpty())
					return false;
				cpe = Calranex.cpeHashMap.get(product2);
				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
				else {
					product2 = product.replaceAll("-", "_");
					if (product2.isEmpty())
						return false;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "python", "pypi");
				}
			}
			if (found)
				return true;

			// The SBOM records the name as written, not the variant tried.
			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Setup Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads setup.cfg-style text. Only files containing the exact, case-sensitive text "Python
	 * Packaging" are considered.
	 */
	public boolean PythonSetupConfigAnalyzer(FileInfo finfo, String fcontents) {
		try {
			fcontents = fcontents.replaceAll("==", "  ");
			// The version must be unquoted here.
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			// The value runs to a line break, comma or '|', and only whitespace is trimmed, so
			// quotes stay. Unlike the setup.py reader, the first "name =" anywhere is taken.
			Pattern namePattern = Pattern.compile("\\bname\\b\\s*=\\s*([^\\r|\\n,]*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);
			String vendor = "";

			if (!fcontents.contains("Python Packaging"))
				return false;

			if (!versionMatcher.find())
				return false;

			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).trim();
			String product = nameMatcher.group(1).trim().toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
			else {
				String product2 = product.replaceAll("-", "");
				if (product2.isEmpty())
					return false;
				cpe = Calranex.cpeHashMap.get(product2);
				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
				else {
					product2 = product.replaceAll("-", "_");
					if (product2.isEmpty())
						return false;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "");
				}
			}
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Setup Config Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads __version__ and __package_name__ assignments. Only the exact lowercased name is looked
	 * up, with no hyphen variants.
	 */
	public boolean PythonAboutAnalyzer(FileInfo finfo, String fcontents) {
		try {
			fcontents = fcontents.replaceAll("==", "  ");
			Pattern versionPattern = Pattern.compile("__version__\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern namePattern = Pattern.compile("\\b__package_name__\\b\\s*=\\s*[\"']([^\"']+)['\"]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);
			String ptype = "pypi";
			String targetSoft = "";
			String vendor = "";

			if (!versionMatcher.find())
				return false;
			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).replaceAll("\"|'", "");
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, "", "", "", "pypi");
			if (found)
				return true;
			
			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Python Setup Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads Cargo.toml-style text using the first "name =" and first "version =" in the file. "=="
	 * is not rewritten here.
	 */
	public boolean RustCargoAnalyzer(FileInfo finfo, String fcontents) {
		try {
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			// The value is cut at a line break, comma or '|' and stripped of quotes below, but not
			// trimmed.
			Pattern namePattern = Pattern.compile("\\bname\\b\\s*=\\s*([^\\r|\\n,]*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);
			String ptype = "crates.io";
			String vendor = "";
			String targetSoft = "";

			if (!versionMatcher.find())
				return false;
			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).replaceAll("\"|'", "");
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			// Crate names are mapped to CPE product names before lookup, and the mapped name is
			// what the SBOM records. "rand" also sets the target software to "rust".
			if (product.equals("rand")) {
				product = "rand_core";
				targetSoft = "rust";
			} else if (product.equals("surreal")) {
				product = "surrealdb";
			} else if (product.equals("capnpc"))
				product = "capnp";

			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
			else {
				String product2 = product.replaceAll("-", "");
				if (product2.isEmpty())
					return false;
				cpe = Calranex.cpeHashMap.get(product2);
				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
				else {
					product2 = product.replaceAll("-", "_");
					if (product2.isEmpty())
						return false;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
				}
			}
			if (found)
				return true;

			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Rust Cargo Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

	/**
	 * Walks [[package]] blocks, at most 1000, recording a finding or an SBOM entry for each.
	 * Nothing is returned, and an exception stops the walk but keeps entries already recorded.
	 */
	public void RustCargoLockAnalyzer(FileInfo finfo, String fcontents) {
		try {
			short confidence = 1;
			String ptype = "crates.io";
			int packageCount = 1000;
			int endOffset = -1;
			int offset = -1;
			String vendor = "";
			String targetSoft = "";

			for (int i = 0; i < packageCount; i++) {
				offset = fcontents.indexOf("[[package]]", offset + 1);
				if (offset == -1)
					break;
				endOffset = fcontents.indexOf("name =", offset + 1);
				if (endOffset == -1) {
					// endOffset is -1 here, so this search starts at index 0 of the remaining
					// text.
					endOffset = fcontents.indexOf("name=", endOffset + 1);
					if (endOffset == -1)
						break;
				}

				// The +5 skips "name" plus one character. For `name = "serde"` it lands on "=",
				// and the strip below removes that, the spaces and the quotes, giving serde.
				offset = endOffset + 5;
				// From here the text is cut down, so every later offset, including the next
				// "[[package]]" search, counts from the start of the remaining text.
				fcontents = fcontents.substring(offset);
				offset = fcontents.indexOf("\n");
				if (offset == -1)
					break;
				String product = fcontents.substring(0, offset).replaceAll("\\s+|=|\"", "");

				// An empty name ends the whole walk, not just this entry.
				if (product.isEmpty())
					break;

				endOffset = fcontents.indexOf("version =", offset + 1);
				if (endOffset == -1) {
					endOffset = fcontents.indexOf("version=", endOffset + 1);
					if (endOffset == -1)
						break;
				}

				// The +8 works for both "version =" and "version=": `version = "1.0.2"` yields
				// 1.0.2 after stripping.
				offset = endOffset + 8;
				fcontents = fcontents.substring(offset);
				offset = fcontents.indexOf("\n");
				if (offset == -1)
					break;

				String version = fcontents.substring(0, offset).replaceAll("\\s+|=|\"", "");

				// A version such as "0.3.0-alpha" skips this package with no SBOM entry, and the
				// walk goes on after its version line.
				if (!version.matches("\\d+(\\.\\d+)*$"))
					continue;

				List<CPE> cpe = null;
				boolean found = false;

				if (product.equals("rand")) {
					product = "rand_core";
					targetSoft = "rust";
				}

				cpe = Calranex.cpeHashMap.get(product);

				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
				else {
					String product2 = product.replaceAll("-", "");
					if (product2.isEmpty())
						continue;
					cpe = Calranex.cpeHashMap.get(product2);
					if (cpe != null)
						found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
					else {
						product2 = product.replaceAll("-", "_");
						if (product2.isEmpty())
							continue;
						cpe = Calranex.cpeHashMap.get(product2);
						if (cpe != null)
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
					}
				}

				// A finding was recorded, so no SBOM entry is added.
				if (found)
					continue;

				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Rust Cargo lock Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
		}
	}

	/**
	 * Only manifests whose repository value contains "succinctlabs/sp1" are considered. The
	 * product is then fixed to "sp1_recursion_circuit", and the version is the first "version ="
	 * in the file.
	 */
	public boolean RustCargoSplAnalyzer(FileInfo finfo, String fcontents) {
		try {
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern namePattern = Pattern.compile("\\brepository\\b\\s*=\\s*([^\\r|\\n,]*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence = 1;
			Matcher versionMatcher = versionPattern.matcher(fcontents);
			Matcher nameMatcher = namePattern.matcher(fcontents);

			String ptype = "crates.io";
			String vendor = "";
			String targetSoft = "";

			if (!versionMatcher.find())
				return false;
			if (!nameMatcher.find())
				return false;

			String version = versionMatcher.group(1).replaceAll("\"|'", "");
			String product = nameMatcher.group(1).replaceAll("\"|'", "").toLowerCase();

			if (!version.matches("\\d+(\\.\\d+)*$"))
				return false;

			List<CPE> cpe = null;
			boolean found = false;

			if (!product.contains("succinctlabs/sp1"))
				return false;

			product = "sp1_recursion_circuit";
			cpe = Calranex.cpeHashMap.get(product);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", targetSoft, "crates.io");
			if (found)
				return true;
			
			DependencyScan.AddSbom(finfo, vendor, product, version);
			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Rust Cargo Spl Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
				ex.printStackTrace();
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
				err.printStackTrace();
			return false;
		}
	}

}
