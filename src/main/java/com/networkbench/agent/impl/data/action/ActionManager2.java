/*
 * Tracks one tree of nested user actions at a time and routes network transaction reports into it.
 * startAction creates a UserAction for each tag. The first becomes primaryAction and later ones
 * are chained beneath it, each indexed by tag in actionsById. attachToCurrentAction adds
 * transaction reports to the primary action, or to fallbackAction when there is no primary.
 * stopAction closes an action by tag; closing the primary reports it to harvest data if it lasted
 * at most 18000, then clears the tree and the tag map.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.transaction.model.HttpTransactionData;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import patient.StringDecoder;

public class ActionManager2 {
    private static final Logger logger = LoggerFactory.getLogger();
    /**
     * Root of the open action tree; null when no action is open, which also makes stopAction
     * return null.
     */
    public static UserAction primaryAction;
    /**
     * Read only as a second choice when primaryAction is null.
     */
    public static UserAction fallbackAction;
    /**
     * Maps each caller-supplied tag to its action; a repeated tag overwrites the earlier entry,
     * and the whole map is emptied when the primary action stops.
     */
    public static ConcurrentHashMap<Integer, UserAction> actionsById = new ConcurrentHashMap<>();

    /**
     * Not synchronized, unlike the other methods. The report's response code text takes the
     * primary action's name, or the fallback's when there is no primary.
     */
    public static void attachToCurrentAction(TransactionReport trans) {
        if (primaryAction != null || fallbackAction != null) {
            trans.startTime = Thread.currentThread().getId() + new SecureRandom().nextInt(20) + 1;
            trans.description = Thread.currentThread().getName() + trans.startTime;

            HttpTransactionData networkEvt = trans.getTransactionData();
            if (primaryAction == null) {
                networkEvt.setResponseCodeText(fallbackAction.actionName);
            } else {
                networkEvt.setResponseCodeText(primaryAction.actionName);
            }

            // The report is added to at most one action: the primary when it has a detail,
            // otherwise the fallback.
            if (null != primaryAction && null != primaryAction.detail) {
                primaryAction.detail.addTransaction(trans);
            } else if (null != fallbackAction && null != fallbackAction.detail) {
                fallbackAction.detail.addTransaction(trans);
            }
        }
    }

    /**
     * Does nothing unless recordData is true; the action is registered with Harvest before the
     * disabled check, so it is recorded even when harvesting then returns early.
     */
    public synchronized static void startAction(SlowStartState.ListenerActionType type, String action, boolean recordData, int actionType, long now, int actionTag) {
        if (recordData) {
            Harvest.addActionAndInteraction(StringDecoder.decode("", "") + type.name(), action, action);
            if (Harvest.isDisabled()) {
                return;
            }
            ViewActionTracker.currentAction = action;
            ViewActionTracker.setActionData(type.name(), action, action, actionType);
            final UserAction viewCreated = new UserAction(now, -1, action);
            // appendChild walks down the child links, so each new action becomes the last node of
            // a single chain under the root.
            if (primaryAction == null) {
                primaryAction = viewCreated;
            } else {
                primaryAction.appendChild(primaryAction, viewCreated);
            }
            // 使用根action的开始时间
            viewCreated.setCustomStartTime(primaryAction.startTime);

            actionsById.put(actionTag, viewCreated);
        }
    }


    /**
     * An unknown tag returns null and changes nothing; attributes are merged only when non-empty,
     * and setName ignores an empty name.
     */
    public static synchronized UserAction finishAction(int tag, final long endTime, final String name, Map<String, Object> attributes) {
        UserAction action = actionsById.get(tag);
        if (action == null)
            return null;
        if (attributes != null && attributes.size() > 0) {
            action.attributes.putAll(attributes);
        }

        action.setName(name);
        return stopAction(tag, endTime);
    }

    public static synchronized UserAction stopAction(int tag, final long endTime) {
        UserAction action = actionsById.get(tag);
        if (action == null)
            return null;

        // The end time is stored before the primaryAction check, so a child is stamped even if the
        // tree was already reset.
        action.setEndTime(endTime);
        if (primaryAction == null) {
            return null;
        }

        // Stopping a child only stamps its end time; only stopping the root reports the tree and
        // resets state.
        if (action.equals(primaryAction)) {
            // Roots longer than 18000 are not reported but are still cleared.
            if (action.getDuration() <= 18000) {
                logger.d(StringDecoder.decode("", ""));
                Harvest.getInstance().getHarvestData().getNbsEventActions().addUserAction(action);
            }
            logger.d(StringDecoder.decode("", "") + action.asJsonArray()); // 关闭action的日志
            primaryAction = null;
            actionsById.clear();
        }
        // Reset on every successful stop, including a child's.
        ViewActionTracker.currentAction = "";
        return action;
    }

}
