package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use. */
public class DeviceInfo extends PropertyBag {

    public String lookup(String key) {
        return getString(key);
    }
}
