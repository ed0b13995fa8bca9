/*
 * Feeds Android GestureDetector callbacks into GestureTracker through one mutable GestureTrail.
 * onDown, and an onScroll that comes long after the trail began, start a new trail and forward it
 * at once through recordTouch. The other callbacks only change the current trail's type, append
 * motion events or set its handled flag; once the flag is set, GestureTrail.addEvent ignores new
 * events. Callbacks that use the trail return without effect when no onDown has happened yet.
 */
package com.networkbench.agent.impl.interaction.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.AgentLog;

import patient.JetSelf;

/**
 * @description: 手势事件监听，用于识别手势
 */

public class GestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    private static final String TAG = JetSelf.ventrodorsal("", "");
    /**
     * The trail being built; it is replaced on each onDown and on any scroll at least 300 ms after
     * the trail began.
     */
    public GestureTrail currentTrail;

    private GestureTracker tracker;                         // 事件触发回调
    private long lastTime;

    public GestureListener(GestureTracker tracker) {
        this.tracker = tracker;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
        if (this.currentTrail == null) {
            return false;
        }

        // The tracker holds this same trail object from onDown, so any later read there sees the
        // new type.
        currentTrail.setGestureType(GestureType.DOUBLE_TAP);
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));

        if (this.currentTrail == null) {
            return false;
        }

        currentTrail.setGestureType(GestureType.DOUBLE_TAP_EVENT);

        // 如果还没有事件，则需要添加
        if (currentTrail.getEvents().size() < 1) {
            currentTrail.addEvent(e);
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));


        // 新的按下事件开始时，将上一个轨迹标记为已处理
        if (currentTrail != null && !this.currentTrail.handled) {
            // Marking the old trail handled freezes its event list before the new trail replaces
            // it.
            currentTrail.handled = true;
        }

        this.currentTrail = new GestureTrail(GestureType.DOWN, e, Harvest.currentActivityOrFragmentName, System.currentTimeMillis());
        forwardTrail(currentTrail);
        // Returning true from onDown tells GestureDetector to keep delivering the rest of this
        // gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
        if (this.currentTrail == null) {
            return false;
        }

        this.currentTrail.addEvent(e2);

        // The fling's end event is appended first, and only then is the trail closed.
        currentTrail.handled = true;

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
        if (this.currentTrail == null) {
            return;
        }
        currentTrail.handled = true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));

        if (this.currentTrail == null) {
            return false;
        }

        // Example: for a trail begun at 1000 ms, a scroll at 1250 ms is appended, but a scroll at
        // 1350 ms closes it and starts a new SCROLL trail. That trail is forwarded to the tracker,
        // where only grouping and the screenshot apply, because handleTouch keeps only DOWN types.
        long timeStamp = System.currentTimeMillis() - this.currentTrail.getTimestamp();

        if (timeStamp >= 300) {
            currentTrail.handled = true;
            currentTrail = new GestureTrail(GestureType.SCROLL, e2, Harvest.currentActivityOrFragmentName, System.currentTimeMillis());
            forwardTrail(currentTrail);
        } else {
            currentTrail.addEvent(e2);
        }

        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));

        if (this.currentTrail == null) {
            return false;
        }

        currentTrail.handled = true;

        return false;
    }

    private void forwardTrail(GestureTrail currentTrail) {
        this.tracker.recordTouch(currentTrail);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
        return false;
    }
}
