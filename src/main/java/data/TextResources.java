/*
 * getTexts returns ResistPrivate's messages section on each call, so it reflects a reload after
 * the cached config has been cleared.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的提示文案（{@link ResistPrivate#helix()}），按消息号取。 */
public class TextResources {

    public static final TextResources instance = new TextResources();

    public static TextResources getInstance() {
        return instance;
    }

    public JSONObject getTexts() {
        return ResistPrivate.armomancy().helix();
    }
}
