/*
 * Shows a row of week-day check-in cards in a RecyclerView. setData loads the records into the
 * adapter's own list and asks for a full redraw. onCreateViewHolder inflates one card and caches
 * its three views. onBindViewHolder passes to bindItem, which reads integer fields of the record
 * through decoded keys. These fields set the point text, choose the day label, and switch between
 * the normal and checked look.
 */
package factory;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.FontManager;

import hyh.ph.bn.R;

public class WeekAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater = null;
    public comprehensive.RecordList data;
    public Context context;

    public WeekAdapter(Activity context) {
        super();

        this.inflater = context.getLayoutInflater();
        this.data = new comprehensive.RecordList();
        this.context = context;
    }

    @Override
    public int getItemCount() {

        // The data field is public and could be set to null from outside, so a null list counts as
        // zero rows.
        return this.data != null ? this.data.size() : 0;
    }

    @Override
    public long getItemId(int position) {

        // The position itself is the id, so an id is tied to a slot in the list, not to a record.
        return position;
    }

    /**
     * Returns null for any position out of range, such as -1 or size(), instead of throwing.
     */
    public medical.Record getItem(int position) {
        return this.data != null && position >= 0 && position < this.data.size()
                ? this.data.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View view = this.inflater.inflate(R.layout.list_item_activity_week, parent, false);
        final WeekViewHolder holder = new WeekViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final WeekViewHolder view = (WeekViewHolder)holder;
        final medical.Record item = this.getItem(position);

        // With a null item nothing is written to the holder.
        if (item != null) {
            view.itemView.setTag(position);
            // Appending "" turns the int into text. setText(int) would treat the number as a
            // string resource id.
            view.pointValue.setText(item.getInt(patient.StringDecoder.decode("",
                    "")) + "");

            // Values outside 0 to 6 keep this default. For example, 9 shows the week1 label. A
            // value of 0 maps to the week7 string.
            int id = R.string.activity_index_week1;
            switch (item.getInt(patient.StringDecoder.decode("",
                    ""))) {
                case 0:
                    id = R.string.activity_index_week7;
                    break;
                case 1:
                    id = R.string.activity_index_week1;
                    break;
                case 2:
                    id = R.string.activity_index_week2;
                    break;
                case 3:
                    id = R.string.activity_index_week3;
                    break;
                case 4:
                    id = R.string.activity_index_week4;
                    break;
                case 5:
                    id = R.string.activity_index_week5;
                    break;
                case 6:
                    id = R.string.activity_index_week6;
                    break;
            }
            // Zero gives the normal card, grey icon and grey text. Any other value gives the
            // checked card, checked icon and orange point text.
            if (item.getInt(patient.StringDecoder.decode("", "")) == 0) {
                view.itemLayout.setBackgroundResource(R.drawable.activity_card_week_normal);
                view.pointValue.setBackgroundResource(R.mipmap.iu_activity_checkin_normal);
                view.pointValue.setTextColor(this.context.getResources().getColor(R.color.color_BCB9B2));
                view.weekValue.setTextColor(this.context.getResources().getColor(R.color.color_999999));
            } else {
                view.itemLayout.setBackgroundResource(R.drawable.activity_card_week_check);
                view.pointValue.setBackgroundResource(R.mipmap.iu_activity_checkin_select);
                view.pointValue.setTextColor(this.context.getResources().getColor(R.color.color_F69001));
                view.weekValue.setTextColor(this.context.getResources().getColor(R.color.color_b));
            }

            // This check runs after the styling above, so for a value of 1 its label and orange
            // colour override the week text colour just set.
            if (item.getInt(patient.StringDecoder.decode("", "")) == 1) {
                view.weekValue.setText(advantage.ResourceUtil.getString(R.string.activity_index_week));
                view.weekValue.setTextColor(this.context.getResources().getColor(R.color.color_F69001));
            } else {
                view.weekValue.setText(advantage.ResourceUtil.getString(id));
            }
        }
    }

    /**
     * Empties the adapter's existing list and fills it again instead of replacing the reference,
     * then redraws every row.
     */
    public void setData(comprehensive.RecordList data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Each view is looked up once per created row instead of on every bind.
     */
    public class WeekViewHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public TextView pointValue;
        public TextView weekValue;

        public WeekViewHolder(View itemView) {
            super(itemView);

            this.itemLayout = itemView.findViewById(R.id.item_layout);
            this.pointValue = (TextView) itemView.findViewById(R.id.point_value);
            this.weekValue = (TextView) itemView.findViewById(R.id.week_value);

            // The custom typeface goes only on the point text, and only when FontManager has one
            // loaded. Otherwise the layout's font stays.
            if (FontManager.getInstance().typeface != null) {
                this.pointValue.setTypeface(FontManager.getInstance().typeface);
            }
        }
    }
}
