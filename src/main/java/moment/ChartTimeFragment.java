/*
 * Shows an intraday chart for one instrument, picked by chartId and chartType from the fragment
 * arguments. initData builds a TimeChartHelper over the shared tick list in
 * infection.JetSelf.shamoy(), sets its time range and reference values from the StockRepository
 * item, and then either draws ticks already held or calls loadData to ask QuoteRequester for them.
 * Replies arrive as Bundles on an EventChannel subscription delivered on the main thread; they
 * append ticks, set the start time and end in onDataReady or onRetry/onError. A second
 * subscription pushes later quote updates through applyChartData, and the loading flag keeps
 * requests and redraws from overlapping.
 */
package moment;

import administrator.plant.line.ChartActivity;

import android.graphics.Color;
import android.os.Bundle;

import army.start.distribute.folk.TimeChartView;

import atmosphere.EventConsumer;

import fundamental.career.beer.StockInfo;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import struggle.NumberFormatter;

import weekend.active.rose.viewer.SignificantActor;

public class ChartTimeFragment extends housing.BaseFragment {

    public static String TAG = ChartTimeFragment.class.getSimpleName();

    public static String tagPrefix = patient.StringDecoder.decode("","") + TAG + patient.StringDecoder.decode("",""); 

    /**
     * Set by loadData when a request is sent and cleared only by onDataReady, onRetry or onError;
     * while it is true, loadData sends nothing and applyChartData ignores updates.
     */
    public boolean loading = false;

    public TimeChartView chartView;

    public period.TimeChartHelper chartHelper;
    /**
     * Instrument being shown; defaults to 0 when the arguments lack it, and onDataReady draws only
     * for a code equal to it.
     */
    public int chartId;

    public medical.StockItem currentItem;
    /**
     * Defaults to 14 when absent and is passed unchanged to requestTimeShare.
     */
    public int chartType;
    /**
     * Last upper bound given to setTimeRange; updateValue compares against it so an unchanged
     * value does not reset the chart.
     */
    public int currentValue = 0;

    /**
     * Read only by the quote-update subscription, where either this flag or isResumed() lets an
     * update through.
     */
    public boolean isReady = false;
    /**
     * When true, becoming visible in onHiddenChanged does not reload; initViews and every non-null
     * time-share reply reset it to false.
     */
    public boolean skipNextLoad = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_time;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        chartView = rootView.findViewById(R.id.time_chart);
        skipNextLoad = false;
    }

    /**
     * Reads both ids straight from the attached bundle, so they are set before initData looks up
     * the item; missing keys fall back to 0 and 14.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        chartId = getArguments().getInt(patient.StringDecoder.decode("", ""), 0);
        chartType = getArguments().getInt(patient.StringDecoder.decode("", ""), 14);
    }

    @Override
    public void subscribeEvents() {
        // 分时数据
        addSubscription(gradually.EventChannel
                .getInstance()
                .observe(patient.StringDecoder.decode("", ""), Bundle.class)
                .observeOn(previous.MainThread.scheduler())
                .subscribe(new EventConsumer<Bundle>() {
                    // If the checked int is non-zero the reply is a failure: 1064 with a stock
                    // whose nShNum is 0, or 1063, goes to onRetry, which also clears the chart,
                    // and any other value goes to onError. A zero value with a stock whose
                    // uiCodeID equals chartId stores its uiStartTime, shifts it through
                    // applyTimeOffset and finishes in onDataReady.
                    @Override
                    public void accept(Bundle bundle) throws Exception {

                        production.LogUtil.log(patient.StringDecoder.decode("", "") + (bundle == null));

                        if (bundle == null) return;

                        skipNextLoad = false;

                        // Received ticks are appended to the shared list before the status is
                        // checked, so ticks carried by a failure reply are still kept.
                        ArrayList stockInfos = (ArrayList) bundle.getSerializable(patient.StringDecoder.decode("", ""));
                        if (stockInfos != null && stockInfos.size() > 0) {
                            infection.JetSelf.shamoy().ticks.addAll(stockInfos);
                        }

                        StockInfo stock = (StockInfo) bundle.getSerializable(patient.StringDecoder.decode("", ""));
                        if (bundle.getInt(patient.StringDecoder.decode("", "")) != 0) {
                            if (stock != null && stock.nShNum == 0 && bundle.getInt(patient.StringDecoder.decode("", "")) == 1064) {
                                onRetry(bundle.getInt(patient.StringDecoder.decode("", "")));
                            }else if( bundle.getInt(patient.StringDecoder.decode("", "")) == 1063){
                                onRetry(bundle.getInt(patient.StringDecoder.decode("", "")));
                            }else {
                                onError(bundle.getInt(patient.StringDecoder.decode("", "")));
                            }
                        } else {
                            // Replies for another instrument are ignored, so a late reply after
                            // updateChart switched ids does not redraw this chart.
                            if (stock != null && stock.uiCodeID == chartId) {
                                infection.JetSelf.shamoy().startTime = stock.uiStartTime;
                                applyTimeOffset(infection.JetSelf.shamoy().startTime);
                                onDataReady(bundle.getInt(patient.StringDecoder.decode("", "")));
                            }
                        }
                    }
                }));

        // 股票数据更新
        addSubscription(gradually.EventChannel.getInstance()
                .observe(patient.StringDecoder.decode("", ""), Bundle.class)
                .observeOn(previous.MainThread.scheduler())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle intent) throws Exception {
                        // Only updates for chartId pass, and only when the fragment is ready or
                        // resumed and also visible; the item is fetched from StockRepository by
                        // the id in the bundle rather than taken from the event.
                        if (intent != null && intent.getInt(patient.StringDecoder.decode("", "")) == chartId) {
                            
                            medical.StockItem stock = spread.StockRepository.getInstance().findById(intent.getInt(patient.StringDecoder.decode("", "")));
                            SignificantActor stockState = (SignificantActor) intent.getSerializable(patient.StringDecoder.decode("", ""));
                            if (stock != null) {
                                if (isReady || isResumed()) {
                                    // 页面可见时更新图表数据
                                    if (isVisible()) {
                                        applyChartData(stock, stockState);
                                    }
                                }
                            }
                        }
                    }
                }));

        addSubscription(gradually.EventChannel.getInstance()
                .observe(patient.StringDecoder.decode("", ""), Bundle.class)
                .observeOn(previous.MainThread.scheduler())
                .subscribe(new EventConsumer<Bundle>() {

                    @Override
                    public void accept(Bundle b) throws Exception {
                    }
                }));
    }

    /**
     * Needs initViews to have run, since the helper wraps chartView. When the shared list already
     * holds ticks they are drawn at once with the stored start time; otherwise a request is sent.
     */
    @Override
    public void initData() {
        chartHelper = new period.TimeChartHelper(chartView, getActivity());
        chartHelper.setData(infection.JetSelf.shamoy().ticks);

        medical.StockItem select = spread.StockRepository.getInstance().findById(chartId);
        currentItem = select;
        if (select != null) {
            // The range runs from 0 to an int read from the item, and currentValue is seeded from
            // the item so a later updateValue can detect a change.
            chartHelper.setTimeRange(new NumberFormatter(0, select.getInt(patient.StringDecoder.decode("",""))));
            currentValue = currentItem.getInt(patient.StringDecoder.decode("",""));
            chartHelper.setReferenceValues(currentItem.getValue(patient.StringDecoder.decode("","")),
                    currentItem.getValue(patient.StringDecoder.decode("","")),
                    currentItem.getValue(patient.StringDecoder.decode("","")),
                    currentItem.getValue(patient.StringDecoder.decode("","")));
        }

        if (!infection.JetSelf.shamoy().ticks.isEmpty()) {
            applyTimeOffset(infection.JetSelf.shamoy().startTime);
            onDataReady(chartId);
        } else {
            loadData();
        }

        // Applies the night or day palette according to the global flag quietly.JetSelf.shammy.
        applyTheme(quietly.JetSelf.shammy);
    }

    /**
     * Switches to another instrument. helix() on the shared holder runs before the view check, so
     * it is called even when views do not exist yet; a hidden fragment sends no request and leaves
     * loading to onHiddenChanged.
     */
    public void updateChart(int id, int type) {
        this.chartId = id;
        this.chartType = type;

        infection.JetSelf.shamoy().helix();
        if (chartView == null) return;

        medical.StockItem select = spread.StockRepository.getInstance().findById(id);
        currentItem = select;
        if (select != null) {
            chartHelper.setTimeRange(new NumberFormatter(0, select.getInt(patient.StringDecoder.decode("",""))));
            currentValue = currentItem.getInt(patient.StringDecoder.decode("",""));
            chartHelper.setReferenceValues(currentItem.getValue(patient.StringDecoder.decode("","")),
                    currentItem.getValue(patient.StringDecoder.decode("","")),
                    currentItem.getValue(patient.StringDecoder.decode("","")),
                    currentItem.getValue(patient.StringDecoder.decode("","")));
        }

        if (!isHidden()) {
            loadData();
        }
    }

    /**
     * Forwards to the host, which must be a ChartActivity for the cast to hold; a detached
     * fragment does nothing.
     */
    public void showLoading(final boolean show) {
        if (getActivity() != null) {
            ((ChartActivity) getActivity()).setLoading(show);
        }
    }

    /**
     * Skipped while a request is outstanding or when the helper reports it cannot update, so a
     * live quote does not redraw a chart that is still loading. Otherwise the state goes to the
     * global handler, reference values are refreshed from the new item, the shared ticks are
     * rebound and the chart redraws.
     */
    public void applyChartData(medical.StockItem iresponse, SignificantActor state) {
        if (loading) return;
        if (chartHelper != null && !chartHelper.canUpdate()) return;

        if (null != iresponse) {
            currentItem = iresponse;
            if (chartHelper != null) {

                enjoy.JetSelf.hula().shammy(state);
                chartHelper.setReferenceValues(currentItem.getValue(patient.StringDecoder.decode("","")),
                        currentItem.getValue(patient.StringDecoder.decode("","")),
                        currentItem.getValue(patient.StringDecoder.decode("","")),
                        currentItem.getValue(patient.StringDecoder.decode("","")));
                chartHelper.setData(infection.JetSelf.shamoy().ticks);
                chartHelper.invalidate();
            }
        }
    }

    /**
     * With currentValue 240, updateValue(240) does nothing, while updateValue(330) sets the range
     * 0..330, stores 330, passes it to setTimeValue and clears the highlight; nothing happens
     * before initData creates the helper.
     */
    public void updateValue(int value) {
        if (value != currentValue && chartHelper != null) {
            chartHelper.setTimeRange(new NumberFormatter(0, value));
            currentValue = value;
            chartHelper.setTimeValue(currentValue);
            clearChart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The highlight is cleared on every show or hide; becoming visible reloads unless
        // skipNextLoad is set.
        clearChart();
        if (!hidden && !skipNextLoad) {
            loadData();
        }
    }

    /**
     * Returns early while hidden, when the session is not active, when the app is blocked or when
     * a request is outstanding; setting loading before the request means repeated calls send only
     * one.
     */
    public void loadData() {
        if (isHidden()) return;
        if (!terrorist.SessionState.isActive()) return;
        if (upper.AppStatus.getInstance().isBlocked()) return;

        if (loading) return;

        showLoading(true);
        loading = true;

        recover.QuoteRequester.getInstance().requestTimeShare(chartType, chartId, (int) infection.JetSelf.shamoy().hula, -1, 0);
    }

    /**
     * Passing null removes any highlighted point.
     */
    public final void clearChart() {
        chartView.highlightValues(null);
    }

    /**
     * on selects the night palette for border, grids, axis lines and the right axis limit lines;
     * otherwise those use the day line color and the right axis fill becomes transparent, while
     * the border and x-axis text keep the night text color in both modes. Each branch ends with
     * postInvalidate to repaint.
     */
    public void applyTheme(boolean on) {
        courage.HorizontalAxis xAxis = chartView.getXAxis();
        extremely.LeftAxis leftAxis = chartView.getAxisLeft();
        later.RightAxis rightAxis = chartView.getAxisRight();

        if (on) {
            chartView.setBorderColor(getResources().getColor(R.color.color_night_line));

            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setGridColor(getResources().getColor(R.color.color_night_line));
                xAxis.setAxisLineColor(getResources().getColor(R.color.color_night_line));
            }
            if (leftAxis != null) {
                leftAxis.setGridColor(getResources().getColor(R.color.color_night_line));
            }
            if (rightAxis != null) {
                rightAxis.setGridColor(getResources().getColor(R.color.color_night_line));
                rightAxis.setFillColor(getResources().getColor(R.color.color_night_line));

                List<state.MarkerLine> xAxisLabels = rightAxis.getLimitLines();
                if (xAxisLabels != null) {
                    for (state.MarkerLine xAxisLabel : xAxisLabels) {
                        xAxisLabel.setLineColor(getResources().getColor(R.color.color_night_line));
                    }
                }
            }
            chartView.postInvalidate();
        } else {
            chartView.setBorderColor(getResources().getColor(R.color.color_night_text));

            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setGridColor(getResources().getColor(R.color.color_line));
                xAxis.setAxisLineColor(getResources().getColor(R.color.color_line));
            }
            if (leftAxis != null) {
                leftAxis.setGridColor(getResources().getColor(R.color.color_line));
            }
            if (rightAxis != null) {
                rightAxis.setGridColor(getResources().getColor(R.color.color_line));
                rightAxis.setFillColor(Color.TRANSPARENT);

                List<state.MarkerLine> xAxisLabels = rightAxis.getLimitLines();
                if (xAxisLabels != null) {
                    for (state.MarkerLine xAxisLabel : xAxisLabels) {
                        xAxisLabel.setLineColor(getResources().getColor(R.color.color_line));
                    }
                }
            }
            chartView.postInvalidate();
        }
    }

    /**
     * With a positive minute offset, one day of 86400 seconds is taken off and the offset is added
     * in seconds: dateTime 1000000 with offset 90 gives 1000000 - 86400 + 5400 = 919000; zero or a
     * negative offset leaves dateTime as is. currentItem must be non-null here.
     */
    public void applyTimeOffset(int dateTime) {
        int offsetTime = dateTime;
        if (currentItem.getInt(patient.StringDecoder.decode("","")) > 0) {
            // 减去一天后加上分钟偏移
            offsetTime = dateTime - (24 * 60 * 60) + currentItem.getInt(patient.StringDecoder.decode("","")) * 60;
        }
        chartHelper.setStartTime(offsetTime);
    }

    /**
     * Clears the drawn chart and hides the loading indicator, then continues through onError.
     */
    public void onRetry(int requestCode) {
        chartView.clear();
		loading = false;
        showLoading(false);
        onError(requestCode);
    }
    
    /**
     * Resets loading only; the loading indicator is left as it was.
     */
    public void onError(int requestCode) {
        loading = false;
        data.ConfigStore.getInstance().getConfig().optString(patient.StringDecoder.decode("", ""));
        patient.StringDecoder.decode("", "").equals("" + requestCode);
    }

    /**
     * loading is cleared and the indicator hidden in every case, but drawing happens only when
     * code equals chartId and ticks exist, so an empty list leaves the previous drawing;
     * currentItem must be non-null on that path.
     */
    public void onDataReady(int code) {
        loading = false;
        showLoading(false);
        if (chartHelper != null && code == chartId) {
            if (infection.JetSelf.shamoy().ticks.size() > 0) {
                chartHelper.setReferenceValues(currentItem.getValue(patient.StringDecoder.decode("","")),
                        currentItem.getValue(patient.StringDecoder.decode("","")),
                        currentItem.getValue(patient.StringDecoder.decode("","")),
                        currentItem.getValue(patient.StringDecoder.decode("","")));
                chartHelper.setCodeId(chartId);
                chartHelper.setData(infection.JetSelf.shamoy().ticks);
                chartHelper.invalidate();
            }
        }
    }
}
