/*
 * Collects probe tasks, starts them together, and calls the subclass hook onAllFinished once as
 * many completion callbacks have arrived as there are queued tasks. addPlugin queues tasks and
 * startAll starts them. Each task reports back through onPluginFinished with its task URL, which
 * bumps the shared atomic counter, sweeps finished tasks for reporting, and flags the cached
 * TaskEntry as not consumed. Tasks read the attributes map when they parse their settings.
 */
package com.networkbench.agent.impl.plugin.host;

import android.text.TextUtils;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.data.tasks.TaskCache;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.plugin.PluginType;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.PluginReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import decoder.StringDecoder;

public abstract class PluginHost {
    /**
     * Copy-on-write, so startAll and reportPending can iterate while other threads add or remove;
     * addPlugin still locks it so the duplicate check and the add act as one step.
     */
    public List<ProbeTask> plugins = new CopyOnWriteArrayList<>();
    public PluginType config;

    /**
     * Counts onPluginFinished calls and is compared with the current list size to detect the last
     * completion.
     */
    public AtomicInteger pendingCount;

    public Map<String, Object> attributes = new HashMap<>();

    public static Logger logger = LoggerFactory.getLogger();


    public PluginHost(PluginType config) {
        this.config = config;
        pendingCount = new AtomicInteger(0);
    }

    private boolean isDuplicate(ProbeTask probe) {
        boolean flag = false;
        for (ProbeTask pr : plugins
                ) {
            if (pr.getDigest().equals(probe.getDigest())) {
                NBSLog.logWarn(StringDecoder.decode("", "") + probe.toString());
                flag = true;
                break;
            }
        }
        return flag;
    }

    public void addPlugin(ProbeTask plugin, Boolean justAddWhenNotRunningOnce) {
        if (plugin != null) {
            synchronized (plugins) {
                // With the flag set, a task whose digest equals any queued task's digest is
                // dropped after a warning; with it cleared, duplicates are queued.
                if (justAddWhenNotRunningOnce && isDuplicate(plugin)) {
                    return;
                }
                plugins.add(plugin);
            }
        }
    }

    public void startAll() {
        NBSLog.logWarn(StringDecoder.decode("", "") + plugins.size());
        // An empty list finishes at once, since no task would ever call onPluginFinished to reach
        // the count.
        if (plugins.size() <= 0) {
            onAllFinished();
            return;
        }

        for (ProbeTask plugin : plugins
                ) {
            NBSLog.logWarn(StringDecoder.decode("", "") + plugin.getClass().getSimpleName());
            plugin.begin();
        }
    }

    public abstract void onAllFinished();


    /**
     * Synchronized so two finishing tasks cannot report the same task twice. A finished,
     * uncancelled task whose taskInfo is no longer valid is reported unless reporting is disabled,
     * and is marked cancelled either way so later sweeps skip it.
     */
    public synchronized void reportPending() {

        for (ProbeTask pg : plugins
                ) {
            if (pg.finished && !pg.cancelled) {
                if (!pg.taskInfo.isValid()) {
                    if (!AgentConfig.reportDisabled) {
                        PluginReporter.report(pg);
                    }

                    pg.cancelled = true;
                }
            }

        }
    }

    public void removePlugin(ProbeTask plugin) {
        if (plugin != null) {
            plugins.remove(plugin);
        }
    }

    public List<ProbeTask> getPlugins() {
        return plugins;
    }

    public void putAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void onPluginFinished(String url) {

        // With three tasks, the third call gives 3 == 3 and fires onAllFinished before the sweep;
        // a fourth call would give 4 and not fire again.
        int ind = pendingCount.incrementAndGet();
        int total = plugins.size();

        if (ind == total) {

            onAllFinished();
        }
        reportPending();
        NBSLog.logWarn(StringDecoder.decode("", "") + url);

        if (!TextUtils.isEmpty(url)) {
            TaskEntry data = TaskCache.getInstance().entries.get(url);
            if (data != null) {
                data.setConsumed(false);
                NBSLog.logWarn(StringDecoder.decode("", ""));
            }
        }
    }
}
