/*
 * Lists records held in a RecordList, one row per record. Each row shows an id, a formatted time
 * and three amounts to two decimals. resetData replaces the list and appendData extends it, and
 * each is followed by a full notifyDataSetChanged. onCreateItemHolder wraps the inflated view in
 * an ItemHolder, and onBindItem hands off to bindItem. getItem checks bounds, so an out-of-range
 * position leaves the holder untouched.
 */
package physical;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppState;

import hyh.ph.bn.R;

import java.util.List;

public class DepositPayAdapter extends oppose.BaseListAdapter {

    /**
     * Owned by the adapter. Callers' lists are passed to addRecords rather than stored in this
     * field.
     */
    public comprehensive.RecordList records = new comprehensive.RecordList();

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView idView;
        public TextView timeView;
        public TextView preView;
        public TextView shouzhiView;
        public TextView endView;

        public ItemHolder(View view) {
            super(view);
            typeView = (TextView) view.findViewById(R.id.tvItemType);
            idView = (TextView) view.findViewById(R.id.tvItemId);
            timeView = (TextView) view.findViewById(R.id.tvItemTime);
            preView = (TextView) view.findViewById(R.id.tvItemPre);
            shouzhiView = (TextView) view.findViewById(R.id.tvItemShouzhi);
            endView = (TextView) view.findViewById(R.id.tvItemEnd);

            // The shared number typeface is applied only to the numeric columns. When it is null,
            // the layout's own font stays.
            if( AppState.getInstance().numberTypeface!=null){
                preView.setTypeface(AppState.getInstance().numberTypeface);
                shouzhiView.setTypeface(AppState.getInstance().numberTypeface);
                endView.setTypeface(AppState.getInstance().numberTypeface);
                idView.setTypeface(AppState.getInstance().numberTypeface);
            }

        }
    }

    public DepositPayAdapter(Activity context, RecyclerView rv) {
        super(context, rv);

    }

    @Override
    public int getItemCount() {
        // One row per record.
        if ( records != null )
            return records.count();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows are inserted before it.
        return position;
    }

    public void resetData(comprehensive.RecordList newData) {
        // Clearing and then adding keeps the same RecordList instance.
        records.clearRecords();
        records.addRecords(newData);
        notifyDataSetChanged();
    }

    public void appendData(comprehensive.RecordList newData) {
        records.addRecords(newData);
        notifyDataSetChanged();
    }

    public medical.Record getItem(int position) {
        // Rejects negative positions and positions at or past count(). Callers get null instead of
        // an exception.
        if ( records != null && position >= 0 && position < records.count() ) {
            return records.getRecord(position);
        }
        return null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_depo_pay;
    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    public final void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        medical.Record item = getItem(position);
        if ( item == null ) {
            return;
        }
        holder.itemView.setTag(position);

        // Each text comes from a record value looked up by a key from patient.StringDecoder. The
        // id is shown after a fixed prefix.
        holder.idView.setText(patient.StringDecoder.decode("", "") + item.getValue(patient.StringDecoder.decode("", "")));

        String tString = different.DateUtils.formatTime(item.getValue(patient.StringDecoder.decode("", "")));
        // The formatted time has every regex match of one decoded pattern replaced by a second
        // decoded string.
        holder.timeView.setText(tString.replaceAll( patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "")));

        // NumberUtils.format renders each amount to 2 decimal places.
        holder.preView.setText( roll.NumberUtils.format(item.getValue(patient.StringDecoder.decode("", "")), 2));
        holder.shouzhiView.setText(roll.NumberUtils.format(item.getValue(patient.StringDecoder.decode("", "")), 2));
        holder.endView.setText(roll.NumberUtils.format(item.getValue(patient.StringDecoder.decode("", "")), 2));


        // Only the middle amount column changes color. The matching color mode gets color_3EB87D
        // and any other mode gets color_FB2E3B.
        if(AppState.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))) {
            holder.shouzhiView.setTextColor(activity.getResources().getColor(R.color.color_3EB87D));
        } else {
            holder.shouzhiView.setTextColor(activity.getResources().getColor(R.color.color_FB2E3B));
        }

    }
}
