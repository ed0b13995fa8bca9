/*
 * All three fields receive the same AppStore secondaryTypeface on each getInstance, so they never
 * differ right after the call. Before that field is set they are null.
 */
package data;

import android.graphics.Typeface;

/** 数字与价格用的字体，由启动页装入 {@link AppStore}；每次取用时读出当前值。 */
public class FontProvider {

    public static final FontProvider instance = new FontProvider();

    public Typeface typeface;
    public Typeface numberTypeface;
    public Typeface priceTypeface;

    public static FontProvider getInstance() {
        instance.typeface = AppStore.getInstance().secondaryTypeface;
        instance.numberTypeface = AppStore.getInstance().secondaryTypeface;
        instance.priceTypeface = AppStore.getInstance().secondaryTypeface;
        return instance;
    }
}
