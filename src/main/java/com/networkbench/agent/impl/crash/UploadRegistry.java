/*
 * Process-wide concurrent set of keys. Registering twice has no extra effect, and there is no
 * removal, so a key stays marked until the process ends.
 */
package com.networkbench.agent.impl.crash;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** 本次运行中已交给发送的存储条目（编码的键），免得同一条再发一次 */
public final class UploadRegistry {
    private static final Set<String> registered = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private UploadRegistry() {
    }

    public static void register(String key) {
        registered.add(key);
    }

    public static boolean isRegistered(String key) {
        return registered.contains(key);
    }
}
