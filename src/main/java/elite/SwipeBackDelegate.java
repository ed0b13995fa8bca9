/*
 * Exposes SwipeBackHelper under lifecycle-style names: onActivityCreate calls init, onPostCreate
 * calls show, findViewById calls findView, and getSwipePanel returns the helper's swipeBackLayout.
 */
package elite;

import android.app.Activity;
import android.view.View;

import script.entertainment.SwipePanel;

/** 滑动返回的activity助手（SwipeBackHelper）在 BaseFragmentActivity 里的名字 */
public class SwipeBackDelegate extends SwipeBackHelper {

    public SwipeBackDelegate(Activity activity) {
        super(activity);
    }

    public static SwipeBackDelegate of(Activity activity) {
        return new SwipeBackDelegate(activity);
    }

    public void onActivityCreate() {
        init();
    }

    public void onPostCreate() {
        show();
    }

    public View findViewById(int id) {
        return findView(id);
    }

    public SwipePanel getSwipePanel() {
        return swipeBackLayout;
    }
}
