/*
 * Checks that the barcode scan screen, once created, has its scanner view and shows the
 * depo_ut_draw_tips6 string in that view's status line.
 */
package collective.soup.they.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanActivityTest {

    @Test
    public void theScanScreenShowsTheWithdrawalAddressHint() {
        // Only create() is run, so the hint must already be set while the screen is being created,
        // before start or resume.
        BarcodeScanActivity activity = Robolectric.buildActivity(BarcodeScanActivity.class).create().get();
        assertNotNull(activity.barcodeView);
        assertEquals(activity.getString(R.string.depo_ut_draw_tips6),
                activity.barcodeView.getStatusView().getText().toString());
    }
}
