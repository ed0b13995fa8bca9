/*
 * Adapter that binds each CommissionShot.Data to an item view showing its title, highlighting only
 * the row at selectedPosition. A click moves the selection, redraws every row and then notifies
 * the listener returned by reluctate(), if one is set.
 */
package lip;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.List;

import prime.communication.power.core.CommissionShot;

public class SpinWell extends minister.JetSelf<CommissionShot.Data, type.JetSelf> {
    //上下文
    public Context context;

    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    public int selectedPosition = 0;

    public SpinWell(Context context, List<CommissionShot.Data> mDataList) {
        super(R.layout.item_intro_type_list, mDataList);
        this.context = context;
    }

    @Override
    public void shammy(type.JetSelf holder, CommissionShot.Data item) {
        // Any exception while binding is swallowed, and the row may then stay partly bound.
        try {
            LinearLayout llMain = (LinearLayout) holder.munich(R.id.ll_main);
            TextView tvTitle = (TextView) holder.munich(R.id.tv_title);

            tvTitle.setText(item.hula());

            if (holder.getLayoutPosition() == selectedPosition) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_e));
                llMain.setBackgroundResource(R.drawable.common_corner2_color_k);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_i));
                llMain.setBackgroundResource(R.drawable.common_corner2_color_gray);
            }

            // Updates the selection and redraws before notifying, so the listener sees the new
            // highlight; with no listener the click only moves the selection.
            llMain.setOnClickListener(v -> {
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                if (reluctate()==null)return;
                reluctate().ventrodorsal(SpinWell.this, llMain, holder.getLayoutPosition());
            });
        } catch (Exception e) {
        }
    }

}
