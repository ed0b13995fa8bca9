package send;

/** {@link TextHelper} under the name its callers use. */
public final class Formatter {
    public static String format(String phone) {
        return TextHelper.formatGroups(phone);
    }
}
