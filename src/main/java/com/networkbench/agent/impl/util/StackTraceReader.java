/*
 * Captures the main thread's current stack as text, one frame per line, capped by the count set at
 * construction.
 */
package com.networkbench.agent.impl.util;

import android.os.Looper;

/** 读主线程当前的堆栈，至多 maxLines 行 */
public class StackTraceReader {
    private final int maxLines;

    public StackTraceReader(int maxLines) {
        this.maxLines = maxLines;
    }

    public String read() {
        StringBuilder sb = new StringBuilder();
        // Can be called from any thread; the frames reflect the main thread at that moment,
        // innermost first.
        StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
        for (int i = 0; i < stack.length && i < maxLines; i++) {
            sb.append(stack[i]).append('\n');
        }
        return sb.toString();
    }
}
