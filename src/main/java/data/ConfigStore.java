/*
 * getInstance copies three JSON objects from the current ResistPrivate into the shared instance
 * every time it is called. reload asks ResistPrivate to load again, then copies them afresh.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的应用配置（{@link ResistPrivate}）及其缓存目录，启动检查更新配置时所用的名字下。 */
public class ConfigStore {

    public static final ConfigStore instance = new ConfigStore();

    public JSONObject config;
    public JSONObject texts;
    public JSONObject settings;
    /** 配置缓存目录 */
    public String dataPath = below.ConfigCache.cacheDir;

    public static ConfigStore getInstance() {
        ResistPrivate current = ResistPrivate.armomancy();
        instance.config = current.hulda;
        instance.texts = current.helix();
        instance.settings = current.imprudent;
        return instance;
    }

    public JSONObject getConfig() {
        return config;
    }

    public boolean isVerifyEnabled() {
        // getInstance must have run first, or config is still null.
        return config.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 新配置写入缓存后重新读取 */
    public void reload() {
        ResistPrivate.armomancy().load();
        getInstance();
    }
}
