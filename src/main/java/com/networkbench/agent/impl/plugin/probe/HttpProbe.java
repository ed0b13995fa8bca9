/*
 * Measures one HTTP GET against a configured URL and keeps the results in public fields for the
 * caller to read. measure drives the whole sequence: it takes the host from the URL, resolves it
 * through DnsResolver unless it is already a literal address, then connects with 30-second
 * timeouts and records the response headers. A 200 response has its body counted up to
 * maxBodySize, and a code of 400 or more is stored in errorMessage. After any connection attempt
 * it pings the host, disconnects and stores the elapsed time.
 */
package com.networkbench.agent.impl.plugin.probe;

import android.text.TextUtils;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.network.dns.DnsOptions;
import com.networkbench.agent.impl.plugin.network.dns.DnsResolver;
import com.networkbench.agent.impl.plugin.network.dns.record.DnsRecord;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.PingUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import patient.JetSelf;

public class HttpProbe {
    /**
     * Measured from before host parsing until after the ping and disconnect, so it includes DNS,
     * connect, body transfer and ping time; it stays 0 when no connection object could be created.
     */
    public long elapsedMillis;
    private String url;
    public String ip;
    public String host;
    public String cname;
    public long serverTime;
    public int bodySize;

    /**
     * Starts as an empty map so header lookups work even if measure never reached the connection;
     * measure replaces it with the connection's own map.
     */
    public Map<String, List<String>> headerFields = new HashMap<String, List<String>>();
    public int maxBodySize;
    public String errorMessage;
    public int pingTime;
    public static Logger logger = LoggerFactory.getLogger();

    public HttpProbe(String url, int maxSize) {
        this.url = url;
        // maxSize is given in megabytes
        maxBodySize = maxSize * 1024 * 1024;
        NBSLog.logWarn(JetSelf.ventrodorsal("", "") + maxBodySize);
        // Empty strings let a failed probe still report these fields without holding null.
        errorMessage = "";
        cname = "";
        ip = "";
        host = "";
        pingTime = 0;
    }

    private void resolveDns() throws Exception {
        // An empty host, which parseHost returns for a malformed URL, skips resolution and leaves
        // ip empty.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!JsonHelper.isIpAddress(host)) {
            // The callback overwrites errorMessage with the resolver's error, and a later HTTP
            // failure in measure can overwrite it again.
            DnsResolver.resolve(host, new DnsOptions(), new DnsResolver.Callback() {
                @Override
                public void onResult(DnsResolver.Result info) {
                    if (info == null) {
                        return;
                    }
                    errorMessage = info.error;
                    DnsRecord[] array = info.records;
                    if (array == null) {
                        return;
                    }
                    for (DnsRecord rr : array) {
                        logger.debug(JetSelf.ventrodorsal("", "") + rr.type
                                + JetSelf.ventrodorsal("", "") + rr.value);

                        // Only the first type-1 record sets ip and serverTime; every type-5 record
                        // overwrites cname, so the last one seen is kept.
                        if (rr.type == 1 && TextUtils.isEmpty(ip)) {
                            ip = rr.value;
                            serverTime = info.time;
                        }

                        if (rr.type == 5) {
                            cname = rr.value;
                        }
                    }
                }
            });
        } else {
            // A host that is already an address is used as ip directly, and serverTime stays 0.
            ip = host;
        }
    }

    private String parseHost() {
        String host = "";
        try {
            URL url = new URL(this.url);
            host = url.getHost();
        } catch (Exception e) {
            logger.error(JetSelf.ventrodorsal("", "")
                    + e.getMessage());
        }
        return host;
    }

    public void measure() throws Exception {
        try {
            long start = System.currentTimeMillis();
            host = parseHost();
            resolveDns();

            // A malformed URL makes openConnection2 throw MalformedURLException, an IOException,
            // before the inner try, so the outer catch stores its message and no ping or elapsed
            // time is recorded.
            HttpURLConnection conn = openConnection2();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);

            try {
                conn.connect();
                try {
                    // Header failures are swallowed so the status code and body can still be read.
                    headerFields = conn.getHeaderFields();
                } catch (Throwable e) {
                    NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
                }

                // Codes below 400 other than 200, such as 204 or 304, leave bodySize at 0 and
                // errorMessage unchanged.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    bodySize = readBody(new BufferedInputStream(conn.getInputStream()));
                } else {
                    if (conn.getResponseCode() >= 400) {
                        errorMessage = JetSelf.ventrodorsal("", "") + conn.getResponseCode();
                    }
                }
            } finally {
                // Runs even when connect or reading failed, so every attempt that got a connection
                // object gets a ping time and elapsed time.
                pingTime = PingUtil.ping(host);
                conn.disconnect();
                elapsedMillis = System.currentTimeMillis() - start;
            }
        } catch (IOException e) {
            // Only IOException is caught here; any other exception reaches the caller.
            errorMessage = e.getMessage();
        }
    }

    private void readHeaders(HttpURLConnection conn) {
        conn.getHeaderFields();
    }

    /**
     * The body is held in memory only to count it. The limit is checked after each chunk, so the
     * count can pass maxBodySize by up to 1023 bytes; with a 1 MB limit (1,048,576) and full
     * 1024-byte reads it stops after exactly 1024 chunks.
     */
    private int readBody(InputStream stream) throws IOException {
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        int len;
        byte[] buffer = new byte[1024];
        // stop reading once maxBodySize bytes have been received
        while ((len = stream.read(buffer)) != -1) {
            blob.write(buffer, 0, len);

            if (blob.size() >= maxBodySize) {
                break;
            }
        }
        stream.close();
        return blob.size();
    }

    /**
     * openConnection does not connect, which lets measure set timeouts before calling connect.
     */
    private HttpURLConnection openConnection2() throws IOException {
        URL url = new URL(this.url);

        return (HttpURLConnection) url.openConnection();
    }

    @Override
    public String toString() {
        // Labels and joins the stored fields; pingTime and headerFields are not included.
        return JetSelf.ventrodorsal("", "") + url +
                JetSelf.ventrodorsal("", "") + errorMessage +
                JetSelf.ventrodorsal("", "") + elapsedMillis +
                JetSelf.ventrodorsal("", "") + cname +
                JetSelf.ventrodorsal("", "") + ip +
                JetSelf.ventrodorsal("", "") + host +
                JetSelf.ventrodorsal("", "") + serverTime +
                JetSelf.ventrodorsal("", "") + bodySize +
                JetSelf.ventrodorsal("", "") + maxBodySize;

    }
}
