package com.networkbench.agent.impl.okhttp3.tcp;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * OkHttp 的事件监听：把 DNS 与 TCP 连接所花的时间记到当前请求的状态上。
 */
public class NBSHttpTcpListener extends EventListener {
    public static final EventListener.Factory FACTORY = call -> new NBSHttpTcpListener();

    private long dnsStart;
    private long connectStart;

    @Override
    public void dnsStart(Call call, String domainName) {
        dnsStart = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        NBSTransactionState state = OkHttpInstrumentation.currentState.get();
        if (state != null && dnsStart > 0) {
            state.setDnsElapse((int) (System.currentTimeMillis() - dnsStart));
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
            if (inetSocketAddress.getAddress() != null) {
                state.setIpAddress(inetSocketAddress.getAddress().getHostAddress());
            }
        }
    }
}
