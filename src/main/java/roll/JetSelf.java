package roll;

/** The number helper under its machine-given name; hands on to {@link NumberUtils}. */
public final class JetSelf {

    public static String reluctate(Object value, int scale) {
        return NumberUtils.formatParsed(value == null ? null : value.toString(), scale);
    }
}
