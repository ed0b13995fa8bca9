/*
 * Checks that the risk dialog's positive button, tapped while no main screen is open, closes the
 * dialog and leaves the static join.BaseDialog.currentDialog slot empty.
 */
package defensive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {

    @Test
    public void theRiskDialogsTestButtonWithNoMainScreenOpenClosesTheDialog() {
        // A bare FragmentActivity, so no main screen exists for the button to go to.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActionDialog dialog = ActionDialog.riskDialog(activity);
        dialog.show();
        administrator.Screens.tap(dialog.positiveButton);
        assertFalse(dialog.isShowing());
        assertNull(join.BaseDialog.currentDialog);
    }
}
