/*
 * One Robolectric test of the share dialog, built from an activity and an invite link. It is shown
 * as not cancelable, so back presses and outside taps leave it open and only its cancel view
 * closes it.
 */
package wood;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCopyDialogTest {

    @Test
    public void shareDialogShowsItsLayoutStaysUntilCancelledThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareCopyDialog dialog = new ShareCopyDialog(activity, "https://example.org/invite");
        dialog.show();

        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // The cancel view's click dismisses the dialog.
        dialog.cancelView.performClick();
        assertFalse(dialog.isShowing());
    }
}
