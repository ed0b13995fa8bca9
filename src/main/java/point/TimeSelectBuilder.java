/*
 * A fluent builder for the record list page's time picker. Each setter writes fields of a single
 * TimePickerConfig and returns this. The constructor creates the config with the selection
 * listener already set. build wraps the config in a TimeSelectView. Unlike BaseBuilder, it can
 * also set the dialog flag.
 */
package point;

import android.content.Context;

import external.TimePickerConfig;

import java.util.Calendar;

import treat.TimeSelectView;

/** 时间选择器的建立（记录列表页所用之名）：各项设置写进 {@link TimePickerConfig}，build() 建立选择器。 */
public class TimeSelectBuilder {

    public TimePickerConfig config;

    public TimeSelectBuilder(Context context, TimePickerConfig.OnTimeSelectListener listener) {
        config = new TimePickerConfig(context);
        config.timeSelectListener = listener;
    }

    public TimeSelectBuilder setDate(Calendar date) {
        config.date = date;
        return this;
    }

    /**
     * The layout resource and its listener are always set together.
     */
    public TimeSelectBuilder setLayoutRes(int layoutRes, breathe.CustomListener listener) {
        config.layoutRes = layoutRes;
        config.customListener = listener;
        return this;
    }

    public TimeSelectBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public TimeSelectBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public TimeSelectBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        config.labelYear = year;
        config.labelMonth = month;
        config.labelDay = day;
        config.labelHours = hours;
        config.labelMinutes = minutes;
        config.labelSeconds = seconds;
        return this;
    }

    /**
     * Both ends are stored as given; nothing here checks that the start comes before the end.
     */
    public TimeSelectBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    public TimeSelectBuilder setDialogMode(boolean dialog) {
        config.isDialog = dialog;
        return this;
    }

    /**
     * Despite its name, this sets the flag and returns the builder, the same as setDialogMode.
     */
    public TimeSelectBuilder isDialog(boolean dialog) {
        return setDialogMode(dialog);
    }

    public TimeSelectBuilder setOutSideCancelable(boolean cancelable) {
        config.outsideCancelable = cancelable;
        return this;
    }

    public TimeSelectBuilder setTimeChangeListener(breathe.TimeChangeListener listener) {
        config.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Each call makes a new view over the same config instance.
     */
    public TimeSelectView build() {
        return new TimeSelectView(config);
    }
}
