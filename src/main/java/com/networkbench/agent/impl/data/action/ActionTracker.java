/*
 * Keeps several independently named actions open at once, keyed by a normalized name.
 * Normalization prefixes a marker string when the name lacks it. startAction first ends any open
 * action with the same key and then stores a new UserActionData stamped with the current time.
 * attachToActive adds a transaction report to every open action. endAction stamps the end time,
 * reports the action to harvest data if it took at most 18000, and removes it. All three methods
 * synchronize on the class, so attaching never interleaves with starting or ending.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import patient.StringDecoder;

/**
 * action管理,
 * 支持多个同时运行的Action
 */
public class ActionTracker {
    private static final Logger logger = LoggerFactory.getLogger();
    /**
     * Keys are always normalized names, so lookups must apply the same prefix rule.
     */
    public static ConcurrentHashMap<String, UserActionData> activeActions = new ConcurrentHashMap<String, UserActionData>(); //存放正在执行的action


    /**
     * 关联到活动的Action下面
     */
    public synchronized static void attachToActive(TransactionReport trans) {// 关联到所有活动的Action下面
        // Records the calling thread's id and name on the report before it is shared.
        trans.startTime = Thread.currentThread().getId();
        trans.description = Thread.currentThread().getName();

        Collection<UserActionData> userActs = activeActions.values();
        UserActionData uad;
        Iterator<UserActionData> ui = userActs.iterator();

        // With no open actions the report is attached to nothing.
        while (ui.hasNext()) {
            uad = ui.next();
            uad.timing.transactions.add(trans);
        }
    }

    /**
     * Returns null for an empty name, an unknown action, or any Throwable thrown while ending.
     */
    public static synchronized UserActionData endAction(final String appAction) {
        try {

            if (TextUtils.isEmpty(appAction)) {
                return null;
            }

            String mayBeAction = appAction;
            // Prefixes only when the marker is absent, so a name already normalized by startAction
            // is not prefixed twice.
            if (!appAction.contains(StringDecoder.decode("", "")))
                mayBeAction = StringDecoder.decode("", "") + mayBeAction;


            final UserActionData aData = activeActions.get(mayBeAction);

            if (aData != null) {
                aData.setEndTime(System.currentTimeMillis());
                // Actions over 18000 are dropped from reporting but still removed below.
                if (aData.getElapsedTime() <= 18000) {
                    logger.d(StringDecoder.decode("", ""));
                    Harvest.getInstance().getHarvestData().getNbsEventActions().addActionData(aData);
                }
                activeActions.remove(mayBeAction);
                return aData;
            } else {
                return null;
            }

        } catch (Throwable e) {
            return null;
        }

    }

    public synchronized static void startAction(String name) {

        try {

            if (TextUtils.isEmpty(name)) {
                return;
            }

            String mayBeName = name;
            if (!name.contains(StringDecoder.decode("", "")))
                mayBeName = StringDecoder.decode("", "") + mayBeName;


            // Restarting an open name closes the old action first, reporting it if short enough,
            // then replaces it.
            if (activeActions.get(mayBeName) != null) {
                endAction(mayBeName);
            }

            final UserActionData aData = new UserActionData(System.currentTimeMillis(), -1, mayBeName);
            // Any Throwable is swallowed, leaving no action stored.
            activeActions.put(mayBeName, aData);

        } catch (Throwable e) {
        }


    }
}
