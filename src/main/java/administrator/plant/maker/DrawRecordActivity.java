/*
 * Loads draw records for a chosen date range through a RecordPresenter picked by the intent's
 * history type. The three tabs each call queryRecords with 1, 2 or 3, which asks CommonUtils for a
 * start date and always ends at today. The fourth tab opens a date-picker dialog whose wheels edit
 * the start or end field, chosen by pickerTarget. On confirm, checkEndDate corrects the field
 * texts and the presenter loads that text range. historyType is read in initView and used in
 * initData, so initView must run first.
 */
package administrator.plant.maker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import immediate.StatusBarStyler;

import java.util.Calendar;
import java.util.Date;

import treat.TimeSelectView;

public class DrawRecordActivity extends sake.BaseActivity {
    public TextView todayText;

    public TextView towendayText;

    public TextView monthText;

    public TextView timeText;

    public TextView startTimeText;

    public TextView endTimeText;

    /**
     * Created in initData from historyType and bound to the activity there.
     */
    public captain.RecordPresenter recordPresenter;

    public true_.RecordRepository resultHelper;

    public TimeSelectView timePicker;

    /**
     * Captured once in initView; it is today for todayString, the picker's initial date, its upper
     * bound and reset end dates.
     */
    public Calendar calendar;

    public String timeType=patient.JetSelf.ventrodorsal("", "");

    /**
     * 1 and 2 pick a title; any other value leaves the layout's title unchanged.
     */
    public int historyType = 0;

    /**
     * 1 routes wheel changes to the start field; any other value routes them to the end field.
     */
    public int pickerTarget = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw_record;
    }

    @Override
    public void initData() {
        resultHelper=new true_.RecordRepository(this);
        recordPresenter= captain.RecordPresenter.newInstance(historyType);
        bindPresenter(recordPresenter);
        if(historyType==1){
            titleBar.setAppTitleBold(advantage.ResUtils.getString(R.string.depo_ut_draw_record_title5));
        }else if(historyType==2){
            titleBar.setAppTitleBold(advantage.ResUtils.getString(R.string.depo_ut_draw_record_title6));
        }
        // Builds the picker later from the main thread queue, so a time-tab tap before that finds
        // timePicker null and is ignored by openTimePicker.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                createTimePicker();
            }
        });

    }

    @Override
    public void initView() {
        todayText = (TextView) findViewById(R.id.tvhistoryToday);
        towendayText = (TextView) findViewById(R.id.tvhistoryTowenday);
        monthText = (TextView) findViewById(R.id.tvhistoryToMonth);
        timeText = (TextView) findViewById(R.id.tvhistorytime);
        todayText.setOnClickListener(this);
        towendayText.setOnClickListener(this);
        monthText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        calendar=Calendar.getInstance();
        todayString=define.CommonUtils.formatDate(calendar.getTime());
        // Falls back to 0 when the intent has no such extra.
        historyType=getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""),0);
    }

    /**
     * Assigned in initView; it is the end date for every tab query and the start text of both
     * picker fields.
     */
    public String todayString="";
    @Override
    public void onClick(View v) {
        // Drops taps that CommonUtils treats as too quick; none of the branches run.
        if(define.CommonUtils.isFastClick()){
            return;
        }
        int i = v.getId();
        // Each tab resets all three tabs, then highlights itself; the time tab leaves the
        // highlight alone.
        if (i == R.id.tvhistoryToday) {
            resetTabColors();
            todayText.setTextColor(getResources().getColor(R.color.color_k));
            todayText.setTypeface(Typeface.DEFAULT_BOLD);
            queryRecords(1);
        } else if (i == R.id.tvhistoryTowenday) {
            resetTabColors();
            towendayText.setTextColor(getResources().getColor(R.color.color_k));
            towendayText.setTypeface(Typeface.DEFAULT_BOLD);
            queryRecords(2);

        } else if (i == R.id.tvhistoryToMonth) {
            resetTabColors();
            monthText.setTextColor(getResources().getColor(R.color.color_k));
            monthText.setTypeface(Typeface.DEFAULT_BOLD);
            queryRecords(3);
        } else if (i == R.id.tvhistorytime) {
            openTimePicker();
        }
    }

    public final void checkEndDate() {
        // 开始日期早于可查询范围时重置日期
        if(startTimeText.getTag()!=null&& define.CommonUtils.getEarliestDate().after((Date) startTimeText.getTag())){
            fear.ToastUtils.show(context,advantage.ResUtils.getString(R.string.show_90_day_date));
            // Only the texts are reset; the tags keep the picked dates, and the load that follows
            // reads the texts.
            startTimeText.setText(define.CommonUtils.formatDate(define.CommonUtils.getEarliestDate()));
            endTimeText.setText(define.CommonUtils.formatDate(calendar.getTime()));
        }
        // If start is after end, only the end text moves to today; the start text is left as it
        // was.
        if(startTimeText.getTag()!=null && endTimeText.getTag()!=null && ((Date) startTimeText.getTag()).after((Date) endTimeText.getTag())){
            endTimeText.setText(define.CommonUtils.formatDate(calendar.getTime()));
        }
    }

    public final void queryRecords(int i){
        // i comes from the tabs as 1, 2 or 3, and CommonUtils turns it into the start date.
        recordPresenter.loadRecords(define.CommonUtils.getStartDate(i),todayString);
    }


    public final void resetTabColors() {
        todayText.setTextColor(getResources().getColor(R.color.color_c));
        towendayText.setTextColor(getResources().getColor(R.color.color_c));
        monthText.setTextColor(getResources().getColor(R.color.color_c));
        todayText.setTypeface(Typeface.DEFAULT);
        towendayText.setTypeface(Typeface.DEFAULT);
        monthText.setTypeface(Typeface.DEFAULT);
    }





    /**
     * Holds the last date from either wheel, whichever field it went to.
     */
    public Date selectedDate = null;

    public final void createTimePicker() {
        // This local calendar shadows the field and becomes the picker's lower bound.
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        // 1000L makes the product long: 90 days is 7,776,000,000 ms, which is more than an int can
        // hold (2,147,483,647).
        calendar.setTimeInMillis(time - 1000L * 60 * 60 * 24 * 90L);
        timePicker = new point.TimeSelectBuilder(context, null)
                .setDate(this.calendar)
                .setLayoutRes(R.layout.dialog_time_select, new breathe.CustomLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        final View startTimeLine = v.findViewById(R.id.start_time_line);
                        final View endTimeLine = v.findViewById(R.id.end_time_line);
                        final View historyTop1 = v.findViewById(R.id.ll_history_top_1);
                        final View historyTop2 = v.findViewById(R.id.ll_history_top_2);
                        // The dialog shows the first top section and hides the second.
                        historyTop1.setVisibility(View.VISIBLE);
                        historyTop2.setVisibility(View.GONE);
                        v.findViewById(R.id.time_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs before the texts are read, so the load uses the corrected
                                // range.
                                checkEndDate();
                                // Sends the displayed text, not the Date tags.
                                recordPresenter.loadRecords(startTimeText.getText().toString(),endTimeText.getText().toString());
                                timePicker.dismiss();
                            }
                        });
                        v.findViewById(R.id.time_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });

                        // The start and end fields exist only after this layout callback has run,
                        // and are null before that.
                        startTimeText = (TextView) v.findViewById(R.id.start_time);
                        startTimeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Later wheel changes go to the start field, which is highlighted
                                // while the end field is greyed.
                                pickerTarget = 1;
                                startTimeText.setTextColor(getResources().getColor(R.color.color_k));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                endTimeText.setTextColor(getResources().getColor(R.color.color_c));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                endTimeLine.setBackgroundColor(getResources().getColor(R.color.color_c));
                            }
                        });
                        endTimeText = (TextView) v.findViewById(R.id.end_time);
                        endTimeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Later wheel changes go to the end field; both lines below end
                                // with the start underline grey.
                                pickerTarget = 2;
                                endTimeText.setTextColor(getResources().getColor(R.color.color_k));
                                endTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                startTimeText.setTextColor(getResources().getColor(R.color.color_c));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_c));

                            }
                        });
                        // Both fields start at today, with null tags until a wheel moves.
                        startTimeText.setText("" + todayString);
                        endTimeText.setText("" + todayString);
                    }
                })
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setRangeDate(calendar, this.calendar)
                .setOutSideCancelable(false)
                .isDialog(true)
                .setTimeChangeListener(new breathe.TimeChangeListener() {
                    @Override
                    public void onTimeChanged(Date date) {
                        // Writes both a Date tag and formatted text into the field chosen by
                        // pickerTarget.
                        selectedDate = date;
                        if (pickerTarget == 1) {
                            startTimeText.setTag(date);
                            startTimeText.setText(define.CommonUtils.formatDate((date)));
                        } else {
                            endTimeText.setTag(date);
                            endTimeText.setText(define.CommonUtils.formatDate((date)));
                        }
                    }
                })
                .build();
    }

    public void openTimePicker() {
        // Does nothing until the posted createTimePicker has run.
        if (timePicker != null) {
            timePicker.show();
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarStyler
                .with(this)
                .statusBarColor(R.color.color_a)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .apply();
    }
}
