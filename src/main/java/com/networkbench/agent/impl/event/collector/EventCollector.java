/*
 * Buffers records for one scene in a list guarded by that list's own monitor. getRecords hands
 * back a copy and empties the buffer in the same locked step, so each record is handed out once.
 */
package com.networkbench.agent.impl.event.collector;

import com.networkbench.agent.impl.event.Recordable;
import com.networkbench.agent.impl.event.Scene;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 收集某一场景的记录，EventDispatcher 取走时清空。
 */
public class EventCollector implements RecordSource {
    private final Scene scene;
    private final List<Recordable> records = new ArrayList<Recordable>();

    public EventCollector(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public void addRecord(Recordable record) {
        synchronized (records) {
            records.add(record);
        }
    }

    @Override
    public Collection<Recordable> getRecords() {
        synchronized (records) {
            // Copy and clear happen under one lock, so a record added concurrently goes into
            // either this batch or the next and is not dropped between them.
            List<Recordable> taken = new ArrayList<Recordable>(records);
            records.clear();
            return taken;
        }
    }
}
