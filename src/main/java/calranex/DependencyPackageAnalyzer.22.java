package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer pulls one product's version out of file content and looks the product up in
 * Calranex.cpeHashMap. It returns true only when CheckVersionAddFinding reports a finding.
 * Otherwise it records the version with AddSbom and returns false, so a caller can try the next
 * analyzer.
 */
public class DependencyPackageAnalyzer {

	// Analyze osctrl versioning
	private boolean VersionGoOsctrlAnalyzer(FileInfo finfo, String content) {
		try {
			// The quote class is optional and repeatable, so both quoted and bare numeric
			// constants match. Any leading quote lands inside group 1.
			Pattern versionPattern = Pattern.compile("OsctrlVersion\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="osctrl";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// With no version match, the method returns before any lookup, so neither a finding
			// nor an SBOM entry is recorded.
			if(!m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			// Strips the quote captured with the digits. Example: OsctrlVersion = "0.3.2" gives
			// group "0.3.2 and then 0.3.2.
			foundVersion = m.group(1).replaceAll("\"|'", "").trim();
			// A null list means the product has no CPE entries. found then stays false, and the
			// version is recorded only as an SBOM entry.
			cpe=Calranex.cpeHashMap.get("osctrl");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
			}
			// Only versions without a reported finding go to AddSbom in this method.
			if(!found) {
				DependencyScan.AddSbom(finfo, "", "osctrl", foundVersion);
				return false;
			}
			return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Osctrl Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze gRPC Go versioning
	private boolean VersionGoGrpcAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("Version\\s*=\\s*([\"']*[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="grpc";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// The bare, case-insensitive "Version =" pattern would also hit names such as
			// OsctrlVersion or CoreVersion in unrelated files. The "package grpc" guard limits it
			// to the gRPC package, and it runs first so files without it skip the regex scan.
			if(!content.contains("package grpc") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'", "").trim();
			cpe=Calranex.cpeHashMap.get("grpc");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
			}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "grpc", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Osctrl Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	private boolean VersionGoDistributionAnalyzer(FileInfo finfo, String content) {
		try {
			// Needs a quoted value with a leading "v". A bare version = 2.8.3 does not match.
			Pattern versionPattern = Pattern.compile("version\\s*=\\s*[\"'](v[0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="distribution";
			String vendor="distribution";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// The module path check keeps the generic "version =" pattern from matching unrelated
			// Go files.
			if(!content.contains("github.com/distribution/distribution") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			// Removes the leading "v" kept in group 1. Example: version = "v2.8.3" gives 2.8.3.
			// The group holds only "v" and digits or dots, so no other character is removed.
			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("distribution");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "distribution", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "distribution", "distribution", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Distribution Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze CoreDNS versioning
	private boolean VersionGoCoreDnsAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("CoreVersion\\s*=\\s*[\"']([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="coredns";
			String vendor="coredns";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// The "CoreDNS" check is case-sensitive, while the version pattern is not.
			if(!content.contains("CoreDNS") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("coredns");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "coredns", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "coredns", "coredns", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Core DNS Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze Vitess versioning
	private boolean VersionGoVitessAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("versionName\\s*=\\s*[\"']([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="vitess";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// Requires the capitalised "Vitess" in the content. The versionName pattern alone is
			// too generic.
			if(!content.contains("Vitess") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("vitess");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "vitess", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Vitess Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Analyze Go Ethereum versioning, built from the Major, Minor and Patch constants
	private boolean VersionGoEthereumAnalyzer(FileInfo finfo, String content) {
		try {
			// Each part is found independently by its first match anywhere in the file. Matching
			// is case-insensitive, so "VersionMajor = 1" also matches. Example: Major = 1, Minor =
			// 13, Patch = 5 gives "1.13.5".
			Pattern versionMajorPattern = Pattern.compile("Major\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern versionMinorPattern = Pattern.compile("Minor\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Pattern versionPatchPattern = Pattern.compile("Patch\\s*=\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="go-ethereum";
			String vendor="";
			String targetSoft="";

			Matcher majorMatcher = versionMajorPattern.matcher(content);
			Matcher minorMatcher = versionMinorPattern.matcher(content);
			Matcher patchMatcher = versionPatchPattern.matcher(content);
			String foundVersion="";

			// This content check runs before any matcher scans the file, so unrelated files cost
			// no regex work.
			if(!content.contains("go-ethereum")) {
				return false;
			}
			// All three parts must be present. A partial version is never built, and nothing is
			// recorded.
			if(!majorMatcher.find() || !minorMatcher.find() || !patchMatcher.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = majorMatcher.group(1).trim()+"."+minorMatcher.group(1).trim()+"."+patchMatcher.group(1).trim();
			cpe=Calranex.cpeHashMap.get("go-ethereum");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "go-ethereum", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Ethereum Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}
	
	private boolean VersionGoCloudNativePgAnalyzer(FileInfo finfo, String content) {
		try {
			Pattern versionPattern = Pattern.compile("Version\\s*=\\s*[\"']([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="cloudnative-pg";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// Both spellings must appear in the content. Either alone is not enough.
			if(!content.contains("CloudNativePG") || !content.contains("cloudnative-pg") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("cloudnative-pg");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "cloudnative-pg", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go CloudNativePG Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	private boolean VersionGoDalfoxAnalyzer(FileInfo finfo, String content) {
		try {
			// The "v" sits outside group 1, so the group already holds only digits and dots.
			// Example: VERSION = "v2.9.1" gives 2.9.1.
			Pattern versionPattern = Pattern.compile("VERSION\\s*=\\s*[\"']v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="dalfox";
			String vendor="";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";

			// The lowercase "dalfox" check is case-sensitive, unlike the VERSION pattern.
			if(!content.contains("dalfox") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'|v", "").trim();
			cpe=Calranex.cpeHashMap.get("dalfox");
			if(cpe!=null) {
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "", "", "", "");
				}
				if(!found) {
					DependencyScan.AddSbom(finfo, "", "dalfox", foundVersion);
					return false;
				}
				return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Go Dalfox Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

	// Try each YAML version analyzer until one reports a finding
	public void VersionYamlAnalyzer(FileInfo finfo, String content) {
		try {

			// Order matters: the first analyzer to return true stops the chain. A false return
			// also covers "version found but no finding", so Obi may already have written an SBOM
			// entry before the OpenTelemetry analyzer runs on the same content.
			if(VersionYamlObiAnalyzer(finfo, content)==true){
				return;
			}
			if(VersionYamlOpenTelemetryAnalyzer(finfo, content)==true){
				return;
			}

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Yaml Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return;
		}
	}

	private boolean VersionYamlObiAnalyzer(FileInfo finfo, String content) {
		try {
			// The "v" must follow the colon and optional whitespace directly. A quoted value such
			// as version: "v1.2.0" does not match. Example: version: v0.1.0 gives 0.1.0.
			Pattern versionPattern = Pattern.compile("version:\\s*v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			short confidence=1;
			String product="obi";
			String vendor="go.opentelemetry.io";
			String targetSoft="";

			Matcher m = versionPattern.matcher(content);
			String foundVersion="";
			// The module path must appear somewhere in the YAML. Without it, a generic version key
			// is ignored.
			if(!content.contains("go.opentelemetry.io/obi") || !m.find()) {
				return false;
			}
			List<CPE> cpe=null;
			boolean found = false;

			foundVersion = m.group(1).replaceAll("\"|'", "").trim();
			cpe=Calranex.cpeHashMap.get("obi");
			if(cpe!=null) {
				// The vendor argument here matches the vendor passed to AddSbom below, so findings
				// and SBOM entries carry the same vendor.
				found = DependencyScan.CheckVersionAddFinding(foundVersion, 1, cpe, finfo, confidence, "go.opentelemetry.io", "", "", "");
			}
			if(!found) {
				DependencyScan.AddSbom(finfo, "go.opentelemetry.io", "obi", foundVersion);
				return false;
			}
			return true;

		} catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Version Yaml Obi Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug) {ex.printStackTrace();}
			return false;
		} catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		} catch(Error err) {
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug) {err.printStackTrace();}
			return false;
		}
	}

}
