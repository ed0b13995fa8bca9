/*
 * Contract for a record that reports its scene and a timestamp.
 */
package com.networkbench.agent.impl.event;

/** 一条数据记录 */
public interface Recordable {
    Scene getScene();

    long getTimestamp();
}
