/*
 * Base trace node: every instance gets a fresh random UUID, and parentUUID links it to its parent.
 */
package com.networkbench.agent.impl.instrumentation;

import java.util.UUID;

/**
 * 追踪树上的一个节点：名字、进出时刻，以 UUID 挂到父节点下。
 */
public class NBSUnit {
    public String metricName;
    public UUID myUUID = UUID.randomUUID();
    public UUID parentUUID;
    public long entryTimestamp;
    public long exitTimestamp;
}
