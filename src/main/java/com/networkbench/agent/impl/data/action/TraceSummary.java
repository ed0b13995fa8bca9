/*
 * Collects network transaction reports for one time window from startTime to endTime and turns
 * those whose timestamp falls inside it into trace segment arrays. buildTraceArray walks the list,
 * and for each kept report toJsonArray calls toJsonObject. That call also bumps the shared
 * counters and appends a detail object to traceDetails, so every build adds to them again until
 * reset clears them. computeMaxDuration and getElapsedTime stretch the window out to the latest
 * transaction end. Segment times are written relative to startTime.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Vector;

import strings.StringDecoder;

public class TraceSummary {
    private long endTime;
    private long startTime;

    /**
     * Filled only by toJsonObject: requestCount counts reports taken as errors or client-error
     * statuses, slowCount the client-error ones, errorCount the error ones, transactionCount every
     * report serialized.
     */
    public int requestCount;
    public int slowCount;
    public int errorCount;
    public int transactionCount;
    /**
     * Receives one detail object per toJsonObject call whose inner block completes; reset replaces
     * it with a fresh array.
     */
    public JsonArray traceDetails = new JsonArray();

    /**
     * Holds the latest absolute end time seen by computeMaxDuration, not a length; it starts at 0
     * and is only ever raised.
     */
    public long maxDuration;

    /**
     * Vector synchronizes each single call; the for-each loops below still iterate without holding
     * its lock.
     */
    public List<TransactionReport> transactions = new Vector<TransactionReport>();

    public long getDuration() {
        return endTime - startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * debugString is accepted but not stored.
     */
    public TraceSummary(long theStartTime, long theEndTime, String debugString) {
        this.startTime = theStartTime;
        this.endTime = theEndTime;
    }

    public void addTransaction(TransactionReport transaction) {
        transactions.add(transaction);
    }

    /**
     * A non-null child array from the user action goes first, followed by one segment per
     * transaction whose timestamp is inside the window, ends included.
     */
    public JsonArray buildTraceArray(UserAction userAction) {
        JsonArray transactionArray = new JsonArray();
        if (userAction != null) {
            JsonArray userActionArray = userAction.toChildJson(userAction);
            if (userActionArray != null) {
                transactionArray.add(userActionArray);
            }
        }

        // With start 1000 and end 1500, timestamps 1000 and 1500 are kept and 1501 is skipped.
        for (TransactionReport transaction : transactions) {
            if (transaction.getTransactionData().getTimestamp() >= startTime && transaction.getTransactionData().getTimestamp() <= endTime) {
                transactionArray.add(toJsonArray(transaction));
            }
        }
        return transactionArray;
    }

    /**
     * A null name is written as an empty string, so the pair always has two elements.
     */
    public JsonArray toNamedTimeArray(long time, String name) {
        JsonArray ntArray = new JsonArray();
        ntArray.add(new JsonPrimitive(time));
        ntArray.add(new JsonPrimitive(name == null ? "" : name));
        return ntArray;
    }

    /**
     * -1 passes through unchanged as a marker; otherwise, with startTime 1000, a time of 1250
     * gives 250.
     */
    private long relativeTime(long time) {
        if (time == -1L) {
            return time;
        } else {
            return time - startTime;
        }
    }

    /**
     * An end time of 0 means none was recorded, so the end is derived instead: timestamp 1200 plus
     * duration 300 gives 1500.
     */
    private long getTransactionEnd(TransactionReport transaction) {
        if (transaction.getTransactionData().getEndTime() == 0) {
            return (transaction.getTransactionData().getTimestamp() + transaction.getTransactionData().getDuration());
        }

        return transaction.getTransactionData().getEndTime();
    }

    /**
     * Returns the larger of the window length and the span to the latest transaction end: start
     * 1000, end 1500 and a transaction ending at 1800 give 800, while if nothing ends after 1500,
     * or no transaction is in the window so maxDuration stays 0, the result is 500.
     */
    public long getElapsedTime() {
        long elapsedTime = computeMaxDuration() - startTime;
        return elapsedTime < getDuration() ? getDuration() : elapsedTime;
    }

    /**
     * Uses the same inclusive window test as buildTraceArray, so only transactions that are also
     * emitted can raise the maximum.
     */
    public long computeMaxDuration() {
        for (TransactionReport transaction : transactions) {
            if (transaction.getTransactionData().getTimestamp() >= startTime && transaction.getTransactionData().getTimestamp() <= endTime) {
                long end = getTransactionEnd(transaction);
                if (end > maxDuration) {
                    maxDuration = end;
                }
            }
        }
        AgentConfig.logger.logDebug(StringDecoder.decode("", "") + maxDuration);
        return maxDuration;
    }

    /**
     * Segment layout in order: relative start twice, relative end, description, segment type, call
     * type, named time pair, transaction object, empty child list and a trailing 0.
     */
    private JsonArray toJsonArray(TransactionReport transaction) {
        JsonArray traceSegmentData = new JsonArray();
        traceSegmentData.add(new JsonPrimitive(relativeTimeOf(transaction.getTransactionData().getTimestamp())));
        traceSegmentData.add(new JsonPrimitive(relativeTimeOf(transaction.getTransactionData().getTimestamp())));
        // 事务结束时间
        traceSegmentData.add(new JsonPrimitive(relativeTime(getTransactionEnd(transaction))));
        // url
        traceSegmentData.add(new JsonPrimitive(transaction.description));

        // 节点类型
        traceSegmentData.add(new JsonPrimitive(SlowStartState.SegmentType.NETWORK.getValue()));
        // 调用类型
        traceSegmentData.add(new JsonPrimitive(SlowStartState.CallType.ASYNC.getValue()));
        // 命名时间数组
        traceSegmentData.add(toNamedTimeArray(transaction.startTime, transaction.description));
        // 事务数据
        traceSegmentData.add(toJsonObject(transaction));

        // 节点列表
        JsonArray childNodesArr = new JsonArray();
        traceSegmentData.add(childNodesArr);
        traceSegmentData.add(new JsonPrimitive(0));

        return traceSegmentData;
    }


    /**
     * Computes the same result as relativeTime, with -1 kept as a marker.
     */
    private long relativeTimeOf(long time) {
        if (time == -1L) {
            return time;
        } else {
            return time - startTime;
        }
    }

    /**
     * Clears only the counters and detail array; transactions and maxDuration are kept.
     */
    public void reset() {
        transactionCount = 0;
        requestCount = 0;
        slowCount = 0;
        errorCount = 0;

        traceDetails = new JsonArray();
    }

    /**
     * Besides building the returned object, this updates the shared counters and traceDetails, so
     * calling it twice for one report counts that report twice.
     */
    public JsonObject toJsonObject(TransactionReport trans) {
        JsonObject transJson = new JsonObject();
        if (trans == null) return transJson;

        // 对特殊状态码进行处理
        if (HttpStatusUtil.isTreatedAsSuccess(trans.getTransactionData().getStatusCode(), trans.getTransactionName())) {
            trans.getTransactionData().setBytesSent(200);
            trans.setStatusCode(0);

        }

        // A status above 600, or -1 in either the status or the error code, counts as an error;
        // status 601 or -1 lands here, while a client-error status counts as slow instead, and
        // both cases raise requestCount.
        if (trans.getTransactionData().getStatusCode() > 600
                || trans.getTransactionData().getStatusCode() == -1
                || trans.getTransactionData().getErrorCode() == -1) {
            errorCount++;
            requestCount++;

        } else {
            if (HttpStatusUtil.isClientErrorStatus(trans.getTransactionData().getStatusCode())) {
                slowCount++;
                requestCount++;
            }

        }

        transactionCount++;

        // URL
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getUrl()));
        // 事务名
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionName()));
        // 状态码
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getStatusCode()));
        // 错误码
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getErrorCode()));
        // 发送字节数
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getRequestBytes()));
        // 接收字节数
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getBytesReceived()));
        // 成功个数
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getSuccessCount()));
        // 失败个数
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getFailureCount()));
        // 超时次数
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getTimeoutCount()));
        // 重试次数
        transJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getRetryCount()));
        // 运营商
        transJson.add(StringDecoder.decode("", ""), trans.getTransactionData().getCarrier() == null ? null : new JsonPrimitive(trans.getTransactionData().getCarrier()));

        // Any Throwable here, for example from a null request method, is logged and skips only the
        // traceDetails entry; transJson and the counters already updated are still returned.
        try {
            JsonObject traceJson = new JsonObject();
            // 相对开始时间
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getTimestamp() - startTime));
            // 事务名
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionName() == null ? "" : trans.getTransactionName()));
            // 错误消息
            traceJson.add(StringDecoder.decode("", ""), (trans.getTransactionData().getErrorMessage() == null ? new JsonPrimitive("") : new JsonPrimitive(trans.getTransactionData().getErrorMessage())));
            // 请求类型
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getRequestMethod().ordinal()));


            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getStatusCode()));
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getErrorCode()));
            // 网络时间
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getDuration()));
            // 成功个数
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getSuccessCount()));
            // 失败个数
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getFailureCount()));
            // 重试次数
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getRetryCount()));
            // 超时次数
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getTimeoutCount()));
            // 错误次数
            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getExceptionCount()));

            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getWarningCount()));

            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getRequestBytes()));

            traceJson.add(StringDecoder.decode("", ""), new JsonPrimitive(trans.getTransactionData().getBytesReceived()));

            traceJson.add(StringDecoder.decode("", ""), trans.getTransactionData().getCarrier() == null ? null : new JsonPrimitive(trans.getTransactionData().getCarrier()));

            // Extra info is written into both objects only when the agent config enables it, and
            // as JsonNull when absent.
            if (AgentConfig.getInstance().isExtraEnabled()) {
                transJson.add(StringDecoder.decode("", ""), trans.getTransactionData().getExtraInfo() == null ? null : new JsonPrimitive(trans.getTransactionData().getExtraInfo()));
                traceJson.add(StringDecoder.decode("", ""), trans.getTransactionData().getExtraInfo() == null ? null : new JsonPrimitive(trans.getTransactionData().getExtraInfo()));
            }

            // Appended last, so only a fully built detail object reaches traceDetails.
            traceDetails.add(traceJson);

        } catch (Throwable e) {
            AgentConfig.logger.logDebugWithThrowable(StringDecoder.decode("", ""), e);
        }
        return transJson;
    }
}
