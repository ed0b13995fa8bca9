/*
 * getInstance overwrites typeface with AppStore's secondaryTypeface on each call; it is null until
 * AppStore's field is set.
 */
package data;

import android.graphics.Typeface;

/** 数字与价格用的字体，由启动页装入 {@link AppStore}；每次取用时读出当前值。 */
public class FontHolder {

    public static final FontHolder instance = new FontHolder();

    public Typeface typeface;

    public static FontHolder getInstance() {
        instance.typeface = AppStore.getInstance().secondaryTypeface;
        return instance;
    }
}
