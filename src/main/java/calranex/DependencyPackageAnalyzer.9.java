package calranex;
import java.util.List;

/**
 * Each analyzer looks for a version banner in the text of a JavaScript file and reads the version
 * that follows it. It returns true when a finding was recorded for finfo. Otherwise it returns
 * false, and adds an SBOM entry if a version was read.
 */
public class DependencyPackageAnalyzer
{
	public boolean NProgressJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "nprogress";
			String vendor = "";
			String target = "";
			
			// assuming // * NProgress v0.2.0
			String search[] = new String[] {"NProgress.version = '", "\"NProgress.version = \""};		// To detect NProgress v0.2.0 NProgress.version = '0.2.0';
			int offset;
			int offset2;
			int offset3;
			int offset4;
			int offset5;
			String version = "";
			boolean addsbom = false;
			
			// Patterns are tried in order, and the first one that produces a finding ends the
			// method. Only the first occurrence of each pattern in the text is examined.
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("'", offset + search[j].length());
					offset4 = str.indexOf("\"", offset + search[j].length());	// whatever comes first
					offset5 = str.indexOf("\n", offset + search[j].length());	// whatever comes first
					// Keeps the earliest delimiter that exists. A candidate replaces offset2 when
					// offset2 is still -1, or when the candidate is present and smaller. Example:
					// in "NProgress.version = '0.2.0';" the marker ends at 21 and the quote at 26
					// wins over any later space or newline, so substring(21, 26) gives "0.2.0".
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;					
					if (offset2 == -1 || (offset4 < offset2 && offset4 != -1))
						offset2 = offset4;					
					if (offset2 == -1 || (offset5 < offset2 && offset5 != -1))
						offset2 = offset5;					
					// With no space, quote or newline after the marker, no version is read, and
					// there is no finding and no SBOM entry.
					if (offset2 != -1)	// delimiter found
					{
						// 0.2.0
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						// The key must match the stored map key exactly. When the map has no
						// entry, the version still goes into the SBOM.
						cpe = Calranex.cpeHashMap.get("nprogress");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						// Set only when no finding was made, so a file gets either a finding or an
						// SBOM entry, never both. If both patterns match without a finding,
						// version keeps the value read by the later pattern.
						addsbom = true;
						
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "nprogress", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in NProgress Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        // False covers several cases: pattern absent, no delimiter, no map entry, no matching
        // finding, or a caught failure.
        return false;
	}
	
	public boolean PNotifyJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "pnotify ";
			String vendor = "";
			String target = "";
			
			// assuming // * PNotify 2.1.0
			String search[] = new String[] {"version:\""};		// To detect version:"2.1.0",
			int offset;
			int offset2;
			int offset3;
			int offset4;
			String version = "";
			boolean addsbom = false;
			
			// "version:\"" is a generic marker, so the file must mention PNotify (case-sensitive)
			// before any version is taken from it.
			if (!str.contains("PNotify"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\"", offset + search[j].length());
					offset4 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;					
					if (offset2 == -1 || (offset4 < offset2 && offset4 != -1))
						offset2 = offset4;					
					if (offset2 != -1)	// delimiter found
					{
						// 2.1.0
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						// The key keeps its trailing space, and the same string is used as the
						// SBOM name below. Both must stay in step with the keys in the map.
						cpe = Calranex.cpeHashMap.get("pnotify ");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "pnotify ", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in PNotify Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean Select2JsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "select2 ";
			String vendor = "";
			String target = "";
			
			// assuming /*! Select2 3.5.2 */
			String search[] = new String[] {"Select2 "};		// To detect /*! Select2 3.5.2 */
			int offset;
			int offset2;
			int offset3;
			int offset4;
			String version = "";
			boolean addsbom = false;
			
			// "Select2 " alone can appear in unrelated text, so the project address must be
			// present first. Even then, the first "Select2 " in the file supplies the version,
			// wherever it sits.
			if (!str.contains("select2.github.io"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\"", offset + search[j].length());
					offset4 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;					
					if (offset2 == -1 || (offset4 < offset2 && offset4 != -1))
						offset2 = offset4;					
					if (offset2 != -1)	// delimiter found
					{
						// 3.5.2
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						// The trailing space is part of the key and of the SBOM name below.
						cpe = Calranex.cpeHashMap.get("select2 ");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "select2 ", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Select2 Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean SnapJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "snapsvg";
			String vendor = "";
			String target = "node.js";
			
			// assuming // Snap.svg 0.5.1 Build: b7a052b41da65335450e4b924d5b5063ad6caad2
			String search[] = new String[] {"Snap.svg "};			// To detect // Snap.svg 0.5.1 Build: b7a052b41da65335450e4b924d5b5063ad6caad2
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					// Example: in "Snap.svg 0.5.1 Build: ..." the space before "Build:" ends the
					// version, so the build hash is not part of it.
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 0.5.1
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("snapsvg");
						if (cpe != null)
						{
							// The "node.js" target goes only to the finding lookup. The SBOM entry
							// gets no target.
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "snapsvg", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Snap Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean SummernoteJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "summernote";
			String vendor = "";
			String target = "node.js";
			
			// assuming * Super simple wysiwyg editor v0.8.10
			String search[] = new String[] {"Super simple wysiwyg editor v"};			// To detect * Super simple wysiwyg editor v0.8.10
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;

			// The banner text does not name the product, so the file must contain "summernote"
			// (case-sensitive) first.
			if (!str.contains("summernote"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					// The marker ends in "v", so "v0.8.10" yields "0.8.10" without the prefix.
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 0.8.10
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("summernote");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "summernote", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Summernote JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean SandblasterJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "sandblaster";
			String vendor = "";
			String target = "";
			
			// assuming //	* v2.1.0
			String search[] = new String[] {"* v"};			// To detect //	* v2.1.0
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			// "* v" matches any comment line that starts this way, so the file must reference the
			// project host first. The first "* v" in the file is then the one read.
			if (!str.contains("sandblaster-home.example/sandblaster"))
			{
				return false;
			}
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 2.1.0
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("sandblaster");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, "", "sandblaster", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Sandblaster JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean BluebirdJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "bluebird";
			// Unlike the other analyzers, this one has a non-empty vendor, and it is passed both
			// to the finding lookup and to the SBOM entry.
			String vendor = "!examplevendor";
			String target = "";
			
			// assuming //  * bluebird build version 3.3.4
			String search[] = new String[] {"bluebird build version "};			// To detect //  * bluebird build version 3.3.4
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 3.3.4
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("bluebird");
						if (cpe != null)
						{
							// An empty string is passed here in place of target. Both are empty in
							// this method.
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", "", "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, "bluebird", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Bluebird JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
	
	public boolean YamlJsAnalyzer(FileInfo finfo, String str)
	{
		try
		{
			short confidence = 1;
			String product = "js-yaml";
			String vendor = "";
			String target = "";
			
			// assuming /* js-yaml 2.0.4 */
			String search[] = new String[] {" js-yaml "};			// To detect /* js-yaml 2.0.4 */
			int offset;
			int offset2;
			int offset3;
			String version = "";
			boolean addsbom = false;
			
			for (int j = 0; j < search.length; j++)
			{
				offset = str.indexOf(search[j]);
				if (offset != -1)
				{
					offset2 = str.indexOf(" ", offset + search[j].length());
					offset3 = str.indexOf("\n", offset + search[j].length());
					if (offset2 == -1 || (offset3 < offset2 && offset3 != -1))
						offset2 = offset3;
					if (offset2 != -1)	// delimiter found
					{
						// 2.0.4
						version = str.substring(offset + search[j].length(), offset2).trim();
						
						List<CPE> cpe = null;
						boolean found = false;
						cpe = Calranex.cpeHashMap.get("js-yaml");
						if (cpe != null)
						{
							found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, (short) 1, vendor, "", target, "");
						}
						if (found)
						{
							return true;
						}
						addsbom = true;
					}
				}
			}
			if (addsbom)
			{
				// vendor is empty here, so this entry matches the other analyzers that pass "".
				DependencyScan.AddSbom(finfo, vendor, "js-yaml", version);
			}
        }
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Yaml JS Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
		}
        return false;
	}
}
