/*
 * Pairs a trace unit with the id of the record that started the action. Both are fixed at
 * construction and are read by ActionEvent when it builds an action.
 */
package com.networkbench.agent.impl.asyncaction;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 一次用户操作的追踪任务：交给 AsyncDispatcher 时开始，排定结束时刻时结束。
 */
public class AsyncActivityTask implements AsyncTraceRecord {
    private final NBSTraceUnit trace;
    private final String actionId;

    public AsyncActivityTask(NBSTraceUnit trace, String actionId) {
        this.trace = trace;
        this.actionId = actionId;
    }

    @Override
    public NBSTraceUnit getTrace() {
        return trace;
    }

    /** 触发这次操作的记录的标识 */
    public String getActionId() {
        return actionId;
    }
}
