/*
 * Binds a list of CityItem entries to rows inflated from pop_jdcitypicker_item, showing each name.
 * A row is disabled when its name matches the entry at selectedPosition. Clicks report the
 * position the row was bound with to the registered listener.
 */
package terror;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CityPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<main.CityItem> cities;

    public Activity mActivity;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener itemClickListener;

    /**
     * -1 means nothing is selected; any other value must be a valid index into cities, because
     * binding reads cities.get(selectedPosition).
     */
    public int selectedPosition = -1;

    public CityPickerAdapter(Activity activity, List<main.CityItem> cities){
        this.mActivity = activity;
        this.cities = cities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mActivity.getLayoutInflater().inflate(hyh.ph.bn.R.layout.pop_jdcitypicker_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new ItemViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Matching is by name, not position: if selectedPosition is 3, every row whose name equals
        // entry 3's name is disabled, including duplicates elsewhere.
        main.CityItem city = getItem(position);
        ((ItemViewHolder)holder).nameView.setText(city.getName());
        // the selected city is shown disabled
        boolean selected = selectedPosition != -1 && cities.get(selectedPosition).getName().equals(city.getName());
        ((ItemViewHolder)holder).nameView.setEnabled(!selected);
        // The listener is attached only if it is set when the row binds; rows bound earlier get no
        // click handler until they rebind.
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
        return cities.size();
    }

    @Override
    public long getItemId(int position) {
        // Long.parseLong throws NumberFormatException when the id is null or not a decimal number.
        return Long.parseLong(cities.get(position).getId());
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public main.CityItem getItem(int position) {
        return cities.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The adapter is not notified here, so rows show the new selection only after the caller
     * triggers a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public ImageView selectIcon;
        public ItemViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(hyh.ph.bn.R.id.name);
            this.selectIcon = (ImageView) view.findViewById(hyh.ph.bn.R.id.selectImg);
        }

    }

}
