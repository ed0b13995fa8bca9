package district;

import android.app.Activity;

/** {@link DialogHelper} under its machine-given names. */
public class JetSelf extends DialogHelper {

    // 确认弹框
    public static defensive.JetSelf nous(Activity activity, String content, String button, struggle.PrimaryPan listener) {
        return show(activity, content, button, listener);
    }
}
