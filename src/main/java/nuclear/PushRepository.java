/*
 * Thin wrapper over PushClient: fetchMessages asks for a PushResponse, while markAllRead passes no
 * reply type; both send no params and pass the callback through.
 */
package nuclear;

import block.pair.educate.yellow.PushResponse;

import weapon.PushClient;

/** 消息中心的请求：各类消息的列表、全部标为已读。 */
public class PushRepository {

    public final PushClient client;

    public PushRepository(PushClient client) {
        this.client = client;
    }

    public void fetchMessages(PushClient.Callback callback) {
        client.call(null, PushResponse.class, callback);
    }

    public void markAllRead(PushClient.Callback callback) {
        client.call(null, null, callback);
    }
}
