package hxzt;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the HXZT shell's account (sign-in) service: a small local HTTP server for the
 * public/v1 calls of pale.HXZTNetUtil. It sends SMS codes (kept here for a test to read), registers
 * users with a valid code (answering the new customer's id), checks a customer's user info (verified
 * when the 18-digit ID number's check digit is right, else left for review), checks logins against
 * the registered users, resets passwords with a code or the token that validating one gives, and
 * deletes users. Replies are {code, msg, data}; code 0 is success.
 */
public class AccountServer {

    private final HttpServer server;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    private final Map<String, String> customers = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/public/v1/", this::handle);
        server.start();
    }

    /** The base URL the app's account setting should name. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to phone, as the user would read it. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            String path = exchange.getRequestURI().getPath().substring("/public/v1/".length());
            String query = exchange.getRequestURI().getRawQuery();
            JSONObject body = query != null ? fields(query)
                    : new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(exchange.getRequestMethod(), path, body);
        } catch (JSONException e) {
            reply = new JSONObject();
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The reply to one call; an empty object when the body is not JSON. */
    private JSONObject answer(String method, String path, JSONObject body) throws JSONException {
        String phone = body.optString("phoneNumber");
        String password = body.optString("password");
        String code = body.optString("verificationCode");
        switch (path) {
            case "verification/code":
            case "getResetPwdCaptcha":
                if (phone.length() != 11) {
                    return reply(1002, "phone number is invalid", null);
                }
                boolean registered = passwords.containsKey(phone);
                if (path.equals("verification/code") == registered) {
                    return reply(1003, registered ? "phone is registered" : "phone is not registered", null);
                }
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return reply(0, "code sent", null);
            case "register":
                if (passwords.containsKey(phone)) {
                    return reply(1003, "phone is registered", null);
                }
                if (!code.equals(codes.get(phone))) {
                    return reply(1004, "verification code is wrong", null);
                }
                codes.remove(phone);
                passwords.put(phone, password);
                String customer = UUID.randomUUID().toString();
                customers.put(customer, phone);
                return reply(0, "registered", customer);
            case "user/info":
                String customerUuid = body.optString("customerUuid");
                if (!passwords.containsKey(customers.getOrDefault(customerUuid, ""))) {
                    return reply(1005, "no such customer", null);
                }
                return reply(0, "user info received", new JSONObject().put("verified", idChecks(body.optString("idCard"))));
            case "login":
                if (!passwords.containsKey(phone) || !passwords.get(phone).equals(password)) {
                    return reply(1001, "phone or password is wrong", null);
                }
                return reply(0, "logged in", new JSONObject().put("phoneNumber", phone));
            case "validateResetPwdCaptcha":
                if (!code.equals(codes.get(phone))) {
                    return reply(1004, "verification code is wrong", null);
                }
                codes.remove(phone);
                String token = Long.toHexString(random.nextLong());
                resetTokens.put(phone, token);
                return reply(0, "code is right", token);
            case "resetPwd":
                if (!code.equals(codes.get(phone)) && !code.equals(resetTokens.get(phone))) {
                    return reply(1004, "verification code is wrong", null);
                }
                codes.remove(phone);
                resetTokens.remove(phone);
                passwords.put(phone, password);
                return reply(0, "password reset", null);
            case "users":
                if (!method.equals("DELETE") || !password.equals(passwords.get(phone))) {
                    return reply(1001, "phone or password is wrong", null);
                }
                passwords.remove(phone);
                return reply(0, "user deleted", null);
            default:
                return reply(404, "no such call", null);
        }
    }

    /** The fields of a query string (the user-info call sends its fields so). */
    private static JSONObject fields(String query) throws JSONException {
        JSONObject fields = new JSONObject();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    /** The check digit of an 18-character resident ID number (ISO 7064 MOD 11-2). */
    private static boolean idChecks(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static JSONObject reply(int code, String msg, Object data) throws JSONException {
        JSONObject reply = new JSONObject().put("code", code).put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }
}
