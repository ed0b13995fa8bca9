/*
 * A single shared instance holds the collector host, a few flags, the context, the raw
 * configuration JSON and the parsed harvest data. Each getter returns what was last set, or null
 * if nothing was. getUrlParams reads AgentConfig's current key and session on every call, so a
 * change to either shows up in the next URL.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

/**
 * 探针的运行设置：采集服务器地址、上下文与连接应答带回的开关与配置。
 */
public class AgentSettings {
    public static final Logger LOG = LoggerFactory.getLogger();
    private static final AgentSettings instance = new AgentSettings();

    public String host;
    public boolean enabled;
    public boolean checkDeviceId;
    private Context context;
    private String configJson;
    private HarvestData2 harvestData;

    public static AgentSettings getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** 上报地址所带的参数：license key 与会话 */
    public String getUrlParams() {
        // For example, key "k1" and session "s1" give "?key=k1&session=s1". The values are
        // concatenated as they are.
        return "?key=" + AgentConfig.getInstance().getAppKey() + "&session=" + AgentConfig.getInstance().getSessionKey();
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public String getConfigJson() {
        return configJson;
    }

    public void setHarvestData(HarvestData2 harvestData) {
        this.harvestData = harvestData;
    }

    public HarvestData2 getHarvestData() {
        return harvestData;
    }
}
