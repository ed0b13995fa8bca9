/*
 * Encrypts and decrypts byte arrays with a symmetric cipher, and GZIP-compresses and expands them.
 * The key and IV live in static fields shared by every caller. setKey must run before encrypt can
 * produce any output, and each encrypt or decrypt call builds a fresh Cipher from the current key
 * and IV. SocketClient compresses outgoing data before encrypting it, and decrypts replies before
 * expanding them.
 */
package com.networkbench.agent.impl.codec;

import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.AgentConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.networkbench.agent.impl.log.Logger;

import patient.JetSelf;

/**
 * 加解密工具类
 */
public final class CipherCodec {
    private static final String ALGORITHM = JetSelf.ventrodorsal("", "");
    private static final String TRANSFORMATION = JetSelf.ventrodorsal("", "");

    /**
     * Raw key bytes parsed from the string passed to setKey. The field stays null until then, and
     * while it is null encrypt returns an empty array.
     */
    private static byte[] key;
    /**
     * Kept as a string and parsed into bytes on every encrypt and decrypt call. SocketClient also
     * reads it through getIv to place it in outgoing packets.
     */
    private static String iv;
    private static Logger logger = AgentConfig.LOG;


    public static byte[] encrypt(byte[] plainText) throws Exception {
        // Null, empty input or a missing key gives a zero-length result rather than an exception.
        if (plainText == null || plainText.length == 0 || key == null) {
            return new byte[0];
        }
        SecretKeySpec newKey = new SecretKeySpec(key, ALGORITHM);
        IvParameterSpec newIV = new IvParameterSpec(JsonHelper.parseBytes(iv));
        Cipher en = Cipher.getInstance(TRANSFORMATION);
        en.init(Cipher.ENCRYPT_MODE, newKey, newIV);
        return en.doFinal(plainText);
    }

    public static byte[] decrypt(byte[] encryptText) throws Exception {
        if (encryptText == null || encryptText.length == 0) {
            return new byte[0];
        }
        SecretKeySpec newKey = new SecretKeySpec(key, ALGORITHM);
        try {
            IvParameterSpec newIV = new IvParameterSpec(JsonHelper.parseBytes(iv));
            Cipher de = Cipher.getInstance(TRANSFORMATION);
            de.init(Cipher.DECRYPT_MODE, newKey, newIV);

            return de.doFinal(encryptText);
        } catch (Throwable e) {
            // Any failure in cipher lookup, init or the final step is rethrown as an unchecked
            // exception that carries the cause.
            throw new RuntimeException(JetSelf.ventrodorsal("", ""), e);
        }
    }


    public static byte[] compress(byte[] data) {
        if (data == null || data.length == 0) {
            // Returns null, not an empty array, for null or zero-length input.
            return null;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            GZIPOutputStream zip = new GZIPOutputStream(bos);
            zip.write(data);
            // Closing writes the GZIP trailer, so bos must be read only after this. On IOException
            // the stack trace is printed and whatever bytes were already written are returned.
            zip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }

    public static byte[] decompress(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);

        try {
            GZIPInputStream unzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int offset;
            // read returns -1 at end of stream. The 256-byte buffer only sets the chunk size, so
            // output of any length is collected.
            while ((offset = unzip.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return out.toByteArray();
    }


    public static void setIv(String newIv) {
        // A null argument is ignored and the previous IV is kept.
        if (newIv != null) iv = newIv;
    }


    public static String getIv() {
        return iv;
    }

    public static void setKey(String newKey) {
        // A null argument is ignored and the previous key is kept.
        if (newKey != null) key = JsonHelper.parseBytes(newKey);
    }
}
