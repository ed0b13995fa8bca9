/*
 * URL-encodes a value as UTF-8 for a link parameter; null becomes an empty string.
 */
package send;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 把放进链接参数里的值按 UTF-8 编码
 */
public final class Encoder {

    public static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
