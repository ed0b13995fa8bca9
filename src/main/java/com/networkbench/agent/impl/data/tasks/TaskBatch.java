/*
 * Collects per-task harvest items in memory and turns them into one JSON report, or builds the
 * same report shape from task data read back out of a lazily created store. asJsonObject and
 * buildReport each emit three entries: a fixed key with a fixed string value, the current device
 * data as an array, and the task data. asJsonObject takes the task data from the items list, while
 * buildReport takes it from cached files. addReport fills the list, clearItems empties it, and
 * reset empties the store instead.
 */
package com.networkbench.agent.impl.data.tasks;

import android.content.Context;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.EncodingUtils;
import com.networkbench.agent.impl.util.TaskCacheException;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonParser;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import patient.StringDecoder;

public class TaskBatch extends HarvestableObject {

    /**
     * Null until ensureLoader runs, and both loadCachedData and reset call ensureLoader before
     * touching it.
     */
    private CrashStore loader;
    /**
     * A copy-on-write list, so itemsAsJson iterates over a snapshot while addReport may add items
     * from another thread.
     */
    public final List<HarvestableObject> items = new CopyOnWriteArrayList();

    /**
     * Serializes each item through asJson, keeping list order.
     */
    private JsonArray itemsAsJson() {
        JsonArray array = new JsonArray();

        for (HarvestableObject item : this.items) {
            array.add(item.asJson());
        }

        return array;
    }

    /**
     * When readAll returns no entries this throws instead of returning an empty array, so
     * buildReport yields no report at all for an empty cache.
     */
    private JsonArray loadCachedData() throws TaskCacheException {
        this.ensureLoader();
        List<String> files = this.loader.readAll();
        if (files.size() > 0) {
            return this.parseFiles(files);
        } else {
            throw new TaskCacheException(StringDecoder.decode("",""));
        }
    }

    /**
     * Builds the store once, on first use, from the context held by AgentConfig.
     */
    private void ensureLoader() {
        if (this.loader == null) {
            Context context = AgentConfig.getInstance().getContext();
            this.loader = new CrashStore(context, StringDecoder.decode("",""));
        }

    }

    /**
     * The debug line serializes the item, so the task's JSON is built here once in addition to the
     * later harvest.
     */
    public void addReport(TaskHarvest taskIsHarvest) {
        AgentConfig.log.logDebug(StringDecoder.decode("","") + taskIsHarvest.asJsonObject().toString());
        this.items.add(taskIsHarvest);
    }

    @Override
    public synchronized JsonObject asJsonObject() {
        JsonObject beaconData = new JsonObject();
        beaconData.add(StringDecoder.decode("",""), new JsonPrimitive(StringDecoder.decode("","")));
        beaconData.add(StringDecoder.decode("",""), NBSAgent.getDeviceData().asJsonArray());
        beaconData.add(StringDecoder.decode("",""), this.itemsAsJson());
        NBSLog.logWarn(StringDecoder.decode("","") + beaconData.toString());
        return beaconData;
    }

    /**
     * Clears only the stored cache; the in-memory items stay until clearItems is called.
     */
    public void reset() {
        this.ensureLoader();
        this.loader.clear();
    }

    /**
     * Same layout as asJsonObject, but with the items taken from the cache; a TaskCacheException
     * from an empty cache propagates to the caller.
     */
    public JsonObject buildReport() throws TaskCacheException {
        JsonObject beaconData = new JsonObject();
        beaconData.add(StringDecoder.decode("",""), new JsonPrimitive(StringDecoder.decode("","")));
        beaconData.add(StringDecoder.decode("",""), NBSAgent.getDeviceData().asJsonArray());
        beaconData.add(StringDecoder.decode("",""), this.loadCachedData());
        return beaconData;
    }

    /**
     * Each string is passed to decodeContent and must decode to a JSON array, whose elements are
     * appended in file order. For example, with three files where the second fails to parse, the
     * result holds the first file's elements followed by the third's.
     */
    public JsonArray parseFiles(List<String> list) {
        JsonArray array = new JsonArray();
        Iterator iter = list.iterator();

        while (iter.hasNext()) {
            String filePath = (String) iter.next();

            try {
                String jsonData = EncodingUtils.decodeContent(filePath);
                AgentConfig.log.logDebug(StringDecoder.decode("","") + jsonData);
                JsonArray ja = (new JsonParser()).parse(jsonData).getAsJsonArray();
                array.addAll(ja);
            } catch (Throwable throwable) {
                AgentConfig.log.logDebugWithThrowable(StringDecoder.decode("",""), throwable);
            }
        }

        return array;
    }

    public void clearItems() {
        this.items.clear();
    }

    public int size() {
        return this.items.size();
    }
}
