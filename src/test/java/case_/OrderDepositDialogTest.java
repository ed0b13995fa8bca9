/*
 * Shows the order deposit dialog and checks its lot title and name line. It then feeds
 * setDepositInfo two sets of figures and checks which lines appear. With only the margin currency
 * given, that one line shows and the original-unit line is hidden. With base and profit currencies
 * given instead, those lines show and the margin line hides. Finally, a tap on the close view
 * dismisses the dialog.
 */
package case_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class OrderDepositDialogTest {

    @Test
    public void showsTheGivenLotAndMarginFiguresAndOnlyTheLinesTheyFill() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The name text must start with the lot "0.01" and contain the unit "min", so both values
        // land in one line.
        OrderDepositDialog dialog = new OrderDepositDialog(activity, "", "0.01", "min");
        dialog.show();
        assertEquals(activity.getString(R.string.order_title_lot), text(dialog, R.id.order_deposit_title));
        assertTrue(text(dialog, R.id.order_deposit_name).startsWith("0.01"));
        assertTrue(text(dialog, R.id.order_deposit_name).contains("min"));

        // only a margin currency: one line
        dialog.setDepositInfo("100000", "USD", "", "", "1000 USD");
        assertEquals("100000", text(dialog, R.id.order_deposit_line1));
        assertEquals("USD", text(dialog, R.id.order_deposit_line_currency_unit));
        assertEquals("1000 USD", text(dialog, R.id.order_deposit_line_order_lot));
        // The empty base and profit arguments leave the original-unit row gone.
        assertEquals(View.VISIBLE, dialog.contentView.findViewById(R.id.order_deposit_line_currency_unit_parent).getVisibility());
        assertEquals(View.GONE, dialog.contentView.findViewById(R.id.order_deposit_line_original_unit_parent).getVisibility());

        // base and profit currencies: their two lines instead
        dialog.setDepositInfo("100000", "", "EUR", "USD", "");
        assertEquals("EUR", text(dialog, R.id.order_deposit_line_original_unit));
        assertEquals("USD", text(dialog, R.id.order_deposit_line_profit_unit));
        assertEquals(View.GONE, dialog.contentView.findViewById(R.id.order_deposit_line_currency_unit_parent).getVisibility());
        assertEquals(View.VISIBLE, dialog.contentView.findViewById(R.id.order_deposit_line_profit_unit_parent).getVisibility());

        // Moves the clock on two seconds before the close tap, so the tap comes well after the
        // dialog was shown and the earlier clicks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        dialog.contentView.findViewById(R.id.order_deposit_close).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String text(OrderDepositDialog dialog, int id) {
        // Looks up views through contentView, so each id is resolved in the dialog's own layout.
        return ((TextView) dialog.contentView.findViewById(id)).getText().toString();
    }
}
