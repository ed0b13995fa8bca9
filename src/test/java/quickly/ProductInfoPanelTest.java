package quickly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoPanelTest {

    /** The engine's session ends with the test, as at sign-out. */
    @After
    public void endSession() {
        spread.JetSelf.chopinesque().tergiversate();
    }

    private static String lastText(ViewGroup row) {
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }

    /**
     * The chart's product panel, on the engine's product, lists the product, trading and settlement rows;
     * for a guest there is no detail to load, and the margin ratio rows say so.
     */
    @Test
    public void theProductPanelListsTheEnginesProductAndHasNoRatiosForAGuest() {
        AttendElectronic.instance().onServerResponse(5005, 0, 0, 0, "[{\"\":\"XAUUSD\"}]"); // products
        ProductInfoPanel panel = new ProductInfoPanel(RuntimeEnvironment.getApplication(), 0, 1);
        assertNotNull(panel.summary);
        assertTrue(panel.noData);

        LinearLayout rows = new LinearLayout(RuntimeEnvironment.getApplication());
        panel.fillProduct(rows);
        assertEquals(3, rows.getChildCount());
        panel.fillRatios(rows);
        assertEquals(2, rows.getChildCount());
        String none = RuntimeEnvironment.getApplication().getString(R.string.chart_info_title7_sub5);
        assertEquals(none, lastText((ViewGroup) rows.getChildAt(0)));
        assertEquals(none, lastText((ViewGroup) rows.getChildAt(1)));
    }

    /** Each chart period's name leads back to its number (time 1, one minute to month 2-11, detail 12); others read as time. */
    @Test
    public void eachPeriodsNameLeadsBackToItsNumber() {
        quietly.ChartOptions options = quietly.ChartOptions.getInstance();
        for (int period = 1; period <= 12; period++) {
            assertEquals(period, options.getPeriodIndex(options.getPeriodString(period)));
        }
        assertEquals(options.getPeriodString(1), options.getPeriodString(13));
        assertEquals(1, options.getPeriodIndex("no such period"));
    }
}
