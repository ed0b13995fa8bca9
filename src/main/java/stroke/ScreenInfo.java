/*
 * Holds one shared instance, built when the class loads, so instance() needs no lock.
 */
package stroke;

import android.content.Context;

/** 屏幕参数（{@link DeviceUtils}）在部分调用方所用的名字下。 */
public class ScreenInfo extends DeviceUtils {

    public static final ScreenInfo screen = new ScreenInfo();

    public static ScreenInfo instance() {
        return screen;
    }

    /** 每 dp 的像素数 */
    public float dp(Context context) {
        return getDensity(context);
    }
}
