package codec;

/** A name under which the code reads its hidden texts; hands on to {@link patient.Texts#join}. */
public final class TextDecoder {

    public static String decode(String s) {
        return patient.Texts.join(s, "");
    }
}
