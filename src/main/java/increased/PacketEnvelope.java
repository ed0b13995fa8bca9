package increased;

public class PacketEnvelope extends PacketWriter
{
	public PacketBody body;

	@Override
	public byte[] toBytes()
	{
		if (body != null)
		{
			body.writeTo(this);
		}

		return super.toBytes();
	}
}
