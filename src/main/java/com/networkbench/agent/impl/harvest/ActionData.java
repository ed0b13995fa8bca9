/*
 * Mutable record of one network request, holding addressing, timing phases, sizes, status and
 * error codes, headers and per-task probe results. Setters fill it in as the request is observed.
 * correctDataInfo raises the total time to at least the sum of the positive phases. asJsonObject
 * serializes only the url, the codes, the total time, the headers and the probe results.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次请求的记录：地址、请求与应答的头，及在它上面跑的探测任务的结果。
 */
public class ActionData extends HarvestableObject {
    /**
     * Both headers default to empty strings, so asJsonObject writes them as strings even when they
     * are never set.
     */
    public String requestHeaderParam = "";
    public String responseHeaderParam = "";
    private String url;
    /**
     * A concurrent map, so probe tasks running on other threads can add results while the record
     * is being serialized.
     */
    private final Map<String, JsonObject> unknown = new ConcurrentHashMap<String, JsonObject>();
    private long totalTime;
    private long timestamp;
    private String urlParams;
    /**
     * The method is GET until setRequestMethod changes it.
     */
    private RequestMethodType requestMethod = RequestMethodType.GET;
    private String IP;
    /**
     * Phase durations in milliseconds. getAllTime skips any phase that is zero or negative.
     */
    private int time_to_dns;
    private int time_to_connect;
    private int time_first_package;
    private int time_ssl_handshake;
    private int statusCode;
    private int errorCode;
    private long bytesSent;
    private long bytesReceived;
    private String appData;
    private String appDataNew;
    private String suuid;
    private String carrier;
    private int connectType;
    private HttpLibType httpLibType;
    private String cdnVendorName;
    private int appPhase;
    private String contentType;
    private int timeToQueueTime;
    private int remainPkTime;
    private String dataTag;
    private boolean okhttp3;
    private boolean ok2DnsFromThread;
    private String addressAllStr;
    private String sessionId;

    public ActionData() {
        // The no-argument form delegates with an empty url, so url is never null.
        this("");
    }

    public ActionData(String url) {
        // A null url becomes an empty string, both here and in setUrl, so getUrl and asJsonObject
        // never see null.
        this.url = url == null ? "" : url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public void setSuuid(String suuid) {
        this.suuid = suuid;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /** 请求时的网络类型 */
    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public HttpLibType getHttpLibType() {
        return httpLibType;
    }

    public void setHttpLibType(HttpLibType httpLibType) {
        this.httpLibType = httpLibType;
    }

    public void setCdnVendorName(String cdnVendorName) {
        this.cdnVendorName = cdnVendorName;
    }

    /** 请求时应用在前台为 1，在后台为 0 */
    public void setAppPhase(int appPhase) {
        this.appPhase = appPhase;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTimeToQueueTime(int timeToQueueTime) {
        this.timeToQueueTime = timeToQueueTime;
    }

    /** 首包之后其余包的毫秒数 */
    public int getRemainPkTime() {
        return remainPkTime;
    }

    public void setRemainPkTime(int remainPkTime) {
        this.remainPkTime = remainPkTime;
    }

    public void setDataTag(String dataTag) {
        this.dataTag = dataTag;
    }

    public boolean isOkhttp3() {
        return okhttp3;
    }

    public void setOkhttp3(boolean okhttp3) {
        this.okhttp3 = okhttp3;
    }

    /** DNS 是否在别的线程里解析（其时间要另加到总时间上） */
    public boolean isOk2DnsFromThread() {
        return ok2DnsFromThread;
    }

    public void setOk2DnsFromThread(boolean ok2DnsFromThread) {
        this.ok2DnsFromThread = ok2DnsFromThread;
    }

    /** 连接的地址，写作“主机/IP:端口” */
    public String getAddressAllStr() {
        return addressAllStr;
    }

    public void setAddressAllStr(String addressAllStr) {
        this.addressAllStr = addressAllStr;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** 各阶段（DNS、连接、SSL、首包、其余包）量到的毫秒数之和 */
    public long getAllTime() {
        long all = 0;
        // Example: dns 20, connect 30, ssl 0, first package 100 and remaining -1 give 150, because
        // only the positive phases are added.
        for (int phase : new int[]{time_to_dns, time_to_connect, time_ssl_handshake, time_first_package, remainPkTime}) {
            if (phase > 0) {
                all += phase;
            }
        }
        return all;
    }

    /** 总时间不短于各阶段之和 */
    public void correctDataInfo() {
        // Example: a total of 120 with phases summing to 150 becomes 150, while a total of 200
        // stays as it is.
        if (totalTime < getAllTime()) {
            totalTime = getAllTime();
        }
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        // Stores the value as given. Call correctDataInfo afterwards to lift it to the phase sum
        // when the measured total is smaller.
        this.totalTime = totalTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrlParams() {
        return urlParams;
    }

    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams;
    }

    public RequestMethodType getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethodType requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public int getTime_to_dns() {
        return time_to_dns;
    }

    public void setTime_to_dns(int time_to_dns) {
        this.time_to_dns = time_to_dns;
    }

    public int getTime_to_connect() {
        return time_to_connect;
    }

    public void setTime_to_connect(int time_to_connect) {
        this.time_to_connect = time_to_connect;
    }

    public int getTime_first_package() {
        return time_first_package;
    }

    public void setTime_first_package(int time_first_package) {
        this.time_first_package = time_first_package;
    }

    public int getTime_ssl_handshake() {
        return time_ssl_handshake;
    }

    public void setTime_ssl_handshake(int time_ssl_handshake) {
        this.time_ssl_handshake = time_ssl_handshake;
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

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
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

    /** 探测任务的结果，以任务名为键 */
    public Map<String, JsonObject> getUnknown() {
        return unknown;
    }

    @Override
    public JsonObject asJsonObject() {
        // Builds a new object on each call. Timing phases, byte counts and the other fields set on
        // this record are not written.
        JsonObject object = new JsonObject();
        // url is non-null here because the constructors and setUrl replace null with an empty
        // string.
        object.addProperty("url", url);
        object.addProperty("statusCode", statusCode);
        object.addProperty("errorCode", errorCode);
        object.addProperty("totalTime", totalTime);
        object.addProperty("requestHeaders", requestHeaderParam);
        object.addProperty("responseHeaders", responseHeaderParam);
        JsonObject plugins = new JsonObject();
        // Each probe result is placed under its task name inside a plugins object. With no
        // results, an empty plugins object is still written.
        for (Map.Entry<String, JsonObject> entry : unknown.entrySet()) {
            plugins.add(entry.getKey(), entry.getValue());
        }
        object.add("plugins", plugins);
        return object;
    }
}
