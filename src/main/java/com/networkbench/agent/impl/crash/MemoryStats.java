/*
 * Static helpers that fill a JSON object with memory figures in KB. collect always adds the app's
 * usage and heap limit. It adds the system totals and refreshes the low-memory flag only when an
 * ActivityManager is available.
 */
package com.networkbench.agent.impl.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.networkbench.com.google.gson.JsonObject;

/** 发生错误或卡顿时的内存情况：本应用占用、系统总量与可用量（KB） */
public final class MemoryStats {
    /**
     * Written by collect and read from any thread; it stays 0 until a collect runs with a context.
     */
    private static volatile int memoryState;

    private MemoryStats() {
    }

    /** 本应用占用的内存（KB） */
    public static long getAppMemory(Context context) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        long pss = info.getTotalPss();
        // Falls back to used heap when PSS is not reported. For example, total 67108864 and free
        // 16777216 give 50331648 / 1024 = 49152 KB.
        if (pss <= 0) {
            Runtime runtime = Runtime.getRuntime();
            pss = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        }
        return pss;
    }

    /** 本应用可用的内存上限（KB） */
    public static long getTotalMemory() {
        // maxMemory is in bytes, so 268435456 gives 262144 KB.
        return Runtime.getRuntime().maxMemory() / 1024;
    }

    /** 上一次 collect 时系统是否内存不足：1 是，0 否 */
    public static int getMemoryState() {
        return memoryState;
    }

    public static void collect(Context context, JsonObject json) {
        // getAppMemory does not touch the context, so these two entries are added even when the
        // context is null.
        json.addProperty("appMemory", getAppMemory(context));
        json.addProperty("totalMemory", getTotalMemory());
        // A null context skips the system figures instead of failing.
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            // totalMem and availMem are bytes, so they are divided down to KB like the other
            // figures.
            json.addProperty("systemTotalMemory", info.totalMem / 1024);
            json.addProperty("systemAvailMemory", info.availMem / 1024);
            memoryState = info.lowMemory ? 1 : 0;
        }
    }
}
