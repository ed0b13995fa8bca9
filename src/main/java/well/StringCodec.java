package well;

/** Joins the two parts of a text that patient.Texts hands it, as they are: no decoding. */
public final class StringCodec {

    public String decode(String s1, String s2) {
        return (s1 == null ? "" : s1) + (s2 == null ? "" : s2);
    }
}
