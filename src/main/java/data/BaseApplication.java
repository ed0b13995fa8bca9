/*
 * Base application that runs preInit before the parent onCreate, then applies the subclass's
 * logging, test-mode and build-info choices and installs a StrictMode VM policy.
 */
package data;

import android.os.StrictMode;

import advantage.SdkApplication;
import whatever.LogConfig;

public abstract class BaseApplication extends SdkApplication {

    public abstract boolean isTestMode();

    public abstract boolean isLoggingEnabled();

    public abstract void preInit();

    public abstract AppInfo buildInfo();

    @Override
    public void onCreate() {
        // preInit runs before super.onCreate, so subclass setup precedes the parent
        // initialization.
        preInit();
        super.onCreate();

        LogConfig.setEnabled(isLoggingEnabled());

        setTestMode(isTestMode());

        setBuildInfo(buildInfo());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

}
