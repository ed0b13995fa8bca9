/*
 * Caches objects at two levels: an in-memory map held through a SoftReference, and one
 * Gson-serialized JSON file per key under the app cache directory. put stores into memory at once
 * and writes the file on a background chain of EventSource steps whose result is ignored. fetch
 * answers synchronously from memory or when the file is missing, otherwise reads and parses the
 * file through the same kind of chain and delivers the result to the Callback. Objects loaded from
 * disk are not copied back into the memory map.
 */
package demonstration;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Sink;
import okio.Source;

import atmosphere.WishMoral;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import miss.ClassicJacket;

import pursue.PrimaryPan;

/**
 * <p>
 * 内存缓存辅助
 */

public class CacheHelper {

    /**
     * The garbage collector may clear the whole map under memory pressure; put then starts a fresh
     * map, and fetch treats a cleared map as a miss and falls back to disk.
     */
    public SoftReference<Map<String, Object>> cache = new SoftReference<>(new ConcurrentHashMap<>());
    /**
     * The key is appended directly to this path to name its file, and no separator is added
     * between them here.
     */
    public String cacheDirPath = advantage.AppContext.getContext().getCacheDir().toString()
            + patient.StringCodec.decode("", "");

    public static CacheHelper instance;

    /**
     * Created lazily on the first call and shared by every caller afterwards.
     */
    public static CacheHelper getInstance() {
        if (instance == null) {
            instance = new CacheHelper();
        }
        return instance;
    }

    /**
     * 存放数据
     *
     * @param key 标识
     * @param obj 需要保存的数据
     */
    public void put(final String key, final Object obj) {

        Map<String, Object> caches = cache.get();
        if (caches == null) {
            caches = new ConcurrentHashMap<>();
            cache = new SoftReference<>(caches);
        }
        // ConcurrentHashMap rejects null keys and values, so put with a null key or object throws
        // NullPointerException here, before any disk work.
        caches.put(key, obj);

        // The disk write runs asynchronously, and the subscriber below ignores its success,
        // completion and errors, so put never reports a failed write.
        miss.EventSource.just(obj).flatMap(new WishMoral<Object, miss.SilentGate<String>>() {
            @Override
            public miss.SilentGate<String> ventrodorsal(Object o) throws Exception {
                return miss.EventSource.just(new Gson().toJson(o));
            }
        }).flatMap(new WishMoral<String, miss.SilentGate<File>>() {
            @Override
            public miss.SilentGate<File> ventrodorsal(String s) throws Exception {

                File directory = new File(cacheDirPath);
                if (!directory.exists()) {
                    // Creates the cache directory on the first write if it does not exist yet.
                    directory.mkdirs();
                }

                // Okio.sink on a File does not append, so each put for the same key replaces the
                // previous file contents.
                File file = new File(cacheDirPath + key);
                Sink troubleQuiet = Okio.sink(file);
                BufferedSink sink = Okio.buffer(troubleQuiet);
                sink.write(ByteString.encodeUtf8(s));

                sink.flush();
                sink.close();
                troubleQuiet.close();
                return miss.EventSource.just(file);
            }
        }).subscribeOn(enter.JetSelf.hula()).observeOn(previous.JetSelf.ventrodorsal())
                .ventrodorsal(new ClassicJacket<Object>() {
                    @Override
                    public void ventrodorsal(Throwable e) {

                    }

                    @Override
                    public void hulda(Object o) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void hula(PrimaryPan d) {

                    }
                });
    }

    /**
     * 获取数据
     *
     * @param key   标识
     * @param clazz 需要返回的类型
     */
    public void fetch(final String key, final Class clazz, final Callback callback) {

        Map<String, Object> caches = cache.get();
        // A memory hit returns on the caller's thread with the stored object as it is, without
        // converting it to clazz.
        if (caches != null && caches.get(key) != null) {
            callback.onResult(caches.get(key));
            return;
        }

        File file = new File(cacheDirPath + key);
        if (!file.exists()) {
            // With no memory entry and no file, the callback gets null synchronously.
            callback.onResult(null);
            return;
        }
        miss.EventSource.just(file).flatMap(new WishMoral<File, miss.SilentGate<String>>() {
            @Override
            public miss.SilentGate<String> ventrodorsal(File file) throws Exception {
                Source postLevel = Okio.source(file);
                BufferedSource classicJacket = Okio.buffer(postLevel);
                String objStr = "";
                try {
                    // A read failure is swallowed and leaves objStr empty, which the next step
                    // turns into a placeholder object.
                    objStr = classicJacket.readString(Charset.defaultCharset());
                    postLevel.close();
                } catch (IOException e) {
                    // 读取失败时返回空字符串
                }
                return miss.EventSource.just(objStr);
            }
        }).flatMap(new WishMoral<String, miss.SilentGate<Object>>() {
            @Override
            public miss.SilentGate<Object> ventrodorsal(String s) throws Exception {
                Gson gson = new Gson();
                Object obj = null;
                try {
                    obj = gson.fromJson(s, clazz);
                } catch (Exception e) {
                    // 解析失败时返回空对象
                }
                // Gson returns null for empty input, so an empty or unreadable file yields a plain
                // new Object() instead of null; for example, a zero-byte file gives "" then null
                // then new Object().
                return miss.EventSource.just(obj == null ? new Object() : obj);
            }
        }).subscribeOn(enter.JetSelf.hula()).observeOn(previous.JetSelf.ventrodorsal())
                .ventrodorsal(new ClassicJacket<Object>() {
                    @Override
                    public void ventrodorsal(Throwable e) {
                        // Errors raised anywhere in the chain reach the callback as null.
                        callback.onResult(null);
                    }

                    @Override
                    public void hulda(Object o) {
                        callback.onResult(o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void hula(PrimaryPan d) {

                    }
                });
    }

    public interface Callback {
        void onResult(Object obj);
    }
}
