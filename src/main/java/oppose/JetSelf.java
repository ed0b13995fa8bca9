/*
 * Binds each base-chain step to one abstract short-named method, so a concrete subclass must
 * supply the layout id, holder creation, full binding, partial binding and set-up, while inserted
 * and order-updated events go to empty hooks.
 */
package oppose;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** {@link BaseRecyclerAdapter} with its steps under their machine-given names. */
public abstract class JetSelf extends BaseRecyclerAdapter {

    /** 所在页面（activity）在子类中的名字 */
    public sake.JetSelf hula;

    public JetSelf(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // hula stays null when the context is not a sake.JetSelf, so subclasses must check it
        // before use.
        if (context instanceof sake.JetSelf) {
            hula = (sake.JetSelf) context;
        }
    }

    public abstract int munich();

    public abstract RecyclerView.ViewHolder hulda(View view, int viewType);

    public abstract void backstairs(RecyclerView.ViewHolder holder, int position);

    public abstract void interrogator(RecyclerView.ViewHolder holder, List payloads);

    public abstract void helix();

    @Override
    public int getItemLayout() {
        return munich();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return hulda(view, viewType);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        backstairs(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        // Replaces the base class's whole-row rebind with interrogator.
        interrogator(holder, payloads);
    }

    @Override
    public void onInit() {
        helix();
    }

    @Override
    public void onItemInserted(int position) {
        grenadier(position);
    }

    public void grenadier(int position) {
    }

    @Override
    public void onOrderUpdated(int position) {
        // Overriding here cuts the single-item chain before removeItem, so an item-changed event
        // ends in lanital.
        lanital(position);
    }

    public void lanital(int position) {
    }

    /** notifyIfIdle 在子类中的名字 */
    public void imprudent() {
        notifyIfIdle();
    }
}
