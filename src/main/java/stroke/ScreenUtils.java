package stroke;

import android.content.Context;
import android.view.View;

/** The screen-size helper that most callers name: {@link DeviceUtils} with the sizes under the callers' names. */
public class ScreenUtils extends DeviceUtils {

    public static ScreenUtils screenUtils;

    public static synchronized ScreenUtils getInstance() {
        if (screenUtils == null) {
            screenUtils = new ScreenUtils();
        }
        return screenUtils;
    }

    public static ScreenUtils instance() {
        return getInstance();
    }

    public static ScreenUtils get() {
        return getInstance();
    }

    public int dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /** dp of the app's display in pixels. */
    public int toPixels(float dp) {
        return dpToPx(dp, advantage.SdkApplication.munich());
    }

    public int getStatusBarHeight(View view) {
        return getSystemDimension(view);
    }

    public int statusBarHeight(View view) {
        return getSystemDimension(view);
    }

    public int getStatusBarSize(View view) {
        return getSystemDimension(view);
    }

    public int getBarHeight(View view) {
        return getSystemDimension(view);
    }

    public int getHeight(Context context) {
        return getScreenHeight(context);
    }

    public int getViewHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /** The sizes are read from the context on each call: nothing to prepare. */
    public void init(Context context) {
    }
}
