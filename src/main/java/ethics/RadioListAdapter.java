/*
 * Shows a list of strings as single-choice radio rows. convert sets each row's title and picks the
 * checked or unchecked radio drawable by comparing the row's layout position with
 * selectedPosition. A click on a row stores its position, redraws every row, then passes the click
 * to the item listener if one is registered.
 */
package ethics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import hyh.ph.bn.R;

import java.util.List;

import minister.BaseListAdapter;
import type.ItemViewHolder;

public class RadioListAdapter extends BaseListAdapter<String, ItemViewHolder> {
    /**
     * -1 means no row is checked, because no layout position equals it.
     */
    public int selectedPosition = -1;
    public Context context;

    public RadioListAdapter(Context context, List<String> data) {
        super(R.layout.item_common_radio, data);
        this.context = context;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void convert(final ItemViewHolder holder, String item) {
        // Any failure while binding, such as a missing or differently typed view, is swallowed and
        // leaves that row only partly bound.
        try {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            ImageView ivRadio = (ImageView) holder.getView(R.id.iv_radio);
            ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.cl_main);
            tvTitle.setText(item);
            if (holder.getLayoutPosition() == selectedPosition) {
                ivRadio.setImageResource(R.drawable.theme_radio_p);
            } else {
                ivRadio.setImageResource(R.drawable.theme_radio);
            }
            layout.setOnClickListener(v -> onItemClick(holder,layout,v));
        } catch (Exception exception) {
        }
    }

    private void onItemClick(ItemViewHolder holder,ConstraintLayout layout,View v){
        selectedPosition = holder.getLayoutPosition();
        // A full refresh is needed so that the previously checked row also redraws with the
        // unchecked drawable.
        notifyDataSetChanged();
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, layout,selectedPosition);
        }
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
