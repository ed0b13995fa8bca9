/*
 * Binds a list of RegionItem entries to rows inflated from pop_jdcitypicker_item, showing each
 * name. Rows whose name equals the entry at selectedPosition are disabled. Clicks report the bound
 * position to the registered listener.
 */
package terror;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<main.RegionItem> items;
    public Activity activity;
    public OnItemClickListener itemClickListener;
    /**
     * -1 means no selection; there is no setter, so callers assign this field directly and then
     * trigger a rebind.
     */
    public int selectedPosition = -1;

    public PickerAdapter(Activity activity, List<main.RegionItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = activity.getLayoutInflater().inflate(hyh.ph.bn.R.layout.pop_jdcitypicker_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new ItemViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // For example, with selectedPosition 1, every row named like entry 1 renders disabled,
        // since rows are compared by name.
        main.RegionItem city = getItem(position);
        ((ItemViewHolder)holder).nameView.setText(city.getName());
        // the selected entry is shown disabled
        boolean selected = selectedPosition != -1 && items.get(selectedPosition).getName().equals(city.getName());
        ((ItemViewHolder)holder).nameView.setEnabled(!selected);
        // Rows bound before setItemClickListener runs keep no click handler until they are bound
        // again.
        if(itemClickListener != null) {
            ((ItemViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Each id must parse as a long; Long.parseLong throws NumberFormatException otherwise.
        return Long.parseLong(items.get(position).getId());
    }

    public main.RegionItem getItem(int position) {
        return items.get(position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectIcon;
        public ItemViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(hyh.ph.bn.R.id.name);
            this.selectIcon = (ImageView) view.findViewById(hyh.ph.bn.R.id.selectImg);
        }
    }
}
