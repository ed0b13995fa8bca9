/*
 * Robolectric tests of the device list screen. One checks the state right after opening, when no
 * devices arrive. The other feeds two lists to showDevices directly, to check that a later result
 * replaces the earlier one and hides the loading view.
 */
package administrator.decision.technical;

import static administrator.Screens.open;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDeviceActivityTest {

    @Test
    public void devicesThatCannotBeFetchedShowTheError() {
        MyDeviceActivity screen = open(MyDeviceActivity.class, h -> data.JetSelf.startIslamicDaily(h));
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
        // The adapter holds zero items, so the error layout is the only content the screen shows.
        assertEquals(0, screen.adapter.getItemCount());

    }

    @Test
    public void aRetryThatSucceedsAfterTheListWasFilledShowsTheNewDevices() {
        MyDeviceActivity screen = open(MyDeviceActivity.class, h -> data.JetSelf.startIslamicDaily(h));
        comprehensive.DeviceList first = new comprehensive.DeviceList();
        first.add(new medical.DeviceInfo());
        screen.showDevices(first);

        screen.loadingLayout.setVisibility(View.VISIBLE); // as a retry shows it (its network check can't run here)
        comprehensive.DeviceList second = new comprehensive.DeviceList();
        second.add(new medical.DeviceInfo());
        second.add(new medical.DeviceInfo());
        screen.showDevices(second); // the retry's answer
        // The count is two, not three: the second list replaces the first list's single device
        // instead of being added to it.
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
    }
}
