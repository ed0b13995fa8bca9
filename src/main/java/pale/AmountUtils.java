package pale;

import java.text.DecimalFormat;
import java.util.Locale;

public class AmountUtils {
    public static final DecimalFormat PLAIN_FORMAT = new DecimalFormat("#.##########");

    /**
     * 字符串转double
     * @param value 要转换的值
     * @return 返回该值,失败返回0
     */
    public static double toDouble(String value) {
        try {
            if (value != null && value.length() > 0) {
                // Only values with a dot match here. Whole numbers such as "12" go to toInt and
                // come back as 12.0.
                String regex = value.contains("-") ? "^(-)[0-9]*\\.[0-9]*" : "[0-9]*\\.[0-9]*";
                boolean result = value.matches(regex);
                if (result) {
                    // A lone "." matches but returns 0. "-." also matches, and its parse error
                    // returns 0.
                    return value.length() > 1 ? Double.valueOf(value) : 0;
                } else {
                    return toInt(value);
                }
            }
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * 字符串转int
     * @param value 要转换的值
     * @return 返回该值,失败返回0
     */
    public static int toInt(String value) {
        try {
            if (value != null && value.length() > 0) {
                String regex = value.contains("-") ? "^(-)[0-9]+" : "[0-9]+";
                boolean result = value.matches(regex);
                if (result) {
                    // Digit strings beyond int range, e.g. "3000000000", throw inside this block
                    // and return 0.
                    return Integer.valueOf(value);
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    // 格式化当个金额
    public static String formatAmount(double price, int length) {
        // length must be non-negative; formatAmount(3.14159, 2) gives "3.14".
        return String.format(Locale.US, "%1$." + length + "f", price);
    }

    // 格式化精度
    public static String formatDigits(int length, double price) {
        return String.format(Locale.US, "%1$." + length + "f", price);
    }

    // 四舍五入精度
    public static double round(int length, double price) {
        return Double.valueOf(String.format(Locale.US, "%1$." + length + "f", price));
    }


}
