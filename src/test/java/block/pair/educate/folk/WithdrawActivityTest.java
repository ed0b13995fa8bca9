/*
 * Starts the withdraw screen from the intent the router produced and checks three things: its
 * withdraw fragment is added, the title bar's right button opens the web page activity, and the
 * back key finishes the screen.
 */
package block.pair.educate.folk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    /** Opened from the router, the withdraw hub shows its form; its help button opens the help page, and back leaves. */
    @Test
    public void theWithdrawHubShowsItsFormItsHelpAndLeavesOnBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startThemSpecial(host, "");
        WithdrawActivity draw = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Fragment transactions committed during setup may still be queued on the main looper, and
        // idling runs them before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(draw.withdrawFragment.isAdded());

        draw.titleBar.findViewById(hyh.ph.bn.R.id.title_right_btn).performClick();
        // The help page is started by the withdraw screen itself, so the intent is taken from its
        // shadow, not the host's.
        assertEquals(park.numerous.tube.engineering.WebPageActivity.class.getName(),
                shadowOf(draw).getNextStartedActivity().getComponent().getClassName());

        // True means the screen handled back itself, and it must then be finishing.
        assertTrue(draw.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(draw.isFinishing());
    }
}
