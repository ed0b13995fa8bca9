/*
 * Shows a list of products for one category id in a RecyclerView, with an optional header view
 * kept at the last position. loadCategory fills productList on a background executor, then swaps
 * it in through the given Handler and decides whether the list or the empty view is visible.
 * onBindViewHolder fills each row from a ProductData looked up by position, and stores that
 * product as the row's tag so the SelfViewHolder click handlers can read it back. The menu dialog
 * opened from a row can start buy or sell (both gated by checkTrade), open the property page, or
 * add or remove the product from the self list. The isPartialUpdate flag is set only while a
 * payload bind runs, and both list swaps and range updates are skipped while it is set.
 */
package stomach;

import static patient.StringDecoder.decode;

import administrator.plant.distribution.QuoteItemView;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppConfig;
import data.UserSession;

import equal.assess.original.recovery.MenuIconView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import on.confident.economist.today.QuoteListView;

/**
 * A raw RecyclerView.Adapter whose holders are all SelfViewHolder, including the one that wraps
 * the header view.
 */
public class QuoteSelfAdapter extends RecyclerView.Adapter {

    /**
     * Null means no header; when set it takes one extra position at the end of the list.
     */
    public View headerView;
    /**
     * Compared as a string with String.valueOf of the category constants, so the self category
     * matches only the exact text "14".
     */
    public String categoryId = "";
    public boolean editable = true; // 行情列表是否可编辑
    /**
     * Sends local self-list additions and removals from the menu dialog.
     */
    public true_.SelfStockSync trueHelper;
    public sake.BaseActivity activity;
    public comprehensive.ProductList sortedList; // 用于存储临时排序的数据，排序完成后赋值给预加载的数据对象productList
    public comprehensive.ProductList productList;
    /**
     * Keyed by a string built in onTypeClick; the value is toggled there and the whole list is
     * then redrawn.
     */
    public ConcurrentHashMap<String, String> selectedStates;
    public LayoutInflater inflater;
    public boolean isPartialUpdate = false;// 是否部分更新
    public ConcurrentHashMap<Integer, Integer> priceChanges = new ConcurrentHashMap<>();
    /**
     * Holds the most recently created dialog; onMenuClick replaces it on every call.
     */
    public dirty.ProductMenuDialog menuDialog;

    /**
     * The context must be a sake.BaseActivity, because the cast throws ClassCastException for any
     * other context.
     */
    public QuoteSelfAdapter(String COMPANY_ID, Context context) {
        this.categoryId = COMPANY_ID;
        this.editable = true; // 设置该类控件在编辑与非编辑状态两个模式下切换
        activity = (sake.BaseActivity) context;
        inflater = LayoutInflater.from(context);
        selectedStates = new ConcurrentHashMap<>();
        productList = new comprehensive.ProductList();
        trueHelper = new true_.SelfStockSync(activity);
    }

    /**
     * The header adds one position, so 5 products with a header gives 6; a null list gives 0 even
     * when a header is set.
     */
    @Override
    public int getItemCount() {
        if (headerView != null) {
            return productList != null ? productList.size() + 1 : 0;
        } else {
            return productList != null ? productList.size() : 0;
        }
    }

    /**
     * The id is the position itself, so ids move when rows are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The header is the last position: with 5 products and a header, position 5 is TYPE_HEADER and
     * positions 0 to 4 are products.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return ITEM_PRODUCT_TYPE;
        }
        if (position == getItemCount() - 1)
            return TYPE_HEADER;

        return ITEM_PRODUCT_TYPE;
    }


    /**
     * Returns null for a position outside productList or for a null entry, so the header position
     * (equal to size) yields null.
     */
    public medical.ProductData getProduct(int position) {
        if ((position >= 0) && (position < productList.size()) && productList != null && productList.get(position) != null) {
            return productList.get(position);
        } else
            return null;
    }

    /**
     * Only ITEM_PRODUCT_TYPE rows are bound; TYPE_HEADER rows reuse headerView as it is.
     */
    private static final int ITEM_PRODUCT_TYPE = 2;
    private static final int TYPE_HEADER = 1;
    private static final int CATEGORY_ID_SELF = 14;
    private static final int CATEGORY_ID_CONCERN = 16;

    /**
     * A null product shows a message and fails. A session status of 0 is switched to 1 and the
     * account page is opened instead of trading. Otherwise the result comes from TradeChecker,
     * using two int fields of the product.
     */
    public final boolean checkTrade(medical.ProductData product) {
        if (product == null) {
            showMessage(decode("", ""));
            return false;
        }
        if (UserSession.getInstance().getStatus() == 0) {
            UserSession.getInstance().setStatus(1);
            data.PageRouter.openAccount(activity, false);
            return false;
        }
        return balance.TradeChecker.check(activity, product.getInt(decode("", "")), product.getInt(decode("", "")), true, false);
    }

    /**
     * Header rows fall through untouched. Product rows get the product as the item tag before
     * binding, since the click handlers read it back from there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pan, int position) {
        if(getItemViewType(position) == ITEM_PRODUCT_TYPE){
            medical.ProductData product = getProduct(position);
            SelfViewHolder selfItemVH = (SelfViewHolder) pan;
            if (product != null) {
                selfItemVH.itemView.setTag(product);

                // If either of two string fields equals a given value, the row is treated as
                // missing quote data: it gets only the enable state, sub name and name.
                if ((product.getString(decode("", "")).equals(decode("", "")))
                        || (product.getString(decode("", "")).equals(decode("", "")))) {
                    // 标的数据未获取到
                    bindEmpty(selfItemVH);

                    selfItemVH.productView.setEnable(product.getInt(decode("", "")));
                    selfItemVH.productView.setProductSubName(spread.QuoteRepository.getInstance().getSubName(product));
                    selfItemVH.productView.setProductName(product.getString(decode("", "")));
                } else {
                    // Any exception from bindFullRow is dropped, so the row keeps whatever setters
                    // ran before the failure.
                    try {
                        bindFullRow(selfItemVH, product, position);
                    } catch (Exception e) {
                       // Nevermind
                    }
                }
            } else {
                // 主线程标的数据为空
                bindEmpty(selfItemVH);
            }
        }
    }

    /**
     * Static wrapper that forwards to the instance checkTrade.
     */
    public static boolean checkTradeFor(QuoteSelfAdapter adapter, medical.ProductData product) {
        return adapter.checkTrade(product);
    }

    /**
     * Static wrapper that forwards to the instance showMessage; the string is a message key, not
     * display text.
     */
    public static void showMessageFor(QuoteSelfAdapter adapter, String product) {
        adapter.showMessage(product);
    }

    /**
     * The header holder wraps the existing headerView instead of inflating, and the SelfViewHolder
     * constructor skips the view lookups for it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new SelfViewHolder(headerView);
        }
        View layoutView = inflater.inflate(R.layout.list_item_quote_self2, parent, false);
        return new SelfViewHolder(layoutView);
    }

    /**
     * Does nothing; callers set name, sub name and enable state themselves after calling it.
     */
    public final void bindEmpty(SelfViewHolder selfItemVH) {
    }

    /**
     * 绑定产品列表内容
     */
    public void bindFullRow(SelfViewHolder selfItemVH, medical.ProductData product, int  position) {
        // 设置商品标题
        if (UserSession.getInstance().getStatus() == 0) {
            // With session status 0 only one name field is shown; otherwise two fields are
            // formatted into the quote_title_spread string.
            selfItemVH.productView.setProductName(product.getString(decode("", "")));
        } else {
            selfItemVH.productView.setProductName(advantage.ResUtils.format(R.string.quote_title_spread,
                    product.getString(decode("", "")),
                    product.getString(decode("", ""))));
        }

        selfItemVH.productView.setProductSubName(spread.QuoteRepository.getInstance().getSubName(product));
        // 交易状态
        selfItemVH.productView.setEnable(product.getInt(decode("", "")));
        // 最后价格增减
        int lastDiff = 0;
        // The sign comes from the prefix of a string field: one prefix gives -1, another gives 1,
        // and anything else gives 0. The same value picks the trend icon and the rate color.
        if (product.getString(decode("", "")).startsWith(decode("", ""))) {
            lastDiff = -1;
        } else if (product.getString(decode("", "")).startsWith(decode("", ""))) {
            lastDiff = 1;
        } else {
            lastDiff = 0;
        }
        selfItemVH.productView.setRaiseOrDown(shoulder.PriceStyle.getInstance().getTrendIcon(
                lastDiff));

        // 设置涨跌幅
        selfItemVH.productView.setRatePrice(product.getString(decode("", "")) + decode("", ""));

        // The rate color reuses lastDiff, so the icon and the colored rate always agree.
        selfItemVH.productView.setRatePriceColor(shoulder.PriceStyle.getInstance().getColor(lastDiff));

        // 设置最高价和最低价
        selfItemVH.productView.setHightPriceColor(advantage.ResUtils.format(R.string.quote_title_high, product.getString(decode("", ""))));
        selfItemVH.productView.setLowPriceColor(advantage.ResUtils.format(R.string.quote_title_low, product.getString(decode("", ""))));

        // 显示交易状态
        if ((product.getInt(decode("", "")) == 3)
                || (product.getInt(decode("", "")) == 3)) {
            // The reference label is shown when either of two int fields equals 3. The enable
            // label is shown when a third equals 0. Otherwise the label is INVISIBLE, which keeps
            // its space in the layout.
            selfItemVH.typeView.setText(advantage.ResUtils.getString(R.string.quote_type_reference));
            selfItemVH.typeView.setVisibility(View.VISIBLE);
        } else if (product.getInt(decode("", "")) == 0) {
            selfItemVH.typeView.setText(advantage.ResUtils.getString(R.string.quote_title_enable));
            selfItemVH.typeView.setVisibility(View.VISIBLE);
        } else {
            selfItemVH.typeView.setVisibility(View.INVISIBLE);
        }
        // The count is clamped for display, so 150 shows as "99" and 42 shows as "42".
        int position2 = spread.QuoteRepository.getInstance().getPositionCount(product.getInt(decode("", "")));
        if (position2 > 99) {
            position2 = 99;
        }
        selfItemVH.productView.setPositionNumber("" + position2);
        selfItemVH.productView.setAvgPrice(product.getString(decode("", "")));
        selfItemVH.productView.setAvgColor(shoulder.PriceStyle.getInstance()
                .getColor(product.getInt(decode("", ""))));
        // Menu visibility is set only in editable mode, where it is visible just for the self
        // category with menus enabled. In non-editable mode the button keeps the visibility it had
        // from the layout or an earlier bind of this reused holder.
        if (editable) {
            if (AppConfig.getInstance().isMenuEnabled()) {
                if (this.categoryId.equals(String.valueOf(CATEGORY_ID_SELF))) {
                    selfItemVH.menuButton.setVisibility(View.VISIBLE);
                } else {
                    selfItemVH.menuButton.setVisibility(View.GONE);
                }
            } else {
                selfItemVH.menuButton.setVisibility(View.GONE);
            }
        }

        // The type group row and top divider are always hidden here, and refresh runs last so the
        // item view applies all the values set above.
        selfItemVH.typeLayout.setVisibility(View.GONE);
        selfItemVH.topDividerView.setVisibility(View.GONE);
        selfItemVH.productView.refresh();
    }

    /**
     * 添加表头
     */
    public void addHeader(View header) {
        // Only the self category accepts a header; for any other category the call is ignored and
        // headerView stays null.
        if (categoryId.equals(String.valueOf(CATEGORY_ID_SELF))) {
            this.headerView = header;
            // After the assignment, getItemCount already includes the header, so getItemCount() -
            // 1 is the header's new last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * An inner class that reads and changes adapter state (productList, selectedStates,
     * menuDialog) directly.
     */
    public class SelfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public QuoteItemView productView;

        public TextView typeNameView;
        public RelativeLayout typeLayout;
        public MenuIconView menuButton;
        public RelativeLayout contentLayout;
        public TextView typeView;
        public ImageView arrowView;
        public View dividerView;
        public View topDividerView;

        public SelfViewHolder(View layoutView) {
            super(layoutView);

            // The header holder returns early, leaving every view field null and attaching no
            // listeners.
            if (itemView == headerView) return;

            // 初始化视图
            this.contentLayout = layoutView.findViewById(R.id.ll_product_item);
            this.productView = layoutView.findViewById(R.id.product_item);
            this.typeNameView = layoutView.findViewById(R.id.tv_product_name_item_type);
            this.typeLayout = layoutView.findViewById(R.id.ll_product_item_type);
            this.menuButton = layoutView.findViewById(R.id.product_menu);
            this.typeView = layoutView.findViewById(R.id.product_type);
            this.arrowView = layoutView.findViewById(R.id.item_type_arraw);

            this.dividerView = layoutView.findViewById(R.id.divider_view);
            this.topDividerView = layoutView.findViewById(R.id.top_divide);

            // Clicks on these three views are routed by view id in onClick, while a long press on
            // the content layout opens the same menu as the menu button.
            typeLayout.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            productView.setOnClickListener(this);
            contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onMenuClick(v);
                    return true;
                }
            });
        }

        /**
         * Reads the product from the row tag. The key stays empty unless categoryId equals a given
         * value, in which case it is built from an int field of the product. The stored value is
         * then set according to its current content, and the whole list is redrawn.
         */
        public void onTypeClick() {
            if (campus.ClickGuard.isBlocked()) return;
            medical.ProductData product = (medical.ProductData) itemView.getTag();
            if (product == null) {
                showMessage(decode("", ""));
                return;
            }
            String selectKey = "";

            if (categoryId.equals(decode("", ""))) {
                selectKey = product.getInt(decode("", "")) + decode("", "");
            }
            if (selectedStates.containsKey(selectKey)) {
                if (selectedStates.get(selectKey).contains(decode("", ""))) {
                    selectedStates.put(selectKey, decode("", ""));
                } else {
                    selectedStates.put(selectKey, decode("", ""));
                }
            } else {
                selectedStates.put(selectKey, decode("", ""));
            }
            notifyDataSetChanged();
        }

        /**
         * Opens the detail page with two int fields of the tagged product, and passes the
         * adapter's current productList along with them.
         */
        public void onProductClick(View v) {
            if (campus.ClickGuard.isBlocked()) return;
            medical.ProductData product = (medical.ProductData) itemView.getTag();
            if (product == null) {
                showMessage(decode("", ""));
                return;
            }

            data.PageRouter.openProductDetail(activity, product.getInt(decode("", "")), product.getInt(decode("", "")), 0, productList);
        }

        /**
         * In editable mode only the self category opens the menu. In non-editable mode every
         * category does.
         */
        public void onMenuClick(View v) {
            if (editable && !categoryId.equals(String.valueOf(CATEGORY_ID_SELF))) {
                return;
            }// 可编辑模式下非自选板块时,menu不可点击
            if (campus.ClickGuard.isBlocked()) return;
            medical.ProductData product = (medical.ProductData) itemView.getTag();
            menuDialog = new dirty.ProductMenuDialog(activity, product, new car.OnMenuItemClickListener() {
                @Override
                public void onItemClick(int position, medical.ProductData dialogItemData) {
                    // The tapped item is identified by a string resource id stored in one of its
                    // int fields, which is compared against the menu string ids.
                    if (dialogItemData.getInt(decode("", "")) == R.string.quote_menu_buy) {
                        onBuy(product);
                    } else if (dialogItemData.getInt(decode("", "")) == R.string.quote_menu_sell) {
                        onSell(product);
                    } else if (dialogItemData.getInt(decode("", "")) == R.string.quote_menu_property) {
                        data.PageRouter.openProductProperty(activity,
                                product.getInt(decode("", "")),
                                product.getInt(decode("", "")),
                                spread.QuoteRepository.getInstance().getSubName(product),
                                product.getString(decode("", "")));
                    } else if (dialogItemData.getInt(decode("", "")) == R.string.quote_menu_self_add) {
                        // ActionGuard.canProceed is checked first, and when it returns false the
                        // add is skipped entirely.
                        if (!terrorist.ActionGuard.canProceed()) return;
                        activity.showToast(advantage.ResUtils.getString(R.string.quote_menu_self_add_suc));
                        spread.QuoteRepository.getInstance().addSelf(product);
                        // 提交本地自选更新请求
                        trueHelper.addStock(product.getInt(decode("", "")));
                        // In editable mode the product is appended to the shown list. Otherwise
                        // the row stays, and only an int flag on the product is set to 1.
                        if (editable) {
                            productList.add((medical.Product) product);
                        } else {
                            product.putInt(decode("", ""), 1);
                        }
                        notifyDataSetChanged();
                    } else if (dialogItemData.getInt(decode("", "")) == R.string.quote_menu_self_cancel) {
                        if (!terrorist.ActionGuard.canProceed()) return;
                        activity.showToast(advantage.ResUtils.getString(R.string.quote_menu_self_cancel_suc));
                        spread.QuoteRepository.getInstance().removeSelf(product);
                        // 提交本地自选更新请求
                        List<Integer> addStocks = new ArrayList<>();
                        addStocks.add(product.getInt(decode("", "")));
                        trueHelper.removeStocks(addStocks);

                        // In editable mode the row is removed. Otherwise the same flag is set to 0
                        // and the row stays.
                        if (editable) {
                            productList.remove(product);
                            // When the last row is removed, a subscribe call is made with the
                            // removed product.
                            if (productList.size() < 1) {
                                gradually.QuoteSubscriber.getInstance().subscribe(decode("", ""), product);
                            }
                        } else {
                            product.putInt(decode("", ""), 0);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            // The new dialog is shown only if it is not already showing.
            if(menuDialog != null && !menuDialog.isShowing()){
                menuDialog.show();
            }
        }

        /**
         * Trade direction 1 is passed for buy and 2 for sell, and each runs only after checkTrade
         * succeeds.
         */
        public void onBuy(medical.ProductData product) {
            if (!checkTrade(product)) return;
            data.PageRouter.openTrade(activity, product, 1, 0);
        }

        public void onSell(medical.ProductData product) {
            if (!checkTrade(product)) return;
            data.PageRouter.openTrade(activity, product, 2, 0);
        }

        /**
         * Dispatches on view id; any other id does nothing.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_product_item_type) {
                onTypeClick();
            } else if (v.getId() == R.id.product_item) {
                onProductClick(v);
            } else if (v.getId() == R.id.product_menu) {
                onMenuClick(v);
            }
        }
    }

    /**
     * Counts only products, unlike getItemCount, which also counts the header.
     */
    public int getDataCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * 在一次加载证券板块数据的方法中，先从预加载的数据中进行排序
     */
    public void loadCategory(final int sortType, final Handler handler, final LinearLayout loadView, final QuoteListView recyclerView) {
        // Picks the source list by category: self list, concern store, or repository category
        // list.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (categoryId.equals(String.valueOf(CATEGORY_ID_SELF))) {
                    sortedList = spread.QuoteRepository.getInstance().getSelfList();
                } else if (categoryId.equals(String.valueOf(CATEGORY_ID_CONCERN))) {
                    sortedList = so.ConcernStore.getList();
                } else {
                    sortedList = spread.QuoteRepository.getInstance().getCategoryList(categoryId);
                }
                // One category gets a new sorted list back, while the others are sorted in place
                // in the list just fetched.
                if (categoryId.equals(decode("", ""))) {
                    sortedList = spread.QuoteRepository.getInstance().sorted(sortedList, sortType);
                } else {
                    spread.QuoteRepository.getInstance().sort(sortedList, sortType);
                }
                // addAll copies the element references into a fresh list, so the adapter never
                // holds the list object that was sorted.
                final comprehensive.ProductList finalDataProBeanArr = new comprehensive.ProductList();
                finalDataProBeanArr.addAll(sortedList);
                // The swap and the visibility changes run on the Handler's thread, not on the
                // executor thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // While a payload bind is in progress the loaded result is dropped, with
                        // no retry.
                        if (!isPartialUpdate) {
                            // 更新数据到内存中
                            productList = finalDataProBeanArr;
                            notifyDataSetChanged();
                            // For the concern category, the list is shown and subscribed only when
                            // both the store and the repository report loaded. Otherwise the list
                            // and the loading view are both hidden.
                            if (categoryId.equals(String.valueOf(CATEGORY_ID_CONCERN))) {
                                if (so.ConcernStore.loaded && spread.QuoteRepository.getInstance().isLoaded(decode("", ""))) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    loadView.setVisibility(View.GONE);
                                    gradually.QuoteSubscriber.getInstance().subscribe(decode("", ""), categoryId);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    loadView.setVisibility(View.GONE);
                                }
                            } else {
                                if (spread.QuoteRepository.getInstance().isLoaded(categoryId)) {
                                    // 只有当获取的quote的size为0，并且类别为自选时才设为空白
                                    if (getItemCount() < 2 && categoryId.equals(String.valueOf(CATEGORY_ID_SELF))) {
                                        recyclerView.setVisibility(View.GONE);
                                        loadView.setVisibility(View.VISIBLE);
                                    } else {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        gradually.QuoteSubscriber.getInstance().subscribe(decode("", ""), categoryId);
                                        loadView.setVisibility(View.GONE);
                                    }
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    loadView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        };
        // The sorting runnable runs on the shared TaskExecutor.
        captain.TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * 部分更新
     */
    public void notifyChangedInRange(int changedPosition, int startPos, int endPos) {
        // Finds the first product whose int field equals changedPosition. It notifies with that
        // product as payload only if its index lies in startPos..endPos (inclusive), and it stops
        // at the first match either way. For example, a match at index 7 with range 0..5 notifies
        // nothing. Nothing happens during a payload bind.
        if (!isPartialUpdate) {
            final int childCount = productList.size();
            for(int i = 0; i< childCount; i++){
                medical.ProductData productUpdate = productList.get(i);

                if(productUpdate != null && productUpdate.getInt(decode("",""))== changedPosition){
                    if (i >= startPos && i <= endPos) {
                        notifyItemChanged(i, productUpdate);
                    }
                    return;
                }
            }
        }
    }

    public final void showMessage(String message) {
        // The argument is a key into the config messages JSON. optString gives an empty string for
        // a missing key, and the dialog title is empty.
        mine.MessageDialog.create(activity, "", AppConfig.getInstance().getMessages().optString(message)).show();
    }

    /**
     * Null whenever addHeader was not called or was ignored.
     */
    public View getHeader() {
        return headerView;
    }

    /**
     * 部分更新
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Set for the whole bind, so loadCategory's posted swap and notifyChangedInRange do
        // nothing while it lasts.
        isPartialUpdate = true;
        // With no payload the row is rebound fully, including the missing-data check.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == ITEM_PRODUCT_TYPE) {
            // The first payload is the product sent by notifyChangedInRange, and it is bound
            // directly without the missing-data check.
            medical.ProductData product = (medical.ProductData) payloads.get(0);
            SelfViewHolder selfItemVH = (SelfViewHolder) holder;
            if (product != null) {
                selfItemVH.itemView.setTag(product);
                try {
                    bindFullRow(selfItemVH, product, position);
                } catch (Exception e) {
                   // Nevermind
                }

            }
        }
        // Cleared after both paths; it is also cleared when the full bind swallows a bindFullRow
        // exception.
        isPartialUpdate = false;
    }
}
