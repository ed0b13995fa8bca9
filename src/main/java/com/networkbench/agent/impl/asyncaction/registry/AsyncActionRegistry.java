/*
 * Process-wide registry of async actions kept in a copy-on-write list, so iteration in
 * removeExpired and dispatchEvent works on a snapshot while others register. register rejects
 * duplicates and ignored actions. removeExpired calls onExpired on each expired action, then
 * removes them. dispatchEvent forwards each event to every registered action.
 */
package com.networkbench.agent.impl.asyncaction.registry;

import com.networkbench.agent.impl.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import decoder.StringDecoder;

public class AsyncActionRegistry {

    private static final String TAG = StringDecoder.decode("", "");

    public static final AsyncActionRegistry instance = new AsyncActionRegistry();

    public List<AsyncAction> actions = new CopyOnWriteArrayList<AsyncAction>();

    public List<AsyncAction> getActions() {
        return actions;
    }

    public void removeExpired() {
        // Expired actions are collected first, notified, and then removed in one removeAll, so the
        // backing array is copied once rather than once per removal.
        List<AsyncAction> toRemove = new ArrayList<AsyncAction>();

        for (AsyncAction action : actions) {
            if (action.isExpired()) {
                toRemove.add(action);
            }
        }

        for (AsyncAction a : toRemove) {
            a.onExpired();
        }

        actions.removeAll(toRemove);

    }

    public void register(AsyncAction action) {

        if (actions.contains(action)) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return;
        }
        if (action.isIgnored()) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + action.hashCode());
            return;
        }

        actions.add(action);
    }

    public void dispatchEvent(long eventTimeStamp, String eventType) {
        //dispatch event to everyone
        for (AsyncAction action : actions) {
            action.onEvent(eventTimeStamp, eventType);
        }
    }
}
