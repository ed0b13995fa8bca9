package send;

/** {@link TextHelper} under the name its callers use. */
public final class AccountFormatter {
    public static String format(String accountNo) {
        return TextHelper.formatGroups(accountNo);
    }
}
