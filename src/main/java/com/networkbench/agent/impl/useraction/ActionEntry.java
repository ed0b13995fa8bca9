/*
 * Stores one user action's name, start and end, and writes them for the harvest as a three-element
 * JSON array.
 */
package com.networkbench.agent.impl.useraction;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;

/**
 * 一条待发的用户操作：名字、开始与结束时间。
 */
public class ActionEntry extends HarvestableArray {
    public final String name;
    public final long startTime;
    public final long endTime;

    public ActionEntry(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ActionEntry(ActionEntry entry) {
        // Copies the three values into a new entry whose fields are final.
        this(entry.name, entry.startTime, entry.endTime);
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(name);
        array.add(startTime);
        // The third element is the duration, not the end time. For example, a start of 1000 and an
        // end of 1250 give [name, 1000, 250], and an end before the start gives a negative value.
        array.add(endTime - startTime);
        return array;
    }
}
