/*
 * Scheduler backed by one lazily started HandlerThread and a DelayedTaskPoster that uses the
 * configured delay time. schedule replaces any pending task with one for the given start time
 * unless stop has been called. cancel drops pending tasks, and stop quits the thread and blocks
 * later scheduling.
 */
package com.networkbench.agent.impl.anr;

import android.os.HandlerThread;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.JsonHelper;

import decoder.StringDecoder;

public class HandlerThreadScheduler implements Scheduler {

    private HandlerThread thread;
    private boolean stopped = false;
    private static Logger log = LoggerFactory.getLogger();
    private DelayedTaskPoster delayedPoster;

    public HandlerThreadScheduler() {
        delayedPoster = new DelayedTaskPoster(obtainThread(), JsonHelper.getDelayTime());
    }

    public HandlerThread obtainThread() {
        // The null check and the start happen under a lock, so concurrent callers get a single
        // started thread.
        synchronized (HandlerThreadScheduler.class) {
            if (thread == null) {
                thread = new HandlerThread(StringDecoder.decode("", ""));
                thread.start();
            }

            return thread;
        }

    }

    @Override
    public void stop() {
        if (thread != null && thread.isAlive()) {
            thread.quit();
        }
        stopped = true;
    }

    @Override
    public void schedule(long startTime) {

        if (!stopped) {

            delayedPoster.cancelAll();

            delayedPoster.post(startTime);

        }
    }

    @Override
    public void cancel() {
        delayedPoster.cancelAll();
    }


}
