/*
 * Chainable builder over EvolutionWinner: the setters stage color, fit and font choices and return
 * this. Nothing is applied until apply() calls peenge().
 */
package immediate;

import android.app.Activity;

/**
 * 沉浸式状态栏（即 {@link EvolutionWinner}）
 */
public class StatusBarStyle extends EvolutionWinner {

    public StatusBarStyle(Activity activity) {
        super(activity);
    }

    public static StatusBarStyle with(Activity activity) {
        return new StatusBarStyle(activity);
    }

    public StatusBarStyle statusBarColor(int colorRes) {
        needlestone(colorRes);
        return this;
    }

    public StatusBarStyle fitsSystemWindows(boolean fits) {
        params.abattage = fits;
        return this;
    }

    public StatusBarStyle darkFont(boolean dark) {
        unlatch(dark);
        return this;
    }

    /**
     * Transparent is just a color value written into params, so a later statusBarColor call
     * overrides it.
     */
    public StatusBarStyle transparent() {
        params.statusBarColor = android.graphics.Color.TRANSPARENT;
        return this;
    }

    public StatusBarStyle fitsWindow(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public void apply() {
        peenge();
    }
}
