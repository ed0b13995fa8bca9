/*
 * Wraps Android Base64 for bytes and UTF-8 text. Encoding uses NO_WRAP, so the output has no line
 * breaks, while decoding uses DEFAULT, which also accepts wrapped input.
 */
package com.networkbench.agent.impl.util;

import android.util.Base64;

/** Base64 编码 */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        return new String(encode(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
    }

    public static byte[] decodeBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String decode(String text) {
        return new String(decodeBytes(text), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** 读出文件里编码存下的内容 */
    public static String decodeContent(String filePath) throws java.io.IOException {
        // Reads the whole file as UTF-8 Base64 text and decodes it. A missing file raises
        // IOException, and malformed Base64 raises IllegalArgumentException from Base64.decode.
        return decode(new String(java.nio.file.Files.readAllBytes(new java.io.File(filePath).toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }
}
