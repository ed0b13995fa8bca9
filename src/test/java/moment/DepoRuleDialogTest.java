/*
 * Shows DepoRuleDialog with a title and HTML rule text. It checks that the title is displayed,
 * that the header and footer views are gone, and that clicking the confirm button dismisses the
 * dialog.
 */
package moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepoRuleDialogTest {

    @Test
    public void rulesShowUnderTheirTitleWithoutTheDefaultBarsAndTheButtonCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DepoRuleDialog dialog = new DepoRuleDialog(activity, "Deposit rules", "<p>rule</p>");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Deposit rules", dialog.titleView.getText().toString());
        assertEquals(View.GONE, dialog.headerView.getVisibility());
        assertEquals(View.GONE, dialog.footerView.getVisibility());

        // performClick runs the button's listener during the call, so the dialog can be checked
        // right after it.
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
