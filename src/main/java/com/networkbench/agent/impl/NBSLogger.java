/*
 * Keeps one process-wide slot for the log uploader, written and read only through the static
 * accessors. Callers read it each time and must handle a null value.
 */
package com.networkbench.agent.impl;

/**
 * 应用日志的采集：日志采集开着时，由它交出一段时间里的日志文件（服务器下发的取日志任务用到）。
 */
public class NBSLogger {
    /** 按时间段上传日志文件的一方 */
    public interface LogTraceWrapper {
        void uploadLogs(long startTime, long endTime, String sessionId);
    }

    /**
     * Volatile, so a wrapper set on one thread is seen by readers on other threads without
     * locking.
     */
    private static volatile LogTraceWrapper logTraceWrapper;

    /** 日志采集没开时为空 */
    public static LogTraceWrapper getLogTraceWrapper() {
        return logTraceWrapper;
    }

    public static void setLogTraceWrapper(LogTraceWrapper wrapper) {
        logTraceWrapper = wrapper;
    }
}
