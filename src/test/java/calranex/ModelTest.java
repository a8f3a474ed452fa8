/*
 * Writes small HDF5 and ONNX model files into a per-test temporary directory, runs
 * Calranex.ScanPath over it, and compares the rule ids reported for each file. Reset clears the
 * shared static findings list and test counter first, because ScanPath appends to them and each
 * test would otherwise see the previous test's results. Tensor and WriteOnnx build the protobuf
 * graphs. The last test swaps System.out so it can capture the analyzers' exception messages.
 */
package calranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.protobuf.ByteString;

import io.jhdf.HdfFile;
import io.jhdf.WritableHdfFile;
import onnx.Onnx;

public class ModelTest {

	/**
	 * Runs at class load, so it takes effect before any test opens an HDF5 writer.
	 */
	static
	{
		// the writer logs before ModelH5's own setting can silence the library
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "off");
	}

	@TempDir
	Path dir;

	@BeforeEach
	public void Reset()
	{
		Calranex.findingsList.clear();
		Calranex.totalTests = 0;
	}

	/**
	 * Collects the distinct rule ids of findings whose path ends with the given suffix. The
	 * TreeSet drops a rule that fires more than once, and Set equality ignores order, so each
	 * assertion checks only which rules fired.
	 */
	private Set<String> Rids(String path)
	{
		Set<String> rids = new TreeSet<String>();
		for (FindingsData fd : Calranex.findingsList)
		{
			if (fd.finfo.path.endsWith(path))
			{
				rids.add(fd.rid);
			}
		}
		return rids;
	}

	/**
	 * Packs each float as 4 little-endian bytes into raw_data, so two values give an 8-byte array.
	 */
	private static Onnx.TensorProto Tensor(String name, float... values)
	{
		ByteBuffer buf = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
		for (float v : values)
		{
			buf.putFloat(v);
		}
		return Onnx.TensorProto.newBuilder().setName(name).setDataType(1).setRawData(ByteString.copyFrom(buf.array())).build();
	}

	private void WriteOnnx(String file, Onnx.GraphProto.Builder graph) throws Exception
	{
		Files.write(dir.resolve(file), Onnx.ModelProto.newBuilder().setGraph(graph).build().toByteArray());
	}

	@Test
	public void H5ModelGivesEachFinding() throws Exception
	{
		// secret_weights and layer/copy hold identical values, which is the pairing the
		// duplicate-tensor expectation relies on.
		try (WritableHdfFile h5 = HdfFile.write(dir.resolve("model.h5")))
		{
			h5.putDataset("secret_weights", new float[] { 1.5f, 2.5f });
			h5.putGroup("layer").putDataset("copy", new float[] { 1.5f, 2.5f });
			h5.putDataset("zeros", new float[] { 0f, 0f, 0f });
			h5.putDataset("bias", new double[] { 500.0 });
			h5.putDataset("weights", new float[] { Float.NaN });
		}
		try (WritableHdfFile h5 = HdfFile.write(dir.resolve("clean.h5")))
		{
			h5.putDataset("weights", new float[] { 0.5f, -0.25f });
		}

		Calranex.ScanPath(dir.toFile());

		assertEquals(Set.of("model-duplicate-tensor", "model-large-bias", "model-tensor-dead", "model-tensor-name", "model-weight-invalid-value"), Rids("model.h5"));
		assertEquals(Set.of(), Rids("clean.h5"));
		// Shows that the scan counted its checks, even for the file that has no findings.
		assertTrue(Calranex.totalTests > 0);
	}

	@Test
	public void OnnxModelGivesEachFinding() throws Exception
	{
		// Stores a value in raw_data and a second value, 250, in float_data, so one tensor fills
		// both storage fields.
		Onnx.TensorProto bias = Tensor("bias", 1f).toBuilder().addFloatData(250f).build();
		// Every initializer except "unused" is an input of the Loop node, and model-unused-tensor
		// is expected for this file.
		WriteOnnx("model.onnx", Onnx.GraphProto.newBuilder()
				.addNode(Onnx.NodeProto.newBuilder().setOpType("Loop").setName("loop").addInput("x").addInput("password_w").addInput("copy").addInput("zeros").addInput("bias").addInput("nan"))
				.addInitializer(Tensor("password_w", 1.5f, 2.5f))
				.addInitializer(Tensor("copy", 1.5f, 2.5f))
				.addInitializer(Tensor("zeros", 0f, 0f))
				.addInitializer(bias)
				.addInitializer(Tensor("nan", Float.NaN))
				.addInitializer(Tensor("unused", 3f)));
		WriteOnnx("clean.onnx", Onnx.GraphProto.newBuilder()
				.addNode(Onnx.NodeProto.newBuilder().setOpType("Add").setName("add").addInput("x").addInput("w"))
				.addInitializer(Tensor("w", 0.5f, -0.25f)));
		// The graph has no nodes, yet only model-large-bias is expected, so no unused-tensor
		// finding is reported here.
		WriteOnnx("raw.onnx", Onnx.GraphProto.newBuilder().addInitializer(Tensor("bias", 250f)));

		Calranex.ScanPath(dir.toFile());

		assertEquals(Set.of("model-duplicate-tensor", "model-large-bias", "model-optype", "model-tensor-dead", "model-tensor-name", "model-unused-tensor", "model-weight-invalid-value"), Rids("model.onnx"));
		assertEquals(Set.of(), Rids("clean.onnx"));
		assertEquals(Set.of("model-large-bias"), Rids("raw.onnx"));
	}

	@Test
	public void FileThatIsNotAModelIsReportedAndTheScanGoesOn() throws Exception
	{
		// Plain text with model extensions, so each analyzer fails while parsing.
		Files.writeString(dir.resolve("a.h5"), "not a model");
		Files.writeString(dir.resolve("b.onnx"), "not a model");

		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer before it is read.
		System.setOut(new PrintStream(buf, true));
		try
		{
			Calranex.ScanPath(dir.toFile());
		}
		finally
		{
			// Restored in finally so later tests print normally even if ScanPath throws.
			System.setOut(out);
		}

		// Both messages in one run show that the first failure did not stop the scan of the other
		// file.
		assertTrue(buf.toString().contains("Exception in AI H5 Model Analyzer."), buf.toString());
		assertTrue(buf.toString().contains("Exception in AI Onnx Model Analyzer."), buf.toString());
	}
}
