/*
 * Shows TipsDialog beside a 100 by 50 anchor and checks its highlighted touch area. The highlight
 * spans the anchor's width, a press outside it is ignored, and a press inside it reaches the click
 * callback with the value 0.
 */
package overcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsDialogTest {

    @Test
    public void aTapOnTheHighlightedAnchorReachesTheCallbackAndATapBesideItDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // Laying the view out by hand gives it a size without a parent, so the highlight's right
        // edge is expected at left + 100.
        anchor.layout(0, 0, 100, 50);
        TipsDialog dialog = new TipsDialog(activity);
        List<Integer> clicks = new ArrayList<>();
        dialog.setClickCallback(clicks::add);

        dialog.showAtPosition(anchor, "tip", TipsDialog.positionLeft);
        assertEquals("tip", dialog.tipsMenuView.getText().toString());

        int left = dialog.lightRootLayout.left;
        int top = dialog.lightRootLayout.top;
        assertEquals(left + 100, dialog.lightRootLayout.right);
        // Example: x = left + 200 lies past right = left + 100, so no click is recorded, while the
        // next press at x = left + 10 lies inside.
        dialog.lightRootLayout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left + 200, top + 10, 0));
        assertTrue(clicks.isEmpty());
        dialog.lightRootLayout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left + 10, top + 10, 0));
        assertEquals(List.of(0), clicks);
    }
}
