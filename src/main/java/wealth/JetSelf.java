/*
 * A shared instance whose four methods each read or write one boolean or string through
 * PreferenceStore.getInstance(). Reads pass the caller's default along unchanged. No state is kept
 * here besides the instance.
 */
package wealth;

/** The preference store under its machine-given names; hands on to {@link PreferenceStore}. */
public final class JetSelf {

    public static JetSelf instance = new JetSelf();

    public static JetSelf imprudent() {
        return instance;
    }

    public boolean hula(String key, boolean defValue) {
        return PreferenceStore.getInstance().getBoolean(key, defValue);
    }

    public void helix(String key, boolean value) {
        PreferenceStore.getInstance().putBoolean(key, value);
    }

    public String hulda(String key, String defValue) {
        return PreferenceStore.getInstance().getString(key, defValue);
    }

    public void shammy(String key, String value) {
        PreferenceStore.getInstance().putString(key, value);
    }
}
