/*
 * A bottom-sheet dialog that collects record filter choices (type, product, status, direction, or
 * a free-text search) and passes them as five strings to a FilterListener when confirm is tapped.
 * initView builds two four-column grids of checkbox cells, backed by TypeAdapter and
 * ProductAdapter, and wires two groups of three checkboxes that onCheckedChanged makes behave like
 * radio buttons. The selections live in shared fields of the dialog. The adapters' click handlers
 * write typeIndex and productIndex, onCheckedChanged writes statusFilter and directionFilter, and
 * onClick reads them all to build the callback arguments. The product grid is filled from a cached
 * array by loadProducts, which initView posts so it runs after initView returns.
 */
package proud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import breath.airport.must.peer.ClearEditText;

import hyh.ph.bn.R;

import java.util.List;

public class RecordFilterDialog extends concentrate.BaseBottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public FilterListener filterListener;
    public TypeAdapter typeAdapter;
    public ProductAdapter productAdapter;
    public Context context;
    public ClearEditText searchInput;
    public CheckBox statusAllCheck, statusOpenCheck, statusCloseCheck;
    public CheckBox directionAllCheck, directionBuyCheck, directionAskCheck;
    /**
     * Cached array behind the product grid; product position p maps to entry p - 1, because
     * loadProducts puts one extra label before the entries.
     */
    public comprehensive.DataArray typeList;
    /**
     * Holds the labels for both grids; each adapter is created from one of its lists.
     */
    public village.FilterOptions typeItems;
    public String keyword = "";
    /**
     * Null means no status box is checked, "" means the "all" box is checked, and any other value
     * is the decoded constant of the open or close box; null and "" both reach the listener as "".
     */
    public String statusFilter = null;
    /**
     * Same three-state rule as statusFilter, applied to the direction boxes.
     */
    public String directionFilter = null;
    public String tag = "";
    /**
     * Position of the checked type cell, or -1 for none; 0 and -1 both send an empty type.
     */
    public int typeIndex = -1;
    /**
     * Position of the checked product cell, or -1 for none; 0 is the leading label and also sends
     * an empty coin.
     */
    public int productIndex = -1;
    /**
     * 1 shows the status title and row in initView; any other value hides them.
     */
    public int mode = 1;

    /**
     * onClick passes every argument as a non-null string, and each one is "" when that filter was
     * not chosen.
     */
    public interface FilterListener {
        void onFilter(String tag, String advertiseType, String status, String side, String coin);
    }

    public RecordFilterDialog(Context context, int mode) {
        super(context, R.style.BottomAnimDialogStyle);
        this.activity = (FragmentActivity) context;
        this.context = context;
        this.mode = mode;
        // layoutId is assigned here, before initContentView runs.
        initLayout();
        initContentView();
        initWindow();
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.view_pop_record_filter;
    }

    /**
     * Adds six labels in order, so type positions 0 to 5 line up with the switch in onClick; the
     * fifth and sixth entries use type_6 and then type_5.
     */
    public final void initTypeItems() {
        typeItems = new village.FilterOptions();
        typeItems.addType(advantage.ResUtils.getString(R.string.time_select_type_1));
        typeItems.addType(advantage.ResUtils.getString(R.string.time_select_type_2));
        typeItems.addType(advantage.ResUtils.getString(R.string.time_select_type_3));
        typeItems.addType(advantage.ResUtils.getString(R.string.time_select_type_4));
        typeItems.addType(advantage.ResUtils.getString(R.string.time_select_type_6));
        typeItems.addType(advantage.ResUtils.getString(R.string.time_select_type_5));
    }

    /**
     * Pushes the stored filter strings back onto the checkboxes. A null filter leaves its group
     * untouched, and any value that matches neither decoded constant, including "", checks the
     * "all" box.
     */
    public void syncChecks() {
        // In initView this runs after initTypeItems, so the guard only stops calls made before the
        // view is built.
        if (typeItems == null){
            return;
        }
        if (statusFilter != null) {
            if (statusFilter.equals(patient.StringDecoder.decode("", ""))) {
                statusOpenCheck.setChecked(true);
                statusAllCheck.setChecked(false);
                statusCloseCheck.setChecked(false);
            } else if (statusFilter.equals(patient.StringDecoder.decode("", ""))) {
                statusOpenCheck.setChecked(false);
                statusAllCheck.setChecked(false);
                statusCloseCheck.setChecked(true);
            } else {
                statusOpenCheck.setChecked(false);
                statusAllCheck.setChecked(true);
                statusCloseCheck.setChecked(false);
            }
        }
        if (directionFilter != null) {
            if (directionFilter.equals(patient.StringDecoder.decode("", ""))) {
                directionBuyCheck.setChecked(true);
                directionAllCheck.setChecked(false);
                directionAskCheck.setChecked(false);
            } else if (directionFilter.equals(patient.StringDecoder.decode("", ""))) {
                directionBuyCheck.setChecked(false);
                directionAllCheck.setChecked(false);
                directionAskCheck.setChecked(true);
            } else {
                directionBuyCheck.setChecked(false);
                directionAllCheck.setChecked(true);
                directionAskCheck.setChecked(false);
            }
        }

    }

    /**
     * Clears the checkbox, status and direction selections and both grid selections, but not the
     * search text; onClick clears that separately on reset.
     */
    public final void resetFilters() {
        directionAllCheck.setChecked(false);
        directionBuyCheck.setChecked(false);
        directionAskCheck.setChecked(false);
        statusAllCheck.setChecked(false);
        statusOpenCheck.setChecked(false);
        statusCloseCheck.setChecked(false);
        // Unchecking a box fires onCheckedChanged, which already writes null; the explicit
        // assignments also cover boxes that were already unchecked, since those fire no callback.
        directionFilter = null;
        statusFilter = null;
        productIndex = -1;
        typeIndex = -1;
        // Redraws both grids so no cell stays checked now that both indices are -1.
        typeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();

    }

    /**
     * Grid of product labels; its single selection is stored in the dialog's productIndex, not in
     * the adapter.
     */
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public List<String> items;

        public ProductAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Returns null for a null list or an out-of-range position instead of throwing.
         */
        public final String getItem(int position) {
            if (items == null || position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        /**
         * Replaces the list reference and redraws every cell.
         */
        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * The click handler captures the position passed at bind time, so the toggle compares
         * productIndex against that bound position.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            String item = getItem(position);
            CountryHolder holder = (CountryHolder) viewHolder;
            holder.checkBox.setText(item);
            if (productIndex == position) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Tapping the selected item again clears the selection
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting only unchecks this cell, because no other cell can be checked.
                    // Selecting redraws every cell so the previously checked cell is unchecked.
                    if (productIndex == position) {
                        productIndex = -1;
                        holder.checkBox.setChecked(false);
                    } else {
                        productIndex = position;
                        holder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
            return new CountryHolder(layout);
        }

        public class CountryHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }


    /**
     * Same single-select grid as ProductAdapter, but its selection is stored in typeIndex and its
     * list is fixed when the adapter is created.
     */
    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public final String getItem(int position) {
            if (items == null || position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }


        /**
         * Checked state comes from typeIndex; tapping another cell moves the selection and redraws
         * the grid.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            String item = getItem(position);
            CountryHolder holder = (CountryHolder) viewHolder;
            holder.checkBox.setText(item);
            if (typeIndex == position) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Tapping the selected item again clears the selection
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeIndex == position) {
                        typeIndex = -1;
                        holder.checkBox.setChecked(false);
                    } else {
                        typeIndex = position;
                        holder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
            return new CountryHolder(layout);
        }

        public class CountryHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }


    /**
     * Each group of three acts as a radio group: checking one box unchecks the other two, and
     * unchecking the checked box leaves the group with no choice (null).
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_status_all) {
            if (isChecked) {
                statusAllCheck.setChecked(true);
                statusOpenCheck.setChecked(false);
                statusCloseCheck.setChecked(false);
                // "all" stores "" rather than null, so syncChecks can show the "all" box while the
                // listener still receives an empty status.
                statusFilter = "";
            } else {
                statusFilter = null;
            }
        } else if (id == R.id.cb_status_open) {
            if (isChecked) {
                statusOpenCheck.setChecked(true);
                statusAllCheck.setChecked(false);
                statusCloseCheck.setChecked(false);
                // The assignment comes after the setChecked calls because unchecking a sibling
                // fires this method again with isChecked false and writes null; the last write
                // wins.
                statusFilter = patient.StringDecoder.decode("", "");
            } else {
                statusFilter = null;
            }

        } else if (id == R.id.cb_status_close) {
            if (isChecked) {
                statusCloseCheck.setChecked(true);
                statusOpenCheck.setChecked(false);
                statusAllCheck.setChecked(false);
                statusFilter = patient.StringDecoder.decode("", "");
            } else {
                statusFilter = null;
            }

        } else if (id == R.id.cb_direction_all) {
            if (isChecked) {
                directionAllCheck.setChecked(true);
                directionBuyCheck.setChecked(false);
                directionAskCheck.setChecked(false);
                // Mirrors the status group: "" for "all", a decoded constant for buy or ask, null
                // when unchecked.
                directionFilter = "";
            } else {
                directionFilter = null;
            }
        } else if (id == R.id.cb_direction_buy) {
            if (isChecked) {
                directionBuyCheck.setChecked(true);
                directionAllCheck.setChecked(false);
                directionAskCheck.setChecked(false);
                directionFilter = patient.StringDecoder.decode("", "");
            } else {
                directionFilter = null;
            }

        } else if (id == R.id.cb_direction_ask) {
            if (isChecked) {
                directionAskCheck.setChecked(true);
                directionBuyCheck.setChecked(false);
                directionAllCheck.setChecked(false);
                directionFilter = patient.StringDecoder.decode("", "");
            } else {
                directionFilter = null;

            }
        }
    }

    /**
     * Handles both reset and confirm; the network check and the fast-click guard run before either
     * button is told apart.
     */
    @Override
    public void onClick(final View v) {
        // With no connection a toast is shown and nothing else happens; context must be a
        // sake.BaseActivity here or the cast throws.
        if (!terrorist.NetworkUtils.isConnected()) {
            ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (campus.ClickUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tv_reset) {//重置
            searchInput.setText("");
            // Reset leaves the dialog open so the user can pick again.
            resetFilters();
        } else if (id == R.id.tv_confirm) {
            String name = "";
            String type = "";
            String side = "";
            String status = "";
            String coin = "";
            // A search text overrides all other filters
            if (!searchInput.getText().toString().trim().equals("")) {
                // The trimmed text is sent as the tag while the other four arguments stay "". The
                // filters are then cleared, so the next opening starts fresh.
                name = searchInput.getText().toString().trim();
                // filterListener must have been set through setFilterListener before confirm is
                // tapped, or this call throws.
                filterListener.onFilter(name, type, status, side, coin);
                resetFilters();
                dismiss();
                return;
            } else {
                // Index 0 of the product list is the "all" entry
                if (productIndex != -1 && productIndex != 0) {
                    // Example: productIndex 3 reads typeList entry 2, because position 0 is the
                    // leading label added in loadProducts.
                    coin = typeList.get(productIndex - 1).getString(patient.StringDecoder.decode("", ""));
                }
                // Positions 1 to 5 each pick a decoded type constant; 0 and -1 leave type as "".
                switch (typeIndex) {
                    case 1:
                        type = patient.StringDecoder.decode("", "");
                        break;
                    case 2:
                        type = patient.StringDecoder.decode("", "");
                        break;
                    case 3:
                        type = patient.StringDecoder.decode("", "");
                        break;
                    case 4:
                        type = patient.StringDecoder.decode("", "");
                        break;
                    case 5:
                        type = patient.StringDecoder.decode("", "");
                        break;
                }
                // A null filter keeps the "" default, so "none chosen" and "all" send the same
                // value.
                if (directionFilter != null) {
                    side = directionFilter;
                }
                if (statusFilter != null) {
                    status = statusFilter;
                }
                filterListener.onFilter(name, type, status, side, coin);
                // Unlike the search path, this path keeps the selections, so they are still set if
                // the dialog is shown again.
                dismiss();
            }
        }
    }

    /**
     * Must be called before confirm is tapped; onClick does not check for null.
     */
    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Builds the product labels from the cached array. Each call appends to typeItems, so calling
     * it twice without a fresh initTypeItems would duplicate entries.
     */
    public final void loadProducts() {
        typeList = spread.DataCache.getInstance().getArray(patient.StringDecoder.decode("", ""));
        // With an empty array nothing is added, not even the leading label, and the grid keeps the
        // list it was created with.
        if (typeList.size() > 0) {
            // The leading label reuses the first type label and sits at position 0, which is why
            // onClick subtracts 1 from productIndex.
            typeItems.addProduct(advantage.ResUtils.getString(R.string.time_select_type_1));
            for (int i = 0; i < typeList.size(); i++) {
                String coinCode = typeList.get(i).getString(patient.StringDecoder.decode("", ""));
                // Two decoded substrings are stripped from each entry's string before it is shown.
                coinCode = coinCode.replace(patient.StringDecoder.decode("", ""), "");
                coinCode = coinCode.replace(patient.StringDecoder.decode("", ""), "");
                typeItems.addProduct(coinCode);
            }
            // The adapter is only given the list and redrawn when at least one name was added.
            if (typeItems.getProductNames().size() > 0){
                productAdapter.setItems(typeItems.getProductNames());
            }

        }

    }


    /**
     * Order matters: initTypeItems must run before the type adapter is created from typeNames, and
     * the checkbox listeners are attached before syncChecks, so its setChecked calls also go
     * through onCheckedChanged.
     */
    @Override
    public void initView(View inflate) {
        TextView tvType = inflate.findViewById(R.id.tv_type_status);
        LinearLayout mStatusView = inflate.findViewById(R.id.ll_type_status);
        // Only the status section's visibility changes; its checkboxes are still found and wired
        // below.
        if (mode == 1) {
            tvType.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
            mStatusView.setVisibility(View.GONE);
        }
        initTypeItems();
        searchInput = inflate.findViewById(R.id.et_search_orderid);
        middle.EditTextUtils.bindClearButton(searchInput, R.id.et_search_orderid_clean);
        RecyclerView rcvType = inflate.findViewById(R.id.rcv_type);
        // 10 dp is converted to pixels for the spacing between cells of the four-column grid.
        rcvType.addItemDecoration(new thing.SpacingItemDecoration(stroke.DensityUtils.getInstance().dpToPx(10f, context)));
        rcvType.setLayoutManager(new GridLayoutManager(context, 4));
        // typeItems was just created by initTypeItems, so the null branch only guards the call.
        typeAdapter = new TypeAdapter(context, typeItems == null ? null : typeItems.typeNames);
        rcvType.setAdapter(typeAdapter);
        statusAllCheck = inflate.findViewById(R.id.cb_status_all);
        statusOpenCheck = inflate.findViewById(R.id.cb_status_open);
        statusCloseCheck = inflate.findViewById(R.id.cb_status_close);
        statusAllCheck.setOnCheckedChangeListener(this);
        statusOpenCheck.setOnCheckedChangeListener(this);
        statusCloseCheck.setOnCheckedChangeListener(this);
        directionAllCheck = inflate.findViewById(R.id.cb_direction_all);
        directionBuyCheck = inflate.findViewById(R.id.cb_direction_buy);
        directionAskCheck = inflate.findViewById(R.id.cb_direction_ask);
        directionAllCheck.setOnCheckedChangeListener(this);
        directionBuyCheck.setOnCheckedChangeListener(this);
        directionAskCheck.setOnCheckedChangeListener(this);
        RecyclerView rcvProduct = inflate.findViewById(R.id.rcv_product);
        rcvProduct.addItemDecoration(new thing.SpacingItemDecoration(stroke.DensityUtils.getInstance().dpToPx(10f, context)));
        rcvProduct.setLayoutManager(new GridLayoutManager(context, 4));
        // Starts from whatever product list typeItems holds at this point; loadProducts replaces
        // it once the cache has been read.
        productAdapter = new ProductAdapter(context, typeItems == null ? null : typeItems.productNames);
        rcvProduct.setAdapter(productAdapter);
        inflate.findViewById(R.id.tv_reset).setOnClickListener(this);
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Restores any filter values already stored in the fields before the dialog is shown.
        syncChecks();
        // Posting defers loadProducts until after initView returns, so the product adapter already
        // exists when setItems is called.
        inflate.post(new Runnable() {
            @Override
            public void run() {
                RecordFilterDialog.this.loadProducts();
            }
        });

    }
}
