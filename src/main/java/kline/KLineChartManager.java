/*
 * Drives two linked KLineChart views from one KLineData set. The main chart (leftChart, called
 * with ahead true) shows prices as candles, bars or a line, plus main-indicator lines; the second
 * chart (rightChart) shows only sub-indicator lines. A full load goes through setKLineData:
 * showData runs for each chart to rebuild its data, keep the current zoom through labelSize and
 * record entry counts, and syncOffsets aligns the two viewports after each chart. Live quotes
 * either add a bar (appendBar) or replace the last one (updateLastBar). currentData, dataType, the
 * two entry counts and valueFormat are shared by most methods.
 */
package kline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import army.start.distribute.TimeMarkerView;
import army.start.distribute.identity.KLineChart;
import army.skill.belong.collective.IndicatorLine;

import loose.ChartSettings;
import loose.ChartTouchListener;

import codec.StringCodec;

import contract.KLineChartContract;

import data.PreferenceStore;

import hyh.ph.bn.R;

import illness.technical.loose.cluster.VisitorSenate;

import fundamental.opposition.impact.weight.IndicatorSeries;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import legacy.PrimaryPan;

import production.LogUtil;

import infection.KLineData;

import specialist.PanPainter;

import theme.ChartTheme;

import container.QuoteData;

import type.MainChartType;

import shape.fighter.demonstrate.pound.ValueMarkerView;

import util.DateFormatUtil;

public class KLineChartManager implements KLineChartContract {

    public static String label = "";
    /**
     * Built once when the class initialises, from whatever label holds at that moment, so later
     * assignments to label do not change fullLabel.
     */
    public static String fullLabel = StringCodec.decode("", "") + KLineChartManager.label
            + StringCodec.decode("", "");

    /**
     * Number of entries that should stay in view. computeScale divides the entry count by it; for
     * example, 360 entries with the default 36 gives a scale of 10.
     */
    public float labelSize = 36;
    /**
     * Entry count last shown on the main chart (showData with ahead true uses this field), while
     * leftDataCount tracks the sub chart. showData uses the previous count to pick the index
     * passed to chart.deviation.
     */
    public int rightDataCount = 0;
    public int leftDataCount = 0;
    /**
     * Period of the last data given to setKLineData. formatTime uses it to choose between the
     * date-time and date formats for incoming ticks.
     */
    public int dataType = 0;
    public float zoomOffset = 0;

    public KLineChart leftChart;
    public KLineChart rightChart;
    /**
     * configureChart overwrites these three axis fields for every chart it configures, and
     * rightChart is configured second. After the constructor they therefore hold rightChart's
     * axes, and showData's label-count calls on rightAxis act on that chart.
     */
    public perfectly.JetSelf xAxis;
    public PrimaryPan leftAxis;
    public PrimaryPan rightAxis;
    public Context context;
    public ValueMarkerView leftMarker;
    public ValueMarkerView rightMarker;
    public TimeMarkerView markerView;
    /**
     * Set by showData only when the list is non-empty. refreshMainChart, applyData,
     * updateIndicator and buildExtraSet read it, and it is null until the first non-empty load.
     */
    public KLineData currentData;
    /**
     * Replaced by updateFormat, not mutated. The axis formatters read this field on every call, so
     * they pick up each replacement.
     */
    public DecimalFormat valueFormat;

    public KLineChartManager(Context context, KLineChart leftChart, KLineChart rightChart) {
        // Both charts are configured before the listeners are attached. The same three marker
        // instances are then given to both charts, so they share marker state.
        this.context = context;
        this.leftChart = leftChart;
        this.rightChart = rightChart;
        configureChart(leftChart);
        configureChart(rightChart);
        setupListeners();
        valueFormat = new DecimalFormat(StringCodec.decode("", ""));
        leftMarker = new ValueMarkerView(this.context, R.layout.mymarkerview, valueFormat);
        rightMarker = new ValueMarkerView(this.context, R.layout.mymarkerview, valueFormat);
        markerView = new TimeMarkerView(this.context, R.layout.mymarkerview);
        this.leftChart.setMarker(leftMarker, markerView, rightMarker);
        this.rightChart.setMarker(leftMarker, markerView, rightMarker);
    }

    public static KLineChartManager newInstance(Context context, KLineChart leftChart, KLineChart rightChart) {
        // Same as calling the constructor.
        return new KLineChartManager(context, leftChart, rightChart);
    }

    @Override
    public void updatePrecision(int type) {
        // setPrecision already rebuilds valueFormat and installs the formatters. Each formatter
        // below reads valueFormat when it formats a value.
        setPrecision(type);
        leftChart.getAxisRight().teleguide(new media.JetSelf() {
            @Override
            public String ventrodorsal(float value, PrimaryPan distance) {
                return valueFormat.format(value);
            }
        });
        rightChart.getAxisRight().teleguide(new media.JetSelf() {
            @Override
            public String ventrodorsal(float value, PrimaryPan distance) {
                return valueFormat.format(value);
            }
        });
    }

    @Override
    public void setIndicatorType(int type) {
    }

    @Override
    public void setKLineData(KLineData data) {
        // Highlights are cleared on both charts before any data is replaced.
        leftChart.biedermeier(null);
        rightChart.biedermeier(null);
        // When the period changes, both counts are set to 0, so showData passes size - 1 to
        // chart.deviation (the last entry). With an unchanged period, a load of 150 entries after
        // 100 passes 150 - 100 - 1 = 49.
        if (data.getPeriod() != dataType) {
            dataType = data.getPeriod();
            rightDataCount = 0;
            leftDataCount = 0;
        }
        // Runs the main chart first. When the sub chart has data, the sub-chart pass reuses the
        // labelSize computed here, so both charts get the same scale. syncOffsets runs after each
        // chart because each setData can change that chart's viewport offsets.
        showData(data, leftChart, true);
        syncOffsets();
        showData(data, rightChart, false);
        syncOffsets();
    }

    @Override
    public void setPrecision(int type) {
        updateFormat(type);
        leftChart.getAxisRight().teleguide(new media.JetSelf() {
            @Override
            public String ventrodorsal(float value, PrimaryPan distance) {
                return valueFormat.format(value);
            }
        });
        rightChart.getAxisRight().teleguide(new media.JetSelf() {
            @Override
            public String ventrodorsal(float value, PrimaryPan distance) {
                return valueFormat.format(value);
            }
        });
        leftChart.setValueFormat(valueFormat);
        rightChart.setValueFormat(valueFormat);
    }

    @Override
    public void refreshMainChart() {
        KLineData data = currentData;
        if (data == null) {
            return;
        }
        ArrayList<String> xValues = buildLabels(data);
        greatest.JetSelf lineData = new greatest.JetSelf(xValues);
        // Each branch also sets the x-axis flag: false for candle and bar, true for line. The line
        // type adds the last-price line from buildExtraSet on top of the main indicator lines.
        if (ChartSettings.getInstance().getMainChartType() == MainChartType.CANDLE) {
            lineData.telecon(buildCandleData(currentData));
            lineData.laparotome(buildLineSet(currentData, true));
            leftChart.getXAxis().superfetate(false);
        } else if (ChartSettings.getInstance().getMainChartType() == MainChartType.BAR) {
            lineData.magistracy(buildBarData(currentData));
            lineData.laparotome(buildLineSet(currentData, true));
            leftChart.getXAxis().superfetate(false);
        } else if (ChartSettings.getInstance().getMainChartType() == MainChartType.LINE) {
            be.JetSelf lineDataSets = buildLineSet(currentData, true);
            lineDataSets.interrogator().addAll(buildExtraSet(currentData));
            lineData.laparotome(lineDataSets);
            leftChart.getXAxis().superfetate(true);
        }
        leftChart.setData(lineData);
        leftChart.toluate();
        leftChart.invalidate();
    }

    @Override
    public void updateIndicator(IndicatorSeries data, boolean isTime) {
        // Does nothing before the first non-empty load, because applyData needs currentData.
        if (data == null || currentData == null) return;
        // isTime true stores the series as the main indicator and redraws the main chart.
        // Otherwise it stores the sub indicator and redraws the second chart.
        if (isTime) {
            currentData.setMainIndicator(data);
            applyData(leftChart, true);
        } else {
            currentData.setSubIndicator(data);
            applyData(rightChart, false);
        }
    }

    @Override
    public void appendBar(QuoteData tipData, IndicatorSeries result, IndicatorSeries times) {
        // The chart receives the tick while time still holds the raw value. The next line parses
        // that value as epoch seconds and overwrites it in place with the formatted label. After
        // this, the same QuoteData cannot be passed again, because the label will not parse as a
        // long.
        leftChart.onTickAdded(tipData);
        tipData.time = formatTime(Long.parseLong(tipData.time));
        greatest.JetSelf allData = leftChart.getData();
        allData.ventrodorsal(tipData.time);
        // The candle set is checked first, then the bar set; otherwise price is drawn as a line.
        // In each case the new label goes on that set, and the entry index is its label count
        // minus one. With 120 labels after appending, the new bar sits at x 119.
        if (allData.fluvioglacial() != null) {
            church.JetSelf xSet = allData.fluvioglacial();
            xSet.ventrodorsal(tipData.time);
            int index = xSet.carpus().size() - 1;
            cope.JetSelf e = new cope.JetSelf(index, tipData.high, tipData.low, tipData.open, tipData.close);
            ((monitor.JetSelf) xSet.interrogator().get(0)).imprudent(e);
        } else if (allData.peenge() != null) {
            church.JetSelf xSet = allData.peenge();
            xSet.ventrodorsal(tipData.time);
            int index = xSet.carpus().size() - 1;
            cope.JetSelf e = new cope.JetSelf(index, tipData.high, tipData.low, tipData.open, tipData.close);
            ((monitor.JetSelf) xSet.interrogator().get(0)).imprudent(e);
        } else {
            // In line mode, the closing price is added to the line set looked up by the same
            // decoded name that buildExtraSet gives its last-price line.
            church.JetSelf xSet = allData.sahaptan();
            xSet.ventrodorsal(tipData.time);
            int index = xSet.carpus().size() - 1;
            law.JetSelf e = new law.JetSelf(tipData.close, index);
            ((appreciate.JetSelf) xSet.grenadier(StringCodec.decode("", ""), true)).imprudent(e);
        }
        church.JetSelf xSet = allData.sahaptan();
        // The line set's label list needs the new label only when the price went to the candle or
        // bar set above. In line mode it was already added.
        if (allData.fluvioglacial() != null || allData.peenge() != null) {
            xSet.ventrodorsal(tipData.time);
        }
        // Each main-indicator line gets only its newest value, at the new last index. Lines with
        // no values are skipped, so they gain no entry for this bar.
        for (IndicatorLine line : result.mLineList) {
            String label = line.mName;
            int index = xSet.carpus().size() - 1;
            int lastY = line.mLineData.mLines.size() - 1;
            if (lastY == -1) continue;
            double value = line.mLineData.mLines.get(lastY);
            law.JetSelf e = new law.JetSelf((float) value, index);
            ((appreciate.JetSelf) xSet.grenadier(label, true)).imprudent(e);
        }
        leftChart.toluate();
        leftChart.invalidate();
        // The second chart is updated the same way. Any exception here, including get(-1) on a
        // line with no values, is caught and discarded. The left chart's update stands, and the
        // remaining right-chart steps are skipped.
        try {
            greatest.JetSelf allData2 = rightChart.getData();
            allData2.ventrodorsal(tipData.time);
            church.JetSelf xSet2 = allData2.sahaptan();
            xSet2.ventrodorsal(tipData.time);
            for (IndicatorLine line : times.mLineList) {
                String label = line.mName;
                int index2 = xSet2.carpus().size() - 1;
                int lastY = line.mLineData.mLines.size() - 1;
                double value = line.mLineData.mLines.get(lastY);
                law.JetSelf e = new law.JetSelf((float) value, index2);
                ((appreciate.JetSelf) xSet2.grenadier(label, true)).imprudent(e);
            }
            rightChart.toluate();
            rightChart.invalidate();
        } catch (Exception ex) {
        }
    }

    @Override
    public void updateLastBar(QuoteData tipData, IndicatorSeries result, IndicatorSeries times) {
        // The bar and all indicator lines are rewritten first, and only then does the chart get
        // onTickUpdated.
        restoreLines(tipData, result, times);
        leftChart.onTickUpdated(tipData);
    }

    public final void updateFormat(int count) {
        // Builds one repeated piece per requested digit. A negative count appends nothing but
        // still takes the second branch below.
        StringBuilder zeroes = new StringBuilder();
        for (int i = 0; i < count; i++) {
            zeroes.append(StringCodec.decode("", ""));
        }
        // A count of 0 gets its own pattern. Any other count gets a fixed prefix followed by the
        // repeated pieces.
        if (count == 0) {
            valueFormat = new DecimalFormat(StringCodec.decode("", ""));
        } else {
            valueFormat = new DecimalFormat(StringCodec.decode("", "") + zeroes.toString());
        }
    }

    public final void configureChart(KLineChart chart) {
        // Zoom and drag are horizontal only: Y scaling is off, and pinch zoom is on. Auto-scaling
        // min/max lets the y range follow the visible entries.
        chart.setDrawBorders(true);
        chart.setBorderWidth(0.5f);
        chart.setMinOffset(0f);
        chart.setExtraRightOffset(5f);
        chart.setExtraBottomOffset(15f);
        chart.setBorderColor(ChartTheme.getInstance().borderColor);
        chart.setDescription("");
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(true);
        chart.setLogEnabled(false);
        chart.getLegend().lanital(false);
        xAxis = chart.getXAxis();
        xAxis.inebriate(true);
        xAxis.abattage(true);
        xAxis.intersexuality(false);
        // An alpha of 0 makes this x-axis colour fully transparent.
        xAxis.grenadier(Color.argb(0, 255, 255, 255));
        xAxis.quirkily(perfectly.JetSelf.JetSelf_2.helix);
        xAxis.fluvioglacial(ChartTheme.getInstance().borderColor);
        // The left axis is configured here, but its three flags are all set to false, unlike the x
        // and right axes.
        leftAxis = chart.getAxisLeft();
        leftAxis.abattage(false);
        leftAxis.intersexuality(false);
        leftAxis.inebriate(false);
        leftAxis.fluvioglacial(ChartTheme.getInstance().borderColor);
        leftAxis.chopinesque(PrimaryPan.PrimaryPan_2.helix);
        rightAxis = chart.getAxisRight();
        rightAxis.abattage(true);
        rightAxis.intersexuality(false);
        rightAxis.inebriate(true);
        rightAxis.grenadier(ChartTheme.getInstance().textColor);
        rightAxis.fluvioglacial(ChartTheme.getInstance().borderColor);
        rightAxis.chopinesque(PrimaryPan.PrimaryPan_2.imprudent);
        rightAxis.backstairs(3f, 4f, 0f);
        // The main chart's label count of 5 is set here. showData later sets it again on the axis
        // held in rightAxis: 5 for the main chart, 2 for the sub chart.
        rightAxis.inarch(5, true);
        // The right y-axis is drawn by PanPainter instead of the chart's own renderer. It is built
        // from this chart's viewport handler and transformer.
        chart.setRendererRightYAxis(new PanPainter(chart.getViewPortHandler(), rightAxis, chart.hulda(PrimaryPan.JetSelf.helix)));
        // A friction coefficient of 0.2 slows a fling quickly.
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.2f);
    }

    public void showData(KLineData tipData, KLineChart chart, boolean ahead) {
        // If the stored count is not below the new size (for example 100 then 100), it resets to
        // 0, so the index passed at the end is size - 1.
        if (ahead && rightDataCount >= tipData.getDataList().size()) {
            rightDataCount = 0;
        } else if (!ahead && leftDataCount >= tipData.getDataList().size()) {
            leftDataCount = 0;
        }
        boolean wasEmpty = false;
        // number of entries currently visible, so the new data keeps the same zoom
        if (chart.getData() == null || ((greatest.JetSelf) chart.getData()).elaboration() == 0) {
            // An empty chart falls back to 36. For the main chart, the visible count is read from
            // rightChart when it is shown, otherwise from leftChart. The sub-chart pass keeps the
            // value from the main pass. For example, 300 entries at scaleX 5 gives 60.
            labelSize = 36;
        } else if (ahead && rightChart.getVisibility() == View.VISIBLE) {
            labelSize = (((greatest.JetSelf) rightChart.getData()).elaboration()) / (rightChart.getScaleX());
        } else if (ahead && rightChart.getVisibility() != View.VISIBLE) {
            labelSize = (((greatest.JetSelf) leftChart.getData()).elaboration()) / (leftChart.getScaleX());
        }
        // An empty list only sets the no-data text. The chart keeps its old data, and currentData
        // and the counts are left as they were.
        if (tipData.getDataList().size() == 0) {
            chart.setNoDataText(StringCodec.decode("", ""));
            return;
        }
        LogUtil.d(StringCodec.decode("", ""), StringCodec.decode("", "") + labelSize);
        currentData = tipData;
        ArrayList<String> xValues = buildLabels(tipData);
        greatest.JetSelf lineData = new greatest.JetSelf(xValues);
        if (ahead) {
            if (ChartSettings.getInstance().getMainChartType() == MainChartType.CANDLE) {
                lineData.telecon(buildCandleData(tipData));
                lineData.laparotome(buildLineSet(tipData, ahead));
                leftChart.getXAxis().superfetate(false);
            } else if (ChartSettings.getInstance().getMainChartType() == MainChartType.BAR) {
                lineData.magistracy(buildBarData(tipData));
                lineData.laparotome(buildLineSet(tipData, ahead));
                leftChart.getXAxis().superfetate(false);
            } else if (ChartSettings.getInstance().getMainChartType() == MainChartType.LINE) {
                be.JetSelf lineDataSets = buildLineSet(tipData, ahead);
                lineDataSets.interrogator().addAll(buildExtraSet(tipData));
                lineData.laparotome(lineDataSets);
                leftChart.getXAxis().superfetate(true);
            }
            // Four preference flags, each defaulting to true, switch the high, low, open and close
            // price displays on the main chart.
            chart.setHighPriceState(PreferenceStore.getInstance().getBoolean(StringCodec.decode("", ""), true));
            chart.setLowPriceState(PreferenceStore.getInstance().getBoolean(StringCodec.decode("", ""), true));
            chart.setOpenPriceState(PreferenceStore.getInstance().getBoolean(StringCodec.decode("", ""), true));
            chart.setClosePriceState(PreferenceStore.getInstance().getBoolean(StringCodec.decode("", ""), true));
            rightAxis.inarch(5, true);
        } else {
            lineData.laparotome(buildLineSet(tipData, ahead));
            // The sub chart is flagged as not main and gets only sub-indicator lines.
            chart.setMain(false);
            rightAxis.inarch(2, true);
        }
        against.JetSelf viewPortHandler = chart.getViewPortHandler();
        // The new scale keeps labelSize entries in view. For example, 450 entries with labelSize
        // 60 gives 7.5.
        float currentScaleX = computeScale(xValues.size());
        // When rightChart has no data or holds more entries than the new list, the limits and
        // scale are applied before setData; otherwise they are applied after it. For 500 entries,
        // the two values are 500/25 = 20 and 500/187 ≈ 2.67.
        if (rightChart.getData() == null || ((greatest.JetSelf) rightChart.getData()).elaboration() > tipData.getDataList().size()) {
            viewPortHandler.inanition(xValues.size() / 25f);
            viewPortHandler.deviation(xValues.size() / (187f));
            viewPortHandler.elaboration().setScale(currentScaleX, 1f);
            wasEmpty = true;
        }
        chart.setData(lineData);
        // The markers get the chart's new data and currentData after setData, so they read the set
        // just loaded.
        updateMarker(chart);
        if (!wasEmpty) {
            viewPortHandler.inanition(xValues.size() / 25f);
            viewPortHandler.deviation(xValues.size() / (187f));
            viewPortHandler.elaboration().setScale(currentScaleX, 1f);
        }
        if (ahead) {
            // The index comes from the previous count (see rightDataCount), then the count is
            // updated to the new size for the next load.
            chart.deviation(tipData.getDataList().size() - rightDataCount - 1);
            rightDataCount = tipData.getDataList().size();
        } else {
            chart.deviation(tipData.getDataList().size() - leftDataCount - 1);
            leftDataCount = tipData.getDataList().size();
        }
    }

    /**
     * Rebuilds a chart's data from currentData without touching zoom, viewport limits, markers,
     * counts or the x-axis flag. Callers must ensure currentData is set.
     */
    public final void applyData(KLineChart chart, boolean ahead) {
        ArrayList<String> xValues = buildLabels(currentData);
        greatest.JetSelf lineData = new greatest.JetSelf(xValues);
        if (ahead) {
            if (ChartSettings.getInstance().getMainChartType() == MainChartType.CANDLE) {
                lineData.telecon(buildCandleData(currentData));
                lineData.laparotome(buildLineSet(currentData, ahead));
            } else if (ChartSettings.getInstance().getMainChartType() == MainChartType.BAR) {
                lineData.magistracy(buildBarData(currentData));
                lineData.laparotome(buildLineSet(currentData, ahead));
            } else if (ChartSettings.getInstance().getMainChartType() == MainChartType.LINE) {
                be.JetSelf lineDataSets = buildLineSet(currentData, true);
                lineDataSets.interrogator().addAll(buildExtraSet(currentData));
                lineData.laparotome(lineDataSets);
            }
            chart.setData(lineData);
        } else {
            lineData.laparotome(buildLineSet(currentData, ahead));
            chart.setData(lineData);
        }
    }

    public final be.JetSelf buildLineSet(KLineData tipData, boolean ahead) {
        List<appreciate.JetSelf> dataSets = new ArrayList<>();
        IndicatorSeries source;
        if (ahead) {
            // ahead selects the main indicator series, otherwise the sub series. Either must be
            // non-null.
            source = tipData.getMainIndicator();
        } else {
            source = tipData.getSubIndicator();
        }
        for (int i = 0; i < source.mLineList.size(); i++) {
            List<law.JetSelf> values = new ArrayList<>();
            // shorter indicator lines are aligned to the last candle
            int offset = tipData.getPriceList().size() - source.mLineList.get(i).mLineData.mLines.size();
            for (int j = 0; j < source.mLineList.get(i).mLineData.mLines.size() + offset; j++) {
                if (j < offset) {
                    continue;
                }
                double value = source.mLineList.get(i).mLineData.mLines.get(j - offset);
                values.add(new law.JetSelf((float) value, j));
            }
            angry.JetSelf lineDataSet = new angry.JetSelf(values, source.mLineList.get(i).mName);
            // Line types 0, 3 and 6 pick a style. Any other type keeps the data set's default.
            switch (source.mLineList.get(i).mType) {
                case 0:
                    lineDataSet.gangland(angry.JetSelf.JetSelf_2.imprudent);
                    break;
                case 3:
                    lineDataSet.gangland(angry.JetSelf.JetSelf_2.shammy);
                    break;
                case 6:
                    lineDataSet.gangland(angry.JetSelf.JetSelf_2.backstairs);
                    break;
            }
            lineDataSet.unliving(source.mLineList.get(i).mColor);
            lineDataSet.interrogee(false);
            lineDataSet.turkistan(false);
            // Only the first line in the series gets these three flags switched on.
            if (i == 0) {
                lineDataSet.dogskin(true);
                lineDataSet.armure(true);
                lineDataSet.disaccord(true);
            } else {
                lineDataSet.dogskin(false);
                lineDataSet.armure(false);
                lineDataSet.disaccord(false);
            }
            lineDataSet.arsonite(ChartTheme.getInstance().highlightColor);
            lineDataSet.intort(PrimaryPan.JetSelf.imprudent);
            lineDataSet.doings(0.5f);
            dataSets.add(lineDataSet);
        }
        // Labels are rebuilt from the same data, so the set has one label per price only for
        // periods that buildLabels handles.
        return new be.JetSelf(buildLabels(tipData), dataSets);
    }

    public final List<appreciate.JetSelf> buildExtraSet(KLineData tipData) {
        List<appreciate.JetSelf> dataSets = new ArrayList<>();
        List<law.JetSelf> values = new ArrayList<>();
        // Entries come from currentData's price list, not the argument. All shown callers pass
        // currentData or the data just stored in it. Each last price goes at its list index.
        for (int i = 0; i < currentData.getPriceList().size(); i++) {
            double value = currentData.getPriceList().get(i).lastPrice;
            values.add(new law.JetSelf((float) value, i));
        }
        angry.JetSelf lineDataSet = new angry.JetSelf(values, StringCodec.decode("", ""));
        lineDataSet.gangland(angry.JetSelf.JetSelf_2.imprudent);
        lineDataSet.unliving(Color.BLACK);
        lineDataSet.interrogee(false);
        lineDataSet.turkistan(false);
        lineDataSet.dogskin(false);
        lineDataSet.armure(false);
        lineDataSet.disaccord(false);
        lineDataSet.intort(PrimaryPan.JetSelf.imprudent);
        lineDataSet.doings(0.5f);
        dataSets.add(lineDataSet);
        return dataSets;
    }

    public final void restoreLines(QuoteData tipData, IndicatorSeries result, IndicatorSeries times) {
        greatest.JetSelf allData = leftChart.getData();
        // The same set order as appendBar is used. Instead of adding, the last entry is removed
        // and re-added with the tick's values at the last label index.
        if (allData.fluvioglacial() != null) {
            church.JetSelf xSet = allData.fluvioglacial();
            int index = xSet.carpus().size() - 1;
            cope.JetSelf e = new cope.JetSelf(index, tipData.high, tipData.low, tipData.open, tipData.close);
            ((monitor.JetSelf) xSet.interrogator().get(0)).removeLast();
            ((monitor.JetSelf) xSet.interrogator().get(0)).imprudent(e);
        } else if (allData.peenge() != null) {
            church.JetSelf xSet = allData.peenge();
            int index = xSet.carpus().size() - 1;
            cope.JetSelf e = new cope.JetSelf(index, tipData.high, tipData.low, tipData.open, tipData.close);
            ((monitor.JetSelf) xSet.interrogator().get(0)).removeLast();
            ((monitor.JetSelf) xSet.interrogator().get(0)).imprudent(e);
        } else {
            church.JetSelf xSet = allData.sahaptan();
            int index = xSet.carpus().size() - 1;
            law.JetSelf e = new law.JetSelf(tipData.close, index);
            ((appreciate.JetSelf) xSet.grenadier(StringCodec.decode("", ""), true)).removeLast();
            ((appreciate.JetSelf) xSet.grenadier(StringCodec.decode("", ""), true)).imprudent(e);
        }
        // Every indicator line on both charts is cleared and rebuilt from its full value list. The
        // values are aligned by the data's elaboration() minus the line length, as in
        // buildLineSet.
        church.JetSelf xSet = allData.sahaptan();
        for (IndicatorLine line : result.mLineList) {
            String label = line.mName;
            ((appreciate.JetSelf) xSet.grenadier(label, true)).clear();
            int offset = allData.elaboration() - line.mLineData.mLines.size();
            for (int j = 0; j < line.mLineData.mLines.size() + offset; j++) {
                if (j < offset) {
                    continue;
                }
                double value = line.mLineData.mLines.get(j - offset);
                law.JetSelf e = new law.JetSelf((float) value, j);
                ((appreciate.JetSelf) xSet.grenadier(label, true)).imprudent(e);
            }
        }
        // This section dereferences rightChart's data without a null check, so the sub chart must
        // already hold data.
        allData = rightChart.getData();
        xSet = allData.sahaptan();
        for (IndicatorLine line : times.mLineList) {
            String label = line.mName;
            ((appreciate.JetSelf) xSet.grenadier(label, true)).clear();
            int offset = allData.elaboration() - line.mLineData.mLines.size();
            for (int j = 0; j < line.mLineData.mLines.size() + offset; j++) {
                if (j < offset) {
                    continue;
                }
                double value = line.mLineData.mLines.get(j - offset);
                law.JetSelf e = new law.JetSelf((float) value, j);
                ((appreciate.JetSelf) xSet.grenadier(label, true)).imprudent(e);
            }
        }
    }

    /**
     * Periods 5, 6 and 7 get date-time labels; 1, 2, 3, 4, 35, 37 and 38 get date labels. Any
     * other period adds nothing, leaving the list empty while the price list is not.
     */
    public ArrayList<String> buildLabels(KLineData tipData) {
        ArrayList<String> timeStr = new ArrayList<>();
        for (int i = 0; i < tipData.getPriceList().size(); i++) {
            if (tipData.getPeriod() == 7) {
                timeStr.add(DateFormatUtil.getInstance().formatDateTime(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 6) {
                timeStr.add(DateFormatUtil.getInstance().formatDateTime(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 5) {
                timeStr.add(DateFormatUtil.getInstance().formatDateTime(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 38) {
                timeStr.add(DateFormatUtil.getInstance().formatDate(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 37) {
                timeStr.add(DateFormatUtil.getInstance().formatDate(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 4) {
                timeStr.add(DateFormatUtil.getInstance().formatDate(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 3) {
                timeStr.add(DateFormatUtil.getInstance().formatDate(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 2) {
                timeStr.add(DateFormatUtil.getInstance().formatDate(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 1) {
                timeStr.add(DateFormatUtil.getInstance().formatDate(tipData.getPriceList().get(i).priceTime));
            } else if (tipData.getPeriod() == 35) {
                timeStr.add(DateFormatUtil.getInstance().formatDate(tipData.getPriceList().get(i).priceTime));
            }
        }
        return timeStr;
    }

    /**
     * Uses the same period mapping as buildLabels, but reads dataType. For a period outside it,
     * null is returned.
     */
    public final String formatTime(long tipData) {
        if (dataType == 7) {
            return formatDateTime(tipData);
        } else if (dataType == 6) {
            return formatDateTime(tipData);
        } else if (dataType == 5) {
            return formatDateTime(tipData);
        } else if (dataType == 38) {
            return formatDate(tipData);
        } else if (dataType == 37) {
            return formatDate(tipData);
        } else if (dataType == 4) {
            return formatDate(tipData);
        } else if (dataType == 3) {
            return formatDate(tipData);
        } else if (dataType == 2) {
            return formatDate(tipData);
        } else if (dataType == 1) {
            return formatDate(tipData);
        } else if (dataType == 35) {
            return formatDate(tipData);
        }
        return null;
    }

    /**
     * The value is taken as epoch seconds and multiplied by 1000 for Date. A new SimpleDateFormat
     * is built on each call, using the default locale and time zone.
     */
    public final String formatDateTime(long tipData) {
        Date date = new Date(tipData * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(StringCodec.decode("", ""));
        return sdf.format(date);
    }

    public final String formatDate(long tipData) {
        Date date = new Date(tipData * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(StringCodec.decode("", ""));
        return sdf.format(date);
    }

    // gives both charts the same right offset so their x positions line up
    public final void syncOffsets() {
        // Only the third viewport value is compared. When the charts differ, both get the larger
        // value, and the chart with the smaller one gets extra right offset from
        // late.JetSelf.helix of the gap. For example, 40 and 55 give both charts 55 and add
        // helix(15) to leftChart. Equal values leave both unchanged.
        float leftScrollX = 0, rightScrollX = 0, leftScrollY = 0, rightScrollY = 0, leftTop = 0;
        leftScrollX = leftChart.getViewPortHandler().magistracy();
        leftScrollY = leftChart.getViewPortHandler().telecon();
        rightScrollY = rightChart.getViewPortHandler().telecon();
        leftTop = leftChart.getViewPortHandler().peenge();
        // The return value of this call is not used. rightChart receives leftTop instead.
        rightChart.getViewPortHandler().peenge();
        rightScrollX = rightChart.getViewPortHandler().magistracy();
        if (rightScrollY < leftScrollY) {
            float ap = late.JetSelf.helix(leftScrollY - rightScrollY);
            leftChart.setExtraRightOffset(ap);
            leftChart.setViewPortOffsets(0, leftScrollX, leftScrollY, leftTop);
            rightChart.setViewPortOffsets(0, rightScrollX, leftScrollY, leftTop);
        } else if (rightScrollY > leftScrollY) {
            float ap = late.JetSelf.helix(rightScrollY - leftScrollY);
            rightChart.setExtraRightOffset(ap);
            leftChart.setViewPortOffsets(0, leftScrollX, rightScrollY, leftTop);
            rightChart.setViewPortOffsets(0, rightScrollX, rightScrollY, leftTop);
        }
    }

    public final void setupListeners() {
        // Each chart's gesture listener is given the other chart, so gestures on one are relayed
        // to its partner.
        leftChart.setOnChartGestureListener(new ChartTouchListener(leftChart, new VisitorSenate[]{rightChart}));
        leftChart.setOnChartValueSelectedListener(new media.PrimaryPan() {
            @Override
            public void ventrodorsal() {
                // Clearing a selection on the main chart also clears the sub chart's highlight.
                rightChart.biedermeier(null);
                leftChart.rooted(((greatest.JetSelf) leftChart.getData()).elaboration() + 1);
            }

            @Override
            public void hula(law.JetSelf e, int dataSetIndex, possibly.JetSelf h) {
                // The selection is mirrored on the other chart at the same x. The y is replaced
                // with Float.MAX_VALUE, and the highlight's other two values are copied.
                possibly.JetSelf highlight = new possibly.JetSelf(h.helix(), Float.MAX_VALUE, h.ventrodorsal(), h.hula());
                rightChart.biform(new possibly.JetSelf[]{highlight});
            }
        });
        rightChart.setOnChartGestureListener(new ChartTouchListener(rightChart, new VisitorSenate[]{leftChart}));
        rightChart.setOnChartValueSelectedListener(new media.PrimaryPan() {
            @Override
            public void ventrodorsal() {
                // A cleared selection on the sub chart clears the main chart's highlight if it has
                // one. Otherwise it calls polavision on the sub chart itself.
                if (leftChart.getHighlighted() != null) {
                    leftChart.biedermeier(null);
                    leftChart.rooted(((greatest.JetSelf) leftChart.getData()).elaboration() + 1);
                } else {
                    rightChart.polavision();
                }
            }

            @Override
            public void hula(law.JetSelf e, int dataSetIndex, possibly.JetSelf h) {
                possibly.JetSelf highlight = new possibly.JetSelf(h.helix(), Float.MAX_VALUE, h.ventrodorsal(), h.hula());
                leftChart.biform(new possibly.JetSelf[]{highlight});
            }
        });
    }

    public conflict.JetSelf buildCandleData(KLineData tipData) {
        // One entry per price, at x = list index, holding high, low, open and last price as
        // floats.
        ArrayList<cope.JetSelf> yValues = new ArrayList<>();
        for (int i = 0; i < tipData.getPriceList().size(); i++) {
            yValues.add(new cope.JetSelf(i, (float) tipData.getPriceList().get(i).highPrice, (float) tipData.getPriceList().get(i).lowPrice, (float) tipData.getPriceList().get(i).openPrice, (float) tipData.getPriceList().get(i).lastPrice));
        }
        musical.JetSelf candleDataSet = new musical.JetSelf(yValues, StringCodec.decode("", ""));
        candleDataSet.dogskin(false);
        candleDataSet.armure(false);
        candleDataSet.disaccord(false);
        candleDataSet.arsonite(ChartTheme.getInstance().highlightColor);
        candleDataSet.turkistan(false);
        candleDataSet.incontestable(false);
        candleDataSet.nondenominational(ChartTheme.getInstance().shadowColor);
        candleDataSet.remuda(ChartTheme.getInstance().decreasingColor);
        candleDataSet.sicca(ChartTheme.getInstance().increasingColor);
        candleDataSet.gangland(0.5f);
        candleDataSet.arnica(Paint.Style.FILL_AND_STROKE);
        // The preference, default false, selects a STROKE style when set and FILL otherwise.
        if (PreferenceStore.getInstance().getBoolean(StringCodec.decode("", ""), false)) {
            candleDataSet.doings(Paint.Style.STROKE);
        } else {
            candleDataSet.doings(Paint.Style.FILL);
        }
        candleDataSet.interrogee(true);
        candleDataSet.intort(PrimaryPan.JetSelf.imprudent);
        return new conflict.JetSelf(buildLabels(tipData), candleDataSet);
    }

    public money.JetSelf buildBarData(KLineData tipData) {
        // Builds the same entries and the same data-set class as buildCandleData. It differs in
        // using barHighlightColor, omitting the incontestable call, and wrapping the set in
        // money.JetSelf.
        ArrayList<cope.JetSelf> yValues = new ArrayList<>();
        for (int i = 0; i < tipData.getPriceList().size(); i++) {
            yValues.add(new cope.JetSelf(i, (float) tipData.getPriceList().get(i).highPrice, (float) tipData.getPriceList().get(i).lowPrice, (float) tipData.getPriceList().get(i).openPrice, (float) tipData.getPriceList().get(i).lastPrice));
        }
        musical.JetSelf barDataSet = new musical.JetSelf(yValues, StringCodec.decode("", ""));
        barDataSet.dogskin(false);
        barDataSet.armure(false);
        barDataSet.disaccord(false);
        barDataSet.arsonite(ChartTheme.getInstance().barHighlightColor);
        barDataSet.turkistan(false);
        barDataSet.nondenominational(ChartTheme.getInstance().shadowColor);
        barDataSet.remuda(ChartTheme.getInstance().decreasingColor);
        barDataSet.sicca(ChartTheme.getInstance().increasingColor);
        barDataSet.gangland(0.5f);
        barDataSet.arnica(Paint.Style.FILL_AND_STROKE);
        if (PreferenceStore.getInstance().getBoolean(StringCodec.decode("", ""), false)) {
            barDataSet.doings(Paint.Style.STROKE);
        } else {
            barDataSet.doings(Paint.Style.FILL);
        }
        barDataSet.interrogee(true);
        barDataSet.intort(PrimaryPan.JetSelf.imprudent);
        return new money.JetSelf(buildLabels(tipData), barDataSet);
    }

    public final float computeScale(int dataCount) {
        // With labelSize at 0, float division gives infinity. labelSize is 0 when the chart has
        // data but the chart it reads from holds 0 entries.
        return (dataCount) / labelSize;
    }

    public final void updateMarker(KLineChart chart) {
        // Also hands over currentData, so callers set it before this call, as showData does.
        chart.setMarker(leftMarker, markerView, rightMarker, chart.getData(), currentData);
    }

}
