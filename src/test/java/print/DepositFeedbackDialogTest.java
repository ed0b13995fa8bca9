/*
 * Shows a DepositFeedbackDialog whose send callback collects into a list, submits once untouched
 * and once after typing a reason, and checks the two texts handed over, in that order.
 */
package print;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepositFeedbackDialogTest {

    /**
     * Clears the shared static before each click, as the other screen tests do, then clicks.
     */
    static void tap(android.view.View view) {
        campus.UiHelper.lastTime = 0;
        view.performClick();
    }

    @Test
    public void theFirstReasonOrTheReasonTypedInIsWhatTheFeedbackSends() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> sent = new ArrayList<>();
        DepositFeedbackDialog dialog = new DepositFeedbackDialog(activity, sent::add);
        dialog.show();

        // Submitting before any input sends the first reason, the deposit_feedback_radio_1 string.
        tap(dialog.submitButton);
        // The input is tapped before typing; the typed text then replaces the first reason as what
        // is sent.
        tap(dialog.inputEdit);
        dialog.inputEdit.setText("The transfer is still pending at my bank");
        tap(dialog.submitButton);

        assertEquals(activity.getString(R.string.deposit_feedback_radio_1), sent.get(0));
        assertEquals("The transfer is still pending at my bank", sent.get(1));
    }
}
