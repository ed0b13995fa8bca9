package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the monitoring agent's collector server: a small local HTTP server that answers the
 * agent's connect request with a session derived from its license key, takes its other posts for
 * a known session, and keeps every request so that a test can read back what it was sent.
 */
public class AgentCollector {

    /** One request as the collector received it. */
    public static final class Received {
        public final String type;
        public final String licenseKey;
        public final String uri;
        public final String body;

        Received(String type, String licenseKey, String uri, String body) {
            this.type = type;
            this.licenseKey = licenseKey;
            this.uri = uri;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    public AgentCollector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public AgentCollector start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the agent, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Received> received() {
        return received;
    }

    /** The session that the collector issued for a license key, or null. */
    public String sessionOf(String licenseKey) {
        return sessions.get(licenseKey);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("X-Request-Type"));
        String key = exchange.getRequestHeaders().getFirst("X-License-Key");
        String body = read(exchange.getRequestBody());
        received.add(new Received(type, key, exchange.getRequestURI().toString(), body));
        int code;
        String answer;
        if (key == null || key.isEmpty()) {
            code = 403;
            answer = "{\"status\":\"error\",\"errorCode\":403,\"result\":\"no license key\"}";
        } else if ("CONNECT".equals(type)) {
            String session = sessions.computeIfAbsent(key, AgentCollector::hash);
            code = 200;
            // The agent reads its hidden (empty) keys: "" holds the action, here empty for success.
            answer = "{\"\":\"\",\"session\":\"" + session + "\"}";
        } else if (!sessions.containsKey(key)) {
            code = 200;
            answer = "{\"status\":\"error\",\"errorCode\":460,\"result\":\"not connected\"}";
        } else {
            code = 200;
            answer = "{\"status\":\"ok\",\"errorCode\":0,\"result\":\"" + body.length() + " bytes of " + type + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", digest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
