/*
 * Shows BankListDialog on a plain FragmentActivity with two banks and the first one preselected.
 * It lays out the list so rows exist, taps the second row and dismisses the dialog. The selection
 * callback is checked only after the dismiss, and it must have received the second bank's own
 * object.
 */
package curious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;
import prime.communication.jacket.finish.BankAccountInfo;

@RunWith(RobolectricTestRunner.class)
public class BankListDialogTest {

    @Test
    public void theBankPickedInTheListIsHandedBackWhenTheDialogCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BankAccountInfo first = bank("B001", "First Bank", "6222000011112222");
        BankAccountInfo second = bank("B002", "Second Bank", "6222000033334444");
        List<BankAccountInfo> banks = Arrays.asList(first, second);
        // A one-element array lets the lambda store the chosen bank.
        final BankAccountInfo[] chosen = {null};
        BankListDialog dialog = new BankListDialog(activity, "Banks", banks, first, bank -> chosen[0] = bank);
        dialog.show();
        RecyclerView list = dialog.recyclerView;
        // The list needs a measure and layout before findViewHolderForAdapterPosition can return a
        // row; the height given is only a maximum.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Banks", dialog.titleView.getText().toString());
        // Passing the first bank as the current one selects position 0.
        assertEquals(0, dialog.adapter.getSelectedPosition());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Second Bank", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The click goes to the row's cl_main view, not to the item view itself.
        row.itemView.findViewById(R.id.cl_main).performClick();

        dialog.dismiss();
        assertSame(second, chosen[0]);
    }

    /**
     * Builds a bank from a code and a name, then sets its account number.
     */
    private static BankAccountInfo bank(String code, String name, String number) {
        BankAccountInfo bank = new BankAccountInfo(code, name);
        bank.setBankAccountNumber(number);
        return bank;
    }
}
