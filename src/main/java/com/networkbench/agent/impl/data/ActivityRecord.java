/*
 * Snapshot of session, user, page, and time, taken from AgentConfig when constructed, plus a
 * free-form data object. The constructors differ only in what they put into data: nothing, a start
 * time, or the app state. Callers can add more through getData before serialization.
 */
package com.networkbench.agent.impl.data;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

/**
 * 事件发生时应用的状态：会话、用户、所在页面与时间，随错误与操作记录上报。
 */
public class ActivityRecord extends HarvestableObject {
    private final String sessionId;
    private final String userId;
    private final String page;
    private final long time;
    private final JsonObject data = new JsonObject();

    public ActivityRecord(AgentConfig config, String page, long time) {
        this.sessionId = config.getSessionKey();
        this.userId = config.getUserId();
        // A null page is stored as an empty string.
        this.page = page == null ? "" : page;
        this.time = time;
    }

    /** 从 startTime 到 time 的一段（如页面加载）所在的页面 */
    public ActivityRecord(AgentConfig config, long startTime, long time) {
        // The page is the current activity or fragment at construction; time is the end of the
        // span.
        this(config, com.networkbench.agent.impl.harvest.Harvest.currentActivityOrFragmentName, time);
        data.add("start", new JsonPrimitive(startTime));
    }

    /** 事件发生时的应用状态（前台 1，后台 0）与其后加上的附加项 */
    public ActivityRecord(AgentConfig config, int appState) {
        // time is the moment of construction.
        this(config, com.networkbench.agent.impl.harvest.Harvest.currentActivityOrFragmentName, System.currentTimeMillis());
        data.add("appState", new JsonPrimitive(appState));
    }

    /**
     * Returns the live object, so anything added here appears in asJsonObject.
     */
    public JsonObject getData() {
        return data;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.add("session", new JsonPrimitive(sessionId));
        json.add("user", new JsonPrimitive(userId));
        json.add("page", new JsonPrimitive(page));
        json.add("time", new JsonPrimitive(time));
        // data is added by reference, so it reflects every addition made before serialization.
        json.add("data", data);
        return json;
    }
}
