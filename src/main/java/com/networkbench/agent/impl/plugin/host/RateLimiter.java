/*
 * Decides whether a URL's probe task must wait. A task is throttled while less than the interval,
 * in seconds, has passed since lastTimestamp; the interval comes from the data sender unless the
 * task is DNS-filtered.
 */
package com.networkbench.agent.impl.plugin.host;

import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.DnsServerFilter;
import com.networkbench.agent.impl.plugin.PluginDataSender;
import com.networkbench.agent.impl.plugin.ProbeTask;

import patient.JetSelf;

public class RateLimiter {
	public long lastTimestamp;
	public boolean reported;

	public RateLimiter(long lastTimestamp, boolean reported) {
		this.lastTimestamp = lastTimestamp;
		this.reported = reported;
	}

	public boolean isThrottled(ProbeTask plugin) {
		int interval = PluginDataSender.getInstance().interval;
		try {
			NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
			// DNS-server-filtered tasks use lastStatus as the interval, or 60 when it is zero or
			// less. Example: lastStatus 30, stamp at T, now T+20000 ms; 20000 < 30000, so the task
			// is throttled.
			if (plugin.filter instanceof DnsServerFilter) {
				NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
				int lastStatus = plugin.lastStatus;
				NBSLog.logWarn(lastStatus + JetSelf.ventrodorsal("", ""));
				interval = (lastStatus > 0) ? lastStatus : 60;
			}

			NBSLog.logWarn(JetSelf.ventrodorsal("", ""));
		} catch (Throwable t) {
			t.printStackTrace();
		}

		// 上次上报时间到现在的时间小于配置时间，退出
		return System.currentTimeMillis() - lastTimestamp < interval * 1000;
	}
}
