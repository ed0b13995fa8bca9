package com.networkbench.agent.impl.plugin.dispatch;

/** plugin.core.RateLimiter 的另一个名字 */
public class RateLimiter extends com.networkbench.agent.impl.plugin.core.RateLimiter {
}
