/*
 * Collects harvestable records in a synchronized collection and serializes them as one JSON array
 * whose elements are each record's own array. Null records are ignored by addRecord and
 * removeRecord.
 */
package com.networkbench.agent.impl.webview.payload;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class WebViewRecordList extends HarvestableArray {

    private Collection<HarvestableArray> records;

    /**
     * Returns the live synchronized collection, not a copy, so a caller iterating it must
     * synchronize on it.
     */
    public Collection<HarvestableArray> getRecords() {
        return records;
    }

    {
        // Set in an instance initializer so every constructor gets the synchronized list; add,
        // remove, size and clear each lock on their own.
        records = Collections.synchronizedCollection(new ArrayList<HarvestableArray>());
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray recordsJsonArray = new JsonArray();
        // Iterates over a snapshot so concurrent adds or removes do not disturb the loop, and
        // output stops at the first null entry.
        for (HarvestableArray trace : new ArrayList<HarvestableArray>(records)) {
            if (trace == null){
                break;
            }
            recordsJsonArray.add(trace.asJsonArray());
        }
        return recordsJsonArray;
    }

    public void removeRecord(HarvestableArray transaction) {
        if (transaction != null) {
            this.records.remove(transaction);
        }
    }

    public void addRecord(HarvestableArray record) {
        if (record != null) {
            this.records.add(record);
        }
    }

    public int getRecordCount() {
        return records.size();
    }

    public void clearRecords() {
        this.records.clear();
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        return sb.append(records).toString();
    }
}
