/*
 * Records one session event. The constructor copies the caller's attributes into the event's own
 * concurrent map and stamps the creation time. getAttributes then returns that map itself, so
 * callers can still add attributes after the event is built.
 */
package com.networkbench.agent.impl.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一条会话事件：名字、类型与属性，随下一次上报发出。
 */
public class Event {
    private final String name;
    private final int type;
    private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
    /**
     * This is taken when the object is built, not when it is reported, so a delayed upload still
     * carries the original time.
     */
    private final long timestamp = System.currentTimeMillis();

    public Event(String name, int type, Map<String, Object> attributes) {
        this.name = name;
        this.type = type;
        if (attributes != null) {
            // Null values are skipped because ConcurrentHashMap rejects them. Copying the entries
            // also means later changes to the caller's map do not reach the event.
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                if (entry.getValue() != null) {
                    this.attributes.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
