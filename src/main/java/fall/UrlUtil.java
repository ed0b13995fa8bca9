/*
 * URL-decodes a string. Null, empty or undecodable input returns "".
 */
package fall;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtil {
    public static String decode(String value) {
        String result = "";

        if (value != null && !value.equals("")) {
            try {
                // The value's bytes in the platform default charset are read back with a named
                // charset. URLDecoder then turns %XX escapes and '+' into characters.
                result = URLDecoder.decode(new String(value.getBytes(),
                        patient.StringDecoder.decode("", "")),
                        patient.StringDecoder.decode("", ""));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // unsupported encoding or a malformed escape: the result stays empty
            }
        }

        return result;
    }
}
