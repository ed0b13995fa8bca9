/*
 * Hashes bytes with MD5 and renders the digest as hex text through JsonHelper.formatBytes.
 */
package com.networkbench.agent.impl.util;

import java.security.MessageDigest;

/**
 * 数据的 MD5 摘要，写成 32 个十六进制字符。
 */
public final class DigestHelper {
    private DigestHelper() {
    }

    public static String digest(byte[] data) {
        try {
            return JsonHelper.formatBytes(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return "";
        }
    }
}
