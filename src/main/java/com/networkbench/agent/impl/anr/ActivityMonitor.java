/*
 * Singleton tracking listener that ties main-looper dispatch events to a delayed ANR check. When a
 * dispatch starts, it schedules a task on a background handler thread, stamped with the current
 * time. When the dispatch ends, it cancels that task, so the task runs only if one dispatch
 * outlasts the scheduler's delay.
 */
package com.networkbench.agent.impl.anr;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

public class ActivityMonitor extends MainLooperMonitor.TrackingListener {

    public static class SingletonHolder {
        public static final ActivityMonitor instance = new ActivityMonitor();

        private SingletonHolder() {
        }
    }

    private boolean enabled = true;

    private Scheduler scheduler = null;

    private ActivityMonitor() {
        scheduler = new HandlerThreadScheduler();
    }

    public static ActivityMonitor getInstance() {
        return SingletonHolder.instance;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    private static final Logger log = LoggerFactory.getLogger();

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void markStarted() {
        super.markStarted();
        scheduler.schedule(System.currentTimeMillis());
    }

    @Override
    public void markStopped() {
        super.markStopped();
        scheduler.cancel();
    }
}
