/*
 * Shows a filter popup for funding records. The user either types an order id or picks one of
 * seven type options in a four-column grid. initView builds the option list, binds the search
 * field and the grid, and wires the reset and confirm buttons to onClick. The popup and its inner
 * adapter share selectedPosition, which is -1 when nothing is chosen. On confirm, non-blank search
 * text wins and is sent as the order id with an empty type. Otherwise the selected position is
 * mapped to a type name and sent with an empty order id. A listener must be set through
 * setOnConfirmListener before confirm is tapped.
 */
package happy;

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

public class FundingDetailsPopup extends concentrate.BasePopup implements View.OnClickListener {
    public OnConfirmListener confirmListener;
    public Context context;

    /**
     * Holds the seven option labels in display order, so a grid position is also an index into
     * this list.
     */
    public village.StringList optionList;
    public EditText searchEdit;
    public OptionAdapter adapter;
    /**
     * Index of the checked grid option, or -1 for none. The adapter's click handler writes it and
     * the confirm branch reads it.
     */
    public int selectedPosition = -1;

    public FundingDetailsPopup(Context context) {
        super(context);
    }

    /**
     * Builds a fresh list on each call. The order of adds fixes which grid position each label
     * gets, and that position is what confirm maps to a type name.
     */
    public final void initOptions() {
        optionList = new village.StringList();
        optionList.add(advantage.ResUtils.getString(R.string.funding_tranfer_1));
        optionList.add(advantage.ResUtils.getString(R.string.funding_tranfer_2));
        optionList.add(advantage.ResUtils.getString(R.string.funding_tranfer_3));
        optionList.add(advantage.ResUtils.getString(R.string.funding_tranfer_4));
        optionList.add(advantage.ResUtils.getString(R.string.funding_tranfer_5));
        optionList.add(advantage.ResUtils.getString(R.string.funding_tranfer_6));
        optionList.add(advantage.ResUtils.getString(R.string.funding_tranfer_7));
    }


    @Override
    public void initConfig() {
        // initView uses this copied context for the grid, and onClick casts it to a BaseActivity
        // to show the offline message.
        this.context = popupContext;
        layoutId = R.layout.view_pop_record_fundingdetails;
    }

    @Override
    public void onClick(View v) {
        // The network check runs before any button is handled, so even reset does nothing while
        // offline.
        if (!terrorist.NetworkUtils.isConnected()) {
            ((sake.BaseActivity) context).showMessage(advantage.ResUtils.getString(R.string.no_network_error2));
            return;

        }
        // Taps that come too soon after the previous one are dropped.
        if (campus.ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // Reset clears both filters: the typed text and the grid selection.
            searchEdit.setText("");
            clearSelection();
        } else if (id == R.id.tv_confirm) {

            // The text is trimmed first, so input made only of spaces counts as empty and falls
            // through to the grid selection.
            if (!searchEdit.getText().toString().trim().equals("")) {
                confirmListener.onConfirm(searchEdit.getText().toString().trim(), "");
                clearSelection();
                dismiss();
                return;
            }

            // Positions 1 to 6 each set a type name. Any other value, including -1 and 0, leaves
            // typeName empty.
            String typeName = "";
            switch (selectedPosition) {
                case 1:
                    typeName = patient.StringCipher.decrypt("", "");
                    break;
                case 2:
                    typeName = patient.StringCipher.decrypt("", "");
                    break;
                case 3:
                    typeName = patient.StringCipher.decrypt("", "");
                    break;
                case 4:
                    typeName = patient.StringCipher.decrypt("", "");
                    break;
                case 5:
                    typeName = patient.StringCipher.decrypt("", "");
                    break;
                case 6:
                    typeName = patient.StringCipher.decrypt("", "");
                    break;
                default:
                    break;
            }
            confirmListener.onConfirm("", typeName);
            dismiss();
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so each checkbox is re-checked against the reset
     * value -1.
     */
    public final void clearSelection() {
        selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View contentView) {
        initOptions();
        searchEdit = contentView.findViewById(R.id.et_search_orderid);
        middle.EditTextUtils.bindClearButton(searchEdit, R.id.et_search_orderid_clean);
        RecyclerView rcv = contentView.findViewById(R.id.rcv_type);
        // A 10 dp gap is converted to pixels for the current screen density before being used as
        // grid spacing.
        rcv.addItemDecoration(new thing.GridSpacingDecoration(stroke.DensityUtils.getInstance().dpToPx(10.0F, context)));
        // With four columns, the seven options fill one row of 4 and a second row of 3.
        rcv.setLayoutManager(new GridLayoutManager(context, 4));
        // A null list makes getItemCount return 0, so the grid is shown empty.
        adapter = new OptionAdapter(context, optionList == null ? null : optionList.items);
        rcv.setAdapter(adapter);
        contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setOnConfirmListener(OnConfirmListener lis) {
        confirmListener = lis;
    }


    /**
     * Each call from this popup has at least one empty argument: the text path sends an empty
     * typeId, and the selection path sends an empty orderId.
     */
    public interface OnConfirmListener {
        void onConfirm(String orderId, String typeId);
    }

    public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public List<String> options;

        public OptionAdapter(Context context, List<String> options) {
            this.context = context;
            this.options = options;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent,
                int viewType
        ) {
            return new OptionViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(
                final RecyclerView.ViewHolder holder,
                int position
        ) {
            // Keeps the bound position for the click listener set below. A recycled holder gets a
            // new listener on its next bind.
            final int p = position;
            String op = getOption(position);
            final OptionViewHolder h = (OptionViewHolder) holder;
            h.checkBox.setText(op);
            // The checked state is set on every bind because holders are reused and may still show
            // an earlier row's state.
            if (selectedPosition == position)
                h.checkBox.setChecked(true);
            else
                h.checkBox.setChecked(false);
            h.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the checked option unchecks it, and only that box is updated.
                    // Choosing a different option rebinds all rows so the old choice is unchecked,
                    // which keeps at most one box checked.
                    if (selectedPosition == p) {
                        selectedPosition = -1;
                        h.checkBox.setChecked(false);
                    } else {
                        selectedPosition = p;
                        h.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return options == null ? 0 : options.size();
        }

        /**
         * Returns null when there is no list or the position is out of range, instead of throwing.
         */
        public final String getOption(int pos) {
            if (options == null || pos < 0 || pos >= options.size()) {
                return null;
            }

            return options.get(pos);
        }

        public class OptionViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public OptionViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }
}
