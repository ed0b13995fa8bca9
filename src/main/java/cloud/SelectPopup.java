/*
 * Shows a string array as a drop-down list under an anchor view, highlights the entry at
 * selectedIndex, and passes a tapped position to the callback. The constructor stores items, index
 * and activity before handing the layout to initPopup. initView wires a RecyclerView to an
 * OptionAdapter that reads the outer items and selectedIndex fields directly, so changing them
 * changes what the next bind shows. A tap dismisses the popup, records the new selection and only
 * then notifies the callback, with null as the second argument.
 */
package cloud;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import on.port.before.OptionTextView;

public class SelectPopup extends mouth.BasePopup {
    public String[] items;
    public String title;
    public int selectedIndex;
    public Activity activity;

    public SelectPopup(Activity activity, View anchorView, String title,
                       int selectedIndex, String[] items, car.ItemCallback callback) {
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.activity = activity;
        this.items = items;
        // The fields are assigned first, so they already hold their values when the base class
        // works with the inflated layout.
        initPopup(activity, anchorView, R.layout.order_product_list_price, callback, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView(View layout) {
        LinearLayout pop_list_layout = (LinearLayout) layout.findViewById(R.id.list_layout);

        recyclerView = (RecyclerView) layout.findViewById(R.id.pop_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OptionAdapter(activity);
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * Does nothing if the popup is already showing, the list is empty, the activity is finishing,
     * or v is null.
     */
    public void show(View v) {
        if (isShowing()) {
            return;
        }
        if (adapter.getItemCount() < 1) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (v != null) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Opens directly below the anchor with no offset.
            popupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
        }
    }

    public class OptionAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;

        public OptionAdapter(Activity activity) {
            inflater = LayoutInflater.from(activity);
        }


        @Override
        public int getItemCount() {
            if (items != null) {
                return items.length;
            }
            return 0;
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item IDs, since items are fixed per popup.
            return position;
        }

        /**
         * Writes the outer selectedIndex and rebinds every row, so the old highlight clears and
         * the new one appears.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        /**
         * Positions outside the array give null rather than throwing.
         */
        public String getItem(int pos) {
            if (pos < 0 || pos >= items.length) {
                return null;
            }

            return items[pos];
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            OptionHolder solutionHolder = (OptionHolder) holder;
            if (solutionHolder.label == null) {
                return;
            }
            String data = getItem(position);

            solutionHolder.label.setText(data);
            // The position is stored on the label so onClick can read back the row it was bound
            // to.
            solutionHolder.label.setTag(position);
            // Selected state is set both ways on each bind, because recycled labels would
            // otherwise keep a stale highlight.
            if (selectedIndex == position) {
                solutionHolder.label.setSelected(true);
            } else {
                solutionHolder.label.setSelected(false);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_select, parent, false);
            return new OptionHolder(itemView);
        }

        public class OptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public OptionTextView label;
            public OptionHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.item_select_type);
                label.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Taps that ClickUtil reports as too fast are ignored completely.
                if (campus.ClickUtil.isFastClick()) {
                    return;
                }

                // With no callback a tap does nothing: the popup stays open and the selection is
                // unchanged.
                if (callback != null) {
                    int pos = (int) v.getTag();
                    // The popup is dismissed and made non-focusable before the selection changes,
                    // and the callback runs last, so it sees the updated selectedIndex.
                    dismiss();
                    popupWindow.setFocusable(false);
                    popupWindow.update();
                    ((OptionAdapter) adapter).setSelectedIndex(pos);
                    callback.onItemClick(pos, null);
                }
            }
        }
    }
}
