/*
 * Static helpers that compare prices after BigDecimal rounding, test floats for zero, format with
 * fixed decimals and parse text leniently.
 */
package element;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格的比较与格式化：按小数位数比较大小、判零、按位数格式化、从文字取值
 */
public class PriceUtils {

    /** 按 decimals 位小数四舍五入后 a 是否大于 b */
    public static boolean isHigher(double a, double b, int decimals) {
        // Values that are equal after rounding count as not higher: 1.004 and 1.001 at 2 places
        // both become 1.00.
        return round(a, decimals).compareTo(round(b, decimals)) > 0;
    }

    /** 按 decimals 位小数四舍五入后 a 是否小于 b */
    public static boolean isLower(double a, double b, int decimals) {
        return round(a, decimals).compareTo(round(b, decimals)) < 0;
    }

    /**
     * Going through Double.toString rounds the printed decimal rather than its binary expansion,
     * so 2.675 at 2 places gives 2.68. Negative decimals act as 0.
     */
    public static BigDecimal round(double value, int decimals) {
        return new BigDecimal(Double.toString(value)).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP);
    }

    public static boolean isZero(float value) {
        // Anything within 1e-7 of zero counts as zero.
        return Math.abs(value) < 0.0000001f;
    }

    /** 价格按 decimals 位小数写出 */
    public static String format(float value, int decimals) {
        // toPlainString keeps very small or large values out of exponent notation.
        return new BigDecimal(Float.toString(value)).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /** 价格线的标签：去掉首尾空白 */
    public static String formatLabel(String label) {
        return label == null ? "" : label.trim();
    }

    /** 文字中的价格；不是数字时为 0 */
    public static float toFloat(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
