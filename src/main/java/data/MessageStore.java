/*
 * Works like MessageRepository: getMessages fetches the JSONObject again on each call and caches
 * nothing.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的提示文案（{@link ResistPrivate#helix()}），按消息号取。 */
public class MessageStore {

    public static final MessageStore instance = new MessageStore();

    public static MessageStore getInstance() {
        return instance;
    }

    public JSONObject getMessages() {
        return ResistPrivate.armomancy().helix();
    }
}
