/*
 * Drives a strip of four consecutive date cells. The constructor binds a weekday text and a
 * month-day text per cell, loads the weekday names, and registers this object as the click
 * listener of each cell's layout. setStartDate must be called before any click, because it builds
 * the four Calendar days and labels the cells; until then the day fields are null and a click
 * would hand null to the listener. Selecting a cell, by click or by setStartDate, leaves just that
 * cell's two texts checked and passes its Calendar to the listener if one is set.
 */
package protein;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import hyh.ph.bn.R;

import java.util.Calendar;

public class WeekCalendarPicker implements View.OnClickListener {

    public CheckedTextView weekday1;
    public CheckedTextView weekday2;
    public CheckedTextView weekday3;
    public CheckedTextView weekday4;

    public CheckedTextView monthday1;
    public CheckedTextView monthday2;
    public CheckedTextView monthday3;
    public CheckedTextView monthday4;


    /**
     * Four consecutive days from the start date. Each is a separate Calendar, so changing one
     * never moves the others.
     */
    public Calendar day1;
    public Calendar day2;
    public Calendar day3;
    public Calendar day4;

    /**
     * Optional; when null, selection still updates the checked state but nothing is notified.
     */
    public OnDaySelectedListener listener;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so the first entry is used for Sunday.
     */
    public String weekdayNames[];

    public interface OnDaySelectedListener {
        void onDaySelected(Calendar day);
    }

    public WeekCalendarPicker(Context context, View view) {
        LinearLayout dateLayout1 = (LinearLayout) view.findViewById(R.id.ll_date_1);
        weekday1 = (CheckedTextView) view.findViewById(R.id.ctv_weekday_1);
        monthday1 = (CheckedTextView) view.findViewById(R.id.ctv_monthday_1);

        LinearLayout dateLayout2 = (LinearLayout) view.findViewById(R.id.ll_date_2);
        weekday2 = (CheckedTextView) view.findViewById(R.id.ctv_weekday_2);
        monthday2 = (CheckedTextView) view.findViewById(R.id.ctv_monthday_2);

        LinearLayout dateLayout3 = (LinearLayout) view.findViewById(R.id.ll_date_3);
        weekday3 = (CheckedTextView) view.findViewById(R.id.ctv_weekday_3);
        monthday3 = (CheckedTextView) view.findViewById(R.id.ctv_monthday_3);

        LinearLayout dateLayout4 = (LinearLayout) view.findViewById(R.id.ll_date_4);
        weekday4 = (CheckedTextView) view.findViewById(R.id.ctv_weekday_4);
        monthday4 = (CheckedTextView) view.findViewById(R.id.ctv_monthday_4);


        weekdayNames = context.getResources().getStringArray(R.array.home_calendar_week);
        dateLayout1.setOnClickListener(this);
        dateLayout2.setOnClickListener(this);
        dateLayout3.setOnClickListener(this);
        dateLayout4.setOnClickListener(this);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }

    public void setStartDate(Calendar startDate) {
        // Each day copies the previous day's time and adds one date unit, so month and year
        // rollovers come from Calendar. For example, a start on the last day of a 30-day month
        // gives that day, then days 1, 2 and 3 of the next month.
        day1 = Calendar.getInstance();
        day1.setTime(startDate.getTime());

        day2 = Calendar.getInstance();
        day2.setTime(day1.getTime());
        day2.add(Calendar.DATE, 1);

        day3 = Calendar.getInstance();
        day3.setTime(day2.getTime());
        day3.add(Calendar.DATE, 1);

        day4 = Calendar.getInstance();
        day4.setTime(day3.getTime());
        day4.add(Calendar.DATE, 1);

        // The first cell is selected before the labels are written, so a listener that is already
        // set hears about day1 straight away.
        selectDay(0);

        weekday1.setText(weekdayName(day1));
        monthday1.setText(monthDay(day1));

        weekday2.setText(weekdayName(day2));
        monthday2.setText(monthDay(day2));

        weekday3.setText(weekdayName(day3));
        monthday3.setText(monthDay(day3));

        weekday4.setText(weekdayName(day4));
        monthday4.setText(monthDay(day4));
    }


    public final String weekdayName(Calendar day) {
        int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday (2) reads
        // weekdayNames[1].
        return weekdayNames[dayOfWeek - 1];
    }

    public final String monthDay(Calendar day) {
        // Keeps the formatter's output from index 8 onward, dropping the first eight characters;
        // what remains depends on that formatter's pattern.
        String dayStr = blow.DateFormatter.getInstance().formatDate(day.getTime());
        return dayStr.substring(8);
    }

    @Override
    public void onClick(View v) {
        // Only the four date layouts register this listener, and any other id falls through with
        // no effect.
        int id = v.getId();

        if (R.id.ll_date_1 == id) {
            selectDay(0);
        } else if (R.id.ll_date_2 == id) {
            selectDay(1);
        } else if (R.id.ll_date_3 == id) {
            selectDay(2);
        } else if (R.id.ll_date_4 == id) {
            selectDay(3);
        }
    }

    public final void selectDay(int n) {
        // -1 returns before anything is cleared, so the current check marks stay. Any other value
        // outside 0 to 3 clears every cell and notifies no one.
        if (n == -1) return;

        weekday1.setChecked(false);
        monthday1.setChecked(false);
        weekday2.setChecked(false);
        monthday2.setChecked(false);
        weekday3.setChecked(false);
        monthday3.setChecked(false);
        weekday4.setChecked(false);
        monthday4.setChecked(false);

        switch (n) {
            case 0: {
                weekday1.setChecked(true);
                monthday1.setChecked(true);

                if (listener != null) listener.onDaySelected(day1);
            }
            break;

            case 1: {
                monthday2.setChecked(true);
                weekday2.setChecked(true);

                if (listener != null) listener.onDaySelected(day2);
            }
            break;

            case 2: {
                monthday3.setChecked(true);
                weekday3.setChecked(true);

                if (listener != null) listener.onDaySelected(day3);
            }
            break;

            case 3: {
                monthday4.setChecked(true);
                weekday4.setChecked(true);

                if (listener != null) listener.onDaySelected(day4);
            }
            break;
        }
    }


}
