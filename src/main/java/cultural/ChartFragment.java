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
import fundamental.opposition.impact.weight.IndicatorResult;
import fundamental.opposition.japanese.workshop.IndicatorDefinition;
import fundamental.opposition.justice.sing.IndicatorPlan;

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


    public DecimalFormatter formatter;
    public int codeId;
    public int codeType;

    public InterceptLayout rootLayout;
    public KChartView kChart;
    public RelativeLayout chartContainer;
    public LinearLayout mainLayout;
    public KChartView viceChart;
    public medical.QuoteTick quoteTick;

    public TextView titleView;
    public ImageView arrowView;
    public TextView startTimeView;
    public TextView endTimeView;

    public static String logTag = patient.StringCipher.decode("", "");
    public static String logPrefix = patient.StringCipher.decode("", "") + logTag + patient.StringCipher.decode("", "");
    public CursorInfoView cursorInfoView;

    public void setCursorInfoView(CursorInfoView cursorInfoView) {
        this.cursorInfoView = cursorInfoView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.arrow_view) {
            scrollToLatest();
        }
    }

    @Override
    public void setArguments(Bundle args) {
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
        period = loose.ChartSettings.getInstance().getPeriod();
        titleBuilder = new water.ColorTextBuilder();
        if (quoteTick != null && chartController != null) {
            formatter = new DecimalFormatter(0, quoteTick.getInt(patient.StringCipher.decode("", "")));
            chartController.setFormatter(formatter);
            digits = formatter.digits;
        }
        viceIndex = quietly.IndicatorCatalog.getInstance().indexOfVice(loose.ChartSettings.getInstance().getViceIndicatorName());
        if (infection.KLineStore.getInstance().isReady()) {
            onKLineLoaded(codeId, 0, infection.KLineStore.getInstance().mainIndicator, infection.KLineStore.getInstance().viceIndicator);
        } else {
            requestData();
        }
        applyTheme(quietly.IndicatorCatalog.themeFlag);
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
        beforeLoad();

        resetChart();
        chartController = new pipe.KChartController(kChart, viceChart, getActivity());//k线图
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
                viceIndex = (viceIndex + 1) % quietly.IndicatorCatalog.getInstance().getViceNames().length;
                loose.ChartSettings.getInstance().setViceIndicatorName(quietly.IndicatorCatalog.getInstance().getViceName(viceIndex));
                loose.ChartSettings.getInstance().save();
                recover.IndicatorRequester.getInstance().request(codeId);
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
                if (loading || !terrorist.NetworkState.isConnected()) {
                    return;
                }
                OneK oneK = infection.KLineStore.getInstance().getKLine(0);
                if (oneK == null) {
                    return;
                }
                if (enjoy.LiveLineManager.getInstance().live) {
                    return;
                }

                beforeLoad();

                loading = true;
                setAutoScroll(true);
                enjoy.LiveLineManager.getInstance().requestHistory(codeId,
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
                if (switch2PointLine) {
                    arrowView.setVisibility(View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCursorHidden() {
                if (null != cursorInfoView) {
                    cursorInfoView.cursorShown = false;
                    medical.QuoteTick spot = spread.QuoteCache.getInstance().getTick(codeId);
                    if (spot != null) {
                        cursorInfoView.setTickData(spot);
                    }
                }
            }
        });


        //界面刷新包括左右两个K线图
        if (chartController != null) {
            chartController.refresh(false);
        }

        quoteTick = spread.QuoteCache.getInstance().getTick(codeId);
        skipReload = false;

        kChart.setClickResetEnabled(true);
    }

    @Override
    public void initEvents() {
        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        if (bundle == null) {
                            return;
                        }
                        skipReload = false;
                        StockInfo rxStockInfo = (StockInfo) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        IndicatorDefinition rxUsrMinuteInfo = (IndicatorDefinition) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        IndicatorDefinition rxHistoryMinuteData = (IndicatorDefinition) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        ArrayList<IndicatorLine> subHeads = (ArrayList<IndicatorLine>) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        IndicatorPlan rxPlanBase = (IndicatorPlan) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        if (rxPlanBase != null) {
                            //1.构建指标信息
                            if (rxStockInfo.uiAppend == 0) {
                                infection.KLineStore.getInstance().clearKLines();
                            }
                            infection.KLineStore.getInstance().clearIndicators();
                            infection.KLineStore.getInstance().setLineHeads(subHeads);

                            production.LogUtil.print(patient.StringCipher.decode("", "") + infection.KLineStore.getInstance().total);
                            //2.构建指标点位
                            enjoy.LiveLineManager.getInstance().applyPlan(rxPlanBase);
                            production.LogUtil.print(patient.StringCipher.decode("", "") + infection.KLineStore.getInstance().mainResult.mName + patient.StringCipher.decode("", "") + infection.KLineStore.getInstance().mainResult.mLineList.size());
                        }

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
                            if (rxStockInfo != null && rxStockInfo.uiCodeID == codeId && rxStockInfo.uiInterval == loose.ChartSettings.getInstance().getPeriod().getInterval()) {
                                onKLineLoaded(rxStockInfo.uiCodeID, infection.KLineStore.getInstance().total, rxUsrMinuteInfo, rxHistoryMinuteData);
                            }
                        }
                    }
                }));

        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        if (bundle == null) {
                            return;
                        }
                        IndicatorPlan rxPlanBase = (IndicatorPlan) bundle.getSerializable(patient.StringCipher.decode("", ""));
                        infection.KLineStore.getInstance().clearIndicators();
                        enjoy.LiveLineManager.getInstance().applyPlan(rxPlanBase);
                        onIndicatorsChanged((IndicatorDefinition) bundle.getSerializable(patient.StringCipher.decode("", "")),
                                (IndicatorDefinition) bundle.getSerializable(patient.StringCipher.decode("", "")));
                    }
                }));


        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Bundle.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {

                        if (bundle == null) {
                            return;
                        }

                        if (bundle.getInt(patient.StringCipher.decode("", "")) == codeId) {
                            OneK oneK = (OneK) bundle.getSerializable(patient.StringCipher.decode("", ""));
                            int tip = enjoy.LiveLineManager.getInstance().update(oneK, (IndicatorPlan) bundle.getSerializable(patient.StringCipher.decode("", "")));

                            if ((refreshInBackground || isResumed()) && isVisible()) {
                                onTick(codeId, tip);
                            }

                        }
                    }
                }));
        addSubscription(gradually.RxEventBus.getInstance().observe(patient.StringCipher.decode("", ""), Integer.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Integer>() {
                    @Override
                    public void onEvent(Integer integer) throws Exception {
                        if (integer != -1) {
                            viceIndex = integer;
                        }
                        recover.IndicatorRequester.getInstance().request(codeId);
                    }
                }));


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


    public void setAutoScroll(boolean autoNavi) {
        if (getActivity() != null) {
            ((lip.ChartActivity) getActivity()).setAutoScroll(autoNavi);
        } else {
            production.LogUtil.print(patient.StringCipher.decode("", ""));
        }
    }

    public void beforeLoad() {
    }


    public void onTick(int id, int tip) {

        if (!loading && kChart != null && this.codeId == id &&
                infection.KLineStore.getInstance().total > 0 && dataReady) {
            container.QuotePoint data = new container.QuotePoint();
            data.time = infection.KLineStore.getInstance().getLatestQuote().priceTime + "";
            data.close = (float) infection.KLineStore.getInstance().getLatestQuote().lastPrice;
            data.open = (float) infection.KLineStore.getInstance().getLatestQuote().openPrice;
            //最高价
            data.high = (float) infection.KLineStore.getInstance().getLatestQuote().highPrice;
            //最低价
            data.low = (float) infection.KLineStore.getInstance().getLatestQuote().lowPrice;
            //涨跌幅
            data.range = infection.KLineStore.getInstance().getLatestQuote().range;
            //涨跌额
            data.change = infection.KLineStore.getInstance().getLatestQuote().changePrice;

            if (chartController != null) {
                if (tip > 0) {

                    chartController.setMainResult(infection.KLineStore.getInstance().mainResult);
                    chartController.setViceResult(infection.KLineStore.getInstance().viceResult);
                    chartController.appendPoint(data);
                    highlight(infection.KLineStore.getInstance().kLines.size() + 1);
                } else if (tip == 0) {

                    chartController.setMainResult(infection.KLineStore.getInstance().mainResult);
                    chartController.setViceResult(infection.KLineStore.getInstance().viceResult);
                    chartController.updateLastPoint(data);
                    highlight(infection.KLineStore.getInstance().kLines.size() + 1);
                }
            }
        }
        tickTime = System.currentTimeMillis();
        production.LogUtil.debug(patient.StringCipher.decode("", ""),
                patient.StringCipher.decode("", "") + Math.abs(tickTime - loadTime));

        if (Math.abs(tickTime - loadTime) > refreshInterval) {
            //间隔时间大于刷新间隔 则直接刷新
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
        } else {
            //延迟后再刷新
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(Math.abs(tickTime - loadTime));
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


    public void onLoadStateChanged() {
    }

    /**
     * 设置坐标轴和边框的颜色
     */
    public final void applyChartColors(KChartView panmanComb, boolean mir) {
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

        panmanComb.setBorderColor(worry.ThemeColors.getInstance().borderColor);
        panmanComb.postInvalidate();
    }

    public void resetChart() {
        if (kChart != null && chartController != null) {
            chartController.reset();
        }
    }

    public void highlight(int highLighIndex) {
        highlightIndex = highLighIndex;

        updateTitle(highLighIndex, true);
        updateTitle(highLighIndex, false);
    }


    public final void updateTitle(int highLighIndex, boolean mv5) {
        String content;
        titleBuilder.clear();
        if (infection.KLineStore.getInstance().isReady()) {
            IndicatorResult result = null;
            IndicatorDefinition indicator = null;
            if (mv5) {
                indicator = infection.KLineStore.getInstance().mainIndicator;
                result = infection.KLineStore.getInstance().mainResult;

            } else {
                indicator = infection.KLineStore.getInstance().viceIndicator;
                result = infection.KLineStore.getInstance().viceResult;
            }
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
                        int lenTemp = infection.KLineStore.getInstance().kLines.size() - sub.mLineData.mLines.size();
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

    public void loadOrderLines() {

        try {
            comprehensive.RecordList in = spread.QuoteCache.getInstance().getOrders(codeId);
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
            for (int i = 0; i < in.size(); ) {

                Map<String, String> values = new HashMap<String, String>();

                values.put(patient.StringCipher.decode("", ""), in.get(i).getString(patient.StringCipher.decode("", "")));
                values.put(patient.StringCipher.decode("", ""), in.get(i).getString(patient.StringCipher.decode("", "")));
                values.put(patient.StringCipher.decode("", ""), in.get(i).getString(patient.StringCipher.decode("", "")));
                diffs.add(values);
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
            if (diffs.size() > 5) {
                diffs = diffs.subList(diffs.size() - 5, diffs.size());
            }
            if (kChart != null) {
                kChart.setOrderLines(diffs,
                        maxs.size() == 0 ? 0 : maxs.size() > 1 ? Collections.min(maxs) : maxs.get(0),
                        mins.size() == 0 ? 0 : mins.size() > 1 ? Collections.max(mins) : mins.get(0),
                        diffMaxs.size() == 0 ? 0 : diffMaxs.size() > 1 ? Collections.max(diffMaxs) : diffMaxs.get(0),
                        diffMins.size() == 0 ? 0 : diffMins.size() > 1 ? Collections.min(diffMins) : diffMins.get(0));
            }

        } catch (Exception e) {
            production.LogUtil.debug(logTag, patient.StringCipher.decode("", "") + e.getMessage());
        }


    }


    public void setCode(int codeId, int codeType) {
        this.codeId = codeId;
        this.codeType = codeType;

        quoteTick = spread.QuoteCache.getInstance().getTick(codeId);
        infection.KLineStore.getInstance().clearKLines();
        infection.KLineStore.getInstance().clearIndicators();

        if (titleView == null) {
            return;
        }
        if (quoteTick != null && chartController != null) {

            formatter = new DecimalFormatter(0, quoteTick.getInt(patient.StringCipher.decode("", "")));
            chartController.setFormatter(formatter);
            digits = formatter.digits;
        }
        if (!isHidden()) {
            requestData();
        }
    }


    public void setPeriod(chase.ChartPeriod datatype) {
        this.period = datatype;
        requestData();
    }


    public final void storeIndicators(IndicatorDefinition in, IndicatorDefinition out) {
        if (infection.KLineStore.getInstance().mainIndicator.mName == null || !infection.KLineStore.getInstance().mainIndicator.mName.equals(loose.ChartSettings.getInstance().getMainIndicatorName())) {
            infection.KLineStore.getInstance().mainIndicator.mParamList.clear();
            infection.KLineStore.getInstance().mainIndicator = in;
        }
        if (infection.KLineStore.getInstance().viceIndicator.mName == null || !infection.KLineStore.getInstance().viceIndicator.mName.equals(loose.ChartSettings.getInstance().getViceIndicatorName())) {
            infection.KLineStore.getInstance().viceIndicator.mParamList.clear();
            infection.KLineStore.getInstance().viceIndicator = out;
        }
    }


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


    public chase.ChartPeriod period;


    public water.ColorTextBuilder titleBuilder;

    public boolean loading = false;


    public int viceIndex = 0;

    public int digits = 0;


    public final void clearHighlight() {
        kChart.setHighlight(null);
    }


    public void requestData() {

        beforeLoad();


        if (isHidden()) {
            return;
        }

        if (!terrorist.NetworkState.isConnected()) {
            return;
        }
        if (upper.ScreenState.getInstance().isPortrait()) {
            return;
        }
        if (loading) {
            return;
        }

        if (period == null) {
            period = loose.ChartSettings.getInstance().getPeriod();
        }
        enjoy.LiveLineManager.getInstance().live = false;

        if (period != null && !enjoy.LiveLineManager.getInstance().live) {
            loading = true;
            setAutoScroll(true);
            enjoy.LiveLineManager.getInstance().requestHistory(codeId, codeType, period.getInterval(), 0);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        clearHighlight();

        if (!hidden && !skipReload) {
            setPeriod(loose.ChartSettings.getInstance().getPeriod());
        }
    }

    public boolean dataReady = false;


    public void onKLineLoaded(int tab, int type, IndicatorDefinition in, IndicatorDefinition out) {


        if (kChart != null && tab == codeId) {
            if (infection.KLineStore.getInstance().kLines.size() > 0) {
                dataReady = true;
                kChart.setVisibility(View.INVISIBLE);
                if (rootLayout != null) {
                    rootLayout.setIntercept(false);
                }
                if (chartController != null) {
                    chartController.setKLines(infection.KLineStore.getInstance().kLines);
                    chartController.setMainResult(infection.KLineStore.getInstance().mainResult);
                    chartController.setViceResult(infection.KLineStore.getInstance().viceResult);
                    chartController.bind(codeId, codeType, period.getInterval());
                    loadTime = System.currentTimeMillis();
                }
            }

            showChartLater(in, out);
        }
    }

    public void applyTheme(boolean mir) {


        if (highlightIndex > 0) {
            highlight(highlightIndex);
        }
        applyChartColors(kChart, mir);
    }


    public final void showChartLater(final IndicatorDefinition first, final IndicatorDefinition second) {
        new Thread(new ShowChartTask(this, first, second)).start();
    }


    public int highlightIndex = -1;


    public boolean refreshInBackground = false;

    public boolean skipReload = false;


    public void onKLineError(int tab) {
        titleView.setText("");
        arrowView.setVisibility(View.INVISIBLE);
        onDataError(tab);
        onLoadFinished();
    }


    public void onIndicatorsChanged(final IndicatorDefinition first, final IndicatorDefinition second) {
        //把指标数据存储起来
        storeIndicators(first, second);

        inarchAll();
    }

    private void inarchAll() {
        highlight(infection.KLineStore.getInstance().kLines.size() + 1);
        if (!loading) {
            if (kChart == null) {
                return;
            }
            if (infection.KLineStore.getInstance().mainResult == null || infection.KLineStore.getInstance().viceResult == null) {
                return;
            }
            loading = true;
            chartController.setMainResult(infection.KLineStore.getInstance().mainResult);
            chartController.setViceResult(infection.KLineStore.getInstance().viceResult);
            chartController.redraw();
            kChart.invalidate();
            loading = false;
        }
    }

    public void onDataError(int code) {

        loading = false;
        data.AppConfig idata = data.AppConfig.getInstance();
        idata.getConfig().optString(patient.StringCipher.decode("", ""));

        if (patient.StringCipher.decode("", "").equals(code + "")) {
            dataReady = true;

            enjoy.LiveLineManager.getInstance().live = true;
            setAutoScroll(false);

            requestSubject(idata.getConfig().optString(patient.StringCipher.decode("", "")));
        } else {
            dataReady = false;
        }
        onLoadStateChanged();
    }


    public void onLoadFinished() {
        rootLayout.setIntercept(true);
        kChart.clearData();


        loading = false;
        onLoadStateChanged();
    }


    public void scrollToLatest() {
        production.LogUtil.debug(patient.StringCipher.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (kChart != null) {
            clearHighlight();
            kChart.moveToLatest();
            kChart.invalidate();
        }
    }

    public long loadTime = 0L;
    public long tickTime = 0L;
    public long refreshInterval = 100L;


    public void setDigits(int newDigits) {
        if (newDigits == digits || chartController == null) {
            return;
        }

        formatter = new DecimalFormatter(0, newDigits);
        chartController.setFormatter(formatter);
        digits = newDigits;
        chartController.setDigits(newDigits);
        clearHighlight();
        highlight(infection.KLineStore.getInstance().kLines.size() + 1);
    }

    public static void layoutArrowOf(ChartFragment fragment) {
        fragment.layoutArrow();
    }

    public static void storeIndicatorsOf(ChartFragment fragment, IndicatorDefinition first, IndicatorDefinition second) {
        fragment.storeIndicators(first, second);
    }


    public incorporate.ChartController chartController;
}
