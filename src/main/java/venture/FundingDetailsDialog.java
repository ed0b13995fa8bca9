/*
 * Shows a filter dialog where the user either types a search term or picks one of seventeen types
 * from a four-column checkbox grid, then reports the choice through ItemSelectListener. bindView
 * fills the type list through initData, wires the search field, grid adapter and the reset and
 * confirm buttons. The adapter and the dialog share selectedIndex, which holds the single checked
 * position or -1. On confirm, non-empty typed text wins over any checked type, and only one of the
 * two listener arguments is filled.
 */
package venture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class FundingDetailsDialog extends concentrate.BaseDialog implements View.OnClickListener {

    /**
     * Set from the host context in initLayout; bindView uses it for the grid and spacing, and
     * onClick casts it to sake.BaseActivity to show a toast.
     */
    public Context context;

    public EditText searchInput;

    /**
     * Position of the one checked grid item, or -1 when none; read by the adapter on every bind
     * and by the confirm switch.
     */
    public int selectedIndex = -1;

    public FundingTypeAdapter adapter;

    /**
     * Filled by initData; the adapter is given its items list directly, so the grid shows exactly
     * these entries in insertion order.
     */
    public village.TypeList typeList;

    /**
     * Must be set through setListener before the confirm button is used, as onClick calls it
     * directly.
     */
    public ItemSelectListener listener;

    public FundingDetailsDialog(Context context) {
        super(context);
    }

    /**
     * Builds the grid entries: position 0 is the time_select_type_1 string and positions 1 to 16
     * are the funding_details strings, which is why the confirm switch handles cases 1 to 16.
     */
    public final void initData() {
        typeList = new village.TypeList();
        typeList.add(advantage.ResUtils.getString(R.string.time_select_type_1));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_1));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_2));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_3));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_4));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_5));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_6));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_7));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_8));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_9));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_10));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_11));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_12));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_13));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_14));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_15));
        typeList.add(advantage.ResUtils.getString(R.string.funding_details_16));
    }

    /**
     * Stores the host context that bindView later needs and names the dialog layout.
     */
    @Override
    public void initLayout() {
        context = hostContext;
        layoutResId = R.layout.view_pop_record_fundingdetails;
    }

    /**
     * Shared handler for reset and confirm; it shows a toast and stops when there is no network,
     * then drops taps that ClickGuard reports as too fast, so a rejected tap changes no state.
     */
    @Override
    public void onClick(View v) {
        if (!terrorist.StatusChecker.isNetworkAvailable()) {
            ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (campus.ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // Reset empties the search text and unchecks the grid but keeps the dialog open.
            searchInput.setText("");
            clearSelection();
        } else if (id == R.id.tv_confirm) {
            // Typed text takes priority: when the trimmed input is non-empty it is passed as the
            // first argument with an empty second one, the selection is cleared and the dialog
            // closes; a checked type is ignored.
            String input = searchInput.getText().toString().trim();
            if (!input.equals("")) {
                listener.onSelected(searchInput.getText().toString().trim(),"");
                clearSelection();
                dismiss();
            } else {
                // With no text, the checked position picks the type string; position 0, -1 or
                // anything outside 1 to 16 matches no case and leaves typeStr at its starting
                // value. For example, checking the third grid item gives selectedIndex 2 and the
                // case 2 value.
                String typeStr = "";
                switch (selectedIndex) {
                    case 1:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 2:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 3:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 4:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 5:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 6:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 7:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 8:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 9:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 10:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 11:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 12:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 13:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 14:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 15:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                    case 16:
                        typeStr = patient.StringDecoder.decode("", "");
                        break;
                }
                // Unlike the text path, this path does not call clearSelection, so the checked
                // position stays set after dismiss.
                listener.onSelected("", typeStr);
                dismiss();
            }
        }
    }

    /**
     * Rebinds every row after resetting the index so any checked box is unchecked; it needs
     * adapter, so it can only run after bindView.
     */
    public final void clearSelection() {
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter that draws each type as a CheckBox and keeps at most one checked by writing the
     * outer dialog's selectedIndex.
     */
    public class FundingTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public ViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }

        public FundingTypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        /**
         * Returns null for a null list or a position outside 0 to size-1 instead of throwing.
         */
        public final String getItem(int position) {
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        /**
         * Checks the box only when this position equals selectedIndex and unchecks it otherwise,
         * so a recycled view never keeps a stale check.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            String city = getItem(position);
            ViewHolder h = (ViewHolder) holder;
            h.checkBox.setText(city);

            // 设置 CheckBox 的状态
            if (selectedIndex == position) {
                h.checkBox.setChecked(true);
            } else {
                h.checkBox.setChecked(false);
            }

            // Tapping the checked box clears the selection and only unchecks itself, since no
            // other box is checked; tapping another box makes it the selection and refreshes all
            // rows so the previous one is unchecked.
            h.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 检查当前复选框是否被选中状态
                    if (selectedIndex == position) {
                        selectedIndex = -1; // 取消选中状态
                        h.checkBox.setChecked(false); // 更新复选框状态
                    } else {
                        selectedIndex = position; // 设置为当前选中状态
                        h.checkBox.setChecked(true); // 更新复选框状态
                        notifyDataSetChanged(); // 更新其他复选框的状态
                    }
                }
            });
        }

        /**
         * Zero when the list is null, matching the null guard in getItem.
         */
        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }


    /**
     * Calls initData first because the adapter is built from typeList.items; the grid uses four
     * columns with 10 dp spacing converted for the stored context, and the clear button is tied to
     * the search field.
     */
    @Override
    public void bindView(View view) {
        initData();
        searchInput = view.findViewById(R.id.et_search_orderid);
        middle.EditTextHelper.bindClearButton(searchInput, R.id.et_search_orderid_clean);
        RecyclerView recyclerView = view.findViewById(R.id.rcv_type);
        recyclerView.addItemDecoration(new thing.GridSpaceDecoration(stroke.ScreenUtils.getInstance().dp2px(10.0F, context)));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new FundingTypeAdapter(context, typeList == null ? null : typeList.items);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * The first argument carries typed text and the second the type string; onClick leaves one of
     * them empty on each confirm.
     */
    public interface ItemSelectListener {
        void onSelected(String entrustNo,String bin);
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }
}
