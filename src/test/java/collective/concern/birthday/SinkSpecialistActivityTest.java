/*
 * Checks that the one-key close screen, opened through the router while the trade engine reports a
 * held product, finds that order. It must also open in close mode and label its submit button as
 * the demo account's close.
 */
package collective.concern.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collective.RouterScreensTest;
import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class SinkSpecialistActivityTest {

    @Test
    public void oneKeyCloseShowsTheHeldProductAndOffersTheDemoAccountsClose() {
        RouterScreensTest.Host host = Robolectric.buildActivity(RouterScreensTest.Host.class).setup().get();
        // the trade engine's list of products held (keys are hidden texts, read as "")
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(2006, 1, 0, 0, "[{\"\":\"1\"}]");
        data.JetSelf.startSinkSpecialist(host, 1, 0, 0);
        // The screen is built from the intent the router started from the host, so it gets the
        // same extras as a real start.
        SinkSpecialistActivity screen = Robolectric.buildActivity(SinkSpecialistActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertNotNull(screen.order);
        assertEquals(0, screen.operateType); // close, not modify
        // The expected label is order_btn_demo, formatted with the close title string as its
        // argument.
        assertEquals(screen.getString(R.string.order_btn_demo, screen.getString(R.string.order_btn_title_close2)),
                screen.submitButton.getText().toString());
    }
}
