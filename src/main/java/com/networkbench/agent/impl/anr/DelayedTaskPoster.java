/*
 * Runs an ANR capture on a handler thread after a fixed delay, unless it is cancelled first. post
 * clears anything queued and queues a new PostedTask carrying the dispatch start time, so at most
 * one capture is pending at a time. When the task fires and the agent is not inactive, it records
 * an ANR user action and stores that action's end time in config. It then builds a report from the
 * action's samples, the session details, the process name and all thread stacks, and hands it to
 * the reporter.
 */
package com.networkbench.agent.impl.anr;

import android.os.Handler;
import android.os.HandlerThread;

import com.networkbench.agent.impl.data.type.RunState;
import com.networkbench.agent.impl.floatbtnmanager.UserActionManager;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;

import decoder.StringDecoder;

public class DelayedTaskPoster {


    private final Handler handler;
    private final long delayMs;

    private static Logger log = LoggerFactory.getLogger();
    private static final int DELAY_DIVISOR = 5;

    public DelayedTaskPoster(HandlerThread thread, long delayMs) {
        // The thread must already be started, because the handler binds to its looper here.
        handler = new Handler(thread.getLooper());
        this.delayMs = delayMs;
    }

    public void post(long startTime) {
        try {
            if (handler != null) {
                // 如果队列中存在任务，则先取消队列中的任务
                cancelAll();
                Thread looperThread = handler.getLooper().getThread();
                // When the looper thread is interrupted, nothing is posted, so no capture follows
                // this start.
                if (looperThread != null && !looperThread.isInterrupted()) {
                    // 需要根据配置的时间延迟
                    PostedTask task = new PostedTask(startTime);
                    handler.postDelayed(task, this.delayMs);
                }
            }
        } catch (Throwable e) {
            AgentLog.logWarn(StringDecoder.decode("", "") + e.getMessage());
        }

    }

    public void cancelAll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static Logger getLog() {
        return log;
    }

    private long getIntervalMs() {
        // One fifth of the delay; for example, 5000 ms gives 1000 ms.
        return delayMs / DELAY_DIVISOR;
    }

    public class PostedTask implements Runnable {
        private long startTime;

        public PostedTask(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public void run() {

            try {

                // Modes are compared by code, so nothing is recorded while the agent is inactive.
                if (RunState.currentMode.getCode() != RunState.Mode.INACTIVE.getCode()) {
                    AnrUserAction ua = new AnrUserAction(new AnrData(startTime));
                    UserActionManager.getInstance().add(ua);
                    // The user action is built first so the report can reuse its samples and end
                    // time.
                    AgentConfig.getInstance().setAnrEndTime(ua.getData().endTime);
                    AnrReport report = new AnrReport(startTime);
                    report.samples = ua.getData().samples;
                    report.appVersion = com.networkbench.agent.impl.NBSAgent.getApplicationInformation().getAppVersion();
                    report.sessionId = AgentConfig.getInstance().getSessionId();
                    report.sessionTag = AgentConfig.getInstance().getKeySuffix();
                    report.setProcessName(AgentConfig.getInstance().getContext().getApplicationInfo().processName);
                    report.setThreadStackTraces(Thread.getAllStackTraces());
                    report.collectStacks();
                    report.buildReport();
                    report.markAnr();
                    AnrReporter.getInstance().reportIfEnabled(report);
                }


            } catch (AgentException ignored) {
                // Agent exceptions are logged by message only; any other throwable is logged with
                // its stack.
                getLog().warn(StringDecoder.decode("", "") + ignored.getMessage());
            } catch (Throwable e) {
                getLog().warn(StringDecoder.decode("", ""), e);
            }

        }
    }


}
