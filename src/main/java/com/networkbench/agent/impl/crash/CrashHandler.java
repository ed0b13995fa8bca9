/*
 * Installs itself once as the default uncaught-exception handler, keeping whichever handler was
 * there before. On a crash it builds a CrashEvent from the thread and throwable, runs the crash
 * plugins, and queues the event. It then always hands the crash to the previous handler.
 */
package com.networkbench.agent.impl.crash;

import com.networkbench.agent.impl.crash.store.CrashEvent;
import com.networkbench.agent.impl.crash.store.CrashEventQueue;
import com.networkbench.agent.impl.data.AnomalousData;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.host.CrashPlugin;
import com.networkbench.agent.impl.plugin.host.PluginManager;
import com.networkbench.agent.impl.util.AgentConfig;

/**
 * 未捕获异常的处理：把崩溃记为 CrashEvent，带上崩溃时配置的探测（CrashPlugin）已有的结果存下（下次上报时发出），
 * 再交给原来的处理者。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read and written only inside the synchronized install, so two racing installs cannot both
     * chain.
     */
    private static CrashHandler installed;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized void install() {
        if (installed == null) { // once a process: a handler installed later chains onto this one
            installed = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Catches Throwable, errors included, so a failure while recording never keeps the crash
        // from reaching the previous handler.
        try {
            CrashEvent event = new CrashEvent.Builder()
                    .applyAnomalousData(new AnomalousData(NBSErrorEventType.crash.name(), thread, throwable))
                    .build();
            CrashPlugin plugins = new CrashPlugin(event, AgentConfig.getInstance().getContext());
            PluginManager.dispatchPlugins(plugins);
            plugins.startAll();
            plugins.reportPlugins(); // 进程将要结束：只带上已跑完的探测结果
            CrashEventQueue.getInstance().addRecord(event);
        } catch (Throwable e) {
            NBSLog.logException("crash not stored", e);
        }
        // Null when no default handler existed at install time; in that case recording is all this
        // handler does.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
