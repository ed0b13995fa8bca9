/*
 * Shows trade records in a RecyclerView, inflating one item_history_record row per entry in
 * dataList. onBindViewHolder takes each row's buy or sell label and colors from the record's
 * direction and the app color mode. It takes the product name from the symbol registry when the
 * symbol is known, builds the trade-type label from order action and order type, and copies the
 * numeric fields as text. A record with status 160, or with status 64 and both a forced reason and
 * a forced detail, shows the tradeForced marker and opens the trade detail screen on tap. setData
 * and addData edit the shared list in place and redraw every row.
 */
package presidential;

import administrator.justice.TradeRecordResponse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppSettings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String placeholder = patient.StringSource.get("", "");
    /**
     * Held by reference from the constructor, so setData and addData also modify the caller's
     * list; null counts as empty.
     */
    public List<TradeRecordResponse.DataBeanX.DataBean> dataList;
    public int defaultCount = 0;

    public TradeRecordAdapter(Context context, List<TradeRecordResponse.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Returns null for a null list or for any index outside 0 to size minus 1, and
     * onBindViewHolder then skips the row.
     */
    public TradeRecordResponse.DataBeanX.DataBean getItem(int idx) {
        if (dataList != null && idx >= 0 && dataList.size() > idx) {
            return dataList.get(idx);
        }
        return null;
    }

    /**
     * Replaces the contents in place rather than swapping in a new list, and creates a list only
     * if none exists. The argument must not be null, since addAll would throw.
     */
    public void setData(List<TradeRecordResponse.DataBeanX.DataBean> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        this.dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, but notifyDataSetChanged rebinds every row, not just the
     * new ones.
     */
    public void addData(List<TradeRecordResponse.DataBeanX.DataBean> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = dataList == null ? 0 : dataList.size();
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is caught and ignored, so binding stops at the failing step
        // and the row keeps only the views set before it.
        try {
            ViewHolder mHolder = (ViewHolder) holder;
            TradeRecordResponse.DataBeanX.DataBean dataBean = getItem(position);
            if (dataBean == null) {
                return;
            }
            // Direction picks the buy or sell text, and the color mode picks which of two colors
            // marks that direction. The two color resources swap between branches, so changing the
            // color mode flips the buy and sell colors. The tradeType label gets the same color as
            // the direction.
            if (dataBean.getDirection().equals(patient.StringSource.get("", ""))) {
                if (AppSettings.getInstance().getColorMode().equals(patient.StringSource.get("", ""))) {
                    mHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    mHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                } else {
                    mHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    mHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
                mHolder.direction.setText(advantage.ResourceText.getString(R.string.quote_title_buy_new));
            } else {
                if (AppSettings.getInstance().getColorMode().equals(patient.StringSource.get("", ""))) {
                    mHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                    mHolder.direction.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                } else {
                    mHolder.tradeType.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                    mHolder.direction.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
                mHolder.direction.setText(advantage.ResourceText.getString(R.string.quote_title_sell_new));
            }

            // Prefers the name from spread.SymbolManager's registry; when the symbol isn't found,
            // the row falls back to the product name the record carries.
            medical.SymbolInfo adapterContext = spread.SymbolManager.getInstance().findSymbol(dataBean.getSymbol());
            if (adapterContext != null) {
                mHolder.product.setText(adapterContext.getName(patient.StringSource.get("", "")));
            } else {
                mHolder.product.setText(dataBean.getProductName());
            }

            // Order action picks the base label, create or close-market, and the order type may
            // add a prefix. Create types 1, 2 and 4 and close types 16 and 32 each get a
            // time_select_type prefix, and any other type shows the base label alone. For example,
            // order type 2 on a create action gives the time_select_type_3 text followed by the
            // order_type_create text.
            if (dataBean.getOrderAction().equals(patient.StringSource.get("", ""))) {
                String tradeType = advantage.ResourceText.getString(R.string.order_type_create);
                if (dataBean.getOrderType() == 1) {
                    tradeType = advantage.ResourceText.getString(R.string.time_select_type_2) + tradeType;
                } else if (dataBean.getOrderType() == 2) {
                    tradeType = advantage.ResourceText.getString(R.string.time_select_type_3) + tradeType;
                } else if (dataBean.getOrderType() == 4) {
                    tradeType = advantage.ResourceText.getString(R.string.time_select_type_4) + tradeType;
                }
                mHolder.tradeType.setText(tradeType);
            } else {
                String tradeType = advantage.ResourceText.getString(R.string.order_type_close_market);
                if (dataBean.getOrderType() == 16) {
                    tradeType = advantage.ResourceText.getString(R.string.time_select_type_6) + tradeType;
                } else if (dataBean.getOrderType() == 32) {
                    tradeType = advantage.ResourceText.getString(R.string.time_select_type_5) + tradeType;
                }
                mHolder.tradeType.setText(tradeType);
            }
            mHolder.tradeTime.setText(dramatically.DateUtils.formatMillis("" + dataBean.getTradeTime(), null));
            // Concatenation with an empty string renders each number in its default Java string
            // form.
            mHolder.tradePrice.setText("" + dataBean.getTradePrice());
            mHolder.tradeLot.setText("" + dataBean.getTradeLot());
            mHolder.handlingFee.setText("" + dataBean.getHandlingFee());
            // Both ids are shown after a prefix taken from patient.StringSource.get.
            mHolder.openPositionId.setText(patient.StringSource.get("", "") + dataBean.getOpenPositionId());
            mHolder.tradeId.setText(patient.StringSource.get("", "") + dataBean.getTradeId());

            // The listener captures this bind's dataBean and is replaced on every bind, so a
            // recycled row never opens the record it showed before.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Tap rules mirror the tradeForced visibility below: status 160 opens the
                        // detail screen, status 64 opens it only when both the forced reason and
                        // the forced detail are present, and any other status ignores the tap.
                        // Exceptions from navigation are swallowed.
                        if (dataBean.getStatus() == 64 && (TextUtils.isEmpty(dataBean.getForcedDetail()) || TextUtils.isEmpty(dataBean.getForcedReason()))) {
                            return;
                        } else if (dataBean.getStatus() == 64 || dataBean.getStatus() == 160) {
                            data.Navigator.openTradeDetail(context, dataBean);
                        }
                    } catch (Exception ex) {

                    }
                }
            });
            // Visibility is set in every branch because rows are recycled. A status 64 record
            // missing either forced text stays hidden, which is the same case the click handler
            // skips.
            if (dataBean.getStatus() == 64) {
                if (!TextUtils.isEmpty(dataBean.getForcedReason()) && !TextUtils.isEmpty(dataBean.getForcedDetail())) {
                    mHolder.tradeForced.setVisibility(View.VISIBLE);
                } else {
                    mHolder.tradeForced.setVisibility(View.GONE);
                }
            } else if (dataBean.getStatus() == 160) {
                mHolder.tradeForced.setVisibility(View.VISIBLE);
            } else {
                mHolder.tradeForced.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView direction;             //方向
        public TextView product;               //品种名
        public TextView tradeType;             //交易方式
        public TextView tradeTime;             //成交时间
        public TextView tradePrice;            //成交价格
        public TextView tradeLot;              //成交手数
        public TextView handlingFee;           //手续费
        public TextView openPositionId;        //开仓挂单号
        public TextView tradeId;               //成交单号
        public TextView tradeForced;     //受强制平仓

        public ViewHolder(View itemView) {
            super(itemView);
            direction = itemView.findViewById(R.id.tvItemDirection);
            product = itemView.findViewById(R.id.tvItemProduct);
            tradeType = itemView.findViewById(R.id.tvItemTradeType);
            tradeTime = itemView.findViewById(R.id.tvItemTradeTime);
            tradePrice = itemView.findViewById(R.id.tvItemTradePrice);
            tradeLot = itemView.findViewById(R.id.tvItemTradeLot);
            handlingFee = itemView.findViewById(R.id.tvItemHandlingFee);
            openPositionId = itemView.findViewById(R.id.tvItemOpenPositionId);
            tradeId = itemView.findViewById(R.id.tvItemTradeId);
            tradeForced = itemView.findViewById(R.id.trade_forced);

            // Only the numeric fields get numberTypeface, and only when it has been loaded; the
            // other fields keep the layout font.
            if (AppSettings.getInstance().numberTypeface != null) {
                tradePrice.setTypeface(AppSettings.getInstance().numberTypeface);
                tradeLot.setTypeface(AppSettings.getInstance().numberTypeface);
                tradeId.setTypeface(AppSettings.getInstance().numberTypeface);
                handlingFee.setTypeface(AppSettings.getInstance().numberTypeface);
                openPositionId.setTypeface(AppSettings.getInstance().numberTypeface);
            }
        }
    }
}
