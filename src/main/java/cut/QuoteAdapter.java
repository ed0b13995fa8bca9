/*
 * Feeds a RecyclerView with market quote rows, plus an optional footer row added as the last item.
 * Each row shows a product name, price, change and percentage, with text coloured by trend. The
 * type given at construction picks QuoteManager or QuoteCache as the source, and refresh re-reads
 * it into the adapter's own items list. refreshItem finds one quote by id and posts it as a
 * payload, which the three-argument onBindViewHolder rebinds without resetting the row. Tapping a
 * row checks click rate, availability and login before opening the quote detail.
 */
package cut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import data.ConfigManager;
import data.FontManager;

import hyh.ph.bn.R;

import java.util.List;

import stroke.ScreenUtils;

/**
 * 行情数据Adapter
 */

public class QuoteAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public FragmentActivity activity;
    /**
     * True only while the payload bind runs; refresh and refreshItem check it so they do not fire
     * notify calls in the middle of a bind.
     */
    public boolean notifying = false;
    /**
     * When non-null, one extra last row exists with view type 1; every other row is type 2.
     */
    public View footerView;
    public String type;
    public comprehensive.QuoteList items;
    /**
     * items is a separate list filled from source with addAll, and it is what positions and clicks
     * refer to.
     */
    public comprehensive.QuoteList source;

    public QuoteAdapter(String type, Context context) {
        super();
        this.type = type;
        // The context must be a FragmentActivity, or this cast throws.
        activity = (FragmentActivity) context;
        inflater = LayoutInflater.from(context);
        if(type.equals(patient.StringCipher.decode("", ""))){
            source = spread.QuoteManager.getInstance().getQuotes();
        }else {
            source = so.QuoteCache.getQuotes();
        }
        items = new comprehensive.QuoteList();
        items.addAll(source);
    }

    public final void adjustWidth(RelativeLayout itemLayout) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        float padding = 44.0f;
        // Subtracts 44 dp of padding from the screen width and splits the rest into three columns.
        // Example: 1080 px wide at density 3.0 gives (1080 - 132) / 3 = 316, plus 3, so 319 px.
        int contentWidth = (int) ((ScreenUtils.getInstance().getScreenWidth(activity) - ScreenUtils.getInstance().getDensity(activity)*padding) / 3.0f) + 3;
        layoutParams.width = contentWidth;
    }



    @Override
    public int getItemCount() {
        // The footer adds one row, but a null items list gives 0 even when a footer is set.
        if (footerView != null) {
            if (items != null) {
                return items.size() + 1;
            } else {
                return 0;
            }
        }else {
            if (items != null) {
                return items.size();
            } else {
                return 0;
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        if (footerView == null) return 2;
        // Example: 5 quotes plus a footer give a count of 6, so only position 5 is type 1.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Clears every field and restores the default colour, so a recycled row never keeps values
     * from an earlier quote.
     */
    public final void resetHolder(QuoteHolder holder) {
        holder.productName.setText(patient.StringCipher.decode("", ""));
        holder.riseView.setText(patient.StringCipher.decode("", ""));
        holder.percentView.setText(patient.StringCipher.decode("", ""));
        holder.percentView.setTextColor(shoulder.QuoteColors.getInstance().defaultColor);
        holder.riseView.setTextColor(shoulder.QuoteColors.getInstance().defaultColor);
        holder.priceView.setText(patient.StringCipher.decode("", ""));
        holder.priceView.setTextColor(shoulder.QuoteColors.getInstance().defaultColor);
    }

    public void refreshItem(int id) {
        if (notifying) return;
        for (int i = 0; i < items.size(); i++) {
            medical.Quote item = items.get(i);
            // Stops at the first quote whose id field matches and hands that quote over as the
            // payload, so only its row is rebound.
            if (item != null && item.getInt(patient.StringCipher.decode("", "")) == id) {
                notifyItemChanged(i, item);
                break;
            }
        }

    }

    public medical.Quote getItem(int position) {
        if (position >= 0 && position < items.size() && items != null && items.get(position) != null) {
            return items.get(position);
        }
        return null;
    }

    public final void showInfo(String key) {
        // The message body is the config string stored under key, and the title is left blank.
        mine.MessageDialog hq = mine.MessageDialog.create(activity, "", ConfigManager.getInstance().getConfig().optString(key));
        hq.show();
    }

    public void refresh() {

        // Re-reads the source chosen by type so the list reflects any newer data, then replaces
        // the contents of items.
        if(type.equals(patient.StringCipher.decode("", ""))){
            source = spread.QuoteManager.getInstance().getQuotes();
        }else {
            source = so.QuoteCache.getQuotes();
        }
        items.clear();
        items.addAll(source);

        if (!notifying)
            notifyDataSetChanged();
    }

    public void bindItem(final QuoteHolder holder, medical.Quote item) {

            holder.productName.setText(spread.QuoteManager.getInstance().getProductName(item));
            int state = 0;
            // state becomes -1 or 1 depending on which decoded prefix the value starts with, and
            // stays 0 otherwise; setTrendColor colours the text from it.
            if (item.getString(patient.StringCipher.decode("", "")).startsWith(patient.StringCipher.decode("", ""))) {//跌
                state = -1;
            } else if (item.getString(patient.StringCipher.decode("", "")).startsWith(patient.StringCipher.decode("", "") )) {//长
                state = 1;
            }
            holder.percentView.setText(item.getString(patient.StringCipher.decode("", "")) + patient.StringCipher.decode("", ""));
            shoulder.QuoteColors.getInstance().setTrendColor(holder.percentView, state);

            // Reset before the second field, because the rise value is classified on its own and
            // may differ from the percentage.
            state = 0;
            if (item.getString(patient.StringCipher.decode("", "") ).startsWith(patient.StringCipher.decode("", ""))) {//跌
                state = -1;
            } else if (item.getString(patient.StringCipher.decode("", "")).startsWith(patient.StringCipher.decode("", "") )) {//长
                state = 1;
            }
            holder.riseView.setText(item.getString(patient.StringCipher.decode("", "")));
            shoulder.QuoteColors.getInstance().setTrendColor(holder.riseView, state);
            holder.priceView.setText(item.getString(patient.StringCipher.decode("", "")));
            // A zero in this int field gives the flat colour; any other value is passed to
            // setPriceColor.
            if (item.getInt(patient.StringCipher.decode("", "")) == 0) {
                holder.priceView.setTextColor(shoulder.QuoteColors.getInstance().flatColor);
            } else {
                shoulder.QuoteColors.getInstance().setPriceColor(holder.priceView, item.getInt(patient.StringCipher.decode("", "") ), 1, true);
            }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, int position) {
        // Footer rows have no quote views, so they are not bound.
        if (getItemViewType(position) != 2) return;
        try {
            // Guards against a position that is no longer valid after the list shrank.
            if (getItemCount() <= position) return;

            final medical.Quote item = getItem(position);

            final QuoteHolder holder = (QuoteHolder) vh;
            if (item == null) {
                resetHolder(holder);

                return;
            }
            // The click handler reads the quote back from this tag.
            holder.itemView.setTag(item);//设置点击事件的数据源

            // When either field equals its decoded marker, only the name is shown and every other
            // field stays reset.
            if(item.getString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", ""))
                    ||item.getString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", ""))){
                resetHolder(holder);
                holder.productName.setText(spread.QuoteManager.getInstance().getProductName(item));
            }else{
                bindItem(holder,item);
            }
        }catch (Exception e){

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (footerView != null && viewType == 1) {
            // Every footer holder wraps the same footerView instance.
            return new QuoteHolder(footerView);
        } else {
            View view = inflater.inflate(R.layout.list_item_home_quote, parent, false);
            return new QuoteHolder(view);
        }
    }

    public void setFooter(View v) {
        this.footerView = v;
        // Example: with 5 quotes, the count becomes 6 and position 5 is reported as inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payload, the row gets a full bind. Otherwise the first payload is the quote sent
        // by refreshItem, and only type-2 rows take it.
        notifying = true;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == 2) {
            medical.Quote item = (medical.Quote) payloads.get(0);
            QuoteHolder quoteHolder = (QuoteHolder) holder;
            if (item != null) {
                quoteHolder.itemView.setTag(item);//设置点击事件的数据源
                bindItem(quoteHolder, item);
            }
        }
        notifying = false;
    }

    public class QuoteHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView percentView;
        public TextView productName;
        public TextView priceView;
        public TextView riseView;
        public View clickTarget;
        public View dividerView;

        public QuoteHolder(View itemView) {
            super(itemView);

            // A footer holder skips the lookups, so all its view fields stay null and it must
            // never reach resetHolder or bindItem.
            if ((itemView == footerView)) return;
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            percentView = (TextView) itemView.findViewById(R.id.percent_view);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            priceView = (TextView) itemView.findViewById(R.id.new_price);
            riseView = (TextView) itemView.findViewById(R.id.rise_view);
            dividerView = itemView.findViewById(R.id.divider_view);
            adjustWidth(itemLayout);

            if (FontManager.getInstance().numberTypeface != null) {
                priceView.setTypeface(FontManager.getInstance().numberTypeface);
                percentView.setTypeface(FontManager.getInstance().numberTypeface);
            }

            clickTarget = itemView.findViewById(R.id.item_layout);
            clickTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });

        }

        public void onItemClick(View v) {

            // Rapid repeat taps and an unavailable status are ignored. A user who is not logged
            // in, or whose account is not ready, is sent to log in instead.
            if (campus.ClickUtils.isFastClick()) return;
            if (!terrorist.StatusChecker.isAvailable()) return;
            if(upper.UserManager.getInstance().loggedIn == false || upper.UserManager.getInstance().accountReady == false){
                upper.UserManager.getInstance().requireLogin(activity);
                return;
            }

            // The quote set as the tag at bind time; a missing tag shows a configured message
            // instead of opening anything.
            final medical.Quote item = (medical.Quote) itemView.getTag();
            if (item == null) {
                showInfo(patient.StringCipher.decode("", ""));
                return;
            }

            // Passes two int fields of the quote, the constant 4, and the whole items list to the
            // detail screen.
            data.Navigator.openQuoteDetail(activity, item.getInt(patient.StringCipher.decode("", "")), item.getInt(patient.StringCipher.decode("", "")), 4, items);
        }
    }


}
