package gradually;

/** The app's preference file under the name some callers use; writes through {@link wealth.PreferenceStore}. */
public class PreferenceStore {

    public static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    public void put(String key, boolean value) {
        wealth.PreferenceStore.getInstance().putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        wealth.PreferenceStore store = wealth.PreferenceStore.getInstance();
        if (store.editor != null) {
            store.editor.putInt(key, value);
            store.save();
        }
    }
}
