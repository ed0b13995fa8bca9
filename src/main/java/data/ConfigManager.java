/*
 * Returns whatever ResistPrivate.armomancy().helix() gives on each call; this singleton caches
 * nothing.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的提示文案（{@link ResistPrivate#helix()}），按消息号取。 */
public class ConfigManager {

    public static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public JSONObject getConfig() {
        return ResistPrivate.armomancy().helix();
    }
}
