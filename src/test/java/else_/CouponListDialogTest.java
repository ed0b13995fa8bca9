/*
 * Opens CouponListDialog with two usable coupons and one other, the second usable one preselected.
 * It taps the first row, closes the dialog and checks that the callback got the first coupon. A
 * second test parses a coupon from server-style JSON and checks which payment gateway ids it
 * accepts.
 */
package else_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import park.emphasis.indian.career.CouponListResponse.DataBeanX.DataBean;

@RunWith(RobolectricTestRunner.class)
public class CouponListDialogTest {

    @Test
    public void theCouponTappedInTheUsableListIsHandedBackWhenTheDialogCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataBean first = coupon(1);
        DataBean second = coupon(2);
        AtomicReference<DataBean> chosen = new AtomicReference<>();

        CouponListDialog dialog = new CouponListDialog(activity, Arrays.asList(first, second),
                Collections.singletonList(coupon(3)), second, chosen::set);
        dialog.show();
        // Runs the work posted by show, so the lists and labels are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.canUseText.getVisibility());
        assertEquals(1, dialog.canUseAdapter.getSelectedPosition());

        RecyclerView list = dialog.canUseList;
        // The RecyclerView gets no size from a window here, so it is measured and laid out by hand
        // at 480 by 800 to create its row holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The test reads the choice only after close, matching that the dialog hands it back then.
        dialog.closeIcon.performClick();

        assertSame(first, chosen.get());
    }

    private static DataBean coupon(int id) {
        DataBean coupon = new DataBean();
        coupon.couponId = id;
        coupon.couponName = "coupon " + id;
        coupon.endDate = "2026-12-31";
        return coupon;
    }

    @Test
    public void aCouponForGateway12IsNotOfferedForGateway1() {
        // the coupon list as the server answers it: the gateways a coupon is limited to, by id, with their names
        DataBean coupon = new com.google.gson.Gson().fromJson(
                "{\"couponId\":4,\"limitedPaymentGatewayId\":{\"12\":\"Bank transfer\"}}", DataBean.class);
        assertFalse(coupon.supportsChannel(1));
        assertTrue(coupon.supportsChannel(12));
    }
}
