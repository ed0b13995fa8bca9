/*
 * Binds a list of history order records to RecyclerView rows, each showing direction, product
 * name, trade time, price, volume, position id, stop loss and take profit. The adapter keeps one
 * list that callers replace or extend, and every change redraws all rows. Each bound row stores
 * its adapter position as the item view's tag. The click listener created in the holder reads that
 * tag back through getBean to open the order detail page for the record the row currently shows.
 */
package recording;

import administrator.justice.horse.HistoryOrderResponse;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import data.AppSettings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. The constructor keeps the caller's list object itself, so replaceBeans and
     * addBeans change that same list. It may be null, which getItemCount treats as zero rows.
     */
    public List<HistoryOrderResponse.DataBeanX.DataBean> beans;

    public String emptyValue = patient.StringDecoder.decode("", "");
    public Context context;

    public int mode = 0;

    public HistoryRecordAdapter(Context context, List<HistoryOrderResponse.DataBeanX.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Range-checked lookup that returns null instead of throwing for a null list, a negative
     * position or one at or past the end, e.g. position 5 in a 5-item list. Both binding and click
     * handling rely on getting this null rather than an exception.
     */
    public HistoryOrderResponse.DataBeanX.DataBean getBean(int position) {
        if (this.beans != null && position >= 0 && this.beans.size() > position) {
            return this.beans.get(position);
        }
        return null;
    }

    /**
     * Swaps the whole content in place, creating the list first if it is null, and redraws every
     * row. A null argument makes addAll throw.
     */
    public void replaceBeans(List<HistoryOrderResponse.DataBeanX.DataBean> dataBeans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }
        this.beans.clear();
        this.beans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of records; notifyDataSetChanged rebinds all rows, not only the added range.
     */
    public void addBeans(List<HistoryOrderResponse.DataBeanX.DataBean> dataBeans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }
        this.beans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception from the bean getters, symbol lookup or time formatting is swallowed,
        // leaving the row with whatever was set before the failure.
        try {
            ItemHolder viewHolder = (ItemHolder) holder;
            // The tag is set before the null check, so the click listener always reads this row's
            // current position. For a missing record, getBean returns null there too and the click
            // does nothing.
            viewHolder.itemView.setTag(position);
            HistoryOrderResponse.DataBeanX.DataBean bean = getBean(position);
            if (bean == null) return;
            // The direction is compared with a decoded value: a match takes the buy branch,
            // anything else takes the sell branch. A null direction throws and is caught below.
            if (bean.getDirection().equals(patient.StringDecoder.decode("", ""))) {
                //买多
                if (AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))) {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                } else {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
                viewHolder.direction.setText(advantage.AppUtils.getString(R.string.quote_title_buy_new));
            } else {
                //卖空
                if (AppSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))) {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                } else {
                    viewHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    viewHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
                viewHolder.direction.setText(advantage.AppUtils.getString(R.string.quote_title_sell_new));
            }
            // A symbol known to the symbol manager supplies its display name; otherwise the name
            // carried in the record is shown.
            medical.SymbolInfo data = spread.SymbolManager.getInstance().findSymbol(bean.getSymbol());
            if (data != null) {
                viewHolder.product.setText(data.getDisplayName(patient.StringDecoder.decode("", "")));
            }else {
                viewHolder.product.setText(bean.getSymbolName());
            }
            // The numeric trade time is concatenated with an empty string to turn it into the text
            // the formatter takes.
            viewHolder.tradeTime.setText(dramatically.TimeUtils.formatTime(bean.getTradeTime()+"", null));
            viewHolder.tradePrice.setText(bean.getPrice());
            viewHolder.tradeLot.setText(bean.getVolume());
            viewHolder.openPositionId.setText(patient.StringDecoder.decode("", "") + bean.getPositionId());
            // Stop loss shows the placeholder string when it is empty or equals the decoded value,
            // and its raw text otherwise. Take profit below follows the same rule.
            if (!TextUtils.isEmpty(bean.getStopLoss()) && !bean.getStopLoss().equals(patient.StringDecoder.decode("", ""))) {
                viewHolder.lossView.setText(bean.getStopLoss());
            } else {
                viewHolder.lossView.setText(advantage.AppUtils.getString(R.string.order_title_empty));
            }
            if (!TextUtils.isEmpty(bean.getTakeProfit()) && !bean.getTakeProfit().equals(patient.StringDecoder.decode("", ""))) {
                viewHolder.winView.setText(bean.getTakeProfit());
            } else {
                viewHolder.winView.setText(advantage.AppUtils.getString(R.string.order_title_empty));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is drawn before data is supplied.
        return beans == null ? 0 : beans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_history_record_loss, parent, false));
    }

    /**
     * Looks up the row's text views once per inflated view and installs the click handler and
     * number typeface, which stay with the view while it is recycled.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView direction;
        public TextView product;
        public TextView tradeType;
        public TextView tradeTime;
        public TextView tradePrice;
        public TextView tradeLot;
        public TextView winView;
        public TextView openPositionId;
        public TextView lossView;
        public View rootLayout;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            direction = itemView.findViewById(R.id.tvItemDirection);
            product = itemView.findViewById(R.id.tvItemProduct);
            tradeType = itemView.findViewById(R.id.tvItemTradeType);
            tradeTime = itemView.findViewById(R.id.tvItemTradeTime);
            tradePrice = itemView.findViewById(R.id.tvItemTradePrice);
            tradeLot = itemView.findViewById(R.id.tvItemTradeLot);
            winView = itemView.findViewById(R.id.tvWinView);
            openPositionId = itemView.findViewById(R.id.tvItemOpenPositionId);
            lossView = itemView.findViewById(R.id.tvLossView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped by the fast-click check.
                    if (campus.ClickUtils.isFastClick())
                        return;
                    // Reads the position stored by onBindViewHolder. Because the tag is rewritten
                    // on each rebind, a recycled view opens the record it currently shows.
                    int position = (int) itemView.getTag();
                    HistoryOrderResponse.DataBeanX.DataBean bean = getBean(position);
                    if (bean != null) {
                        // The cast requires the adapter's context to be an Activity; any other
                        // context type throws ClassCastException here.
                        data.PageNavigator.openOrderDetail((Activity) context, bean.getPositionId(), bean.getDirection(), bean.getSymbolName(), bean.getSymbol());
                    }

                }
            });
            // The shared typeface is applied only when a holder is created, so holders created
            // while it was still null keep the default font.
            if (AppSettings.getInstance().typeface != null) {
                tradePrice.setTypeface(AppSettings.getInstance().typeface);
                tradeLot.setTypeface(AppSettings.getInstance().typeface);
                lossView.setTypeface(AppSettings.getInstance().typeface);
                winView.setTypeface(AppSettings.getInstance().typeface);
                openPositionId.setTypeface(AppSettings.getInstance().typeface);
            }
        }
    }
}
