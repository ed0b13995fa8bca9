/*
 * Tracks whether the app is in the foreground by listening for application state events and
 * writing a shared static mode that other code reads.
 */
package com.networkbench.agent.impl.data.type;

import com.networkbench.agent.impl.background.ApplicationStateEvent;
import com.networkbench.agent.impl.background.ApplicationStateListener;

/**
 * 应用当前的运行状态：前台为 ACTIVE，退到后台为 INACTIVE（后台的卡顿不记）。
 */
public class RunState implements ApplicationStateListener {
    /**
     * Volatile so a change written on the thread that delivers state events is seen by threads
     * that read it. It is ACTIVE before any event arrives.
     */
    public static volatile Mode currentMode = Mode.ACTIVE;

    public enum Mode {
        INACTIVE(0), ACTIVE(1);

        private final int code;

        Mode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    @Override
    public void onForeground(ApplicationStateEvent event) {
        currentMode = Mode.ACTIVE;
    }

    @Override
    public void onBackground(ApplicationStateEvent event) {
        currentMode = Mode.INACTIVE;
    }
}
