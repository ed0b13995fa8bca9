package patient;

/** A name under which the code reads its hidden texts; hands on to {@link patient.Texts#join}. */
public final class Text {

    public static String value(String s1, String s2) {
        return patient.Texts.join(s1, s2);
    }

    public static String safe(String s1, String s2) {
        return patient.Texts.join(s1, s2);
    }
}
