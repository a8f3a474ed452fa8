package calranex;
import java.util.List;

/**
 *
 * This class checks each file's content to see if specific packages are
 * contained in the file.
 *
 * If a package is detected then the version is read and matched to CPE
 * (https://nvd.nist.gov/products/cpe/search). If any are found then a finding
 * is added, otherwise a SBOM is inserted for the package and version.
 *
 */
public class DependencyPackageAnalyzer {

	/**
	 * Used to detect if Ember.js is used (https://emberjs.com/).
	 */
	public boolean EmberAnalyzer(FileInfo finfo, String content) {
		// Returns true only when a version was read and a CPE entry matched it. It returns false
		// when no marker is found, no CPE matches, or any exception or error is thrown.
		try {

			// confidence is passed unchanged to CheckVersionAddFinding. The analyzers in this
			// class use 1 or 2.
			short confidence = 1;

			String product = "ember.js";
			String vendor = "emberjs";

			String[] search = new String[]{
				"@version   "
			};

			// Declared outside the loop so the value read for the last matching search string is
			// still there when AddSbom runs.
			String version = "";

			boolean addsbom = false;

			// Only files with the Ember banner are parsed, because an "@version" tag alone does
			// not show which library it belongs to.
			if (content.contains("Ember - JavaScript Application Framework") == false) {
				return false;
			}

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				// indexOf finds only the first occurrence, so a later marker in the same file is
				// ignored.
				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					// j is the next space and j2 the next newline after the marker, and j3 takes
					// whichever comes first. The newline is used when no space follows. With
					// "@version   3.28.0\r\n", j2 wins and trim() strips the carriage return.
					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					// When neither a space nor a newline follows the marker, no version is read,
					// and the file gets neither a finding nor an SBOM entry.
					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						// A product missing from cpeHashMap is not an error. found stays false and
						// the package is still recorded in the SBOM.
						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						// A CPE match returns at once, and no SBOM entry is written. Otherwise the
						// SBOM entry waits until every search string has been tried.
						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			// At most one SBOM entry is written per file. It holds the version read for the last
			// search string that matched.
			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			// Every failure returns false with nothing recorded. The message names this analyzer
			// so the failing file can be traced.
			Calranex.DisplayMessage("Exception in Ember JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			// The stack and heap hints are shown to the user. As with other failures, the file
			// gets no finding or SBOM entry.
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Backbone.js is used (https://backbonejs.org/).
	 */
	public boolean BackboneAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 1;

			String product = "backbone";
			String vendor = "backbone_project";

			String[] search = new String[]{
				"Backbone.js "
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			// No product check comes first here, because the search string itself names the
			// product. "Backbone.js 1.4.1\n" gives "1.4.1".
			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Backbone JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Handlebars.js is used
	 * (https://handlebarsjs.com/).
	 */
	public boolean HandlebarsAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 1;

			String product = "handlebars";
			String vendor = "handlebarsjs";

			String[] search = new String[]{
				"handlebars v"
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				// indexOf is case-sensitive, so only lowercase "handlebars v" matches. "handlebars
				// v4.7.7 " gives "4.7.7", with the "v" left out.
				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Handlebars JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if DOMPurify is used (https://github.com/cure53/DOMPurify).
	 */
	public boolean DOMPurifyAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "dompurify";
			String vendor = "cure53";

			String[] search = new String[]{
				"DOMPurify "
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				// "DOMPurify 3.0.6 " gives "3.0.6". No separate product check is made.
				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in DOMPurify JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if FlowPlayer is used (https://flowplayer.com/).
	 */
	public boolean FlowplayerAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "flowplayer_html5";
			String vendor = "flowplayer";

			String[] search = new String[]{
				"Flowplayer v"
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				// "Flowplayer v7.2.7\n" gives "7.2.7", with the "v" left out.
				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Flowplayer JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Moment.js is used (https://momentjs.com/).
	 */
	public boolean MomentAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "moment";
			String vendor = "momentjs";

			String[] search = new String[]{
				"version : "
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int offset;

			// "version : " is a generic key, so it is only searched in files that mention
			// "moment.js".
			if (content.contains("moment.js") == false) {
				return false;
			}

			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					// "version : 2.29.4\n" gives "2.29.4". The version runs up to the next space
					// or newline.
					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\n", offset + search[i].length());

					j3 = j;

					if (j == -1 || (j2 < j && j2 != -1)) {
						j3 = j2;
					}

					if (j3 != -1) {

						version = content.substring(offset + search[i].length(), j3).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Moment JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Moment.js is used (https://momentjs.com/).
	 */
	public boolean MomentAnalyzer2(FileInfo finfo, String content) {
		try {

			short confidence = 1;

			String product = "moment";
			String vendor = "momentjs";

			String[] search = new String[]{
				"version=\"",
				"version='"
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int j4;
			int j5;
			int offset;

			// This check is broader than the "moment.js" check in MomentAnalyzer. Any file
			// containing "moment" is searched for a version attribute.
			if (content.contains("moment") == false) {
				return false;
			}

			// Both quote styles are tried in order. A finding on the first returns before the
			// second is read. Otherwise the SBOM records the version from the later match.
			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("'", offset + search[i].length());
					j3 = content.indexOf("\"", offset + search[i].length());
					j4 = content.indexOf(",", offset + search[i].length());

					// the version ends at the nearest of these delimiters
					j5 = j;

					// j5 becomes the nearest of space, single quote, double quote and comma. A
					// delimiter that is not found (-1) is never chosen over one that is. For
					// version="2.29.4", the closing double quote ends it, giving "2.29.4".
					if (j5 == -1 || (j2 < j5 && j2 != -1)) {
						j5 = j2;
					}

					if (j5 == -1 || (j3 < j5 && j3 != -1)) {
						j5 = j3;
					}

					if (j5 == -1 || (j4 < j5 && j4 != -1)) {
						j5 = j4;
					}

					if (j5 != -1) {

						version = content.substring(offset + search[i].length(), j5).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Moment JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Used to detect if Dexie is used.
	 */
	public boolean DexieAnalyzer(FileInfo finfo, String content) {
		try {

			short confidence = 2;

			String product = "dexie";
			// vendor stays empty and is passed as is to both CheckVersionAddFinding and AddSbom.
			String vendor = "";
			// targetSoft is the only non-empty value any analyzer here passes in that argument
			// position of CheckVersionAddFinding.
			String targetSoft = "node.js";

			String[] search = new String[]{
				"version:\""
			};

			String version = "";

			boolean addsbom = false;

			int i;
			int j;
			int j2;
			int j3;
			int j4;
			int offset;

			for (i = 0; i < search.length; i++) {

				offset = content.indexOf(search[i]);

				if (offset != -1) {

					j = content.indexOf(" ", offset + search[i].length());
					j2 = content.indexOf("\"", offset + search[i].length());
					j3 = content.indexOf("\n", offset + search[i].length());

					// the version ends at the nearest of these delimiters
					j4 = j;

					// The version ends at the nearest space, double quote or newline, so
					// version:"3.2.2" gives "3.2.2".
					if (j4 == -1 || (j2 < j4 && j2 != -1)) {
						j4 = j2;
					}

					if (j4 == -1 || (j3 < j4 && j3 != -1)) {
						j4 = j3;
					}

					if (j4 != -1) {

						version = content.substring(offset + search[i].length(), j4).trim();

						List<CPE> cpe = null;

						boolean found = false;

						cpe = Calranex.cpeHashMap.get(product);

						if (cpe != null) {

							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
						}

						if (found) {
							return true;
						} else {
							addsbom = true;
						}
					}
				}
			}

			if (addsbom == true) {
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}

			return false;

		} catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Dexie JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {
				ex.printStackTrace();
			}
			return false;
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
				+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
				+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		} catch (Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {
				err.printStackTrace();
			}
			return false;
		}
	}

}
