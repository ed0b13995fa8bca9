/*
 * Shows PermissionSettingDialog in a plain FragmentActivity and clicks its agree button. The
 * listener passed in must receive the agree view's id, and the click must close the dialog. The
 * test also checks the agree label and that the footer starts hidden.
 */
package lip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingDialogTest {

    /**
     * The last id given to the listener; it stays 0 until a click arrives.
     */
    public int pressed = 0;

    @Test
    public void agreeReachesTheRoutersListenerAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionSettingDialog dialog = new PermissionSettingDialog(activity, "title", "content", "agree", "disagree",
                new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int id) {
                        pressed = id;
                    }
                });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("agree", dialog.agreeView.getText().toString());
        assertEquals(View.GONE, dialog.footerView.getVisibility());

        dialog.agreeView.performClick();
        // The listener gets the agree view's resource id, not a button index.
        assertEquals(R.id.tv_agree, pressed);
        assertFalse(dialog.isShowing());
    }
}
