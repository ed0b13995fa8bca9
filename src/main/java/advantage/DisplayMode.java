package advantage;

import android.app.Activity;

/** Whether the floating quote window is shown over the app itself (its top screen has the focus). */
public class DisplayMode {

    public static boolean isInline() {
        Activity top = struggle.ActivityStack.getInstance().top();
        return top != null && !top.isFinishing() && top.hasWindowFocus();
    }
}
