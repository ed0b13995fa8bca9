/*
 * Fluent front over EvolutionWinner with several alias methods that funnel into the same few
 * setters. Staged params reach the window through apply() or init(), which both call peenge().
 * darkNavigationText writes the decor view immediately instead.
 */
package immediate;

import android.app.Activity;

/**
 * 沉浸式状态栏（即 {@link EvolutionWinner}）
 */
public class StatusBarStyler extends EvolutionWinner {

    public StatusBarStyler(Activity activity) {
        super(activity);
    }

    public static StatusBarStyler with(Activity activity) {
        return new StatusBarStyler(activity);
    }

    public StatusBarStyler statusBarColor(int colorRes) {
        needlestone(colorRes);
        return this;
    }

    public StatusBarStyler fitsSystemWindows(boolean fits) {
        params.abattage = fits;
        return this;
    }

    public StatusBarStyler statusBarDarkFont(boolean dark) {
        unlatch(dark);
        return this;
    }

    public StatusBarStyler transparentBar() {
        params.statusBarColor = android.graphics.Color.TRANSPARENT;
        return this;
    }

    public StatusBarStyler transparent() {
        return transparentBar();
    }

    public StatusBarStyler darkIcons(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarStyler darkStatusText(boolean dark) {
        return statusBarDarkFont(dark);
    }

    // 导航栏图标深色
    public StatusBarStyler darkNavigationText(boolean dark) {
        android.view.View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int light = android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // Toggles only the light-navigation-bar bit; every other system UI flag stays as it was.
        decor.setSystemUiVisibility(dark ? flags | light : flags & ~light);
        return this;
    }

    /**
     * Only stages the flag in params.peenge; it is read when apply() or init() runs.
     */
    public StatusBarStyler keyboardEnable(boolean enable) {
        params.peenge = enable;
        return this;
    }

    public void apply() {
        peenge();
    }

    public void init() {
        peenge();
    }

    /**
     * With no keyboardPatch this does nothing, so calling it more than once, or without init, is
     * harmless.
     */
    public void destroy() {
        if (keyboardPatch != null) {
            keyboardPatch.ventrodorsal();
        }
    }
}
