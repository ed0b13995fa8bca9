/*
 * Gathers every option the time picker reads into public fields with defaults, so callers set
 * fields directly before the picker is built. The constructor stores the context and takes the
 * layout from the inherited layoutId. The select, change and cancel callbacks are plain fields as
 * well.
 */
package external;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器的设置（{@link PickerOptions} 加上时间选择器读的项）：初始与可选的日期、显示哪几列、
 * 各列的单位与偏移、按钮与标题的文字颜色字号、自定义布局及回调
 */
public class TimePickerConfig extends PickerOptions {

    public Calendar date;
    /**
     * Six column switches; by default the first three are on and the last three are off.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public OnTimeSelectListener timeSelectListener;
    public breathe.TimeChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public boolean lunarCalendar = false;

    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public int xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours, xOffsetMinutes, xOffsetSeconds;

    public int textGravity = Gravity.CENTER;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6F;
    public boolean alphaGradient = false;
    public boolean outsideCancelable = true;
    public boolean isDialog = false;

    public int layoutRes;
    public String textContentConfirm, textContentCancel, textContentTitle;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;

    public TimePickerConfig(Context context) {
        super(2);
        this.context = context;
        // Copied once here, so a custom layout is chosen by setting layoutRes afterwards; later
        // changes to layoutId are not seen.
        this.layoutRes = layoutId;
    }

    /**
     * 点确定时的回调：选中的时间与打开选择器的视图
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
