package roll;

/** The number helper under its machine-given name; hands on to {@link NumberUtils}. */
public final class JetSelf {

    public static int ventrodorsal = NumberUtils.defaultScale;

    public static float armomancy(String value) {
        return NumberUtils.parseFloat(value);
    }

    public static double biform(String value) {
        return NumberUtils.parseDouble(value);
    }

    public static int procuratorship(String value) {
        return NumberUtils.parseInt(value);
    }

    public static boolean lanital(double value) {
        return NumberUtils.isZero(value);
    }

    public static String reluctate(Object value, int scale) {
        return NumberUtils.formatParsed(value == null ? null : value.toString(), scale);
    }

    public static String supercontract(double value, int digits) {
        return NumberUtils.formatFixedDigits(value, digits);
    }

    public static String counterboy(double value, int digits) {
        return NumberUtils.formatFixedDigits(value, digits);
    }

    public static String carpus(int scale, double value) {
        return NumberUtils.formatFixed(scale, value);
    }

    public static String toluate(double value) {
        return NumberUtils.formatDecimal(value);
    }

    public static double interrogator(double value1, double value2) {
        return NumberUtils.subtractDoubles(value1, value2);
    }

    public static boolean hulda(double value1, double value2, int scale) {
        return NumberUtils.equalAtScale(value1, value2, scale);
    }

    public static boolean imprudent(double value1, double value2, int scale) {
        return NumberUtils.greaterThanAtScale(value1, value2, scale);
    }

    public static boolean helix(double value1, double value2, int scale) {
        return NumberUtils.lessThanAtScale(value1, value2, scale);
    }
}
