/*
 * Checks BaseDialog from show to positive click. The subclass supplies layoutId in initLayout and
 * receives the inflated view in initView. While shown, the dialog is BaseDialog.current(); a
 * positive click reports the button's id to the OnActionListener, closes the dialog and clears
 * current().
 */
package join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    /**
     * Fields so the anonymous dialog and listener can write them: action keeps the last reported
     * id, bound the view passed to initView.
     */
    public int action = 0;
    public View bound;

    @Test
    public void positiveButtonReachesTheListenerAndClosesTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseDialog dialog = new BaseDialog(activity) {
            @Override
            public void initLayout() {
                layoutId = R.layout.dialog_action_content;
            }

            @Override
            public void initView(View view) {
                bound = view;
            }
        };
        dialog.setOnActionListener(new struggle.OnActionListener() {
            @Override
            public void onAction(int id) {
                action = id;
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertSame(dialog, BaseDialog.current());
        // bound holds dialog_content_text, so initView received the layout that initLayout named.
        assertTrue(bound.findViewById(R.id.dialog_content_text) != null);

        dialog.positiveButton.performClick();
        assertEquals(R.id.action_btn_pos, action);
        assertFalse(dialog.isShowing());
        assertNull(BaseDialog.current());
    }
}
