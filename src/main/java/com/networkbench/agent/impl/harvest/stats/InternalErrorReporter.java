/*
 * Singleton tally of internal errors, keyed by error code and safe to update from any thread.
 */
package com.networkbench.agent.impl.harvest.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 探针自身出错的次数，按错误类别累计 */
public final class InternalErrorReporter {
    public static final int STORAGE_FAILURE = 1;
    private static final InternalErrorReporter instance = new InternalErrorReporter();
    private final Map<Integer, Integer> counts = new ConcurrentHashMap<Integer, Integer>();

    public static InternalErrorReporter getInstance() {
        return instance;
    }

    /** 记一次：code 类别，value 附带的数，count 为 true 时累加次数 */
    public void record(int code, int value, boolean count) {
        // merge on a ConcurrentHashMap updates one key atomically, so concurrent records lose no
        // counts. With count false it adds 0, which only creates the key at 0 if it was absent.
        counts.merge(code, count ? 1 : 0, Integer::sum);
    }

    public int getCount(int code) {
        Integer count = counts.get(code);
        // Codes never seen read as 0.
        return count == null ? 0 : count;
    }
}
