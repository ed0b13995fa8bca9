/*
 * A trace node that records the creating thread's id and name, together with its entry time, when
 * it is constructed. setUnitThreadWithUIThread can later reassign the node to the main thread.
 */
package com.networkbench.agent.impl.instrumentation;

import android.os.Looper;

import com.networkbench.agent.impl.data.type.UnitType;

/**
 * 操作或页面追踪的一个单元：所在线程、节点类型与调用方式。
 */
public class NBSTraceUnit extends NBSUnit {
    public UnitType unitType;
    public boolean shouldPushPop;
    public int segmentType;
    public int callType;
    public int nodeType;
    public long threadId;
    public String threadName;

    public NBSTraceUnit() {
        // The entry time defaults to the current wall-clock milliseconds.
        this(System.currentTimeMillis());
    }

    public NBSTraceUnit(long entryTimestamp) {
        this.entryTimestamp = entryTimestamp;
        Thread thread = Thread.currentThread();
        threadId = thread.getId();
        threadName = thread.getName();
    }

    /** 记为主线程上的单元 */
    public void setUnitThreadWithUIThread() {
        Thread main = Looper.getMainLooper().getThread();
        threadId = main.getId();
        threadName = main.getName();
    }
}
