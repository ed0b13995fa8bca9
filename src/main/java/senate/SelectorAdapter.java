/*
 * Shows a list of medical.DataMap records in a RecyclerView, one row per record, each row's title
 * read from its record under a decoded key. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, which stores the row position as the row view's tag. A tap on the row layout
 * reads that tag back and passes the position and its record to the shared listener. The adapter
 * holds the list reference it was given, so the list's size and order must stay in step with what
 * the RecyclerView was last told.
 */
package senate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

public class SelectorAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater = null;
    public java.util.List<medical.DataMap> dataSource = null;
    public car.OnItemSelectedListener listener = null;

    public SelectorAdapter(Activity activity, java.util.List<medical.DataMap> dataSource, car.OnItemSelectedListener listener) {
        inflater = activity.getLayoutInflater();
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if(dataSource != null){
            return dataSource.size();
        }
        return 0;
    }

    /**
     * Returns null rather than text for a null list or any index outside 0..size-1; for example,
     * position 3 in a three-item list gives null.
     */
    public String itemTextOrNull(int position){
        if(dataSource == null || position < 0 || position >= dataSource.size()){
            return null;
        }

        return dataSource.get(position).getString(patient.StringDecoder.decode("",""));

    }

    /**
     * Same lookup as itemTextOrNull, but an out-of-range position yields an empty string, so the
     * result can go straight into a TextView.
     */
    public String itemText(int position){
        if(dataSource == null || position < 0 || position >= dataSource.size()){
            return "";
        }

        return dataSource.get(position).getString(patient.StringDecoder.decode("",""));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder)holder;

        String title = itemText(position);
        if(title != null){

            // Holders are reused across positions, so the tag is rewritten on every bind to let
            // onItemClicked recover which record this row now shows.
            itemHolder.itemView.setTag(position);
            itemHolder.titleView.setText(title);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_system_arraw, parent, false);
        RecyclerView.ViewHolder holder = new ItemHolder(view);
        return holder;
    }

    public class ItemHolder extends RecyclerView.ViewHolder{

        public TextView titleView = null;

        public ItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.item_title);
            View layout = view.findViewById(R.id.item_layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(v);
                }
            });
        }

        public void onItemClicked(View v){
            if(listener != null){
                // The tag is only set in onBindViewHolder, so this relies on the row having been
                // bound before it can be tapped.
                int position = (int)itemView.getTag();
                listener.onItemSelected(position, dataSource.get(position));
            }
        }
    }
}
