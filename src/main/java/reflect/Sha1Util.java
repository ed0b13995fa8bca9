/*
 * Returns the 20-byte SHA-1 digest of the given bytes and turns a missing algorithm into an
 * unchecked RuntimeException.
 */
package reflect;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Util {
    public static byte[] sha1(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return digest.digest(data);
        } catch (NoSuchAlgorithmException error) {
            throw new RuntimeException(error);
        }
    }
}
