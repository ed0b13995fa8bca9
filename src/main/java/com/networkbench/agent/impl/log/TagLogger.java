/*
 * Formats messages and passes each one, with a priority and an optional one-shot tag, to a
 * TreeLogger printer. Every level method goes through logInternal. logInternal takes the current
 * thread's tag, applies String.format only when arguments are given, and calls printLog. printLog
 * appends any throwable's stack trace before printing. setPrinter must be called before the first
 * message, since printLog uses the printer without a null check.
 */
package com.networkbench.agent.impl.log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import patient.JetSelf;

public class TagLogger {
    /**
     * Per-thread tag that the next log call on that thread consumes, so it never carries over to
     * later messages.
     */
    private final ThreadLocal<String> tagHolder = new ThreadLocal<>();
    private TreeLogger printer;
    private static final int DEFAULT_LEVEL = 2;
    private static TagLogger INSTANCE = new TagLogger();

    public TagLogger() {
    }

    public TagLogger setTag(String tag) {
        // A null tag is ignored, leaving any tag already set for this thread in place.
        if (tag != null) {
            this.tagHolder.set(tag);
        }

        return this;
    }

    public void logError(String message, Object... args) {
        this.logThrowable( (Throwable) null, message, args);
    }

    public void logDebug(String message, Object... args) {
        this.logInternal(3, (Throwable) null, message, args);
    }

    public void logJson(String json) {
        if (TextUtils2.isEmpty(json)) {
            this.logObject(JetSelf.ventrodorsal("",""));
        } else {
            try {
                // Leading whitespace would defeat the prefix checks, so the text is trimmed first.
                json = json.trim();
                if (json.startsWith(JetSelf.ventrodorsal("",""))) {
                    JSONObject jsonObject = new JSONObject(json);
                    // toString(2) re-indents the output with two spaces per nesting level.
                    String formatted = jsonObject.toString(2);
                    this.logObject(formatted);
                    return;
                }

                if (json.startsWith(JetSelf.ventrodorsal("",""))) {
                    JSONArray jsonArray = new JSONArray(json);
                    String msg = jsonArray.toString(2);
                    this.logObject(msg);
                    return;
                }

                // Reached when the text starts with neither prefix; parse failures below are
                // logged the same way.
                this.logError(JetSelf.ventrodorsal("",""));
            } catch (JSONException e) {
                this.logError(JetSelf.ventrodorsal("",""));
            }

        }
    }

    public void logObject(Object object) {
        // Converted with toSafeString and logged at debug priority 3 with no arguments, so no
        // formatting is applied.
        String message = TextUtils2.toSafeString(object);
        this.logInternal(3, (Throwable) null, message);
    }

    public void logThrowable(Throwable throwable, String message, Object... args) {
        this.logInternal(6, throwable, message, args);
    }

    public synchronized void printLog(int priority, String tag, String message, Throwable throwable) {
        // Message and stack trace are joined with a newline; a null message becomes the stack
        // trace alone.
        if (throwable != null && message != null) {
            message = message + "\n " + TextUtils2.stackTraceToString(throwable);
        }

        if (throwable != null && message == null) {
            message = TextUtils2.stackTraceToString(throwable);
        }

        // An empty result is replaced by a fixed string, so the printer always receives some text.
        if (TextUtils2.isEmpty(message)) {
            message = JetSelf.ventrodorsal("","");
        }

        this.printer.printMessage(priority, tag, message);
    }

    public void setPrinter(TreeLogger printer) {
        this.printer = printer;
    }

    private synchronized void logInternal(int priority, Throwable throwable, String message, Object... args) {
        this.printLog(priority, this.takeTag(), this.formatMessage(message, args), throwable);
    }

    /**
     * Reads and clears the tag in one step. It returns null when no tag was set, and the printer
     * receives that null.
     */
    private String takeTag() {
        String tag = this.tagHolder.get();
        if (tag != null) {
            this.tagHolder.remove();
            return tag;
        } else {
            return null;
        }
    }

    private String formatMessage(String message, Object... args) {
        // A null or empty argument array leaves the message untouched, so '%' in it needs no
        // escaping.
        return args != null && args.length != 0 ? String.format(message, args) : message;
    }

    public void logInfo(String message, Object... args) {
        this.logInternal(4, (Throwable) null, message, args);
    }

    public void logVerbose(String message, Object... args) {
        this.logInternal(2, (Throwable) null, message, args);
    }

    public void logWarn(String message, Object... args) {
        this.logInternal(5, (Throwable) null, message, args);
    }

}
