/*
 * Binds the bottom navigation tabs. Each row is sized to a quarter of the screen width and
 * centered, and shows its title. The row uses the selected icon and main color when its layout
 * position equals selectedPosition, and the normal icon and grey otherwise.
 */
package explanation;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.selbedor.mktapp.R;

public class BottomTabAdapter extends name.ItemAdapter<constant.TabItem, name.ItemHolder> {
    public  final int tabCount = 4;
    public int selectedPosition = 0;
    public Context context;

    public BottomTabAdapter(Context context) {
        super(R.layout.hxzt_main_bottom_item);
        this.context = context;
    }

    @Override
    public void convert(name.ItemHolder holder, constant.TabItem item) {

        // Width is screen pixels divided by 4 with integer division, so 1080 px gives 270 px per
        // tab.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getScreenWidth(context) / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.findView(R.id.item_root).setLayoutParams(layoutParams);
        LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.item_root);
        linearLayout.setGravity(Gravity.CENTER);
        holder.setText(R.id.tab_item_title, item.title);
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setImageResource(R.id.tab_item_img, item.selectedIcon);
            holder.setTextColor(R.id.tab_item_title, context.getResources().getColor(R.color.hxzt_main));
        } else {
            holder.setImageResource(R.id.tab_item_img, item.normalIcon);
            holder.setTextColor(R.id.tab_item_title, context.getResources().getColor(R.color.hxzt_grey));
        }

    }

    /**
     * 获取屏幕宽度
     *
     * @return int
     */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    public void setSelectedPosition(int position) {
        // This only stores the index, so rows change their look only when they are next bound.
        selectedPosition = position;
    }
}
