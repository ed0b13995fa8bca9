/*
 * Keeps objects in a static HashMap under string keys that is created on first put. store makes a
 * random UUID key and returns it, put logs the key and inserts, get reads without removing, take
 * reads and removes in one step, and remove deletes. Null keys and objects are ignored. The map
 * has no synchronization.
 */
package stroke;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TokenCache {
    public static Map<String, Object> cache = null;
    /**
     * Built once at class load around a fresh random UUID, so the value differs on each process
     * start.
     */
    public final static String token = patient.JetSelf.ventrodorsal("", "") + UUID.randomUUID().toString() + patient.JetSelf.ventrodorsal("", "");

    public static String store(Object obj) {
        // A null object returns an empty string and stores nothing.
        if (obj == null) {
            return "";
        }
        String uuid = UUID.randomUUID().toString();
        put(uuid, obj);
        return uuid;
    }

    public static void remove(String key) {
        if (cache != null && key != null && cache.containsKey(key)) {
            cache.remove(key);
        }
    }

    public static void put(String key, Object obj) {
        if (key == null || obj == null) {
            return;
        }
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + key);
        if (cache == null) {
            cache = new HashMap();
        }
        cache.put(key, obj);
    }

    public static Object take(String key) {
        // put never stores null, so a null result always means the key is absent.
        if (cache == null || key == null || !cache.containsKey(key)) {
            return null;
        }
        Object obj = cache.get(key);
        // Removing on read makes take a one-time handoff; use get to read without consuming.
        cache.remove(key);
        return obj;
    }

    public static Object get(String key) {
        if (cache == null || key == null || !cache.containsKey(key)) {
            return null;
        }
        return cache.get(key);
    }
}
