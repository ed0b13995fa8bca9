package send;

/** {@link TextHelper} under the name its callers use. */
public final class Format {

    public static String formatAccount(String accountNo) {
        return TextHelper.formatGroups(accountNo);
    }
}
