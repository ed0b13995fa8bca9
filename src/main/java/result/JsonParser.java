package result;

/** JSON record filling under the name its callers use; hands on to {@link JetSelf}. */
public final class JsonParser {

    /** Adds one record per object of the array (a single object counts as an array of one). */
    public static void parse(comprehensive.JsonList list, Object source) {
        JetSelf.fill(list, source, medical.JsonItem::new);
    }
}
