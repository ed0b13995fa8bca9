/*
 * Puts a ChannelAdapter with three of my channels and one other channel into a four-column grid,
 * then lays it out at 1080 by 1920 so view holders exist. It checks two gestures. A tap on the
 * other channel reaches the adapter's listener with that channel. A move reported through
 * SwipeCallback reorders the list passed in as my channels, in place.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {

    @Test
    public void aTapOpensAnOtherChannelAndADragReordersMyChannels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        activity.setContentView(list);

        Channel a = new Channel(), b = new Channel(), c = new Channel(), other = new Channel();
        List<Channel> mine = new ArrayList<>(Arrays.asList(a, b, c));
        // The lists are mutable copies because the adapter reorders mine in place, and the test
        // reads the result back from that same list.
        ChannelAdapter adapter = new ChannelAdapter(activity, null, mine, new ArrayList<>(Arrays.asList(other)));
        pie.SwipeCallback callback = new pie.SwipeCallback(adapter);
        // The adapter holds the helper, and the helper is attached to the list before the adapter
        // is set.
        adapter.itemTouchHelper = new ItemTouchHelper(callback);
        adapter.itemTouchHelper.attachToRecyclerView(list);
        final Channel[] opened = {null};
        adapter.listener = (view, channel) -> opened[0] = channel;
        list.setAdapter(adapter);
        // Exact measure and layout make the RecyclerView bind view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        // header, my three channels, the other header, then the other channel
        assertEquals(6, adapter.getItemCount());
        // Position 5 is the other channel: 0 is the header, 1 to 3 are a, b and c, and 4 is the
        // other header.
        list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.rl_click).performClick();
        assertSame(other, opened[0]);

        // dragging my first channel onto the third puts it last
        callback.onMoved(list, list.findViewHolderForAdapterPosition(1), 1, list.findViewHolderForAdapterPosition(3), 3, 0, 0);
        assertEquals(Arrays.asList(b, c, a), mine);
    }
}
