/*
 * Robolectric test of the ChatSession singleton. It connects once without a token and once with
 * one, then sends two texts to a group, and records each listener callback as a string in heard.
 * waitFor polls until the callbacks, which arrive asynchronously, have come in. The reset in the
 * @After method keeps the singleton's state from carrying into other tests.
 */
package assure;

import static administrator.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    /**
     * The listener's callbacks write to this list, and the waitFor conditions and assertions read
     * it.
     */
    private final List<String> heard = new ArrayList<>();

    private final ChatSession.ChatListener listener = new ChatSession.ChatListener() {
        @Override public void onMessageReceived(Message message) { heard.add("received"); }
        @Override public void onMessageRecalled(Message message) { heard.add("recalled"); }
        @Override public void onOfflineSyncCompleted() { heard.add("synced"); }
        @Override public void onError(int errorType) { heard.add("error " + errorType); }
        @Override public void onConnected() { heard.add("connected"); }
        // Records the text of the confirmed message so the two sends can be told apart; this cast
        // needs the content to be a TextMessage.
        @Override public void onSendSuccess(Message message) { heard.add("sent " + ((io.rong.message.TextMessage) message.getContent()).getContent()); }
        @Override public void onSendError(String errorMsg, RongIMClient.ErrorCode errorCode) { heard.add("send error"); }
    };

    @After
    public void leave() {
        ChatSession.getInstance().reset();
    }

    /**
     * On the IM stand-in, a session without a token is refused and one with a token connects; a text sent
     * to the group is confirmed only once the sender has a name to show (the token answer's user fields).
     */
    @Test
    public void theSessionConnectsWithATokenAndConfirmsANamedSendersText() throws Exception {
        ChatSession chat = ChatSession.getInstance();
        chat.setListener(listener);
        chat.setTargetId("group-1");
        ChatSession.startConnect(chat);
        waitFor(() -> !heard.isEmpty());
        // Without a token, the first callback is onError with type 2, and connected stays false.
        assertEquals("error 2", heard.get(0));
        assertFalse(chat.connected);

        chat.token = "user-7";
        // The same instance connects again, with only its token changed.
        ChatSession.startConnect(chat);
        waitFor(() -> chat.connected);
        assertTrue(chat.connected);
        assertTrue(heard.contains("connected"));

        // This is sent while userName and userPortrait are still unset.
        chat.sendMessage(null, "anonymous");
        chat.userName = "7(Ann)";
        chat.userPortrait = "Ann";
        chat.sendMessage(null, "hello");
        waitFor(() -> heard.contains("sent hello")); // sent after the anonymous one
        assertTrue(heard.contains("sent hello"));
        // This is checked only after hello's confirmation has come. The anonymous send went first,
        // so its confirmation would have come before hello's.
        assertFalse(heard.contains("sent anonymous"));
    }
}
