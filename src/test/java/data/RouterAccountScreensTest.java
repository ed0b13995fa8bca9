package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import management.forest.adjustment.settle.EventCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** The event centre, as the router starts it. */
@RunWith(RobolectricTestRunner.class)
public class RouterAccountScreensTest {

    /** The intent that the router's call on the host started, for the expected screen. */
    static Intent started(Activity host, Class<? extends Activity> expected) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eventCentreIsStartedFromTheRouter() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf.startScholarDisaster(host);
        // not opened: its first refresh asks getSystemService(<hidden>) for the network, which is null here
        started(host, EventCenterActivity.class);
    }

    /** The event centre, opened from the router with the network service it asks for by a hidden name, after its first load. */
    static EventCenterActivity opened() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf.startScholarDisaster(host);
        ActivityController<EventCenterActivity> controller =
                Robolectric.buildActivity(EventCenterActivity.class, started(host, EventCenterActivity.class));
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext()))
                .setSystemService("", host.getSystemService(Context.CONNECTIVITY_SERVICE));
        EventCenterActivity events = controller.setup().get();
        administrator.Screens.idle();
        return events;
    }

    @Test
    public void aFailedEventListLoadEndsTheRefreshAndShowsTheNetErrorPage() {
        EventCenterActivity events = opened();
        // the list request is refused by the app's client (hidden header names), as a failed request
        assertFalse(events.listView.refreshing);
        assertEquals(View.VISIBLE, events.netErrorLayout.getVisibility());
        assertEquals(View.GONE, events.animLayout.getVisibility());
    }

    @Test
    public void eachEventsCountdownTicksInItsOwnRow() {
        EventCenterActivity events = opened();
        events.loader = new approximately.EventLoader() {
            @Override
            public void load(Activity activity, String type, RequestCallback callback) {
                callback.onSuccess("{\"\":[{},{}]}"); // two events (the data key is hidden)
            }
        };
        events.listView.refresh();
        final List<Integer> ticked = new ArrayList<>();
        events.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                ticked.add(positionStart);
            }
        });
        events.handler.dispatchMessage(Message.obtain(null, 13)); // the countdown's one-second tick
        assertEquals(Arrays.asList(0, 1), ticked);
    }
}
