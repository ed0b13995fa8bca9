/*
 * A shared instance that uses two stores. Booleans are read and written through PreferenceStore.
 * getString instead reads through RecordStore.getValue, which looks the key up in ChairHand and
 * falls back to the default only when the stored value is null.
 */
package wealth;

/** 偏好设置（{@link PreferenceStore} 的开关与 {@link RecordStore} 的取值）在行情悬浮窗所用的名字下 */
public class Preferences {

    public static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return PreferenceStore.getInstance().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        PreferenceStore.getInstance().putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return RecordStore.getInstance().getValue(key, defValue);
    }
}
