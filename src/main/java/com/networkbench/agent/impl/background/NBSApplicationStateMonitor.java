/*
 * Counts started pages in startedCount under the instance lock. The first start notifies
 * onForeground, and each stop that leaves the count at zero notifies onBackground. Listeners run
 * on the caller's thread, after the lock has been released.
 */
package com.networkbench.agent.impl.background;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 以可见页面数判断应用在前台还是后台，变化时通知监听者。
 */
public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor instance = new NBSApplicationStateMonitor();
    /**
     * Copy-on-write, so listeners can be added while a notification loop is iterating.
     */
    private final List<ApplicationStateListener> listeners = new CopyOnWriteArrayList<ApplicationStateListener>();
    private int startedCount;

    public static NBSApplicationStateMonitor getInstance() {
        return instance;
    }

    public void addApplicationStateListener(ApplicationStateListener listener) {
        listeners.add(listener);
    }

    public void activityStarted() {
        boolean toForeground;
        synchronized (this) {
            // Post-increment makes this true only when the count was 0 before. For example, 0 to 1
            // notifies, but 1 to 2 does not.
            toForeground = startedCount++ == 0;
        }
        // Notified outside the synchronized block, so a listener that calls back into the monitor
        // does not run while the lock is held.
        if (toForeground) {
            for (ApplicationStateListener listener : listeners) {
                listener.onForeground(new ApplicationStateEvent(true));
            }
        }
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    public void activityStopped() {
        boolean toBackground;
        synchronized (this) {
            // Clamped at zero so an unmatched stop cannot make the count negative. A stop while
            // already at 0 still reports background again.
            startedCount = Math.max(0, startedCount - 1);
            toBackground = startedCount == 0;
        }
        if (toBackground) {
            for (ApplicationStateListener listener : listeners) {
                listener.onBackground(new ApplicationStateEvent(false));
            }
        }
    }
}
