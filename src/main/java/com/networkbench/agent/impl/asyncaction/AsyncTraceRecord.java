/*
 * Single-accessor contract; AsyncActivityTask returns the unit it was built with.
 */
package com.networkbench.agent.impl.asyncaction;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 带追踪单元的任务：单元记下它开始与结束的时刻。
 */
public interface AsyncTraceRecord {
    NBSTraceUnit getTrace();
}
