package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use. */
public class DataMap extends DataItem {
    /** the record's JSON text, read into the values by {@link #parse()} */
    public String json;

    /** Puts the fields of the JSON text in to the values (as {@link ResultJson#parse()} does). */
    public void parse() {
        ResultJson text = new ResultJson(json);
        text.values = values;
        text.parse();
    }
}
