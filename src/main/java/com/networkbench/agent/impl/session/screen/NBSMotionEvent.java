/*
 * Copies the few touch fields needed later into a plain object that can be reused.
 */
package com.networkbench.agent.impl.session.screen;

import android.view.MotionEvent;

/**
 * 触摸事件的一份拷贝（坐标、动作与时间），MotionEvent 会被系统回收，不能留着。
 */
public class NBSMotionEvent {
    public float x;
    public float y;
    public int action;
    public long time;

    /**
     * Overwrites this object's fields and returns it, so one instance can be refilled for each
     * event and used inline. getActionMasked drops the pointer-index bits, so a second finger
     * going down reads as ACTION_POINTER_DOWN.
     */
    public NBSMotionEvent conversionMotionEvent(MotionEvent ev, long time) {
        this.x = ev.getX();
        this.y = ev.getY();
        this.action = ev.getActionMasked();
        this.time = time;
        return this;
    }
}
