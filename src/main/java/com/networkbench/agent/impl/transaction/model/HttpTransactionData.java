/*
 * Holds a finished request. Most fields are fixed in the constructor; the reported status code,
 * retry count, error code, library type and the five phase timings can be set afterwards. The
 * count getters derive report flags from errorCode and statusCode together. getRequestTime takes
 * what is left of the duration after the measured phases.
 */
package com.networkbench.agent.impl.transaction.model;

import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.harvest.RequestMethodType;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次结束了的 HTTP 请求的数据，由 NBSTransactionState.end() 生成；
 * 取值方法沿用调用方的名字（getRequestId 为 URL，getBodyLength 为原始状态码等）。
 */
public class HttpTransactionData {
    private final String url;
    private final RequestMethodType requestMethod;
    /**
     * This is kept apart from statusCode so the server's value survives setBytesSent. The
     * constructor sets both to the same number.
     */
    private final int rawStatusCode;
    private int statusCode;
    /**
     * This starts at 0 until setRetryCount is called.
     */
    private int retryCount;
    private final long timestamp;
    private final long duration;
    private final long bytesSent;
    private final int bytesReceived;
    private final String appData;
    private final String contentType;
    private final String errorMessage;
    private final String responseContent;
    private final String ipAddress;
    private final String carrier;
    private final String cdnVendor;
    private final String networkType;
    private final boolean completed;
    private HttpLibType httpLibType;
    /**
     * It starts at 0, which every count getter reads as no network error.
     */
    private int errorCode;
    /**
     * -1 marks a phase that was not measured, and getRequestTime counts it as 0.
     */
    private int dnsTime = -1;
    private int connectTime = -1;
    private int sslTime = -1;
    private int firstPacketTime = -1;
    private int remainPacketTime = -1;
    /**
     * setResponseCodeText fills this map under the key "action".
     */
    private Map<String, Object> params = new HashMap<String, Object>();
    public HashMap<String, String> requestHeaders = new HashMap<String, String>();
    public HashMap<String, String> responseHeaders = new HashMap<String, String>();
    /** 附加参数的 JSON 文本 */
    public String requestUrl = "";

    public HttpTransactionData(String url, RequestMethodType requestMethod, int statusCode, long timestamp,
                               long duration, long bytesSent, int bytesReceived, String appData, String contentType,
                               String errorMessage, String responseContent, String ipAddress, String carrier,
                               String cdnVendor, String networkType, boolean completed, HttpLibType httpLibType) {
        this.url = url;
        this.requestMethod = requestMethod;
        this.rawStatusCode = statusCode;
        this.statusCode = statusCode;
        this.timestamp = timestamp;
        this.duration = duration;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.appData = appData;
        this.contentType = contentType;
        this.errorMessage = errorMessage;
        this.responseContent = responseContent;
        this.ipAddress = ipAddress;
        this.carrier = carrier;
        this.cdnVendor = cdnVendor;
        this.networkType = networkType;
        this.completed = completed;
        this.httpLibType = httpLibType;
    }

    /** 请求的 URL */
    public String getRequestId() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public RequestMethodType getRequestMethod() {
        return requestMethod;
    }

    /** 服务器给出的原始状态码 */
    public int getBodyLength() {
        return rawStatusCode;
    }

    /** 上报用的状态码 */
    public int getBytesSent() {
        return statusCode;
    }

    /**
     * This changes only the reported code; getBodyLength still returns the original one.
     */
    public void setBytesSent(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** 请求开始到结束的毫秒数 */
    public long getDuration() {
        return duration;
    }

    public long getRequestBytes() {
        return bytesSent;
    }

    /** 收到的字节数 */
    public int getDnsLookupTime() {
        return bytesReceived;
    }

    public String getResponseType() {
        return appData;
    }

    public String getContentType() {
        return contentType;
    }

    /** 错误消息 */
    public String getDeviceId() {
        return errorMessage;
    }

    public String getErrorMessage() {
        return responseContent;
    }

    /** 服务器 IP */
    public String getIpAddress() {
        return ipAddress;
    }

    public String getCarrier() {
        return carrier;
    }

    /** CDN 厂商 */
    public String getReferrer() {
        return cdnVendor;
    }

    /** 网络类型 */
    public String getResponseCodeText() {
        return networkType;
    }

    public boolean isCompleted() {
        return completed;
    }

    public HttpLibType getHttpLibType() {
        return httpLibType;
    }

    public void setHttpLibType(HttpLibType httpLibType) {
        this.httpLibType = httpLibType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** 网络错误码（900 起，-1 为其他异常），0 为没有 */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 各阶段的毫秒数：DNS、TCP 连接、SSL 握手、首包、余下的包；-1 为没测到 */
    public void setTimings(int dnsTime, int connectTime, int sslTime, int firstPacketTime, int remainPacketTime) {
        this.dnsTime = dnsTime;
        this.connectTime = connectTime;
        this.sslTime = sslTime;
        this.firstPacketTime = firstPacketTime;
        this.remainPacketTime = remainPacketTime;
    }

    public int getDnsTime() {
        return dnsTime;
    }

    public int getConnectTime() {
        return connectTime;
    }

    public int getSslTime() {
        return sslTime;
    }

    public int getFirstPacketTime() {
        return firstPacketTime;
    }

    public int getRemainPacketTime() {
        return remainPacketTime;
    }

    /** 总时长里不属于其他各阶段的部分（发请求等） */
    public long getRequestTime() {
        // Example: a duration of 500 with dns -1, connect 40, ssl 60, first 100 and remain -1
        // gives 500 - 0 - 40 - 60 - 100 - 0 = 300.
        long rest = duration;
        for (int phase : new int[]{dnsTime, connectTime, sslTime, firstPacketTime, remainPacketTime}) {
            rest -= Math.max(phase, 0);
        }
        // If the phases add up to more than the duration, the result is clamped to 0 instead of
        // going negative.
        return Math.max(rest, 0);
    }

    public int getBytesReceived() {
        return bytesReceived;
    }

    public long getEndTime() {
        // For example, a start at 2,000 with a duration of 350 ends at 2,350.
        return timestamp + duration;
    }

    /** 成功（没有网络错误，状态码小于 400）为 1 */
    public int getSuccessCount() {
        // Example: errorCode 0 with status 200 gives 1, while errorCode 0 with status 404, or
        // errorCode 903 with any status, gives 0.
        return errorCode == 0 && statusCode < 400 ? 1 : 0;
    }

    public int getFailureCount() {
        // This is always the complement of getSuccessCount, so each request counts exactly once as
        // a success or a failure.
        return 1 - getSuccessCount();
    }

    /** 超时（错误码 903）为 1 */
    public int getTimeoutCount() {
        // A timeout also adds 1 to getExceptionCount and getFailureCount, because 903 is a
        // non-zero error code.
        return errorCode == 903 ? 1 : 0;
    }

    /** 网络异常为 1 */
    public int getExceptionCount() {
        return errorCode != 0 ? 1 : 0;
    }

    /** 没有网络异常而状态码出错（400 起）为 1 */
    public int getWarningCount() {
        // For example, errorCode 0 with status 404 gives 1 here and 1 in getFailureCount, but 0 in
        // getExceptionCount.
        return errorCode == 0 && statusCode >= 400 ? 1 : 0;
    }

    /** 附加参数的 JSON 文本，没有时为 null */
    public String getExtraInfo() {
        // Null and the empty string both read as absent.
        return requestUrl == null || requestUrl.isEmpty() ? null : requestUrl;
    }

    /** 记下请求所属的用户操作（随 params 上报） */
    public void setResponseCodeText(String actionName) {
        // A null name is stored as "", so the key is present after any call.
        params.put("action", actionName == null ? "" : actionName);
    }

    @Override
    public String toString() {
        return "HttpTransactionData{url=" + url + ", method=" + requestMethod + ", status=" + statusCode
                + ", duration=" + duration + "ms, bytesReceived=" + bytesReceived + "}";
    }
}
