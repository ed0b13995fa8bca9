/*
 * Hashes bytes with MD5 and renders digests as lowercase or uppercase hex, two characters per
 * byte.
 */
package reflect;

import android.annotation.SuppressLint;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("DefaultLocale")
public class HexMd5 {
    public static char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Set once when the class loads and left null if MD5 is unavailable; md5Hex does not use it.
     */
    public static MessageDigest md5 = null;

    static {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String md5Hex(byte[] data, boolean upper) {
        try {
            // A new instance per call means no digest state is shared between calls.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(data);
            return toHex(md5.digest(), "", upper);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static String toHex(byte[] source, String separator, boolean upper) {
        StringBuilder builder = new StringBuilder();
        for (byte b : source) {
            // Masking with 255 maps a negative byte into 0-255, e.g. -1 becomes "ff"; values below
            // 16 get a leading '0', so 10 becomes "0a".
            String segment = Integer.toHexString(b & 255);
            if (upper) {
                segment = segment.toUpperCase();
            }
            if (segment.length() == 1) {
                builder.append("0");
            }
            builder.append(segment);
            // The separator follows every byte, including the last one.
            builder.append(separator);
        }
        return builder.toString();
    }
}
