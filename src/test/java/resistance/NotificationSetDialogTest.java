/*
 * Shows NotificationSetDialog twice on one activity. The close button dismisses it without
 * starting any activity, while the open button dismisses it and starts one.
 */
package resistance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationSetDialogTest {

    @Test
    public void openGoesToTheSystemSettingsAndCloseOnlyDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationSetDialog dialog = new NotificationSetDialog(activity);
        dialog.show();
        // The dialog's clicks pass through the guard kept in campus.UiHelper.lastTime; resetting
        // it lets the tap through.
        campus.UiHelper.lastTime = 0;
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A new dialog is needed because the first was dismissed, and the started-activity queue
        // was just read as empty, so a non-null result later can only come from the open button.
        dialog = new NotificationSetDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        campus.UiHelper.lastTime = 0;
        dialog.openButton.performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
