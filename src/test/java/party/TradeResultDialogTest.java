package party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import famous.TradeRouterScreensTest.Host;
import park.emphasis.protect.fighter.SymptomAgencyActivity;

@RunWith(RobolectricTestRunner.class)
public class TradeResultDialogTest {

    @Test
    public void theEnginesMarginRefusalPopsUpOnTheCurrentScreenAndCloses() {
        data.ChairHand.laparotome().mink(1); // the real account
        spread.JetSelf.chopinesque().shammy("[{\"\":\"1\"}]"); // its open position, as the engine hands it over
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        data.JetSelf.startSymptomAgency(host, 0); // the record's id reads 0: its key is a hidden text
        SymptomAgencyActivity screen = Robolectric.buildActivity(SymptomAgencyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // the trade engine refuses for want of margin (39), as it answers a request of another screen
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(7001, 999, 39, 0, "");
        shadowOf(Looper.getMainLooper()).idle();

        TradeResultDialog dialog = screen.riskDialog;
        assertTrue(dialog.isShowing());
        // the result's code and status sit under hidden keys and read 0 and "": the popup reports a failed order
        assertEquals(screen.getString(R.string.order_result_failure, screen.getString(R.string.order_result_open)),
                dialog.titleView.getText().toString());
        assertEquals(screen.getString(R.string.order_result_to_submit), dialog.primaryButton.getText().toString());
        campus.UiHelper.lastTime = 0;
        dialog.closeIcon.performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
