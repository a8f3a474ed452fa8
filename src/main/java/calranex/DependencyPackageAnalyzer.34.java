package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each analyzer either adds a vulnerability finding or records an SBOM entry for the detected
 * product and version. It returns true only when a finding was added, so false can still mean the
 * product was detected.
 */
public class DependencyPackageAnalyzer 
{ 
	/**
	* Checks file content and adds findings if found
	*/
	public boolean PelicanAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		String search = "project_name: pelican";
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="";
		String product="pelican";
		boolean found = false;
		  
		if(!filedata.contains(search)) return false; //project is not found
		
		Pattern v = Pattern.compile("pelican\\s*=\\s*([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		// matches() must cover the whole string, so captures like "4." or "." from [0-9\.]+ are
		// rejected. "4.9.1" passes. An empty version, when the pattern did not match, is also
		// rejected here.
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		// With no CPE list for the product, no finding check runs. The product still reaches the
		// SBOM below.
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		// A finding and an SBOM entry are exclusive. Returning here skips AddSbom, so a product
		// with a finding is not also listed in the SBOM.
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Pelican Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
	
		/**
	* Checks file content and adds findings if found
	*/
	public boolean MezodAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		String search = "mezo-org/mezod";
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="";
		String product="mezod";
		boolean found = false;
		  
		if(!filedata.contains(search)) return false; //project is not found
		
		// The leading "v" is outside the group, so UpgradeName = "v2.0.1" yields "2.0.1".
		Pattern v = Pattern.compile("UpgradeName\\s*=\\s*\"v([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Mezod Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
		/**
	* Checks file content and adds findings if found
	*/
	public boolean HarvesterAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="harvester";
		String product="harvester";
		boolean found = false;
		  
		
		// No marker string is checked first, so this pattern runs over every file passed in. The
		// version follows a "-v" default, as in HARVESTER_ADDONS_VERSION:-v1.3.0, which yields
		// "1.3.0".
		Pattern v = Pattern.compile("HARVESTER_ADDONS_VERSION:-v([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in Harvester Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
		/**
	* Checks file content and adds findings if found
	*/
	public boolean McpGatewayAnalyzer(FileInfo finfo, String filedata) {
	  try
	  {
		Matcher matcher; //regular expression match
		List<CPE> cpe = null;
		String version="";
		short confidence=0;
		String vendor="kuadrant";
		String product="mcp-gateway";
		boolean found = false;
		 
		// The cheap contains() test on the product name skips the regex for files that cannot
		// match.
		if(!filedata.contains(product)) return false; //project is not found
		
		Pattern v = Pattern.compile("kuadrant/mcp-controller:v([0-9\\.]+)", Pattern.DOTALL);			
		matcher  = v.matcher(filedata);
		if(matcher.find()) version = matcher.group(1);
		if(!version.matches("\\d+(\\.\\d+)*$"))
		{
			return false; //version not found
		}
			
		cpe = Calranex.cpeHashMap.get(product);		
		if(cpe!=null)
		{
			found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,"","","");
		}
		if(found)
		{
			return true;
		}
		DependencyScan.AddSbom(finfo,vendor,product,version);
		  
		return false;
	  }
	  catch (Exception ex) {
			Calranex.DisplayMessage("Exception in MCP Gateway Analyzer. "+ex.getMessage());
			if(Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
	  }
	  catch (StackOverflowError err) 
	  {         
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (OutOfMemoryError err) 
	  {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	  catch (Error err) 
	  {         
			Calranex.DisplayMessage("There was error. "+err.getMessage());
			if(Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
	  }
	}
	
		
	//matches the product name against custom nodejs rules and copies the matching rule's vendor, product and ptype
	private boolean CustomNodePackageAnalyzer(String product, CustomDataRule rule) 
	{
		String type="nodejs";
		// Only the product is lowercased and rule names are compared as written. A rule name with
		// capitals can therefore never match. An empty name matches every product under endswith,
		// startswith and contains.
		product = product.toLowerCase();
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
		// Rules are tried in list order and the first match wins. Check values other than the four
		// handled are ignored. Results go back through the caller's rule object, whose fields are
		// overwritten only on a match.
		for(int i=0;i<ruleList.size();i++)
		{
			if(ruleList.get(i).type.equals(type))
			{
				switch (ruleList.get(i).check) 
				{
				case "equals":
						found = product.equals(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							// Only the nodejs rules copy ptype. The maven and nuget variants leave
							// rule.ptype unchanged.
							rule.ptype = ruleList.get(i).ptype;
							
							return true;
						};
						break;
				case "endswith":
						found = product.endsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							rule.ptype = ruleList.get(i).ptype;
							return true;
						};
						break;						
				case "startswith":
						found = product.startsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							rule.ptype = ruleList.get(i).ptype;
							return true;
						};
						break;
				case "contains":
						found = product.contains(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							rule.ptype = ruleList.get(i).ptype;
							return true;
						};
						break;						
				}
			}
		}
		return false;
	}
	
	
	//matches the product name against custom maven rules and copies the matching rule's vendor and product
	private boolean CustomMavenPackageAnalyzer(String product, CustomDataRule rule) 
	{
		String type="maven";
		product = product.toLowerCase();
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
		for(int i=0;i<ruleList.size();i++)
		{
			if(ruleList.get(i).type.equals(type))
			{
				switch (ruleList.get(i).check) 
				{
				case "equals":
						found = product.equals(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							
							return true;
						};
						break;
				case "endswith":
						found = product.endsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				case "startswith":
						found = product.startsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;
				case "contains":
						found = product.contains(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				}
			}
		}
		return false;
	}
	
	//matches the product name against custom nuget metadata rules and copies the matching rule's vendor and product
	private boolean CustomNugetMetadataPackageAnalyzer(String product, CustomDataRule rule) 
	{
		String type="nugetmeta";
		product = product.toLowerCase();
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
		for(int i=0;i<ruleList.size();i++)
		{
			if(ruleList.get(i).type.equals(type))
			{
				switch (ruleList.get(i).check) 
				{
				case "equals":
						found = product.equals(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							
							return true;
						};
						break;
				case "endswith":
						found = product.endsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				case "startswith":
						found = product.startsWith(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;
				case "contains":
						found = product.contains(ruleList.get(i).name);
						if(found)
						{
							rule.vendor = ruleList.get(i).vendor;
							rule.product = ruleList.get(i).product;
							return true;
						};
						break;						
				}
			}
		}
		return false;
	}
	
	
	private boolean CustomDockerPackageAnalyzer(FileInfo finfo, String filedata) 
	{
		String type="docker";
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
        
		try
		{		
			// Rules are tried in list order. The loop stops at the first rule that adds a finding.
			// A rule that only records an SBOM entry returns false, so the loop goes on, and
			// several rules can each add an SBOM entry for the same file.
			for(int i=0;i<ruleList.size();i++)
			{
				if(ruleList.get(i).type.equals(type))
				{
					found = CustomPackageAnalyzer(finfo, filedata, ruleList.get(i));
					if(found) return true;
				}	
			}
			return false;
		}
		  catch (Exception ex) {
				Calranex.DisplayMessage("Exception in Custom Docker Package Analyzer. "+ex.getMessage());
				if(Calranex.configData.debug)
				{
					ex.printStackTrace();
				}
				return false;
		  }
		  catch (StackOverflowError err) 
		  {         
				Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (OutOfMemoryError err) 
		  {
				Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (Error err) 
		  {         
				Calranex.DisplayMessage("There was error. "+err.getMessage());
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
	}
	
	
	private boolean CustomChangelogPackageAnalyzer(FileInfo finfo, String filedata) 
	{
		String type="changelog";
		boolean found=false;
        List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(type);
        if(ruleList == null) return false;
        
		try
		{		
			for(int i=0;i<ruleList.size();i++)
			{
				if(ruleList.get(i).type.equals(type))
				{
					found = CustomPackageAnalyzer(finfo, filedata, ruleList.get(i));
					if(found) return true;
				}	
			}
			return false;
		}
		  catch (Exception ex) {
				Calranex.DisplayMessage("Exception in Custom Changelog Package Analyzer. "+ex.getMessage());
				if(Calranex.configData.debug)
				{
					ex.printStackTrace();
				}
				return false;
		  }
		  catch (StackOverflowError err) 
		  {         
				Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (OutOfMemoryError err) 
		  {
				Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (Error err) 
		  {         
				Calranex.DisplayMessage("There was error. "+err.getMessage());
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
	}
	
		
	/**
	 * Runs one data-driven rule against the file content. Custom findings use confidence 1, while
	 * the built-in analyzers above use 0.
	 */
	public boolean CustomPackageAnalyzer(FileInfo finfo, String filedata, CustomDataRule rule) 
	{
		try
		{
		  Matcher matcher; //regular expression match
		  List<CPE> cpe = null;
		  String version="";
		  short confidence=1;
		  String vendor=rule.vendor;
		  String product=rule.product,update=rule.update,target=rule.target;
		  String search = rule.search;
		  String search2 = rule.search2;
		  String search3 = rule.search3;
		  String search4 = rule.search4;
		  boolean found = false;
		  
		  // A rule needs either a fixed product or a productPattern to extract one.
		  if(product.isEmpty() && rule.productPattern.isEmpty())
		  {
			  return false; //incorrect rules file
		  }
		  // Every non-empty search string must occur in the file, so the four act as an AND. Empty
		  // ones are skipped. A rule with all four empty runs its patterns on every file.
		  if(!search.isEmpty())
		  {
			  if(!filedata.contains(search)) return false; //project is not found
		  }
		  if(!search2.isEmpty())
		  {
			  if(!filedata.contains(search2)) return false; //project is not found
		  }
		  if(!search3.isEmpty())
		  {
			  if(!filedata.contains(search3)) return false; //project is not found
		  }
		  if(!search4.isEmpty())
		  {
			  if(!filedata.contains(search4)) return false; //project is not found
		  }
		  
		  if(product.isEmpty())
		  {
				// productPattern and versionPattern must define capture group 1. A bad regex, a
				// missing group, or a null rule field ends in the Exception handler, which reports
				// the rule id.
				Pattern p = Pattern.compile(rule.productPattern, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);			
				Matcher pmatcher = p.matcher(filedata);
				// The product is taken as captured, so its case in the file is kept even though
				// the match is case-insensitive. The CPE lookup below uses that exact text.
				if(pmatcher.find()) product = pmatcher.group(1);
				else return false;
		  }
		  
			if(!rule.versionPattern.isEmpty())
			{
			  	Pattern v = Pattern.compile(rule.versionPattern, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);			
			  	matcher  = v.matcher(filedata);
				if(matcher.find()) version = matcher.group(1);
			}
			// versionPattern2 is only a fallback, used when the first pattern is empty or captured
			// nothing.
			if(version.isEmpty() && !rule.versionPattern2.isEmpty())
			{
			  	Pattern v = Pattern.compile(rule.versionPattern2, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);			
			  	matcher  = v.matcher(filedata);
				if(matcher.find()) version = matcher.group(1);
			}
			// Unlike the built-in analyzers, the custom version is not checked for a
			// digits-and-dots shape. Any non-empty capture is passed on.
			if(version.isEmpty()) return false; //vesion not found
			// A productPattern whose group captures an empty string ends here.
			if(product.isEmpty()) return false; //product not found
						
			cpe = Calranex.cpeHashMap.get(product);		
			if(cpe!=null)
			{
				// update and target come from the rule and are passed to the version check. The
				// built-in analyzers pass empty strings.
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor,update,target,"");
			}
			if(found)
			{
				return true;
			}
			// Reached when there is no CPE list for the product or no finding was added. The
			// rule's vendor may be empty.
			DependencyScan.AddSbom(finfo,vendor,product,version);
			
			return false;
		}
		  catch (Exception ex) {
				Calranex.DisplayMessage("Exception in Custom Package General Analyzer. Rule id "+rule.id+". Message: "+ex.getMessage());
				if(Calranex.configData.debug)
				{
					ex.printStackTrace();
				}
				return false;
		  }
		  catch (StackOverflowError err) 
		  {         
				Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (OutOfMemoryError err) 
		  {
				Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
		  catch (Error err) 
		  {         
				Calranex.DisplayMessage("There was error. "+err.getMessage());
				if(Calranex.configData.debug)
				{
					err.printStackTrace();
				}
				return false;
		  }
	}
	
}
