/*
 * Turns cached task entries into probe tasks and attaches them to plugin hosts. registerTasks
 * walks the sorted entries, sets a flag for each recognised title and creates one rate limiter per
 * URL. dispatchPlugins later walks the same entries and picks those whose title matches the host's
 * type name. For each, it builds a task from the entry content, applies skip, acceptance,
 * throttling and duplicate checks, adds the task to the host and marks the entry consumed. State
 * lives in static maps and flags; clearCaches resets the entry flags and the duplicate keys.
 */
package com.networkbench.agent.impl.plugin.host;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.tasks.TaskCache;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.ArrayPluginObject;
import com.networkbench.agent.impl.plugin.DnsProbe;
import com.networkbench.agent.impl.plugin.KeyValuePluginObject;
import com.networkbench.agent.impl.plugin.KeyValuePluginObjectLite;
import com.networkbench.agent.impl.plugin.ProbeTask;
import com.networkbench.agent.impl.plugin.probe2.HostProbePlugin;
import com.networkbench.agent.impl.plugin.log.HarvestObject;
import com.networkbench.agent.impl.plugin.ping.PingPlugin;
import com.networkbench.agent.impl.plugin.ping2.Ping2Plugin;
import com.networkbench.agent.impl.plugin.probe.ProbePlugin;
import com.networkbench.agent.impl.plugin.record.PluginRecordList;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import patient.JetSelf;

public class PluginManager {
	/**
	 * Keys are content + title + host; a stored key makes isAllowed refuse later DNS and host
	 * probe tasks for the same target.
	 */
	public static final Map<String, Boolean> handledKeys = new ConcurrentHashMap<String, Boolean>();
	/**
	 * One limiter per task URL, created by registerTasks and consulted by dispatchPlugins only for
	 * entries that are not valid.
	 */
	public static final Map<String, RateLimiter> rateLimiters = new ConcurrentHashMap<String, RateLimiter>();
	/**
	 * Set by markTypeFlag, one flag per recognised title; nothing in this class clears them.
	 */
	public static boolean sawType0, sawType1, sawType2, sawType3, sawType4, sawType5, sawType6;

	public static void registerTasks(TaskCache cache) {
		// With plugins disabled, no limiter is created and no flag is set.
		if (!AgentConfig.getInstance().isPluginEnabled()) {
			NBSLog.logWarn(JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().isPluginEnabled());
			return;
		}

		for (TaskEntry entry : cache.getSortedEntries()) {
			markTypeFlag(entry);
			NBSLog.logWarn(JetSelf.ventrodorsal("", "") + entry.url);
			// An existing limiter keeps its timestamp and reported state. A new one starts at
			// timestamp 0, so its first throttle check passes.
			if (!rateLimiters.containsKey(entry.url)) {
				rateLimiters.put(entry.url, new RateLimiter(0, false));
				NBSLog.logWarn(JetSelf.ventrodorsal("", "") + entry.url);
			}
		}
	}

	public static void clearCaches() {
		TaskCache.getInstance().resetFlags();
		handledKeys.clear();
	}

	/**
	 * Maps a title to one of seven flag indices. The hash selects a case and equals confirms it,
	 * so a title that only shares a hash, or any unknown title, keeps index -1 and changes no
	 * flag.
	 */
	public synchronized static void markTypeFlag(TaskEntry item) {
		String title = item.title;
		int flagIndex = -1;
		// string switch on the title, dispatched by hash code first
		switch (title.hashCode()) {
		case -1432646770:
			if (title.equals(JetSelf.ventrodorsal("", ""))) {
				flagIndex = 2;
			}
			break;
		case -1325812763:
			if (title.equals(JetSelf.ventrodorsal("", ""))) {
				flagIndex = 6;
			}
			break;
		case 554628996:
			if (title.equals(JetSelf.ventrodorsal("", ""))) {
				flagIndex = 5;
			}
			break;
		case 556492261:
			if (title.equals(JetSelf.ventrodorsal("", ""))) {
				flagIndex = 1;
			}
			break;
		case 1019568386:
			if (title.equals(JetSelf.ventrodorsal("", ""))) {
				flagIndex = 4;
			}
			break;
		case 1019580602:
			if (title.equals(JetSelf.ventrodorsal("", ""))) {
				flagIndex = 0;
			}
			break;
		case 1884004259:
			if (title.equals(JetSelf.ventrodorsal("", ""))) {
				flagIndex = 3;
			}
			break;
		default:
			break;
		}
		switch (flagIndex) {
		case 0:
			sawType0 = true;
			break;
		case 1:
			sawType1 = true;
			break;
		case 2:
			sawType2 = true;
			break;
		case 3:
			sawType3 = true;
			break;
		case 4:
			sawType4 = true;
			break;
		case 5:
			sawType5 = true;
			break;
		case 6:
			sawType6 = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Refuses only DNS, host probe and probe-plugin tasks whose entry is valid and whose content +
	 * title + host key is already in handledKeys; every other task passes.
	 */
	private static boolean isAllowed(TaskEntry item, ProbeTask plugin) {
		if ((plugin instanceof DnsProbe || plugin instanceof HostProbePlugin || plugin instanceof ProbePlugin) && item.isValid()
				&& PluginManager.handledKeys.containsKey(item.content + item.title + plugin.host)) {
			NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
			return false;
		}

		return true;
	}

	/**
	 * Drops every limiter whose reported flag is false, keeping only the reported ones.
	 */
	public static void pruneRateLimiters() {
		ArrayList<String> urlsToRemove = new ArrayList<String>();
		for (String url : rateLimiters.keySet()) {
			if (!rateLimiters.get(url).reported) {
				urlsToRemove.add(url);
			}
		}

		for (String url : urlsToRemove) {
			rateLimiters.remove(url);
		}
	}

	/**
	 * Builds probe tasks for one host from the cached entries, under the same class lock that
	 * markTypeFlag takes.
	 */
	public synchronized static void dispatchPlugins(PluginHost pluginHost) {
		ProbeTask probeTask;
		TaskCache taskCache = TaskCache.getInstance();
		for (TaskEntry item : taskCache.getSortedEntries()) {
			if (!item.title.equals(pluginHost.config.name())) continue;
			NBSLog.logWarn(JetSelf.ventrodorsal("", "") + item.toString());

			probeTask = null;
			String content = item.content;
			int pluginIndex = -1;
			// string switch on the task content, dispatched by hash code first
			switch (content.hashCode()) {
			case -1546464044:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 2;
				}
				break;
			case -1483547405:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 1;
				}
				break;
			case -744059407:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 6;
				}
				break;
			case -9845937:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 7;
				}
				break;
			case 76580:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 11;
				}
				break;
			case 76683:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 9;
				}
				break;
			case 99625:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 0;
				}
				break;
			case 107332:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 10;
				}
				break;
			case 108459:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 8;
				}
				break;
			case 1149719823:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 4;
				}
				break;
			case 1427818632:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 3;
				}
				break;
			case 1438862785:
				if (content.equals(JetSelf.ventrodorsal("", ""))) {
					pluginIndex = 5;
				}
				break;
			default:
				break;
			}
			// Twelve content indices map to ten task classes: 8 and 9 both build a PingPlugin, and
			// 10 and 11 both build a HarvestObject.
			switch (pluginIndex) {
			case 0:
				probeTask = new DnsProbe(pluginHost, item);
				break;
			case 1:
				probeTask = new HostProbePlugin(pluginHost, item);
				break;
			case 2:
				probeTask = new KeyValuePluginObjectLite(pluginHost, item);
				break;
			case 3:
				probeTask = new ProbePlugin(pluginHost, item);
				break;
			case 4:
				probeTask = new KeyValuePluginObject(pluginHost, item);
				break;
			case 5:
				probeTask = new ArrayPluginObject(pluginHost, item);
				break;
			case 6:
				probeTask = new PluginRecordList(pluginHost, item);
				// Plugin recording is switched on in the global config as soon as this task is
				// built, before any of the checks below.
				AgentConfig.getInstance().setPluginRecordEnabled(true);
				break;
			case 7:
				probeTask = new Ping2Plugin(pluginHost, item);
				break;
			case 8:
			case 9:
				probeTask = new PingPlugin(pluginHost, item);
				break;
			case 10:
			case 11:
				probeTask = new HarvestObject(pluginHost, item);
				break;
			default:
				break;

			}

			// Unrecognised content, or content that only shares a hash, leaves the entry
			// unconsumed.
			if (probeTask == null) continue;

			NBSLog.logWarn(JetSelf.ventrodorsal("", "") + probeTask.shouldSkip() + JetSelf.ventrodorsal("", "") + item.isConsumed());
			// Dispatch goes on only when shouldSkip returns true; otherwise the entry stays
			// unconsumed for a later call.
			if (!probeTask.shouldSkip()) continue;
			if (!probeTask.accepts(pluginHost)) {
				NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
				return;
			}
			// An entry that is not valid is dispatched only when agentMode is 0. Even then, if its
			// URL has a limiter, that limiter must be unreported and outside its interval. An
			// entry whose URL has no limiter passes unthrottled.
			if (!item.isValid()) {
				if (AgentConfig.agentMode != 0) {

					continue;
				}

				NBSLog.logWarn(JetSelf.ventrodorsal("", "") + rateLimiters.size());
				if (rateLimiters.containsKey(item.url)) {
					NBSLog.logWarn(JetSelf.ventrodorsal("", "") + rateLimiters.size());
					RateLimiter limiter = rateLimiters.get(item.url);
					NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
					if (limiter.reported) {
						NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
						continue;
					}

					if (limiter.isThrottled(probeTask)) {
						NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
						continue;
					}

					// Stamping the time opens a new interval, so another invalid entry for the
					// same URL inside that interval is skipped.
					limiter.lastTimestamp = System.currentTimeMillis();
				}
			}
			// A refused duplicate still reaches setConsumed, so it is consumed without being
			// added.
			if (isAllowed(item, probeTask)) {
				// Tasks with an empty host register no key, so they are never recorded for the
				// duplicate check.
				if (!TextUtils.isEmpty(probeTask.host))
					handledKeys.put(item.content + item.title + probeTask.host, true);

				NBSLog.logWarn(JetSelf.ventrodorsal("", "") + probeTask.getClass().getName());
				pluginHost.addPlugin(probeTask, item.isValid());
			}

			item.setConsumed(true);

		}

	}
}
