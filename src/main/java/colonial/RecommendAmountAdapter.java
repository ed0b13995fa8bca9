/*
 * List adapter for recommended deposit amounts. inputValue and limitedMode are shared by every
 * row, and each setter triggers a full rebind. convert writes the amount into both value views,
 * shows or hides the bonus line, and highlights the row whose amount equals the typed input
 * exactly as a string.
 */
package colonial;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.List;

import minister.BaseListAdapter;

import park.everybody.entertainment.industrial.RecommendResponse;

/** 入金页的推荐金额列表：与输入的金额相同的一项选中；限制模式下不显示赠金 */
public class RecommendAmountAdapter extends BaseListAdapter<RecommendResponse.DataBean.RecommendAmountsBean, type.ItemViewHolder> {
    public Context context;
    public String inputValue = "";
    public boolean limitedMode = false;

    public RecommendAmountAdapter(Context context, List<RecommendResponse.DataBean.RecommendAmountsBean> data) {
        super(R.layout.item_amount_list2, data);
        this.context = context;
    }

    public void updateInput(String amount) {
        // An unchanged input skips the rebind; amount must be non-null, since inputValue is
        // dereferenced on the next call.
        if (inputValue.equals(amount)) {
            return;
        }
        inputValue = amount;
        notifyDataSetChanged();
    }

    public void setLimitedMode(boolean limitedMode) {
        this.limitedMode = limitedMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(type.ItemViewHolder holder, RecommendResponse.DataBean.RecommendAmountsBean item) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.cl_amount);
        TextView value = (TextView) holder.getView(R.id.tv_value);
        TextView value2 = (TextView) holder.getView(R.id.tv_value2);
        TextView description = (TextView) holder.getView(R.id.tv_description);
        value.setText(item.getAmount());
        value2.setText(item.getAmount());
        // INVISIBLE keeps the bonus line's space, so rows keep the same height whether or not a
        // bonus is shown.
        if (limitedMode || item.getGrantAmount() == null) {
            description.setVisibility(View.INVISIBLE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(String.format(context.getString(R.string.deposit_amount_bonus_tip2), item.getGrantAmount()));
        }
        // Matching is by exact string, so an input of "100" selects a row whose amount is "100"
        // but not one whose amount is "100.00".
        boolean selected = inputValue.equals(item.getAmount());
        int color = context.getResources().getColor(selected ? R.color.color_k : R.color.color_333333);
        value.setTextColor(color);
        value2.setTextColor(color);
        layout.setBackgroundResource(selected ? R.drawable.bg_amount_selected : R.drawable.bg_amount_unselect);
    }
}
