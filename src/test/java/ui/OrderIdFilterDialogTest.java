/*
 * Opens the order id filter popup at the bottom of an activity and checks its type list. The list
 * holds eleven entries; a tap on one row's check box selects that index, and a second tap resets
 * the selection to -1.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderIdFilterDialogTest {

    /** 积分记录筛选：弹出十一种类型，点一种选中它，再点一次取消 */
    @Test
    public void theFilterOffersElevenTypesAndATapSelectsOrDeselectsOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderIdFilterDialog dialog = new OrderIdFilterDialog(activity);
        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Idling the main looper runs the work posted while the popup was showing, before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = dialog.getContentView().findViewById(R.id.rcv_type);
        // A RecyclerView creates no child rows until it is measured and laid out, and nothing lays
        // it out here, so this is done by hand before getChildAt can return a row.
        types.measure(1000, 1000);
        types.layout(0, 0, 1000, 1000);
        assertEquals(11, dialog.adapter.getItemCount());

        // Child 3 is the row at adapter position 3, which selectedIndex then reports.
        CheckBox third = types.getChildAt(3).findViewById(R.id.rb_country);
        third.performClick();
        assertEquals(3, dialog.selectedIndex);
        third.performClick();
        assertEquals(-1, dialog.selectedIndex);
        // 筛选和重置先查网络，停在网络检查（系统服务名是隐藏字符串）
    }
}
