/*
 * Shows a close-order screen for one position. It copies the matching order record into a summary
 * drawn in a header view, lists related orders through an adapter, and updates both as close
 * results arrive on an event bus. initView reads the position type and id from the launching
 * intent, and initData looks up the order, finishing at once if there is none, then binds the
 * adapter. subscribe registers two listeners: one marks a matching item and folds the incoming
 * order into running totals through updateStats, and the other records a result code on one item
 * or on all items. Both navigation buttons switch a page on the main activity and finish with
 * result 120.
 */
package block.seven.circle.decade;

import administrator.decision.efficient.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jalvefen.steal.oiliness.lurch.AppConfig;

import hyh.ph.bn.R;

import park.jew.easy.apple.OrderHeadView;

import taxpayer.OrderManager;

public class CloseOrderActivity extends sake.BaseActivity {
    /**
     * Read from intent extras in initView, default 0, and used both for the OrderManager lookup
     * and for creating the adapter.
     */
    public int positionType;
    public int positionId;
    public String label;
    /**
     * Header record built from the looked-up order's copy() result; updateStats overwrites its
     * total fields each time it runs.
     */
    public medical.Record summary;
    /**
     * Every order passed to updateStats is appended here without a duplicate check, and the totals
     * are recomputed over the whole list on each call.
     */
    public comprehensive.OrderList records;
    public former.OrderAdapter adapter;
    public OrderHeadView headView;
    /**
     * Counter shared by updateStats and the Bundle listener; it is raised before each
     * adapter.refreshItem call, so every refresh passes a larger value than the last.
     */
    public int step;

    public CloseOrderActivity() {
        label = patient.StringDecoder.decode("", "");
        step = 0;
    }

    @Override
    public void initView() {
        eventBound = true;

        Intent intent = getIntent();
        // A missing extra yields 0 for either id.
        positionType = intent.getIntExtra(patient.StringDecoder.decode("", ""), 0);
        positionId = intent.getIntExtra(patient.StringDecoder.decode("", ""), 0);

        headView = findViewById(R.id.headViewLayout);

        findViewById(R.id.go_position_btn).setOnClickListener(this);
        findViewById(R.id.go_profit_btn).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onkey_close;
    }

    @Override
    public void initData() {

        medical.Record tempOrder = OrderManager.getInstance()
                .findOrder(positionType, positionId);
        // With no matching order the screen closes before summary, records and adapter are set,
        // which is why both listeners return early when adapter is null.
        if (tempOrder == null) {
            finish();
            return;
        }
        summary = new medical.Record();

        summary = tempOrder.copy();

        // These four string entries are written into the summary before the header first draws it.
        summary.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
        summary.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
        summary.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
        summary.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));


        // Starts empty; only updateStats adds to it.
        records = new comprehensive.OrderList();


        //更新头部文字的标题
        if (headView != null) {
            headView.setTextTitle(advantage.ResourceUtils.getString(R.string.order_title_close_price),
                    advantage.ResourceUtils.getString(R.string.order_title_close_lot));
            headView.update(summary,
                    patient.StringDecoder.decode("", ""));
        }
        //设置导航栏的标题
        titleBar.setAppTitle(R.string.order_app_title_close);
        // Only the left title button is handled; any other view id is ignored.
        titleBar.setBtnClickListener(new struggle.OnTitleClickListener() {
            @Override
            public void onTitleClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    finish();
                }
            }
        });

        //初始化订单列表的适配器
        adapter = former.OrderAdapter.create(positionType, positionId);

        pageTag = patient.StringDecoder.decode("", "");

        bindAdapter(adapter);

    }

    @Override
    public void subscribe() {
        // Each Record event is looked up in the adapter by an int key. If a row matches, its flag
        // is set to 1, one string is copied from the event to the row, and two strings are copied
        // from the row back into the event, so updateStats sums the enriched event. Any exception,
        // such as a number that fails to parse inside updateStats, is caught and dropped, so only
        // that event is lost.
        addSubscription(gradually.EventBus.getInstance()
                .toObservable(patient.StringDecoder.decode("", ""), medical.Record.class)
                .compose(previous.RxSchedulers.applySchedulers())
                .subscribe(new atmosphere.EventConsumer<medical.Record>() {
                    @Override
                    public void accept(medical.Record tempOrder) throws Exception {
                        try {
                            if (tempOrder == null || tempOrder == null || adapter == null) {
                                return;
                            }

                            suggest.BufferedLogger
                                    .getInstance()
                                    .append(
                                            patient.StringDecoder.decode("", ""),
                                            false, true);

                            medical.Record item = adapter.findItem(tempOrder.getInt(patient.StringDecoder.decode("", "")));
                            if (item != null) {
                                //更新数据
                                item.putInt(patient.StringDecoder.decode("", ""), 1);
                                item.putString(
                                        patient.StringDecoder.decode("", ""),
                                        tempOrder.getString(patient.StringDecoder.decode("", "")));
                                tempOrder.putString(
                                        patient.StringDecoder.decode("", ""),
                                        item.getString(patient.StringDecoder.decode("", "")));
                                tempOrder.putString(
                                        patient.StringDecoder.decode("", ""),
                                        item.getString(patient.StringDecoder.decode("", "")));

                                //更新汇总统计
                                updateStats(tempOrder);
                            }

                        } catch (Exception e) {
                        }
                    }
                }));

        // The Bundle listener is registered after the Record listener.
        lanitalPlaceholderGuard();
    }

    /**
     * Handles Bundle results and ignores any whose historyId differs from adapter.historyId, so
     * results meant for another list do not touch this one.
     */
    private void lanitalPlaceholderGuard() {
        addSubscription(gradually.EventBus.getInstance()
                .toObservable(patient.StringDecoder.decode("", ""), Bundle.class)
                .compose(previous.RxSchedulers.applySchedulers())
                .subscribe(new atmosphere.EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (bundle == null) {
                            return;
                        }
                        int historyId = bundle.getInt(patient.StringDecoder.decode("", ""));
                        if (adapter == null || historyId != adapter.historyId) {
                            return;
                        }

                        suggest.BufferedLogger.getInstance().append(
                                patient.StringDecoder.decode("", ""), false, true);

                        int ticket = bundle.getInt(patient.StringDecoder.decode("", ""));
                        int code = bundle.getInt(patient.StringDecoder.decode("", ""));

                        //关闭全部订单
                        if (ticket == 0) {
                            if (adapter != null) {
                                adapter.closeAll(code);
                            }
                            return;
                        }

                        medical.Record item = adapter.findItem(ticket);
                        if (item != null) {
                            // For one ticket, the row stores the code as a string and status 2,
                            // then only that row is refreshed with the new step.
                            step++;
                            item.putString(patient.StringDecoder.decode("", ""), "" + code);
                            //这个订单是已经关闭的
                            item.putInt(patient.StringDecoder.decode("", ""), 2);
                            if (adapter != null) {
                                adapter.refreshItem(ticket, step);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Both buttons differ only in the page keys passed to switchPage. The main activity is
        // found by its simple class name plus AppConfig.mainNum, and if it is not found the screen
        // still sets result 120 and finishes.
        if (v.getId() == R.id.go_position_btn) {
            MainActivity activity = (MainActivity) stroke.ActivityStack
                    .find(
                            MainActivity.class
                                    .getSimpleName() + AppConfig.mainNum);
            if (activity != null) {
                activity.switchPage(patient.StringDecoder.decode("", ""),
                        patient.StringDecoder.decode("", ""));
            }
            setResult(120);
            finish();
        }else if(v.getId() == R.id.go_profit_btn){
            MainActivity activity = (MainActivity) stroke.ActivityStack
                    .find(
                            MainActivity.class
                                    .getSimpleName() + AppConfig.mainNum);
            if (activity != null) {
                activity.switchPage(patient.StringDecoder.decode("", ""),
                        patient.StringDecoder.decode("", ""));
            }
            setResult(120);
            finish();
        }
    }

    //更新汇总统计
    public static void updateStatsFor(CloseOrderActivity activity, medical.Record order) {
        // Static entry point that only delegates to updateStats on the given activity.
        activity.updateStats(order);
    }
    /**
     * Adds the order, refreshes its row, then recomputes every total from all records. For
     * example, lots 1 and 3 at prices 10 and 20 give sumMarginLevel 70 and sumLots 4, so
     * marginLevel is 17.5, the lot-weighted average price.
     */
    public final void updateStats(medical.Record order){
        records.add(order);
        step++;
        if (adapter != null) {
            adapter.refreshItem(
                    order.getInt(patient.StringDecoder.decode("", "")), step);
        }
        //遍历所有的订单
        float sumProfit = 0;
        float sumMarginLevel = 0;
        float sumLots = 0;
        float sumProfitNoCalc = 0;
        for (medical.Record tempOrder : records.getItems()) {
            float profit = Float.parseFloat(tempOrder
                    .getString(patient.StringDecoder.decode("", "")));
            float price = Float.parseFloat(tempOrder
                    .getString(patient.StringDecoder.decode("", "")));
            float lot = Float.parseFloat(tempOrder
                    .getString(patient.StringDecoder.decode("", "")));
            sumProfit += profit;
            sumMarginLevel += price * lot;
            sumLots += lot;
            // Adds the product of two more parsed fields from each record; this sum is the divisor
            // for freeMarginLevle.
            sumProfitNoCalc += Float
                    .parseFloat(tempOrder
                            .getString(patient.StringDecoder.decode("", "")))
                    * Float.parseFloat(tempOrder
                    .getString(patient.StringDecoder.decode("", "")));
        }
        float marginLevel = sumMarginLevel / sumLots;
        // For example, sumProfit 5 and sumProfitNoCalc 200 give 2.5. Float division does not
        // throw, so a divisor near 0 produces Infinity or NaN, which the check below replaces with
        // 0.
        float freeMarginLevle = 100 * sumProfit / sumProfitNoCalc;

        if (roll.NumberUtils.isEqual(sumProfitNoCalc, 0, 2)) {
            freeMarginLevle = 0;
        }

        // The sign flag is 1, -1 or 0, compared at 2 decimals, so a sumProfit of -0.004 counts as
        // 0.
        if (roll.NumberUtils.isGreater(sumProfit, 0, 2)) {
            summary.putInt(patient.StringDecoder.decode("", ""), 1);
        } else if (roll.NumberUtils.isLess(sumProfit, 0, 2)) {
            summary.putInt(patient.StringDecoder.decode("", ""), -1);
        } else {
            summary.putInt(patient.StringDecoder.decode("", ""), 0);
        }

        summary.putString(
                patient.StringDecoder.decode("", ""),
                roll.NumberUtils.format(sumProfit, 2));
        // The decimal count for the average comes from an int already stored in the summary, not a
        // fixed 2.
        summary.putString(
                patient.StringDecoder.decode("", ""),
                roll.NumberUtils.format(marginLevel, summary.getInt(patient.StringDecoder.decode("", ""))));

        summary.putString(
                patient.StringDecoder.decode("", ""),
                roll.NumberUtils.format(freeMarginLevle, 2));
        summary.putString(
                patient.StringDecoder.decode("", ""),
                roll.NumberUtils.format(sumLots, 2));

        // The header is redrawn with a string read back from the summary it has just been updated
        // with.
        if (headView != null) {
            headView.update(summary,
                    summary.getString(patient.StringDecoder.decode("", "")));
        }
    }
}
