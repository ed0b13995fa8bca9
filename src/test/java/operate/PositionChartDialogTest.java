package operate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hyh.ph.bn.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chart page's position sheet (operate.JetSelf), under the page's position bar. */
@RunWith(RobolectricTestRunner.class)
public class PositionChartDialogTest {

    /** The chart page's position bar (its view_position), which the page hands to the sheet as its header. */
    static View positionBar(FragmentActivity activity) {
        return activity.getLayoutInflater().inflate(R.layout.view_position_in_chart_header, null);
    }

    @Test
    public void swipingTheSheetAwayClosesTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf dialog = new JetSelf(activity, positionBar(activity), 0);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // a quick swipe down lets the hideable sheet settle hidden
        dialog.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(dialog.isShowing());
    }
}
