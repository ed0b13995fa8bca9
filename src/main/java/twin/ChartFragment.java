/*
 * Shows a candlestick chart for one instrument code and period: a main price chart plus an
 * optional secondary indicator chart, each with a title line of indicator values. requestData asks
 * KLineService for bars. Results come back as bus events handled in registerEvents, which store
 * bars and indicator data in the shared KLineData singleton and then call showLoadedData,
 * resetForCode or selectCode. showLoadedData hands the bars to the chart helper and starts a
 * delayed background thread that makes the charts visible and draws the titles. Live bar events go
 * through updateBar and onDataUpdated, which append or replace the last candle and limit how often
 * redraws happen. The mRequesting flag keeps requests from overlapping, and initData depends on
 * the views and helper that initViews creates.
 */
package twin;

import administrator.plant.line.ChartActivity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import army.skill.belong.collective.IndicatorLine;
import army.start.distribute.identity.KLineChartView;

import atmosphere.EventConsumer;

import collective.lawn.gender.longterm.CursorPanelView;

import equal.assess.original.recovery.SettingButton;

import few.professional.quote.IndicatorParam;

import fundamental.career.beer.KLineHeader;
import fundamental.opposition.impact.weight.IndicatorData;
import fundamental.opposition.japanese.workshop.IndicatorInfo;
import fundamental.opposition.justice.sing.DataPoint;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import on.port.before.IndicatorButton;

import patient.StringCodec;

import propose.effort.knife.address.InterceptLayout;

import stroke.ScreenUtil;

import struggle.CursorConfig;

import weekend.active.though.explode.KLineBar;

/**
 * Handles clicks from the two setting buttons, the two indicator button layouts and the arrow view
 * in onClick, which dispatches on the view id.
 */
public class ChartFragment extends housing.BaseFragment implements View.OnClickListener {
    public static String logTag = StringCodec.decode("", "");
    /**
     * Prefix for the debug traces below, which append a method name taken from the current
     * thread's stack trace. It is built from logTag, which static initialization order sets first.
     */
    public static String logPrefix = StringCodec.decode("", "") + logTag + StringCodec.decode("", "");
    /**
     * Instrument code read from the arguments or set by setCodeAndPeriod. Bus events and load
     * results for any other code are ignored.
     */
    public int mCode;
    /**
     * Period value passed to requestKLine and showChart. setArguments defaults it to 2 when the
     * argument is absent.
     */
    public int mPeriod;
    public LinearLayout mMainLayout;
    public LinearLayout mSecondLayout;
    public RelativeLayout mKChartLayout;
    public View mSecondBottomView;
    public View mSecondTopView;
    public KLineChartView mChartMain;
    public KLineChartView mChartSecond;
    public IndicatorButton mMainBtn;
    public IndicatorButton mSecondBtn;
    public TextView mMainTitle;
    public TextView mSecondTitle;
    public ImageView mArrowView;
    public TextView mStartTv;
    public TextView mEndTv;
    public RelativeLayout mMainBtnLayout;
    public RelativeLayout mSecondBtnLayout;
    public View mDivisionView;
    public InterceptLayout mMainRl;
    public SettingButton mMainSetBtn;
    public SettingButton mSecondSetBtn;
    /**
     * Cursor formatting config built from the stock info. It is shared with the chart helper and
     * the cursor panel, and drawTexts uses it to format indicator values.
     */
    public CursorConfig mCursorData;
    //文本
    public water.SpanBuilder mText;
    public incorporate.ChartHelper mChartHelper;
    public CursorPanelView mCusorView;

    public medical.StockInfo mStockInfo;

    /**
     * True while a bar request is in flight. requestData and onLoadMore refuse to start another
     * request while it is set. selectCode, resetCharts and the delayed thread in
     * startBackgroundRefresh clear it.
     */
    public boolean mRequesting = false;
    //控制自选指标
    public int mSelIndex = 0;

    /**
     * Wall-clock time in ms when showLoadedData last pushed bars to the helper. onDataUpdated
     * measures elapsed time from this point.
     */
    public long mLastLoad = 0;
    public long mCurrentTime = 0;
    /**
     * Threshold in ms: a live update arriving more than 100 ms after the last full load is redrawn
     * at once, otherwise the redraw is delayed.
     */
    public long mTimeDelta = 100;

    /**
     * Set once bars are shown or the selected code matches the configured code. onDataUpdated only
     * feeds live bars into the helper while it is true.
     */
    public boolean active = false;
    public boolean ready = false;
    public chase.KLinePeriod mStock;
    /**
     * When true, becoming visible in onHiddenChanged does not trigger a reload. It is cleared in
     * initViews and on every load result.
     */
    public boolean skipLoadOnVisible = false;

    /**
     * Replaces the period and immediately requests fresh bars for it.
     */
    public void setStock(chase.KLinePeriod stock) {
        mStock = stock;
        requestData();
    }

    /**
     * Starts a first-page bar request unless the fragment is hidden, the session is not ready, the
     * app is blocked, or a request is already in flight.
     */
    public void requestData() {
        clearTexts();
        if (isHidden() || !terrorist.SessionState.isReady() || upper.AppStatus.getInstance().isBlocked()) {
            return;
        }

        if (mRequesting) {
            return;
        }
        if (mStock == null) {
            // Falls back to the period stored in the settings singleton when none was set.
            mStock = loose.ChartSettings.getInstance().getPeriod();//都没有就取默认的
        }
        enjoy.KLineService.getInstance().autoRefresh = false;
        // Because autoRefresh is cleared on the line above, only a still-null period stops the
        // request at this point.
        if (mStock == null || enjoy.KLineService.getInstance().autoRefresh) {
            return;
        }
        // The flag is set before the request so that a second call or a load-more scroll cannot
        // start a parallel request. The activity shows its loading state until
        // startBackgroundRefresh or selectCode turns it off.
        mRequesting = true;
        notifyActivity(true);
        // The last argument is 0 here, whereas onLoadMore passes the priceTime of the oldest
        // cached bar to fetch the preceding page.
        enjoy.KLineService.getInstance().requestKLine(mCode, mPeriod, mStock.getInterval(), 0);
    }

    /**
     * Lets the hosting code free the chart helper's resources. The call is skipped when the helper
     * was never created.
     */
    public void releaseChart() {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (mChartHelper != null) {
            mChartHelper.release();
        }
    }

    /**
     * Each subscription is observed on the UI scheduler, so the handlers may touch views directly.
     * addSubscription keeps them so they can be disposed with the fragment.
     */
    @Override
    public void registerEvents() {
        // Handles a bar page result: it stores the bars and then either resets or selects a code,
        // or draws the loaded data for the current code and interval.
        addSubscription(gradually.RxBus.getInstance().toObservable(StringCodec.decode("", ""), Bundle.class).observeOn(previous.UiScheduler.get()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle b) throws Exception {
                if (b == null) {
                    return;
                }
                ChartFragment.this.skipLoadOnVisible = false;
                KLineHeader st = (KLineHeader) b.getSerializable(StringCodec.decode("", ""));
                final IndicatorInfo param = (IndicatorInfo) b.getSerializable(StringCodec.decode("", ""));
                final IndicatorInfo command = (IndicatorInfo) b.getSerializable(StringCodec.decode("", ""));
                // These are raw casts of the bundle's serialized values. A value of another type
                // throws ClassCastException inside the handler.
                ArrayList lines = (ArrayList) b.getSerializable(StringCodec.decode("", ""));
                DataPoint point = (DataPoint) b.getSerializable(StringCodec.decode("", ""));

                if (point != null) {
                    // When uiAppend is 0 the page replaces the cache, so the old bars are cleared
                    // first. Otherwise the new bars are added to the existing ones, as with a
                    // load-more page. Indicator data is always cleared, since it must be
                    // recomputed for the new bar set.
                    if (st.uiAppend == 0) {
                        infection.KLineData.getInstance().clear();//清数据
                    }
                    infection.KLineData.getInstance().clearIndicatorData();
                    infection.KLineData.getInstance().addBars(lines);
                    production.LogUtil.i(StringCodec.decode("", "") + infection.KLineData.getInstance().count);
                    enjoy.KLineService.getInstance().setDataPoint(point);
                    production.LogUtil.i(StringCodec.decode("", "") + infection.KLineData.getInstance().mainData.mName + StringCodec.decode("", "") + infection.KLineData.getInstance().mainData.mLineList.size());
                }


                // A non-zero int under this key turns the result into a code switch. A first page
                // (no nShNum and no append) or the value 1059 resets the charts, and anything else
                // only reselects the code.
                if (b.getInt(StringCodec.decode("", "")) != 0) {
                    if (st.nShNum == 0 && st.uiAppend == 0) {
                        resetForCode(b.getInt(StringCodec.decode("", "")));
                    } else {
                        if (b.getInt(StringCodec.decode("", "")) == 1059) {
                            resetForCode(b.getInt(StringCodec.decode("", "")));
                        } else {
                            selectCode(b.getInt(StringCodec.decode("", "")));
                        }
                    }
                } else {
                    // A normal result is drawn only if it is for this fragment's code and for the
                    // interval currently chosen in settings. This drops late replies to an earlier
                    // request.
                    if (st != null && st.uiCodeID == mCode && st.uiInterval == loose.ChartSettings.getInstance().getPeriod()
                            .getInterval()) {
                        showLoadedData(st.uiCodeID, infection.KLineData.getInstance().count, param, command);
                    }
                }

            }
        }));

        //加载技术指标数据请求成功
        addSubscription(gradually.RxBus.getInstance().toObservable(StringCodec.decode("", ""), Bundle.class).observeOn(previous.UiScheduler.get()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle b) throws Exception {
                if (b == null) {
                    return;
                }
                // Handles recomputed indicator data: it replaces the cached indicator series and
                // data point, then refreshes titles and charts through updateWithPages without
                // touching the bars.
                DataPoint point = (DataPoint) b.getSerializable(StringCodec.decode("", ""));
                infection.KLineData.getInstance().clearIndicatorData();
                enjoy.KLineService.getInstance().setDataPoint(point);
                final IndicatorInfo param = (IndicatorInfo) b.getSerializable(StringCodec.decode("", ""));
                final IndicatorInfo command = (IndicatorInfo) b.getSerializable(StringCodec.decode("", ""));

                updateWithPages(param,command);
            }
        }));

        // Handles a live bar update. updateBar merges the bar into the cache even while the
        // fragment cannot draw, so no update is lost. Its status becomes the offset that
        // onDataUpdated uses: a positive value appends a candle, 0 replaces the last one, and any
        // other value only redraws.
        addSubscription(gradually.RxBus.getInstance().toObservable(StringCodec.decode("", ""), Bundle.class).observeOn(previous.UiScheduler.get()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle b) throws Exception {
                if (b == null) {
                    return;
                }
                if (b.getInt(StringCodec.decode("", "")) != mCode) {
                    return;
                }
                KLineBar st = (KLineBar) b.getSerializable(StringCodec.decode("", ""));
                int status = enjoy.KLineService.getInstance().updateBar(st, (DataPoint) b.getSerializable(StringCodec.decode("", "")));
                if (!ready && !isResumed()) {
                    return;
                }
                if (!isVisible()) {
                    return;
                }
                onDataUpdated(mCode, status);
            }
        }));

        // Reacts to an indicator selection index. A value of -1 keeps the current index, and
        // either way the indicators are reloaded for the current code.
        addSubscription(gradually.RxBus.getInstance().toObservable(StringCodec.decode("", ""), Integer.class).observeOn(previous.UiScheduler.get()).subscribe(new EventConsumer<Integer>() {
            @Override
            public void onEvent(Integer paramIndex) throws Exception {
                if (paramIndex != -1) {
                    mSelIndex = paramIndex;
                }
                recover.IndicatorLoader.getInstance().load(mCode);
            }
        }));

        // Both this event and the next one rebuild the tail data overlay from the stored records
        // through loadChartData.
        addSubscription(gradually.RxBus.getInstance().toEventObservable(StringCodec.decode("", ""), Bundle.class).observeOn(previous.UiScheduler.get()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                production.LogUtil.d(logTag, StringCodec.decode("", ""));
                loadChartData();
            }
        }));

        addSubscription(gradually.RxBus.getInstance().toEventObservable(StringCodec.decode("", ""), Bundle.class).observeOn(previous.UiScheduler.get()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                loadChartData();
            }
        }));

    }

    /**
     * Builds the overlay data for the main chart from the record table of the current code. Each
     * row gives three strings for the item list and, depending on a flag int equal to 1, feeds two
     * "up" lists or two "down" lists. Any exception, such as a failed parse, is logged and
     * swallowed, which leaves the chart unchanged.
     */
    public void loadChartData() {
        try {

            comprehensive.RecordTable manager = spread.StockRepository.getInstance().getRecords(mCode);
            // With no records, the overlay is cleared by passing null items and zero bounds.
            if (manager.getCount() == 0) {
                if (mChartMain != null)
                    mChartMain.setTailData(null, 0f, 0f, 0f, 0f);
                return;
            }

            float upMax = 0f;
            float upMin = 0f;
            float downMax = 0f;
            float downMin = 0f;
            List<Float> upList = new ArrayList<Float>();
            List<Float> upListShadow = new ArrayList<Float>();
            List<Float> downList = new ArrayList<Float>();
            List<Float> downListShadow = new ArrayList<Float>();
            List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < manager.getCount(); i++) {
                HashMap<String, String> hash = new HashMap<String, String>();
                hash.put(StringCodec.decode("", ""), manager.getRow(i).getString(StringCodec.decode("", "")));
                hash.put(StringCodec.decode("", ""), manager.getRow(i).getString(StringCodec.decode("", "")));
                hash.put(StringCodec.decode("", ""), manager.getRow(i).getString(StringCodec.decode("", "")));
                items.add(hash);
                if (manager.getRow(i).getInt(StringCodec.decode("", "")) == 1) {
                    // A value is collected only when it is non-null, non-empty and different from
                    // one excluded string. Rows that fail these checks still contribute their item
                    // map.
                    if (manager.getRow(i).getString(StringCodec.decode("", "")) !=
                            null && manager.getRow(i).getString(StringCodec.decode("", "")).length() > 0 &&
                            !manager.getRow(i).getString(StringCodec.decode("", "")).equals(StringCodec.decode("", ""))) {
                        upList.add(roll.NumberUtil.parseFloat(manager.getRow(i).getString(StringCodec.decode("", ""))));
                    }
                    if (manager.getRow(i).getString(StringCodec.decode("", "")) !=
                            null && manager.getRow(i).getString(StringCodec.decode("", "")).length() > 0
                            && !manager.getRow(i).getString(StringCodec.decode("", "")).equals(StringCodec.decode("", ""))) {
                        upListShadow.add(roll.NumberUtil.parseFloat(manager.getRow(i).getString(StringCodec.decode("", ""))));
                    }
                } else {
                    if (manager.getRow(i).getString(StringCodec.decode("", "")) !=
                            null && manager.getRow(i).getString(StringCodec.decode("", "")).length() > 0
                            && !manager.getRow(i).getString(StringCodec.decode("", "")).equals(StringCodec.decode("", ""))) {
                        downList.add(roll.NumberUtil.parseFloat(manager.getRow(i).getString(StringCodec.decode("", ""))));
                    }
                    if (manager.getRow(i).getString(StringCodec.decode("", "")) !=
                            null && manager.getRow(i).getString(StringCodec.decode("", "")).length() > 0
                            && !manager.getRow(i).getString(StringCodec.decode("", "")).equals(StringCodec.decode("", ""))) {
                        downListShadow.add(roll.NumberUtil.parseFloat(manager.getRow(i).getString(StringCodec.decode("", ""))));
                    }
                }
            }

            if (items.size() == 0) {
                return;
            } else if (items.size() > 5) {
                // Only the five most recent rows are kept. For example, 8 rows keep indices 3 to 7
                // through a subList view of the original list.
                items = items.subList(items.size() - 5, items.size());
            }

            // Each bound is 0f for an empty list and the single element for one value. Otherwise
            // upMax takes the minimum of upList, upMin the maximum of upListShadow, downMax the
            // maximum of downList and downMin the minimum of downListShadow. For example, upList
            // [3.5, 3.2] gives upMax 3.2.
            upMax = upList.size() == 0 ? 0f : upList.size() > 1 ? Collections.min(upList) : upList.get(0);
            upMin = upListShadow.size() == 0 ? 0f : upListShadow.size() > 1 ? Collections.max(upListShadow) : upListShadow.get(0);
            downMax = downList.size() == 0 ? 0f : downList.size() > 1 ? Collections.max(downList) : downList.get(0);
            downMin = downListShadow.size() == 0 ? 0f : downListShadow.size() > 1 ? Collections.min(downListShadow) : downListShadow.get(0);
            if (mChartMain != null)
                mChartMain.setTailData(items, upMax, upMin, downMax, downMin);

        } catch (Exception e) {
            production.LogUtil.d(logTag, StringCodec.decode("", "") + e.getMessage());
        }
    }


    /**
     * Builds the title line for the main chart (mainOrAdd true) or the secondary chart at bar
     * position count. The line holds the indicator's default parameters followed by each line's
     * name and its value at that position, colored per line.
     */
    public final void drawTexts(final int count, boolean mainOrAdd) {
        mText.clear();
        if (infection.KLineData.getInstance().hasIndicatorData()) {
            IndicatorInfo indicators = null;
            IndicatorData data = null;
            if (mainOrAdd) {
                indicators = infection.KLineData.getInstance().mainIndicator;
                data = infection.KLineData.getInstance().mainData;
            } else {
                indicators = infection.KLineData.getInstance().secondIndicator;
                data = infection.KLineData.getInstance().secondData;
            }

            if (indicators != null) {
                if (indicators.mParamNum > 0) {
                    String paramText = StringCodec.decode("", "");
                    // Joins the default values of the first mParamNum parameters with a separator
                    // string, with no separator after the last one. mParamList must hold at least
                    // mParamNum entries.
                    for (int i = 0; i < indicators.mParamNum; i++) {
                        IndicatorParam param = indicators.mParamList.get(i);
                        if (i != indicators.mParamNum - 1) {
                            paramText += roll.NumberUtil.format(param.mDefaultVal) + StringCodec.decode("", "");
                        } else {
                            paramText += roll.NumberUtil.format(param.mDefaultVal);
                        }
                    }
                    paramText += StringCodec.decode("", "");
                    final FragmentActivity activity = getActivity();
                    boolean night = activity instanceof ChartActivity ? ((ChartActivity) activity).isNightMode() : false;
                    if (night) {
                        mText.append(paramText, -7893860);
                    } else {
                        mText.append(paramText, -7893860);
                    }
                }
            }
            int index = 0;
            if (data != null) {
                if (data.mLineList.size() > 0) {
                    ArrayList<IndicatorLine> lines = data.mLineList;
                    int size = lines.size();
                    for (Iterator<IndicatorLine> it = lines.iterator(); it.hasNext(); ) {
                        IndicatorLine line = it.next();
                        String strValue = "";
                        if (index < size) {
                            if (StringCodec.decode("", "").equals(lines.get(index)) && size == 1) {
                                strValue = data.mName.toUpperCase() + StringCodec.decode("", "");
                            } else {
                                strValue = lines.get(index).mName.toUpperCase() + StringCodec.decode("", "");
                            }
                            List<Double> values = line.mLineData.mLines;
                            if (values != null && values.size() > 0) {
                                double value = 0;
                                // An indicator series may be shorter than the bar list, so the
                                // position is shifted by the difference. For example, with 100
                                // bars and 90 values, count 50 reads index 40 and a negative
                                // shifted index shows 0. The usual count of bars.size()+1 (101)
                                // gives index 91, which is past index 89, so the last value is
                                // shown instead.
                                if ((count - (infection.KLineData.getInstance().bars.size() - values.size())) <= values.size() - 1) {
                                    value = (count - (infection.KLineData.getInstance().bars.size() - values.size())) < 0 ? 0 : values.get(count - (infection.KLineData.getInstance().bars.size() - values.size()));
                                } else {
                                    value = values.size() - 1 < 0 ? 0 : values.get(values.size() - 1);
                                }

                                // Magnitudes of 100000000 or more are shown as 0 rather than
                                // formatted.
                                if (value >= 100000000 || value <= -100000000) {
                                    value = 0;
                                }

                                strValue += mCursorData.format(value);
                            }
                            // Two spaces separate consecutive line entries in the title.
                            strValue += "  ";
                        }
                        mText.append(strValue, line.mColor);
                        index++;
                    }
                }
            }
        }

        // runOnUiThread runs the setter immediately when already on the UI thread and posts it
        // otherwise. Without an attached activity the titles are not updated.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mainOrAdd) {
                        mMainTitle.setText(mText.build());
                    } else {
                        mSecondTitle.setText(mText.build());
                    }
                }
            });
        }
    }

    /**
     * Redraws both title lines at position count and remembers it in lastRefresh, so that
     * applyNightMode can repeat the same redraw.
     */
    public void refreshChart(int count) {
        lastRefresh = count;
        drawTexts(count, true);
        drawTexts(count, false);
    }

    /**
     * Restores the period, the builder, the cursor config, the sub-indicator index and the button
     * labels from settings. It then draws indicator data that is already cached or, failing that,
     * requests bars. It relies on the views and helper from initViews.
     */
    @Override
    public void initData() {
        mStock = loose.ChartSettings.getInstance().getPeriod();
        mText = new water.SpanBuilder();
        if (mStockInfo != null && mChartHelper != null) {
            mCursorData = new CursorConfig(0, mStockInfo.getInt(StringCodec.decode("", "")));
            mChartHelper.setCursorConfig(mCursorData);
            mDisplayCursor = mCursorData.position;
        }
        mSelIndex = quietly.ChartSettings.getInstance().indexOfSubIndicator(loose.ChartSettings.getInstance().getSubIndicator());
        mMainBtn.setText(loose.ChartSettings.getInstance().getMainIndicator());
        mSecondBtn.setText(loose.ChartSettings.getInstance().getSubIndicator());
        if (infection.KLineData.getInstance().hasIndicatorData()) {
            showLoadedData(mCode, 0, infection.KLineData.getInstance().mainIndicator, infection.KLineData.getInstance().secondIndicator);
        } else {
            requestData();
        }
        applyNightMode(quietly.JetSelf.shammy);
    }

    /**
     * Pushes the newest cached bar into the charts when no request is pending, the code matches,
     * bars exist and the fragment is active. The redraw part below runs regardless of that check.
     */
    public void onDataUpdated(int mCode, int offset) {
        if (!mRequesting && mChartMain != null && this.mCode == mCode
                && infection.KLineData.getInstance().count > 0 && active) {
            container.KLineItem item = new container.KLineItem();
            item.time = infection.KLineData.getInstance().getLastBar().priceTime + "";
            item.close = (float) infection.KLineData.getInstance().getLastBar().lastPrice;
            item.open = (float) infection.KLineData.getInstance().getLastBar().openPrice;
            item.high = (float) infection.KLineData.getInstance().getLastBar().highPrice;
            item.low = (float) infection.KLineData.getInstance().getLastBar().lowPrice;
            item.range = infection.KLineData.getInstance().getLastBar().range;
            item.change = infection.KLineData.getInstance().getLastBar().changePrice;

            if (mChartHelper != null) {
                // A positive offset means updateBar added a new candle, so it is appended. An
                // offset of 0 means the last candle changed in place. Both paths refresh indicator
                // data first so the new point has matching values.
                if (offset > 0) {
                    mChartHelper.setMainIndicatorData(infection.KLineData.getInstance().mainData);
                    mChartHelper.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
                    mChartHelper.appendItem(item);
                    refreshChart(infection.KLineData.getInstance().bars.size() + 1);
                } else if (offset == 0) {
                    mChartHelper.setMainIndicatorData(infection.KLineData.getInstance().mainData);
                    mChartHelper.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
                    mChartHelper.updateLastItem(item);
                    refreshChart(infection.KLineData.getInstance().bars.size() + 1);
                }
            }
        }

        mCurrentTime = System.currentTimeMillis();
        production.LogUtil.d(StringCodec.decode("", ""), StringCodec.decode("", "") + Math.abs(mCurrentTime - mLastLoad));
        // Redraws immediately if more than mTimeDelta ms have passed since the last full load.
        // Otherwise a new thread sleeps for the elapsed time (for example 40 ms when the load was
        // 40 ms ago) and then redraws on the UI thread. mCurrentTime is read by that thread, so a
        // later update can change the sleep length.
        if (Math.abs(mCurrentTime - mLastLoad) > mTimeDelta) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mChartMain.refreshData();
                        mChartMain.invalidate();
                        mChartSecond.refreshData();
                        mChartSecond.invalidate();
                    }
                });
            } else {
                // Without an activity there is no UI thread to post to, so the redraw is dropped.
                return;
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception in the delayed redraw, including an interrupt, is
                        // swallowed silently.
                        Thread.sleep(Math.abs(mCurrentTime - mLastLoad));
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mChartMain.refreshData();
                                    mChartMain.invalidate();
                                    mChartSecond.refreshData();
                                    mChartSecond.invalidate();
                                }
                            });
                        }
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Forwards the frozen state to the main chart only and redraws it. It needs initViews to have
     * run first.
     */
    public void setFrozen(boolean frozen) {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + StringCodec.decode("", "") + frozen);
        mChartMain.setFrozen(frozen);
        mChartMain.invalidate();
    }

    /**
     * Clears any highlighted candle, then scrolls both charts to the newest bar so that they stay
     * aligned.
     */
    public void onArrowClick() {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (mChartMain != null && mChartSecond != null) {
            clearChartHighlights();
            mChartMain.moveToLast();
            mChartMain.invalidate();
            mChartSecond.moveToLast();
            mChartSecond.invalidate();
        }
    }

    /**
     * Toggles the open-price display on the main chart and redraws it.
     */
    public void setOpenPriceVisible(boolean visible) {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + StringCodec.decode("", "") + visible);
        mChartMain.setOpenPriceState(visible);
        mChartMain.invalidate();
    }

    /**
     * Looks up every view from rootView, wires the click listeners, creates the chart helper and
     * installs the chart listeners that keep the two charts in step. It then picks the chart split
     * from a stored preference.
     */
    @Override
    public void initViews() {
        mMainRl = (InterceptLayout) rootView.findViewById(R.id.main_rl);

        mChartMain = (KLineChartView) rootView.findViewById(R.id.kchart_view);
        mKChartLayout = (RelativeLayout) rootView.findViewById(R.id.rl_kchart_view);
        mSecondBottomView = (View) rootView.findViewById(R.id.view_second_bottom);
        mSecondTopView = (View) rootView.findViewById(R.id.view_second_top);

        mChartSecond = (KLineChartView) rootView.findViewById(R.id.vice_chart_view);
        mDivisionView = rootView.findViewById(R.id.view_divider);
        mMainLayout = (LinearLayout) rootView.findViewById(R.id.main_layout);
        mSecondLayout = (LinearLayout) rootView.findViewById(R.id.second_layout);
        mMainBtn = (IndicatorButton) rootView.findViewById(R.id.main_btn);
        mSecondBtn = (IndicatorButton) rootView.findViewById(R.id.second_btn);
        mMainTitle = (TextView) rootView.findViewById(R.id.main_title);
        mSecondTitle = (TextView) rootView.findViewById(R.id.second_title);
        mArrowView = (ImageView) rootView.findViewById(R.id.arrow_view);
        mStartTv = (TextView) rootView.findViewById(R.id.start_tv);
        mEndTv = (TextView) rootView.findViewById(R.id.end_tv);
        mMainSetBtn = (SettingButton) rootView.findViewById(R.id.main_set_btn);
        mSecondSetBtn = (SettingButton) rootView.findViewById(R.id.second_set_btn);
        mMainBtnLayout = (RelativeLayout) rootView.findViewById(R.id.main_btn_layout);
        mSecondBtnLayout = (RelativeLayout) rootView.findViewById(R.id.second_btn_layout);
        mMainSetBtn.setOnClickListener(this);
        mSecondSetBtn.setOnClickListener(this);
        mMainBtnLayout.setOnClickListener(this);
        mSecondBtnLayout.setOnClickListener(this);
        mArrowView.setOnClickListener(this);
        clearTexts();

        // Runs while mChartHelper may still hold a helper from an earlier view, so that helper is
        // released before the new one replaces it.
        releaseIfAttached();
        mChartHelper = new pipe.KLineChartHelper(mChartMain, mChartSecond, this.getActivity());

        ScreenUtil.getInstance().init(getActivity());
        ScreenUtil.getInstance().dpToPx(50, this.getActivity());

        // The secondary chart's listener only reacts to indicator switching, touch state and
        // viewport changes.
        mChartSecond.setOnChartStateListenner(new contrast.ChartStateListener() {
            @Override
            public void onIndicatorSwitch() {
                // The switch cycles through the sub-indicators. For example, with 4 entries index
                // 3 wraps to 0. The new name is stored and applied in settings before the
                // indicators are reloaded.
                mSelIndex = (mSelIndex + 1) % quietly.ChartSettings.getInstance().getSubIndicators().length;
                loose.ChartSettings.getInstance().setSubIndicator(quietly.ChartSettings.getInstance().getSubIndicator(mSelIndex));
                loose.ChartSettings.getInstance().applySubIndicator();
                recover.IndicatorLoader.getInstance().load(mCode);
            }

            @Override
            public void onTouch(MotionEvent event) {
                // isTouching is a static flag shared by all chart views. It stays true for every
                // action except ACTION_UP.
                KLineChartView.isTouching = event.getAction() != MotionEvent.ACTION_UP;
            }

            @Override
            public void onViewDataChanged(possibly.KViewData[] kViewDataArray) {
                // Scrolling or zooming the secondary chart copies its viewport data into the main
                // chart.
                mChartMain.syncViewData(kViewDataArray);
            }

            @Override
            public void onTimeRange(String preTime, String nextTime) {

            }

            @Override
            public void onPositionChanged(int count) {

            }

            @Override
            public void onLoadMore(int count) {

            }

            @Override
            public void onCursorChanged(double value, KLineBar data) {

            }

            @Override
            public void onCursorReleased() {

            }

            @Override
            public void onCursorHidden(boolean hiddenOrNot) {

            }

            @Override
            public void onRangeChanged(int count, int arg2) {

            }

            @Override
            public void onArrowVisible(boolean arg1) {

            }

        });

        mChartMain.setOnChartStateListenner(new contrast.ChartStateListener() {
            @Override
            public void onTimeRange(String preTime, String nextTime) {
                // Times longer than 10 characters drop their first 5 characters; for example, a
                // 16-character time keeps its last 11. Both labels are cut by the length of
                // preTime.
                if (preTime.length() > 10) {
                    mStartTv.setText(preTime.substring(5));
                    mEndTv.setText(nextTime.substring(5));
                } else {
                    mStartTv.setText(preTime);
                    mEndTv.setText(nextTime);
                }
            }

            @Override
            public void onPositionChanged(int count) {
                // Moving the visible position redraws both title lines for the new bar.
                refreshChart(count);
            }

            // Called when the user scrolls past the oldest bar. It requests the preceding page
            // using the oldest cached bar's priceTime, under the same guards as requestData.
            @Override
            public void onLoadMore(int candleIndex) {
                if (mRequesting) {
                    return;
                }
                if (!terrorist.SessionState.isReady()) {
                    return;
                }
                KLineBar data = infection.KLineData.getInstance().getBar(0);
                if (data == null) {
                    return;
                }

                if (enjoy.KLineService.getInstance().autoRefresh) {
                    return;
                }
                clearTexts();
                mRequesting = true;
                notifyActivity(true);
                enjoy.KLineService.getInstance().requestKLine(mCode, mPeriod, mStock.getInterval(), data.priceTime);
            }

            @Override
            public void onViewDataChanged(possibly.KViewData[] kViewDataArray) {
                // Viewport changes are only mirrored to the secondary chart when it is shown.
                if (mChartSecond == null || !loose.ChartSettings.getInstance().isSubIndicatorShown()) {
                    return;
                }
                mChartSecond.syncViewData(kViewDataArray);
            }

            @Override
            public void onArrowVisible(boolean optionArrow) {
                if (optionArrow) {
                    mArrowView.setVisibility(View.VISIBLE);
                } else {
                    mArrowView.setVisibility(View.GONE);
                }
            }

            // The cursor panel is optional. When it is present, releasing the cursor makes it
            // visible again and shows the stock's current tick data.
            @Override
            public void onCursorReleased() {
                if (mCusorView == null) {
                    return;
                }
                mCusorView.hidden = false;
                medical.StockInfo stock = spread.StockRepository.getInstance().getStockInfo(mCode);
                if (stock != null) {
                    mCusorView.setTickData(stock);
                }
            }

            @Override
            public void onIndicatorSwitch() {

            }

            @Override
            public void onRangeChanged(int count, int index) {

            }

            @Override
            public void onTouch(MotionEvent event) {
                KLineChartView.isTouching = event.getAction() != MotionEvent.ACTION_UP;
            }

            @Override
            public void onCursorChanged(double value, KLineBar data) {
                if (mCusorView != null) {
                    mCusorView.setCursorData(value, data, mCursorData);
                }
            }

            @Override
            public void onCursorHidden(boolean hiddenOrNot) {
                if (mCusorView == null) {
                    return;
                }
                mCusorView.hidden = hiddenOrNot;
            }

        });

        mStockInfo = spread.StockRepository.getInstance().getStockInfo(mCode);
        updateButtonVisibility();
        // A stored boolean picks an 8:2 split between the main and secondary charts. Otherwise the
        // split is 6:4.
        if (data.Preferences.getInstance().getBoolean(StringCodec.decode("", ""), false)) {
            setChartWeights(false, 8, 2);
        } else {
            setChartWeights(false, 6, 4);
        }
        skipLoadOnVisible = false;

    }

    /**
     * Toggles the loading state on the host activity, which must be a ChartActivity because the
     * cast throws otherwise. When the fragment is detached, only a log line is written.
     */
    public void notifyActivity(boolean loading) {
        if (getActivity() != null) {
            ((ChartActivity) getActivity()).setLoading(loading);
        } else {
            production.LogUtil.i(StringCodec.decode("", ""));
        }
    }

    /**
     * Sets height 0 with layout weights, so the main chart area and its top spacer get wTop and
     * the secondary chart and its bottom spacer get wBottom, divided in their LinearLayout
     * parents. The change argument is only logged.
     */
    public void setChartWeights(boolean change, float wTop, float wBottom) {
        production.LogUtil.d(logTag, change + StringCodec.decode("", "") + wTop + StringCodec.decode("", "") + wBottom);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, wTop);
        mKChartLayout.setLayoutParams(params);
        mSecondTopView.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, wBottom);
        mChartSecond.setLayoutParams(params2);
        mSecondBottomView.setLayoutParams(params2);
    }

    /**
     * Clears both titles, hides the arrow, then reselects the code and resets both charts.
     */
    public void resetForCode(int code) {

        mMainTitle.setText("");
        mSecondTitle.setText("");
        mArrowView.setVisibility(View.INVISIBLE);

        selectCode(code);
        resetCharts();

    }

    /**
     * Replaces the cached indicator infos with empty ones. applyDataPages then sees a null name
     * and takes the next infos it receives.
     */
    public void resetPages() {
        infection.KLineData.getInstance().mainIndicator = new IndicatorInfo();
        infection.KLineData.getInstance().secondIndicator = new IndicatorInfo();

    }

    public void clearTexts() {
    }

    /**
     * Ends any pending request, then compares the code with a configured value. On a match it
     * enables auto refresh, marks the fragment active, hides the loading state and stores the
     * refresh config. Any other code leaves the fragment inactive.
     */
    public void selectCode(int code) {

        mRequesting = false;
        String autoRefresh = data.ConfigStore.getInstance().getConfig().optString(StringCodec.decode("", ""));
        if (StringCodec.decode("", "").equals(String.valueOf(code))) {
            enjoy.KLineService.getInstance().autoRefresh = true; /** 打开刷新开关 */
            active = true;
            notifyActivity(false);
            setRefreshConfig(data.ConfigStore.getInstance().getConfig().optString(StringCodec.decode("", "")));
        } else {
            active = false;
        }
        onChartsReset();
    }

    /**
     * Pins the arrow to the bottom-right of its parent and hides it. The right margin needs
     * resources, so it is set only while attached. The bottom margin is the chart's bottom offset
     * plus 10 times the density truncated to int; for example, density 2.75 becomes 2 and adds 20
     * px.
     */
    public final void layoutArrow() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (isAdded()) {
            params.rightMargin = (int) getResources().getDimension(R.dimen.height_e);
        }
        params.bottomMargin = (int) mChartMain.getViewPortHandler().offsetBottom() + (int) ScreenUtil.getInstance().getDensity(context) * 10;
        mArrowView.setLayoutParams(params);
        mArrowView.setVisibility(View.GONE);
    }

    /**
     * Applies new indicator infos and redraws the titles, then pushes the cached indicator series
     * into the helper. The helper step is skipped when a request is pending, the charts are
     * missing, or either series is null.
     */
    public void updateWithPages(IndicatorInfo param, IndicatorInfo command) {
        updateButtonVisibility();
        applyDataPages(param, command);
        refreshChart(infection.KLineData.getInstance().bars.size() + 1);
        if (mRequesting) {
            return;
        }
        if (mChartSecond == null || mChartMain == null) {
            return;
        }

        if (infection.KLineData.getInstance().mainData == null || infection.KLineData.getInstance().secondData == null) {
            return;
        }

        mRequesting = true;
        mChartHelper.setMainIndicatorData(infection.KLineData.getInstance().mainData);
        mChartHelper.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
        mChartHelper.refreshIndicators();
        mChartMain.invalidate();
        mChartSecond.invalidate();
        mRequesting = false;
    }

    /**
     * Shows or hides the secondary layout and divider from settings and tells the helper whether
     * to draw the second chart, so the views and the helper agree.
     */
    public final void updateButtonVisibility() {
        if (loose.ChartSettings.getInstance().isSubIndicatorShown()) {
            mDivisionView.setVisibility(View.VISIBLE);
            mSecondLayout.setVisibility(View.VISIBLE);
        } else {
            mSecondLayout.setVisibility(View.GONE);
            mDivisionView.setVisibility(View.GONE);
        }
        if (mChartHelper != null) {
            mChartHelper.setSecondChartVisible(loose.ChartSettings.getInstance().isSubIndicatorShown());
        }
    }

    /**
     * 应用数据页面
     */
    public final void applyDataPages(IndicatorInfo param, IndicatorInfo command) {
        if (infection.KLineData.getInstance().mainIndicator.mName == null || !infection.KLineData.getInstance().mainIndicator.mName
                .equals(loose.ChartSettings.getInstance().getMainIndicator())) {
            infection.KLineData.getInstance().mainIndicator.mParamList.clear();
            infection.KLineData.getInstance().mainIndicator = param;
        }
        if (infection.KLineData.getInstance().secondIndicator.mName == null || !infection.KLineData.getInstance().secondIndicator.mName
                .equals(loose.ChartSettings.getInstance().getSubIndicator())) {
            infection.KLineData.getInstance().secondIndicator.mParamList.clear();
            infection.KLineData.getInstance().secondIndicator = command;
        }
        mMainBtn.setText(loose.ChartSettings.getInstance().getMainIndicator());
        mSecondBtn.setText(loose.ChartSettings.getInstance().getSubIndicator());
    }

    /**
     * Sets the main layout's intercept flag to true and resets both charts. showLoadedData sets
     * the flag back to false once bars arrive.
     */
    public void resetCharts() {

        mMainRl.setIntercept(true);
        mChartMain.reset();
        mChartSecond.reset();

        mRequesting = false;
        onChartsReset();
    }

    /**
     * Called from selectCode, resetCharts and also from the background thread in
     * startBackgroundRefresh, so an override must not touch views directly.
     */
    public void onChartsReset() {

    }

    /**
     * Reads the code (default 0) and period (default 2) as soon as arguments are set. A null
     * bundle makes getArguments return null and throw here.
     */
    @Override
    public void setArguments(Bundle command) {
        super.setArguments(command);
        mCode = getArguments().getInt(StringCodec.decode("", ""), 0);
        mPeriod = getArguments().getInt(StringCodec.decode("", ""), 2);
    }

    /**
     * 设置光标文本面板
     * @param cursorPanel
     */
    public void setCursorPanel(CursorPanelView cursorPanel) {
        mCusorView = cursorPanel;
    }

    public void setSustainingState(boolean sustaining) {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + StringCodec.decode("", "") + sustaining);
        mChartMain.setSustaining(sustaining);
        mChartMain.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_k;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setLoadingState(boolean loading) {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + StringCodec.decode("", "") + loading);
        mChartMain.setLoading(loading);
        mChartMain.invalidate();
    }


    /**
     * The secondary and main indicator buttons open the same popup.
     */
    public void onSecondButtonClick() {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        showPopup();
    }

    public void onMainButtonClick() {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        showPopup();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_set_btn) {
            onMainSettingsClick();
        } else if (view.getId() == R.id.second_set_btn) {
            onSecondSettingsClick();
        } else if (view.getId() == R.id.main_btn_layout) {
            onMainButtonClick();
        } else if (view.getId() == R.id.second_btn_layout) {
            onSecondButtonClick();
        } else if (view.getId() == R.id.arrow_view) {
            onArrowClick();
        }
    }

    /**
     * Opens the indicator settings page for the main indicator. The next method does the same for
     * the sub-indicator.
     */
    public void onMainSettingsClick() {
        data.PageRouter.openIndicatorSettings(getActivity(), loose.ChartSettings.getInstance().getMainIndicator());
    }

    public void onSecondSettingsClick() {
        data.PageRouter.openIndicatorSettings(getActivity(), loose.ChartSettings.getInstance().getSubIndicator());
    }

    /**
     * Ignores other codes. When bars exist, it keeps the charts INVISIBLE, which holds their
     * layout space, while the helper receives the bars and indicator data. It records the load
     * time used by the throttle in onDataUpdated. The background refresh runs even with no bars,
     * so the pending flag and loading state are always cleared.
     */
    public void showLoadedData(int code, int status, IndicatorInfo param, IndicatorInfo command) {
        if (mChartMain == null || code != mCode) {
            return;
        }
        if (infection.KLineData.getInstance().bars.size() > 0) {
            active = true;
            mChartMain.setVisibility(View.INVISIBLE);
            if (loose.ChartSettings.getInstance().isSubIndicatorShown()) {
                mChartSecond.setVisibility(View.INVISIBLE);
            }
            if (mMainRl != null) {
                mMainRl.setIntercept(false);
            }
            if (mChartHelper != null) {
                mChartHelper.setBars(infection.KLineData.getInstance().bars);
                mChartHelper.setMainIndicatorData(infection.KLineData.getInstance().mainData);
                mChartHelper.setSecondIndicatorData(infection.KLineData.getInstance().secondData);
                mChartHelper.showChart(mCode, mPeriod, mStock.getInterval());
                mLastLoad = System.currentTimeMillis();

            }

        }

        startBackgroundRefresh(param, command);
    }

    /**
     * After 200 ms on a new thread, this clears the pending flag, runs onChartsReset and then
     * finishes on the UI thread. There it shows the arrow if flagged, ends loading, sets price
     * digits, makes the charts visible, applies indicator infos, redraws titles and positions the
     * arrow and end label. Exceptions are swallowed.
     */
    public final void startBackgroundRefresh(IndicatorInfo param, IndicatorInfo command) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    mRequesting = false;
                    onChartsReset();
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (infection.KLineData.getInstance().arrowFlag == 1) {
                                mArrowView.setVisibility(View.VISIBLE);
                            }
                            notifyActivity(false);
                            if (mStockInfo != null && mChartMain != null) {
                                mChartMain.priceDigits = mStockInfo.getInt(StringCodec.decode("", ""));
                                mChartMain.setVisibility(View.VISIBLE);
                                if (loose.ChartSettings.getInstance().isSubIndicatorShown()) {
                                    mChartSecond.setVisibility(View.VISIBLE);
                                }
                                applyDataPages(param, command);
                                refreshChart(infection.KLineData.getInstance().bars.size() + 1);

                                layoutArrow();

                                // The end-time label is right-aligned with a margin equal to the
                                // chart's right offset, so it lines up with the edge of the
                                // plotting area.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                params.rightMargin = (int) mChartMain.getViewPortHandler().offsetRight();
                                mEndTv.setLayoutParams(params);

                            }
                        }
                    });


                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Opens the indicator popup when settings allow editing; otherwise it shows an unavailable
     * notice. Choosing an item stores its index, and a menu click reloads the indicators for the
     * current code.
     */
    public final void showPopup() {
        production.LogUtil.d(StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (loose.ChartSettings.getInstance().canEditIndicators()) {
            final achievement.IndicatorPopup popup = new achievement.IndicatorPopup(getActivity(), new car.OnIndicatorSelectedListener() {
                @Override
                public void onIndicatorSelected(int paramIndex, medical.StockInfo stock_info) {
                    mSelIndex = paramIndex;
                }
            });
            popup.setOnMenuClickListener(new administrator.justice.OnMenuClickListener() {
                @Override
                public void onMenuClick(join.OptionMenu optionMenu) {
                    recover.IndicatorLoader.getInstance().load(mCode);
                }
            });
            if (!popup.isShowing()) {
                popup.show();
            } else {
                popup.dismiss();
            }
        } else {
            data.PageRouter.showEditUnavailable(getActivity());
        }
    }

    /**
     * Switches to another code and period and clears the shared bar and indicator cache. Before
     * initViews has run (mMainBtn null) only this data changes. Afterwards the cursor config is
     * rebuilt and bars are requested if the fragment is visible.
     */
    public void setCodeAndPeriod(int code, int period) {
        mCode = code;
        mPeriod = period;
        mStockInfo = spread.StockRepository.getInstance().getStockInfo(mCode);
        infection.KLineData.getInstance().clear();
        infection.KLineData.getInstance().clearIndicatorData();
        if (mMainBtn == null) {
            return;
        }
        if (mStockInfo != null && mChartHelper != null) {
            mCursorData = new CursorConfig(0, mStockInfo.getInt(StringCodec.decode("", "")));
            mChartHelper.setCursorConfig(mCursorData);
            mDisplayCursor = mCursorData.position;
        }
        if (!isHidden()) {
            requestData();
        }
    }

    /**
     * Releases the previous helper only when both the chart view and the helper exist.
     */
    public void releaseIfAttached() {
        if (mChartMain != null && mChartHelper != null) {
            mChartHelper.release();
        }
    }

    /**
     * Clears highlights on every visibility change. Becoming visible reloads bars for the current
     * settings period unless skipLoadOnVisible is set.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        clearChartHighlights();
        if (!hidden && !skipLoadOnVisible) {
            setStock(loose.ChartSettings.getInstance().getPeriod());
        }
    }

    /**
     * Both charts must already be found by initViews, because they are dereferenced without a
     * check.
     */
    public final void clearChartHighlights() {
        mChartMain.highlight(null);
        mChartSecond.highlight(null);
    }

    /**
     * Last display position applied to the cursor config. setDisplayIndex skips work when the same
     * position is requested again.
     */
    public int mDisplayCursor = 0;

    /**
     * Rebuilds the cursor config for the new position, tells the helper, clears highlights and
     * redraws the titles at the newest bar.
     */
    public void setDisplayIndex(int position) {
        if (position == mDisplayCursor || mChartHelper == null) {
            return;
        }
        if (mChartHelper != null) {
            mCursorData = new CursorConfig(0, position);
            mChartHelper.setCursorConfig(mCursorData);
            mDisplayCursor = position;
            mChartHelper.setDisplayIndex(position);
            clearChartHighlights();
            refreshChart(infection.KLineData.getInstance().bars.size() + 1);
        }
    }

    /**
     * Colors the axes and border for night or day mode; the day border takes its color from
     * ThemeColors. Missing axes are skipped. postInvalidate can be called from any thread.
     */
    public final void applyTheme(KLineChartView chart, boolean isNight) {
        extremely.ChartAxis leftAxis = chart.getAxisLeft();
        legacy.PriceAxis rightAxis = chart.getAxisRight();
        extremely.ChartAxis xAxis = chart.getXAxis();
        if (isNight) {
            if (rightAxis != null) {
                rightAxis.setLineColor(getResources().getColor(R.color.color_night_line));
                rightAxis.setLabelColor(getResources().getColor(R.color.color_night_text));
            }
            if (leftAxis != null) {
                leftAxis.setLineColor(getResources().getColor(R.color.color_night_line));
            }
            if (xAxis != null) {
                xAxis.setLineColor(getResources().getColor(R.color.color_night_line));
            }
            chart.setBorderColor(getResources().getColor(R.color.color_night_line));
        } else {
            if (rightAxis != null) {
                rightAxis.setLineColor(getResources().getColor(R.color.color_line));
                rightAxis.setLabelColor(getResources().getColor(R.color.color_text));
            }
            if (leftAxis != null) {
                leftAxis.setLineColor(getResources().getColor(R.color.color_line));
            }
            if (xAxis != null) {
                xAxis.setLineColor(getResources().getColor(R.color.color_line));
            }
            chart.setBorderColor(worry.ThemeColors.getInstance().lineColor);
        }
        chart.postInvalidate();
    }

    /**
     * Last position passed to refreshChart, or -1 before the first redraw.
     */
    public int lastRefresh = -1;

    // 自动刷新的配置
    public String refreshConfig;

    /**
     * Stores the auto refresh config read in selectCode.
     */
    public void setRefreshConfig(String config) {
        refreshConfig = config;
    }

    /**
     * Switches the button backgrounds and label colors. It redraws the titles at the last position
     * if there was one, then recolors both charts.
     */
    public void applyNightMode(boolean isNight) {
        if (isNight) {
            mMainBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg_night);
            mSecondBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg_night);
            mStartTv.setTextColor(getResources().getColor(R.color.color_night_text));
            mEndTv.setTextColor(getResources().getColor(R.color.color_night_text));
        } else {
            mMainBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg);
            mSecondBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg);
            mStartTv.setTextColor(getResources().getColor(R.color.color_night_text));
            mEndTv.setTextColor(getResources().getColor(R.color.color_night_text));
        }
        if (lastRefresh > 0) {
            refreshChart(lastRefresh);
        }
        //坐标轴配色
        applyTheme(mChartMain, isNight);
        // The secondary chart gets the same theme as the main chart so the two panes match.
        applyTheme(mChartSecond, isNight);
    }

}
