package roll;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import patient.StringDecoder;

public class NumberUtils {
    /** two digits for a number. Default */
    public static int defaultScale = 2;

    public static final DecimalFormat decimalFormat= new DecimalFormat(StringDecoder.decode("", ""));//格式化设置

    /**
     * 将文本解析后按给定精度格式化
     */
    public static String formatParsed(String value, int scale) {
        double d = parseDouble(value);
        return formatFixedDigits(d, scale);
    }

    /**
     * Sums two {@code double} arguments returning a new {@code double}.
     */
    public static double addDoubles(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Sums two {@code float} arguments returning a new {@code float}.
     */
    public static float addFloats(float value1, float value2) {
        BigDecimal b1 = new BigDecimal(Float.toString(value1));
        BigDecimal b2 = new BigDecimal(Float.toString(value2));
        return b1.add(b2).floatValue();
    }

    /**
     * Returns true if doubles are equal at a scale of decimal places
     *
     * @param value1       first value to be compared
     * @param value2       second value to be compared
     * @param decimalScale decimals places to be compared to
     *
     * @return true/false
     */
    public static boolean equalAtScale(double value1, double value2, int decimalScale) {
        double multiplier = Math.pow(10.0, decimalScale);
        return Math.round(value1 * multiplier) == Math.round(value2 * multiplier);
    }

    /**
     * Returns true if double value1 is greater than double2 at a scale of decimal places
     *
     * @param value1       first value to be compared
     * @param value2       second value to be compared
     * @param decimalScale decimals places to be compared to
     *
     * @return true/false
     */
    public static boolean greaterThanAtScale(double value1, double value2, int decimalScale) {
        double multiplier = Math.pow(10.0, decimalScale);
        return Math.round(value1 * multiplier) > Math.round(value2 * multiplier);
    }

    /**
     * Returns true if double value1 is less than double value2 at a scale of decimal places
     *
     * @param value1       first value to be compared
     * @param value2       second value to be compared
     * @param decimalScale decimals places to be compared to
     *
     * @return true/false
     */
    public static boolean lessThanAtScale(double value1, double value2, int decimalScale) {
        double multiplier = Math.pow(10.0, decimalScale);
        return Math.round(value1 * multiplier) < Math.round(value2 * multiplier);
    }

    /**
     * Returns the text representation of the numeric value
     */
    public static String toText(double value) {
        String result = String.valueOf(value);
        return result;
    }

    /**
     * Subtracts two {@code double} arguments returning a new {@code double}.
     */
    public static double subtractDoubles(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Subtracts two {@code float} arguments returning a new {@code float}.
     */
    public static float subtractFloats(float value1, float value2) {
        BigDecimal b1 = new BigDecimal(Float.toString(value1));
        BigDecimal b2 = new BigDecimal(Float.toString(value2));
        return b1.subtract(b2).floatValue();
    }

    /**
     * Multiplies the values, rounds to two decimal places and returns the text representation.
     */
    public static String multiplyScale(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        BigDecimal b3 = b1.multiply(b2);
        b3 = b3.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b3.toPlainString();
    }

    /**
     * Multiplies three values, divides by the fourth, rounds to two decimal places
     * and returns the text representation.
     */
    public static String multiplyDivide(double value1, double value2, double value3, double divisor) {
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        BigDecimal b3 = new BigDecimal(String.valueOf(value3));
        BigDecimal b4 = new BigDecimal(String.valueOf(divisor));
        BigDecimal b5 = b1.multiply(b2);
        BigDecimal b6 = b5.multiply(b3);
        b5 = b6.divide(b4, 2);
        b5 = b5.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b5.toPlainString();
    }

    /**
     * Multiplies four values, rounds to two decimal places and returns the text representation.
     */
    public static String multiplyValues(double value1, double value2, double value3, double value4) {
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        BigDecimal b3 = new BigDecimal(String.valueOf(value3));
        BigDecimal b4 = new BigDecimal(String.valueOf(value4));
        BigDecimal b5 = b1.multiply(b2).multiply(b3).multiply(b4);
        b5 = b5.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b5.toPlainString();
    }

    /**
     * Returns true if number is equal to 0 at a precision of 10^-10
     */
    public static boolean isZero(double num) {
        return num < 0.0000000001 && num > -0.0000000001;
    }

    public static double parseDouble(String value) {
        double d = 0.0;
        try {
            if (value != null && value.length() > 0) {
                if (value.contains(StringDecoder.decode("", ""))) {
                    if (value.matches(StringDecoder.decode("", ""))) {
                        if (value.length() > 1) {
                            d = Double.valueOf(value);
                        }
                    } else {
                        d = parseInt(value);
                    }
                } else {
                    if (value.matches(StringDecoder.decode("", ""))) {
                        if (value.length() > 1) {
                            d = Double.valueOf(value);
                        }
                    } else {
                        d = parseInt(value);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return d;
    }

    /**
     * 数字转换：float
     */
    public static float parseFloat(String value) {
        try {
            if (value != null && value.length() > 0) {
                if (value.contains(StringDecoder.decode("", ""))) {
                    // drop the leading character
                    value = value.substring(1);
                }
                String regex;
                if (value.contains(StringDecoder.decode("", ""))) {
                    regex = StringDecoder.decode("", "");
                } else {
                    regex = StringDecoder.decode("", "");
                }
                if (value.matches(regex)) {
                    if (value.length() > 1) {
                        return Float.valueOf(value);
                    }
                    return 0.0F;
                }
                return parseInt(value);
            }
        } catch (Exception ignore) {
        }
        return 0.0F;
    }

    /**
     * 数字转换：int
     */
    public static int parseInt(String value) {
        int i = 0;
        try {
            if (value != null && value.length() > 0) {
                if (value.contains(StringDecoder.decode("", ""))) {
                    if (value.matches(StringDecoder.decode("", ""))) {
                        i = Integer.valueOf(value);
                    }
                } else {
                    if (value.matches(StringDecoder.decode("", ""))) {
                        i = Integer.valueOf(value);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return i;
    }

    /**
     * 对给定的double数字自定义精度格式化
     */
    public static double formatToDouble(int scale, double value) {
        String pattern = StringDecoder.decode("", "") + scale + StringDecoder.decode("", "");
        String plainText = String.format(pattern, value);
        return Double.valueOf(plainText);
    }

    /**
     * 对给定的float数字自定义精度格式化
     */
    public static float formatFloatToFloat(int scale, float value) {
        String pattern = StringDecoder.decode("", "") + scale + StringDecoder.decode("", "");
        String plainText = String.format(pattern, value);
        return Float.valueOf(plainText);
    }

    public static String formatFixed(int scale, double value) {
        String pattern = StringDecoder.decode("", "") + scale + StringDecoder.decode("", "");
        return String.format(pattern, value);
    }

    /**
     * Formats the float number
     */
    public static String formatFloat(float value, int decimalPlaces) {
        String pattern = StringDecoder.decode("", "") + decimalPlaces + StringDecoder.decode("", "");
        return String.format(pattern, value);
    }

    /**
     * Formats the double number using the given number of digits
     */
    public static String formatFixedDigits(double value, int numOfDigits) {
        String pattern = StringDecoder.decode("", "") + numOfDigits + StringDecoder.decode("", "");
        return String.format(pattern, value);
    }

    public static int signum(double value) {
        return value > 0 ? 1 : value < 0 ? -1 : 0;
    }

    /**
     * Formats the number; depending on the suffix of the formatted text the result
     * comes from {@link #formatRounded(double)} or {@link #formatFourDp(double)} instead.
     */
    public static String formatDecimal(double d) {
        if (isZero(d)) {
            return StringDecoder.decode("", "");
        }
        String pattern = "";
        double v = Math.abs(d) + 0.0001;
        if (d < 0) {
            pattern = StringDecoder.decode("", "");
        } else {
            pattern = StringDecoder.decode("", "");
        }

        String s = String.format(pattern, v);
        if (s.endsWith(StringDecoder.decode("", ""))) {
            return formatRounded(d);
        }
        if (s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", "")) ||
                s.endsWith(StringDecoder.decode("", ""))) {
            return formatFourDp(d);
        }

        return s;
    }

    /**
     * Formats the absolute value with a pattern chosen by the sign.
     */
    public static String formatFourDp(double d) {
        if (isZero(d)) {
            return StringDecoder.decode("", "");
        }
        String pattern = "";
        double v = Math.abs(d) + 0.0001;
        if (d < 0) {
            pattern = StringDecoder.decode("", "");
        } else {
            pattern = StringDecoder.decode("", "");
        }

        String s = String.format(pattern, v);
        return s;
    }

    /**
     * Formats the absolute value with a pattern chosen by the sign.
     */
    public static String formatPrecise(double d) {
        if (isZero(d)) {
            return StringDecoder.decode("", "");
        }
        String pattern = "";
        double v = Math.abs(d) + 0.0001;
        if (d < 0) {
            pattern = StringDecoder.decode("", "");
        } else {
            pattern = StringDecoder.decode("", "");
        }

        String s = String.format(pattern, v);
        return s;
    }

    /**
     * Rounds the number to a whole number.
     */
    public static String formatRounded(double d) {
        if (isZero(d)) {
            return StringDecoder.decode("", "");
        }
        double v = Math.abs(d) + 0.01;
        if (d < 0) {
            return StringDecoder.decode("", "") + Math.round(v);
        } else {
            return String.valueOf(Math.round(v));
        }
    }

    // 调用方所用的名字
    public static String format(String value, int scale) {
        return formatParsed(value, scale);
    }

    public static String format(double value, int scale) {
        return formatFixedDigits(value, scale);
    }

    public static String format(float value, int scale) {
        return formatFloat(value, scale);
    }

    public static boolean isEqual(double value1, double value2, int decimalScale) {
        return equalAtScale(value1, value2, decimalScale);
    }

    public static boolean isGreater(double value1, double value2, int decimalScale) {
        return greaterThanAtScale(value1, value2, decimalScale);
    }

    public static boolean isLess(double value1, double value2, int decimalScale) {
        return lessThanAtScale(value1, value2, decimalScale);
    }

    public static double toDouble(String value) {
        return parseDouble(value);
    }

    /** 同 {@link #parseFloat(String)} */
    public static float toFloat(String value) {
        return parseFloat(value);
    }

    public static float multiply(float value1, float value2) {
        BigDecimal b1 = new BigDecimal(Float.toString(value1));
        BigDecimal b2 = new BigDecimal(Float.toString(value2));
        return b1.multiply(b2).floatValue();
    }

    public static float subtract(float value1, float value2) {
        return subtractFloats(value1, value2);
    }

    /** 数值的普通写法：不用科学计数，去掉末尾的 0（5.0 写作 5） */
    public static String toPlainString(double value) {
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }
}
