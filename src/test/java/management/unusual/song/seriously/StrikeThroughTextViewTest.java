/*
 * Builds a StrikeThroughTextView the way layout inflation would, from a context and an empty
 * attribute set. It then checks that the view's paint has the strike-through flag and still has
 * the anti-aliasing flag.
 */
package management.unusual.song.seriously;

import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrikeThroughTextViewTest {

    @Test
    public void inflatedPriceIsStruckThroughAndKeepsItsOtherPaintFlags() {
        StrikeThroughTextView view = new StrikeThroughTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        int flags = view.getPaint().getFlags();
        // Each flag is tested by masking its own bit, so other bits set on the paint do not change
        // the result.
        assertTrue((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue((flags & Paint.ANTI_ALIAS_FLAG) != 0);
    }
}
