/*
 * Static holder for the probe's shared objects and version numbers. One NBSAndroidAgentImpl and
 * one DeviceData are created when the class loads, and each getter hands back those same
 * instances. getBuildId and getApplicationInformation read the context from AgentConfig, so they
 * need start to have set it.
 */
package com.networkbench.agent.impl;

import com.networkbench.agent.impl.harvest.ApplicationInformation;
import com.networkbench.agent.impl.harvest.DeviceData;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;

/**
 * 探针版本与各上报协议的版本号。
 */
public final class NBSAgent {
    private static final String VERSION = "1.0";

    private static final NBSAndroidAgentImpl impl = new NBSAndroidAgentImpl();
    private static final DeviceData deviceData = new DeviceData();

    private NBSAgent() {
    }

    /** 应用的构建标识：包名与版本号 */
    public static String getBuildId() {
        android.content.Context context = com.networkbench.agent.impl.util.AgentConfig.getInstance().getContext();
        try {
            // A null context makes getPackageManager throw inside the try, and the catch then
            // returns ""; a failed lookup with a context falls back to the bare package name. For
            // example, package x.y with versionName 3 gives "x.y-3".
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return context.getPackageName() + "-" + info.versionName;
        } catch (Exception e) {
            return context == null ? "" : context.getPackageName();
        }
    }

    /** 设备信息（与 getDeviceData 同一份） */
    public static DeviceData getDeviceInformation() {
        return deviceData;
    }

    /** 被监控应用的信息；探针未启动时为 null */
    public static ApplicationInformation getApplicationInformation() {
        android.content.Context context = com.networkbench.agent.impl.util.AgentConfig.getInstance().getContext();
        // Builds a new ApplicationInformation on each call rather than caching one.
        return context == null ? null : new ApplicationInformation(context);
    }

    public static DeviceData getDeviceData() {
        return deviceData;
    }

    public static NBSAndroidAgentImpl getImpl() {
        return impl;
    }

    /** 请求记录里的调用堆栈最多几层 */
    public static int getStackTraceLimit() {
        return 20;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static int getHttpDataVersion() {
        return 1;
    }

    public static int getTaskDataVersion() {
        return 1;
    }

    /** 套接字上报的数据版本，写在包头的四个字节里 */
    public static String getSocketDataVersion() {
        // Same string as getVersion.
        return VERSION;
    }
}
