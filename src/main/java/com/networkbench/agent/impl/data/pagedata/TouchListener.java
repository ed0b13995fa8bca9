/*
 * Listens for gestures and starts a new interaction record on every touch-down. onDown replaces
 * the shared ViewActionTracker.actionInfo with a fresh TouchRecord, and page actions created later
 * pick up that record. The other callbacks do nothing, and those that return a value return false.
 */
package com.networkbench.agent.impl.data.pagedata;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.util.LogUtil;

import patient.JetSelf;

public class TouchListener implements GestureDetector.OnGestureListener {

    private static final String tag = JetSelf.ventrodorsal("", "");

    /**
     * Runs at the start of every gesture, so each new touch replaces the previous record before
     * any page action can capture it.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        LogUtil.debug(tag, JetSelf.ventrodorsal("", ""));
        // A new object is created each time, so actions that already hold the previous record keep
        // it unchanged.
        ViewActionTracker.actionInfo = new TouchRecord();
        ViewActionTracker.actionInfo.setType(JetSelf.ventrodorsal("", ""));
        ViewActionTracker.actionInfo.setSource("");
        return false;
    }

    /**
     * Left empty, so press, tap, scroll, long-press and fling events do not change the current
     * record.
     */
    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
