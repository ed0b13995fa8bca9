/*
 * Passes a format string and its arguments to the agent logger's formatted debug output; the class
 * holds no state.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.log.LoggerFactory;

/** 调试日志，格式同 String.format */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String format, Object[] args) {
        LoggerFactory.getLogger().debugFormatted(format, args);
    }
}
