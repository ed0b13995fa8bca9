/*
 * Subclass of StatusBarHelper whose with, fitsSystemWindows and transparentStatusBar return
 * ImmersiveBar, so chained calls keep this type; transparentStatusBar delegates to transparentBar.
 */
package immediate;

import android.app.Activity;

/**
 * 沉浸式状态栏（即 {@link StatusBarHelper}），状态栏透明时所用的名字下
 */
public class ImmersiveBar extends StatusBarHelper {

    public ImmersiveBar(Activity activity) {
        super(activity);
    }

    public static ImmersiveBar with(Activity activity) {
        return new ImmersiveBar(activity);
    }

    @Override
    public ImmersiveBar fitsSystemWindows(boolean fits) {
        super.fitsSystemWindows(fits);
        return this;
    }

    public ImmersiveBar transparentStatusBar() {
        transparentBar();
        return this;
    }
}
