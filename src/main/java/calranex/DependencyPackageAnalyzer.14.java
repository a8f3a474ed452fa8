package calranex;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/*
 * Analyzers that read package manifests (Python uv lock, Ruby gemspec and gem files,
 * and Node.js package.json) and report their versions against the CPE table.
 */
public class DependencyPackageAnalyzer {

	/**
	 * Walks the "[[package]]" blocks of a uv lock file and reads each name and version. The text
	 * parameter is reassigned locally as it is consumed.
	 */
	public void PythonUvLockAnalyzer(FileInfo finfo, String text) {
        short confidence = 1;
    	String ptype = "pypi";
        int maxPackages = 1000;
        String version = "";
        String product = "";
        String vendor = "";
        List<CPE> cpe = null;
        String targetSoft = "";

        // StackOverflowError and OutOfMemoryError must stay ahead of the Error catch because they
        // are subclasses of it. Every failure ends in a message only.
        try {
        	int index = -1;
            for (int i=0;i<maxPackages;i++) {
            	index = text.indexOf("[[package]]", index+1);
                // A missing marker or line end stops the whole scan, not only this package. At
                // most maxPackages entries are read.
                if (index == -1) return;
            	int index2 = text.indexOf("name =", index+1);
                if (index2 == -1) {
                	index2 = text.indexOf("name=", index+1);
                	if (index2 == -1) return;
                }
                // "name =" is six characters, so adding 5 lands on the '=' in the spaced form and
                // just past it in the compact form. The '=' is stripped below either way.
                index = index2 + 5;
            	// The text is cut short after each match, so every index from here on is relative
            	// to the shorter text. The next "[[package]]" search resumes after the end of the
            	// version line.
            	text = text.substring(index);
                index = text.indexOf("\n");	//end of the name line
                if (index == -1) return;
                
                product = text.substring(0, index).replaceAll("\\s+|=|\"", "");
                if (product.isEmpty()) return;
                
                index2 = text.indexOf("version =", index+1);
                if (index2 == -1) {
                	index2 = text.indexOf("version=", index+1);
                	if (index2 == -1) return;
                }
                // This uses the same offset rule as the name: "version =" is nine characters, so
                // adding 8 lands on its '=' and just past the '=' of "version=".
                index = index2 + 8;
            	text = text.substring(index);
                index = text.indexOf("\n");	//end of the version line
                if (index == -1) return;
                
                version = text.substring(0, index).replaceAll("\\s+|=|\"", "");
                // matches() needs the whole string to fit the pattern. "2.31.0" passes, while
                // "1.0rc1" or "*" skips this package without an SBOM entry.
                if (!version.matches("\\d+(\\.\\d+)*$")) continue;	//next
                
                boolean found = false;
                // The lookup order is the exact name, then the name with hyphens removed
                // ("typing-extensions" to "typingextensions"), then hyphens turned into
                // underscores.
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "pypi");
                }
                else {
                    String product2 = product.replaceAll("-","");
                    if (product2.isEmpty()) continue;
                    
                    cpe = Calranex.cpeHashMap.get(product2);
                    if (cpe != null) {
                    	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "pypi");
                    }
                    else {
                        product2 = product.replaceAll("-","_");
                        if (product2.isEmpty()) continue;
                        
                        cpe = Calranex.cpeHashMap.get(product2);
                        if (cpe != null) {
                        	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, "pypi");
                        }
                    }
                }
                // Only packages that produced no finding are added to the SBOM.
                if (!found) {
                	DependencyScan.AddSbom(finfo, vendor, product, version);
                }
            }
        } catch (Exception ex) {
        	Calranex.DisplayMessage("Exception in Uv lock Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
        	Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
        	Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
        	Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
	}

	/**
	 * Reads the first ".version" and ".name" assignments of a gemspec. Returns true only when a
	 * finding was added, and false on any failure or missing value.
	 */
	public boolean RubyAnalyzerGemSpec(FileInfo finfo, String text) {
        short confidence = 1;
        String searchVer = ".version";
        String searchName = ".name";
    	String ptype = "rubygems";
        String version = "";
        String product = "";
        String vendor = "";
        List<CPE> cpe = null;

        try {
            int offset = text.indexOf(searchVer);
            if (offset == -1) return false;
            
            offset = text.indexOf("=", offset+1);
            if (offset == -1) return false;

            int offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            // The value is everything between the '=' and the line end, so s.version = "1.2.3"
            // gives 1.2.3.
            version = text.substring(offset+1, offset2).trim().replaceAll("'|\"", "");
            if (version.isEmpty()) return false;
            
            // Text after the first '-' is dropped, and only if there is no '-' is text after the
            // first '_' dropped, so "2.0.1-rc" becomes "2.0.1".
            offset = version.indexOf("-");
            if (offset != -1) {
                version = version.substring(0, offset).trim();
                //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                if (version.isEmpty()) return false;
                }
            else {
                offset = version.indexOf("_");
                if (offset != -1) {
                    version = version.substring(0, offset).trim();
                    //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                    if (version.isEmpty()) return false;
                    }
                }

            // A value such as "Foo::VERSION" names a constant, so the version is looked up in the
            // required version file instead.
            if (!version.matches("\\d+(\\.\\d+)*$")) {
            	//try to find version.rb file
                offset = text.indexOf("require ");
                if (offset == -1) return false;

                offset2 = text.indexOf("\n", offset+1);
                if (offset2 == -1) return false;

                // "require " is 8 characters, and the extra 1 skips the opening quote. Any quotes
                // left are stripped.
                String verPath = text.substring(offset+8+1, offset2).trim().replaceAll("'|\"", "");
                if (verPath.isEmpty()) return false;
                // Rejecting "..", colons, '?' and leading separators keeps the resolved file
                // inside the gemspec's own lib directory.
                if (verPath.contains("..") || verPath.contains(":") || verPath.contains("?") || verPath.startsWith("/") || verPath.startsWith("\\")) return false;
                if (!verPath.toLowerCase().endsWith("version")) return false;

                // this is a relative path from the "lib" directory so we can not load it directly. We will assume it has a *.rb extension
                File cp = new File(finfo.path);
                String parent = cp.getParent();
                if (parent == null) parent = "";
                else parent = parent + File.separator;
                // For example, a gemspec at "gems/foo/foo.gemspec" with require "foo/version"
                // resolves to "gems/foo/lib/foo/version.rb".
                File f = new File(parent + "lib" + File.separator + verPath + ".rb");
                if (!f.exists() || f.isDirectory()) return false;

                int size = 1024;
                byte[] buf = new byte[size];
                InputStream inputStream = new FileInputStream(f);
                int bytesRead=0, totalRead=0;
                String vstr = "";
                // Only the first 1024 bytes count. A full first read stops the loop, and a read
                // that would push the total past 1024 breaks before anything is appended.
                while ((bytesRead = inputStream.read(buf)) > 0)
                {
                    totalRead = totalRead + bytesRead;
                    if (totalRead > size) break;
                    vstr = vstr + new String(buf, "UTF-8");
                    if (totalRead == size) break;	//try 1k
                }
                inputStream.close();

                //File: version.rb  - look for "VERSION", then "version"
                offset = vstr.indexOf("VERSION");
                if (offset == -1) {
                	offset = vstr.indexOf("version");
                    if (offset == -1) return false;
                }
                offset = vstr.indexOf("=", offset+1);
                if (offset == -1) return false;

                offset2 = vstr.indexOf("\n", offset+1);
                if (offset2 == -1) return false;
                
                version = vstr.substring(offset+1, offset2).trim().replaceAll("'|\"", "");
                if (version.isEmpty()) return false;
                if (!version.matches("\\d+(\\.\\d+)*$")) return false;
            }
            
            offset = text.indexOf(searchName);
            if (offset == -1) return false;
            
            offset = text.indexOf("=", offset+1);
            if (offset == -1) return false;

            offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            product = text.substring(offset+1, offset2).trim().replaceAll("'|\"", "").toLowerCase();
            if (product.isEmpty()) return false;

            boolean found = false;
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
            	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "rubygems");
            }
            else {
                // The fallback turns hyphens into underscores, so "ruby-saml" becomes "ruby_saml".
                String product2 = text.substring(offset+1, offset2).trim().replaceAll("'|\"", "").toLowerCase();
                product2 = product2.replaceAll("-","_");
                if (product2.isEmpty()) return false;

                cpe = Calranex.cpeHashMap.get(product2);
                if (cpe != null) {
                	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "rubygems");
                }
            }
            // When no finding was added, the gem goes to the SBOM and the result is still false.
            if (found) return true;
            
            //at this point we have product and version.  now we can add to sbom
            DependencyScan.AddSbom(finfo, vendor, product, version);

            return false;
        } catch (Exception ex) {
        	Calranex.DisplayMessage("Exception in Ruby Gemspec Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
        	Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
        	Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
        	Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
		return false;
	}

	/**
	 * Reads YAML gem metadata through the "version: " and "name: " keys. Unlike the gemspec path,
	 * findings are reported with an empty package type.
	 */
	public boolean RubyAnalyzerGem(FileInfo finfo, String text) {
        short confidence = 1;
        String searchVer = "version: ";
        String searchName = "name: ";
        String version = "";
        String product = "";
        String vendor = "";
        List<CPE> cpe = null;

        try {
            int offset = text.indexOf(searchVer);
            if (offset == -1) return false;
            
            int offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            version = text.substring(offset+searchVer.length(), offset2).trim().replaceAll("'|\"", "");
            if (version.isEmpty()) return false;
            
            offset = version.indexOf("-");
            if (offset != -1) {
                version = version.substring(0,offset).trim();
                //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                if (version.isEmpty()) return false;
                }
            else {
                offset = version.indexOf("_");
                if (offset != -1) {
                    version = version.substring(0,offset).trim();
                    //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                    if (version.isEmpty()) return false;
                    }
                }

            if (!version.matches("\\d+(\\.\\d+)*$")) {
                //for activesupport: version: !ruby/object:Gem::Version \n version: 6.1.4
                offset = text.indexOf(searchVer,offset2);
                if (offset == -1) return false;
                
                offset2 = text.indexOf("\n", offset+1);
                if (offset2 == -1) return false;
                
                version = text.substring(offset+searchVer.length(), offset2).trim().replaceAll("'|\"", "");
                if (version.isEmpty()) return false;
                
                if (!version.matches("\\d+(\\.\\d+)*$")) return false;
            }
            
            // The first "name: " in the text is used, wherever it sits relative to the version.
            offset = text.indexOf(searchName);
            if (offset == -1) return false;

            offset2 = text.indexOf("\n", offset+1);
            if (offset2 == -1) return false;
            
            product = text.substring(offset+searchName.length(), offset2).trim().replaceAll("'|\"", "").toLowerCase();
            if (product.isEmpty()) return false;

            boolean found = false;
            cpe = Calranex.cpeHashMap.get(product);
            if (cpe != null) {
            	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
            }
            else {
                String product2 = text.substring(offset+searchName.length(), offset2).trim().replaceAll("'|\"", "").toLowerCase();
                product2 = product2.replaceAll("-","_");
                if (product2.isEmpty()) return false;

                cpe = Calranex.cpeHashMap.get(product2);
                if (cpe != null) {
                	found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", "", "");
                }
            }
            if (found) return true;
            
            //at this point we have product and version.  now we can add to sbom
            DependencyScan.AddSbom(finfo, vendor, product, version);

            return false;
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in Ruby Gem Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
		return false;
	}

	
	
	/**
	 * Reads name, author and version from package.json by text search rather than JSON parsing.
	 * Returns true only when a finding was added.
	 */
	public boolean NodePackageAnalyzer(FileInfo finfo, String text) 	//package.json
    {
        short confidence = 2;
        String searchVer = "\"version\":";
        String searchName = "\"name\":";
        String searchAuthor = "\"author\":";
        String ptype = "npm";
        String targetSoft = "";
        String version = "";
        String product = "";
        String vendor = "";
        String author = "";
        boolean found = false;
        List<CPE> cpe = null;
        
        try {
            int offset = text.indexOf(searchName);
            if (offset == -1) return false;
            offset += searchName.length();
            
            //js package.json with multiple name tags and I need to find the second name tag since the first was for the author.
        	int aoffset = text.indexOf(searchAuthor);	//should come before the name
            if (aoffset != -1) {	//if found
            	aoffset += searchAuthor.length();
                
                int offset2 = text.indexOf("\n",aoffset+1);
                int offset3 = text.indexOf(",",aoffset+1);
                // A value ends at the nearer of newline and comma. With no newline the comma is
                // used, and with no comma the newline is kept.
                if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
                if (offset2 != -1) {
                    // The +1 skips one character after the colon, normally a space. Quotes are
                    // stripped anyway.
                    author = text.substring(aoffset+1, offset2).trim().replaceAll("'|\"","").toLowerCase();
                }
                // An author written as an object yields just "{", so the "name" key inside that
                // object is read as the author. 7 is the length of "\"name\":".
                if (author.equals("{")) {
                    int name = text.indexOf(searchName,offset2+1);
                    if (name != -1) {
                        offset2 = text.indexOf("\n", name+7);
                        offset3 = text.indexOf(",", name+7);
                        if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
                        if (offset2 != -1) {
                          author = text.substring(name+7, offset2).trim().replaceAll("'|\"","").toLowerCase();
                        }
                    }
                }
                //make sure name comes after author so we are not "off"
                if (aoffset < offset) {
                    int toff = text.indexOf(searchName, offset+searchName.length());	//skip name in case it exists author, name, name
                    if (toff != -1) {
                        offset = toff +searchName.length();
                    }
                }
            }
            int offset2 = text.indexOf("\n",offset+1);
            int offset3 = text.indexOf(",",offset+1);
            if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
            if (offset2 == -1) return false;
            String packageName = text.substring(offset+1, offset2).trim().replaceAll("'|\"","").toLowerCase();
            String orgProduct = packageName;
            // A scoped name is split into vendor and product: "@nestjs/core" gives vendor "nestjs"
            // and product "core". packageName keeps "@nestjs/core" for the first lookup.
            if (orgProduct.startsWith("@")) {
                String [] parts = orgProduct.split("/");
                if (parts.length > 1) {
                    vendor = parts[0].substring(1).trim();
                    orgProduct = parts[parts.length-1].trim();
                }
            }
            product = orgProduct;
            if(product.isEmpty()) return false;

            if (product.equalsIgnoreCase("node-sass")) {
                // node-sass goes to its own analyzer first. The generic path continues only if
                // that adds no finding.
                found = (NodePackageNodeSassAnalyzer(finfo, text));
            }
            if(found == true) return true;

            offset = text.indexOf(searchVer);
            if (offset == -1) return false;
            offset += searchVer.length();

            offset2 = text.indexOf("\n",offset+1);
            offset3 = text.indexOf(",",offset+1);
            if (offset2 == -1 || (offset3 < offset2 && offset3 != -1)) offset2 = offset3;
            if (offset2 == -1) return false;
            // Every 'v' and 'V' is removed, so "v1.2.3" becomes "1.2.3".
            version = text.substring(offset+1, offset2).trim().replaceAll("'|\"|v|V","");
            if (version.isEmpty()) return false;
            // "0.0.0" is rejected before suffix trimming, so "0.0.0-dev" still passes this check.
            if (version.equals("0.0.0")) return false;	//placeholder value, not added to sbom

            offset = version.indexOf("-"); //cut a suffix like in 3.5.0-beta1
            if (offset != -1) {
                version = version.substring(0,offset).trim();
                if (version.isEmpty()) return false;
                }
            else {
                offset = version.indexOf("_");
                if (offset != -1) {
                    version = version.substring(0,offset).trim();
                    //if version="1.3.10_1" then this is for a cpe release 1.3.10:p1 but we can ignore the release version
                    if (version.isEmpty()) return false;
                    }
                }

            if (!version.matches("\\d+(\\.\\d+)*$")) return false;

            // This is an else-if chain, so only the first matching override applies. The custom
            // rules run only when none of these matched. An empty ptype marks products whose CPE
            // entries are not npm packages.
            if (product.equals("sqlite3") || product.equals("extend")|| product.equals("kerberos")) targetSoft = "node.js";
            else if (product.equals("lifion-verify-deps")) {
                product = "lifion-verifiy-dependencies";
                vendor = "adp";
            }
            else if (product.equals("trim")) {
                vendor = "trim_project";
                version = "*";
            }
            else if (product.contains("connect")) {
                product = "connect";
                targetSoft = "node.js";
                if (author.contains("sampleson")) vendor = "ab_sampleson";
            }
            else if (product.equals("core") || vendor.equals("nestjs")) product = "nest";
            else if (product.equals("hoek") && vendor.equals("hapi")) vendor = "hapijs";
            else if (product.equals("archiver")) vendor = "!kgb||gfi||archiver_project";    //this is easier then adding a rule/exclude.
            else if (product.equals("clone")) targetSoft = "node.js";
            else if (product.equals("known")) {
                product = "idno/known";
                ptype = "";
            }
            else if (product.equals("dozzle")) ptype = "";
            else if (product.equals("siyuan")) {
                product = "siyuan";
                ptype = "";     //not really a npm package
                }
            else if (product.equals("portainer") || vendor.equals("portainer")) {
                product = "portainer";
                ptype = "";
            }
            else if (vendor.equals("boxlite-ai")) {
                product = "@boxlite-ai/boxlite";
                ptype = "";     //not really a npm package
                }
            else {
                CustomDataRule rule = new CustomDataRule();
                if (CustomNodePackageAnalyzer(product, rule)) {
                    vendor = rule.vendor;
                    product = rule.product;
                    // A rule with no ptype keeps "npm".
                    if (rule.ptype != null) {
                        ptype = rule.ptype;
                    }
                }
            }

            //search for packageName with and without the vendor
            cpe = Calranex.cpeHashMap.get(packageName);
            if (cpe != null) {
                found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", targetSoft, ptype);
            }
            if (cpe == null || !found) {
                cpe = Calranex.cpeHashMap.get(product);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, "", "", targetSoft, ptype);
                }
            }
            // These variants start from orgProduct, so the overrides above do not reach them. For
            // example, "node-fetch" tries "node_fetch", "node-fetch" and "nodefetch" in turn.
            if (cpe == null || !found) {
                //for these next few go for the original product name
                String product2 = orgProduct;
                product2 = product2.replaceAll("-","_");
                if (product2.isEmpty()) return false;
                
                cpe = Calranex.cpeHashMap.get(product2);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, ptype);
                }
            }
            if (cpe == null || !found) {
                String product3 = orgProduct;
                product3 = product3.replaceAll("_","-");
                if (product3.isEmpty()) return false;
                
                cpe = Calranex.cpeHashMap.get(product3);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, ptype);
                }
            }
            if (cpe == null || !found) {
                //go for last try
                String product4 = orgProduct;
                product4 = product4.replaceAll("_|-","");
                // A name made only of '-' and '_' ends here with false and no SBOM entry.
                if (product4.isEmpty()) return false;
                
                cpe = Calranex.cpeHashMap.get(product4);
                if (cpe != null) {
                    found = DependencyScan.CheckVersionAddFinding(version, 1, cpe, finfo, confidence, vendor, "", targetSoft, ptype);
                }
            }
            // Returns true once any try added a finding. Otherwise the package goes to the SBOM
            // under the mapped product and vendor, not the raw package name.
            if (found) if(found == true) return true;
            //at this point we have product and version.  now we can add to sbom
            DependencyScan.AddSbom(finfo, vendor, product, version);
            
        } catch (Exception ex) {
            Calranex.DisplayMessage("Exception in NodeJS Package Analyzer. " + ex.getMessage());
            if (Calranex.configData.debug) ex.printStackTrace();
        } catch (java.lang.StackOverflowError err) {
            Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (java.lang.OutOfMemoryError err) {
            Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
            if (Calranex.configData.debug) err.printStackTrace();
        } catch (Error err) {
            Calranex.DisplayMessage("There was error. " + err.getMessage());
            if (Calranex.configData.debug) err.printStackTrace();
        }
        return false;
    }

	
	
}
