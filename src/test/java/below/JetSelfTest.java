package below;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wide.standard.it.product.LoginActivity;

/** The coupon popup, as the main page's action handler shows it. */
@RunWith(RobolectricTestRunner.class)
public class JetSelfTest {

    final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    JetSelf show(int count) {
        comprehensive.JetSelf coupons = new comprehensive.JetSelf();
        for (int i = 0; i < count; i++) {
            coupons.munich(new medical.JetSelf());
        }
        JetSelf popup = new JetSelf(host);
        popup.setData(coupons, null);
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    /** Several coupons: a single one can't show here (its card prefixes a hidden text to a value under a hidden key: both ""). */
    @Test
    public void couponsShowAsAListAndAGuestWhoUsesThemIsSentToLogin() throws Exception {
        data.ChairHand.laparotome().armomancy = true; // the main page is up: it shows this popup
        JetSelf popup = show(3);
        assertEquals(View.GONE, popup.layoutView1.getVisibility());
        assertEquals(3, popup.couponRecyclerView.getAdapter().getItemCount());

        popup.btnView2.performClick();
        assertFalse(popup.isShowing());
        administrator.Screens.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null); // the login page opens after a short delay
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
