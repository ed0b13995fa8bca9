/*
 * Receives each GestureTrail from GestureListener and handles it in two steps, in order.
 * trackEvent groups trails that start within 300 ms of the current window's start into lastTap's
 * queue, and it requests a screenshot each time a new window opens. handleTouch then feeds only
 * DOWN trails into a three-record window made of previousEvent, currentEvent and the new record,
 * stored on eventStack. When three quick taps land close together, it sends them once as an Event
 * into HarvestData's span data.
 */
package com.networkbench.agent.impl.interaction.gesture;

import android.content.res.Configuration;

import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.session.Event;
import com.networkbench.agent.impl.session.screen.NBSScreenShotController;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentLog;

import java.util.ArrayList;
import java.util.Stack;

import patient.JetSelf;

/***
 * 手势识别
 */

public class GestureTracker {
    private static final String TAG = JetSelf.ventrodorsal("", "");
    private static final int MIN_INTERVAL_MS = 300;
    private static final int MAX_DURATION = 10000;

    public TouchRecord currentEvent;
    public TouchRecord previousEvent;
    public TouchRecord lastTap;
    /**
     * Set after a sequence is sent, so taps that continue the same run are not sent again; the
     * first tap that breaks the run clears it.
     */
    public boolean sequenceSent = false;

    public Stack<TouchRecord> eventStack = new Stack<>();

    private long lastEventTime = 0;

    private void flushSequence(TouchRecord record) {
        //组织发送的数据格式
        Event eventBean = new Event(JetSelf.ventrodorsal("", ""), 3, null);
        // This runs before the new record is pushed, when the top two stack entries are
        // previousEvent and currentEvent. buildEventList pops those two and yields the three taps
        // oldest first.
        ArrayList eventList = record.buildEventList(eventStack, getOrientation());
        eventBean.getAttributes().put(JetSelf.ventrodorsal("", ""), eventList);
        HarvestData.getSpanDatas().addEvent(eventBean);

        // 事件发送完毕，则清除
        eventStack.clear();
    }


    public void recordTouch(GestureTrail trail) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + trail.toString());
        trackEvent(trail);
        handleTouch(trail);
    }

    public void trackEvent(GestureTrail trail) {
        // The first call always opens a window because lastEventTime starts at 0, so lastTap is
        // set before any trail is queued on it.
        if (isWithinWindow(trail)) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + trail.getGestureType().name());
            this.lastTap.eventQueue.add(trail);
        } else {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + trail.getGestureType());
            this.lastTap = trail;
            /*通知截屏*/
            takeScreenShot(System.currentTimeMillis(), trail);
        }
    }

    public void recordSequence(TouchRecord record) {
        // Any nonzero touchState drops the record entirely and leaves the stack and both stored
        // events unchanged.
        if (AgentConfig.touchState != 0) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
            return;
        }

        if (this.currentEvent != null && this.previousEvent != null) {
            // 三个事件可以组成一个序列
            if (isSequence(record)) {
                if (!sequenceSent) {
                    flushSequence(record);
                    sequenceSent = true;
                }
            } else {
                sequenceSent = false;
            }
        }

        // 将事件都压入到stack中
        eventStack.add(record);
        this.previousEvent = currentEvent;
        this.currentEvent = record;
    }

    /**
     * 判断是否是三个序列事件
     */
    public boolean isSequence(TouchRecord record) {
        // 后一个不比当前的晚
        if (record.isLaterThan(this.currentEvent)) {
            return false;
        }

        // 当前点后一个，不比记录点晚
        if (this.currentEvent.isLaterThan(this.previousEvent)) {
            return false;
        }

        // 记录点到当前点，没有移动过（两次之差，小于“边界阀值”）
        if (previousEvent.isMovedFrom(currentEvent)) {
            return false;
        }

        // 当前点到后一个，也不应该移动过
        if (currentEvent.isMovedFrom(record)) {
            return false;
        }

        // Example: taps at 0, 200 and 450 ms at (100,100), (150,120) and (160,130) pass. Their
        // gaps of 200 and 250 ms are within 300, and their distances of about 54 and 14 px are
        // within 100.
        return true;
    }

    /**
     * 根据手势类型处理触摸事件
     */
    public void handleTouch(TouchRecord record) {
        if (!AgentConfig.getInstance().isGestureEnabled()) {
            return;
        }

        // 重置事件，清除数据
        if (record.getGestureType() == GestureType.RESET) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
            // Only the current and previous events are cleared; eventStack keeps its entries.
            reset();
            return;
        }

        if (!isDownType(record.getGestureType())) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + record.getGestureType());
            return;
        }

        recordSequence(record);
    }

    private void reset() {
        previousEvent = null;
        currentEvent = null;
    }

    public boolean isWithinWindow(TouchRecord record) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + record.getTimestamp());
        // The window is anchored at its first trail, because lastEventTime moves only when a trail
        // falls outside it. Trails at 1000, 1200 and 1350 ms give one window of two trails and
        // open a new window at 1350.
        if (record.getTimestamp() - lastEventTime < getMinInterval()) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + lastEventTime);
            return true;
        } else {
            lastEventTime = record.getTimestamp();
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + lastEventTime);
            return false;
        }
    }

    public void takeScreenShot(long beginTime, GestureTrail trail) {

        NBSScreenShotController.getShotController(NBSScreenShotController.ShotControllerType.SCREEN_SHOT_TYPE).doShot(beginTime, trail, null);
    }

    public int getOrientation() {
        // Portrait maps to 0; every other orientation value maps to 1.
        return AgentConfig.getInstance().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
    }

    public int getMinInterval() {
        return MIN_INTERVAL_MS;
    }

    private boolean isDownType(GestureType type) {
        return type == GestureType.DOWN;
    }


    public int getMaxWindow() {
        return MAX_DURATION;
    }
}
