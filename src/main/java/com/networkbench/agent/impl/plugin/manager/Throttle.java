package com.networkbench.agent.impl.plugin.manager;

import com.networkbench.agent.impl.plugin.core.RateLimiter;

/** RateLimiter 的另一个名字 */
public class Throttle extends RateLimiter {
}
