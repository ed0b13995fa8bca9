/*
 * Drives six WheelViews found in the given view, in year, month, day, hour, minute, second order,
 * each shown or hidden by its type flag. setPicker builds NumberAdapters and listeners: a year
 * change refills months and then days, a month change refills days, and every change ends in
 * changed(), which notifies selectChangeCallback. Month and day ranges shrink inside the years and
 * months of startDate and endDate, and each refill keeps the old number clamped into the new
 * range. Range setters must run before setPicker, and getTime falls back to the stored hours,
 * minutes and seconds for hidden columns.
 */
package treat;

import android.view.View;

import breathe.SelectChangeCallback;

import contrarywind.view.WheelView;

import hyh.ph.bn.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import religion.WheelAdapter;

/**
 * 时间选择器的六个滚轮（年、月、日、时、分、秒），按 type 显示其中几列。
 * 年份限于起止年，日期限于起止日期：滚到边界的年、月时，月、日的可选范围随之收窄。
 */
public class DateTimeWheels {

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Year bounds used until setRangeDate, setStartYear or setEndYear replace them. They reach the
     * year wheel only when setPicker next builds its adapter.
     */
    public static final int DEFAULT_START_YEAR = 1900;
    public static final int DEFAULT_END_YEAR = 2100;

    public View view;
    public WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel;
    /**
     * Indexed like wheels(), 0 for year through 5 for second. The constructor and getTime read up
     * to index 5, so fewer than six flags throw.
     */
    public boolean[] type;
    public int gravity;
    public int textSize;
    public boolean lunarMode;
    public WheelView.NuclearGreatest dividerType;
    public boolean alphaGradient;
    public boolean centerLabel;

    public int startYear = DEFAULT_START_YEAR;
    public int endYear = DEFAULT_END_YEAR;
    /**
     * A null bound leaves the month and day wheels unnarrowed at that end. Only the year, month
     * and day-of-month fields are read.
     */
    public Calendar startDate, endDate;

    // 隐藏的列取 setPicker 给的值
    public int hours, minutes, seconds;
    public SelectChangeCallback selectChangeCallback;

    public DateTimeWheels(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        this.type = type;
        this.gravity = gravity;
        this.textSize = textSize;
        yearWheel = view.findViewById(R.id.year);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);
        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.min);
        secondWheel = view.findViewById(R.id.second);
        // Each of the six ids must exist in view, or this loop meets a null wheel.
        WheelView[] wheels = wheels();
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A fresh array in the fixed order by which type, setLabels and setTextXOffset are indexed.
     */
    public final WheelView[] wheels() {
        return new WheelView[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel};
    }

    /** 选中的时间，格式同 {@link #DATE_FORMAT} */
    public String getTime() {
        // Locale.US keeps the digits ASCII whatever the default locale. Month and day are adapter
        // minimum plus index: a month wheel built 6..12 at index 2 prints 08.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year(), month(), day(),
                type[3] ? hourWheel.getCurrentItem() : hours,
                type[4] ? minuteWheel.getCurrentItem() : minutes,
                type[5] ? secondWheel.getCurrentItem() : seconds);
    }

    /** month 从 0 起（同 {@link Calendar#MONTH}） */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        hours = h;
        minutes = m;
        seconds = s;
        // Built from the current startYear and endYear, which is why range setters must come
        // first.
        yearWheel.setAdapter(new NumberAdapter(startYear, endYear));
        // Clamped so out-of-range years still select an item. With bounds 1900..2100, a year of
        // 2150 picks index 200, the last one. A year of 1850 gives a negative offset that max
        // turns into 0.
        yearWheel.setCurrentItem(Math.max(0, Math.min(endYear, year) - startYear));
        // month is shifted from 0-based to the 1..12 numbers the month adapter holds. Months are
        // refilled only after the year is selected, and days after the month, because fillMonths
        // reads year() and fillDays reads month().
        fillMonths(month + 1);
        fillDays(day);
        hourWheel.setAdapter(new NumberAdapter(0, 23));
        // The time adapters start at 0, so index and value coincide. These values are not clamped.
        hourWheel.setCurrentItem(h);
        minuteWheel.setAdapter(new NumberAdapter(0, 59));
        minuteWheel.setCurrentItem(m);
        secondWheel.setAdapter(new NumberAdapter(0, 59));
        secondWheel.setCurrentItem(s);
        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // month() and day() are read while the old adapters are still set, so the old
                // numbers become the wants. Example: month 3 is selected, then the user scrolls to
                // startDate's year with startDate in month 6. The wheel is rebuilt as 6..12, and 3
                // is clamped to 6 at index 0.
                fillMonths(month());
                fillDays(day());
                changed();
            }
        });
        monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps the day number where it fits: day 31 moved into a 30-day month is clamped
                // to 30.
                fillDays(day());
                changed();
            }
        });
        // One listener shared by the four wheels that bound no other range, so they only notify.
        WheelView.OnItemSelectedListener others = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changed();
            }
        };
        dayWheel.setOnItemSelectedListener(others);
        hourWheel.setOnItemSelectedListener(others);
        minuteWheel.setOnItemSelectedListener(others);
        secondWheel.setOnItemSelectedListener(others);
    }

    public final void changed() {
        if (selectChangeCallback != null) {
            selectChangeCallback.onItemSelected();
        }
    }

    /**
     * startYear must not change after setPicker unless setPicker runs again, because this adds the
     * current startYear to an index from the adapter built with the old one.
     */
    public final int year() {
        return startYear + yearWheel.getCurrentItem();
    }

    /**
     * Valid only once setPicker has installed a NumberAdapter on this wheel.
     */
    public final int month() {
        return ((NumberAdapter) monthWheel.getAdapter()).min + monthWheel.getCurrentItem();
    }

    public final int day() {
        return ((NumberAdapter) dayWheel.getAdapter()).min + dayWheel.getCurrentItem();
    }

    /** 当年可选的月份（1-12，在起止日期的年份收窄），并选中离 want 最近的一个 */
    public final void fillMonths(int want) {
        int year = year();
        // Calendar.MONTH counts from 0, hence the +1. Example: startDate at month index 3, with
        // endDate in a later year, gives months 4..12 in startDate's year. A year matching both
        // dates narrows both ends.
        int first = startDate != null && year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int last = endDate != null && year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        monthWheel.setAdapter(new NumberAdapter(first, last));
        monthWheel.setCurrentItem(Math.max(first, Math.min(last, want)) - first);
    }

    /** 当月可选的日子（在起止日期的月份收窄），并选中离 want 最近的一个 */
    public final void fillDays(int want) {
        int year = year();
        int month = month();
        // clear() resets every field, so the instance holds just the first day of the chosen
        // month. getActualMaximum then gives 29 for February in a leap year, 28 otherwise, and 30
        // or 31 for other months.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Narrowing applies only in the exact year and month of startDate or endDate. The want is
        // then clamped, so day 2 with startDate on day 10 of that month selects index 0.
        if (startDate != null && year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            first = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null && year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            last = endDate.get(Calendar.DAY_OF_MONTH);
        }
        dayWheel.setAdapter(new NumberAdapter(first, last));
        dayWheel.setCurrentItem(Math.max(first, Math.min(last, want)) - first);
    }

    /**
     * A null bound keeps the previous year limit at that end while dropping the date narrowing
     * there. Call this before setPicker.
     */
    public void setRangeDate(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        if (start != null) {
            startYear = start.get(Calendar.YEAR);
        }
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
        }
    }

    public void setStartYear(int year) {
        startYear = year;
    }

    public void setEndYear(int year) {
        endYear = year;
    }

    public void setSelectChangeCallback(SelectChangeCallback callback) {
        selectChangeCallback = callback;
    }

    // 农历：这里只有公历的滚轮，记下设置
    public void setLunarMode(boolean lunar) {
        lunarMode = lunar;
    }

    /**
     * Arguments map in wheels() order, and hidden wheels receive their labels too.
     */
    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        WheelView[] wheels = wheels();
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    /**
     * Applied as View translation, which shifts each whole wheel by that many pixels.
     */
    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        WheelView[] wheels = wheels();
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTranslationX(offsets[i]);
        }
    }

    /**
     * Like the other loops below, this touches all six wheels, hidden ones included.
     */
    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels()) {
            wheel.setItemsVisibleCount(count);
        }
    }

    public void setAlphaGradient(boolean gradient) {
        alphaGradient = gradient;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels()) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerType(WheelView.NuclearGreatest type) {
        dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels()) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setTextColorOut(color);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setTextColorCenter(color);
        }
    }

    public void setCenterLabel(boolean center) {
        centerLabel = center;
    }

    /** min 到 max 的整数 */
    public static class NumberAdapter implements WheelAdapter {
        public final int min, max;

        public NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public Object getItem(int position) {
            return min + position;
        }

        @Override
        public int getCount() {
            // Clamped at 0 so an inverted range gives an empty wheel instead of a negative count.
            // The range 6..12 gives 7 items, and getItem(2) on it returns 8.
            return Math.max(0, max - min + 1);
        }
    }
}
