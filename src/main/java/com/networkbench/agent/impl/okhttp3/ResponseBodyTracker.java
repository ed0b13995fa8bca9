/*
 * Wraps an okio response body source to count the bytes the caller reads and to finish the
 * transaction when the body ends. The first read removes the state from
 * TransactionQueue.pendingStates, where OkHttpNetworkTracer.finishResponse put it, so this class
 * becomes responsible for completing it. The body is finished when a read returns -1, when the
 * count reaches expectedLength, when the source is exhausted, when the exhaustion check fails, or
 * when the source is closed. Finishing records the byte count and end time, then schedules
 * state.end() and the report after delaySeconds. It also nulls transactionState, so each tracker
 * finishes its state once.
 */
package com.networkbench.agent.impl.okhttp3;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NBSTransactionStateUtil;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.util.TransactionQueue;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import patient.JetSelf;

public class ResponseBodyTracker extends ForwardingSource {
    private static final Logger log = LoggerFactory.getLogger();
    /**
     * A single shared thread runs the delayed ends of all trackers one after another.
     */
    private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private static long delaySeconds = 5L;
    private NBSTransactionState transactionState;
    /**
     * When set, closing before the body's end is reached records status 200 with error code 905.
     */
    private boolean forceError;
    private long expectedLength;
    /**
     * A running total across reads; the local variable in read shadows it.
     */
    public long bytesRead = 0;
    public boolean removed = false;

    public ResponseBodyTracker(NBSTransactionState transactionState, BufferedSource delegate, boolean forceError, long expectedLength) {
        super(delegate);
        this.transactionState = transactionState;
        this.forceError = forceError;
        this.expectedLength = expectedLength;
    }

    private void finishTransaction() {
        try {
            transactionState.setBytesReceived(bytesRead);
            transactionState.setEndTime(System.currentTimeMillis());
            transactionState.setEndState();
            scheduleEnd(transactionState);
            // Clearing the field makes later reads and close skip finishing, so the state is
            // finished at most once.
            transactionState = null;
        } catch (Throwable th) {

        }
    }

    /**
     * Acts only if the body end was not already reached, meaning the caller closed the source
     * early.
     */
    private void finishOnClose() {
        try {
            if (transactionState != null) {
                if (forceError) {
                    transactionState.setStatusCode(200);
                    transactionState.setErrorCode(905, JetSelf.ventrodorsal("", ""));
                }

                finishTransaction();
            }
        } catch (Throwable th) {
            log.error(JetSelf.ventrodorsal("", ""), th);
        }
    }

    @Override
    public void close() throws IOException {
        // Finishing runs before delegating the close, so the state is recorded even if super.close
        // throws.
        finishOnClose();
        super.close();
    }
    

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
         long bytesRead = super.read(sink, byteCount);
        // End-of-stream -1 adds nothing. For example, reads of 8192, then 100, then -1 total 8292.
        this.bytesRead += (bytesRead != -1) ? bytesRead : 0;

        // Removal happens on the first read with a live state, taking it out of pendingStates
        // before any end condition is checked.
        if (!removed) {
            if (transactionState != null) {
                TransactionQueue.pendingStates.remove(transactionState);
                removed = true;
            }
        }

        // End of input. Close up.
        try {
            // The state finishes on end-of-stream, on an exact match with the expected length, or
            // when the delegate reports exhaustion. For example, with expectedLength 1000 it
            // finishes as soon as the count reaches exactly 1000. Only exhausted() can throw
            // inside this try, because super.read runs before it.
            if ((bytesRead == -1 || this.bytesRead == this.expectedLength || isDelegateExhausted())) {
                if (transactionState != null) {

                    log.info(JetSelf.ventrodorsal("", "") + this.bytesRead + JetSelf.ventrodorsal("", "") + bytesRead);
                    NBSLog.logSync(JetSelf.ventrodorsal("", "") + transactionState.toString());

                    finishTransaction();
                }
            }
        } catch (IOException e) {
            if (transactionState != null) {
                // Status is forced to 200 before the error code is derived. Error data is attached
                // only when setErrorCodeFromException gives a known code (not -1) and also moves
                // the status away from 200.
                transactionState.setStatusCode(200);
                NBSTransactionStateUtil.setErrorCodeFromException(transactionState, e);
                if (transactionState.getErrorCode() != -1) {

                    if (transactionState.getStatusCode() != 200) {
                        transactionState.setErrorDataInfo(e.toString(), new HashMap<String, Object>(), e.getMessage());
                    }

                } else {
                    //未知异常，置为 905
                    transactionState.setStatusCode(200);
                    transactionState.setErrorCode(905, e.getMessage());
                }

                finishTransaction();


            }

            // After the state is finished, the failure is still passed to the caller.
            throw e;
        }
        return bytesRead;
    }

    // Ends the transaction and queues its report after a fixed delay.
    private void scheduleEnd(final NBSTransactionState state) {
        // A null state is ignored. Otherwise end() and the report run delaySeconds (5 seconds)
        // later on the scheduler thread, and any exception there is only logged.
        if (state == null) return;
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    state.end();
                    TransactionQueue.enqueue(new TransactionReportBuilder(state));
                } catch (Throwable th) {
                    NBSLog.logTiming(JetSelf.ventrodorsal("", "") + th.getMessage());
                }
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }
    
    private boolean isDelegateExhausted() throws IOException {
        // The cast holds because the constructor only accepts a BufferedSource as the delegate.
        return ((BufferedSource) delegate()).exhausted();
    }
}
