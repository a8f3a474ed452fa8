package calranex;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Analyzers that read dependency declarations from package manifests (NodeJS, Node Sass, PHP and
 * PHP lock files) and record matching CPE findings or SBOM entries.
 */
public class DependencyPackageAnalyzer {

	/**
	 * Scans the first "dependencies" object of a package.json style text. For each entry it tries
	 * the dictionary under several spellings and adds a finding with confidence 1, or else an SBOM
	 * entry.
	 */
	public void NodePackageDependenciesAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 1;
                        String searchName = "\"dependencies\":";
                        String ptype = "npm";
                        boolean found = false;
                        List<CPE> cpe = null;

                        int offset = text.indexOf("\"dependencies\":");
                        if (offset == -1) {return;}
                        int start = (int)text.indexOf("{",(int)offset);
                        if (start == -1) {return;}
                        // The block ends at the first "}" after the key, so only a flat map of
                        // name to version strings is read. If that "}" comes before the "{",
                        // substring throws and the outer catch ends the scan.
                        int close = (int)text.indexOf("}",(int)offset);
                        if (close == -1) {return;}
                        String block = text.substring(start+1,close).trim();
                        if (block.isEmpty()) {return;}
                        // Splitting on "," and then ":" expects each item to be "name": "version".
                        // For example, "a": "^1.2.0" gives product a and version ^1.2.0.
                        String[] items = block.split(",");
                        for(int i = 0; i < items.length; i++) {
                            found = false;
                            String targetSoft = "";
                            String vendor = "";
                            String[] parts = items[i].split(":");
                            //product
                            String product = parts[0].trim().replaceAll("'|\"", "");
                            if (product.isEmpty()) {continue;}
                            String orgProduct = product;
                            //version
                            String version = parts[1].trim().replaceAll("'|\"","");
                            if (version.isEmpty()) {continue;}

                            // Cuts a pre-release or build suffix, so "1.2.3-beta.1" becomes
                            // "1.2.3". The "_" is tried only when there is no "-".
                            offset = version.indexOf("-");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {continue;}
                            }
                            else {
                                offset = version.indexOf("_");
                                if (offset != -1) {
                                    version = version.substring(0,offset).trim();
                                    if (version.isEmpty()) {continue;}
                                }
                            }

                            // The ~ and ^ prefixes are stripped only for this check, so "^4.17.1"
                            // passes and is passed on as "^4.17.1". Ranges such as ">=1.0" or
                            // "1.x" fail, and the item is skipped without an SBOM entry.
                            if (!version.replaceAll("\\~|\\^","").matches("\\d+(\\.\\d+)*$")) {continue;}

                            if (product.equals("sqlite3") || product.equals("extend") || product.equals("kerberos")) {
                              targetSoft = "node.js";
                            }
                            else if (product.equals("lifion-verify-deps")) {product = "lifion-verifiy-dependencies";vendor = "adp";}
                            else if (product.equals("trim")) {vendor = "trim_project";version = "*";}
                            else if (product.contains("nestjs/core")) {vendor = "nestjs";product = "nest";}
                            else if (product.contains("connect")) {product = "connect";targetSoft = "node.js";}
                            else if (product.equals("archiver")) {vendor="!kgb||gfi||archiver_project";}
                            else if (product.equals("clone")) {targetSoft = "node.js";}
                            else {
                                  // Vendor and product are taken from the rule only when
                                  // CustomNodePackageAnalyzer returns true.
                                  CustomDataRule rule = new CustomDataRule();
                                  if (CustomNodePackageAnalyzer(product,rule)) {vendor = rule.vendor;product = rule.product;}
                            }

                            //search product string in cpe dictionary
                            cpe = Calranex.cpeHashMap.get(product);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}

                            //search product string in cpe dictionary by replacing - to _
                            if (cpe == null || found == false) {
                                String product2 = orgProduct;
                                product2 = product2.replaceAll("-","_");
                                if (product2.isEmpty()) {continue;}
                                cpe = Calranex.cpeHashMap.get(product2);
                                if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}
                            }

                            //search product string in cpe dictionary by replacing _ to -
                            if (cpe == null || found == false) {
                                String product3 = orgProduct;
                                product3 = product3.replaceAll("_","-");
                                if (product3.isEmpty()) {continue;}
                                cpe = Calranex.cpeHashMap.get(product3);
                                if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}
                            }

                            //search product string in cpe dictionary by removing - and _
                            if (cpe == null || found == false) {
                                String product4 = orgProduct;
                                product4 = product4.replaceAll("_|-","");
                                // Only a name made solely of "-" and "_" becomes empty here, and
                                // the continue then skips the SBOM entry too.
                                if (product4.isEmpty()) {continue;}
                                cpe = Calranex.cpeHashMap.get(product4);
                                if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"npm");}
                            }


                            // The SBOM gets the mapped vendor and product rather than orgProduct,
                            // and only for items where no lookup produced a finding.
                            if (!found) {
                                  //add to sbom template
                                  DependencyScan.AddSbom(finfo,vendor,product,version);
                            }

                          } //for loop of items


                } //try
		catch(Exception ex) {
			// Any exception ends the scan of the whole manifest, not just the current item.
			// Findings already added stay.
			Calranex.DisplayMessage("Exception in NodeJS Package Dependencies Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			// Errors are caught as well, with the specific subtypes placed before Error as Java
			// requires. The failure is reported with JVM flag advice instead of propagating.
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}

	}


	/**
	 * Reads the first "libsass" value in the text and matches it against node-sass dictionary
	 * entries with confidence 2. Returns true only when a finding is added; parse failures and
	 * SBOM-only results both return false.
	 */
	public boolean NodePackageNodeSassAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 2;
                        String searchVer = "libsass";
                        String product = "node-sass";
                        String targetSoft = "";
                        String vendor = "";
                        boolean found = false;
                        List<CPE> cpe = null;

                        //version
                        int offset = text.indexOf(searchVer);
                        if (offset == -1) {return false;}
                        // The ":" is searched after the key, so "libsass": "3.5.5" yields 3.5.5
                        // whatever the quoting.
                        offset = text.indexOf(":",(int)offset+(int)searchVer.length());
                        if (offset == -1) {return false;}
                        int offset1 = text.indexOf("\n",offset+1);
                        int offset2 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset2 < offset1 && offset2 != -1) {offset1 = offset2;}
                        if (offset1 == -1) {return false;}
                        String version = text.substring(offset+1,offset1).trim().replaceAll("'|\"","");
                        if (version.isEmpty()) {return false;}

                        offset = version.indexOf("-");
                        if (offset != -1) {
                            version = version.substring(0,offset).trim();
                            if (version.isEmpty()) {return false;}
                        }
                        else {
                            offset = version.indexOf("_");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {return false;}
                            }
                        }

                        // Unlike the npm analyzer, ~ and ^ are not stripped here, so "^3.5.5" is
                        // rejected.
                        if (!version.matches("\\d+(\\.\\d+)*$")) {return false;}


                        //search product string in cpe dictionary
                        cpe = Calranex.cpeHashMap.get("node-sass");
                        if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,vendor,"",targetSoft,"");}
                        if (found) {return true;}

                        //add to sbom template
                        DependencyScan.AddSbom(finfo,vendor,"node-sass",version);
                        return false;

                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in Node Sass Package Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}


	/**
	 * Reads one package's own name and version from the first "version" and the first "name"
	 * anywhere in the text. Each is searched independently from the start. Returns true only when
	 * a finding is added; otherwise a valid pair goes to the SBOM and false is returned.
	 */
	public boolean PhpPackageAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 1;
                        String searchVer = "version";
                        String searchName = "name";
                        String vendor = "";


                        //version
                        int offset = text.indexOf(searchVer);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchVer.length());
                        if (offset == -1) {return false;}
                        int offset1 = text.indexOf("\n",offset+1);
                        int offset2 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset2 < offset1 && offset2 != -1) {offset1 = offset2;}
                        if (offset1 == -1) {return false;}
                        String version = text.substring(offset+1,offset1).trim().replaceAll("'|\"","");
                        if (version.isEmpty()) {return false;}

                        offset = version.indexOf("-");
                        if (offset != -1) {
                            version = version.substring(0,offset).trim();
                            if (version.isEmpty()) {return false;}
                        }
                        else {
                            offset = version.indexOf("_");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {return false;}
                            }
                        }

                        if (!version.matches("\\d+(\\.\\d+)*$")) {return false;}

                        //name
                        offset = text.indexOf(searchName);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchName.length());
                        if (offset == -1) {return false;}
                        offset1 = text.indexOf("\n",offset+1);
                        int offset3 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset3 < offset1 && offset3 != -1) {offset1 = offset3;}
                        if (offset1 == -1) {return false;}
                        String product = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                        if (product.isEmpty()) {return false;}
                        // The last "/" segment is the fallback key, so "vendor/http-kernel" gives
                        // "http-kernel".
                        String[] parts = product.split("/");
                        String product2 = parts[parts.length-1];
                        if (product2.isEmpty()) {return false;}

                        List<CPE> cpe = null;

                        //search string in cpe dictionary
                        boolean found = false;
                        // The last segment is tried only when the full name is absent from the
                        // dictionary. A hit with no matching version stops the lookups here.
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        else {
                            cpe = Calranex.cpeHashMap.get(product2);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        //search string in cpe dictionary by replacing - with _
                        if (cpe == null) {
                            // offset and offset1 still bound the name value, so this rebuilds the
                            // lowercased name from the text.
                            String product3 = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                            product3 = product3.replaceAll("-","_");
                            if (product3.isEmpty()) {return false;}
                            parts = product3.split("/");
                            product3 = parts[parts.length-1];
                            if (product3.isEmpty()) {return false;}
                            cpe = Calranex.cpeHashMap.get(product3);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        if (found) {return true;}

                        //add to sbom template
                        DependencyScan.AddSbom(finfo,vendor,product,version);
                        return false;


                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in PHP Package Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}


	/**
	 * Uses the same parsing and lookup order as PhpPackageAnalyzer, with one name remapped before
	 * lookup.
	 */
	public boolean PhpPackageLockAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 1;
                        String searchVer = "version";
                        String searchName = "name";
                        String vendor = "";


                        //version
                        int offset = text.indexOf(searchVer);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchVer.length());
                        if (offset == -1) {return false;}
                        int offset1 = text.indexOf("\n",offset+1);
                        int offset2 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset2 < offset1 && offset2 != -1) {offset1 = offset2;}
                        if (offset1 == -1) {return false;}
                        String version = text.substring(offset+1,offset1).trim().replaceAll("'|\"","");
                        if (version.isEmpty()) {return false;}

                        offset = version.indexOf("-");
                        if (offset != -1) {
                            version = version.substring(0,offset).trim();
                            if (version.isEmpty()) {return false;}
                        }
                        else {
                            offset = version.indexOf("_");
                            if (offset != -1) {
                                version = version.substring(0,offset).trim();
                                if (version.isEmpty()) {return false;}
                            }
                        }

                        if (!version.matches("\\d+(\\.\\d+)*$")) {return false;}

                        //name
                        offset = text.indexOf(searchName);
                        if (offset == -1) {return false;}
                        offset = text.indexOf(":",(int)offset+(int)searchName.length());
                        if (offset == -1) {return false;}
                        offset1 = text.indexOf("\n",offset+1);
                        int offset3 = text.indexOf(",",offset+1);

                        //the value ends at the first newline or comma
                        if (offset1 == -1 || offset3 < offset1 && offset3 != -1) {offset1 = offset3;}
                        if (offset1 == -1) {return false;}
                        String product = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                        if (product.isEmpty()) {return false;}
                        String[] parts = product.split("/");
                        String product2 = parts[parts.length-1];
                        if (product2.isEmpty()) {return false;}

                        // The rename happens after product2 was split off. The last-segment
                        // fallback and the underscore variant still use "baser-core", while the
                        // full-name lookup and the SBOM use the new name.
                        if (product.equals("baserproject/baser-core")) {product = "baserproject/basercms";}

                        List<CPE> cpe = null;

                        //search string in cpe dictionary
                        boolean found = false;
                        cpe = Calranex.cpeHashMap.get(product);
                        if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        else {
                            cpe = Calranex.cpeHashMap.get(product2);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        //search string in cpe dictionary by replacing - with _
                        if (cpe == null) {
                            String product3 = text.substring(offset+1,offset1).trim().replaceAll("'|\"","").toLowerCase();
                            product3 = product3.replaceAll("-","_");
                            if (product3.isEmpty()) {return false;}
                            parts = product3.split("/");
                            product3 = parts[parts.length-1];
                            if (product3.isEmpty()) {return false;}
                            cpe = Calranex.cpeHashMap.get(product3);
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        if (found) {return true;}

                        //add to sbom template
                        DependencyScan.AddSbom(finfo,vendor,product,version);
                        return false;


                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in PHP Package Lock Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}


	/**
	 * Reads the "require" object and looks up each key that has a plain numeric version, with
	 * confidence 0. No SBOM entries are added.
	 */
	public boolean PhpDependencyPackageAnalyzer(FileInfo finfo, String text) 
	{
		try {
                        short confidence = 0;
                        boolean found = false;
                        JSONObject jsonObject = null;
                        JSONObject requireObject = null;

                        // Malformed JSON, or a missing or non-object "require", throws here and
                        // returns false without a message.
                        try {
                            jsonObject = new JSONObject(text);
                            requireObject = jsonObject.getJSONObject("require");
                        }
                        catch(Exception ex) {return false;}

                        Iterator<String> keys = requireObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // getString throws for a non-string value, which ends the whole loop
                            // in the outer catch.
                            String version = requireObject.getString(key);
                            String product = key;
                            // Constraints such as "^7.4" or ">=8.0" are skipped, so only plain
                            // versions like "2.1.0" are looked up.
                            if(!version.matches("\\d+(\\.\\d+)*$")) {continue;}
                            if (product.isEmpty()) {continue;}

                            //search string in cpe dictionary
                            List<CPE> cpe = null;
                            // The key is looked up as written, as "vendor/package" with its case,
                            // with no last-segment or underscore fallback.
                            cpe = Calranex.cpeHashMap.get(product);
                            // hint is overwritten for every key with a plain version, before and
                            // regardless of the lookup, so after the loop it holds the last such
                            // key.
                            finfo.hint = product;
                            if (cpe != null) {found = DependencyScan.CheckVersionAddFinding(version,1,cpe,finfo,confidence,"","","","");}
                        }

                        if (found) {return true;}
                        else{return false;}


                } //try
		catch(Exception ex) {
			Calranex.DisplayMessage("Exception in PHP Dependency Package Analyzer. " + ex.getMessage());
			if (Calranex.configData.debug) {ex.printStackTrace();}
		}
		catch(StackOverflowError err) {
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch (OutOfMemoryError err) {
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		catch(Error err) {
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug) {err.printStackTrace();}
		}
		return false;
	}


}
