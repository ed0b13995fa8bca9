/*
 * Null and empty text fail both checks. isDecimal needs digits on both sides of a single dot, so
 * ".5" fails.
 */
package comfortable;

/**
 * 数字输入的检查：整数、小数
 */
public class NumberChecker {

    public static boolean isInteger(String str) {
        return str != null && str.matches("\\d+");
    }

    public static boolean isDecimal(String str) {
        return str != null && str.matches("\\d+\\.\\d+");
    }
}
