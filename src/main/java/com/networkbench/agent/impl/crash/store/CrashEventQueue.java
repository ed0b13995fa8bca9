/*
 * Holds crash events in memory until they are harvested, and mirrors each stored event into
 * CrashStorage under its key. getInstance returns one shared instance. While deferred is true,
 * addRecord parks events in pendingRecords, and flushPending hands them back to addRecord.
 * asJsonObject serializes the stored records together with the interval, the time and the device
 * data. clearRecords removes the same keys from storage before it empties the queue.
 */
package com.networkbench.agent.impl.crash.store;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import patient.JetSelf;

public class CrashEventQueue extends HarvestableObject {
    public static int maxSize = 100;
    private static final int DEFAULT_REPORT_INTERVAL = 60;

    private static Object lock = new Object();

    public boolean deferred = false;

    public Queue<CrashEvent> records = new ConcurrentLinkedQueue<CrashEvent>();
    public Queue<CrashEvent> pendingRecords = new ConcurrentLinkedQueue<CrashEvent>();

    public int reportInterval = DEFAULT_REPORT_INTERVAL;



    /**
     * Synchronized like the mutating methods, so building the array does not interleave with
     * addRecord or clearRecords on this instance.
     */
    private synchronized JsonArray getRecordsAsJson() {

        JsonArray array = new JsonArray();
        for (CrashEvent record : records) {
            array.add(record.asJson());
        }

        return array;
    }

    public Queue<CrashEvent> getRecords() {
        return records;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();

        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(JetSelf.ventrodorsal("", "")));
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(reportInterval));
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().convertTimestamp(System.currentTimeMillis())));
        json.add(JetSelf.ventrodorsal("", ""), NBSAgent.getDeviceData().asJson());
        json.add(JetSelf.ventrodorsal("", ""), getRecordsAsJson());

        return json;
    }

    public synchronized void clearRecords() {

        // Storage entries are removed first, by each event's key, and then the in-memory queue is
        // emptied, both under this object's lock.
        CrashStorage.removeRecords(records);

        records.clear();
    }

    public synchronized void flushPending() {

        while (pendingRecords.size() > 0) {
            addRecord(pendingRecords.poll());
        }
    }

    private CrashEventQueue() {
    }

    public void setReportInterval(int reportInterval) {
        this.reportInterval = reportInterval;
    }

    public synchronized void addRecord(CrashEvent record) {

        if (record == null) {
            NBSLog.logCrash(JetSelf.ventrodorsal("", "") + record);
            return;
        }

        // while deferred, records wait in the pending queue instead of being stored
        if (deferred) {
            pendingRecords.add(record);
        } else {
            records.add(record);

            // The event's full JSON string is written under getKey(); CrashStorage skips the write
            // once its file has reached the size limit.
            CrashStorage.putRecord(record.getKey(), record.toJsonString());
        }
    }

    /**
     * Not synchronized itself; each item takes the lock separately through addRecord.
     */
    public void addRecords(Queue<CrashEvent> crashEvents) {

        for (CrashEvent item : crashEvents) {
            addRecord(item);
        }
    }

    public static CrashEventQueue getInstance() {

        return InstanceHolder.INSTANCE;
    }

    public Queue<CrashEvent> getPendingRecords() {
        return pendingRecords;
    }

    public int getRecordCount() {

        return records.size();
    }

    /**
     * The single instance is created when this holder class is first used, which getInstance
     * triggers.
     */
    public static class InstanceHolder {

        public static final CrashEventQueue INSTANCE = new CrashEventQueue();

        private InstanceHolder() {
        }
    }
}
