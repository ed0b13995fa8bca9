/*
 * Whitespace-only text passes as valid, while " Null " fails after trimming.
 */
package format;

import android.text.TextUtils;

public class Formats {

    /** 非空且不是 "null" */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value.trim());
    }
}
