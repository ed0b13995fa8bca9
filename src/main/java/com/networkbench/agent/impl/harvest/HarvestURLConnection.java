/*
 * Resends stored data through the single-method interface, using this connection's fixed timeout
 * and device header. A null request falls back to a plain body request on this host, sent with the
 * DEFAULT request type.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.harvest.request.BodyRequest;
import com.networkbench.agent.impl.harvest.request.HarvestRequest;
import com.networkbench.agent.impl.harvest.request.RequestType;

/**
 * 存下的数据（如卡顿报告）经 HTTP 补发：发往请求的地址，标明本机。
 */
public class HarvestURLConnection extends HarvestConnection implements HarvestConnectionInterface {
    private final String userHeader;
    private final int timeoutMs;

    public HarvestURLConnection(String host, String userHeader, int timeoutMs) {
        super(host);
        this.userHeader = userHeader;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public HarvestResponse sendDataStr(String data, HarvestRequest request) {
        if (request == null) {
            request = new BodyRequest(getHost(), false);
        }
        return send(data, RequestType.DEFAULT.name(), request, timeoutMs, userHeader);
    }
}
