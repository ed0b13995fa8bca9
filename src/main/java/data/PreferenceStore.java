/*
 * Wraps the SharedPreferences held by wealth.PreferenceStore with typed get and put helpers, and
 * carries a few fields copied from ResistPrivate, ChairHand and AppConfig. getInstance refreshes
 * those fields on every call, so callers see current values but all share one mutable instance.
 * Every write goes through apply().
 */
package data;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The app's preference file, read and written by key, under the names the callers use
 * (Prefs, PrefsManager, SettingsStore, ...); the file is {@link wealth.PreferenceStore}'s.
 */
public class PreferenceStore {

    public static final PreferenceStore instance = new PreferenceStore();

    /** 服务端配置中的设置项（{@link ResistPrivate#helix()}） */
    public JSONObject json;
    /** 当天签到记录的键 */
    public String dailyKey = "";
    /** 按用户区分的键尾（用户号） */
    public String keySuffix = "";
    public boolean showNewTips;

    public static PreferenceStore getInstance() {
        instance.refresh();
        return instance;
    }

    public void refresh() {
        // helix() returns ResistPrivate's messages section, not its feature section.
        json = ResistPrivate.armomancy().helix();
        keySuffix = ChairHand.laparotome().nous;
        showNewTips = AppConfig.getInstance().isNewTipsEnabled();
    }

    public boolean flagEnabled() {
        // Reads a boolean from the feature section; optBoolean gives false when the key is absent
        // or its value is not a boolean.
        return ResistPrivate.armomancy().hulda.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 按账户区分的键头（账号） */
    public String getKeyPrefix() {
        return ChairHand.laparotome().backstairs;
    }

    public int getLoginState() {
        return AppConfig.getInstance().getLoginState();
    }

    public int getState() {
        return AppConfig.getInstance().getState();
    }

    public int getSortMode() {
        return AppConfig.getInstance().sortMode;
    }

    public int getDisplayMode() {
        return AppConfig.getInstance().getDisplayMode();
    }

    public SharedPreferences preferences() {
        return wealth.PreferenceStore.getInstance().preferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() returns before the disk write finishes, but a read made right afterwards already
        // sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key returns the default passed here, not null.
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
