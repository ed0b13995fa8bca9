package gradually;

/** The app's preference file under the name some callers use; writes through {@link data.PreferenceStore}. */
public class PrefStore {

    public static final PrefStore instance = new PrefStore();

    public static PrefStore getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            data.PreferenceStore.getInstance().putBoolean(key, (Boolean) value);
        } else {
            data.PreferenceStore.getInstance().putString(key, String.valueOf(value));
        }
    }
}
