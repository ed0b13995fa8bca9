/*
 * Holds one capture time and one array of frames. The array is kept as the same reference that was
 * passed in, so a sampler must not reuse that array for a later sample.
 */
package com.networkbench.agent.impl.sampling;

/** 某一时刻对线程堆栈的一次采样 */
public class StackSample {
    private final long time;
    private final StackTraceElement[] stackTrace;

    public StackSample(long time, StackTraceElement[] stackTrace) {
        this.time = time;
        this.stackTrace = stackTrace;
    }

    public long getTime() {
        return time;
    }

    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }
}
