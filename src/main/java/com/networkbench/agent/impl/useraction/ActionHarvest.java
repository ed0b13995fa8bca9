/*
 * Collects user-action data for upload. It merges a static list of pending ActionEntry copies with
 * the records ActionStore has cached from disk into one JSON object, which the base class's
 * harvest path sends. Before each harvest, payloads that an earlier failed send left on disk are
 * posted again one by one. A successful harvest calls clear, which deletes the sent store entries
 * and empties the pending list. Both start and the scheduled task run loadRecords first, so the
 * store's cache is filled before asJsonObject reads it.
 */
package com.networkbench.agent.impl.useraction;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.EncodingUtils;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class ActionHarvest extends BaseActionHarvest {
    /**
     * Static and copy-on-write, so every ActionHarvest instance shares it, and addPending can run
     * on any thread while asJsonObject iterates over a snapshot.
     */
    private static final Collection<ActionEntry> entries = new CopyOnWriteArrayList<ActionEntry>();

    private boolean started = false;


    public ActionHarvest(Context context) {
        this.context = context;
        this.tag = patient.StringDecoder.decode("", "");
        // sendJson passes dataType as the data type of the upload. storeType selects the disk
        // store in which sendRequest keeps failed payloads.
        dataType = 7;
        storeType = RequestType.USER_ACTION;
    }


    /**
     * Returns the live shared list, not a copy, so anything a caller adds or removes changes the
     * next harvest.
     */
    public static Collection<ActionEntry> getPending() {
        return entries;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        // The first member holds the records ActionStore cached in loadRecords. The second holds
        // the pending entries, with null ones skipped.
        json.add(patient.StringDecoder.decode("", ""), ActionStore.getInstance().asJsonArray());
        JsonArray array = new JsonArray();
        for (ActionEntry entry : entries) {
            if (entry != null) {
                array.add(entry.asJsonArray());
            }
        }
        json.add(patient.StringDecoder.decode("", ""), array);
        return json;
    }

    @Override
    public void start() {
        LOG.info(patient.StringDecoder.decode("", ""));

        harvestIfAllowed();
    }

    @Override
    public void clear() {
        // Removes from disk only the keys that were cached, which are the ones serialised into the
        // payload. Records saved after loadRecords stay on disk for a later harvest.
        ActionStore.getInstance().removeSent();
        entries.clear();
    }

    @Override
    public void harvestIfAllowed() {
        // Loading first fills the cache that asJsonObject serialises. Without it the upload would
        // leave out the stored records.
        ActionStore.getInstance().loadRecords();
        resendStored();
        super.harvestIfAllowed();
    }


    /**
     * Walks the user-action data store, where sendRequest keeps failed payloads, and posts each
     * decoded value again. An OK response deletes the entry, and status -1, 460 or 462 also
     * deletes it. Any other failure stops the loop and leaves that entry and all later ones for
     * the next call.
     */
    public void resendStored() {
        CrashStore dataStore = new CrashStore(AgentConfig.getInstance().getContext(), ConfigurationName.USERACTION_DATA_STORE_PATH);
        Map<String, ?> eventRecords = dataStore.getAll();
        if (eventRecords.size() <= 0) {
            return;
        }
        // Iterating over a copy of the key set keeps the loop apart from removals made through
        // dataStore.
        Iterator<String> localIter = new ArrayList<String>(eventRecords.keySet()).iterator();

        while (localIter.hasNext()) {
            String key = localIter.next();
            String v = (String) eventRecords.get(key);
            v = EncodingUtils.decode(v);
            // A decoded value that is empty or shorter than five characters, for example three
            // characters long, is skipped and left in the store.
            if (TextUtils.isEmpty(v) || v.length() < 5) {
                continue;
            }
            HarvestResponse response = Harvest.getInstance().getHarvestConnection().getResponse(v, storeType);
            AgentLog.logNotice(patient.StringDecoder.decode("", "") + response.toString());

            if (response.isOK()) {
                dataStore.remove(EncodingUtils.decode(key));
            } else if (response.getErrorCode().statusCode != -1
                    && response.getErrorCode().statusCode != 460
                    && response.getErrorCode().statusCode != 462) {
                break;
            } else {
                // These error codes will not succeed on retry, so the entry is dropped
                dataStore.remove(EncodingUtils.decode(key));
            }
        }
    }

    public static void addPending(ActionEntry entry) {
        if (entry != null) {
            // Adds a new ActionEntry built from the argument rather than the argument itself. A
            // null entry is ignored.
            ActionEntry copy = new ActionEntry(entry);
            entries.add(copy);
        }
    }


    @Override
    public void scheduleHarvest(final HarvestConnection connection) {
        LOG.info(patient.StringDecoder.decode("", ""));


        this.connection = connection;
        // Runs on the single-thread scheduler with zero delay, so the load, the resend and the
        // upload happen off the caller's thread. Any Throwable is logged with its message instead
        // of escaping the task.
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                try {

                    LOG.info(patient.StringDecoder.decode("", ""));

                    ActionStore.getInstance().loadRecords();
                    resendStored();
                    harvestInBackground();
                } catch (Throwable e) {
                    AgentLog.logTiming(patient.StringDecoder.decode("", "") + e.getMessage());
                }
            }
        }, 0, TimeUnit.SECONDS);

    }

    @Override
    public boolean hasNothingToSend() {
        // True only when there are no pending entries and the disk store is empty. Either source
        // alone is enough to make the harvest send.
        return entries.isEmpty() && ActionStore.getInstance().isStoreEmpty();
    }

}
