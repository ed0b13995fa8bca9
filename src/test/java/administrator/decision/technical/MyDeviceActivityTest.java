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
        assertEquals(0, screen.adapter.getItemCount());

    }
}
