package send;

/** Puts the sign before a profit; hands on to {@link TextHelper#prefixIfOne}. */
public final class ProfitText {

    public static String format(String value, int sign) {
        return TextHelper.prefixIfOne(value, sign);
    }
}
