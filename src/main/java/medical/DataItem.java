package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use. */
public class DataItem extends Product {

    public int setInt(String key, int value) {
        return putInt(key, value);
    }
}
