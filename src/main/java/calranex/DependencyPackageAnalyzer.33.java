package calranex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Analyzer methods that match package and product versions in file content and record the results.
 */
public class DependencyPackageAnalyzer {
   /**
    * Each analyzer returns true only when CheckVersionAddFinding reports a match for the detected
    * version. A detected version without a match is recorded with AddSbom and returns false. Any
    * caught exception or error is reported and also returns false, with nothing recorded.
    */
   public boolean QdrantAnalyzer( FileInfo finfo,  String content)    {
      try {
         // DOTALL lets the lazy .*? run across line breaks up to the first "=" and quote, so the
         // declaration may be split over lines. For QDRANT_VERSION_STRING: &str = "1.7.4" the
         // captured group is 1.7.4. The capture stops at the first character that is neither a
         // digit nor a dot.
         Pattern pattern = Pattern.compile("QDRANT_VERSION_STRING:\\s*.*?=\\s*\"([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "qdrant";
         String vendor = "";
         String targetSoft = "*";
         
         Matcher matcher = pattern.matcher( content);
         String versionString = "";
         // Content without the marker is not a qdrant source, so it adds no SBOM entry.
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         // A product missing from cpeHashMap leaves matched false, so the version still goes to
         // the SBOM.
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "*", "");

         if(!matched) {
            DependencyScan.AddSbom( finfo, "", product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Qdrant Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      // Reached only after one of the catch blocks has run.
      return false;
   }

   public boolean AntreaAnalyzer( FileInfo finfo,  String content)    {
      try {
         // This takes the first "v" or "V" that is immediately followed by a digit or dot,
         // anywhere in the content. In "version: v1.13.2" the "v" of "version" is followed by "e"
         // and is skipped, so the group is 1.13.2. A lone "v." also matches, with the group ".".
         Pattern pattern = Pattern.compile("v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "antrea";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         // A null list means the product has no CPE entries, and the version is only recorded in
         // the SBOM.
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Antrea Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean RcloneAnalyzer( FileInfo finfo,  String content)    {
      try {
         // This uses the same first "v"-plus-digits rule as AntreaAnalyzer. Findings and SBOM
         // entries are keyed by the product string below.
         Pattern pattern = Pattern.compile("v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "antrea";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");

         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Rclone Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean KataAnalyzer( FileInfo finfo,  String content)    {
      try {
         // There is no prefix, so the first run of digits or dots anywhere in the content is taken
         // as the version. For content "3.2.0\n" the group is 3.2.0. Any earlier digit in the
         // content wins instead.
         Pattern pattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "kata-containers";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Kata Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean KataShAnalyzer( FileInfo finfo,  String content)    {
      try {
         // For script_version="3.2.0" the group is 3.2.0. Only double quotes are accepted, and no
         // spaces are allowed around "=".
         Pattern pattern = Pattern.compile("script_version=\"([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "kata-containers";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";

         // This is a case-sensitive substring gate that runs before the regex scan. A script that
         // never names kata-containers returns false with no SBOM entry, even if it has a
         // script_version line.
         if(!content.contains("kata-containers"))
            return false;

         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Kata Sh Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   /**
    * No version is parsed here. The fixed 3.0.0 is reported when the file contains all three code
    * fragments and lacks the IsAdmin check.
    */
   public boolean NekoServerAnalyzer( FileInfo finfo,  String content)    {
      try {
         short confScore=0;
         String vendor = "m1k1o";
         String product = "neko";
         List<CPE> cpeList = null;
         boolean matched = false;
         String versionString = "3.0.0";

         // All four conditions must hold. The negative test on "if !profile.IsAdmin" is what
         // separates a matching file from one that has the check.
         if(content.contains("neko/server") && content.contains("data := session.Profile") && content.contains("utils.HttpJsonRequest(w, r, &data)") && !content.contains("if !profile.IsAdmin")) {
            cpeList = Calranex.cpeHashMap.get(product);
            if(cpeList != null)
               matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)0, vendor, "", "", "");
            if(matched==true) {
               return true;
            }
         }

         // This runs whenever the signature or the CPE check fails. Every file that reaches this
         // analyzer gets an SBOM entry for neko at 3.0.0, even with no neko content, unlike the
         // regex analyzers, which return early.
         DependencyScan.AddSbom( finfo, vendor, product, versionString);
         return false;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Gotenberg Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean ContourAnalyzer( FileInfo finfo,  String content)    {
      try {
         // The image reference must appear in double quotes right after contourImage:. For
         // contourImage: "ghcr.io/projectcontour/contour:v1.27.0" the group is 1.27.0. The
         // unescaped dot in ghcr.io matches any character.
         Pattern pattern = Pattern.compile("contourImage:\\s*\"ghcr.io/projectcontour/contour:v([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "contour";
         Matcher matcher = pattern.matcher( content);
         String vendor = "";
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "", "");
         if(!matched) {
            DependencyScan.AddSbom( finfo, vendor, product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Contour Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   /**
    * The fixed version 0.9.0 is used instead of a parsed one. The signature requires the
    * ReadVarsize assignment and the zserio name, and requires that the safeReadBytes call is
    * absent.
    */
   public boolean GozserioAnalyzer( FileInfo finfo,  String content)    {
      try {
         short confScore=0;
         String vendor = "";
         String product = "go-zserio";
         List<CPE> cpeList = null;
         boolean matched = false;
         String versionString = "0.9.0";

         if(content.contains("b.ByteSize, err = ReadVarsize") && content.contains("zserio") && !content.contains("byteSize, data, err := safeReadBytes")) {
            cpeList = Calranex.cpeHashMap.get(product);
            if(cpeList != null)
               matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)0, "", "", "", "");
            if(matched==true) {
               return true;
            }
         }

         // Reached for every file that does not produce a finding, so the SBOM entry is added even
         // when the signature is absent.
         DependencyScan.AddSbom( finfo, vendor, product, versionString);
         return false;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Go-zserio Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   public boolean ProftpdAnalyzer( FileInfo finfo,  String content)    {
      try {
         // CASE_INSENSITIVE also accepts PROFTPD_VERSION. For "PROFTPD_VERSION 1.3.8" the group is
         // 1.3.8. A quote or "=" between the name and the digits prevents a match at that spot.
         Pattern pattern = Pattern.compile("proftpd_version\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
         short confScore=1;
         String product = "proftpd";
         String vendor = "";
         String targetSoft = "*";
         
         Matcher matcher = pattern.matcher( content);
         String versionString = "";
         if(!matcher.find()) 
            return false;

         List<CPE> cpeList = null;
         boolean matched = false;
         versionString = matcher.group(1);
         
         cpeList = Calranex.cpeHashMap.get(product);
         if(cpeList != null)
            matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)1, "", "", "*", "");

         if(!matched) {
            DependencyScan.AddSbom( finfo, "", product, versionString);
            return false;
         }
         return true;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in Proftpd Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

   /**
    * The fixed version 2.1.1 is reported when the provider source contains the patreon ID hashing
    * line and a json.Unmarshal call.
    */
   public boolean GopkgzAuthAnalyzer( FileInfo finfo,  String content)    {
      try {
         short confScore=0;
         String vendor = "go-pkgz";
         String product = "auth";
         List<CPE> cpeList = null;
         boolean matched = false;
         String versionString = "2.1.1";

         // All four substrings are required and are matched case-sensitively. The patreon line is
         // matched only up to "userInfo.ID", so the rest of that call may vary.
         if(content.contains("go-pkgz/auth") && content.contains("package provider") && content.contains("userInfo.ID = \"patreon_\" + token.HashID(sha1.New(), userInfo.ID") && content.contains("json.Unmarshal")) {
            cpeList = Calranex.cpeHashMap.get(product);
            if(cpeList != null)
               matched = DependencyScan.CheckVersionAddFinding( versionString, 1, cpeList, finfo,  (short)0, vendor, "", "", "");
            if(matched==true) {
               return true;
            }
         }

         // Every file that does not produce a finding gets an SBOM entry for vendor go-pkgz,
         // product auth, at 2.1.1.
         DependencyScan.AddSbom( finfo, vendor, product, versionString);
         return false;
      }
      catch(Exception ex) {
         Calranex.DisplayMessage("Exception in go-pkgz auth Analyzer. "+ ex.getMessage());
         if(Calranex.configData.debug==true)
            ex.printStackTrace();
      }
      catch(StackOverflowError err) {
         Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(OutOfMemoryError err) {
         Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      catch(Error err) {
         Calranex.DisplayMessage("There was error. "+ err.getMessage());
         if(Calranex.configData.debug==true)
            err.printStackTrace();
      }
      return false;
   }

}
