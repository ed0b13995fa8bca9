/*
 * Shows a scrolling list of timed price rows for the item whose id is stored in the fragment.
 * initViews must run first: it creates the RecyclerView, both lists and the adapter. loadData then
 * looks the id up in the stock repository, seeds one row and applies night mode. Live rows come in
 * through onNewPoint, are appended to cached (at most 50), marked by sortDeltas, then copied into
 * current in reverse so the newest shows first. The inner adapter reads current and scale from the
 * fragment, and sortDeltas reads scale too.
 */
package west;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import housing.BaseFragment;

import comprehensive.ItemList;
import data.FontStore;
import medical.QuoteItem;
import patient.StringCipher;
import roll.Num;
import shoulder.Theme;
import blow.TimeFormatter;

import java.util.Collections;

import struggle.NumberFormatter;

public class PrimaryPan extends BaseFragment {

    public DetailAdapter adapter;
    public RecyclerView list;
    /**
     * Rows in arrival order, oldest at index 0; this is the list that sortDeltas marks.
     */
    public ItemList cached;
    /**
     * Reversed copy of cached holding the same row objects; it is the only list the adapter
     * displays.
     */
    public ItemList current;
    public int id;
    public int period;
    /**
     * Formatter built from an int field of the item or point; its decimals drive rounding in
     * sortDeltas and in the adapter's text.
     */
    public NumberFormatter scale;
    public LinearLayout root;

    /**
     * Empties both lists in place, so the adapter keeps its reference to current; the null checks
     * cover calls made before initViews.
     */
    public void clearLists() {
        if (cached != null) {
            cached.clear();
        }
        if (current != null) {
            current.clear();
        }
    }

    @Override
    public void loadData() {
        // Needs initViews to have run, because cached, current and adapter are used without null
        // checks. Each call that finds the id appends one more seed row to both lists.
        spread.StockRepository repository = spread.StockRepository.getInstance();
        medical.StockItem key = repository.findById(id);
        if (key != null) {
            // scale is set before any row is marked, because sortDeltas reads scale.decimals.
            scale = new NumberFormatter(key.getInt(StringCipher.reveal("", "")));
            QuoteItem row = new QuoteItem();
            // Copies the repository item into a new row, so later marking writes to the row rather
            // than to the item.
            copyRow(row, key);
            // The same object goes into both lists, so changes that sortDeltas makes through
            // cached also show through current.
            cached.add(row);
            current.add(row);
        }
        // Runs even when the id is not found, so the list is redrawn with whatever it already
        // holds.
        adapter.notifyDataSetChanged();
        applyNightMode(quietly.JetSelf.shammy);
    }

    @Override
    public void initViews() {
        root = rootView.findViewById(R.id.chart_detail_root);
        list = rootView.findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        current = new ItemList();
        cached = new ItemList();
        adapter = new DetailAdapter(getActivity());
        list.setAdapter(adapter);
    }

    /**
     * Stores both values and reloads at once, so it has the same need for initViews as loadData.
     */
    public void setParams(int idv, int pv) {
        id = idv;
        period = pv;
        loadData();
    }

    /**
     * A null point does nothing. Otherwise it rebuilds scale from the point, re-marks cached and
     * republishes it reversed; the point itself is not added.
     */
    public void showSnapshot(QuoteItem point) {
        if (point != null) {
            scale = new NumberFormatter(point.getInt(StringCipher.reveal("", "")));
            sortDeltas(cached);
            current.clear();
            current.addAll(cached);
            Collections.reverse(current.getItems());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Copies one string and two ints from any PropertyBag and sets a fourth field to 1. This lets
     * both a repository StockItem and a live QuoteItem become a list row.
     */
    public final void copyRow(QuoteItem target, medical.PropertyBag source) {
        target.putString(StringCipher.reveal("", ""), source.getString(StringCipher.reveal("", "")));
        target.putInt(StringCipher.reveal("", ""), source.getInt(StringCipher.reveal("", "")));
        target.putInt(StringCipher.reveal("", ""), 1);
        target.putInt(StringCipher.reveal("", ""), source.getInt(StringCipher.reveal("", "")));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again.
        if (!hidden) {
            loadData();
        }
    }

    public void onNewPoint(QuoteItem event) {
        // Events are ignored until a seed row exists, and events whose id field differs from id
        // are dropped.
        if (cached == null) {
            return;
        }
        if (cached.size() > 0 && event != null && adapter != null) {
            if (event.getInt(StringCipher.reveal("", "")) == id) {
                QuoteItem row = new QuoteItem();
                copyRow(row, event);

                cached.add(row);
                // Caps history at 50 rows: adding the 51st removes index 0, the oldest.
                if (cached.size() > 50) {
                    cached.remove(0);
                }

                // The whole list is re-marked, because dropping the head changes which row is
                // first and gets the fixed mark.
                sortDeltas(cached);
                current.clear();
                current.addAll(cached);
                // Only current is reversed, so cached keeps oldest-first order for the next
                // comparison.
                Collections.reverse(current.getItems());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks each row with its direction of change against the previous row.
     */
    public final void sortDeltas(ItemList input) {
        // Each row is compared with its predecessor after both values pass through Num.roundFloat
        // with scale.decimals. For example, values 10, 11, 11, 9 give: first row takes the fixed
        // 1; second row rises (1, then 0); third row takes the equal branch, copying an int from
        // the previous row and setting 1; fourth row falls (-1, then 0).
        for (int i = 0; i < input.size(); i++) {
            QuoteItem event = input.get(i);
            if (i == 0) {
                event.putInt(StringCipher.reveal("", ""), 1);
            } else {
                QuoteItem previous = input.get(i - 1);
                float percent = Num.roundFloat(scale.decimals, Num.parseFloat(event.getString(StringCipher.reveal("", ""))));
                float prePercent = Num.roundFloat(scale.decimals, Num.parseFloat(previous.getString(StringCipher.reveal("", ""))));
                if (percent > prePercent) {
                    event.putInt(StringCipher.reveal("", ""), 1);
                    event.putInt(StringCipher.reveal("", ""), 0);
                } else if (percent < prePercent) {
                    event.putInt(StringCipher.reveal("", ""), -1);
                    event.putInt(StringCipher.reveal("", ""), 0);
                } else {
                    event.putInt(StringCipher.reveal("", ""), previous.getInt(StringCipher.reveal("", "")));
                    event.putInt(StringCipher.reveal("", ""), 1);
                }
            }
        }
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // getArguments returns the bundle just stored, so a null args would fail here. The
        // defaults are id 0 and period 14.
        id = getArguments().getInt(StringCipher.reveal("", ""), 0);
        period = getArguments().getInt(StringCipher.reveal("", ""), 14);
    }

    /**
     * Inner adapter that reads the fragment's current list and scale directly rather than holding
     * its own copy.
     */
    public class DetailAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;
        public boolean nightMode = false;

        public DetailAdapter(Activity ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getItemCount() {
            // Reports zero rows before initViews has created current.
            return current != null ? current.size() : 0;
        }

        public void setNightMode(boolean night) {
            nightMode = night;
            notifyDataSetChanged();
        }

        public QuoteItem getItem(int position) {
            // Out-of-range positions give null, and onBindViewHolder then leaves the text
            // unchanged.
            return (position >= 0 && position < current.size()) ? current.get(position) : null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DetailViewHolder vh = (DetailViewHolder) holder;
            // Stripes rows by position parity; night colours come from resources and day colours
            // from Theme.
            if ((position % 2) == 0) {
                if (nightMode) {
                    vh.itemView.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                } else {
                    vh.itemView.setBackgroundColor(Theme.instance().evenColor);
                }
            } else {
                if (nightMode) {
                    vh.itemView.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
                } else {
                    vh.itemView.setBackgroundColor(Theme.instance().oddColor);
                }
            }
            QuoteItem p = getItem(position);
            // Until scale is set, rows get only their stripe colour and no text.
            if (p != null && scale != null) {
                float percent = Num.roundFloat(scale.decimals, Num.parseFloat(p.getString(StringCipher.reveal("", ""))));
                vh.timeView.setText(TimeFormatter.getInstance().format(p.getInt(StringCipher.reveal("", ""))));
                vh.priceView.setText(scale.format(percent));
                // Theme colours the price from two int fields of the row, which sortDeltas sets.
                Theme.instance().applyTo(vh.priceView, p.getInt(StringCipher.reveal("", "")), p.getInt(StringCipher.reveal("", "")), true, true);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_chart_detail, parent, false);
            return new DetailViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class DetailViewHolder extends RecyclerView.ViewHolder {
            public TextView timeView;
            public TextView priceView;

            public DetailViewHolder(View v) {
                super(v);
                timeView = (TextView) v.findViewById(R.id.chart_time);
                priceView = (TextView) v.findViewById(R.id.chart_price);
                // The custom typeface is applied to the price only, and only when FontStore has
                // one loaded.
                if (FontStore.instance().typeface != null) {
                    priceView.setTypeface(FontStore.instance().typeface);
                }
            }
        }
    }

    /**
     * root is set in initViews, so this must not run before it. setNightMode on the adapter
     * rebinds every row with the new colours.
     */
    public void applyNightMode(boolean night) {
        if (night) {
            root.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
        } else {
            root.setBackgroundColor(getResources().getColor(R.color.color_e));
        }
        if (adapter != null) {
            adapter.setNightMode(night);
        }
    }

    public void setScale(QuoteItem key) {
        // A null key leaves the old formatter. Nothing is rebound here, so visible rows keep their
        // old formatting until the next notify.
        if (key != null) {
            scale = new NumberFormatter(key.getInt(StringCipher.reveal("", "")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_detail;
    }

}
