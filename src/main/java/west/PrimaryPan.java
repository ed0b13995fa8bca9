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
import medical.DataPoint;
import patient.StringCipher;
import quietly.Prefs;
import roll.Metrics;
import shoulder.Theme;
import spread.Repository;
import blow.Formatters;

import java.util.Collections;

import struggle.PriceScale;

public class PrimaryPan extends BaseFragment {

    public DetailAdapter adapter;
    public RecyclerView list;
    public ItemList cached;
    public ItemList current;
    public int id;
    public int period;
    public PriceScale scale;
    public LinearLayout root;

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
        Repository repository = Repository.instance();
        DataPoint key = repository.findById(id);
        if (key != null) {
            scale = new PriceScale(key.getInt(StringCipher.reveal("", "")));
            DataPoint row = new DataPoint();
            copyRow(row, key);
            cached.add(row);
            current.add(row);
        }
        adapter.notifyDataSetChanged();
        applyNightMode(Prefs.nightMode);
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

    public void setParams(int idv, int pv) {
        id = idv;
        period = pv;
        loadData();
    }

    public void showSnapshot(DataPoint point) {
        if (point != null) {
            scale = new PriceScale(point.getInt(StringCipher.reveal("", "")));
            sortDeltas(cached);
            current.clear();
            current.addAll(cached);
            Collections.reverse(current.getItems());
            adapter.notifyDataSetChanged();
        }
    }


    public final void copyRow(DataPoint target, DataPoint source) {
        target.putString(StringCipher.reveal("", ""), source.getString(StringCipher.reveal("", "")));
        target.putInt(StringCipher.reveal("", ""), source.getInt(StringCipher.reveal("", "")));
        target.putInt(StringCipher.reveal("", ""), 1);
        target.putInt(StringCipher.reveal("", ""), source.getInt(StringCipher.reveal("", "")));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    public void onNewPoint(DataPoint event) {
        if (cached == null) {
            return;
        }
        if (cached.size() > 0 && event != null && adapter != null) {
            if (event.getInt(StringCipher.reveal("", "")) == id) {
                DataPoint row = new DataPoint();
                copyRow(row, event);

                cached.add(row);
                if (cached.size() > 50) {
                    cached.remove(0);
                }

                sortDeltas(cached);
                current.clear();
                current.addAll(cached);
                Collections.reverse(current.getItems());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks each row with its direction of change against the previous row.
     */
    public final void sortDeltas(ItemList input) {
        for (int i = 0; i < input.size(); i++) {
            DataPoint event = input.get(i);
            if (i == 0) {
                event.putInt(StringCipher.reveal("", ""), 1);
            } else {
                DataPoint previous = input.get(i - 1);
                float percent = Metrics.distance(scale.base, Metrics.normalize(event.getString(StringCipher.reveal("", ""))));
                float prePercent = Metrics.distance(scale.base, Metrics.normalize(previous.getString(StringCipher.reveal("", ""))));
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
        id = getArguments().getInt(StringCipher.reveal("", ""), 0);
        period = getArguments().getInt(StringCipher.reveal("", ""), 14);
    }

    public class DetailAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;
        public boolean nightMode = false;

        public DetailAdapter(Activity ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getItemCount() {
            return current != null ? current.size() : 0;
        }

        public void setNightMode(boolean night) {
            nightMode = night;
            notifyDataSetChanged();
        }

        public DataPoint getItem(int position) {
            return (position >= 0 && position < current.size()) ? current.get(position) : null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DetailViewHolder vh = (DetailViewHolder) holder;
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
            DataPoint p = getItem(position);
            if (p != null && scale != null) {
                float percent = Metrics.distance(scale.base, Metrics.normalize(p.getString(StringCipher.reveal("", ""))));
                vh.timeView.setText(Formatters.instance().format(p.getInt(StringCipher.reveal("", ""))));
                vh.priceView.setText(scale.label(percent));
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
                if (FontStore.instance().typeface != null) {
                    priceView.setTypeface(FontStore.instance().typeface);
                }
            }
        }
    }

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

    public void setScale(DataPoint key) {
        if (key != null) {
            scale = new PriceScale(key.getInt(StringCipher.reveal("", "")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_detail;
    }

}
