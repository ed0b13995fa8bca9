package campus;

import android.widget.TextView;

/** The badge count under the name its callers use; hands on to {@link UiHelper}. */
public class BadgeHelper {

    public static void showCount(int count, TextView tv) {
        UiHelper.setBadge(count, tv);
    }
}
