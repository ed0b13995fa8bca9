package com.alipay.mobile.nebula.webview;

/**
 * Stand-in for the Alipay mPaaS nebula H5 container's APHttpAuthHandler (not served by a registry): the agent
 * only passes it on to the container's own client, so it has no members here.
 */
public interface APHttpAuthHandler {
}
