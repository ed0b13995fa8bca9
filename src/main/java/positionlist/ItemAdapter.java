/*
 * Lists the records that DataCenter returns for one type id and period id, showing an id line and
 * a name on each row. The list is filled when the adapter is built and rebuilt in refresh, each
 * time followed by updateList. Each row is tagged with its position at bind time, and a tap looks
 * the record up again by that tag, skips rapid repeat taps and hands the position and record to
 * the listener.
 */
package positionlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import campus.ClickGuard;
import comprehensive.RecordList;
import listener.OnPositionClickListener;
import medical.Record;
import oppose.BaseRecyclerAdapter;
import spread.DataCenter;
import strings.StringCodec;

public class ItemAdapter extends BaseRecyclerAdapter {

    public String label = StringCodec.decode("","");
    /**
     * Holds the records for the current type and period; getItemCount and getItem both read from
     * it.
     */
    public RecordList dataList;

    public int typeId;
    public int periodId;
    public OnPositionClickListener listener;

    public ItemAdapter(Context context, RecyclerView recyclerView, int typeId, int periodId, OnPositionClickListener listener) {
        super(context, recyclerView);
        this.typeId = typeId;
        this.periodId = periodId;
        this.listener = listener;
        dataList = new RecordList();
        // The query uses the type id and period id passed in, and refresh repeats it with the same
        // two ids.
        dataList.addAll(DataCenter.getInstance().query(typeId, periodId));
        updateList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_position_id_list;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Record model = getItem(position);
        ItemHolder viewHolder = (ItemHolder) holder;
        // The tag records the position at bind time, and the row's click handler reads it back to
        // find its record.
        holder.itemView.setTag(position);
        if (model != null) {
            // The id line is a decoded prefix followed by the record value stored under a decoded
            // key.
            viewHolder.idView.setText(StringCodec.decode("", "") + model.getValue(StringCodec.decode("", "")));
            viewHolder.nameView.setText(DataCenter.getInstance().getName(model));
        }

    }


    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public void refresh() {
        // Clearing first means the list holds only the new query result, not the old rows plus the
        // new ones.
        dataList.clear();
        dataList.addAll(DataCenter.getInstance().query(typeId, periodId));
        updateList();
    }

    @Override
    public void setSelectedItems(ArrayList<Integer> list) {
        super.setSelectedItems(list);
    }

    @Override
    public void removeItem(int i) {
        super.removeItem(i);
    }

    @Override
    public void bindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        Record model = (Record) payloads.get(0);
        ItemHolder viewHolder = (ItemHolder) holder;


    }


    public Record getItem(int position) {
        // Out-of-range positions return null rather than throwing, so a stale tag left over after
        // the list shrank gives no record.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        if (dataList != null && dataList.get(position) != null) {
            return dataList.get(position);
        }
        return null;
    }


    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView idView;
        public View contentView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.pro_name_view);
            idView = (TextView) itemView.findViewById(R.id.trade_order_id);
            contentView = itemView.findViewById(R.id.rl_content);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
        }

        public void onItemClick() {
            // A tap that ClickGuard judges too soon after the last one is dropped before any
            // lookup.
            if (ClickGuard.isFastClick()) {
                return;
            }
            int position = (Integer) itemView.getTag();
            Record model = getItem(position);
            // The listener is called only when the record still exists and a listener was set.
            if (model != null && listener != null) {
                listener.onPositionClick(position, model);
            }
        }

    }

}
