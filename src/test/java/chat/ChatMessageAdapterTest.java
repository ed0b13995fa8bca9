/*
 * Checks, under Robolectric, that ChatMessageAdapter keeps its message list and its RecyclerView
 * notifications in step when a message is removed or appended. Each test hosts the adapter in a
 * real AboutActivity and loads a list with setMessages. Only then does it attach an
 * AdapterDataObserver, which records the start position of each removal or insertion.
 */
package chat;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import block.seven.modern.myth.AboutActivity;

import io.rong.imlib.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageAdapterTest {

    /**
     * Builds a fresh message that carries only an id, so removeMessage has to find the stored
     * entry from a different object with the same id.
     */
    static Message message(int id) {
        Message m = new Message();
        m.setMessageId(id);
        return m;
    }

    /** 撤回一条消息：列表去掉它，并按它所在的位置通知 */
    @Test
    public void removingAMessageNotifiesItsOwnPosition() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ChatMessageAdapter adapter = new ChatMessageAdapter(host, new RecyclerView(host));
        List<Message> list = new ArrayList<>();
        // Hands the adapter ids 3, 2, 1 in that order.
        for (int id = 3; id >= 1; id--) {
            list.add(message(id));
        }
        adapter.setMessages(list);
        final List<Integer> removed = new ArrayList<>();
        // The observer is registered after setMessages, so the initial load is not recorded and
        // only the calls below appear in the list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });

        // The expected [1, 1] and a survivor with id 1 at position 0 only fit an adapter that
        // holds the list as 1, 2, 3. Id 2 leaves position 1, giving 1, 3, and id 3 then leaves
        // position 1 too.
        adapter.removeMessage(message(2));
        adapter.removeMessage(message(3));

        assertEquals(1, adapter.getItemCount());
        assertEquals(1, adapter.getMessage(0).getMessageId());
        assertEquals("[1, 1]", removed.toString());
    }

    /** 收到一条新消息：按它在列表末尾的位置通知 */
    @Test
    public void addingAMessageNotifiesItsOwnPosition() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ChatMessageAdapter adapter = new ChatMessageAdapter(host, new RecyclerView(host));
        List<Message> list = new ArrayList<>();
        list.add(message(1));
        adapter.setMessages(list);
        final List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });

        // With one message held, the appended one lands at position 1, the old item count.
        adapter.addMessage(message(2));

        assertEquals(2, adapter.getMessage(1).getMessageId());
        assertEquals("[1]", inserted.toString());
    }
}
