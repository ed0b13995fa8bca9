/*
 * Tracks user actions globally through static state. activeActions maps names to in-progress
 * ActionEventArrays, and completedActions queues the ones that have ended. The expected order is
 * startAction, then recordAction for each transaction while the action runs, then endAction, and
 * finally flushCompleted, which hands queued actions to the harvest data. All methods synchronize
 * on the class, so they never interleave with one another.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import patient.JetSelf;

public class ActionManager {
    private static final Logger logger = LoggerFactory.getLogger();
    public static ConcurrentHashMap<String, ActionEventArray> activeActions = new ConcurrentHashMap<String, ActionEventArray>();
    public static List<ActionEventArray> completedActions = new CopyOnWriteArrayList<ActionEventArray>();

    public static synchronized void recordAction(TransactionReport measurement) {
        if (!AgentConfig.getInstance().isActionEnabled()) {
            return;
        }

        // Feeds every action in the map, including ended ones still present. Each batch later
        // filters reports by its own time window.
        if ((activeActions.size()) == 0)
            return;

        for (ActionEventArray actionEventArray : activeActions.values()) {
            actionEventArray.actionBatch.addAction(measurement);
        }
    }

    public static synchronized void startAction(String name) {
        if (activeActions.get(name) != null) {
            ActionEventArray actionEventArray = activeActions.get(name);
            // A running, unsent action with the same name keeps its original start, and this call
            // is ignored. A sent one is replaced by the put below.
            if (!actionEventArray.sent) {
               return;
            } else {
                activeActions.remove(actionEventArray);
            }
        }
        ActionEventArray actionEventArray = new ActionEventArray(name, Harvest.currentActivityOrFragmentName);
        activeActions.put(name, actionEventArray);
    }

    public static synchronized void endAction(String actionName, String extraInfo, Map<String, Object> params) {
        ActionEventArray actionEventArray = activeActions.get(actionName);
        if (actionEventArray == null)
            return;
        // 开始超过60秒的操作不再结束
        if (System.currentTimeMillis() - actionEventArray.getCreatedTime() > 60000L) {
            logger.log(JetSelf.ventrodorsal("",""));
            activeActions.remove(actionName);
            return;
        }
        // Ending an already sent action again does nothing.
        if (!actionEventArray.sent) {
            actionEventArray.actionBatch.setEndTime(System.currentTimeMillis());
            actionEventArray.setExtraParams(params);
            actionEventArray.setExtraInfo(extraInfo);
            completedActions.add(actionEventArray);
            actionEventArray.sent = true;
        }
    }


    public static synchronized void flushCompleted() {
        for (ActionEventArray actionEventArray : completedActions) {
            Harvest.getInstance().getHarvestData().getNbsEventActions().add(actionEventArray);
        }

        // Clearing after the loop does not lose actions to endAction, the only adder here, because
        // the class lock keeps it out while this runs.
        completedActions.clear();
    }
}
