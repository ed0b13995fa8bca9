package block.seven.circle.decade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import administrator.decision.efficient.MainActivity;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseOrderActivityTest {

    /** The engine's session ends with the test, as at sign-out. */
    @After
    public void endSession() {
        spread.JetSelf.chopinesque().tergiversate();
    }

    /**
     * The one-key close page opens from the router on the engine's close summary and lists its orders;
     * the title's back button leaves it.
     */
    @Test
    public void theOneKeyClosePageShowsTheEnginesSummary() {
        AttendElectronic.instance().onServerResponse(2006, 0, 0, 0, "[{\"\":\"0\"}]"); // one-key close summary
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        data.JetSelf.startLearnLayer(main, 0, 0);
        CloseOrderActivity close = Robolectric.buildActivity(CloseOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(close.summary);
        assertTrue(close.adapter.isAdded());

        close.titleBar.findViewById(hyh.ph.bn.R.id.title_left_btn).performClick();
        assertTrue(close.isFinishing());
    }
}
