/*
 * Parses just enough of an ELF file to list its sections. ReadELFHeaders checks the identification
 * bytes, takes the section table's location from the file header and decodes each entry's type,
 * flags, offset and size into sectionHeader. The object keeps the result of the last call, so the
 * getters mean something only after ReadELFHeaders, and a failed call leaves the list empty and
 * both counts at zero.
 */
package calranex;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ELF header and the section header table of an ELF32 or ELF64 file in either byte
 * order.
 */
public class LinuxBinaryReader {

	/**
	 * Standard ELF section type and flag values for callers to compare with sh_type and sh_flags;
	 * ReadELFHeaders does not use them.
	 */
	public static final long SHT_PROGBITS = 1;
	public static final long SHT_NOBITS = 8;
	public static final long SHF_ALLOC = 2;

	/**
	 * One entry of the section header table.
	 */
	public static class SectionHeader
	{
		public long sh_type = 0;
		public long sh_flags = 0;
		public long sh_offset = 0;
		public long sh_size = 0;
	}

	// indexed by raw section number, entry 0 included
	public List<SectionHeader> sectionHeader = new ArrayList<SectionHeader>();
	private int numberOfSections = 0;
	private int strTableSectionIndex = 0;

	/**
	 * Returns false, and never throws, for a file that is not ELF or whose headers are cut short.
	 */
	public boolean ReadELFHeaders(String path)
	{
		// Reset first, so every early return below leaves nothing from a previous file.
		sectionHeader.clear();
		numberOfSections = 0;
		strTableSectionIndex = 0;

		try (RandomAccessFile raf = new RandomAccessFile(path, "r"))
		{
			long length = raf.length();
			// 52 bytes is the ELF32 file header size; the 64-byte ELF64 minimum is checked once
			// the class byte is known.
			if (length < 52)
			{
				return false;
			}

			byte[] ident = new byte[64];
			raf.readFully(ident, 0, (int)Math.min(64, length));

			if (ident[0] != 0x7F || ident[1] != 'E' || ident[2] != 'L' || ident[3] != 'F')
			{
				return false;
			}

			// ident[4] is the class (1 = 32-bit, 2 = 64-bit) and ident[5] the data encoding (1 =
			// little-endian, 2 = big-endian); any other value is rejected.
			boolean is64 = (ident[4] == 2);
			if (!is64 && ident[4] != 1)
			{
				return false;
			}
			if (ident[5] != 1 && ident[5] != 2)
			{
				return false;
			}
			if (is64 && length < 64)
			{
				return false;
			}

			ByteBuffer hdr = ByteBuffer.wrap(ident).order(ident[5] == 1 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
			// The section table fields sit at different offsets in the two header layouts; 32-bit
			// values are widened unsigned, so values above 2^31 stay positive.
			long shoff = is64 ? hdr.getLong(0x28) : Integer.toUnsignedLong(hdr.getInt(0x20));
			int shentsize = Short.toUnsignedInt(hdr.getShort(is64 ? 0x3A : 0x2E));
			int shnum = Short.toUnsignedInt(hdr.getShort(is64 ? 0x3C : 0x30));
			int shstrndx = Short.toUnsignedInt(hdr.getShort(is64 ? 0x3E : 0x32));

			if (shnum > 0)
			{
				// Entries shorter than the standard 64 or 40 bytes would make the fixed reads
				// below overrun an entry, and the table must lie wholly in the file: shoff 1000,
				// shnum 10, shentsize 64 needs at least 1640 bytes.
				if (shentsize < (is64 ? 64 : 40) || shoff < 0 || shoff + (long)shnum * shentsize > length)
				{
					return false;
				}

				byte[] table = new byte[shnum * shentsize];
				raf.seek(shoff);
				raf.readFully(table);
				ByteBuffer buf = ByteBuffer.wrap(table).order(hdr.order());

				for (int i = 0; i < shnum; i++)
				{
					int base = i * shentsize;
					SectionHeader sh = new SectionHeader();
					// The 64-bit entry widens flags, offset and size to 8 bytes, which moves them
					// to later offsets than in the 32-bit entry.
					sh.sh_type = Integer.toUnsignedLong(buf.getInt(base + 4));
					if (is64)
					{
						sh.sh_flags = buf.getLong(base + 8);
						sh.sh_offset = buf.getLong(base + 24);
						sh.sh_size = buf.getLong(base + 32);
					}
					else
					{
						sh.sh_flags = Integer.toUnsignedLong(buf.getInt(base + 8));
						sh.sh_offset = Integer.toUnsignedLong(buf.getInt(base + 16));
						sh.sh_size = Integer.toUnsignedLong(buf.getInt(base + 20));
					}
					sectionHeader.add(sh);
				}
			}

			numberOfSections = shnum;
			strTableSectionIndex = shstrndx;
			return true;
		}
		catch (Exception ex)
		{
			Calranex.DisplayMessage("Exception while reading ELF headers of " + path + ". " + ex.getMessage());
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

		// Reached only after a caught exception or error; the loop may already have added entries,
		// so the list is cleared again.
		sectionHeader.clear();
		numberOfSections = 0;
		return false;
	}

	/**
	 * e_shnum of the last header read.
	 */
	public int getNumberOfSections()
	{
		return numberOfSections;
	}

	/**
	 * e_shstrndx of the last header read.
	 */
	public int getStrTableSectionIndex()
	{
		return strTableSectionIndex;
	}
}
