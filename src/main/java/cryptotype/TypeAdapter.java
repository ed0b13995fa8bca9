/*
 * Binds a list of crypto type entries into rows that each show one piece of the entry's value,
 * with a single highlighted row. Tapping a row moves the highlight, rebinds every row and then
 * tells any registered item click listener.
 */
package cryptotype;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.List;

import minister.BaseListAdapter;
import response.CryptoTypeResponse;
import strings.StringCodec;

import type.ItemHolder;

public class TypeAdapter extends BaseListAdapter<CryptoTypeResponse.Data, ItemHolder> {

    public Context context;
    /**
     * Adapter position of the highlighted row, so the first row starts highlighted; convert
     * compares each row against it.
     */
    public int selectedPosition = 0;

    public TypeAdapter(Context context, List<CryptoTypeResponse.Data> typeList) {
        super(R.layout.item_crypto_type_list, typeList);
        this.context = context;
    }

    @Override
    public void convert(ItemHolder holder, CryptoTypeResponse.Data value) {
        try {
            final  LinearLayout layout = (LinearLayout) holder.findView(R.id.ll_main);
            final TextView tvValue = (TextView) holder.findView(R.id.tv_value);
            // The value is split on a decoded separator and the second piece is shown, so it must
            // contain that separator; otherwise the index throws and the empty catch skips the
            // rest of this row's binding.
            tvValue.setText(value.getValue().split(StringCodec.decode("",""))[1]);
            if (holder.getLayoutPosition() == selectedPosition) {
                tvValue.setTextColor(context.getResources().getColor(R.color.color_k));
                layout.setBackgroundResource(R.drawable.bg_c_type_selected);
            }else {
                tvValue.setTextColor(context.getResources().getColor(R.color.color_b));
                layout.setBackgroundResource(R.drawable.bg_c_type_unselect);
            }
            layout.setOnClickListener(v ->onItemClick(holder,layout,v));
        } catch (Exception e) {
        }
    }

    private void onItemClick(ItemHolder data,LinearLayout layout,View view){
         // The position is read from the holder at tap time, not captured at bind time, and
         // notifyDataSetChanged rebinds every row so the previous row's selected style is cleared
         // too.
         selectedPosition = data.getLayoutPosition();
         notifyDataSetChanged();
        if(getOnItemClickListener() != null){
            getOnItemClickListener().onItemClick(TypeAdapter.this, layout, selectedPosition);
        }
      }
}
