/*
 * Opens the quote floating-window screen through data.JetSelf.startAbortionTransportation and taps
 * the count area to show the number dialog. The dialog must list one row per entry of
 * quote_float_num_list. Tapping the second row must close the dialog and copy that entry into the
 * screen's count text.
 */
package reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;
import prime.seven.AbortionTransportationActivity;

@RunWith(RobolectricTestRunner.class)
public class QuoteFloatDialogTest {

    @Test
    public void theFloatingWindowsProductCountIsPickedFromItsList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startAbortionTransportation(host);
        AbortionTransportationActivity page = Robolectric.buildActivity(AbortionTransportationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Zeroing campus.UiHelper.lastTime before each click resets the click guard that both taps
        // share, so neither tap is ignored.
        campus.UiHelper.lastTime = 0;
        page.findViewById(R.id.float_num_layout).performClick();
        JetSelf dialog = page.numberDialog;
        assertTrue(dialog.isShowing());
        String[] counts = page.getResources().getStringArray(R.array.quote_float_num_list);
        // A RecyclerView creates its child views only once it has been measured and laid out, so
        // without these two calls getChildCount would be 0.
        dialog.recyclerView.measure(0, 0);
        dialog.recyclerView.layout(0, 0, 480, 1600);
        assertEquals(counts.length, dialog.recyclerView.getChildCount());

        campus.UiHelper.lastTime = 0;
        dialog.recyclerView.getChildAt(1).findViewById(R.id.item_layout).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(counts[1], page.numberText.getText().toString());
    }
}
