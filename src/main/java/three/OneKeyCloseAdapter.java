/*
 * Lists records fetched from spread.DataCenter by queryType and queryOrder, showing each row's
 * order id, a buy or sell label in the scheme's color, a quantity and an open price. The
 * constructor and reload fill dataSet from the same query and then call notifyIfIdle. The change
 * callbacks find rows by comparing an integer field of each record with the given values and send
 * payload updates, which onBindItemPayload applies through bindRow without touching the order id.
 * Both callbacks send nothing while partialBinding is set.
 */
package three;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.FontProvider;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class OneKeyCloseAdapter extends oppose.BaseRecyclerAdapter {
    public Context context;
    public boolean expanded;
    public int queryType;
    public String placeholder = patient.StringCipher.decrypt("", "");
    public int queryOrder;
    public comprehensive.RecordList dataSet;

    public OneKeyCloseAdapter(Context context, RecyclerView rv, int queryType, int queryOrder, boolean expanded) {
        super(context, rv);
        this.queryType = queryType;
        this.queryOrder = queryOrder;
        this.expanded = expanded;
        this.context = context;
        // The query result is copied into a list this adapter creates, so reload can clear and
        // refill it in place.
        dataSet = new comprehensive.RecordList();
        dataSet.addAll(spread.DataCenter.getInstance().query(queryType,queryOrder));
        notifyIfIdle();
    }

    @Override
    public int getItemCount() {
        return dataSet != null ? dataSet.size() : 0;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        medical.Record so = getItem(position);
        TradeViewHolder h = (TradeViewHolder) holder;
        h.itemView.setTag(position);
        if (so != null) {
            h.orderId.setText(patient.StringCipher.decrypt("","") +
                    so.getInt(patient.StringCipher.decrypt("","")));
            bindRow(h, so);
        }
    }

    @Override
    public void reload() {
        dataSet.clear();
        dataSet.addAll(spread.DataCenter.getInstance().query(queryType,queryOrder));
        notifyIfIdle();
    }

    @Override
    public void onItemChanged(int idx) {
        super.onItemChanged(idx);
        // partialBinding comes from the base adapter; while it is set no row notification is sent.
        if (partialBinding) return;
        int i;
        int count = dataSet.size();
        // Because of the break, only the first row whose key equals idx gets a payload update.
        for (i = 0; i < count; i++) {
            if (dataSet.get(i).getInt(patient.StringCipher.decrypt("","")) == idx) {
                notifyItemChanged(i, dataSet.get(i));
                break;
            }
        }
    }

    @Override
    public void onBindItemPayload(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is used; the row is rebound from that record and the order id
        // text set in onBindItem is left as it was.
        medical.Record po = (medical.Record) payloads.get(0);
        TradeViewHolder h = (TradeViewHolder) holder;
        if (po != null) {
            bindRow(h, po);
        }
    }

    @Override
    public void onItemsChanged(ArrayList<Integer> idxs) {
        super.onItemsChanged(idxs);
        // A null or empty index list is ignored after the base class has seen it.
        if (partialBinding || idxs == null || idxs.size() <= 0) return;
        int i, j;
        int count = dataSet.size();
        // Every row is compared with every index, so the cost is rows times indices; a row
        // matching several entries is notified once per matching entry.
        for (i = 0; i < count; i++) {
            for (j = 0; j < idxs.size(); j++) {
                if (dataSet.get(i).getInt(patient.StringCipher.decrypt("",""))
                        == idxs.get(j)) {
                    notifyItemChanged(i, dataSet.get(i));
                    continue;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(final View v, int viewType) {
        return new TradeViewHolder(v);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_position_onkey_close;
    }

    public medical.Record getItem(int pos) {
        if (pos >= 0 && pos < dataSet.size() && dataSet != null
                && dataSet.get(pos) != null) {
            return dataSet.get(pos);
        } else {
            return null;
        }
    }

    /**
     * A field value of 1 selects the buy label and buy color; any other value, including 0, gives
     * the sell label and color. The method is synchronized on this adapter, so calls run one at a
     * time.
     */
    public final synchronized void bindRow(TradeViewHolder h, medical.Record so) {
        if (so.getInt(patient.StringCipher.decrypt("", ""))
                == 1) {
            h.typeText.setText(advantage.ResUtils.getString(R.string.order_trade_type_buy_sim));
            h.typeText.setTextColor(shoulder.ColorScheme.getInstance().buyColor);

        } else {
            h.typeText.setText(advantage.ResUtils.getString(R.string.order_trade_type_sale_sim));
            h.typeText.setTextColor(shoulder.ColorScheme.getInstance().sellColor);
        }
        h.numText.setText(so.getString(patient.StringCipher.decrypt("","")));
        h.openPrice.setText(so.getString(patient.StringCipher.decrypt("","")));
    }

    public class TradeViewHolder extends RecyclerView.ViewHolder {
        public TextView openPrice, orderId, typeText, numText;
        public View content, divider;

        public TradeViewHolder(View view) {
            super(view);
            openPrice = (TextView) view.findViewById(R.id.trade_open_price);
            orderId = (TextView) view.findViewById(R.id.trade_order_id);
            content = view.findViewById(R.id.rl_content);
            typeText = (TextView) view.findViewById(R.id.tv_trade_type);
            numText = (TextView) view.findViewById(R.id.tv_trade_num);
            divider = view.findViewById(R.id.divide);
            // The number typeface is applied only when FontProvider has one; otherwise the
            // layout's font stays.
            if (FontProvider.getInstance().numberTypeface != null) {
                openPrice.setTypeface(FontProvider.getInstance().numberTypeface);
                numText.setTypeface(FontProvider.getInstance().numberTypeface);
                orderId.setTypeface(FontProvider.getInstance().numberTypeface);
            }
        }
    }

}
