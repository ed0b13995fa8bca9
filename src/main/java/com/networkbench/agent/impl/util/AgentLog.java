/*
 * Static helpers that put the tag in front of the message and pass the text to the shared logger
 * at debug, warn or error level.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;

/**
 * NBSLog 的另一个名字，带 tag 的写法交给同一个 logger。
 */
public class AgentLog extends NBSLog {
    public static void debug(String tag, String msg) {
        // Tag and message are joined with no separator, so tag "Net" and message "ok" log "Netok".
        LoggerFactory.getLogger().debug(tag + msg);
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        // The throwable appears through its toString, which gives the class name and message but
        // no stack trace.
        LoggerFactory.getLogger().debug(tag + msg + ": " + throwable);
    }

    public static void warn(String tag, String msg) {
        LoggerFactory.getLogger().warn(tag + msg);
    }

    public static void error(String tag, String msg) {
        LoggerFactory.getLogger().error(tag + msg);
    }
}
