package com.networkbench.agent.impl.util;

import android.util.Base64;

/** Base64 编码 */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
