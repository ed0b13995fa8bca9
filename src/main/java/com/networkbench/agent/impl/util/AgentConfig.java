/*
 * A single shared instance holds the license key, session key, user id, context and the switches
 * that other parts read; static fields hold settings that are read without the instance. Several
 * getters derive their values instead of storing them. These include times relative to the probe
 * start, times corrected by the harvest configuration's current time, the network description from
 * the context, and a device id created once and kept in local storage. isAgentEnabled reports true
 * only after both setContext and setAppKey have run.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;
import android.util.Base64;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.text.SimpleDateFormat;

/**
 * 探针运行时的配置与会话状态：license key、会话、用户标识与各采集开关。
 */
public class AgentConfig {
    /**
     * log and LOG below refer to this same object, so messages from all three names go to one
     * logger.
     */
    public static final Logger logger = LoggerFactory.getLogger();
    public static final Logger log = logger;
    public static final Logger LOG = logger;
    /**
     * Created when the class loads, and getInstance always returns it.
     */
    private static final AgentConfig instance = new AgentConfig();

    /** 请求头中最多加几个追踪头 */
    public static int maxHeaderCount = 10;
    /** 手势采集的状态：0 为采集中，其它为暂停 */
    public static int touchState;
    /** 探测结果不上报 */
    public static boolean reportDisabled;
    /** 探针的运行模式：0 为常规，其它模式下过期的探测任务不再跑 */
    public static int agentMode;

    public boolean debugEnabled;
    /** 应用版本，探针未取到应用信息时用 */
    public String appVersion = "";
    private boolean webViewEnabled = true;
    private boolean gestureEnabled = true;
    private boolean pluginEnabled = true;
    private boolean pluginRecordEnabled;
    private boolean errorCollectEnabled = true;
    private boolean actionEnabled = true;
    private boolean actionLogEnabled = true;
    private boolean extendedDataEnabled;
    private boolean extraEnabled;
    private boolean reportAll;
    private boolean userInfoEnabled = true;
    private String pageHeight = "";
    /** 名字带过滤标记的事件另外最多留几条 */
    public int maxMatchedEventCount = 100;
    private int maxEventCount = 999;
    public boolean tcpEnabled;
    /** 日志上传以应用设的用户标识（而非设备种子）标明来源 */
    public boolean useUserIdentity;
    public String carrierKey = "carrier";
    public String headerIdName;
    private boolean appDataEnabled;
    private boolean appDataNewEnabled;
    private boolean dnsMonitorEnabled;
    private boolean headerIdEnabled;
    private boolean customHeaderEnabled;
    private String customHeaderValue = "";
    private boolean uuidEnabled;
    private final List<String> headerNames = new ArrayList<String>();
    private String headerName;
    private static String encryptKey = "";
    private boolean extendedErrorDataEnabled;
    /**
     * volatile, so a page change written on one thread is seen by readers on other threads without
     * locking.
     */
    private volatile String activityTrace = "";
    private final Map<String, Object> extras = new ConcurrentHashMap<String, Object>();
    private Context context;
    private String appKey = "";
    private String sessionKey = "";
    private String userId = "";
    private long elapsedTime;
    /**
     * volatile for the same reason: it is written and read on different threads.
     */
    private volatile long anrEndTime;
    /**
     * This is the value getConnectionSetting returns, in milliseconds.
     */
    private int connectionTimeout = 10000;
    /**
     * Fixed when the singleton is built, which is when the class loads. The relative, session and
     * error-time methods all measure from it.
     */
    private final long agentStartTime = System.currentTimeMillis();

    public static AgentConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getAgentStartTime() {
        return agentStartTime;
    }

    /** 自探针启动起的毫秒数 */
    public long getRelativeTime(long time) {
        // Example: a start of 5,000 and a time of 7,250 give 2,250, and a time before the start
        // gives a negative value.
        return time - agentStartTime;
    }

    /** 累计与采集服务器往来所花的时间（毫秒） */
    public void addElapsedTime(long elapsed) {
        // This adds to a running total that nothing in this class resets.
        elapsedTime += elapsed;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    /** 上报用的状态码：不在 HTTP 范围内的记为 -1 */
    public int convertStatusCode(int statusCode) {
        // For example, 200 and 599 pass through unchanged, while 0, 99 and 600 become -1.
        return statusCode >= 100 && statusCode < 600 ? statusCode : -1;
    }

    public boolean isAppDataEnabled() {
        return appDataEnabled;
    }

    public boolean isAppDataNewEnabled() {
        return appDataNewEnabled;
    }

    public boolean isDnsMonitorEnabled() {
        return dnsMonitorEnabled;
    }

    public boolean isHeaderIdEnabled() {
        return headerIdEnabled;
    }

    public String getHeaderName() {
        return headerName;
    }

    public boolean isCustomHeaderEnabled() {
        return customHeaderEnabled;
    }

    public String getCustomHeaderValue() {
        return customHeaderValue;
    }

    public boolean isUuidEnabled() {
        return uuidEnabled;
    }

    public List<String> getHeaderNames() {
        return headerNames;
    }

    public static String getEncryptKey() {
        return encryptKey;
    }

    /** 以 key 异或后 Base64 */
    public static String encrypt(String value, String key) {
        // Example: with key "ab", data bytes 0, 1 and 2 are XORed with 'a', 'b' and 'a'. The key
        // repeats over the data, and the result is encoded without line breaks.
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        // The key-length test in the loop condition prevents a modulo by zero.
        for (int i = 0; k.length > 0 && i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String getSessionId() {
        return sessionKey;
    }

    public boolean isExtendedErrorDataEnabled() {
        return extendedErrorDataEnabled;
    }

    /** 当前所在页面 */
    public String getActivityTrace() {
        return activityTrace;
    }

    public void setActivityTrace(String activityTrace) {
        this.activityTrace = activityTrace;
    }

    /** 应用附加在错误上的键值 */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public String formatTime(long time) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. It
        // formats in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(time);
    }

    /** 毫秒时间转为秒 */
    public long convertTimestamp(long millis) {
        // Integer division truncates, so 1,999 ms becomes 1 s.
        return millis / 1000;
    }

    /** 错误时间（秒）以探针启动时刻为界，不早于它 */
    public long convertErrorTime(long seconds) {
        // Example: a start at 5,500 ms gives a floor of 5 s, so an error at 3 s is reported as 5 s
        // and one at 7 s stays 7 s.
        return Math.max(seconds, agentStartTime / 1000);
    }

    /** 主线程堆栈采样间隔（毫秒），-1 为按时间窗自适应 */
    public int getSampleInterval() {
        return -1;
    }

    /** 本机时间按服务器时间校正（服务器时间由连接应答带回） */
    public long adjustTime(long time) {
        // The offset is the harvest configuration's current time minus the local clock, recomputed
        // on every call. Example: a server time of 10,000 against a local time of 9,000 adds
        // 1,000, so 9,500 becomes 10,500.
        return time + (com.networkbench.agent.impl.harvest.request.AgentConfig.getInstance().getCurrentTime()
                - System.currentTimeMillis());
    }

    /** 校正后的当前时间 */
    public long getTimestamp() {
        return adjustTime(System.currentTimeMillis());
    }

    /** 请求键的后缀：会话 */
    public String getKeySuffix() {
        return sessionKey;
    }

    /** 当前网络：类型与名字 */
    public String getConnectionInfo() {
        // With no context, or no connectivity service, the lookup yields null and the method
        // returns "none".
        android.net.ConnectivityManager cm = context == null ? null
                : (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Without an active network this returns "none". Otherwise it returns the type and subtype
        // names joined by a slash; a mobile network might give MOBILE/LTE.
        return info == null ? "none" : info.getTypeName() + "/" + info.getSubtypeName();
    }

    /** 事件队列最多留几条；负数为不收集 */
    public int getMaxEventCount() {
        return maxEventCount;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isWebViewEnabled() {
        return webViewEnabled;
    }

    public boolean isErrorCollectEnabled() {
        return errorCollectEnabled;
    }

    /** 网页内容高度的上限设置，空为不限 */
    public String getPageHeight() {
        return pageHeight;
    }

    public String getSdkVersion() {
        return com.networkbench.agent.impl.NBSAgent.getVersion();
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    /** 是否跑服务器下发的网络探测任务 */
    public boolean isPluginEnabled() {
        return pluginEnabled;
    }

    /** 有设备信息采集任务时打开 */
    public void setPluginRecordEnabled(boolean enabled) {
        this.pluginRecordEnabled = enabled;
    }

    public boolean isCollectionEnabled() {
        return pluginRecordEnabled;
    }

    /** 本机的标识：首次取时生成，存在本地，之后不变 */
    public synchronized String getDeviceId() {
        if (context == null) {
            return "";
        }
        // The id is read and written under the key deviceId in a store built from the context, so
        // it outlives the process.
        KeyValueStore store = new KeyValueStore(context);
        String id = store.get("deviceId");
        if (id == null || id.isEmpty()) {
            // A random UUID is generated only when nothing is stored yet.
            id = java.util.UUID.randomUUID().toString();
            store.put("deviceId", id);
        }
        return id;
    }

    public String getOsName() {
        return "Android";
    }

    /** 探针已以 license key 启动 */
    public boolean isAgentEnabled() {
        // TextUtils.isEmpty is true for both null and "", so a key that is unset and one that is
        // blank both count as not started.
        return context != null && !android.text.TextUtils.isEmpty(appKey);
    }

    /** 卡顿堆栈的格式，取自服务器下发的采集配置 */
    public int getAnrTraceMode() {
        return com.networkbench.agent.impl.harvest.Harvest.getInstance().getConfiguration().getAnrTraceMode();
    }

    /** 最近一次卡顿结束的时刻，0 为未知 */
    public long getAnrEndTime() {
        return anrEndTime;
    }

    public void setAnrEndTime(long anrEndTime) {
        this.anrEndTime = anrEndTime;
    }

    /** 事件的标识：发生时刻按服务器时间校正 */
    public String createEventId(long millis) {
        // The id is the corrected time as decimal text. Example: 9,500 with an offset of 1,000
        // gives "10500".
        return String.valueOf(adjustTime(millis));
    }

    /** 应用在前台为 1，在后台为 0 */
    public int getAppState() {
        return JsonHelper.getCurrentState();
    }

    /** 数据所属会话的标识；为空时上报的数据自带应用与设备信息 */
    public String getDataToken() {
        return sessionKey;
    }

    /** 套接字通道补发所用的连接 */
    public com.networkbench.agent.impl.harvest.HarvestConnection getUploadConfig() {
        return com.networkbench.agent.impl.harvest.Harvest.getInstance().getHarvestConnection();
    }

    /** 服务器要求丢掉本地存着未发的报告 */
    public boolean shouldClearCache() {
        return com.networkbench.agent.impl.harvest.Harvest.getInstance().getConfiguration().isClearCache();
    }

    /** 补发连接的超时（毫秒） */
    public int getConnectionSetting() {
        return connectionTimeout;
    }

    /** 补发请求是否走 https：随采集服务器的地址 */
    public boolean getRequestSetting() {
        // True whenever the host string from JsonHelper begins with "https", and false for a value
        // that begins with "http:".
        return JsonHelper.getUriHost().startsWith("https");
    }

    /** 是否记下用户操作 */
    public boolean isActionEnabled() {
        return actionEnabled;
    }

    /** 是否记下触发操作的视图（页面记录以它归组） */
    public boolean isActionLogEnabled() {
        return actionLogEnabled;
    }

    /** 操作记录是否带上扩展的各列 */
    public boolean isExtendedDataEnabled() {
        return extendedDataEnabled;
    }

    /** 请求记录是否带上附加信息 */
    public boolean isExtraEnabled() {
        return extraEnabled;
    }

    /** 页面记录是否不论快慢都带上网络与追踪 */
    public boolean isReportAll() {
        return reportAll;
    }

    /** 页面记录是否带上用户与会话 */
    public boolean isUserInfoEnabled() {
        return userInfoEnabled;
    }

    /** 当前网络：类型与运营商 */
    public Map<String, Object> getNetworkInfo() {
        return JsonHelper.getNetworkInfo(context);
    }

    /** 会话（随探针启动）开始的时刻 */
    public long getSessionStartTime() {
        // Session and probe share one start time, so getSessionDuration returns the same value as
        // getRelativeTime.
        return agentStartTime;
    }

    /** 会话到给定时刻为止的毫秒数 */
    public long getSessionDuration(long time) {
        return time - agentStartTime;
    }
}
