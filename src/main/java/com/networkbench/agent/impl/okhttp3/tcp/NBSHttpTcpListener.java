/*
 * Times the phases of one OkHttp call from its event callbacks. Each start event stores a
 * wall-clock timestamp in a field, and the matching end event writes the difference in
 * milliseconds onto the transaction state found in OkHttpInstrumentation.currentState. DNS end
 * also passes the first resolved address to WhiteListFilter, and connect end records the peer IP.
 * Because the start times live in instance fields, one listener must serve only one call; FACTORY
 * and NBSHttpTcpFactory both create a new listener for each call.
 */
package com.networkbench.agent.impl.okhttp3.tcp;

import com.networkbench.agent.impl.hijack.WhiteListFilter;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

/**
 * OkHttp 的事件监听：把 DNS（并查解析到的 IP 是否被劫持）、TCP 连接、SSL 握手、等首包与收余下的包所花的时间记到当前请求的状态上。
 */
public class NBSHttpTcpListener extends EventListener {
    public static final EventListener.Factory FACTORY = call -> new NBSHttpTcpListener();

    private long dnsStart;
    private long connectStart;
    private long secureConnectStart;
    private long requestHeadersStart;
    private long responseHeadersStart;
    private NBSTransactionState responseState;

    @Override
    public void dnsStart(Call call, String domainName) {
        dnsStart = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        NBSTransactionState state = OkHttpInstrumentation.currentState.get();
        // A start time of 0 means the start event was never seen, so no duration is written. For
        // example, dnsStart 1000 and an end at 1042 give a DNS time of 42 ms.
        if (state != null && dnsStart > 0) {
            state.setDnsElapse((int) (System.currentTimeMillis() - dnsStart));
        }
        // Only the first resolved address is checked, and an empty list skips the check.
        if (!inetAddressList.isEmpty()) {
            // 解析到的 IP 不在该域名的白名单里时记为一次疑似劫持
            WhiteListFilter.getInstance().checkWhiteList(domainName, inetAddressList.get(0).getHostAddress());
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        connectStart = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        NBSTransactionState state = OkHttpInstrumentation.currentState.get();
        if (state != null && connectStart > 0) {
            state.setTimeToConnect((int) (System.currentTimeMillis() - connectStart));
            // getAddress is null for an unresolved socket address, so the IP is set only when one
            // is present.
            if (inetSocketAddress.getAddress() != null) {
                state.setIpAddress(inetSocketAddress.getAddress().getHostAddress());
            }
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        secureConnectStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        NBSTransactionState state = OkHttpInstrumentation.currentState.get();
        if (state != null && secureConnectStart > 0) {
            state.setSslHandShakeTime((int) (System.currentTimeMillis() - secureConnectStart));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        requestHeadersStart = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        responseHeadersStart = System.currentTimeMillis();
        // The state is captured here and reused in responseBodyEnd rather than read from
        // currentState again.
        responseState = OkHttpInstrumentation.currentState.get();
        if (responseState != null && requestHeadersStart > 0) {
            // Time to first packet runs from the start of the request headers to the start of the
            // response headers. For example, 2000 and 2150 give 150 ms.
            responseState.setFirstPacketPeriod((int) (responseHeadersStart - requestHeadersStart));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // Writes nothing when response headers were never seen, since responseState is then still
        // null.
        if (responseState != null && responseHeadersStart > 0) {
            responseState.remainPackage = (int) (System.currentTimeMillis() - responseHeadersStart);
        }
    }
}
