/*
 * Static-only helpers that pass amounts to NumberUtils for parsing, comparing at a scale and
 * formatting.
 */
package roll;

/** Amount helpers under the name the UT withdrawal screen uses; hands on to {@link NumberUtils}. */
public final class Money {

    /**
     * The private constructor prevents instances.
     */
    private Money() {
    }

    public static float parse(String value) {
        return NumberUtils.parseFloat(value);
    }

    public static boolean isEqual(double value1, double value2, int scale) {
        // Compares at the given scale rather than exactly, using NumberUtils' rounding.
        return NumberUtils.equalAtScale(value1, value2, scale);
    }

    public static boolean isGreater(double value1, double value2, int scale) {
        return NumberUtils.greaterThanAtScale(value1, value2, scale);
    }

    public static String formatFloat(float value, int decimalPlaces) {
        return NumberUtils.formatFloat(value, decimalPlaces);
    }

    /**
     * Does the same as DecimalHelper.scale: text goes in and text at the given scale comes out.
     */
    public static String formatAmount(String value, int scale) {
        return NumberUtils.formatParsed(value, scale);
    }
}
