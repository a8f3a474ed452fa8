/*
 * Parses an ONNX model file with the generated protobuf classes and runs heuristic checks over its
 * graph, passing each finding to Calranex.CheckFilterAddFindings. OnnxModelAnalyzer drives
 * everything. It first checks graph input, output and node names and operator types, then collects
 * every node input name. Next it walks each initializer tensor that has raw_data through size,
 * all-zero, large-value, duplicate and unused checks, and then decodes its values one by one for
 * the weight range check. Each check adds to the shared Calranex.totalTests counter, and duplicate
 * detection uses a hash set that lives for one model only.
 */
package calranex;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import onnx.Onnx;

/**
 * Holds no fields; each check gets the FileInfo to attach to findings, plus any per-model set it
 * needs, as arguments.
 */
public class ModelOnnx {

	/**
	 * Reads the file named by finfo.path; any exception, whether from opening, parsing or a check,
	 * ends this model's analysis with a message, and findings already added stay added.
	 */
	public void OnnxModelAnalyzer(FileInfo finfo) {		// Analyze ONNX model for quality and integrity issues
		try {
			String modelPath = finfo.path;
			Onnx.ModelProto model;
			try (FileInputStream in = new FileInputStream(modelPath)) {
				// parseFrom reads the whole stream; a file that is not a valid ModelProto throws
				// and lands in the catch below.
				model = Onnx.ModelProto.parseFrom(in);
			}
			Onnx.GraphProto graph = model.getGraph();
			// Keyed by the Base64 SHA-256 of each tensor's raw bytes and created afresh for each
			// model, so duplicates are only found within one file.
			Set<String> seenHashes = new HashSet<>();

			// Name and operator checks run before the tensor checks and do not depend on their
			// results.
			CheckModelInputOutput(graph, finfo);
			CheckModelOperations(graph, finfo);

			Set<String> usedNames = new HashSet<>();			// Collect used tensor names from all nodes
			// Only node inputs are gathered, so an initializer counts as used when at least one
			// node consumes it by name; a node with inputs [x, W] marks W used.
			for (Onnx.NodeProto node : graph.getNodeList()) {
				usedNames.addAll(node.getInputList());
			}

			for (Onnx.TensorProto tensor : model.getGraph().getInitializerList()) {
				int typeId = tensor.getDataType();
				// forNumber returns null for a type number the generated enum does not know, and
				// such a tensor is skipped with no check at all.
				Onnx.TensorProto.DataType dataType = Onnx.TensorProto.DataType.forNumber(typeId);
				if (dataType != null) {

					CheckTensorName(tensor.getName(), finfo);

					// Tensors whose values sit in typed fields rather than raw_data get only the
					// name check here.
					if (tensor.hasRawData()) {
						byte[] rawData = tensor.getRawData().toByteArray();
						CheckTensorSize(tensor.getName(), rawData.length, finfo);
						CheckDeadTensor(tensor.getName(), rawData, finfo);
						CheckLargeBias(tensor, finfo);
						// Runs in initializer order against the single seenHashes set, so the
						// first copy is kept and each later identical tensor is reported.
						CheckDuplicateTensor(tensor.getName(), rawData, seenHashes, finfo);
						CheckUnusedTensor(tensor.getName(), rawData, usedNames, finfo);
						
						// ByteBuffer defaults to big-endian while ONNX raw_data is little-endian,
						// so without this order every multi-byte value would decode with its bytes
						// reversed.
						ByteBuffer buffer = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN);
						int count = 0;
						// Caps the values read per tensor at 100,000,000; bytes beyond the cap go
						// unchecked.
						int max = 100000000;
						double value = 0.0;

						switch (typeId) {
						case 1: // FLOAT (32-bit)
							// A trailing partial element is left unread: 10 bytes of FLOAT data
							// give two floats and leave 2 bytes.
							while (buffer.remaining() >= 4 && count < max) {
								value = buffer.getFloat();
								CheckModelWeight(tensor.getName(), value, finfo);
								count++;
							}
							break;

						case 2: // UINT8
							while (buffer.remaining() >= 1 && count < max) {
								// Masking with 0xFF turns the signed Java byte into its unsigned
								// value, so byte -1 becomes 255.
								value = buffer.get() & 0xFF;
								CheckModelWeight(tensor.getName(), value, finfo);
								count++;
							}
							break;

						case 7: // INT64
							while (buffer.remaining() >= 8 && count < max) {
								value = buffer.getLong();  // cast to double
								CheckModelWeight(tensor.getName(), value, finfo);
								count++;
							}
							break;

						case 10: // FLOAT16
							// Not reading anything, just process a dummy value or skip
							CheckModelWeight(tensor.getName(), value, finfo); // 0.0
							break;

						case 3:  // INT8  (byte)
							while (buffer.remaining() >= 1 && count < max) {
									// A plain byte keeps its sign, so the bit pattern 0xFF reads
									// as -1.
									double modelWeight = buffer.get();
							     	CheckModelWeight(tensor.getName(), modelWeight, finfo);
									count++;
							}
							break;

						case 4:  // UINT16 (short)
							while (buffer.remaining() >= 2 && count < max) {
									// Masking with 0xFFFF gives the unsigned value, so short -1
									// becomes 65535.
									double modelWeight = buffer.getShort() & 0xFFFF;
							     	CheckModelWeight(tensor.getName(), modelWeight, finfo);
									count++;
							}
							break;

						case 5:  // INT16 (short)
							while (buffer.remaining() >= 2 && count < max) {
									double modelWeight = buffer.getShort();
							     	CheckModelWeight(tensor.getName(), modelWeight, finfo);
									count++;
							}
							break;

						case 6:  // INT32 (int)
							while (buffer.remaining() >= 4 && count < max) {
									double modelWeight = buffer.getInt();
							     	CheckModelWeight(tensor.getName(), modelWeight, finfo);
									count++;
							}
							break;

						case 11:  // DOUBLE  (double)
							while (buffer.remaining() >= 8 && count < max) {
								double modelWeight = buffer.getDouble();
						     	CheckModelWeight(tensor.getName(), modelWeight, finfo);
								count++;
							}
							break;

						default:  // STRING, UINT32, UINT64, etc. Not checking
							// Makes one call with value still 0.0, which is neither NaN, infinite
							// nor beyond ±1e9, so it only adds one to the test count.
							CheckModelWeight(tensor.getName(), value, finfo);
						}
					}	
				} 
			}
		} catch(Exception ex) {
			// getMessage can be null for some exceptions, in which case the concatenation shows
			// the text null.
			Calranex.DisplayMessage("Exception in AI Onnx Model Analyzer. " + ex.getMessage());
			if(Calranex.configData.debug) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Flags graph inputs and outputs whose names contain password or secret in any case;
	 * input_Secret matches because the name is lowercased first, and each input and each output
	 * adds one test.
	 */
	private void CheckModelInputOutput(Onnx.GraphProto graph, FileInfo finfo) {

		for (Onnx.ValueInfoProto input : graph.getInputList()) {
			Calranex.totalTests++;
			String inputName = input.getName();
			if (inputName.toLowerCase().contains("password") || inputName.toLowerCase().contains("secret")) {
				// Line and column stay 0 and the string fields stay empty; the finding refers to
				// the model only through finfo.
				FindingsData fd = new FindingsData();
				fd.rid = "model-input";
				fd.type = 1;
				fd.category = "Model Quality";
				fd.subcategory = "Other";
				fd.title = "Suspicious Input Name";
				fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
				fd.details = "Found suspicious input name: " + inputName;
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

		for (Onnx.ValueInfoProto output : graph.getOutputList()) {
			Calranex.totalTests++;
			String outputName = output.getName();
			if (outputName.toLowerCase().contains("password") || outputName.toLowerCase().contains("secret")) {
				FindingsData fd = new FindingsData();
				fd.rid = "model-output";
				fd.type = 1;
				fd.category = "Model Quality";
				fd.subcategory = "Other";
				fd.title = "Suspicious Output Name";
				fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
				fd.details = "Found suspicious output name: " + outputName;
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

	/**
	 * Each node adds one test yet can yield two findings: one for a Loop, If or Scan operator
	 * matched regardless of case, and one for a password or secret name. An unset node name comes
	 * back from the protobuf getter as an empty string and matches neither.
	 */
	private void CheckModelOperations(Onnx.GraphProto graph, FileInfo finfo) {

		for (Onnx.NodeProto node : graph.getNodeList()) {
			String opType = node.getOpType();
			String name = node.getName();

			Calranex.totalTests++;
			if (opType.equalsIgnoreCase("Loop") 
			|| opType.equalsIgnoreCase("If")
			|| opType.equalsIgnoreCase("Scan")) {

				FindingsData fd = new FindingsData();
				fd.rid = "model-optype";
				fd.type = 1;
				fd.category = "Model Quality";
				fd.subcategory = "Other";
				fd.title = "Suspicious Operation Type";
				fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
				fd.details = "Found suspicious operation type: " + opType;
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

			if (name.toLowerCase().contains("password") || name.toLowerCase().contains("secret")) {
				FindingsData fd = new FindingsData();
				fd.rid = "model-node";
				fd.type = 1;
				fd.category = "Model Quality";
				fd.subcategory = "Other";
				fd.title = "Suspicious Node Name";
				fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
				fd.details = "Found suspicious node name: " + name;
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

	/**
	 * Uses the same case-insensitive password/secret test as for inputs, applied to an initializer
	 * name; it is called once per initializer with a known data type, whether or not it has
	 * raw_data.
	 */
	private void CheckTensorName(String name, FileInfo finfo) {
		Calranex.totalTests++;
		if (name.toLowerCase().contains("password") || name.toLowerCase().contains("secret")) {
			FindingsData fd = new FindingsData();
			fd.rid = "model-tensor-name";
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

	/**
	 * size is the byte count of raw_data, not an element count: a FLOAT tensor of 300,000,000
	 * elements is 1,200,000,000 bytes and is reported as large, while exactly 1,000,000,000 bytes
	 * is not. Zero bytes gives the small finding, and the two branches exclude each other.
	 */
	private void CheckTensorSize(String name, int size, FileInfo finfo) {
		Calranex.totalTests++;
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

		} else if (size > 1_000_000_000) {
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

	/**
	 * Looks at bytes, not decoded values, so a float tensor holding -0.0, whose sign bit is set,
	 * is not counted as dead.
	 */
	private void CheckDeadTensor(String name, byte[] raw, FileInfo finfo) {
		Calranex.totalTests++;
		boolean isAllZero = raw.length > 0;	// an empty tensor is not reported as dead
		// Stops at the first non-zero byte, so only an all-zero tensor is scanned to its end.
		for (byte b : raw) {
			if (b != 0) {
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
	}

	/**
	 * Sets issue when any value's magnitude exceeds 100, such as a float of -150.5, and raises at
	 * most one finding per tensor however many values exceed it. It runs on every initializer that
	 * has raw_data, whatever its role in the graph.
	 */
	private void CheckLargeBias(Onnx.TensorProto tensor, FileInfo finfo) {
		Calranex.totalTests++;
		boolean issue = false;

		// Reads the typed value fields and, for FLOAT, DOUBLE and INT64 tensors, the
		// little-endian values in raw_data.
		List<Float> floatVals = tensor.getFloatDataList();
		List<Double> doubleVals = tensor.getDoubleDataList();
		List<Long> intVals = tensor.getInt64DataList();

		for (float f : floatVals) if (Math.abs(f) > 100) issue = true;
		for (double d : doubleVals) if (Math.abs(d) > 100) issue = true;
		for (long i : intVals) if (Math.abs(i) > 100) issue = true;
		if (tensor.hasRawData()) {
			ByteBuffer rawBuf = tensor.getRawData().asReadOnlyByteBuffer().order(ByteOrder.LITTLE_ENDIAN);
			// Each while condition tests typeId, so at most one of the three loops runs and other
			// types leave the raw bytes unread; a loop scans to the end rather than stopping at
			// the first hit.
			int typeId = tensor.getDataType();
			while (typeId == Onnx.TensorProto.DataType.FLOAT_VALUE && rawBuf.remaining() >= 4) if (Math.abs(rawBuf.getFloat()) > 100) issue = true;
			while (typeId == Onnx.TensorProto.DataType.DOUBLE_VALUE && rawBuf.remaining() >= 8) if (Math.abs(rawBuf.getDouble()) > 100) issue = true;
			while (typeId == Onnx.TensorProto.DataType.INT64_VALUE && rawBuf.remaining() >= 8) if (Math.abs(rawBuf.getLong()) > 100) issue = true;
		}

		if (issue) {
			FindingsData fd = new FindingsData();
			fd.rid = "model-large-bias";
			fd.type = 2;
			fd.category = "Model Quality";
			fd.subcategory = "Other";
			fd.title = "Large Bias Tensor";
			fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
			fd.details = "Found unusually large bias tensor: " + tensor.getName();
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

	/**
	 * Reports an initializer that no node lists as an input. When usedNames is empty, as in a
	 * graph with no nodes, nothing is reported, so such a model does not flag every tensor.
	 */
	private void CheckUnusedTensor(String name, byte[] raw, Set<String> usedNames, FileInfo finfo) throws Exception {

		Calranex.totalTests++;
		if (!usedNames.isEmpty() && !usedNames.contains(name)) {
			FindingsData fd = new FindingsData();
			fd.rid = "model-unused-tensor";
			fd.type = 2;
			fd.category = "Model Quality";
			fd.subcategory = "Other";
			fd.title = "Unused Tensor";
			fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
			fd.details = "Found unused tensor: " + name;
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

	/**
	 * Compares tensors by the SHA-256 of their raw bytes, Base64-encoded as the set key. The first
	 * tensor with given bytes is only recorded, and each later one is reported under its own name,
	 * so three equal tensors give two findings. Data type and name are not part of the hash, and
	 * two tensors with empty raw_data hash the same.
	 */
	private void CheckDuplicateTensor(String name, byte[] raw, Set<String> seenhash, FileInfo finfo)
			throws Exception {

		// getInstance throws if SHA-256 is unavailable, and that exception reaches the analyzer's
		// catch; the Java platform requires every implementation to provide SHA-256.
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		byte[] hash = md.digest(raw);
		String hashStr = Base64.getEncoder().encodeToString(hash);
		Calranex.totalTests++;
		if (seenhash.contains(hashStr)) {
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
			seenhash.add(hashStr);
		}
	}

	/**
	 * Flags a single decoded value that is NaN, infinite or outside ±1e9; the bounds are strict,
	 * so exactly 1e9 passes. Each value is a separate test, so a tensor with many bad values
	 * yields one finding per value.
	 */
	private void CheckModelWeight(String name, double value, FileInfo finfo) {

		Calranex.totalTests++;
		if (Double.isNaN(value) || Double.isInfinite(value) || value > 1e9 || value < -1e9) {
			FindingsData fd = new FindingsData();
			fd.rid = "model-weight-invalid-value";
			fd.type = 2;
			fd.category = "Model Quality";
			fd.subcategory = "Other";
			fd.title = "Invalid Weight Value";
			fd.description = "The model has been found to have possible quality, integrity or reliability issue. These may degrade performance or indicate poor model construction.";
			// %.0f rounds to a whole number, so 1.5e9 prints as 1500000000, while NaN and
			// infinities print as NaN and Infinity.
			fd.details = "Found " + String.format("incorrect weight: %.0f", value) + " in tensor " + name;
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
