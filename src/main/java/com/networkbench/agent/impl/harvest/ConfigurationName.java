/*
 * Builds per-process storage names by adding the current process name as a suffix. The name is
 * computed once, when the class loads.
 */
package com.networkbench.agent.impl.harvest;

import android.app.Application;

/** 探针本地存储的名字；按进程分开 */
public final class ConfigurationName {
    public static final String processName = currentProcessName();
    /** 没发出去的用户操作与概况数据存放的目录名 */
    public static final String USERACTION_DATA_STORE_PATH = "useraction_" + processName;
    public static final String PROFILE_DATA_STORE_PATH = "profile_" + processName;

    private ConfigurationName() {
    }

    private static String currentProcessName() {
        try {
            return Application.getProcessName();
        } catch (Throwable e) {
            return "main";
        }
    }
}
