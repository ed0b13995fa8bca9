package data;

import static data.RouterAccountScreensTest.open;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import management.scholarship.itself.apartment.LooseCoastActivity;
import management.sister.mountain.culture.RiskResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The risk assessment pages that the router opens: the guide and the result. */
@RunWith(RobolectricTestRunner.class)
public class RouterRiskScreensTest {

    @Test
    public void riskGuideAndResultOpen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf.startLooseCoast(host, true);
        LooseCoastActivity guide = open(host, LooseCoastActivity.class);
        // opened from the chart: the declaration comes ticked and the continue button is live
        assertTrue(guide.checkBox.isChecked());
        assertTrue(guide.btnContinue.isClickable());
        JetSelf.startJewishDemonstrate(host, 1);
        open(host, RiskResultActivity.class);
    }
}
