/*
 * Finds a product version inside a binary by applying the "binparse" custom rules, then records
 * vulnerability findings or an SBOM entry. StartAnalyzer walks the rules in load order and calls
 * CustomGetVersionFromBinFileContent for each one, stopping at the first non-empty version. It
 * then looks up that rule's product in Calranex.cpeHashMap and passes the CPE list to
 * DependencyScan.CheckVersionAddFinding. When no finding is added, it calls DependencyScan.AddSbom
 * instead. Exceptions and errors are caught in both methods and turned into false or an empty
 * string.
 */
package calranex;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DependencyBinaryFileAnalyzer {
	
	/**
	 * Returns true only when CheckVersionAddFinding added a finding. A detected version with no
	 * finding adds an SBOM entry and returns false, because result is never changed.
	 */
	public boolean StartAnalyzer(FileInfo finfo)
	{
		try
		{
			boolean result = false;			
			short confidence = 0;
			String version = "";
			String update = "";
			String product = "";
			String vendor = "";
			String targetSoft = "";
			boolean found = false;
			
			if(version.isEmpty() || product.isEmpty())
			{
				String checkType = "binparse";
				
				List<CustomDataRule> ruleList = Calranex.ruleHashMap.get(checkType);
				
				if (ruleList == null)
				{
					return false;
				}				
				
				for (int i=0; i < ruleList.size(); i++)
				{
					// only binparse type is supported for binary files
					if (!ruleList.get(i).type.equals(checkType))
					{
						continue;
					}				
					
					version = CustomGetVersionFromBinFileContent(finfo,ruleList.get(i)).trim();
					product = ruleList.get(i).product.trim();
					vendor = ruleList.get(i).vendor.trim();
					update = ruleList.get(i).update.trim();
					targetSoft = ruleList.get(i).target.trim();

					if(version.isEmpty())
					{
						continue;
					}
					else
					{
						break;
					}
				}
				
				// CustomGetVersionFromBinFileContent returns "" for a rule with an empty product,
				// so a non-empty version here comes with a non-empty product.
				if(version.isEmpty() || product.isEmpty())
				{
					return false;
				}
			}					
				
			List<CPE> cpe = null;			
			
			// The product is already lower-case from LoadDataRules, matching the lower-cased keys
			// LoadDataFeeds uses. For example, a rule product "OpenSSL" looks up "openssl".
			cpe = Calranex.cpeHashMap.get(product);
			
			if(cpe != null)
			{
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence,vendor,update,targetSoft,"");
			}
			
			if(found)
			{
				return true;
			}
			
			// Reached when there are no CPEs for the product or no finding was added, so the
			// detected component is still listed.
			DependencyScan.AddSbom(finfo,vendor,product,version);
			
			return result;
		}
		catch (Exception ex) 
        {
            // Any failure is reported, and the file counts as not analyzed.
            Calranex.DisplayMessage("Exception in Binary File Analyzer. " + ex.getMessage());
            
            if (Calranex.configData.debug == true)
			{
				ex.printStackTrace();
			}
            
            return false;
        }      
        catch(StackOverflowError err)
        {
        	Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            
            if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
            
            return false;
        }
        catch(OutOfMemoryError err)
        {
        	Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
             
            if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
            
            return false;
        }
        catch(Error err)
        {
        	Calranex.DisplayMessage("There was error. " + err.getMessage());
            
            if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
            
            return false;
        }
	}
	
	/**
	 * Returns a version made of digits and dots, or "" when the rule does not apply, the data is
	 * out of range, or nothing matches.
	 */
	public String CustomGetVersionFromBinFileContent(FileInfo finfo, CustomDataRule rule)
	{		
		try
		{
			String version = "";
			String fname = rule.name.trim();			
			String product = rule.product.trim();

			String search = rule.search;
			String search2 = rule.search2;
			String search3 = rule.search3;
			String search4 = rule.search4;
			
			String versionPattern = rule.versionPattern;
			int bufsize = rule.bufsize;
			long offset = rule.offset;
			
			// Caps of 50,000,000 bytes for the read buffer and 2,000,000,000 bytes for the scanned
			// file.
			final long MAX_BUFFER_SIZE = 50000000;
			final long MAX_FILE_SIZE = 2000000000;			
			
			// A usable rule needs a name, a product, a version pattern and a non-zero buffer size.
			if (fname.isEmpty())
			{
				return "";
			}				
			
			if (product.isEmpty())
			{
				return "";
			}	
			
			if (versionPattern.isEmpty())
			{
				return "";
			}
			
			if (bufsize == 0)
			{
				return "";
			}
			
			if (bufsize > MAX_BUFFER_SIZE)
			{
				System.out.println("Warning: Custom rule buffer size too large. Skipping parsing the rule id " + rule.id);
				return "";
			}
			
			// The rule name was lower-cased at load time and the file name is lower-cased here, so
			// every mode is case-insensitive. "regex" uses matches, so the whole name must fit:
			// "lib.*\.so" accepts "libfoo.so" but not "libfoo.so.1". Any other check value skips
			// the rule.
			if (rule.check.equals("equals"))
			{
				if (finfo.fileName.equalsIgnoreCase(fname) == false)
				{
					return "";
				}
			}
			else if (rule.check.equals("startswith"))
			{
				if (finfo.fileName.toLowerCase().startsWith(fname) == false)
				{
					return "";
				}
			}
			else if (rule.check.equals("contains"))
			{
				if (finfo.fileName.toLowerCase().contains(fname) == false)
				{
					return "";
				}
			}
			else if (rule.check.equals("regex"))
			{
				if (finfo.fileName.toLowerCase().matches(fname) == false)
				{
					return "";
				}
			}
			else
			{
				return "";
			}			

			if (!product.isEmpty() || !rule.productPattern.isEmpty())
			{
				File file = new File(finfo.path);
				
				if (file.length() == 0)
				{
					return "";
				}				
				else if (file.length() > MAX_FILE_SIZE)
				{
					System.out.println("Warning: File size too large to scan. Rule id " + rule.id);
					return "";
				}
				
				byte [] dataSection;
				RandomAccessFile raf;
				String strData;
				
				// A non-negative offset reads forward from that position, and the buffer shrinks
				// at end of file. A 1000-byte file with offset 900 and bufsize 500 reads 100
				// bytes.
				if (offset >= 0)
				{
					if (file.length() < offset)
					{
						return "";
					}
					
					if (file.length() < offset + bufsize)
					{
						bufsize = (int)(file.length() - offset);
					}					
					
					dataSection = new byte [bufsize];		    
					
					raf = new RandomAccessFile(finfo.path, "r");		    
					raf.seek(offset);
					raf.read(dataSection,0,bufsize);
					raf.close();
					
					// Bytes are decoded with the platform default charset, so regex and search
					// strings match against that decoding.
					strData = new String(dataSection);
				}
				else
				{					
					// A negative offset means "read the tail": a 10,000-byte file with bufsize
					// 4096 is read from position 5904.
					if (file.length() < bufsize)
					{
						return "";
					}
					
					dataSection = new byte [bufsize];		    
					
					raf = new RandomAccessFile(finfo.path, "r");		    
					raf.seek(file.length() - bufsize);
					raf.read(dataSection,0,bufsize);
					raf.close();
					
					strData = new String(dataSection);
				}		
				
				// The search strings are tried in order, each only while none has matched yet. The
				// first hit trims strData to start at that match, so the version regex runs from
				// there.
				int index = -1;
				int count = 0;
				
				if (!search.trim().isEmpty())
				{
					count++;
					index = strData.indexOf(search);
					
					if (index != -1)
					{
						strData = strData.substring(index);
					}
				}

				if (!search2.trim().isEmpty() && (index == -1))
				{
					count++;
					index = strData.indexOf(search2);
					
					if (index != -1)
					{
						strData = strData.substring(index);
					}
				}
				
				if (!search3.trim().isEmpty() && (index == -1))
				{
					count++;
					index = strData.indexOf(search3);
					
					if (index != -1)
					{
						strData = strData.substring(index);
					}
				}
				
				if (!search4.trim().isEmpty() && (index == -1))
				{
					count++;
					index = strData.indexOf(search4);
					
					if (index != -1)
					{
						strData = strData.substring(index);
					}
				}				
				
				// At least one non-blank search string was configured and none of them matched, so
				// the rule does not apply to this file.
				if ((count > 0) && (index == -1))
				{
					return "";
				}
					
				// DOTALL lets "." cross line breaks in binary data. The pattern must define group
				// 1; without it, group(1) throws and the catch below returns "".
				Pattern pattern = Pattern.compile(versionPattern,Pattern.DOTALL);
				Matcher matcher = pattern.matcher(strData);
				if(matcher.find())
				{
					version = matcher.group(1);
				}
				
				// Only dotted numeric versions are accepted: "1.2.3" is returned, while "1.2a" or
				// an empty match gives "".
				if (version.matches("\\d+(\\.\\d+)*$"))
				{
					return version;
				}
			}
			
			return "";
		}
		catch (Exception ex) 
        {
            // Failures are confined to this rule: returning "" lets StartAnalyzer move on to the
            // next rule.
            Calranex.DisplayMessage("Exception in Custom Binary File Get Version. Rule id " + rule.id + ". Message: " + ex.getMessage());
            
            if (Calranex.configData.debug == true)
			{
				ex.printStackTrace();
			}
            
            return "";
        }      
        catch(StackOverflowError err)
        {
        	Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            
            if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
            
            return "";
        }
        catch(OutOfMemoryError err)
        {
        	Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
             
            if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
            
            return "";
        }
        catch(Error err)
        {
        	Calranex.DisplayMessage("There was error. " + err.getMessage());
            
            if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
            
            return "";
        }
	}
}
