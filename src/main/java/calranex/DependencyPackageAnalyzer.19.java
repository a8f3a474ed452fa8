package calranex;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DependencyPackageAnalyzer {
    
    /**
     * Returns true only when CheckVersionAddFinding reported a finding. It returns false when
     * either pattern fails to match, when there is no finding (an SBOM entry is written instead)
     * and after any caught exception or error. Callers cannot tell these cases apart.
     */
    public boolean GeneralYamlAnalyzer(FileInfo finfo, String fdata){
	try{
	    
	    Pattern vPattern = Pattern.compile("version:\\s*([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    // The character class stops the name at CR, LF or a literal '|'. \s+ requires at least one
	    // space after "name:", so "name:foo" does not match.
	    Pattern nPattern = Pattern.compile("name:\\s+([^\\r|\\n]*)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    //version: 1.1.1
	    
	    short confidence = 1;	
	    String vendor = "";		
	    
	    
	    Matcher m = vPattern.matcher(fdata);	
	    Matcher mn = nPattern.matcher(fdata);	
	    String name = "";
	    
	    String version = "";
	    // Both patterns need a match. Each matcher takes its own first occurrence in the whole
	    // file, so the name and version can come from unrelated lines or entries.
	    if(m.find() && mn.find()){
		List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		// The name is lowercased because it is the key into cpeHashMap. "OpenSearch" is looked up
		// as "opensearch".
		name = mn.group(1).toLowerCase();
		cpe = Calranex.cpeHashMap.get(name);
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}
		// The second lookup runs only for the exact name "opensearch", and only when the first
		// lookup found no list or gave no finding. A hit on the first lookup skips it.
		if((cpe==null || addFinding_c == false) && name.equals("opensearch")){
		    //this is for opensearch's cpe
		    cpe = Calranex.cpeHashMap.get("opensearch-common");
		    if(cpe!=null){
			addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		    }
		}
		
		// An SBOM entry is recorded only when no finding was added, with an empty vendor and the
		// lowercased YAML name as product.
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, "", name, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in General Yaml Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }	
    
    public boolean HaproxyAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //VERSION=2.7-dev1-e52a17-210
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "haproxy";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		// A missing key leaves addFinding_c false, so the version still goes to the SBOM.
		cpe = Calranex.cpeHashMap.get("haproxy");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Haproxy Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }	
    
    
    
    public boolean CroogoAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    // This uses the same first-run-of-digits-and-dots rule as the Haproxy analyzer, so the
	    // first such run in the file is taken as the version.
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "croogo/croogo";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("croogo/croogo");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Haproxy Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean SuperLinterAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //</a>  Current version: v4.2.1</b>
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "";
	    String product = "super-linter/super-linter";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("super-linter/super-linter");
		addFinding_c =  false;
		if(cpe!=null){
		    // Confidence 0 is passed here, unlike the Haproxy and Croogo analyzers, which pass 1.
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Super Linter Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean ConsulAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //consul-template version: 0.29.1
	    Pattern vPattern = Pattern.compile("([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "hashicorp";
	    String product = "consul";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("consul");
		addFinding_c =  false;
		if(cpe!=null){
		    // The vendor "hashicorp" is passed both to the CPE check and to the SBOM entry. Most
		    // other analyzers pass an empty vendor.
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,vendor,"","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Consul Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean SentencepieceAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //__version__ = '0.1.91'
	    Pattern vPattern = Pattern.compile("__version__\\s*=\\s*'([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "";
	    String product = "sentencepiece";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("sentencepiece");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,vendor,"","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Sentencepiece Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean IncusAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //	Version = "0.6"
	    Pattern vPattern = Pattern.compile("Version\\s*=\\s*\"([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 0;	
	    String vendor = "";
	    String product = "incus";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("incus");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)0,vendor,"","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Incus Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }

    
    public void VersionShAnalyzer(FileInfo finfo, String fdata){
	try{									
	    // The chain stops only when an analyzer returns true, which means a finding was added. A
	    // match that only wrote an SBOM entry returns false, so the next analyzer still runs.
	    if(VersionShKubernetesSourceAnalyzer(finfo,fdata))
		return;
	    if(VersionShAlgernonAnalyzer(finfo,fdata))
		return;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Version Go Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	}					
    }  
    
    
    public boolean VersionShKubernetesSourceAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //	    HEAD, tag: v1.17.4
	    Pattern vPattern = Pattern.compile("HEAD, tag: v([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "kubernetes";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    // The marker string gates the version match. Files without it return false before any
	    // lookup and get no SBOM entry.
	    if((fdata.contains("kube::version::get_version_vars")==false))
		return false;
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		cpe = Calranex.cpeHashMap.get("kubernetes");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Kubernetes Source Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean VersionShAlgernonAnalyzer(FileInfo finfo, String fdata){
	try{	    
	    //	    VERSION=${1:-'1.17.2'}
	    Pattern vPattern = Pattern.compile("VERSION=\\$\\{1:-'([0-9\\.]+)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
	    short confidence = 1;	
	    String vendor = "";
	    String product = "kubernetes";	    
	    
	    Matcher m = vPattern.matcher(fdata);	    
	    String version = "";
	    // The marker "Algernon" must appear, with case kept, even though the version pattern
	    // itself is case-insensitive.
	    if((fdata.contains("Algernon")==false))
		return false;
	    if(m.find()){
		final List<CPE> cpe;
		boolean addFinding_c;
		version = m.group(1);
		// The CPE list comes from the "kubernetes" key, and the product is recorded as
		// "kubernetes".
		cpe = Calranex.cpeHashMap.get("kubernetes");
		addFinding_c =  false;
		if(cpe!=null){
		    addFinding_c = DependencyScan.CheckVersionAddFinding(version,1, cpe, finfo, (short)1,"","","","");   
		}		
		if(addFinding_c == false){
		    //no findings on this
		    DependencyScan.AddSbom(finfo, vendor, product, version);
		    return false;
		}			
		return true;
	    }    
	    return false;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Algernon Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    return false;
	}catch(StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter.");
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
    
    public boolean DockerfileAnalyzer(FileInfo finfo, String fdata){
	try{	   
	    // Every specific analyzer runs; there is no early exit. One Dockerfile can therefore
	    // produce findings for several products, and f only records whether any of them returned
	    // true.
	    boolean f = false;
	    if(DockerfileHashicorpVaultAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileHashicorpNomadAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileHashicorpTerraformAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileGlibcAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileNodejsAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileYarnAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileAdminerAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileMySqlServerAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileMySqlRouterAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileMySqlClusterAnalyzer(finfo,fdata))
		f = true;
	    if(DockerfileHarvesterAnalyzer(finfo,fdata))
		f = true;
	    
	    // The custom package analyzer runs after the built-in ones and counts toward f in the same
	    // way.
	    if(CustomDockerPackageAnalyzer(finfo,fdata))
		f = true;                
	    // fall back to the generic analyzers when no specific one matched
	    if(f == false){
		// The generic analyzers run only when no analyzer above returned true. Both always run,
		// and the first one's result does not affect the second.
		DockerfileGenericAnalyzer(finfo,fdata);
                DockerfileGenericAnalyzer2(finfo,fdata);
	    }
	    // The method returns true whenever no exception or error escaped, whether or not anything
	    // was found. It returns false only from the catch blocks.
	    return true;
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Dockerfile Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug) ex.printStackTrace();
	    // Only Exception and Error are caught here. A StackOverflowError or OutOfMemoryError
	    // raised outside the inner analyzers' own catches lands in the generic Error branch,
	    // without the memory hints.
	    return false;
	}catch(Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage());	
	    if(Calranex.configData.debug) err.printStackTrace();
	    return false;
	}					
    }
   
}
