/*
 * Decides from a task's JSON config whether a probe applies to a target string, and which scene
 * types of HttpErrorPlugin hosts it accepts. matchesTarget reads a nested filter object and
 * substring-matches the target against a pattern array. As a side effect it caches a type array in
 * allowedTypes. accepts depends on that cache, so it restricts nothing until matchesTarget has run
 * on a config that holds the array. On an exception, matchesTarget answers false and accepts
 * answers true.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.log.NBSLog;
import com.networkbench.agent.impl.plugin.host.HttpErrorPlugin;
import com.networkbench.agent.impl.plugin.host.PluginHost;

import org.json.JSONArray;
import org.json.JSONObject;

import patient.JetSelf;

public class DnsServerFilter implements DataFilter {
    private JSONObject config;
    private String target;
    /**
     * Null until matchesTarget stores it; while it is null, accepts lets every plugin through.
     */
    private JSONArray allowedTypes;

    public DnsServerFilter(JSONObject c, String t) {
        config = c;
        target = t;
    }


    @Override
    public boolean matchesTarget() {
        boolean accepted = false;

        try {
            // A missing config or a missing filter object means no restriction.
            if (config == null) {
                accepted = true;
            } else if (config.optJSONObject(JetSelf.ventrodorsal("", "")) == null) {
                accepted = true;
            } else {
                JSONObject filter0 = config.optJSONObject(JetSelf.ventrodorsal("", ""));
                JSONArray patterns = filter0.optJSONArray(JetSelf.ventrodorsal("", ""));

                try {
                    allowedTypes = filter0.optJSONArray(JetSelf.ventrodorsal("", ""));
                } catch (Throwable th) {
                    NBSLog.logWarn(JetSelf.ventrodorsal("", "") + th.getMessage());
                }

                // An absent or empty pattern list accepts any target.
                if (patterns == null || patterns.length() == 0) {
                    accepted = true;
                } else {
                    // The constructor's target takes priority; the config value is used only when
                    // the target is null, and a missing key then gives an empty string.
                    String url = config.optString(JetSelf.ventrodorsal("", ""));
                    if (target != null) {
                        url = target;
                    }
                    for (int i = 0; i < patterns.length(); i++) {
                        // Plain substring test, not a regex, and the first hit accepts: the target
                        // "api.example.com/x" with the pattern "example.com" matches. An empty
                        // pattern matches any URL.
                        if (url.contains(patterns.optString(i))) {
                            accepted = true;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception while reading the config rejects the target.
            accepted = false;
        }

        return accepted;
    }


    @Override
    public boolean accepts(PluginHost plugin) {
        boolean result = true;
        try {
            NBSLog.logWarn(JetSelf.ventrodorsal("", "") + plugin.config.name());
            if (allowedTypes != null) {
                NBSLog.logWarn(JetSelf.ventrodorsal("", "") + allowedTypes.length());
                NBSLog.logWarn(JetSelf.ventrodorsal("", "") + allowedTypes.toString());
                // Only HttpErrorPlugin hosts are restricted; every other plugin keeps the result
                // true.
                if (plugin instanceof HttpErrorPlugin) {
                    SceneData sceneData = ((HttpErrorPlugin) plugin).getSceneData();
                    NBSLog.logWarn(JetSelf.ventrodorsal("", "") + sceneData.getName());
                    NBSLog.logWarn(JetSelf.ventrodorsal("", "") + sceneData.getType());
                    result = false;

                    for (int i = 0; i < allowedTypes.length(); i++) {
                        // Each entry is parsed as an integer from its string form. With
                        // allowedTypes ["3","7"], scene type 7 gives true and type 5 gives false.
                        // A non-numeric entry throws, and the catch below then accepts.
                        int item = Integer.valueOf(allowedTypes.getString(i));
                        NBSLog.logWarn(JetSelf.ventrodorsal("", "") + item);
                        if (sceneData.getType() == item) {
                            result = true;
                        }
                    }

                }
            }

        } catch (Throwable e) {
            // Any failure, including an unparsable entry, falls back to accepting the plugin.
            e.printStackTrace();
            result = true;
        }
        return result;
    }

}
