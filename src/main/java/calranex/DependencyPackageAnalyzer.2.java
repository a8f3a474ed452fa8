package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each public analyzer looks for one JavaScript library in the file text e2. It returns true only
 * when CheckVersionAddFinding reports a finding. If the library is recognised but no finding is
 * added, it records an SBOM entry instead and returns false. Every Throwable except checked
 * non-Exception types is caught and reported, so the caller always gets false on failure.
 */
public class DependencyPackageAnalyzer {

	public boolean JpegJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 0;
		String productName = "jpeg-js";
		String vendorName = "";
		String componentName = "node.js";

		try {
			// No version is read from the file. versionfix itself is passed as the version both to
			// CheckVersionAddFinding and to AddSbom.
			String versionfix = "0.4.3";
			int index = e2.indexOf("function prepareComponents");
			if (index == -1)
				return false;
			// A match with fewer than 256 characters after it makes substring throw
			// StringIndexOutOfBoundsException. The Exception handler below reports it and the
			// method returns false.
			e2 = e2.substring(index, index + 256);
			// The check runs only inside the 256-character window that starts at the marker. This
			// keeps the second text tied to the same function body rather than to anything later
			// in the file.
			if (!e2.contains("var maxH = 0, maxV = 0"))
				return false;
			List<CPE> cpelst = null;
			boolean cesvfound = false;
			cpelst = Calranex.cpeHashMap.get(productName);
			if (cpelst != null)
				cesvfound = DependencyScan.CheckVersionAddFinding(versionfix, 1, cpelst, finfo, sevritylevel,
						vendorName, "", componentName, "");
			if (cesvfound)
				return true;
			DependencyScan.AddSbom(finfo, vendorName, productName, versionfix);
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Jpeg JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean AdmZipJsAnalyzer(FileInfo eitem, String e2) {
		try {
			String versionfix = "0.5.1";

			int index = e2.indexOf("var entryName = item.entryName");
			if (index == -1)
				return false;
			// The same 256-character window rule applies here. A short tail after the marker
			// throws, and the method returns false.
			e2 = e2.substring(index, index + 256);
			if (!e2.contains("sanitize(targetPath"))
				return false;
			// Once the marker pair is confirmed, the result comes entirely from
			// NodePackageAdmZipAnalyzer.
			return DependencyCustomAnalyzer.NodePackageAdmZipAnalyzer(eitem, versionfix);
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Adm-zip JS Analyzer. " + ex.getMessage());
			ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean EmberMinJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "ember.js";
		String vendorName = "emberjs";

		try {
			String SearchFor[] = { ".VERSION=\"" };

			// filever starts empty, but AddSbom runs only when matched is true. By then filever
			// has been set from a found terminator.
			String filever = "";
			boolean matched = false;

			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\n", index + SearchFor[i].length());
					// The end of the version is the nearest of space, quote and newline after the
					// marker. spaceindex becomes -1 only when none of them occurs. Example:
					// `.VERSION="1.2.3";` ends at the quote, giving "1.2.3".
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex != -1) {
						// trim strips a carriage return left in front of a newline terminator on
						// CRLF input.
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						// A missing key in cpeHashMap means no finding can be made. The version
						// still goes to the SBOM.
						cpelst = Calranex.cpeHashMap.get("ember.js");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						// The first version that yields a finding ends the method at once, so no
						// SBOM entry is added for that file here.
						if (cesvfound)
							return true;
						else {
							// Setting matched without returning lets later markers in SearchFor
							// still produce a finding.
							matched = true;
						}
					}
				}
			}
			// When several markers match, filever holds the version from the last one. Only that
			// version is recorded.
			if (matched) {
				DependencyScan.AddSbom(finfo, "emberjs", "ember.js", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Ember JS Analyzer. " + ex.getMessage());

			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean BackboneMinJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "backbone";
		String vendorName = "backbone_project";

		try {
			// Only the first occurrence of each marker is examined. Later occurrences in the same
			// file are ignored.
			String SearchFor[] = { ".VERSION=\"" };

			String filever = "";
			boolean matched = false;

			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\n", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("backbone");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "backbone_project", "backbone", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Backbone JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean MustacheJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "mustache.js";
		String vendorName = "";

		try {
			String SearchFor[] = { "version: '", "version: \"" };

			String filever = "";
			boolean matched = false;

			// The marker `version: '` is too common to use alone. The library name must also
			// appear somewhere in the text.
			if (!e2.contains("mustache.js"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("'", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex3 = e2.indexOf(",", index + SearchFor[i].length());
					// A comma also counts as a terminator, so both quote styles end correctly.
					// Example: `version: '2.3.0',` stops at the single quote, giving "2.3.0".
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex == -1 || (spaceindex3 < spaceindex && spaceindex3 != -1))
						spaceindex = spaceindex3;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("mustache.js");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "", "mustache.js", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Mustache JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean EasyXdmJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "easyxdm";
		String vendorName = "easyxdm";

		try {
			String SearchFor[] = { "version: \"", "version:\"" };

			String filever = "";
			boolean matched = false;

			// The match on "easyXDM" is case-sensitive. Text that only uses other capitalisations
			// is never analysed.
			if (!e2.contains("easyXDM"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("'", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex3 = e2.indexOf(",", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex == -1 || (spaceindex3 < spaceindex && spaceindex3 != -1))
						spaceindex = spaceindex3;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("easyxdm");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "easyxdm", "easyxdm", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in EasyXDM JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	public boolean PluploadJsAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 1;
		String productName = "plupload";
		String vendorName = "plupload";

		try {
			String SearchFor[] = { "VERSION:\"" };

			String filever = "";
			boolean matched = false;

			// The match on "Plupload" is case-sensitive, like the version marker `VERSION:"`.
			if (!e2.contains("Plupload"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					int spaceindex1 = e2.indexOf("'", index + SearchFor[i].length());
					int spaceindex2 = e2.indexOf("\"", index + SearchFor[i].length());
					int spaceindex3 = e2.indexOf(",", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex == -1 || (spaceindex2 < spaceindex && spaceindex2 != -1))
						spaceindex = spaceindex2;
					if (spaceindex == -1 || (spaceindex3 < spaceindex && spaceindex3 != -1))
						spaceindex = spaceindex3;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						List<CPE> cpelst = null;
						boolean cesvfound = false;
						cpelst = Calranex.cpeHashMap.get("plupload");
						if (cpelst != null) {
							cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
									vendorName, "", "", "");
						}
						if (cesvfound)
							return true;
						else {
							matched = true;
						}
					}
				}
			}
			if (matched) {
				DependencyScan.AddSbom(finfo, "plupload", "plupload", filever);
			}
		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Plupload JS Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

	private boolean JqueryAnalyzer(FileInfo finfo, String e2) { 
		short sevritylevel = 2;
		String productName = "jquery";

		try {
			String SearchFor[] = { "jQuery JavaScript Library v", "jQuery v" };
			String vendorName = "";
			String filever = "";
			boolean matched = false;

			// A file that states it requires jQuery is treated as depending on jQuery, not as
			// containing it. It produces neither a finding nor an SBOM entry.
			if (e2.contains("JavaScript requires at least jQuery v"))
				return false;
			int index;
			for (int i = 0; i < SearchFor.length; i++) {
				index = e2.indexOf(SearchFor[i]);
				if (index != -1) {
					int spaceindex = e2.indexOf(" ", index + SearchFor[i].length());
					// Only space and newline end the banner version. Text such as "3.6.0 |" ends
					// at the space, and anything else attached to the number is handled by the
					// regex below.
					int spaceindex1 = e2.indexOf("\n", index + SearchFor[i].length());
					if (spaceindex == -1 || (spaceindex1 < spaceindex && spaceindex1 != -1))
						spaceindex = spaceindex1;
					if (spaceindex != -1) {
						filever = e2.substring(index + SearchFor[i].length(), spaceindex).trim();
						// The pattern needs at least one dot. Example: "v3.6.0-rc" becomes
						// "3.6.0". A bare "3" does not match, so that marker contributes nothing
						// and matched stays false.
						Pattern versionPattern = Pattern.compile("(\\d+(\\.\\d+)+)", Pattern.DOTALL);
						Matcher matcher = versionPattern.matcher(filever);
						if (matcher.find()) {
							// filever is overwritten only on a regex match. AddSbom therefore
							// never receives the unfiltered banner text unless a later marker
							// matched.
							filever = matcher.group(1);
							List<CPE> cpelst = null;
							boolean cesvfound = false;
							// may have multiple cpe for different version of the same product
							cpelst = Calranex.cpeHashMap.get(productName);
							if (cpelst != null) {
								cesvfound = DependencyScan.CheckVersionAddFinding(filever, 1, cpelst, finfo, sevritylevel,
										vendorName, "", "", "");
							}
							if (cesvfound)
								return true;
							else {
								matched = true;
							}
						}
					}
				}
			}
			// vendorName stays empty for jQuery, so the SBOM entry carries only the product name
			// and version.
			if (matched) {
				DependencyScan.AddSbom(finfo, vendorName, productName, filever);
			}

		} catch (Exception ex) {
			calranex.Calranex.DisplayMessage("Exception in Jquery Analyzer. " + ex.getMessage());
			if (calranex.Calranex.configData.debug)
				ex.printStackTrace();
		} catch (StackOverflowError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n"
							+ "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (OutOfMemoryError err1) {
			calranex.Calranex.DisplayMessage(
					"There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n"
							+ "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		} catch (Error err1) {
			calranex.Calranex.DisplayMessage("There was error. " + err1.getMessage());
			if (calranex.Calranex.configData.debug && err1 != null)
				err1.printStackTrace();
		}
		return false;
	}

}
