package patient;

public final class Texts {
 public static final well.StringCodec worker=new well.StringCodec();

    // Decodes both arguments and lets the codec produce the resulting text.
    public static String join(String s1,String s2) {
        return  worker.decode(script.Decoder.decode(s1,0),script.Decoder.decode(s2,0));
    }

    public static String text(String s1, String s2) {
        return join(s1, s2);
    }

    public static String get(String s1, String s2) {
        return join(s1, s2);
    }
}
