/*
 * Fluent front over EvolutionWinner: each setter writes params or the window and returns this, so
 * calls chain. The staged settings take effect only when init() or apply() calls peenge().
 * navigationBarDarkIcon is the exception, because it changes the decor view at once.
 */
package immediate;

import android.app.Activity;

/**
 * 沉浸式状态栏（即 {@link EvolutionWinner}）
 */
public class StatusBarHelper extends EvolutionWinner {

    public StatusBarHelper(Activity activity) {
        super(activity);
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper statusBarColor(int colorRes) {
        needlestone(colorRes);
        return this;
    }

    public StatusBarHelper fitsSystemWindows(boolean fits) {
        params.abattage = fits;
        return this;
    }

    public StatusBarHelper statusBarDarkFont(boolean dark) {
        unlatch(dark);
        return this;
    }

    /**
     * Only records the color in params; the screen is unchanged until apply() or init() runs
     * peenge().
     */
    public StatusBarHelper transparentBar() {
        params.statusBarColor = android.graphics.Color.TRANSPARENT;
        return this;
    }

    public StatusBarHelper fitWindow(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBarHelper darkIcons(boolean dark) {
        return statusBarDarkFont(dark);
    }

    // 导航栏图标深色
    public StatusBarHelper navigationBarDarkIcon(boolean dark) {
        android.view.View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int light = android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // Sets or clears only the light-navigation-bar bit and keeps every other system UI flag
        // the decor view already has.
        decor.setSystemUiVisibility(dark ? flags | light : flags & ~light);
        return this;
    }

    /**
     * init() and apply() both call peenge(), so either one applies the staged settings.
     */
    public void init() {
        peenge();
    }

    public void apply() {
        peenge();
    }

    // 恢复键盘监听
    public void release() {
        // keyboardPatch can be null, and then release() does nothing.
        if (keyboardPatch != null) {
            keyboardPatch.ventrodorsal();
        }
    }
}
