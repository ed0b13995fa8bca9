/*
 * Shows a list of quote items in a RecyclerView, each row holding a ProductPriceView and a type
 * label. setItems replaces the list, and refreshRange notifies a single row with the matching item
 * as payload; the payload overload of onBindViewHolder then binds from that payload object instead
 * of from the list. Rows whose text field equals one of two values get a reduced bind of enable
 * state, sub name and name, and every other row goes through bindQuote. While a payload bind runs,
 * payloadBinding is true and setItems and refreshRange skip their notifications. A tap reads the
 * item back from the row's view tag and places an order through OrderActions.
 */
package start;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import data.MessageTable;
import data.QuoteSettings;

import hyh.ph.bn.R;

import java.util.List;

import management.scholarship.program.youth.ProductPriceView;

public class QuoteSearchAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list; setItems copies entries into it, so later changes to the list a
     * caller passed in do not reach the adapter.
     */
    public comprehensive.ItemList items;
    public LayoutInflater inflater;
    /**
     * The constructor casts the context to this type, so building the adapter with any other kind
     * of Context throws ClassCastException.
     */
    public sake.BaseActivity host;
    // 标记当前是否处于 payload 绑定过程中，期间跳过刷新通知。
    public boolean payloadBinding = false;

    public QuoteSearchAdapter(Context context){
        host = (sake.BaseActivity) context;
        inflater = LayoutInflater.from(context);
        items = new comprehensive.ItemList();
    }

    /**
     * Treats msg as a key into the message table and shows the text found there in an alert with
     * an empty title.
     */
    public final void showMessage(String msg) {
        mine.Alerts.create(host, "", MessageTable.getInstance().messages().optString(msg)).show();
    }

    /**
     * The copy is always made, but when a payload bind is in progress the change notification is
     * skipped.
     */
    public void setItems(comprehensive.ItemList items) {
        this.items.clear();
        this.items.addAll(items);
        if (payloadBinding) return;
        notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range index or a null entry; onBindViewHolder treats null as an
     * empty row.
     */
    public medical.QuoteItem itemAt(int index) {
        if (index<0 || index>= items.size() || items == null || items.get(index) == null) return null;
        return items.get(index);
    }

    /**
     * Finds the first item whose int field equals code and notifies only that row, passing the
     * item itself as the payload. The search stops at the first match even if it lies outside
     * first..last. For example, a match at index 5 with a range of 0..3 notifies nothing.
     */
    public void refreshRange(int code, int first, int last) {
        if (payloadBinding) return;
        for (int i = 0; i < items.size(); i++) {
            medical.QuoteItem item = items.get(i);
            if (null != item && item.intOf(patient.StringTable.text("", "")) == code) {
                if (i >= first && i <= last) {
                    notifyItemChanged(i, item);
                }
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final medical.QuoteItem bean = itemAt(position);
        QuoteHolder vh = (QuoteHolder) holder;
        if (null != bean) {
            // The tag is how QuoteHolder.handleClick finds the item for this row.
            vh.itemView.setTag(bean);
            if (bean.textOf(patient.StringTable.text("", "")).equals(patient.StringTable.text("", ""))
                    || bean.textOf(patient.StringTable.text("", "")).equals(patient.StringTable.text("", ""))) {
                clearHolder(vh);
                vh.quoteView.setEnable(bean.intOf(patient.StringTable.text("","")));
                vh.quoteView.setProductSubName(spread.Presenters.getInstance().subNameOf(bean));
                vh.quoteView.setProductName(bean.textOf(patient.StringTable.text("","")));
            } else {
                // Any exception thrown while binding is caught, so the row keeps whatever it last
                // showed.
                try {
                    bindQuote(vh, bean, position);
                } catch (Exception ignore) {}
            }

        } else {
            clearHolder(vh);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses this layout.
        final View inflate = inflater.inflate(R.layout.list_item_quote_search, parent, false);
        return new QuoteHolder(inflate);
    }

    public final void clearHolder(QuoteHolder holder) {

    }

    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public RelativeLayout container;
        public ProductPriceView quoteView;
        public TextView typeLabel;

        public QuoteHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_product_item);
            quoteView = itemView.findViewById(R.id.product_item);
            typeLabel = itemView.findViewById(R.id.product_type);
            // Only the price view gets the click listener, so taps elsewhere in the row do
            // nothing.
            quoteView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.product_item) { handleClick(v); return; }
        }

        public void handleClick(View v) {
            // Returns early while the throttle blocks, so rapid repeated taps place at most one
            // order.
            if (campus.Throttle.isBlocked()) return;
            medical.QuoteItem quoteItem = (medical.QuoteItem) itemView.getTag();
            if (null == quoteItem) {showMessage(patient.StringTable.text("", "")); return;}
            // Passes two int fields of the tapped item, a fixed 0, and the adapter's whole list.
            data.OrderActions.place(host, quoteItem.intOf(patient.StringTable.text("", "")), quoteItem.intOf(patient.StringTable.text("", "")), 0, items);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // 进入 payload 绑定，设置标记，绑定期间跳过刷新通知。
        payloadBinding = true;
        // An empty payload list means a full rebind, so the flag is cleared on this path as well
        // before returning.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            payloadBinding = false;
            return;
        }
        // Only the first payload is used, and the item comes from the payload instead of from the
        // list, so rows updated by refreshRange show the item that was passed there.
        medical.QuoteItem bean = (medical.QuoteItem) payloads.get(0);
        QuoteHolder vh = (QuoteHolder) holder;
        if (null != bean) {
            vh.itemView.setTag(bean);
            try {
                bindQuote(vh, bean, position);
            } catch (Exception ignore) {}
        }
        payloadBinding = false;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move.
        return position;
    }

    public void bindQuote(QuoteHolder vh, medical.QuoteItem bean, int position) {
        // Style 0 shows the plain name. Any other style fills the quote_title_spread format with
        // two text fields.
        if (QuoteSettings.getInstance().nameStyle() == 0) {
            vh.quoteView.setProductName(bean.textOf(patient.StringTable.text("", "")));
        } else {
            vh.quoteView.setProductName(advantage.ResUtil.format(R.string.quote_title_spread, bean.textOf(patient.StringTable.text("", "")), bean.textOf(patient.StringTable.text("", ""))));
        }
        vh.quoteView.setProductSubName(spread.Presenters.getInstance().subNameOf(bean));
        vh.quoteView.setEnable(bean.intOf(patient.StringTable.text("", "")));
        // ========== 参考标签显示逻辑 ==========
        if (bean.intOf(patient.StringTable.text("","")) == 3 || bean.intOf(patient.StringTable.text("","")) == 3) {
            vh.typeLabel.setSelected(true);
            vh.typeLabel.setText(advantage.ResUtil.getString(R.string.quote_type_reference));
            vh.typeLabel.setVisibility(View.VISIBLE);
        } else {
            vh.typeLabel.setVisibility(View.INVISIBLE);
        }

        // 计算涨跌方向
        int delta = bean.textOf(patient.StringTable.text("", "")).startsWith(patient.StringTable.text("", ""))? -1 : (bean.textOf(patient.StringTable.text("", "")).startsWith(patient.StringTable.text("", "")) ? 1 : 0);
        int upDownColor = shoulder.Colors.getInstance().raiseOrDownColor(delta);
        vh.quoteView.setRaiseOrDown(upDownColor);

        // 涨跌幅
        vh.quoteView.setRatePrice(bean.textOf(patient.StringTable.text("", "")) + patient.StringTable.text("", ""));
        vh.quoteView.setRatePriceColor(shoulder.Colors.getInstance().colorOf(delta));

        // 高低
        vh.quoteView.setHightPriceColor(advantage.ResUtil.format(R.string.quote_title_high, bean.textOf(patient.StringTable.text("", ""))));
        vh.quoteView.setLowPriceColor(advantage.ResUtil.format(R.string.quote_title_low, bean.textOf(patient.StringTable.text("", ""))));

        // 均价
        vh.quoteView.setAvgPrice(bean.textOf(patient.StringTable.text("", "")));
        vh.quoteView.setAvgColor(shoulder.Colors.getInstance().colorOf(bean.intOf(patient.StringTable.text("", ""))));
        // 标签优先级处理
        if (bean.intOf(patient.StringTable.text("","")) == 3 || bean.intOf(patient.StringTable.text("","")) == 3) {
            vh.typeLabel.setText(advantage.ResUtil.getString(R.string.quote_type_reference));
            vh.typeLabel.setVisibility(View.VISIBLE);
        } else if (bean.intOf(patient.StringTable.text("","")) == 0) {
            vh.typeLabel.setText(advantage.ResUtil.getString(R.string.quote_title_enable));
            vh.typeLabel.setVisibility(View.VISIBLE);
        } else {
            vh.typeLabel.setVisibility(View.INVISIBLE);
        }
        // Called after all setters so the price view applies every value in one pass.
        vh.quoteView.refresh();
    }

}
