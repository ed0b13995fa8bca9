/*
 * Builds RegularHappenActivity with mode 1 and with mode 2 under the same intent extra, and checks
 * that each mode shows its own title and fragment. Pending main-looper tasks are run after each
 * build, so work posted while the page is set up has happened before the checks.
 */
package prime.seven.open.human;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class RegularHappenActivityTest {

    /**
     * The mode goes under the extra name the app's codec returns; the controller comes back
     * unbuilt, so each test picks how far to drive the lifecycle.
     */
    static ActivityController<RegularHappenActivity> open(int mode) {
        // the intent the menu's flash-news and calendar items give
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RegularHappenActivity.class)
                .putExtra(patient.StringCodec.decode("", ""), mode);
        return Robolectric.buildActivity(RegularHappenActivity.class, intent);
    }

    static String title(RegularHappenActivity page) {
        return ((TextView) page.findViewById(R.id.title_view)).getText().toString();
    }

    @Test
    public void theFlashPageListsFlashNewsAndTheOtherModeTheCalendar() {
        // the flash list refreshes as its view is made (at start) and stops at the network check (hidden service name)
        RegularHappenActivity flash = open(1).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(advantage.ResUtils.getString(R.string.flash), title(flash));
        // isAdded rather than isVisible, since the flash page was only created, never started or
        // resumed.
        assertTrue(flash.primaryPan.isAdded());

        // The calendar page goes through the full setup, so its fragment can be checked as
        // visible.
        RegularHappenActivity calendar = open(2).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(advantage.ResUtils.getString(R.string.calendar_1), title(calendar));
        assertTrue(calendar.admitFragment.isVisible());
    }
}
