package roll;

/** A number helper under the name its callers use; hands on to {@link NumberUtils}. */
public final class NumberUtil {

    public static float parseFloat(String value) {
        return NumberUtils.parseFloat(value);
    }

    public static float toFloat(String value) {
        return NumberUtils.parseFloat(value);
    }

    public static double toDouble(String value) {
        return NumberUtils.parseDouble(value);
    }

    public static double parseValue(String value) {
        return NumberUtils.parseDouble(value);
    }

    public static int toInt(String value) {
        return NumberUtils.parseInt(value);
    }

    public static String format(double value, int digits) {
        return NumberUtils.formatFixedDigits(value, digits);
    }

    public static String format(double value) {
        return NumberUtils.formatDecimal(value);
    }

    public static String formatParam(double value) {
        return NumberUtils.formatDecimal(value);
    }

    /**
     * This returns a String from the same fixed-digit formatting as format(value, digits). The
     * float overload below returns a rounded float instead.
     */
    public static String round(double value, int digits) {
        return NumberUtils.formatFixedDigits(value, digits);
    }

    /**
     * The arguments are passed as (scale, value), the reverse of the String overload's (value,
     * digits).
     */
    public static float round(int scale, float value) {
        return NumberUtils.formatFloatToFloat(scale, value);
    }

    public static boolean isEqual(double value1, double value2, int scale) {
        return NumberUtils.equalAtScale(value1, value2, scale);
    }

    public static boolean isGreater(double value1, double value2, int scale) {
        return NumberUtils.greaterThanAtScale(value1, value2, scale);
    }

    public static boolean isLess(double value1, double value2, int scale) {
        return NumberUtils.lessThanAtScale(value1, value2, scale);
    }

    public static double subtract(double value1, double value2) {
        return NumberUtils.subtractDoubles(value1, value2);
    }

    public static int signOf(double value) {
        return NumberUtils.signum(value);
    }
}
