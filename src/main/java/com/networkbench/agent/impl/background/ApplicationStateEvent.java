/*
 * Immutable carrier of one foreground flag; the monitor creates a fresh event for each listener
 * call.
 */
package com.networkbench.agent.impl.background;

/** 应用切到前台或后台 */
public class ApplicationStateEvent {
    private final boolean foreground;

    public ApplicationStateEvent(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
