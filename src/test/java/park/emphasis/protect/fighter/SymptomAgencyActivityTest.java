/*
 * Opens the position detail screen for one open position. The position is first handed to the
 * trade engine, then the router's start is fired from a host activity, and the intent it starts is
 * used to build the detail activity. The screen must show the not-set text in its loss and win
 * views, the simulated sale type, and a demo close button.
 */
package park.emphasis.protect.fighter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import famous.TradeRouterScreensTest.Host;

@RunWith(RobolectricTestRunner.class)
public class SymptomAgencyActivityTest {

    @Test
    public void aPositionWithoutStopsShowsThemAsNotSetAndOffersADemoClose() {
        // an open position as the trade engine hands it over (its fields' keys are hidden texts and read empty)
        spread.JetSelf.chopinesque().shammy("[{\"\":\"1\"}]");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        data.JetSelf.startSymptomAgency(host, 0);
        SymptomAgencyActivity detail = Robolectric.buildActivity(SymptomAgencyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        String notSet = detail.getString(R.string.order_result_title_not_set);
        assertEquals(notSet, detail.openLossView.getText().toString());
        assertEquals(notSet, detail.openWinView.getText().toString());
        assertEquals(detail.getString(R.string.order_trade_type_sale_sim), detail.saleTypeView.getText().toString());
        assertEquals(detail.getString(R.string.order_btn_demo, detail.getString(R.string.order_close)), detail.oneKeySubmitView.getText().toString());
    }
}
