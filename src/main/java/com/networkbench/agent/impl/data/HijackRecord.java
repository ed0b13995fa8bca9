/*
 * Plain mutable holder of host, resolved IP, and network info. Every field starts null and is set
 * one by one through setters, with no checks.
 */
package com.networkbench.agent.impl.data;

/** 一次疑似 DNS 劫持：域名、解析到的 IP 与当时的网络 */
public class HijackRecord {
    private String host;
    private String ip;
    private String connectionInfo;

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setConnectionInfo(String connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public String getConnectionInfo() {
        return connectionInfo;
    }
}
