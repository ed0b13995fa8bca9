/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.networkbench.agent.impl.util;

/** 缓存里没有可上报的任务数据 */
public class TaskCacheException extends Exception {
    public TaskCacheException(String message) {
        super(message);
    }
}
