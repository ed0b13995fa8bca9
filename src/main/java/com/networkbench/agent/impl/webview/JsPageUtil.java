/*
 * Holds JavaScript snippets for evaluation in a page. Each snippet stores its result on a window
 * property instead of returning it. The resource-timing snippet falls back to an empty array when
 * performance.getEntriesByType is missing.
 */
package com.networkbench.agent.impl.webview;

/**
 * 注入网页的脚本：页面高度、资源加载时间与页面会话标记，结果由页面内的探针脚本读取。
 */
public final class JsPageUtil {
    /** 记下页面的内容高度 */
    public static final String JsInjectHeight =
            "window.__nbsPageHeight=document.documentElement.scrollHeight;";
    /** 各资源的名字、开始时间与耗时 */
    public static final String jsWithResourceTiming =
            "window.__nbsResources=(window.performance&&performance.getEntriesByType)?"
                    + "performance.getEntriesByType('resource').map(function(e){return [e.name,e.startTime,e.duration];}):[];";
    /** 标记页面属于当前的探针会话 */
    public static final String JsDomSession = "window.__nbsSession=Date.now();";

    /**
     * The class only carries constants and is never instantiated.
     */
    private JsPageUtil() {
    }
}
