/*
 * Adapter for the list of transfer percentages: each item shows as its number followed by a
 * percent sign, and the tapped item becomes the selected, highlighted one.
 */
package myself;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 划转金额比例（百分比）列表：点中的一项高亮
 */
public class PrimaryPan extends minister.JetSelf<Integer, type.JetSelf> {

    public Context context;
    // 选中的位置，-1 为未选
    public int selectedPosition = -1;

    public PrimaryPan(Context context, List<Integer> percentages) {
        super(R.layout.item_transfer_percent, percentages);
        this.context = context;
    }

    @Override
    public void shammy(type.JetSelf holder, Integer item) {
        TextView percentView = holder.getView(R.id.tv_percent);
        // An item of 25 shows as 25%.
        percentView.setText(item + "%");
        // The highlight comes from the view's selected state; with -1 no position matches, so
        // nothing is highlighted.
        percentView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        // The selection is updated before the base click handling runs, so that handling already
        // sees the new selectedPosition.
        whiny(position);
        super.dispatchItemClick(view, position);
    }

    /**
     * 设置选中的位置，-1 清除选中
     */
    public void whiny(int position) {
        selectedPosition = position;
        // Rebinds every row so that both the old and the new selected rows redraw.
        notifyDataSetChanged();
    }
}
