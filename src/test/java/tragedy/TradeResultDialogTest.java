/*
 * Shows the trade result dialog for an empty data object and checks three things. The title reads
 * as a successful open, the first button offers the order page, and tapping close passes the close
 * icon's id to the listener and dismisses the dialog.
 */
package tragedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeResultDialogTest {

    @Test
    public void anOpenedPositionIsReportedAndClosingTellsTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> pressed = new ArrayList<>();
        // pressed::add records every id the listener receives, so the list shows both which
        // control was used and how many times.
        TradeResultDialog dialog = new TradeResultDialog(activity, new medical.DataObject(), pressed::add);

        dialog.show();
        assertEquals(advantage.ResUtils.formatString(R.string.order_result_success, advantage.ResUtils.getString(R.string.order_result_open)),
                dialog.titleView.getText().toString());
        assertEquals(advantage.ResUtils.getString(R.string.order_result_to_order), dialog.button1.getText().toString());

        dialog.closeIcon.performClick();
        assertEquals(List.of(R.id.icon_view_close), pressed);
        assertFalse(dialog.isShowing());
    }
}
