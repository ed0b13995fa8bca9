package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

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

    @Test
    public void aFailedEventListLoadEndsTheRefreshAndShowsTheNetErrorPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf.startScholarDisaster(host);
        ActivityController<EventCenterActivity> controller =
                Robolectric.buildActivity(EventCenterActivity.class, started(host, EventCenterActivity.class));
        // the network service, which the screen asks for by a hidden name
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext()))
                .setSystemService("", host.getSystemService(Context.CONNECTIVITY_SERVICE));
        EventCenterActivity events = controller.setup().get();
        administrator.Screens.idle();
        // the list request is refused by the app's client (hidden header names), as a failed request
        assertFalse(events.listView.refreshing);
        assertEquals(View.VISIBLE, events.netErrorLayout.getVisibility());
        assertEquals(View.GONE, events.animLayout.getVisibility());
    }
}
