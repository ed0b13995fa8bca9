/*
 * Turns one NBSTransactionState, together with host, params and tag, into an HttpTransactionReport
 * and passes it to the EventCollector base, which this class ties to EventType.HTTP_TRANSACTION.
 */
package com.networkbench.agent.impl.event.collector;

import com.networkbench.agent.impl.event.EventType;
import com.networkbench.agent.impl.event.report.HttpTransactionReport;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

import java.util.Map;

public class HttpTransactionCollector extends EventCollector {
    private static final Logger logger = LoggerFactory.getLogger();

    public void addHttpTransaction(NBSTransactionState transactionState, String host, Map<String, Object> params, String tag) {

        // The report reads the state's transaction data once, here; scalar values are copied, but
        // the header maps stay the data's own objects.
        HttpTransactionReport httptr = new HttpTransactionReport(transactionState, host, params, tag);
        addRecord(httptr);
    }

    public HttpTransactionCollector() {
        super(EventType.HTTP_TRANSACTION);
    }

}
