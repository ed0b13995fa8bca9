/*
 * The Application subclass configures the app. It reports test mode and logging as off and starts
 * the monitoring agent in preInit. buildInfo assembles an AppInfo from the package's own version
 * data and app name. getResString and getAppString both hand the id to the inherited imprudent and
 * return its result.
 */
package com.selbedor.mkapp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.networkbench.agent.impl.NBSAppAgent;

import data.AppInfo;
import data.BaseApplication;

/** The Application named in the manifest; the shell reads its strings through its statics and SdkApplication's. */
public class HXZTAppMain extends BaseApplication {

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    /**
     * Runs the agent setup. The license key falls back to the package name when the agent.key
     * system property is absent.
     */
    @Override
    public void preInit() {
        // 监控探针：采集服务器地址是设置项，默认指向本机
        NBSAppAgent.setLicenseKey(System.getProperty("agent.key", getPackageName()))
                .setRedirectHost(System.getProperty("agent.collector", "http://localhost:8080/"))
                .start(this);
    }

    @Override
    public AppInfo buildInfo() {
        String version = "";
        int code = 0;
        // If the package lookup fails, version stays empty and code stays 0, so an AppInfo is
        // still returned.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Only the version code, app label and version name are filled; the remaining fields are 0
        // or empty strings.
        return new AppInfo(code, 0, getString(com.selbedor.mktapp.R.string.app_name), version, "", "", "");
    }

    public static String getResString(int resId) {
        return imprudent(resId);
    }

    public static String getAppString(int resId) {
        return imprudent(resId);
    }
}
