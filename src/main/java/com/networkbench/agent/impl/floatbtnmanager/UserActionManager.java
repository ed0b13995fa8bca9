/*
 * Holds pending actions in a lock-free queue shared across threads. Harvest drains the queue for
 * each upload and puts the batch back when the upload is rejected.
 */
package com.networkbench.agent.impl.floatbtnmanager;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 记下的用户操作（如卡顿），随下一次上报发出。
 */
public class UserActionManager {
    private static final UserActionManager instance = new UserActionManager();
    private final ConcurrentLinkedQueue<HarvestableObject> actions = new ConcurrentLinkedQueue<HarvestableObject>();

    public static UserActionManager getInstance() {
        return instance;
    }

    public void add(HarvestableObject action) {
        actions.add(action);
    }

    /** 取出全部待发的操作 */
    public List<HarvestableObject> drain() {
        List<HarvestableObject> list = new ArrayList<HarvestableObject>();
        HarvestableObject action;
        // Polls until the queue is empty, so items added during the drain may land in this batch
        // or stay for the next one.
        while ((action = actions.poll()) != null) {
            list.add(action);
        }
        return list;
    }

    /** 未被收下的放回去 */
    public void requeue(List<HarvestableObject> list) {
        // Requeued items go to the tail, behind anything added since the drain, so their original
        // order relative to newer items is not kept.
        actions.addAll(list);
    }
}
