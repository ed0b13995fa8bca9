/*
 * Process-wide singleton that decides on and starts the splash ad. init loads the cached splash
 * config and shouldSkip consults it. show either reports status 1 at once when AdController has no
 * listener, or creates a SplashView holding the callback and asks AdController to load the splash.
 * afterInit records a showing only while a SplashView exists, and onLeave drops both the callback
 * and the view.
 */
package advantage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 开屏广告：按缓存的开屏配置（{@link painting.JetSelf}）决定是否展示，由广告控制器
 * （{@link anger.AdController}）加载；没有接入广告时直接告知已结束。
 */
public class SplashManager {

    public static final SplashManager instance = new SplashManager();

    /**
     * Tied to the main looper, so work posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** 正在展示的开屏广告 */
    public SplashView splashView;

    public painting.JetSelf config;

    public static SplashManager getInstance() {
        return instance;
    }

    public void init() {
        config = painting.JetSelf.getInstance();
    }

    /** 开屏在屏蔽时间内时跳过 */
    public boolean shouldSkip() {
        // Before init the config is null, so the splash is not skipped.
        return config != null && config.isBlocked();
    }

    public void show(Activity activity, boolean fullScreen, boolean skippable, about.SplashCallback callback) {
        if (anger.AdController.getInstance().listener == null) {
            callback.onStatus(1, "");
            return;
        }
        splashView = new SplashView();
        splashView.setListener(callback);
        anger.AdController.getInstance().loadSplash(activity);
    }

    /** 初始化之后：开屏已展示时记下时间（屏蔽时间从此算起） */
    public void afterInit() {
        if (splashView != null && config != null) {
            config.recordShown();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /** 离开开屏页 */
    public void onLeave() {
        if (splashView != null) {
            // The callback is cleared before the view is dropped; afterInit records nothing after
            // this.
            splashView.setListener(null);
            splashView = null;
        }
    }

    /**
     * 展示中的开屏广告，把广告的进度与结果交给回调
     */
    public static class SplashView {

        public about.SplashCallback listener;

        public void setListener(about.SplashCallback listener) {
            this.listener = listener;
        }
    }
}
