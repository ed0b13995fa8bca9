/*
 * Holds the position, time, gesture type and screen name of one touch, all captured when the
 * record is made. It gives GestureTracker the two tests that it chains to detect three close taps:
 * isLaterThan on time and isMovedFrom on distance. buildEventList turns a detected triple into
 * Gson JSON objects, and eventQueue collects the trails the tracker groups under this record.
 */
package com.networkbench.agent.impl.interaction.gesture;

import android.view.MotionEvent;

import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;

import patient.JetSelf;

/**
 * @description: 用于记录touch事件
 */

public class TouchRecord {

    private static final int MOVE_THRESHOLD = 100;               // 最大移动距离，超过此值表示已经移动
    private static final int TAP_INTERVAL_MS = 300;              // 最大Tap间隔时间
    /**
     * Once true, GestureTrail.addEvent ignores further events for this record.
     */
    public boolean handled = false;                             // 事件是否处理过
    /**
     * A concurrent queue that GestureTracker fills with trails starting within its 300 ms window
     * of this one.
     */
    public Queue<GestureTrail> eventQueue = new ConcurrentLinkedQueue<>();
    private GestureType gestureType;            // 事件类型
    public float startX;                                        // 事件发生的X坐标
    public float startY;                                        // 事件发生的Y坐标
    private long timestamp;                                 // 事件的发生时间戳
    private String activityName;

    public TouchRecord(GestureType type, MotionEvent e, String activityName) {
        this.gestureType = type;
        this.startX = e.getX();
        this.startY = e.getY();
        // The timestamp comes from the clock at construction, not from the MotionEvent's own time.
        this.timestamp = System.currentTimeMillis();
        this.activityName = activityName;
    }

    public void setGestureType(GestureType gestureType) {
        this.gestureType = gestureType;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getTimestamp() {
        return timestamp;
    }


    /**
     * 判断 是否移动过
     */
    public boolean isMovedFrom(TouchRecord e1) {
        float startX1 = e1.startX;
        float startY1 = e1.startY;
        float xDistance = Math.abs(startX - startX1);
        float yDistance = Math.abs(startY - startY1);
        // 判断是否移动过
        double d = Math.sqrt(xDistance * xDistance + yDistance * yDistance);
        // The test is strictly greater: points (0,0) and (60,80) are exactly 100 apart and count
        // as not moved.
        return d > MOVE_THRESHOLD;
    }

    /**
     * 是否比另一个事件晚超过Tap间隔时间
     */
    public boolean isLaterThan(TouchRecord e1) {
        long timeStamp1 = e1.timestamp;
        // The test is also strict: a gap of 300 ms is not later, 301 ms is, and a negative gap
        // never is.
        return timestamp - timeStamp1 > getTapInterval();
    }

    /**
     * 将数据，构造成Event List
     */
    public ArrayList buildEventList(Stack<TouchRecord> eventStack, int orientation) {

        ArrayList eventList = new ArrayList();

        // Stack.pop throws EmptyStackException when fewer than two entries remain; the popped
        // records are removed from the caller's stack.
        TouchRecord touch3 = eventStack.pop();
        TouchRecord touch2 = eventStack.pop();

        // The order is the older popped record, then the newer one, then this record, so entries
        // run oldest first.
        addJsonEvent(eventList, touch2, orientation);
        addJsonEvent(eventList, touch3, orientation);
        addJsonEvent(eventList, this, orientation);

        return eventList;
    }

    /**
     * 将手势和位置加入事件中
     */
    private void addJsonEvent(ArrayList eventLists, TouchRecord record, int orientation) {
        JsonObject jsonFirstEvent = new JsonObject();
        // Each entry takes its time from AgentConfig.getInstance().getTimestamp(), not from the
        // record's own timestamp field.
        jsonFirstEvent.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(Long.valueOf(AgentConfig.getInstance().getTimestamp())));
        jsonFirstEvent.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(Float.valueOf(record.startX)));
        jsonFirstEvent.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(Float.valueOf(record.startY)));
        jsonFirstEvent.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(Integer.valueOf(orientation)));
        jsonFirstEvent.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(record.getActivityName()));

        eventLists.add(jsonFirstEvent);
    }

    public GestureType getGestureType() {
        return gestureType;
    }

    public int getTapInterval() {
        return TAP_INTERVAL_MS;
    }

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + gestureType +
                JetSelf.ventrodorsal("", "") + timestamp +
                JetSelf.ventrodorsal("", "") + startX +
                JetSelf.ventrodorsal("", "") + startY +
                JetSelf.ventrodorsal("", "") + "";
    }
}
