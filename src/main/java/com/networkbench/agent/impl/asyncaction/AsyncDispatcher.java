/*
 * Stateless singleton that only writes timestamps onto the task's trace unit. submit stamps the
 * entry with the current time, and schedule stamps the exit with the given time; nothing is queued
 * or run.
 */
package com.networkbench.agent.impl.asyncaction;

/**
 * 用户操作的追踪任务：交来时记下进入时刻，排定结束时记下离开时刻。
 */
public class AsyncDispatcher {
    private static final AsyncDispatcher instance = new AsyncDispatcher();

    public static AsyncDispatcher getInstance() {
        return instance;
    }

    public void submit(AsyncActivityTask task) {
        task.getTrace().entryTimestamp = System.currentTimeMillis();
    }

    public void schedule(AsyncActivityTask task, long exitTime) {
        task.getTrace().exitTimestamp = exitTime;
    }
}
