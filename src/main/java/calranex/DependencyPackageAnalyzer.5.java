package calranex;
import java.util.List;

/*
 * Per-library analyzers that look for a library's version banner in file content,
 * check the version against known CPE entries, and record it as an SBOM entry
 * when no finding was made.
 */
public class DependencyPackageAnalyzer {
	
	
	/**
	 * Looks for the Underscore.js banner and returns true only when a known-vulnerable version is
	 * recorded as a finding. It returns false when nothing is found, when only an SBOM entry is
	 * added, and when any exception or error is caught, so callers cannot tell these cases apart.
	 */
	private boolean UnderscoreAnalyzer(FileInfo finfo, String content) 
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "underscore";
			String vendor = "underscorejs";
			String[] search = {"Underscore.js "};
			String exclude = "Based on Underscore.js";
			String version = "";
			boolean addsbom = false;
			
			// "underscore"
			// checking for text "underscorejs.org" to skip very fast from files that do not have it
			if (content.contains("underscorejs.org") == false)
			{
				return out;
			}

			// Any file containing this phrase is dropped before the banner search, even if the
			// banner is also present, so it gets neither a finding nor an SBOM entry.
			if (content.contains(exclude)) 
			{
				return out;
			}

			for (int j = 0; j < search.length; j++)
			{
				// Only the first occurrence of the token is read. A later banner with a different
				// version in the same file is never seen.
				int offset = content.indexOf(search[j]);
				if (offset == -1)
				{
					continue;
				}

				// The version ends at whichever comes first, a space or a newline, after the
				// token. For example, "Underscore.js 1.8.3\n" gives 1.8.3.
				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				// A newline before the next space wins. An index of -1 means that terminator is
				// missing, so it must not be compared as if it came earlier.
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				// If the token runs to the end of the content with no space or newline after it,
				// this match is skipped and no version is recorded.
				if (offset2 == -1) 
				{
					continue;
				}
				// trim() strips a trailing "\r" from CRLF files, for example "1.8.3\r\n" gives
				// 1.8.3. If a space follows the token directly, the version is an empty string and
				// is passed on as is.
				version = content.substring(offset + search[j].length() , offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				// This key must match the product key used to fill cpeHashMap. If there is no
				// entry, no finding can be made and the version still goes to the SBOM.
				cpe = Calranex.cpeHashMap.get("underscore");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				// A finding replaces the SBOM entry. Breaking here leaves addsbom false unless an
				// earlier search token had already set it.
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			// The SBOM gets the last version extracted in the loop. With a single search token,
			// that is the only one.
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Underscore Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			// All failures return false and show a message. The stack trace is printed only in
			// debug mode.
			return false;
		}
		catch (StackOverflowError err)
		{
			// StackOverflowError and OutOfMemoryError are caught before the general Error clause,
			// and must stay there. Placed after it, they would be unreachable and would not
			// compile.
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Same extraction as the Underscore analyzer, but without the fast "underscorejs.org"
	 * pre-check or an exclude phrase, so every file is searched. The vendor is empty for both the
	 * CPE check and the SBOM entry.
	 */
	private boolean AnimeAnalyzer(FileInfo finfo, String content) // anime js
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "animejs";
			// The version follows the "v" directly. For example, "anime.js v3.2.1 " gives 3.2.1.
			String[] search = {"anime.js v"};
			String vendor = "";
			String version = "";
			boolean addsbom = false;

			// "animejs"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("animejs");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Anime Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Knockout variant. It has no pre-check, confidence is 2, and the vendor is "knockoutjs".
	 */
	private boolean KnockoutAnalyzer(FileInfo finfo, String content) 
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "knockout";
			String vendor = "knockoutjs";
			// For example, "Knockout JavaScript library v3.5.1\n" gives 3.5.1.
			String[] search = {"Knockout JavaScript library v"};
			String version = "";
			boolean addsbom = false;

			// "knockout"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("knockout");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Knockout Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Sessvars variant. It has no pre-check, confidence is 1, and the vendor is empty.
	 */
	private boolean SessvarsAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 1;
			String product = "sessvars";
			String vendor = "";
			// The trailing space is part of the token, so "sessvars ver 1.01 " gives 1.01.
			String[] search = {"sessvars ver "};
			String version = "";
			boolean addsbom = false;

			// "sessvars"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("sessvars");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Sessvars Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * SWFObject variant. It has no pre-check, confidence is 1, and the vendor is empty.
	 */
	private boolean SwfobjectAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 1;
			String product = "swfobject";
			String vendor = "";
			// The token is case-sensitive, so a lower-case "swfobject v" banner does not match.
			String[] search = {"SWFObject v"};
			String version = "";
			boolean addsbom = false;

			// "swfobject"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("swfobject");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Swfobject Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * TinyMCE variant. It has no pre-check, confidence is 2, and the vendor is empty.
	 */
	private boolean TinymceAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "tinymce";
			String vendor = "";
			// For example, "TinyMCE version 4.9.11 (2020-07-13)" stops at the space and gives
			// 4.9.11.
			String[] search = {"TinyMCE version "};
			String version = "";
			boolean addsbom = false;

			// "tinymce"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("tinymce");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in TinyMCE Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * YUI variant. It has no pre-check, confidence is 2, and the vendor is "yahoo".
	 */
	private boolean YuiAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 2;
			String product = "yui";
			String vendor = "yahoo";
			// This short token matches the first "YUI " anywhere in the content, which may not be
			// a version banner. Whatever text follows up to the next space or newline is then
			// checked as the version.
			String[] search = {"YUI "};
			String version = "";
			boolean addsbom = false;

			// "yui"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("yui");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in YUI Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Prototype variant. It has no pre-check, confidence is 1, and the vendor is "prototypejs".
	 */
	private boolean PrototypeAnalyzer(FileInfo finfo, String content)
	{
		try
		{
			boolean out = false;
			short confidence = 1;
			String product = "prototype";
			String vendor = "prototypejs";
			// The comma and space are part of the token, so "Prototype JavaScript framework,
			// version 1.7.3\n" gives 1.7.3.
			String[] search = {"Prototype JavaScript framework, version "};
			String version = "";
			boolean addsbom = false;

			// "prototype"
			for (int j = 0; j < search.length; j++)
			{
				int offset = content.indexOf(search[j]);
				if (offset == -1) 
				{
					continue;
				}

				int offset2 = content.indexOf(" ", offset + search[j].length());
				int offset3 = content.indexOf("\n", offset + search[j].length());
				if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) 
				{
					offset2 = offset3;
				}
				if (offset2 == -1) 
				{
					continue;
				}
				version = content.substring(offset + search[j].length(), offset2).trim();

				List<CPE> cpe = null;
				boolean found = false;
				
				cpe = Calranex.cpeHashMap.get("prototype");
				if (cpe != null)
				{
					found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", "", "");
				}
				if (found)
				{
					out = true;
					break;
				}
				addsbom = true; // add to sbom if no finding
			}
			if (addsbom)
			{
				DependencyScan.AddSbom(finfo, vendor, product, version);
			}
			return out;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Prototype Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug)
			{
				ex.printStackTrace();
			}
			return false;
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " +  err.getMessage());
			if (Calranex.configData.debug)
			{
				err.printStackTrace();
			}
			return false;
		}
	}

}
