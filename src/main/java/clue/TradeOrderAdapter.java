/*
 * Lists order records for one status id and order type, taken from OrderStore into a local
 * OrderList in the constructor and again by reload. A full bind writes the id line and then calls
 * bindOrder. Update callbacks notify changed rows with the record itself as payload, so
 * bindPayload reruns only bindOrder. showLastDivider decides whether the last row hides its
 * divider and whether the status text is shown. Update callbacks match rows by an integer field
 * against ticket numbers and are ignored while updatesPaused is set.
 */
package clue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.GlobalData;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import patient.StringDecoder;

public class TradeOrderAdapter extends oppose.BaseRecyclerAdapter {
    public String label = StringDecoder.decode("", "");
    public int statusId;
    public int orderType;
    public boolean showLastDivider;
    public comprehensive.OrderList orders;

    public Context context;

    public class TradeOrderHolder extends RecyclerView.ViewHolder {
        public TextView tvOpenPrice;
        public TextView tvOrderId;
        public View rlContent;
        public TextView tvStatus;
        public TextView tvNum;
        public View divider;
        public TextView tvOrderName;
        public TextView tvOrderTime;

        /**
         * The shared typeface, when present, goes only to price, name, number and id; status and
         * time keep the layout's font.
         */
        public TradeOrderHolder(View itemView) {
            super(itemView);
            tvOpenPrice = itemView.findViewById(R.id.trade_open_price);
            tvOrderId = itemView.findViewById(R.id.trade_order_id);
            rlContent = itemView.findViewById(R.id.rl_content);
            tvStatus = itemView.findViewById(R.id.trade_status);
            tvNum = itemView.findViewById(R.id.tv_trade_num);
            divider = itemView.findViewById(R.id.divide);
            tvOrderName = itemView.findViewById(R.id.trade_order_name);
            tvOrderTime = itemView.findViewById(R.id.trade_order_time);

            if (GlobalData.getInstance().typeface != null) {
                tvOpenPrice.setTypeface(GlobalData.getInstance().typeface);
                tvOrderName.setTypeface(GlobalData.getInstance().typeface);

                tvNum.setTypeface(GlobalData.getInstance().typeface);
                tvOrderId.setTypeface(GlobalData.getInstance().typeface);
            }
        }
    }

    /**
     * Orders are loaded before refreshList, so the first refresh already has the snapshot to show.
     */
    public TradeOrderAdapter(Context context, RecyclerView recyclerView, int statusId, int type,
                             boolean showLastDivider) {
        super(context, recyclerView);
        this.statusId = statusId;
        orderType = type;
        this.showLastDivider = showLastDivider;
        orders = new comprehensive.OrderList();
        this.context = context;
        orders.addAll(spread.OrderStore.getInstance()
                .getOrders(statusId, orderType));
        refreshList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_position_onkey_modify;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new TradeOrderHolder(itemView);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        medical.DataRecord order = getOrder(position);
        TradeOrderHolder orderHolder = (TradeOrderHolder) holder;
        orderHolder.itemView.setTag(position);
        // For a null record nothing is written, so a recycled holder keeps the text from its
        // previous bind.
        if (order != null) {
            orderHolder.tvOrderId.setText(StringDecoder.decode("", "")
                    + order.getInt(StringDecoder.decode("", "")));
            bindOrder(orderHolder, order);
        }

        // The divider is set on every bind because holders are recycled. For example, with five
        // rows and showLastDivider false, only position 4 hides it.
        if (!showLastDivider) {
            if (position == (getItemCount() - 1)) {
                orderHolder.divider.setVisibility(View.GONE);
            } else {
                orderHolder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            orderHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is used, and it is taken to be the record that the update
        // callbacks passed to notifyItemChanged.
        medical.DataRecord order = (medical.DataRecord) payloads.get(0);
        TradeOrderHolder orderHolder = (TradeOrderHolder) holder;
        if (order != null) {
            bindOrder(orderHolder, order);
        }
    }

    /**
     * Synchronized, and bindTracker.onBind runs before any view changes on both full and payload
     * binds.
     */
    public final synchronized void bindOrder(TradeOrderHolder holder, medical.DataRecord order) {
        bindTracker.onBind();
        holder.tvNum.setText(order.getString(StringDecoder.decode("", "")));
        holder.tvOpenPrice.setText(order.getString(StringDecoder.decode("", "")));
        holder.tvOrderName.setText(order.getString(StringDecoder.decode("", "")));
        holder.tvOrderTime.setText(blow.TimeFormatter.getInstance().format(order
                .getInt(StringDecoder.decode("", ""))));
        // States 0, 1 and 2 each set their own text and colour. Any other value leaves the status
        // text and colour from the holder's previous bind.
        if (showLastDivider) {
            if (order.getInt(StringDecoder.decode("", "")) == 0) {
                holder.tvStatus.setText(advantage.ResUtil.getString(R.string.order_title_modify_status3));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_c));
            } else if (order.getInt(StringDecoder.decode("", "")) == 1) {
                holder.tvStatus.setText(advantage.ResUtil.getString(R.string.order_title_modify_status1));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_chart_a));
            } else if (order.getInt(StringDecoder.decode("", ""))
                    == 2) {
                // State 2 inserts a second string field of the record into a format string.
                holder.tvStatus.setText(advantage.ResUtil.formatString(R.string.order_title_modify_status2,
                        "" + order.getString(StringDecoder
                                .decode("", ""))));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_chart_b));
            }
        } else {
            holder.tvStatus.setText(StringDecoder.decode("", ""));
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (orders != null) {
            return orders.size();
        }

        return 0;
    }

    /**
     * Out-of-range positions give null, so bindHolder skips the record views.
     */
    public medical.DataRecord getOrder(int position) {
        if (position < 0 || position >= orders.size()) {
            return null;
        }
        if (orders == null || orders.get(position) == null) {
            return null;
        }
        return orders.get(position);
    }

    /**
     * Sets every record's state field to 2 and another field to the decimal text of status, then
     * refreshes. For example, updateAll(3) makes each row show the state-2 text with "3" inserted
     * when showLastDivider is true.
     */
    public void updateAll(int status) {

        for (medical.DataRecord order : orders.getItems()) {
            order.putInt(StringDecoder.decode("", ""),
                    2);
            order.putString(StringDecoder.decode("", ""), "" + status);
        }
        refreshList();
    }

    /**
     * Returns the first record whose decoded integer field equals status, or null if none does.
     */
    public medical.DataRecord findByStatus(int status) {
        for (medical.DataRecord order : orders.getItems()) {
            if (status == order.getInt(StringDecoder.decode("", ""))) {
                return order;
            }
        }
        return null;
    }

    @Override
    public void reload() {
        // Clears the list before refilling it, so records missing from the store disappear.
        orders.clear();
        orders.addAll(spread.OrderStore.getInstance()
                .getOrders(statusId, orderType));
        refreshList();
    }

    @Override
    public void onOrderUpdated(int ticket) {
        super.onOrderUpdated(ticket);
        if (updatesPaused) {
            return;
        }
        // Stops at the first row with a matching ticket, so only one row per call is refreshed.
        int count = orders.size();
        for (int i = 0; i < count; i++) {
            if (orders.get(i)
                    .getInt(StringDecoder.decode("", ""))
                    == ticket) {
                notifyItemChanged(i, orders.get(i));
                return;
            }
        }
    }

    @Override
    public void onOrdersUpdated(ArrayList<Integer> tickets) {
        super.onOrdersUpdated(tickets);
        if (updatesPaused) {
            return;
        }
        if (tickets == null || tickets.size() <= 0) {
            return;
        }

        // Each row is checked against every ticket (rows × tickets comparisons), and a ticket
        // listed twice notifies its row twice.
        int count = orders.size();
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < tickets.size(); j++) {
                if (orders.get(i).getInt(StringDecoder.decode("", "")) == tickets.get((j))) {
                    notifyItemChanged(i, orders.get(i));
                }
            }
        }
    }

    public String getTitle() {
        // Returns an empty string when the list or its header is missing.
        if (orders != null && orders.header != null) {
            return orders.header
                    .getString(StringDecoder.decode("", ""));
        }

        return "";
    }
}
