/*
 * Popup that filters records either by an order id typed into a text field or by one choice from a
 * four-column grid of eleven type labels. initView builds the options, then the adapter, which
 * shares selectedIndex with the dialog, and the grid's check boxes update that index. Reset clears
 * both inputs. Confirm passes the trimmed id with an empty type, or, when the id is blank, an
 * empty id with the selected index as the type. Either way the call goes to the FilterCallback
 * from setCallback, and the popup is then dismissed.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 弹出框
 *
 */
public class OrderIdFilterDialog extends concentrate.BasePopup implements
        View.OnClickListener {

    public Context context;
    public TextView titleView;
    public EditText searchEdit;
    public TypeAdapter adapter;
    /**
     * -1 means no type is chosen; other values are positions in options, so 0 is the first label.
     */
    public int selectedIndex = -1;

    public choice.OptionList options;
    /**
     * Must be set through setCallback before confirm is tapped, because onClick calls it without a
     * null check.
     */
    public FilterCallback callback;

    public OrderIdFilterDialog(Context context) {
        super(context);
    }

    public interface FilterCallback {
        void onFilter(String orderId, String type);
    }

    /**
     * The order of the adds fixes the index sent as the type: the first option, at 0, maps to an
     * empty type, and the fourth sends "3".
     */
    public final void initOptions() {
        options = new choice.OptionList();
        options.add(res.ResUtil.getString(R.string.time_select_type_1));
        options.add(res.ResUtil.getString(R.string.score_success));
        options.add(res.ResUtil.getString(R.string.score_func));
        options.add(res.ResUtil.getString(R.string.score_cancel));
        options.add(res.ResUtil.getString(R.string.score_make));
        options.add(res.ResUtil.getString(R.string.score_make_cancel));
        options.add(res.ResUtil.getString(R.string.score_make_betting));
        options.add(res.ResUtil.getString(R.string.score_make_win));
        options.add(res.ResUtil.getString(R.string.score_make_luke));
        options.add(res.ResUtil.getString(R.string.score_make_luke2));
        options.add(res.ResUtil.getString(R.string.score_make_day));
    }

    @Override
    public void initLayoutId() {
        // Copies the base popup's context for the adapter, the grid layout manager and the offline
        // message.
        context = super.context;
        layoutId = R.layout.view_pop_record_fundingdetails;
    }

    /**
     * The network and fast-click checks run before the view id is read, so both buttons are
     * ignored while offline or on rapid repeats; the offline message requires context to be a
     * BaseActivity.
     */
    @Override
    public void onClick(View view) {
        //显示没有网络的时候提醒用户
        if (!terrorist.NetworkUtil.isConnected()) {
            ((sake.BaseActivity)context).showMessage(res.ResUtil.getString(R.string.no_network_error2));
            return;
        }
        //当点重置或者筛选时判断是否重复点击
        if (campus.ClickUtils.isFastClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_reset) {
            searchEdit.setText("");
            resetSelection();
        } else if (id == R.id.tv_confirm) {
            // A non-empty trimmed id takes priority: the type is sent empty and the grid selection
            // is cleared.
            if(!searchEdit.getText().toString().trim().equals("")){
                callback.onFilter(searchEdit.getText().toString().trim(), "");
                resetSelection();
                dismiss(); // 手动关闭
            } else {
                String type = "";
                // For example, selectedIndex 5 sends "5", while -1 and 0 both send an empty type.
                if (selectedIndex != -1) {
                    if(selectedIndex != 0 ){
                        type = selectedIndex+"";
                    }
                }
                callback.onFilter("",type);
                dismiss(); // 手动关闭
            }
        }
    }

    /**
     * Requires initView to have created the adapter; the full refresh redraws a previously checked
     * box as unchecked.
     */
    public final void resetSelection() {
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view) {
        // Options must exist before the adapter is built, since the adapter receives options.items
        // directly.
        initOptions();
        searchEdit = view.findViewById(R.id.et_search_orderid);
        titleView = (TextView) view.findViewById(R.id.tvName);
        titleView.setText(res.ResUtil.getString(R.string.news_calendar_type));
        //为输入框绑定清除按钮
        middle.EditTextHelper.bindClearButton(searchEdit,R.id.et_search_orderid_clean);
        RecyclerView rcvType = (RecyclerView) view.findViewById(R.id.rcv_type);
        rcvType.addItemDecoration(new thing.SpacingItemDecoration(stroke.DeviceUtils.getInstance().dpToPx(10.0f,context)));
        rcvType.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new TypeAdapter(context, options == null ? null : options.items);
        rcvType.setAdapter(adapter);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * Inner class, so it reads and writes the dialog's selectedIndex directly, which keeps the
     * selection single across the grid.
     */
    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public final String getItem(int position) {
            // Returns null for a missing list or any out-of-range position instead of throwing.
            if (items == null || position < 0 || position >= items.size())
                return null;
            return items.get(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final String text = getItem(position);
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.checkBox.setText(text);
            // Check state comes from selectedIndex on every bind, so recycled holders never keep a
            // stale check.
            if (selectedIndex == position) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            // position is captured at bind time. Tapping the checked item clears the selection and
            // unchecks only this box. Tapping another sets it and rebinds every item, so the old
            // check clears.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedIndex == position) {
                        selectedIndex = -1;
                        viewHolder.checkBox.setChecked(false);
                    } else {
                        selectedIndex = position;
                        viewHolder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero items when the list is null.
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public ItemViewHolder(View view) {
                super(view);
                checkBox = (CheckBox) view.findViewById(R.id.rb_country);
            }

        }
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }
}
