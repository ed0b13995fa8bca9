/*
 * Rounds doubles half-up to a fixed number of decimals and turns them into strings with a format
 * pattern that set builds from width and decimals. format rounds first, prints results that
 * MathUtils reports as zero through the pattern as 0.0, and prints negatives by formatting the
 * absolute value after a decoded prefix. set must run before format, since the constructors rely
 * on it to fill pattern.
 */
package struggle;

import java.math.BigDecimal;

import patient.StringDecoder;

public class NumberFormatter {
    public int width;
    public int decimals;
    public final String label = StringDecoder.decode("", "");
    public double offset;
    public String pattern;
    public NumberFormatter(int width, int decimals) {
        set(width, decimals);
    }
    public NumberFormatter(int decimals) {
        set(0, decimals);
    }
    /**
     * Going through Double.toString makes BigDecimal start from the shortest decimal form, so
     * 2.675 at scale 2 half-up gives 2.68 rather than rounding the binary value just below 2.675;
     * a negative scale throws IllegalArgumentException.
     */
    public static double round(double value, int scale, int roundingMode) {
        if (scale < 0) throw new IllegalArgumentException(
                StringDecoder.decode("", ""));
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(scale, roundingMode);
        return bd.doubleValue();
    }
    public static double roundHalfUp(double value, int scale) {
        return round(value, scale, BigDecimal.ROUND_HALF_UP);
    }
    public String format(double number) {
        double adjustedNumber = roundHalfUp(number, decimals);
        // Appends a decoded suffix unless pattern already ends with it.
        String formatPattern = pattern.endsWith(StringDecoder.decode("", "")) ? pattern : pattern + StringDecoder.decode("", "");
        // Zero takes this branch so that the sign prefix below is never added to a rounded zero.
        if (roll.MathUtils.isZero(adjustedNumber)) {
            return String.format(formatPattern, 0.0d);
        }
        double absoluteNumber = Math.abs(adjustedNumber);
        if (adjustedNumber < 0) {
            return String.format(StringDecoder.decode("", "") + formatPattern, absoluteNumber);
        }
        return String.format(formatPattern, absoluteNumber);
    }
    public int getDecimals() {
        return decimals;
    }
    public void set(int width, int decimals) {
        this.width = width;
        this.decimals = decimals;
        // For decimals 2 the offset is 10^-4 = 0.0001; negative decimals give 0.
        if (decimals < 0) {
            this.offset = 0;
        } else {
            this.offset = Math.pow(10, -(decimals + 2));
        }
        // A width of 0 selects the pattern that carries only the decimals count.
        if (width == 0) {
            this.pattern = StringDecoder.decode("", "")
                    + this.decimals + StringDecoder.decode("", "");
        } else {
            this.pattern = StringDecoder.decode("", "")
                    + this.width + StringDecoder.decode("", "")
                    + this.decimals + StringDecoder.decode("", "");
        }
    }
}
