package com.networkbench.agent.impl.harvest;

import android.content.Context;
import android.content.pm.PackageInfo;

/** 被监控应用的信息：包名与版本 */
public class ApplicationInformation {
    private final String packageName;
    private final String appVersion;

    public ApplicationInformation(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception ignored) {
        }
        this.packageName = context.getPackageName();
        this.appVersion = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
