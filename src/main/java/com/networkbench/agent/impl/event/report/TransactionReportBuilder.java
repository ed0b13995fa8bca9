/*
 * Builds the reports for one finished NBSTransactionState in a fixed order. The constructor
 * captures the transaction data, and the state's ErrorData when the state reports a network.
 * createReports then converts the status code into bytes-sent and creates an
 * HttpTransactionReport, only when ErrorData is present. It always creates a TransactionReport,
 * which it registers with HttpStatusUtil.
 */
package com.networkbench.agent.impl.event.report;

import com.networkbench.agent.impl.event.EventRecord;
import com.networkbench.agent.impl.event.EventType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.model.transaction.ErrorData;
import com.networkbench.agent.impl.transaction.model.HttpTransactionData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;

public class TransactionReportBuilder extends EventRecord {
    public NBSTransactionState transactionState;
    public HttpTransactionData transactionData;
    private ErrorData errorData;
    private TransactionReport report;
    private HttpTransactionReport httpReport;

    public TransactionReportBuilder(NBSTransactionState transactionState) {
        super(EventType.TRANSACTION_STATE);
        this.transactionState = transactionState;
        this.transactionData = transactionState.getTransactionData();
        if (transactionState.isNetworkExist()) {
            this.errorData = transactionState.getErrorData();
        }

        // A zero status is replaced by -1 on the state itself, before any report reads it.
        if (transactionState.getStatusCode() == 0) {
            transactionState.setStatusCode(-1);
        }

        createReports();
    }

    private void createReports() {
        // Must run before either report is built, because HttpTransactionReport reads getBytesSent
        // into its status code and TransactionReport.getResponseCode returns it.
        transactionData.setBytesSent(AgentConfig.getInstance().convertStatusCode(transactionData.getBodyLength()));

        if (null != errorData) {
            this.httpReport = new HttpTransactionReport(transactionState, errorData.host, errorData.params, errorData.tag);
            // Overwrites the report's own zero-to-minus-one mapping, so a bytes-sent of 0 reaches
            // the report as 0.
            this.httpReport.setStatusCode(transactionData.getBytesSent());
        }
        this.report = new TransactionReport(transactionData);
        report.setTransactionState(transactionState);
        HttpStatusUtil.addReport(report);
    }

    /**
     * A null trace is stored as an empty string; when there is no HttpTransactionReport, the call
     * does nothing.
     */
    public void setStackTrace(String stackTrace) {
        if (httpReport != null) {
            httpReport.setStackTrace(stackTrace == null ? "" : stackTrace);
        }
    }

    public boolean hasUrl() {
        return HttpStatusUtil.isValidUrl(transactionData.getRequestId());
    }

    public TransactionReport getReport() {
        return report;
    }

    public HttpTransactionReport getHttpReport() {
        return httpReport;
    }

}
