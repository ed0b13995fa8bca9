/*
 * Detects an ANR by polling the ActivityManager for processes in the NOT_RESPONDING error state
 * for up to about 20 seconds. check() runs the poll through waitForErrorState. When the first
 * not-responding entry it finds belongs to this process, check() copies that entry's short and
 * long messages into the fields the getters return. If no such entry turns up, check throws
 * AgentException; an entry for another process leaves the messages unchanged and throws nothing.
 * Stack trace text is read on demand through StackTraceReader, capped at MAX_LINES lines.
 */
package com.networkbench.agent.impl.anr;

import android.app.ActivityManager;
import android.content.Context;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentException;
import com.networkbench.agent.impl.util.StackTraceReader;

import java.util.List;

import decoder.StringDecoder;

/**
 * Class for checking what state the ANR process is in.
 */
public class AnrChecker {
    private static final Logger log        = LoggerFactory.getLogger();
    private              String longMessage = "";
    private              String shortMessage    = StringDecoder.decode(
            "", "");
    private static final int    MAX_LINES = 50;

    /**
     * A new reader is built on every call, so nothing is cached between getStackTrace calls.
     */
    private String getProcessesErrorStackTrace() {
        return new StackTraceReader(MAX_LINES).read();
    }

    public String getLongMessage() {
        return longMessage;
    }

    // Polls every 500 ms until a process reports NOT_RESPONDING or the timeout has passed.
    private ActivityManager.ProcessErrorStateInfo waitForErrorState(
            Context context, long timeout) {
        ActivityManager      am       = (ActivityManager) context
                .getSystemService(StringDecoder.decode(
                        "", ""));
        // Elapsed time grows by the sleep interval rather than by the clock. With timeout 20000
        // there are at most 41 passes: after pass n, time is 500n, and the loop repeats while 500n
        // <= 20000.
        long                 time     = 0;
        final long           wait     = 500;

        do {
            List<ActivityManager.ProcessErrorStateInfo> processes;
            processes = am.getProcessesInErrorState();
            // getProcessesInErrorState returns null when no process is in an error state.
            if (processes != null) {
                // Crashed entries are skipped, and the first not-responding entry is returned even
                // if it belongs to another process.
                for (ActivityManager.ProcessErrorStateInfo process : processes) {
                    if (process.condition
                            == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        return process;
                    }
                }
            }
            try {
                Thread.sleep(wait);
            } catch (Exception ix) {
                log.debug(StringDecoder.decode("", "") + ix);
            }
            // After an interrupted sleep, time still advances by 500, so an interruption shortens
            // the real wait.
            time += wait;
        }
        while (time <= timeout);
        return null;
    }

    public void check(Context context) throws AgentException {
        if (context == null) {
            return;
        }

        ActivityManager.ProcessErrorStateInfo anr = null;
        try {
            anr = waitForErrorState(context, 20000);
            // The messages are copied only when the pid matches this process.
            if (anr != null && anr.pid == android.os.Process.myPid()) {
                this.shortMessage = anr.shortMsg;
                this.longMessage = anr.longMsg;
            }
        } catch (Throwable th) {
            log.debug(th.getMessage());
        }
        // Thrown only when no not-responding entry was found. That includes the case where an
        // error in the try block kept anr null.
        if (anr==null){
            throw new AgentException(StringDecoder.decode("", ""));
        }
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public String getStackTrace() {
        return getProcessesErrorStackTrace();
    }
}
