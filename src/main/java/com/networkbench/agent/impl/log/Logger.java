/*
 * Logging contract in which implementations supply eight level methods, and every other name is a
 * default that routes to them. The variants of log, error, logException, exception and
 * logDebugWithThrowable that take a Throwable all go to errorWithThrowable. debug and warn with a
 * Throwable instead append its string form to the message at their own level.
 */
package com.networkbench.agent.impl.log;

/**
 * 探针日志接口：AndroidLogger 实现各级别输出，其余写法都交给这几个方法。
 */
public interface Logger {
    void debug(String message);

    void info(String message);

    void verbose(String message);

    void error(String message);

    void warn(String message);

    void debugFormatted(String format, Object... args);

    void infoFormatted(String format, Object... args);

    void errorWithThrowable(String message, Throwable throwable);

    default void log(String message) {
        debug(message);
    }

    default void log(String message, Throwable throwable) {
        errorWithThrowable(message, throwable);
    }

    default void error(String message, Throwable throwable) {
        errorWithThrowable(message, throwable);
    }

    default void d(String message) {
        debug(message);
    }

    default void e(String message) {
        error(message);
    }

    default void logDebug(String message) {
        debug(message);
    }

    default void logException(String message, Throwable throwable) {
        errorWithThrowable(message, throwable);
    }

    default void logDebugWithThrowable(String message, Throwable throwable) {
        errorWithThrowable(message, throwable);
    }

    default void debug(String message, Throwable throwable) {
        // Only the throwable's toString is logged, with no stack trace.
        debug(message + " " + throwable);
    }

    default void warn(String message, Throwable throwable) {
        warn(message + " " + throwable);
    }

    default void exception(String message, Throwable throwable) {
        errorWithThrowable(message, throwable);
    }
}
