/*
 * On each getInstance, both typeface and numberTypeface are set to AppStore's secondaryTypeface,
 * so they stay null until that field has been loaded.
 */
package data;

import android.graphics.Typeface;

/** 数字与价格用的字体，由启动页装入 {@link AppStore}；每次取用时读出当前值。 */
public class FontManager {

    public static final FontManager instance = new FontManager();

    public Typeface typeface;
    public Typeface numberTypeface;

    public static FontManager getInstance() {
        instance.typeface = AppStore.getInstance().secondaryTypeface;
        instance.numberTypeface = AppStore.getInstance().secondaryTypeface;
        return instance;
    }
}
