/*
 * Thin wrappers over NumberUtils that format to a scale, round to a double and rescale numeric
 * text.
 */
package roll;

/** 数字按精度格式化（{@link NumberUtils}）在入金页所用的名字下 */
public class DecimalHelper {

    public static String format(int scale, double value) {
        return NumberUtils.formatFixed(scale, value);
    }

    public static double round(int scale, double value) {
        return NumberUtils.formatToDouble(scale, value);
    }

    /**
     * Here the value comes first and the scale second, the reverse of the other two methods.
     */
    public static String scale(String value, int scale) {
        return NumberUtils.formatParsed(value, scale);
    }
}
