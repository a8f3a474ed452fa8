package calranex;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts a scan of one file or a folder tree, holds the state that the analyzers share, and prints
 * the report at the end of the run.
 */
public class Calranex {

	public static ConfigData configData = new ConfigData();
	public static Map<String, List<CPE>> cpeHashMap = new HashMap<String, List<CPE>>();
	public static Map<String, CVE> cveHashMap = new HashMap<String, CVE>();
	public static Map<String, List<CustomDataRule>> ruleHashMap = new HashMap<String, List<CustomDataRule>>();
	public static Map<String, List<TokenData>> tokenHashMap = new HashMap<String, List<TokenData>>();
	public static List<String> codeList = new ArrayList<String>();
	public static int totalTests = 0;
	public static int totalFiles = 0;
	public static List<FindingsData> findingsList = new ArrayList<FindingsData>();
	// one entry a line of the report: vendor | product | version | path
	public static List<String> sbomList = new ArrayList<String>();

	public static void main(String[] args)
	{
		String path = null;

		for (String arg : args)
		{
			if (arg.equals("-debug"))
			{
				configData.debug = true;
			}
			else if (arg.equals("-quiet"))
			{
				configData.suppressOutput = true;
			}
			else if (arg.equals("-scancomments"))
			{
				configData.scanComments = true;
			}
			else if (arg.startsWith("-") || path != null)
			{
				path = null;
				break;
			}
			else
			{
				path = arg;
			}
		}

		if (path == null || !new File(path).exists())
		{
			System.out.println("Usage: java -Xss8m -jar calranex.jar [-debug] [-quiet] [-scancomments] <file-or-folder>");
			System.exit(1);
		}

		new File("nvdfeeds").mkdirs();
		// a failed name does not stop the other one or the scan
		CustomDataFeeds cdf = new CustomDataFeeds();
		for (String customFile : new String[] { "customfeeds", "customrules" })
		{
			try
			{
				cdf.DownloadFile(customFile);
				if (customFile.equals("customfeeds"))
				{
					cdf.LoadDataFeedFile(customFile);
				}
				else
				{
					cdf.LoadDataRuleFile(customFile);
				}
			}
			catch (Exception ex)
			{
				DisplayMessage("Exception while updating custom data " + customFile + ". " + ex.getMessage());
				if (configData.debug) ex.printStackTrace();
			}
			catch (StackOverflowError err)
			{
				DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.");
				if (configData.debug) err.printStackTrace();
			}
			catch (OutOfMemoryError err)
			{
				DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.");
				if (configData.debug) err.printStackTrace();
			}
			catch (Error err)
			{
				DisplayMessage("There was error. " + err.getMessage());
				if (configData.debug) err.printStackTrace();
			}
		}

		ScanPath(new File(path));
		PrintReport();
		System.exit(0);
	}

	/**
	 * Walks a file or folder tree in name order and scans every regular file.
	 */
	public static void ScanPath(File file)
	{
		if (file.isDirectory())
		{
			File[] files = file.listFiles();
			if (files == null)
			{
				return;
			}
			Arrays.sort(files);
			for (File f : files)
			{
				ScanPath(f);
			}
		}
		else if (file.isFile())
		{
			FileInfo finfo = new FileInfo();
			finfo.path = file.getPath();
			finfo.fileName = file.getName();
			int dot = finfo.fileName.lastIndexOf('.');
			finfo.fileExtension = dot == -1 ? "" : finfo.fileName.substring(dot + 1).toLowerCase();
			finfo.size = file.length();
			totalFiles++;
			ScanFile(finfo);
		}
	}

	/**
	 * Hands one file to the analyzers.
	 */
	public static void ScanFile(FileInfo finfo)
	{
		try
		{
			if (configData.debug == true)
			{
				DisplayMessage("Scanning " + finfo.path);
			}
			DependencyScan dscan = new DependencyScan();
			dscan.FileNameAnalyzerStart(finfo, finfo.fileName.toLowerCase());
			dscan.DependencyAnalyzerStart(finfo);
			new DependencyBinaryFileAnalyzer().StartAnalyzer(finfo);
			byte[] magic = new byte[4];
			int magicLength;
			try (FileInputStream input = new FileInputStream(finfo.path))
			{
				magicLength = input.readNBytes(magic, 0, magic.length);
			}
			if (magicLength == 4 && magic[0] == 0x7F && magic[1] == 'E' && magic[2] == 'L' && magic[3] == 'F')
			{
				new DependencyLinuxFileAnalyzer().StartAnalyzer(finfo);
			}
			else if (magicLength >= 2 && magic[0] == 'M' && magic[1] == 'Z')
			{
				new DependencyWindowsFileAnalyzer().StartAnalyzer(finfo);
			}
			CPP_Rules_Helper.ScanSourceFile(finfo);
			if (finfo.fileExtension.equals("h5"))
			{
				new ModelH5().H5ModelAnalyzer(finfo);
			}
			else if (finfo.fileExtension.equals("onnx"))
			{
				new ModelOnnx().OnnxModelAnalyzer(finfo);
			}
		}
		catch (Exception ex)
		{
			DisplayMessage("Exception while scanning " + finfo.path + ". " + ex.getMessage());
			if (configData.debug) ex.printStackTrace();
		}
		catch (StackOverflowError err)
		{
			DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.");
			if (configData.debug) err.printStackTrace();
		}
		catch (OutOfMemoryError err)
		{
			DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.");
			if (configData.debug) err.printStackTrace();
		}
		catch (Error err)
		{
			DisplayMessage("There was error. " + err.getMessage());
			if (configData.debug) err.printStackTrace();
		}
	}

	public static void DisplayMessage(String message)
	{
		System.out.println(message);
	}

	/**
	 * Keeps a finding unless one with the same rid, path and line is already kept.
	 */
	public static void CheckFilterAddFindings(FindingsData fd)
	{
		for (FindingsData kept : findingsList)
		{
			if (kept.rid.equals(fd.rid) && kept.finfo.path.equals(fd.finfo.path) && kept.line == fd.line)
			{
				return;
			}
		}

		findingsList.add(fd);
	}

	public static void PrintReport()
	{
		for (FindingsData fd : findingsList)
		{
			System.out.println("FINDING " + fd.rid + " | " + fd.erid + " | " + fd.title + " | " + fd.finfo.path + ":" + fd.line + " | " + fd.details);
		}

		for (String sbom : sbomList)
		{
			System.out.println("SBOM " + sbom);
		}

		System.out.println("Scan complete. Files: " + totalFiles + ". Tests: " + totalTests + ". Findings: " + findingsList.size() + ". SBOM entries: " + sbomList.size() + ".");
	}
}
