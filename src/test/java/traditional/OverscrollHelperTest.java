/*
 * Checks that OverscrollHelper goes by the scroll position of the view it wraps: it allows pulling
 * down only at the top and pulling up only at the bottom, and setPullEnabled can switch pulling up
 * off.
 */
package traditional;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverscrollHelperTest {

    @Test
    public void pullingDownIsAllowedOnlyAtTheTopAndPullingUpOnlyAtTheBottom() {
        ScrollView content = new ScrollView(RuntimeEnvironment.getApplication());
        View tall = new View(RuntimeEnvironment.getApplication());
        tall.setMinimumHeight(300);
        content.addView(tall, new ScrollView.LayoutParams(100, 300));
        // A 100 px tall viewport over 300 px of content leaves 300 - 100 = 200 px to scroll, so
        // scrollTo(0, 200) below lands exactly at the bottom.
        content.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 100, 100);
        OverscrollHelper helper = new OverscrollHelper(content);

        assertTrue(helper.allowPullDown());
        assertFalse(helper.allowPullUp());

        content.scrollTo(0, 200);
        assertFalse(helper.allowPullDown());
        assertTrue(helper.allowPullUp());

        // Disabling pull up overrides the position: it is refused even at the bottom, where it was
        // allowed a moment ago.
        helper.setPullEnabled(true, false);
        assertFalse(helper.allowPullUp());
    }
}
