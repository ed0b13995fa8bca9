/*
 * Holds the single AndroidLogger, built when this class is first loaded, that getLogger hands to
 * every caller.
 */
package com.networkbench.agent.impl.log;

/**
 * 探针内各处共用一个 AndroidLogger。
 */
public final class LoggerFactory {
    private static final Logger logger = new AndroidLogger();

    private LoggerFactory() {
    }

    public static Logger getLogger() {
        return logger;
    }
}
