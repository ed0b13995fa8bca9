/*
 * Shows CalendarData.Event rows in a RecyclerView using three layouts. getItemViewType maps each
 * event's flags to a type, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * dispatches on the holder's class to a bind method. The bind methods share two steps: the first
 * five characters of the time plus a level string whose leading part is colored, and tagFor, which
 * turns the country text into a flag asset loaded through BitmapUtils, with the configured default
 * flag as the fallback. setEvents replaces the list and redraws everything.
 */
package available;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import advantage.App;
import anything.FlagNames;
import critic.CalendarData;
import file.BitmapUtils;
import hyh.ph.bn.R;
import patient.StringDecoder;
import shoulder.ColorTheme;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<CalendarData.Event> events;

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView.Adapter's default type is 0, which matches none of the constants below, so
        // these fallbacks reach the default branch of onCreateViewHolder and get a data row.
        if (position < 0 || position >= getItemCount()) {

            return super.getItemViewType(position);
        }

        CalendarData.Event event = getEvent(position);
        if (event == null) return super.getItemViewType(position);
        // The flags are checked in this order, so an event reporting several kinds is treated as
        // data before event before vacation.
        if (event.isData()) {
            return TYPE_DATA;
        }
        if (event.isEvent()) {
            return TYPE_EVENT;
        }
        if (event.isVacation()) {
            return TYPE_VACATION;
        }
        return super.getItemViewType(position);
    }

    /**
     * The constants start at 1 so the base class's 0 stays distinct from every real type.
     */
    private static final int TYPE_DATA = 0x01;
    private static final int TYPE_EVENT = 0x02;
    private static final int TYPE_VACATION = 0x03;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_DATA:
                holder = new DataHolder(View.inflate(context, R.layout.item_calendar_data_new, null));
                break;
            case TYPE_EVENT:
                holder = new EventHolder(View.inflate(context, R.layout.item_calendar_event_new, null));
                break;
            case TYPE_VACATION:
                holder = new VacationHolder(View.inflate(context, R.layout.item_calendar_vacation_new, null));
                break;
            default:
                // Type 0 from the fallbacks lands here; bindDataHolder returns early when the
                // event is null.
                holder = new DataHolder(View.inflate(context, R.layout.item_calendar_data_new, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getEvent returns null when position is at or beyond the list size.
        CalendarData.Event event = getEvent(position);
        if (holder instanceof DataHolder) {
            bindDataHolder(((DataHolder) holder), event);
        } else if (holder instanceof EventHolder) {
            bindEventHolder(((EventHolder) holder), event);
        } else if (holder instanceof VacationHolder) {
            bindVacationHolder(((VacationHolder) holder), event);
        }
    }

    /**
     * Colors the description and value by matching the impact text against three decoded labels:
     * the first two give both views one color, the third gives a grey description with a black
     * value. Empty or unmatched text leaves the current colors.
     */
    public final void setColors(TextView text1, TextView text2, String anterior) {

        if (TextUtils.isEmpty(anterior)) return;
        if (anterior.equals(StringDecoder.decode("", ""))) {
            StringDecoder.decode("", "");
            text1.setTextColor(0xfffd383f);
            text2.setTextColor(0xfffd383f);
        } else if (anterior.equals(StringDecoder.decode("", ""))) {
            StringDecoder.decode("", "");
            text1.setTextColor(0xff2bbb72);
            text2.setTextColor(0xff2bbb72);
        } else if (anterior.equals(StringDecoder.decode("", ""))) {
            StringDecoder.decode("", "");
            text1.setTextColor(0xffadb2bb);
            text2.setTextColor(0xff000000);
        }
    }

    public final void bindEventHolder(EventHolder holder, CalendarData.Event event) {
        // Keeps hours and minutes, e.g. "08:30:00" becomes "08:30"; shorter text is shown whole,
        // and a null time prints as "null" through the concatenation.
        if (event.time != null && event.time.length() >= 5) {

            String time = event.time.substring(0, 5);
            holder.time.setText(time);
        } else {
            holder.time.setText("" + event.time);
        }


        // The first value covers levels above 5; lower levels pick one of three other strings.
        String strLevel = StringDecoder.decode("", "");
        if (event.level < 4) {
            strLevel = StringDecoder.decode("", "");
        } else if (event.level == 4) {
            strLevel = StringDecoder.decode("", "");
        } else if (event.level == 5) {
            strLevel = StringDecoder.decode("", "");
        }
        SpannableString spanLevel = new SpannableString(strLevel);
        // The colored span ends at level*2-1, e.g. level 3 colors 5 characters and level 5 colors
        // 9; Math.max keeps level 0 or below at 0. setSpan throws if that end passes the string's
        // length, so each level string must be long enough.
        spanLevel.setSpan(new ForegroundColorSpan(ColorTheme.getInstance().rateColor), 0, Math.max(0, event.level * 2 - 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        holder.rate.setText(spanLevel);

        holder.message.setText(event.name);
        // An empty tag means no country matched, so the configured default flag resource is used
        // instead of a bitmap.
        String tag = tagFor(event.country);
        if (TextUtils.isEmpty(tag)) {
            holder.flag.setImageResource(App.getInstance().flagConfig.getDefaultFlagRes());
        } else {
            holder.flag.setImageBitmap(BitmapUtils.loadBitmap(App.getInstance(), tag));
        }
    }

    /**
     * Searches the country text for fixed substrings in a set order and returns the first flag
     * name that matches, so an earlier pattern wins when both occur. FLAG_17 accepts either of two
     * patterns; empty input or no match returns an empty string.
     */
    public final String tagFor(String option) {
        if (TextUtils.isEmpty(option)) return "";
        if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_1;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_2;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_3;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_4;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_5;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_6;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_7;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_8;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_9;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_10;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_11;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_12;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_13;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_14;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_15;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_16;
        } else if (option.contains(StringDecoder.decode("", ""))
                || option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_17;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_18;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_19;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_20;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_21;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_22;
        } else if (option.contains(StringDecoder.decode("", ""))) {
            return FlagNames.FLAG_23;
        }
        return "";
    }

    public final void bindVacationHolder(VacationHolder holder, CalendarData.Event event) {

        // Vacation rows show only the name and the country flag; they have no time or level.
        holder.title.setText(event.name);
        String tag = tagFor(event.country);
        if (TextUtils.isEmpty(tag)) {
            holder.icon.setImageResource(App.getInstance().flagConfig.getDefaultFlagRes());
        } else {
            holder.icon.setImageBitmap(BitmapUtils.loadBitmap(App.getInstance(), tag));
        }
    }

    public final void bindDataHolder(DataHolder holder, CalendarData.Event event) {

        // Null reaches here from the fallback view type or a position past the list end.
        if (event == null) {
            return;
        }

        if (event.time != null && event.time.length() >= 5) {

            String time = event.time.substring(0, 5);
            holder.time.setText(time);
        } else {
            holder.time.setText("" + event.time);
        }


        String strLevel = StringDecoder.decode("", "");
        if (event.level < 4) {
            strLevel = StringDecoder.decode("", "");
        } else if (event.level == 4) {
            strLevel = StringDecoder.decode("", "");
        } else if (event.level == 5) {
            strLevel = StringDecoder.decode("", "");
        }
        SpannableString spanLevel = new SpannableString(strLevel);
        spanLevel.setSpan(new ForegroundColorSpan(ColorTheme.getInstance().rateColor), 0, Math.max(0, event.level * 2 - 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        holder.rate.setText(spanLevel);

        //设置描述与公布值颜色
        setColors(holder.description, holder.pubValue, event.impact);

        // This runs after setColors, so the theme color replaces whatever color setColors gave the
        // published value; only the description keeps the impact color.
        holder.pubValue.setTextColor(ColorTheme.getInstance().pubValueColor);

        //设置消息内容
        if (event.category.contains(StringDecoder.decode("", ""))) {

            holder.message.setText(event.content + StringDecoder.decode("", ""));
        } else {
            holder.message.setText(event.content);
        }

        //上一個值
        holder.lastValue.setText("".equals(event.previous) ? StringDecoder.decode("", "") : event.previous);

        //预测
        holder.preValue.setText("".equals(event.forecast) ? StringDecoder.decode("", "") : event.forecast);

        //公布值
        holder.pubValue.setText("".equals(event.actual) ? StringDecoder.decode("", "") : event.actual);
        String tag = tagFor(event.country);
        if (TextUtils.isEmpty(tag)) {
            holder.icon.setImageResource(App.getInstance().flagConfig.getDefaultFlagRes());
        } else {
            holder.icon.setImageBitmap(BitmapUtils.loadBitmap(App.getInstance(), tag));
        }

    }

    public CalendarData.Event getEvent(int position) {
        // With three events, position 3 or more returns null instead of throwing.
        if (events == null || events.size() <= position) return null;
        return events.get(position);
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up only after another
     * setEvents or a notify call.
     */
    public void setEvents(List<CalendarData.Event> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    /**
     * Caches the data layout's views once per holder so binding needs no repeated lookups; the ids
     * rate13, tv_time and tv_message are shared with the other layouts.
     */
    public static class DataHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public TextView rate;

        public TextView description;
        public TextView message;

        public TextView preValue;
        public TextView pubValue;
        public TextView lastValue;

        public ImageView icon;

        public DataHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            description = itemView.findViewById(R.id.tv_description);
            rate = itemView.findViewById(R.id.rate13);
            message = itemView.findViewById(R.id.tv_message);
            lastValue = itemView.findViewById(R.id.tv_last_value);
            preValue = itemView.findViewById(R.id.tv_pre_value);
            pubValue = itemView.findViewById(R.id.tv_pub_value);
            icon = itemView.findViewById(R.id.iv_country);
        }
    }

    /**
     * Holds the event layout's views; flag uses the same iv_country id that the other holders call
     * icon.
     */
    public static class EventHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public TextView rate;
        public TextView message;
        public ImageView flag;

        public EventHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            rate = itemView.findViewById(R.id.rate13);
            message = itemView.findViewById(R.id.tv_message);
            flag = itemView.findViewById(R.id.iv_country);
        }
    }

    /**
     * Vacation rows put their title in the tv_message view that the other layouts use for message
     * text.
     */
    public static class VacationHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;

        public VacationHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_message);
            icon = itemView.findViewById(R.id.iv_country);
        }
    }
}
