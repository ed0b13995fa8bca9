/*
 * Passes config straight to DateTimePickerView and adds nothing else.
 */
package treat;

import external.TimePickerConfig;

/** 时间选择器在历史记录页所用的名字下（即 {@link DateTimePickerView}） */
public class TimeDialog extends DateTimePickerView {

    public TimeDialog(TimePickerConfig config) {
        super(config);
    }
}
