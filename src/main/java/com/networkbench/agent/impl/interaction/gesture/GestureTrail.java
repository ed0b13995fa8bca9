/*
 * Extends TouchRecord with an ordered list of NBSMotionEvent points for one gesture. The
 * constructor stores the starting event, stamped with the record's timestamp. addEvent appends
 * later events stamped with the current time until the trail is marked handled.
 */
package com.networkbench.agent.impl.interaction.gesture;

import android.view.MotionEvent;

import com.networkbench.agent.impl.session.screen.NBSMotionEvent;

import java.util.LinkedList;

import patient.JetSelf;

/**
 * @description: 手势轨迹，用于记录一次手势的事件轨迹。
 */

public class GestureTrail extends TouchRecord {

    private static final String TAG = JetSelf.ventrodorsal("", "");
    private LinkedList<NBSMotionEvent> events = new LinkedList<>();
    /**
     * Supplied by the caller and kept apart from the inherited timestamp, which TouchRecord reads
     * from the clock on its own.
     */
    private long startTime;

    public GestureTrail(GestureType type, MotionEvent ev, String activityName, long recordStartTime) {
        super(type, ev, activityName);
        this.events.add(new NBSMotionEvent().conversionMotionEvent(ev, getTimestamp()));
        this.startTime = recordStartTime;
    }

    public void addEvent(MotionEvent ev) {
        if (this.handled) {
            return;
        }

        if (ev != null) {
            NBSMotionEvent motionEvent = new NBSMotionEvent().conversionMotionEvent(ev, System.currentTimeMillis());
            events.add(motionEvent);
        }
    }

    /**
     * 获取事件列表
     *
     * @return LinkedList<NBSMotionEvent>
     */
    public LinkedList<NBSMotionEvent> getEvents() {
        // Returns the live list, so a caller that changes it changes this trail.
        return events;
    }

    public long getStartTime() {
        return startTime;
    }
}
