/*
 * RecyclerView adapter that shows the quote rows of one tab, with an optional header row placed
 * after the data rows. loadItems builds the tab's list on a background task, then posts to the
 * caller's handler to swap it into items and switch between the list view and the empty layout.
 * refreshItem asks for a partial update, passing the item itself as payload, and the payload bind
 * path redraws prices without reloading the k-line image. Each QuoteHolder sends its clicks to
 * chart, order or trade screens. On tab 14, a menu dialog can also add or remove the row from the
 * self list. The binding flag is shared state: while it is set, refreshes and list swaps are
 * skipped.
 */
package quit;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import collective.concern.birthday.meter.ProductItemView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import data.AppConfig;
import data.HostConfig;
import data.TradeState;

import equal.assess.original.recovery.MenuButtonView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import on.confident.economist.today.QuoteListView;

public class QuoteSelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public sake.BaseActivity activity;
    public true_.QuotePool pool;
    /**
     * Keyed by the string that onTypeClick builds. Each value is set or toggled only in
     * onTypeClick.
     */
    public ConcurrentHashMap<String, String> expandedStates;
    /**
     * Current rows. loadItems replaces this list as a whole; the self-add and self-cancel menu
     * actions change it in place.
     */
    public comprehensive.QuoteList items;
    public LayoutInflater inflater;
    /**
     * Compared with String.valueOf(14) and String.valueOf(16) to pick the data source, and to
     * decide whether the header and the item menu are allowed.
     */
    public String tabType;
    public dirty.QuoteMenuDialog menuDialog;

    /**
     * The context is cast to sake.BaseActivity, so any other Context type throws
     * ClassCastException here.
     */
    public QuoteSelfAdapter(String type, Context context) {
        tabType = type;
        activity = (sake.BaseActivity) context;
        inflater = LayoutInflater.from(context);
        items  = new comprehensive.QuoteList();
        expandedStates = new ConcurrentHashMap<>();
        pool = new true_.QuotePool(activity);
    }

    @Override
    public int getItemCount() {
        // The header adds one extra row. A null list gives 0 even when a header is set.
        if (headerView != null) {
            return null == items ? 0 : items.size() + 1;
        } else {
            return null == items ? 0 : items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header, which is always the last position; type 2 is a quote row. Example:
        // 5 items plus a header gives a count of 6, so position 5 is type 1 and positions 0 to 4
        // are type 2.
        if (headerView == null) {
            return 2;
        } else {
            if (position == getItemCount() - 1) {
                return 1;
            }
            return 2;
        }
    }

    /**
     * Returns null for any position outside items, including the header's slot. It also returns
     * null when the stored entry is null.
     */
    public medical.QuoteItem getItem(int position) {
        if (position >= 0 && position < items.size() && null != items) {
            if (null != items.get(position)) {
                return items.get(position);
            }
        }
        return null;
    }

    /**
     * Counts data rows only, without the header.
     */
    public int getDataCount() {
        return null == items ? 0 : items.size();
    }

    public final String blank = patient.StringCodec.decode("","");
    /**
     * Set true only while the payload overload of onBindViewHolder runs. refreshItem and the
     * posted part of loadItems check it so that they never notify in the middle of a bind.
     */
    public boolean binding = false;
    public boolean frozen = false;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only quote rows are bound; the header view keeps whatever content it was given.
        if (getItemViewType(position) == 2) {// normal item type
            medical.QuoteItem mData = getItem(position);
            QuoteHolder myHolder = (QuoteHolder) holder;
            if (mData != null) {
                // The tag carries the item, so the click handlers in QuoteHolder can read it back
                // with itemView.getTag().
                myHolder.itemView.setTag(mData);
                // When either string comparison matches, the row gets only its enable state, name
                // and sub-name, with no prices or image. Every other row gets a full bindQuote
                // with isTick false.
                if (mData.getString(patient.StringCodec.decode("","")).equals(patient.StringCodec.decode("","")) || mData.getString(patient.StringCodec.decode("","")).equals(patient.StringCodec.decode("",""))) {
                    bindEmpty(myHolder);

                    myHolder.productView.setEnable(mData.getInt(patient.StringCodec.decode("","")));
                    myHolder.productView.setProductName(mData.getString(patient.StringCodec.decode("","")));
                    myHolder.productView.setProductSubName(spread.QuoteManager.getInstance().getSubName(mData));
                } else {
                    bindQuote(myHolder, mData, false);
                }
            } else {
                bindEmpty(myHolder);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The flag covers both paths, including the full bind delegated on the next lines.
        binding = true;
        // An empty payload list means a normal full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (getItemViewType(position) == 2) {// normal item type
                // 局部刷新时 payload 即为最新的行情数据
                medical.QuoteItem mData = (medical.QuoteItem) payloads.get(0);
                QuoteHolder myHolder = (QuoteHolder) holder;
                if (mData != null) {
                    myHolder.itemView.setTag(mData);
                    // isTick true skips the k-line image request, so a tick update only redraws
                    // text and colors.
                    bindQuote(myHolder, mData, true);
                }
            }
        }
        binding = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QuoteHolder holder;
        // The header holder wraps the single headerView instance. Its constructor returns early,
        // so none of the row lookups run for it.
        if (headerView != null && viewType == 1) {
            holder = new QuoteHolder(headerView);
        } else {
            View view = inflater.inflate(R.layout.list_item_quote_self_before_type, parent, false);
            holder = new QuoteHolder(view);
        }

        return holder;
    }


    /**
     * Ids are just positions, so an item's id changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Non-static inner class, so it reads the adapter's headerView, items, activity and tabType
     * directly.
     */
    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ProductItemView productView;
        public View typeLayout;
        public TextView typeName;
        public ImageView arrowIcon;
        public TextView typeLabel;
        public MenuButtonView menuButton;
        public View topDivider;
        public View dividerView;
        public RelativeLayout rootLayout;
        public ImageView klineImage;

        public QuoteHolder(View vView) {
            super(vView);
            // For the header, every view field stays null. This is safe only because
            // onBindViewHolder never binds type 1 rows.
            if (itemView == headerView) {
                return;
            }
            rootLayout = vView.findViewById(R.id.ll_product_item);
            productView = vView.findViewById(R.id.product_item);
            typeName = vView.findViewById(R.id.tv_product_name_item_type);
            typeLayout = vView.findViewById(R.id.ll_product_item_type);
            menuButton = vView.findViewById(R.id.product_menu);
            typeLabel = vView.findViewById(R.id.product_type);
            arrowIcon = vView.findViewById(R.id.item_type_arraw);
            dividerView = vView.findViewById(R.id.divider_view);
            topDivider = vView.findViewById(R.id.top_divide);
            klineImage = vView.findViewById(R.id.kline_image);

            // The three zones go to onItemButtonClick and the type layout goes to onTypeClick. The
            // menu button and a long press on the root go to showItemMenu.
            vView.findViewById(R.id.left_view).setOnClickListener(this);
            vView.findViewById(R.id.mid_view).setOnClickListener(this);
            vView.findViewById(R.id.right_view).setOnClickListener(this);
            typeLayout.setOnClickListener(this);
            menuButton.setOnClickListener(this);

            rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so no click follows it.
                    showItemMenu(view);
                    return true;
                }
            });
        }

        @Override
        public void onClick(View vView) {
            if (vView.getId() == R.id.ll_product_item_type) {
                onTypeClick();
            } else if (vView.getId() == R.id.left_view || vView.getId() == R.id.mid_view || vView.getId() == R.id.right_view) {
                onItemButtonClick(vView);
            } else if (vView.getId() == R.id.product_menu) {
                showItemMenu(vView);
            }
        }

        public void onItemButtonClick(View vView) {
            // Returns with no action while campus.ClickGuard reports a block. The same check
            // guards onTypeClick and showItemMenu.
            if (campus.ClickGuard.isBlocked()) {
                return;
            }
            medical.QuoteItem mData = (medical.QuoteItem) itemView.getTag();
            // With no tagged item, showMessage passes a decoded key to showToast, which looks the
            // text up in the app's messages.
            if (mData == null) {
                showMessage(QuoteSelfAdapter.this, patient.StringCodec.decode("",""));
                return;
            }
            int vId = vView.getId();
            // The left zone always opens the chart and passes the whole items list. The mid and
            // right zones also open the chart in trade mode 0; in other modes they open the order
            // screen with direction 2 for mid and 1 for right.
            if (vId == R.id.left_view) {
                data.Navigator.openChart(activity, mData.getInt(patient.StringCodec.decode("","")),
                        mData.getInt(patient.StringCodec.decode("","")), 0, items);
            } else if (vId == R.id.mid_view) {
                if(TradeState.getInstance().getMode()==0){
                    data.Navigator.openChart(activity, mData.getInt(patient.StringCodec.decode("","")),
                            mData.getInt(patient.StringCodec.decode("","")), 0, items);
                }else{
                    data.Navigator.openOrder(activity, mData.getInt(patient.StringCodec.decode("","")), mData.getInt(patient.StringCodec.decode("","")), 0, "", 2, true);
                }
            } else if (vId == R.id.right_view) {
                if(TradeState.getInstance().getMode()==0){
                    data.Navigator.openChart(activity, mData.getInt(patient.StringCodec.decode("","")),
                            mData.getInt(patient.StringCodec.decode("","")), 0, items);
                }else{
                    data.Navigator.openOrder(activity, mData.getInt(patient.StringCodec.decode("","")), mData.getInt(patient.StringCodec.decode("","")), 0, "", 1, true);
                }
            }
        }

        public void onTypeClick() {
            if (campus.ClickGuard.isBlocked()) {
                return;
            }
            medical.QuoteItem mData = (medical.QuoteItem) itemView.getTag();
            if (mData == null) {
                showMessage(QuoteSelfAdapter.this, patient.StringCodec.decode("",""));
                return;
            }
            // The key stays an empty string unless the tab matches the decoded value, so on other
            // tabs every row shares the same key.
            String mKey = "";
            if (tabType.equals(patient.StringCodec.decode("",""))) {
                mKey = mData.getInt(patient.StringCodec.decode("",""))+patient.StringCodec.decode("","");
            }
            // A missing key gets an initial value. An existing value is checked for a marker and
            // replaced with one of two values, which makes repeated clicks alternate. Every change
            // is followed by a full redraw.
            if (expandedStates.containsKey(mKey)) {
                if (expandedStates.get(mKey).contains(patient.StringCodec.decode("",""))) {
                    expandedStates.put(mKey, patient.StringCodec.decode("",""));
                } else {
                    expandedStates.put(mKey, patient.StringCodec.decode("",""));
                }
            } else {
                expandedStates.put(mKey, patient.StringCodec.decode("",""));
            }

            notifyDataSetChanged();
        }

        public void showItemMenu(View vView) {
            // The item menu exists only on tab 14, both from the button and from a long press.
            if(!tabType.equals(String.valueOf(14))){
                return;
            }
            if (campus.ClickGuard.isBlocked()) {
                return;
            }
            final medical.QuoteItem mData = (medical.QuoteItem) itemView.getTag();

            // A new dialog is created on each call. The callback picks its action by comparing the
            // chosen entry's int field with string resource ids.
            menuDialog = new dirty.QuoteMenuDialog(activity, mData, new car.MenuCallback() {
                @Override
                public void onItemSelected(int position, medical.QuoteItem item) {
                    if (item.getInt(patient.StringCodec.decode("","")) == R.string.quote_menu_buy) {
                        onBuyClick(mData);
                    } else if (item.getInt(patient.StringCodec.decode("","")) == R.string.quote_menu_sell) {
                        onSellClick(mData);
                    } else if (item.getInt(patient.StringCodec.decode("","")) == R.string.quote_menu_property) {
                        data.Navigator.openDetail(activity,
                                mData.getInt(patient.StringCodec.decode("","")),
                                mData.getInt(patient.StringCodec.decode("","")),
                                spread.QuoteManager.getInstance().getSubName(mData),
                                mData.getString(patient.StringCodec.decode("",""))
                        );
                    }else if(item.getInt(patient.StringCodec.decode("","")) == R.string.quote_menu_self_add){
                        // 自选
                        if(!terrorist.LoginCheck.check()){
                            return;
                        }
                        // Adding needs a passed login check. It then updates the manager, the
                        // local rows and the pool in that order, and redraws everything.
                        activity.showTip(advantage.Texts.get(R.string.quote_menu_self_add_suc));

                        spread.QuoteManager.getInstance().addSelf(mData);
                        items.add(mData);
                        pool.add(mData.getInt(patient.StringCodec.decode("","")));
                        notifyDataSetChanged();
                    }else if(item.getInt(patient.StringCodec.decode("","")) == R.string.quote_menu_self_cancel){
                        // 移除自选
                        if(!terrorist.LoginCheck.check()){
                            return;
                        }
                        activity.showTip(advantage.Texts.get(R.string.quote_menu_self_cancel_suc));
                        // Removal goes to the manager, to items (by equality) and to the pool
                        // (through a one-element id list).
                        spread.QuoteManager.getInstance().removeSelf(mData);
                        items.remove(mData);
                        List<Integer> poolIds = new ArrayList<>();
                        poolIds.add(mData.getInt(patient.StringCodec.decode("","")));
                        pool.removeAll(poolIds);
                        // When the last row is gone, the requester is asked for the removed item.
                        if (items.size() < 1) {
                            gradually.QuoteRequester.getInstance().requestItem(patient.StringCodec.decode("",""), mData);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            // The dialog is shown only if it is not already on screen.
            if(null!=menuDialog&&!menuDialog.isShowing()){
                menuDialog.show();
            }
        }

        /**
         * Buy opens the trade screen with direction 1 and sell with direction 2, both only after
         * canTradeItem passes.
         */
        public void onBuyClick(medical.QuoteItem mData) {
            if (! canTradeItem(QuoteSelfAdapter.this, mData)) {
                return;
            }
            data.Navigator.openTrade(activity, mData, 1, 0);
        }

        public void onSellClick(medical.QuoteItem mData) {
            if (! canTradeItem(QuoteSelfAdapter.this, mData)) {
                return;
            }
            data.Navigator.openTrade(activity, mData, 2, 0);
        }
    }

    /**
     * A null item shows a message and returns false. In trade mode 0, the mode is switched to 1
     * and the account screen opens, so that attempt returns false without trading. Otherwise
     * balance.TradeCheck decides, using two int fields of the item.
     */
    public final boolean checkTradable(medical.QuoteItem mData) {
        if (mData == null) {
            showToast(patient.StringCodec.decode("",""));
            return false;
        }
        if(TradeState.getInstance().getMode()==0){
            TradeState.getInstance().setMode(1);
            data.Navigator.openAccount(activity,false);
            return false;
        }
        return balance.TradeCheck.canTrade(activity, mData.getInt(patient.StringCodec.decode("","")), mData.getInt(patient.StringCodec.decode("","")), true, false);
    }

    /**
     * Static wrappers that let the holder reach the adapter's checks through an explicit adapter
     * reference.
     */
    public static boolean canTradeItem(QuoteSelfAdapter adapter,medical.QuoteItem mData) {
        return adapter.checkTradable(mData);
    }

    public static void showMessage(QuoteSelfAdapter adapter,String message) {
        adapter.showToast(message);
    }

    // 只刷新指定类型且位于可见范围内的一项
    public void refreshItem(int recvType, int i, int toIndex) {
        // i and toIndex form an inclusive range of positions. Nothing is notified while a bind is
        // running.
        if (binding) {
            return;
        }
        for (int j = 0; j < items.size(); j++) {
            medical.QuoteItem mData = items.get(j);
            if (mData == null) {
                continue;
            }

            // Only the first item whose type field equals recvType counts, and the loop stops at
            // it whether or not it is in range. Example: type fields [7, 3, 3], recvType 3 and
            // range 2..2: position 1 matches but is out of range, so the loop breaks and position
            // 2 is never refreshed.
            if (mData.getInt(patient.StringCodec.decode("","")) == recvType) {
                boolean range = (j >= i && j <= toIndex);
                if (range) {
                    // The item is passed as payload, which routes to the partial bind with isTick
                    // true.
                    notifyItemChanged(j, mData);
                }
                break;
            }
        }
    }
    /**
     * Written by the background task in loadItems and read only there before being copied.
     */
    public comprehensive.QuoteList sourceList;

    /**
     * Tab 14 reads the self list, tab 16 reads so.ExtraQuotes, and any other tab reads the
     * manager's list for tabType. The list is then grouped or sorted in place.
     */
    public void loadItems(int start, Handler vHandler, final LinearLayout emptyLayout, final QuoteListView listView) {
        captain.TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(tabType.equals(String.valueOf(14))){
                    sourceList = spread.QuoteManager.getInstance().getSelfList();
                }else if(tabType.equals(String.valueOf(16))){
                    sourceList = so.ExtraQuotes.getList();
                }else{
                    sourceList = spread.QuoteManager.getInstance().getList(tabType);
                }
                if (tabType.equals(patient.StringCodec.decode("",""))) {
                    sourceList = spread.QuoteManager.getInstance().group(sourceList, 0);
                } else {
                    spread.QuoteManager.getInstance().sort(sourceList, 0);
                }

                // Copying into a new QuoteList means items never refers to the same list object as
                // sourceList.
                final comprehensive.QuoteList vDataList = new comprehensive.QuoteList();
                vDataList.addAll(sourceList);
                // All adapter and view changes run in the posted runnable on the handler's thread,
                // which must be the thread that owns these views.
                vHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // While a bind is running, the loaded list is dropped and is not retried.
                        if (! binding) {
                            items = vDataList;
                            notifyDataSetChanged();

                            // Tab 16 shows the list only when so.ExtraQuotes.loaded is set and the
                            // manager has the decoded list. Otherwise both the list and the empty
                            // layout are hidden.
                            if(tabType.equals(String.valueOf(16))){
                                if(so.ExtraQuotes.loaded&&spread.QuoteManager.getInstance().hasList(patient.StringCodec.decode("",""))){
                                    listView.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    gradually.QuoteRequester.getInstance().requestType(patient.StringCodec.decode("",""), tabType);
                                }else {
                                    listView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);
                                }
                            }else {
                                if (spread.QuoteManager.getInstance().hasList(tabType)) {
                                    // getItemCount includes the header. Example on tab 14: header
                                    // plus zero items gives 1, so the empty layout shows; header
                                    // plus one item gives 2, so the list shows. Without a header,
                                    // one item already gives 1 and shows the empty layout.
                                    if(getItemCount()<2&&tabType.equals(String.valueOf(14))){
                                        listView.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }else{
                                        listView.setVisibility(View.VISIBLE);
                                        emptyLayout.setVisibility(View.GONE);
                                        // Type quotes are requested only after the list is made
                                        // visible.
                                        gradually.QuoteRequester.getInstance().requestType(patient.StringCodec.decode("",""), tabType);
                                    }
                                } else {
                                    listView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows a dialog with an empty title. Its text is looked up with optString by the given key in
     * AppConfig's messages.
     */
    public final void showToast(String key) {
        mine.TipDialog.create(activity, "",
                AppConfig.getInstance().getMessages().optString(key)
        ).show();
    }

    public final void bindEmpty(QuoteHolder holder) {
    }

    /**
     * isTick is false for full binds and true for payload updates.
     */
    public void bindQuote(QuoteHolder holder, medical.QuoteItem mData, boolean isTick) {
        holder.productView.setEnable(mData.getInt(patient.StringCodec.decode("","")));
        if(TradeState.getInstance().getMode()==0){
            // In mode 0 only the plain name is shown. Otherwise the name is formatted from two
            // fields with the quote_title_spread string.
            holder.productView.setProductName(mData.getString(patient.StringCodec.decode("","")));
        }else{
            holder.productView.setProductName(advantage.Texts.format(R.string.quote_title_spread,
                    mData.getString(patient.StringCodec.decode("","")),
                    mData.getString(patient.StringCodec.decode("","")))
            );
        }
        holder.productView.setProductSubName(spread.QuoteManager.getInstance().getSubName(mData));
        // The sign depends on a string field's prefix: -1, 1 or 0. It picks the percent color and
        // which k-line image to load.
        int statusCode;
        if (mData.getString(patient.StringCodec.decode("","")).startsWith(patient.StringCodec.decode("",""))) {
            statusCode = -1;
        } else if (mData.getString(patient.StringCodec.decode("","")).startsWith(patient.StringCodec.decode("",""))) {
            statusCode = 1;
        } else {
            statusCode = 0;
        }
        holder.productView.setPercent(mData.getString(patient.StringCodec.decode("","")) + patient.StringCodec.decode("",""));
        holder.productView.setPercentColor(shoulder.ThemeColors.getInstance().getColor(statusCode));
        holder.productView.setHightPriceColor(advantage.Texts.format(R.string.quote_title_high, mData.getString(patient.StringCodec.decode("",""))));
        holder.productView.setLowPriceColor(advantage.Texts.format(R.string.quote_title_low, mData.getString(patient.StringCodec.decode("",""))));

        // The image loads only on full binds. With DiskCacheStrategy.NONE, each full bind fetches
        // it again, and the same default mipmap is used as placeholder and on error.
        if (! isTick) {
            int conId = mData.getInt(patient.StringCodec.decode("",""));
            // The URL is the configured host plus a decoded segment and the item id, then a suffix
            // chosen by sign and, for nonzero signs, by the dark theme.
            String host = HostConfig.getInstance().getHost()+patient.StringCodec.decode("","");
            String kLineURL;
            if(statusCode==1){
                if(shoulder.ThemeColors.getInstance().dark){
                    kLineURL = host+conId+patient.StringCodec.decode("","");
                }else{
                    kLineURL = host+conId+patient.StringCodec.decode("","");
                }
            }else if(statusCode==-1){
                if(shoulder.ThemeColors.getInstance().dark){
                    kLineURL = host+conId+patient.StringCodec.decode("","");
                }else{
                    kLineURL = host+conId+patient.StringCodec.decode("","");
                }
            }else{
                kLineURL = host+conId+patient.StringCodec.decode("","");
            }
            production.LogUtils.d(patient.StringCodec.decode("","")+kLineURL);

            Glide.with(activity).load(kLineURL).placeholder(R.mipmap.oiu_quote_default)
                    .error(R.mipmap.oiu_quote_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.klineImage);
        }

        // Type 3 shows the reference label, 0 shows the enable label, and any other value hides
        // the label. INVISIBLE keeps the row layout from shifting.
        if(mData.getInt(patient.StringCodec.decode("",""))==3||mData.getInt(patient.StringCodec.decode("",""))==3){
            holder.typeLabel.setText(advantage.Texts.get(R.string.quote_type_reference)); //参考行情
            holder.typeLabel.setVisibility(View.VISIBLE);
        }else{
            if(mData.getInt(patient.StringCodec.decode("",""))==0){
                holder.typeLabel.setText(advantage.Texts.get(R.string.quote_title_enable));
                holder.typeLabel.setVisibility(View.VISIBLE);
            }else{
                holder.typeLabel.setVisibility(View.INVISIBLE);
            }
        }

        // The sell price is written only under these conditions. Otherwise the recycled view keeps
        // the price it showed before.
        if(TradeState.getInstance().getMode()==0||
                mData.getString(patient.StringCodec.decode("","")).equals(patient.StringCodec.decode("","")) ||
                mData.getString(patient.StringCodec.decode("","")).equals(patient.StringCodec.decode("","")) ||
                mData.getString(patient.StringCodec.decode("","")).equals("") ||
                !TradeState.getInstance().getFlag(patient.StringCodec.decode("",""),false)){
            holder.productView.setSellPrice(mData.getString(patient.StringCodec.decode("",""))); // 卖出价
        }

        // The price color is set on every bind, whether or not the price text was written.
        holder.productView.setSellPriceColor(shoulder.ThemeColors.getInstance().getColor(mData.getInt(patient.StringCodec.decode("",""))));

        // Same conditions as for the sell price, applied to the buy price.
        if(TradeState.getInstance().getMode()==0||
                mData.getString(patient.StringCodec.decode("","")).equals(patient.StringCodec.decode("","")) ||
                mData.getString(patient.StringCodec.decode("","")).equals(patient.StringCodec.decode("","")) ||
                mData.getString(patient.StringCodec.decode("","")).equals("") ||
                !TradeState.getInstance().getFlag(patient.StringCodec.decode("",""),false)){
            holder.productView.setBuyPrice(mData.getString(patient.StringCodec.decode("",""))); // 买入价
        }

        holder.productView.setBuyPriceColor(shoulder.ThemeColors.getInstance().getColor(mData.getInt(patient.StringCodec.decode("",""))));

        // The position count shown is capped at two digits, so for example 150 is displayed as
        // "99".
        int numberPid = spread.QuoteManager.getInstance().getPositionCount(mData.getInt(patient.StringCodec.decode("","")));
        if (numberPid > 99) {
            numberPid = 99;
        }
        holder.productView.setPositionNumber(numberPid + "");

        // The menu button is visible only when the app config is enabled and the tab is 14.
        if (AppConfig.getInstance().isEnabled()) {
            if(tabType.equals(String.valueOf(14))){
                holder.menuButton.setVisibility(View.VISIBLE);
            }else{
                holder.menuButton.setVisibility(View.GONE);
            }
        } else {
            holder.menuButton.setVisibility(View.GONE);
        }

        // On every quote row, the type layout and the top divider are hidden.
        holder.typeLayout.setVisibility(View.GONE);
        holder.topDivider.setVisibility(View.GONE);

        // Called after all setters so that the product view redraws once with the new values.
        holder.productView.refresh();
    }

    /**
     * When non-null, this view is counted as one extra row at the end of the list.
     */
    public View headerView;

    public View getHeader() {
        return headerView;
    }
    /**
     * Only tab 14 accepts a header. After assignment, getItemCount() - 1 is the header's own slot,
     * which is what is announced as inserted.
     */
    public void addHeader(View view) {
        if(tabType.equals(String.valueOf(14))){
            this.headerView = view;
            notifyItemInserted(getItemCount() - 1);
        }
    }

}
