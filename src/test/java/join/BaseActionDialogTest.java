/*
 * Checks that a BaseActionDialog shown, closed with its negative button and shown again has one
 * content child and a positiveButton field pointing into it. The subclass only sets
 * contentLayoutRes in initView and leaves bindContent empty, so the base class builds all views.
 */
package join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActionDialogTest {

    @Test
    public void aDialogShownAgainHoldsOnlyItsNewLayout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseActionDialog dialog = new BaseActionDialog(activity) {
            @Override
            public void initView() {
                contentLayoutRes = R.layout.dialog_action_content;
            }

            @Override
            public void bindContent(View contentView) {
            }
        };
        dialog.show();
        // The negative button is expected to close the dialog.
        dialog.negativeButton.performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // One child under the content frame means the second show replaced the first layout
        // instead of adding to it, and positiveButton refers to the view now inside.
        assertEquals(1, content.getChildCount());
        assertEquals(dialog.positiveButton, content.findViewById(R.id.action_btn_pos));
    }
}
