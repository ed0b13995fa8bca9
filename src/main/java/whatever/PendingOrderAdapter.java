/*
 * Shows pending trade orders in a RecyclerView and turns row taps into order actions. reload fills
 * the shared orders list from TradeFormatter using a stored sort setting, and onBindViewHolder
 * reads rows back through getOrder, which returns null for out-of-range positions. onItemChanged,
 * onItemUpdated and bindPayloads redraw only the price and profit views, through bindOrder. Each
 * row's position is stored as its item view's tag so the click handlers in TradeViewHolder can
 * look the order up again. A cancel sends a request whose Subscription and pendingOrderId guard
 * live in adapter fields and are reset by a non-null reply or by a five-second timer.
 */
package whatever;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvefen.steal.oiliness.lurch.SeqRegistry;

import atmosphere.ValueConsumer;

import advantage.Strings;
import balance.OrderChecks;
import blow.TimeFormatter;
import campus.Guard;
import comprehensive.OrderList;
import data.AppConfig;
import data.OrderActions;
import data.Preferences;
import defensive.ConfirmDialogs;
import gradually.Requests;
import hyh.ph.bn.R;
import join.Dialog;
import medical.Order;
import mine.MessageDialogs;
import oppose.BaseRecyclerAdapter;
import patient.Keys;
import previous.Schedulers;
import pursue.Subscription;
import recover.Results;
import shoulder.ProfitColors;
import spread.TradeFormatter;
import struggle.ButtonListener;
import suggest.Tracker;
import terrorist.Session;
import upper.Permissions;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 委托交易列表
 */
public class PendingOrderAdapter extends BaseRecyclerAdapter {
    public int selectedIndex = -1;
    public Context context;
    /**
     * Id of the order whose cancel request is waiting for a reply, or 0 when none. onCancel
     * refuses a second cancel of the same order while it matches. The reply handler, the
     * five-second timer and a session that is not ready all set it back to 0.
     */
    public int pendingOrderId = 0;
    /**
     * Handle of the cancel request in flight. Whichever of the reply and the timer runs first
     * disposes it and sets it to null; the next cancel overwrites it.
     */
    public Subscription subscription;
    /**
     * order
     */
    public OrderList orders = new OrderList();

    /**
     * host, used below for dialogs and order actions, is not set here; only the context is kept in
     * this class.
     */
    public PendingOrderAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getOrder gives null for a stale or out-of-range position, and then the holder's views
        // are left untouched.
        Order order = getOrder(position);
        final TradeViewHolder viewHolder = (TradeViewHolder) holder;
        // The click handlers read this tag back. It is set on every bind because a recycled holder
        // moves between positions.
        viewHolder.itemView.setTag(position);
        if (order != null) {
            viewHolder.nameText.setText(TradeFormatter.instance().formatName(order));
            viewHolder.timeText.setText(TimeFormatter.instance().format(order.getInt(Keys.of("", ""))));

            Refresher.refresh();
            {
                // An order field equal to 1 selects the buy label; any other value, 0 included,
                // shows the sale label.
                if (order.getInt(Keys.of("", "")) == 1) {
                    viewHolder.typeText.setText(Strings.get(R.string.order_trade_type_buy));

                } else {
                    viewHolder.typeText.setText(Strings.get(R.string.order_trade_type_sale));
                }
            }
            viewHolder.typeNumText.setText(order.getString(Keys.of("", "")));

            // Price and profit go through bindOrder so that payload-only refreshes reuse the same
            // code.
            bindOrder(viewHolder, order);
        }
    }

    /**
     * 获取order
     */
    public Order getOrder(int index) {

        //容错处理
        if (index < 0 || index >= orders.size()) {
            // Negative or past-the-end indexes, e.g. -1 or size(), give null instead of throwing,
            // so callers must test the result for null.
            return null;
        }

        // A null entry in the list also yields null.
        if (orders == null || orders.get(index) == null) {
            return null;
        }

        return orders.get(index);

    }

    /**
     * message is used as a key into the configured message table, and the looked-up text is shown,
     * not the key itself.
     */
    public final void showMessage(String message) {
        AppConfig config = AppConfig.instance();
        String cancelMsg = config.getMessages().optString(message);
        MessageDialogs.create(host, "", cancelMsg).show();
    }

    /**
     * Synchronized on the adapter, so two threads cannot bind at the same time. Sets the price
     * text and passes an integer order field on as the profit mode.
     */
    public final synchronized void bindOrder(TradeViewHolder holder, Order order) {
        holder.priceText.setText(order.getString(Keys.of("", "")));

        bindProfit(holder.profitText, order, order.getInt(Keys.of("", "")));

    }

    /**
     * profitMode 1 takes the first branch and any other value takes the second. In each, the text
     * comes from an order field and ProfitColors colours the view from an integer order field.
     */
    public void bindProfit(TextView textView, Order order, int profitMode) {
        if (profitMode == 1) {
            textView.setText(order.getString(Keys.of("", "")));
            ProfitColors.instance()
                    .colorize(textView, order.getInt(Keys.of("", "")), 1, true);
        } else {
            textView.setText(order.getString(Keys.of("", "")));
            ProfitColors.instance()
                    .colorize(textView, order.getInt(Keys.of("", "")), 1, true);
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 when orders is null.
        int count = 0;
        if (orders != null) {
            count = orders.size();
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Every view type gets a TradeViewHolder; viewType is not consulted.
        return new TradeViewHolder(view);
    }

    @Override
    public int getItemLayout() {
        return R.layout.list_item_pending;
    }

    /**
     * 刷新所有匹配 code 的条目
     */
    @Override
    public void onItemChanged(int code) {
        // The base handler runs first, and nothing is redrawn while suspended is set. Every row
        // whose field equals code is refreshed, with its order passed as the payload so
        // bindPayloads updates just price and profit. For example, three rows sharing a code give
        // three notifications.
        super.onItemChanged(code);
        if (suspended) {
            return;
        }
        int count = orders.size();
        for (int i = 0; i < count; i++) {
            if (orders.get(i).getInt(Keys.of("", "")) == code) {
                notifyItemChanged(i, orders.get(i));
            }
        }
    }

    // 只刷新第一个匹配 id 的条目
    @Override
    public void onItemUpdated(int id) {
        // Stops at the first match, so if two rows share the same id only the earlier one is
        // redrawn.
        super.onItemUpdated(id);
        if (suspended) {
            return;
        }
        int count = orders.size();
        for (int i = 0; i < count; i++) {
            if (orders.get(i).getInt(Keys.of("", "")) == id) {
                notifyItemChanged(i, orders.get(i));
                return;
            }
        }
    }

    @Override
    public void reload() {
        // Clearing first keeps repeated reloads from doubling the list.
        orders.clear();
        // 应用设置的交易排序
        int order_sort = Preferences.instance().getInt(Keys.of("", ""), 2);
        orders.addAll(TradeFormatter.instance().sorted(TradeFormatter.instance().sortType, order_sort));

        // Called only after the list has been refilled.
        refreshData();
    }

    /**
     * 局部刷新
     */
    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is used. An order posted by onItemChanged or onItemUpdated
        // arrives here, and a null payload leaves the row unchanged.
        Order order = (Order) payloads.get(0);
        TradeViewHolder viewHolder = (TradeViewHolder) holder;
        if (order != null) {
            bindOrder(viewHolder, order);
        }

    }

    /**
     * 判断当前是否可以进行交易
     */
    public final boolean checkCanOperate(Order order, boolean checkMM) {
        // The checks run in order. A session that is not ready fails with no message, a missing
        // order shows a configured message, and otherwise OrderChecks decides from two order
        // fields and checkMM. onModify passes true for checkMM and onCancel passes false.
        if (!Session.isReady()) {
            return false;
        }
        if (order == null) {
            showMessage(Keys.of("", ""));
            return false;
        }
        return OrderChecks.allowOperation(host, order.getInt(Keys.of("", "")),
                order.getInt(Keys.of("", "")), checkMM);
    }

    /**
     * Binds one row's views and sends taps on its four clickable views to a single listener. Each
     * handler finds its order from the position tag set in onBindViewHolder.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView timeText;
        public TextView profitText;
        public TextView typeText;
        public TextView priceText;
        public TextView typeNumText;
        public View contentLayout;
        public View buttonLayout;
        public View modifyButton;
        public View cancelButton;
        public View chartButton;

        public TradeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.trade_prd_name);
            priceText = itemView.findViewById(R.id.trade_open_price);
            timeText = itemView.findViewById(R.id.trade_time);
            profitText = itemView.findViewById(R.id.trade_profit);
            typeText = itemView.findViewById(R.id.trade_buy_type);
            typeNumText = itemView.findViewById(R.id.trade_buy_type_num);
            contentLayout = itemView.findViewById(R.id.rl_content);
            buttonLayout = itemView.findViewById(R.id.btn_layout);
            modifyButton = itemView.findViewById(R.id.modify_btn);
            chartButton = itemView.findViewById(R.id.chart_btn);
            cancelButton = itemView.findViewById(R.id.cancel_btn);
            contentLayout.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            modifyButton.setOnClickListener(this);
            chartButton.setOnClickListener(this);
        }

        public void onModify() {
            // Fast repeated taps are dropped before any lookup.
            if (Guard.isFastClick()) {
                return;
            }
            // The tag can point at a position that no longer exists; getOrder then gives null, and
            // checkCanOperate reports it.
            int position = (int) this.itemView.getTag();
            final Order order = getOrder(position);
            if (!checkCanOperate(order, true)) {
                return;
            }
            OrderActions.openModify(host, order);
        }

        /**
         * 图表点击
         */
        public void onChart() {
            if (Guard.isFastClick()) {
                return;
            }
            int position = (int) this.itemView.getTag();
            final Order order = getOrder(position);
            // Unlike onModify, the session check comes first here, and the missing-order message
            // is shown only after the permission check passes.
            if (!Session.isReady()) {
                return;
            }
            // Both trade and chart access are needed. If either is missing, the access request
            // opens instead of the chart.
            if (!Permissions.instance().tradeEnabled || !Permissions.instance().chartEnabled) {
                Permissions.instance().requestAccess(host);
                return;
            }
            if (order == null) {
                showMessage(Keys.of("", ""));
                return;
            }
            //使用本地缓存的orders
            OrderActions.openChart(host, order.getInt(Keys.of("", "")),
                    order.getInt(Keys.of("", "")), 2, orders);


        }

        /**
         * 打开详情
         */
        public void onContentClick() {
            try {
                // host and itemView are checked before anything else. Any exception thrown while
                // opening the detail screen is swallowed.
                if (null == host || null == itemView) {
                    return;
                }
                if (Guard.isFastClick()) {
                    return;
                }
                int position = (int) this.itemView.getTag();
                final Order order = getOrder(position);
                if (order == null) {
                    return;
                }
                OrderActions.openDetail(host, order.getInt(Keys.of("", "")));
            } catch (Exception ex) {
            }
        }

        /**
         * 撤单
         */
        public void onCancel() {
            if (Guard.isFastClick()) {
                return;
            }
            try {
                int position = (int) this.itemView.getTag();
                final Order order = getOrder(position);
                // A second cancel of an order that is still waiting for a reply shows a configured
                // message and stops. A guard value of 0 means no cancel is waiting.
                if (pendingOrderId == order.getInt(Keys.of("", ""))) {
                    MessageDialogs.create(host, "", AppConfig.instance()
                            .getMessages().optString(Keys.of("", ""))).show();
                    return;
                }
                if (!checkCanOperate(order, false)) {
                    return;
                }
                // The confirmation text joins a key string, the order's integer field and the
                // cancel button title.
                String message = Keys.of("", "")
                        + order.getInt(Keys.of("", ""))
                        + Strings.get(R.string.order_btn_title_cancel);
                String title = AppConfig.instance().getMessages()
                        .optString(Keys.of("", ""));
                Dialog cancelDialog = ConfirmDialogs.confirm(host, message,
                        title, new ButtonListener() {
                            @Override
                            public void onButtonClick(int id) {
                                // Only the positive button acts; any other id just closes the
                                // dialog.
                                if (id == R.id.action_btn_pos) {
                                    Tracker.instance().track(
                                            Keys.of("", ""), true, false);
                                    // If the session dropped while the dialog was open, the guard
                                    // is cleared and nothing is sent.
                                    if (!Session.isReady()) {
                                        pendingOrderId = 0;
                                        return;
                                    }
                                    // Fires once after 5000 ms on the Timer's own thread. It
                                    // resets the guard and disposes a still-active subscription,
                                    // so a lost reply cannot block cancelling that order
                                    // indefinitely.
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            pendingOrderId = 0;
                                            if (subscription != null
                                                    && subscription.isActive()) {
                                                subscription.dispose();
                                                subscription = null;
                                            }
                                        }
                                    }, 5000);
                                    // The guard is set after the timer is scheduled and before the
                                    // request is sent.
                                    pendingOrderId = order.getInt(Keys.of("",
                                            ""));
                                    // Takes the current shared sequence number for this request
                                    // and advances the counter. For example, 7 is used here and 8
                                    // is left for the next request.
                                    int seq = SeqRegistry.curSeq;
                                    SeqRegistry.curSeq = seq + 1;
                                    SeqRegistry.instance().addSeqList(seq + "",
                                            Keys.of("", ""));

                                    // The request runs on the scheduler from Schedulers, and its
                                    // result Bundle carries an integer code.
                                    subscription = Requests
                                            .instance()
                                            .request(
                                                    Keys.of("", ""),
                                                    Bundle.class)
                                            .subscribeOn(Schedulers.instance())
                                            .subscribe(new ValueConsumer<Bundle>() {
                                                @Override
                                                public void accept(
                                                        Bundle result)throws Exception {
                                                    if (result != null) {
                                                        int code = result.getInt(Keys
                                                                .of("", ""));
                                                        // Code 0 counts as success and posts a result built
                                                        // by TradeFormatter. Any other code is shown as an
                                                        // error looked up under the code as text, e.g. code
                                                        // 12 uses the key "12".
                                                        if (code == 0) {
                                                            Tracker.instance().track(
                                                                    Keys.of("", ""),
                                                                    false, true);
                                                            pendingOrderId = 0;
                                                            Results.instance().post(
                                                                    TradeFormatter.instance()
                                                                            .buildResult(0));
                                                        } else {
                                                            Tracker.instance().track(
                                                                    Keys.of("", ""),
                                                                    false, true);
                                                            pendingOrderId = 0;
                                                            host.showError(AppConfig
                                                                    .instance()
                                                                    .getMessages()
                                                                    .optString(
                                                                            code + ""));
                                                        }

                                                        // The reply and the timer both try to dispose the
                                                        // subscription. The null and isActive tests keep the
                                                        // later one from disposing it again.
                                                        if (subscription != null
                                                                && subscription
                                                                .isActive()) {
                                                            subscription
                                                                    .dispose();
                                                            subscription = null;
                                                        }
                                                    }
                                                }
                                            });

                                    // Posted right after subscribing, pairing the order's integer
                                    // field with the sequence number. It does not wait for the
                                    // reply.
                                    Results.instance().postSeq(
                                            order.getInt(Keys.of("", "")), seq);
                                }
                            }
                        });
                // Tracked each time the dialog opens, separately from the positive-button
                // tracking.
                Tracker.instance().track(
                        Keys.of("", ""), false, false);
                cancelDialog.show();

            } catch (Exception e) {
            }
        }

        @Override
        public void onClick(View v) {
            // The ids are tested with separate ifs rather than else. A view has one id, so at most
            // one handler runs.
            if (v.getId() == R.id.rl_content) {
                onContentClick();
            }
            if (v.getId() == R.id.cancel_btn) {
                // Cancel and modify taps are tracked before the fast-click check, so a dropped tap
                // is still recorded.
                Tracker.instance().track(
                        Keys.of("", ""), true, false);
                onCancel();
            }

            if (v.getId() == R.id.modify_btn) {
                Tracker.instance().track(
                        Keys.of("", ""), true, false);
                onModify();
            }
            if (v.getId() == R.id.chart_btn) {
                onChart();
            }

        }
    }
}
