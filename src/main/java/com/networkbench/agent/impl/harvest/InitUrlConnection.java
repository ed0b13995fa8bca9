package com.networkbench.agent.impl.harvest;

import android.content.Context;

import com.networkbench.agent.impl.util.AgentConfig;

/**
 * 与采集服务器建连时用到的进程信息。
 */
public class InitUrlConnection {

    /** 当前进程是否是应用的主进程（进程名与包名相同） */
    public static boolean isMainProcess() {
        Context context = AgentConfig.getInstance().getContext();
        return context == null || context.getPackageName().equals(ConfigurationName.processName);
    }
}
