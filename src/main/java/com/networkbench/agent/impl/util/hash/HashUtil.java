/*
 * Returns the SHA-256 digest of a byte array, which is 32 bytes long.
 */
package com.networkbench.agent.impl.util.hash;

import java.security.MessageDigest;

/**
 * 数据的 SHA-256 摘要（以用户标识上传日志时作文件校验）。
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static byte[] hash(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            // SHA-256 is a required Java algorithm, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
