/*
 * getInstance refreshes networkErrorText on each call, and getMessages fetches the message JSON
 * again on each call.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的提示文案（{@link ResistPrivate#helix()}）与网络错误提示（{@link SilentGate}）。 */
public class MessageConfig {

    public static final MessageConfig instance = new MessageConfig();

    public String networkErrorText;

    public static MessageConfig getInstance() {
        // Overwrites the shared field on each call with SilentGate.inebriate().backstairs, the
        // value HostConfig.getBaseUrl returns.
        instance.networkErrorText = SilentGate.inebriate().backstairs;
        return instance;
    }

    public JSONObject getMessages() {
        return ResistPrivate.armomancy().helix();
    }
}
