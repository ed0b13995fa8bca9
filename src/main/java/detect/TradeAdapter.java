/*
 * Shows open orders from QuoteCenter as rows that are kept up to date by quote pushes. loadData
 * refills the shared items list, subscribes it and refreshes the view. Each quote update maps a
 * product code to a row and calls notifyItemChanged with the entry as payload. That partial bind
 * runs only bindContent, while a full bind also sets the product name and order ids. easyMode is
 * read once in the constructor and picks which of two layouts bindContent fills. Row buttons are
 * handled in TradeViewHolder: each checks ClickGuard, looks up the entry from the row tag and, for
 * trade actions, calls canTrade before navigating.
 */
package detect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.MessageStore;
import data.Settings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import on.port.before.ChartButton;

import patient.StringDecoder;

/**
 * 交易信息列表Adapter
 */
public class TradeAdapter extends oppose.BaseQuoteAdapter {
    public Context context;

    public TradeAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
        // easyMode is read once here and defaults to true when the setting is absent, so a later
        // change to the setting does not affect an adapter that already exists.
        this.easyMode = Settings.getInstance().getBoolean(StringDecoder.decode("",""),true);
    }

    public String emptyText = StringDecoder.decode("","");
    /**
     * 当前所选中的position
     */
    public int selectedPosition = 0;

    public int initialPosition = -1;
    /**
     * 当前可视商品集合
     */
    public comprehensive.EntryList items = new comprehensive.EntryList();

    @Override
    public int getLayoutId() {
        return R.layout.list_item_position2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, List payloads) {
        // The first payload is taken as the Entry that onQuoteUpdate passed to notifyItemChanged,
        // so only the price and profit fields are rebound.
        medical.Entry item = (medical.Entry)payloads.get(0);
        TradeViewHolder holder = (TradeViewHolder)vh;
        if(item != null){
            bindContent(holder,item);
        }
    }
    @Override
    public void onBindItem(RecyclerView.ViewHolder baseHolder, int position) {
        medical.Entry item = itemAt(position);
        TradeViewHolder holder = (TradeViewHolder)baseHolder;
        // The tag stores the adapter position; the click handlers read it back with an int cast to
        // find the entry, so it is rewritten on every full bind.
        holder.itemView.setTag(position);
        if (null != item) {
            holder.productName.setText( spread.QuoteCenter.getInstance().getProductName(item));
            // Each id view gets a decoded prefix joined to an int field of the entry.
            holder.orderId.setText(StringDecoder.decode("","") + item.getInt(StringDecoder.decode("","")));

            holder.orderId2.setText(StringDecoder.decode("","") + item.getInt(StringDecoder.decode("","")));
            bindContent(holder,item);
        }
    }

    /**
     * 绑定详情中需要填入价格的栏位
     * @param tv 需要填入的TextView
     * @param entry 实体
     */
    public void bindPrice(TextView tv,medical.Entry entry){

        // An int field equal to 1 picks one string field and any other value picks another; both
        // branches colour the text the same way with setPriceColor.
        if (entry.getInt(StringDecoder.decode("","")) ==  1) {
            tv.setText(entry.getString(StringDecoder.decode("","")));
            shoulder.ColorSetter.getInstance().setPriceColor(tv, entry.getInt(StringDecoder.decode("","")), 1, true);
        } else {
            tv.setText(entry.getString(StringDecoder.decode("","")));
            shoulder.ColorSetter.getInstance().setPriceColor(tv,entry.getInt(StringDecoder.decode("","")), 1, true);
        }
    }
    /**
     * 绑定内容，区分简易模式或专业模式
     */
    public final synchronized void bindContent(TradeViewHolder holder,medical.Entry entry){
        // bindContent is synchronized on the adapter, so a full bind and a payload bind of rows
        // cannot interleave inside it; prepare runs before any view is touched.
        bindHelper.prepare();

        //设置买卖图标
        if (entry.getInt(StringDecoder.decode("","")) ==  1) {
            holder.saleType.setText(advantage.ResUtil.getString(R.string.order_trade_type_buy_sim));
            // Buy and sell use opposite drawables for the same scheme check, so switching the
            // colour scheme swaps green and red for both directions.
            if(Settings.getInstance().getColorScheme().equals(StringDecoder.decode("",""))){
                holder.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            }else{
                holder.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            }

        } else {
            holder.saleType.setText(advantage.ResUtil.getString(R.string.order_trade_type_sale_sim));
            if(Settings.getInstance().getColorScheme().equals(StringDecoder.decode("",""))){
                holder.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            }else{
                holder.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }

        // The time is stored as an int field and turned into text by the shared TimeFormatter.
        holder.time.setText(blow.TimeFormatter.getInstance().format(entry.getInt(StringDecoder.decode("",""))));
        // Each branch sets the visibility of every easy and major layout, so a recycled holder
        // never keeps the other mode's views visible.
        if (easyMode) {
            holder.easyTitleLayout1.setVisibility(View.VISIBLE);
            holder.easyTitleLayout2.setVisibility(View.VISIBLE);
            holder.easyValueLayout1.setVisibility(View.VISIBLE);
            holder.easyValueLayout2.setVisibility(View.VISIBLE);
            holder.majorValueLayout1.setVisibility(View.GONE);
            holder.majorValueLayout2.setVisibility(View.GONE);
            holder.saleNum2.setVisibility(View.GONE);

            holder.saleNum.setText(entry.getString(StringDecoder.decode("","")));

            //开仓点
            holder.openPrice.setText(entry.getString(StringDecoder.decode("","")));

            //盈亏
            holder.profit.setText(send.PriceFormatter.format(entry.getString(StringDecoder.decode("",""))
                    , entry.getInt(StringDecoder.decode("","")))
            );
//设置盈亏比例
            holder.profitRate.setText(entry.getString(StringDecoder.decode("","")) + StringDecoder.decode("",""));
            // The profit colour comes from an int field, not from parsing the formatted profit
            // text.
            shoulder.ColorSetter.getInstance().setProfitColor(holder.profit,  entry.getInt(StringDecoder.decode("","")));

            bindPrice(holder.closePrice,entry);
        }
        else{
            holder.easyTitleLayout1.setVisibility(View.GONE);
            holder.easyTitleLayout2.setVisibility(View.GONE);
            holder.easyValueLayout1.setVisibility(View.GONE);
            holder.easyValueLayout2.setVisibility(View.GONE);
            holder.majorValueLayout1.setVisibility(View.VISIBLE);
            holder.majorValueLayout2.setVisibility(View.VISIBLE);
            holder.saleNum2.setVisibility(View.VISIBLE);
            // In major mode the lot count is wrapped in the order_trade_lot format string instead
            // of being shown raw as in easy mode.
            holder.saleNum2.setText(advantage.ResUtil.getFormattedString(R.string.order_trade_lot,entry.getString(StringDecoder.decode("",""))));

            holder.profit2.setText(send.PriceFormatter.format(entry.getString(StringDecoder.decode("",""))
                    , entry.getInt(StringDecoder.decode("","")))
            );
            holder.profitRate2.setText(entry.getString(StringDecoder.decode("","")) + StringDecoder.decode("",""));

            holder.openPrice2.setText(entry.getString(StringDecoder.decode("","")));

            bindPrice(holder.closePrice2,entry);
            shoulder.ColorSetter.getInstance().setProfitColor(holder.profit2,  entry.getInt(StringDecoder.decode("","")));


            // The loss text shows the title plus the field only when the field is non-null,
            // non-empty and not equal to one decoded string; otherwise it shows the title plus the
            // not-set resource.
            if(entry.getString(StringDecoder.decode("",""))!= null &&  entry.getString(StringDecoder.decode("","")).length()>0 && !entry.getString(StringDecoder.decode("","")).equals(StringDecoder.decode("","")))
                holder.loss2.setText(advantage.ResUtil.getString(R.string.order_item_title_loss)+entry.getString(StringDecoder.decode("","")));
            else {
                holder.loss2.setText(advantage.ResUtil.getString(R.string.order_item_title_loss) + advantage.ResUtil.getString(R.string.order_result_title_not_set));
            }

            // Same rule as the loss line above, applied to the profit target field.
            if(entry.getString(StringDecoder.decode("",""))!= null && entry.getString(StringDecoder.decode("","")).length()>0 && !entry.getString(StringDecoder.decode("","")).equals(StringDecoder.decode("","")))
                holder.win2.setText(advantage.ResUtil.getString(R.string.order_item_title_profit)+entry.getString(StringDecoder.decode("","")));
            else{
                holder.win2.setText(advantage.ResUtil.getString(R.string.order_item_title_profit)+advantage.ResUtil.getString(R.string.order_result_title_not_set));
            }





            // If the field is longer than 7 characters, for example "1234.567" with 8 characters,
            // the four value views shrink to size 14, otherwise they use 15; both branches set the
            // size so recycled views reset.
            if(entry.getString(StringDecoder.decode("","")).length() > 7){
                holder.openPrice2.setTextSize(14);
                holder.closePrice2.setTextSize(14);
                holder.profit2.setTextSize(14);
                holder.profitRate2.setTextSize(14);
            }else{
                holder.openPrice2.setTextSize(15);
                holder.closePrice2.setTextSize(15);
                holder.profit2.setTextSize(15);
                holder.profitRate2.setTextSize(15);
            }
        }

    }

    /**
     * Holds the views of both the easy layout and the major layout, since easyMode decides at bind
     * time which of them are shown.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView orderId;
        public TextView productName;
        public TextView openPrice;
        public TextView closePrice;
        public TextView profit;
        public TextView profitRate;
        public TextView time;
        public TextView saleType;
        public TextView saleNum;
        public View closeButton;
        public View modifyButton;
        public ChartButton chartButton;
        public View contentLayout;


        //compact style
        public View easyTitleLayout1;
        public View easyTitleLayout2;
        public View easyValueLayout1;
        public View easyValueLayout2;

        //major style
        public View majorValueLayout1;
        public View majorValueLayout2;
        public TextView saleNum2;//专业版中的手数
        public TextView openPrice2;
        public TextView closePrice2;
        public TextView profit2;
        public TextView profitRate2;
        public TextView orderId2;

        //major style
        public TextView  win2;
        public TextView loss2;

        public TradeViewHolder(View targetView) {
            super(targetView);

            orderId = (TextView) targetView.findViewById(R.id.trade_order_id);
            productName = (TextView) targetView.findViewById(R.id.trade_prd_name);
            openPrice = (TextView) targetView.findViewById(R.id.trade_open_price);
            closePrice = (TextView) targetView.findViewById(R.id.trade_close_price);
            time = (TextView) targetView.findViewById(R.id.trade_time);
            profit = (TextView) targetView.findViewById(R.id.trade_profit);
            profitRate = (TextView) targetView.findViewById(R.id.trade_profit_rate);
            contentLayout = targetView.findViewById(R.id.rl_content);
            saleType = (TextView) targetView.findViewById(R.id.tv_trade_sale_type);
            saleNum = (TextView) targetView.findViewById(R.id.tv_trade_sale_num);
            closeButton = targetView.findViewById(R.id.close_btn);
            modifyButton = targetView.findViewById(R.id.modify_btn);
            chartButton = (ChartButton) targetView.findViewById(R.id.chart_btn);
            // All four click targets share this holder as their listener, and onClick tells them
            // apart by view id.
            contentLayout.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            modifyButton.setOnClickListener(this);
            chartButton.setOnClickListener(this);

            easyTitleLayout1 = targetView.findViewById(R.id.easy_title_layout1);
            easyTitleLayout2 = targetView.findViewById(R.id.easy_title_layout2);
            easyValueLayout1 = targetView.findViewById(R.id.easy_value_layout1);
            easyValueLayout2 = targetView.findViewById(R.id.easy_value_layout2);
            majorValueLayout1 = targetView.findViewById(R.id.major_value_layout1);
            majorValueLayout2 = targetView.findViewById(R.id.major_value_layout2);
            saleNum2 = (TextView)targetView.findViewById(R.id.tv_trade_sale_num2);
            openPrice2 = (TextView)targetView.findViewById(R.id.trade_open_price2);
            closePrice2 = (TextView)targetView.findViewById(R.id.trade_close_price2);
            profit2 = (TextView)targetView.findViewById(R.id.trade_profit2);
            profitRate2 = (TextView)targetView.findViewById(R.id.trade_profit_rate2);
            orderId2 = (TextView)targetView.findViewById(R.id.trade_order_id2);

            win2 = (TextView)targetView.findViewById(R.id.trade_win2);
            loss2 = (TextView)targetView.findViewById(R.id.trade_loss2);
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.rl_content){
                showDetail();
            }
            else if(v.getId() == R.id.close_btn){
                // The close button records a tracking event before closeOrder, even if the
                // fast-click guard then stops the close.
                suggest.EventTracker.getInstance().track(StringDecoder.decode("",""),true,false);
                closeOrder();
            }
            else if(v.getId() == R.id.modify_btn){
                modifyOrder();
            }
            else if(v.getId() == R.id.chart_btn){
                showChart();
            }
        }

        public void modifyOrder() {
            if (campus.ClickGuard.isFastClick()) {
                return;
            }

            // Reads the position back from the tag set in onBindItem and records it in the
            // adapter's shared selectedPosition.
            int position = (int) itemView.getTag();
            selectedPosition = position;
            medical.Entry entry = itemAt(position);
            // canTradeItem also shows a message for a null entry, so the modify screen is only
            // opened for a row that passes TradeChecker.
            if (!canTradeItem(TradeAdapter.this, entry)) {
                return;
            }
            data.Navigator.openModifyOrder(activity, entry, 2);
        }

        public void closeOrder() {
            if (campus.ClickGuard.isFastClick()) {
                return;
            }

            int position = (int) itemView.getTag();
            medical.Entry entry = itemAt(position);
            // selectedPosition is updated before the trade check, so it changes even when the
            // close is refused.
            selectedPosition = position;

            if (!canTradeItem(TradeAdapter.this, entry)) {
                return;
            }

                data.Navigator.openCloseOrder(activity, entry, 2);


        }

        /**
         * 显示详情
         */
        public void showDetail() {
            if (campus.ClickGuard.isFastClick()) {
                return;
            }
            int position = (int) itemView.getTag();
            medical.Entry entry = itemAt(position);
            // A stale tag outside the list range gives null from itemAt, and then nothing opens.
            if (entry == null) {
                return;
            }

            int orderid = entry.getInt(StringDecoder.decode("",""));
            // The detail screen is opened by the order's int id, not by the entry object.
            data.Navigator.openOrderDetail(activity, orderid);
        }

        /**
         * 显示列表项的图表
         */
        public void showChart() {
            if (campus.ClickGuard.isFastClick()) {
                return;
            }
            int position = (int) itemView.getTag();
            selectedPosition = position;
            medical.Entry entry = itemAt(position);


            // The checks run in order: hula, then chart access, which is requested and the click
            // dropped when access is not both enabled and ready, and only then the null entry
            // check.
            if (!terrorist.JetSelf.hula()) {
                return;
            }

            upper.ChartAccess chartAccess = upper.ChartAccess.getInstance();
            if(!chartAccess.enabled || !chartAccess.ready) {
                chartAccess.request(activity);
                return;
            }

            if (entry == null) {
                showTradeMessage(TradeAdapter.this, StringDecoder.decode("",""));
                return;
            }
            // itemAt(selectedPosition) returns the same entry as the local one, since
            // selectedPosition was just set from this row; the whole items list is passed for the
            // chart screen.
            data.Navigator.openChart(activity
                    , itemAt(selectedPosition).getInt(StringDecoder.decode("",""))
                    , itemAt(selectedPosition).getInt(StringDecoder.decode("",""))
                    ,2
                    ,items);
        }
    }

    /**
     * 依索引返回所对应的订单品项，注意索引可能超出范围
     */
    public medical.Entry itemAt(int position) {
        // Out-of-range positions return null, for example position 3 in a list of size 3, and
        // callers check for null.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return (items == null || items.get(position) == null) ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        // The field is read once into a local, so the null check and the size call use the same
        // list reference.
        comprehensive.EntryList list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new TradeViewHolder(view);
    }
    @Override
    public void loadData() {
        items.clear();
        // The int setting, defaulting to 2, is passed to selectOrders along with QuoteCenter's
        // full order list to choose which orders are shown.
        int posClearR = Settings.getInstance().getInt(StringDecoder.decode("",""),2);
        items.addAll(spread.QuoteCenter.getInstance().selectOrders(spread.QuoteCenter.getInstance().orders, posClearR));
        // Subscribing the refilled list is what makes QuoteCenter send the quote updates handled
        // below.
        spread.QuoteCenter.getInstance().subscribe(items);
        refreshList();
    }

    /**
     * 查询商品到达时的回应
     *
     * @param keyCodes 商品代号
     */
    @Override
    public void onQuoteUpdate(int keyCodes) {
        // super runs before the pause check, so the base handling happens even while row updates
        // are paused.
        super.onQuoteUpdate(keyCodes);
        if (updatesPaused) {
            return;
        }
        // QuoteCenter.indexOf maps the product code to a row index, and indexes outside the
        // current list are ignored.
        int itemPosition = spread.QuoteCenter.getInstance().indexOf(keyCodes);
        if (itemPosition < 0 || itemPosition >= items.size()) {
            return;
        }
        notifyItemChanged(itemPosition,items.get(itemPosition));

    }

    /**
     * 外部商品到达后的部分更新
     * @param keyCodes 商品代号
     */
    @Override
    public void onQuotesUpdate(ArrayList<Integer> keyCodes) {
        // A null or empty code list returns at once; otherwise each code is mapped and notified
        // separately, skipping codes with no row in range.
        if (updatesPaused || null == keyCodes || keyCodes.size() <= 0) {
            return;
        }
        int codeSize = keyCodes.size();

        for (int i = 0; i < codeSize; i ++) {
            int itemPosition = spread.QuoteCenter.getInstance().indexOf(keyCodes.get(i));
            if (itemPosition < 0 || itemPosition >= items.size()) {
                continue;
            }
            notifyItemChanged(itemPosition,items.get(itemPosition));
        }
    }


    public final void showTradeMessage(String message) {
        // The argument is a key into the message table rather than display text; the dialog gets
        // an empty title and the looked-up text.
        String tipmessage = MessageStore.getInstance().getMessages().optString(message);
        mine.DialogFactory.create(activity, "", tipmessage).show();

    }

    public final boolean canTrade(medical.Entry entry) {
        // A false result from hula refuses the trade without any message, unlike the null entry
        // case below.
        if (!terrorist.JetSelf.hula()) {
            return false;
        }

        if (entry == null) {
            showTradeMessage(StringDecoder.decode("",""));
            return false;
        }

        // Otherwise the decision is TradeChecker's, based on two int fields of the entry.
        return balance.TradeChecker.check(activity, entry.getInt(StringDecoder.decode("","")), entry.getInt(StringDecoder.decode("","")), false );
    }

    /**
     * Lets the inner holder call canTrade on an explicit adapter instance such as
     * TradeAdapter.this.
     */
    public static boolean canTradeItem(TradeAdapter adapter, medical.Entry entry) {
        return adapter.canTrade(entry);
    }

    public static void showTradeMessage(TradeAdapter adapter, String message) {
        adapter.showTradeMessage(message);
    }
}
