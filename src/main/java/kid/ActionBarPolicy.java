/*
 * Answers action-bar sizing questions from the context's current configuration and resources. Each
 * call reads these afresh, and get builds a new instance every time.
 */
package kid;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.appcompat.R;

public class ActionBarPolicy {
    public Context mContext;

    public ActionBarPolicy(Context context) {
        mContext = context;
    }

    public static ActionBarPolicy get(Context context) {
        return new ActionBarPolicy(context);
    }

    public int getSizeClass() {
        Configuration configuration = mContext.getResources().getConfiguration();

        final int widthDp;
        final int heightDp;

            widthDp = configuration.screenWidthDp;
            heightDp = configuration.screenHeightDp;

        // Sorts the screen into size classes 2 to 5 by dp thresholds, checked from largest down.
        // Example: a 411 by 731 dp portrait phone fails every 600 dp test and the 500 dp test. It
        // fails 480-by-640 because 411 is under 480, and lands in class 3 because 411 is at least
        // 360.
        if (configuration.smallestScreenWidthDp > 600
                || widthDp > 600
                || widthDp > 960 && heightDp > 720
                || widthDp > 720 && heightDp > 960) {
            return 5;
        } else if (widthDp >= 500

                || widthDp > 640 && heightDp > 480

                || widthDp > 480 && heightDp > 640) {
            return 4;
        } else if (widthDp >= 360) {
            return 3;
        } else {
            return 2;
        }
    }

    public int getHalfScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public int getStackedTabMaxWidth() {
        return mContext.getResources().getDimensionPixelSize(
                R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    public boolean hasEmbeddedTabs() {
        return mContext.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
    }

    /**
     * True only for apps targeting an SDK below Ice Cream Sandwich.
     */
    public boolean hasLegacyTargetSdk() {
        return mContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public boolean hasOverflowMenu() {
        return true;
    }

    public int getActionBarHeight() {
        TypedArray array = mContext.obtainStyledAttributes(null,
                R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int height = array.getLayoutDimension(R.styleable.ActionBar_height, 0);

        Resources r = mContext.getResources();

        // Without embedded tabs the themed height is capped at the stacked maximum, so the smaller
        // of the two values is returned.
        if (!hasEmbeddedTabs()) {
            height = Math.min(height, r.getDimensionPixelSize(
                    R.dimen.abc_action_bar_stacked_max_height));
        }
        // Recycled before returning because TypedArray instances are pooled.
        array.recycle();
        return height;
    }
}
