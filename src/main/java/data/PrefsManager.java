package data;

/** The app's preference file under the name some callers use; a {@link PreferenceStore}. */
public class PrefsManager extends PreferenceStore {

    public static final PrefsManager instance = new PrefsManager();

    public static PrefsManager getInstance() {
        instance.refresh();
        return instance;
    }
}
