/*
 * Shows a TimelineModel as a list of flash-news rows, each with a time, expandable content, and a
 * date header that appears on the first row and wherever the day changes. New data comes in
 * through replaceAll, which clears first, or updateData, which copies onto the existing model;
 * both then redraw the whole list. Timestamps are epoch milliseconds stored as strings.
 * onBindViewHolder formats a row's timestamp with dateFormat and compares it with the previous
 * row's first ten characters, which dayStamp provides. All index lookups go through itemAt, which
 * bounds-checks them.
 */
package researcher;

import administrator.justice.mmhmm.ExpandableContentView;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import advantage.Strings;
import androidx.recyclerview.widget.RecyclerView;
import blow.DateFormats;
import comprehensive.TimelineModel;
import dramatically.Dates;
import hyh.ph.bn.R;
import medical.TimelineItem;
import patient.Text;
import sake.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class FlashNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TimelineModel model;
    public BaseActivity activity;
    public String dateFormat = Text.value("", "");
    public int position = 0;
    public ConcurrentHashMap<Integer, String> labelCache = new ConcurrentHashMap<>();
    public String[] weekDays;

    public FlashNewsAdapter(BaseActivity activity) {
        this.activity = activity;
        model = new TimelineModel();
        weekDays = this.activity.getResources().getStringArray(R.array.home_calendar_week);
    }

    /**
     * Requires at least one item, because itemAt(-1) on an empty list returns null; an empty
     * timestamp string gives 0.
     */
    public long getLastTimestamp() {
        TimelineItem item = itemAt(getItemCount() - 1);
        String time = item.getString(Text.value("", ""));
        return !TextUtils.isEmpty(time) ? Long.valueOf(time) : 0;
    }

    /**
     * Clears before copying, so rows not in latestModel disappear, whereas updateData copies onto
     * what is already held.
     */
    public void replaceAll(TimelineModel latestModel) {
        model.clear();
        model.copyFrom(latestModel);
        notifyDataSetChanged();
    }

    public void updateData(TimelineModel latestModel) {
        model.copyFrom(latestModel);
        notifyDataSetChanged();
    }

    // Day part of the previous item's formatted time, or null if unavailable
    public final String dayStamp(int index) {
        // Index 0 has no previous item and always yields null.
        if (index > 0) {
            TimelineItem prgItem = itemAt(index - 1);
            String prgTimestampStr = prgItem.getString(Text.value("", ""));
            if (!TextUtils.isEmpty(prgTimestampStr)) {
                Date date = new Date((Long.valueOf(prgTimestampStr)));
                String displayTime = Dates.format(dateFormat, date);
                // Only a formatted string longer than 10 characters yields its first ten; anything
                // shorter yields null.
                if (displayTime != null && displayTime.length() > 10)
                    return displayTime.substring(0, 10);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ItemViewHolder itemHolder;
        TimelineItem item;
        String timestamp;
        String text;
        Date date;
        String displayTime;

        itemHolder = (ItemViewHolder) holder;
        item = itemAt(pos);
        if (item == null) {
            return;
        }
        // Rows with no timestamp return here, before any view of the holder is set.
        timestamp = item.getString(Text.value("", ""));
        if (TextUtils.isEmpty(timestamp)) {
            return;
        }
        date = new Date((Long.valueOf(timestamp)));
        displayTime = Dates.format(dateFormat, date);

        text = item.getString(Text.value("", ""));
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text)) {
            // The content view is only set when the text is non-empty.
            itemHolder.content.setConvertText(true, text);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        itemHolder.timeView.setText(DateFormats.getInstance().formatTime(date));

        String prgString = dayStamp(pos);
        // Row 0 always shows its header. For a later row, the header is hidden when the previous
        // row's ten-character prefix is null or matches this row's formatted start. For example,
        // if rows 2 and 3 share their first ten formatted characters, row 3 hides its header; if
        // they differ, it shows one.
        if (0 != pos && (null == prgString || displayTime.startsWith(prgString))) {
            itemHolder.dateView.setVisibility(View.GONE);
        } else {
            itemHolder.dateView.setVisibility(View.VISIBLE);
            // The header text uses its own pattern, separate from dateFormat.
            displayTime = new SimpleDateFormat(Text.value("", "")).format(date);
            itemHolder.dateView.setText(displayTime);
        }
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.size();
    }

    public TimelineItem itemAt(int pos) {
        // Returns null for a null model, a negative index, or an index at or past the end.
        if (model == null || pos < 0 || model.size() <= pos) {
            return null;
        }
        return model.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_flash_news, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up the row views once per holder and sets the content view's expand and collapse hint
     * texts and image display before any binding.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ExpandableContentView content;
        public TextView timeView;
        public TextView dateView;
        public View topLine;
        public TextView typeView;
        public TextView expandState;

        public ItemViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            dateView = itemView.findViewById(R.id.tv_date);
            topLine = itemView.findViewById(R.id.tv_line_top);

            typeView = itemView.findViewById(R.id.tv_type);
            expandState = itemView.findViewById(R.id.expandable_state_text);

            content = itemView.findViewById(R.id.etv_content);
            content.setExpandCollapseHintText(Strings.get(R.string.expandable_open), Strings.get(R.string.expandable_collapse));
            content.setShowImage(true);
        }
    }
}
