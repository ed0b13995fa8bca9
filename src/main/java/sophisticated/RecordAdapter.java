/*
 * Binds a list of records into recycled list rows, with a mode chosen at construction that decides
 * the row title and whether the num and address fields are filled. The adapter owns one RecordList
 * that reset and append change before forcing a full redraw. The base adapter calls onCreateHolder
 * and onBindHolder, and binding reads each row through getRecord, which returns null for positions
 * outside the list. RecordHolder is an inner class, so it reads the adapter's current mode when
 * each row view is created.
 */
package sophisticated;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.FontManager;

import hyh.ph.bn.R;

import java.util.List;

public class RecordAdapter extends oppose.BaseRecyclerAdapter {
    /**
     * Row variant: 1 and 2 fill num and address and set their own title; any other value leaves
     * those views as the layout defines them.
     */
    public int mode;
    /**
     * Created once here and afterwards only cleared and refilled, so reset and append add the
     * caller's elements into it rather than keeping the caller's list.
     */
    public comprehensive.RecordList records;

    public RecordAdapter(Activity activity, RecyclerView recyclerView, int fenzhuanru1) {
        super(activity, recyclerView);
        this.mode = 0;
        this.records = new comprehensive.RecordList();
        // The argument replaces the zero set just above, so it is the mode that holders and
        // binding see.
        mode = fenzhuanru1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(View view, int viewType) {
        return new RecordHolder(view);
    }

    @Override
    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }


    @Override
    public int getItemCount() {
        // Zero only when records is null; records is assigned only in the constructor, so in
        // practice this is its size.
        return records == null ? 0 : records.size();
    }

    @Override
    public int getLayoutId() {
        // Layout resource whose view ids RecordHolder looks up.
        return R.layout.list_item_depo_ut_record1;
    }

    public final void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Set data
        RecordHolder viewHolder = (RecordHolder) holder;
        // When getRecord returns null for an out-of-range position, nothing is bound and the
        // holder keeps whatever a recycled row showed before.
        final medical.Record record = getRecord(position);
        if (record != null) {
            // Attaches the adapter position to the row view as its tag.
            viewHolder.itemView.setTag(position);
            viewHolder.typeView.setText(record.getString(patient.StringDecoder.decode("", "")));
            String s = different.DateConverter.convert(record.getString(patient.StringDecoder.decode("", "")));
            // replaceAll treats its first decoded argument as a regular expression, not plain
            // text, when rewriting the converted time.
            viewHolder.timeView.setText(s.replaceAll(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "")));
            // The charge goes through NumberUtils.format with 2 as its second argument; modes 1
            // and 2 format num the same way below.
            viewHolder.chargeView.setText(roll.NumberUtils.format(record.getString(patient.StringDecoder.decode("", "")), 2));
            // Both cases read and write the same way; any other mode skips num and address
            // entirely.
            switch (mode) {
                case 1:
                    viewHolder.numView.setText(roll.NumberUtils.format(record.getString(patient.StringDecoder.decode("", "")), 2));
                    viewHolder.addressView.setText(record.getString(patient.StringDecoder.decode("", "")));
                    break;
                case 2:
                    viewHolder.numView.setText(roll.NumberUtils.format(record.getString(patient.StringDecoder.decode("", "")), 2));
                    viewHolder.addressView.setText(record.getString(patient.StringDecoder.decode("", "")));
                    break;
            }


            String status = record.getString(patient.StringDecoder.decode("", ""));

            // A null or empty status leaves statusView unchanged; otherwise the value is compared
            // in turn with five decoded strings, each mapped to its own status resource, and a
            // value matching none of them also leaves the view unchanged.
            if (!TextUtils.isEmpty(status)) {
                if (status.equals(patient.StringDecoder.decode("", ""))) {
                    viewHolder.statusView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_record_status0));
                } else if (status.equals(patient.StringDecoder.decode("", ""))) {
                    viewHolder.statusView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_record_status1));
                } else if (status.equals(patient.StringDecoder.decode("", ""))) {
                    viewHolder.statusView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_record_status2));
                } else if (status.equals(patient.StringDecoder.decode("", ""))) {
                    viewHolder.statusView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_record_status3));
                } else if (status.equals(patient.StringDecoder.decode("", ""))) {
                    viewHolder.statusView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_record_status4));
                }
            }

        }
    }

    @Override
    public void onInit() {

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a record gets a different id whenever reset moves it to
        // another position.
        return position;
    }

    /**
     * Clears first, so the adapter then holds exactly the given records, and every row is redrawn.
     */
    public void reset(comprehensive.RecordList records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Adds after the current records and redraws the whole list rather than notifying only the
     * inserted range.
     */
    public void append(comprehensive.RecordList records) {
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Negative or too-large positions give null instead of an exception, and callers must handle
     * that null.
     */
    public medical.Record getRecord(int position) {
        if (records != null) {
            if (position >= 0 && position < records.size()) {
                return records.get(position);
            }
        }
        return null;
    }

    /**
     * Looks up the row's text views once per created row, so binding only sets text.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView timeView;
        public TextView chargeView;
        public TextView numView;
        public TextView statusView;
        public TextView addressView;
        public TextView titleView;

        public RecordHolder(View view) {
            super(view);
            typeView = (TextView) view.findViewById(R.id.tvItemType);
            addressView = (TextView) view.findViewById(R.id.tvItemAddress);
            timeView = (TextView) view.findViewById(R.id.tvItemTime);
            numView = (TextView) view.findViewById(R.id.tvItemNum);
            chargeView = (TextView) view.findViewById(R.id.tvItemCharge);
            statusView = (TextView) view.findViewById(R.id.tvItemStatus);
            titleView = (TextView) view.findViewById(R.id.tvItem_title1);
            // The title depends on mode at creation time; other modes keep the layout's own title
            // text.
            switch (mode) {
                case 1:
                    titleView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_record_title4));
                    break;
                case 2:
                    titleView.setText(advantage.ResUtils.getString(R.string.depo_ut_draw_record_title7));
                    break;
            }
            // The shared typeface is applied only when FontManager has one, and only to the num,
            // charge and address views.
            if (FontManager.getInstance().typeface != null) {
                numView.setTypeface(FontManager.getInstance().typeface);
                chargeView.setTypeface(FontManager.getInstance().typeface);
                addressView.setTypeface(FontManager.getInstance().typeface);
            }
        }
    }

}
