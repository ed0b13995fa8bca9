package barely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

    @Test
    public void theAdsButtonIsHandedOnAndClosesTheAd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdDialog dialog = new AdDialog(activity);
        List<Integer> clicked = new ArrayList<>();
        dialog.setCallback(clicked::add);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.actionButton.performClick();

        assertEquals(1, clicked.size());
        assertEquals(R.id.btn_view1, (int) clicked.get(0));
        assertFalse(dialog.isShowing());
    }

    /**
     * The chart page's daily check-in (action 52): the app's client refuses the request (its header names
     * are hidden texts), and that refusal marks the day's check-in as done, so none is asked again today.
     */
    @Test
    public void aRefusedCheckInMarksTheDayDone() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String dayFlag = patient.JetSelf.ventrodorsal("", ""); // as the chart page names it
        spiritual.JetSelf.hula(activity, dayFlag, 52, "7");
        administrator.Screens.waitFor(() -> spiritual.JetSelf.helix(dayFlag));
        assertTrue(spiritual.JetSelf.helix(dayFlag));
    }

    /**
     * The home banner's ad slot asks for its ad; the app's client refuses the request, so no coupon ad shows.
     * (An answer could not open the coupon ad either: its hidden type keys send any ad to the update dialog.)
     */
    @Test
    public void aRefusedAdRequestShowsNoCouponAd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        counselor.JetSelf ads = new counselor.JetSelf(activity);
        ads.procuratorship(east.JetSelf.hula);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ads.choiceDialog);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
