package send;

/** Puts the sign before a profit; hands on to {@link TextHelper#prefixIfOne}. */
public final class ProfitFormatter {

    public static String format(String value, int sign) {
        return TextHelper.prefixIfOne(value, sign);
    }

    /** raw 为原始数值，正数时加上正号 */
    public static String format(String value, String raw) {
        return TextHelper.prefixIfOne(value, roll.NumberUtils.signum(roll.NumberUtils.parseDouble(raw)));
    }
}
