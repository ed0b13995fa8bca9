/*
 * Reads the running agent's app key from AgentConfig and its harvest configuration from the
 * Harvest singleton on each call; no state is held here.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;

/** 运行中的探针：它的 license key 与采集配置 */
public class NBSAndroidAgentImpl {
    public String getAppToken() {
        return AgentConfig.getInstance().getAppKey();
    }

    public HarvestConfiguration getConfiguration() {
        return Harvest.getInstance().getConfiguration();
    }

    /**
     * Returns the same result as getConfiguration.
     */
    public HarvestConfiguration getHarvestConfiguration() {
        return getConfiguration();
    }

    /** 应用是否已获得这项权限 */
    public static boolean hasPermission(android.content.Context context, String permission) {
        // Checks the permission for this process's own pid and uid; a null context yields false.
        return context != null && context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
