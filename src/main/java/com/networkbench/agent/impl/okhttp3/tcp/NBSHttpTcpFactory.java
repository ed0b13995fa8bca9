/*
 * Chooses the EventListener for each OkHttp call: the listener from a wrapped factory when that
 * factory yields one, otherwise a new NBSHttpTcpListener.
 */
package com.networkbench.agent.impl.okhttp3.tcp;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * 应用自己的 EventListener 工厂之外再加上探针的监听：有原工厂时取其监听，否则用探针的。
 */
public class NBSHttpTcpFactory implements EventListener.Factory {
    private EventListener.Factory factory;

    public void setFactory(EventListener.Factory factory) {
        this.factory = factory;
    }

    @Override
    public EventListener create(Call call) {
        // Skips a missing factory, the NONE factory and any NBSHttpTcpFactory, so this class never
        // delegates to its own kind. A wrapped factory that returns NONE also falls through to the
        // probe listener.
        if (factory != null && factory != EventListener.NONE && !(factory instanceof NBSHttpTcpFactory)) {
            EventListener original = factory.create(call);
            if (original != EventListener.NONE) {
                return original;
            }
        }
        return new NBSHttpTcpListener();
    }
}
