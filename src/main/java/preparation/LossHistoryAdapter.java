/*
 * Displays loss-history records in a RecyclerView, one row per entry in the items list. onBindItem
 * tags each row's view with its position and passes the row to bindDetails. bindDetails shows the
 * header and divider only on the first row, fills the four price fields and writes the formatted
 * time. setItems and addItems change the shared list and redraw every row, and getItem
 * bounds-checks each lookup so an out-of-range position binds nothing. Taps on a row's content
 * area reach onItemClick, which reads back the position tag that was set during binding.
 */
package preparation;

import administrator.justice.horse.LossHistoryResponse;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppSettings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class LossHistoryAdapter extends oppose.BaseRecyclerAdapter {

    /**
     * The constructor stores the caller's list by reference, so setItems and addItems also change
     * the caller's list. A null list makes getItemCount report 0.
     */
    public List<LossHistoryResponse.DataBeanX.DataBean> items;
    public Context context;

    public LossHistoryAdapter(Activity activity, RecyclerView recyclerView, List<LossHistoryResponse.DataBeanX.DataBean> list) {
        super(activity, recyclerView);
        this.items = list;
        context = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_loss;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        LossHistoryResponse.DataBeanX.DataBean dataBean = (LossHistoryResponse.DataBeanX.DataBean) payloads.get(0);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // getItem returns null for an index outside the list, and the row is then left showing
        // whatever its recycled views last held.
        LossHistoryResponse.DataBeanX.DataBean dataBean = getItem(position);
        ViewHolder holder = (ViewHolder) viewHolder;

        if (dataBean != null) {
            // The untagged position is what onItemClick reads back. The holder is stored
            // separately under the R.id.task_time key, so both tags exist side by side.
            holder.itemView.setTag(position);
            holder.itemView.setTag(R.id.task_time, holder);
            bindDetails(holder, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lossPrice1;
        public TextView lossPrice2;
        public TextView winPrice1;
        public TextView winPrice2;

        public View divider;
        public View titleLayout;
        public View titleLayout2;
        public View divider2;

        public TextView timeView;
        public View contentLayout;

        public TextView title1;
        public TextView title2;
        public TextView title3;

        public ViewHolder(View view) {
            super(view);

            lossPrice1 = view.findViewById(R.id.loss_price1);
            lossPrice2 = view.findViewById(R.id.loss_price2);
            winPrice1 = view.findViewById(R.id.win_price1);
            winPrice2 = view.findViewById(R.id.win_price2);
            divider = view.findViewById(R.id.divide);

            titleLayout = view.findViewById(R.id.title_layout);
            titleLayout2 = view.findViewById(R.id.title_layout2);
            divider2 = view.findViewById(R.id.divide2);
            timeView = view.findViewById(R.id.time_view);
            contentLayout = view.findViewById(R.id.content_layout);

            title1 = view.findViewById(R.id.title1);
            title2 = view.findViewById(R.id.title2);
            title3 = view.findViewById(R.id.title3);

            // Taps on the content area are routed to onItemClick, which depends on the position
            // tag set in onBindItem.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });

            // The custom typeface is applied once per holder, and only when one has been loaded;
            // otherwise the layout's default font stays.
            if (AppSettings.getInstance().primaryTypeface != null) {
                lossPrice1.setTypeface(AppSettings.getInstance().primaryTypeface);
                lossPrice2.setTypeface(AppSettings.getInstance().primaryTypeface);
                winPrice1.setTypeface(AppSettings.getInstance().primaryTypeface);
                winPrice2.setTypeface(AppSettings.getInstance().primaryTypeface);
                timeView.setTypeface(AppSettings.getInstance().primaryTypeface);
                title1.setTypeface(AppSettings.getInstance().primaryTypeface);
                title2.setTypeface(AppSettings.getInstance().primaryTypeface);
                title3.setTypeface(AppSettings.getInstance().primaryTypeface);
            }
        }

        public void onItemClick(View view) {
            // Repeated taps that campus.ClickGuard.isFastClick reports as too quick are ignored.
            if (campus.ClickGuard.isFastClick())
                return;
            // the position is stored as the tag of the row's item view
            int position = (int) itemView.getTag();
            getItem(position);
        }
    }

    public final void bindDetails(RecyclerView.ViewHolder viewHolder, int itemIndex) {
        ViewHolder holder = (ViewHolder) viewHolder;
        LossHistoryResponse.DataBeanX.DataBean dataBean = getItem(itemIndex);

        if (dataBean != null) {

            // Rows are recycled, so the first row shows the header and divider and every other row
            // must hide them explicitly. Without the else branch, a view reused from the first row
            // would keep them visible.
            if (itemIndex == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.titleLayout.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }

            // Each price falls back to the order_title_empty text at 16sp when the value is empty
            // or equals the patient.StringSource.get result, and otherwise shows the value itself
            // at 18sp. Both branches set the size because a recycled view keeps its previous one.
            if (TextUtils.isEmpty(dataBean.getLossPrice2()) || dataBean.getLossPrice2().equals(patient.StringSource.get("", ""))) {
                holder.lossPrice2.setText(advantage.ResourceText.getString(R.string.order_title_empty));
                holder.lossPrice2.setTextSize(16);
            } else {
                holder.lossPrice2.setText(dataBean.getLossPrice2());
                holder.lossPrice2.setTextSize(18);
            }

            if (TextUtils.isEmpty(dataBean.getLossPrice1()) || dataBean.getLossPrice1().equals(patient.StringSource.get("", ""))) {
                holder.lossPrice1.setText(advantage.ResourceText.getString(R.string.order_title_empty));
                holder.lossPrice1.setTextSize(16);
            } else {
                holder.lossPrice1.setText(dataBean.getLossPrice1());
                holder.lossPrice1.setTextSize(18);
            }

            if (TextUtils.isEmpty(dataBean.getWinPrice2()) || dataBean.getWinPrice2().equals(patient.StringSource.get("", ""))) {
                holder.winPrice2.setText(advantage.ResourceText.getString(R.string.order_title_empty));
                holder.winPrice2.setTextSize(16);
            } else {
                holder.winPrice2.setText(dataBean.getWinPrice2());
                holder.winPrice2.setTextSize(18);
            }

            if (TextUtils.isEmpty(dataBean.getWinPrice1()) || dataBean.getWinPrice1().equals(patient.StringSource.get("", ""))) {
                holder.winPrice1.setText(advantage.ResourceText.getString(R.string.order_title_empty));
                holder.winPrice1.setTextSize(16);
            } else {
                holder.winPrice1.setText(dataBean.getWinPrice1());
                holder.winPrice1.setTextSize(18);
            }

            // Concatenating with an empty string turns the numeric time into its decimal text
            // before it is formatted.
            String time = "" + dataBean.getTime();
            time = dramatically.DateUtils.formatMillis(time, null);
            // Each space in the formatted time becomes a line break, so a result such as "A B" is
            // shown as A above B on two lines.
            holder.timeView.setText(time.replace(" ", "\n"));

        }
    }

    @Override
    public long getItemId(int position) {
        // Positions double as item ids.
        return position;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<LossHistoryResponse.DataBeanX.DataBean> items) {
        // The list is created lazily and then cleared and refilled in place, so a caller that
        // still holds the same list object sees the change too.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<LossHistoryResponse.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // Appends after the existing rows, but notifyDataSetChanged still rebinds every row.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for a null list, a negative index, or an index at or past
     * the end. Callers treat null as nothing to bind.
     */
    public LossHistoryResponse.DataBeanX.DataBean getItem(int idx) {
        if (items != null && idx >= 0 && items.size() > idx) {
            return items.get(idx);
        }
        return null;
    }

    @Override
    public void onRefresh() {
        refresh();
    }
}
