/*
 * Static Android helpers: hiding the soft keyboard, reading the full display size, clearing
 * cookies and web storage through the Tencent X5 WebView SDK, converting dp to pixels, and a
 * process-wide boolean flag. Only flag is shared state.
 */
package whatever;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;

import advantage.App;
import patient.StringCipher;

public class Utils {

    /**
     * Static, so one value per process; setFlag writes it and isFlag reads it.
     */
    public static boolean flag;

    public static void hideKeyboard(Activity act) {
        // The service name comes from StringCipher. A null manager is skipped instead of
        // dereferenced.
        InputMethodManager manager = (InputMethodManager) act.getSystemService(StringCipher.reveal("", ""));
        if (manager != null) {
            manager.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Returns {width, height} in pixels, or null for a null window. getRealMetrics measures the
     * whole display, including areas covered by system bars.
     */
    public static Integer[] screenSize(Window window) {
        if (window == null) {
            return null;
        }
        Integer[] values = new Integer[2];
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        values[0] = dm.widthPixels;
        values[1] = dm.heightPixels;
        return values;
    }

    public static void clearCookies() {
        CookieSyncManager syncManager = CookieSyncManager.createInstance(App.context());
        final CookieManager instance = CookieManager.getInstance();
        // Cookie acceptance is left on while session cookies and then all cookies are removed.
        // They are flushed and synced before web storage is deleted.
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        instance.removeAllCookies(null);
        instance.flush();
        syncManager.sync();
        WebStorage.getInstance().deleteAllData();
    }

    public static void setFlag(boolean flag1) {
        flag = flag1;
    }


    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isFlag() {
        return flag;
    }
}
