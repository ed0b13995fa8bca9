/*
 * Reads two single-bit flags from a byte. For example, 0x03 gives encrypt 1 and compress 1, while
 * 0x02 gives encrypt 0 and compress 1.
 */
package com.networkbench.agent.impl.codec;

/**
 * 应答帧的标志字节：最低位为加密，次低位为压缩。
 */
public class FrameFlags {
    private final byte value;

    private FrameFlags(byte value) {
        this.value = value;
    }

    public static FrameFlags fromByte(byte value) {
        return new FrameFlags(value);
    }

    public int encryptFlag() {
        return value & 0x01;
    }

    public int compressFlag() {
        // Masking after the shift keeps the sign extension of a negative byte out of the result.
        return (value >> 1) & 0x01;
    }
}
