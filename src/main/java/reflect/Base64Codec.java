/*
 * Converts between bytes and standard Base64 text that uses '+' and '/' as its last two symbols.
 * Decoding strips trailing whitespace and '=' padding and skips whitespace inside the text. It
 * packs each four 6-bit values into three bytes and returns null on any other character. Encoding
 * emits four symbols per three input bytes and inserts a newline after every 76 symbols. It pads a
 * final partial group with '='.
 */
package reflect;

import java.io.UnsupportedEncodingException;

public final class Base64Codec {
    /**
     * The array index is the 6-bit value; encoding looks symbols up here, while decode computes
     * values by range arithmetic instead of searching this table.
     */
    public static final byte[] ALPHABET = {
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
        'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
        'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
        'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
        'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
        'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
        'w', 'x', 'y', 'z', '0', '1', '2', '3',
        '4', '5', '6', '7', '8', '9', '+', '/'
    };

    public static byte[] decode(byte[] data) {
        return decode(data, data.length);
    }

    /**
     * Only the first length bytes are read. The work buffer holds three bytes per four input
     * bytes, so a length under 4 returns an empty array, e.g. length 3 gives (3/4)*3 = 0.
     */
    public static byte[] decode(byte[] data, int length) {
        int padding = 0;
        int len = (length / 4) * 3;
        if (len == 0) {
            return new byte[0];
        }
        byte[] decoded = new byte[len];
        int i = length;
        // Skip trailing whitespace and count '=' padding
        while (i > 0) {
            byte lastByte = data[i - 1];
            if (lastByte != 61) {
                if (lastByte != 10 && lastByte != 13 && lastByte != 32 && lastByte != 9) {
                    break;
                }
                i--;
            } else {
                // Every '=' met before the first non-whitespace byte is counted, even when
                // whitespace sits between the '=' signs.
                padding++;
                i--;
            }
        }
        int accumulator = 0;
        int index = 0;
        int pos = 0;
        for (int j = 0; j < i; j++) {
            byte currentByte = data[j];
            if (currentByte != 10 && currentByte != 13 && currentByte != 32 && currentByte != 9) {
                byte sextet;
                // Maps 'A'-'Z' (65-90) to 0-25, 'a'-'z' to 26-51 (97-71 = 26) and '0'-'9' to 52-61
                // (48+4 = 52).
                if (currentByte >= 65 && currentByte <= 90) {
                    sextet = (byte) (currentByte - 65);
                } else if (currentByte >= 97 && currentByte <= 122) {
                    sextet = (byte) (currentByte - 71);
                } else if (currentByte >= 48 && currentByte <= 57) {
                    sextet = (byte) (currentByte + 4);
                } else if (currentByte == 43) {
                    sextet = 62;
                } else if (currentByte != 47) {
                    // Any byte that is neither alphabet nor whitespace, including an '=' that is
                    // not trailing, makes the whole decode return null.
                    return null;
                } else {
                    sextet = 63;
                }
                accumulator = (accumulator << 6) | sextet;
                // Every fourth symbol completes 24 bits in the low part of accumulator, which are
                // written as three bytes; bits left over from earlier groups are masked away.
                if (index % 4 == 3) {
                    decoded[pos] = (byte) ((0xff0000 & accumulator) >> 16);
                    decoded[pos + 1] = (byte) ((0xff00 & accumulator) >> 8);
                    decoded[pos + 2] = (byte) (accumulator & 255);
                    pos += 3;
                }
                index++;
            }
        }
        // A trailing partial group is shifted left as if the missing symbols were zero: one '='
        // leaves three symbols and yields two bytes, two '=' leave two symbols and yield one byte.
        if (padding > 0 && i > 0) {
            accumulator <<= padding * 6;
            decoded[pos++] = (byte) ((16711680 & accumulator) >> 16);
            if (padding == 1) {
                decoded[pos++] = (byte) ((65280 & accumulator) >> 8);
            }
        }
        // Copies to an exact-length array because decoded was sized from the raw length, which
        // counts padding and whitespace.
        byte[] result = new byte[pos];
        System.arraycopy(decoded, 0, result, 0, pos);
        return result;
    }

    public static String encodeToString(byte[] data, String charset) throws UnsupportedEncodingException {
        // Sized as 4/3 of the input, plus one slot per 76 output symbols for newlines, plus 3
        // slack; e.g. 10 bytes gives 13 + 0 + 3 = 16 slots, exactly the 16 symbols produced.
        byte[] encoded = new byte[((data.length * 4) / 3) + (((data.length * 4) / 3) / 76) + 3];
        int groupsEnd = data.length - (data.length % 3);
        int i = 0;
        int j = 0;
        int linepos = 0;
        while (i < groupsEnd) {
            encoded[j++] = ALPHABET[(data[i] & 255) >> 2];
            encoded[j++] = ALPHABET[(((data[i] & 3) << 4) | (((data[i + 1] & 255) >> 4) & 15))];
            encoded[j++] = ALPHABET[(((data[i + 1] & 15) << 2) | (((data[i + 2] & 255) >> 6) & 3))];
            encoded[j++] = ALPHABET[data[i + 2] & 63];
            // j - linepos counts symbols only, because linepos counts the newlines already
            // written, so a newline follows every 76 symbols (19 full groups).
            if (((j - linepos) % 76 == 0) && j != 0) {
                encoded[j] = 10;
                linepos++;
                j++;
            }
            i += 3;
        }
        // One leftover byte becomes two symbols plus "=="; two leftover bytes become three symbols
        // plus "=".
        switch (data.length % 3) {
            case 1:
                encoded[j++] = ALPHABET[(data[groupsEnd] & 255) >> 2];
                encoded[j++] = ALPHABET[(data[groupsEnd] & 3) << 4];
                encoded[j++] = 61;
                encoded[j++] = 61;
                break;
            case 2:
                encoded[j++] = ALPHABET[(data[groupsEnd] & 255) >> 2];
                encoded[j++] = ALPHABET[(((data[groupsEnd] & 3) << 4) | (((data[groupsEnd + 1] & 255) >> 4) & 15))];
                encoded[j++] = ALPHABET[(data[groupsEnd + 1] & 15) << 2];
                encoded[j++] = 61;
                break;
        }
        // Only the first j bytes are used, so unused slack in the buffer is dropped; an unknown
        // charset name throws UnsupportedEncodingException.
        return new String(encoded, 0, j, charset);
    }
}
