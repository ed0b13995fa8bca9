/*
 * Checks two fields that clear their text in different ways. The bank card number field, reached
 * through the router's bank card screen and with no clear button beside it, is typed into and must
 * end up selected with the typed text. The loss history filter's order id search has a text view
 * as its clear button, and clicking it must empty the search.
 */
package middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import administrator.Screens;

import block.animal.marry.colonial.BackInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wide.wealth.it.student.ElectHundredActivity;

@RunWith(RobolectricTestRunner.class)
public class ClearableTextWatcherTest {

    /** the bank card page (router startElectHundred) has no clear button beside its card number */
    @Test
    public void aFieldWithNoClearButtonBesideItStillTakesFocusAndTyping() {
        ElectHundredActivity screen = Screens.open(ElectHundredActivity.class, host -> data.JetSelf.startElectHundred(host, 7));
        BackInfoFragment page = screen.userBackInfoFragment2;
        // The edit page is set up by hand before the field is used. The main looper is then idled
        // so that work posted during setup runs first.
        screen.initEditPage();
        shadowOf(Looper.getMainLooper()).idle();

        page.codeInput.requestFocus();
        page.codeInput.setText("6222020200112233");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.codeLayout.isSelected());
        assertEquals("6222020200112233", page.codeInput.getText().toString());
    }

    /** the loss history's filter: the clear button beside its order id search is a text "X" */
    @Test
    public void theOrderIdSearchsTextClearButtonEmptiesTheSearch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        eight.FilterDialog filter = new eight.FilterDialog(activity);
        filter.searchInput.setText("A1001");
        filter.contentView.findViewById(hyh.ph.bn.R.id.et_search_orderid_clean).performClick();
        assertEquals("", filter.searchInput.getText().toString());
    }
}
