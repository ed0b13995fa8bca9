/*
 * Captures the crash type, the throwable, and the thread's id and name at construction.
 * getAllStacktrace renders the throwable and its cause chain as one text entry for the crashed
 * thread only.
 */
package com.networkbench.agent.impl.data;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

/**
 * 一次异常（未捕获的崩溃）的数据：类别、异常、线程与所有线程的堆栈。
 */
public class AnomalousData {
    public final String type;
    private final Throwable throwable;
    private final long threadId;
    private final String threadName;

    public AnomalousData(String type, Thread thread, Throwable throwable) {
        this.type = type;
        this.throwable = throwable;
        // thread must not be null. The id and name are copied now, so a later rename of the thread
        // does not show.
        this.threadId = thread.getId();
        this.threadName = thread.getName();
    }

    public String getThrowable() {
        // String.valueOf gives "null" for a null throwable instead of failing.
        return String.valueOf(throwable);
    }

    public long getThreadId() {
        return threadId;
    }

    public String getThreadName() {
        return threadName;
    }

    /** 未加载原生库的映像，没有映像 id */
    public JsonArray getImageUuid() {
        return new JsonArray();
    }

    /** 崩溃线程的堆栈：[线程号, 线程名, 堆栈] */
    public JsonArray getAllStacktrace() {
        JsonArray all = new JsonArray();
        JsonArray entry = new JsonArray();
        entry.add(new JsonPrimitive(threadId));
        entry.add(new JsonPrimitive(threadName));
        // The text starts with the top throwable's toString. Each cause adds a "Caused by:" line,
        // and every level lists its frames as tab-indented "at" lines.
        StringBuilder sb = new StringBuilder(String.valueOf(throwable));
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            // The first level skips the header, since it was already written when the builder was
            // created.
            if (t != throwable) {
                sb.append("\nCaused by: ").append(t);
            }
            for (StackTraceElement element : t.getStackTrace()) {
                sb.append("\n\tat ").append(element);
            }
        }
        entry.add(new JsonPrimitive(sb.toString()));
        all.add(entry);
        return all;
    }
}
