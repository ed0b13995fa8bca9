/*
 * Pushes a created but unstarted MainActivity onto struggle.ActivityStack, then shows an upgrade
 * dialog through UpgradeNotification. A normal dialog shows its later and close buttons and is
 * dismissed by later. A forced dialog hides both buttons.
 */
package respond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import administrator.decision.efficient.MainActivity;
import physical.UpgradeNotification;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    @Test
    public void theUpdateNoticeOnTheMainScreenOffersLaterUnlessTheUpdateIsForced() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // buildActivity without setup only creates the activity; it is removed in the finally
        // block so the shared stack does not keep it after a failing assertion.
        struggle.ActivityStack.getInstance().push(main);
        try {
            UpgradeNotification notice = new UpgradeNotification();
            notice.showUpgradeDialog("2 MB", "fixes");
            UpgradeDialog dialog = notice.upgradeDialog;
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, dialog.laterButton.getVisibility());
            assertEquals(View.VISIBLE, dialog.closeButton.getVisibility());
            // Resets the click guard so the tap on later is not ignored.
            campus.UiHelper.lastTime = 0;
            dialog.laterButton.performClick();
            assertFalse(dialog.isShowing());

            UpgradeNotification forced = new UpgradeNotification();
            forced.showForcedUpgradeDialog("2 MB", "fixes");
            assertTrue(forced.upgradeDialog.isShowing());
            assertEquals(View.GONE, forced.upgradeDialog.laterButton.getVisibility());
            assertEquals(View.GONE, forced.upgradeDialog.closeButton.getVisibility());
        } finally {
            struggle.ActivityStack.getInstance().remove(main);
        }
    }
}
