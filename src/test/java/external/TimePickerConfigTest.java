/*
 * Opens DateTimePickerView from a TimePickerConfig set to one day and checks that pressing submit
 * hands that same day to the time-select listener exactly once.
 */
package external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import treat.DateTimePickerView;

@RunWith(RobolectricTestRunner.class)
public class TimePickerConfigTest {

    /** 时间选择器打开时停在设定的日期，点确定把选中的日期交给回调 */
    @Test
    public void thePickerOpensOnTheGivenDateAndSubmitHandsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Date> chosen = new ArrayList<>();
        TimePickerConfig config = new TimePickerConfig(activity);
        // The date the picker opens on; hour, minute and second are set to zero so only the day
        // fields matter.
        config.date = Calendar.getInstance();
        config.date.set(2024, Calendar.MARCH, 5, 0, 0, 0);
        // Each submitted Date is appended, so the list size counts submissions.
        config.timeSelectListener = (date, v) -> chosen.add(date);

        DateTimePickerView picker = new DateTimePickerView(config);
        picker.show();
        // Showing and the submit click both post work to the main looper; idling runs it before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isShowing());

        picker.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chosen.size());
        Calendar got = Calendar.getInstance();
        // The listener gets a Date, so it is converted back through a Calendar to compare year,
        // month and day.
        got.setTime(chosen.get(0));
        assertEquals(2024, got.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, got.get(Calendar.MONTH));
        assertEquals(5, got.get(Calendar.DAY_OF_MONTH));
    }
}
