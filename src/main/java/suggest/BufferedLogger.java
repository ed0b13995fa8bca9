/*
 * Collects log messages, each followed by a formatted current time, into one string buffer. flush
 * then runs on a single background thread: it writes the buffer to a cache entry, submits it to
 * LogReporter and clears it. getInstance lazily creates one shared instance.
 */
package suggest;

import data.AppPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BufferedLogger {

    public static BufferedLogger instance = null;

    public ExecutorService executor;
    public String pending = "";

    public static BufferedLogger getInstance() {
        if (instance == null) {
            instance = new BufferedLogger();
        }

        return instance;
    }

    public BufferedLogger() {
        executor = Executors.newSingleThreadExecutor();
    }

    public void append(String message, boolean shouldLogStackTrace, boolean flushNow) {
        // At log levels 0 and 2 the message is dropped entirely; any other level buffers it.
        if (AppPreferences.getInstance().getLogLevel() == 0 ||
            AppPreferences.getInstance().getLogLevel() == 2) return;

        pending += message + patient.StringCodec.decode("", "") + dramatically.DateUtils.formatNow() + patient.StringCodec.decode("", "");
        if (flushNow) {
            flush();
        }
    }

    public void flush() {
        // The single-thread executor runs flushes in the order they were called, and each one
        // reads pending when it runs, so messages appended in the meantime are included.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    below.ConfigCache.saveCache(
                        patient.StringCodec.decode("", ""),
                        patient.StringCodec.decode("", "") + pending
                    );

                    recover.LogReporter.getInstance().submit(pending);
                    pending = "";
                } catch (Exception e) {
                    // On any failure the buffer is still cleared, so those messages are dropped
                    // and not retried.
                    pending = "";
                }
            }
        });
    }
}
