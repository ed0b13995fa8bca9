package send;

/** Puts the sign before a profit, under the name its callers use; hands on to {@link TextHelper#prefixIfOne}. */
public final class FormatUtils {

    /** raw 为原始数值，正数时加上正号 */
    public static String formatProfit(String value, String raw) {
        return ProfitFormatter.format(value, raw);
    }

    public static String withSign(double value, int sign) {
        return TextHelper.prefixIfOne("" + value, sign);
    }
}
