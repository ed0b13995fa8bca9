/*
 * Static logging helpers spread over two back ends. Most methods prefix the message with a string
 * from JetSelf.ventrodorsal and send it to the debug method of the Logger from LoggerFactory. The
 * exception, JSON, formatted and object methods instead forward to LogManager and its shared
 * TagLogger. Method names do not pick the level: logWarn goes to error, logDebugWithThrowable to
 * errorWithThrowable, logErrorFormatted to warn and logInfoFormatted to debug.
 */
package com.networkbench.agent.impl.log;

import com.networkbench.com.google.gson.JsonElement;

import patient.JetSelf;

public class NBSLog {
    /**
     * Fetched once when the class is initialised and shared by every helper below.
     */
    private static final Logger logger = LoggerFactory.getLogger();

    public static void logDebug(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logDebugLine(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    /**
     * Despite the name, this goes to errorWithThrowable, so it follows the error setting rather
     * than the debug one.
     */
    public static void logDebugWithThrowable(String msg, Throwable throwable) {
        logger.errorWithThrowable(JetSelf.ventrodorsal("","") + msg, throwable);
    }

    /**
     * No format arguments are passed, so TagLogger skips String.format and any '%' in the message
     * is printed as is.
     */
    public static void logException(String message, Throwable exception) {
        LogManager.logThrowable(exception, message);
    }

    public static void logJson(JsonElement json) {
        LogManager.logObject(json);
    }

    /**
     * Lands at warn priority 5. With arguments, the format must match them or String.format
     * throws.
     */
    public static void logErrorFormatted(String format, Object... args) {
        LogManager.logWarn(format, args);
    }

    public static void logInfoFormatted(String format, Object... args) {
        // Lands at debug priority 3, not info.
        LogManager.logDebug(format, args);
    }

    public static void logThrowableFormatted(Throwable exception, String format, Object... args) {
        LogManager.logThrowable(exception, format, args);
    }

    public static void logTrace(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logSilentThrowable(String msg, Throwable throwable) {
    }

    public static void logEvent(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logWarn(String msg) {
        // Sent through error(), so it appears at error level rather than warn.
        logger.error(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logState(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logRequest(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logResponse(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logCapture(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logUpload(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logSession(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logConfig(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logNetwork(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logCrash(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logObject(String msg) {
        // The cast sends the string to LogManager.logObject, which logs it at debug priority 3
        // without formatting.
        LogManager.logObject((Object) msg);
    }

    public static void logHttp(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logTiming(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logCache(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logRaw(String msg) {
        // Pretty-prints through TagLogger.logJson. Text that fails to parse, or matches neither
        // prefix checked there, is reported as an error instead.
        LogManager.logJson(msg);
    }

    public static void logAction(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logPayload(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logSync(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logStatus(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logNotice(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }

    public static void logAlert(String msg) {
        logger.debug(JetSelf.ventrodorsal("","") + msg);
    }
}
