/*
 * Builds a bottom-sheet filter for order records with four inputs: a free-text order number, a
 * single-choice status grid, three mutually exclusive direction boxes and a single-choice product
 * grid. When the view is bound, bindView loads the status and product labels into a
 * village.FilterOptions and hands those lists to the two adapters. The adapters and the checkbox
 * listener store their choice in the dialog's own fields (selectedStatus, selectedProduct,
 * direction). The confirm button reads those fields, turns them into codes and passes them to the
 * OnConfirmListener, while reset clears the same fields and refreshes both grids.
 */
package inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class RecordFilterDialog extends concentrate.BaseBottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //all为""，buy和ask各对应一个方向值
    public String direction = null;

    public Context context;
    public TextView typeNameView;
    public ProductAdapter productAdapter;

    public CheckBox allCheck;
    public CheckBox buyCheck;
    public CheckBox askCheck;


    public EditText searchOrderEdit;
    public TypeAdapter typeAdapter;

    public village.FilterOptions filterData;

    public comprehensive.DataArray typeList;
    /**
     * Position in the status grid, or -1 when none is chosen. Position 0 is the shared first
     * entry, which confirms as an empty status code.
     */
    public int selectedStatus = -1;
    /**
     * Position in the product grid, or -1 when none is chosen. Because the grid starts with an
     * extra first entry, position p corresponds to typeList entry p-1.
     */
    public int selectedProduct = -1;

    /**
     * Selects the status set. Modes 1 and 2 each load their own label and options; any other value
     * loads no status options.
     */
    public int mode = 1;

    /**
     * onClick calls this without a null check, so setOnConfirmListener must be called before the
     * user presses confirm.
     */
    public OnConfirmListener listener;

    /**
     * context must be a FragmentActivity, and a sake.BaseActivity for the offline toast, or the
     * casts throw ClassCastException. initLayoutId runs before createContentView so that layoutId
     * is already set when the content view is built.
     */
    public RecordFilterDialog(Context context, int mode) {
        super(context, R.style.BottomAnimDialogStyle);
        this.activity = (FragmentActivity) context;
        this.context = context;
        this.mode = mode;
        initLayoutId();
        createContentView();
        initWindow();
    }

    /**
     * direction is nulled after the boxes are unchecked, because unchecking a checked box
     * re-enters onCheckedChanged. Both adapters are notified so their bound checkboxes re-read the
     * cleared indices.
     */
    public final void reset() {
        allCheck.setChecked(false);
        buyCheck.setChecked(false);
        askCheck.setChecked(false);
        direction = null;
        selectedProduct = -1;
        selectedStatus = -1;
        typeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }


    //按模式加载状态选项，并加载品种选项
    public final void loadFilterData() {
        // A fresh FilterOptions on each call, so reloading does not append duplicate options.
        filterData = new village.FilterOptions();
        if (mode == 1) {
            typeNameView.setText(advantage.ResourceUtils.getString(R.string.news_calendar_status));
            // Both modes start with this same entry at position 0, which onClick treats as no
            // status filter.
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.time_select_type_1));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.successed));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.un_auto));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.unfuse));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.system_cancel));
        } else if (mode == 2) {
            typeNameView.setText(advantage.ResourceUtils.getString(R.string.news_project));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.time_select_type_1));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.delivery_success));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.delivery_cancel));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.delivery_fail));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.delivery_open_mobi));
            filterData.addStatus(advantage.ResourceUtils.getString(R.string.delivery_open_price));
        }
        // The product array comes from the shared DataCenter and is kept in typeList so that
        // onClick can look up the code of the chosen product.
        this.typeList = spread.DataCenter.getInstance().getArray(patient.StringDecoder.decode("", ""));
        // This first entry shifts every typeList item up by one in the grid; for example, typeList
        // item 0 shows at position 1.
        filterData.addProduct(advantage.ResourceUtils.getString(R.string.time_select_type_1));
        for (int i = 0; i < typeList.size(); i++) {
            // The display name is the object's string field with two decoded substrings removed.
            String name = typeList.getObject(i).getString(patient.StringDecoder.decode("", ""))
                    .replace(patient.StringDecoder.decode("", "")
                            , "")
                    .replace(patient.StringDecoder.decode("", "")
                            , "");
            filterData.addProduct(name);
        }
    }

    /**
     * Keeps the three direction boxes mutually exclusive. Sibling boxes are unchecked before
     * direction is assigned: unchecking a checked sibling re-enters this method with isChecked
     * false and sets direction to null, and the later assignment overwrites that. Unchecking the
     * chosen box by hand leaves direction null, meaning no direction filter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                // Buy and ask store decoded direction codes, and restoreDirectionChecks compares
                // against the same decodes to re-check the right box.
                direction = patient.StringDecoder.decode("", "");
            } else {
                direction = null;
            }
        } else if (id == R.id.cb_direction_ask) {
            if (isChecked) {
                askCheck.setChecked(true);
                buyCheck.setChecked(false);
                allCheck.setChecked(false);
                direction = patient.StringDecoder.decode("", "");
            } else {
                direction = null;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The network check comes first, so while offline neither reset nor confirm acts; only the
        // toast is shown. Taps that campus.ClickUtils reports as too fast are then ignored.
        if (!terrorist.NetworkUtils.isConnected()) {
            ((sake.BaseActivity) context).showToast(advantage.ResourceUtils.getString(R.string.no_network_error2));
            return;
        }
        if (campus.ClickUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // The order number field is cleared here as well, because reset does not touch it.
            searchOrderEdit.setText("");
            reset();
        } else if (id == R.id.tv_confirm) {
            //如果输入了订单号
            if (!searchOrderEdit.getText().toString().trim().equals("")) {
                // A non-blank order number takes precedence: the other three filters are sent as
                // empty strings, and the selections are cleared before the dialog closes.
                listener.confirm(searchOrderEdit.getText().toString().trim(), "", "", "");
                reset();
                dismiss();
            } else {
                String typeCode = "";
                // Both -1 (none) and 0 (the first entry) leave typeCode empty. For example,
                // selectedProduct 3 reads the code from typeList object 2.
                if (selectedProduct != -1 && selectedProduct != 0) {
                    typeCode = typeList.getObject(selectedProduct - 1)
                            .getString(patient.StringDecoder.decode("", ""));
                }
                String statusID = "";
                // Status positions 1 to 4 map to decoded codes. Position 0, -1 and any higher
                // position leave statusID empty.
                switch (selectedStatus) {
                    case 0:
                        statusID = "";
                        break;
                    case 1:
                        statusID = patient.StringDecoder.decode("", "");
                        break;
                    case 2:
                        statusID = patient.StringDecoder.decode("", "");
                        break;
                    case 3:
                        statusID = patient.StringDecoder.decode("", "");
                        break;
                    case 4:
                        statusID = patient.StringDecoder.decode("", "");
                        break;
                }

                // A null direction, meaning no box is checked, is sent as an empty string.
                String directionID = direction;
                if (directionID == null)
                    directionID = "";
                listener.confirm("", statusID, directionID, typeCode);
                // Unlike the order-number path, reset is not called here, so the chosen indices
                // and direction stay in the fields after dismissal.
                dismiss();
            }
        }
    }


    /**
     * A single-choice grid over the status labels. The selection lives in the dialog's
     * selectedStatus field rather than in the adapter, so reset and onClick see the same value.
     */
    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Returns null for a null list or for a position outside 0 to size-1.
         */
        public final String getItem(int position) {
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final String item = getItem(position);
            final TypeHolder typeHolder = (TypeHolder) holder;
            typeHolder.checkBox.setText(item);
            // Each bind re-derives the checked state from selectedStatus, because a recycled
            // holder may still show an earlier check.
            if (selectedStatus == position)
                typeHolder.checkBox.setChecked(true);
            else
                typeHolder.checkBox.setChecked(false);
            typeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected item clears the choice. Tapping another item stores its
                    // bind-time position and rebinds every item, so the previously checked box is
                    // unchecked.
                    if (selectedStatus == position) {
                        selectedStatus = -1;
                        typeHolder.checkBox.setChecked(false);
                    } else {
                        selectedStatus = position;
                        typeHolder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null item list shows an empty grid.
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Status and product items share the item_country layout and its rb_country checkbox.
            return new TypeHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        public class TypeHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public TypeHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.rb_country);
            }
        }
    }


    /**
     * Same single-choice behaviour as TypeAdapter, but over product names and stored in
     * selectedProduct, whose positions include the leading extra entry.
     */
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public List<String> items;

        public ProductAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public final String getItem(int position) {
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final String item = getItem(position);
            final ProductHolder typeHolder = (ProductHolder) holder;
            typeHolder.checkBox.setText(item);
            if (selectedProduct == position)
                typeHolder.checkBox.setChecked(true);
            else
                typeHolder.checkBox.setChecked(false);
            typeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedProduct == position) {
                        selectedProduct = -1;
                        typeHolder.checkBox.setChecked(false);
                    } else {
                        selectedProduct = position;
                        typeHolder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        public class ProductHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public ProductHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.rb_country);
            }
        }
    }


    /**
     * orderID is non-empty only when the user typed an order number, and then the other three
     * arguments are empty. Otherwise orderID is empty, and an empty status, direction or product
     * argument means that filter is not applied.
     */
    public interface OnConfirmListener {
        void confirm(String orderID, String statusID, String oDirect, String productID);
    }


    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.view_pop_record_css_filter;
    }

    @Override
    public void bindView(View view) {

        // typeNameView is looked up before loadFilterData because that method sets its text. The
        // adapters below are built afterwards so they receive the loaded lists.
        typeNameView = (TextView) view.findViewById(R.id.rcv_type_name);
        //设置筛选参数
        loadFilterData();

        //订单号
        searchOrderEdit = (EditText) view.findViewById(R.id.et_search_orderid);
        middle.EditTextUtils.bindClearButton(searchOrderEdit, R.id.et_search_orderid_clean);
        //状态
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcv_type);
        recyclerView.addItemDecoration(new thing.SpaceItemDecoration(stroke.ScreenUtils.getInstance().dpToPx(10f, context)));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        typeAdapter = new TypeAdapter(context, filterData == null ? null : filterData.statuses);
        recyclerView.setAdapter(typeAdapter);

        //订单方向
        allCheck = (CheckBox) view.findViewById(R.id.cb_direction_all);
        buyCheck = (CheckBox) view.findViewById(R.id.cb_direction_buy);
        askCheck = (CheckBox) view.findViewById(R.id.cb_direction_ask);
        // Listeners are attached before restoreDirectionChecks, so restored checks also run
        // onCheckedChanged and keep direction and the sibling boxes consistent.
        allCheck.setOnCheckedChangeListener(this);
        buyCheck.setOnCheckedChangeListener(this);
        askCheck.setOnCheckedChangeListener(this);

        //品种
        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_product);
        recyclerView.addItemDecoration(new thing.SpaceItemDecoration(stroke.ScreenUtils.getInstance().dpToPx(10f, context)));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        productAdapter = new ProductAdapter(context, filterData != null ? filterData.products : null);
        recyclerView.setAdapter(productAdapter);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        restoreDirectionChecks();
    }

    //恢复订单方向选择
    public void restoreDirectionChecks() {
        // Returns early when the filter options were never loaded.
        if (filterData == null)
            return;
        if (direction != null) {
            if (direction.equals(patient.StringDecoder.decode("", ""))) {
                buyCheck.setChecked(true);
                allCheck.setChecked(false);
                askCheck.setChecked(false);
            } else if (direction.equals(patient.StringDecoder.decode("", ""))) {
                buyCheck.setChecked(false);
                allCheck.setChecked(false);
                askCheck.setChecked(true);
            } else {
                buyCheck.setChecked(false);
                allCheck.setChecked(true);
                askCheck.setChecked(false);
            }
        }
    }
}
