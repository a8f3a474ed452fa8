package calranex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DependencyPackageAnalyzer {

	public boolean BzlibAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern;
			short confidence = 1;
			String vendor, product, version;

			// Matches text such as "bzip2/libbzip2 version 1.0.8" and captures "1.0.8"; case is
			// ignored.
			pattern = Pattern.compile("bzip2/libbzip2\\s+version\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "bzip2";
			matcher = pattern.matcher(content);
			vendor = ""; //set empty for general match
			version = "";
			// All analyzers here follow the same return rule. They return true only when
			// CheckVersionAddFinding reports a finding. A match without a finding is recorded with
			// AddSbom and returns false. No match returns false and records nothing.
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
        		cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
					return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Bzlib Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	// Version .h
	public void VersionhAnalyzer(FileInfo finfo, String content) {
		// The analyzers run in this order, and the first one that returns true ends the scan. An
		// analyzer that matched but found nothing has already added its SBOM entry, and the later
		// ones still run on the same content.
		try {
			//in case of a match break further analysis and return success=true
			//otherwise add to sbom and return success=false
			if ( GlibcAnalyzer(finfo, content) ) return;
			if ( GoogleBrotliAnalyzer(finfo, content) ) return;
			if ( VersionOpenSshAnalyzer(finfo, content) ) return;
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Version h Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
	}

	// Glibc
	public boolean GlibcAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern;
			short confidence = 1;
			String vendor, product, version;
			// Takes the first quoted version after "#define VERSION", for example "2.31" from
			// #define VERSION "2.31".
			pattern = Pattern.compile("#define VERSION \"([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "glibc";

			matcher = pattern.matcher(content);
			vendor = ""; //set empty for general match
			version = "";
			// "#define VERSION" alone is too common, so the libc marker text is required first.
			// This check is case-sensitive even though the pattern is not.
			if( content.contains("version number of libc")==false ) 
				return false;
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
        		cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
	        		return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Glibc Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	// Google Brotli 
	public boolean GoogleBrotliAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern = Pattern.compile("#define\\sBROTLI_VERSION\\s+0x([0-9a-fA-F]+)", Pattern.DOTALL);
			short confidence = 1;
			String vendor, product,  version;
			String versionHex;
			product = "brotli";
			
			matcher = pattern.matcher(content);
			vendor = "google";
			version = "";
			// The same kind of gate for Brotli: the file must contain "Google", case-sensitive,
			// before the version define is used.
			if( content.contains("Google")==false ) 
				return false;
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
		        // Integer.parseInt accepts at most 0x7FFFFFFF here, so a value of 0x80000000 or
		        // above, or one with more than eight hex digits, throws NumberFormatException. The
		        // Exception handler reports it and the method returns false.
		        versionHex = matcher.group(1);
			    // version is packed as major(8 bits) minor(12 bits) patch(12 bits)
			    int ver = Integer.parseInt(versionHex, 16);
			    // BROTLI_VERSION packs major in bits 24-31, minor in bits 12-23 and patch in bits
			    // 0-11; for example 0x1000009 gives major 1, minor 0, patch 9 and the version
			    // "1.0.9".
			    int major = (ver >> 24) & 0xFF;
			    int minor = (ver >> 12) & 0xFFF;
			    int patch = (ver >> 0) & 0xFFF;
			    version = String.format("%d.%d.%d", major, minor, patch);
			    
			    if( version.isEmpty() ) 
			    	return false;
		        
				cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	// Brotli passes vendor "google" to the version check, whereas the general
		        	// matches pass an empty vendor.
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
					return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Brotli Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}


	// OpenSSH
	public boolean VersionOpenSshAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher;
			Pattern pattern;
			short confidence = 1;
			String vendor, product,  version;
			// Matches SSH_VERSION "OpenSSH_9.6p1" and captures "9.6". The group stops at the first
			// character that is not a digit or a dot, so a suffix such as "p1" is dropped. Unlike
			// the bzip2 and glibc patterns, this one is case-sensitive.
			pattern = Pattern.compile("SSH_VERSION\\s*\"OpenSSH_([0-9\\.]+)", Pattern.DOTALL);
			product = "openssh";

			matcher = pattern.matcher(content);
			vendor = ""; //set empty for general match
			version = "";
			
			if( matcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
        		cpe = Calranex.cpeHashMap.get(product);
	        	if( cpe != null ) {
		        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
	        	}
	        	if( !found ) {
	        		DependencyScan.AddSbom(finfo, vendor, product, version);
	        		return false;
	        	}
	        	else {
					return true;
		        }
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in OpenSSH Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	// Manifest MF
	public boolean ManifestMfAnalyzer(FileInfo finfo, String content) {
		//take a guess at the package by looking for distribution source text inside the file. 
		//Then find the version

		//in case of a match break further analysis and return success=true
		//otherwise add to sbom and return success=false
		if ( TomcatManifestMfAnalyzer(finfo, content) ) return true;
		if ( JenkinsGroovyManifestMfAnalyzer(finfo, content) ) return true;
		if ( ActiveChoicesManifestMfAnalyzer(finfo, content) ) return true;
		if ( BitbucketManifestMfAnalyzer(finfo, content) ) return true;
		if ( DruidBasicSecurityManifestMfAnalyzer(finfo, content) ) return true;
		// Returns true in every case, so the caller cannot tell from this value whether any
		// manifest analyzer matched.
		return true;
	}
	
	
	private boolean TomcatManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher;
			Pattern pattern, titlePattern;
			short confidence = 1;
			String vendor, product,  version;
			// The version group takes digits and dots only, so "9.0.85-M1" yields "9.0.85".
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Specification-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "tomcat";
			vendor = "apache";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			version = "";
			// Only the first Implementation-Version and the first Specification-Title in the
			// content are compared, so a manifest with several sections is judged by those two
			// alone.
			if( matcher.find() && titleMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	// When the title does not name Apache Tomcat, the method returns false without an
	        	// SBOM entry, and the manifest is left to the next analyzer.
	        	if( title.contains("Apache Tomcat") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "apache", "", "", "");
		        	}
		        	if( !found ) {
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Tomcat Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	private boolean JenkinsGroovyManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher, longNameMatcher;
			Pattern pattern, titlePattern, longNamePattern;
			// Confidence is 0 for the two Jenkins plugin analyzers and 1 for the others. It is
			// passed unchanged to CheckVersionAddFinding.
			short confidence = 0;
			String vendor, product,  version, productAlt;
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Specification-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			longNamePattern = Pattern.compile("Long-Name:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			//the groovy product is looked up only when there are no pipeline_groovy entries
			product = "pipeline\\_groovy";
			productAlt = "groovy";
			vendor = "jenkins";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			longNameMatcher = longNamePattern.matcher(content);
			version = "";
			if( matcher.find() && titleMatcher.find() && longNameMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	String longName = longNameMatcher.group(1);
	        	// Both the title and Long-Name must match. contains() is case-sensitive, so a
	        	// lower-case "groovy" does not qualify.
	        	if( title.contains("Jenkins") && longName.contains("Groovy") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "jenkins", "", "", "");
		        	}
		        	else {
		        		// The groovy entries are tried only when there is no list for product at
		        		// all; a pipeline_groovy list that yields no finding does not fall through
		        		// to them.
		        		cpe = Calranex.cpeHashMap.get(productAlt);
			        	if( cpe != null ) {
				        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "jenkins", "", "", "");
			        	}		        			        		
		        	}
		        	if( !found ) {
		        		// The SBOM entry always names product, even when the lookup went through
		        		// productAlt.
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Jenkins Groovy Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	private boolean ActiveChoicesManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher, longNameMatcher;
			Pattern pattern, titlePattern, longNamePattern;
			short confidence = 0;
			String vendor, product,  version;
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Implementation-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			longNamePattern = Pattern.compile("Long-Name:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "active_choices";
			vendor = "jenkins";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			longNameMatcher = longNamePattern.matcher(content);
			version = "";
			if( matcher.find() && titleMatcher.find() && longNameMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	String longName = longNameMatcher.group(1);
	        	// Both the Implementation-Title text uno-choice and the Long-Name text Active
	        	// Choices must be present; either one alone is not enough.
	        	if( title.contains("uno-choice") && longName.contains("Active Choices") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "jenkins", "", "", "");
		        	}
		        	if( !found ) {
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Active Choices Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

	private boolean BitbucketManifestMfAnalyzer(FileInfo finfo, String content) {
		try {
			Matcher matcher, titleMatcher, vendorMatcher;
			Pattern pattern, titlePattern, vendorPattern;
			short confidence = 1;
			String vendor, product,  version;
			pattern = Pattern.compile("Implementation-Version:\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			titlePattern = Pattern.compile("Implementation-Title:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			vendorPattern = Pattern.compile("Implementation-Vendor:\\s+([^\\r|\\n]*)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
			product = "bitbucket";

			matcher = pattern.matcher(content);
			titleMatcher = titlePattern.matcher(content);
			vendorMatcher = vendorPattern.matcher(content);
			vendor = ""; 
			version = "";
			if( matcher.find() && titleMatcher.find() && vendorMatcher.find() ) {
		        List<CPE> cpe = null;
		        boolean found = false;
				
	        	version = matcher.group(1);
	        	String title = titleMatcher.group(1);
	        	// The vendor is the raw Implementation-Vendor value from the manifest line,
	        	// whatever text surrounds "Atlassian". That text goes unchanged into both the
	        	// version check and the SBOM entry.
	        	vendor = vendorMatcher.group(1);
	        	// Both the Bitbucket title and the Atlassian vendor must be present,
	        	// case-sensitive. Otherwise the method returns false without adding an SBOM entry.
	        	if( title.contains("Bitbucket") && vendor.contains("Atlassian") ) {
	        		cpe = Calranex.cpeHashMap.get(product);
		        	if( cpe != null ) {
			        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
		        	}
		        	if( !found ) {
		        		DependencyScan.AddSbom(finfo, vendor, product, version);
		        		return false;
		        	}
		        	else {
						return true;
			        }
	        	}
			}
		} catch (java.lang.Exception ex) {
			Calranex.DisplayMessage("Exception in Manifest MF Bitbucket Analyzer. " + ex.getMessage());
			if( Calranex.configData.debug ) ex.printStackTrace();		
		} catch (StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter." 
					+ "\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default."); 
			if( Calranex.configData.debug ) err.printStackTrace();
		} catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter." 
					+ "\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter."); 
			if( Calranex.configData.debug ) err.printStackTrace();		
		} catch (java.lang.Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if( Calranex.configData.debug ) err.printStackTrace();		
		}
		return false;
	}

}
