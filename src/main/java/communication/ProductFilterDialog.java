/*
 * Bottom dialog that shows one text entry per product from spread.DataCache in a four-column grid
 * and lets the user pick at most one. initView builds the adapter and then posts loadFilterItems,
 * which stores the product list and fills the adapter. The adapter's checkbox clicks write the
 * dialog's selectedIndex. Reset clears it; confirm reads the product at that index, passes its
 * text and two int fields to the listener, then dismisses.
 */
package communication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import concentrate.BaseDialog;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 商品筛选器
 */
public class ProductFilterDialog extends BaseDialog implements View.OnClickListener {

    public int lastIndex = -1;
    /**
     * 当前被选中的唯一的item角标
     */
    public int selectedIndex = -1;

    public CountryAdapter adapter;
    public OnFilterSelectedListener listener;
    public comprehensive.DataArray productInfoList;
    public village.ItemCollector filterBuilder;

    public Context context;

    /**
     * The context must be a FragmentActivity because it is cast to one here, and onClick also
     * casts it to sake.BaseActivity. initLayoutId runs first so layoutId is set before
     * createContentView and initWindow run.
     */
    public ProductFilterDialog(final Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        activity = (FragmentActivity) context;
        this.context = context;
        initLayoutId();
        createContentView();
        initWindow();
    }

    /**
     * 重置
     */
    public final void resetSelection() {
        selectedIndex = -1;
        lastIndex = -1;
        // A full refresh is needed so the previously checked box is rebound as unchecked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Both guards run before the view id is checked, so reset and confirm are each blocked
        // when offline or when clicked too quickly.
        if (!terrorist.NetworkUtils.isAvailable()) {
            ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (campus.ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_reset) {
            resetSelection();
        } else if (id == R.id.tv_confirm) {
            String productName = "";
            int productId = 0;
            int categoryId = 0;
            // With nothing selected the listener gets an empty name and zero ids. Otherwise
            // selectedIndex indexes productInfoList directly, so adapter positions must line up
            // with product positions.
            if (selectedIndex != -1) {
                productName = productInfoList.getItem(selectedIndex).getString(patient.StringDecoder.decode("", ""));
                productId = productInfoList.getItem(selectedIndex).getInt(patient.StringDecoder.decode("", ""));
                categoryId = productInfoList.getItem(selectedIndex).getInt(patient.StringDecoder.decode("", ""));
            }
            // listener is called without a null check, so setListener must be called before
            // confirm is tapped.
            listener.onFilterSelected(productId, productName, categoryId);
            dismiss();
        }
    }

    @Override
    public void initView(View view) {
        RecyclerView rcv_product = view.findViewById(R.id.rcv_product);
        rcv_product.addItemDecoration(new thing.SpacingDecoration(stroke.ScreenUtils.getInstance().dpToPx(10f, context)));
        rcv_product.setLayoutManager(new GridLayoutManager(context, 4));
        // When filterBuilder is null the adapter starts with a null list and a count of zero until
        // loadFilterItems supplies items.
        rcv_product.setAdapter(adapter = new CountryAdapter(context, filterBuilder == null ? null : filterBuilder.items));

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        onAdapterReady();
        // Posted to the view's queue, so loading runs after initView has returned.
        view.post(new Runnable() {
            @Override
            public void run() {
                loadFilterItems();
            }
        });
    }

    /**
     * Called after the adapter and click handlers exist but before any items load; empty here.
     */
    public void onAdapterReady() {
    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.view_pop_quotation_filter;
    }

    /**
     * 抽取数据
     */
    public final void loadFilterItems() {
        filterBuilder = new village.ItemCollector();
        productInfoList = spread.DataCache.getInstance().getProducts();
        // With an empty product list the adapter keeps whatever items it already had.
        if (productInfoList.size() > 0) {
            for (int i = 0; i < productInfoList.size(); i++) {
                // Two decoded substrings are stripped from each product's text field, so the shown
                // text can differ from the stored value.
                String currentItem = productInfoList.getItem(i)
                        .getString(patient.StringDecoder.decode("", ""))
                        .replace(patient.StringDecoder.decode("", ""), "")
                        .replace(patient.StringDecoder.decode("", ""), "");
                filterBuilder.add(currentItem);
            }
            if (filterBuilder.getItems().size() > 0) {
                adapter.setItems(filterBuilder.getItems());
            }
        }
    }

    /**
     * 筛选监听器
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(int productId, String productName,  int categoryId);
    }

    /**
     * 设置筛选监听器
     *
     * @param l 监听器
     */
    public void setListener(OnFilterSelectedListener l) {
        listener = l;
    }

    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String> items;
        public Context context;

        public CountryAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Returns null for a null list or any position outside 0..size-1 instead of throwing.
         */
        public final String getItem(int position) {
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_country, viewGroup, false);
            return new CountryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final String currentItem = getItem(position);
            final CountryViewHolder holder = (CountryViewHolder) viewHolder;
            holder.checkBox.setText(currentItem);
            if (selectedIndex == position) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // 监听事件
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position is fixed at bind time. Tapping the selected box clears
                    // selectedIndex and unchecks only that box; tapping another calls
                    // notifyDataSetChanged so the old one rebinds unchecked, e.g. with 2 selected,
                    // tapping 5 leaves only 5 checked.
                    if (selectedIndex == position) {
                        selectedIndex = -1;
                        holder.checkBox.setChecked(false);
                    } else {
                        selectedIndex = position;
                        holder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }

                }
            });
        }

        public class CountryViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }
}
