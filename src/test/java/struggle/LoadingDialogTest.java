/*
 * Checks the loading dialog's two ways in. With a message, the dialog shows that text in its
 * message view and registers itself as the current dialog until dismissCurrent clears it. The
 * default form hides the message view.
 */
package struggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void loadingShowsItsMessageAndIsDismissedAsTheCurrentOne() {
        // A set-up Activity is needed because the dialog is already showing when createWithMessage
        // returns, as the isShowing check right after it requires.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = LoadingDialog.createWithMessage(activity, null, "Loading");
        assertTrue(dialog.isShowing());
        assertSame(dialog, LoadingDialog.getCurrent());
        assertEquals(View.VISIBLE, dialog.messageView.getVisibility());
        assertEquals("Loading", dialog.messageView.getText().toString());

        LoadingDialog.dismissCurrent();
        assertFalse(dialog.isShowing());
        // dismissCurrent both closes this dialog and empties the static current slot, so
        // getCurrent returns null afterwards.
        assertNull(LoadingDialog.getCurrent());
    }

    @Test
    public void loadingWithoutMessageHidesTheMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = LoadingDialog.showDefault(activity);
        // GONE rather than INVISIBLE, so an absent message takes no space in the dialog.
        assertEquals(View.GONE, dialog.messageView.getVisibility());
    }
}
