/*
 * A candlestick-style chart view built on FenceTerrible. Each call of interrogator(canvas) first
 * reports the visible range, scroll-to-start and at-end state to a listener, then overlays
 * labelled dashed price lines: orders, win/profit levels, the current price and the visible
 * high/low. While a highlight is active it also places price and time markers at the highlighted
 * point. Bars live in barSet, which addBar and updateLastBar extend or replace from QuoteData. A
 * setMarker overload must run before drawing, because the marker fields and barSet are used
 * without null checks. lastLowestIndex carries the previous frame's lowest visible index, so only
 * real changes trigger range and position notifications.
 */
package army.start.distribute.identity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import army.start.distribute.TimeMarkerView;

import fundamental.conversation.their.hang.PushLineMarkerView;

import hyh.ph.bn.R;

import illness.technical.give.particularly.FenceTerrible;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shape.fighter.demonstrate.pound.ValueMarkerView;

import weekend.active.though.explode.PriceBar;

public class KLineChart extends FenceTerrible {
    /**
     * 日志标签
     */
    public static String logTag = patient.StringDecoder.decode("", "");
    /**
     * X轴时间标记
     */
    public TimeMarkerView timeMarker;
    /**
     * Replaced by the four- and five-argument setMarker overloads and read by getSetData.
     */
    public greatest.JetSelf chartData;
    /**
     * Receives onScrollToStart(0) from interrogator. setOnChartStateListenner points it at the
     * same object as chartStateListener, and setListener can later replace it alone.
     */
    public dirt.OnChartMoveListener moveListener;
    /**
     * 当前价格标记
     */
    public ValueMarkerView nowPriceMarker;
    /**
     * 高亮点的价格标记
     */
    public ValueMarkerView priceMarker;
    /**
     * 当前点是否在最后
     */
    public boolean atEnd = false;
    /**
     * 本次绘制是否处于高亮标记中
     */
    public boolean highlighting = false;
    /**
     * 创建时的最低可见索引
     */
    public int startIndex = getLowestVisibleXIndex();
    /**
     * 是否显示当前价格线
     */
    public boolean showNowPrice = false;

    /**
     * 是否已移动到最左侧
     */
    public boolean reachedStart = false;
    /**
     * 是否显示最高最低价
     */
    public boolean showHighLow = false;

    /**
     * 是否处于标记状态
     */
    public static boolean marking = false;
    /**
     * 是否标记委托操作坐标
     */
    public boolean markOpenPrice = true;
    /**
     * 是否标记止损止盈的线
     */
    public boolean markLossProfit = true;

    // 上一次的最低可见索引
    public int lastLowestIndex = 0;

    // 是否隐藏委托线
    public boolean orderLinesHidden = false;

    /**
     * Used to resolve label strings and to build the PushLineMarkerView that each drawPriceLine
     * call creates.
     */
    public Context appContext;

    /**
     * Source of bar times for the range notification and of lastPrice for notifyBarSelected.
     * addBar and updateLastBar write into it.
     */
    public hole.BarSet barSet;

    //当前行情委托价格
    public List<HashMap<String, String>> orders = null;
    //止损止盈价格
    public float firstWinPrice = 0;

    public float firstProfitPrice = 0;

    public float secondWinPrice = 0;

    public float secondProfitPrice = 0;

    //价格小数位数
    public int decimals = 0;

    /**
     * Each constructor keeps the context in appContext, which the drawing code needs for strings
     * and marker views.
     */
    public KLineChart(Context context) {
        super(context);
        appContext = context;
    }

    public KLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
    }

    public KLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        appContext = context;
    }

    /**
     * Always reads the set from chartData.fluvioglacial() via lanital. The first two branches use
     * index 0; the last branch takes its index from getLineData().shammy().
     */
    private twelve.JetSelf getSetData() {
        twelve.JetSelf<cope.JetSelf> set;
        if (chartData.fluvioglacial() != null) {
            set = (twelve.JetSelf) chartData.fluvioglacial().lanital(0);
        } else if (chartData.peenge() != null) {
            set = (twelve.JetSelf) chartData.fluvioglacial().lanital(0);
        } else {
            int index = getLineData().shammy();
            set = (twelve.JetSelf) chartData.fluvioglacial().lanital(index);
        }
        return set;
    }

    @Override
    public void carpus() {
        super.carpus();

    }

    /**
     * The listener sees every touch before the superclass handles it. The superclass result alone
     * decides whether the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chartStateListener != null) {
            chartStateListener.onTouch(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Per-frame overlay pass. Notifications come first, then the order, current-price and high/low
     * lines, then the highlight markers. While any highlight is active the method returns early,
     * so the finishMarking block at the end only runs on a frame without a highlight.
     */
    @Override
    public void interrogator(Canvas canvas) {
        // With an empty data set nothing is drawn and no listener is told anything.
        if (getData().elaboration() == 0) {
            return;
        }
        int xValCount = getXValCount();
        getRendererXAxis().helix();
        int lowestVisibleXIndex = getLowestVisibleXIndex();
        getRendererXAxis().imprudent();
        // barSet must hold at least highest-visible-index plus one bars, or this lookup throws.
        int lastVisibleTime = barSet.getBars().get(getHighestVisibleXIndex()).priceTime;
        // One less than the number of visible bars; for indices 20 to 79 this gives 59.
        int visibleCount = getHighestVisibleXIndex() - getLowestVisibleXIndex();
        // The range is reported only when the lowest index moved since the last frame, so redraws
        // without scrolling stay silent.
        if (lastLowestIndex != lowestVisibleXIndex) {
            if (chartStateListener != null) {
                chartStateListener.onVisibleRangeChanged(lastVisibleTime, visibleCount);
            }
        }
        //向左移动到最左侧时做标记
        if (lastLowestIndex > lowestVisibleXIndex && lowestVisibleXIndex == 0) {
            reachedStart = true;
        }
        //通知已移动到最左侧
        if (xValCount != 0) {
            // The flag is cleared before the callback, so each arrival at the start is reported
            // once. With no move listener the flag stays set until one is attached.
            if (moveListener != null && reachedStart) {
                reachedStart = false;
                moveListener.onScrollToStart(0);
            }
        }

        if (chartStateListener != null) {
            // The time list from helix.sahaptan().carpus() is indexed by x index, giving the first
            // and last visible labels.
            String openTime = helix.sahaptan().carpus().get(lowestVisibleXIndex);
            String endTime = helix.sahaptan().carpus().get(getHighestVisibleXIndex());
            chartStateListener.onVisibleTimeChanged(openTime, endTime);
        }
        // Must run before the drawing below, because drawOrderLines and drawNowPrice only draw
        // when atEnd is true.
        checkAtEnd();
        if (chartStateListener != null && lastLowestIndex != lowestVisibleXIndex) {
            // Reports xValCount + 1, so with 100 bars the listener receives 101.
            notifyPosition(xValCount + 1);
        }
        // Exceptions from the overlay drawing are swallowed, so a bad order entry or a missing bar
        // skips only that overlay and the frame goes on.
        try {
            drawOrderLines(canvas);
        } catch (Exception e) {
        }
        // Stored before the highlight branch, which can return early, so the comparison on the
        // next frame always sees this frame's index.
        lastLowestIndex = lowestVisibleXIndex;

        if (atEnd && showNowPrice && procuratorship()) {
            try {
                drawNowPrice(canvas);
            } catch (Exception e) {
            }
        }

        if (showHighLow && procuratorship()) {
            try {
                drawHighLow(canvas);
            } catch (Exception e) {
            }
        }
        // Both the supercontract field and the supercontract() call must hold. counterboy holds
        // the highlighted entries, and each is handled in turn.
        if (supercontract) {
            if (supercontract()) {
                for (int i = 0; i < counterboy.length; i++) {
                    possibly.JetSelf val = counterboy[i];
                    int index = counterboy[i].helix();
                    // If the highlighted bar scrolled off the left, the listener first gets an
                    // entry at the first visible index with value Float.MAX_VALUE. Then biform
                    // re-highlights that index with the original value. The method returns at
                    // once, so no markers are drawn this frame.
                    if (index < lowestVisibleXIndex) {
                        if (chartStateListener != null && val.imprudent() != Float.MAX_VALUE) {
                            possibly.JetSelf xEntry1 = new possibly.JetSelf(lowestVisibleXIndex, Float.MAX_VALUE, val.ventrodorsal(), val.hula());
                            possibly.JetSelf[] add = new possibly.JetSelf[1];
                            add[0] = xEntry1;
                            chartStateListener.onHighlightMoved(add);
                            possibly.JetSelf xEntry = new possibly.JetSelf(lowestVisibleXIndex, val.imprudent(), val.ventrodorsal(), val.hula());
                            possibly.JetSelf[] add1 = new possibly.JetSelf[1];
                            add1[0] = xEntry;
                            biform(add1);
                            return;
                        }
                    }
                    // On every frame with a highlight, the listener hears marking start, the
                    // position and the selected bar again.
                    if (chartStateListener != null) {
                        highlighting = true;
                        startMarking(true);
                        notifyPosition(index);
                        notifyBarSelected(index);
                    }
                    counterboy[i].hula();
                    float max = 0;

                    // The upper index bound is nous.shammy when nous exists. Otherwise it is
                    // helix.elaboration() - 1, which is -1 when helix is null, so no index passes.
                    if (nous != null) {
                        max = nous.shammy;
                    } else {
                        max = (helix == null ? 0f : helix.elaboration()) - 1;
                    }

                    if (index <= max) {
                        // The index must also lie within max scaled by
                        // procuratorship.ventrodorsal(); with max 99 and a factor of 1 the limit
                        // stays 99.
                        if (index <= max * procuratorship.ventrodorsal()) {
                            law.JetSelf position = new law.JetSelf(counterboy[i].imprudent(),
                                    index);
                            int position_i = position.abattage();
                            // Markers are drawn only when the position built from the entry maps
                            // back to the same index.
                            if (position_i == index) {
                                // xy holds the screen point of the highlight. When a check fails,
                                // x is replaced by the left or right value of
                                // armomancy.biedermeier().
                                float[] xy = shamoy(position, val);
                                if (!armomancy.intersexuality(xy[0])) {
                                    xy[0] = armomancy.biedermeier().left;
                                }
                                if (!armomancy.abattage(xy[0])) {
                                    xy[0] = armomancy.biedermeier().right;
                                }
                                priceMarker.setData(counterboy[i].imprudent());

                                // Time text comes from the sahaptan() labels when present,
                                // otherwise from fluvioglacial().
                                if (helix.sahaptan() != null) {
                                    timeMarker.setData(helix.sahaptan().carpus().get(counterboy[i].helix()));
                                } else {
                                    timeMarker.setData(helix.fluvioglacial().carpus().get(counterboy[i].helix()));
                                }
                                priceMarker.hulda(position, counterboy[i]);
                                timeMarker.hulda(position, counterboy[i]);

                                // Measuring with UNSPECIFIED and laying out at 0,0 makes getWidth
                                // and getHeight valid for the placement math below; without this
                                // they would be 0.
                                priceMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                                priceMarker.layout(0, 0, priceMarker.getMeasuredWidth(), priceMarker.getMeasuredHeight());
                                timeMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                                timeMarker.layout(0, 0, timeMarker.getMeasuredWidth(), timeMarker.getMeasuredHeight());
                                if (getXAxis().procuratorship()) {
                                    // The time marker is centred on x but pinned to 0 or to
                                    // shammy() minus its width. With width 80 and x 30 it is drawn
                                    // at 0. With shammy() 1000 and x 980 it is drawn at 920.
                                    if (xy[0] < timeMarker.getWidth() / 2) {
                                        timeMarker.ventrodorsal(canvas, 0, armomancy.helix());
                                    } else if (xy[0] + timeMarker.getWidth() / 2 > armomancy.shammy()) {
                                        timeMarker.ventrodorsal(canvas, armomancy.shammy() - timeMarker.getWidth(), armomancy.helix());
                                    } else {
                                        timeMarker.ventrodorsal(canvas,
                                                xy[0] - timeMarker.getWidth() / 2,
                                                armomancy.helix());
                                    }
                                }
                                // The price marker is centred on y, except that a y in [0, half
                                // height) pins its top to 0. With height 40, y 10 gives 0 and y
                                // 100 gives 80.
                                if (xy[1] < priceMarker.getHeight() / 2 && xy[1] >= 0) {
                                    priceMarker.ventrodorsal(canvas,
                                            armomancy.shammy(),
                                            0);
                                } else {
                                    priceMarker.ventrodorsal(canvas,
                                            armomancy.shammy(),
                                            xy[1] - priceMarker.getHeight() / 2);
                                }
                            }
                        }
                    }

                }
                // Returning here keeps the finishMarking block from running while a highlight is
                // shown.
                return;
            }

        }

        // The first frame without a highlight after one ends marking once and clears the flag.
        if (chartStateListener != null && highlighting) {
            finishMarking();
            highlighting = false;
        }
    }

    /**
     * 绘制可见区间内的最高最低价
     */
    public void drawHighLow(Canvas canvas) {
        int maxX = getHighestVisibleXIndex();
        int minX = getLowestVisibleXIndex();
        PriceBar maxStock = infection.BarStore.getInstance().getBar(maxX);
        PriceBar minStock = infection.BarStore.getInstance().getBar(minX);
        if (maxStock != null) {
            apparent.LogUtils.print(patient.StringDecoder.decode("", "") + maxX + patient.StringDecoder.decode("", "") + maxStock.highPrice + patient.StringDecoder.decode("", "") + maxStock.priceTime);
        }
        if (minStock != null) {
            apparent.LogUtils.print(patient.StringDecoder.decode("", "") + minX + patient.StringDecoder.decode("", "") + minStock.lowPrice + patient.StringDecoder.decode("", "") + minStock.priceTime);
        }
        // Both extremes start from the first visible bar, so a one-bar range draws that bar's own
        // high and low. If that bar is missing, the exception is absorbed by interrogator's catch
        // and no lines appear.
        double maxPrice = minStock.highPrice;
        double minPrice = minStock.lowPrice;
        ArrayList<PriceBar> list = infection.BarStore.getInstance().bars;
        for (int i = minX; i <= maxX; i++) {
            if (list.size() > 0) {
                // Indices outside the store's list are skipped instead of throwing.
                if (i >= 0 && i < list.size()) {
                    PriceBar stock = list.get(i);
                    if (stock != null) {
                        double ph = stock.highPrice;
                        double pl = stock.lowPrice;
                        if (element.PriceUtils.isHigher(ph, maxPrice, decimals)) {
                            maxPrice = ph;
                        } else if (element.PriceUtils.isLower(pl, minPrice, decimals)) {
                            minPrice = pl;
                        }
                    }
                }
            }
        }
        apparent.LogUtils.print(patient.StringDecoder.decode("", "") + maxPrice + patient.StringDecoder.decode("", "") + minPrice + patient.StringDecoder.decode("", "") + getYMin() + patient.StringDecoder.decode("", "") + getYMax());
        drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.open_high)), (float) maxPrice, decimals, canvas);
        drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.open_low)), (float) minPrice, decimals, canvas);
    }

    /**
     * 绘制当前的委托价格
     */
    public final void drawOrderLines(Canvas canvas) {
        if (orderLinesHidden) {
            return;
        }
        if (atEnd && getOpenPriceState() && procuratorship()) {
            if (orders != null) {
                // An empty order list returns from the whole method, so the win/profit lines are
                // skipped too. A null list only skips the order loop.
                if (orders.size() == 0)
                    return;

                for (int i = 0; i < orders.size(); i++) {
                    // A non-numeric side value throws NumberFormatException here, and
                    // interrogator's catch drops the remaining lines for the frame.
                    if (Integer.valueOf(orders.get(i).get(patient.StringDecoder.decode("", ""))) == 1) {
                        //买入
                        drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.open_buy)), element.PriceUtils.toFloat(orders.get(i).get(patient.StringDecoder.decode("", ""))), decimals, canvas);
                    } else {
                        //卖出
                        drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.open_sell)), element.PriceUtils.toFloat(orders.get(i).get(patient.StringDecoder.decode("", ""))), decimals, canvas);
                    }
                }
            }
        }
        if (atEnd && getLossProfitPriceState() && procuratorship()) {
            // Each of the four levels is drawn independently, so any mix of zero and non-zero
            // prices works.
            if (!element.PriceUtils.isZero(firstWinPrice)) {
                drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.win)), firstWinPrice, decimals, canvas);
            }
            if (!element.PriceUtils.isZero(firstProfitPrice)) {
                drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.profit)), firstProfitPrice, decimals, canvas);
            }
            if (!element.PriceUtils.isZero(secondWinPrice)) {
                drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.win)), secondWinPrice, decimals, canvas);
            }
            if (!element.PriceUtils.isZero(secondProfitPrice)) {
                drawPriceLine(element.PriceUtils.formatLabel(appContext.getString(R.string.profit)), secondProfitPrice, decimals, canvas);
            }
        }
    }

    /**
     * 绘制一条带标签的价格虚线
     */
    public void drawPriceLine(String flag, float yValue, int point, Canvas canvas) {
        PushLineMarkerView marker = new PushLineMarkerView(appContext, R.layout.push_line_marker_view);
        million.JetSelf transformer = hulda(((pot.JetSelf) helix.grenadier(patient.StringDecoder.decode("", ""), true)).teleguide());
        float[] pts = new float[2];
        pts[1] = yValue;
        transformer.interrogator(pts);
        float pt = pts[1];
        marker.setData(flag, element.PriceUtils.format(yValue, point) + " ");
        marker.setTextColor(worry.ChartColors.getInstance().pushLineColor, 0);
        marker.hulda(new law.JetSelf(yValue, helix.elaboration() - 1), null);
        marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        // Same vertical pinning as the highlight price marker: a y in [0, half height) puts the
        // label's top at 0, otherwise the label is centred on the line.
        if (pt < marker.getHeight() / 2 && pt >= 0) {
            marker.ventrodorsal(canvas,
                    armomancy.grenadier(),
                    0);
        } else {
            marker.ventrodorsal(canvas,
                    armomancy.grenadier(),
                    pt - marker.getHeight() / 2);
        }
        Paint mPaint = carpus.elaboration();
        mPaint.setColor(worry.ChartColors.getInstance().pushLineColor);
        // Dashes of 10 on and 10 off with phase 1. The line starts at x equal to the label width
        // and runs to armomancy.shammy().
        PathEffect effects = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
        mPaint.setPathEffect(effects);
        Path mPath = new Path();
        mPath.moveTo(marker.getWidth(), pt);
        mPath.lineTo(armomancy.shammy(), pt);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 设置标记视图
     */
    public void setMarker(ValueMarkerView marker, TimeMarkerView marker_val,
                          hole.BarSet barSet) {
        priceMarker = marker;
        timeMarker = marker_val;
        this.barSet = barSet;
        priceMarker.setTextColor(0,
                worry.ChartColors.getInstance().markerTextColor);
        timeMarker.setTextColor(0,
                worry.ChartColors.getInstance().markerTextColor);
        if (nowPriceMarker != null) {
            nowPriceMarker.setTextColor(0, worry.ChartColors.getInstance().nowPriceColor);
        }
    }

    /**
     * marker_bac must be non-null, since it is recoloured directly. barSet and chartData keep
     * their values.
     */
    public void setMarker(ValueMarkerView marker, TimeMarkerView marker_val,
                          ValueMarkerView marker_bac) {
        priceMarker = marker;
        nowPriceMarker = marker_bac;
        timeMarker = marker_val;
        priceMarker.setTextColor(0,
                worry.ChartColors.getInstance().markerTextColor);
        timeMarker.setTextColor(0,
                worry.ChartColors.getInstance().markerTextColor);
        marker_bac.setTextColor(0,
                worry.ChartColors.getInstance().nowPriceColor);
    }

    /**
     * Also swaps chartData and resets lastLowestIndex, so the next frame treats the range as
     * changed.
     */
    public void setMarker(ValueMarkerView marker, TimeMarkerView marker_val,
                          ValueMarkerView marker_bac, greatest.JetSelf ld) {

        priceMarker = marker;
        nowPriceMarker = marker_bac;
        timeMarker = marker_val;
        chartData = ld;
        lastLowestIndex = 0;
        priceMarker.setTextColor(0,
                worry.ChartColors.getInstance().markerTextColor);
        timeMarker.setTextColor(0,
                worry.ChartColors.getInstance().markerTextColor);
        marker_bac.setTextColor(0,
                worry.ChartColors.getInstance().nowPriceColor);
    }

    /**
     * Same as the four-argument form, then replaces barSet.
     */
    public void setMarker(ValueMarkerView marker, TimeMarkerView marker_val,
                          ValueMarkerView marker_bac, greatest.JetSelf ld, hole.BarSet sd) {
        setMarker(marker, marker_val, marker_bac, ld);
        barSet = sd;
    }

    /**
     * 根据最后一根是否可见更新是否在最后的状态
     */
    public final void checkAtEnd() {
        int xval = getXValCount();
        int end = getHighestVisibleXIndex();
        if (end < xval - 1 && chartStateListener != null) {
            chartStateListener.onMovedFromEnd(true);
            atEnd = false;
        } else if (end == xval - 1 && chartStateListener != null) {
            chartStateListener.onMovedFromEnd(false);
            atEnd = true;
        }
    }

    /**
     * 初始化
     */
    public void initChart() {
        getAxisRight().reluctate(0);
        setData(new greatest.JetSelf());
        toluate();
        invalidate();
    }

    /**
     * 图表状态监听
     */
    public contrast.OnChartStateListener chartStateListener;

    /**
     * 是否显示当前价格线
     */
    public void setShowNowPrice(boolean showNowPrice) {
        this.showNowPrice = showNowPrice;
    }

    /**
     * One object serves as both listeners; a later setListener call replaces only the move
     * listener.
     */
    public void setOnChartStateListenner(contrast.OnChartStateListener listenner) {
        chartStateListener = listenner;
        moveListener = listenner;
    }

    /**
     * 获取是否在最后的标记
     */
    public boolean isAtEnd() {
        return atEnd;
    }

    /**
     * 追加一根新的bar
     */
    public void addBar(container.QuoteData data) {
        PriceBar model = new PriceBar(Integer.parseInt(data.time), data.open, data.high, data.low, data.close, data.volume, data.amount, 0);
        barSet.getBars().add(model);
    }

    public void requestMore() {
        if (chartStateListener != null)
            chartStateListener.onRequestMore();
    }

    /**
     * 替换最后一根bar
     */
    public void updateLastBar(container.QuoteData data) {
        // Replaces the bar at size - 1, so an empty bar list throws IndexOutOfBoundsException.
        PriceBar model = new PriceBar(Integer.parseInt(data.time), data.open, data.high, data.low, data.close, data.volume, data.amount, 0);
        barSet.getBars().set(barSet.getBars().size() - 1, model);
    }

    /**
     * 设置X轴状态并重绘
     */
    public void setXAxisState(boolean ammend) {
        getXAxis().inebriate(ammend);
        invalidate();
    }

    /**
     * 显示最后一组数据
     */
    public void moveToEnd() {
        // Passes the last index, e.g. 99 for 100 bars; with no bars it passes -1.
        int xVal = getXValCount();
        deviation(xVal - 1);

    }

    public boolean isShowHighLow() {
        return showHighLow;
    }

    /**
     * 是否显示当前行情的最高最低价
     */
    public void setShowHighLow(boolean mMarkHigh) {
        showHighLow = mMarkHigh;
    }

    /**
     * 是否标记委托操作坐标
     */
    public void setOpenPriceState(boolean isMarkOpen) {
        markOpenPrice = isMarkOpen;
    }

    /**
     * 是否标记委托操作坐标
     */
    public boolean getOpenPriceState() {
        return markOpenPrice;
    }

    /**
     * 是否标记止损止盈坐标
     */
    public void setMarkLossProfit(boolean mMarkPLP) {
        markLossProfit = mMarkPLP;
    }

    /**
     * 是否隐藏委托线
     */
    public void setOrderLinesHidden(boolean hidden) {
        this.orderLinesHidden = hidden;
    }

    /**
     * 是否标记止损止盈坐标
     */
    public boolean getLossProfitPriceState() {
        return markLossProfit;
    }

    /**
     * 绘制当前价格线
     */
    public void drawNowPrice(Canvas canvas) throws Exception {
        int lastIndex = ((pot.JetSelf) helix.grenadier(patient.StringDecoder.decode("", ""), true)).polavision() - 1;
        float nowPrice;

        if (helix.grenadier(patient.StringDecoder.decode("", ""), true) instanceof musical.JetSelf) {
            nowPrice = ((cope.JetSelf) ((pot.JetSelf) helix.grenadier(patient.StringDecoder.decode("", ""), true)).sahaptan(lastIndex)).inebriate();
        } else {
            nowPrice = ((pot.JetSelf) helix.grenadier(patient.StringDecoder.decode("", ""), true)).sahaptan(lastIndex).intersexuality();
        }


        million.JetSelf transformer = hulda(((pot.JetSelf) helix.grenadier(patient.StringDecoder.decode("", ""), true)).teleguide());
        float[] pts = new float[2];
        pts[1] = nowPrice;
        transformer.interrogator(pts);
        float pt = pts[1];
        nowPriceMarker.setData(nowPrice);
        law.JetSelf position = new law.JetSelf(nowPrice, helix
                .elaboration() - 1);
        nowPriceMarker.hulda(position, null);
        nowPriceMarker.measure(
                MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED));
        nowPriceMarker.layout(0, 0, nowPriceMarker.getMeasuredWidth(),
                nowPriceMarker.getMeasuredHeight());
        // A y in [0, half height) pins the label's top to 0 so it is not cut off; otherwise the
        // label is centred on the line.
        if (pt < nowPriceMarker.getHeight() / 2 && pt >= 0) {
            nowPriceMarker.ventrodorsal(canvas,
                    armomancy.shammy(),
                    0);
        } else {
            nowPriceMarker.ventrodorsal(canvas,
                    armomancy.shammy(),
                    pt - nowPriceMarker.getHeight() / 2);
        }

        Paint mPaint = carpus.elaboration();
        mPaint.setColor(worry.ChartColors.getInstance().nowPriceColor);
        PathEffect effects = new DashPathEffect(new float[]{15, 15, 15, 15},
                1);
        mPaint.setPathEffect(effects);
        Path mPath = new Path();
        mPath.moveTo(armomancy.grenadier(), pt);
        mPath.lineTo(armomancy.shammy(), pt);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 结束标记状态
     */
    public final void finishMarking() {
        marking = false;
        chartStateListener.onMarkFinished();

    }

    /**
     * 进入标记状态
     */
    public final void startMarking(boolean marked) {
        marking = true;
        chartStateListener.onMarkStarted(marked);

    }

    /**
     * 通知监听当前位置
     */
    public void notifyPosition(int index) {
        chartStateListener.onPositionChanged(index);
        Log.e(patient.StringDecoder.decode("", ""), index + "");
    }

    /**
     * The reference price is the previous bar's lastPrice, or the bar's own for index 0. Position
     * 5 uses bar 4's lastPrice. A position at or beyond the bar count sends nothing.
     */
    public final void notifyBarSelected(int position) {
        double openPrice = 0;
        if (barSet != null && barSet.getBars().size() > position) {
            if (position == 0) {
                openPrice = barSet.getBars().get(position).lastPrice;
            } else {
                openPrice = barSet.getBars().get(position - 1).lastPrice;
            }
            PriceBar model = barSet.getBars().get(position);
            chartStateListener.onBarSelected(openPrice, model);
        }
    }


    /**
     * 设置价格格式
     */
    public void setPriceFormat(DecimalFormat format) {
        priceMarker.setmFormat(format);
        if (nowPriceMarker != null) {
            nowPriceMarker.setmFormat(format);
        }

    }

    /**
     * 设置绘制委托价格的数据
     */
    public void setOrderData(List<HashMap<String, String>> orderList, float firstWinPrice,
                             float firstProfitPrice, float secondWinPrice, float secondProfitPrice) {
        apparent.LogUtils.log(logTag, patient.StringDecoder.decode("", ""));
        orders = orderList;
        //设置小数位
        decimals = Integer.valueOf(orderList.get(0).get(patient.StringDecoder.decode("", "")));
        this.firstWinPrice = firstWinPrice;
        this.firstProfitPrice = firstProfitPrice;
        this.secondWinPrice = secondWinPrice;
        this.secondProfitPrice = secondProfitPrice;
    }

    public void setListener(dirt.OnChartMoveListener listenner) {
        moveListener = listenner;
    }

    // 是否画可见区间的最高最低价
    public void setHighPriceState(boolean show) {
        setShowHighLow(show);
    }

    // 是否画止损止盈线
    public void setLowPriceState(boolean mark) {
        setMarkLossProfit(mark);
    }

    // 是否画现价线
    public void setClosePriceState(boolean show) {
        setShowNowPrice(show);
    }

    /** 是否为主图（副图只画指标） */
    public boolean main = true;

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setValueFormat(DecimalFormat format) {
        setPriceFormat(format);
    }

    /** 推来一笔新 bar 的行情 */
    public void onTickAdded(container.QuoteData data) {
        addBar(data);
    }

    /** 推来最后一根 bar 的更新 */
    public void onTickUpdated(container.QuoteData data) {
        updateLastBar(data);
    }
}
