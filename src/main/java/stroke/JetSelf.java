package stroke;

/** The keyed registry of live screens under its renamed members; the entries live in {@link TokenCache}. */
public class JetSelf {
    public static Object ventrodorsal(String key) {
        return TokenCache.get(key);
    }

    public static void imprudent(String key, Object value) {
        TokenCache.put(key, value);
    }

    public static void hulda(String key) {
        TokenCache.remove(key);
    }
}
