/*
 * Shows a left-docked side panel with category tabs along the top and a list of that category's
 * items below; tapping an item posts it on a message bus under a key built from the caller's
 * source tag. onCreate sets the layout, swipe edge and status bar, then readIntent reads the
 * launch bundle and, only when one is present, runs refreshDisplayList, initView, initData and
 * reportSelection in that order. initView finds the views, creates the adapter and subscribes to
 * item updates, and ends by calling initData, which builds the tabs. selectedType, selectedId and
 * displayList are shared between the activity and its inner adapter and view holder, which read
 * them directly on every bind.
 */
package wide.standard.minority.garlic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.AppState;
import data.FeatureState;

import hyh.ph.bn.R;

import immediate.StatusBarStyler;

import java.util.List;

import on.confident.economist.today.ProductRecyclerView;
import on.port.before.ScaledTextView;

import pursue.Subscription;

import script.entertainment.EdgeSwipeLayout;

/**
 * Every view lookup depends on the bundle being present, because initView is only reached through
 * readIntent.
 */
public class SeizeLegislationActivity extends small.BaseActivity {
    public ImageView backButton;
    public LinearLayout typeContainer;
    public ProductRecyclerView recyclerView;
    public TypeAdapter adapter;
    /**
     * Category key compared with each product's int field; 14, 16 and 7 get special handling in
     * refreshDisplayList and bindItem.
     */
    public int selectedType;
    /**
     * Id of the row drawn with the highlight background; defaults to 0 when the bundle has no
     * value.
     */
    public int selectedId = 0;
    public String emptyValue = patient.StringDecoder.decode("", "");
    public View rootLayout;
    public EdgeSwipeLayout slideLayout;

    public corporate.ProductRepository productCache;
    public comprehensive.ProductList products;
    /**
     * Rows read by the adapter on every bind and count; replaced wholesale by refreshDisplayList,
     * never edited in place here.
     */
    public comprehensive.ProductItemList displayList;
    public View dividerTop;
    /**
     * Created at most once in initView and disposed in finish.
     */
    public Subscription subscription;
    /**
     * Read from the bundle; picks the tab source in initData and is appended to the bus key when
     * an item is posted.
     */
    public String sourceTag;

    @Override
    public void finish() {
        super.finish();
        // Disposing here stops update events from reaching the adapter once the page is closing;
        // clearing the field lets a later initView subscribe again.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Picks the tab list according to the feature flag and sourceTag, rebuilds the tab strip, then
     * loads rows for the current selectedType. typeContainer must already be set, which initView
     * guarantees by calling this last.
     */
    public final void initData() {
        productCache = new corporate.ProductRepository();

        // Prepares the product cache before any of the repository lists are read.
        nearly.ProductCache.prepare();
        if (FeatureState.getInstance().isEnabled()) {
            if (sourceTag.equals(patient.StringDecoder.decode("", ""))) {
                products = corporate.ProductRepository.getPrimaryList();
            } else if (sourceTag.equals(patient.StringDecoder.decode("", ""))) {
                // Builds a fresh list holding only the products whose field matches neither of the
                // two excluded values.
                products = new comprehensive.ProductList();
                comprehensive.ProductList all = corporate.ProductRepository.getFullList();
                for (int i = 0; i < all.size(); i++) {
                    String position = all.get(i).getString(patient.StringDecoder.decode("", ""));
                    if (!position.equals(patient.StringDecoder.decode("", ""))
                            && !position.equals(patient.StringDecoder.decode("", ""))) {
                        products.add(all.get(i));
                    }
                }
            } else {
                products = corporate.ProductRepository.getFullList();
                // When the app mode is 0 or market data has no entries, one product is dropped
                // from the full list. The break removes only the first match: for [A, X, B] where
                // X matches, the result is [A, B].
                if ((AppState.getInstance().getMode() == 0
                        || spread.MarketData.getInstance().entries.size() == 0)
                        && products.size() > 0) {
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).getString(patient.StringDecoder.decode("", ""))
                                .equals(patient.StringDecoder.decode("", ""))) {
                            products.remove(i);
                            break;
                        }
                    }
                }
            }
        } else {
            // With the feature disabled, sourceTag is not consulted at all.
            products = corporate.ProductRepository.getFallbackList();
        }

        // Cleared first so re-running initData does not stack duplicate tabs; child j of
        // typeContainer then matches products index j, which the click handler depends on.
        typeContainer.removeAllViews();
        for (int i = 0; i < products.size(); i++) {
            LinearLayout item = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.include_select_all_pro_item, null);
            View underline = item.findViewById(R.id.view_all_pro_under);
            TextView title = (TextView) item.findViewById(R.id.view_all_pro_name);
            View clickArea = item.findViewById(R.id.view_all_pro_name_layout);
            title.setText(products.get(i).getString(patient.StringDecoder.decode("", "")));

            // The tab whose key equals selectedType starts highlighted: visible underline, color_b
            // and bold. Every other tab gets color_c and normal weight.
            if (selectedType == products.get(i).getInt(patient.StringDecoder.decode("", ""))) {
                underline.setSelected(true);
                underline.setVisibility(View.VISIBLE);
                title.setTextColor(getResources().getColor(R.color.color_b));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                underline.setSelected(false);
                underline.setVisibility(View.INVISIBLE);
                title.setTextColor(getResources().getColor(R.color.color_c));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            typeContainer.addView(item);

            // Copied into a final local so each listener remembers its own tab position.
            final int index = i;
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles every tab so that only the tapped one keeps the highlight.
                    for (int j = 0; j < products.size(); j++) {
                        TextView label = (TextView) typeContainer.getChildAt(j)
                                .findViewById(R.id.view_all_pro_name);
                        View line = typeContainer.getChildAt(j)
                                .findViewById(R.id.view_all_pro_under);

                        if (j == index) {
                            line.setSelected(true);
                            line.setVisibility(View.VISIBLE);
                            label.setTextColor(getResources().getColor(R.color.color_b));
                            label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            line.setSelected(false);
                            line.setVisibility(View.INVISIBLE);
                            label.setTextColor(getResources().getColor(R.color.color_c));
                            label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        // selectedType gets the tapped tab's key and the rows are reloaded; every
                        // pass writes the same key, so after the loop the list shows the tapped
                        // category.
                        selectedType = products.get(index)
                                .getInt(patient.StringDecoder.decode("", ""));
                        refreshDisplayList();
                    }
                    // Once the tabs are restyled, quote subscriptions switch to the new category.
                    reportSelection();
                }
            });
        }
        refreshDisplayList();
    }

    /**
     * Must run before initData and before any adapter use, since both need the views and the
     * adapter created here.
     */
    public void initView() {
        typeContainer = (LinearLayout) findViewById(R.id.ll_all_pro_type);
        recyclerView = (ProductRecyclerView) findViewById(R.id.rl_all_pro_child_type);
        backButton = (ImageView) findViewById(R.id.iv_all_pro_return);
        rootLayout = findViewById(R.id.root_layout);
        dividerTop = findViewById(R.id.divider_view_top);
        // The top divider is shown only in compact mode.
        if (loose.DisplayConfig.getInstance().isCompactMode()) {
            dividerTop.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TypeAdapter(this);
        recyclerView.setAdapter(adapter);

        // The null check keeps a second initView call from adding a second bus subscription.
        if (subscription == null) {
            // observeOn moves delivery to the main thread, so the adapter is only touched on the
            // UI thread.
            subscription = gradually.MessageBus.getDefault()
                    .toObservable(patient.StringDecoder.decode("", ""), medical.ProductItem.class)
                    .observeOn(previous.UiScheduler.mainThread())
                    .subscribe(new atmosphere.EventHandler<medical.ProductItem>() {
                        @Override
                        public void handle(medical.ProductItem update) throws Exception {
                            // Guards against an update arriving after the adapter is gone or with
                            // no item.
                            if (adapter != null && update != null) {
                                adapter.refreshItem(update);
                            }
                        }
                    });
        }

        initData();
    }

    /**
     * Example: selectedType 7 loads getListByType("7") and then passes it through groupByMarket;
     * 14 loads the watch list, 16 the extra products, and any other value such as 3 uses the
     * string key "3".
     */
    public void refreshDisplayList() {
        if (selectedType == 14) {
            displayList = spread.MarketData.getInstance().getWatchList();
        } else if (selectedType == 16) {
            displayList = so.ExtraProducts.getList();
        } else {
            displayList = spread.MarketData.getInstance().getListByType("" + selectedType);
        }
        if (selectedType == 7) {
            displayList = spread.MarketData.getInstance().groupByMarket(displayList);
        }

        // Null when called from readIntent before initView creates the adapter, so the list is
        // loaded without a redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs the adapter to exist; refresh is ignored while a row is being bound.
     */
    public void setSelectedId(int id) {
        selectedId = id;
        adapter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before readIntent, because readIntent leads to initView and its
        // findViewById calls.
        setContentView(getLayoutId());

        slideLayout = getSwipeLayout();
        slideLayout.setEnableGesture(true);
        // Edge width is 300 scaled by display density: at density 2.0 the swipe edge is 600
        // pixels.
        int edgeWidth = (int) (stroke.ScreenMetrics.getInstance().getDensity(this) * 300);
        slideLayout.setEdgeSize(edgeWidth);
        slideLayout.setShadow(R.drawable.transparent_bg, 2);

        configureBar();
        readIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the status bar styling applied in configureBar.
        StatusBarStyler bar = StatusBarStyler.with(this);
        bar.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        slideLayout.setEdgeTrackingEnabled(2);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Panel width is 300 scaled by density; outside compact mode the bar height measured from
        // rootLayout is added. At density 3 with a 72-pixel bar that gives 900 + 72 = 972 pixels.
        int width = (int) (stroke.ScreenMetrics.getInstance().getDensity(this) * 300);
        int actualWidth = loose.DisplayConfig.getInstance().isCompactMode() ? width : width + stroke.ScreenMetrics.getInstance().getBarHeight(rootLayout);
        getWindow().setLayout(actualWidth, WindowManager.LayoutParams.MATCH_PARENT);
        // The window fills the height, sits on the left edge and gets a transparent background so
        // the panel reads as a drawer.
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The slide-in animation is skipped only when running on Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().setWindowAnimations(R.style.LeftAnimation);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An ACTION_UP reaches the activity only when no view in the window consumed the gesture;
        // such a release closes the page.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            closePage();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Without the bundle nothing is set up, selectedType and selectedId stay 0, and sourceTag
     * stays null.
     */
    public final void readIntent() {
        if (getIntent() != null && getIntent().getBundleExtra(patient.StringDecoder.decode("", "")) != null) {
            Bundle bundle = getIntent().getBundleExtra(patient.StringDecoder.decode("", ""));
            selectedType = bundle.getInt(patient.StringDecoder.decode("", ""), 0);
            selectedId = bundle.getInt(patient.StringDecoder.decode("", ""), 0);
            sourceTag = bundle.getString(patient.StringDecoder.decode("", ""));
            // Loading rows before initView means the adapter starts with data; initData then
            // reloads them once the tabs exist.
            refreshDisplayList();
            initView();
            reportSelection();
        }
    }

    public void reportSelection() {
        // Subscribes quotes for the keys of the current category, using the same string form of
        // selectedType as refreshDisplayList.
        recover.QuoteSubscriber.getInstance().subscribe(spread.MarketData.getInstance().getQuoteKeys("" + selectedType));
    }

    /**
     * Binds displayList rows into TypeViewHolder and reads selectedType and selectedId from the
     * activity on each bind.
     */
    public class TypeAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        // Set while a row is being bound, so refreshes requested meanwhile are skipped.
        public boolean binding = false;

        public TypeAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            binding = false;
        }

        // Rebinds only the row whose id matches the updated item.
        public final void refreshItem(medical.ProductItem update) {
            // The matching row is notified with its own item as payload, which takes the partial
            // bind path; the break stops after the first match.
            if (!binding) {
                int length = displayList.size();
                for (int i = 0; i < length; i++) {
                    medical.ProductItem current = displayList.get(i);
                    // Rows are matched on the same int field in the list item and the update.
                    if (current.getInt(patient.StringDecoder.decode("", "")) == update.getInt(patient.StringDecoder.decode("", ""))) {
                        notifyItemChanged(i, current);
                        break;
                    }
                }
            }
        }

        /**
         * Returns null for a position outside the list, and onBindViewHolder then leaves that row
         * as it was.
         */
        public medical.ProductItem getItem(int position) {
            if (position < 0 || position >= displayList.size()) {
                return null;
            }
            if (displayList == null || displayList.get(position) == null) {
                return null;
            }
            return displayList.get(position);
        }

        public void refresh() {
            if (!binding) {
                notifyDataSetChanged();
            }
        }

        /**
         * Category 0 draws the row in neutral colors and shows the status text; every other
         * category uses the normal text color and hides it.
         */
        public void bindItem(TypeViewHolder holder, medical.ProductItem input) {
            int category = input.getInt(patient.StringDecoder.decode("", ""));

            if (category == 0) {
                holder.typeName.setTextColor(shoulder.ThemeColors.getInstance().neutralColor);
                holder.typeSubName.setTextColor(shoulder.ThemeColors.getInstance().neutralColor);
                holder.statusText.setVisibility(View.VISIBLE);
            } else {
                holder.typeName.setTextColor(shoulder.ThemeColors.getInstance().textColor);
                holder.typeSubName.setTextColor(shoulder.ThemeColors.getInstance().neutralColor);
                holder.statusText.setVisibility(View.GONE);
            }

            holder.typeName.setText(spread.MarketData.getInstance().getDisplayName(input));
            holder.typeSubName.setText(spread.MarketData.getInstance().getSubName(input));

            // Sign of the change: -1, 1 or 0 depending on the value's prefix
            int priceIndex = 0;
            if (input.getString(patient.StringDecoder.decode("", "")).startsWith(patient.StringDecoder.decode("", ""))) {
                priceIndex = -1;
            } else if (input.getString(patient.StringDecoder.decode("", "")).startsWith(patient.StringDecoder.decode("", ""))) {
                priceIndex = 1;
            }

            // The percent value is shown with a fixed suffix and colored by the sign found above:
            // -1, 1 or 0 feeds trendColor.
            holder.percentText.setText(input.getString(patient.StringDecoder.decode("", "")) + patient.StringDecoder.decode("", ""));
            if (category == 0) {
                holder.percentText.setTextColor(shoulder.ThemeColors.getInstance().neutralColor);
            } else {
                holder.percentText.setTextColor(shoulder.ThemeColors.getInstance().trendColor(priceIndex));
            }

            holder.priceText.setText(input.getString(patient.StringDecoder.decode("", "")));
            if (category == 0) {
                holder.priceText.setTextColor(shoulder.ThemeColors.getInstance().neutralColor);
            } else {
                // Unlike the percent text, the price color comes from an int field on the item
                // itself.
                holder.priceText.setTextColor(shoulder.ThemeColors.getInstance().trendColor(
                        input.getInt(patient.StringDecoder.decode("", ""))));
            }

            // Badge rule: 0 or less hides it, 1 to 99 shows the number (for example 5 shows "5"),
            // and above 99 a fixed label replaces the number.
            int unread = spread.MarketData.getInstance().getOrderCount(input.getInt(patient.StringDecoder.decode("", "")));
            if (unread > 0) {
                if (unread > 99) {
                    holder.badgeText.setText(patient.StringDecoder.decode("", ""));
                } else {
                    holder.badgeText.setText("" + unread);
                }
                holder.badgeText.setVisibility(View.VISIBLE);
            } else {
                holder.badgeText.setVisibility(View.GONE);
            }

            // In category 7 a market header is shown on the first row and wherever the mode
            // differs from the previous row. For modes [1, 1, 2] headers appear on rows 0 and 2;
            // mode 1 uses the USD title and any other mode the HKD title.
            if (selectedType == 7) {
                int mode = input.getInt(patient.StringDecoder.decode("", ""));
                if (holder.getAdapterPosition() == 0) {
                    holder.typeHeader.setVisibility(View.VISIBLE);
                    if (mode == 1) {
                        holder.typeHeaderText.setText(advantage.ResourceHelper.getString(R.string.quote_title_stock_usd));
                    } else {
                        holder.typeHeaderText.setText(advantage.ResourceHelper.getString(R.string.quote_title_stock_hkd));
                    }
                } else {
                    if (displayList.get(holder.getAdapterPosition() - 1)
                            .getInt(patient.StringDecoder.decode("", "")) == mode) {
                        holder.typeHeader.setVisibility(View.GONE);
                    } else {
                        holder.typeHeader.setVisibility(View.VISIBLE);
                        if (mode == 1) {
                            holder.typeHeaderText.setText(advantage.ResourceHelper.getString(R.string.quote_title_stock_usd));
                        } else {
                            holder.typeHeaderText.setText(advantage.ResourceHelper.getString(R.string.quote_title_stock_hkd));
                        }
                    }
                }
            } else {
                holder.typeHeader.setVisibility(View.GONE);
            }

            // The selected row gets a parsed custom color and the rest get color_e, so a changed
            // selectedId needs a full refresh to move the highlight.
            if (selectedId == input.getInt(patient.StringDecoder.decode("", ""))) {
                holder.itemLayout.setBackgroundColor(Color.parseColor(patient.StringDecoder.decode("", "")));
            } else {
                holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // binding stays true for the whole bind, so refresh and refreshItem calls made
            // meanwhile are ignored.
            binding = true;
            medical.ProductItem input = getItem(position);
            TypeViewHolder item = (TypeViewHolder) holder;
            if (input != null) {
                item.itemView.setTag(input);
                bindItem(item, input);
            }
            binding = false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_select_new, parent, false);
            RecyclerView.ViewHolder holder = new TypeViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            // No rows until displayList has been loaded.
            return displayList == null ? 0 : displayList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an id follows the slot, not the item.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            binding = true;
            // With no payload this falls back to the full bind, which reads from displayList.
            // Otherwise the first payload item, from refreshItem, is bound directly.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                medical.ProductItem input = (medical.ProductItem) payloads.get(0);
                TypeViewHolder item = (TypeViewHolder) holder;
                if (input != null) {
                    item.itemView.setTag(input);
                    bindItem(item, input);
                }
            }
            binding = false;
        }
    }

    /**
     * Holds one row's views and sends taps back to the activity.
     */
    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ScaledTextView typeName;
        public ScaledTextView typeSubName;
        public TextView priceText;
        public TextView percentText;
        public TextView statusText;
        public LinearLayout typeHeader;
        public TextView typeHeaderText;
        public TextView typeLabel;
        public TextView badgeText;

        public TypeViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        public void onItemClicked() {
            // Taps that come too fast are dropped before anything happens.
            if (campus.ClickGuard.isFastClick()) {
                return;
            }
            closePage();

            // The tag holds the same item object taken from displayList or the payload, so putInt
            // also changes that list entry.
            medical.ProductItem input = (medical.ProductItem) itemView.getTag();
            input.putInt(patient.StringDecoder.decode("", ""), selectedType);
            // Moves the highlight to the tapped row, then posts the item under the bus key prefix
            // joined with sourceTag, so listeners registered for that tag receive it.
            setSelectedId(input.getInt(patient.StringDecoder.decode("", "")));
            gradually.MessageBus.getDefault().post(
                    patient.StringDecoder.decode("", "") + sourceTag,
                    input);
        }

        public void bindViews(View rootView) {
            typeName = (ScaledTextView) rootView.findViewById(R.id.item_select_type);
            typeSubName = (ScaledTextView) rootView.findViewById(R.id.item_select_type_sub);
            itemLayout = (RelativeLayout) rootView.findViewById(R.id.ll_product_item);
            typeHeader = (LinearLayout) rootView.findViewById(R.id.ll_product_item_type);
            typeHeaderText = (TextView) rootView.findViewById(R.id.tv_product_name_item_type);
            typeLabel = (TextView) rootView.findViewById(R.id.tv_product_item_type);
            priceText = (TextView) rootView.findViewById(R.id.new_price);
            percentText = (TextView) rootView.findViewById(R.id.percent_view);
            statusText = (TextView) rootView.findViewById(R.id.close_status_view);
            badgeText = (TextView) itemView.findViewById(R.id.trade_prd_order_num);

            // The shared number typeface is applied only when one has been loaded.
            if (AppState.getInstance().numberTypeface != null) {
                priceText.setTypeface(AppState.getInstance().numberTypeface);
                percentText.setTypeface(AppState.getInstance().numberTypeface);
            }

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked();
                }
            });
        }
    }

    /**
     * Layout used by setContentView in onCreate.
     */
    public int getLayoutId() {
        return R.layout.order_all_product_list;
    }

    public void configureBar() {
        StatusBarStyler bar = StatusBarStyler.with(this);
        // Transparent status bar with dark status and navigation icons; undone in onDestroy.
        bar.transparentBar().darkStatusText(true).darkNavigationText(true).apply();
    }

    @Override
    public void onBackPressed() {
        // Back goes through closePage, the same exit path as a row tap or a stray touch.
        closePage();
    }
}
