/*
 * Exposes the chat message adapter's list operations under other names, each a single forwarding
 * call: replace the whole list on first load, prepend older history, append a new message, remove
 * a recalled one, and read the first message's id and sent time.
 */
package ah;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imlib.model.Message;

import java.util.List;

/** {@link chat.ChatMessageAdapter} (the chat room's message list) under its machine-given names. */
public class JetSelf extends chat.ChatMessageAdapter {

    public JetSelf(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    /** 首次载入的消息 */
    public void armomancy(List<Message> messages) {
        setMessages(messages);
    }

    /** 更早的历史消息 */
    public void nombles(List<Message> messages) {
        prependMessages(messages);
    }

    /** 新消息 */
    public void shamoy(Message message) {
        addMessage(message);
    }

    /** 撤回的消息 */
    public void orphrey(Message message) {
        removeMessage(message);
    }

    public int elaboration() {
        return getFirstMessageId();
    }

    public long biform() {
        return getFirstSentTime();
    }
}
