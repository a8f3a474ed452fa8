package calranex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Analyzer methods that check JavaScript library banners and version strings in a file's text and
 * record matching CPE findings or SBOM entries.
 */
public class DependencyPackageAnalyzer {

    /**
     * Reports Ext JS from its "Version: " banner. Returns true only when a CPE finding was
     * recorded. Returns false when the library or a version is not found, when only an SBOM entry
     * was added, or when any exception or error was caught; a null str ends in the Exception
     * handler.
     */
    public boolean ExtJsAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="ext_js";
            String vendor="sencha";
            String[] search=new String[]{
                "Version: "                
            };

            //first part check if it is Ext.js at all before search for versions
            if(!(str.contains("Ext JS") && str.contains("Sencha"))){
        	// "Version: " is generic text, so without both names the file is not treated as Ext JS
        	// and no SBOM entry is written.
        	return false;
	    }
	    
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("\"",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    // Each terminator search returns -1 when absent, so a candidate replaces min1
                    // only when min1 is still -1, or when the candidate exists and comes earlier.
                    // min1 ends as the nearest terminator. Example: after "Version: " the text is
                    // 7.4.0" x, so the quote at offset 5 beats the space at offset 7 and the
                    // version is 7.4.0.
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    // When no terminator follows the marker anywhere in the text, min1 stays -1
                    // and this marker yields neither a finding nor an SBOM entry.
                    if(min1!=-1){
                        // trim also removes the carriage return left behind on CRLF lines, because
                        // only the newline counts as a terminator.
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            // The first marker whose version matches a CPE ends the search; later
                            // markers are not examined.
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		// Reached both when no CPE matched and when the product has no CPE list at all, so
        		// products without CPE data still appear in the SBOM.
        		addsbom=true;        	
                    }
                }
            }            
            // At most one SBOM entry is written per call, using the version from the last marker
            // that parsed. It is skipped entirely when a finding was recorded, because that path
            // returns early.
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Ext JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        // Reached only after an OutOfMemoryError, whose handler does not return.
        return false;
    }

    /**
     * Axios: same flow and return values as ExtJsAnalyzer, but with no library check beyond the
     * "Axios v" banner itself.
     */
    public boolean AxiosJsAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="axios";
            String vendor="axios";
            String[] search=new String[]{
                "Axios v"                
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    // A closing bracket also ends the version, so text like Axios v1.2.3] yields
                    // 1.2.3.
                    int min2=str.indexOf("]",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Axios JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    /**
     * Vue: checks two markers. When both parse and neither matches a CPE, the second overwrites
     * the version, so the SBOM entry carries the value found after const version = ".
     */
    public boolean VueJsAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="vue";
            String vendor="vuejs";
            String[] search=new String[]{
                "Vue.js v"   ,
                "const version = \""         
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    // For the second marker the closing quote is normally the nearest terminator,
                    // e.g. const version = "1.2.3"; gives 1.2.3.
                    int min2=str.indexOf("\"",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Vue JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    /**
     * Tries CKEditor 4 first and CKEditor 5 only when that returns false. An SBOM-only result from
     * the 4 analyzer also returns false, so the same file is then passed to Ckeditor5Analyzer as
     * well and can get a second SBOM entry.
     */
    public boolean CkeditorAnalyzer(FileInfo finfo, String str) {        
        boolean ret=false;

	//first try ckeditor 4 and if it is not found then check for ckeditor 5
	ret=Ckeditor4Analyzer(finfo, str);
	if(!ret){
	    ret=Ckeditor5Analyzer(finfo, str);
	}

	return ret;
    }

    
    public boolean Ckeditor4Analyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="ckeditor";
            String vendor="ckeditor";
            String[] search=new String[]{
                "version:\""                
            };
	    //first part check if it is ckeditor at all before search for versions
            if(!str.contains("CKSource Holding sp")){
        	return false;
	    }
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("\"",index+search[i].length());                    
                    int min3=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
	    return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Ckeditor JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
	    return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    /**
     * CKEditor 5: the version does not sit next to CKEDITOR_VERSION= but in a short const
     * assignment before it, so this looks back at most 150 characters. Returns true only for a CPE
     * finding. Otherwise it adds an SBOM entry whenever a version was read, even when the product
     * has no CPE list.
     */
    public boolean Ckeditor5Analyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            Matcher m;            
            boolean found=false;
            String product="ckeditor5-html-embed";
            String vendor="ckeditor";
            String search="CKEDITOR_VERSION=";
            // Matches const, one whitespace character, a one-character name ('.' with DOTALL also
            // allows a newline), '=', optional quotes, then digits and dots. Group 1 keeps any
            // leading quotes, which are stripped below. Anything after the digits, such as a
            // pre-release suffix, is not captured.
            Pattern pattern = Pattern.compile("const\\s.=([\"']*[0-9\\.]+)",Pattern.DOTALL);
            //first part check if it is ckeditor at all before search for versions
            if(!str.contains("CKSource Holding sp")){
        	return false;
	    }
	    //get position of CKEDITOR_VERSION=
            int index=str.indexOf(search);
            if(index==-1){
                return false;                
            }
            //check if there is enough characters before index to create substring of 150
            int max=150;
            // When the marker lies within the first 150 characters the method gives up rather than
            // using a shorter window.
            if(index-max<0){
                return false;
            }
            //create substring of 150 length before CKEDITOR_VERSION=
            str=str.substring(index-max, index);
            m=pattern.matcher(str);
            // find returns the first match in the window, which is the one farthest from the
            // marker when several const assignments are present. Example: a window containing
            // const t="1.2.3"; gives group 1 as "1.2.3 with its leading quote and version 1.2.3.
            if(m.find()){                                
                version=m.group(1).replaceAll("\"|'", "");                
            }
            else{
                return false;
            }            
            List<CPE> cpes=null;
            confidence=2;
            cpes=Calranex.cpeHashMap.get(product);
            if(cpes!=null){
                found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                if(found){
                    return true;
                }                    
            }     
            //if there is no match between cpes and version AddSbom
            DependencyScan.AddSbom(finfo, vendor, product, version);                        
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Ckeditor 5 JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }
    
    /**
     * Materialize: only a space or a newline ends the version, so a quote or bracket directly
     * after the number stays in the version. Same return values as ExtJsAnalyzer.
     */
    public boolean MaterializeAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="materialize";
            String vendor="materializecss";
            String[] search=new String[]{
                "Materialize v" 
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=2;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Materialize JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

    
    /**
     * Chromatic: matches an embedded name/version pair rather than a banner, with an empty vendor
     * and confidence 1 instead of the 2 used by the banner analyzers. Single and double quotes
     * both end the version.
     */
    public boolean ChromaticAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="chromatic";
            String vendor="";
            String[] search=new String[]{
                "name:\"chromatic\",version:\"" 
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                if(index!=-1){                   
                    int min1=str.indexOf(" ",index+search[i].length());                    
                    int min2=str.indexOf("'",index+search[i].length());                    
                    int min3=str.indexOf("\"",index+search[i].length());                    
                    int min4=str.indexOf("\n",index+search[i].length());                    
                    if(min1==-1 || (min2<min1 && min2!=-1) ){
                        min1=min2;
                    }
                    if(min1==-1 || (min3<min1 && min3!=-1) ){
                        min1=min3;
                    }  
                    if(min1==-1 || (min4<min1 && min4!=-1) ){
                        min1=min4;
                    }                                       

                    if(min1!=-1){
                        version=str.substring( index + search[i].length() , min1 ).trim();
                                                                            
                        List<CPE> cpes=null;
                        confidence=1;

                        cpes=Calranex.cpeHashMap.get(product);
                        if(cpes!=null){
                            found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                            if(found){
                                return true;								
                            }
                        }     
        		addsbom=true;        	
                    }
                }
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Chromatic JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }
    /**
     * Jasmine: finds the version accessor, then takes the text inside the first "return '" after
     * it. Example: getJasmineRequireObj().version = function() { return '1.2.3'; }; gives 1.2.3.
     * Empty vendor and confidence 1, as in ChromaticAnalyzer.
     */
    public boolean JasmineAnalyzer(FileInfo finfo, String str){
        try 
        {
            short confidence=0;
            String version="";
            boolean found=false;
            boolean addsbom=false;//set to true when a version is detected but no vulnerable CPE matched it
            String product="jasmine-core";
            String vendor="";
            String[] search=new String[]{
                "getJasmineRequireObj().version"                  
            };
            for (int i=0;i<search.length;i++){
                int index=str.indexOf(search[i]);
                // When the marker is absent the loop moves on; with a single marker the method
                // then returns false without an SBOM entry.
                if(index==-1){
                    continue;
                }
                //the version is the string returned after the marker
                index=str.indexOf("return '", index);
                if(index==-1){
                    continue;
                }                
                int min1=str.indexOf(" ",index+"return '".length());                    
                int min2=str.indexOf("\'",index+"return '".length());                    
                int min3=str.indexOf("\"",index+"return '".length());                    
                int min4=str.indexOf("\n",index+"return '".length());                    
                if(min1==-1 || (min2<min1 && min2!=-1) ){
                    min1=min2;
                }
                if(min1==-1 || (min3<min1 && min3!=-1) ){
                    min1=min3;
                }  
                if(min1==-1 || (min4<min1 && min4!=-1) ){
                    min1=min4;
                }                                       

                if(min1!=-1){
                    version=str.substring( index + "return '".length() , min1 ).trim();
                                                                            
                    List<CPE> cpes=null;
                    confidence=1;

                    cpes=Calranex.cpeHashMap.get(product);
                    if(cpes!=null){
                        found=DependencyScan.CheckVersionAddFinding(version, 1, cpes, finfo, confidence, vendor, "", "", "");
                        if(found){
                            return true;								
                        }
                    }     
        	    addsbom=true;        	
                }                
            }            
            if(addsbom){
                DependencyScan.AddSbom(finfo, vendor, product, version);
            }            
            return false;
				
	}catch(Exception ex){
	    Calranex.DisplayMessage("Exception in Jasmine JS Analyzer. "+ex.getMessage());
	    if(Calranex.configData.debug==true){
	        ex.printStackTrace();
	    }
            return false;
	}catch( StackOverflowError err){
	    Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.\nIf you are using the GUI then you can run the rungui batch/bash file which uses -Xss8m parameter by default." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}catch( OutOfMemoryError err){
	    Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.\nIf you are using the GUI then you can edit rungui batch/bash file and add -Xmx4096m parameter." );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }             
	}catch( Error err){
	    Calranex.DisplayMessage("There was error. "+err.getMessage() );
	    if(Calranex.configData.debug==true){
	        err.printStackTrace();
	    }
	    return false;
	}                            
        return false;
    }

}
