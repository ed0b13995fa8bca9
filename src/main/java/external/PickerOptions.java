/*
 * Holds the settings for a wheel picker as public fields with defaults, which code elsewhere reads
 * and changes directly. The constructor's only job is to choose the layout resource from the
 * picker type. Every other field keeps its default until someone assigns it.
 */
package external;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import breathe.CustomListener;
import breathe.SelectChangeListener;
import breathe.SelectListener;

import contrarywind.view.WheelView;

import hyh.ph.bn.R;

import java.util.Calendar;

public class PickerOptions {
    public boolean boldText = false;

    public Context context;
    public SelectListener selectListener;
    public View.OnClickListener clickListener;
    /**
     * Six flags for the picker's columns. By default the first three are on and the last three are
     * off.
     */
    public boolean[] selectedFields = {true, true, true, false, false, false};
    public boolean centerLabel = false;
    /**
     * Number of rows drawn on the wheel at once.
     */
    public int itemsVisibleCount = 9;


    public int layoutId;                        //布局资源ID
    public WheelView.NuclearGreatest dividerType = WheelView.NuclearGreatest.imprudent;
    public boolean labelsShown = true;
    public String submitText, cancelText, titleText;
    public String monthLabel, dayLabel, yearLabel, hourLabel, minuteLabel, secondLabel;
    public int selectedIndex;
    public SelectChangeListener selectChangeListener;
    public PickerOptions(int type) {
        // 1 使用选项布局，其余使用时间布局
        if (type == 1) {
            layoutId = R.layout.pickerview_options;
        } else {
            layoutId = R.layout.pickerview_time;
        }
    }
    public CustomListener customListener;

    public int offset;
    public ViewGroup decorView;
    public boolean centerLabelVisible = false;
    public int dayEnd, dayStart,startYear, endYear;
    public int yearEnd, yearStart;
    public  Calendar endDate, startDate;
    /**
     * Colours are packed ARGB ints written as signed decimals. For example, -1 is 0xFFFFFFFF
     * (opaque white) and -16777216 is 0xFF000000 (opaque black).
     */
    public int dividerColor = -2763307;
    public int textColorCenter = -14013910;
    /**
     * 17 is Android's Gravity.CENTER, made of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
     */
    public int gravity = 17;
    public int textColorOut = -5723992;
    public int backgroundColor = -1;
    public float lineSpacing = 1.6F;
    public int titleGravity = 17;
    public int titleTextSize = 18;
    public int titleColor = -16777216;
    public int subtitleColor = -16417281;
    public Typeface typeface = Typeface.MONOSPACE;         //字体样式，默认Typeface.MONOSPACE
    public int selectedColor = -16417281;
    public boolean boldTitle = false;
    public int contentTextSize = 18;
    public int disabledColor = -657931;
    public Calendar selectedDate;
    public boolean cyclic = false;
    public int outsideColor = -1;
    public boolean isLunar = false;
    public boolean isDateEnabled = false;
    public boolean compactMode = false;
    /**
     * Not initialised here, so it starts as false.
     */
    public boolean dialogMode;
    public boolean cancelable = true;                 //对话框模式下可按返回键取消
}
