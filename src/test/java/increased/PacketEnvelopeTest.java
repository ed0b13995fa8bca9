/*
 * Checks the byte layout PacketEnvelope.toBytes writes around a PacketBody, and that repeated
 * calls give identical bytes. The first test reads the packet back with a little-endian
 * ByteBuffer, using readBytes for each length-prefixed string, and walks every field in order
 * until nothing is left.
 */
package increased;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PacketEnvelopeTest {

    /**
     * Reads one string as written: a two-byte length, then that many bytes decoded with the
     * platform charset; a length of 0 gives an empty string.
     */
    public static String readBytes(ByteBuffer in) {
        byte[] text = new byte[in.getShort()];
        in.get(text);
        return new String(text);
    }

    /** 包头是整包长度，其后按顺序是字符串(长度+字节)、五个整数与标签列表(个数+各项) */
    @Test
    public void theEnvelopeWritesItsLengthThenTheBodyInOrder() {
        PacketBody body = new PacketBody();
        body.appId = "app";
        body.token = "tk";
        body.code = 7;
        body.flags = -1;
        body.remark = null;
        body.tags = new ArrayList<>(Arrays.asList("a", "bc"));
        PacketEnvelope envelope = new PacketEnvelope();
        envelope.body = body;

        byte[] bytes = envelope.toBytes();
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The leading short counts the whole packet, the header included.
        assertEquals(bytes.length, in.getShort());
        assertEquals("app", readBytes(in));
        // Every string other than appId and token reads back with length 0, including remark,
        // which is null.
        assertEquals("", readBytes(in));
        assertEquals("tk", readBytes(in));
        assertEquals("", readBytes(in));
        assertEquals(7, in.getInt());
        // The three zeros are ints the test leaves unset; the -1 after them matches flags and
        // keeps its sign in four bytes.
        assertEquals(0, in.getInt());
        assertEquals(0, in.getInt());
        assertEquals(0, in.getInt());
        assertEquals(-1, in.getInt());
        assertEquals("", readBytes(in));
        assertEquals("", readBytes(in));
        // The tag list: a short count of 2, then each tag as a length-prefixed string.
        assertEquals(2, in.getShort());
        assertEquals("a", readBytes(in));
        assertEquals("bc", readBytes(in));
        // No trailing bytes: the length header and the fields add up exactly.
        assertFalse(in.hasRemaining());
    }

    /** 再次取字节（如重发）得到同一个包 */
    @Test
    public void aSecondToBytesGivesTheSamePacket() {
        PacketBody body = new PacketBody();
        body.appId = "app";
        PacketEnvelope envelope = new PacketEnvelope();
        envelope.body = body;
        // The body and the envelope must each give equal arrays on repeated calls, so calling
        // toBytes again does not change the result.
        assertArrayEquals(body.toBytes(), body.toBytes());
        assertArrayEquals(envelope.toBytes(), envelope.toBytes());
    }
}
