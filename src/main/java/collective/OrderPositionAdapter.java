/*
 * Shows position records in a RecyclerView, loaded from the PositionRepository singleton by the
 * order type and position status given at construction. refresh() reloads the whole list with
 * those same two filters. onStatusChanged and onIdsChanged find matching rows and call
 * notifyItemChanged with the record as payload, so the payload overload of onBindViewHolder
 * rebinds only the status fields through bindStatus. updateItems writes new values into every
 * loaded record and redraws all rows, and showStatus decides whether status text and close price
 * are shown at all.
 */
package collective;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.FontProvider;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：持仓订单适配器
 * 处理订单刷新逻辑
 * <p>
 * 需要调用onIdsChanged(ArrayList<Integer> ids)、onStatusChanged(int positionStatus)、refresh()、updateItems(int positionType)接口
 */
public class OrderPositionAdapter extends oppose.BaseRecyclerAdapter {
    /**
     * Loaded records; its header supplies getTitle's text.
     */
    public comprehensive.PositionList data;
    public Context context;
    public String title = patient.StringDecoder.decode("", "");
    /**
     * type and status are the filters that refresh() reuses.
     */
    public int type;
    public int status;

    //是否显示状态
    public boolean showStatus;

    /**
     * Loads the first snapshot right away, so the list has rows before the first layout.
     */
    public OrderPositionAdapter(Context context, RecyclerView recyclerView, int orderType, int positionStatus, boolean showStatus) {
        super(context, recyclerView);
        this.type = orderType;
        this.status = positionStatus;
        this.showStatus = showStatus;
        data = new comprehensive.PositionList();
        this.context = context;
        data.addAll(spread.PositionRepository.getInstance().queryPositions(orderType, positionStatus));
        notifyDataChanged();
    }

    /**
     * Changes only the records in memory: one integer field in every record becomes 2 and one
     * string field becomes positionType as text, for example 3 becomes "3"; then every row is
     * redrawn.
     */
    public void updateItems(int positionType) {
        List<medical.PositionRecord> list = data.getItems();
        for (medical.PositionRecord record : list) {
            record.putInt(patient.StringDecoder.decode("", ""), 2);
            record.putString(patient.StringDecoder.decode("", ""), positionType + "");
        }
        notifyDataChanged();
    }

    /**
     * Fills number and open price, then status. With showStatus on, an integer field picks a
     * branch: 0 shows status3 in color_c and clears close price, 1 shows status1 in color_chart_a
     * with close price from the record, 2 clears close price and formats status2 with a record
     * string in color_chart_b. Any other value leaves whatever a recycled holder showed before.
     */
    public final synchronized void bindStatus(OrderViewHolder holder, medical.PositionRecord record) {
        bindTracker.mark();
        holder.numView.setText(record.getString(patient.StringDecoder.decode("", "")));
        holder.openPrice.setText(record.getString(patient.StringDecoder.decode("", "")));
        if (showStatus) {
            if (record.getInt(patient.StringDecoder.decode("", "")) == 0) {
                holder.statusView.setText(advantage.ResourceHelper.getString(R.string.order_title_close_status3));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color_c));
                holder.closePrice.setText(patient.StringDecoder.decode("", ""));
            } else if (record.getInt(patient.StringDecoder.decode("", "")) == 1) {
                holder.statusView.setText(advantage.ResourceHelper.getString(R.string.order_title_close_status1));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color_chart_a));
                holder.closePrice.setText(record.getString(patient.StringDecoder.decode("", "")));
            } else if (record.getInt(patient.StringDecoder.decode("", "")) == 2) {
                holder.closePrice.setText(patient.StringDecoder.decode("", ""));
                holder.statusView.setText(advantage.ResourceHelper.getFormattedString(R.string.order_title_close_status2, record.getString(patient.StringDecoder.decode("", "")) + ""));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color_chart_b));
            }
        } else {
            holder.closePrice.setText(patient.StringDecoder.decode("", ""));
            holder.statusView.setText(patient.StringDecoder.decode("", ""));
            holder.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when no data is held.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_position_onkey_close2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem gives null for a position outside the list, and then the order id and status
        // stay unbound while the divider is still set.
        medical.PositionRecord record = getItem(position);
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        orderViewHolder.itemView.setTag(position);
        if (record != null) {
            // Order id text is the resource label, a decoded separator, then an integer from the
            // record.
            orderViewHolder.orderId.setText(advantage.ResourceHelper.getString(R.string.order_title_position_id2) + patient.StringDecoder.decode("", "") + record.getInt(patient.StringDecoder.decode("", "")));
            bindStatus(orderViewHolder, record);
        }

        // The last row loses its divider only when status is hidden; with status shown every row
        // keeps it.
        if (!showStatus && position == getItemCount() - 1) {
            orderViewHolder.divider.setVisibility(View.GONE);
        } else {
            orderViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        // Clears before reloading so the rows match the repository at call time instead of piling
        // up duplicates.
        data.clear();
        data.addAll(spread.PositionRepository.getInstance().queryPositions(type, status));
        notifyDataChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        // Reads only the first payload and needs it to be a PositionRecord, which is what
        // onStatusChanged and onIdsChanged pass; order id and divider are left as they were.
        medical.PositionRecord record = (medical.PositionRecord) payloads.get(0);
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        if (record != null) {
            bindStatus(orderViewHolder, record);
        }
    }

    /**
     * The base class runs first; while paused no row is notified.
     */
    @Override
    public void onStatusChanged(int positionStatus) {
        super.onStatusChanged(positionStatus);
        if (paused) {
            return;
        }
        // Scans in list order and notifies only the first match, so with field values [1, 2, 2]
        // and status 2 only index 1 is refreshed.
        int len = data.size();
        for (int i = 0; i < len; i++) {
            if (data.get(i).getInt(patient.StringDecoder.decode("", "")) == positionStatus) {
                notifyItemChanged(i, data.get(i));
                break;
            }
        }
    }

    public medical.PositionRecord getItem(int position) {
        // Returns null for a position out of range or a null entry instead of throwing.
        if (position >= 0 && position < data.size() && data != null && data.get(position) != null) {
            return data.get(position);
        } else {
            return null;
        }
    }

    /**
     * ids变化时刷新对应条目
     */
    @Override
    public void onIdsChanged(ArrayList<Integer> ids) {
        // Returns early when paused or when ids is null or empty.
        super.onIdsChanged(ids);
        if (paused || ids == null || ids.size() <= 0) {
            return;
        }
        int len = data.size();

        // Every row matching any id is notified; a row matching several ids is notified once per
        // match, and the work grows as rows times ids.
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < ids.size(); j++) {
                if (data.get(i).getInt(patient.StringDecoder.decode("", "")) == ids.get(j)) {
                    notifyItemChanged(i, data.get(i));
                }

            }
        }
    }

    /**
     * Empty string when data or its header is missing.
     */
    public String getTitle() {
        if (data != null && data.header != null) {
            return data.header.getString(patient.StringDecoder.decode("", ""));
        }
        return "";
    }

    /**
     * Linear search giving the first record whose integer field equals status, or null if none
     * does.
     */
    public medical.PositionRecord findItemByStatus(int status) {
        List<medical.PositionRecord> list = data.getItems();
        for (medical.PositionRecord record : list) {
            if (status == record.getInt(patient.StringDecoder.decode("", ""))) {
                return record;
            }
        }
        return null;
    }

    /**
     * Row views are looked up once per holder from list_item_position_onkey_close2 so binding does
     * no view searches.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView openPrice;
        public TextView orderId;
        public TextView closePrice;
        public TextView statusView;
        public TextView numView;
        public View divider;
        public View contentLayout;

        public OrderViewHolder(View itemView) {
            super(itemView);
            openPrice = (TextView) itemView.findViewById(R.id.trade_open_price);
            orderId = (TextView) itemView.findViewById(R.id.trade_order_id);

            contentLayout = itemView.findViewById(R.id.rl_content);

            statusView = (TextView) itemView.findViewById(R.id.trade_status);
            numView = (TextView) itemView.findViewById(R.id.tv_trade_num);
            divider = itemView.findViewById(R.id.divide);

            closePrice = (TextView) itemView.findViewById(R.id.trade_close_price);

            // The shared typeface is applied to four of the text views when set; statusView keeps
            // the layout's font.
            if (FontProvider.getInstance().typeface != null) {
                openPrice.setTypeface(FontProvider.getInstance().typeface);
                closePrice.setTypeface(FontProvider.getInstance().typeface);
                numView.setTypeface(FontProvider.getInstance().typeface);
                orderId.setTypeface(FontProvider.getInstance().typeface);

            }
        }


    }

}
