/*
 * Wraps a symmetric cipher from the Bouncy Castle provider for key generation, encryption and
 * decryption on byte arrays, plus wrappers that take or return hex strings. Each call builds a
 * fresh Cipher through createCipher, keyed by the raw key bytes and ALGORITHM, so no cipher state
 * is shared between calls. The throwing methods encrypt, decrypt and generateKey sit underneath.
 * decryptToString, decryptHex, encryptSafe and encryptToHex catch every Throwable and fall back to
 * an empty string or null, while decryptMatches lets failures propagate.
 */
package com.networkbench.agent.impl.crypto;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

import patient.JetSelf;

public class AesUtils {

    /**
     * Bit length used by generateKeyString; 128 bits gives 16 key bytes and so a 32-character hex
     * string.
     */
    public static final int KEY_SIZE = 128;
    /**
     * Used both to turn plaintext strings into bytes before encryption and to rebuild strings
     * after decryption, so both directions depend on the same value.
     */
    private static final String CHARSET_NAME = JetSelf.ventrodorsal("","");
    public static final String ALGORITHM = JetSelf.ventrodorsal("","");
    /**
     * Used for both encrypt and decrypt, so data encrypted here only decrypts through the same
     * transformation and key.
     */
    public static final String TRANSFORMATION = JetSelf.ventrodorsal("","");
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 生成密钥，以十六进制字符串返回
     */
    public static String generateKeyString() throws Exception {
        // Encodes the fresh key as two hex characters per byte, the form that decryptHex and
        // encryptToHex read back through ByteUtils.fromHexString.
        return new String(AesUtils.toHexChars(AesUtils.generateKey(KEY_SIZE)));
    }

    // encrypt / decrypt

    /**
     * 加密
     *
     * @param key     密钥
     * @param srcData 明文数据
     * @throws Exception
     */
    public static byte[] encrypt(byte[] key, byte[] srcData) throws Exception {
        Cipher cipher = createCipher(TRANSFORMATION, Cipher.ENCRYPT_MODE, key);
        byte[] encData = cipher.doFinal(srcData);
        return encData;
    }

    /**
     * 解密为字符串，失败时返回空串
     *
     * @param key     密钥
     * @param srcData 密文数据
     */
    public static String decryptToString(byte[] key, byte[] srcData) {
        // Empty string is the failure result and also the result of decrypting to zero bytes, so
        // callers see both cases the same way.
        String result = "";
        try {
            byte[] decryData = decrypt(key, srcData);
            result = new String(decryData, CHARSET_NAME);
        } catch (Throwable e) {
            // Any failure, such as a key length the cipher rejects or corrupt ciphertext, is
            // printed and then swallowed.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解密
     *
     * @param key     密钥
     * @param encData 密文数据
     * @throws Exception
     */
    public static byte[] decrypt(byte[] key, byte[] encData) throws Exception {
        Cipher cipher = AesUtils.createCipher(TRANSFORMATION, Cipher.DECRYPT_MODE, key);
        byte[] decryData = cipher.doFinal(encData);
        return decryData;
    }

    // keygen

    /**
     * 生成密钥
     *
     * @param keySize 密钥长度
     * @throws Exception
     */
    public static byte[] generateKey(int keySize) throws Exception {
        // A new provider instance is passed directly, so the call does not depend on the provider
        // being registered with Security.
        KeyGenerator kgen = KeyGenerator.getInstance(ALGORITHM, new BouncyCastleProvider());
        kgen.init(keySize, new SecureRandom());
        SecretKey skey = kgen.generateKey();
        byte[] key = skey.getEncoded();
        return key;
    }

    /**
     * Shared by encrypt and decrypt: it creates a new Cipher on each call and wraps the raw key
     * bytes as a SecretKeySpec of ALGORITHM; a key the algorithm rejects surfaces as an exception
     * from init.
     */
    private static Cipher createCipher(String cipherInstance, int opMode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(cipherInstance, new BouncyCastleProvider());
        Key sKeySpec = new SecretKeySpec(key, ALGORITHM);
        cipher.init(opMode, sKeySpec);
        return cipher;
    }

    public static char[] toHexChars(byte[] arr) {
        final int size = arr.length;
        // The output holds exactly two characters per input byte, so shifting left by one doubles
        // the length.
        final char[] result = new char[size << 1];

        int i = 0, j = 0;
        while (i < size) {
            // Masking before the shift drops the byte's sign extension: for byte 0xAB (-85), 0xF0
            // & -85 is 0xA0, and >>> 4 gives 10, 'a'; 0x0F & -85 gives 11, 'b'; the pair is "ab".
            result[j++] = HEX_DIGITS[(0xF0 & arr[i]) >>> 4];
            result[j++] = HEX_DIGITS[0x0F & arr[i]];
            i++;
        }
        return result;
    }

    public static String decryptHex(String keyStr, String encData) {
        // Hex parsing runs before the try block, so only decryption and string-decoding failures
        // are caught and turned into an empty result.
        byte[] key = ByteUtils.fromHexString(keyStr);
        byte[] decData = ByteUtils.fromHexString(encData);
        String result = "";
        try {
            byte[] decryData = decrypt(key, decData);
            result = new String(decryData, CHARSET_NAME);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null instead of throwing when encryption fails.
     */
    public static byte[] encryptSafe(byte[] key, byte[] srcData) {
        try {
            return encrypt(key, srcData);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counterpart of decryptHex: the string is converted to bytes in CHARSET_NAME, encrypted, and
     * returned as hex. A null data argument, a bad key or any other failure yields null without
     * logging.
     */
    public static String encryptToHex(String keyHex, String data) {
        try {
            byte[] key = ByteUtils.fromHexString(keyHex);
            byte[] encData = encrypt(key, data.getBytes(CHARSET_NAME));
            return ByteUtils.toHexString(encData);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Compares the decrypted bytes with validationStr's bytes in CHARSET_NAME, so the match is
     * byte-exact. Failures propagate as exceptions instead of returning false.
     */
    public static boolean decryptMatches(String keyHex, String cipherText, String validationStr) throws Exception {
        byte[] key = ByteUtils.fromHexString(keyHex);
        byte[] encData = ByteUtils.fromHexString(cipherText);
        byte[] decData = decrypt(key, encData);
        return Arrays.equals(decData, validationStr.getBytes(CHARSET_NAME));
    }
}
