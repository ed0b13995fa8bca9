/*
 * messages() fetches the JSONObject again on every call; table is the one shared instance.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的提示文案，按消息号取（{@link ResistPrivate#helix}）。 */
public class MessageTable {

    public static final MessageTable table = new MessageTable();

    public static MessageTable getInstance() {
        return table;
    }

    public JSONObject messages() {
        return ResistPrivate.armomancy().helix();
    }
}
