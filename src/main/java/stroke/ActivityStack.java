package stroke;

/** The keyed registry of live screens under the name some callers use; the entries live in {@link TokenCache}. */
public class ActivityStack {
    public static Object get(String key) {
        return TokenCache.get(key);
    }

    public static Object find(String key) {
        return TokenCache.get(key);
    }

    public static Object findByTag(String key) {
        return TokenCache.get(key);
    }
}
