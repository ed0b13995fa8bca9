package sort;

import android.os.Bundle;

import army.start.distribute.folk.TimeChartView;

import atmosphere.ResultCallback;

import fundamental.career.beer.ChartDataInfo;

import hyh.ph.bn.R;

import housing.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import lip.ChartHost;

import medical.ChartConfig;

import newly.ChartRenderer;

import period.DefaultChartRenderer;

import spread.ChartConfigs;

import infection.DataCache;

import gradually.EventBus;

import previous.Schedulers;

import patient.StringCipher;

import courage.XAxis;

import extremely.LeftAxis;

import later.RightAxis;

import state.ChartSeries;

import struggle.ChartValues;

import terrorist.Connectivity;

import upper.ProgressManager;

import recover.Navigator;

import quietly.JetSelf;

import enjoy.Analytics;

import data.AppPrefs;

import weekend.active.rose.viewer.ChartEvent;

public class TimeChartFragment extends BaseFragment {
    public static String TAG = TimeChartFragment.class.getSimpleName();
    public static String FULL_TAG = StringCipher.decrypt("", "") + TAG + StringCipher.decrypt("", "");
    public int days;
    public int codeId;

    public TimeChartView chartView;

    public ChartRenderer renderer;

    public ChartConfig config;

    public boolean loading = false;

    public int timeOffset = 0;
    public boolean started = false;
    public boolean reloadPending = false;

    @Override
    public void loadData() {
        addSubscription(EventBus.getInstance().stream(StringCipher.decrypt("", ""), Bundle.class)
                .observeOn(Schedulers.main())
                .subscribe(new ResultCallback<Bundle>() {
                    @Override
                    public void onResult(Bundle data) throws Exception {
                        if (data == null) return;
                        reloadPending = false;
                        ArrayList records = (ArrayList) data.getSerializable(StringCipher.decrypt("", ""));
                        if (records != null && records.size() > 0) {
                            DataCache.getInstance().setRecords(records);
                        }
                        ChartDataInfo chartDataInfo = (ChartDataInfo) data.getSerializable(StringCipher.decrypt("", ""));
                        int retCode = data.getInt(StringCipher.decrypt("", ""));
                        if (retCode != 0) {
                            //请求失败
                            if (chartDataInfo.nShNum == 0 && data.getInt(StringCipher.decrypt("", "")) == 1064) {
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
                            DataCache.getInstance().selectedTime = chartDataInfo.uiStartTime;
                            updateSelectedTime(DataCache.getInstance().selectedTime);
                            refreshChart(data.getInt(StringCipher.decrypt("", "")));
                        }
                    }
                }));
        addSubscription(EventBus.getInstance().stream(StringCipher.decrypt("", ""), Bundle.class)
                .observeOn(Schedulers.main())
                .subscribe(new ResultCallback<Bundle>() {
                    @Override
                    public void onResult(Bundle data) throws Exception {
                        if (data != null && data.getInt(StringCipher.decrypt("", "")) == codeId) {
                            ChartConfig config = ChartConfigs.getInstance().get(data.getInt(StringCipher.decrypt("", "")));
                            ChartEvent event = (ChartEvent) data.getSerializable(StringCipher.decrypt("", ""));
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
        chartView = (TimeChartView) rootView.findViewById(R.id.time_chart);
        reloadPending = false;
    }

    @Override
    public void initData() {
        renderer = new DefaultChartRenderer(chartView, getActivity());
        renderer.setEntries(DataCache.getInstance().records);
        config = ChartConfigs.getInstance().get(codeId);
        if (config != null) {
            renderer.setData(new ChartValues(0, config.getIntValue(StringCipher.decrypt("", ""))));
            timeOffset = config.getIntValue(StringCipher.decrypt("", ""));
            renderer.setLimits(config.getFloatValue(StringCipher.decrypt("", ""))
                    , config.getFloatValue(StringCipher.decrypt("", ""))
                    , config.getFloatValue(StringCipher.decrypt("", ""))
                    , config.getFloatValue(StringCipher.decrypt("", "")));
        }
        if (DataCache.getInstance().hasRecords()) {
            updateSelectedTime(DataCache.getInstance().selectedTime);
            refreshChart(codeId);
        } else {
            requestData();
        }
        applyTheme(JetSelf.shammy);
    }


    public void loadChart(int codeId, int range) {
        this.codeId = codeId;
        this.days = range;
        DataCache.getInstance().clear();
        if (chartView == null) {
            return;  //此时可能View尚未加载
        }
        config = ChartConfigs.getInstance().get(codeId);
        if (config != null) {
            renderer.setData(new ChartValues(0, config.getIntValue(StringCipher.decrypt("", ""))));
            timeOffset = config.getIntValue(StringCipher.decrypt("", ""));
            renderer.setLimits(config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")));
        }

        if (!isHidden()) {
            requestData();
        }
    }

    public void toggleProgress(boolean visible) {
        if (getActivity() != null) {
            ((ChartHost) getActivity()).showProgress(visible);
        }
    }

    public void updateChart(ChartConfig newConfig, ChartEvent event) {
        if (!loading && (renderer == null || renderer.isReady())) {
            if (newConfig == null) {
                return;
            }
            config = newConfig;
            if (renderer != null) {
                Analytics.getInstance().track(event);
                renderer.setLimits(config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")));
                renderer.setEntries(DataCache.getInstance().records);
                renderer.invalidate();
            }
        }
    }

    public void setTimeOffset(int offset) {
        if (offset != this.timeOffset && renderer != null) {
            renderer.setData(new ChartValues(0, offset));
            timeOffset = offset;
            renderer.setHighlight(offset);
            clearHighlight();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        clearHighlight();
        if (!hidden && !reloadPending) {
            requestData();
        }
    }

    public void requestData() {
        if (isHidden() || !Connectivity.isConnected()) {
            return;
        }
        if (ProgressManager.getInstance().isLoading()) {
            return;
        }
        if (loading) {
            return;
        }
        toggleProgress(true);
        loading = true;
        Navigator.getInstance().openDetail(days, codeId, DataCache.getInstance().sourceType, -1, 0);
    }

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
                List<ChartSeries> entries = rightAxisLeft.getEntries();
                if (entries != null) {
                    for (ChartSeries entry : entries) {
                        entry.setColor(getResources().getColor(R.color.color_night_line));
                    }
                }
            }
            chartView.postInvalidate();
        } else {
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
                List<ChartSeries> entries = rightAxisLeft.getEntries();
                if (entries != null) {
                    for (ChartSeries entry : entries) {
                        entry.setColor(getResources().getColor(R.color.color_line));
                    }
                }
            }
            chartView.postInvalidate();
        }
    }

    public void updateSelectedTime(int time) {
        // shift back one day and forward by the configured number of minutes
        if (config.getIntValue(StringCipher.decrypt("", ""))>0){
            time -= 86400;
            time+=60*config.getIntValue(StringCipher.decrypt("", ""));
        }
        renderer.setSelectedTime(time);
    }

    public void handleRetry(int requestCode) {
        chartView.clear();
        loading = false;
        toggleProgress(false);
        handleResult(requestCode);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        codeId = getArguments().getInt(StringCipher.decrypt("", ""), 0);
        days = getArguments().getInt(StringCipher.decrypt("", ""), 14);
    }

    public void handleResult(int requestCode) {
        loading = false;
        AppPrefs.getInstance().getConfig().optString(StringCipher.decrypt("", ""));
        StringCipher.decrypt("", "").equals("" + requestCode);
    }

    public void refreshChart(int requestCode) {
        loading = false;
        toggleProgress(false);
        if (renderer != null) {
            if (requestCode == codeId) {
                if (DataCache.getInstance().records.size() > 0) {
                    renderer.setLimits(config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")), config.getFloatValue(StringCipher.decrypt("", "")));
                    renderer.setCodeId(codeId);
                    renderer.setEntries(DataCache.getInstance().records);
                    renderer.invalidate();
                }
            }
        }
    }

    public final void clearHighlight() {
        chartView.setHighlight(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
