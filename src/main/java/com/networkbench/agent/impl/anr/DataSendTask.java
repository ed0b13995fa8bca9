/*
 * Uploads one stored payload from a background thread and removes it from its store once the
 * server accepts it. The constructor rejects a null url or an empty payload and builds a
 * connection from the agent's host, user header and connection settings. run picks a request type
 * from the upload mode, sends the payload, and on success or on three specific status codes calls
 * notifyCallback. notifyCallback deletes the entry by dataId and, for user-action uploads with a
 * forgeUrl, triggers a follow-up send that carries the session id. setSessionId must be called
 * before run for that follow-up to carry a session.
 */
package com.networkbench.agent.impl.anr;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.codec.UploadType;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnectionInterface;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.HarvestURLConnection;
import com.networkbench.agent.impl.harvest.request.HarvestRequestFactory;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;
import com.networkbench.agent.impl.util.JsonHelper;

import decoder.StringDecoder;

public class DataSendTask implements Runnable {

    private static final Logger log = LoggerFactory.getLogger();

    private String url;

    private CrashStore callback;

    private String dataId;

    private String payload;

    private UploadType sendMode;

    private String forgeUrl;

    private HarvestConnectionInterface connection;

    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public DataSendTask(String url, CrashStore callback, String dataId, String payload, UploadType sendMode, String forgeUrl) throws AgentException {

        // The check runs before any field is set, so a bad url or payload yields an exception and
        // no task.
        if (url == null
                || TextUtils.isEmpty(payload)) {
            throw new AgentException(StringDecoder.decode("", ""));
        }

        this.url = url;
        this.callback = callback;
        this.dataId = dataId;
        this.payload = payload;
        this.sendMode = sendMode;
        this.forgeUrl = forgeUrl;
        this.connection = new HarvestURLConnection(JsonHelper.getUriHost(), NBSAgent.getDeviceInformation().initUserHeaderValue(), AgentConfig.getInstance().getConnectionSetting());
    }

    @Override
    public void run() {
        try {
            // Only ALTERNATE maps to a distinct request type; every other mode, USER_ACTION
            // included, is sent as DEFAULT.
            RequestType type = RequestType.DEFAULT;

            if (UploadType.ALTERNATE == sendMode) {
                type = RequestType.ALTERNATE;
            }

            HarvestResponse response = connection.sendDataStr(url, HarvestRequestFactory.create(type, payload, AgentConfig.getInstance().getRequestSetting()));

            AgentLog.logNotice(StringDecoder.decode("", "") + response.toString());

            if (response.isOK()) {
                AgentLog.logNotice(StringDecoder.decode("", ""));
                notifyCallback();
            } else {
                // These three status codes are handled like success and remove the entry. Any
                // other failure leaves the entry in the store.
                if (response.getErrorCode().statusCode == -1 || response.getErrorCode().statusCode == 460 || response.getErrorCode().statusCode == 462) {
                    AgentLog.logNotice(StringDecoder.decode("", "") + response.getErrorCode().statusCode);
                    notifyCallback();
                }


            }
        } catch (Throwable e) {
        }
    }

    private void notifyCallback() {
        try {
            callback.remove(dataId);
            if (sendMode == UploadType.USER_ACTION) {
                if (!TextUtils.isEmpty(forgeUrl))
                    Harvest.getInstance().getHarvester().sendForgeUserActionItemHttp(forgeUrl, sessionId);
            }
        } catch (Throwable e) {
            // If removal or the follow-up send throws, the whole store is emptied, which discards
            // other pending entries too.
            callback.clear();
        }

    }

}
