package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer takes one file's content, pulls out a product version, and either adds a CPE
 * finding (returning true) or adds an SBOM entry (returning false). Every exception or error is
 * reported and turned into false.
 */
public class DependencyPackageAnalyzer {

/**
 * Reads the first name and version keys of a pub package file and checks them against the CPE map.
 * Returns true only when CheckVersionAddFinding reports a finding; false covers both no match and
 * a recorded SBOM entry.
 */
public boolean DartPackageAnalyzer(FileInfo finfo, String content)
{
	try
	{
		short confidence = 2;
		String searchVer = "version";
		String searchName = "name";
		String ptype = "pub";

		int offset = 0;

		// First identify version of the package. So search for starting index of word version
		String vendor = "";
		// This takes the first "version" anywhere in the content, before any "name" key is looked
		// at.
		offset = content.indexOf(searchVer);

		if (offset == -1)
			return false;

		// Found it. Now lets verify the format by looking for the colon
		offset = content.indexOf(":",offset + searchVer.length());
		if (offset == -1)
			return false;

		// Found colon. Now lets grab the version
		int lineEnd = content.indexOf("\n",offset + 1);
		int commaEnd = content.indexOf(",", offset + 1);

		// Takes end of line or comma depending on which one is first
		if (lineEnd == -1 || (commaEnd < lineEnd && commaEnd != -1))
			lineEnd = commaEnd;

		if (lineEnd == -1)
			return false;

		// Quotes are stripped, so version: '1.2.3' and version: "1.2.3" both give 1.2.3.
		String version = content.substring(offset + 1,lineEnd).trim().replaceAll("'|\"","");
		
		if (version.isEmpty())
			return false;

		// Remove possible revision on the version
		offset = version.indexOf("-");

		if (offset != -1)
		{
			version = version.substring(0,offset).trim();

			if (version.isEmpty())
				return false;
		}
		else
		{
			offset = version.indexOf("_");

			if (offset != -1)
			{
				version = version.substring(0,offset).trim();

				if (version.isEmpty())
					return false;
			}
		}

		// After trimming, the version must be only dot-separated digits, e.g. "1.2.3"; "v1.2" or
		// "1.2.x" ends the analysis.
		if (!version.matches("\\d+(\\.\\d+)*$"))
			return false;

		offset = content.indexOf(searchName);
		
		if (offset == -1)
			return false;

		offset = content.indexOf(":",offset + searchName.length());
		
		if (offset == -1)
			return false;

		lineEnd = content.indexOf("\n",offset + 1);
		commaEnd = content.indexOf(",", offset + 1);

		// Takes end of line or comma depending on which one is first
		if (lineEnd == -1 || (commaEnd < lineEnd && commaEnd != -1))
			lineEnd = commaEnd;

		if (lineEnd == -1)
			return false;

		String product = content.substring(offset + 1,lineEnd).trim().replaceAll("'|\"","").toLowerCase();

		if (product.isEmpty())
			return false;

		// Only the last path segment is kept, so "org/my_pkg" looks up "my_pkg". A name ending in
		// "/" leaves an empty last segment and returns false.
		String[] parts = product.split("/");
		product = parts[parts.length - 1];
		
		if (product.isEmpty())
			return false;

		List<CPE> cpe = null;
		boolean found = false;

		// Lets check if we can find this product from the cpe map
		cpe = Calranex.cpeHashMap.get(product);

		if (cpe != null)
			found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,vendor,"","",ptype);

		else
		{
			// Now lets replace - with _
			String product2 = content.substring(offset + 1,lineEnd).trim().replaceAll("'|\"","").toLowerCase();
			product2 = product2.replaceAll("-","_");

			if (product2.isEmpty())
				return false;

			parts = product2.split("/");
			product2 = parts[parts.length - 1];

			if (product2.isEmpty())
				return false;

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get(product2);

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,vendor,"","",ptype);

		}

		// A CPE hit returns true without an SBOM entry. Otherwise the SBOM gets the name as
		// written, with hyphens kept, even when the underscore form was looked up.
		if (found)
			return true;

		// Add product and version to the SBOM
		DependencyScan.AddSbom(finfo,vendor,product,version);
		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Dart Package Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		// StackOverflowError and OutOfMemoryError must be caught before Error, because they are
		// subclasses of it and a later catch would be unreachable.
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}

/**
 * Reads the OpenSSL version from a header, preferring the packed OPENSSL_VERSION_NUMBER define
 * over the separate MAJOR, MINOR and PATCH defines. Returns true only when a finding is added.
 */
public boolean OpenSSLAnalyzer(FileInfo finfo, String content)
{
	try
	{
		//# define OPENSSL_VERSION_NUMBER  0x101000ffL
		//# define OPENSSL_VERSION_NUMBER  0x101010ffL
		//#define OPENSSL_VERSION_MAJOR	1
		//#define OPENSSL_VERSION_MINOR	0
		//#define OPENSSL_VERSION_PATCH	40
		
		Pattern versionPattern = Pattern.compile("define\\s+OPENSSL_VERSION_NUMBER\\s+0x([0-9a-zA-Z]{8})L", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		short confidence = 2;
		String product = "openssl";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String version = "";
		
		if (matcher.find())
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			// The eight captured characters are parsed as base 16 into a long, so a value above
			// 0x7fffffff keeps its top nibble as the major number.
			version = GetOpenSSLVersion(Long.parseLong(matcher.group(1), 16));
			
			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("openssl");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,"openssl","openssl",version);
			return false;
		}
		else
		{
			// Fallback for headers that define the version as separate MAJOR, MINOR and PATCH
			// macros instead of one packed number.
			Pattern versionMajorPattern = Pattern.compile("define\\s+OPENSSL_VERSION_MAJOR\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher matcherMajor = versionMajorPattern.matcher(content);
			Pattern versionMinorPattern = Pattern.compile("define\\s+OPENSSL_VERSION_MINOR\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher matcherMinor = versionMinorPattern.matcher(content);
			Pattern versionPatchPattern = Pattern.compile("define\\s+OPENSSL_VERSION_PATCH\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher matcherPatch = versionPatchPattern.matcher(content);

			// Search version
			if (matcherMajor.find() && matcherMinor.find() && matcherPatch.find())
			{
				List<CPE> cpe = null;
				boolean found = false;
				// For example, MAJOR 3, MINOR 0 and PATCH 7 give "3.0.7".
				version = matcherMajor.group(1) + "." + matcherMinor.group(1) + "." + matcherPatch.group(1);

				// Lets check if we can find this product from the cpe map
				cpe = Calranex.cpeHashMap.get("openssl");

				if (cpe != null)
					found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");

				if (found)
					return true;
				
				// Add product and version to the SBOM
				DependencyScan.AddSbom(finfo,"openssl","openssl",version);
				return false;
			}
		}
		
		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in OpenSSL Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
} 

/**
 * Unpacks an OPENSSL_VERSION_NUMBER value laid out as MNNFFPPS in hex nibbles. For example,
 * 0x101000ffL gives major 1, minor 0x01, fix 0x00, patch 0x0f and status 0xf, so "1.1.0o".
 * 0x101010ffL gives "1.1.1o".
 */
private String GetOpenSSLVersion(long openSSLVersionConstant)
{
	//#define OPENSSL_VERSION_NUMBER
	//MMNNFFPPS: major minor fix patch status

	int MAJOR_OFFSET = 28;
	long MINOR_MASK = 0x0FF00000L;
	int MINOR_OFFSET = 20;

	long FIX_MASK = 0x000FF000L;
	int FIX_OFFSET = 12;

	long PATCH_MASK = 0x00000FF0;
	int PATCH_OFFSET = 4;
	int NUM_LETTERS = 26;
	int STATUS_MASK = 0x0F;
	
	long major = (openSSLVersionConstant >>> MAJOR_OFFSET);
	long minor = (openSSLVersionConstant & MINOR_MASK) >>> MINOR_OFFSET;
	long fix = (openSSLVersionConstant & FIX_MASK) >>> FIX_OFFSET;

	long patchLevel = (openSSLVersionConstant & PATCH_MASK) >>> PATCH_OFFSET;
	// Patch level 1 maps to 'a' and 26 to 'z'. Zero, or anything above 26 (the byte can reach
	// 255), adds no letter.
	String patch = (0L != patchLevel && patchLevel <= NUM_LETTERS) ? String.valueOf((char)(('a' + patchLevel) - 1)) : "";

	int statusCode = (int)( openSSLVersionConstant & STATUS_MASK);
	// Status 0xF is a release and adds nothing, 0 adds "-dev", and 1 to 14 add "-beta" followed by
	// the number, e.g. 0x2 gives "-beta2".
	String status = STATUS_MASK == statusCode ? "" : statusCode == 0 ? "-dev" : "-beta" + statusCode;

	return String.format("%d.%d.%d%s%s", major, minor, fix, patch, status);
}

public boolean OpenSSLVersionDatAnalyzer(FileInfo finfo, String content)
{
	try
	{
		// MAJOR=1
		// MINOR=1
		// PATCH=0
		// PRE_RELEASE_TAG=
		// BUILD_METADATA=
		// SHLIB_VERSION=1.1
		// FULL_VERSION=1.1.0

		String version = "";
		
		Pattern versionMajorPattern = Pattern.compile("MAJOR=([0-9\\.]+)", Pattern.DOTALL );
		Matcher matcherMajor = versionMajorPattern.matcher(content);
		Pattern versionMinorPattern = Pattern.compile("MINOR=([0-9\\.]+)", Pattern.DOTALL );
		Matcher matcherMinor = versionMinorPattern.matcher(content);
		Pattern versionPatchPattern = Pattern.compile("PATCH=([0-9\\.]+)", Pattern.DOTALL );
		Matcher matcherPatch = versionPatchPattern.matcher(content);
		// Confidence here is 1, where the header-based analyzers use 2.
		short confidence = 1;
		String product = "openssl";
		
		// Verify that we are reading openssl file and not other version.dat file
		if (!content.contains("SHLIB_VERSION="))
		{
			return false;
		}

		// Search version
		if (matcherMajor.find() && matcherMinor.find() && matcherPatch.find())
		{
			List<CPE> cpe = null;
			boolean found = false;
			version = matcherMajor.group(1) + "." + matcherMinor.group(1) + "." + matcherPatch.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("openssl");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");

			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,"openssl","openssl",version);
			return false;
		}
		
		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in OpenSSL Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}

/**
 * Builds an Apache HTTP Server version such as "2.4.29" from the three AP_SERVER version defines.
 * Every define must be present, and each takes digits only.
 */
public boolean ApacheHttpServerAnalyzer(FileInfo finfo, String content)
{
	try
	{
		//#define AP_SERVER_MAJORVERSION_NUMBER 2
		//#define AP_SERVER_MINORVERSION_NUMBER 4
		//#define AP_SERVER_PATCHLEVEL_NUMBER   29

		Pattern majorVersionPattern = Pattern.compile("define\\s+AP_SERVER_MAJORVERSION_NUMBER\\s+([0-9]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		Pattern minorVersionPattern = Pattern.compile("define\\s+AP_SERVER_MINORVERSION_NUMBER\\s+([0-9]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		Pattern patchVersionPattern = Pattern.compile("define\\s+AP_SERVER_PATCHLEVEL_NUMBER\\s+([0-9]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		short confidence = 2;
		String product = "http_server";
		String vendor = "apache";

		// Search version
		Matcher matcherMajor = majorVersionPattern.matcher(content);
		Matcher matcherMinor = minorVersionPattern.matcher(content);
		Matcher matcherPatch = patchVersionPattern.matcher(content);
		String version = "";

		if (matcherMajor.find() && matcherMinor.find() && matcherPatch.find())
		{
			List<CPE> cpe = null;
			boolean found = false;
			version = matcherMajor.group(1) + "." + matcherMinor.group(1) + "." + matcherPatch.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("http_server");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"apache","","","");

			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"http_server",version);
			return false;
		}

		return false;
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Apache Server Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}

public boolean NginxHttpServerAnalyzer(FileInfo finfo, String content)
{	
	try
	{
		//#define NGINX_VERSION  "1.14.0"
		
		Pattern versionPattern = Pattern.compile("define\\s+NGINX_VERSION\\s+\"([0-9\\.]+)\"", Pattern.DOTALL );
		
		short confidence = 2;
		String product = "nginx";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String vendor = "";
		String version = "";
		
		if (!matcher.find())
		{
			return false;
		}
		else
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			version = matcher.group(1);
			
			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("nginx");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"nginx",version);
			return false;      
		}  
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Nginx Server Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();

		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
}


public boolean GzipAnalyzer(FileInfo finfo, String content)
{
	try
	{
		// Matches version text such as "GNU gzip (version 1.10" in any letter case; the number
		// ends at the first character that is not a digit or dot.
		Pattern versionPattern = Pattern.compile("GNU Gzip\\s+\\(version\\s+([0-9\\.]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		short confidence = 1; 
		String product = "gzip";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String vendor = "";
		String version = "";
		
		if (!matcher.find())
		{
			return false;
		}
		else
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			version = matcher.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("gzip");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"gzip",version);
			return false;      
		}  
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Gzip Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();
		
		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}  
}

public boolean ZlibAnalyzer(FileInfo finfo, String content)
{
	try
	{
		// #define ZLIB_VERSION "1.2.8"
		
		Pattern versionPattern = Pattern.compile("define\\s+ZLIB_VERSION\\s+\"([0-9\\.]+)\"", Pattern.DOTALL );
		
		short confidence = 2;
		String product = "zlib";
		
		// Search version
		Matcher matcher = versionPattern.matcher(content);
		String vendor = "";
		String version = "";

		if (!matcher.find())
		{
			return false;
		}
		else
		{
			List<CPE> cpe = null;
			boolean found = false;
			
			version = matcher.group(1);

			// Lets check if we can find this product from the cpe map
			cpe = Calranex.cpeHashMap.get("zlib");

			if (cpe != null)
				found = DependencyScan.CheckVersionAddFinding(version,1,cpe, finfo,confidence,"","","","");
			
			if (found)
				return true;
			
			// Add product and version to the SBOM
			DependencyScan.AddSbom(finfo,vendor,"zlib",version);
			return false;   
		}     
	}

	catch(Exception ex)
	{
		Calranex.DisplayMessage("Exception in Zlib Analyzer. " + ex.getMessage());
		
		if (Calranex.configData.debug)
			ex.printStackTrace();
		
		return false;
	}
	catch(StackOverflowError err)
	{
		Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\n" +
				                        "If you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(OutOfMemoryError err)
	{
		Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\n" +
				                        "If you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
	catch(Error err)
	{
		Calranex.DisplayMessage("There was error. " + err.getMessage());
		
		if (Calranex.configData.debug)
			err.printStackTrace();
		
		return false;
	}
} 

}
