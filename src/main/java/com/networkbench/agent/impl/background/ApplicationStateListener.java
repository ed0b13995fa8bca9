/*
 * Receives each state change; the monitor passes an event whose flag matches the method called.
 */
package com.networkbench.agent.impl.background;

public interface ApplicationStateListener {
    void onForeground(ApplicationStateEvent event);

    void onBackground(ApplicationStateEvent event);
}
