package park.transportation.piece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void theCalculatorOpensOnlyOnceTheRealAccountIsInAndTakesTheSellSide() {
        spread.JetSelf.reluctate = null; // a new session: no account's products in yet
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startAlbumAdjustment(host, new medical.JetSelf());
        assertNull(shadowOf(host).getNextStartedActivity()); // a demo account gets a message instead

        // the trade engine's answer that the real account's products are in
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(5005, 1, 0, 0, "[]");
        data.JetSelf.startAlbumAdjustment(host, new medical.JetSelf());
        CalculatorActivity screen = Robolectric.buildActivity(CalculatorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(1, screen.direction);
        screen.askRadio.performClick();
        assertEquals(2, screen.direction);
    }
}
