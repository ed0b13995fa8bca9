/*
 * Feeds a RecyclerView with quote rows from a product list and routes taps on each row to detail
 * or trade screens. Each row shows the product's name, sub-name, change percent, high and low,
 * sell and buy prices and position count. loadQuotes builds a new list on a background executor
 * from a filtered cache snapshot, then swaps it in on the handler's thread and calls
 * notifyDataSetChanged. refreshItemById asks for a partial rebind of one row with the product as
 * payload, and the payload overload of onBindViewHolder turns that into a bindProduct call. While
 * that overload runs, suppressRefresh makes refreshItemById and the posted swap in loadQuotes do
 * nothing.
 */
package loud;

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

import data.AppSettings;
import data.UserSession;

import equal.assess.original.recovery.ProductMenuView;

import hyh.ph.bn.R;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import on.confident.economist.today.QuoteListView;

import park.numerous.pan.ProductItemView;

/**
 * The constructor casts its context to a BaseActivity, which is then used as the parent of tip
 * dialogs and the origin of every navigation call.
 */
public class QuoteListAdapter extends RecyclerView.Adapter {
    public sake.BaseActivity activity;
    /**
     * Replaced whole by loadQuotes inside a posted runnable. Adapter positions index into it
     * directly, with no offset for the header.
     */
    public comprehensive.ProductList quotes;
    public LayoutInflater inflater;
    public final String placeholder = patient.StringCodec.decode("", "");
    /**
     * Optional extra view. When set, getItemCount adds one slot and the last position gets view
     * type 1, which onCreateViewHolder fills with this view.
     */
    public View headerView;
    /**
     * True only while the payload overload of onBindViewHolder runs. refreshItemById and the
     * posted list swap in loadQuotes both skip their work while it is set.
     */
    public boolean suppressRefresh = false;
    /**
     * Holds the latest cache snapshot, which is filtered by type on the background thread before
     * its rows are copied into a new list.
     */
    public comprehensive.ProductList quoteSource;
    public ConcurrentHashMap<String, String> cache;

    /**
     * The context must be a BaseActivity or the cast throws ClassCastException. Starting with an
     * empty list lets counts and binds work before the first load.
     */
    public QuoteListAdapter(Context context) {
        activity = (sake.BaseActivity) context;
        inflater = LayoutInflater.from(context);
        this.quotes = new comprehensive.ProductList();
        this.cache = new ConcurrentHashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position uses type 2, the product row layout.
        if (headerView == null) {
            return 2;
        }
        // With a header the extra slot is the last position; for example 5 quotes give a count of
        // 6, and position 5 returns type 1.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        if (headerView == null) {
            // A null list gives zero rows. With a header the count is the list size plus one, but
            // a null list still gives zero, header included.
            return quotes != null ? quotes.size() : 0;
        }
        return quotes != null ? quotes.size() + 1 : 0;
    }

    public final void showMessage(String message) {
        // The message argument is used as a key into the settings messages, not as the text
        // itself, and the looked-up text is shown under an empty title.
        mine.TipDialog dialog = mine.TipDialog.create(activity, "", AppSettings.getInstance().getMessages().optString(message));
        dialog.show();
    }

    /**
     * Returns null for positions outside the list, such as the header slot (position 5 when there
     * are 5 quotes), and for null entries, so callers must check the result.
     */
    public medical.Product itemAt(int position) {
        if (position < 0 || position >= quotes.size()) {
            return null;
        }
        if (quotes == null || quotes.get(position) == null) {
            return null;
        }
        return quotes.get(position);
    }

    /**
     * Finds the first product whose integer field equals refId. Only if its index lies within
     * first..end inclusive does it request a rebind. The search stops at the first match even when
     * that match is out of range.
     */
    public void refreshItemById(int refId, int first, int end) {
        if (suppressRefresh) return;
        for (int i = 0; i < quotes.size(); i++) {
            medical.Product p = quotes.get(i);
            if (p != null && p.getInt(patient.StringCodec.decode("", "")) == refId) {
                if (i >= first && i <= end) {
                    // Passing the product as payload sends the rebind through the payload overload
                    // of onBindViewHolder instead of the full bind.
                    notifyItemChanged(i, p);
                }
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only product rows are bound here; the header view keeps whatever content it already has.
        if (getItemViewType(position) == 2) {
            medical.Product product = this.itemAt(position);
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            if (product != null) {
                // The tag keeps the bound product so the click handler can read it back without a
                // position lookup.
                viewHolder.itemView.setTag(product);
                // Products whose string field matches either of two values get a reduced row: the
                // enable state and sub-name, an empty name, and no prices.
                if (product.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))
                        || product.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))) {
                    this.clearHolder(viewHolder);
                    viewHolder.productItem.setEnable(product.getInt(patient.StringCodec.decode("", "")));
                    viewHolder.productItem.setProductName("");
                    viewHolder.productItem.setProductSubName(spread.QuoteHelper.getInstance().subNameOf(product));
                } else {
                    this.bindProduct(viewHolder, product);
                }
            } else {
                // A null product, from the header slot or a null entry, leads to clearHolder
                // instead of a bind.
                this.clearHolder(viewHolder);
            }
        }
    }

    public final void clearHolder(ProductViewHolder holder) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // For type 1 the header view itself becomes the holder's view. Every other case inflates a
        // new product row.
        if (headerView != null) {//如果有头
            if (viewType == 1) {
                return new ProductViewHolder(headerView);
            }

        }

        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View itemView = inflater.inflate(R.layout.list_item_quote_self_before_type, parent, false);

        return new ProductViewHolder(itemView);
    }

    /**
     * Keeps the lookups of a row's child views and listens for taps on its left, middle and right
     * zones.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public RelativeLayout llProduct;
        public ProductItemView productItem;//产品显示内容
        public TextView productNameView;//产品名
        public ProductMenuView productMenu;//菜单
        public TextView productTypeView;//产品类型
        public View llProductType;//产品类型显示
        public View dividerView;//分隔线
        public View topDivide;//上面的分隔线
        public ImageView typeArrow;


        public ProductViewHolder(View itemView) {
            super(itemView);
            // The header view is not a product row, so lookups and click wiring are skipped. Its
            // fields stay null, and bindProduct must never receive this holder.
            if (this.itemView == headerView) {
                return;
            }
            this.llProduct = (RelativeLayout) itemView.findViewById(R.id.ll_product_item);
            this.productItem = (ProductItemView) itemView.findViewById(R.id.product_item);
            this.productNameView = (TextView) itemView.findViewById(R.id.tv_product_name_item_type);
            this.llProductType = itemView.findViewById(R.id.ll_product_item_type);
            this.productMenu = (ProductMenuView) itemView.findViewById(R.id.product_menu);
            this.productTypeView = (TextView) itemView.findViewById(R.id.product_type);
            this.typeArrow = (ImageView) itemView.findViewById(R.id.item_type_arraw);
            this.dividerView = itemView.findViewById(R.id.divider_view);
            this.topDivide = itemView.findViewById(R.id.top_divide);
            (itemView.findViewById(R.id.left_view)).setOnClickListener(this);
            (itemView.findViewById(R.id.mid_view)).setOnClickListener(this);
            (itemView.findViewById(R.id.right_view)).setOnClickListener(this);
        }

        /**
         * Ignores the tap while the click guard blocks it. Left opens the detail screen. Middle
         * and right open detail in mode 0; in other modes they open the trade screen, passing 2
         * for middle and 1 for right as the sixth argument.
         */
        public void onProductClick(View v) {
            if (campus.ClickGuard.isBlocked())
                return;
            medical.Product product = (medical.Product) this.itemView.getTag();
            // A missing tag means no product was ever bound to this row, so a message key is shown
            // instead of navigating.
            if (product == null) {
                QuoteListAdapter.showMessageFor(QuoteListAdapter.this, patient.StringCodec.decode("", ""));
                return;
            }
            if (v.getId() == R.id.left_view) {
                // Two integer fields of the product and the whole quotes list are handed to the
                // detail screen.
                data.ProductNavigator.openDetail(activity, product.getInt(patient.StringCodec.decode("", "")), product.getInt(patient.StringCodec.decode("", "")), 0, quotes);
            } else if (v.getId() == R.id.mid_view) {
                if (UserSession.getInstance().getMode() == 0) {
                    data.ProductNavigator.openDetail(activity, product.getInt(patient.StringCodec.decode("", "")), product.getInt(patient.StringCodec.decode("", "")), 0, quotes);
                } else {
                    data.ProductNavigator.openTrade(activity, product.getInt(patient.StringCodec.decode("", "")), product.getInt(patient.StringCodec.decode("", "")), 0, "", 2, true);
                }
            } else if (v.getId() == R.id.right_view) {
                if (UserSession.getInstance().getMode() == 0) {
                    data.ProductNavigator.openDetail(activity, product.getInt(patient.StringCodec.decode("", "")), product.getInt(patient.StringCodec.decode("", "")), 0, quotes);
                } else {
                    data.ProductNavigator.openTrade(activity, product.getInt(patient.StringCodec.decode("", "")), product.getInt(patient.StringCodec.decode("", "")), 0, "", 1, true);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Only the three zones are wired in the constructor, so any other id falls through
            // with no action.
            if (v.getId() == R.id.left_view || v.getId() == R.id.mid_view || v.getId() == R.id.right_view
            ) {
                this.onProductClick(v);
                return;
            }

        }
    }

    /**
     * Sets every product field on the row, hides the extra sections, and calls refresh on the item
     * view last, after all setters have run.
     */
    public void bindProduct(ProductViewHolder holder, medical.Product product) {
        holder.productItem.setEnable(product.getInt(patient.StringCodec.decode("", "")));
        // Mode 0 shows an empty name. Other modes format one product field into the spread title
        // string.
        if (UserSession.getInstance().getMode() == 0) {
            holder.productItem.setProductName("");
        } else {
            holder.productItem.setProductName(advantage.ResText.format(R.string.quote_title_spread2, product.getString(patient.StringCodec.decode("", ""))));
        }
        holder.productItem.setProductSubName(spread.QuoteHelper.getInstance().subNameOf(product));
        // Sign code for the percent colour: -1 or 1 when the percent string starts with one of two
        // prefixes, otherwise 0. colorFor maps the code to a colour.
        int percentcolor = 0;
        if (product.getString(patient.StringCodec.decode("", "")).startsWith(patient.StringCodec.decode("", ""))) {
            percentcolor = -1;
        } else if (product.getString(patient.StringCodec.decode("", "")).startsWith(patient.StringCodec.decode("", ""))) {
            percentcolor = 1;
        }
        holder.productItem.setPercent(product.getString(patient.StringCodec.decode("", "")) + patient.StringCodec.decode("", ""));
        //判断颜色
        holder.productItem.setPercentColor(shoulder.QuoteColors.getInstance().colorFor(percentcolor));
        holder.productItem.setHightPriceColor(advantage.ResText.format(R.string.quote_title_high, product.getString(patient.StringCodec.decode("", ""))));
        holder.productItem.setLowPriceColor(advantage.ResText.format(R.string.quote_title_low, product.getString(patient.StringCodec.decode("", ""))));

        // A type value of 3 gives the selected reference label and 0 gives the enable label. Any
        // other value hides the label but keeps its space, because it uses INVISIBLE.
        if (product.getInt(patient.StringCodec.decode("", "")) == 3 || product.getInt(patient.StringCodec.decode("", "")) == 3) {
            holder.productTypeView.setSelected(true);
            holder.productTypeView.setText(advantage.ResText.get(R.string.quote_type_reference));
            holder.productTypeView.setVisibility(View.VISIBLE);
        } else if (product.getInt(patient.StringCodec.decode("", "")) == 0) {
            holder.productTypeView.setText(advantage.ResText.get(R.string.quote_title_enable));
            holder.productTypeView.setVisibility(View.VISIBLE);
        } else {
            holder.productTypeView.setVisibility(View.INVISIBLE);
        }
        // The sell price is set only in mode 0, when a field equals one of two values or is empty,
        // or when the session flag is false or absent.
        if (UserSession.getInstance().getMode() == 0 || product.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))
                || product.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))
                || product.getString(patient.StringCodec.decode("", "")).equals("")
                || !UserSession.getInstance().getBoolean(patient.StringCodec.decode("", ""), false)) {
            holder.productItem.setSellPrice(product.getString(patient.StringCodec.decode("", "")));
        }
        holder.productItem.setSellPriceColor(shoulder.QuoteColors.getInstance().colorFor(product.getInt(patient.StringCodec.decode("", ""))));
        // The same conditions control whether the buy price is set.
        if (UserSession.getInstance().getMode() == 0 || product.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))
                || product.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))
                || product.getString(patient.StringCodec.decode("", "")).equals("")
                || !UserSession.getInstance().getBoolean(patient.StringCodec.decode("", ""), false)) {
            holder.productItem.setBuyPrice(product.getString(patient.StringCodec.decode("", "")));
        }
        holder.productItem.setBuyPriceColor(shoulder.QuoteColors.getInstance().colorFor(product.getInt(patient.StringCodec.decode("", ""))));

        // The position count is capped for display; for example, 120 is shown as "99".
        int i = spread.QuoteHelper.getInstance().positionCountOf(product.getInt(patient.StringCodec.decode("", "")));
        if (i > 99) {
            i = 99;
        }
        holder.productItem.setPositionNumber("" + i);
        // On every bound product row the menu, top divider and type header are hidden.
        holder.productMenu.setVisibility(View.GONE);
        holder.topDivide.setVisibility(View.GONE);
        holder.llProductType.setVisibility(View.GONE);
        holder.productItem.refresh();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final List payloads) {
        // The flag stays raised for the whole bind, so refresh requests and list swaps that arrive
        // meanwhile are skipped.
        suppressRefresh = true;
        // Empty payloads mean a full bind. Otherwise the first payload is taken as the product, as
        // refreshItemById supplies it, and bound directly without the reduced-row check.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            if (getItemViewType(position) == 2) {
                medical.Product product = (medical.Product) payloads.get(0);
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                if (product != null) {
                    viewHolder.itemView.setTag(product);
                    this.bindProduct(viewHolder, product);
                }
            }
        }
        suppressRefresh = false;
    }

    public static void showMessageFor(QuoteListAdapter adapter, String message) {
        adapter.showMessage(message);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever the list changes.
        return position;
    }

    /**
     * The snapshot and filter run on the background executor. The swap is posted to the handler,
     * which must run on the thread that owns the RecyclerView because notifyDataSetChanged is
     * called there.
     */
    public void loadQuotes(final int type, final Handler handler, final LinearLayout progressBar, final QuoteListView listView) {
        captain.BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                quoteSource = so.QuoteCache.snapshot();
                // The return value of filter is ignored, so it works on quoteSource itself before
                // the copy is taken.
                spread.QuoteHelper.getInstance().filter(quoteSource, type);

                // A new list is built so that the list the adapter is showing is never touched
                // from this thread.
                final comprehensive.ProductList loaded = new comprehensive.ProductList();
                loaded.addAll(quoteSource);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If a payload bind is running, the whole swap is skipped, including the
                        // visibility changes, and the loaded list is dropped.
                        if (!suppressRefresh) {
                            quotes = loaded;
                            notifyDataSetChanged();
                            // The list becomes visible only when the cache reports it has loaded
                            // and a feature check passes. The progress bar is hidden in both
                            // branches.
                            if (so.QuoteCache.loaded &&
                                    spread.QuoteHelper.getInstance().isEnabled(patient.StringCodec.decode("", ""))) {
                                listView.setVisibility(View.VISIBLE);

                                progressBar.setVisibility(View.GONE);
                            } else {
                                listView.setVisibility(View.GONE);

                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
    }
}
