/*
 * Holds process-wide WebView state: a concurrent map of the status codes for each URL, and one
 * shared page load report whose resource group collects records.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.webview.payload.PageLoadReport;
import com.networkbench.agent.impl.webview.payload.WebViewRecordList;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 网页的页面加载与资源记录（含出错的），与各 URL 最近的状态码；记录随下一次上报发出 */
public final class WebViewRecorder {
    public static final Map<String, Integer> urlStatusCodes = new ConcurrentHashMap<String, Integer>();
    public static final PageLoadReport report = new PageLoadReport();
    /**
     * This is the same group object the report holds, so records added here appear in the report.
     */
    public static final WebViewRecordList records = report.getResourceGroup();

    private WebViewRecorder() {
    }

    public static void record(HarvestableArray record) {
        // Every caller appends to the same shared group.
        records.addRecord(record);
    }
}
