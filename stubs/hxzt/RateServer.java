package hxzt;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the exchange-rate API that pale.HttpUtils asks: a small local HTTP server
 * answering GET v6/latest/{BASE} with {"result":"success","rates":{CODE: units of CODE per BASE}},
 * worked out from the table of rates against USD that it holds (setRate changes one).
 */
public class RateServer {

    private final HttpServer server;
    private final Map<String, Double> perUsd = new LinkedHashMap<>();

    public RateServer() throws IOException {
        perUsd.put("USD", 1.0);
        perUsd.put("CNY", 7.2);
        perUsd.put("EUR", 0.9);
        perUsd.put("HKD", 7.8);
        perUsd.put("JPY", 150.0);
        perUsd.put("GBP", 0.8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v6/latest/", this::handle);
        server.start();
    }

    /** The URL the app's rate setting should name; the base code is appended to it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v6/latest/";
    }

    public synchronized void setRate(String code, double unitsPerUsd) {
        perUsd.put(code, unitsPerUsd);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String base = exchange.getRequestURI().getPath().substring("/v6/latest/".length());
        JSONObject reply = new JSONObject();
        try {
            Double basePerUsd = perUsd.get(base);
            if (basePerUsd == null) {
                reply.put("result", "error").put("error-type", "unsupported-code");
            } else {
                JSONObject rates = new JSONObject();
                for (Map.Entry<String, Double> rate : perUsd.entrySet()) {
                    rates.put(rate.getKey(), rate.getValue() / basePerUsd);
                }
                reply.put("result", "success").put("base_code", base).put("rates", rates);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
