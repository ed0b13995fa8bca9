/*
 * Bottom-sheet filter dialog: the user either types a search keyword, or picks a trade direction
 * from three mutually exclusive check boxes and one category from a four-column grid, and confirm
 * passes the choice to a FilterListener and closes the dialog. The direction field holds the
 * direction and selectedIndex holds the category; the dialog and its inner CountryAdapter share
 * selectedIndex. Reset and a keyword search clear both through deselectAll. initView builds the
 * views and posts loadCategories, which fills the grid from DataCache after first adding an
 * all-categories entry.
 */
package eight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import breath.airport.must.peer.SearchEditText;

import hyh.ph.bn.R;

import java.util.List;

import patient.StringCipher;

/**
 * 筛选弹窗
 */
public class FilterDialog extends concentrate.BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public SearchEditText searchInput;

    /**
     * Only one of these three boxes is checked at a time; onCheckedChanged keeps them exclusive
     * and copies the choice into direction.
     */
    public CheckBox allCheck; // 全部
    public CheckBox buyCheck; // 买入
    public CheckBox askCheck; // 卖出
    public comprehensive.DataArray categoryList;

    public Context context;

    public CountryAdapter countryAdapter;

    // 筛选条件
    public String direction = null; // 委托类型
    public String keyword = "";

    @Override
    public void initView(View view) {
        createItemList();

        searchInput = view.findViewById(R.id.et_search_orderid);
        middle.EditTextHelper.bindClearButton(searchInput, R.id.et_search_orderid_clean);
        allCheck = view.findViewById(R.id.cb_direction_all);
        buyCheck = view.findViewById(R.id.cb_direction_buy);
        askCheck = view.findViewById(R.id.cb_direction_ask);
        allCheck.setOnCheckedChangeListener(this);
        buyCheck.setOnCheckedChangeListener(this);
        askCheck.setOnCheckedChangeListener(this);

        RecyclerView fwRecyclerView = view.findViewById(R.id.rcv_product);
        // 添加间距
        fwRecyclerView.addItemDecoration(new thing.SpaceItemDecoration(stroke.DisplayUtil.getInstance().dpToPx(10.0F, context)));
        // The adapter starts with itemList's current list, or no list if itemList is null;
        // loadCategories replaces it later.
        fwRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        countryAdapter = new CountryAdapter(context, itemList == null ? null:itemList.items);
        fwRecyclerView.setAdapter(countryAdapter);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        // 同步选中状态
        syncChecks();

        // Runs later on the UI thread, after itemList and countryAdapter, which it writes to, have
        // been created above.
        view.post(new Runnable() {
            @Override
            public void run() {
                loadCategories();
            }
        });
    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.view_pop_record_loss_filter;
    }

    public FilterDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        // context is assigned before initLayoutId and createContentView run. The cast requires the
        // caller to pass a FragmentActivity, and onClick later casts the same context to
        // sake.BaseActivity.
        this.activity = (FragmentActivity) context;
        this.context = context;
        initLayoutId();
        createContentView();
        initWindow();
    }

    /**
     * 同步选中状态
     */
    public void syncChecks() {
        // Does nothing until a direction is chosen. An empty direction, set by the all box, falls
        // to the last branch and checks only allCheck.
        if (itemList == null) return;

        if(direction == null){
            return;
        }

        if(direction.equals(StringCipher.decrypt("", ""))){
            allCheck.setChecked(false);
            buyCheck.setChecked(true);
            askCheck.setChecked(false);
        }else if(direction.equals(StringCipher.decrypt("", ""))){
            allCheck.setChecked(false);
            buyCheck.setChecked(false);
            askCheck.setChecked(true);

        }
        else{
            allCheck.setChecked(true);
            buyCheck.setChecked(false);
            askCheck.setChecked(false);
        }

    }

    /**
     * Each setChecked(false) below fires onCheckedChanged, which already sets direction to null.
     * The explicit reset of direction and selectedIndex then clears both filters, and the notify
     * redraws every category box unchecked.
     */
    public final void deselectAll() {
        allCheck.setChecked(false);
        buyCheck.setChecked(false);
        askCheck.setChecked(false);
        direction = null;
        selectedIndex = -1;
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // direction is "" for the all box, one of two decrypted values for buy and ask, and null
        // when a box is unchecked. Each branch assigns direction last because unchecking the other
        // boxes re-enters this method with isChecked false and sets direction to null. For
        // example, checking buy while all was checked first sets direction to null, then stores
        // the buy value.
        int id = buttonView.getId();
        if (id == R.id.cb_direction_all) {
            if (isChecked) {
                allCheck.setChecked(true);
                buyCheck.setChecked(false);
                askCheck.setChecked(false);
                direction = "";
            } else {
                direction = null;
            }
        } else if (id == R.id.cb_direction_buy) {
            if (isChecked) {
                buyCheck.setChecked(true);
                allCheck.setChecked(false);
                askCheck.setChecked(false);
                direction = StringCipher.decrypt("", "");
            } else {
                direction = null;
            }
        } else if (id == R.id.cb_direction_ask) {
            if (isChecked) {
                askCheck.setChecked(true);
                buyCheck.setChecked(false);
                allCheck.setChecked(false);
                direction = StringCipher.decrypt("", "");
            } else {
                direction = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons do nothing without a network connection and show a toast instead; fast
        // repeated taps are dropped before the button is identified.
        if (!terrorist.NetworkUtil.isConnected()) {
            ((sake.BaseActivity) context)
                    .showToast(advantage.ResUtil.getString(R.string.no_network_error2));
            return;
        }
        if (campus.ClickUtil.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.tv_reset) {
            searchInput.setText("");
            deselectAll();
        } else if (id == R.id.tv_confirm) {
            // A non-empty trimmed keyword takes priority. It is sent with an empty trade type and
            // product id, and the direction and category selections are cleared. A listener must
            // be set before this point.
            if (!searchInput.getText().toString().trim().equals("")) {
                listener.onFilter(searchInput.getText().toString().trim(), "", "");
                deselectAll();
            } else {
                String productId = "";
                // Grid position 0 is the all entry that loadCategories puts first, so position p
                // maps to categoryList entry p - 1. For example, selectedIndex 3 reads
                // categoryList.get(2), while -1 or 0 leave productId empty.
                if (selectedIndex != -1 && selectedIndex != 0) {
                    productId = categoryList.get(selectedIndex - 1).getString(StringCipher.decrypt("", ""));
                }
                String tradeType = direction == null ? "" : direction;
                listener.onFilter("", tradeType, productId);
            }
            // The dialog closes after either confirm path; reset leaves it open.
            dismiss();
        }
    }

    public FilterListener listener;
    public village.ItemList itemList;

    /**
     * Position of the chosen grid cell, shared with CountryAdapter; -1 means no selection and 0
     * means the all entry.
     */
    public int selectedIndex = -1;

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public final void loadCategories() {

        categoryList = spread
                .DataCache
                .getInstance()
                .getArray(StringCipher.decrypt("", ""));
        // Nothing is added when the cache holds no categories. Otherwise the all entry goes first,
        // so grid positions are categoryList indices shifted by one. Entries are appended to
        // itemList, and only createItemList resets it.
        if (categoryList.size() > 0) {
            String productAll = advantage.ResUtil.getString(R.string.time_select_type_1);
            itemList.add(productAll);
            for (int i = 0; i < categoryList.size(); i++) {
                String name = categoryList.get(i).getString(StringCipher.decrypt("", ""));
                // Two decrypted substrings are stripped from each category name before it is
                // shown.
                name = name.replace(StringCipher.decrypt("", ""), "");
                name = name.replace(StringCipher.decrypt("", ""), "");
                itemList.add(name);
            }

            if(itemList.getItems().size() > 0)
                countryAdapter.setItems(itemList.getItems());
        }
    }

    public final void createItemList() {
        itemList = new village.ItemList();
    }

    public interface FilterListener {
        void onFilter(String keyword, String tradeType, String productId);
    }

    // 调用方所用的名字
    public interface OnFilterListener extends FilterListener {
    }

    /**
     * OnFilterListener adds no methods, so this only stores the listener through setListener.
     */
    public void setOnFilterListener(OnFilterListener listener) {
        setListener(listener);
    }

    /**
     * Shows each item as a check box and keeps a single selection through the dialog's
     * selectedIndex. A null items list gives an empty grid.
     */
    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public CountryAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public final String getItem(int position){
            // Returns null for a null list or an out-of-range position instead of throwing.
            if(items != null && position >= 0 && position < items.size()){
                return items.get(position);
            }else{
                return null;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            String item = getItem(position);
            CountryHolder countryHolder = (CountryHolder) holder;

            // 设置按钮文本
            countryHolder.checkBox.setText(item);

            // Every bind restores the box from selectedIndex, because a recycled view would
            // otherwise keep another row's checked state.
            if (selectedIndex == position) {
                countryHolder.checkBox.setChecked(true);
            } else {
                countryHolder.checkBox.setChecked(false);
            }

            // 设置点击事件
            countryHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before this listener runs, so the state is set
                    // explicitly here. Tapping the selected cell clears the choice and only needs
                    // its own box unchecked. Selecting a new cell notifies the whole list, so the
                    // previously checked row is rebound unchecked.
                    if (selectedIndex == position) {
                        // 取消选中
                        selectedIndex = -1;
                        countryHolder.checkBox.setChecked(false);
                    } else {
                        // 选中新的
                        selectedIndex = position;
                        countryHolder.checkBox.setChecked(true);
                        // 通知数据更新
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0:items.size();
        }

        public class CountryHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }
}
