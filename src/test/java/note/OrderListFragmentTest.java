package note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import collective.concern.birthday.SinkSpecialistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import famous.TradeRouterScreensTest.Host;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Test
    public void theOneKeyPageListsTheOpenPositionsTheEngineHolds() {
        // two open positions as the trade engine hands them over (keys are hidden texts, read as "")
        spread.JetSelf.chopinesque().shammy("[{\"\":\"1\"},{\"\":\"2\"}]");
        // and the products held, the page's one-key settings
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(2006, 1, 0, 0, "[{\"\":\"1\"}]");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        data.JetSelf.startSinkSpecialist(host, 0, 0, 0);
        SinkSpecialistActivity page = Robolectric.buildActivity(SinkSpecialistActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, page.canOneKeyState.getItemCount());
    }
}
