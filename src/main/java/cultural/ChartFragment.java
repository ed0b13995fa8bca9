/*
 * Shows a candlestick chart for one instrument, identified by codeId and codeType, with a
 * secondary indicator chart beneath it, and draws both from the shared KLineData singleton filled
 * through KLineService. initView binds the views and builds chartController over both chart views.
 * initData and requestData start a load, and the subscriptions made in initEvents rebuild
 * KLineData and then call onKLineLoaded, onKLineError, onDataError, onIndicatorsChanged or onTick.
 * The loading flag holds back new requests and live drawing until ShowChartTask clears it about
 * 200 ms after a load, and ShowChartTaskUi then reveals the chart on the UI thread. Indicator
 * titles are rebuilt through highlight and updateTitle from the same shared data.
 */
package cultural;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import army.skill.belong.collective.IndicatorLine;
import army.start.distribute.identity.KChartView;

import atmosphere.EventConsumer;

import collective.lawn.gender.longterm.CursorInfoView;

import few.professional.quote.IndicatorParam;

import fundamental.career.beer.StockInfo;
import fundamental.opposition.impact.weight.IndicatorData;
import fundamental.opposition.japanese.workshop.IndicatorInfo;
import fundamental.opposition.justice.sing.DataPoint;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import propose.effort.knife.address.InterceptLayout;

import stroke.DisplayUtil;

import struggle.DecimalFormatter;

import weekend.active.though.explode.OneK;

public class ChartFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Number formatter for prices and indicator values, shared with the cursor overlay and the
     * controller. initData and setCode rebuild it from the digit count in quoteTick, and setDigits
     * rebuilds it from a given count.
     */
    public DecimalFormatter formatter;
    /**
     * Instrument shown by this chart; bus events and responses carrying another id are dropped.
     */
    public int codeId;
    public int codeType;

    public InterceptLayout rootLayout;
    public KChartView kChart;
    public RelativeLayout chartContainer;
    public LinearLayout mainLayout;
    public KChartView viceChart;
    /**
     * Quote snapshot for codeId from StockRepository, fetched again in initView and setCode; its
     * digit count feeds formatter and kChart.digits.
     */
    public medical.StockInfo quoteTick;

    public TextView titleView;
    public ImageView arrowView;
    public TextView startTimeView;
    public TextView endTimeView;

    public static String logTag = patient.StringCipher.decode("", "");
    public static String logPrefix = patient.StringCipher.decode("", "") + logTag + patient.StringCipher.decode("", "");
    /**
     * Optional overlay filled while the cursor moves over kChart; every use checks it for null, so
     * it may stay unset.
     */
    public CursorInfoView cursorInfoView;

    public void setCursorInfoView(CursorInfoView cursorInfoView) {
        this.cursorInfoView = cursorInfoView;
    }

    @Override
    public void onClick(View v) {
        // Only the arrow view is handled, and tapping it jumps to the newest bars.
        int id = v.getId();
        if (id == R.id.arrow_view) {
            scrollToLatest();
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // The instrument is read back through getArguments after the base class has stored args;
        // codeId defaults to 0 and codeType to 2 when their key is absent.
        super.setArguments(args);
        Bundle bundle = getArguments();
        codeId = bundle.getInt(patient.StringCipher.decode("", ""), 0);

        codeType = bundle.getInt(patient.StringCipher.decode("", ""), 2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_top_k;
    }


    @Override
    public void initData() {
        // Period and sub-indicator index come from the shared chart settings, so the chart opens
        // with the last saved choice.
        period = loose.ChartSettings.getInstance().getPeriod();
        titleBuilder = new water.SpanBuilder();
        // Both are assigned in initView; if either is still null, the formatter keeps its previous
        // value.
        if (quoteTick != null && chartController != null) {
            formatter = new DecimalFormatter(0, quoteTick.getInt(patient.StringCipher.decode("", "")));
            chartController.setCursorConfig(formatter);
            digits = formatter.digits;
        }
        viceIndex = quietly.ChartSettings.getInstance().indexOfSubIndicator(loose.ChartSettings.getInstance().getSubIndicator());
        // When the shared KLineData still holds indicator data, the chart is rebuilt from it
        // without a network request; otherwise a fresh request is made.
        if (infection.KLineData.getInstance().hasIndicatorData()) {
            onKLineLoaded(codeId, 0, infection.KLineData.getInstance().mainIndicator, infection.KLineData.getInstance().secondIndicator);
        } else {
            requestData();
        }
        applyTheme(quietly.JetSelf.shammy);
    }


    @Override
    public void initView() {

        rootLayout = (InterceptLayout) rootView.findViewById(R.id.main_rl);
        kChart = (KChartView) rootView.findViewById(R.id.kchart_view);
        chartContainer = (RelativeLayout) rootView.findViewById(R.id.rl_kchart_view);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.main_layout);
        titleView = (TextView) rootView.findViewById(R.id.main_title);
        viceChart = (KChartView) rootView.findViewById(R.id.vice_chart_view);
        arrowView = (ImageView) rootView.findViewById(R.id.arrow_view);
        startTimeView = (TextView) rootView.findViewById(R.id.start_tv);
        endTimeView = (TextView) rootView.findViewById(R.id.end_tv);


        arrowView.setOnClickListener(this);
        // beforeLoad does nothing in this class; it runs before each load request and before
        // paging.
        beforeLoad();

        // On the first pass chartController is still null, so this does nothing; on a later pass
        // it releases the old controller before a new one replaces it.
        resetChart();
        chartController = new pipe.KLineChartHelper(kChart, viceChart, getActivity());//k线图
        // Listener for the secondary chart: touches set the shared static touching flag, the
        // switch gesture cycles the sub-indicator, and highlights are mirrored onto the main
        // chart.
        viceChart.setOnChartStateListenner(new contrast.OnChartStateListener() {
            @Override
            public void onTouch(MotionEvent event) {
                //手指未抬起时标记为正在触摸
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KChartView.touching = false;
                } else {
                    KChartView.touching = true;
                }
            }

            @Override
            public void onSwitchIndicator() {
                // Cycles through the configured sub-indicators: with 4 of them, index 3 wraps to
                // (3 + 1) % 4 = 0. The choice is saved in settings before the indicators for
                // codeId are loaded again.
                viceIndex = (viceIndex + 1) % quietly.ChartSettings.getInstance().getSubIndicators().length;
                loose.ChartSettings.getInstance().setSubIndicator(quietly.ChartSettings.getInstance().getSubIndicator(viceIndex));
                loose.ChartSettings.getInstance().applySubIndicator();
                recover.IndicatorLoader.getInstance().load(codeId);
            }

            @Override
            public void onHighlight(possibly.HighlightPoint[] highlights) {
                kChart.highlightValues(highlights);
            }

            @Override
            public void onCursorMove(double scale, OneK oneK) {
            }

            @Override
            public void onLoadMore(int paramViewId) {
            }

            @Override
            public void onItemClick(int position, int type) {
            }

            @Override
            public void onHighlightIndex(int paramHighLighIndex) {
            }

            @Override
            public void onRangeChanged(String timeStart, String timeEnd) {
            }

            @Override
            public void onCursorChanged(boolean isFoucs) {
            }

            @Override
            public void onArrowVisible(boolean switch2PointLine) {
            }

            @Override
            public void onCursorHidden() {
            }
        });
        // Listener for the main chart, which drives the cursor overlay, paging, the title
        // highlight, the visible time range and the scroll-to-latest arrow.
        kChart.setOnChartStateListenner(new contrast.OnChartStateListener() {

            @Override
            public void onTouch(MotionEvent event) {
                //手指未抬起时标记为正在触摸
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KChartView.touching = false;
                } else {
                    KChartView.touching = true;
                }
            }

            @Override
            public void onSwitchIndicator() {

            }

            @Override
            public void onHighlight(possibly.HighlightPoint[] highlights) {
                // Mirrors the main chart's highlight onto the secondary chart so both mark the
                // same bar.
                if (viceChart != null) {
                    viceChart.highlightValues(highlights);
                }
            }

            @Override
            public void onCursorMove(double scale, OneK oneK) {
                if (cursorInfoView != null) {
                    cursorInfoView.setCursorData(scale, oneK, formatter);
                }
            }

            @Override
            public void onLoadMore(int paramViewId) {
                // Paging is skipped while a load is running, when offline, when there is no bar
                // yet, or while the service is in auto refresh mode.
                if (loading || !terrorist.NetworkState.isConnected()) {
                    return;
                }
                weekend.active.though.explode.KLineBar oneK = infection.KLineData.getInstance().getBar(0);
                if (oneK == null) {
                    return;
                }
                if (enjoy.KLineService.getInstance().autoRefresh) {
                    return;
                }

                beforeLoad();

                // The load is marked as running before the request goes out. Where requestData
                // passes 0 as the last argument, paging passes the priceTime of the bar at index
                // 0.
                loading = true;
                setAutoScroll(true);
                enjoy.KLineService.getInstance().requestKLine(codeId,
                        codeType,
                        period.getInterval(), oneK.priceTime);
            }

            @Override
            public void onItemClick(int position, int type) {
            }

            @Override
            public void onHighlightIndex(int paramHighLighIndex) {
                highlight(paramHighLighIndex);
            }

            @Override
            public void onRangeChanged(String timeStart, String timeEnd) {


                // The length of timeStart decides for both labels. When it is over 10 characters,
                // both strings lose their first five characters, so a 16-character time shows its
                // last 11. Shorter strings are shown unchanged.
                if (timeStart.length() > 10) {
                    startTimeView.setText(timeStart.substring(5));
                    endTimeView.setText(timeEnd.substring(5));
                } else {
                    startTimeView.setText(timeStart);
                    endTimeView.setText(timeEnd);
                }

            }

            @Override
            public void onCursorChanged(boolean isFoucs) {
                if (cursorInfoView != null) {
                    cursorInfoView.cursorShown = isFoucs;
                }
            }

            @Override
            public void onArrowVisible(boolean switch2PointLine) {
                // The arrow is shown only while the chart reports it; tapping it scrolls to the
                // newest bars.
                if (switch2PointLine) {
                    arrowView.setVisibility(View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCursorHidden() {
                if (null != cursorInfoView) {
                    // When the cursor goes away, the overlay falls back to the cached quote from
                    // StockRepository, if there is one.
                    cursorInfoView.cursorShown = false;
                    medical.StockInfo spot = spread.StockRepository.getInstance().getStockInfo(codeId);
                    if (spot != null) {
                        cursorInfoView.setTickData(spot);
                    }
                }
            }
        });


        //界面刷新包括左右两个K线图
        if (chartController != null) {
            chartController.refreshIndicators();
        }

        // quoteTick is fetched here, after the controller exists, because initData needs both of
        // them to build the formatter.
        quoteTick = spread.StockRepository.getInstance().getStockInfo(codeId);
        // Clearing skipReload lets the next onHiddenChanged reload the data.
        skipReload = false;

        kChart.setClickResetEnabled(true);
    }

    @Override
    public void initEvents() {
        // Full K-line response. When a DataPoint is present, the shared KLineData is rebuilt
        // first; the error code then chooses between the error handlers and onKLineLoaded.
        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        if (bundle == null) {
                            return;
                        }
                        // Any response lets onHiddenChanged reload again on the next show.
                        skipReload = false;
                        StockInfo rxStockInfo = (StockInfo) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        IndicatorInfo rxUsrMinuteInfo = (IndicatorInfo) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        IndicatorInfo rxHistoryMinuteData = (IndicatorInfo) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        ArrayList<IndicatorLine> subHeads = (ArrayList<IndicatorLine>) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        DataPoint rxPlanBase = (DataPoint) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        if (rxPlanBase != null) {
                            //1.构建指标信息
                            if (rxStockInfo.uiAppend == 0) {
                                // With uiAppend 0 the response replaces all bars; otherwise
                                // addBars below appends to the bars already held.
                                infection.KLineData.getInstance().clear();
                            }
                            infection.KLineData.getInstance().clearIndicatorData();
                            infection.KLineData.getInstance().addBars(subHeads);

                            production.LogUtil.print(patient.StringCipher.decode("", "") + infection.KLineData.getInstance().count);
                            //2.构建指标点位
                            enjoy.KLineService.getInstance().setDataPoint(rxPlanBase);
                            production.LogUtil.print(patient.StringCipher.decode("", "") + infection.KLineData.getInstance().mainData.mName + patient.StringCipher.decode("", "") + infection.KLineData.getInstance().mainData.mLineList.size());
                        }

                        // A nonzero code is an error. When nShNum and uiAppend are both 0, or the
                        // code is 1059, onKLineError resets the chart and also clears the title;
                        // any other code goes only through onDataError.
                        if (bundle.getInt(patient.StringCipher.decode("", "")) != 0) {
                            //返回错误码
                            if (rxStockInfo.nShNum == 0 && rxStockInfo.uiAppend == 0) {
                                onKLineError(bundle.getInt(patient.StringCipher.decode("", "")));
                            } else if (bundle.getInt(patient.StringCipher.decode("", "")) == 1059) {
                                onKLineError(bundle.getInt(patient.StringCipher.decode("", "")));
                            } else {
                                onDataError(bundle.getInt(patient.StringCipher.decode("", "")));
                            }
                        } else {
                            // Responses for another code, or for a period other than the one now
                            // in settings, are ignored, so a late answer to an earlier request
                            // cannot overwrite the chart.
                            if (rxStockInfo != null && rxStockInfo.uiCodeID == codeId && rxStockInfo.uiInterval == loose.ChartSettings.getInstance().getPeriod().getInterval()) {
                                onKLineLoaded(rxStockInfo.uiCodeID, infection.KLineData.getInstance().count, rxUsrMinuteInfo, rxHistoryMinuteData);
                            }
                        }
                    }
                }));

        // Indicator-only change: the indicator data and the data point are replaced, then the two
        // indicator infos are stored and redrawn without touching the bars.
        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        if (bundle == null) {
                            return;
                        }
                        DataPoint rxPlanBase = (DataPoint) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        infection.KLineData.getInstance().clearIndicatorData();
                        enjoy.KLineService.getInstance().setDataPoint(rxPlanBase);
                        onIndicatorsChanged((IndicatorInfo) bundle.getSerializable(patient.StringCipher.decode("", "")),
                                (IndicatorInfo) bundle.getSerializable(patient.StringCipher.decode("", "")));
                    }
                }));


        // Live bar update for codeId. updateBar merges the bar into the data and returns tip,
        // which onTick reads as a new bar when above 0, an updated last bar when 0, and no item
        // change when below 0.
        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {

                        if (bundle == null) {
                            return;
                        }

                        if (bundle.getInt(patient.StringCipher.decode("", "")) == codeId) {
                            OneK oneK = (OneK) bundle.getSerializable(patient.StringCipher.decode("", ""));
                            int tip = enjoy.KLineService.getInstance().updateBar(oneK, (DataPoint) bundle.getSerializable(patient.StringCipher.decode("", "")));

                            // The bar is merged either way, but the chart is updated only while it
                            // is visible and either resumed or allowed by refreshInBackground.
                            if ((refreshInBackground || isResumed()) && isVisible()) {
                                onTick(codeId, tip);
                            }

                        }
                    }
                }));
        // A sub-indicator index set from elsewhere; -1 keeps the current index but still reloads
        // the indicators.
        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Integer.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Integer>() {
                    @Override
                    public void onEvent(Integer integer) throws Exception {
                        if (integer != -1) {
                            viceIndex = integer;
                        }
                        recover.IndicatorLoader.getInstance().load(codeId);
                    }
                }));


        // Sticky subscriptions, so an event posted before subscribing still triggers one
        // loadOrderLines; both events lead to the same reload.
        addSubscription(gradually.RxEventBus.getInstance().observeSticky(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle o) throws Exception {
                        production.LogUtil.debug(logTag, patient.StringCipher.decode("", ""));
                        loadOrderLines();
                    }
                }));


        addSubscription(gradually.RxEventBus.getInstance().observeSticky(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        loadOrderLines();
                    }
                }));

    }


    /**
     * Passes the loading state to the hosting activity, which the cast requires to be a
     * ChartActivity; with no activity attached, it only logs.
     */
    public void setAutoScroll(boolean autoNavi) {
        if (getActivity() != null) {
            ((administrator.plant.line.ChartActivity) getActivity()).setLoading(autoNavi);
        } else {
            production.LogUtil.print(patient.StringCipher.decode("", ""));
        }
    }

    public void beforeLoad() {
    }


    /**
     * Applies the newest bar to the chart, then schedules a redraw throttled against loadTime.
     */
    public void onTick(int id, int tip) {

        // Nothing is drawn while a load is running, before dataReady is set, for another code, or
        // when there are no bars.
        if (!loading && kChart != null && this.codeId == id &&
                infection.KLineData.getInstance().count > 0 && dataReady) {
            container.KLineItem data = new container.KLineItem();
            data.time = infection.KLineData.getInstance().getLastBar().priceTime + "";
            data.close = (float) infection.KLineData.getInstance().getLastBar().lastPrice;
            data.open = (float) infection.KLineData.getInstance().getLastBar().openPrice;
            //最高价
            data.high = (float) infection.KLineData.getInstance().getLastBar().highPrice;
            //最低价
            data.low = (float) infection.KLineData.getInstance().getLastBar().lowPrice;
            //涨跌幅
            data.range = infection.KLineData.getInstance().getLastBar().range;
            //涨跌额
            data.change = infection.KLineData.getInstance().getLastBar().changePrice;

            if (chartController != null) {
                // A tip above 0 adds a new item, 0 replaces the last item, and a negative tip
                // changes no item. Indicator data is set first so the item is drawn with matching
                // values, and highlighting bars.size() + 1 moves the titles to the newest values.
                if (tip > 0) {

                    chartController.setMainIndicatorData(infection.KLineData.getInstance().mainData);
                    chartController.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
                    chartController.appendItem(data);
                    highlight(infection.KLineData.getInstance().bars.size() + 1);
                } else if (tip == 0) {

                    chartController.setMainIndicatorData(infection.KLineData.getInstance().mainData);
                    chartController.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
                    chartController.updateLastItem(data);
                    highlight(infection.KLineData.getInstance().bars.size() + 1);
                }
            }
        }
        // With loadTime 1000 and tickTime 1500, the 500 ms gap exceeds refreshInterval of 100, so
        // the chart redraws at once. At tickTime 1060, a background thread first sleeps for the 60
        // ms gap.
        tickTime = System.currentTimeMillis();
        production.LogUtil.debug(patient.StringCipher.decode("", ""),
                patient.StringCipher.decode("", "") + Math.abs(tickTime - loadTime));

        if (Math.abs(tickTime - loadTime) > refreshInterval) {
            //间隔时间大于刷新间隔 则直接刷新
            if (getActivity() == null) {
                return;
            }
            // refreshData and invalidate touch the view, so both branches post them to the UI
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    kChart.refreshData();
                    kChart.invalidate();
                }
            });
        } else {
            //延迟后再刷新
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(Math.abs(tickTime - loadTime));
                        // The activity is checked again after the sleep, since the fragment may
                        // have been detached meanwhile.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                kChart.refreshData();
                                kChart.invalidate();
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }


    /**
     * Does nothing in this class; it runs each time loading is cleared.
     */
    public void onLoadStateChanged() {
    }

    /**
     * 设置坐标轴和边框的颜色
     */
    public final void applyChartColors(KChartView panmanComb, boolean mir) {
        // Axis line colors and the right axis label color come from resources, while the border
        // color comes from ThemeColors. A missing axis is skipped, and postInvalidate queues the
        // redraw.
        extremely.ChartAxis axisLeft = ((KChartView) panmanComb).getAxisLeft();
        legacy.RightAxis axisRight = ((KChartView) panmanComb).getAxisRight();
        extremely.ChartAxis xAxis = ((KChartView) panmanComb).getXAxis();

        if (axisRight != null) {
            axisRight.setLineColor(getResources().getColor(R.color.color_line));
            axisRight.setLabelColor(getResources().getColor(R.color.color_text));
        }
        if (axisLeft != null) {
            axisLeft.setLineColor(getResources().getColor(R.color.color_line));
        }
        if (xAxis != null) {
            xAxis.setLineColor(getResources().getColor(R.color.color_line));
        }

        panmanComb.setBorderColor(worry.ThemeColors.getInstance().lineColor);
        panmanComb.postInvalidate();
    }

    public void resetChart() {
        // Releases the current controller's resources, but only once both the chart and the
        // controller exist.
        if (kChart != null && chartController != null) {
            chartController.release();
        }
    }

    public void highlight(int highLighIndex) {
        // Stores the index so applyTheme can restore it, then builds the main title (true) and the
        // secondary title (false).
        highlightIndex = highLighIndex;

        updateTitle(highLighIndex, true);
        updateTitle(highLighIndex, false);
    }


    /**
     * Builds a colored title for the main indicator (mv5 true) or the secondary one. It starts
     * with the indicator's default parameter values joined in gray, then adds one name and value
     * per line, in that line's color.
     */
    public final void updateTitle(int highLighIndex, boolean mv5) {
        String content;
        titleBuilder.clear();
        if (infection.KLineData.getInstance().hasIndicatorData()) {
            IndicatorData result = null;
            IndicatorInfo indicator = null;
            if (mv5) {
                indicator = infection.KLineData.getInstance().mainIndicator;
                result = infection.KLineData.getInstance().mainData;

            } else {
                indicator = infection.KLineData.getInstance().secondIndicator;
                result = infection.KLineData.getInstance().secondData;
            }
            // p walks the lines in step with the loop so each line's own name is used.
            int p = 0;


            if (indicator != null && indicator.mParamNum > 0) {
                content = patient.StringCipher.decode("", "");
                for (int i = 0; i < indicator.mParamNum; i++) {
                    IndicatorParam param = indicator.mParamList.get(i);

                    if (i != indicator.mParamNum - 1) {
                        content = content + roll.NumberUtil.formatParam(param.mDefaultVal) + patient.StringCipher.decode("", "");
                    } else {
                        content = content + roll.NumberUtil.formatParam(param.mDefaultVal);
                    }
                }
                content = content + patient.StringCipher.decode("", "");
                titleBuilder.append(content, Color.rgb(135, 140, 156));
            }

            if (result != null && result.mLineList.size() > 0) {
                ArrayList<IndicatorLine> subHeads = result.mLineList;
                for (IndicatorLine sub : subHeads) {
                    content = "";
                    if (p < subHeads.size()) {
                        if (patient.StringCipher.decode("", "").equals(subHeads.get(p)) && subHeads.size() == 1) {
                            content = content + result.mName.toUpperCase() + patient.StringCipher.decode("", "");
                        } else {
                            content = content + subHeads.get(p).mName.toUpperCase() + patient.StringCipher.decode("", "");
                        }
                    }
                    if (sub.mLineData.mLines != null
                            && sub.mLineData.mLines.size() > 0) {
                        // A line may hold fewer values than there are bars, aligned to the end of
                        // the bar list. With 100 bars and 80 values, lenTemp is 20, so highlight
                        // 50 reads value 30; 101 is clamped to the last value, 79, and 10 gives
                        // -10, shown as 0.0.
                        int lenTemp = infection.KLineData.getInstance().bars.size() - sub.mLineData.mLines.size();
                        int index = highLighIndex - lenTemp;

                        if (index > sub.mLineData.mLines.size() - 1) {
                            index = sub.mLineData.mLines.size() - 1;
                        }
                        Double val;
                        if (index < 0) {
                            val = 0.0;
                        } else {
                            val = (Double) sub.mLineData.mLines.get(index);
                        }
                        // Values at or beyond plus or minus 100000000 are shown as 0.
                        if (val >= 100000000 || val <= -100000000) {
                            val = 0.0;
                        }
                        content = content + formatter.format(val);
                    }
                    content += "  ";
                    titleBuilder.append(content, sub.mColor);
                    p++;
                }
            }
        }
        // titleView is set only on the pass with mv5 true; the text from the shared titleBuilder
        // is posted to the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mv5) {
                        titleView.setText(titleBuilder.build());
                    }
                }
            });
        }
    }

    /**
     * Reads the order records for codeId and gives kChart up to five of them, along with four
     * price bounds, for drawing order lines.
     */
    public void loadOrderLines() {

        try {
            comprehensive.RecordTable in = spread.StockRepository.getInstance().getRecords(codeId);
            // With no records, the lines are cleared and all bounds are 0.
            if (in.size() == 0) {
                if (kChart != null) {
                    kChart.setOrderLines(null, 0f, 0f, 0f, 0f);
                }
                return;
            }
            List<Float> maxs = new ArrayList<Float>();
            List<Float> mins = new ArrayList<Float>();

            List<Float> diffMaxs = new ArrayList<>();
            List<Float> diffMins = new ArrayList<>();
            List diffs = new ArrayList<>();
            // Each record adds a map of three of its string fields to diffs. Its integer flag then
            // picks which pair of bound lists takes its two numeric fields; a field is skipped
            // when null, empty or equal to one fixed string.
            for (int i = 0; i < in.size(); ) {

                Map<String, String> values = new HashMap<String, String>();

                values.put(patient.StringCipher.decode("", ""), in.get(i).getString(patient.StringCipher.decode("", "")));
                values.put(patient.StringCipher.decode("", ""), in.get(i).getString(patient.StringCipher.decode("", "")));
                values.put(patient.StringCipher.decode("", ""), in.get(i).getString(patient.StringCipher.decode("", "")));
                diffs.add(values);
                // Records with flag 1 fill maxs and mins, and all others fill diffMaxs and
                // diffMins.
                if (in.get(i).getInt(patient.StringCipher.decode("", "")) == 1) {

                    if (in.get(i).getString(patient.StringCipher.decode("", "")) != null
                            && in.get(i).getString(patient.StringCipher.decode("", "")).length() > 0
                            && !in.get(i).getString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", ""))) {
                        maxs.add(Float.valueOf(roll.NumberUtil.toFloat(in.get(i).getString(patient.StringCipher.decode("", "")))));
                    }
                    if (in.get(i).getString(patient.StringCipher.decode("", "")) != null
                            && in.get(i).getString(patient.StringCipher.decode("", "")).length() > 0
                            && !in.get(i).getString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", ""))) {
                        mins.add(Float.valueOf(roll.NumberUtil.toFloat(in.get(i).getString(patient.StringCipher.decode("", "")))));
                    }
                } else {
                    if (in.get(i).getString(patient.StringCipher.decode("", "")) != null
                            && in.get(i).getString(patient.StringCipher.decode("", "")).length() > 0
                            && !in.get(i).getString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", ""))) {
                        diffMaxs.add(Float.valueOf(roll.NumberUtil.toFloat(in.get(i).getString(patient.StringCipher.decode("", "")))));
                    }
                    if (in.get(i).getString(patient.StringCipher.decode("", "")) != null
                            && in.get(i).getString(patient.StringCipher.decode("", "")).length() > 0
                            && !in.get(i).getString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", ""))) {
                        diffMins.add(Float.valueOf(roll.NumberUtil.toFloat(in.get(i).getString(patient.StringCipher.decode("", "")))));
                    }
                }


                i++;
            }

            if (diffs.size() == 0) {
                return;
            }
            // Only the last five maps are kept: with 7 records, subList(2, 7) keeps indexes 2 to
            // 6.
            if (diffs.size() > 5) {
                diffs = diffs.subList(diffs.size() - 5, diffs.size());
            }
            if (kChart != null) {
                // The bounds passed are the smallest of maxs, the largest of mins, the largest of
                // diffMaxs and the smallest of diffMins, each 0 when its list is empty.
                kChart.setOrderLines(diffs,
                        maxs.size() == 0 ? 0 : maxs.size() > 1 ? Collections.min(maxs) : maxs.get(0),
                        mins.size() == 0 ? 0 : mins.size() > 1 ? Collections.max(mins) : mins.get(0),
                        diffMaxs.size() == 0 ? 0 : diffMaxs.size() > 1 ? Collections.max(diffMaxs) : diffMaxs.get(0),
                        diffMins.size() == 0 ? 0 : diffMins.size() > 1 ? Collections.min(diffMins) : diffMins.get(0));
            }

        } catch (Exception e) {
            // A failure while reading or parsing records is only logged.
            production.LogUtil.debug(logTag, patient.StringCipher.decode("", "") + e.getMessage());
        }


    }


    /**
     * Switches the instrument. The shared KLineData is emptied at once, but the formatter and the
     * request wait until initView has set titleView, and the request is made only while the
     * fragment is shown.
     */
    public void setCode(int codeId, int codeType) {
        this.codeId = codeId;
        this.codeType = codeType;

        quoteTick = spread.StockRepository.getInstance().getStockInfo(codeId);
        infection.KLineData.getInstance().clear();
        infection.KLineData.getInstance().clearIndicatorData();

        if (titleView == null) {
            return;
        }
        if (quoteTick != null && chartController != null) {

            formatter = new DecimalFormatter(0, quoteTick.getInt(patient.StringCipher.decode("", "")));
            chartController.setCursorConfig(formatter);
            digits = formatter.digits;
        }
        if (!isHidden()) {
            requestData();
        }
    }


    /**
     * Stores the period and requests bars for it right away, subject to the guards in requestData.
     */
    public void setPeriod(chase.ChartPeriod datatype) {
        this.period = datatype;
        requestData();
    }


    /**
     * The stored main indicator is replaced with in when its name is null or differs from the main
     * indicator in settings, and the secondary one with out under the same rule. The old parameter
     * list is cleared first; when the names match, the current objects stay and in or out is
     * ignored.
     */
    public final void storeIndicators(IndicatorInfo in, IndicatorInfo out) {
        if (infection.KLineData.getInstance().mainIndicator.mName == null || !infection.KLineData.getInstance().mainIndicator.mName.equals(loose.ChartSettings.getInstance().getMainIndicator())) {
            infection.KLineData.getInstance().mainIndicator.mParamList.clear();
            infection.KLineData.getInstance().mainIndicator = in;
        }
        if (infection.KLineData.getInstance().secondIndicator.mName == null || !infection.KLineData.getInstance().secondIndicator.mName.equals(loose.ChartSettings.getInstance().getSubIndicator())) {
            infection.KLineData.getInstance().secondIndicator.mParamList.clear();
            infection.KLineData.getInstance().secondIndicator = out;
        }
    }


    /**
     * Pins the arrow to the bottom right, above the chart's bottom offset. Density is cast to int
     * before multiplying, so density 2.75 gives 2 * 10 = 20 px extra. The right margin needs
     * resources, so it is set only while attached, and the arrow starts hidden.
     */
    public final void layoutArrow() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (isAdded()) {
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.height_e);
        }
        layoutParams.bottomMargin = (int) kChart.getViewPortHandler().getOffsetBottom() + (int) DisplayUtil.getInstance().getDensity(context) * 10;

        arrowView.setLayoutParams(layoutParams);
        arrowView.setVisibility(View.GONE);
    }


    /**
     * Interval used for requests; requestData falls back to the one in settings when this is null.
     */
    public chase.ChartPeriod period;


    /**
     * Shared by both title passes, and cleared at the start of each.
     */
    public water.SpanBuilder titleBuilder;

    /**
     * True from a request until ShowChartTask, onDataError or onLoadFinished clears it. While set,
     * it blocks new requests, paging and tick drawing.
     */
    public boolean loading = false;


    /**
     * Position of the current sub-indicator in the settings list.
     */
    public int viceIndex = 0;

    /**
     * Digit count of the current formatter; setDigits compares against it to skip needless
     * rebuilds.
     */
    public int digits = 0;


    public final void clearHighlight() {
        kChart.setHighlight(null);
    }


    /**
     * Checks run in order: hidden, offline, app blocked, load running. Auto refresh is switched
     * off before the first page is requested with 0 as the last argument.
     */
    public void requestData() {

        beforeLoad();


        if (isHidden()) {
            return;
        }

        if (!terrorist.NetworkState.isConnected()) {
            return;
        }
        if (upper.AppStatus.getInstance().isBlocked()) {
            return;
        }
        if (loading) {
            return;
        }

        if (period == null) {
            period = loose.ChartSettings.getInstance().getPeriod();
        }
        enjoy.KLineService.getInstance().autoRefresh = false;

        if (period != null && !enjoy.KLineService.getInstance().autoRefresh) {
            loading = true;
            setAutoScroll(true);
            enjoy.KLineService.getInstance().requestKLine(codeId, codeType, period.getInterval(), 0);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The highlight is cleared on every change; on showing, the data is reloaded with the
        // period from settings unless skipReload is set.
        clearHighlight();

        if (!hidden && !skipReload) {
            setPeriod(loose.ChartSettings.getInstance().getPeriod());
        }
    }

    /**
     * Set when bars reach the controller, or on the one data error that keeps auto refresh; onTick
     * draws only while it is true.
     */
    public boolean dataReady = false;


    /**
     * For codeId, hands bars and indicator data to the controller. kChart stays invisible and
     * touch interception stays off until ShowChartTaskUi shows it, and loadTime starts the onTick
     * throttle. showChartLater runs even when there are no bars.
     */
    public void onKLineLoaded(int tab, int type, IndicatorInfo in, IndicatorInfo out) {


        if (kChart != null && tab == codeId) {
            if (infection.KLineData.getInstance().bars.size() > 0) {
                dataReady = true;
                kChart.setVisibility(View.INVISIBLE);
                if (rootLayout != null) {
                    rootLayout.setIntercept(false);
                }
                if (chartController != null) {
                    chartController.setBars(infection.KLineData.getInstance().bars);
                    chartController.setMainIndicatorData(infection.KLineData.getInstance().mainData);
                    chartController.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
                    chartController.showChart(codeId, codeType, period.getInterval());
                    loadTime = System.currentTimeMillis();
                }
            }

            showChartLater(in, out);
        }
    }

    /**
     * A highlight is restored only once one has been set, since highlightIndex starts at -1.
     */
    public void applyTheme(boolean mir) {


        if (highlightIndex > 0) {
            highlight(highlightIndex);
        }
        applyChartColors(kChart, mir);
    }


    /**
     * ShowChartTask runs on a new thread and waits 200 ms before clearing loading and showing the
     * chart.
     */
    public final void showChartLater(final IndicatorInfo first, final IndicatorInfo second) {
        new Thread(new ShowChartTask(this, first, second)).start();
    }


    /**
     * Last highlighted bar index, or -1 before any highlight.
     */
    public int highlightIndex = -1;


    /**
     * When true, live bars are drawn even while the fragment is not resumed, as long as it is
     * visible.
     */
    public boolean refreshInBackground = false;

    /**
     * When true, onHiddenChanged does not reload on show; initView and each data response reset
     * it.
     */
    public boolean skipReload = false;


    public void onKLineError(int tab) {
        // Clears the title and arrow, then runs the shared error handling and the load-finished
        // reset.
        titleView.setText("");
        arrowView.setVisibility(View.INVISIBLE);
        onDataError(tab);
        onLoadFinished();
    }


    public void onIndicatorsChanged(final IndicatorInfo first, final IndicatorInfo second) {
        //把指标数据存储起来
        storeIndicators(first, second);

        // The titles and indicator lines are then redrawn from the newly stored indicators.
        inarchAll();
    }

    /**
     * Redraws the indicators with the titles on the newest values. loading is held true during the
     * redraw, and the step is skipped while a load runs or when either indicator data set is
     * missing.
     */
    private void inarchAll() {
        highlight(infection.KLineData.getInstance().bars.size() + 1);
        if (!loading) {
            if (kChart == null) {
                return;
            }
            if (infection.KLineData.getInstance().mainData == null || infection.KLineData.getInstance().secondData == null) {
                return;
            }
            loading = true;
            chartController.setMainIndicatorData(infection.KLineData.getInstance().mainData);
            chartController.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
            chartController.refreshIndicators();
            kChart.invalidate();
            loading = false;
        }
    }

    /**
     * Clears loading. When the code, as text, equals one fixed value, the chart keeps its data,
     * KLineService switches to auto refresh, and the config string is kept through requestSubject.
     * Any other code clears dataReady so that ticks stop drawing.
     */
    public void onDataError(int code) {

        loading = false;
        data.AppConfig idata = data.AppConfig.getInstance();
        idata.getConfig().optString(patient.StringCipher.decode("", ""));

        if (patient.StringCipher.decode("", "").equals(code + "")) {
            dataReady = true;

            enjoy.KLineService.getInstance().autoRefresh = true;
            setAutoScroll(false);

            requestSubject(idata.getConfig().optString(patient.StringCipher.decode("", "")));
        } else {
            dataReady = false;
        }
        onLoadStateChanged();
    }


    public void onLoadFinished() {
        // Turns touch interception back on and empties the chart before clearing loading.
        rootLayout.setIntercept(true);
        kChart.clearData();


        loading = false;
        onLoadStateChanged();
    }


    public void scrollToLatest() {
        // Index 2 of the stack trace is the method that called scrollToLatest, so the log names
        // the caller; then the highlight is cleared and the chart moves to the newest bars.
        production.LogUtil.debug(patient.StringCipher.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (kChart != null) {
            clearHighlight();
            kChart.moveToLatest();
            kChart.invalidate();
        }
    }

    /**
     * Set when bars are handed to the controller, and compared with tickTime in onTick to throttle
     * redraws.
     */
    public long loadTime = 0L;
    public long tickTime = 0L;
    /**
     * Minimum gap in milliseconds between a load and an immediate tick redraw.
     */
    public long refreshInterval = 100L;


    /**
     * A digit count equal to the current one, or a missing controller, changes nothing. Otherwise
     * the formatter is rebuilt, the controller takes the new count, and the titles are redrawn on
     * the newest values.
     */
    public void setDigits(int newDigits) {
        if (newDigits == digits || chartController == null) {
            return;
        }

        formatter = new DecimalFormatter(0, newDigits);
        chartController.setCursorConfig(formatter);
        digits = newDigits;
        chartController.setDisplayIndex(newDigits);
        clearHighlight();
        highlight(infection.KLineData.getInstance().bars.size() + 1);
    }

    /**
     * Static entry points used by ShowChartTaskUi to reach these methods on a given fragment.
     */
    public static void layoutArrowOf(ChartFragment fragment) {
        fragment.layoutArrow();
    }

    public static void storeIndicatorsOf(ChartFragment fragment, IndicatorInfo first, IndicatorInfo second) {
        fragment.storeIndicators(first, second);
    }


    // 自动刷新的配置
    public String refreshConfig;

    /**
     * Keeps the auto refresh config string that onDataError passes in.
     */
    public void requestSubject(String config) {
        refreshConfig = config;
    }

    /**
     * Created in initView; most uses check it for null, since some calls can come before that.
     */
    public incorporate.ChartHelper chartController;
}
