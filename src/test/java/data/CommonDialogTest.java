/*
 * Builds a CommonDialog on a plain FragmentActivity with a title, a subtitle, and left and right
 * buttons. It checks which buttons show and what their clicks do. The listener records the clicked
 * view id in the public pressed field and dismisses the dialog itself.
 */
package data;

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
public class CommonDialogTest {

    /**
     * This is a field rather than a local, so the anonymous listener can assign it.
     */
    public int pressed = 0;

    @Test
    public void rightButtonReachesTheListenerAndCloseOnlyDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("title");
        builder.setSubTitle("subtitle");
        builder.setLeftButton("left");
        builder.setRightButton("right");
        final CommonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new struggle.OnDialogClickListener() {
            @Override
            public void onClick(int id) {
                pressed = id;
                dialog.dismiss();
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.button2.getVisibility());
        // With two buttons set, button3 is hidden.
        assertEquals(View.GONE, dialog.button3.getVisibility());

        // The click time kept in UiHelper is reset before each click, so neither click is judged
        // against an earlier one.
        campus.UiHelper.lastTime = 0;
        dialog.button2.performClick();
        assertEquals(R.id.tv_dialog_btn2, pressed);
        assertFalse(dialog.isShowing());

        pressed = 0;
        dialog.show();
        campus.UiHelper.lastTime = 0;
        dialog.closeView.performClick();
        // The close view dismisses the dialog without calling the listener, so pressed stays 0.
        assertEquals(0, pressed);
        assertFalse(dialog.isShowing());
    }
}
