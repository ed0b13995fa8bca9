package patient;

/** A name under which the code reads its hidden texts; hands on to {@link patient.Texts#join}. */
public final class Cipher {

    public static String decode(String s1, String s2) {
        return patient.Texts.join(s1, s2);
    }
}
