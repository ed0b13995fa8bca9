/*
 * Shows a dialog listing actions for one quote item and reports the tapped action to a listener.
 * setupLayout supplies the layout, onViewCreated runs initViews to build the list and its adapter,
 * and bindData sets the title and calls setItem to rebuild the entries. bindData needs initViews
 * to have run first, because it writes to titleView. menuList is shared state: setItem fills it,
 * and PopAdapter reads it for counts, binding and clicks. A tap dismisses the dialog, records
 * Cache.lastKey and passes the position and entry to the listener.
 */
package dirty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advantage.ResUtils;

import anything.Cache;

import campus.ClickGuard;

import car.OnItemSelectedListener;

import comprehensive.MenuList;

import concentrate.BaseDialog;

import data.DataStore;

import equal.detect.effectively.hear.IconTextView;

import hyh.ph.bn.R;

import medical.MenuEntry;

import package_.JetSelf;

import patient.StringDecoder;

import spread.QuoteNames;

public class QuoteMenuDialog extends BaseDialog {
    public MenuEntry item;
    /**
     * Created on the first setItem and cleared on later calls, so the same list object is reused.
     */
    public MenuList menuList;

    public RecyclerView popList;
    public RecyclerView.Adapter adapter;
    public TextView titleView;
    public OnItemSelectedListener listener;

    /** 给出的行情与菜单项共用键值 */
    public QuoteMenuDialog(Activity act, medical.QuoteItem item, OnItemSelectedListener listener) {
        // Converts the quote item to a MenuEntry through ProductMenuDialog.entry, then uses the
        // MenuEntry constructor.
        this(act, ProductMenuDialog.entry(item), listener);
    }

    public QuoteMenuDialog(Activity act, MenuEntry item, OnItemSelectedListener listener) {
        super(act);
        this.item = item;
        this.listener = listener;
    }

    public void initViews(View v) {
        popList = (RecyclerView) v.findViewById(R.id.pop_list);
        popList.addItemDecoration(new JetSelf(activity, 1, true));
        adapter = new PopAdapter(activity);
        popList.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        popList.setLayoutManager(lm);

        titleView = (TextView) v.findViewById(R.id.pro_name_view);
    }

    @Override
    public void bindData() {
        // With a null item, neither the title nor the entries change.
        if (item != null) {
            titleView.setText(QuoteNames.getInstance().getName(this.item));
            setItem(item);
        }
    }

    public void setItem(MenuEntry item) {
        this.item = item;
        // Allocates the list only once, so PopAdapter, which reads this field on every call, keeps
        // seeing the same list.
        if (menuList == null) {
            menuList = new MenuList();
        } else {
            menuList.clear();
        }
        // Buy and sell entries, plus the property entry when the data store reports a non-zero mode
        if (this.item.getInt(StringDecoder.decode("", "")) != 3 && this.item.getInt(StringDecoder.decode("", "")) != 3) {
            MenuEntry entry = new MenuEntry();
            entry.setInt(StringDecoder.decode("", ""), R.string.quote_menu_buy);
            entry.setInt(StringDecoder.decode("", ""), R.mipmap.a_quote_popbuy);
            entry.setBoolean(StringDecoder.decode("", ""), true);
            menuList.add(entry);

            entry = new MenuEntry();
            entry.setInt(StringDecoder.decode("", ""), R.string.quote_menu_sell);
            entry.setInt(StringDecoder.decode("", ""), R.mipmap.a_quote_popsell);
            entry.setBoolean(StringDecoder.decode("", ""), true);
            menuList.add(entry);

            if (DataStore.getInstance().getMode() != 0) {
                entry = new MenuEntry();
                entry.setInt(StringDecoder.decode("", ""), R.string.quote_menu_property);
                entry.setInt(StringDecoder.decode("", ""), R.mipmap.a_quote_popproperty);
                entry.setBoolean(StringDecoder.decode("", ""), true);
                menuList.add(entry);
            }
        }

        // This entry is always added last, whatever the check above decides.
        MenuEntry entry = new MenuEntry();
        // A true flag picks the cancel text with the delete icon, and false picks the add text
        // with the add icon.
        if (this.item.getBoolean(StringDecoder.decode("", ""))) {
            entry.setInt(StringDecoder.decode("", ""), R.string.quote_menu_self_cancel);
            entry.setInt(StringDecoder.decode("", ""), R.mipmap.a_quote_popdel);
        } else {
            entry.setInt(StringDecoder.decode("", ""), R.string.quote_menu_self_add);
            entry.setInt(StringDecoder.decode("", ""), R.mipmap.a_quote_popadd);
        }
        entry.setBoolean(StringDecoder.decode("", ""), true);
        menuList.add(entry);
        // The adapter is null until initViews runs; a list built earlier still appears later,
        // because getItemCount reads menuList directly.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupLayout() {
        this.layoutId = R.layout.dialog_quote_menu_view;
    }

    @Override
    public void onViewCreated(View view) {
        initViews(view);
    }

    public class PopAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;

        public PopAdapter(Activity act) {
            inflater = LayoutInflater.from(act);
        }

        @Override
        public int getItemCount() {
            // Reports no rows until setItem has created the list.
            return menuList != null ? menuList.size() : 0;
        }

        public MenuEntry getItem(int position) {
            // Positions outside the list return null instead of throwing.
            if (position >= 0 && position < menuList.size())
                return (MenuEntry) menuList.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the item id.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemHolder vh = (ItemHolder) holder;
            if (vh.titleView != null) {
                MenuEntry entry = getItem(position);
                vh.titleView.setText(ResUtils.getString(entry.getInt(StringDecoder.decode("", ""))));
                vh.titleView.setImageResource(entry.getInt(StringDecoder.decode("", "")));
                // Picks the enabled or disabled theme colour from the entry's flag, and the same
                // flag sets the view's enabled state below.
                if (entry.getBoolean(StringDecoder.decode("", ""))) {
                    vh.titleView.setColorValue(shoulder.Theme.get().enabledColor, 0);
                } else {
                    vh.titleView.setColorValue(shoulder.Theme.get().disabledColor, 0);
                }
                vh.titleView.setEnabled(entry.getBoolean(StringDecoder.decode("", "")));
                // Stores the position so the click handler can find the entry without asking the
                // holder.
                vh.titleView.setTag(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes false because RecyclerView attaches the row itself.
            View v = inflater.inflate(R.layout.list_item_quote_menu_pop, parent, false);
            ItemHolder vh = new ItemHolder(v);
            return vh;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public IconTextView titleView;

            public ItemHolder(View itemView) {
                super(itemView);

                titleView = (IconTextView) itemView.findViewById(R.id.item_title);

                // The click listener is set on the whole row layout, not just the title view.
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {
                // Quick repeat taps are dropped before anything else happens.
                if(ClickGuard.isTooFast())
                    return;
                if (listener != null) {
                    // Reads back the position stored by onBindViewHolder; the tag holds an
                    // Integer, which the cast unboxes.
                    int position = (int) titleView.getTag();
                    // The dialog is dismissed and Cache.lastKey is set before the callback, so the
                    // listener sees the key already set.
                    dismiss();
                    Cache.lastKey = StringDecoder.decode("", "");
                    listener.onItemSelected(position, menuList.get(position));
                }
            }
        }
    }
}
