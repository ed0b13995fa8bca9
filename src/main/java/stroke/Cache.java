package stroke;

/** The keyed registry of live screens under the name some callers use; the entries live in {@link TokenCache}. */
public class Cache {
    public static Object get(String key) {
        return TokenCache.get(key);
    }
}
