package operate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

    /** The position bar with the parts the sheet fills in. */
    static View positionBar(FragmentActivity activity) {
        LinearLayout bar = new LinearLayout(activity);
        int[] texts = {R.id.tv_total_profit_bottom, R.id.tv_collapsed_text, R.id.position_text};
        for (int id : texts) {
            TextView text = new TextView(activity);
            text.setId(id);
            bar.addView(text);
        }
        RelativeLayout collapsed = new RelativeLayout(activity);
        collapsed.setId(R.id.rl_collapsed);
        bar.addView(collapsed);
        ImageView switchIcon = new ImageView(activity);
        switchIcon.setId(R.id.iv_switch);
        bar.addView(switchIcon);
        return bar;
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
