/*
 * Holds one host with its IP and two flags, cached and flagged; the IP starts as an empty string
 * rather than null. equals and hashCode both use all four fields, so records that differ in any
 * field are distinct keys.
 */
package com.networkbench.agent.impl.hijack;

import java.util.Objects;

import decoder.StringDecoder;

public final class DnsRecord {

    private String host;
    private String ip;
    private boolean flagged = false;
    private boolean cached = false;

    public DnsRecord(String host) {
        this.host = host;
        ip = "";
    }

    public String getHost() {
        return host;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DnsRecord) {
            DnsRecord other = (DnsRecord) obj;
            // A record whose host is null is never equal to another record.
            if (host != null && host.equals(other.getHost()) && flagged == other.isFlagged() && cached == other.isCached() && ip.equals(other.getIp())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The labels come from decoded strings, and the fields appear in the order host, ip,
        // cached, flagged.
        sb.append(StringDecoder.decode("", "")).append(host);
        sb.append(StringDecoder.decode("", "") + ip);
        sb.append(StringDecoder.decode("", "") + cached);
        sb.append(StringDecoder.decode("", "") + flagged);
        return sb.toString();
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isCached() {
        return cached;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal records hash alike.
        return Objects.hash(this.host, this.flagged, this.cached, this.ip);
    }

}
