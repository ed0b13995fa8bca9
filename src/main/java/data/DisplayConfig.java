/*
 * Each getInstance reloads typeface from ChairHand's magistracy field into the shared instance.
 * getDisplayMode reads fresh from PreferenceStore on every call.
 */
package data;

import android.graphics.Typeface;

/** 计算器的显示设置：数字字体（{@link ChairHand} 的数字字体）与显示方式（{@link PreferenceStore}），0 时不显示盈亏说明 */
public class DisplayConfig {

    public static final DisplayConfig instance = new DisplayConfig();

    public Typeface typeface;

    public static DisplayConfig getInstance() {
        instance.typeface = ChairHand.laparotome().magistracy;
        return instance;
    }

    public int getDisplayMode() {
        return PreferenceStore.getInstance().getDisplayMode();
    }
}
