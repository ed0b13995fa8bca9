/*
 * Shows a drop-down popup that lists entries from a ChartList and reports the tapped entry to a
 * popup-item listener. The constructor assigns its fields before calling init, and initContentView
 * builds the RecyclerView and the inner adapter. The adapter has no copy of its own: it reads the
 * outer chartData and selectedTitle on every bind. For that reason setChartData and
 * setSelectedTitle change those fields and then refresh the adapter. A tap dismisses the popup,
 * records the position in ChartSelection, and calls the listener only when SelectionGate allows
 * it.
 */
package transformation;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import equal.detect.effectively.hear.ImageTextView;

import hyh.ph.bn.R;

public class ChartMenuPopup extends mouth.BasePopup {

    public int backgroundRes;
    public comprehensive.ChartList chartData;
    public String selectedTitle;

    public ChartMenuPopup(Activity context, View targetView, int bgRes, String selectedTitle, comprehensive.ChartList chartData, car.OnPopupItemClickListener listener) {
        this.chartData = chartData;
        this.backgroundRes = bgRes;
        this.selectedTitle = selectedTitle;
        // Fields are assigned first so they already hold values if init builds the content view,
        // since initContentView reads backgroundRes and the adapter reads chartData.
        init(context, targetView, R.layout.dialog_chart_menu, listener);

        // The window wraps its content in both directions, so its size follows the list rows.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window background is transparent; the visible background comes from backgroundRes,
        // applied to the content view.
        popupWindow.setBackgroundDrawable(pile.DrawableUtils.getDrawable(context, R.color.transparent));
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to normal popup dispatch, so the interceptor consumes
        // nothing.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * All rows are rebound because each bind compares its row name with selectedTitle.
     */
    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initContentView(View contentView) {
        contentView.setBackgroundResource(backgroundRes);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_list);
        adapter = new ChartMenuAdapter(activity);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void show() {
        // Three guards apply: the popup is already open, the list has no rows, or the activity is
        // finishing. In each case nothing is shown.
        if (isShowing()) return;
        if (adapter.getItemCount() < 1) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    public void showAnchored(View anchor) {
        if (isShowing()) return;
        if (adapter.getItemCount() < 1) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The x offset is the configured PopupSettings offset converted to pixels. The y offset is
        // 12 density units upward, so a density of 2.0 gives -24 px.
        popupWindow.showAsDropDown(anchor, stroke.ScreenUtils.getInstance().toPixels(struggle.PopupSettings.getInstance().getOffset()), (int) (stroke.ScreenUtils.getInstance().getDensity(activity) * -12f));
    }

    /**
     * setCurrent, isOpen, showAt and close only forward to setSelectedTitle, isShowing,
     * showAnchored and dismiss.
     */
    public void setCurrent(String selectedTitle) {
        setSelectedTitle(selectedTitle);
    }

    public boolean isOpen() {
        return isShowing();
    }

    public void showAt(View anchor) {
        showAnchored(anchor);
    }

    public void close() {
        dismiss();
    }

    /**
     * Contents are replaced in place rather than by swapping the reference, because the adapter
     * reads this field directly. A null field gets a new list first.
     */
    public void setChartData(comprehensive.ChartList chartData) {
        if (this.chartData == null) {
            this.chartData = new comprehensive.ChartList();
        } else {
            this.chartData.clear();
        }
        this.chartData.addAll(chartData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds rows from the enclosing popup's chartData and selectedTitle, so changes to those
     * fields show after a data-set refresh.
     */
    public class ChartMenuAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public ChartMenuAdapter(Activity context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows, which also makes show and showAnchored return without
            // showing.
            if (chartData != null) return chartData.size();
            return 0;
        }

        public medical.ChartItem itemAt(int position) {
            // Bounds-checked lookup that returns null for any position outside 0 to size-1.
            if (position >= 0 && position < chartData.size()) {
                return chartData.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The stable id is simply the row position.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ChartMenuHolder cmh = (ChartMenuHolder) holder;
            if (cmh.titleView != null) {
                medical.ChartItem chart = itemAt(position);
                // The first colour choice comes from an integer field read with a decoded key: the
                // value 1 gets the selected colour, and any other value gets the normal colour.
                if(chart.getInt(patient.StringDecoder.decode("", "")) == 1) {
                    cmh.titleView.getText().setTextColor(shoulder.ThemeColors.getInstance().selectedTextColor);
                }else {
                    cmh.titleView.getText().setTextColor(shoulder.ThemeColors.getInstance().textColor);
                }
                // The displayed name is derived from an integer field of the item through
                // ChartHelper.
                String title = advantage.ChartHelper.getChartName(chart.getInt(patient.StringDecoder.decode("", "")));
                cmh.titleView.setText(title);
                // A non-empty selectedTitle overrides the colour chosen above. The matching name
                // is bold in the selected colour, other rows use the normal colour and typeface,
                // and dividers are hidden. With no selected title the earlier colour stays and
                // dividers show.
                if (!TextUtils.isEmpty(selectedTitle)) {
                    if (title.equals(selectedTitle)) {
                        cmh.titleView.getText().setTextColor(shoulder.ThemeColors.getInstance().selectedTextColor);
                        cmh.titleView.getText().setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        cmh.titleView.getText().setTextColor(shoulder.ThemeColors.getInstance().textColor);
                        cmh.titleView.getText().setTypeface(Typeface.DEFAULT);
                    }
                    cmh.dividerView.setVisibility(View.GONE);
                } else {
                    cmh.dividerView.setVisibility(View.VISIBLE);
                }
                // The row icon is resolved from another field of the item.
                cmh.titleView.setImageResource( file.IconResolver.getIconRes(advantage.ChartHelper.getContext(), chart.getField(patient.StringDecoder.decode("", ""))));
                // The position is stored as a tag so the click handler can recover it.
                cmh.titleView.setTag(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_chart_menu_pop, parent, false);
            return new ChartMenuHolder(view);
        }

        public class ChartMenuHolder extends RecyclerView.ViewHolder {

            public ImageTextView titleView;
            public View dividerView;

            public ChartMenuHolder(View itemView) {
                super(itemView);
                titleView = (ImageTextView) itemView.findViewById(R.id.item_title);
                dividerView = itemView.findViewById(R.id.item_divider);
                // Clicks anywhere on the row layout go to onItemClicked.
                itemView.findViewById(R.id.item_layout).setOnClickListener(v -> onItemClicked(v));
            }

            private void onItemClicked(View view) {
                // A second tap in quick succession is ignored.
                if (campus.ClickUtils.isFastDoubleClick()) return;
                if (listener != null) {
                    // The position comes from the tag written in onBindViewHolder.
                    int position = (int) titleView.getTag();
                    // The popup closes before the selection is recorded and reported.
                    dismiss();
                    popupWindow.update();
                    // The selection is recorded even when the gate below blocks the listener call.
                    quietly.ChartSelection.getInstance().select(position);
                    if (!terrorist.SelectionGate.isAllowed()) {
                        return;
                    }
                    // The listener gets both the position and the item at that position.
                    listener.onItemClick(position, chartData.get(position));
                }
            }
        }
    }
}
