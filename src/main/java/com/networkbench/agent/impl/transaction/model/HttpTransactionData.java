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
    private final int rawStatusCode;
    private int statusCode;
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

    @Override
    public String toString() {
        return "HttpTransactionData{url=" + url + ", method=" + requestMethod + ", status=" + statusCode
                + ", duration=" + duration + "ms, bytesReceived=" + bytesReceived + "}";
    }
}
