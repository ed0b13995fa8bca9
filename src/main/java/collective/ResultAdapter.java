/*
 * Backs a RecyclerView with a ResultList of ResultItem entries, tagged by a category and a
 * sub-type; each row is a one-line system text item. Selection is a single index that changes only
 * when the adapter is selectable, and each change redraws the whole list. exportJson serialises
 * the current entries.
 */
package collective;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 询问结果的列表：某一级、二级类型的结果条目，可选中一条，已有条目可导出为 JSON 数组。 */
public class ResultAdapter extends join.BaseListFragment.ListAdapter {

    public int category;
    public int subType;
    public boolean selectable;
    /**
     * -1 means no row is selected.
     */
    public int selected = -1;
    public final comprehensive.ResultList entries = new comprehensive.ResultList();

    public ResultAdapter(Context context, RecyclerView recyclerView, int category, int subType, boolean selectable) {
        super(context, recyclerView);
        this.category = category;
        this.subType = subType;
        this.selectable = selectable;
    }

    public medical.ResultItem getEntry(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < entries.size() ? entries.get(position) : null;
    }

    public void setSelected(int position) {
        if (selectable) {
            selected = position;
            notifyDataSetChanged();
        }
    }

    public String exportJson() {
        JSONArray array = new JSONArray();
        for (medical.ResultItem entry : entries) {
            try {
                // An entry whose toJson() does not parse as a JSON object is left out of the
                // array.
                array.put(new JSONObject(entry.toJson()));
            } catch (Exception e) {
            }
        }
        return array.toString();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View item, int position) {
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        medical.ResultItem entry = getEntry(position);
        TextView text = holder.itemView.findViewById(android.R.id.text1);
        // A missing entry shows empty text; the selected row is marked through the item view's
        // selected state.
        text.setText(entry == null ? "" : entry.getString(patient.StringDecoder.decode("", "")));
        holder.itemView.setSelected(position == selected);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The payloads are ignored and the row is fully rebound. If the holder has no adapter
        // position, getEntry gives null and the text is empty.
        bindItem(holder, holder.getAdapterPosition());
    }

    @Override
    public void initViews() {
    }
}
