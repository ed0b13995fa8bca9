/*
 * Each method passes its argument straight to one TextHelper method and returns that result;
 * nothing is added here.
 */
package send;

/** {@link TextHelper} under its machine-given names. */
public final class JetSelf {

    public static String munich(String text, int sign) {
        return TextHelper.prefixIfOne(text, sign);
    }

    public static String helix(String accountNo) {
        return TextHelper.formatGroups(accountNo);
    }

    public static String backstairs(String cardNo) {
        return TextHelper.maskMiddle(cardNo);
    }

    /**
     * The url goes through as given; nothing here checks it for null.
     */
    public static String shammy(String url) {
        return TextHelper.extractHost(url);
    }
}
