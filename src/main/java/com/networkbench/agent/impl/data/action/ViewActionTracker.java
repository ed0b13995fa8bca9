/*
 * Tracks UI interactions as named user actions through shared static state. recordViewAction,
 * recordNamedAction and startAction derive a name from the view (tag, resource entry name, text or
 * class path) and store it in currentAction and actionInfo. The record methods also submit an
 * async trace, which finishAction later schedules and registers as an ActionEvent together with
 * any attributes added by addAttribute. The startAction/endAction pair keeps at most one manual
 * event in pendingActions, and flushPendingAction moves that event into harvest data.
 */
package com.networkbench.agent.impl.data.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.asyncaction.AsyncActivityTask;
import com.networkbench.agent.impl.asyncaction.AsyncDispatcher;
import com.networkbench.agent.impl.asyncaction.AsyncTraceRecord;
import com.networkbench.agent.impl.asyncaction.registry.AsyncActionRegistry;
import com.networkbench.agent.impl.crash.util.AttributeMap;
import com.networkbench.agent.impl.data.pagedata.BaseRecord;
import com.networkbench.agent.impl.data.pagedata.TouchRecord;
import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.data.type.UnitType;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.LogUtil;
import com.networkbench.agent.impl.util.StringUtils;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import patient.JetSelf;

public class ViewActionTracker {
    private static final String logTag = JetSelf.ventrodorsal("", "");
    private static final String classPrefix = JetSelf.ventrodorsal("", "");
    private static final String idPrefix = JetSelf.ventrodorsal("", "");
    private static final String typePrefix = JetSelf.ventrodorsal("", "");

    private static final Logger logger = LoggerFactory.getLogger();

    /**
     * Used as the prefix of an action name when no label tag is found on the view or its parents.
     */
    public static String activityName = "";
    /**
     * An empty value means no action is open. addAttribute relies on this, and finishAction and
     * endAction reset it to empty.
     */
    public static String currentAction = "";
    public static BaseRecord actionInfo = new TouchRecord();
    private static Context context = AgentConfig.getInstance().getContext();
    /**
     * Holds the last task submitted by startActionTrace, which finishAction schedules.
     */
    private static AsyncActivityTask pendingTask = null;

    public static boolean actionInProgress = false;
    /**
     * Looked up once from the first non-MenuItem item and reused for later items, and any
     * exception it causes is swallowed in createMenuItemView.
     */
    private static Method textMethod;
    /**
     * startAction offers an event only when the queue is empty, so it holds at most one.
     */
    public static ConcurrentLinkedQueue<ActionEvent> pendingActions = new ConcurrentLinkedQueue<ActionEvent>();
    /**
     * finishAction copies these entries into its event and then clears the map.
     */
    private static Map<String, String> pendingAttributes = new AttributeMap();

    public static String getCurrActName() {
        return currentAction;
    }

    public static AsyncDispatcher actionQueue;

    /**
     * Combines the id in hex with the tag's toString() when a tag is present. For example, id
     * 0x7f0a0012 gives "7f0a0012" after the prefix.
     */
    public static String buildViewKey(View view){
        if(null==view){
            return null;
        }
        int viewId = view.getId();
        String viewKey = JetSelf.ventrodorsal("", "") + Integer.toHexString(viewId);

        Object tag = view.getTag();
        if(null!=tag){
            viewKey+= JetSelf.ventrodorsal("", "") + tag.toString();
        }
        return viewKey;
    }

    /**
     * Uses the value under getTagValue's key first, then the resource entry name, then the class
     * path. A null view throws NullPointerException.
     */
    public static String resolveViewName(View view) {
        if (null == view) {
            throw new NullPointerException(JetSelf.ventrodorsal("", ""));
        }

        String viewKey;
        if (getTagValue(view) == null || TextUtils.isEmpty(getTagValue(view).toString())) {
            viewKey = getResourceName(view);
        } else {
            if(getTagValue(view)==null){
                viewKey=null;
            }else {
                viewKey = getTagValue(view).toString();
            }
        }

        if (TextUtils.isEmpty(viewKey)) {
            viewKey = buildClassPath(view);
        }
        logger.debug(JetSelf.ventrodorsal("", "")+view.getId()+JetSelf.ventrodorsal("", "")+viewKey);
        return viewKey;
    }

    /**
     * Recurses to the topmost ViewGroup, so names run from the outermost class to the innermost.
     * For example, a Button in a LinearLayout in a FrameLayout yields FrameLayout, LinearLayout,
     * Button, joined by the separator.
     */
    public static String buildClassPath(View v) {
        if (null == v) {
            return "";
        }

        String currentViewKey = v.getClass().getSimpleName();

        if (v.getParent() != null && (v.getParent() instanceof ViewGroup)) {
            return buildClassPath((ViewGroup) v.getParent()) + JetSelf.ventrodorsal("", "") + currentViewKey;
        }
        return currentViewKey;
    }

    /**
     * Returns null when no view up to the root has this tag. A non-String value under this key
     * fails the cast.
     */
    public static String findLabelTag(View view) {
        if (null == view) {
            return null;
        }
        // walks up the parents until a labelled view is found
        String tagKey = (String) view.getTag(214748366);
        if (tagKey == null) {
            if (view.getParent() != null && (view.getParent() instanceof ViewGroup)) {
                return findLabelTag((ViewGroup) view.getParent());
            }
        }
        return tagKey;
    }

    public static String getViewText(View view) {
        if (view != null) {
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        return "";
    }

    /**
     * Prefers the content description and falls back to a TextView's text, both cut to 50
     * characters.
     */
    private static String getDescriptionText(View view) {
        if (view == null) {
            return null;
        }

        String key = truncateText(view.getContentDescription());
        if (key == null && (view instanceof TextView)) {
            key = truncateText(((TextView) view).getText());
        }

        return key;
    }

    /**
     * Returns null for a view without an id (-1). Otherwise it uses the entry name, or keeps the
     * hex form when there is no context or the lookup throws.
     */
    private static String getResourceName(View view) {
        if (view == null) {
            return null;
        }

        String resourceName = null;
        if (view.getId() != -1) {
            resourceName = JetSelf.ventrodorsal("", "") + Integer.toHexString(view.getId());
            if (AgentConfig.getInstance().getContext() != null) {
                try {
                    resourceName = AgentConfig.getInstance().getContext().getResources().getResourceEntryName(view.getId());
                } catch (Throwable e) {
                    logger.warn(JetSelf.ventrodorsal("", ""));
                }
            }
        }

        return resourceName;
    }

    /**
     * A view that carries the getTagValue tag is used as is. Otherwise FloatButtonManager may
     * supply a replacement view.
     */
    private static View findActionView(View view) {
        if (getTagValue(view) != null) {
            return view;
        }

        View floatView = FloatButtonManager.resolveFloatView(view);
        if (floatView != null) {
            return floatView;
        }

        return view;
    }

    private static String getActionNameForView(View view) {
        String viewKey = findLabelTag(view);
        if (!TextUtils.isEmpty(viewKey)) {
            return viewKey;
        }
        return activityName;
    }

    /**
     * Null or empty input gives null. An 80-character text keeps only its first 50 characters.
     */
    private static String truncateText(CharSequence charSequence) {
        String viewName = null;
        if (charSequence != null && charSequence.length() > 0) {
            viewName = charSequence.toString();
            if (viewName.length() > 50) {
                viewName = viewName.substring(0, 50);
            }
        }

        return viewName;
    }

    /**
     * Moves at most one event, the head of the queue, per call.
     */
    public static void flushPendingAction() {
        if (ViewActionTracker.pendingActions.size() > 0) {
            Harvest.getInstance().getHarvestData().getNbsEventActions().addAction(ViewActionTracker.pendingActions.poll());
        }
    }

    /**
     * The task is keyed by actionInfo's uuid, so callers run setActionData first. If action
     * logging is disabled, the previous record's uuid is used.
     */
    private static void startActionTrace() {
        actionQueue = AsyncDispatcher.getInstance();
        NBSTraceUnit trace = new NBSTraceUnit();
        trace.metricName = currentAction;
        trace.unitType = UnitType.ACTION;
        trace.shouldPushPop = true;

        pendingTask = new AsyncActivityTask(trace, actionInfo.getUuid());
        actionQueue.submit(pendingTask);
    }

    /**
     * Only LinearLayout is searched, one level deep, and the first direct child with a description
     * or text wins.
     */
    public static String findChildDescription(View view) {
        if (view == null) {
            return null;
        }
        if (!(view instanceof LinearLayout)) {
            return null;
        }

        String key = null;
        LinearLayout linearLayout = (LinearLayout) view;

        for (int count = 0; count < linearLayout.getChildCount(); ++count) {
            View child = linearLayout.getChildAt(count);
            key = getDescriptionText(child);
            if (key != null) {
                break;
            }
        }
        return key;
    }

    /**
     * Returns early when actions are disabled, when no trace has created actionQueue yet, or when
     * there is no task. In those cases currentAction keeps its value.
     */
    public static void finishAction() {
        NBSLog.logStatus(JetSelf.ventrodorsal("", ""));
        if(!AgentConfig.getInstance().isActionEnabled()){
            return;
        }

        if (actionQueue == null) {
            return;
        }

        if (pendingTask == null) {
            logger.info(JetSelf.ventrodorsal("", ""));
            return;
        }

        actionQueue.schedule(pendingTask, System.currentTimeMillis());

        // The task is scheduled before this check, so even a task of another type gets an end
        // time.
        if (!(pendingTask instanceof AsyncTraceRecord)) {
            logger.info(JetSelf.ventrodorsal("", ""));
            return;
        }


        ActionEvent actionEvent = new ActionEvent(pendingTask,currentAction);
        actionEvent.attributes.putAll(pendingAttributes);
        // The attributes are cleared whether or not the event is registered below.
        pendingAttributes.clear();
        if (!StringUtils.isEmpty(currentAction)) {
            LogUtil.print(logTag, JetSelf.ventrodorsal("", ""));
            AsyncActionRegistry.instance.register(actionEvent);
        } else {
            LogUtil.print(logTag, JetSelf.ventrodorsal("", ""));
        }
        currentAction = "";
    }

    /**
     * Fallback order is description text, then a LinearLayout child's text, then the resource id,
     * then the class name. A null view is named by its listener type.
     */
    private static String getListenerActionName(View view, SlowStartState.ListenerActionType type) {
        String actionName = null;
        if(view == null) {
            actionName = typePrefix + type.toString();
        } else {
            actionName = getDescriptionText(view);
            if(actionName == null) {
                actionName = findChildDescription(view);
            }

            if(actionName == null) {
                String rid = getResourceName(view);
                if(rid == null) {
                    actionName = classPrefix + view.getClass().getSimpleName();
                } else {
                    actionName = idPrefix+rid;
                }
            }
        }

        return actionName;
    }

    /**
     * Returns null when the item or context is null or no title can be found. Otherwise it builds
     * a bare View whose id is set from the title.
     */
    public static View createMenuItemView(Object item) {
        View view = null;
        if(item != null && context != null) {
            String title = null;
            if(item instanceof MenuItem) {
                title = item.toString();
            } else {
                try {
                    if(textMethod == null) {
                        textMethod = item.getClass().getMethod(JetSelf.ventrodorsal("", ""));
                    }

                    if(textMethod != null) {
                        Object result = textMethod.invoke(item, new Object[0]);
                        if(result instanceof CharSequence) {
                            title = ((CharSequence)result).toString();
                        }
                    }
                } catch (Throwable e) {
                    // no title available
                }
            }

            if(title == null) {
                return view;
            }

            view = new View(context);
            NBSAppAgent.setViewId(view, title);
        }

        return view;
    }


    public static void recordNamedAction(SlowStartState.ListenerActionType type, String viewName, boolean enabled) {
        if (enabled) {
            // The interaction is recorded even when action tracking is disabled below.
            Harvest.addActionAndInteraction(JetSelf.ventrodorsal("", "") + type.name(), viewName, viewName);
            if(!AgentConfig.getInstance().isActionEnabled()){
                return;
            }
            currentAction = activityName + JetSelf.ventrodorsal("", "") + viewName;
            setActionData(type.name(), currentAction, viewName, -1);
            startActionTrace();
        }
    }

    public static void recordViewAction(SlowStartState.ListenerActionType type, View view, boolean enabled, int tag) {
        NBSLog.logStatus(JetSelf.ventrodorsal("", ""));
        if (enabled) {
            Harvest.addActionAndInteraction(JetSelf.ventrodorsal("", "") + type.name(), getListenerActionName(view, type), buildViewKey(view));
        	if(!AgentConfig.getInstance().isActionEnabled()){
        		return;
        	}
        	
        	String resourcePath = null;
        	if(null!=view){
        		try{
        			// If name resolution throws, or the view is null, resourcePath stays null and
        			// is joined into the name as the text "null".
        			resourcePath = resolveViewName(findActionView(view));
        		}catch(Throwable e){}
        	}
        	currentAction = getActionNameForView(view) + JetSelf.ventrodorsal("", "") + resourcePath;
            setActionData(type.name(), currentAction, getViewText(view),tag);
            startActionTrace();
        }
    }

    public static void startAction(SlowStartState.ListenerActionType listenerActionType, String viewText, boolean enabled, int viewTag, long startTime) {
        // Set before any check, so it stays true even when tracking is disabled. Only endAction
        // resets it.
        actionInProgress = true;
        if (enabled) {
            Harvest.addActionAndInteraction(JetSelf.ventrodorsal("", "") + listenerActionType.name(), viewText, viewText);
            if(!AgentConfig.getInstance().isActionEnabled()){
                return;
            }
            currentAction = viewText;
            setActionData(listenerActionType.name(), currentAction, viewText, viewTag);

            // The end time of -1 marks the event as open until endAction fills in the real one.
            if(pendingActions.isEmpty()) {
                ActionEvent actionEvent = new ActionEvent(startTime, -1L, viewText, true);
                pendingActions.offer(actionEvent);
            }
        }
    }
    
    public static void endAction(long startTime, long endTime, String actionName){
    	if(!AgentConfig.getInstance().isActionEnabled()){
    		return;
    	}
    	ActionEvent pending = pendingActions.peek();
    	// The head event matches only when both its start time and its name are equal to the
    	// arguments.
    	if (pending != null && pending.getStartTime() == startTime && pending.actionName.equals(actionName)) {
    		pending.setEndTime(endTime);
		} else {
			new ActionEvent(startTime, endTime, actionName, true);
		}
        currentAction = "";
        actionInProgress = false;
    }

    public static void setActionData(final String type, final String title, final String viewName, final int viewTag){
        // When action logging is off, actionInfo keeps its previous record.
        if(!AgentConfig.getInstance().isActionLogEnabled()){
            return;
        }

        LogUtil.print(logTag, JetSelf.ventrodorsal("", "") + type + JetSelf.ventrodorsal("", "") + title + JetSelf.ventrodorsal("", "") + viewName + JetSelf.ventrodorsal("", "") + viewTag);
        actionInfo = new BaseRecord(type, title, viewName, viewTag);
    }

    
    public static void recordViewAction(SlowStartState.ListenerActionType type, View view, boolean enabled) {
    	// -1 is passed as the tag when the caller has none.
    	recordViewAction(type, view, enabled, -1);
    }

    public static void addAttribute(String key, String value) {
        // Attributes are dropped when no action is open.
        if(!TextUtils.isEmpty(currentAction))
            pendingAttributes.put(key, value);
    }
    
    private static Object getTagValue(View view){
    	if(view == null){
    		return null;
    	}
    	// This key is different from the label key read by findLabelTag.
    	return view.getTag(214748364);
    }
    

}
