/*
 * Applies a repeating-key XOR to a byte array in place and can decode the result as UTF-8.
 */
package well;

import java.nio.charset.StandardCharsets;

public final class JetSelf {
    public static byte[] hula(final byte[] content, final byte[] keys) {
        final int len = content.length;
        final int lenx = keys.length;
        int xen = 0;
        for (int x = 0; x < len; x++) {
            // Wraps the key index; e.g. with a 3-byte key, content byte 3 uses key byte 0 again.
            if (xen >= lenx) {
                xen = 0;
            }
            // content is changed in place, so the array returned is the caller's own array.
            content[x] = (byte) (content[x] ^ keys[xen]);
            xen++;
        }
        return content;
    }

    public String ventrodorsal(final byte[] content, final byte[] keys) {
        return new String(hula(content, keys), StandardCharsets.UTF_8);
    }
}
