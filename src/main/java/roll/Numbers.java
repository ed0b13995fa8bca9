package roll;

/** Number parsing and formatting under the names its callers use; hands on to {@link NumberUtils}. */
public class Numbers extends NumberUtils {

    public static double parseAmount(String value) {
        return NumberUtils.parseDouble(value);
    }

    public static String toPlain(double value) {
        return NumberUtils.toText(value);
    }

    public static String toFixed(double value, int digits) {
        return NumberUtils.formatFixedDigits(value, digits);
    }

    /** The value rounded to the given number of decimals. */
    public static double convert(int scale, double value) {
        return NumberUtils.formatToDouble(scale, value);
    }
}
