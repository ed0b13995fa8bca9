/*
 * Builds a packet in an 8192-byte little-endian buffer whose first two bytes hold the total
 * length. Callers append fields, then toBytes fills in the length and copies the bytes out.
 */
package increased;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class PacketWriter
{
	public ByteBuffer writer;

	public PacketWriter()
	{
		writer = ByteBuffer.allocate(8192);
		writer.order(ByteOrder.LITTLE_ENDIAN);

		// Leave room for the total length, written by toBytes()
		((Buffer) writer).position(2);
	}

	public byte[] toBytes()
	{
		// Example: one writeBytes of 3 bytes leaves position 7 (2 header, 2 prefix, 3 data), so 7
		// is stored at offset 0 and 7 bytes are returned.
		short len = (short)writer.position();
		writer.putShort(0, len);

		byte[] buf = new byte[len];
		((Buffer) writer).position(0);
		writer.get(buf);

		return buf;
	}

	public void writeShort(short value)
	{
		writer.putShort(value);
	}

	public void writeInt(int value)
	{
		writer.putInt(value);
	}

	public void writeBytes(byte[] value)
	{
		writeShort((short)value.length);
		writer.put(value);
	}

	public void writeStringList(ArrayList<String> list)
	{
		if (list == null)
		{
			writeInt(0);
			return;
		}

		int count = list.size();
		writeShort((short)count);

		for (int i=0; i < count; i++)
		{
			String item = list.get(i);
			writeBytes(item.getBytes());
		}
	}
}
