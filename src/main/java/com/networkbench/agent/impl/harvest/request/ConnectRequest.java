/*
 * Sends the connect call and turns the server's JSON reply into agent state. parseBody decodes the
 * body with Gson and branches on an action field. One value saves the raw body and passes the
 * whole map to AgentConfig.updateConfig; another copies the error code and message onto the
 * response. prepareConnection feeds a time header to AgentConfig.setServerTime. Parsing exceptions
 * are logged, and the response is still returned.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.KeyValueStore;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.com.google.gson.GsonBuilder;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Map;

import patient.JetSelf;

/**
 * 连接服务器的请求，根据服务端返回的结果更新agent的配置项
 */
public class ConnectRequest extends HarvestRequest {
    private static final String headerName = JetSelf.ventrodorsal("", "");

    public ConnectRequest(String uri, boolean hpcr) {
        super(uri, hpcr);
        this.setSuffix(JetSelf.ventrodorsal("", ""));
    }

    /**
     * 对服务端返回错误信息进行解析
     *
     * @param harvestResponse 最终的响应
     * @param connectMap      服务端返回的原始值
     */
    private void parseErrorInfo(HarvestResponse harvestResponse, Map<String, Object> connectMap) {
        // Status is set first, so it stays even when the error object is absent or is not a map.
        harvestResponse.setStatus(JetSelf.ventrodorsal("", ""));
        if (connectMap.get(JetSelf.ventrodorsal("", "")) instanceof Map<?, ?>) {
            Map<String, Object> errorInfo = (Map<String, Object>) connectMap.get(JetSelf.ventrodorsal("", ""));
            // The code arrives as a Gson Double and is truncated to int, so 460.0 becomes 460. A
            // missing code or message throws, and parseResponse logs it.
            harvestResponse.setErrorCode(((Double) errorInfo.get(JetSelf.ventrodorsal("", ""))).intValue());
            harvestResponse.setResultMessage(errorInfo.get(JetSelf.ventrodorsal("", "")).toString());
        }
    }

    private void stripPrefix(String body) {
        // An empty body is not written, so any value saved earlier stays in KeyValueStore.
        if (!StringUtils.isEmpty(body)) {
            new KeyValueStore(com.networkbench.agent.impl.util.AgentSettings.getInstance().getContext()).put(JetSelf.ventrodorsal("", ""), body);
        }
    }

    @Override
    public String getPath() {
        return buildUrl(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public HarvestResponse parseResponse(String body, HarvestResponse response) {
        try {
            parseBody(response, body);
        } catch (Exception e) {
            logger.logException(JetSelf.ventrodorsal("", ""), e);
        }
        return response;
    }

    private void parseBody(HarvestResponse harvestResponse, final String resultMessage) {
        harvestResponse.setResponseBody(resultMessage);
        logger.debug(JetSelf.ventrodorsal("", "") + resultMessage);
        Map<String, Object> connectMap = (Map<String, Object>) new GsonBuilder()
                .create()
                .fromJson(resultMessage,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());

        // When the decode is null or empty, the response keeps only its body and gets no status.
        if (null == connectMap || connectMap.size() == 0) {
            logger.debug(JetSelf.ventrodorsal("", ""));
            return;
        }
        String actionName = (String) connectMap.get(JetSelf.ventrodorsal("", ""));
        // An action matching neither value leaves the status unset.
        if (JetSelf.ventrodorsal("", "").equals(actionName)) {
            // The body is saved before parseSuccess runs, so it is stored even if the config
            // update then fails.
            stripPrefix(resultMessage);
            parseSuccess(harvestResponse, connectMap);
        } else if (JetSelf.ventrodorsal("", "").equals(actionName)) {
            parseErrorInfo(harvestResponse, connectMap);
        }

    }


    @Override
    public void prepareConnection(HttpURLConnection connection) {
        // Without the header, the clock base in AgentConfig stays as it was.
        if (connection.getHeaderField(headerName) != null) {
            AgentConfig.getInstance().setServerTime(connection.getHeaderField(headerName));
        }
    }


    // 根据服务端返回配置信息做出相应解析
    private void parseSuccess(HarvestResponse harvestResponse, Map<String, Object> connectMap) {


        harvestResponse.setStatus(JetSelf.ventrodorsal("", ""));

        logger.debug(JetSelf.ventrodorsal("", "") + connectMap.get(JetSelf.ventrodorsal("", "")));
        // When the key is missing, the result message is an empty string rather than null.
        harvestResponse.setResultMessage(connectMap.containsKey(JetSelf.ventrodorsal("", ""))
                ? connectMap.get(JetSelf.ventrodorsal("", "")).toString()
                : "");// 服务端返回相应信息
        //委托AgentConfig保存服务端返回的配置
        updateAgentConfig(connectMap);
    }

    private void updateAgentConfig(Map<String, Object> connectMap) {
        // The whole response map, not a sub-object, becomes AgentConfig's params.
        AgentConfig.getInstance().updateConfig(connectMap);
    }
}
