package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.webview.payload.WebViewRecordList;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 网页资源的出错记录，与各 URL 最近的状态码 */
public final class WebViewRecorder {
    public static final Map<String, Integer> urlStatusCodes = new ConcurrentHashMap<String, Integer>();
    public static final WebViewRecordList records = new WebViewRecordList();

    private WebViewRecorder() {
    }

    public static void record(HarvestableArray record) {
        records.addRecord(record);
    }
}
