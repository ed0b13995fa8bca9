/*
 * Buffers log lines in memory under the class lock, appends them to a per-day file when f() runs,
 * and uploads chosen days on one background thread. Lines are dropped until init sets the config.
 * Every read or send calls f() first, so buffered lines reach disk before files are measured or
 * copied. Day files are named by local midnight in milliseconds and looked up from yyyy-MM-dd
 * strings; today's file is sent from a copy, which the single-date send path deletes afterwards.
 */
package com.networkbench.agent.impl.logtrack;

import android.util.Base64;

import com.networkbench.agent.impl.harvest.InitUrlConnection;
import com.networkbench.agent.impl.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 探针的日志文件：每天一个文件（以当天零点的毫秒数为名），一行一条日志，设了 16 字节的 key 与 IV 时每行以
 * AES 加密后 Base64；文件到上限或存储空间不足时不再写；超过保留天数的文件在初始化时删去。
 * 按日期（yyyy-MM-dd）交出文件去上传，当天的文件先复制一份再发。
 */
public class Logan {
    /** 调用者在堆栈里的层数（日志经几层包装才到这里），由 LoganManager 设 */
    public static int STACK_INVOKE_INDEX = 8;

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int SAVE_DAYS = 7;
    private static final long SEND_TIMEOUT = 60 * 1000;
    private static final String COPY_SUFFIX = ".copy";
    /**
     * One worker thread, so uploads run one at a time in submission order and never block the
     * caller.
     */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Shared by all threads and only touched inside write and f, whose synchronized static methods
     * lock the class.
     */
    private static final StringBuilder buffer = new StringBuilder();
    /**
     * Volatile because send and s read it outside the class lock; each copies it to a local so
     * that one run uses one config throughout.
     */
    private static volatile LoganConfig config;

    public static synchronized void init(LoganConfig loganConfig) {
        config = loganConfig;
        File dir = new File(loganConfig.path);
        dir.mkdirs();
        File[] files = dir.listFiles();
        // The cutoff is today's local midnight minus seven days, and deletion is strict: a file
        // from exactly seven days ago stays, while one from eight days ago is removed. Files whose
        // names are not numbers, such as .copy files, are left alone.
        long oldest = dayStart(System.currentTimeMillis()) - SAVE_DAYS * DAY;
        for (int i = 0; files != null && i < files.length; i++) {
            Long day = dayOf(files[i]);
            if (day != null && day < oldest) {
                files[i].delete();
            }
        }
    }

    /**
     * d, i, w and e differ only in the level letter written into the line.
     */
    public static void d(String type, String content, int timestamp) {
        write("D", type, content, timestamp);
    }

    public static void i(String type, String content, int timestamp) {
        write("I", type, content, timestamp);
    }

    public static void w(String type, String content, int timestamp) {
        write("W", type, content, timestamp);
    }

    public static void e(String type, String content, int timestamp) {
        write("E", type, content, timestamp);
    }

    private static synchronized void write(String level, String type, String content, int timestamp) {
        // Lines logged before init are discarded.
        if (config == null) {
            return;
        }
        // Fields are tab-separated. Newlines are replaced with spaces so each entry stays on one
        // file line, and the line is encrypted before the newline that separates it is added.
        String line = timestamp + "\t" + level + "\t" + Thread.currentThread().getName() + "\t" + type + "\t" + content;
        buffer.append(encrypt(line.replace('\n', ' '))).append('\n');
    }

    /** 把缓冲的日志写进当天的文件 */
    public static synchronized void f() {
        if (config == null || buffer.length() == 0) {
            return;
        }
        // The target file is chosen at flush time, so lines buffered before midnight and flushed
        // after it land in the new day's file.
        File file = new File(config.path, String.valueOf(dayStart(System.currentTimeMillis())));
        byte[] bytes = buffer.toString().getBytes(StandardCharsets.UTF_8);
        // The buffer is cleared before the limit check, so when the file is full or storage is low
        // those lines are lost rather than kept for a later flush.
        buffer.setLength(0);
        File dir = file.getParentFile();
        dir.mkdirs();
        // A missing file has length 0. For example, with maxFile at 10000, a 9990-byte file plus
        // 20 new bytes exceeds the limit, so nothing is written.
        if (file.length() + bytes.length > config.maxFile || dir.getUsableSpace() < config.minSDCard) {
            LoggerFactory.getLogger().warn("log file full or storage low, lines dropped: " + file);
            return;
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        } catch (Exception e) {
            LoggerFactory.getLogger().errorWithThrowable("log write failed", e);
        }
    }

    /** 各日志文件：日期（yyyy-MM-dd）到文件大小；未初始化时为 null */
    public static Map<String, Long> getAllFilesInfo() {
        if (config == null) {
            return null;
        }
        // Flushes first so the sizes include lines still held in memory.
        f();
        Map<String, Long> infos = new HashMap<>();
        File[] files = new File(config.path).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Only numeric names count, so .copy files and any other files in the folder are
            // skipped; the millisecond name is formatted back to a local date.
            Long day = dayOf(files[i]);
            if (day != null) {
                infos.put(format().format(day), files[i].length());
            }
        }
        return infos;
    }

    /** 把这些日期的日志文件逐个交给 runnable 发送 */
    public static void s(String[] dates, SendLogRunnable runnable) {
        if (config == null) {
            return;
        }
        f();
        // The config is captured now, so a re-init during the upload does not switch folders
        // partway through.
        LoganConfig current = config;
        sender.execute(() -> {
            for (String date : dates) {
                File file = fileOf(current, date);
                if (file == null) {
                    continue;
                }
                // The same runnable is reused for every date. Calling awaitFinish after run keeps
                // the next file from being set until this one finishes or 60 seconds pass.
                runnable.setLogFile(file);
                try {
                    runnable.run();
                    runnable.awaitFinish(SEND_TIMEOUT);
                } catch (Throwable e) {
                    LoggerFactory.getLogger().errorWithThrowable("log send failed", e);
                }
            }
        });
    }

    /** 把某天的日志文件发往 uriHost，带上应用与设备的标识，结果交给 callback */
    public static void s(String date, String appKey, String logId, String uriHost, String uriPath, String osName,
                         String deviceId, SendLogCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("appKey", appKey);
        headers.put("logId", logId);
        headers.put("deviceId", deviceId);
        send(date, new InitUrlConnection(uriHost, uriPath, osName), headers, callback);
    }

    /** 把某天的日志文件以这些请求头发往采集服务器，结果交给 callback */
    public static void s(String date, String appKey, Map<String, String> headers, SendLogCallback callback) {
        // Copied so the caller's map is not changed; appKey overrides any appKey already in
        // headers.
        Map<String, String> all = new HashMap<>(headers);
        all.put("appKey", appKey);
        send(date, new InitUrlConnection(com.networkbench.agent.impl.util.JsonHelper.getUriHost(), "", ""), all, callback);
    }

    private static void send(String date, InitUrlConnection connection, Map<String, String> headers, SendLogCallback callback) {
        LoganConfig current = config;
        if (current == null) {
            return;
        }
        // Flushing on the caller's thread before queuing means the file read later includes every
        // line logged before this call.
        f();
        sender.execute(() -> {
            File file = fileOf(current, date);
            int code = -1;
            byte[] body = null;
            HttpURLConnection conn = null;
            try {
                conn = connection.configureConnectionForLogTrack("");
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.addRequestProperty(entry.getKey(), entry.getValue());
                }
                // Writing only buffers the bytes; getResponseCode then performs the upload. A
                // missing file still sends an empty body.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(file == null ? new byte[0] : Files.readAllBytes(file.toPath()));
                }
                code = conn.getResponseCode();
                // For a non-2xx status getInputStream throws, so the callback gets that status
                // with a null body. A failure earlier leaves the code at -1.
                body = read(conn.getInputStream());
            } catch (Throwable e) {
                LoggerFactory.getLogger().errorWithThrowable("log send failed", e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                // Deletes today's temporary copy whatever the outcome; original day files never
                // end in .copy, so they are kept.
                if (file != null && file.getName().endsWith(COPY_SUFFIX)) {
                    file.delete();
                }
            }
            // Called once per send, after cleanup, on success and on failure alike.
            callback.onLogSendCompleted(code, body);
        });
    }

    /** 某天的日志文件；当天的文件（还在写）复制到缓存目录再交出 */
    private static File fileOf(LoganConfig current, String date) {
        try {
            // Parsed in the local time zone, which gives the same local-midnight milliseconds that
            // dayStart uses to name files. An unparsable date throws and yields null.
            long day = format().parse(date).getTime();
            File file = new File(current.path, String.valueOf(day));
            if (!file.exists()) {
                return null;
            }
            // Today's file may still be appended to by f(), so a snapshot copy is sent instead;
            // REPLACE_EXISTING overwrites any copy left by an earlier send.
            if (day == dayStart(System.currentTimeMillis())) {
                // Falls back to the log folder when no cache folder is set. The copy's name is not
                // numeric, so the day scans ignore it.
                File dir = new File(current.cachePath != null ? current.cachePath : current.path);
                dir.mkdirs();
                File copy = new File(dir, file.getName() + COPY_SUFFIX);
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return copy;
            }
            return file;
        } catch (Exception e) {
            LoggerFactory.getLogger().errorWithThrowable("no log file for " + date, e);
            return null;
        }
    }

    private static String encrypt(String line) {
        LoganConfig current = config;
        // Both the key and the IV must be exactly 16 bytes; otherwise lines are written as plain
        // text.
        if (current.encryptKey16 == null || current.encryptKey16.length != 16
                || current.encryptIv16 == null || current.encryptIv16.length != 16) {
            return line;
        }
        try {
            // A new Cipher is built for each line. CBC with PKCS5 padding grows a 20-byte line to
            // 32 bytes, which Base64 turns into 44 characters, and NO_WRAP keeps them on one line.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(current.encryptKey16, "AES"),
                    new IvParameterSpec(current.encryptIv16));
            return Base64.encodeToString(cipher.doFinal(line.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LoggerFactory.getLogger().errorWithThrowable("log encrypt failed", e);
            // On failure the entry becomes an empty line rather than plain text.
            return "";
        }
    }

    private static Long dayOf(File file) {
        try {
            // Day files are named by their start in milliseconds; any other name returns null.
            return Long.parseLong(file.getName());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long dayStart(long millis) {
        // Returns local midnight of the given instant; for example, 15:30 local time maps to 00:00
        // of the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static SimpleDateFormat format() {
        // SimpleDateFormat is not thread-safe, and this is called from caller threads and from the
        // sender thread, so each call gets a fresh instance.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    private static byte[] read(InputStream in) throws Exception {
        // Reads in 2 KB chunks until the end of the stream, then closes the stream.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[2048];
            int n;
            while ((n = input.read(buff)) != -1) {
                out.write(buff, 0, n);
            }
            return out.toByteArray();
        }
    }
}
