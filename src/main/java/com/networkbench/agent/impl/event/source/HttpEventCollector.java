/*
 * Collector bound to the EventType.TRANSACTION scene. Its record method accepts only
 * TransactionReport instances, which narrows what callers can add.
 */
package com.networkbench.agent.impl.event.source;

import com.networkbench.agent.impl.event.EventType;
import com.networkbench.agent.impl.event.collector.EventCollector;
import com.networkbench.agent.impl.event.report.TransactionReport;

/** 收集请求记录（TransactionReport），分发时交给 ActionListener */
public class HttpEventCollector extends EventCollector {

    public HttpEventCollector() {
        super(EventType.TRANSACTION);
    }

    public void record(TransactionReport report) {
        addRecord(report);
    }
}
