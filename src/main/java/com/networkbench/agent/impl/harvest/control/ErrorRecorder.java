/*
 * Keeps one counter per error stage for the whole process; a counter is created on first use and
 * can be read at any time.
 */
package com.networkbench.agent.impl.harvest.control;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** 探针自身出错的次数，按出错的环节分开记 */
public class ErrorRecorder {
    public static final int USER_ACTION = 1;
    private static final ErrorRecorder instance = new ErrorRecorder();
    private final Map<Integer, AtomicInteger> counts = new ConcurrentHashMap<Integer, AtomicInteger>();

    public static ErrorRecorder getInstance() {
        return instance;
    }

    /** 记一次出错；reset 为真时先清掉该环节之前的 base 次以外的记录 */
    public synchronized void record(int type, int base, boolean reset) {
        // Synchronized so that the check-then-put for a new type cannot create two counters. A new
        // counter starts at base and is then incremented, and so is a reset one: record(t, 5,
        // false) on a new type gives 6, a later record(t, 5, true) gives 6 again, and record(t, 0,
        // false) then gives 7.
        AtomicInteger count = counts.get(type);
        if (count == null) {
            count = new AtomicInteger(base);
            counts.put(type, count);
        } else if (reset) {
            count.set(base);
        }
        count.incrementAndGet();
    }

    public int getCount(int type) {
        AtomicInteger count = counts.get(type);
        // Types never recorded read as 0.
        return count == null ? 0 : count.get();
    }
}
