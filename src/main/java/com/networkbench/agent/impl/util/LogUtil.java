/*
 * Forwards tagged messages to the agent logger at debug, info, warn or error level, concatenating
 * tag and message with no separator between them.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.log.LoggerFactory;

/** 带 tag 的日志，交给探针的 logger */
public class LogUtil {
    /**
     * Same level as debug: the two-argument log writes at debug.
     */
    public static void log(String tag, String message) {
        LoggerFactory.getLogger().debug(tag + message);
    }

    /**
     * The three-argument form logs at error level with the throwable attached.
     */
    public static void log(String tag, String message, Throwable e) {
        LoggerFactory.getLogger().errorWithThrowable(tag + message, e);
    }

    public static void debug(String tag, String message) {
        LoggerFactory.getLogger().debug(tag + message);
    }

    public static void print(String tag, String message) {
        LoggerFactory.getLogger().info(tag + message);
    }

    public static void warn(String tag, String message) {
        LoggerFactory.getLogger().warn(tag + message);
    }

    public static void error(String tag, String message) {
        LoggerFactory.getLogger().error(tag + message);
    }
}
