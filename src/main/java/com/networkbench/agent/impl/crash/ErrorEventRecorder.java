/*
 * Keeps only the latest time per event type; getLastTime returns null for a type never recorded.
 */
package com.networkbench.agent.impl.crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 各类错误事件最近一次发生的时间 */
public final class ErrorEventRecorder {
    private static final ErrorEventRecorder instance = new ErrorEventRecorder();
    private final Map<NBSErrorEventType, String> lastTimes = new ConcurrentHashMap<NBSErrorEventType, String>();

    public static ErrorEventRecorder getInstance() {
        return instance;
    }

    public void record(NBSErrorEventType type, String time) {
        // ConcurrentHashMap rejects null values, so a null time is skipped and the type keeps its
        // previous time.
        if (time != null) {
            lastTimes.put(type, time);
        }
    }

    public String getLastTime(NBSErrorEventType type) {
        return lastTimes.get(type);
    }
}
