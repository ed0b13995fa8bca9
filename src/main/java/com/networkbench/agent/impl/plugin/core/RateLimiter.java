/*
 * Lets an action through only when at least intervalMs has passed since the last recorded time.
 * isAllowed is just another entry to isReady, and record, markRun, markExecuted and recordRun all
 * only call update.
 */
package com.networkbench.agent.impl.plugin.core;

/**
 * 上报限频：距上次记下的时间不到间隔时不放行。
 */
public class RateLimiter {
    /** 默认间隔：一分钟 */
    public static final long DEFAULT_INTERVAL_MS = 60 * 1000L;
    private final long intervalMs;
    /**
     * The value -1 marks that nothing has been recorded yet, so the first check always passes.
     */
    private long last = -1;

    public RateLimiter() {
        this(DEFAULT_INTERVAL_MS);
    }

    public RateLimiter(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public synchronized boolean isReady(long now) {
        // With the default interval and last at 1000, now 60999 gives false and 61000 gives true.
        return last < 0 || now - last >= intervalMs;
    }

    public boolean isAllowed(long now) {
        return isReady(now);
    }

    public synchronized void update(long now) {
        last = now;
    }

    public void record(long now) {
        update(now);
    }

    public void markRun(long now) {
        update(now);
    }

    public void markExecuted(long now) {
        update(now);
    }

    public void recordRun(long now) {
        update(now);
    }
}
