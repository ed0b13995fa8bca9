/*
 * Serializes request fields into PacketWriter's length-prefixed little-endian layout, in a fixed
 * order that any reader must match: four strings, five ints, two optional strings, then a tag
 * list.
 */
package increased;

import java.util.ArrayList;

public class PacketBody extends PacketWriter
{
	public String appId = "";
	public String appKey = "";
	public String token = "";
	public String userId = "";
	public int code;
	public int sequence;
	public int status;
	public int channel;
	public int flags;
	public String remark = "";
	public String detail = "";
	public ArrayList<String> tags = null;

	public void writeTo(PacketWriter p)
	{
		p.writeBytes(appId.getBytes());
		p.writeBytes(appKey.getBytes());
		p.writeBytes(token.getBytes());
		p.writeBytes(userId.getBytes());
		p.writeInt(code);
		p.writeInt(sequence);
		p.writeInt(status);
		p.writeInt(channel);
		p.writeInt(flags);

		// A null remark, detail or tags is written as an empty entry, so the later fields keep
		// their positions.
		if (remark != null)
		{
			p.writeBytes(remark.getBytes());
		}
		else
		{
			p.writeBytes("".getBytes());
		}

		if (detail != null)
		{
			p.writeBytes(detail.getBytes());
		}
		else
		{
			p.writeBytes("".getBytes());
		}

		if (tags != null)
		{
			p.writeStringList(tags);
		}
		else
		{
			p.writeStringList(new ArrayList<String>());
		}
	}

	/**
	 * Rewinds to just after the length header first, so repeated calls give the same bytes instead
	 * of appending a second body.
	 */
	@Override
	public byte[] toBytes()
	{
		((java.nio.Buffer) writer).position(2);
		writeTo(this);

		return super.toBytes();
	}
}
