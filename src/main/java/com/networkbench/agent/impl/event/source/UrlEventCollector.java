/*
 * Collector bound to the EventType.TRANSACTION_STATE scene. Its record method takes
 * TransactionReportBuilder instances and buffers them like any other record.
 */
package com.networkbench.agent.impl.event.source;

import com.networkbench.agent.impl.event.EventType;
import com.networkbench.agent.impl.event.collector.EventCollector;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;

/** 收集结束了的请求（TransactionReportBuilder，含请求记录与错误记录），分发时交给 WebViewListener */
public class UrlEventCollector extends EventCollector {

    public UrlEventCollector() {
        super(EventType.TRANSACTION_STATE);
    }

    public void record(TransactionReportBuilder builder) {
        addRecord(builder);
    }
}
