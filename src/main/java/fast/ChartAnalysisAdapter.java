/*
 * Shows chart analysis records in a RecyclerView, one card per record with author name, title,
 * comment and a reformatted time, styled for day or night. Records live in dataSource, which
 * setData replaces and appendData extends. bindItem reads each record by decoded keys and stores
 * the row position as the item view's tag. The holder's click handler later reads that tag back to
 * find the record and open its page through PageRouter.
 */
package fast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;

// 图解
public class ChartAnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the Activity passed to the constructor, so the click handler can cast it back to
     * Activity.
     */
    public Context context;
    /**
     * Created empty by the constructor; setData and appendData change this list in place rather
     * than replacing it.
     */
    public comprehensive.RecordList dataSource = null;
    public LayoutInflater inflater = null;
    /**
     * Chooses between the night and day color sets, and is read only when a row is bound.
     */
    public boolean nightMode = false;

    public ChartAnalysisAdapter(Activity activity, boolean nightMode) {
        super();
        inflater = activity.getLayoutInflater();
        dataSource = new comprehensive.RecordList();
        this.context = activity;
        this.nightMode = nightMode;
    }

    @Override
    public int getItemCount() {
        // Guards against dataSource having been set to null through the public field.
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever records are inserted ahead of it.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem(holder, position);
    }

    /**
     * Does nothing for a position outside the list, since itemAt then returns null. Otherwise it
     * fills every view of the row and restyles it on each bind, because recycled holders keep the
     * previous row's colors and visibility.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        ChartAnalysisHolder analysisHolder = (ChartAnalysisHolder) holder;
        medical.Record item = itemAt(position);
        if (item != null) {
            // The click handler reads this tag back to find the record, so it must be set again on
            // every bind as holders are recycled.
            holder.itemView.setTag(Integer.valueOf(position));
            // Only the first row shows the source label, so it sits above the list like a header.
            if (position == 0) {
                analysisHolder.sourceView.setVisibility(View.VISIBLE);
            } else {
                analysisHolder.sourceView.setVisibility(View.GONE);
            }
            if (nightMode) {
                analysisHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_e));
                analysisHolder.timeView.setTextColor(context.getResources().getColor(R.color.color_night_657081));
                analysisHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
                analysisHolder.commentView.setTextColor(context.getResources().getColor(R.color.color_k));
                analysisHolder.contentLayout.setBackgroundResource(R.drawable.chart_analysis_item_night_bg);
            } else {
                analysisHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_b));
                analysisHolder.timeView.setTextColor(context.getResources().getColor(R.color.color_c));
                analysisHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_b));
                analysisHolder.commentView.setTextColor(context.getResources().getColor(R.color.color_k));
                analysisHolder.contentLayout.setBackgroundResource(R.drawable.chart_analysis_item_bg);
            }
            // The name starts as the record's own field and is replaced below when a related user
            // record is found in the cache.
            analysisHolder.nameView.setText(item.getString(patient.StringDecoder.decode("", "")));
            String suid = item.getString(patient.StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(suid)) {
                // A cache miss or an empty id leaves the name set above.
                medical.Record manageUserInfo = spread.RecordCache.getInstance().find(suid);
                if (manageUserInfo != null) {
                    analysisHolder.nameView.setText(manageUserInfo.getString(patient.StringDecoder.decode("", "")));
                }
            }
            analysisHolder.titleView.setText(item.getString(patient.StringDecoder.decode("", "")));
            analysisHolder.commentView.setText(item.getString(patient.StringDecoder.decode("", "")));
            // Falls back to the raw string when it cannot be parsed, as described at formatDate.
            String time = formatDate(item.getString(patient.StringDecoder.decode("", "")));
            analysisHolder.timeView.setText(time);
        }
    }

    /**
     * Parses rDate with one decoded pattern and prints it again with a second one. If parsing or
     * formatting throws anything, the input is returned unchanged, so an unparsable value is shown
     * as received.
     */
    public final String formatDate(String rDate) {
        String pattern = patient.StringDecoder.decode("", "");
        String myDate = rDate;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            java.util.Date date = sdf.parse(myDate);
            SimpleDateFormat sdf2 = new SimpleDateFormat(patient.StringDecoder.decode("", ""));
            myDate = sdf2.format(date);

        } catch (Exception exc) {
        }
        return myDate;
    }

    /**
     * Returns null for a negative or too-large index or a null list, so callers can skip the row
     * instead of throwing.
     */
    public medical.Record itemAt(int index) {
        if (dataSource != null && index >= 0 && index < dataSource.size()) {
            return dataSource.get(index);
        } else {
            return null;
        }
    }

    /**
     * Replaces all records and redraws every row.
     */
    public void setData(comprehensive.RecordList items) {
        dataSource.clear();
        dataSource.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds records after the existing ones; the whole list is still redrawn, not only the new
     * range.
     */
    public void appendData(comprehensive.RecordList items) {
        dataSource.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved.
        itemView = inflater.inflate(R.layout.list_item_chart_analysis, parent, false);
        ChartAnalysisHolder holder = new ChartAnalysisHolder(itemView);
        return holder;
    }

    /**
     * Rows already on screen keep their old colors until they are bound again.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    /**
     * Non-static so its click handler can use the adapter's itemAt and context.
     */
    public class ChartAnalysisHolder extends RecyclerView.ViewHolder {

        public TextView sourceView;
        public TextView titleView;
        public TextView timeView;
        public TextView commentView;
        public TextView nameView;
        public View dividerView;
        public View contentLayout;

        public ChartAnalysisHolder(final View itemView) {
            super(itemView);
            sourceView = (TextView) itemView.findViewById(R.id.tv_source);
            titleView = (TextView) itemView.findViewById(R.id.tv_news_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_news_time);
            commentView = (TextView) itemView.findViewById(R.id.tv_news_comment);
            nameView = (TextView) itemView.findViewById(R.id.tv_news_name);
            dividerView = itemView.findViewById(R.id.divier);
            contentLayout = itemView.findViewById(R.id.content_layout);
            // Only the content area is clickable, and its click is routed by view id in
            // onItemClick.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){{onItemClick(v);}}
            });
        }

        public void onItemClick(View v){
            // The position comes from the tag set in bindItem, not from the holder's adapter
            // position.
            int position = (int) itemView.getTag();
            medical.Record item = itemAt(position);
                if (item != null) {
                    switch (v.getId()) {
                        case R.id.content_layout:
                            // Opens the page named by a decoded field of the record, using the
                            // Activity the adapter was built with.
                            data.PageRouter.open((Activity) context, item.getValue(patient.StringDecoder.decode("", "")));
                            break;
                    }
                }
        }
    }
}
