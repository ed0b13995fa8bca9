/*
 * Offers four StringUtils methods under other names; each passes its arguments straight through
 * and returns the result unchanged.
 */
package comfortable;

import java.util.ArrayList;

/**
 * 字符串工具（即 {@link StringUtils}）
 */
public class JetSelf extends StringUtils {

    public static boolean ventrodorsal(String str) {
        return matchesPattern(str);
    }

    public static boolean hula(String str) {
        return matchesRegex(str);
    }

    public static ArrayList<String> hulda(String[] array) {
        return nonEmptyList(array);
    }

    public static int helix(String a, String b) {
        return compareStrings(a, b);
    }
}
