package roll;

/** A number helper under the name its callers use; hands on to {@link NumberUtils}. */
public final class MathUtils {

    public static int sign(double value) {
        return NumberUtils.signum(value);
    }

    public static double round(double value, int scale) {
        return NumberUtils.formatToDouble(scale, value);
    }

    public static double subtract(double value1, double value2) {
        return NumberUtils.subtractDoubles(value1, value2);
    }

    public static boolean isZero(double value) {
        return NumberUtils.isZero(value);
    }
}
