/*
 * Turns a list of order-history records into RecyclerView rows, one HistoryViewHolder per row. The
 * adapter keeps a reference to the list it is given and edits that list in place when replaced or
 * extended. Each bind reads one record by position and fills every text view from it. Colours,
 * labels and placeholders are chosen by comparing record fields against decoded constants. Product
 * names come from the product cache, with the record's own name as a fallback.
 */
package restriction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import prime.twelve.mention.interpretation.OrderHistoryResponse;

public class CommissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String defaultLabel = patient.StringDecoder.decode("", "");
    public Context context;
    /**
     * Not copied, so it is the caller's list; may be null until replaceItems or addItems creates
     * one, and getItem and getItemCount allow for that.
     */
    public List<OrderHistoryResponse.DataBeanX.DataBean> items;

    public int localization = 0;

    public CommissionAdapter(Context context, List<OrderHistoryResponse.DataBeanX.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns null rather than throwing when the list is null or the position is outside
     * 0..size-1; onBindViewHolder relies on this to skip such rows.
     */
    public OrderHistoryResponse.DataBeanX.DataBean getItem(int position) {
        if (items != null && (position >= 0 && items.size() > position)) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Clears and refills the stored list itself, so a list passed to the constructor is emptied
     * and refilled too. The argument must be non-null because addAll reads it.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void replaceItems(List<OrderHistoryResponse.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the stored list, keeping earlier rows. It still refreshes the whole
     * list rather than only the inserted range.
     */
    public void addItems(List<OrderHistoryResponse.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every holder is a HistoryViewHolder, which makes the cast in
        // onBindViewHolder hold. attachToRoot is false because RecyclerView attaches the row
        // itself.
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_commission, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception ends binding for that row without being rethrown; views not yet set keep
        // what the recycled holder showed before.
        try {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            OrderHistoryResponse.DataBeanX.DataBean item = getItem(position);
            if (item == null) {
                return;
            }
            // the colour scheme decides whether buy or sell is shown in green
            String orderType = item.getOrderType();
            // The outer test picks one of two order types by decoded constant, and the inner test
            // picks the direction. The resulting text is bug_limit, ask_limit, stop_buying or
            // stop_asking. Within each type the two directions swap the two colour resources. If
            // orderType matches neither constant, the direction view is left unchanged.
            if (orderType.equals(patient.StringDecoder.decode("", ""))) {
                if (item.getDirection().equals(patient.StringDecoder.decode("", ""))) {
                    if (AppConfig.getInstance().getColorScheme().equals(patient.StringDecoder.decode("", ""))) {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    } else {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    }
                    historyViewHolder.direction.setText(advantage.ResourceHelper.getString(R.string.bug_limit));
                } else {
                    if (AppConfig.getInstance().getColorScheme().equals(patient.StringDecoder.decode("", ""))) {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    } else {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    }
                    historyViewHolder.direction.setText(advantage.ResourceHelper.getString(R.string.ask_limit));
                }
            } else if (orderType.equals(patient.StringDecoder.decode("", ""))) {
                if (item.getDirection().equals(patient.StringDecoder.decode("", ""))) {
                    if (AppConfig.getInstance().getColorScheme().equals(patient.StringDecoder.decode("", ""))) {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    } else {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    }
                    historyViewHolder.direction.setText(advantage.ResourceHelper.getString(R.string.stop_buying));
                } else {
                    if (AppConfig.getInstance().getColorScheme().equals(patient.StringDecoder.decode("", ""))) {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    } else {
                        historyViewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    }
                    historyViewHolder.direction.setText(advantage.ResourceHelper.getString(R.string.stop_asking));
                }
            }

            //获取交易品种
            medical.DataItem product = spread.ProductCache.getInstance().findBySymbol(item.getSymbol());
            if (product != null) {
                // The cached product is read by a decoded field key; when the symbol is not
                // cached, the record's own productName is shown instead.
                historyViewHolder.product.setText(product.getString(patient.StringDecoder.decode("", "")));
            } else {
                historyViewHolder.product.setText(item.getProductName());
            }
            String status = item.getStatus();
            // Four decoded status values map to four labels; any other status leaves tradeType
            // with its previous text.
            if (status.equals(patient.StringDecoder.decode("", ""))) {
                historyViewHolder.tradeType.setText(advantage.ResourceHelper.getString(R.string.successed));
            } else if (status.equals(patient.StringDecoder.decode("", ""))) {
                historyViewHolder.tradeType.setText(advantage.ResourceHelper.getString(R.string.un_auto));
            } else if (status.equals(patient.StringDecoder.decode("", ""))) {
                historyViewHolder.tradeType.setText(advantage.ResourceHelper.getString(R.string.unfuse));
            } else if (status.equals(patient.StringDecoder.decode("", ""))) {
                historyViewHolder.tradeType.setText(advantage.ResourceHelper.getString(R.string.system_cancel));
            }
            // The trade time is turned into a string before formatting, and null is passed as
            // DateUtils' second argument.
            historyViewHolder.tradeTime.setText(dramatically.DateUtils.formatMillis(item.getTradeTime()+"", null));
            historyViewHolder.tradePrice.setText(item.getTradePrice() + "");
            historyViewHolder.tradeLot.setText(item.getLots() + ""); // 下单手数
            // A blank or zero deal id shows a decoded placeholder; otherwise a decoded prefix is
            // put before the id.
            if (send.TextHelper.isBlank(item.getDealId()) || item.getDealId() == 0) {
                historyViewHolder.successId.setText(patient.StringDecoder.decode("", ""));
            } else {
                historyViewHolder.successId.setText(patient.StringDecoder.decode("", "") + item.getDealId()); // 成交编号
            }
            historyViewHolder.openPendingId.setText(patient.StringDecoder.decode("", "") + item.getOrderId());
            // Only two expiry types set the validity text; other values leave it as it was.
            if (item.getExpiryType().equals(patient.StringDecoder.decode("", ""))){
                historyViewHolder.validity.setText(advantage.ResourceHelper.getString(R.string.order_item_trade_expiry_day));
            } else if (item.getExpiryType().equals(patient.StringDecoder.decode("", ""))){
                historyViewHolder.validity.setText(advantage.ResourceHelper.getString(R.string.order_item_trade_expiry_week));
            }

            // The deal price is first put in successPrice; for the status tested below, the break
            // price replaces it, so the two steps must stay in this order.
            if (send.TextHelper.isBlank(item.getDealPrice()) || item.getDealPrice().equals(patient.StringDecoder.decode("", ""))) {
                historyViewHolder.successPrice.setText(patient.StringDecoder.decode("", ""));
            } else {
                historyViewHolder.successPrice.setText(item.getDealPrice() + ""); // 成交价格
            }
            // Resets the size on every bind, because the break-price branch may have shrunk a
            // recycled holder to 13.
            historyViewHolder.successPrice.setTextSize(15);
            if (item.getStatus().equals(patient.StringDecoder.decode("", ""))) {
                historyViewHolder.successPriceTitle.setText(advantage.ResourceHelper.getString(R.string.unfuse_des));
                if (send.TextHelper.isBlank(item.getBreakPrice())) {
                    historyViewHolder.successPrice.setText(patient.StringDecoder.decode("", ""));
                } else {
                    String district = item.getBreakPrice().toString();
                    historyViewHolder.successPrice.setText(district);
                    // Long values get a smaller font; for example "1234.567" has 8 characters and
                    // drops to 13, while "1.2345" has 6 and stays at 15.
                    if (district.length() > 6) {
                        historyViewHolder.successPrice.setTextSize(13);
                    }
                }
            } else {
                // Every other status uses the last_price_2 title, so a recycled row never keeps
                // the break-price title.
                historyViewHolder.successPriceTitle.setText(advantage.ResourceHelper.getString(R.string.last_price_2));
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up each view once per row so binding does not repeat findViewById.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView direction;
        public TextView product;
        public TextView tradeType;
        public TextView tradeTime;
        public TextView tradePrice;
        public TextView successPrice;
        public TextView tradeLot;
        public TextView successId;
        public TextView openPendingId;
        public TextView validity;
        public TextView successPriceTitle;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            direction = itemView.findViewById(R.id.tvItemDirection);
            product = itemView.findViewById(R.id.tvItemProduct);
            tradeType = itemView.findViewById(R.id.tvItemTradeType);
            tradeTime = itemView.findViewById(R.id.tvItemTradeTime);
            tradePrice = itemView.findViewById(R.id.tvItemTradePrice);
            successPrice = itemView.findViewById(R.id.tvItemSuccessPrice);
            tradeLot = itemView.findViewById(R.id.tvItemTradeLot);
            successId = itemView.findViewById(R.id.tvItemSuccessId);
            openPendingId = itemView.findViewById(R.id.tvItemOpenPendingId);
            validity = itemView.findViewById(R.id.tvItemyouxiaoqiId);
            successPriceTitle = itemView.findViewById(R.id.success_price_title);
            // The shared number typeface is applied only to the six numeric fields. Direction,
            // product, trade type, trade time and the price title keep the layout's typeface, and
            // so does every field when no number typeface is set.
            if (AppConfig.getInstance().numberTypeface != null) {
                tradePrice.setTypeface(AppConfig.getInstance().numberTypeface);
                successPrice.setTypeface(AppConfig.getInstance().numberTypeface);
                tradeLot.setTypeface(AppConfig.getInstance().numberTypeface);
                successId.setTypeface(AppConfig.getInstance().numberTypeface);
                openPendingId.setTypeface(AppConfig.getInstance().numberTypeface);
                validity.setTypeface(AppConfig.getInstance().numberTypeface);
            }
        }

    }
}
