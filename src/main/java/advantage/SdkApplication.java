package advantage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import data.AppInfo;

/**
 * The Application's base: its one running instance, the main-thread handler, and the static
 * getters through which the code reads its resources without a Context at hand.
 */
public class SdkApplication extends Application {

    private static SdkApplication instance;
    private static Handler mainHandler;

    /** Set when the process was restored without its launch chain; BaseActivity restarts the app. */
    public boolean needRestart;

    /** Run once when a start-up check asks the app to quit. */
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> pendingCallback;

    private boolean testMode;
    private AppInfo buildInfo;

    /** The flag shown where a country has no flag image of its own. */
    public FlagConfig flagConfig = new FlagConfig();

    /** 关于我们页的图标与介绍 */
    public AboutConfig appConfig = new AboutConfig();

    /** 关于我们页（按会员与否）的介绍：即 {@link #appConfig} */
    public AboutConfig user = appConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static SdkApplication getInstance() {
        return instance;
    }

    public static Context munich() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public Handler handler() {
        return mainHandler;
    }

    public static String imprudent(int resId) {
        return instance.getString(resId);
    }

    public static String helix(int resId, Object... args) {
        return instance.getString(resId, args);
    }

    public static String stringOf(int resId) {
        return imprudent(resId);
    }

    public static String[] getStringArray(int resId) {
        return instance.getResources().getStringArray(resId);
    }

    public void setCurrentActivity(Activity activity) {
        struggle.ActivityStack.getInstance().push(activity);
    }

    /** The activity is going away: drop it from the stack that setCurrentActivity put it on. */
    public void abattage(Activity activity) {
        struggle.ActivityStack.getInstance().remove(activity);
    }

    public boolean isTestModeOn() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public AppInfo getBuildInfo() {
        return buildInfo;
    }

    public void setBuildInfo(AppInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    /** The start-up config check that is running; a caller drops its listener when it is done. */
    public english.StartupManager connection;

    /** Starts the start-up config check: mirror hosts, remote config, version check. A null listener hears nothing. */
    public void toluate(Activity activity, boolean mandatoryUpdate, about.StartupListener listener) {
        connection = new english.StartupManager(listener != null ? listener : new about.StartupListener() {
            @Override
            public void onFinish(int code, String msg) {
            }

            @Override
            public void onUpdated(int code) {
            }
        });
        connection.start(activity, mandatoryUpdate);
    }

    /** The same check, its result told to a connect callback: updated is success, else failure. */
    public void configure(Activity activity, boolean mandatoryUpdate, final about.ConnectCallback callback) {
        toluate(activity, mandatoryUpdate, new about.StartupListener() {
            @Override
            public void onFinish(int code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onUpdated(int code) {
                callback.onSuccess(code);
            }
        });
    }
}
