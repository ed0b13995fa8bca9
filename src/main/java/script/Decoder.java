package script;

/** Hands back the text it is given: no decoding. */
public final class Decoder {

    public static String decode(String s, int key) {
        return s;
    }
}
