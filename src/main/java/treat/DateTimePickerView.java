/*
 * Builds a date-time picker dialog from a TimePickerConfig and drives the DateTimeWheels wheel set
 * with it. The constructor stores the config, and then initView inflates either the built-in
 * layout with submit and cancel buttons or a caller-supplied layout. setupPicker then validates
 * the configured start and end dates, pushes the range and year limits into the wheels, chooses
 * the initial date and applies the styling. When the user submits, the wheels' time string is
 * parsed back into a Date and handed to the select listener. Any click on a tagged button
 * dismisses the dialog.
 */
package treat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import breathe.SelectChangeCallback;

import external.TimePickerConfig;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import patient.TextDecoder;

public class DateTimePickerView extends PickerDialog implements View.OnClickListener {

    /**
     * Tags are attached to the submit and cancel buttons in initView, and onClick compares a
     * clicked view's tag against them to decide which action to run.
     */
    public static final String TAG_SUBMIT = TextDecoder.decode("", "");
    public static final String TAG_CANCEL = TextDecoder.decode("", "");

    /**
     * Created in setupPicker, so it is null until initView has run.
     */
    public DateTimeWheels picker;
    public TimePickerConfig options;

    public DateTimePickerView(TimePickerConfig timePickerBuilder) {
        super(timePickerBuilder.context);
        // Both fields refer to the same builder, and they must be set before initView because
        // initView and setupPicker read only options.
        this.config = this.options = timePickerBuilder;
        initView(timePickerBuilder.context);
    }

    /**
     * Passes the range to the wheels, possibly with null bounds, and then adjusts options.date so
     * that applyDefaults starts inside that range.
     */
    public final void syncRange() {
        picker.setRangeDate(options.startDate, options.endDate);
        clampEndDate();
    }

    public final void clampEndDate() {
        // With both bounds set, an initial date that is null or outside the range is replaced by
        // startDate. For example, with a range of Jan 1 to Dec 31 of one year, a date of Feb 1 is
        // kept, and a date in the next year becomes Jan 1.
        if(options.startDate != null && options.endDate != null) {
            Calendar endDate = options.date;
            if(endDate == null || endDate.getTimeInMillis() < options.startDate.getTimeInMillis() || options.date.getTimeInMillis() > options.endDate.getTimeInMillis()) {
                options.date = options.startDate;
                return;
            }
            return;
        }
        // With one bound only, the initial date is overwritten by that bound even if a date was
        // already set. With no bounds, options.date is left as it is.
        if (options.startDate != null) {
            options.date = options.startDate;
        } else if (options.endDate != null) {
            options.date = options.endDate;
        }
    }

    public final void applyDefaults() {
        int year, month, day, hours, minutes, seconds;
        Calendar calendar = Calendar.getInstance();
        // A null initial date falls back to the current time. Otherwise the six fields are read
        // from options.date.
        if (options.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minutes = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = options.date.get(Calendar.YEAR);
            month = options.date.get(Calendar.MONTH);
            day = options.date.get(Calendar.DAY_OF_MONTH);
            hours = options.date.get(Calendar.HOUR_OF_DAY);
            minutes = options.date.get(Calendar.MINUTE);
            seconds = options.date.get(Calendar.SECOND);
        }
        // MONTH is passed as Calendar gives it, which is zero-based, so March arrives as 2.
        picker.setPicker(year, month, day, hours, minutes, seconds);
    }

    public final void applyLimits() {
        picker.setStartYear(options.startYear);
        picker.setEndYear(options.endYear);
    }

    public void submit() {
        if (options.timeSelectListener != null) {
            try {
                // The wheels report the selection as text, and it is parsed with the same
                // DATE_FORMAT that DateTimeWheels uses. On a ParseException the trace is printed
                // and the listener is not called.
                Date date = DateTimeWheels.DATE_FORMAT.parse(picker.getTime());
                options.timeSelectListener.onTimeSelect(date, clickView);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // The tag is cast to String and compared by value. A view without a tag would make equals
        // throw.
        if (tag.equals(TAG_SUBMIT)) {
            submit();
        } else if (tag.equals(TAG_CANCEL)) {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
        }
        // Runs after either branch and also for any other tag, so every click handled here closes
        // the dialog.
        dismiss();
    }

    public final void setupPicker(LinearLayout timepickerView) {
        picker = new DateTimeWheels(timepickerView, options.type, options.textGravity, options.textSizeContent);
        // The change listener is wired only if one is configured. Each wheel selection then parses
        // the current time and reports it as a Date.
        if (options.timeSelectChangeListener != null) {
            picker.setSelectChangeCallback(new SelectChangeCallback() {
                @Override
                public void onItemSelected() {
                    try {
                        Date date = DateTimeWheels.DATE_FORMAT.parse(picker.getTime());
                        options.timeSelectChangeListener.onTimeChanged(date);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        picker.setLunarMode(options.lunarCalendar);

        // Starting and ending year limits
        if (options.startYear != 0 && options.endYear != 0 && options.startYear <= options.endYear) {
            // Applied only when both years are nonzero and start is not after end. For example,
            // 2000/2030 is applied, while 2030/2000 or 0/2030 skips this step.
            applyLimits();
        }

        // Start and end dates
        if(options.startDate != null && options.endDate != null) {
            // A start later than the end is rejected before anything reaches the wheels.
            if(options.startDate.getTimeInMillis() > options.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException(TextDecoder.decode("", ""));
            } else {
                syncRange();
            }
        } else if(options.startDate != null) {
            // With only a start date, a start year below 1900 is rejected.
            if(options.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException(TextDecoder.decode("", ""));
            } else {
                syncRange();
            }
        } else if(options.endDate != null) {
            // With only an end date, an end year above 2100 is rejected.
            if(options.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException(TextDecoder.decode("", ""));
            } else {
                syncRange();
            }
        } else {
            // With no dates configured, syncRange is still called so the wheels receive null
            // bounds.
            syncRange();
        }

        // Must follow the range step, because syncRange may have replaced options.date with a
        // bound.
        applyDefaults();
        picker.setLabels(options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds);
        picker.setTextXOffset(options.xOffsetYear, options.xOffsetMonth, options.xOffsetDay,
                options.xOffsetHours, options.xOffsetMinutes, options.xOffsetSeconds);
        picker.setItemsVisible(options.itemsVisibleCount);
        picker.setAlphaGradient(options.alphaGradient);
        // Whether a touch outside the dialog cancels it comes from outsideCancelable.
        setOutsideTouchable(options.outsideCancelable);
        picker.setCyclic(options.cyclic);
        picker.setDividerColor(options.dividerColor);
        picker.setDividerType(options.dividerType);
        picker.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        picker.setTextColorOut(options.textColorOut);
        picker.setTextColorCenter(options.textColorCenter);
        picker.setCenterLabel(options.centerLabel);
    }

    public final void initView(Context context) {
        initLayout();
        loadAnimations();

        // Without a custom listener, the bundled layout is inflated and its buttons are wired to
        // this class. Button texts fall back to string resources when the configured text is
        // empty.
        if (options.customListener == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnSubmit.setText(TextUtils.isEmpty(options.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) : options.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(options.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) : options.textContentCancel);
            tvTitle.setText(TextUtils.isEmpty(options.textContentTitle) ? "" : options.textContentTitle);
            btnSubmit.setTextColor(options.textColorConfirm);
            btnCancel.setTextColor(options.textColorCancel);
            tvTitle.setTextColor(options.textColorTitle);
            rv_topbar.setBackgroundColor(options.bgColorTitle);
            btnSubmit.setTextSize(options.textSizeSubmitCancel);
            btnCancel.setTextSize(options.textSizeSubmitCancel);
            tvTitle.setTextSize(options.textSizeTitle);

        } else {
            // A custom layout is inflated into the same container and handed to the listener,
            // which takes over any button wiring.
            options.customListener.customLayout(LayoutInflater.from(context)
                    .inflate(options.layoutRes, contentContainer));
        }

        // Bind content view of time
        LinearLayout timepickerView = (LinearLayout) findViewById(R.id.timepicker);
        // Whichever layout was inflated must contain a LinearLayout with id timepicker, because it
        // is looked up here and used without a null check.
        timepickerView.setBackgroundColor(options.bgColorWheel);
        setupPicker(timepickerView);
    }

    @Override
    public boolean isDialogMode() {
        // Taken directly from the config's isDialog flag.
        return options.isDialog;
    }
}
