package com.networkbench.agent.impl.plugin.core;

/** RateLimiter 的另一个名字 */
public class ReportThrottle extends RateLimiter {
}
