package roll;

/** A number helper under the name its callers use; hands on to {@link NumberUtils}. */
public final class NumberFormatUtils {

    public static String format(double value, int digits) {
        return NumberUtils.formatFixedDigits(value, digits);
    }

    public static double parseDouble(String value) {
        return NumberUtils.parseDouble(value);
    }
}
