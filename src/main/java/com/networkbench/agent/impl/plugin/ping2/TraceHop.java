/*
 * Holds one hop of a trace as sequence number, TTL, hop count and time, with -1 marking any field
 * not yet set, and serialises it as a JSON array.
 */
package com.networkbench.agent.impl.plugin.ping2;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.StringDecoder;

public class TraceHop extends HarvestableArray {
    public int seq;
    public int ttl;
    public int hops;
    public float time;

    @Override
    public JsonArray asJsonArray() {
        // Positions are fixed: 0 seq, 1 ttl, 2 hops, 3 time.
        JsonArray hop = new JsonArray();
        hop.add(new JsonPrimitive(seq));
        hop.add(new JsonPrimitive(ttl));
        hop.add(new JsonPrimitive(hops));
        hop.add(new JsonPrimitive(time));
        return hop;
    }

    public TraceHop() {
        this.seq = -1;
        this.ttl = -1;
        this.hops = -1;
        this.time = -1;
    }

    public void roundTime() {
        // Rounds to three decimals, so 12.34567 becomes 12.346.
        time = Math.round(time * 1000.0F) / 1000.0F;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "")+ seq +
                StringDecoder.decode("", "") + ttl +
                StringDecoder.decode("", "") + hops +
                StringDecoder.decode("", "") + time +
                "}";
    }
}
