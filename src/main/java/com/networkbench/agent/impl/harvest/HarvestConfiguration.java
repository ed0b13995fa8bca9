/*
 * Holds the agent's collection settings: field initializers give the defaults, and a server JSON
 * reply then overwrites them key by key. Callers take a fresh default instance, feed it a reply
 * through parseHarvestConfigFromResult, and read the settings through the getters. calcState is
 * the one method that computes from them, classifying a page load against the slow-page threshold.
 */
package com.networkbench.agent.impl.harvest;

import org.json.JSONObject;

/**
 * 采集配置：上报间隔、采样率与慢操作阈值，取自服务器的配置应答。
 */
public class HarvestConfiguration {
    /**
     * Every initializer here is also what a key missing from the server reply leaves in place,
     * because parsing passes the current value as each fallback.
     */
    private int interval = 60;
    private double sampleRate = 1.0;
    private int slowUserActionThreshold = 2000;
    private boolean httpEnabled = true;
    private int maxTransactionCount = 100;
    private String cdnHeaderName = "";
    private int uiPages = 10;
    private int userActions = 100;
    private int actionFailureThreshold = 50;
    private int slowPageThreshold = 3000;
    private boolean controllerEnable;
    private int controllerInterval = 60;
    private String whiteList = "";
    private boolean webViewEnabled = true;
    private org.json.JSONArray ignoreErrRules = new org.json.JSONArray();
    private int stackDepth = 100;
    /**
     * Starts at 0 from the Java field default, while anrTraceMode starts at -1.
     */
    private int anrAction;
    private int anrTraceMode = -1;
    private boolean anrEnabled = true;
    private boolean clearCache;

    /**
     * Returns a new instance on each call, so parsing into it never changes another caller's copy.
     */
    public static HarvestConfiguration getDefaultHarvestConfiguration() {
        return new HarvestConfiguration();
    }

    /**
     * Changes and returns this same object. Each optXxx call falls back to the field's current
     * value, so a missing key leaves the setting as it was. Parsing two replies in turn merges
     * them, with the later reply's keys winning.
     */
    public HarvestConfiguration parseHarvestConfigFromResult(JSONObject result) {
        interval = result.optInt("interval", interval);
        sampleRate = result.optDouble("sampleRate", sampleRate);
        slowUserActionThreshold = result.optInt("slowUserActionThreshold", slowUserActionThreshold);
        httpEnabled = result.optBoolean("httpEnabled", httpEnabled);
        maxTransactionCount = result.optInt("maxTransactionCount", maxTransactionCount);
        cdnHeaderName = result.optString("cdnHeaderName", cdnHeaderName);
        uiPages = result.optInt("uiPages", uiPages);
        userActions = result.optInt("userActions", userActions);
        actionFailureThreshold = result.optInt("actionFailureThreshold", actionFailureThreshold);
        slowPageThreshold = result.optInt("slowPageThreshold", slowPageThreshold);
        controllerEnable = result.optBoolean("controllerEnable", controllerEnable);
        controllerInterval = result.optInt("controllerInterval", controllerInterval);
        whiteList = result.optString("whiteList", whiteList);
        webViewEnabled = result.optBoolean("webViewEnabled", webViewEnabled);
        stackDepth = result.optInt("stackDepth", stackDepth);
        anrAction = result.optInt("anrAction", anrAction);
        anrTraceMode = result.optInt("anrTraceMode", anrTraceMode);
        anrEnabled = result.optBoolean("anrEnabled", anrEnabled);
        clearCache = result.optBoolean("clearCache", clearCache);
        // Only a present array replaces the rules. A missing or non-array value keeps the previous
        // list, which starts empty rather than null.
        if (result.optJSONArray("ignoreErrRules") != null) {
            ignoreErrRules = result.optJSONArray("ignoreErrRules");
        }
        return this;
    }

    public int getInterval() {
        return interval;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public int getSlowUserActionThreshold() {
        return slowUserActionThreshold;
    }

    public boolean isHttpEnabled() {
        return httpEnabled;
    }

    /** 一次上报最多带几条请求记录 */
    public int getMaxTransactionCount() {
        return maxTransactionCount;
    }

    public String getCdnHeaderName() {
        return cdnHeaderName;
    }

    /** 保留的页面记录条数 */
    public int getUiPages() {
        return uiPages;
    }

    /** 保留的用户操作条数 */
    public int getUserActions() {
        return userActions;
    }

    /** 操作下失败的请求占到这个百分比时，操作记为出错 */
    public int getActionFailureThreshold() {
        return actionFailureThreshold;
    }

    /** 页面加载的状态：加载完之前就离开为 2，加载超过慢页面阈值为 1，否则为 0 */
    public int calcState(long duration, long exitDuration) {
        // Leaving counts only when an exit time was recorded before the load finished. Duration
        // 4000 with exitDuration 1500 gives 2, while exitDuration 0, or an exit at or after 4000,
        // falls through to the threshold check.
        if (exitDuration > 0 && exitDuration < duration) {
            return 2;
        }
        // The comparison is strict, so with the default threshold of 3000 a 3000 load gives 0 and
        // a 3500 load gives 1.
        return duration > slowPageThreshold ? 1 : 0;
    }

    /** 是否由服务器下发域名解析 */
    public boolean getControllerEnable() {
        return controllerEnable;
    }

    public int getControllerInterval() {
        return controllerInterval;
    }

    /** 各域名允许的 IP（JSON 文本） */
    public String getWhiteList() {
        return whiteList;
    }

    public boolean isWebViewEnabled() {
        return webViewEnabled;
    }

    /** 不算作错误的 [{"status","url"}] 规则 */
    public org.json.JSONArray getIgnoreErrRules() {
        return ignoreErrRules;
    }

    /** 卡顿堆栈最多记几层 */
    public int getStackDepth() {
        return stackDepth;
    }

    /** 卡顿报告带几条其后的请求：0 为全部，-1 为不带 */
    public int getAnrAction() {
        return anrAction;
    }

    /** 卡顿堆栈的格式：-1 为逐条文本，否则为按相同堆栈合并计数 */
    public int getAnrTraceMode() {
        return anrTraceMode;
    }

    public boolean isAnrEnabled() {
        return anrEnabled;
    }

    /** 是否丢掉本地存着未发的报告 */
    public boolean isClearCache() {
        return clearCache;
    }
}
