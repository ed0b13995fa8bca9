package block.seven.modern.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponDetailsActivityTest {

    /**
     * Opened from the router, the coupon page asks for its coupon (the app's client refuses the request,
     * so its fields stay empty); "use" starts the deposit flow, which shows its loading while the account
     * is refreshed, and back leaves with no result.
     */
    @Test
    public void theCouponsUseButtonStartsTheDepositFlowAndBackLeaves() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startNoteProspect(host, 7, 0);
        CouponDetailsActivity coupon = Robolectric.buildActivity(CouponDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // its failure changes nothing on screen: wait till the app's client has no call left and the answers are in
        okhttp3.Dispatcher calls = data.OkHttpManager.getInstance(coupon).client.dispatcher();
        administrator.Screens.waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("", coupon.nameText.getText().toString());

        coupon.actionButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof struggle.LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        coupon.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(coupon.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(coupon).getResultCode());
    }
}
