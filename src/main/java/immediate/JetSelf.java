/*
 * Reads both system bar heights once, when constructed, and keeps them in final fields. The status
 * bar height comes from the platform's "status_bar_height" dimension, and the navigation bar
 * height comes from EvolutionWinner.reluctate.
 */
package immediate;

import android.app.Activity;

/**
 * 系统栏高度：状态栏（{@link #shammy()}）与导航栏（{@link #ventrodorsal()}）
 */
public class JetSelf {

    public final int statusBarHeight;
    public final int navigationBarHeight;

    public JetSelf(Activity activity) {
        // getIdentifier returns 0 when the resource is absent, and the height then falls back to 0
        // rather than failing the lookup.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        navigationBarHeight = EvolutionWinner.reluctate(activity);
    }

    public int shammy() {
        return statusBarHeight;
    }

    public int ventrodorsal() {
        return navigationBarHeight;
    }
}
