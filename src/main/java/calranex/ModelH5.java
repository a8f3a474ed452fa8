/*
 * Scans an HDF5 model file for signs of poor quality by walking every group and dataset, loading
 * each dataset's values and running a fixed series of checks on them. H5ModelAnalyzer opens the
 * file and starts the recursive walk at its root. TraverseH5Objects then applies name, size, bias,
 * all-zero and duplicate checks to each dataset, and passes each numeric value to
 * CheckModelWeight. Every check that fires builds a FindingsData record and hands it to
 * Calranex.CheckFilterAddFindings, and the checks add to the shared Calranex.totalTests counter.
 * The only state carried between datasets is a set of content hashes used to spot duplicates, and
 * it lives for one file.
 */
package calranex;

import io.jhdf.HdfFile;
import io.jhdf.api.Dataset;
import io.jhdf.api.Group;
import io.jhdf.api.Node;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no fields, so each call to H5ModelAnalyzer starts with its own empty hash set and shares
 * nothing with earlier files.
 */
public class ModelH5 {
	/**
	 * Entry point for one file. It opens finfo.path inside try-with-resources, so the file is
	 * closed even when a check throws. Any exception ends the scan of this file and is reported
	 * through Calranex.DisplayMessage. Examples are input that is not readable HDF5 or a failure
	 * while loading a dataset.
	 */
	public void H5ModelAnalyzer(FileInfo finfo) {
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "off"); // Silence logging from the JHDF library
		String modelPath = finfo.path;
		
		try (HdfFile h5File = new HdfFile(new File(modelPath))) {
			// HdfFile is itself the root Group, so the walk can start from it directly without
			// looking up a path.
			Group root = h5File;
			
            // Created per file, so duplicate detection compares datasets only within this model
            // and never across models.
            Set<String> seenHashes = new HashSet<>();
            TraverseH5Objects(root, seenHashes, finfo);
		} catch (Exception ex) {
	    	Calranex.DisplayMessage("Exception in AI H5 Model Analyzer. " + ex.getMessage()); 
			// The full stack trace is printed only when the debug setting is on; otherwise just
			// the message is shown.
			if (Calranex.configData.debug)
				ex.printStackTrace();
		}
	}
	
	// Recursively traverse h5 model
    private void TraverseH5Objects(Group group, Set<String> seenHashes, FileInfo finfo) throws Exception {
        // The first dataset reached with given content is recorded, and any later one with the
        // same content is reported. The order of these children therefore decides which name
        // appears in a duplicate finding.
        for (Node node : group.getChildren().values()) {
            if (node instanceof Dataset) {
                Dataset dataset = (Dataset) node;
                String name = dataset.getPath();
                // getData loads the whole dataset into memory before any check runs. The checks
                // below only understand float[], double[], int[] and long[] results, plus byte[]
                // for size and duplicates. Any other result type gives size 0, is skipped by the
                // value checks, and is reported as a small tensor.
                Object data = dataset.getData();
                int size = GetDataSize(data);
                // These checks are independent of each other, but CheckDuplicateTensor must see
                // every dataset in turn, because it both reads and updates seenHashes.
                CheckTensorName(name, finfo);
                CheckTensorSize(name, size, finfo);
                CheckLargeBias(data, name, finfo);
                CheckDeadTensor(name, data, finfo);
                CheckDuplicateTensor(name, data, seenHashes, finfo);
                
                // Limits how many values of one dataset go through CheckModelWeight. The checks
                // above this line have already scanned the full array.
                int maxStatsSamples = 100000000;
                int modelSamples = 0;
                if (data instanceof float[]) {
                    for (float value : (float[]) data) {
                        // The float widens to double for CheckModelWeight, and each call adds one
                        // to totalTests, so the counter grows with the number of values checked.
                        CheckModelWeight(value, finfo);
                        
                        // The cap is tested after the value is checked. With a limit of
                        // 100,000,000, the loop checks values 1 through 100,000,001 and then
                        // stops. Smaller datasets are checked in full.
                        if (modelSamples >= maxStatsSamples)
                        	break;
                        modelSamples++;
                    }
                } else if (data instanceof double[]) {
                    for (double value : (double[]) data) {
                        CheckModelWeight(value, finfo);
                        
                        if (modelSamples >= maxStatsSamples)
                        	break;
                        modelSamples++;
                    }
                } else if (data instanceof int[]) {
                    // int and long values also widen to double. byte[] data has no per-value check
                    // because none of these branches matches it.
                    for (int value : (int[]) data) {
                        CheckModelWeight(value, finfo);
                        
                        if (modelSamples >= maxStatsSamples)
                        	break;
                        modelSamples++;
                    }
                } else if (data instanceof long[]) {
                    for (long value : (long[]) data) {
                        CheckModelWeight(value, finfo);
                        
                        if (modelSamples >= maxStatsSamples)
                        	break;
                        modelSamples++;
                    }
                }
            } else if (node instanceof Group) {
            	// Recursion depth follows group nesting, and the same seenHashes set is passed
            	// down so duplicates are found across different groups.
            	TraverseH5Objects((Group) node, seenHashes, finfo);
            }
        }
    }
    
    // Get size (in bytes) of tensor
    private int GetDataSize(Object data) {
        if (data instanceof byte[]) {
            return ((byte[]) data).length;
        } else if (data instanceof float[]) {
            return ((float[]) data).length * 4;
        } else if (data instanceof double[]) {
            return ((double[]) data).length * 8;
        } else if (data instanceof int[]) {
            return ((int[]) data).length * 4;                 
        } else if (data instanceof long[]) {
            return ((long[]) data).length * 8;                           
        }
        
        return 0;
    }
    
    // Potentially suspicious tensor name
    private void CheckTensorName(String name, FileInfo finfo) {       	
        // Matches anywhere in the full dataset path and ignores case. For example, a group named
        // /Secrets causes every dataset under it to be flagged, because "secrets" contains
        // "secret".
        if (name.toLowerCase().contains("password") || name.toLowerCase().contains("secret")) {
        	// Counted only when the name matches, unlike the size, bias and dead checks, which
        	// count every call.
        	Calranex.totalTests++;

	    	FindingsData fd = new FindingsData();
        	fd.rid = "model-tensor-name";
	    	// This is the only finding in this class built with type 1; every other finding uses
	    	// type 2.
	    	fd.type = 1;
	    	fd.category = "Model Quality";
	    	fd.subcategory = "Other";
	    	fd.title = "Suspicious Tensor Name";
	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
	    	fd.details = "Found suspicious tensor name: " + name;
	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

	    	fd.confidence = 0;
	    	fd.impact = 2;
	    	fd.likelihood = 1;
	    	fd.severity = 1;
	    	fd.finfo = finfo;
	    	fd.lang = "";
	    	fd.platform = "";
	    	fd.line = 0;
	    	fd.columnStart = 0;
	    	fd.columnEnd = 0;
	    	fd.extensionID = "";
	    	fd.sct = "";
	    	fd.testData = "";
	    	
        	Calranex.CheckFilterAddFindings(fd);
        }
    }
	
	// Check for small or large tensor
    private void CheckTensorSize(String name, int size, FileInfo finfo) {
    	// Counted once per dataset whether or not a finding results.
    	Calranex.totalTests++;

        // Size 0 covers an empty array and any data type GetDataSize does not handle.
        if (size == 0) {
	    	FindingsData fd = new FindingsData();
	    	fd.rid = "model-tensor-size-small";
	    	fd.type = 2;
	    	fd.category = "Model Quality";
	    	fd.subcategory = "Other";
	    	fd.title = "Small Tensor Size";
	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
	    	fd.details = "Found small tensor size: " + size + ". Tensor name " + name;
	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 
	    	
	    	fd.confidence = 0;
	    	fd.impact = 1;
	    	fd.likelihood = 1;
	    	fd.severity = 0;
	    	fd.finfo = finfo;
	    	fd.lang = "";
	    	fd.platform = "";
	    	fd.line = 0;
	    	fd.columnStart = 0;
	    	fd.columnEnd = 0;
	    	fd.extensionID = "";
	    	fd.sct = "";
	    	fd.testData = "";
	    	
        	Calranex.CheckFilterAddFindings(fd);
        } else if (size > 1000000000) {
	    	FindingsData fd = new FindingsData();
	    	fd.rid = "model-tensor-size-large";
	    	fd.type = 2;
	    	fd.category = "Model Quality";
	    	fd.subcategory = "Other";
	    	fd.title = "Large Tensor Size";
	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
	    	fd.details = "Found large tensor size: " + size + ". Tensor name " + name;
	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

	    	fd.confidence = 0;
	    	fd.impact = 2;
	    	fd.likelihood = 1;
	    	fd.severity = 1;
	    	fd.finfo = finfo;
	    	fd.lang = "";
	    	fd.platform = "";
	    	fd.line = 0;
	    	fd.columnStart = 0;
	    	fd.columnEnd = 0;
	    	fd.extensionID = "";
	    	fd.sct = "";
	    	fd.testData = "";
	    	
        	Calranex.CheckFilterAddFindings(fd);
        }
    }
	
	// Check for all zeros tensor
    private void CheckDeadTensor(String name, Object data, FileInfo finfo) {
    	// Counted once per dataset, including long[] and byte[] data, which the branches below
    	// never examine.
    	Calranex.totalTests++;

        if (data instanceof float[]) {
            float[] f = (float[]) data;
            // Starts true, so an empty float[] is reported as dead. allMatch on an empty stream
            // also returns true, so empty double[] and int[] arrays are reported the same way.
            boolean isAllZero = true;
            for (float value : f) {
                // -0.0f compares equal to 0.0f, so negative zeros count as zero. NaN is never
                // equal to zero, so a tensor containing NaN is not dead.
                if (value != 0.0f) {
                    isAllZero = false;
                    break;
                }
            }
            
            if (isAllZero) {
    	    	FindingsData fd = new FindingsData();
    	    	fd.rid = "model-tensor-dead";
    	    	fd.type = 2;
    	    	fd.category = "Model Quality";
    	    	fd.subcategory = "Other";
    	    	fd.title = "Dead Tensor";
    	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
    	    	fd.details = "Found dead tensor " + name + ". All zeros.";
    	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
    	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

    	    	fd.confidence = 0;
    	    	fd.impact = 2;
    	    	fd.likelihood = 1;
    	    	fd.severity = 1;
    	    	fd.finfo = finfo;
    	    	fd.lang = "";
    	    	fd.platform = "";
    	    	fd.line = 0;
    	    	fd.columnStart = 0;
    	    	fd.columnEnd = 0;
    	    	fd.extensionID = "";
    	    	fd.sct = "";
    	    	fd.testData = "";
    	    	
            	Calranex.CheckFilterAddFindings(fd);
            }
        } else if (data instanceof double[]) {
            double[] d = (double[]) data;
            boolean isAllZero = Arrays.stream(d).allMatch(x -> x == 0.0);
            if (isAllZero) {
    	    	FindingsData fd = new FindingsData();
    	    	fd.rid = "model-tensor-dead";
    	    	fd.type = 2;
    	    	fd.category = "Model Quality";
    	    	fd.subcategory = "Other";
    	    	fd.title = "Dead Tensor";
    	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
    	    	fd.details = "Found dead tensor " + name + ". All zeros.";
    	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
    	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

    	    	fd.confidence = 0;
    	    	fd.impact = 2;
    	    	fd.likelihood = 1;
    	    	fd.severity = 1;
    	    	fd.finfo = finfo;
    	    	fd.lang = "";
    	    	fd.platform = "";
    	    	fd.line = 0;
    	    	fd.columnStart = 0;
    	    	fd.columnEnd = 0;
    	    	fd.extensionID = "";
    	    	fd.sct = "";
    	    	fd.testData = "";
    	    	
            	Calranex.CheckFilterAddFindings(fd);
            }
        } else if (data instanceof int[]) {
            int[] i = (int[]) data;
            boolean isAllZero = Arrays.stream(i).allMatch(x -> x == 0);
            if (isAllZero) {
    	    	FindingsData fd = new FindingsData();
    	    	fd.rid = "model-tensor-dead";
    	    	fd.type = 2;
    	    	fd.category = "Model Quality";
    	    	fd.subcategory = "Other";
    	    	fd.title = "Dead Tensor";
    	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
    	    	fd.details = "Found dead tensor " + name + ". All zeros.";
    	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
    	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

    	    	fd.confidence = 0;
    	    	fd.impact = 2;
    	    	fd.likelihood = 1;
    	    	fd.severity = 1;
    	    	fd.finfo = finfo;
    	    	fd.lang = "";
    	    	fd.platform = "";
    	    	fd.line = 0;
    	    	fd.columnStart = 0;
    	    	fd.columnEnd = 0;
    	    	fd.extensionID = "";
    	    	fd.sct = "";
    	    	fd.testData = "";
    	    	
            	Calranex.CheckFilterAddFindings(fd);
            }
        }
    }
    
    // Check for unusually large bias tensor
    private void CheckLargeBias(Object data, String name, FileInfo finfo) {
    	// Applied to every dataset regardless of its name. A single value with magnitude above 100
    	// flags the whole dataset, and only one finding is made per dataset. For example, {3.5,
    	// -150} is flagged by -150, while a value of exactly 100 is not.
    	Calranex.totalTests++;

        boolean isTrue = false;
        if (data instanceof float[]) {
            // The loop does not stop at the first large value, so every array is scanned in full.
            for (float f : (float[]) data) {
                if (Math.abs(f) > 100.0f) {
                	isTrue = true;
                }
            }
        } else if (data instanceof double[]) {
            for (double d : (double[]) data) {
                if (Math.abs(d) > 100.0) {
                	isTrue = true;
                }
            }
        } else if (data instanceof int[]) {
            for (int i : (int[]) data) {
                if (Math.abs(i) > 100) {
                	isTrue = true;
                }
            }
        } else if (data instanceof long[]) {
            for (long l : (long[]) data) {
                if (Math.abs(l) > 100L) {
                	isTrue = true;
                }
            }
        }
        if (isTrue) {
	    	FindingsData fd = new FindingsData();
	    	fd.rid = "model-large-bias";
	    	fd.type = 2;
	    	fd.category = "Model Quality";
	    	fd.subcategory = "Other";
	    	fd.title = "Large Bias Tensor";
	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
	    	fd.details = "Found unusually large bias tensor: " + name;
	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

	    	fd.confidence = 0;
	    	fd.impact = 2;
	    	fd.likelihood = 2;
	    	fd.severity = 2;
	    	fd.finfo = finfo;
	    	fd.lang = "";
	    	fd.platform = "";
	    	fd.line = 0;
	    	fd.columnStart = 0;
	    	fd.columnEnd = 0;
	    	fd.extensionID = "";
	    	fd.sct = "";
	    	fd.testData = "";
	    	
        	Calranex.CheckFilterAddFindings(fd);
        }
    }
	
	// Check for duplicate tensor in model
    private void CheckDuplicateTensor(String name, Object data, Set<String> seenHashes, FileInfo finfo) throws Exception {
        // Only types other than the five handled arrays return null. Those datasets are neither
        // counted nor hashed.
        byte[] rawBytes = GetRawBytes(data);
        if (rawBytes == null) return;
    	Calranex.totalTests++;

        // The SHA-256 digest is stored as a Base64 string so that equal content gives equal
        // strings in a Set<String>. Arrays hold identity-based equality, so they would not compare
        // by content in a set.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] hash = md.digest(rawBytes);
        String hashStr = Base64.getEncoder().encodeToString(hash);
        
        // On a repeat, the set already holds the hash, so only the later dataset's name is
        // reported and the set is left unchanged.
        if (seenHashes.contains(hashStr)) {
	    	FindingsData fd = new FindingsData();
	    	fd.rid = "model-duplicate-tensor";
	    	fd.type = 2;
	    	fd.category = "Model Quality";
	    	fd.subcategory = "Other";
	    	fd.title = "Duplicate Tensor";
	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
	    	fd.details = "Found duplicate tensor: " + name;
	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

	    	fd.confidence = 0;
	    	fd.impact = 1;
	    	fd.likelihood = 1;
	    	fd.severity = 0;
	    	fd.finfo = finfo;
	    	fd.lang = "";
	    	fd.platform = "";
	    	fd.line = 0;
	    	fd.columnStart = 0;
	    	fd.columnEnd = 0;
	    	fd.extensionID = "";
	    	fd.sct = "";
	    	fd.testData = "";
	    	
        	Calranex.CheckFilterAddFindings(fd);
        } else {
        	seenHashes.add(hashStr);
        }
    }
    
    // Extract tensor values to byte array for comparison for duplicates
    private byte[] GetRawBytes(Object data) {
        if (data instanceof float[]) {
            float[] arr = (float[]) data;
            ByteBuffer buffer = ByteBuffer.allocate(arr.length * 4);
            for (float f : arr) buffer.putFloat(f);
            return buffer.array();
        } else if (data instanceof double[]) {
            double[] arr = (double[]) data;
            ByteBuffer buffer = ByteBuffer.allocate(arr.length * 8);
            for (double d : arr) buffer.putDouble(d);
            return buffer.array();
        } else if (data instanceof int[]) {
            int[] arr = (int[]) data;
            ByteBuffer buffer = ByteBuffer.allocate(arr.length * 4);
            for (int i : arr) buffer.putInt(i);
            return buffer.array();
        } else if (data instanceof long[]) {
            long[] arr = (long[]) data;
            ByteBuffer buffer = ByteBuffer.allocate(arr.length * 8);
            for (long l : arr) buffer.putLong(l);
            return buffer.array();
        } else if (data instanceof byte[]) {
            // The array is returned as it is, without a copy; hashing only reads it.
            return (byte[]) data;
        }
        return null;
    }
    
    // Check for unusual or invalid weight values
	public static void CheckModelWeight(double value, FileInfo finfo) {
    	Calranex.totalTests++;
		
		if (Double.isNaN(value) || Double.isInfinite(value) || value > 1e9 || value < -1e9) {
	    	FindingsData fd = new FindingsData();
	    	fd.rid = "model-weight-invalid-value";
	    	fd.type = 2;
	    	fd.category = "Model Quality";
	    	fd.subcategory = "Other";
	    	fd.title = "Invalid Weight Value";
	    	fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
	    	// %.0f rounds to a whole number, and NaN and the infinities print by name. The tensor
	    	// name is not included because only the value and finfo reach this method.
	    	fd.details = "Found " + String.format("incorrect weight: %.0f", value);
	    	fd.recommendation = "Verify the AI model is valid and make sure there are no quality, integrity or reliability issues before use in production.";
	    	fd.references.add("CWE-1214 - Data Integrity Issues"); 

	    	fd.confidence = 0;
	    	fd.impact = 2;
	    	fd.likelihood = 2;
	    	fd.severity = 2;
	    	fd.finfo = finfo;
	    	fd.lang = "";
	    	fd.platform = "";
	    	fd.line = 0;
	    	fd.columnStart = 0;
	    	fd.columnEnd = 0;
	    	fd.extensionID = "";
	    	fd.sct = "";
	    	fd.testData = "";
	    	
        	Calranex.CheckFilterAddFindings(fd);
		}
	}
}
