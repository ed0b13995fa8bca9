package medical;

/** A quote update posted on the event bus: the key-value record ({@link PropertyBag}) under the name its receivers use. */
public class QuoteEvent extends PropertyBag {

    public int getData(String key) {
        return getInt(key);
    }
}
