/*
 * Binds a list of medical.DemandItem to grid cells inflated from item_home_my, each showing a
 * title and an icon loaded by file.BitmapLoader. Each bind stores the position as the cell's tag.
 * The click handler on the rl_click view reads that tag to find the item and passes the listener a
 * new medical.Entry that shares the item's values. setItems replaces the list and redraws every
 * cell.
 */
package onto;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import patient.Texts;

/** 首页快捷入口的格子：图标与标题，点击时交回位置与该项（与该项共用键值）。 */
public class DemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public List<medical.DemandItem> items = new ArrayList<>();
    public car.ItemClickListener listener;

    public DemandAdapter(Activity activity, car.ItemClickListener listener) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    public void setItems(List<medical.DemandItem> items) {
        // The caller's list is kept by reference. A null list is accepted, and getItemCount then
        // reports 0.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_home_my, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        medical.DemandItem item = items.get(position);
        // The tag is reset on every bind, so a recycled cell reports its current position rather
        // than the one it first showed.
        itemHolder.itemView.setTag(position);
        itemHolder.titleView.setText(item.getString(Texts.text("", "")));
        itemHolder.iconView.setImageBitmap(file.BitmapLoader.load(activity, item.getString(Texts.text("", ""))));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv);
            iconView = (ImageView) itemView.findViewById(R.id.iv_img);
            itemView.findViewById(R.id.rl_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag, not from the holder's adapter position, so
                    // it is the position at the last bind.
                    int position = (int) ItemViewHolder.this.itemView.getTag();
                    // The size check skips a click whose tagged position lies past the end of a
                    // shorter list set since that bind.
                    if (listener != null && position < items.size()) {
                        medical.Entry entry = new medical.Entry();
                        // The entry is given the item's own values object rather than a copy, so
                        // any change the listener makes to it reaches the item.
                        entry.values = items.get(position).values;
                        listener.onItemClick(position, entry);
                    }
                }
            });
        }
    }
}
