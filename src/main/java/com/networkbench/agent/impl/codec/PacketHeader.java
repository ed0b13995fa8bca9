/*
 * Packs six header fields into one big-endian 64-bit word and unpacks them again. This gives the
 * 8-byte frame header that SocketClient writes into each request packet.
 */
package com.networkbench.agent.impl.codec;

public class PacketHeader {
    private byte type;
    private byte version;
    private byte flags;
    private int bodyLength;
    private int keyLength;
    private int nameLength;

    public PacketHeader(byte type, byte version, byte flags, int bodyLength, int keyLength, int nameLength) {
        this.type = type;
        this.version = version;
        this.flags = flags;
        this.bodyLength = bodyLength;
        this.keyLength = keyLength;
        this.nameLength = nameLength;
    }

    // bit layout: version 62-63, type 59-61, flags 56-58, nameLength 38-43, keyLength 27-37, bodyLength 0-26
    public byte[] toBytes() {
        // No field is masked before shifting, so each value must be non-negative and fit its
        // width: version below 4, type and flags below 8, nameLength below 64, keyLength below
        // 2048, bodyLength below 134217728. A larger or negative value spills into neighbouring
        // fields. Example: version 1, type 1 and flags 0 set bits 62 and 59, so the first output
        // byte is 0x48.
        long value = (long) version << 62
                | (long) type << 59
                | (long) flags << 56
                | (long) nameLength << 38
                | (long) keyLength << 27
                | bodyLength;
        return longToBytes(value);
    }

    public static PacketHeader fromBytes(byte[] bytes) {
        long headerLong = bytesToLong(bytes);
        // Each mask selects exactly the bits toBytes shifted its field into, and the unsigned
        // shift moves them down to bit 0. For in-range values, fromBytes(toBytes()) therefore
        // restores every field.
        byte type = (byte) ((headerLong & 0x3800000000000000L) >>> 59);
        byte version = (byte) ((headerLong & 0xc000000000000000L) >>> 62);
        byte flags = (byte) ((headerLong & 0x700000000000000L) >>> 56);
        int nameLength = (int) ((headerLong & 0xfc000000000L) >>> 38);
        int keyLength = (int) ((headerLong & 0x3ff8000000L) >>> 27);
        int bodyLength = (int) (headerLong & 0x7ffffffL);
        return new PacketHeader(type, version, flags, bodyLength, keyLength, nameLength);
    }

    public static byte[] intToBytes(int value) {
        // Big-endian order: the most significant byte comes first.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        // Fills from the last index backwards, writing the low byte each time, so bytes[0] ends up
        // holding the top eight bits.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    public static long bytesToLong(byte[] bytes) {
        // Needs at least eight bytes and reads only indices 0 to 7. Masking each byte with 0xFF
        // stops a negative byte from sign-extending into the higher bits.
        return (long) (bytes[7] & 0xFF)
                | ((long) bytes[6] & 0xFF) << 8
                | ((long) bytes[5] & 0xFF) << 16
                | ((long) bytes[4] & 0xFF) << 24
                | ((long) bytes[3] & 0xFF) << 32
                | ((long) bytes[2] & 0xFF) << 40
                | ((long) bytes[1] & 0xFF) << 48
                | ((long) bytes[0] & 0xFF) << 56;
    }
}
