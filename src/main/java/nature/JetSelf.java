/*
 * Adapter for the home page's long-short ratio list. Each row, in the platform's two-line layout,
 * shows a name and a ratio read from a record, and a tap passes the position and the record to the
 * listener. imprudent replaces the list with a page and munich appends one; both rebind every row.
 */
package nature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页多空比例列表：每行一个品种的名称与比例，点击交给监听者。
 */
public class JetSelf extends RecyclerView.Adapter<JetSelf.Holder> {

    public Context context;
    public car.JetSelf listener;
    /**
     * Final and owned by the adapter; pages are copied into its entries rather than kept.
     */
    public final comprehensive.JetSelf items = new comprehensive.JetSelf();

    public JetSelf(Context context, car.JetSelf listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 换成这一页 */
    public void imprudent(comprehensive.JetSelf page) {
        // Clearing first and then reusing munich means a null page leaves an empty list.
        items.entries.clear();
        munich(page);
    }

    /** 接上下一页 */
    public void munich(comprehensive.JetSelf page) {
        if (page != null) {
            // A page's entries go after the current ones, so loading the same page twice lists its
            // rows twice.
            items.entries.addAll(page.grenadier());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.lanital();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final medical.JetSelf item = items.shammy(position);
        // A position with no record leaves the row's texts and click handler as they were last
        // bound.
        if (item == null) {
            return;
        }
        // Each text is read from the record by a key that patient.JetSelf.ventrodorsal returns.
        holder.nameView.setText(item.get(patient.JetSelf.ventrodorsal("", "")));
        holder.ratioView.setText(item.get(patient.JetSelf.ventrodorsal("", "")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is taken at tap time, while the record is the one bound to this
                    // row.
                    listener.ventrodorsal(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView ratioView;

        public Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(android.R.id.text1);
            ratioView = itemView.findViewById(android.R.id.text2);
        }
    }
}
