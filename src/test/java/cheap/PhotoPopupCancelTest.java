/*
 * Checks that tapping the cancel entry of the JetSelf photo popup calls only the listener's
 * onCancel, and that the tap closes the popup.
 */
package cheap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPopupCancelTest {

    /** 选图框里点“取消”：告诉监听并关掉选图框 */
    @Test
    public void tappingCancelTellsTheListenerAndClosesThePopup() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback appends its own word, so the final string shows which callbacks ran and in
        // what order.
        final StringBuilder calls = new StringBuilder();
        JetSelf popup = new JetSelf(host, true, true, new JetSelf.Listener() {
            @Override
            public void onTakePhoto() {
                calls.append("photo ");
            }

            @Override
            public void onSelectImage() {
                calls.append("image ");
            }

            @Override
            public void onCancel() {
                calls.append("cancel ");
            }
        });
        // The popup is shown first, so that its closing after the tap shows up as a change of
        // state.
        popup.show();
        assertTrue(popup.isShowing());

        // The click goes through the view found by id in the popup's own contentView, the same
        // path a user's tap takes.
        popup.contentView.findViewById(R.id.tv_cancel).performClick();

        assertEquals("cancel ", calls.toString());
        assertFalse(popup.isShowing());
    }
}
