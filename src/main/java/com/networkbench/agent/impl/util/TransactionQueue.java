/*
 * Buffers finished transaction reports in a process-wide deque. enqueue also records the event,
 * drain takes a batch for upload, and requeue returns a failed batch to the front so order is
 * kept. Each drain first moves the pending states into the queue.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.event.EventManager;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 结束了的请求等着随下一次上报发出；pendingStates 是已有响应、响应体还没读的请求。
 */
public final class TransactionQueue {
    public static final Set<NBSTransactionState> pendingStates =
            ConcurrentHashMap.<NBSTransactionState>newKeySet();
    private static final LinkedBlockingDeque<TransactionReportBuilder> queue =
            new LinkedBlockingDeque<TransactionReportBuilder>();

    private TransactionQueue() {
    }

    public static void enqueue(TransactionReportBuilder builder) {
        queue.add(builder);
        EventManager.recordEvent(builder);
    }

    /** 取走至多 max 条；响应体没有被跟踪的请求这时以收到响应为结束，一并取走 */
    public static List<TransactionReportBuilder> drain(int max) {
        for (NBSTransactionState state : pendingStates) {
            // remove() returning true lets only one thread end and enqueue a given state when
            // drains overlap.
            if (pendingStates.remove(state)) {
                state.end();
                enqueue(new TransactionReportBuilder(state));
            }
        }
        List<TransactionReportBuilder> taken = new ArrayList<TransactionReportBuilder>();
        // Pending states are enqueued before the batch is taken, so they join this batch if room
        // remains; anything beyond max stays for later.
        queue.drainTo(taken, max);
        return taken;
    }

    /** 上报失败的放回队首，下次再发 */
    public static void requeue(List<TransactionReportBuilder> builders) {
        // Iterating backwards keeps the batch's original order at the head, e.g. [a, b] goes back
        // as a, b ahead of older items.
        for (int i = builders.size() - 1; i >= 0; i--) {
            queue.addFirst(builders.get(i));
        }
    }

    public static int size() {
        // Counts both the queued reports and the pending states.
        return queue.size() + pendingStates.size();
    }
}
