/*
 * Fetches custom vulnerability feed and detection-rule archives from a base URL into the nvdfeeds
 * folder under the working directory, then verifies them and merges their entries into the shared
 * maps on Calranex. DownloadFile keeps an existing local .json.gz when the remote .meta reports
 * the same gzSize or cannot be read. Otherwise it downloads the archive and its .json.sig through
 * .tmp files that are renamed into place. LoadDataFeedFile and LoadDataRuleFile check the
 * signature with CodeSign, gunzip and parse the JSON, and pass it to LoadDataFeeds or
 * LoadDataRules. Those two accept only version 1 and append each item to lists keyed by
 * lower-cased product or rule type. The load methods read the paths DownloadFile writes, and a
 * missing archive only produces a warning.
 */
package calranex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads custom data feed and rule files into the nvdfeeds directory under the working
 * directory, and loads them into the shared maps held by Calranex.
 */
public class CustomDataFeeds {

	/**
	 * Base URL read from the calranex.customURL system property. Each request appends the file
	 * name plus one of the suffixes .meta, .json.gz or .json.sig.
	 */
	private final String customURL = System.getProperty("calranex.customURL", "https://updates.example/download/nvdfeeds/custom/");
	
	/**
	 * Returns true when the local copy is kept or both the archive and its signature were
	 * downloaded and renamed into place. Returns false when the archive request fails or a rename
	 * fails.
	 */
	public boolean DownloadFile(String customFile) throws IOException,Exception,Error 
	{
		InputStream input = null;		
		String file_separator = System.getProperty("file.separator");
		OutputStream output = null;
		URL url;
		HttpURLConnection connection;
		
		// Relative paths, so they resolve against the process working directory.
		File file = new File("nvdfeeds" + file_separator + customFile + ".json.gz");
		// file signature
		File filesig = new File("nvdfeeds" + file_separator + customFile + ".json.sig");
		
		// The size check runs only when a local archive already exists. On a first run the code
		// goes straight to the download below.
		if(file.exists())
		{
			String meta = "";
			
			url = new URL(customURL + customFile + ".meta");
			connection = (HttpURLConnection)url.openConnection();
			connection.setRequestProperty("User-Agent", "");
			connection.setRequestMethod("GET");
			
			try 
			{
				input = connection.getInputStream();			
				int http_resp_code = connection.getResponseCode();
				
				// A non-200 meta response is not an error for the caller: the existing local
				// archive is reused and true is returned.
				if (http_resp_code != HttpURLConnection.HTTP_OK)
				{
					Calranex.DisplayMessage("Download custom meta failed. Response code: " + connection.getResponseCode() + ". Using local copy custom data feeds.");
					return true;
				}
				
				meta = Utility.ConvertInputStreamToString(input);
				input.close();
			}
			catch(java.io.IOException ex)
			{				
				if (Calranex.configData.debug == true)
				{
					Calranex.DisplayMessage("IOException: " + ex.getMessage());
					ex.printStackTrace();					
				}
				
				// Network failures while reading the meta also fall back to the local copy rather
				// than failing the update.
				return true;
			}
			
			Pattern pattern = Pattern.compile("gzSize:([0-9]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Matcher matcher = pattern.matcher(meta);
			if(matcher.find())
			{
				meta = matcher.group(1).trim();
			}
			
			try
			{
				// An equal byte count is treated as unchanged. For example, a local archive of
				// 12345 bytes against gzSize:12345 returns true without downloading.
				long filesize = Integer.parseInt(meta);
				if (file.length() == filesize)
				{
					return true;
				}
			}
			catch(NumberFormatException ex)
			{
				return true;
			}
			
			// The size differs, so the archive and the signature that belonged to it are both
			// removed before fresh copies are fetched.
			file.delete();
			
			if (filesig.exists())
			{
				filesig.delete();
			}
		}

		url = new URL(customURL + customFile + ".json.gz");
		connection = (HttpURLConnection)url.openConnection();
		connection.setRequestProperty("User-Agent", "");
		connection.setRequestMethod("GET");
		
		try 
		{
			input = connection.getInputStream();
			int http_resp_code = connection.getResponseCode();
			
			if (http_resp_code != HttpURLConnection.HTTP_OK)
			{
				Calranex.DisplayMessage("Download of custom data feed failed. Response code: " + connection.getResponseCode());
				// If the old archive was deleted above, a failure here leaves no local archive at
				// all.
				return false;
			}
		}
		catch(java.io.IOException ex)
		{				
			if (Calranex.configData.debug == true)
			{
				Calranex.DisplayMessage("IOException: " + ex.getMessage());
				ex.printStackTrace();					
			}
			
			return false;
		}
		
		if (Calranex.configData.suppressOutput == false)
		{
			System.out.println("Downloading custom data feed file " + customFile + ".json.gz");
		}
		
		// The download is written to a .tmp name first, so the .json.gz path only ever holds a
		// completely written file.
		file = new File("nvdfeeds" + file_separator + customFile + ".tmp");
		if (file.exists()) 
		{
			file.delete();
		}
		
		output = new FileOutputStream(file);
		// A 4 KiB copy buffer, reused for the signature download below.
		byte[] buffer = new byte[1024*4];
        int len;
		while ((len = input.read(buffer)) > 0) 
        {
        	output.write(buffer, 0, len);
        }
        
        output.close();          
        input.close();
		
        File newFile = new File("nvdfeeds" + file_separator + customFile + ".json.gz");		
		// renameTo reports failure through its return value rather than an exception, hence the
		// explicit check.
		boolean success = file.renameTo(newFile);
		
		if (!success)
		{
			Calranex.DisplayMessage("There was error renaming " + file + " to " + newFile);
			return false;
		}	
		
		// The signature is fetched only after the archive is in place. If this step fails, the new
		// archive stays on disk with no .json.sig beside it.
		url = new URL(customURL + customFile + ".json.sig");
		connection = (HttpURLConnection)url.openConnection();
		connection.setRequestProperty("User-Agent", "");
		connection.setRequestMethod("GET");
		input = connection.getInputStream();
		
		int http_resp_code = connection.getResponseCode();
		
		if (http_resp_code != HttpURLConnection.HTTP_OK)
		{
			Calranex.DisplayMessage("Download of custom data signature failed. Response code: " + connection.getResponseCode());
			return false;
		}

		// Same temp-then-rename approach as the archive, using a separate .sig.tmp name.
		file = new File("nvdfeeds" + file_separator + customFile + ".sig.tmp");
		if (file.exists())  
		{
			file.delete();
		}
		
		output = new FileOutputStream(file);
		
        while ((len = input.read(buffer)) > 0) 
        {
        	output.write(buffer, 0, len);
        }
        
        output.close();          
        input.close();
		
        newFile = new File("nvdfeeds" + file_separator + customFile + ".json.sig");		
		success = file.renameTo(newFile);
		
		if (!success)
		{
			Calranex.DisplayMessage("There was error renaming " + file + " to " + newFile);
			return false;
		}
		
		return true;
	}
	
	/**
	 * A missing archive gives a warning and returns true, so the run continues without custom
	 * feeds. A failed signature check returns false and nothing is loaded.
	 */
	public boolean LoadDataFeedFile(String customFile) throws Exception,StackOverflowError,OutOfMemoryError,Error
	{
		String file_separator = System.getProperty("file.separator");
		String current_directory = System.getProperty("user.dir");
		
	    if (Calranex.configData.suppressOutput == false)
		{
			System.out.println("Loading custom data feed file " + customFile + ".json.gz");
		}
		
		File file = new File("nvdfeeds" + file_separator + customFile + ".json.gz");
		if (!file.exists())  
		{		
			Calranex.DisplayMessage("Warning: unable to open custom data feed file " + file + ".");			
			return true;
		}
		
		// file signature
		CodeSign csign = new CodeSign();
		// Verification receives an absolute path, for example user.dir "/work" joined with
		// "nvdfeeds/feed.json.gz" gives "/work/nvdfeeds/feed.json.gz".
		if (!csign.VerifyFileSignature(current_directory + file_separator + file.getPath()))
		{
			Calranex.DisplayMessage("There was error verifying Calranex custom data feeds " + file.getPath() + ". Skipping loading custom data feeds.");								
			return false;
		}
		
		InputStream istream = new FileInputStream(file);
		GZIPInputStream gzIS = new GZIPInputStream(istream);
	    // The whole decompressed JSON is read into one string before parsing, so memory use grows
	    // with the feed size.
	    String jsonStr = Utility.ConvertInputStreamToStringFast(gzIS);		    
	    JSONObject obj = new JSONObject(jsonStr);
	    		    
		istream.close();
		gzIS.close();		
		
		// The return value is not used, so this method returns true even when LoadDataFeeds
		// rejects the version.
		LoadDataFeeds(obj);		
		
		return true;
	}
	
	/**
	 * Same flow as LoadDataFeedFile, but the parsed document is handed to LoadDataRules.
	 */
	public boolean LoadDataRuleFile(String customFile) throws Exception,StackOverflowError,OutOfMemoryError,Error
	{
		String file_separator = System.getProperty("file.separator");
		String current_directory = System.getProperty("user.dir");
		
	    if (Calranex.configData.suppressOutput == false)
		{
			System.out.println("Loading custom data rule file " + customFile + ".json.gz");
		}
		
		File file = new File("nvdfeeds" + file_separator + customFile + ".json.gz");
		if (!file.exists())  
		{		
			Calranex.DisplayMessage("Warning: unable to open custom data rule file " + file + ".");			
			return true;
		}
		
		// file signature
		CodeSign csign = new CodeSign();
		if (!csign.VerifyFileSignature(current_directory + file_separator + file.getPath()))
		{
			Calranex.DisplayMessage("There was error verifying Calranex custom data rules " + file.getPath() + ". Skipping loading custom data rules.");								
			return false;
		}
		
		InputStream istream = new FileInputStream(file);
		GZIPInputStream gzIS = new GZIPInputStream(istream);
	    String jsonStr = Utility.ConvertInputStreamToStringFast(gzIS);		    
	    JSONObject obj = new JSONObject(jsonStr);
	    
		istream.close();
		gzIS.close();		
		
		LoadDataRules(obj);		
		
		return true;
	}
	
	/**
	 * Converts each feed item into one CVE entry plus one CPE entry and merges them into
	 * Calranex.cveHashMap and Calranex.cpeHashMap.
	 */
	private boolean LoadDataFeeds(JSONObject obj) throws Exception,StackOverflowError,OutOfMemoryError,Error
	{
		int ver = obj.getInt("version");
		
		// Only format version 1 is understood. Any other version loads nothing.
		if(ver != 1)
		{
			System.out.println("Warning: custom data feed version not supported to load. Please upgrade Calranex to latest version.");
			return false;
		}
		
		// Extract data from JSON
	    JSONArray jarray = obj.getJSONArray("items");

	    for(int i=0;i<jarray.length();i++) 
	    {
	    	// Every field is read with getString or getInt, which in org.json throw when a key is
	    	// missing. One incomplete item therefore aborts the loop, and the items before it stay
	    	// in the maps.
	    	String cveID = jarray.getJSONObject(i).getJSONObject("cve").getString("id");
	    	
	    	// Items with an empty id are skipped instead of being stored under an empty key.
	    	if(cveID.isEmpty())
	    	{
	    		continue;
	    	}
	    	
	    	String cweID = jarray.getJSONObject(i).getJSONObject("cve").getString("cwe");
	    	// The integer severity is narrowed to a short to fit the CVE field.
	    	short severity = (short) jarray.getJSONObject(i).getJSONObject("cve").getInt("severity");
	    	String title = jarray.getJSONObject(i).getJSONObject("cve").getString("title");       
	    	String description = jarray.getJSONObject(i).getJSONObject("cve").getString("description");
	    	String solution = jarray.getJSONObject(i).getJSONObject("cve").getString("solution");
	      
	    	String vendor = jarray.getJSONObject(i).getJSONObject("cve").getString("vendor");
	    	String product = jarray.getJSONObject(i).getJSONObject("cve").getString("product");
	    	
	    	String target_sw = jarray.getJSONObject(i).getJSONObject("cve").getString("target");
	    	String version = jarray.getJSONObject(i).getJSONObject("cve").getString("version");
	      
	    	String versionStartIncluding = jarray.getJSONObject(i).getJSONObject("cve").getString("versionStartIncluding");       
	    	String versionEndExcluding = jarray.getJSONObject(i).getJSONObject("cve").getString("versionEndExcluding");
	      
	    	String publishedDate = jarray.getJSONObject(i).getJSONObject("cve").getString("publishedDate");
	      
	    	String reference = jarray.getJSONObject(i).getJSONObject("cve").getString("reference");
	      
	    	String cvss3Score = jarray.getJSONObject(i).getJSONObject("cve").getString("cvss3Score");
	    	String cvss3Vector = jarray.getJSONObject(i).getJSONObject("cve").getString("cvss3Vector");	
	      
	    	CVE cve = new CVE();
	    	
	    	cve.id = cveID;
	    	cve.severity = severity;
	    	cve.cweID = cweID;
	    	cve.source = "custom";
	    	cve.title = title;
	    	cve.description = description;
	    	cve.solution = solution;
	    	cve.publishedDate = publishedDate;
	    	// Each custom entry carries exactly one reference string.
	    	cve.references.add(reference);		
	    	
			CVSSV3 cvss3 = new CVSSV3();
			
			cvss3.vectorString = cvss3Vector;
			
			// The score is parsed only for plain dotted numbers. "7.5" becomes 7.5f, while "N/A"
			// or an empty string leaves the score as CVSSV3 sets it.
			if (!cvss3Score.isEmpty() && cvss3Score.matches("\\d+(\\.\\d+)*$"))
			{
				cvss3.score = Float.parseFloat(cvss3Score);
			}
			
			cve.cvssV3 = cvss3;
			
	    	// Built as an application CPE ("a") with wildcards everywhere except vendor, product,
	    	// version, target software and the version range fields.
	    	CPE cpe = new CPE();
			
			cpe.cveID = cveID;
			cpe.type = "a";
			cpe.vendor = vendor;
			cpe.product = product;
			
			// An empty or "*" version becomes the wildcard "*".
			if (version.isEmpty() || version.equals("*"))
			{
				cpe.version = "*";
			}
			else
			{
				cpe.version = version;
			}
			
			cpe.update = "*";
			cpe.edition = "*";
			cpe.language = "*";
			cpe.sw_edition = "*";
			
			if (target_sw.isEmpty() || target_sw.equals("*"))
			{
				cpe.target_sw = "*";
			}
			else
			{
				cpe.target_sw = target_sw;
			}
			
			cpe.target_hw = "*";
			cpe.other = "*";
			// Only the start-including and end-excluding bounds come from the feed. The other two
			// bounds are always blank for custom entries.
			cpe.versionEndIncluding = "";
			cpe.versionStartIncluding = versionStartIncluding;
			cpe.versionStartExcluding = "";
			cpe.versionEndExcluding = versionEndExcluding;
			cpe.source = "custom";
			cpe.isCustom = true;
			
			// Keyed by id, so a repeated id replaces the earlier CVE. Its CPE is still appended
			// below, so the product list can hold several CPEs for that id.
			Calranex.cveHashMap.put(cveID, cve);
			
			List<CPE> cpeList = new ArrayList<CPE>();
			
			// CPEs are grouped by lower-cased product, matching the lower-cased rule products the
			// binary analyzer looks them up with.
			String productKey = cpe.product.toLowerCase();
			// Keys are lower-cased here because the binary analyzer looks up CPE lists with the
			// rule products, which LoadDataRules also lower-cases. An existing list is appended to
			// in place, and the put below stores that same list again.
			if (Calranex.cpeHashMap.containsKey(productKey))
			{
				cpeList = Calranex.cpeHashMap.get(productKey);
				cpeList.add(cpe);
			}
			else
			{
				cpeList.add(cpe);
			}
			
			Calranex.cpeHashMap.put(productKey, cpeList);
	    }	    
		
		return true;
	}
	
	/**
	 * Builds one CustomDataRule per item and groups the rules by type in Calranex.ruleHashMap.
	 */
	private boolean LoadDataRules(JSONObject obj) throws Exception,StackOverflowError,OutOfMemoryError,Error
	{
		int ver = obj.getInt("version");
		
		if(ver != 1)
		{
			System.out.println("Warning: custom data rules version not supported to load. Please upgrade Calranex to latest version.");
			return false;
		}
		
		// Extract data from JSON
	    JSONArray jarray = obj.getJSONArray("items");

	    for(int i=0;i<jarray.length();i++) 
	    {	    	
	    	CustomDataRule rule = new CustomDataRule();	    	
	    	
	    	rule.id = jarray.getJSONObject(i).getJSONObject("rule").getString("id");
	    	
	    	if(rule.id.isEmpty())
	    	{
	    		continue;
	    	}

	    	// Matching fields are lower-cased so they compare against lower-cased file names and
	    	// CPE keys. Patterns and search strings keep their case because they run against file
	    	// content.
	    	rule.type = jarray.getJSONObject(i).getJSONObject("rule").getString("type").toLowerCase();
	    	rule.name = jarray.getJSONObject(i).getJSONObject("rule").getString("name").toLowerCase();
	    	rule.check = jarray.getJSONObject(i).getJSONObject("rule").getString("check").toLowerCase();
	    	
	    	rule.vendor = jarray.getJSONObject(i).getJSONObject("rule").getString("vendor").toLowerCase();
	    	rule.product = jarray.getJSONObject(i).getJSONObject("rule").getString("product").toLowerCase();
	    	rule.productPattern = jarray.getJSONObject(i).getJSONObject("rule").getString("productPattern");
	    	
	    	rule.versionPattern = jarray.getJSONObject(i).getJSONObject("rule").getString("versionPattern");
	    	rule.versionPattern2 = jarray.getJSONObject(i).getJSONObject("rule").getString("versionPattern2");
	    	
	    	rule.update = jarray.getJSONObject(i).getJSONObject("rule").getString("update").toLowerCase();    	
	    	rule.target = jarray.getJSONObject(i).getJSONObject("rule").getString("target").toLowerCase();
	    	
	    	// Optional keys fall back to the CustomDataRule defaults. If bufsize is absent it
	    	// stays 0, and the analyzer then returns no version for that rule.
	    	if(jarray.getJSONObject(i).getJSONObject("rule").has("bufsize"))
	    	{
	    		rule.bufsize = jarray.getJSONObject(i).getJSONObject("rule").getInt("bufsize");
	    	}

	    	if(jarray.getJSONObject(i).getJSONObject("rule").has("offset"))
	    	{
	    		rule.offset = jarray.getJSONObject(i).getJSONObject("rule").getLong("offset");
	    	}

	    	if(jarray.getJSONObject(i).getJSONObject("rule").has("search"))
	    	{
	    		rule.search = jarray.getJSONObject(i).getJSONObject("rule").getString("search");
	    	}	    
	    	
	    	if(jarray.getJSONObject(i).getJSONObject("rule").has("search2"))
	    	{
	    		rule.search2 = jarray.getJSONObject(i).getJSONObject("rule").getString("search2");
	    	}	
	    	
	    	if(jarray.getJSONObject(i).getJSONObject("rule").has("search3"))
	    	{
	    		rule.search3 = jarray.getJSONObject(i).getJSONObject("rule").getString("search3");
	    	}	
	    	
	    	if(jarray.getJSONObject(i).getJSONObject("rule").has("search4"))
	    	{
	    		rule.search4 = jarray.getJSONObject(i).getJSONObject("rule").getString("search4");
	    	}	    
	    	
	    	if(jarray.getJSONObject(i).getJSONObject("rule").has("ptype"))
	    	{
	    		rule.ptype = jarray.getJSONObject(i).getJSONObject("rule").getString("ptype");
	    	}
	    	
			List<CustomDataRule> ruleList = new ArrayList<CustomDataRule>();
			
			// Rules are appended in file order under their lower-cased type. For example, type
			// "BinParse" lands under "binparse", the key the binary analyzer reads. Duplicate ids
			// are not merged.
			if (Calranex.ruleHashMap.containsKey(rule.type))
			{
				ruleList = Calranex.ruleHashMap.get(rule.type);
				ruleList.add(rule);
			}
			else
			{
				ruleList.add(rule);
			}
			
			Calranex.ruleHashMap.put(rule.type, ruleList);	    		    	
	    }
		
		return true;
	}
}
