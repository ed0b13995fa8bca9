package data;

/** The app's preference file under the name some callers use; hands on to {@link PreferenceStore}. */
public class Prefs {
    public static PreferenceStore getInstance() {
        return PreferenceStore.getInstance();
    }
}
