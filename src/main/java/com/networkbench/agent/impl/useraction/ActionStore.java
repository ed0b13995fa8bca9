/*
 * Validates and persists user actions, then serves them to the harvest. addAction writes each
 * valid record to a disk store under a random long key, or holds it in memory while no store
 * exists. loadRecords copies up to 100 stored entries into cache, asJsonArray parses the cached
 * values back into JSON arrays, and removeSent deletes exactly those cached keys after an upload.
 * The single instance comes from Holder, and the disk store is created once an application context
 * is available. asJsonArray reads only cache, so loadRecords must run before it.
 */
package com.networkbench.agent.impl.useraction;

import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.control.ErrorRecorder;
import com.networkbench.agent.impl.harvest.control.HarvestControl;
import com.networkbench.agent.impl.harvest.type.BaseHarvestable;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.EncodingUtils;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionStore extends HarvestableArray {

    private static ActionStore instance;

    private static final String storePath = patient.StringDecoder.decode("", "");

    private CrashStore store;
    /**
     * Records added while no store existed. The next addAction that finds a store flushes them to
     * disk.
     */
    private Map<Long, ActionRecord> records = new ConcurrentHashMap<>();
    /**
     * Decoded keys and values filled by loadRecords. The same set is serialised and later deleted,
     * so what gets removed matches what was sent.
     */
    private Map<String, String> cache = new ConcurrentHashMap<>();
    private Logger logger = LoggerFactory.getLogger();

    private ActionStore() {
        // If no context is set yet, store stays null here and addAction tries to create it again.
        initStore();
    }

    public static ActionStore getInstance() {
        return ActionStore.Holder.instance;
    }

    public static class Holder {
        public static ActionStore instance = new ActionStore();

        private Holder() {}
    }

    private void initStore() {
        // Creates the store at most once, and only when a context exists.
        if (store == null && AgentConfig.getInstance().getContext() != null) {
            store = new CrashStore(AgentConfig.getInstance().getContext(), storePath);
        }
    }

    public void addAction(String name, String category, Map<String, Object> attributes) {
        try {
            // Actions are dropped without a log while harvest control is disabled.
            if (!HarvestControl.getInstance().isEnabled())
                return;
            AgentLog.logTiming(patient.StringDecoder.decode("", "") + name);
            BaseHarvestable record;

            // An invalid name, an invalid attribute key, or an invalid attribute value rejects the
            // whole action. The action is logged and not recorded.
            if (!JsonHelper.isValidName(name)) {
                logger.error(patient.StringDecoder.decode("", "") + name);
                if (AgentConfig.getInstance().isDebugEnabled()) {
                    AgentLog.logErrorFormatted(patient.StringDecoder.decode("", "") + name, new Object[0]);
                }
                return;
            }

            if (attributes != null) {
                for (String key : attributes.keySet()) {
                    if (!JsonHelper.isValidName(key)) {
                        logger.error(patient.StringDecoder.decode("", "")
                                + key
                                + patient.StringDecoder.decode("", ""));
                        if (AgentConfig.getInstance().isDebugEnabled()) {
                            AgentLog.logErrorFormatted(patient.StringDecoder.decode("", "")
                                    + key + patient.StringDecoder.decode("", ""), new Object[0]);
                        }
                        return;
                    }
                }

                for (Object obj : attributes.values()) {
                    if (!JsonHelper.isValidValue(obj)) {
                        if (AgentConfig.getInstance().isDebugEnabled()) {
                            AgentLog.logErrorFormatted(patient.StringDecoder.decode("", ""), new Object[0]);
                        }
                        logger.error(patient.StringDecoder.decode("", ""));
                        return;
                    }
                }
            }
            record = new ActionRecord(name, category, attributes);

            if (store != null) {
                // The key adds a random long to the current time. Long addition wraps without
                // error, so the key can be any long value, including a negative one. flushRecords
                // then moves any earlier in-memory records into the same store.
                long key = new SecureRandom().nextLong() + System.currentTimeMillis();
                store.save(((ActionRecord) record).asJson().toString(), key);
                flushRecords();
            } else {
                // No store yet: keep the record in memory until one can be created
                initStore();
                long t = new SecureRandom().nextLong() + System.currentTimeMillis();
                records.put(t, (ActionRecord) record);
            }
        } catch (Throwable e) {
            // Any failure, whether in validation or in saving, is recorded with ErrorRecorder
            // instead of being thrown to the caller.
            ErrorRecorder.getInstance().record(ErrorRecorder.USER_ACTION, 0, true);
        }
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray actions = new JsonArray();
        if (cache != null && cache.size() > 0) {
            for (Map.Entry<String, String> entry : cache.entrySet()) {
                String event = entry.getValue();
                // Each cached value must parse as a JSON array. With Gson, a value that is not an
                // array throws out of this method.
                actions.add(new JsonParser().parse(event).getAsJsonArray());
            }
        }
        return actions;
    }

    public void flushRecords() {
        // Runs only after store is known to be non-null. Each record is saved under the key it had
        // in memory and then removed from the map.
        Iterator<Map.Entry<Long, ActionRecord>> it = records.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, ActionRecord> m = it.next();
            ActionRecord record = m.getValue();
            long key = m.getKey();
            store.save(record.asJson().toString(), key);
            it.remove();
        }
    }

    public void loadRecords() {

        if (store != null) {
            Map<String, String> map = store.getAll();
            if (map != null && map.size() > 0) {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> m = it.next();
                    String value = m.getValue();
                    String key = m.getKey();
                    if (TextUtils.isEmpty(value)) continue;

                    // Stops once cache holds 100 entries, so one upload carries at most 100 stored
                    // actions and the rest stay on disk. Entries already cached count toward the
                    // limit, and reloading a key overwrites its entry rather than adding a
                    // duplicate.
                    if (cache.size() >= 100) {
                        break;
                    } else {
                        cache.put(EncodingUtils.decode(key), EncodingUtils.decode(value));
                    }
                }
            }
        } else {
            logger.debug(patient.StringDecoder.decode("", ""));
        }

    }

    public void removeSent() {
        if (store != null && cache != null && cache.size() > 0) {
            for (Map.Entry<String, String> entry : cache.entrySet()) {
                store.remove(entry.getKey());
            }
            cache.clear();
        }
    }

    public boolean isStoreEmpty() {
        // Reads the whole store. A store that was never created counts as empty.
        if (store != null) {
            Map<String, String> map = store.getAll();
            if (map != null && map.size() > 0) {
                return false;
            }
        }
        return true;
    }

}
