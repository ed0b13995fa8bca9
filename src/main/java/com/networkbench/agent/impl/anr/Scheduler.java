/*
 * Declares the three calls only; all timing and state live in the implementations.
 */
package com.networkbench.agent.impl.anr;

/**
 * 主线程一条消息开始处理时排上一次检查，处理完时取消；stop 后不再排。
 */
public interface Scheduler {
    void schedule(long startTime);

    void cancel();

    void stop();
}
