package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the monitoring agent's collector server: a small local HTTP server that answers the
 * agent's connect request with a session derived from its license key, takes its other posts for
 * a known session, and keeps every request so that a test can read back what it was sent.
 * With {@link #withTcp} it also takes the agent's socket channel (the port the agent's SocketClient
 * names, on 127.0.0.1): the connect answer then names that address with a key and iv, and each
 * packet is read back (session, licence, gzip body) and answered 1001 for a known session, else 1000.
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
    private ServerSocket tcp;

    public AgentCollector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Also takes the agent's socket channel on 127.0.0.1:port (call before start). */
    public AgentCollector withTcp(int port) throws IOException {
        tcp = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        return this;
    }

    public AgentCollector start() {
        server.start();
        if (tcp != null) {
            Thread accept = new Thread(() -> {
                while (!tcp.isClosed()) {
                    try {
                        Socket socket = tcp.accept();
                        Thread serve = new Thread(() -> serve(socket));
                        serve.setDaemon(true);
                        serve.start();
                    } catch (IOException closed) {
                        return;
                    }
                }
            });
            accept.setDaemon(true);
            accept.start();
        }
        return this;
    }

    public void stop() {
        server.stop(0);
        if (tcp != null) {
            try {
                tcp.close();
            } catch (IOException ignored) {
            }
        }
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
            String session = sessions.computeIfAbsent(key, k -> hash(k, 8));
            code = 200;
            // The agent reads its hidden (empty) keys: "" holds the action, here empty for success.
            answer = "{\"\":\"\",\"session\":\"" + session + "\""
                    + (tcp == null ? "" : ",\"tcp\":\"127.0.0.1\",\"key\":\"" + hash("key:" + key, 16)
                    + "\",\"iv\":\"" + hash("iv:" + key, 8) + "\"") + "}";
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

    /** Packets on one connection: a 4-byte length, then the packet; each is answered with a 2-byte status. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] packet = new byte[in.readInt()];
                in.readFully(packet);
                int status = take(packet) ? 1001 : 1000;
                // answer: 2-byte length of what follows, flags (0: plain), 2-byte status
                out.write(new byte[]{0, 3, 0, (byte) (status >> 8), (byte) status});
                out.flush();
            }
        } catch (IOException closed) {
            // the agent closed the channel
        }
    }

    /**
     * Packet: 4-byte version text, 8-byte header (body length in bits 0-26, licence length 27-37,
     * session length 38-43), data type byte, iv, session bytes, licence text, gzip body.
     */
    private boolean take(byte[] packet) {
        long header = ByteBuffer.wrap(packet, 4, 8).getLong();
        int body = (int) (header & 0x7ffffff);
        int licence = (int) ((header >>> 27) & 0x7ff);
        int session = (int) ((header >>> 38) & 0x3f);
        int at = packet.length - body - licence - session;
        StringBuilder sessionHex = new StringBuilder();
        for (int i = at; i < at + session; i++) {
            sessionHex.append(String.format("%02x", packet[i]));
        }
        try (InputStream unzip = new GZIPInputStream(new ByteArrayInputStream(packet, packet.length - body, body))) {
            received.add(new Received("TCP", new String(packet, at + session, licence, StandardCharsets.UTF_8),
                    "tcp:" + packet[12], read(unzip)));
        } catch (IOException notGzip) {
            return false;
        }
        return sessions.containsValue(sessionHex.toString());
    }

    private static String hash(String key, int bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes; i++) {
                sb.append(String.format("%02x", digest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
