/*
 * Lists position models in a RecyclerView. reloadData copies a sorted snapshot from PositionStore
 * into dataSource, which backs every index lookup. Full binds set the product name and then call
 * bindDetail. updateItems sends partial updates whose payload is the model, so bindItemPayloads
 * rebinds only the detail fields. Each row holder stores its adapter position in the item view's
 * tag; its click handlers read that tag back to find the model and open order or chart screens.
 */
package shelter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppSettings;
import data.MessageRepository;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import taxpayer.PositionStore;

public class TradeListAdapter extends oppose.PositionAdapter {

    public Context context;

    public String label = patient.StringCodec.decode("", "");

    /**
     * dataSource is cleared and refilled in place, not replaced, so the same object stays attached
     * to PositionStore and is the list handed to openChart.
     */
    public comprehensive.PositionList dataSource = new comprehensive.PositionList();

    public TradeListAdapter(Context context, RecyclerView listView) {
        super(context, listView);
        this.context = context;
        // The mode is read once, when the adapter is built, and defaults to true when the setting
        // is absent.
        easyMode = AppSettings.getInstance().getBoolean(patient.StringCodec.decode("", ""), true);
    }

    @Override
    public void reloadData() {
        // The list is filled before it is attached and redrawn, so refreshList sees the new items;
        // the sort type defaults to 2 when unset.
        dataSource.clear();
        int sortType = AppSettings.getInstance().getInt(patient.StringCodec.decode("", ""), 2);
        dataSource.addAll(spread.PositionFormatter.getInstance().sortPositions(PositionStore.getInstance().positions, sortType));
        PositionStore.getInstance().attach(dataSource);
        refreshList();
    }

    public medical.PositionModel getItem(int index) {
        // Returns null for any index outside the list; for example, index 5 with 5 items gives
        // null, so every caller must handle null.
        return index < 0 || index >= dataSource.size() || dataSource == null || dataSource.get(index) == null ? null : dataSource.get(index);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new TradeViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        medical.PositionModel tradePosition = getItem(position);
        TradeViewHolder tradeViewHolder = (TradeViewHolder) holder;
        // The tag is set even when the model is null, because the holder's click handlers cast it
        // back to an int and would fail on a missing tag.
        tradeViewHolder.itemView.setTag(position);
        if (tradePosition != null) {
            tradeViewHolder.prdName.setText(spread.PositionFormatter.getInstance().getProductName(tradePosition));
            bindDetail(tradeViewHolder, tradePosition);
        }

    }

    @Override
    public void bindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        // Assumes the first payload is the model, which is what updateItems passes to
        // notifyItemChanged; the product name is left as it was.
        medical.PositionModel modelPosition = (medical.PositionModel) payloads.get(0);
        TradeViewHolder v = (TradeViewHolder) holder;
        if (modelPosition != null) {
            bindDetail(v, modelPosition);
        }
    }


    /**
     * Synchronized so that concurrent binds do not interleave their view updates; the bind tracker
     * is notified before any field is written.
     */
    public final synchronized void bindDetail(TradeViewHolder v, medical.PositionModel positionModel) {

        bindTracker.onBind();

        // A direction number of 1 picks the buy label; the colour-scheme check swaps the green and
        // red backgrounds, so buy and sell swap colours between the two schemes.
        if (positionModel.getNumber(patient.StringCodec.decode("", "")) == 1) {
            v.saleType.setText(advantage.ResourceText.getString(R.string.order_trade_type_buy_sim));
            if (AppSettings.getInstance().getColorScheme().equals(patient.StringCodec.decode("", ""))) {
                v.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                v.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        } else {
            v.saleType.setText(advantage.ResourceText.getString(R.string.order_trade_type_sale_sim));
            if (AppSettings.getInstance().getColorScheme().equals(patient.StringCodec.decode("", ""))) {
                v.saleType.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                v.saleType.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }

        v.time.setText(blow.TimeFormatter.getInstance().format(positionModel.getNumber(patient.StringCodec.decode("", ""))));
        v.orderNum.setText(positionModel.getNumber(patient.StringCodec.decode("", "")) + "");

        // Every bind sets the visibility of all seven mode-specific views, so a reused holder
        // shows the right layout whichever mode it was last bound in.
        if (easyMode) {
            v.easyTitleLayout1.setVisibility(View.VISIBLE);
            v.easyTitleLayout2.setVisibility(View.VISIBLE);
            v.easyValueLayout1.setVisibility(View.VISIBLE);
            v.easyValueLayout2.setVisibility(View.VISIBLE);
            v.majorValueLayout1.setVisibility(View.GONE);
            v.majorValueLayout2.setVisibility(View.GONE);
            v.saleNum2.setVisibility(View.GONE);

            v.saleNum.setText(positionModel.getString(patient.StringCodec.decode("", "")));
            v.openPrice.setText(positionModel.getString(patient.StringCodec.decode("", "")));

            // The profit text combines a string field with a number field, and the profit colour
            // is chosen from a separate number field.
            v.profit.setText(send.ProfitText.format(positionModel.getString(patient.StringCodec.decode("", "")), positionModel.getNumber(patient.StringCodec.decode("", ""))));
            v.profitRate.setText(positionModel.getString(patient.StringCodec.decode("", "")) + patient.StringCodec.decode("", ""));
            shoulder.TextColorizer.getInstance().applyProfitColor(v.profit, positionModel.getNumber(patient.StringCodec.decode("", "")));

            bindPrice(v.closePrice, positionModel);
        } else {
            v.easyTitleLayout1.setVisibility(View.GONE);
            v.easyTitleLayout2.setVisibility(View.GONE);
            v.easyValueLayout1.setVisibility(View.GONE);
            v.easyValueLayout2.setVisibility(View.GONE);
            v.majorValueLayout1.setVisibility(View.VISIBLE);
            v.majorValueLayout2.setVisibility(View.VISIBLE);
            v.saleNum2.setVisibility(View.VISIBLE);

            // The lot count goes through the order_trade_lot string resource, not the raw value as
            // in easy mode.
            v.saleNum2.setText(advantage.ResourceText.formatString(R.string.order_trade_lot, positionModel.getString(patient.StringCodec.decode("", ""))));
            v.profit2.setText(send.ProfitText.format(positionModel.getString(patient.StringCodec.decode("", "")), positionModel.getNumber(patient.StringCodec.decode("", ""))));
            v.profitRate2.setText(positionModel.getString(patient.StringCodec.decode("", "")) + patient.StringCodec.decode("", ""));
            v.openPrice2.setText(positionModel.getString(patient.StringCodec.decode("", "")));

            bindPrice(v.closePrice2, positionModel);
            shoulder.TextColorizer.getInstance().applyProfitColor(v.profit2, positionModel.getNumber(patient.StringCodec.decode("", "")));
        }
    }

    /**
     * Does nothing for a null model; otherwise it writes the quote text and colours it with the
     * fixed arguments 1 and true.
     */
    public void bindPrice(TextView quote, medical.PositionModel position) {
        if (position == null) return;
        if (position.getNumber(patient.StringCodec.decode("", "")) == 1) {
            quote.setText(position.getString(patient.StringCodec.decode("", "")));
            shoulder.TextColorizer.getInstance().applyPriceColor(quote, position.getNumber(patient.StringCodec.decode("", "")), 1, true);
        } else {
            quote.setText(position.getString(patient.StringCodec.decode("", "")));
            shoulder.TextColorizer.getInstance().applyPriceColor(quote, position.getNumber(patient.StringCodec.decode("", "")), 1, true);
        }
    }

    /**
     * Looks up the easy-mode and major-mode views once, at creation. The holder is the single
     * click listener for its four clickable views, and onClick routes each click by view id.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View contentLayout;
        public TextView openPrice;
        public TextView closePrice;
        public TextView prdName;
        public TextView time;
        public TextView profit;
        public TextView profitRate;
        public TextView saleType;
        public TextView saleNum;
        public TextView orderNum;
        public View divide;
        public View closeBtn, modifyBtn, chartBtn;

        public View easyTitleLayout1, easyTitleLayout2, easyValueLayout1, easyValueLayout2, majorValueLayout1, majorValueLayout2;
        public TextView saleNum2, openPrice2, closePrice2, profit2, profitRate2;

        public TradeViewHolder(View itemView) {
            super(itemView);

            prdName = (TextView) itemView.findViewById(R.id.trade_prd_name);
            openPrice = (TextView) itemView.findViewById(R.id.trade_open_price);
            closePrice = (TextView) itemView.findViewById(R.id.trade_close_price);
            time = (TextView) itemView.findViewById(R.id.trade_time);
            profit = (TextView) itemView.findViewById(R.id.trade_profit);
            profitRate = (TextView) itemView.findViewById(R.id.trade_profit_rate);

            contentLayout = itemView.findViewById(R.id.rl_content);
            saleType = (TextView) itemView.findViewById(R.id.tv_trade_sale_type);
            saleNum = (TextView) itemView.findViewById(R.id.tv_trade_sale_num);
            orderNum = (TextView) itemView.findViewById(R.id.trade_prd_order_num);
            divide = itemView.findViewById(R.id.divide);

            closeBtn = itemView.findViewById(R.id.close_btn);
            modifyBtn = itemView.findViewById(R.id.modify_btn);
            chartBtn = itemView.findViewById(R.id.chart_btn);

            contentLayout.setOnClickListener(this);
            closeBtn.setOnClickListener(this);
            modifyBtn.setOnClickListener(this);
            chartBtn.setOnClickListener(this);

            easyTitleLayout1 = itemView.findViewById(R.id.easy_title_layout1);
            easyTitleLayout2 = itemView.findViewById(R.id.easy_title_layout2);
            easyValueLayout1 = itemView.findViewById(R.id.easy_value_layout1);
            easyValueLayout2 = itemView.findViewById(R.id.easy_value_layout2);

            majorValueLayout1 = itemView.findViewById(R.id.major_value_layout1);
            majorValueLayout2 = itemView.findViewById(R.id.major_value_layout2);
            saleNum2 = (TextView) itemView.findViewById(R.id.tv_trade_sale_num2);
            openPrice2 = (TextView) itemView.findViewById(R.id.trade_open_price2);
            closePrice2 = (TextView) itemView.findViewById(R.id.trade_close_price2);
            profit2 = (TextView) itemView.findViewById(R.id.trade_profit2);
            profitRate2 = (TextView) itemView.findViewById(R.id.trade_profit_rate2);

        }

        /**
         * Ignores rapid repeat taps, then gets the model through the position tag set in bindItem.
         * checkItem must pass before the order screen opens with mode 1.
         */
        public void onModifyClick(View v) {

            if (campus.ClickGuard.isFastClick()) return;

            // Unboxes the Integer tag that bindItem stored, so this only works after the holder
            // has been bound.
            int position = (int) itemView.getTag();
            medical.PositionModel posi = getItem(position);
            if (!checkItem(posi)) return;
            data.Navigator.openOrder(hostContext, posi.getNumber(patient.StringCodec.decode("", "")), posi.getNumber(patient.StringCodec.decode("", "")), 1);
        }

        /**
         * Close opens the order screen with mode 0 and does not go through checkItem.
         */
        public void onCloseClick(View v) {
            if (campus.ClickGuard.isFastClick()) return;
            int position = (int) itemView.getTag();
            medical.PositionModel posi = getItem(position);
            data.Navigator.openOrder(hostContext, posi.getNumber(patient.StringCodec.decode("", "")), posi.getNumber(patient.StringCodec.decode("", "")), 0);
        }

        /**
         * A tap on the row body opens the order screen with mode 0, the same as close, but without
         * logging an event.
         */
        public void onContentClick(View v) {
            if (campus.ClickGuard.isFastClick()) return;
            int position = (int) itemView.getTag();
            medical.PositionModel posi = getItem(position);
            data.Navigator.openOrder(hostContext, posi.getNumber(patient.StringCodec.decode("", "")), posi.getNumber(patient.StringCodec.decode("", "")), 0);
        }

        /**
         * Checks run in this order: fast-click guard, access check, feature gate, then the null
         * model. Only the gate prompt and the null-model message give the user feedback.
         */
        public void onChartClick(View v) {
            if (campus.ClickGuard.isFastClick()) return;
            int position = (int) itemView.getTag();
            medical.PositionModel posi = getItem(position);
            if (!terrorist.AccessCheck.isAllowed()) return;

            // The gate must be both unlocked and loaded; if either is false, the user is prompted
            // and the chart does not open.
            if (!upper.FeatureGate.getInstance().unlocked || !upper.FeatureGate.getInstance().loaded) {
                upper.FeatureGate.getInstance().prompt(hostContext);
                return;
            }

            if (posi == null) {
                showMessage(patient.StringCodec.decode("", ""));
                return;
            }
            // Passes mode 2 and the whole dataSource, not only the selected model.
            data.Navigator.openChart(hostContext, posi.getNumber(patient.StringCodec.decode("", "")), posi.getNumber(patient.StringCodec.decode("", "")), 2, dataSource);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_content) {
                onContentClick(v);
            } else if (v.getId() == R.id.close_btn) {
                // Only the close button records an event before it is handled.
                suggest.EventLog.getInstance().record(patient.StringCodec.decode("", ""), true,false);
                onCloseClick(v);
            } else if (v.getId() == R.id.modify_btn) {
                onModifyClick(v);
            } else if (v.getId() == R.id.chart_btn) {
                onChartClick(v);
            }
        }

    }

    /**
     * Returns false when access is denied, which shows no message, or when the model is null,
     * which shows a message; otherwise it returns the result of TradeCheck for the model's two
     * numbers.
     */
    public final boolean checkItem(medical.PositionModel posi) {
        if (!terrorist.AccessCheck.isAllowed()) return false;
        if (posi == null) {
            showMessage(patient.StringCodec.decode("", ""));
            return false;
        }

        return balance.TradeCheck.check(hostContext, posi.getNumber(patient.StringCodec.decode("", "")), posi.getNumber(patient.StringCodec.decode("", "")), false);
    }

    @Override
    public void updateItems(ArrayList<Integer> positionIds) {
        // Updates are dropped while paused, and a null or empty id list does nothing.
        if (!paused) {
            int size = positionIds == null ? 0 : positionIds.size();

            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    int id = positionIds.get(i);
                    // The index PositionStore returns is used directly as a dataSource index, and
                    // out-of-range indexes are skipped. For example, if id 7 maps to index 3 and
                    // dataSource holds 10 items, item 3 is notified with dataSource.get(3) as the
                    // payload.
                    int index = PositionStore.getInstance().indexOf(id);
                    if (index < 0 || index >= dataSource.size()) continue;
                    medical.PositionModel model = dataSource.get(index);
                    notifyItemChanged(index, model);
                }
            }
        }
    }

    public final void showMessage(String messageStr) {
        // The argument is a key into the message JSON, not the text itself; optString gives an
        // empty string for a missing key, and the dialog title is always empty.
        mine.DialogHelper.create(hostContext, "", MessageRepository.getInstance().getMessages().optString(messageStr)).show();
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public int getItemLayoutId() {
        // Both the easy-mode and major-mode view sets come from this one layout, which is why the
        // holder can toggle them without inflating anything new.
        return R.layout.list_item_position3;
    }



}
