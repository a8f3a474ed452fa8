/*
 * Parses a PE image from disk in three bounded reads: the 64-byte DOS header, then 26 bytes at the
 * offset stored at 0x3C (signature, COFF header and optional-header magic), then the whole section
 * table. Each read is preceded by a check against the file length, so a short file yields false
 * instead of an end-of-file exception. ReadPEHeaders resets the list and the 64-bit flag first,
 * and both stay filled only when every check passes, so it must run before is64 or sectionHeader
 * are read.
 */
package calranex;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the headers and the section table of a PE file (PE32 or PE32+).
 */
public class WindowsBinaryReader {

	/**
	 * One entry of the section table.
	 */
	public static class SectionHeader
	{
		public long characteristics = 0;
		public long pointerToRawData = 0;
		public long sizeOfRawData = 0;
	}

	// in file order
	public List<SectionHeader> sectionHeader = new ArrayList<SectionHeader>();
	private boolean pe32Plus = false;

	/**
	 * Returns false, and never throws, for a file that is not PE or whose headers are cut short.
	 */
	public boolean ReadPEHeaders(String path)
	{
		sectionHeader.clear();
		pe32Plus = false;

		try (RandomAccessFile raf = new RandomAccessFile(path, "r"))
		{
			long length = raf.length();
			if (length < 0x40)
			{
				return false;
			}

			byte[] mz = new byte[0x40];
			raf.readFully(mz);
			if (mz[0] != 'M' || mz[1] != 'Z')
			{
				return false;
			}

			// e_lfanew is an unsigned 32-bit value; widening it to long keeps a value above 2^31
			// from turning negative and slipping past the bounds check below.
			long lfanew = Integer.toUnsignedLong(ByteBuffer.wrap(mz).order(ByteOrder.LITTLE_ENDIAN).getInt(0x3C));
			// signature (4), COFF header (20) and the optional header magic (2)
			if (lfanew + 26 > length)
			{
				return false;
			}

			byte[] pe = new byte[26];
			raf.seek(lfanew);
			raf.readFully(pe);
			ByteBuffer hdr = ByteBuffer.wrap(pe).order(ByteOrder.LITTLE_ENDIAN);
			if (pe[0] != 'P' || pe[1] != 'E' || pe[2] != 0 || pe[3] != 0)
			{
				return false;
			}

			// Within the 26 bytes, NumberOfSections sits at 6, SizeOfOptionalHeader at 20 and the
			// magic at 24, right after the 4-byte signature and the 20-byte COFF header.
			int numberOfSections = Short.toUnsignedInt(hdr.getShort(6));
			int sizeOfOptionalHeader = Short.toUnsignedInt(hdr.getShort(20));
			int magic = Short.toUnsignedInt(hdr.getShort(24));
			if (magic != 0x10B && magic != 0x20B)
			{
				return false;
			}

			// The table follows the optional header, whose size comes from the COFF header; for
			// example lfanew 0x80 and a 240-byte optional header give 128 + 24 + 240 = 392, and
			// three sections need the file to reach 392 + 120 = 512 bytes.
			long tableOffset = lfanew + 24 + sizeOfOptionalHeader;
			if (tableOffset + numberOfSections * 40L > length)
			{
				return false;
			}

			byte[] table = new byte[numberOfSections * 40];
			raf.seek(tableOffset);
			raf.readFully(table);
			ByteBuffer buf = ByteBuffer.wrap(table).order(ByteOrder.LITTLE_ENDIAN);

			for (int i = 0; i < numberOfSections; i++)
			{
				SectionHeader sh = new SectionHeader();
				// Each 40-byte entry holds SizeOfRawData at 16, PointerToRawData at 20 and
				// Characteristics at 36; the name and virtual-address fields are skipped.
				sh.sizeOfRawData = Integer.toUnsignedLong(buf.getInt(i * 40 + 16));
				sh.pointerToRawData = Integer.toUnsignedLong(buf.getInt(i * 40 + 20));
				sh.characteristics = Integer.toUnsignedLong(buf.getInt(i * 40 + 36));
				sectionHeader.add(sh);
			}

			pe32Plus = (magic == 0x20B);
			return true;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception while reading PE headers of " + path + ". " + ex.getMessage());
			if (Calranex.configData.debug == true)
			{
				ex.printStackTrace();
			}
		}
		catch (StackOverflowError err)
		{
			Calranex.DisplayMessage("There was a stack overflow error. If you are using the command line you can increase java stack memory with -Xss8m parameter.");
			if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
		}
		catch (OutOfMemoryError err)
		{
			Calranex.DisplayMessage("There was a out of memory error. If you are using the command line you can increase java heap memory with -Xmx4096m parameter.");
			if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
		}
		catch (Error err)
		{
			Calranex.DisplayMessage("There was error. " + err.getMessage());
			if (Calranex.configData.debug == true)
			{
				err.printStackTrace();
			}
		}

		// Reached only through a catch clause; it drops any entries added before the failure so a
		// caller never sees a partial table.
		sectionHeader.clear();
		return false;
	}

	/**
	 * 1 when the last file read is PE32+ (64-bit), else 0.
	 */
	public int is64()
	{
		return pe32Plus ? 1 : 0;
	}
}
