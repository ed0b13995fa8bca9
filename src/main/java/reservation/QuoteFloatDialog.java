/*
 * Shows the choices from the quote_float_num_list string array in a RecyclerView and highlights
 * each entry that contains the current selected value. The inner adapter binds each row and stores
 * its position as the title view's tag. When a row is tapped, the tag is read back, the dialog is
 * dismissed, and the position and string go to the listener. The close view only dismisses.
 * setUpViews fills items, which the adapter shares; it reports zero rows while items is still
 * null.
 */
package reservation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

public class QuoteFloatDialog extends concentrate.ActivityDialog {

    public String selectedValue;
    public String[] items;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public OnItemSelectedListener listener;

    /**
     * selectedValue is matched against every row when rows are bound. listener may be null, and
     * then row taps do nothing.
     */
    public QuoteFloatDialog(Activity activity, String selectedValue, OnItemSelectedListener listener) {
        super(activity);
        this.selectedValue = selectedValue;
        this.listener = listener;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_quote_float_num_view;
    }

    @Override
    public void initView(View view) {
        setUpViews(view);
    }

    @Override
    public void initData() {

    }

    public void setUpViews(View view) {
        // Items are loaded before the adapter is attached because the adapter reads them for both
        // its count and its row text.
        items = activity.getResources().getStringArray(R.array.quote_float_num_list);
        recyclerView = view.findViewById(R.id.pop_list);
        adapter = new QuoteFloatDialog.ItemAdapter(activity);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String s);
    }

    public class ItemAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public ItemAdapter(Activity activity) {
            inflater = LayoutInflater.from(activity);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public View divider;

            public ItemViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_title);
                divider = itemView.findViewById(R.id.divide_view);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            /**
             * Taps are dropped while campus.ClickGuard.isFastClick() returns true. With no
             * listener, the tap is ignored and the dialog stays open.
             */
            public void onItemClick(View view) {
                if (campus.ClickGuard.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    // The tag holds the position last bound to this holder in onBindViewHolder.
                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already closing.
                    int position = (int) titleView.getTag();
                    dismiss();
                    listener.onItemSelected(position, items[position]);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero until setUpViews has loaded items.
            return items != null ? items.length : 0;
        }

        public String getItem(int position) {
            // An out-of-range position, negative or past the end, yields null instead of throwing.
            if (position < 0 || position >= items.length) {
                return null;
            }
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_quote_float_num, parent,false);
            return new QuoteFloatDialog.ItemAdapter.ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            QuoteFloatDialog.ItemAdapter.ItemViewHolder holder = (QuoteFloatDialog.ItemAdapter.ItemViewHolder) viewHolder;
            if (holder.titleView != null) {
                String item = getItem(position);
                holder.titleView.setText(item);
                // This is a substring match. With selectedValue "5", rows "5" and "15" both get
                // color_k and every other row gets color_b.
                if (item.contains(selectedValue)) {
                    holder.titleView.setTextColor(activity.getResources().getColor(R.color.color_k));
                } else {
                    holder.titleView.setTextColor(activity.getResources().getColor(R.color.color_b));
                }
                // Only the last row hides its divider. With 4 items, position 3 gets GONE and
                // positions 0 to 2 get VISIBLE. Both branches set visibility because holders are
                // recycled between rows.
                if (position == getItemCount() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                // Saved here so onItemClick can recover which row was tapped.
                holder.titleView.setTag(position);
            }
        }
    }
}
