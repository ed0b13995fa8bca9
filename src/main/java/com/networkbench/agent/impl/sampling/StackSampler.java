/*
 * Periodically captures the stack trace of one target thread into a bounded queue, dropping the
 * oldest sample when the queue is full. It returns the samples whose timestamps fall in a
 * requested range. The constructor fixes the interval and the queue size from the configured
 * sample window, and start() schedules capture on a single-thread scheduler. getSamples() and the
 * capture task share lock, so a snapshot never sees a half-finished evict-and-add.
 */
package com.networkbench.agent.impl.sampling;

import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoder;

public class StackSampler {

    private static final String LOG_TAG = StringDecoder.decode("", "");
    private final int maxSamples = 10000;
    private final ConcurrentLinkedQueue<StackSample> samples;
    /**
     * Computed in the constructor; the capture task keeps the queue at or below this size.
     */
    private int maxQueueSize; // 循环队列大小
    private boolean running = false; // 线程是否在运行
    private int intervalMs = 100; // 采样间隔
    private Thread targetThread;
    private ScheduledExecutorService scheduler;
    private final Object lock = new Object();

    /**
     * An interval of 0 throws. A value of -1 takes one fifth of the sample window with room for 6
     * samples, so a 1000 ms window gives 200 ms. Any other value is used as given.
     */
    public StackSampler(int intervalMs, Thread tthead) throws Exception {
        this.samples = new ConcurrentLinkedQueue<StackSample>();

        if (intervalMs == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        } else if (intervalMs == -1) { // 自适应机制
            this.intervalMs = JsonHelper.getSampleWindowMs() / 5;
            this.maxQueueSize = 6; // 最多保存5条任务的栈
        } else {
            this.intervalMs = intervalMs;
            computeQueueSize(JsonHelper.getSampleWindowMs(), intervalMs);
        }

        this.scheduler = Executors.newSingleThreadScheduledExecutor();

        this.targetThread = tthead;
    }

    /**
     * 计算可以存放的事件数, 向上取整
     */
    private void computeQueueSize(int totalMs, int setIntervalMs) {

        if (totalMs % setIntervalMs == 0) {
            maxQueueSize = (int) (totalMs / setIntervalMs + 1);
        } else {
            maxQueueSize = (int) (Math.ceil(new Double(totalMs) / new Double(setIntervalMs)) + 1);
        }

    }

    /**
     * clear old sample
     */
    public synchronized void clear() {
        running = false;
        this.samples.clear();
    }

    /**
     * 开始采样
     */
    public synchronized void start() {
        if (running) {
            return;
        }

        // The first capture runs at once, then one runs every intervalMs milliseconds.
        this.scheduler.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                // Everything is caught, because an exception escaping a fixed-rate task would
                // cancel all later captures.
                try {
                    // The timestamp is taken before the stack is captured, and getSamples filters
                    // on this value.
                    long t1 = System.currentTimeMillis();
                    StackTraceElement[] stacks = StackSampler.this.targetThread.getStackTrace();
                    if (stacks == null) {
                        LogUtil.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + stacks);
                    }
                    StackSample sample = new StackSample(t1, stacks);

                    synchronized (lock) {
                        // Eviction and insertion happen together under lock, so the size never
                        // goes above maxQueueSize.
                        if (StackSampler.this.samples.size() >= maxQueueSize) { // 检查长度
                            StackSampler.this.samples.poll();
                        }
                        StackSampler.this.samples.offer(sample);
                    }

                } catch (Throwable ignored) {
                }
            }
        }, 0L, this.intervalMs, TimeUnit.MILLISECONDS);

        running = true;

    }

    /**
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    public List<StackSample> getSamples(long beginTime, long endTime) {

        ArrayList<StackSample> snapshotSamples = null;

        synchronized (lock) {
            snapshotSamples = new ArrayList<StackSample>(StackSampler.this.samples);
        }

        ArrayList<StackSample> samplesTask = new ArrayList<StackSample>();
        StackSample sample = null;
        for (int k = 0; k < snapshotSamples.size(); ++k) {

            sample = snapshotSamples.get(k);
            if (sample.getTime() >= beginTime && sample.getTime() <= endTime) {
                samplesTask.add(sample);
            }
        }

        return samplesTask;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + running + StringDecoder.decode("", "") + intervalMs + StringDecoder.decode("", "") + maxQueueSize + StringDecoder.decode("", "") + targetThread + StringDecoder.decode("", "") + scheduler + StringDecoder.decode("", "") + samples + StringDecoder.decode("", "") + lock + "}";
    }
}
