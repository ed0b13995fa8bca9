/*
 * Reads the host app's package name and version name once at construction and serializes them as a
 * two-element array.
 */
package com.networkbench.agent.impl.harvest;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

/** 被监控应用的信息：包名与版本 */
public class ApplicationInformation {
    private final String packageName;
    private final String appVersion;

    public ApplicationInformation(Context context) {
        String version = "";
        // Any failure looking up the package info, or a null version name, leaves the version as
        // an empty string instead of failing construction.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception ignored) {
        }
        // The package name comes straight from the context, so it is set even when the version
        // lookup fails.
        this.packageName = context.getPackageName();
        this.appVersion = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /** [包名, 版本] */
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(packageName));
        array.add(new JsonPrimitive(appVersion));
        return array;
    }
}
