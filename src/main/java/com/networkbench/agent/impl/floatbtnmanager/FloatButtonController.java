/*
 * Process-wide singleton whose stop method sets a volatile flag and then shuts down the shared
 * task pool. Nothing here clears the flag, so stopping is one-way.
 */
package com.networkbench.agent.impl.floatbtnmanager;

/**
 * 网络探测的开关：停下时中断正在跑的探测任务，此后的探测跳过。
 */
public class FloatButtonController {
    private static final FloatButtonController instance = new FloatButtonController();
    private volatile boolean stopped;

    public static FloatButtonController getInstance() {
        return instance;
    }

    public void stop() {
        stopped = true;
        TaskExecutor.getInstance().shutdown();
    }

    public boolean isStopped() {
        return stopped;
    }
}
