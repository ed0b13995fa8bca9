/*
 * Reports the network probe results collected in HarvestData. sendPluginData drains the current
 * batch and posts it as one TASK_DATA request carrying the session key. A rejected batch is saved
 * locally under a timestamp key. sendPluginInSP later replays the saved batches and stops at the
 * first rejection.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.EncodingUtils;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络探测结果的上报：收集到的一批发出，没被收下的存在本地，下一次发送成功后补发。
 */
public class Harvester {
    private static final String STORE_NAME = "plugin";
    private final Harvest harvest;
    private CrashStore store;

    public Harvester(Harvest harvest) {
        this.harvest = harvest;
    }

    /**
     * The store is created on first use, so the agent context is read only when a batch is first
     * saved or replayed.
     */
    private CrashStore store() {
        if (store == null) {
            store = new CrashStore(AgentConfig.getInstance().getContext(), STORE_NAME);
        }
        return store;
    }

    /** 是否已连上采集服务器 */
    public boolean isConnect() {
        return harvest.isConnected();
    }

    private boolean send(JsonArray tasks) {
        // When not connected, no request is made and the batch counts as failed.
        if (!harvest.isConnected()) {
            return false;
        }
        JsonObject body = new JsonObject();
        body.addProperty("session", AgentConfig.getInstance().getSessionKey());
        body.add("tasks", tasks);
        return harvest.getHarvestConnection().getResponse(body.toString(), RequestType.TASK_DATA).isOK();
    }

    /** 发出收集到的探测结果；没发出去的存到本地。返回通道是否通（没有可发的时为是否已连上） */
    public boolean sendPluginData() {
        List<HarvestableObject> data = harvest.getHarvestData().getPluginData();
        // Works on a copy and removes exactly those items, so results added during the send stay
        // for the next call. Because removal comes before sending, a rejected batch survives only
        // in the store.
        List<HarvestableObject> batch = new ArrayList<HarvestableObject>(data);
        if (batch.isEmpty()) {
            return isConnect();
        }
        JsonArray tasks = new JsonArray();
        for (HarvestableObject item : batch) {
            tasks.add(item.asJsonObject());
        }
        data.removeAll(batch);
        if (send(tasks)) {
            return true;
        }
        store().save(String.valueOf(System.currentTimeMillis()), tasks.toString());
        return false;
    }

    /** 补发存在本地的探测结果，收下的删掉 */
    public void sendPluginInSP() {
        for (Map.Entry<String, String> entry : store().getAll().entrySet()) {
            // Each stored value is decoded with EncodingUtils before parsing. A value that is not
            // a JSON array throws out of this loop.
            JsonArray tasks = JsonParser.parseString(EncodingUtils.decode(entry.getValue())).getAsJsonArray();
            if (!send(tasks)) {
                // Returning at the first rejection keeps that entry, and every entry not yet
                // reached, stored for a later call.
                return;
            }
            store().remove(EncodingUtils.decode(entry.getKey()));
        }
    }

    /** 用户操作补发被收下后，告知给定的地址这一会话 */
    public boolean sendForgeUserActionItemHttp(String url, String sessionId) {
        JsonObject body = new JsonObject();
        body.addProperty("session", sessionId);
        return harvest.getHarvestConnection().send(body.toString(), RequestType.USER_ACTION.name(),
                new com.networkbench.agent.impl.harvest.request.BodyRequest(url, false), 10000, null).isOK();
    }
}
