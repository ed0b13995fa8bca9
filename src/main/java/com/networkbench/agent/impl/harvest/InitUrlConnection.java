/*
 * Builds an HttpURLConnection look-alike for log uploads that never opens a socket of its own.
 * Bytes written to its output stream are buffered, and the first call that needs a response hands
 * them to HarvestConnection as a UTF-8 string with the LOG_TRACK request type. It also answers
 * whether the process is the app's main process. Callers must write the whole body before calling
 * getResponseCode or getInputStream, because the exchange happens once and writes made after it
 * are not sent.
 */
package com.networkbench.agent.impl.harvest;

import android.content.Context;

import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.util.AgentConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 与采集服务器建连时用到的进程信息；日志文件的上传连接。
 */
public class InitUrlConnection {
    /**
     * Base address for log uploads; it must be an absolute URL, or configureConnectionForLogTrack
     * throws MalformedURLException.
     */
    private String uriHost;
    private String uriPath;
    private String osName;

    public InitUrlConnection(String uriHost, String uriPath, String osName) {
        this.uriHost = uriHost;
        this.uriPath = uriPath;
        this.osName = osName;
    }

    /** 当前进程是否是应用的主进程（进程名与包名相同） */
    public static boolean isMainProcess() {
        // With no context available the process counts as the main one; otherwise the package name
        // must equal ConfigurationName.processName.
        Context context = AgentConfig.getInstance().getContext();
        return context == null || context.getPackageName().equals(ConfigurationName.processName);
    }

    /** 上传日志文件的连接：写进去的内容在取应答时经探针的上报通道（HarvestConnection）发往 uriHost */
    public HttpURLConnection configureConnectionForLogTrack(String url) throws IOException {
        // The url argument is resolved against uriHost, and each call creates a new
        // HarvestConnection for uriHost.
        return new LogTrackConnection(new URL(new URL(uriHost), url), new HarvestConnection(uriHost));
    }

    /**
     * connect gives HarvestConnection.getResponse only the buffered body and
     * RequestType.LOG_TRACK.
     */
    private static class LogTrackConnection extends HttpURLConnection {
        private final HarvestConnection harvest;
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        /**
         * Null until connect runs; after that it caches the reply, so repeated getResponseCode and
         * getInputStream calls do not send again.
         */
        private HarvestResponse response;

        LogTrackConnection(URL url, HarvestConnection harvest) {
            super(url);
            this.harvest = harvest;
        }

        /** 请求总是以上报通道的 POST 发出 */
        @Override
        public void setRequestMethod(String method) {
        }

        @Override
        public OutputStream getOutputStream() {
            // Every call returns the same buffer, so several writes add up. Closing a
            // ByteArrayOutputStream has no effect, so the bytes survive the caller's
            // try-with-resources.
            return body;
        }

        @Override
        public void connect() {
            if (response == null) {
                // The bytes are decoded as UTF-8 because getResponse takes a String.
                response = harvest.getResponse(new String(body.toByteArray(), StandardCharsets.UTF_8), RequestType.LOG_TRACK);
                responseCode = response.getStatusCode();
                connected = true;
            }
        }

        @Override
        public int getResponseCode() {
            connect();
            return responseCode;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            // Any status outside 200 to 299 throws, for example 404 or 500, while getResponseCode
            // still returns that status.
            if (responseCode < 200 || responseCode >= 300) {
                throw new IOException("log upload answered " + responseCode);
            }
            return new ByteArrayInputStream(response.getResponseBody().getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            // Nothing is opened by this class, so no proxy is reported.
            return false;
        }
    }
}
