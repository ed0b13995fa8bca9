/*
 * Shows a history screen whose title, visible summary rows and single content fragment are picked
 * once, in initViews, from an integer history type read from the launching intent. The today, week
 * and month tabs turn a tab index into a start date and send it, with today's formatted date as
 * the end, to whichever fragment that type created. The filter button hands the title bar to that
 * fragment's filter. After layout, a date-picker dialog is built; its confirm button checks the
 * picked range and passes the two shown date strings to the fragment, while type 8 gets a single
 * Date instead. All handlers share historyType, todayText, selectedCalendar and the start and end
 * views, whose tags hold the picked Dates.
 */
package prime.communication.galaxy.attention;

import administrator.plant.rose.CommonTitleBar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import data.AppConfig;

import hyh.ph.bn.R;

import immediate.StatusBarHelper;

import java.util.Calendar;
import java.util.Date;

import sake.BaseActivity;

import treat.TimeDialog;

/**
 * 历史记录
 *
 */
public class BeautifulExpectationActivity extends BaseActivity {

    //标题栏
    public CommonTitleBar titleBar;

    //时间筛选

    public LinearLayout timeLayout;
    //"今天"
    public TextView todayTab;

    //"本周"
    public TextView weekTab;
    //"本月"
    public TextView monthTab;

    //时间筛选Tab
    public TextView timeTab;

    //filter
    public ImageView filterButton;

    /**
     * Start-date label inside the picker dialog; it is assigned only when the dialog layout is
     * bound in openTimeDialog, so it stays null until then, and its tag carries the picked Date.
     */
    public TextView startTimeView;

    /**
     * End-date label inside the picker dialog, bound the same way as startTimeView; validateDates
     * fills its tag with the current date when nothing was picked.
     */
    public TextView endTimeView;

    public TextView nameView;


    /**
     * nameView, priceView and price2View get the custom typeface from AppConfig when one is set at
     * the end of initViews.
     */
    public TextView priceView;


    public TextView price2View;


    /**
     * Summary rows whose visibility is set per history type in initViews; some types leave
     * totalLayout2 as the layout declares it.
     */
    public View totalLayout;
    public View totalLayout2;

    /**
     * Each fragment field below is created only for its own history type in initViews, so every
     * other one stays null for the life of the activity.
     */
    public type.HistoryRecordFragment todayFragment;

    //挂单
    public view.HistoryRecordFragment pendingFragment;

    public pole.HistoryRecordFragment tradeFragment;

    public orientation.HistoryRecordFragment moneyFragment;

    public yours.JetSelf pointFragment;

    public TimeDialog timeDialog;

    public assault.BaseFragment quotationFragment;

    public popular.HistoryRecordFragment lossFragment;

    public position.HistoryRecordFragment transferFragment;

    /**
     * Light status bar with dark icons, and content fitted below the system windows.
     */
    @Override
    public void initStatusBar() {
        StatusBarHelper.with(this)
                .statusBarColor(R.color.color_a)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();

    }

    /**
     * Replaces whatever is in the content container and records the change on the back stack under
     * the inherited fragmentTag.
     */
    @Override
    public void showFragment(housing.BaseFragment fragment) {
        // Only one fragment is ever shown here, once in initViews, so the back stack holds a
        // single entry.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.contentFragment, fragment, fragmentTag);
        trans.addToBackStack(fragmentTag);
        trans.commit();
    }

    /**
     * Supplies the layout that initViews searches for the tabs, title bar and content container.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_history_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts all three period tabs back to the unselected color and normal weight, so exactly one
     * tab ends up highlighted after a click.
     */
    public final void resetTabColors() {
        todayTab.setTextColor(getResources().getColor(R.color.color_c));
        weekTab.setTextColor(getResources().getColor(R.color.color_c));
        monthTab.setTextColor(getResources().getColor(R.color.color_c));


        todayTab.setTypeface(Typeface.DEFAULT);
        weekTab.setTypeface(Typeface.DEFAULT);
        monthTab.setTypeface(Typeface.DEFAULT);

    }

    /**
     * Index 1, 2 or 3 comes from the today, week or month tab and is turned into a start date by
     * define.BaseUtils.getStartDate; the end is always todayText, fixed when the screen was built.
     */
    public final void requestData(int index) {


        // Types 1, 2, 9 and 10 call loadData, while 3, 4 and 5 call queryData, because the
        // fragment classes name their entry points differently.
        switch (historyType) {
            case 1:
                todayFragment.loadData(define.BaseUtils.getStartDate(index), todayText);
                break;
            case 2:
                pendingFragment.loadData(define.BaseUtils.getStartDate(index), todayText);
                break;
            case 3:
                tradeFragment.queryData(define.BaseUtils.getStartDate(index), todayText);
                break;
            case 4:
                moneyFragment.queryData(define.BaseUtils.getStartDate(index), todayText);
                break;
            case 5:
                pointFragment.queryData(define.BaseUtils.getStartDate(index), todayText);
                break;
            case 9:
                lossFragment.loadData(define.BaseUtils.getStartDate(index), todayText);
                break;
            case 10:
                transferFragment.loadData(define.BaseUtils.getStartDate(index), todayText);
                break;
            // Type 8 hides the tab row in initViews, so its tabs cannot be clicked; any other
            // unlisted type closes the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the dialog so showTimeDialog sees null afterwards.
        if (timeDialog != null)
            timeDialog = null;
    }

    /**
     * Returns early when define.BaseUtils.isFastClick() reports true, so rapid repeat taps do not
     * trigger duplicate requests.
     */
    public void onViewClicked(View view) {
        if (define.BaseUtils.isFastClick())
            return;
        int id = view.getId();
        // Each tab first resets every tab's style, then highlights itself in color_k bold, then
        // loads its period.
        if (id == R.id.tvhistoryToday) {//今天

            resetTabColors();
            todayTab.setTextColor(getResources().getColor(R.color.color_k));
            todayTab.setTypeface(Typeface.DEFAULT_BOLD);
            requestData(1);
        } else if (id == R.id.tvhistoryTowenday) {//本周

            resetTabColors();
            weekTab.setTextColor(getResources().getColor(R.color.color_k));
            weekTab.setTypeface(Typeface.DEFAULT_BOLD);
            requestData(2);

        } else if (id == R.id.tvhistoryToMonth) {//本月


            resetTabColors();
            monthTab.setTextColor(getResources().getColor(R.color.color_k));
            monthTab.setTypeface(Typeface.DEFAULT_BOLD);
            requestData(3);
        } else if (id == R.id.tvhistorytime) {//某一天
            // Only shows the dialog that openTimeDialog already built; nothing happens if it has
            // not been built yet.
            showTimeDialog();
        } else if (id == R.id.ivHostoryFilter) {//filter
            // Types 1, 2, 8, 9 and 10 use showFilter and types 3, 4 and 5 use openFilter; each one
            // passes titleBar, for example as an anchor.
            switch (historyType) {
                case 1:
                    todayFragment.showFilter(titleBar);
                    break;
                case 2:
                    pendingFragment.showFilter(titleBar);
                    break;
                case 3:
                    tradeFragment.openFilter(titleBar);
                    break;


                case 4:
                    moneyFragment.openFilter(titleBar);
                    break;
                case 5:
                    pointFragment.openFilter(titleBar);
                    break;
                case 8:

                    quotationFragment.showFilter(titleBar);
                    break;
                case 9:
                    lossFragment.showFilter(titleBar);
                    break;
                case 10:
                    transferFragment.showFilter(titleBar);
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    /**
     * Every tab and the filter button register this activity as their listener in initViews, so
     * all their clicks arrive here.
     */
    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }


    /**
     * The intent extra in initViews is read with the same patient.BaseKeys.get("", "") call
     * instead of this field.
     */
    public String historyTypeKey = patient.BaseKeys.get("", "");

    /**
     * Stays 0 until initViews reads the intent; 0 or any unlisted value makes initViews finish the
     * activity.
     */
    public int historyType = 0;

    /**
     * Set to the current time in initViews; it is the dialog's preset date, the upper end of its
     * range and the fallback end date in validateDates.
     */
    public Calendar selectedCalendar;

    /**
     * Builds the dialog but does not show it; it runs from a titleBar.post in initViews, after
     * historyType and selectedCalendar are set.
     */
    public final void openTimeDialog() {
        Calendar calendar1 = Calendar.getInstance();

        // Type 8 may go back 6 days from now; every other type may go back 90 days, so the lower
        // bound of the picker already matches the range limit.
        if (historyType == 8) {
            calendar1.add(Calendar.DATE, -6);
        } else {
            // 90*24*60*60 is computed as an int (7,776,000); the trailing 1000L makes the last
            // multiply a long, giving 7,776,000,000 ms, which an int could not hold.
            calendar1.setTimeInMillis(calendar1.getTimeInMillis() - 90 * 24 * 60 * 60 * 1000L);//减去90天
        }

        // The range runs from calendar1 up to selectedCalendar, so the dialog cannot pick a date
        // after the moment the screen opened.
        timeDialog = new point.BaseBuilder(BeautifulExpectationActivity.this, null)
                .setDate(selectedCalendar)
                .setLayout(R.layout.dialog_time_select, new breathe.LayoutBinder() {
                    @Override
                    public void bind(View v) {

                        View startTimeLine = v.findViewById(R.id.start_time_line);
                        View endTimeLine = v.findViewById(R.id.end_time_line);
                        View topLayout1 = v.findViewById(R.id.ll_history_top_1);
                        View topLayout2 = v.findViewById(R.id.ll_history_top_2);
                        // Type 8 shows the second header row and hides the first; all other types
                        // do the reverse.
                        if (historyType == 8) {
                            topLayout1.setVisibility(View.GONE);
                            topLayout2.setVisibility(View.VISIBLE);
                        } else {
                            topLayout1.setVisibility(View.VISIBLE);
                            topLayout2.setVisibility(View.GONE);

                        }




                        TextView time_sure = v.findViewById(R.id.time_sure);//确定

                        time_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An invalid range leaves the dialog open, so the user can correct
                                // the dates; the message comes from validateDates.
                                if (!validateDates()) {
                                    return;
                                } else {
                                    switch (historyType) {
                                        case 1:
                                            // The dates are sent as the label strings, written by
                                            // define.BaseUtils.formatDate or preset to todayText.
                                            todayFragment.loadData(startTimeView.getText().toString(), endTimeView.getText().toString());

                                            break;
                                        case 2:
                                            pendingFragment.loadData(startTimeView.getText().toString(), endTimeView.getText().toString());
                                            break;
                                        case 3:
                                            tradeFragment.queryData(startTimeView.getText().toString(), endTimeView.getText().toString());
                                            break;
                                        case 4:
                                            moneyFragment.queryData(startTimeView.getText().toString(), endTimeView.getText().toString());
                                            break;
                                        case 5:
                                            pointFragment.queryData(startTimeView.getText().toString(), endTimeView.getText().toString());
                                            break;
                                        case 8:
                                            // Type 8 uses the last Date from the change listener,
                                            // whichever label it went to; if the wheel never
                                            // changed, nothing is loaded, though the dialog still
                                            // closes.
                                            if (selectedDate != null)
                                                quotationFragment.loadData(selectedDate);

                                            break;
                                        case 9:
                                            lossFragment.loadData(startTimeView.getText().toString(), endTimeView.getText().toString());
                                            break;

                                        case 10:
                                            transferFragment.loadData(startTimeView.getText().toString(), endTimeView.getText().toString());

                                            break;
                                        default:
                                            finish();
                                            break;
                                    }
                                    // Closes the dialog only after the chosen fragment has been
                                    // asked to load.
                                    timeDialog.dismiss();
                                }
                            }
                        });

                        TextView time_cancel = v.findViewById(R.id.time_cancel);//取消

                        time_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timeDialog.dismiss();
                            }
                        });
                        // Tapping a label makes later wheel changes go to that label; see
                        // timeSelectTarget.
                        startTimeView = v.findViewById(R.id.start_time);
                        startTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Marks the start label as the one being edited and shows it in
                                // color_k with the end label set back to color_c.
                                timeSelectTarget = 1;
                                startTimeView.setTextColor(getResources().getColor(R.color.color_k));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                endTimeView.setTextColor(getResources().getColor(R.color.color_c));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                endTimeLine.setBackgroundColor(getResources().getColor(R.color.color_c));
                            }
                        });

                        endTimeView = v.findViewById(R.id.end_time);
                        endTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Marks the end label as the one being edited, the mirror of the
                                // start label handler.
                                timeSelectTarget = 2;
                                endTimeView.setTextColor(getResources().getColor(R.color.color_k));
                                endTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                startTimeView.setTextColor(getResources().getColor(R.color.color_c));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_c));
                            }
                        });

                        // Both labels start at today's text with no Date tag, so validateDates
                        // treats an untouched start as having no lower bound.
                        startTimeView.setText("" + todayText);

                        endTimeView.setText("" + todayText);

                    }
                }).setCyclic(true)

                .setType(new boolean[]{
                        true, true, true, historyType == 8, historyType == 8, false
                })
                .setLabel("", "", "", "", "", "")
                .setRangeDate(calendar1, selectedCalendar)
                .setCyclic(false)
                .setOutSideCancelable(true)
                .setTimeChangeListener(new breathe.TimeChangeListener() {
                    @Override
                    public void onTimeChanged(Date date) {

                        // Stores the Date as both the label's tag, which validateDates compares,
                        // and its formatted text, which is sent on confirm.
                        selectedDate = date;
                        if (timeSelectTarget == 1) {
                            startTimeView.setTag(date);
                            startTimeView.setText(define.BaseUtils.formatDate(date));
                        } else {
                            endTimeView.setTag(date);
                            endTimeView.setText(define.BaseUtils.formatDate(date));
                        }
                    }
                })
                .build();


    }

    /**
     * Last Date the wheel reported, whichever label was active; only type 8 uses it.
     */
    public Date selectedDate;

    /**
     * Defaults to 1, so changes before any label tap update the start date.
     */
    public int timeSelectTarget = 1;  //1：startTime,2 : endTime

    /**
     * Guards against the window before the posted openTimeDialog has run, or after onDestroy has
     * cleared the field.
     */
    public void showTimeDialog() {
        if (timeDialog != null) {
            timeDialog.show();

        }
    }


    /**
     * Binds views and wires the click listeners, then reads the history type and shows the
     * matching fragment, so everything else can rely on historyType and the fragment fields.
     */
    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);

        //时间
        timeLayout = (LinearLayout) findViewById(R.id.llhistoryTime);
        todayTab = (TextView) findViewById(R.id.tvhistoryToday);
        weekTab = (TextView) findViewById(R.id.tvhistoryTowenday);
        monthTab = (TextView) findViewById(R.id.tvhistoryToMonth);
        timeTab = (TextView) findViewById(R.id.tvhistorytime);
        filterButton = (ImageView) findViewById(R.id.ivHostoryFilter);


        nameView = (TextView) findViewById(R.id.tvhistoryName);

        priceView = (TextView) findViewById(R.id.tvhistoryPrice);
        price2View = (TextView) findViewById(R.id.tvhistoryPrice2);
        totalLayout = findViewById(R.id.total_layout);
        totalLayout2 = findViewById(R.id.total_layout2);


        todayTab.setOnClickListener(this);
        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        timeTab.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        // selectedCalendar and todayText are captured once here and are not refreshed, even if the
        // screen stays open past midnight.
        selectedCalendar = Calendar.getInstance();
        todayText = define.BaseUtils.formatDate(selectedCalendar.getTime());
        historyType = getIntent().getIntExtra(patient.BaseKeys.get("", ""), 0);
        // Each case sets the title, sets the visibility of the summary rows and creates and shows
        // exactly one fragment.
        switch (historyType) {
            case 1:
                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.historyDeal));
                totalLayout.setVisibility(View.VISIBLE);
                totalLayout2.setVisibility(View.GONE);
                todayFragment = type.HistoryRecordFragment.newInstance();
                showFragment(todayFragment);
                break;
            case 2:
                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.pendingDeal));

                totalLayout.setVisibility(View.GONE);
                pendingFragment = view.HistoryRecordFragment.newInstance();
                showFragment(pendingFragment);
                break;
            case 3:
                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.profitDeal));
                totalLayout.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.VISIBLE);
                totalLayout2.setVisibility(View.VISIBLE);

                tradeFragment = pole.HistoryRecordFragment.newInstance();
                showFragment(tradeFragment);
                break;
            case 4:

                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.moneyDeal));


                totalLayout.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.GONE);
                totalLayout2.setVisibility(View.VISIBLE);
                moneyFragment = orientation.HistoryRecordFragment.newInstance();
                showFragment(moneyFragment);

                break;
            case 5:
                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.pointDeal));

                totalLayout.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.GONE);
                totalLayout2.setVisibility(View.VISIBLE);
                pointFragment = yours.JetSelf.newInstance();
                showFragment(pointFragment);

                break;

            // Type 8 hides the tab row; its date comes only from the dialog, which shows two extra
            // wheel columns for this type.
            case 8:
                timeLayout.setVisibility(View.GONE);
                totalLayout.setVisibility(View.GONE);
                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.history_quotation));
                quotationFragment = assault.BaseFragment.newInstance();
                showFragment(quotationFragment);
                break;
            case 9:
                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.historyLossDeal));

                totalLayout.setVisibility(View.GONE);
                totalLayout2.setVisibility(View.GONE);
                lossFragment = popular.HistoryRecordFragment.newInstance();
                showFragment(lossFragment);
                break;
            case 10:
                titleBar.setAppTitleBold(advantage.BaseUtils.getString(R.string.moneyTransferDeal));

                totalLayout.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
                totalLayout2.setVisibility(View.GONE);
                transferFragment = position.HistoryRecordFragment.newInstance();
                showFragment(transferFragment);
                break;
            // Finishes for 0, the default when the extra is missing, and for any value not listed.
            default:
                finish();
                break;
        }
        // Posting defers building the dialog until after the current layout work, when the fields
        // above are all set.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                openTimeDialog();
            }
        });
        // Applied only when AppConfig supplies a typeface; otherwise the layout's font stays.
        if (AppConfig.getInstance().customTypeface != null) {
            nameView.setTypeface(AppConfig.getInstance().customTypeface);
            priceView.setTypeface(AppConfig.getInstance().customTypeface);
            price2View.setTypeface(AppConfig.getInstance().customTypeface);
        }
    }


    /**
     * Formatted date of selectedCalendar, set in initViews; it is the end date for tab requests
     * and the first text of both dialog labels.
     */
    public String todayText = "";


    /**
     * Returns false after showing a message if the start is after the end or the span is over 90
     * days; otherwise returns true.
     */
    public final boolean validateDates() {

        // An end never picked defaults to the screen-open time, so the checks below always have an
        // end date.
        if (endTimeView.getTag() == null) {
            endTimeView.setTag(selectedCalendar.getTime());
            endTimeView.setText(define.BaseUtils.formatDate(selectedCalendar.getTime()));
        }
        // Runs only when a start Date was picked, because an untouched start has no tag.
        if (startTimeView.getTag() != null && endTimeView.getTag() != null && ((Date) startTimeView.getTag()).after((Date) endTimeView.getTag())) {


            showMessage(advantage.BaseUtils.getString(R.string.show_day_date1));

            return false;
        }


        if (startTimeView.getTag() != null && endTimeView.getTag() != null)
        {
            Date date1 = ((Date) startTimeView.getTag());
            Date date2 = ((Date) endTimeView.getTag());
            // Integer division drops partial days: a span of 90 days and 23 hours gives 90 and
            // passes, while 91 days gives 91 and fails.
            long day = (date2.getTime() - date1.getTime()) / 24 / 3600 / 1000;

            if (day > 90) {
                showMessage(advantage.BaseUtils.getString(R.string.show_90_day_date));

                return false;
            }

        }
        return true;
    }

    @Override
    public void onSetup() {
        super.onSetup();
    }

    /**
     * Any key, not only back, closes the activity and consumes the event, so the fragment back
     * stack entry is never popped by back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same whatever.BaseUtils.update(this) call runs here and in onStop, when the activity
        // comes into view and when it leaves it.
        whatever.BaseUtils.update(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        whatever.BaseUtils.update(this);
    }
}
