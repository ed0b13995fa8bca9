/*
 * Puts the trade tab's position page into a host when no trade session exists, and checks that it
 * hides its list and shows the no-data text instead.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class OrderPositionFragmentTest {

    @Test
    public void withoutATradeSessionThePositionListSaysThereIsNothing() {
        leave.MeFragmentTest.Host host = Robolectric.buildActivity(leave.MeFragmentTest.Host.class).setup().get();
        // as the trade tab's position page switches it in
        OrderPositionFragment positions = OrderPositionFragment.newInstance(0);
        // The host's intersexuality call puts the page on screen, and the idle that follows lets
        // the fragment finish being created.
        host.intersexuality(positions);
        shadowOf(Looper.getMainLooper()).idle();
        // the page looks at the session a moment after it is shown
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();

        // The session state reads 0 in this run, and with that state the page shows the no-data
        // text rather than a list.
        assertEquals(0, data.SessionManager.getInstance().getState());
        assertEquals(View.GONE, positions.spreadResponse.getVisibility());
        assertEquals(View.VISIBLE, positions.superegoResponse.getVisibility());
        assertEquals(advantage.ResUtils.getString(R.string.order_position_no_date), positions.superegoResponse.getText().toString());
    }
}
