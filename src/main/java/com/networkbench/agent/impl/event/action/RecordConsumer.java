/*
 * Contract for a receiver bound to one scene that takes records through onRecord.
 */
package com.networkbench.agent.impl.event.action;

import com.networkbench.agent.impl.event.Recordable;
import com.networkbench.agent.impl.event.Scene;

/** 接收某一场景记录的一方 */
public interface RecordConsumer {
    Scene getScene();

    void onRecord(Recordable record);
}
