/*
 * Holds one shared copy of the agent settings sent back by the server, plus a clock corrected to
 * server time. updateConfig reads strings and numbers out of the response map and pushes the
 * enabled flag and the raw config JSON into AgentSettings. When that JSON is non-empty, it then
 * calls getHarvestData to build a HarvestData2 for AgentSettings too. Until setServerTime runs,
 * getCurrentTime counts from the local time at class load.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.HarvestData2;
import com.networkbench.agent.impl.util.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import patient.JetSelf;

public class AgentConfig {

    public String appToken = "";
    public String appKey = "";
    public boolean dataEnabled = true;
    public String sessionKey = "";
    public String deviceId = "";
    private String configJson = "";
    private boolean enabled = false;
    private Map<String, Object> params = new HashMap();
    /**
     * Wall time is read once, and from then on it is advanced only by the monotonic nanosecond
     * counter, so changing the device clock does not move getCurrentTime.
     */
    private long baseTimeMillis = System.currentTimeMillis();
    private long baseNanoTime = System.nanoTime();
    private HarvestData2 harvestData;
    private static final AgentConfig instance = new AgentConfig();
    private final Logger log = LoggerFactory.getLogger();

    private AgentConfig() {
    }

    public static AgentConfig getInstance() {
        return instance;
    }

    private Object getValue(String key) {
        return params.containsKey(key) ? params.get(key) : null;
    }

    public long getCurrentTime() {
        // Elapsed nanoseconds are truncated to whole milliseconds. For example, a base of 1000
        // with 2,500,000 ns elapsed gives 1002.
        return baseTimeMillis + (System.nanoTime() - baseNanoTime) / 1000000L;
    }

    public HarvestData2 getHarvestData() {
        try {
            // With no stored config there is nothing to parse, so null is returned and
            // AgentSettings is left unchanged.
            if (TextUtils.isEmpty(this.configJson)) {
                return null;
            }
            // A new HarvestData2 is built on every call. If its constructor throws, the field
            // keeps the previous object, and that object is returned.
            harvestData = new HarvestData2(configJson);
            com.networkbench.agent.impl.util.AgentSettings.getInstance().setHarvestData(harvestData);
        } catch (Throwable e) {
            com.networkbench.agent.impl.util.AgentSettings.LOG.logException(JetSelf.ventrodorsal("", ""), e);
        }
        return harvestData;
    }

    /**
     * 获取指定key的值，并转换成String
     *
     * @param key 键
     * @return 找到的值，否则返回空字符串
     */
    private String getString(String key) {
        Object tmp = getValue(key);
        if (tmp != null) {
            return tmp.toString();
        } else {
            return "";
        }
    }

    public void setServerTime(String timeString) {
        try {
            baseNanoTime = System.nanoTime();
            baseTimeMillis = JsonHelper.parseTime(timeString);
        } catch (Throwable e) {
            log.error(JetSelf.ventrodorsal("", "") + timeString + JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    /**
     * 更新AgentConfig中的数据
     *
     * @param params 参数
     */
    public void updateConfig(Map<String, Object> params) {

        this.params = params;

        this.appKey = getString(JetSelf.ventrodorsal("", ""));
        this.appToken = getString(JetSelf.ventrodorsal("", ""));
        this.sessionKey = getString(JetSelf.ventrodorsal("", ""));
        this.deviceId = getString(JetSelf.ventrodorsal("", ""));
        if (com.networkbench.agent.impl.util.AgentSettings.getInstance().checkDeviceId && TextUtils.isEmpty(this.deviceId)) {
            this.log.warn(JetSelf.ventrodorsal("", ""));
        }
        // A missing key reads as 0.0, so data collection is off unless the server sends a non-zero
        // number.
        this.dataEnabled = getDouble(JetSelf.ventrodorsal("", "")) != 0.0;
        try {
            this.configJson = getString(JetSelf.ventrodorsal("", ""));
        } catch (Throwable e) {
        }

        // Only an exact 1.0 enables the agent; 0.0, 2.0 or a missing key all leave it disabled.
        this.enabled = getDouble(JetSelf.ventrodorsal("", "")) == 1.0;
        //配置enable
        com.networkbench.agent.impl.util.AgentSettings.getInstance().enabled = this.enabled;

        // AgentSettings receives the config JSON even when it is empty, because this runs before
        // the early return.
        com.networkbench.agent.impl.util.AgentSettings.getInstance().setConfigJson(configJson);

        if (TextUtils.isEmpty(configJson)) {
            return;
        }

        //开始解析重新更新后的属性
        getHarvestData();
    }

    private Double getDouble(String key) {
        try {
            Object tempValue = getValue(key);
            if (tempValue != null) {
                // Gson decodes JSON numbers inside a Map<String, Object> as Double. Any other type
                // fails this cast, is logged, and falls through to 0.0.
                return (Double) tempValue;
            }
        } catch (Throwable e) {
            log.logException(JetSelf.ventrodorsal("", ""), e);
        }
        return 0.0;
    }
}
