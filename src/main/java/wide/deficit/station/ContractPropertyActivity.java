/*
 * Shows a list of properties for one product, chosen by the id and mode read from the launch
 * intent. refreshList looks the product up in ProductManager. When one of the product's values
 * equals 3 it shows an empty layout; otherwise it rebuilds PropertyModel and its list and
 * refreshes PropertyAdapter. The right title button opens a selection screen with key, id and
 * sortType. registerEvents listens on MessageBus, on a topic built with key, for a ValueMap; it
 * copies the new sortType, id, mode and title text from it, refreshes and scrolls to the top.
 * Margin rows can expand a second line, and the expanded state is kept in each row's ValueMap.
 */
package wide.deficit.station;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import equal.assess.original.recovery.TintImageView;

import hyh.ph.bn.R;

public class ContractPropertyActivity extends sake.BaseActivity {
    /**
     * Rebuilt by refreshList each time the list is shown; the adapter reads hasMarginInfo and
     * showMarginInfo from whichever instance is current.
     */
    public idea.PropertyModel propertyModel;
    /**
     * id and mode are read from the intent in initData, where mode defaults to 2, and each
     * MessageBus event replaces them; together they choose the PropertyModel.
     */
    public int id = 0;
    public int mode = 0;
    /**
     * Appended to the MessageBus topic and also passed to the selection screen, so events for this
     * key come back on the topic this activity listens to.
     */
    public String key = patient.StringDecoder.decode("", "");
    public TextView titleTextView;
    public RecyclerView recyclerView;
    public PropertyAdapter adapter;
    /**
     * The adapter reads rows straight from this list, which is replaced rather than edited on each
     * refresh.
     */
    public comprehensive.PropertyList propertyList;
    public View emptyLayoutView;
    /**
     * Starts equal to mode and is overwritten by each event; this class only passes it to the
     * selection screen.
     */
    public int sortType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_property;
    }

    @Override
    public void initView() {
        titleTextView = findViewById(R.id.contract_title);
        recyclerView = findViewById(R.id.list_view);
        emptyLayoutView = findViewById(R.id.empty_title_layout);

        titleBar.setAppTitle(R.string.property_title);
        titleBar.setLeftResource("");
        titleBar.setRightResource(R.string.property_title_select);
        titleBar.rightView.setColorValue(shoulder.ThemeColors.getInstance().accentColor, shoulder.ThemeColors.getInstance().accentColor);
        titleBar.setBtnClickListener(new struggle.ButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                } else if (id == R.id.title_right_btn) {
                    data.Navigator.openPropertySelect(ContractPropertyActivity.this, key, ContractPropertyActivity.this.id, sortType);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new package_.JetSelf(this, 1));
    }

    @Override
    public void initData() {
        // id defaults to 0 and mode to 2 when the intent lacks them, and sortType starts as a copy
        // of mode.
        id = getIntent().getIntExtra(patient.StringDecoder.decode("", ""), 0);
        mode = getIntent().getIntExtra(patient.StringDecoder.decode("", ""), 2);
        sortType = mode;
        titleTextView.setText(advantage.ResUtils.formatString(
                R.string.property_proname_title,
                getIntent().getStringExtra(patient.StringDecoder.decode("", "")),
                getIntent().getStringExtra(patient.StringDecoder.decode("", ""))));
        // refreshList runs while adapter is still null, so on the visible path it creates the
        // model, list and adapter itself. The lines below then assign all three again, which also
        // covers the empty path, where refreshList creates none of them.
        refreshList();
        propertyModel = new idea.PropertyModel(id, mode);
        propertyList = propertyModel.getList();
        adapter = new PropertyAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void registerEvents() {
        // observeOn the main scheduler makes onResult, and so all its view updates, run on the UI
        // thread; the subscription is handed to addDisposable.
        addDisposable(gradually.MessageBus.getDefault().toObservable(patient.StringDecoder.decode("", "") + key, medical.ValueMap.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new atmosphere.ResultCallback<medical.ValueMap>() {
                    @Override
                    public void onResult(medical.ValueMap t) throws Exception {
                        // A null map is ignored; otherwise the new values replace the current
                        // product before the list is rebuilt.
                        if (t != null) {
                            sortType = t.getInt(patient.StringDecoder.decode("", ""));
                            id = t.getInt(patient.StringDecoder.decode("", ""));
                            mode = t.getInt(patient.StringDecoder.decode("", ""));
                            titleTextView.setText(advantage.ResUtils.formatString(
                                    R.string.property_proname_title,
                                    t.getString(patient.StringDecoder.decode("", "")),
                                    t.getString(patient.StringDecoder.decode("", ""))));
                            refreshList();
                            afterRefresh();
                        }
                    }
                }));
    }

    // 换了产品后列表回到顶部
    public final void afterRefresh() {
        recyclerView.scrollToPosition(0);
    }

    public final void refreshList() {
        // getProduct may return null; in that case the list is shown, not the empty layout.
        medical.ValueMap proContract = spread.ProductManager.getInstance().getProduct(id);
        if (proContract != null && proContract.getInt(patient.StringDecoder.decode("", "")) == 3) {
            recyclerView.setVisibility(View.GONE);
            emptyLayoutView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
            propertyModel = new idea.PropertyModel(id, mode);
            propertyList = propertyModel.getList();
            // After the first build the same adapter stays attached, and notifyDataSetChanged
            // makes it read the new propertyList through getItemCount and getItem.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new PropertyAdapter(this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.PropertyHolder> {

        public LayoutInflater inflater;

        public PropertyAdapter(Activity context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public PropertyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_contract_property, parent, false);
            return new PropertyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PropertyHolder holder, int position) {
            // Rows alternate colors: odd positions get color_a and even ones color_d, so position
            // 3 uses color_a and position 4 uses color_d.
            if (position % 2 == 1) {
                holder.itemView.setBackgroundResource(R.color.color_a);
            } else {
                holder.itemView.setBackgroundResource(R.color.color_d);
            }

            final medical.ValueMap item = getItem(position);
            if (item != null) {
                // Style
                if (getItemCount() - 1 == position) {
                    holder.titleView.setTextColor(shoulder.ThemeColors.getInstance().accentColor);
                } else {
                    holder.titleView.setTextColor(shoulder.ThemeColors.getInstance().primaryTextColor);
                }

                holder.titleView.setText(item.getString(patient.StringDecoder.decode("", "")));
                holder.valueView.setText(item.getString(patient.StringDecoder.decode("", "")));
                // Clears any icon left over from a recycled holder before the margin branch
                // decides whether to show one.
                holder.imageView.setImageResource(0);

                // The second line can appear only when the model both has and shows margin info
                // and the row value equals R.string.property_margin_over_city or
                // property_margin_over_holiday. Every other row hides the icon and second line,
                // because holders are reused.
                if (propertyModel.hasMarginInfo && propertyModel.showMarginInfo) {
                    if (item.getString(patient.StringDecoder.decode("", "")).equals(advantage.ResUtils.getString(R.string.property_margin_over_city)) ||
                            item.getString(patient.StringDecoder.decode("", "")).equals(advantage.ResUtils.getString(R.string.property_margin_over_holiday))) {
                        holder.secondTitleView.setText(item.getString(patient.StringDecoder.decode("", "")));
                        // Each of the two margin rows reads its second value and its expand flag
                        // under its own keys.
                        if (item.getString(patient.StringDecoder.decode("", "")).equals(advantage.ResUtils.getString(R.string.property_margin_over_city))) {
                            holder.secondValueView.setText(item.getString(patient.StringDecoder.decode("", "")));
                            bindExpand(patient.StringDecoder.decode("", ""), item, holder);
                        } else {
                            holder.secondValueView.setText(item.getString(patient.StringDecoder.decode("", "")));
                            bindExpand(patient.StringDecoder.decode("", ""), item, holder);
                        }
                        holder.valueView.setTextColor(shoulder.ThemeColors.getInstance().accentColor);
                        holder.imageView.setVisibility(View.VISIBLE);
                    } else {
                        holder.valueView.setTextColor(shoulder.ThemeColors.getInstance().secondaryTextColor);
                        holder.imageView.setImageResource(0);
                        holder.imageView.setVisibility(View.GONE);
                        holder.secondContentView.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageView.setImageResource(0);
                    holder.imageView.setVisibility(View.GONE);
                    holder.secondContentView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The boolean stored under type in the row's map is its expanded state, so the state
         * survives rebinding. A tap flips it and updates the arrow icon and second line at once,
         * with no rebind.
         */
        public final void bindExpand(String type, final medical.ValueMap item, final PropertyHolder holder) {
            if (item.getBoolean(type)) {
                holder.imageView.setImageResource(R.mipmap.jku_small_developup);
                holder.secondContentView.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setImageResource(R.mipmap.jku_small_developdown);
                holder.secondContentView.setVisibility(View.GONE);
            }
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which ClickUtils.isFastClick returns true are ignored, leaving the
                    // state unchanged.
                    if (!campus.ClickUtils.isFastClick()) {
                        if (item.getBoolean(type)) {
                            item.put(type, false);
                            holder.imageView.setImageResource(R.mipmap.jku_small_developdown);
                            holder.secondContentView.setVisibility(View.GONE);
                        } else {
                            item.put(type, true);
                            holder.imageView.setImageResource(R.mipmap.jku_small_developup);
                            holder.secondContentView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        /**
         * Returns null for any position outside 0 to size minus 1, and onBindViewHolder then
         * leaves that row's views as they were.
         */
        public medical.ValueMap getItem(int position) {
            if (position >= 0 && position < propertyList.size()) {
                return propertyList.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // Zero rows while propertyList is null.
            return propertyList != null ? propertyList.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position itself as the row id.
            return position;
        }

        public class PropertyHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView valueView;
            public TintImageView imageView;
            public View contentView;
            public View secondContentView;
            public TextView secondTitleView;
            public TextView secondValueView;

            /**
             * Looks up all seven child views once per holder, so binding does not call
             * findViewById again.
             */
            public PropertyHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_view);
                valueView = itemView.findViewById(R.id.value_view);
                imageView = (TintImageView) itemView.findViewById(R.id.image_view);
                contentView = itemView.findViewById(R.id.content_view);
                secondContentView = itemView.findViewById(R.id.content_view2);
                secondTitleView = itemView.findViewById(R.id.title_second_view);
                secondValueView = itemView.findViewById(R.id.value_second_view);
            }
        }

    }
}
