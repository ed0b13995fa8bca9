/*
 * Stores one parameter list for the MACD indicator in the shared store, opens ChartSetActivity
 * through the router call from a plain host activity, and checks that the list row shows the
 * stored name and bounds and that the reset button empties the list. The store is written before
 * the screen is built, because the screen must find the list while it is set up.
 */
package park.transportation.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import few.professional.quote.IndicatorParam;

import hyh.ph.bn.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartSetActivityTest {

    @Test
    public void anIndicatorsStoredParametersShowAndResetToTheEnginesDefaults() {
        // the parameters the quote engine keeps for the indicator
        IndicatorParam period = new IndicatorParam();
        period.mName = "N";
        period.mDefaultVal = 12;
        period.mMin = 2;
        period.mMax = 100;
        ArrayList<IndicatorParam> kept = new ArrayList<>();
        kept.add(period);
        // The key matches the indicator name passed to the router two lines below; the list holds
        // the one parameter, with default 12 and bounds 2 to 100.
        recover.JetSelf.reluctate().indicatorParams.put("MACD", kept);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        data.JetSelf.startStandBetter(host, "MACD");
        // The router's call is recorded on the host's shadow; its intent is taken here to build
        // the screen itself.
        ChartSetActivity screen = Robolectric.buildActivity(ChartSetActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(View.VISIBLE, screen.saveParametersView.getVisibility());
        View row = screen.paramsListView.getChildAt(0);
        assertEquals("N", ((TextView) row.findViewById(R.id.index_param_name)).getText().toString());
        // The bounds show as whole numbers, "2" and "100", not with a decimal part.
        assertEquals("2", ((TextView) row.findViewById(R.id.index_param_numbe_mins)).getText().toString());
        assertEquals("100", ((TextView) row.findViewById(R.id.index_param_numbe_max)).getText().toString());

        screen.findViewById(R.id.btn_reset_default).performClick();
        // Reset leaves no row at all, so the default of 12 is not shown as a row either.
        assertEquals(0, screen.paramsListView.getChildCount());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }
}
