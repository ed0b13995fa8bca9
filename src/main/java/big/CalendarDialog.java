/*
 * A dialog wrapping a MaterialCalendarView from the view_pop_calendar layout. Picking a day closes
 * the dialog and hands that day's Calendar to the listener. Paging to another month tells the
 * listener whether the shown month matches the current one. Showing and dismissing also report
 * visibility, but only to listeners implementing the Listener subtype. calendarView is null until
 * initView runs, so selectDate does nothing before that.
 */
package big;

import android.content.Context;
import android.view.View;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import concentrate.BaseDialog;

import delay.CalendarDate;
import delay.DateSelectedListener;
import delay.MonthChangedListener;

import hyh.ph.bn.R;

import java.util.Calendar;

public class CalendarDialog extends BaseDialog {

    public MaterialCalendarView calendarView;
    public CalendarListener listener;

    public CalendarDialog(Context context) {
        super(context);
    }

    /**
     * The null guard makes this a no-op before initView. setCurrentDate moves the visible page and
     * setSelectedDate marks the day.
     */
    public void selectDate(Calendar calendar) {
        if (calendarView != null && calendar != null) {
            calendarView.setCurrentDate(calendar);
            calendarView.setSelectedDate(calendar);
        }
    }


    /**
     * Does nothing while already showing, so a repeat call sends no second onShownChanged(true);
     * the date is applied after show().
     */
    public void showForDate(Calendar date) {
        if (!isShowing()) {
            show();
            selectDate(date);
            if (listener instanceof Listener) {
                ((Listener) listener).onShownChanged(true);
            }
        }
    }

    @Override
    public void dismiss() {
        // Runs on every dismiss, including the one triggered by picking a date; a plain
        // CalendarListener gets no visibility callback.
        super.dismiss();
        if (listener instanceof Listener) {
            ((Listener) listener).onShownChanged(false);
        }
    }

    // 调用方所用的名字
    public void setDate(Calendar calendar) {
        selectDate(calendar);
    }

    public void showDate(Calendar date) {
        showForDate(date);
    }


    @Override
    public void initLayout() {
        layoutId = R.layout.view_pop_calendar;
    }

    @Override
    public void initView(View root) {
        calendarView = root.findViewById(R.id.calendarView);
        calendarView.setOnDateChangedListener(new DateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDate date, boolean selected) {
                // Only selections act; deselections are ignored. The order is: mark the day,
                // dismiss (which sends onShownChanged(false)), then report onDateSelected.
                if (selected) {
                    widget.setSelectedDate(date);
                    dismiss();
                    if (listener != null) {
                        listener.onDateSelected(date.getCalendar());
                    }
                }
            }
        });

        calendarView.setOnMonthChangedListener(new MonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDate date) {
                if (listener == null) return;
                // Uses isSameMonth, which ignores the year.
                boolean isCurrentMonth = isSameMonth(Calendar.getInstance(), date.getCalendar());
                if (isCurrentMonth) {
                    listener.onMonthChanged(true);
                } else {
                    listener.onMonthChanged(false);
                }
            }
        });

        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps in quick succession
                if (campus.ClickUtils.isFastClick()) return;
                dismiss();
            }
        });

    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }


    public interface CalendarListener {
        void onDateSelected(Calendar calendar);

        void onMonthChanged(boolean isCurrentMonth);
    }

    /** {@link CalendarListener} that is also told when the dialog shows and closes */
    public interface Listener extends CalendarListener {
        void onShownChanged(boolean visible);

        /**
         * A no-op default, so a Listener needs to implement only onDateSelected and
         * onShownChanged.
         */
        @Override
        default void onMonthChanged(boolean isCurrentMonth) {
        }
    }

    /**
     * Compares only the MONTH field, so March of two different years counts as the same month and
     * still gives onMonthChanged(true).
     */
    public boolean isSameMonth(Calendar first, Calendar second) {
        return first.get(Calendar.MONTH) == second.get(Calendar.MONTH);
    }

}
