/*
 * Extends LogUtil with a short error alias and a separate logger tagged for WebView monitoring.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.log.AndroidLogger;
import com.networkbench.agent.impl.log.Logger;

/** LogUtil 的另一个名字，另有 WebView 监控的日志 */
public final class LogUtils extends LogUtil {
    /**
     * Created at class load and shared by every user.
     */
    public static final Logger webViewLogger = new AndroidLogger("NBSAgent.WebView");

    private LogUtils() {
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }
}
