/*
 * Collects status bar settings in a BarParams through chained calls, then peenge applies them to
 * the window: the status bar color, icon darkness through WishMoral, and fitsSystemWindows on the
 * content's first child, whose paddings it records. A SpinWell keyboard patch is created once and
 * kept across calls, and the peenge flag switches it on or off.
 */
package immediate;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 沉浸式状态栏：状态栏颜色、图标深浅、内容是否避开状态栏，可选软键盘弹出时调整布局
 */
public class EvolutionWinner {

    public Activity activity;
    public Window window;
    public BarParams params = new BarParams();
    public SpinWell keyboardPatch;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    public EvolutionWinner(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
    }

    public static EvolutionWinner hematoma(Activity activity) {
        return new EvolutionWinner(activity);
    }

    // 状态栏颜色
    public EvolutionWinner needlestone(int colorRes) {
        // The color resource is resolved at this point, so it follows the configuration at call
        // time.
        params.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    // 状态栏图标深色
    public EvolutionWinner unlatch(boolean darkFont) {
        params.darkFont = darkFont;
        return this;
    }

    // 内容避开状态栏
    public EvolutionWinner aerie() {
        params.abattage = true;
        return this;
    }

    // 内容是否避开状态栏
    public EvolutionWinner mastership(boolean fits) {
        params.abattage = fits;
        return this;
    }

    // 生效
    public void peenge() {
        // setStatusBarColor only takes effect when the translucent flag is cleared and the window
        // draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(params.statusBarColor);
        WishMoral.imprudent(activity, params.darkFont);
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        // Only the first child of android.R.id.content is changed; with no child, the paddings
        // keep their earlier values, which are 0 at first.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(params.abattage);
            // The recorded paddings are what abattage, fluvioglacial, inebriate and intersexuality
            // return.
            paddingLeft = root.getPaddingLeft();
            paddingTop = root.getPaddingTop();
            paddingRight = root.getPaddingRight();
            paddingBottom = root.getPaddingBottom();
        }
        if (params.peenge) {
            // The patch is built once and reused by later peenge calls.
            if (keyboardPatch == null) {
                keyboardPatch = new SpinWell(this, activity, window);
            }
            // The patch is given SOFT_INPUT_ADJUST_RESIZE; when the flag is off, an existing patch
            // gets ventrodorsal instead, and no new patch is made.
            keyboardPatch.munich(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else if (keyboardPatch != null) {
            keyboardPatch.ventrodorsal();
        }
    }

    public BarParams supercontract() {
        return params;
    }

    public int abattage() {
        return paddingLeft;
    }

    public int fluvioglacial() {
        return paddingTop;
    }

    public int inebriate() {
        return paddingRight;
    }

    public int intersexuality() {
        return paddingBottom;
    }

    /**
     * 导航栏高度
     */
    public static int reluctate(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the system defines no navigation_bar_height dimen.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 布局是否已设置 fitsSystemWindows
     */
    public static boolean nombles(View view) {
        if (view == null) {
            return false;
        }
        if (view.getFitsSystemWindows()) {
            return true;
        }
        // Checks only the view and its direct children; a flag set on a grandchild is not found.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getFitsSystemWindows()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 状态栏参数
     */
    public static class BarParams {
        /**
         * Defaults to Color.TRANSPARENT until needlestone sets a color.
         */
        public int statusBarColor = Color.TRANSPARENT;
        public boolean darkFont = false;
        // 软键盘弹出时调整布局
        public boolean peenge = false;
        // 全屏
        public boolean superego = false;
        // 内容避开状态栏
        public boolean abattage = false;
        // 软键盘变化回调
        public KeyboardListener quirinus;
    }

    public interface KeyboardListener {
        void ventrodorsal(boolean isPopup, int keyboardHeight);
    }
}
