/*
 * Stores strings in one private SharedPreferences file, named by NAME, opened from the given
 * context.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 探针保存在本机的键值（服务器应答等）。
 */
public class KeyValueStore {
    public static final String NAME = "nbs_agent_store";
    private final SharedPreferences preferences;

    public KeyValueStore(Context context) {
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() writes to disk asynchronously, but a get right after it already sees the new
        // value in memory.
        preferences.edit().putString(key, value).apply();
    }

    public String get(String key) {
        // Keys never stored give null.
        return preferences.getString(key, null);
    }
}
