package com.alipay.mobile.nebula.appcenter.api;

/**
 * Stand-in for the Alipay mPaaS nebula H5 container's offline content provider (not served by a
 * registry): the agent only passes it on to the container's own client, so it has no members here.
 */
public interface H5ContentProvider {
}
