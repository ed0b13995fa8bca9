/*
 * Lets the user pick the main chart type from a three-column grid whose labels come from a string
 * array resource. The dialog and its inner adapter share selectedIndex, which starts as the
 * ordinal of the main chart type in ChartSettings and so is treated as a position in chartTypes.
 * initLayout names the dialog layout, and initView loads the labels and builds the grid and
 * buttons. Tapping a cell or the confirm button dismisses the dialog and then passes selectedIndex
 * to the listener, with null as the second argument.
 */
package our;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import concentrate.BaseDialog;

import equal.assess.original.recovery.TintImageView;

import hyh.ph.bn.R;

import on.port.before.TintTextView;

import stroke.ScreenUtils;

public class ChartTypeDialog extends BaseDialog {
    /**
     * Stays null until initView loads it, so before that the adapter reports zero items.
     */
    public String[] chartTypes;
    // 当前选中
    public int selectedIndex = 0;
    public car.SelectListener listener;
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;

    public ChartTypeDialog(Context context, car.SelectListener l) {
        super(context);
        listener = l;

        // The ordinal only maps to the right cell if the string array lists the types in the same
        // order as the chart-type enum.
        this.selectedIndex = loose.ChartSettings.getInstance().getMainChartType().ordinal();
    }

    /**
     * Re-reads the current setting so a reopened dialog highlights it. Before initView has run
     * there is no adapter, and only the index is updated.
     */
    public void refresh() {
        this.selectedIndex = loose.ChartSettings.getInstance().getMainChartType().ordinal();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view) {

        chartTypes = advantage.ResUtils.getStringArray(R.array.chart_k_types);
        recyclerView = (RecyclerView) view.findViewById(R.id.pop_list);

        adapter = new ChartTypeAdapter(activity);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layout = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layout);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second quick tap is ignored, so the listener is not called twice for one
                // selection.
                if (campus.ClickGuard.isFastClick()) {
                    return;
                }

                // The dialog is dismissed before the listener runs. Confirm reports whatever is
                // selected, which is still the loaded setting if no cell was tapped.
                dismiss();
                if(listener != null)
                    listener.onSelected(selectedIndex, null);
            }
        });
    }

    @Override
    public void initLayout() {
        layoutResId = R.layout.dialog_chart_k_type;
    }

    /**
     * Each cell's highlight and icon depend on the dialog's selectedIndex, so a change to that
     * index shows only after the cells are bound again.
     */
    public class ChartTypeAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public ChartTypeAdapter(Activity context) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            if (chartTypes != null) {
                return chartTypes.length;
            } else {
                return 0;
            }
        }

        public String getItem(int position) {
            // Positions outside 0 to length-1 give null instead of an index exception.
            if (position < 0 || position >= chartTypes.length) {
                return null;
            }

            return chartTypes[position];
        }

        /**
         * Chooses an icon by comparing the label with the localized candlestick, bar and line
         * strings. The selected variant is used when index equals selectedIndex.
         */
        public final Bitmap createBitmap(String type, int index) {
            // The icon edge is 44 density-independent units in pixels, so a density of 3.0 gives
            // 132 px.
            int iconSize = (int) (ScreenUtils.getInstance().getDensity(advantage.ResUtils.getContext()) * 44);
            Bitmap bitmap;
            if (type.equals(advantage.ResUtils.getString(R.string.chart_k_type_candlestick))) {
                if (selectedIndex == index) {
                    bitmap = file.BitmapLoader.load(advantage.ResUtils.getContext(),
                            anything.ChartIcons.candlestickSelected, iconSize);
                } else {
                    bitmap = file.BitmapLoader.load(advantage.ResUtils.getContext(),
                            anything.ChartIcons.candlestick, iconSize);
                }
            } else if (type.equals(advantage.ResUtils.getString(R.string.chart_k_type_bar))) {
                if (selectedIndex == index) {
                    bitmap = file.BitmapLoader.load(advantage.ResUtils.getContext(),
                            anything.ChartIcons.barSelected, iconSize);
                } else {
                    bitmap = file.BitmapLoader.load(advantage.ResUtils.getContext(),
                            anything.ChartIcons.bar, iconSize);
                }
            } else if (type.equals(advantage.ResUtils.getString(R.string.chart_k_type_line))) {
                if (selectedIndex == index) {
                    bitmap = file.BitmapLoader.load(advantage.ResUtils.getContext(),
                            anything.ChartIcons.lineSelected, iconSize);
                } else {
                    bitmap = file.BitmapLoader.load(advantage.ResUtils.getContext(),
                            anything.ChartIcons.line, iconSize);
                }
            } else {
                // Any label that matches none of the three strings gets the selected candlestick
                // icon, whatever the selection.
                bitmap = file.BitmapLoader.load(advantage.ResUtils.getContext(),
                        anything.ChartIcons.candlestickSelected, iconSize);
            }
            return bitmap;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemHolder h = (ItemHolder) holder;
            String type = getItem(position);

            // If the item layout has no title view, the cell is left unbound.
            if (h.title != null) {
                if (selectedIndex == position) {
                    h.title.setSelected(true);
                    h.titleLayout.setSelected(true);
                    h.image.setSelected(true);
                } else {
                    h.title.setSelected(false);
                    h.titleLayout.setSelected(false);
                    h.image.setSelected(false);
                }
                h.title.setText(type);
                h.image.setImageBitmap(createBitmap(type, position));
                // The position is stored on the title view so that onItemClick can read it back
                // from the holder.
                h.title.setTag(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_chart_dialog, parent, false);
            RecyclerView.ViewHolder holder = new ItemHolder(view);
            return holder;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids follow list order rather than content.
            return position;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public View titleLayout;
            public TintImageView image;
            public TintTextView title;

            public ItemHolder(View itemView) {
                super(itemView);
                titleLayout = itemView.findViewById(R.id.item_title_layout);
                image = itemView.findViewById(R.id.item_image);
                title = itemView.findViewById(R.id.item_title);

                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            /**
             * The selection changes only when a listener is present. Without one, a tap does
             * nothing.
             */
            public void onItemClick(View view) {
                if (campus.ClickGuard.isFastClick()) {
                    return;
                }

                if (listener != null) {

                    // The tag is the Integer that onBindViewHolder set, unboxed here. It is read
                    // from this holder's title, so it gives the position this holder was last
                    // bound to.
                    final int position = (int) title.getTag();
                    selectedIndex = position;
                    dismiss();
                    listener.onSelected(selectedIndex, null);
                }
            }

        }

    }


}
