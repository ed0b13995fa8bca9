/*
 * Singleton that periodically uploads plugin data through a Harvester on a TaskScheduler. start
 * clears the accumulated plugin data and schedules this object as the periodic task, refusing if
 * one is already scheduled; each run sends the plugin data and calls sendPluginInSP only when that
 * send reports success. sendAsync performs the same send once on the scheduler, and stop cancels
 * the timer and the float button controller. setHarvester must be called before any send.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.floatbtnmanager.FloatButtonController;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.Harvester;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.util.TaskScheduler;

public class PluginDataSender implements Runnable {

    public static PluginDataSender INSTANCE = new PluginDataSender();
    public Harvester harvester;
    /**
     * Default used both initially and whenever setInterval receives a non-positive value.
     */
    public int interval = 60;
    private TaskScheduler timer = new TaskScheduler();

    private PluginDataSender() {

    }

    public void setInterval(int interval) {

        NBSLog.logWarn(patient.StringDecoder.decode("", "") + interval);
        // Zero or negative input falls back to 60; for example setInterval(-5) leaves interval at
        // 60.
        if (interval <= 0) {
            this.interval = 60;
        } else {
            this.interval = interval;
        }
    }

    public void start() {

        // Prevents a second schedule while the timer already reports a scheduled task.
        if (isRunning() == true) {
            NBSLog.logWarn(patient.StringDecoder.decode("", ""));
            return;
        }

        // Accumulated plugin data is cleared before scheduling.
        Harvest.getInstance().getHarvestData().getPluginData().clear();
        NBSLog.logWarn(patient.StringDecoder.decode("", "") + interval);
        timer.schedule(this, interval, 0);
    }

    public void stop() {

        timer.cancel();
        // Stopping also stops the float button controller, not only the upload timer.
        FloatButtonController.getInstance().stop();
    }

    @Override
    public void run() {

        // Locking on the singleton keeps overlapping scheduled runs from sending at the same time;
        // the sendAsync task does not take this lock.
        synchronized (this) {
            NBSLog.logWarn(patient.StringDecoder.decode("", ""));
            try {
                // sendPluginInSP runs only when sendPluginData returns true; otherwise the failure
                // is only logged.
                if (harvester.sendPluginData() == true) {
                    harvester.sendPluginInSP();
                } else {
                    NBSLog.logWarn(patient.StringDecoder.decode("", ""));
                }
            } catch (Throwable e) {
                e.printStackTrace();
                NBSLog.logTiming(patient.StringDecoder.decode("", "")  + e.getMessage());
            }
        }

    }

    /**
     * Must be set before start or sendAsync, otherwise each send throws inside its try and is only
     * logged.
     */
    public void setHarvester(Harvester harvester) {

        this.harvester = harvester;
    }

    public static PluginDataSender getInstance() {

        return INSTANCE;
    }

    public boolean isRunning() {

        // Reflects only whether a task is scheduled, not whether a send is currently in progress.
        return timer.isScheduled();
    }

    public void sendAsync() {
        // Runs one send on the scheduler with the same success rule as run, but without the
        // instance lock.
        timer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NBSLog.logWarn(patient.StringDecoder.decode("", ""));
                    if (harvester.sendPluginData() == true) {
                        harvester.sendPluginInSP();
                    } else {
                        NBSLog.logWarn(patient.StringDecoder.decode("", ""));
                    }
                } catch (Throwable e) {
                    NBSLog.logTiming(patient.StringDecoder.decode("", "") + e.getMessage());
                }
            }
        });
    }

}
