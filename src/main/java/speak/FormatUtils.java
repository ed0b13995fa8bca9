/*
 * Null gives false; otherwise the whole string must match Patterns.EMAIL_ADDRESS.
 */
package speak;

import android.util.Patterns;

/** 输入格式校验 */
public class FormatUtils {

    /** 是否为邮箱地址 */
    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
