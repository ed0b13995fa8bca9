/*
 * Keeps no copy: each getMessages call fetches the JSONObject from ResistPrivate.armomancy()
 * again.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的提示文案（{@link ResistPrivate#helix()}），按消息号取。 */
public class MessageRepository {

    public static final MessageRepository instance = new MessageRepository();

    public static MessageRepository getInstance() {
        return instance;
    }

    public JSONObject getMessages() {
        return ResistPrivate.armomancy().helix();
    }
}
