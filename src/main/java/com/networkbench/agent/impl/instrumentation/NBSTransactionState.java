/*
 * Collects the data for one HTTP request as instrumentation fills it in through setters. Timings
 * default to -1 until measured. Start time, network type, app phase and session id are captured
 * when the object is created. end() folds the fields into an HttpTransactionData once and caches
 * it; later setter calls still change this object but no longer change the cached result.
 * getTransactionData also calls end(), so reading the result finishes the request.
 */
package com.networkbench.agent.impl.instrumentation;

import android.net.Uri;

import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.harvest.RequestMethodType;
import com.networkbench.agent.impl.model.transaction.ErrorData;
import com.networkbench.agent.impl.transaction.model.HttpTransactionData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次 HTTP 请求从发出到结束的状态：URL、方法、状态码、错误、字节数与时间；end() 时定稿为 HttpTransactionData。
 */
public class NBSTransactionState {
    /**
     * Creation time is taken as the request's start, so the object should be created as the
     * request begins; getTotalTime and the frozen record both measure from it.
     */
    private final long startTime = System.currentTimeMillis();
    private long endTime;
    private String url;
    private String urlParams;
    private String allGetRequestParams;
    /**
     * Defaults to GET until a method is set, the same fallback NBSTransactionStateUtil uses for
     * unknown method names.
     */
    private RequestMethodType requestMethod = RequestMethodType.GET;
    private HttpLibType httpLibType = HttpLibType.URLConnection;
    private int statusCode;
    private int errorCode;
    private String exception;
    private long bytesSent;
    private long bytesReceived;
    /**
     * Used by end() only when no received bytes were counted.
     */
    private int bytesReceivedContent;
    private String contentType = "";
    private String appData = "";
    private String appDataNew = "";
    private String carrier = "";
    private String cdnVendorName = "";
    private String ipAddress = "";
    /**
     * -1 marks a phase that was not measured; end() passes these values to setTimings unchanged.
     */
    private int dnsElapse = -1;
    private int timeToConnect = -1;
    private int sslHandShakeTime = -1;
    private int firstPacketPeriod = -1;
    /** 首包之后收完余下的包所用的毫秒数，-1 为没测到 */
    public int remainPackage = -1;
    private boolean okhttp3;
    private String uuid = "";
    private String requestHeaderIdValue;
    /**
     * Maps header names to capture onto their values. processHeaderParam only fills names that are
     * already keys, so the names must be put in first through getApmsList.
     */
    private final Map<String, String> apmsList = new HashMap<String, String>();
    private ErrorData errorData;
    private HttpTransactionData transactionData;
    public String requestHeaderParam = "";
    public String responseHeaderParam = "";
    /**
     * These three are read from AgentConfig when the state is built, so they describe the moment
     * the request started, not the moment it is reported.
     */
    private final int connectType = HttpStatusUtil.getNetworkType(AgentConfig.getInstance().getContext());
    private final int appPhase = AgentConfig.getInstance().getAppState();
    private final String sessionId = AgentConfig.getInstance().getSessionId();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlParams() {
        return urlParams;
    }

    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams;
    }

    public void setAllGetRequestParams(String params) {
        this.allGetRequestParams = params;
    }

    public String getAllGetRequestParams() {
        return allGetRequestParams;
    }

    public RequestMethodType getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethodType requestMethod) {
        this.requestMethod = requestMethod;
    }

    public HttpLibType getHttpLibType() {
        return httpLibType;
    }

    public void setHttpLibType(HttpLibType httpLibType) {
        this.httpLibType = httpLibType;
    }

    public void setokhttp3(boolean okhttp3) {
        this.okhttp3 = okhttp3;
    }

    public boolean isOkhttp3() {
        return okhttp3;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** 记下错误码与说明（网络异常、读取中断等） */
    public void setErrorCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.exception = message;
    }

    public String getException() {
        return exception;
    }

    public boolean isError() {
        // A transport error and an HTTP error status both count: status 404 with errorCode 0 is an
        // error, while 302 is not.
        return errorCode != 0 || statusCode >= 400;
    }

    public void setErrorDataInfo(String message, Map<String, Object> headers, String exceptionMessage) {
        String host = null;
        try {
            // Parsing failures are swallowed, so a malformed URL only leaves the host null instead
            // of losing the error data.
            host = url == null ? null : Uri.parse(url).getHost();
        } catch (Throwable ignored) {
        }
        this.errorData = new ErrorData(message, headers, exceptionMessage, host);
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    /** 有错误信息要另行上报 */
    public boolean isNetworkExist() {
        return errorData != null;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    /** 响应头声明的内容长度 */
    public void setBytesReceivedContent(int length) {
        this.bytesReceivedContent = length;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        // Null is stored as an empty string, so contentType is never null.
        this.contentType = contentType == null ? "" : contentType;
    }

    public String getAppData() {
        return appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public String getAppDataNew() {
        return appDataNew;
    }

    public void setAppDataNew(String appDataNew) {
        this.appDataNew = appDataNew;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCdnVendorName() {
        return cdnVendorName;
    }

    public void setCdnVendorName(String cdnVendorName) {
        this.cdnVendorName = cdnVendorName;
    }

    public String getIp() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getDnsElapse() {
        return dnsElapse;
    }

    public void setDnsElapse(int dnsElapse) {
        this.dnsElapse = dnsElapse;
    }

    public int getTimeToConnect() {
        return timeToConnect;
    }

    public void setTimeToConnect(int timeToConnect) {
        this.timeToConnect = timeToConnect;
    }

    public int getSslHandShakeTime() {
        return sslHandShakeTime;
    }

    public void setSslHandShakeTime(int sslHandShakeTime) {
        this.sslHandShakeTime = sslHandShakeTime;
    }

    /** 发完请求到收到首包的毫秒数 */
    public int getFirstPacketPeriod() {
        return firstPacketPeriod;
    }

    public void setFirstPacketPeriod(int firstPacketPeriod) {
        this.firstPacketPeriod = firstPacketPeriod;
    }

    public void setUUid(String uuid) {
        this.uuid = uuid;
    }

    public String getSuuid() {
        return uuid;
    }

    public void setRequestHeaderIdValue(String value) {
        this.requestHeaderIdValue = value;
    }

    public Map<String, String> getApmsList() {
        return apmsList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** 收到响应时记下结束时间（之后读完响应体会再更新） */
    public void setEndState() {
        // Only the first call sets the time; an endTime already set through setEndTime is kept.
        if (endTime == 0) {
            endTime = System.currentTimeMillis();
        }
    }

    public long getTotalTime() {
        // Before an end time is set this is the time elapsed so far. For example, a start at 1000
        // and an end at 1250 gives 250.
        return (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
    }

    /** 请求时的网络类型（见 HttpStatusUtil.getNetworkType） */
    public int getConnectType() {
        return connectType;
    }

    /** 请求时应用在前台为 1，在后台为 0 */
    public int getAppPhase() {
        return appPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    // SSL 握手、首包、其余包的时间由 OkHttp 的事件监听（NBSHttpTcpListener）记下，没测到为 -1；排队时间不量
    public int getTimeSslHandshake() {
        return sslHandShakeTime;
    }

    public int getTimeFirstPackage() {
        return firstPacketPeriod;
    }

    public int getRemainPkTime() {
        return remainPackage;
    }

    public int getTimeToQueueTime() {
        return -1;
    }

    public String getDataTag() {
        return "";
    }

    /** DNS 在请求的线程里解析，时间已记在 dnsElapse */
    public boolean isOk2DnsFromThread() {
        return false;
    }

    /** 连接的地址只有 HttpClient 的请求记下 */
    public String getAddressAllStr() {
        return "";
    }

    /** 没有记下结束时间时，总时间以各阶段之和为准 */
    public boolean usesAllTime() {
        return endTime == 0;
    }

    public boolean isComplete() {
        return transactionData != null;
    }

    /** 定稿：之后不再变化 */
    public synchronized HttpTransactionData end() {
        // The method is synchronized around the null check so that two threads ending the same
        // request build only one record. The first call wins, and later calls return that record
        // unchanged.
        if (transactionData == null) {
            setEndState();
            // The error text prefers errorData's message, then the exception text, then an empty
            // string.
            String error = errorData != null ? errorData.message : (exception == null ? "" : exception);
            // bytesReceived is used when positive, otherwise the declared content length: 0 bytes
            // received with a 512-byte Content-Length reports 512, and the value is cast to int.
            // The boolean argument is errorCode == 0, which does not depend on the status code.
            transactionData = new HttpTransactionData(url, requestMethod, statusCode, startTime, getTotalTime(),
                    bytesSent, (int) (bytesReceived > 0 ? bytesReceived : bytesReceivedContent), appData, contentType,
                    error, exception == null ? "" : exception, ipAddress, carrier, cdnVendorName, "", errorCode == 0,
                    httpLibType);
            transactionData.setErrorCode(errorCode);
            transactionData.setTimings(dnsElapse, timeToConnect, sslHandShakeTime, firstPacketPeriod, remainPackage);
        }
        return transactionData;
    }

    public HttpTransactionData getTransactionData() {
        // Calls end(), so the first read freezes the record.
        return end();
    }

    @Override
    public String toString() {
        // Calls getTotalTime, so before an end time is set the time shown keeps growing.
        return "NBSTransactionState{url=" + url + ", method=" + requestMethod + ", status=" + statusCode
                + ", errorCode=" + errorCode + ", bytesReceived=" + bytesReceived + ", time=" + getTotalTime() + "}";
    }
}
