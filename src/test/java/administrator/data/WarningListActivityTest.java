package administrator.data;

import static administrator.Screens.open;
import static administrator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarningListActivityTest {

    @Test
    public void anAlertListThatCannotBeLoadedShowsTheErrorAndStillAddsAlertsForARealAccount() {
        spread.JetSelf.reluctate = null; // the quote store outlives one test's app: no account's products yet
        WarningListActivity screen = open(WarningListActivity.class, h -> data.JetSelf.startStrangePartly(h));
        // the session token request leaves through the app's client, which refuses it (its header names are hidden texts)
        individual.WarningListFragment list = screen.warningPresenter;
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.warnAddLayout.getVisibility());
        assertEquals(View.GONE, list.refreshLayout.getVisibility());

        // a demo account is asked to open a real one first
        tap(screen.titleBar.findViewById(hyh.ph.bn.R.id.title_right_btn));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // the trade engine's answer that the real account's products are in
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(5005, 1, 0, 0, "[]");
        tap(screen.titleBar.findViewById(hyh.ph.bn.R.id.title_right_btn));
        assertEquals(block.example.walk.PriceWarningActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
