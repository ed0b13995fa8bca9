package com.networkbench.agent.impl.harvest;

import android.app.Application;

/** 探针本地存储的名字；按进程分开 */
public final class ConfigurationName {
    public static final String processName = currentProcessName();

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
