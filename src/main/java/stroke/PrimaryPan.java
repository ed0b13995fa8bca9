/*
 * Exposes DeviceUtils' screen and device queries under the names its callers use, through one
 * lazily created shared instance. The static accessors shamoy, screen and getInstance all return
 * that same instance. Each other method passes its arguments straight to a DeviceUtils method and
 * returns the result, so the numbers come from the given Context, View or Window on every call.
 */
package stroke;

import android.content.Context;
import android.view.View;
import android.view.Window;

/** {@link DeviceUtils} under its renamed members, as the renamed callers name them. */
public class PrimaryPan extends DeviceUtils {

    public static PrimaryPan primaryPan;

    /**
     * Synchronized so that several threads calling first at once still create only one instance.
     */
    public static synchronized PrimaryPan shamoy() {
        if (primaryPan == null) {
            primaryPan = new PrimaryPan();
        }
        return primaryPan;
    }

    public static PrimaryPan screen() {
        return shamoy();
    }

    public static String hulda() {
        return getOsVersion();
    }

    public static PrimaryPan getInstance() {
        return shamoy();
    }

    public static String imprudent(Context context) {
        return getDeviceInfo(context);
    }

    public int munich(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public float backstairs(Context context) {
        return getDensity(context);
    }

    public int nous(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Gives the same value as nous; both call getScreenWidth.
     */
    public int widthOf(Context context) {
        return getScreenWidth(context);
    }

    public boolean biedermeier(String value) {
        return isPhoneNumber(value);
    }

    public int interrogator(Context context) {
        return getScreenHeight(context);
    }

    public int shammy(View view) {
        return getSystemDimension(view);
    }

    public boolean ventrodorsal(Window window, boolean flags) {
        return applyWindowFlag(window, flags);
    }

    public boolean hula(Window window, boolean flags) {
        return setFlagsByReflection(window, flags);
    }
}
