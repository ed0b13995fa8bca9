/*
 * Lists trade records with their profit on top of a loading base adapter. loadData replaces the
 * items with records that the trade manager filters from its record list using filter argument 2,
 * then reports that loading finished. On each row, bindHolder stores the record in selectedItem
 * before calling bindItem, and bindItem reads every value from that field, so the two must run in
 * that order.
 */
package recent;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class TradeProfitAdapter extends oppose.BaseLoadAdapter {


    public Context context;
    /**
     * Starts as an empty list, so getItemCount reports 0 before the first load.
     */
    public comprehensive.RecordList items = new comprehensive.RecordList();
    /**
     * Holds the record of the most recent bind. It is shared across rows, and bindItem depends on
     * it having just been set.
     */
    public medical.TradeRecord selectedItem;

    public TradeProfitAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        selectedItem=getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A missing record returns early, leaving a recycled row's old text on screen.
        if (null==selectedItem){
            return;
        }
        bindItem(viewHolder);
    }



    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindHolderPayloads(RecyclerView.ViewHolder viewHolder, List payloads) {

    }

    @Override
    public void loadData() {
        // Clearing and refilling keeps the same list object, which getItem and getItemCount read.
        items.clear();
        items.addAll(spread.TradeManager.getInstance().filterRecords(spread.TradeManager.getInstance().records, 2));
        notifyDataLoaded();
    }

    public medical.TradeRecord getItem(int position) {
        // The bounds test runs first, so get is never called with an out-of-range index.
        if (position < 0 || position >= items.size()) return null;
        if (items==null||items.get(position)==null)return null;
        return items.get(position);
    }
    /**
     * 设置数据
     **/
    public final void bindItem(ViewHolder holder){
        holder.typeText.setText(spread.TradeManager.getInstance().getProductName(selectedItem));
        holder.shouzhiText.setText(selectedItem.getString(patient.StringDecoder.decode("","")) + "");
        holder.priceEdText.setText(selectedItem.getString(patient.StringDecoder.decode("","")) + "");
        // The field named productIdText is wired to the trade_time view and receives a formatted
        // int field of the record.
        holder.productIdText.setText(blow.TimeFormat.getInstance().format(selectedItem.getInt(patient.StringDecoder.decode("", ""))));
        holder.swapText.setText(selectedItem.getString(patient.StringDecoder.decode("", "")));
        holder.commissionText.setText(selectedItem.getString(patient.StringDecoder.decode("", "")));

        loadState.update();
        //买卖类型：1 买入，否则卖出
        if (selectedItem.getInt(patient.StringDecoder.decode("", "")) == 1) {
            holder.pricePreText.setText(advantage.ResUtils.getString(R.string.order_trade_type_buy));
        } else {
            holder.pricePreText.setText(advantage.ResUtils.getString(R.string.order_trade_type_sale));
        }

        // The field named tradeTimeText is wired to the lotV view, so this string appears there.
        holder.tradeTimeText.setText(selectedItem.getString(patient.StringDecoder.decode("", "")));

        //盈亏
        holder.profitText.setText(send.ProfitFormatter.format(selectedItem.getString(patient.StringDecoder.decode("","")),selectedItem.getInt(patient.StringDecoder.decode("",""))));
        // The shared ThemeColors instance colours the profit text from an int field of the same
        // record.
        shoulder.ThemeColors profitColor = shoulder.ThemeColors.getInstance();
        profitColor.setTextColor(holder.profitText,selectedItem.getInt(patient.StringDecoder.decode("","")));


    }
    @Override
    public int getLayoutId() {
        // Supplies the row layout whose views the ViewHolder below looks up.
        return R.layout.list_item_profit;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView productIdText;
        public TextView pricePreText;
        public TextView tradeTimeText;
        public TextView shouzhiText;
        public TextView priceEdText;
        public TextView commissionText,swapText;
        public TextView profitText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Several field names do not match their view ids. For example, pricePreText shows the
            // buy or sell label in lotV_type.
            typeText = itemView.findViewById(R.id.trade_prd_name);
            productIdText = itemView.findViewById(R.id.trade_time);
            tradeTimeText = itemView.findViewById(R.id.lotV);
            pricePreText = itemView.findViewById(R.id.lotV_type);
            shouzhiText = itemView.findViewById(R.id.trade_open_price);
            priceEdText = itemView.findViewById(R.id.trade_close_price);
            profitText = itemView.findViewById(R.id.trade_profit);
            commissionText = itemView.findViewById(R.id.trade_Commission);
            swapText = itemView.findViewById(R.id.trade_swap);



        }
    }
}
