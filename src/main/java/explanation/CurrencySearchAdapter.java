/*
 * RecyclerView list of currencies filtered by a search string, built on BaseRecyclerAdapter.
 * filter rebuilds items from the full currency list held by pale.WishMoral.helix(). It first sets
 * each currency's isCheck flag from the helix's list of checked codes, then matches it against the
 * search text and refreshes. bindItem shows name, code, icon and, in choiceMode 1, a check mark.
 * ItemHolder handles clicks by toggling isCheck and notifying the helix object, or in other modes
 * by passing the currency to the ItemSelectListener. Each row's tag holds its bound position so
 * the click handler can find its currency.
 */
package explanation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selbedor.mktapp.R;

import java.util.ArrayList;
import java.util.List;

import operating.NuclearGreatest;
import operating.SpinWell;
import operating.WishMoral;
import operating.ItemSelectListener;


/**
 * 币种列表Adapter
 */
public class CurrencySearchAdapter extends BaseRecyclerAdapter {

    public int choiceMode;
    public ItemSelectListener listener = null;
    public WishMoral items;

    public CurrencySearchAdapter(Context ctx, RecyclerView recyclerView, int choiceMode) {
        super(ctx, recyclerView);
        this.choiceMode = choiceMode;
        initItems();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View version, final int viewType) {
        return new ItemHolder(version);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.hxzt_item_search_currency;
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, List playloads) {

    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public final void initItems() {
        items = new WishMoral();
    }

    public SpinWell getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position) == null ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        // items starts empty, so the list shows nothing until filter runs.
        return items != null ? items.size() : 0;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holderItem, final int position) {
        // Positions come from RecyclerView below getItemCount, so getItem finds a stored element
        // here.
        final SpinWell currency = getItem(position);

        ItemHolder holder = (ItemHolder) holderItem;
        // The tag records the bound position, which onItemClick reads back to locate the currency.
        holderItem.itemView.setTag(Integer.valueOf(position));
        holder.titleView.setText(currency.getString("currencyName"));
        holder.subtitleView.setText(currency.getString("currencyCode"));

        Glide.with(activity).load(currency.getString("png"))
                .placeholder(R.mipmap.hxzt_defalut_nopic).error(R.mipmap.hxzt_defalut_nopic).into(holder.icon);

        if (choiceMode == 1) {
            boolean selected = currency.getBoolean("isCheck");
            if (selected) {
                holder.checkView.setImageResource(R.mipmap.hxzt_icon_ok);
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        holderItem.itemView.setTag(Integer.valueOf(position));
    }

    /**
     * 根据货币名称/code 过滤 币种
     *
     * @param s
     */
    public void filter(String s) {
        items.clear();
        WishMoral allCurrencies = pale.WishMoral.helix().ventrodorsal;
        ArrayList<String> currentCheck = pale.WishMoral.helix().hula;
        // Every currency's isCheck is reset from the checked-code list, including ones the search
        // excludes, so the flags match the helix state before display.
        for (int m = 0; m < allCurrencies.size(); m++) {
            SpinWell currency = allCurrencies.get(m);
            if (currentCheck.contains(currency.getString("currencyCode"))) {
                currency.setBoolean("isCheck", true);
            } else {
                currency.setBoolean("isCheck", false);
            }
            // A null or empty query keeps everything. Codes match case-insensitively and names
            // case-sensitively, so the query "us" matches the code USD.
            if (TextUtils.isEmpty(s) || currency.getString("currencyCode").toLowerCase().contains(s.toLowerCase()) || currency.getString("currencyName").contains(s)) {
                items.add(currency);
            }

        }
        // Skipped if a bind is in progress, through refreshIfIdle.
        refreshIfIdle();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView checkView;
        public View itemLayout;

        public ItemHolder(View convertView) {
            super(convertView);

            icon = convertView.findViewById(R.id.image_view);
            titleView = convertView.findViewById(R.id.title_view2);
            subtitleView = convertView.findViewById(R.id.title_view3);
            checkView = convertView.findViewById(R.id.image_view2);
            itemLayout = convertView.findViewById(R.id.item_layout);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        public void onItemClick(View v) {
            //防止快速点击
            if (NuclearGreatest.isRapidClick()) {
                return;
            }
            // Reads the position saved by bindItem rather than asking the holder, so it is the
            // position as of the last bind.
            int position = (Integer) itemView.getTag();

            SpinWell currency = getItem(position);

            int id = v.getId();
            if (id == R.id.item_layout) {
                if (choiceMode == 1) {
                    if (!currency.getBoolean("isCheck")) {//没选中
                        pale.WishMoral.helix().ventrodorsal(currency.getString("currencyCode"));
                        currency.setBoolean("isCheck", true);
                    } else {
                        pale.WishMoral.helix().lanital(currency.getString("currencyCode"));
                        currency.setBoolean("isCheck", false);
                    }
                    // Only this row is rebound, because only its flag changed.
                    notifyItemChanged(position);
                } else {
                    if (listener != null) {
                        listener.onItemSelected(position, currency);
                    }
                }


            }
        }
    }
}
