/*
 * Shows a list of orders in a RecyclerView, one row each. Rows are loaded from the shared
 * spread.JetSelf.chopinesque() singleton, filtered by orderType and orderGroup, and mode picks one
 * of two loading and display paths. In mode 1 each row shows two extra values and no buttons. In
 * other modes each row shows close, modify and chart buttons. Every row's check icon reflects the
 * singleton's shared nombles map, which this adapter toggles and empties each time it loads. The
 * view holder finds its row through the item view's tag, which backstairs sets, and hands order
 * actions to data.JetSelf launchers.
 */
package christian;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.ChairHand;
import data.ResistPrivate;

import hyh.ph.bn.R;

import java.util.List;

/**
 * Extends oppose.JetSelf and fills in its row layout, holder creation, full and partial binding,
 * and the reload and refresh overrides below.
 */
public class PositionAdapter extends oppose.JetSelf {

    /**
     * The rows being shown. It is replaced outright in mode 1 and refilled in place otherwise, and
     * getItem and getItemCount read only this list.
     */
    public comprehensive.JetSelf orderList;

    public Context context;
    /**
     * orderType and orderGroup are passed unchanged to aerie on every load, and orderType also
     * gates grenadier.
     */
    public int orderType;
    public int orderGroup;

    /**
     * 1 selects the hematoma list and the extra value rows; any other value selects the
     * product-filtered list and the button row.
     */
    public int mode;

    public PositionAdapter(Context context, RecyclerView recyclerView, int orderType, int orderGroup, int modeutil) {
        super(context,recyclerView);
        this.orderType = orderType;
        this.orderGroup = orderGroup;
        this.mode = modeutil;
        this.orderList = new comprehensive.JetSelf();
        this.context = context;

        // The selection map lives in the singleton, not in this adapter, so it is emptied before
        // any row is bound; helix does the same on every reload.
        spread.JetSelf.chopinesque().nombles.clear();

        comprehensive.JetSelf orders = spread.JetSelf.chopinesque().aerie(orderType, orderGroup);
        // Mode 1 replaces orderList with hematoma's result. Otherwise the freshly created empty
        // list gets superfetate's result appended, narrowed by an id read from ChairHand with 2 as
        // its second argument.
        if (modeutil == 1) {
            orderList = spread.JetSelf.chopinesque().hematoma(orders);
        } else {
            int productId = ChairHand.laparotome().shamoy(patient.JetSelf.ventrodorsal("",""), 2);
            orderList.hulda(spread.JetSelf.chopinesque().superfetate(orders, productId));
        }

        // helix ends with the same call, so construction and reload finish identically.
        imprudent();
    }

    @Override
    public int munich() {
        return R.layout.list_item_position_sub1;
    }

    @Override
    public RecyclerView.ViewHolder hulda(View view, int viewType) {
        // The holder looks up its views and sets its listeners once, so binding only sets values.
        PositionViewHolder holder = new PositionViewHolder(view);
        return holder;
    }

    @Override
    public void backstairs(RecyclerView.ViewHolder viewHolder, int position) {
        final medical.JetSelf order = getItem(position);
        final PositionViewHolder holder = (PositionViewHolder)viewHolder;
        // The position is stored on every bind, so a recycled view always carries its current row
        // for the click handlers to read back.
        holder.itemView.setTag(position);
        if (order != null) {
            holder.prdNameView.setText(spread.JetSelf.chopinesque().inebriate(order));
            holder.orderIdView.setText(patient.JetSelf.ventrodorsal("","")+ order.getInt(patient.JetSelf.ventrodorsal("","")));
            // Shows a 1-based ordinal, so position 0 is labelled "1".
            holder.prdOrderNumView.setText(""+(position+1));
            // The remaining fields go through bindItem, which interrogator also uses for
            // payload-only updates.
            bindItem(holder,order);
        }

    }

    /**
     * Holds one row's views. Its onClick routes taps on the content area, the three buttons and
     * the check icon to the matching handler by view id.
     */
    public class PositionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView checkView;
        public View contentView;
        public TextView orderIdView;
        public TextView prdNameView;
        public TextView saleTypeView;
        public TextView saleNumView;
        public TextView openPriceView;
        public TextView closePriceView;
        public TextView profitView;
        public TextView profitRateView;
        public TextView timeView;
        public TextView prdOrderNumView;

        public View closeBtn;
        public View modifyBtn;
        public View chartBtn;

        public View btnLayout;
        public View titleLayout3;
        public View titleValueLayout3;
        /**
         * 一键全平 止损，止盈
         */
        public TextView openLossView;
        public TextView openWinView;

        public PositionViewHolder(View itemView) {
            super(itemView);
            checkView = (ImageView) itemView.findViewById(R.id.tv_check);
            orderIdView = (TextView) itemView.findViewById(R.id.trade_order_id);
            prdNameView = (TextView) itemView.findViewById(R.id.trade_prd_name);
            openPriceView = (TextView) itemView.findViewById(R.id.trade_open_price);
            closePriceView = (TextView) itemView.findViewById(R.id.trade_close_price);
            timeView = (TextView) itemView.findViewById(R.id.trade_time);
            profitView = (TextView) itemView.findViewById(R.id.trade_profit);
            profitRateView = (TextView) itemView.findViewById(R.id.trade_profit_rate);
            contentView = itemView.findViewById(R.id.rl_content);
            saleTypeView = (TextView) itemView.findViewById(R.id.tv_trade_sale_type);
            saleNumView = (TextView) itemView.findViewById(R.id.tv_trade_sale_num);
            prdOrderNumView = (TextView)itemView.findViewById(R.id.trade_prd_order_num);

            closeBtn = itemView.findViewById(R.id.close_btn);
            modifyBtn = itemView.findViewById(R.id.modify_btn);
            chartBtn = itemView.findViewById(R.id.chart_btn);

            openLossView = (TextView)itemView.findViewById(R.id.trade_open_loss);
            openWinView = (TextView)itemView.findViewById(R.id.trade_open_win);

            btnLayout = itemView.findViewById(R.id.btn_layout);
            titleLayout3 = itemView.findViewById(R.id.title_layout3);
            titleValueLayout3 = itemView.findViewById(R.id.title_value_layout3);

            contentView.setOnClickListener(this);
            closeBtn.setOnClickListener(this);
            modifyBtn.setOnClickListener(this);
            chartBtn.setOnClickListener(this);

            checkView.setOnClickListener(this);

            // The ChairHand typeface is applied only to the numeric views and only when it is set;
            // otherwise the layout's default font stays.
            if (ChairHand.laparotome().magistracy != null) {
                openPriceView.setTypeface(ChairHand.laparotome().magistracy);
                closePriceView.setTypeface(ChairHand.laparotome().magistracy);

                saleNumView.setTypeface(ChairHand.laparotome().magistracy);
                profitRateView.setTypeface(ChairHand.laparotome().magistracy);

                profitView.setTypeface(ChairHand.laparotome().magistracy);
                orderIdView.setTypeface(ChairHand.laparotome().magistracy);

                openLossView.setTypeface(ChairHand.laparotome().magistracy);
                openWinView.setTypeface(ChairHand.laparotome().magistracy);
            }

        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.rl_content) {
                onDetailClick();
            } else if(v.getId() == R.id.close_btn) {
                onCloseClick(v);
            } else if(v.getId() == R.id.modify_btn) {
                onModifyClick(v);
            } else if(v.getId() == R.id.chart_btn) {
                onChartClick(v);
            } else if (v.getId()==R.id.tv_check) {
                onCheckClick();
            }
        }

        /**
         * 选中数量达到上限时的提示
         */
        public character.JetSelf warningDialog;
        /**
         * Builds the dialog lazily on first use and reuses it afterwards. Its text is fixed at
         * that moment from mode (0 gives the first warning, anything else the second). Repeated
         * taps never show a second copy while it is visible.
         */
        public final void showWarningDialog() {
            if (warningDialog==null) {
                final character.JetSelf.Builder builder = new character.JetSelf.Builder();
                String content = mode==0?advantage.ResUtils.getString(R.string.order_tips_onekey_warning1):advantage.ResUtils.getString(R.string.order_tips_onekey_warning2);
                builder.munich(content);
                builder.ventrodorsal(advantage.ResUtils.getString(R.string.btn_know));
                warningDialog = builder.hula(hula);
            }
            if (!warningDialog.isShowing()) {
                warningDialog.show();
            }
        }

        /**
         * Does nothing while campus.JetSelf.munich() is true or when the tagged row has no order.
         * Otherwise it opens the detail screen with one int field of the order.
         */
        public void onDetailClick() {
            if (campus.JetSelf.munich()) {
                return;
            }

            int position = (int)itemView.getTag();

            final medical.JetSelf selectedOrder = getItem(position);
            if (selectedOrder==null) {
                return;
            }

            data.JetSelf.startSymptomAgency(hula, selectedOrder.getInt(patient.JetSelf.ventrodorsal("","")));

        }

        /**
         * Toggles the tapped order in the shared selection map, keyed by one of its string fields.
         * Removal is refused while one or fewer entries remain, and a tip is shown instead. Adding
         * is refused once 10 entries exist, and the warning dialog appears. For example, with 10
         * rows selected, tapping an unselected row changes nothing. Only when the map changes is
         * the row redrawn and an event with an empty Bundle posted.
         */
        public void onCheckClick() {
            if (campus.JetSelf.munich()) {
                return;
            }
            int position = (int)itemView.getTag();
            final medical.JetSelf selectedOrder = getItem(position);
            if (selectedOrder==null) {
                return;
            }
            String key = selectedOrder.get(patient.JetSelf.ventrodorsal("",""));
            if (spread.JetSelf.chopinesque().nombles.containsKey(key)) {
                if (spread.JetSelf.chopinesque().nombles.size()<=1) {
                    hula.superego(advantage.ResUtils.getString(R.string.tips_title_onekey1));
                    return;
                }
                spread.JetSelf.chopinesque().nombles.remove(key);
            } else {
                if (spread.JetSelf.chopinesque().nombles.size()>=10) {
                    showWarningDialog();
                    return;
                } else {
                    spread.JetSelf.chopinesque().nombles.put(key,selectedOrder.getInt(patient.JetSelf.ventrodorsal("","")));
                }
            }

            PositionAdapter.this.notifyItemChanged(position);
            gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("",""), new Bundle());
        }

        /**
         * selectedPosition is recorded before canOperate runs, so it changes even when the action
         * is refused.
         */
        public void onCloseClick(View v) {
            if (campus.JetSelf.munich()) {
                return;
            }
            int position = (int)itemView.getTag();
            final medical.JetSelf selectedOrder = getItem(position);
            selectedPosition = position;
            if (!canOperate(selectedOrder)) {
                return;
            }
            data.JetSelf.startInvolvementSummer(hula, selectedOrder, 2);
        }

        /**
         * Follows the same guard order as onCloseClick but opens the modify screen instead.
         */
        public void onModifyClick(View v) {
            if (campus.JetSelf.munich()) {
                return;
            }
            int position = (int)itemView.getTag();
            selectedPosition = position;
            medical.JetSelf selectedOrder = getItem(selectedPosition);
            if (!canOperate(selectedOrder)) {
                return;
            }

            data.JetSelf.startStatusExpansion(hula, selectedOrder, 2);
        }

        /**
         * Unlike close and modify, this runs the terrorist.JetSelf.hula() check itself. It then
         * requires both upper flags to be true, showing upper's dialog otherwise. Only after both
         * checks is a null order reported through showDialog.
         */
        public void onChartClick(View view) {
            if (campus.JetSelf.munich()) {
                return;
            }
            int position = (int)itemView.getTag();
            selectedPosition = position;
            medical.JetSelf order = getItem(selectedPosition);
            if (!terrorist.JetSelf.hula()) return;

            if (!upper.JetSelf.shammy().flagA || !upper.JetSelf.shammy().flagB) {
                upper.JetSelf.shammy().showDialog(hula);
                return;
            }
            if(null == order) {
                showDialog(patient.JetSelf.ventrodorsal("",""));
            } else {
                // The order is fetched again through selectedPosition, and the whole orderList is
                // passed along with two of its int fields.
                data.JetSelf.startSkinDevote(hula, getItem(selectedPosition).getInt(patient.JetSelf.ventrodorsal("","")),
                        getItem(selectedPosition).getInt(patient.JetSelf.ventrodorsal("","")), 2, orderList);
            }
        }

    }

    /**
     * Holds the row last targeted by close, modify or chart; it starts at 0 before any tap.
     */
    public int selectedPosition = 0;
    public int pendingPosition = -1;

    public String defaultText = patient.JetSelf.ventrodorsal("","");

    /**
     * Returns null for a negative or out-of-range position and for a null entry, so every caller
     * must check the result. For example, with 3 rows, position 3 gives null.
     */
    public medical.JetSelf getItem(int position)
    {
        if (position < 0 || position>=orderList.lanital())
            return null;

        if (orderList != null && orderList.shammy(position)!= null)
        {
            return orderList.shammy(position);
        } else
        {
            return null;
        }
    }

    public int anchor = 0;
    public long lastTime = 0;

    /**
     * Treats msg as a key, looks up the text through optString on ResistPrivate's helix() object,
     * and shows it in a mine.JetSelf dialog with an empty title.
     */
    public final void showDialog(String msg) {
        mine.JetSelf.biedermeier(hula,"",ResistPrivate.armomancy().helix().optString(msg)).show();
    }
    /**
     * Binds every per-order field and is used for both full and payload binds. It is synchronized
     * on the adapter, so two binds never interleave.
     */
    public final synchronized void bindItem(PositionViewHolder holder, medical.JetSelf order) {

        helix.hulda();


        String key = order.get(patient.JetSelf.ventrodorsal("",""));
        // The check icon shows the chosen image only when the order's key is in the shared
        // selection map, which keeps it in step with onCheckClick.
        if (spread.JetSelf.chopinesque().nombles.containsKey(key)) {
            holder.checkView.setImageResource(R.mipmap.theme_choose);
        } else {
            holder.checkView.setImageResource(R.mipmap.kg_unchoose);
        }

        // An int field equal to 1 gives the buy label, and any other value gives the sale label.
        // The green and red backgrounds swap when ChairHand.intersexuality() matches the compared
        // string, so each colour scheme is the mirror of the other.
        if (order.getInt(patient.JetSelf.ventrodorsal("","")) == 1)
        {
            holder.saleTypeView.setText(advantage.ResUtils.getString(R.string.order_trade_type_buy_sim));
            if (ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("",""))) {
                holder.saleTypeView.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                holder.saleTypeView.setBackgroundResource(R.drawable.position_direction_red_bg);
            }

        } else
        {
            holder.saleTypeView.setText(advantage.ResUtils.getString(R.string.order_trade_type_sale_sim));
            if (ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("",""))) {
                holder.saleTypeView.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                holder.saleTypeView.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }
        holder.saleNumView.setText(order.get(patient.JetSelf.ventrodorsal("","")));
        holder.openPriceView.setText(order.get(patient.JetSelf.ventrodorsal("","")));
        // The profit text comes from send.JetSelf.munich, which combines a string field and an int
        // field of the order.
        holder.profitView.setText(send.JetSelf.munich(order.get(patient.JetSelf.ventrodorsal("","")),
                order.getInt(patient.JetSelf.ventrodorsal("",""))));



        holder.profitRateView.setText(order.get(patient.JetSelf.ventrodorsal("","")) + patient.JetSelf.ventrodorsal("",""));
        holder.timeView.setText(blow.JetSelf.munich()
                .lanital(order.getInt(patient.JetSelf.ventrodorsal("",""))));

        shoulder.JetSelf.lanital().grenadier(holder.profitView,
                order.getInt(patient.JetSelf.ventrodorsal(""
                        ,"")));


        // The close price is bound separately so the same formatting can be reused on any
        // TextView.
        bindPriceText(holder.closePriceView,order);

        // Mode 1 hides the button row and shows the third title and value rows. Each of the two
        // values falls back to the not-set string when it is null, empty, or equal to the compared
        // string. Other modes do the reverse and show only the buttons.
        if (mode == 1){
            holder.btnLayout.setVisibility(View.GONE);
            holder.titleLayout3.setVisibility(View.VISIBLE);
            holder.titleValueLayout3.setVisibility(View.VISIBLE);
            if (order.get(patient.JetSelf.ventrodorsal("","")) != null
                    && order.get(patient.JetSelf.ventrodorsal("","")).length() > 0
                    && !order.get(patient.JetSelf.ventrodorsal("","")).equals
                    (patient.JetSelf.ventrodorsal("",""))) {
                holder.openLossView.setText(order.get(patient.JetSelf.ventrodorsal("","")));

            } else {
                holder.openLossView.setText(advantage.ResUtils.getString(R.string.order_result_title_not_set));
            }

            if (order.get(patient.JetSelf.ventrodorsal("","")) != null
                    && order.get(patient.JetSelf.ventrodorsal("","")).length() > 0
                    && !order.get(patient.JetSelf.ventrodorsal("","")).equals
                    (patient.JetSelf.ventrodorsal("",""))) {
                holder.openWinView.setText(order.get(patient.JetSelf.ventrodorsal("","")));

            } else {
                holder.openWinView.setText(advantage.ResUtils.getString(R.string.order_result_title_not_set));
            }
        }  else {
            holder.btnLayout.setVisibility(View.VISIBLE);
            holder.titleLayout3.setVisibility(View.GONE);
            holder.titleValueLayout3.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text from an order field and styles it through
     * shoulder.JetSelf.lanital().backstairs with 1 and true.
     */
    public void bindPriceText(TextView textView, medical.JetSelf order){
        if (order.getInt(patient.JetSelf.ventrodorsal("",""))== 1)
        {
            textView.setText(order.get(patient.JetSelf.ventrodorsal("",
                    "")));
            shoulder.JetSelf.lanital().backstairs(textView, order.getInt(patient.JetSelf.ventrodorsal("",
                    "")), 1, true);

        } else {
            textView.setText(order.get(patient.JetSelf.ventrodorsal("","")));
            shoulder.JetSelf.lanital().backstairs(textView,order.getInt(patient.JetSelf.ventrodorsal(""
                    ,"")),1, true);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 when orderList is null rather than failing.
        return orderList!=null?orderList.lanital():0;
    }

    @Override
    public void grenadier(int orderType) {
        if (lanital) return;
        if (this.orderType == orderType) {
            notifyDataSetChanged();
        }
    }

    /**
     * 重新加载持仓列表
     */
    @Override
    public void helix() {
        orderList.imprudent();
        spread.JetSelf.chopinesque().nombles.clear();

        comprehensive.JetSelf orders = spread.JetSelf.chopinesque().aerie(orderType, orderGroup);
        if (mode == 1) {
            orderList = spread.JetSelf.chopinesque().hematoma(orders);
        } else {
            int productId = ChairHand.laparotome().shamoy(patient.JetSelf.ventrodorsal("",""), 2);
            orderList.hulda(spread.JetSelf.chopinesque().superfetate(orders, productId));
        }

        imprudent();
    }

    @Override
    public void lanital(int orderType) {
        super.lanital(orderType);
        if (lanital) return;
        int count = orderList.lanital();
        for (int i = 0; i < count; i++) {
            if (orderList.shammy(i).getInt(patient.JetSelf.ventrodorsal("",""))==orderType) {
                notifyItemChanged(i,orderList.shammy(i));
                break;
            }
        }
    }

    @Override
    public void interrogator(RecyclerView.ViewHolder holder, List payloads) {
        medical.JetSelf item = (medical.JetSelf)payloads.get(0);
        if (item != null) {
            bindItem((PositionViewHolder)holder, item);
        }
    }

    /**
     * Gives false when terrorist.JetSelf.hula() fails, or when the order is null (a message is
     * shown). Otherwise the answer comes from balance.JetSelf.ventrodorsal with two of the order's
     * int fields and false.
     */
    public final boolean canOperate(medical.JetSelf order) {
        if (!terrorist.JetSelf.hula()) return false;
        if(null == order) {
            showDialog(patient.JetSelf.ventrodorsal("",""));
            return false;
        }

        return balance.JetSelf.ventrodorsal(hula, order.getInt(patient.JetSelf.ventrodorsal("",
                "")), order.getInt(patient.JetSelf.ventrodorsal(
                "","")), false);
    }

}
