/*
 * Backs a RecyclerView of quotes that the user can add to or remove from a selected list.
 * loadInBackground loads the list on a TaskExecutor worker, then groups it by market or sorts it,
 * depending on mode. It posts the result to a Handler, which swaps in the new list and either
 * redraws everything or rebinds only the changed rows. Every bound row view carries its Quote as
 * the plain tag and its ItemHolder under the R.id.ll_product_item tag, so refreshAll and updateRow
 * can rebind visible rows in place. ItemHolder turns clicks into a section collapse toggle, a
 * detail screen, or an add/remove toggle, tracking collapse state per market in overrides.
 */
package ease;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import advantage.ResUtil;

import campus.ClickGuard;

import captain.TaskExecutor;

import comprehensive.QuoteList;

import data.AppSettings;
import data.MessageStore;
import data.Navigator;

import equal.assess.original.recovery.IconView;

import gradually.QuoteEvents;

import hyh.ph.bn.R;

import internet.episode.challenge.iraqi.ClickableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import medical.Quote;

import mine.DialogHelper;

import on.confident.economist.today.ContentLayout;

import patient.StringDecoder;

import sake.BaseActivity;

import shoulder.QuoteColors;

import spiritual.EventTracker;

import spread.QuoteRepository;

import terrorist.AccessCheck;

import true_.SelfSelectSync;

/**
 * Uses a single view type; every row comes from one layout and is bound by bindItem or reset by
 * resetHolder.
 */
public class SelfAddAdapter extends RecyclerView.Adapter{
    /**
     * The list being displayed; loadInBackground replaces it as a whole on the handler's thread
     * instead of editing it in place.
     */
    public QuoteList items;
    public BaseActivity activity;
    public LayoutInflater inflater;
    /**
     * Set once at construction and compared with decoded keys to choose between market grouping
     * with collapsible headers and a plain sorted list.
     */
    public String mode;
    
    public RecyclerView recycler;
    
    // Expanded/collapsed state of each market section, keyed by market
    public ConcurrentHashMap<String, String> overrides;
    
    /**
     * Built from the activity; toggleAdd adds or removes quote ids here alongside the
     * QuoteRepository selection.
     */
    public SelfSelectSync isNavi;
    
    public final String fixedText = StringDecoder.decode("","");
    
    /**
     * Raw result of the last loadQuotes call, written on the worker thread; grouping and sorting
     * work on a copy, so this keeps the loaded order.
     */
    public QuoteList loads;
    
    /**
     * The context must be a BaseActivity or the cast throws ClassCastException; items starts
     * empty, so the count is 0 until a load is published.
     */
    public SelfAddAdapter(RecyclerView recycler, String mode, Context context){
        this.recycler = recycler;
        this.mode = mode;
        activity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
        items = new QuoteList();
        overrides = new ConcurrentHashMap<String, String>();
        this.isNavi = new SelfSelectSync(activity);
    }
    
    @Override
    public int getItemCount(){
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }
    
    @Override
    public long getItemId(int position){
        // Ids follow the position, not the quote, so the same id can refer to another quote after
        // a reload.
        return position;
    }
    
    /**
     * The argument is a lookup key into the MessageStore messages, not the text itself; the alert
     * shows whatever optString returns for that key.
     */
    public final void showMessage(String text){
        DialogHelper.createAlert(activity, "",
                MessageStore.getInstance().getMessages().optString(text)).show();
    }
    
    /**
     * Returns false when the view has no Quote tag or its quote differs from item in the compared
     * field. On a match the row is rebound in place and true is returned, even if the rebind
     * threw, because that exception is swallowed.
     */
    public boolean updateIfSame(View child, Quote item){
        if (child == null || child.getTag() == null
                || !(child.getTag() instanceof Quote))
                return false;
        Quote ctagItem = (Quote) child.getTag();
        if (ctagItem.getString(StringDecoder.decode("","")).equals(item
                .getString(StringDecoder.decode("",""))))
            try{
                rebindView(child, item);
            }
            catch (Exception e){
            }
        else
            return false;
        return true;
    }
    
    /**
     * Scans only the row views currently attached to the RecyclerView and stops at the first one
     * holding the same quote.
     */
    public final boolean refreshVisible(Quote item){
        for (int j = 0; j < recycler.getChildCount(); j++)
            if (updateIfSame(recycler.getChildAt(j), item))
                return true;
            
        return false;
    }
    
    /**
     * With fewer than two attached rows, a full notifyDataSetChanged is cheaper and the method
     * returns true. Otherwise each visible quote is rebound directly and every other one gets
     * notifyItemChanged with the quote as payload; for example, with 10 items and 6 on screen, 6
     * are rebound and 4 notified, and false is returned.
     */
    public final boolean refreshAll(){
        if (recycler.getChildCount() < 2){
            notifyDataSetChanged();
            return true;
        }
        for (int i = 0; i < items.size(); i++){
            Quote item = items.get(i);
            if (!refreshVisible(item))
                notifyItemChanged(i, item);
        }
        return false;
    }
    
    /**
     * Returns null for any position outside the list, and the bind code then resets the row
     * instead of binding it.
     */
    public Quote itemAt(int i){
        if (i < 0 || i >= items.size() ||
                items == null || null == items.get(i))
            return null;
        else
            return items.get(i);
    }
    
    /**
     * True while a bind from onBindViewHolder is running; the posted load result still replaces
     * items then but skips notifying.
     */
    public boolean rebinding = false;
    /**
     * Payload binds come from refreshAll's notifyItemChanged. The first payload is taken as the
     * quote and bound straight through bindItem, skipping the special-case check of the full bind.
     * The holder tag is not set again here; it keeps the value from the earlier full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
            List payloads){
        rebinding = true;
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else{
            Quote rawItem = (Quote) payloads.get(0);
            ItemHolder itemHd = (ItemHolder) holder;
            if (rawItem != null){
                itemHd.itemView.setTag(rawItem);
                try{
                    this.bindItem(itemHd, rawItem);
                }catch (Exception e){
                }
            }
        }
        
        rebinding = false;
    }
    
    /**
     * Needs the holder that the full bind stored in the view's R.id.ll_product_item tag; any
     * exception from binding, including a missing holder, is swallowed and the row stays as it
     * was.
     */
    public final void rebindView(View updateView, Quote item){
        ItemHolder hd = (ItemHolder) updateView
                .getTag(R.id.ll_product_item);
        try{
            this.bindItem(hd, item);
        }
        catch (Exception e){
            
        }
    }
    
    /**
     * Same scan as refreshVisible, for callers that only want the first matching visible row
     * redrawn and need no result.
     */
    public void updateRow(Quote item){
        for (int i = 0; i < recycler.getChildCount(); i++)
            if (updateIfSame(recycler.getChildAt(i), item))
                break;
    }
    
    /**
     * Inflated without attaching to the parent, since the RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(
                R.layout.list_item_quote_self_add_new,
                parent, false);
        return new ItemHolder(view);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        final Quote item = itemAt(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        if (item != null){
            // The quote tag is what click handlers and updateIfSame read back.
            itemHolder.itemView.setTag(item);
            // The holder tag lets rebindView reach this holder from a bare row view.
            itemHolder.itemView.setTag(R.id.ll_product_item,holder);
            // When the compared field equals either decoded value, the row shows only the name and
            // the display name on a reset row, without price, percent or add icon.
            if (item.getString(StringDecoder.decode("","")).equals(StringDecoder.decode("",""))
                    || item.getString(StringDecoder.decode("","")).equals(StringDecoder.decode("",""))){
                resetHolder(itemHolder);
                itemHolder.nameView.setText(item.getString(StringDecoder.decode("","")));
                itemHolder.subNameView.setText(QuoteRepository
                        .getInstance().getDisplayName(item));
            }
            else
                try{
                    bindItem(itemHolder, item);
                }
                catch (Exception e){
                }
        }
        else
            resetHolder(itemHolder);
        
    }
    
    /**
     * Visibility codes are the View constants: 4 is INVISIBLE, which keeps layout space for the
     * state and type labels, and 8 is GONE, which removes the add icon entirely.
     */
    public final void resetHolder(ItemHolder hd){
        hd.nameView.setText(StringDecoder.decode("",""));
        hd.subNameView.setText(StringDecoder.decode("", ""));
        hd.stateView.setVisibility(4);
        hd.typeView.setVisibility(4);
        hd.addView.setVisibility(8);
        hd.percentView.setText(StringDecoder.decode("",""));
        hd.percentView.setTextColor(QuoteColors.getInstance().defaultColor);
        hd.priceView.setText(StringDecoder.decode("",""));
        hd.priceView.setTextColor(QuoteColors.getInstance().defaultColor);
    }
    
    /**
     * The handler must run on the UI thread, because the posted step swaps items, notifies the
     * adapter and changes view visibility. position is passed to the sort; isNotify picks a full
     * redraw or refreshFrom. A null listLayout skips the empty-state switch, but emptyView must be
     * non-null whenever listLayout is given.
     */
    public void loadInBackground(final int position, final boolean isNotify,
            final Handler handler, final ContentLayout listLayout,
            final View emptyView){
        
        // Load on a worker thread, then publish the result on the handler's thread
        TaskExecutor.getInstance().execute(
                new Runnable(){
                    
                    @Override
                    public void run(){
                        loads = QuoteRepository
                                .getInstance().loadQuotes(mode);
                        // Copies the loaded quotes so grouping or sorting does not reorder loads.
                        QuoteList expandItems = new QuoteList();
                        expandItems.addAll(loads);
                        // One mode groups rows by market for the section headers; every other mode
                        // sorts using position.
                        if (mode.equals(StringDecoder.decode("","")))
                            expandItems = QuoteRepository.getInstance()
                                    .groupByMarket(expandItems);
                        else
                            QuoteRepository.getInstance()
                                    .sort(expandItems, position);
                            
                        final QuoteList loaded = expandItems;
                        handler.post(new Runnable(){
                            
                            public void run(){
                                // Assigning on the handler's thread keeps the swap in step with
                                // the adapter's own reads during layout.
                                items = loaded;
                                // While a bind is running, notifying is skipped; the new list
                                // shows on the next notify.
                                if (!rebinding)
                                    if (isNotify)
                                        notifyDataSetChanged();
                                    else
                                        refreshFrom(SelfAddAdapter.this);
                                        
                                if (listLayout != null)
                                {
                                    // Visibility is switched only when it differs from the wanted
                                    // state, using 0 for VISIBLE and 8 for GONE. For example, a
                                    // visible list that reloads with 0 items becomes gone while
                                    // the empty view appears, and a second empty load changes
                                    // nothing.
                                    if (getItemCount() < 1){
                                        int visible = listLayout
                                                .getVisibility();
                                        if (visible == 0){
                                            listLayout.setVisibility(8);
                                            emptyView.setVisibility(0);
                                        }
                                    }
                                    else{
                                        int visible = listLayout
                                                .getVisibility();
                                        if (visible == 8){
                                            listLayout.setVisibility(0);
                                            emptyView.setVisibility(8);
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }
    
    /**
     * Fills every field of a row from the quote and, in grouping mode, the section header and
     * collapse state. Exceptions are not caught here; each caller swallows them.
     */
    public void bindItem(ItemHolder itemHolder, final Quote item){
        
        itemHolder.nameView.setText(QuoteRepository.getInstance()
                .getDisplayName(item));
        itemHolder.subNameView.setText(ResUtil.format(R.string.quote_title_spread,
                item.getString(StringDecoder.decode("","")),
                item.getString(StringDecoder.decode("", ""))));
        
        // Display mode 0 shows a single field; any other mode shows two fields through the spread
        // format, replacing the text set just above.
        if (AppSettings.getInstance().getDisplayMode() == 0)
            itemHolder.subNameView.setText(item
                    .getString(StringDecoder.decode("","")));
        else
            itemHolder.subNameView.setText(ResUtil.format(R.string.quote_title_spread,
                    item.getString(StringDecoder.decode("","")),
                    item.getString(StringDecoder.decode("","")))); 
            
        if (this.mode.equals(StringDecoder.decode("", "")))
            if (item.getInt(StringDecoder.decode("", "")) == 3
                    || item.getInt(StringDecoder.decode("","")) == 3){
                itemHolder.typeView.setSelected(true);
                itemHolder.typeView.setVisibility(0);
                
                itemHolder.typeView.setText(ResUtil.getString(R.string.quote_type_reference));
            }
            else
                itemHolder.typeView.setVisibility(4);
            
        // Sign derived from the prefix of a string field: -1 or 1 for the two decoded prefixes,
        // else 0, and colorFor turns it into the percent color.
        int zd = 0;
        itemHolder.typeView.setVisibility(4);
        if (item.getString(StringDecoder.decode("","")).startsWith(StringDecoder.decode("","")))
            zd = -1;
        else if (item.getString(StringDecoder.decode("","")).startsWith(StringDecoder.decode("","")))
            zd = 1;
        
        // A decoded suffix is appended to the percent value.
        itemHolder.percentView.setText(
                item.getString(StringDecoder.decode("","")) + StringDecoder.decode("",""));
        itemHolder.percentView.setTextColor(QuoteColors.getInstance()
                .colorFor(zd));
        
        itemHolder.priceView
                .setText(item.getString(StringDecoder.decode("","")));
        // The price color comes from an int field passed straight to colorFor, unlike the percent
        // color, which is derived from text.
        itemHolder.priceView.setTextColor(QuoteColors.getInstance()
                .colorFor(
                        item.getInt(StringDecoder.decode("",""))));
        
        // toggleAdd writes 1 or 0 into a quote field; 1 shows the chosen icon, any other value the
        // add icon.
        if (item.getInt(StringDecoder.decode("","")) == 1)
            itemHolder.addView.setImageResource(R.mipmap.theme_choose);
        else
            itemHolder.addView.setImageResource(R.mipmap.dk_editadd);
            
        if (mode.equals(StringDecoder.decode("","")))
        {
            // The collapse key is this market id plus a decoded suffix, built the same way as
            // showKey in onTypeClick so both address the same entry.
            final int currentMarketId = item
                    .getInt(StringDecoder.decode("",""));
            // Default state for a market that has never been toggled.
            String overrideState = StringDecoder.decode("","");
            if (overrides
                    .containsKey(currentMarketId + StringDecoder.decode("","")))
                overrideState = overrides.get(currentMarketId
                        + StringDecoder.decode("",""));
            // A section header is shown above the first row of each market
            if (itemHolder.getAdapterPosition() == 0)
            {
                // The first row always carries a header and never a divider. Market id 1 gets the
                // USD title and any other id the HKD title.
                itemHolder.itemTypeLayout.setVisibility(0);
                itemHolder.divider.setVisibility(8);
                if (currentMarketId == 1)
                    itemHolder.itemTypeName
                            .setText(ResUtil.getString(R.string.quote_title_stock_usd));
                else
                    itemHolder.itemTypeName
                            .setText(ResUtil.getString(R.string.quote_title_stock_hkd));
            }
            else
            {
                // A header appears wherever a row's market id differs from the previous row's,
                // with a divider to separate it from the section above.
                if (itemAt(itemHolder.getAdapterPosition() - 1)
                        .getInt(StringDecoder.decode("",""))
                        == currentMarketId)
                {
                    itemHolder.itemTypeLayout.setVisibility(8);
                    itemHolder.divider.setVisibility(8);
                }
                else
                {
                    itemHolder.itemTypeLayout.setVisibility(0);
                    itemHolder.divider.setVisibility(0);
                    if (currentMarketId == 1)
                        itemHolder.itemTypeName
                                .setText(ResUtil.getString(R.string.quote_title_stock_usd));
                    else
                        itemHolder.itemTypeName
                                .setText(ResUtil.getString(R.string.quote_title_stock_hkd));
                }
            }
            // Collapsing hides only the row body, not the header, so a collapsed section can still
            // be tapped open; the arrow icon shows the current state.
            if (overrideState.contains(StringDecoder.decode("",""))) {
                itemHolder.itemLayout.setVisibility(0);
                itemHolder.arrowView
                        .setImageResource(R.mipmap.jku_small_developup);
            } else {
                itemHolder.itemLayout.setVisibility(8);
                itemHolder.arrowView
                        .setImageResource(R.mipmap.jku_small_developdown);
            }
        }
        else
        {
            // Modes without grouping never show headers or dividers.
            itemHolder.itemTypeLayout.setVisibility(8);
            itemHolder.divider.setVisibility(8);
        }
        
    }
    
    /**
     * Holds the row's views and acts as click listener for the header, the row body and the add
     * icon, routing each by view id.
     */
    public class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        
        public TextView percentView;
        
        public ClickableLayout itemLayout;
        
        public IconView addView;
        
        public TextView nameView;
        
        public TextView subNameView;
        
        public TextView stateView;
        
        public TextView typeView;
        
        public TextView priceView;
        
        public TextView itemTypeName;
        
        public RelativeLayout itemTypeLayout;
        
        public ImageView arrowView;
        
        public View divider;
        
        public ItemHolder(View v)
        {
            super(v);
            itemLayout = (ClickableLayout) v.findViewById(R.id.ll_product_item);
            percentView = (TextView) v.findViewById(R.id.percent_view);
            addView = (IconView) v.findViewById(R.id.add_view);
            
            nameView = (TextView) v.findViewById(R.id.product_name);
            subNameView = (TextView) v.findViewById(R.id.product_sub_name);
            stateView = (TextView) v.findViewById(R.id.product_states);
            typeView = (TextView) v.findViewById(R.id.product_type);
            priceView = (TextView) v.findViewById(R.id.new_price);
            itemTypeName = (TextView) v
                    .findViewById(R.id.tv_product_name_item_type);
            itemTypeLayout = (RelativeLayout) v
                    .findViewById(R.id.ll_product_item_type);
            arrowView = (ImageView) v.findViewById(R.id.item_type_arraw);
            divider = (View) v.findViewById(R.id.top_divide);
            itemTypeLayout.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
            addView.setOnClickListener(this);
            
            // The typeface is read once per holder, so a later change affects only holders created
            // afterward.
            if (AppSettings.getInstance().typeface != null)
            {
                priceView.setTypeface(AppSettings.getInstance().typeface);
                percentView.setTypeface(AppSettings.getInstance().typeface);
            }
        }
        
        /**
         * Ignores rapid repeat taps, and a row without a quote shows a message instead of
         * toggling.
         */
        public void onTypeClick()
        {
            if (ClickGuard.isFastClick())
                return;
            Quote item = (Quote) itemView
                    .getTag();
            if (item == null)
            {
                notifyMessage(SelfAddAdapter.this, StringDecoder.decode("",""));
                return;
            }
            String showKey = "";
            // Outside grouping mode the key stays empty, so the toggle is stored under that empty
            // key.
            if (mode.equals(StringDecoder.decode("",""))) {
                showKey = item
                        .getInt(StringDecoder.decode("",""))
                        + StringDecoder.decode("","");
            }
            // Flips an existing entry between two decoded states; a first tap stores a decoded
            // initial state. A full redraw follows so every row of that market picks up the new
            // state.
            if (overrides.containsKey(showKey))
            {
                String str = overrides.get(showKey);
                if (str.contains(StringDecoder.decode("","")))
                    overrides.put(showKey, StringDecoder.decode("",""));
                else
                    overrides.put(showKey, StringDecoder.decode("",""));
                    
            }
            else
            {
                overrides.put(showKey, StringDecoder.decode("",""));
            }
            notifyDataSetChanged();
        }
        
        /**
         * Passes two int fields of the quote and the whole current list to the detail screen, with
         * a fixed 0 as the third argument.
         */
        public void onItemClick()
        {
            if (ClickGuard.isFastClick())
                return;
                
            Quote item = (Quote) itemView
                    .getTag();
            if (item == null)
            {
                notifyMessage(SelfAddAdapter.this, StringDecoder.decode("",""));
                return;
            }
            
            Navigator.openQuoteDetail(activity,
                    item.getInt(StringDecoder.decode("","")),
                    item.getInt(StringDecoder.decode("","")), 0,
                    items);
        }

        /**
         * Does nothing unless AccessCheck allows it. The tapped quote is added to or removed from
         * the selection, its flag field is set to 1 or 0, and the sync and event listeners are
         * told; a full redraw then updates the icon.
         */
        public void toggleAdd()
        {
            if(!AccessCheck.allowed()){
                return;
            }
            Quote item = (Quote) itemView
                    .getTag();
            if (item != null)
            {
                List<Integer> pushList = new ArrayList<Integer>();
                if (item.getInt(
                    StringDecoder.decode("","")) == 0)
                    {
                        activity.showToast(ResUtil.getString(R.string.quote_menu_self_add_suc));
                        QuoteRepository
                                .getInstance().addSelected(item);
                        item.putInt(
                                StringDecoder.decode("",""),
                                1);
                        
                        EventTracker.track(activity, StringDecoder.decode("","")
                                , 17);
                        isNavi.add(
                                item.getInt(StringDecoder.decode("","")));
                    }
                    else
                    {
                        activity.showToast(ResUtil.getString(R.string.quote_menu_self_cancel_suc));
                        
                        QuoteRepository
                                .getInstance().removeSelected(item);
                        item.putInt(
                                StringDecoder.decode("",""),
                                0);
                        
                        // The id is wrapped in a one-element list because the remove call on the
                        // sync object takes a list.
                        pushList.add(item.getInt(StringDecoder.decode("","")));
                        isNavi.remove(pushList);
                    }
                    
                    QuoteEvents.getInstance().dispatch(
                            StringDecoder.decode("",""), item);
                    notifyDataSetChanged();
            }
        }
        
        /**
         * The ids match the three views that registered this holder as listener; clicks from any
         * other view are ignored.
         */
        @Override
        public void onClick(View v){
            if (v.getId() == R.id.ll_product_item_type)
                onTypeClick();
            else if (v.getId() == R.id.ll_product_item)
                onItemClick();
            else if (v.getId() == R.id.add_view)
                toggleAdd();
        }
        
    }
    
    /**
     * Static entry point for refreshAll; it returns true only when a full notifyDataSetChanged was
     * done.
     */
    public static boolean refreshFrom(SelfAddAdapter articleListAdapter){
        return articleListAdapter.refreshAll();
    }
    
    /**
     * The string is passed on as a message key, not as text to show.
     */
    public static void notifyMessage(SelfAddAdapter selfSearchAdapter,
            String string)
    {
        selfSearchAdapter.showMessage(string);
    }
    
}
