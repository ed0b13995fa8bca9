/*
 * Clicks go only to evolutionWinner, so the base onItemClickListener is ignored here;
 * QuickAdapter's onBindViewHolder sets the click handler and then calls convert, which forwards to
 * shammy.
 */
package minister;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** {@link QuickAdapter} under its machine-given names: shammy binds an item, deviation sets the click listener. */
public abstract class JetSelf<T, VH extends RecyclerView.ViewHolder> extends QuickAdapter<T, VH> {

    public EvolutionWinner evolutionWinner;

    public JetSelf(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public abstract void shammy(VH holder, T item);

    @Override
    public void convert(VH holder, T item) {
        shammy(holder, item);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        // With no listener set, clicks are dropped; position is the holder's adapter position at
        // click time.
        if (evolutionWinner != null) evolutionWinner.ventrodorsal(this, view, position);
    }

    public void deviation(EvolutionWinner listener) {
        this.evolutionWinner = listener;
    }

    public EvolutionWinner reluctate() {
        return evolutionWinner;
    }

    public interface EvolutionWinner {
        void ventrodorsal(JetSelf adapter, View view, int position);
    }
}
