/*
 * Lets callers send already-encoded data without handling connection details; HarvestURLConnection
 * implements it.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.harvest.request.HarvestRequest;

/** 把一份已编好的数据按请求发给采集服务器 */
public interface HarvestConnectionInterface {

    HarvestResponse sendDataStr(String data, HarvestRequest request);
}
