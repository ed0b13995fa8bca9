package data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import management.forest.adjustment.settle.EventCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
