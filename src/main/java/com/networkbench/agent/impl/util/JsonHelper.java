/*
 * Static helpers the agent uses to build report payloads: Gson and org.json conversion; device,
 * thread and network descriptions; stack text; version and time parsing; byte and hex conversion;
 * URL parsing. Several methods read global agent state at call time rather than caching it,
 * including the harvest connection, error recorder, foreground monitor and log flag.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;
import android.os.Build;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Random;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 探针的 JSON 与文本小工具。
 */
public final class JsonHelper {
    /**
     * Created once at class load and shared by all callers of getRandom; newSecureRandom instead
     * returns a fresh instance on each call.
     */
    private static final Random random = new SecureRandom();

    private JsonHelper() {
    }

    /** 卡顿判定的时间窗（毫秒），堆栈采样在其中进行 */
    public static int getSampleWindowMs() {
        // The narrowing cast loses nothing because getDelayTime returns 5000, so the sampling
        // window equals the stall threshold.
        return (int) getDelayTime();
    }

    /** 主线程一条消息处理超过这么久（毫秒）算作卡顿 */
    public static long getDelayTime() {
        return 5000;
    }

    public static Random getRandom() {
        return random;
    }

    /** 设备描述：厂商、型号、系统版本，full 时加上内存 */
    public static String getDeviceInfo(Context context, boolean full) {
        // Built only from static Build fields, e.g. "<maker> <model> Android <release>".
        String info = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        if (full) {
            // Adds the Java heap currently reserved (totalMemory), not device RAM, in kilobytes by
            // integer division.
            info += " " + Runtime.getRuntime().totalMemory() / 1024 + "KB";
        }
        return info;
    }

    /** 所有线程：[线程号, 线程名, 状态] */
    public static JsonArray getThreadsInfo() {
        JsonArray threads = new JsonArray();
        // getAllStackTraces snapshots the live threads; their stacks are discarded and only id,
        // name and state are kept.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            JsonArray entry = new JsonArray();
            entry.add(new JsonPrimitive(thread.getId()));
            entry.add(new JsonPrimitive(thread.getName()));
            entry.add(new JsonPrimitive(thread.getState().name()));
            threads.add(entry);
        }
        return threads;
    }

    /** 异常及其原因的堆栈，至多 maxDepth 层 */
    public static StringBuilder getStackTrace(int maxDepth, Throwable problem) {
        StringBuilder sb = new StringBuilder();
        int depth = 0;
        // depth counts frames across the whole cause chain, not causes. With maxDepth 3, a top
        // exception of 2 frames and a cause of 5, the output holds the top 2 frames, the Caused by
        // line and 1 frame. The loop then stops before printing any further cause, which also
        // bounds cyclic chains.
        for (Throwable t = problem; t != null && depth < maxDepth; t = t.getCause()) {
            sb.append(t == problem ? "" : "Caused by: ").append(t).append('\n');
            for (StackTraceElement element : t.getStackTrace()) {
                if (++depth > maxDepth) {
                    break;
                }
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb;
    }

    /** 服务器时间：毫秒数，或 HTTP 日期头 */
    public static long parseTime(String time) throws Exception {
        try {
            // Numeric text is read as epoch milliseconds. Other text is parsed as an HTTP date
            // with English day and month names; unparseable text throws ParseException, and null
            // throws NullPointerException from trim.
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(time).getTime();
        }
    }

    /** newest 比 current 新（逐段比较数字版本号） */
    public static boolean isNewerVersion(String newest, String current) {
        String[] a = newest.split("\\.");
        String[] b = current.split("\\.");
        // Missing parts count as 0 and parts are compared as numbers, so "1.2" equals "1.2.0" and
        // "1.10" is newer than "1.9"; equal versions return false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // Non-numeric parts such as "3-beta" become 0 rather than failing the comparison.
            return 0;
        }
    }

    /** 请求头写成 JSON 文本，同名多值以逗号相连 */
    public static String formatHeaders(Map<String, List<String>> headers) {
        JSONObject json = new JSONObject();
        try {
            // An exception midway, e.g. from a null key or a null value list, silently ends the
            // loop, and the entries added before it are still returned.
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                json.put(e.getKey(), android.text.TextUtils.join(",", e.getValue()));
            }
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /** Content-Type 去掉 charset 等参数 */
    public static String parseContentType(String contentType) {
        if (contentType == null) {
            return "";
        }
        int semicolon = contentType.indexOf(';');
        // "text/html; charset=utf-8" becomes "text/html"; surrounding spaces are trimmed.
        return (semicolon >= 0 ? contentType.substring(0, semicolon) : contentType).trim();
    }

    /** 十六进制文本转为字节 */
    public static byte[] parseBytes(String hex) {
        // Uses the BouncyCastle hex helper; formatBytes performs the reverse conversion.
        return org.bouncycastle.pqc.math.linearalgebra.ByteUtils.fromHexString(hex);
    }

    public static com.networkbench.com.google.gson.JsonElement toJson(Map<String, Object> map) {
        return new com.networkbench.com.google.gson.Gson().toJsonTree(map);
    }

    /** 整数按高位在前写成 length 个字节 */
    public static byte[] intToBytes(int value, int length) {
        byte[] bytes = new byte[length];
        // Fills from the last byte backwards, so the lowest byte lands last and bits beyond length
        // bytes are dropped, e.g. 258 with length 2 gives {0x01, 0x02}, and with length 1 gives
        // {0x02}.
        for (int i = length - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    /** 高位在前的字节读成整数 */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Masking with 0xFF prevents sign extension of negative bytes. Input longer than four
            // bytes keeps only the last four, e.g. {0x01, 0x02} gives 258.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** 文本的字节截到或补零到 length 个 */
    public static byte[] toFixedBytes(String text, int length) {
        byte[] bytes = new byte[length];
        // Uses the platform default charset. A null text gives length zero bytes, and longer text
        // is cut at length bytes, possibly in the middle of a character.
        byte[] src = text == null ? new byte[0] : text.getBytes();
        System.arraycopy(src, 0, bytes, 0, Math.min(length, src.length));
        return bytes;
    }

    /** 字节写成十六进制文本（parseBytes 的反面） */
    public static String formatBytes(byte[] bytes) {
        return org.bouncycastle.pqc.math.linearalgebra.ByteUtils.toHexString(bytes);
    }

    /** 是否已是 IP 地址（IPv4 的点分四段，或含冒号的 IPv6） */
    public static boolean isIpAddress(String host) {
        if (host == null) {
            return false;
        }
        return host.matches("\\d{1,3}(\\.\\d{1,3}){3}") || host.contains(":");
    }

    public static com.networkbench.com.google.gson.JsonObject toJsonObject(Map<String, ?> map) {
        com.networkbench.com.google.gson.JsonObject object = new com.networkbench.com.google.gson.JsonObject();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // JSON elements are added as they are. Every other value becomes its string form,
                // so numbers and booleans appear as JSON strings, and a null value maps to JSON
                // null.
                if (entry.getValue() instanceof com.networkbench.com.google.gson.JsonElement) {
                    object.add(entry.getKey(), (com.networkbench.com.google.gson.JsonElement) entry.getValue());
                } else {
                    object.addProperty(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
        }
        return object;
    }

    /** 各线程：[线程号, 线程名, 堆栈] */
    public static JsonArray toJsonArray(Map<Thread, StackTraceElement[]> traces) {
        JsonArray array = new JsonArray();
        if (traces != null) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
                StringBuilder stack = new StringBuilder();
                // Each frame goes on its own line, so a non-empty stack string ends with a
                // newline.
                for (StackTraceElement element : entry.getValue()) {
                    stack.append(element).append('\n');
                }
                JsonArray item = new JsonArray();
                item.add(new JsonPrimitive(entry.getKey().getId()));
                item.add(new JsonPrimitive(entry.getKey().getName()));
                item.add(new JsonPrimitive(stack.toString()));
                array.add(item);
            }
        }
        return array;
    }

    public static SecureRandom newSecureRandom() {
        return new SecureRandom();
    }

    /** 各类错误事件最近一次的时间：[类别, 时间] */
    public static JsonArray buildRecentArray() {
        JsonArray array = new JsonArray();
        // Walks every error type but includes only those the recorder holds a last time for, so
        // the array may be empty.
        for (com.networkbench.agent.impl.crash.NBSErrorEventType type : com.networkbench.agent.impl.crash.NBSErrorEventType.values()) {
            String time = com.networkbench.agent.impl.crash.ErrorEventRecorder.getInstance().getLastTime(type);
            if (time != null) {
                JsonArray item = new JsonArray();
                item.add(new com.networkbench.com.google.gson.JsonPrimitive(type.name()));
                item.add(new com.networkbench.com.google.gson.JsonPrimitive(time));
                array.add(item);
            }
        }
        return array;
    }

    /** 应用在前台为 1，在后台为 0 */
    public static int getCurrentState() {
        return com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().isForeground() ? 1 : 0;
    }

    /** 当天（本地时间）自纪元起的天数 */
    public static int getDayValue() {
        long now = System.currentTimeMillis();
        // Adds the default zone's offset at this instant, daylight saving included, before
        // dividing into days, so the value changes at local midnight rather than UTC midnight.
        return (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(now + java.util.TimeZone.getDefault().getOffset(now));
    }

    /** 日志采集是否开着：探针以 license key 启动且记录某些日志级别 */
    public static boolean isLogEnabled(String appKey) {
        // The key passed in is checked, not a stored one; any nonzero LOG_LEVEL_FLAG counts.
        return !StringUtils.isEmpty(appKey) && com.networkbench.agent.impl.NBSAppAgent.LOG_LEVEL_FLAG != 0;
    }

    /** 日志文件上传的地址：采集服务器 */
    public static String getUriHost() {
        com.networkbench.agent.impl.harvest.HarvestConnection connection =
                com.networkbench.agent.impl.harvest.Harvest.getInstance().getHarvestConnection();
        // Reads the current harvest connection on each call; before one exists the result is an
        // empty string.
        return connection == null ? "" : connection.getHost();
    }

    /** 记下一次日志上传：文件与字节数 */
    public static void recordUpload(long length, String path) {
        // Only writes a debug line; nothing is stored.
        com.networkbench.agent.impl.log.LoggerFactory.getLogger().debug("log uploaded: " + path + ", " + length + " bytes");
    }

    /** 地址里的主机名，取不出时为空串 */
    public static String getHost(String url) {
        try {
            // Malformed or null URLs give an empty string instead of throwing.
            String host = new java.net.URL(url).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    /** 地址里的端口，没写时按协议取默认端口，取不出时为 -1 */
    public static int getPort(String url) {
        try {
            java.net.URL u = new java.net.URL(url);
            return u.getPort() != -1 ? u.getPort() : u.getDefaultPort();
        } catch (Exception e) {
            return -1;
        }
    }

    /** 自定义数据的名字：非空，不超过 256 个字符 */
    public static boolean isValidName(String name) {
        // Whitespace-only names fail. The 256 limit applies to the untrimmed length in UTF-16
        // units.
        return name != null && !name.trim().isEmpty() && name.length() <= 256;
    }

    /** 自定义数据的值：文字（不超过 4096 个字符）、数字或布尔 */
    public static boolean isValidValue(Object value) {
        // Null and other types such as lists fail; numbers and booleans have no size limit.
        if (value instanceof String) {
            return ((String) value).length() <= 4096;
        }
        return value instanceof Number || value instanceof Boolean;
    }

    /** 当前网络：类型名/子类型名（无网络为 none）与运营商 */
    public static Map<String, Object> getNetworkInfo(Context context) {
        // LinkedHashMap keeps "network" ahead of "carrier" in the serialized output.
        Map<String, Object> info = new java.util.LinkedHashMap<String, Object>();
        android.net.ConnectivityManager cm = context == null ? null
                : (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        // Joins the NetworkInfo type and subtype names, e.g. "MOBILE/LTE".
        info.put("network", network == null ? "none" : network.getTypeName() + "/" + network.getSubtypeName());
        android.telephony.TelephonyManager tm = context == null ? null
                : (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service or a null operator name gives an empty carrier.
        info.put("carrier", tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName());
        return info;
    }

    /** 当前网络的 JSON 文本 */
    public static String getNetworkType(Context context, boolean pretty) {
        // Serializes the whole getNetworkInfo map, so the text holds both the network and the
        // carrier keys.
        return toJsonString(getNetworkInfo(context), pretty);
    }

    public static String toJsonString(Object value, boolean pretty) {
        // Creates a new builder on each call; pretty adds indentation and line breaks.
        com.networkbench.com.google.gson.GsonBuilder builder = new com.networkbench.com.google.gson.GsonBuilder();
        if (pretty) {
            builder.setPrettyPrinting();
        }
        return builder.create().toJson(value);
    }
}
