/*
 * Detects OkHttp event-listener support at run time by loading a class by name.
 */
package com.networkbench.agent.impl.instrumentation;

/** 所用的网络库版本检查 */
public final class NetworkLibInit {
    private NetworkLibInit() {
    }

    /** OkHttp 3.11 起才有 EventListener，可以取 TCP 时间 */
    public static boolean checkOkhttpVersionForTcp() {
        try {
            // Catching Throwable covers ClassNotFoundException and linkage errors, so an app
            // without OkHttp simply gets false.
            Class.forName("okhttp3.EventListener");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
