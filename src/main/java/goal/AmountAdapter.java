/*
 * Adapter for fixed-value deposit amounts that highlights one chosen amount. valueType decides
 * which of three amount fields rows display and compare. selectedValue holds the chosen amount's
 * text. convert compares each row's displayed text with it, so every row showing that text is
 * highlighted. Selection changes through taps, setSelectedValue or setData.
 */
package goal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.List;

import minister.BaseListAdapter;

import wide.deficit.possible.DepositResponse;

public class AmountAdapter extends BaseListAdapter<DepositResponse.DataBean.FixedValueDepositListBean, type.ItemViewHolder> {
    /**
     * Empty means nothing selected; setData resets it here.
     */
    public String  selectedValue = "";
    /**
     * Must equal one of three resource strings; otherwise rows show no value and taps leave
     * selectedValue unchanged.
     */
    public String valueType= patient.StringDecoder.decode("","");

    public Context context;
    private void onItemClicked(DepositResponse.DataBean.FixedValueDepositListBean fixedValueDepositListBean,
                               LinearLayout cl_assets,
                               type.ItemViewHolder baseViewHolder
            ,View v){
        // Takes the tapped item's field for the current valueType, redraws all rows, then reports
        // the row's layout position to any listener. With no matching valueType, the listener is
        // still called.
        if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title3))){
            selectedValue = fixedValueDepositListBean.getAmount().getTitle3Value();
        }else if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title3_1))){
            selectedValue = fixedValueDepositListBean.getAmount().getTitle3_1Value();
        }else if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title5))){
            selectedValue = fixedValueDepositListBean.getAmount().getTitle5Value();
        }
        // Refreshing before the callback means the listener sees highlights already updated.
        notifyDataSetChanged();
        if (getOnItemClickListener()!=null)
            getOnItemClickListener().onItemClick(this,cl_assets,baseViewHolder.getLayoutPosition());
    }

    @Override
    public void setData(List<DepositResponse.DataBean.FixedValueDepositListBean> list){
        // Clears the old selection after replacing the data. Each item whose mark matches the
        // decoded string sets the selection and fires the listener with a null view and its index.
        // With several matches, the last one stays selected and the listener fires once per match.
        super.setData(list);
        selectedValue  = "";
        if (list!=null){
            for ( int i =0 ; i < list.size();i++) {
                if (list.get(i).getSelectedMark().equals(patient.StringDecoder.decode("",""))){
                    if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title3))){
                        selectedValue = list.get(i).getAmount().getTitle3Value();
                    }else if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title3_1))){
                        selectedValue = list.get(i).getAmount().getTitle3_1Value();
                    }else if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title5))){
                        selectedValue = list.get(i).getAmount().getTitle5Value();
                    }
                    // Listener code must accept a null view here, unlike on taps.
                    if (getOnItemClickListener()!=null)
                        getOnItemClickListener().onItemClick(this,null,i);
                }
            }
        }
    }
    public AmountAdapter(Context context, List<DepositResponse.DataBean.FixedValueDepositListBean> datas) {
        super(R.layout.item_amount_list2, datas);
        this.context =  context;
    }

    public void setSelectedValue(String selectedValue) {
        // Skips the full redraw when the value is unchanged.
        if (this.selectedValue.equals(selectedValue)){
            return;
        }
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    public void convert(type.ItemViewHolder baseViewHolder, DepositResponse.DataBean.FixedValueDepositListBean fixedValueDepositListBean) {
        try {
            LinearLayout cl_assets = (LinearLayout) baseViewHolder.getView(R.id.cl_amount);
            TextView tv_value = (TextView) baseViewHolder.getView(R.id.tv_value);
            TextView tv_value2 = (TextView) baseViewHolder.getView(R.id.tv_value2);
            TextView tv_description = (TextView) baseViewHolder.getView(R.id.tv_description);
            if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title3))){
                tv_value.setText(fixedValueDepositListBean.getAmount().getTitle3Value());
                tv_value2.setText(fixedValueDepositListBean.getAmount().getTitle3Value());
            }else if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title3_1))){
                tv_value.setText(fixedValueDepositListBean.getAmount().getTitle3_1Value());
                tv_value2.setText(fixedValueDepositListBean.getAmount().getTitle3_1Value());
            }else if (valueType.equals(advantage.ResUtils.getString(R.string.app_tmp_title5))){
                tv_value.setText(fixedValueDepositListBean.getAmount().getTitle5Value());
                tv_value2.setText(fixedValueDepositListBean.getAmount().getTitle5Value());
            }
            if (fixedValueDepositListBean.getBonus() ==null){
                // INVISIBLE keeps the description's space, so rows with and without a bonus line
                // up.
                tv_description.setVisibility(View.INVISIBLE);
            }else {
                tv_description.setVisibility(View.VISIBLE);
                tv_description.setText(String.format(advantage.ResUtils
                        .getString(R.string.deposit_amount_bonus_tip2),fixedValueDepositListBean.getBonus()));
            }
            // Matching by text rather than position, so a selection made in setData survives
            // rebinding.
            if (tv_value.getText().toString().equals(selectedValue)) {
                tv_value.setTextColor(context.getResources().getColor(R.color.color_k));
                tv_value2.setTextColor(context.getResources().getColor(R.color.color_k));
                cl_assets.setBackgroundResource( R.drawable.bg_amount_selected);
            } else {
                tv_value.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv_value2.setTextColor(context.getResources().getColor(R.color.color_333333));
                cl_assets.setBackgroundResource( R.drawable.bg_amount_unselect);
            }
            // Reassigned on every bind because recycled views must capture the current item and
            // holder.
            cl_assets.setOnClickListener(v -> onItemClicked(
                    fixedValueDepositListBean,cl_assets,baseViewHolder,v));
            }catch (Exception e){

            }
    }

    /**
     * Rows already bound keep their old text until the next setData or notifyDataSetChanged.
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
