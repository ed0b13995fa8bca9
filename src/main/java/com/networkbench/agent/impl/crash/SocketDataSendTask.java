/*
 * Sends one stored payload as JSON text, with its type and id, over the harvest connection. The
 * stored copy is deleted only when the response status is 0; any other status leaves the entry in
 * the store.
 */
package com.networkbench.agent.impl.crash;

import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.com.google.gson.JsonObject;

/** 存下的一条数据经套接字通道发出，收下后从存储里删掉 */
public class SocketDataSendTask implements Runnable {
    private final JsonObject payload;
    private final CrashStore store;
    private final String dataId;
    private final int dataType;
    private final HarvestConnection connection;

    public SocketDataSendTask(JsonObject payload, CrashStore store, String dataId, int dataType, HarvestConnection connection) {
        this.payload = payload;
        this.store = store;
        this.dataId = dataId;
        this.dataType = dataType;
        this.connection = connection;
    }

    @Override
    public void run() {
        // With no connection nothing is sent, and the entry stays stored.
        if (connection == null) {
            return;
        }
        // dataId is both the id sent with the data and the store key removed below.
        HarvestResponse response = connection.sendDataPb(payload.toString(), dataType, connection.getApplicationToken(), dataId);
        // Only status 0 counts as accepted.
        if (response.getStatusCode() == 0) {
            store.remove(dataId);
        }
    }
}
