/*
 * Static pass-through wrappers over NumberUtils for parsing, rounding, comparing at a scale,
 * formatting, adding and subtracting. Each method calls one NumberUtils method with its arguments
 * in the same order and returns that result unchanged, so the behaviour on bad or edge-case input
 * comes from NumberUtils.
 */
package roll;

/** A number helper under the name the order calculator uses; hands on to {@link NumberUtils}. */
public final class Num {

    public static double parse(String value) {
        return NumberUtils.parseDouble(value);
    }

    public static float parseFloat(String value) {
        return NumberUtils.parseFloat(value);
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

    /**
     * The scale comes first here, as NumberUtils expects, while the comparison methods take it
     * last.
     */
    public static float roundFloat(int scale, float value) {
        return NumberUtils.formatFloatToFloat(scale, value);
    }

    public static double round(int scale, double value) {
        return NumberUtils.formatToDouble(scale, value);
    }

    public static String format(double value, int digits) {
        return NumberUtils.formatFixedDigits(value, digits);
    }

    public static double add(double value1, double value2) {
        return NumberUtils.addDoubles(value1, value2);
    }

    public static double subtract(double value1, double value2) {
        return NumberUtils.subtractDoubles(value1, value2);
    }
}
