/*
 * Thread-safe list of pending request records. Copy-on-write lets harvests iterate without locking
 * while adds and removes copy the backing array.
 */
package com.networkbench.agent.impl.harvest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 两次上报之间记下的请求记录 */
public class ActionDatas {
    private final List<ActionData> actionDatas = new CopyOnWriteArrayList<ActionData>();

    public int add(ActionData actionData) {
        actionDatas.add(actionData);
        // Returns the size after adding, which can also count entries that other threads added in
        // between.
        return actionDatas.size();
    }

    public void remove(ActionData actionData) {
        actionDatas.remove(actionData);
    }

    public List<ActionData> getActionDatas() {
        return actionDatas;
    }
}
