/*
 * Base for plugin probe tasks that are harvested as data. It holds the task entry, the dispatching
 * PluginHost, status flags and a DataFilter. Its lifecycle runs begin, then complete, then
 * dispatcher.onPluginFinished. Subclasses supply parseData and checkRateLimit and may make
 * complete asynchronous, provided they later set finished and notify the dispatcher. The
 * constructor computes a digest over the task's params and content, exposed through getDigest, and
 * clears rateLimited for valid entries.
 */
package com.networkbench.agent.impl.plugin;

import android.content.Context;

import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.harvest.type.BaseHarvestable;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.host.PluginManager;
import com.networkbench.agent.impl.plugin.host.RateLimiter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import patient.JetSelf;

public abstract class ProbeTask extends BaseHarvestable {

	public static final int DEFAULT_INTERVAL = 60;
	public static Logger LOG = LoggerFactory.getLogger();
	public long startTimeMillis;
	public String host = "";
	public PluginHost dispatcher;
	public TaskEntry taskInfo;
	public int interval = DEFAULT_INTERVAL;
	public boolean rateLimited = true;
	public boolean finished;
	public boolean cancelled;
	public DataFilter filter;
	public int lastStatus = -1;
	public String digest;

	public ProbeTask(HarvestableType harvestableType, PluginHost host, TaskEntry taskInfo) {
		super(harvestableType);
		dispatcher = host;
		this.taskInfo = taskInfo;
		finished = false;
		cancelled = false;
		// Ensures filter is never null, even for a subclass that does not install its own.
		filter = new DefaultDataFilter();
		// Runs inside the superclass constructor, after taskInfo is assigned but before any
		// subclass field is set, so only taskInfo feeds the digest.
		digest = computeDigest();
		// Valid entries skip rate limiting; checkRateLimit in DnsProbe then always passes.
		if (taskInfo.isValid()) {
			rateLimited = false;
		}
	}

	public abstract void parseData(Map<String, Object> attrs);

	public abstract boolean checkRateLimit();

	public String getDigest() {
		return this.digest;
	}

	public void complete() {
		finished = true;
		dispatcher.onPluginFinished(taskInfo.url);
	}

	public void begin() {
		// If PluginManager's static map has a limiter for this task URL, it is marked reported
		// before the task completes.
		RateLimiter limiter = PluginManager.rateLimiters.get(taskInfo.url);
		if (limiter != null) {
			limiter.reported = true;
		}
		// Stamped before complete(), so asynchronous subclasses still get the start time.
		startTimeMillis = System.currentTimeMillis();
		complete();
	}

	public String computeDigest() {
		MessageDigest md;
		try {
			// If the algorithm is unavailable, the digest is null.
			md = MessageDigest.getInstance(JetSelf.ventrodorsal("", ""));
		} catch (NoSuchAlgorithmException e) {
			LOG.error(JetSelf.ventrodorsal("", ""));
			return null;
		}
		if (taskInfo.params != null) {
			// Params are hashed before content, so the order affects the result; getBytes uses the
			// platform default charset.
			md.update(taskInfo.params.toString().getBytes());
		}
		if (taskInfo.content != null) {
			md.update(taskInfo.content.getBytes());
		}
		// Raw digest bytes are decoded as a String, not hex-encoded; treat the value as opaque and
		// compare it only for equality.
		return new String(md.digest());
	}

	@Override
	public String toString() {
		return JetSelf.ventrodorsal("", "") + taskInfo.toString() + JetSelf.ventrodorsal("", "");
	}

	public boolean accepts(PluginHost plugin) {
		return filter.accepts(plugin);
	}

	/**
	 * Returns the filter's matchesTarget unchanged; for DnsServerFilter, true means a pattern
	 * matched or none were configured.
	 */
	public boolean shouldSkip() {
		return filter.matchesTarget();
	}

	/**
	 * Takes the first server in DnsServerFinder's order. Since getDnsServers always returns a
	 * non-empty array, an empty string results only if the finder throws.
	 */
	public String getPrimaryDns(Context ctx) {
		try {
			String[] dnses = new DnsServerFinder(ctx).getDnsServers();
			if (dnses != null && dnses.length > 0) {
				return dnses[0];
			}
		} catch (Exception e) {
			LOG.info(JetSelf.ventrodorsal("", "") + e.getMessage());
		}
		return "";
	}
}
