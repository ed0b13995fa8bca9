package stroke;

/** Objects handed between pages by key, and the keyed registry of live screens, under the name some callers use; the entries live in {@link TokenCache}. */
public class ObjectStore {
    public static Object load(String key) {
        return TokenCache.get(key);
    }

    public static Object lookup(String key) {
        return TokenCache.get(key);
    }
}
