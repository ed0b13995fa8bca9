/*
 * A fluent builder for the history page's time picker. Each setter writes one or more fields of a
 * single TimePickerConfig and returns this, so calls chain. The constructor creates the config
 * with the selection listener already set. build wraps that config in a TimeDialog, so build works
 * even when no other setter was called.
 */
package point;

import android.content.Context;

import external.TimePickerConfig;

import java.util.Calendar;

import treat.TimeDialog;

/** 时间选择器的建立（历史记录页所用之名）：各项设置写进 {@link TimePickerConfig}，build() 建立选择器。 */
public class BaseBuilder {

    public TimePickerConfig config;

    public BaseBuilder(Context context, TimePickerConfig.OnTimeSelectListener listener) {
        config = new TimePickerConfig(context);
        config.timeSelectListener = listener;
    }

    public BaseBuilder setDate(Calendar date) {
        config.date = date;
        return this;
    }

    /**
     * The layout resource and its listener are always set together.
     */
    public BaseBuilder setLayout(int layoutRes, breathe.CustomListener listener) {
        config.layoutRes = layoutRes;
        config.customListener = listener;
        return this;
    }

    public BaseBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public BaseBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public BaseBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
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
    public BaseBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    public BaseBuilder setOutSideCancelable(boolean cancelable) {
        config.outsideCancelable = cancelable;
        return this;
    }

    public BaseBuilder setTimeChangeListener(breathe.TimeChangeListener listener) {
        config.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Each call makes a new dialog over the same config instance.
     */
    public TimeDialog build() {
        return new TimeDialog(config);
    }
}
