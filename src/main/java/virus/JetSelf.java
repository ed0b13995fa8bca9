/*
 * Extends the three.JetSelf list so that each bound row gets a click handler. On a click it looks
 * up the record at that position. If both the record and the callback exist, it copies the
 * record's values into a new medical.JetSelf and passes the position and that item to the
 * callback's ventrodorsal.
 */
package virus;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** 选单框的持仓单列表（{@link three.JetSelf}）：点击一行时把序号和该单交给回调。 */
public class JetSelf extends three.JetSelf {

    public car.JetSelf callback;

    public JetSelf(Context context, RecyclerView recyclerView, int mode, int style, car.JetSelf callback) {
        super(context, recyclerView, mode, style);
        this.callback = callback;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position) {
        super.onBindItem(holder, position);
        // The listener is set anew on each bind, so a recycled row view does not keep the listener
        // of its earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                medical.Record record = getItem(position);
                if (callback != null && record != null) {
                    medical.JetSelf item = new medical.JetSelf();
                    item.values = record.values;
                    callback.ventrodorsal(position, item);
                }
            }
        });
    }
}
