/*
 * Records one main-thread stall at the moment it is constructed. The end time is the construction
 * time. The sampled stacks for the span come from MainLooperMonitor, and the main thread's current
 * stack is appended last.
 */
package com.networkbench.agent.impl.anr;

import android.os.Looper;

import com.networkbench.agent.impl.sampling.StackSample;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次主线程卡顿：从消息开始处理到检查时的时间，及这段时间里主线程的堆栈（采样的与检查时的）。
 */
public class AnrData {
    public final long startTime;
    public final long endTime;
    public final List<StackSample> samples = new ArrayList<StackSample>();

    /**
     * Throws before recording anything when the agent has no context.
     */
    public AnrData(long startTime) throws AgentException {
        if (AgentConfig.getInstance().getContext() == null) {
            throw new AgentException("agent not started");
        }
        this.startTime = startTime;
        this.endTime = System.currentTimeMillis();
        samples.addAll(MainLooperMonitor.getSamples(startTime, endTime));
        // Appended after the sampled stacks, so the last sample is always the stack at the end
        // time.
        samples.add(new StackSample(endTime, Looper.getMainLooper().getThread().getStackTrace()));
    }

    /**
     * For example, start 1000 and construction at 3500 give a duration of 2500 ms.
     */
    public long getDuration() {
        return endTime - startTime;
    }
}
