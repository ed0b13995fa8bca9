/*
 * Wraps an optional PacketBody, writing its fields into this envelope's buffer; a null body leaves
 * only the header.
 */
package increased;

public class PacketEnvelope extends PacketWriter
{
	public PacketBody body;

	@Override
	public byte[] toBytes()
	{
		((java.nio.Buffer) writer).position(2);
		if (body != null)
		{
			body.writeTo(this);
		}

		return super.toBytes();
	}
}
