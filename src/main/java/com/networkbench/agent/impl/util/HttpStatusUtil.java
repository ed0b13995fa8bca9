/*
 * Static checks used when recording HTTP transactions: URL and duration validity, status classes,
 * ignore rules from the live harvest configuration, and the active network. addReport stamps a
 * report and passes it to the action trackers. The network helpers share activeNetwork, so a null
 * context or a missing service reads as no network.
 */
package com.networkbench.agent.impl.util;

import android.text.TextUtils;

import com.networkbench.agent.impl.event.report.TransactionReport;

/**
 * HTTP 请求记录的判断：URL、时长是否有效，报告的时间。
 */
public final class HttpStatusUtil {
    private HttpStatusUtil() {
    }

    /** 新建的报告记下生成时间，并挂到进行中的用户操作下 */
    public static void addReport(TransactionReport report) {
        // Zero means no time was set yet; a timestamp already set by the caller is kept.
        if (report.getTimestamp() == 0) {
            report.setTimestamp(System.currentTimeMillis());
        }
        // The timestamp is fixed before the trackers see the report, and the same instance goes to
        // all three in this order.
        com.networkbench.agent.impl.data.action.ActionTracker.attachToActive(report);
        com.networkbench.agent.impl.data.action.ActionManager.recordAction(report);
        com.networkbench.agent.impl.data.action.ActionManager2.attachToCurrentAction(report);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** 不上报的地址：空的，或探针自己的采集服务器 */
    public static boolean isIgnoredUrl(String url) {
        // The collector host comes from the current harvest connection and is empty before one
        // exists; in that case only an empty URL is ignored.
        String collector = JsonHelper.getUriHost();
        return TextUtils.isEmpty(url) || (!TextUtils.isEmpty(collector) && url.startsWith(collector));
    }

    /** 配置的忽略规则里状态码相同、地址匹配的错误按成功算 */
    public static boolean isTreatedAsSuccess(int statusCode, String url) {
        // Rules are read from the harvest configuration on every call, so updated rules apply to
        // the next check.
        return IgnoreRuleUtils.matchesIgnoreRule(url, statusCode,
                com.networkbench.agent.impl.harvest.Harvest.getInstance().getConfiguration().getIgnoreErrRules());
    }

    /** 客户端错误的状态码：4xx */
    public static boolean isClientErrorStatus(int statusCode) {
        return statusCode >= 400 && statusCode < 500;
    }

    /** 出错的状态码：4xx、5xx，或没有应答（-1） */
    public static boolean isErrorStatus(int statusCode) {
        // Any negative code counts, not only -1; 3xx and below do not, e.g. 404 and 503 give true,
        // 302 false.
        return statusCode >= 400 || statusCode < 0;
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** 0 到 10 分钟之间的时长才可信 */
    public static boolean isValidDuration(int millis) {
        // The upper bound is exclusive: 599999 passes, 600000 fails.
        return millis >= 0 && millis < 600000;
    }

    /** 域名统一小写，去掉末尾的点 */
    public static String normalizeHost(String host) {
        // Locale.US keeps case mapping independent of the device language. Only one trailing dot
        // is removed, e.g. "Example.COM." becomes "example.com", and a null host throws.
        String h = host.toLowerCase(java.util.Locale.US);
        return h.endsWith(".") ? h.substring(0, h.length() - 1) : h;
    }

    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** 当前网络的类型：移动网络为其制式（TelephonyManager.NETWORK_TYPE_*），其它网络为 0，无网络为 -1 */
    public static int getNetworkType(android.content.Context context) {
        android.net.NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected also gives -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == android.net.ConnectivityManager.TYPE_MOBILE ? info.getSubtype() : 0;
    }

    /** 是否连着网络 */
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static android.net.NetworkInfo activeNetwork(android.content.Context context) {
        android.net.ConnectivityManager cm = context == null ? null
                : (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** 报告里的设备描述 */
    public static com.networkbench.com.google.gson.JsonElement buildDeviceInfo(android.content.Context context) {
        return new com.networkbench.com.google.gson.JsonPrimitive(JsonHelper.getDeviceInfo(context, true));
    }

    /** 报告里的应用信息：[包名, 版本] */
    public static com.networkbench.com.google.gson.JsonElement buildAppInfo() {
        return com.networkbench.agent.impl.NBSAgent.getApplicationInformation().asJsonArray();
    }
}
