package send;

/** {@link TextHelper} under the name its callers use: card and e-mail shown with their middle masked. */
public final class DisplayFormat {

    public static String formatCard(String cardNo) {
        return TextHelper.maskMiddle(cardNo);
    }

    public static String formatEmail(String email) {
        return TextHelper.maskMiddle(email);
    }
}
