/*
 * A user action with start and end times and attributes, driven by the async registry. While it
 * waits, same-name async events can push the end later. Once more than seven seconds have passed
 * since the end, complete adds it to the harvest's event actions. Actions whose end falls before
 * their start are discarded.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.asyncaction.AsyncActivityTask;
import com.networkbench.agent.impl.asyncaction.registry.AsyncAction;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次用户操作（点击等）：开始与结束时刻、附加的键值；结束后等异步事件一段时间再交给上报。
 */
public class ActionEvent extends HarvestableArray implements AsyncAction {
    /**
     * Milliseconds after endTime that isTimedOut waits before reporting a timeout.
     */
    private static final long waitMillis = 7000;

    /** 操作的状态位 */
    public enum ActionFlag {
        /**
         * The values are distinct bits, so flags can be combined with OR; for example, FAILED|SLOW
         * gives 5.
         */
        NONE(0), FAILED(1), CRASHED(2), SLOW(4);

        private final int value;

        ActionFlag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public final String actionName;
    public final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
    private final long startTime;
    /**
     * Changed after construction by setEndTime and onAsyncEvent.
     */
    private long endTime;
    private final boolean custom;
    private String actionId = "";

    /** 追踪任务记下的操作 */
    public ActionEvent(AsyncActivityTask task, String actionName) {
        // Times are read from the trace unit now, so the dispatcher's submit and schedule must
        // have run before this event is built.
        this(task.getTrace().entryTimestamp, task.getTrace().exitTimestamp, actionName, false);
        this.actionId = task.getActionId();
    }

    /** custom：由应用自己开始与结束的操作 */
    public ActionEvent(long startTime, long endTime, String actionName, boolean custom) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.actionName = actionName == null ? "" : actionName;
        this.custom = custom;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** 还没结束时为 0 */
    public long getDuration() {
        // For example, start 1000 and end 1800 give 800, while an end before the start gives 0.
        return endTime < startTime ? 0 : endTime - startTime;
    }

    @Override
    public boolean isTimedOut() {
        // For example, with end 10000 the action is timed out from time 17001 onward.
        return System.currentTimeMillis() - endTime > waitMillis;
    }

    @Override
    public void complete() {
        Harvest.getInstance().getHarvestData().getNbsEventActions().addAction(this);
    }

    @Override
    public boolean shouldDiscard() {
        // The same test as the zero case in getDuration, so a discarded action never shows a
        // negative duration.
        return endTime < startTime;
    }

    /** 同名的异步事件晚于结束时，把结束推到那时 */
    @Override
    public void onAsyncEvent(long time, String event) {
        // Only a matching name and a later time count, so the end only moves forward. Each move
        // also restarts the timeout window, since isTimedOut measures from endTime.
        if (actionName.equals(event) && time > endTime) {
            endTime = time;
        }
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(custom ? 1 : 0));
        array.add(new JsonPrimitive(actionName));
        array.add(new JsonPrimitive(startTime));
        array.add(new JsonPrimitive(getDuration()));
        // A null id from the task is sent as an empty string.
        array.add(new JsonPrimitive(actionId == null ? "" : actionId));
        // Attributes are sent as a string of JSON text, not as a nested object.
        array.add(new JsonPrimitive(JsonHelper.toJsonObject(attributes).toString()));
        return array;
    }
}
