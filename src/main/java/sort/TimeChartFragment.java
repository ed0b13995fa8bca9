/*
 * Shows a time-share chart for one code in a TimeChartView, fed by event-bus results of requests
 * sent through QuoteRequester. setArguments or loadChart set codeId and days. initData builds a
 * TimeChartHelper over the shared tick list from infection.JetSelf.shamoy() and applies the axis
 * range and reference values from the StockRepository item, then either draws cached ticks or
 * requests data. requestData sets the loading flag, which blocks further requests until a response
 * handler clears it. A second subscription pushes item updates into the chart only while this
 * fragment is visible and showing the matching codeId.
 */
package sort;

import android.os.Bundle;

import army.start.distribute.folk.TimeChartView;

import atmosphere.ResultCallback;

import fundamental.career.beer.StockInfo;

import hyh.ph.bn.R;

import housing.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import administrator.plant.line.ChartActivity;

import medical.StockItem;


import period.TimeChartHelper;



import gradually.EventBus;

import previous.Schedulers;

import patient.StringCipher;

import courage.XAxis;

import extremely.LeftAxis;

import later.RightAxis;

import state.MarkerLine;

import struggle.NumberFormatter;




import quietly.JetSelf;


import data.AppPrefs;

import weekend.active.rose.viewer.SignificantActor;

public class TimeChartFragment extends BaseFragment {
    public static String TAG = TimeChartFragment.class.getSimpleName();
    /**
     * Built once at class load by placing TAG between two decrypted pieces.
     */
    public static String FULL_TAG = StringCipher.decrypt("", "") + TAG + StringCipher.decrypt("", "");
    /**
     * Range value passed first to requestTimeShare; setArguments defaults it to 14 when the
     * argument is absent.
     */
    public int days;
    /**
     * Identifies the charted item; responses and updates carrying a different id are ignored.
     */
    public int codeId;

    public TimeChartView chartView;

    public TimeChartHelper renderer;

    public StockItem config;

    /**
     * True from requestData until refreshChart, handleRetry or handleResult clears it; while true,
     * requestData returns early and updateChart does nothing.
     */
    public boolean loading = false;

    /**
     * Last offset applied to the renderer's time range, so setTimeOffset can skip an unchanged
     * value.
     */
    public int timeOffset = 0;
    /**
     * Checked together with isResumed() before an item update is drawn.
     */
    public boolean started = false;
    /**
     * Cleared on each response and in initViews; onHiddenChanged requests data on becoming visible
     * only while this is false.
     */
    public boolean reloadPending = false;

    @Override
    public void loadData() {
        // Response stream: each bundle may carry serialized records, a StockInfo and a return
        // code, handled on the main thread.
        addSubscription(EventBus.getInstance().stream(StringCipher.decrypt("", ""), Bundle.class)
                .observeOn(Schedulers.main())
                .subscribe(new ResultCallback<Bundle>() {
                    @Override
                    public void onResult(Bundle data) throws Exception {
                        if (data == null) return;
                        reloadPending = false;
                        ArrayList records = (ArrayList) data.getSerializable(StringCipher.decrypt("", ""));
                        if (records != null && records.size() > 0) {
                            // Records are appended before the return code is checked, so a failed
                            // response still adds any records it carries to the shared list.
                            infection.JetSelf.shamoy().ticks.addAll(records);
                        }
                        StockInfo chartDataInfo = (StockInfo) data.getSerializable(StringCipher.decrypt("", ""));
                        int retCode = data.getInt(StringCipher.decrypt("", ""));
                        // On failure, code 1064 with a StockInfo whose nShNum is 0, or code 1063,
                        // goes through handleRetry, which also clears the chart; any other failure
                        // goes to handleResult.
                        if (retCode != 0) {
                            //请求失败
                            if (chartDataInfo != null && chartDataInfo.nShNum == 0 && data.getInt(StringCipher.decrypt("", "")) == 1064) {
                                handleRetry(data.getInt(StringCipher.decrypt("", "")));
                                return;
                            }
                            if (data.getInt(StringCipher.decrypt("", "")) == 1063) {
                                handleRetry(data.getInt(StringCipher.decrypt("", "")));
                                return;
                            }
                            handleResult(data.getInt(StringCipher.decrypt("", "")));
                        } else {
                            //请求成功
                            if (chartDataInfo == null) {
                                return;
                            }
                            //检查是否本页
                            if (chartDataInfo.uiCodeID != codeId) {
                                return;
                            }
                            // The start time is stored in shared state first, then shifted for the
                            // renderer; the bundle int passed to refreshChart must equal codeId
                            // for a redraw.
                            infection.JetSelf.shamoy().startTime = chartDataInfo.uiStartTime;
                            updateSelectedTime(infection.JetSelf.shamoy().startTime);
                            refreshChart(data.getInt(StringCipher.decrypt("", "")));
                        }
                    }
                }));
        // Item-update stream: the item is looked up again in StockRepository by the id in the
        // bundle.
        addSubscription(EventBus.getInstance().stream(StringCipher.decrypt("", ""), Bundle.class)
                .observeOn(Schedulers.main())
                .subscribe(new ResultCallback<Bundle>() {
                    @Override
                    public void onResult(Bundle data) throws Exception {
                        if (data != null && data.getInt(StringCipher.decrypt("", "")) == codeId) {
                            StockItem config = spread.StockRepository.getInstance().findById(data.getInt(StringCipher.decrypt("", "")));
                            SignificantActor event = (SignificantActor) data.getSerializable(StringCipher.decrypt("", ""));
                            // only update a fragment that is shown
                            if (config != null && (started || isResumed())) {
                                if (isVisible())
                                    updateChart(config, event);
                            }
                        }
                    }
                }));
        addSubscription(EventBus.getInstance().stream(StringCipher.decrypt("", ""), Bundle.class)
                .observeOn(Schedulers.main())
                .subscribe(new ResultCallback<Bundle>() {
                    @Override
                    public void onResult(Bundle data) throws Exception {

                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_time;
    }

    @Override
    public void initViews() {
        // initData and applyTheme dereference chartView, so it has to be assigned here first.
        chartView = (TimeChartView) rootView.findViewById(R.id.time_chart);
        reloadPending = false;
    }

    @Override
    public void initData() {
        // The renderer is given the shared tick list itself, and later setData calls pass that
        // same list again.
        renderer = new TimeChartHelper(chartView, getActivity());
        renderer.setData(infection.JetSelf.shamoy().ticks);
        config = spread.StockRepository.getInstance().findById(codeId);
        if (config != null) {
            // The range runs from 0 to the item's configured int, and timeOffset records that
            // value so setTimeOffset can detect a change.
            renderer.setTimeRange(new NumberFormatter(0, config.getInt(StringCipher.decrypt("", ""))));
            timeOffset = config.getInt(StringCipher.decrypt("", ""));
            renderer.setReferenceValues(config.getValue(StringCipher.decrypt("", ""))
                    , config.getValue(StringCipher.decrypt("", ""))
                    , config.getValue(StringCipher.decrypt("", ""))
                    , config.getValue(StringCipher.decrypt("", "")));
        }
        // Cached ticks are drawn at once, using codeId as the request code so refreshChart's id
        // check passes; with no ticks a request is sent instead.
        if (!infection.JetSelf.shamoy().ticks.isEmpty()) {
            updateSelectedTime(infection.JetSelf.shamoy().startTime);
            refreshChart(codeId);
        } else {
            requestData();
        }
        applyTheme(JetSelf.shammy);
    }


    /**
     * Switches to another code and range. If the view is not built yet, it only stores the values
     * and calls helix(), and initData applies the item settings later.
     */
    public void loadChart(int codeId, int range) {
        this.codeId = codeId;
        this.days = range;
        infection.JetSelf.shamoy().helix();
        if (chartView == null) {
            return;  //此时可能View尚未加载
        }
        config = spread.StockRepository.getInstance().findById(codeId);
        if (config != null) {
            renderer.setTimeRange(new NumberFormatter(0, config.getInt(StringCipher.decrypt("", ""))));
            timeOffset = config.getInt(StringCipher.decrypt("", ""));
            renderer.setReferenceValues(config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")));
        }

        // A hidden fragment sends no request now; onHiddenChanged sends one when it is shown.
        if (!isHidden()) {
            requestData();
        }
    }

    public void toggleProgress(boolean visible) {
        // The host is cast to ChartActivity, so the fragment must live in that activity; when
        // detached this does nothing.
        if (getActivity() != null) {
            ((ChartActivity) getActivity()).setLoading(visible);
        }
    }

    public void updateChart(StockItem newConfig, SignificantActor event) {
        // Updates are skipped while a request is in flight or when the renderer reports it cannot
        // update. With no renderer the config is still replaced but nothing is drawn.
        if (!loading && (renderer == null || renderer.canUpdate())) {
            if (newConfig == null) {
                return;
            }
            config = newConfig;
            if (renderer != null) {
                // The event is handed to enjoy.JetSelf.hula().shammy before the reference values
                // and ticks are reapplied and redrawn.
                enjoy.JetSelf.hula().shammy(event);
                renderer.setReferenceValues(config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")));
                renderer.setData(infection.JetSelf.shamoy().ticks);
                renderer.invalidate();
            }
        }
    }

    public void setTimeOffset(int offset) {
        // Range and time value are re-applied only for a changed offset once the renderer exists,
        // and any highlight is then cleared.
        if (offset != this.timeOffset && renderer != null) {
            renderer.setTimeRange(new NumberFormatter(0, offset));
            timeOffset = offset;
            renderer.setTimeValue(offset);
            clearHighlight();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every hide/show change, before any reload.
        clearHighlight();
        if (!hidden && !reloadPending) {
            requestData();
        }
    }

    public void requestData() {
        // Guards run in order: hidden fragment or inactive session, blocked app status, then a
        // request already in flight. Only after all pass are progress shown and loading set; the
        // request carries days, codeId, the shared hula value cast to int, -1 and 0.
        if (isHidden() || !terrorist.SessionState.isActive()) {
            return;
        }
        if (upper.AppStatus.getInstance().isBlocked()) {
            return;
        }
        if (loading) {
            return;
        }
        toggleProgress(true);
        loading = true;
        recover.QuoteRequester.getInstance().requestTimeShare(days, codeId, (int) infection.JetSelf.shamoy().hula, -1, 0);
    }

    /**
     * isDark selects the night colors. Both branches end with postInvalidate, which schedules a
     * redraw and can be called off the UI thread.
     */
    public void applyTheme(boolean isDark) {
        XAxis xAxis = chartView.getXAxis();
        LeftAxis leftAxis = chartView.getAxisLeft();
        RightAxis rightAxisLeft = chartView.getAxisRight();
        if (isDark) {
            chartView.setBorderColor(getResources().getColor(R.color.color_night_line));
            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setAxisLineColor(getResources().getColor(R.color.color_night_line));
                xAxis.setGridColor(getResources().getColor(R.color.color_night_line));
            }
            if (leftAxis != null) {
                leftAxis.setAxisLineColor(getResources().getColor(R.color.color_night_line));
            }
            if (rightAxisLeft != null) {
                rightAxisLeft.setAxisLineColor(getResources().getColor(R.color.color_night_line));
                rightAxisLeft.setLineWidth(getResources().getColor(R.color.color_night_line));
                List<MarkerLine> entries = rightAxisLeft.getLimitLines();
                if (entries != null) {
                    for (MarkerLine entry : entries) {
                        entry.setColor(getResources().getColor(R.color.color_night_line));
                    }
                }
            }
            chartView.postInvalidate();
        } else {
            // In the light branch the border and x-axis text still use the night text color, while
            // axis, grid and limit lines use color_line and the right axis line width is 0.
            chartView.setBorderColor(getResources().getColor(R.color.color_night_text));
            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setAxisLineColor(getResources().getColor(R.color.color_line));
                xAxis.setGridColor(getResources().getColor(R.color.color_line));
            }
            if (leftAxis != null) {
                leftAxis.setAxisLineColor(getResources().getColor(R.color.color_line));
            }
            if (rightAxisLeft != null) {
                rightAxisLeft.setAxisLineColor(getResources().getColor(R.color.color_line));
                rightAxisLeft.setLineWidth(0);
                List<MarkerLine> entries = rightAxisLeft.getLimitLines();
                if (entries != null) {
                    for (MarkerLine entry : entries) {
                        entry.setColor(getResources().getColor(R.color.color_line));
                    }
                }
            }
            chartView.postInvalidate();
        }
    }

    public void updateSelectedTime(int time) {
        // shift back one day and forward by the configured number of minutes
        if (config.getInt(StringCipher.decrypt("", ""))>0){
            time -= 86400;
            time+=60*config.getInt(StringCipher.decrypt("", ""));
        }
        renderer.setStartTime(time);
    }

    public void handleRetry(int requestCode) {
        // Clears the drawn data, ends loading and hides progress, then reports through
        // handleResult.
        chartView.clear();
        loading = false;
        toggleProgress(false);
        handleResult(requestCode);
    }

    @Override
    public void setArguments(Bundle args) {
        // codeId and days are read as soon as arguments are attached, so initData already sees
        // them; missing keys give 0 and 14.
        super.setArguments(args);
        codeId = getArguments().getInt(StringCipher.decrypt("", ""), 0);
        days = getArguments().getInt(StringCipher.decrypt("", ""), 14);
    }

    public void handleResult(int requestCode) {
        // Only clears loading and leaves progress as it is; handleRetry hides progress itself
        // before calling here.
        loading = false;
        AppPrefs.getInstance().getConfig().optString(StringCipher.decrypt("", ""));
        StringCipher.decrypt("", "").equals("" + requestCode);
    }

    public void refreshChart(int requestCode) {
        // Loading and progress always end here. A redraw happens only when the request code equals
        // codeId and ticks exist, and reference values and the code id are set before the data.
        loading = false;
        toggleProgress(false);
        if (renderer != null) {
            if (requestCode == codeId) {
                if (infection.JetSelf.shamoy().ticks.size() > 0) {
                    renderer.setReferenceValues(config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")), config.getValue(StringCipher.decrypt("", "")));
                    renderer.setCodeId(codeId);
                    renderer.setData(infection.JetSelf.shamoy().ticks);
                    renderer.invalidate();
                }
            }
        }
    }

    public final void clearHighlight() {
        // Called on each hide/show change and offset change, passing null to the view's highlight.
        chartView.highlightValues(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
