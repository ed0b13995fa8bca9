/*
 * Feeds a RecyclerView with quote rows loaded from QuoteRepository using the current sort mode and
 * default flag, and reloads the whole list when either changes. A row is bound either in full
 * through onBindViewHolder or partially through a payload. That payload is the quote object that
 * notifyItemWithId posts. Each bound row carries its quote as the view tag. The click handler
 * reads that tag to either select the quote inside a QuoteActivity or open a detail screen through
 * Navigator.
 */
package wonder;

import administrator.plant.line.QuoteActivity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import data.FontManager;
import data.TextResources;

import hyh.ph.bn.R;

import java.util.List;

import sophisticated.QuoteRepository;

public class QuoteAdapter extends RecyclerView.Adapter {
    public Context context;
    public comprehensive.QuoteList items;
    /**
     * True only while the payload overload of onBindViewHolder runs; notifyItemWithId checks it
     * and posts nothing during such a bind.
     */
    public boolean partialBind = false;
    /**
     * Passed with useDefault to QuoteRepository.getQuotes on every load; starts at 1.
     */
    public int sortMode = 1;
    /**
     * The constructor overwrites this initial value with the stored preference, which defaults to
     * true when none is saved.
     */
    public boolean useDefault = true;

    public void setUseDefault(boolean useDefault) {
        this.useDefault = useDefault;
        refresh();
    }

    public QuoteAdapter(Context context) {
        super();
        this.context = context;
        items = new comprehensive.QuoteList();
        useDefault = wealth.Preferences.getInstance()
                .getBoolean(patient.StringDecoder.decode("", ""), true);
        items.addAll(QuoteRepository.getInstance().getQuotes(sortMode, useDefault));
    }

    /**
     * Replaces the whole list and redraws every row; setUseDefault and setSortMode both end here,
     * so changing either reloads from the repository.
     */
    public void refresh() {
        items.clear();
        items.addAll(QuoteRepository.getInstance().getQuotes(sortMode, useDefault));
        notifyDataSetChanged();
    }

    /**
     * Scans from index 0 and notifies only the first quote whose int field equals id. It passes
     * the quote itself as payload, so the three-argument onBindViewHolder rebinds just that row.
     * Nothing happens when no item matches.
     */
    public void notifyItemWithId(int id) {
        if (partialBind) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            medical.Quote q = items.get(i);
            if (q == null) {
                continue;
            }
            if (q.getInt(patient.StringDecoder.decode("", "")) == id) {
                notifyItemChanged(i, q);
                return;
            }
        }
    }

    /**
     * Placeholder texts go into all three views, with both value views set to the default colour.
     */
    public final void bindEmpty(QuoteHolder holder) {
        holder.nameView.setText(patient.StringDecoder.decode("", ""));
        holder.percentView.setText(patient.StringDecoder.decode("", ""));
        holder.percentView.setTextColor(shoulder.QuoteColors.getInstance().defaultColor);
        holder.priceView.setText(patient.StringDecoder.decode("", ""));
        holder.priceView.setTextColor(shoulder.QuoteColors.getInstance().defaultColor);
    }

    public void setSortMode(int mode) {
        sortMode = mode;
        refresh();
    }

    public medical.Quote getItem(int position) {
        // Returns null for a position outside 0 to size minus one or for a null entry;
        // onBindViewHolder turns that into a placeholder row.
        if (position < 0 || position >= items.size() || items == null || items.get(position) == null) {
            return null;
        }
        return items.get(position);
    }



    public void bindItem(QuoteHolder holder, medical.Quote q) {
        holder.nameView.setText(spread.QuoteNames.getInstance().getName(q));
        // Trend is -1 when the string starts with the first prefix, 1 when it starts with the
        // second, and 0 otherwise; the first test wins. colorFor maps this trend to the percent
        // colour.
        int trend = q.getString(patient.StringDecoder.decode(
                        "", ""))
                .startsWith(patient.StringDecoder.decode("", "")) ? -1 : q.getString
                (patient.StringDecoder.decode("", "")).startsWith
                (patient.StringDecoder.decode("", "")) ? 1 : 0;

        holder.percentView.setText(q.getString(patient.StringDecoder
                .decode("", "")) + patient.StringDecoder.decode("", ""));
        holder.percentView.setTextColor(shoulder.QuoteColors.getInstance().colorFor(trend));
        holder.priceView.setText(q.getString(patient.StringDecoder.decode(
                "", "")));
        // The price colour comes from an int field of the quote, not from the trend computed
        // above.
        holder.priceView.setTextColor(shoulder.QuoteColors.getInstance().colorFor(
                q.getInt(patient.StringDecoder.decode("", ""))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        medical.Quote q = getItem(position);
        QuoteHolder h = (QuoteHolder) holder;
        if (q != null) {
            // QuoteHolder.onClick reads this tag, so a row is clickable through to its quote only
            // after this line runs.
            h.itemView.setTag(q);
            // If either string field equals its marker value, the row shows placeholders with only
            // the name taken from the quote, and bindItem is skipped.
            if (q.getString(patient.StringDecoder.decode("", ""))
                    .equals(patient.StringDecoder.decode("", "")) ||
                    q.getString(patient.StringDecoder.decode("", "")).equals(patient.StringDecoder.decode("", ""))) {
                bindEmpty(h);
                h.nameView.setText(q.getString(patient.StringDecoder.decode("", "")));
                return;
            }
            bindItem(h, q);
            return;

        }
        // A missing quote gets the placeholder row.
        bindEmpty(h);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.quote_float_view_item,
                parent, false);
        return new QuoteHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list is reordered or reloaded.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                                 List payloads) {
        // Held true for the whole bind, so notifyItemWithId returns early if called meanwhile.
        partialBind = true;
        // Only the first payload is used, and it is cast to Quote as notifyItemWithId sends it; an
        // empty payload list falls back to the full bind.
        if (!payloads.isEmpty()) {
            Object o = payloads.get(0);
            medical.Quote q = (medical.Quote) o;
            QuoteHolder quoteHolder = (QuoteHolder) holder;
            if (q != null) {
                quoteHolder.itemView.setTag(q);
                bindItem(quoteHolder, q);
            }
        } else {
            onBindViewHolder(holder, position);
        }
        partialBind = false;
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null; otherwise the current list size.
        return items == null ? 0 : items.size();
    }

    public class QuoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView priceView;
        public TextView percentView;
        public View itemLayout;

        public QuoteHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tv_product_name);
            priceView = v.findViewById(R.id.tv_product_price);
            percentView = v.findViewById(R.id.tv_product_percent);
            // The shared number typeface goes only on the price and percent views, and only when
            // FontManager holds one.
            if (FontManager.getInstance().numberTypeface != null) {
                priceView.setTypeface(FontManager.getInstance().numberTypeface);
                percentView.setTypeface(FontManager.getInstance().numberTypeface);
            }

            itemLayout = v.findViewById(R.id.ll_product_item);
            // Clicks are caught on the inner item layout, while the quote is read from itemView's
            // tag.
            itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click that ClickGuard reports as repeated is dropped before anything else.
            if (campus.ClickGuard.isRepeatedClick()) {
                return;
            }
            medical.Quote q = (medical.Quote) itemView.getTag();
            if (q == null) {
                // A row without a quote tag shows a short toast with a text from TextResources and
                // goes no further.
                Toast.makeText(context, TextResources.getInstance().getTexts()
                        .optString(patient.StringDecoder.decode("", "")),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            Activity ca = struggle.ActivityTracker.getInstance().getCurrentActivity();
            // Without a tracked current activity the click does nothing.
            if (ca != null) {
                // In inline mode with a QuoteActivity in front, the quote is selected in place and
                // the activity takes the mode from ModeHolder. Otherwise Navigator opens a detail
                // screen with two int fields of the quote, 0, and this adapter's list.
                if (advantage.DisplayMode.isInline()
                        && ca instanceof QuoteActivity) {
                    QuoteActivity activity = (QuoteActivity) ca;
                    activity.selectQuote(q);
                    activity.updateMode(loose.ModeHolder.getInstance().mode);
                } else {
                    data.Navigator.openDetail(ca, q.getInt(
                            patient.StringDecoder.decode("", "")),
                            q.getInt(patient.StringDecoder.decode("", "")), 0, items);
                }

            }
        }
    }

}
