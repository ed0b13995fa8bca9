/*
 * Sends agent data to the collection server by HTTP POST and turns the reply into a
 * HarvestResponse. getResponse picks a request object for the request type. send then opens the
 * connection, sets the headers, writes the UTF-8 body and reads the reply, handing a successful
 * one to the request object to parse. Failures come back as status -1 rather than as exceptions.
 * sendDataPb uses the socket channel instead.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.codec.SocketClient;
import com.networkbench.agent.impl.harvest.request.BodyRequest;
import com.networkbench.agent.impl.harvest.request.HarvestRequest;
import com.networkbench.agent.impl.harvest.request.HarvestRequestFactory;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 与采集服务器的 HTTP 连接：按请求类型建请求、POST 数据、交给请求解析应答。
 */
public class HarvestConnection {
    public static final String HEADER_REQUEST_TYPE = "X-Request-Type";
    public static final String HEADER_LICENSE_KEY = "X-License-Key";
    public static final String HEADER_USER = "X-Device-Id";
    private final Logger log = LoggerFactory.getLogger();
    private final String host;

    public HarvestConnection(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    /** 日志文件上传所用的请求（其地址带数据版本与会话） */
    public com.networkbench.agent.impl.harvest.request.FormattedBodyRequest getLogTrackDataProcess() {
        return new com.networkbench.agent.impl.harvest.request.FormattedBodyRequest(host, false);
    }

    public HarvestResponse getResponse(String data, RequestType type) {
        // The factory may return null for a type it has no request for. A plain BodyRequest on the
        // same host stands in, so every type can still be sent, with a 10-second timeout and no
        // device header.
        HarvestRequest request = HarvestRequestFactory.create(type, host, false);
        if (request == null) {
            request = new BodyRequest(host, false);
        }
        return send(data, type.name(), request, 10000, null);
    }

    /** 把数据 POST 到请求的地址（相对地址按本连接的主机解析）；userHeader 非空时标明本机 */
    protected HarvestResponse send(String data, String type, HarvestRequest request, int timeoutMs, String userHeader) {
        HarvestResponse response = new HarvestResponse();
        long start = System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            // The request path is resolved against host. With an empty host the base is null, so
            // the path must be a full URL or the constructor throws and the call ends with -1.
            conn = (HttpURLConnection) new URL(android.text.TextUtils.isEmpty(host) ? null : new URL(host), request.getPath()).openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // All headers, including those the request object adds, are set before
            // getOutputStream, because HttpURLConnection rejects header changes once connected.
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty(HEADER_REQUEST_TYPE, type);
            if (userHeader != null) {
                conn.setRequestProperty(HEADER_USER, userHeader);
            }
            conn.setRequestProperty(HEADER_LICENSE_KEY, AgentConfig.getInstance().getAppKey());
            request.applyDataHeader(conn);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            response.setStatusCode(code);
            request.prepareConnection(conn);
            // Status 400 and above reads the error stream, which may be null; read then yields an
            // empty body.
            String body = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
            request.recordElapsed(start);
            // Error replies keep their raw body and skip parsing, while success bodies go to the
            // request object, which fills the same response.
            if (code >= 400) {
                response.setResponseBody(body);
                return response;
            }
            return request.parseResponse(body, response);
        } catch (Exception e) {
            log.errorWithThrowable("harvest " + type + " failed", e);
            response.setStatusCode(-1);
            return response;
        } finally {
            // Disconnecting in finally releases the connection on every path, including after an
            // exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** 套接字通道没有设地址时数据走 HTTP */
    public static boolean isSoDisable() {
        return android.text.TextUtils.isEmpty(SocketClient.getHost());
    }

    /** 应用的标识（license key） */
    public String getApplicationToken() {
        return AgentConfig.getInstance().getAppKey();
    }

    /** 经套接字通道发一份数据；应答的状态为 0 表示收下 */
    public HarvestResponse sendDataPb(String data, int dataType, String token, String tag) {
        HarvestResponse response = new HarvestResponse();
        byte[] answer = SocketClient.sendRequest(data.getBytes(StandardCharsets.UTF_8), dataType, token, tag);
        int status = SocketClient.parseStatus(answer);
        // The channel's success code is mapped to 0, and any other status passes through
        // unchanged.
        response.setStatusCode(status == SocketClient.SUCCESS_CODE ? 0 : status);
        return response;
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the stream in 4096-byte chunks until read reports the end, then decodes the
            // whole buffer at once. This keeps multi-byte UTF-8 characters that are split across
            // chunks intact.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
