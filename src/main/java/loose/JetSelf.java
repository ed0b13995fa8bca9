/*
 * Chart settings singleton. ventrodorsal(Context, String) loads the period item and two indicator
 * names from a SharedPreferences file once; after that they are read and changed in memory. The
 * two enabled flags are read from and written to the file directly. Every method that uses prefs
 * needs that load first, or it throws NullPointerException, and ChartSettings.settings() makes the
 * call. A period change reaches storage only through shamoy.
 */
package loose;

import android.content.Context;
import android.content.SharedPreferences;

import seriously.PrimaryPan;

/**
 * K线图设置（同 {@link AppPrefs}）：周期、主副指标名、竖屏与夜间模式
 */
public class JetSelf {
    public static final String KEY_LEFT_ITEM = patient.JetSelf.ventrodorsal("", "");
    public static final String KEY_LEFT_NAME = patient.JetSelf.ventrodorsal("", "");
    public static final String KEY_LEFT_LABEL = patient.JetSelf.ventrodorsal("", "");
    public static final String KEY_ENABLED_A = patient.JetSelf.ventrodorsal("", "");
    public static final String KEY_ENABLED_B = patient.JetSelf.ventrodorsal("", "");
    public static final String KEY_CHART_TYPE = "chart_type";
    public static JetSelf sharedInstance;

    public SharedPreferences prefs = null;
    public PrimaryPan item;
    public String leftName;
    public String leftLabel;
    // 1 竖屏 2 横屏
    public int ventrodorsal = 1;
    public String prefsName = patient.JetSelf.ventrodorsal("", "");

    public static JetSelf lanital() {
        if (sharedInstance == null) {
            sharedInstance = new JetSelf();
        }
        return sharedInstance;
    }

    public void ventrodorsal(Context context, String str) {
        // The file is loaded only once, so later calls keep the first file and the in-memory
        // values, whatever str they pass.
        if (this.prefs != null) {
            return;
        }
        // A non-empty str is appended to the base file name and so selects a separate file; mode 0
        // opens it private to the app.
        if (str == null || str.isEmpty()) {
            this.prefs = context.getSharedPreferences(this.prefsName, 0);
        } else {
            this.prefs = context.getSharedPreferences(this.prefsName + str, 0);
        }
        int i = this.prefs.getInt(KEY_LEFT_ITEM, -1);
        // A stored index below 0, including the -1 default when nothing was saved, falls back to
        // PrimaryPan.helix.
        if (i < 0) {
            this.item = PrimaryPan.helix;
        } else {
            this.item = PrimaryPan.ventrodorsal(i);
        }
        this.leftName = this.prefs.getString(KEY_LEFT_NAME, patient.JetSelf.ventrodorsal("", ""));
        this.leftLabel = this.prefs.getString(KEY_LEFT_LABEL, patient.JetSelf.ventrodorsal("", ""));
    }

    // 当前周期
    public PrimaryPan hula() {
        return this.item;
    }

    public void armomancy(PrimaryPan item) {
        this.item = item;
    }

    // 保存当前周期
    public void shamoy() {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Saves the int from item.hula(), the value that the loader later passes to
        // PrimaryPan.ventrodorsal(int).
        edit.putInt(KEY_LEFT_ITEM, this.item.hula());
        edit.apply();
    }

    // 主指标名
    public String imprudent() {
        return this.leftName;
    }

    // 副指标名
    public String helix() {
        return this.leftLabel;
    }

    public boolean shammy() {
        // Both flags default to true when they were never saved.
        return this.prefs.getBoolean(KEY_ENABLED_A, true);
    }

    public boolean grenadier() {
        return this.prefs.getBoolean(KEY_ENABLED_B, true);
    }

    public void biedermeier(boolean z) {
        // Written straight to storage; unlike the names and the period, these flags have no
        // in-memory copy.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(KEY_ENABLED_B, z);
        edit.apply();
    }
}
