package data;

import static administrator.Screens.next;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import management.scholarship.itself.apartment.LooseCoastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The risk assessment guide that the router opens. */
@RunWith(RobolectricTestRunner.class)
public class RouterRiskScreensTest {

    @Test
    public void riskGuideOpensFromTheChartTicked() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf.startLooseCoast(host, true);
        LooseCoastActivity guide = next(host, LooseCoastActivity.class);
        // opened from the chart: the declaration comes ticked and the continue button is live
        assertTrue(guide.checkBox.isChecked());
        assertTrue(guide.btnContinue.isClickable());
    }
}
