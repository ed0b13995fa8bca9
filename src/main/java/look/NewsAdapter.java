/*
 * Shows a list of news items in a RecyclerView, using one of two row layouts for the whole list.
 * The layout is chosen by comparing newsType with a decoded constant, and the same test runs in
 * onCreateViewHolder and onBindViewHolder. Items live in the adapter's own NewsPage: setNewsList
 * replaces its contents, appendNewsList extends them, and both redraw every row. Each bind stores
 * the row's position in the row view's tag, and the holders' click handlers read it back to pass
 * the position and item to the listener. Items whose id is in readIds get a muted title colour.
 */
package look;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import blow.TimeFormatter;
import car.NewsClickListener;
import comprehensive.NewsPage;
import medical.NewsItem;
import patient.StringDecoder;
import procedure.RoundCornerTransform;
import recover.ReadRecord;
import shoulder.Theme;

public class NewsAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide requests and for resolving colour resources while binding.
     */
    public Context context;
    public LayoutInflater inflater = null;

    public NewsClickListener listener = null;

    /**
     * Created once in the constructor and kept, so setNewsList and appendNewsList copy entries
     * into it rather than swapping the object.
     */
    public NewsPage newsList;

    /**
     * Ids of items already read, checked by isRead with a linear scan on every bind.
     */
    public ArrayList<Integer> readIds = null;
    public ConcurrentHashMap<Integer, String> stringCache = new ConcurrentHashMap<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
    public Date now = new Date();

    public String newsType = "";

    /**
     * readIds is created before ReadRecord.load is called because that list object is passed to
     * it, together with str and the constant 1.
     */
    public NewsAdapter(Activity activity, String str, String newsType, NewsClickListener newsClickListener) {
        this.inflater = activity.getLayoutInflater();
        this.listener = newsClickListener;
        this.newsList = new NewsPage();
        this.context = activity;
        this.readIds = new ArrayList<>();
        this.newsType = newsType;
        ReadRecord.getInstance().load(1, str, this.readIds);
    }

    @Override
    public int getItemCount() {
        NewsPage list = this.newsList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Holds the views of the important row layout, which adds a comment line and two tip labels to
     * the normal row.
     */
    public class ImportantHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView tipOne;
        public TextView tipTwo;

        public TextView time;
        public TextView title;
        public TextView comment;

        public ImportantHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.img_icon);
            this.title = (TextView) view.findViewById(R.id.tv_news_title);
            this.time = (TextView) view.findViewById(R.id.tv_news_time);
            this.comment = (TextView) view.findViewById(R.id.tv_news_comment);
            this.tipOne = (TextView) view.findViewById(R.id.tv_item_tip);
            this.tipTwo = (TextView) view.findViewById(R.id.tv_item_tip_2);
            view.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImportantHolder.this.onItemClick(view);
                }
            });
        }

        /**
         * The position comes from the itemView tag written during binding, and getItem
         * bounds-checks it, so the listener receives null if the list has shrunk since the row was
         * bound.
         */
        public void onItemClick(View view) {
            if (NewsAdapter.this.listener != null) {
                int position = ((Integer) this.itemView.getTag()).intValue();
                NewsAdapter.this.listener.onItemClick(position, NewsAdapter.this.getItem(position));
            }
        }
    }

    /**
     * Holds the icon, title and time views of the normal row layout and forwards taps on
     * item_layout in the same way as ImportantHolder.
     */
    public class NormalHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView time;
        public TextView title;

        public NormalHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.img_icon);
            this.title = (TextView) view.findViewById(R.id.tv_news_title);
            this.time = (TextView) view.findViewById(R.id.tv_news_time);
            view.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NormalHolder.this.onItemClick(view);
                }
            });
        }

        public void onItemClick(View view) {
            if (NewsAdapter.this.listener != null) {
                int position = ((Integer) this.itemView.getTag()).intValue();
                NewsAdapter.this.listener.onItemClick(position, NewsAdapter.this.getItem(position));
            }
        }
    }

    /**
     * Returns null instead of throwing for an index outside the list; with 3 items, i = 3 or i =
     * -1 both give null.
     */
    public NewsItem getItem(int i) {
        NewsPage list = this.newsList;
        if (list == null || i < 0 || i >= list.size()) {
            return null;
        }
        return this.newsList.get(i);
    }

    /**
     * Clears the adapter's list before copying in the given entries, then redraws every row.
     */
    public void setNewsList(NewsPage newList) {
        this.newsList.clear();
        this.newsList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * New entries go after the existing ones, but the whole list is still redrawn rather than only
     * the inserted range.
     */
    public void appendNewsList(NewsPage newList) {
        this.newsList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (this.newsType.equals(StringDecoder.decode("", ""))) {
            bindImportant(viewHolder, i);
        } else {
            bindNormal(viewHolder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.newsType.equals(StringDecoder.decode("", ""))) {
            return new ImportantHolder(this.inflater.inflate(R.layout.list_item_news_important, viewGroup, false));
        }
        return new NormalHolder(this.inflater.inflate(R.layout.list_item_news, viewGroup, false));
    }

    public final void bindNormal(RecyclerView.ViewHolder viewHolder, int i) {
        NormalHolder normalHolder = (NormalHolder) viewHolder;
        NewsItem item = getItem(i);
        if (item != null) {
            // Written before any view is filled, so a tap on a recycled row reports the position
            // it was most recently bound to.
            normalHolder.itemView.setTag(Integer.valueOf(i));
            normalHolder.title.setText(item.getString(StringDecoder.decode("", "")));
            long timestamp = item.getLong(StringDecoder.decode("", ""));
            TextView textView = normalHolder.time;
            TimeFormatter instance = TimeFormatter.instance();
            // The stored time is divided by 1000 with integer division before formatting, so 5999
            // becomes 5.
            textView.setText(instance.format(timestamp / 1000L));
            // Both branches set a colour, so a recycled row never keeps the colour of the item it
            // showed before.
            if (isRead(item.getInt(StringDecoder.decode("", "")))) {
                normalHolder.title.setTextColor(this.context.getResources().getColor(R.color.color_h));
            } else {
                normalHolder.title.setTextColor(Theme.current().textColor);
            }
            // The placeholder shows while the image loads and also on failure, and normal rows get
            // RoundCornerTransform with 2 as its argument.
            Glide.with(this.context).load(item.getString(StringDecoder.decode("", ""))).placeholder(R.mipmap.a_news_nopic).transform(new RoundCornerTransform(this.context, 2)).error(R.mipmap.a_news_nopic).into(normalHolder.icon);
        }
    }

    public final void bindImportant(RecyclerView.ViewHolder viewHolder, int i) {
        ImportantHolder importantHolder = (ImportantHolder) viewHolder;
        NewsItem item = getItem(i);
        if (item != null) {
            importantHolder.itemView.setTag(Integer.valueOf(i));
            importantHolder.title.setText(item.getString(StringDecoder.decode("", "")));
            importantHolder.comment.setText(item.getString(StringDecoder.decode("", "")));

            long timestamp = item.getLong(StringDecoder.decode("", ""));
            TextView textView = importantHolder.time;
            TimeFormatter instance = TimeFormatter.instance();
            textView.setText(instance.format(timestamp / 1000L));

            // Read items grey both the title and the comment; unread items use the theme text
            // colour for the title and color_b for the comment.
            if (isRead(item.getInt(StringDecoder.decode("", "")))) {
                importantHolder.title.setTextColor(this.context.getResources().getColor(R.color.color_h));
                importantHolder.comment.setTextColor(this.context.getResources().getColor(R.color.color_h));
            } else {
                importantHolder.title.setTextColor(Theme.current().textColor);
                importantHolder.comment.setTextColor(this.context.getResources().getColor(R.color.color_b));
            }

            // A tip with a space is shown as two separate labels
            String tip = item.getString(StringDecoder.decode("", ""));
            // A null or empty tip hides both labels, since TextUtils.isEmpty covers both cases.
            if (!TextUtils.isEmpty(tip)) {
                if (!tip.contains(" ")) {
                    importantHolder.tipOne.setText(tip);
                    // 0 is View.VISIBLE and 8 is View.GONE, so hiding tipTwo here removes any
                    // second label left over from a recycled row.
                    importantHolder.tipOne.setVisibility(0);
                    importantHolder.tipTwo.setVisibility(8);
                } else {
                    // Splitting on a single space: "a b" shows a and b, "a b c" shows only a and
                    // b, and " a" shows an empty first label beside a.
                    String[] split = tip.split(" ");
                    int size = split.length;
                    if (size > 1) {
                        importantHolder.tipOne.setText(split[0]);
                        importantHolder.tipTwo.setText(split[1]);
                        importantHolder.tipOne.setVisibility(0);
                        importantHolder.tipTwo.setVisibility(0);
                    } else {
                        // Reached when trailing spaces are dropped by split, for example "a "
                        // splits to just [a], so only one label is shown.
                        importantHolder.tipOne.setText(split[0]);
                        importantHolder.tipOne.setVisibility(0);
                        importantHolder.tipTwo.setVisibility(8);
                    }
                }
            } else {
                importantHolder.tipOne.setVisibility(8);
                importantHolder.tipTwo.setVisibility(8);
            }

            // Unlike normal rows, no rounded-corner transform is applied here.
            Glide.with(this.context).load(item.getString(StringDecoder.decode("", ""))).placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic).into(importantHolder.icon);
        }
    }

    /**
     * Walks readIds in order and stops at the first match; an empty or null list means nothing
     * counts as read.
     */
    public final boolean isRead(int i) {
        ArrayList<Integer> ids = this.readIds;
        if (ids == null || ids.size() <= 0) {
            return false;
        }
        for (int index = 0; index < this.readIds.size(); index++) {
            if (this.readIds.get(index).intValue() == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it changes whenever items are inserted or removed
        // ahead of a row.
        return i;
    }

    /**
     * Appends without checking for duplicates, and no notify call is made, so rows already on
     * screen change colour only when they are bound again.
     */
    public void addReadId(int i) {
        this.readIds.add(Integer.valueOf(i));
    }
}
