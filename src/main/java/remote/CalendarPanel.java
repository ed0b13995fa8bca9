/*
 * Ties a week date strip, a month label, a calendar dialog and a filter drop-down inside a host
 * view to one selected date, and reports changes through PanelListener. The constructor runs init,
 * which looks up the views, seeds the selection with the current time and makes the panel the
 * click handler. A day picked on the strip, in the calendar dialog or through the back-to-today
 * view ends up in selectedDate and the label. Both pop-ups are built on first click and kept in
 * fields for reuse.
 */
package remote;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import administrator.decision.efficient.FilterPopup;
import big.CalendarDialog;
import blow.DateFormatter;
import hyh.ph.bn.R;
import primary.FilterOptions;
import protein.WeekCalendarPicker;

import java.util.Calendar;

public class CalendarPanel implements View.OnClickListener {
    public Activity activity;
    public View rootView;
    public Calendar selectedDate = null;
    public WeekCalendarPicker dateTabs;
    public TextView dateText;
    public CalendarDialog calendarDialog;
    public PanelListener listener;
    public FilterPopup filterDialog;

    public CalendarPanel(View rootView, View anchor, Activity activity) {
        this.rootView = rootView;
        this.activity = activity;
        init();
    }

    /**
     * Returns true only when it actually hid a visible calendar dialog, so the caller can tell
     * whether anything was closed.
     */
    public boolean closeCalendar() {
        if (calendarDialog != null && calendarDialog.isShowing()) {
            calendarDialog.hide();
            return true;
        }
        return false;
    }

    /**
     * Moves the strip and the label to the given day but does not call listener.onDateChanged; the
     * strip's own callback in init does that.
     */
    public void setSelectedDate(Calendar cld){
        this.selectedDate = cld;
        dateTabs.setStartDate(cld);
        updateDateText(selectedDate);
    }

    public final void updateDateText(Calendar selectedDate) {
        String date = DateFormatter.getInstance().formatDate(selectedDate.getTime());
        // Keeps the characters at indexes 5 and 6 of the formatted date, so the formatted string
        // must be at least 7 characters long or substring throws StringIndexOutOfBoundsException.
        String dateStr = date.substring(5, 7);
        dateText.setText(dateStr);
    }

    public final void init() {
        selectedDate = Calendar.getInstance();
        dateText = rootView.findViewById(R.id.tv_ib_calendar);
        RelativeLayout filter = rootView.findViewById(R.id.ll_filter);
        dateTabs = new WeekCalendarPicker(activity, rootView.findViewById(R.id.view_date_tab_new));
        // The strip receives the same Calendar object that selectedDate holds.
        dateTabs.setStartDate(selectedDate);
        dateTabs.setOnDaySelectedListener(new WeekCalendarPicker.OnDaySelectedListener() {
            @Override
            public void onDaySelected(Calendar cld) {
                // Keeps an already built calendar dialog on the day chosen in the strip, so
                // reopening it shows that day.
                if (calendarDialog != null){
                    calendarDialog.setDate(cld);
                }
                selectedDate = cld;
                updateDateText(selectedDate);
                if (listener != null) {
                    listener.onDateChanged(selectedDate);
                }
            }
        });
        if (dateText != null) {
            dateText.setOnClickListener(this);
        }
        filter.setOnClickListener(this);
        updateDateText(selectedDate);
    }

    // 列表数据更新后，筛选框按新数据重建
    public void refresh() {
        // Dropping the popup reference makes the next filter click build a fresh FilterPopup from
        // listener.getFilter().
        dismissFilterDialog();
    }

    public boolean isShowing() {
        return calendarDialog != null && calendarDialog.isShowing();
    }

    public void dismissFilterDialog(){
        if (filterDialog != null){
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    /**
     * Reads listener.getFilter() without a null check, so setListener must be called before the
     * filter view is first clicked.
     */
    public final FilterPopup createFilterDialog() {
        FilterOptions current = listener.getFilter();
        FilterPopup dialog = new FilterPopup(activity, current);
        dialog.setListener(new FilterPopup.FilterListener() {
            @Override
            public void onFilterConfirmed(FilterOptions filter) {
                if(listener != null){
                    listener.onFilterChanged(filter);
                }
            }
        });
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filter) {
            // The popup is reused across clicks, and the isShowing check keeps a visible one from
            // being shown a second time.
            if (filterDialog == null){
                filterDialog = createFilterDialog();
            }
            if(!filterDialog.isShowing()) {
                filterDialog.showAsDropDown(v);
            }
        } else if (id == R.id.tv_ib_calendar) {
            // Built once; a day picked in the dialog goes through setSelectedDate, which updates
            // the strip and the label.
            if (calendarDialog == null) {
                calendarDialog = new CalendarDialog(activity);
                calendarDialog.setListener(new CalendarDialog.Listener() {
                    @Override
                    public void onShownChanged(boolean visible) {
                    }

                    @Override
                    public void onDateSelected(Calendar day) {
                        setSelectedDate(day);
                    }
                });
            }
            if (!calendarDialog.isShowing()) {
                calendarDialog.showDate(selectedDate);
            }
        } else if (id == R.id.tv_back_today) {
            // Resets the selection to the current moment through the same path a dialog pick
            // takes.
            setSelectedDate(Calendar.getInstance());
        }
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host: receives strip date changes and confirmed filters, and supplies the
     * filter the popup starts from.
     */
    public interface PanelListener {
        void onDateChanged(Calendar cld);
        void onFilterChanged(FilterOptions filter);
        FilterOptions getFilter();
    }
}
