package calranex;

import java.util.List;

/**
 * Analyzers whose product and target are fixed in code, called by DependencyPackageAnalyzer once
 * its own markers have been found.
 */
public class DependencyCustomAnalyzer {

	/**
	 * Checks adm-zip (target node.js) at the given version; true when a finding was added, else
	 * records an SBOM entry.
	 */
	public static boolean NodePackageAdmZipAnalyzer(FileInfo finfo, String version)
	{
		short confidence = 0;
		String product = "adm-zip";
		String vendor = "";
		String targetSoft = "node.js";

		try
		{
			boolean found = false;
			List<CPE> cpe = Calranex.cpeHashMap.get(product);
			if (cpe != null)
			{
				found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "");
			}
			if (found)
			{
				return true;
			}
			DependencyScan.AddSbom(finfo, vendor, product, version);
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception in Adm-zip Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) ex.printStackTrace();
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.");
			if (Calranex.configData.debug) err.printStackTrace();
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) err.printStackTrace();
		}

		return false;
	}
}
