/*
 * Keeps app settings in memory and in a SharedPreferences file whose name is prefsName, with an
 * optional suffix added. The shared instance must be set up through init or load before other
 * methods run, since every read and save goes through prefs, which stays null until then. load
 * copies the stored left and right items and modes, plus the left name and label, into fields. The
 * current* accessors and saves pick the left or right set through leftSelected. Setters change
 * only the fields until the matching save method writes them, while the enabled flags and the
 * primary theme are read from prefs on each call.
 */
package loose;

import android.content.Context;
import android.content.SharedPreferences;

import chase.Item;
import seriously.ThemeType;

public class AppPrefs {
    /**
     * Every key is decoded once when the class is loaded and reused by each read and write.
     */
    public static final String KEY_PRIMARY_THEME = patient.StringDecoder.decode("", "");

    public static final String KEY_LEGACY_ID = patient.StringDecoder.decode("", "");

    public static final String KEY_LEFT_ITEM = patient.StringDecoder.decode("", "");

    public static final String KEY_LEFT_MODE = patient.StringDecoder.decode("", "");

    public static final String KEY_LEFT_NAME = patient.StringDecoder.decode("", "");

    public static final String KEY_LEFT_LABEL = patient.StringDecoder.decode("", "");

    public static final String KEY_ENABLED_A = patient.StringDecoder.decode("", "");

    public static final String KEY_ENABLED_B = patient.StringDecoder.decode("", "");

    public static final String KEY_RIGHT_ITEM = patient.StringDecoder.decode("", "");

    public static final String KEY_RIGHT_MODE = patient.StringDecoder.decode("", "");
    /**
     * Created on the first instance call and returned on every later call.
     */
    public static AppPrefs sharedInstance;

    public SharedPreferences prefs = null;

    public ThemeType themeType;

    public Item leftItem;

    public int leftMode;

    public String leftName;

    public String leftLabel;

    public Item rightItem;

    public int rightMode;

    /**
     * isLeftSelected reads this field, while the current* accessors and save methods read
     * leftSelected, so the two are separate fields.
     */
    public int selectedSide = 1;

    public String prefsName = patient.StringDecoder.decode("", "");

    // Chooses whether item and mode accessors work on the left or the right set
    public boolean leftSelected = true;

    public static AppPrefs instance() {
        if (sharedInstance == null) {
            sharedInstance = new AppPrefs();
        }
        return sharedInstance;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * isEnabledB sees the new value right away.
     */
    public void setEnabledB(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(KEY_ENABLED_B, z);
        edit.apply();
    }

    public void setEnabledA(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(KEY_ENABLED_A, z);
        edit.apply();
    }

    /**
     * Only sets the field; saveLeftLabel must be called for the value to outlast a fresh load.
     */
    public void setLeftLabel(String str) {
        this.leftLabel = str;
    }

    public void saveLeftLabel() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(KEY_LEFT_LABEL, this.leftLabel);
        edit.apply();
    }

    public void saveLeftName() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(KEY_LEFT_NAME, this.leftName);
        edit.apply();
    }

    public void setLeftName(String str) {
        this.leftName = str;
    }

    /**
     * Changes only the in-memory mode of the selected side; saveCurrentMode writes it.
     */
    public void setCurrentMode(int i) {
        if (this.leftSelected) {
            this.leftMode = i;
        } else {
            this.rightMode = i;
        }
    }

    public Item currentItem() {
        if (this.leftSelected) {
            return this.leftItem;
        }
        return this.rightItem;
    }

    public void setCurrentItem(Item item) {
        if (this.leftSelected) {
            this.leftItem = item;
        } else {
            this.rightItem = item;
        }
    }

    public int currentMode() {
        if (this.leftSelected) {
            return this.leftMode;
        }
        return this.rightMode;
    }

    /**
     * A null or empty suffix opens the base file; a suffix of "2" opens the file named prefsName
     * followed by "2". Mode 0 is Context.MODE_PRIVATE.
     */
    public void load(Context context, String str) {
        if (str == null || str.isEmpty()) {
            this.prefs = context.getSharedPreferences(this.prefsName, 0);
        } else {
            this.prefs = context.getSharedPreferences(this.prefsName + str, 0);
        }
        this.prefs.getInt(KEY_PRIMARY_THEME, -1);
        this.prefs.getInt(KEY_LEGACY_ID, -1);

        // -1 marks a missing entry, and any negative stored id also falls back to Item.emptyItem.
        int i = this.prefs.getInt(KEY_LEFT_ITEM, -1);
        if (i < 0) {
            this.leftItem = Item.emptyItem();
        } else {
            this.leftItem = Item.valueOf(i);
        }
        // Defaults differ by side: 2 for the left mode and 9 for the right mode when nothing is
        // stored.
        this.leftMode = this.prefs.getInt(KEY_LEFT_MODE, 2);
        this.leftName = this.prefs.getString(KEY_LEFT_NAME, patient.StringDecoder.decode("", ""));
        this.leftLabel = this.prefs.getString(KEY_LEFT_LABEL, patient.StringDecoder.decode("", ""));

        int rightId = this.prefs.getInt(KEY_RIGHT_ITEM, -1);
        if (rightId < 0) {
            this.rightItem = Item.emptyItem();
        } else {
            this.rightItem = Item.valueOf(rightId);
        }
        this.rightMode = this.prefs.getInt(KEY_RIGHT_MODE, 9);
    }

    /**
     * Reads the stored value on every call and overwrites themeType, so a value given to
     * setPrimaryTheme but never saved is lost on the next call.
     */
    public ThemeType getPrimaryTheme() {
        int i = this.prefs.getInt(KEY_PRIMARY_THEME, -1);
        if (i < 0) {
            this.themeType = ThemeType.DEFAULT;
        } else {
            this.themeType = ThemeType.valueOf(i);
        }
        return this.themeType;
    }

    public void setPrimaryTheme(ThemeType themeType) {
        this.themeType = themeType;
    }

    /**
     * Writes only the selected side's key, leaving the other side's stored mode as it was.
     */
    public void saveCurrentMode() {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (this.leftSelected) {
            edit.putInt(KEY_LEFT_MODE, this.leftMode);
        } else {
            edit.putInt(KEY_RIGHT_MODE, this.rightMode);
        }
        edit.apply();
    }

    /**
     * Stores the item's id, the same number load passes back to Item.valueOf.
     */
    public void saveCurrentItem() {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (this.leftSelected) {
            edit.putInt(KEY_LEFT_ITEM, this.leftItem.id());
        } else {
            edit.putInt(KEY_RIGHT_ITEM, this.rightItem.id());
        }
        edit.apply();
    }

    /**
     * Loads only while prefs is null, so a later call with a different suffix keeps using the
     * first file.
     */
    public void init(Context context, String str) {
        if (this.prefs == null) {
            load(context, str);
        }
    }

    public void savePrimaryTheme() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(KEY_PRIMARY_THEME, this.themeType.id());
        edit.apply();
    }

    /**
     * Both flags default to true when never stored.
     */
    public boolean isEnabledA() {
        return this.prefs.getBoolean(KEY_ENABLED_A, true);
    }

    public boolean isEnabledB() {
        return this.prefs.getBoolean(KEY_ENABLED_B, true);
    }

    public String getLeftLabel() {
        return this.leftLabel;
    }

    public String getLeftName() {
        return this.leftName;
    }

    public boolean isLeftSelected() {
        return this.selectedSide == 1;
    }
}
