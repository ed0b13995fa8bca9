/*
 * Turns an AnrData into a harvestable JSON object of type anr. It carries the page current at
 * construction, the start time, the duration, and one array of frame strings per stack sample.
 */
package com.networkbench.agent.impl.anr;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.sampling.StackSample;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;

/**
 * 卡顿作为一条用户操作记录上报：所在页面、开始时间、时长与主线程堆栈。
 */
public class AnrUserAction extends HarvestableObject {
    private final AnrData data;
    private final String page;

    public AnrUserAction(AnrData data) {
        this.data = data;
        // The page is read when the action is built, not when it is serialized, so a later page
        // change does not alter it.
        this.page = Harvest.currentActivityOrFragmentName;
    }

    public AnrData getData() {
        return data;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("type", "anr");
        object.addProperty("page", page);
        object.addProperty("startTime", data.startTime);
        object.addProperty("duration", data.getDuration());
        // Keeps the sample order, so the last inner array is the stack taken at detection. Each
        // frame is the StackTraceElement's toString text.
        JsonArray stacks = new JsonArray();
        for (StackSample sample : data.samples) {
            JsonArray frames = new JsonArray();
            for (StackTraceElement element : sample.getStackTrace()) {
                frames.add(element.toString());
            }
            stacks.add(frames);
        }
        object.add("stacks", stacks);
        return object;
    }
}
