/*
 * Hands config unchanged to DateTimePickerView, with no behaviour of its own.
 */
package treat;

import external.TimePickerConfig;

/** 时间选择器在记录列表页所用的名字下（即 {@link DateTimePickerView}） */
public class TimeSelectView extends DateTimePickerView {

    public TimeSelectView(TimePickerConfig config) {
        super(config);
    }
}
