/*
 * Rescales an Activity's DisplayMetrics so that the screen width spans 375 density units, except
 * for three skipped activity types. The first call stores the application's original density and
 * scaledDensity in static fields. It also registers a callback that refreshes scaledDensity on
 * configuration changes, and later calls reuse these stored values.
 */
package corner;

import administrator.plant.line.SkinDevoteActivity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.base.act.ComWelcomeActivity;

import park.transportation.four.ChartSetActivity;

/**
 * 描述：用于同一个app的所有Activity界面保持一致
 */
public class DensityUtil {

    /**
     * 按屏幕宽度调整Activity的density，部分页面不做适配
     */
    public static void adapt(final Application application, Activity activity) {
        if (application == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        // Any exception ends the method silently.
        try {
            if (activity instanceof ComWelcomeActivity) {
                return;
            }
            if (activity instanceof ChartSetActivity) {
                return;
            }
            if (activity instanceof SkinDevoteActivity) {
                return;
            }

            //屏幕尺寸信息
            DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();

            // Zero means the values are not captured yet, so capture and callback registration
            // happen once per process.
            if (baseDensity == 0) {
                baseDensity = displayMetrics.density;
                scaledDensity = displayMetrics.scaledDensity;
                application.registerComponentCallbacks(new ComponentCallbacks() {
                    @Override
                    public void onConfigurationChanged(Configuration newConfig) {
                        if (newConfig != null) {
                            // Picks up a changed font scale from the application's scaledDensity
                            // so that later adapt calls use it.
                            scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                        }
                    }

                    @Override
                    public void onLowMemory() {

                    }
                });
            }

            //以375宽度作为参考尺寸去适配其他手机
            float targetDensity = displayMetrics.widthPixels * 1.0f / 375;
            // Keeps the original font-to-density ratio. For example, widthPixels 1080 gives 2.88;
            // with base 3.0 and scaled 3.3 this becomes 3.168, and densityDpi becomes (int)460.8,
            // which is 460.
            float targetScaledDensity = scaledDensity / baseDensity * targetDensity;

            //应用到Activity
            DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
            activityDisplayMetrics.density = targetDensity;
            activityDisplayMetrics.scaledDensity = targetScaledDensity;
            activityDisplayMetrics.densityDpi = (int) (160 * targetDensity);
        } catch (Exception e) {

        }
    }


    public static float scaledDensity;
    public static float baseDensity;
}
