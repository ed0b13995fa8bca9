package data;

/** The app's preference file under the name some callers use; hands on to {@link PreferenceStore}. */
public class Preferences {
    public static PreferenceStore getInstance() {
        return PreferenceStore.getInstance();
    }

    public static PreferenceStore instance() {
        return PreferenceStore.getInstance();
    }
}
