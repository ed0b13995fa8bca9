/*
 * On each getInstance, both typeface and priceTypeface are set to AppStore's secondaryTypeface, so
 * they stay null until that field has been loaded.
 */
package data;

import android.graphics.Typeface;

/** 数字与价格用的字体，由启动页装入 {@link AppStore}；每次取用时读出当前值。 */
public class FontCache {

    public static final FontCache instance = new FontCache();

    public Typeface typeface;
    public Typeface priceTypeface;

    public static FontCache getInstance() {
        instance.typeface = AppStore.getInstance().secondaryTypeface;
        instance.priceTypeface = AppStore.getInstance().secondaryTypeface;
        return instance;
    }
}
