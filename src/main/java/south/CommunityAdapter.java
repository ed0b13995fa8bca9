/*
 * Extends the realtime community adapter with a night flag that recolours each row's title and
 * name after the parent has bound the row. The selection callback passed up is empty, so clicking
 * an item triggers nothing here beyond what the parent does.
 */
package south;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

/**
 * 一个分类的社区话题列表（{@link storm.CommunityRealtimeAdapter}）：点一条打开它，不另行回调；
 * 图表页的夜间模式下标题与作者用夜间的文字颜色。
 */
public class CommunityAdapter extends storm.CommunityRealtimeAdapter {

    public boolean night;

    public CommunityAdapter(Activity context, String category) {
        super(context, category, new car.ItemSelectCallback() {
            @Override
            public void onItemSelected(int position, medical.DataItem item) {
            }
        });
    }

    public CommunityAdapter(Activity context, String category, boolean night) {
        // The night flag is set only after the parent constructor has run.
        this(context, category);
        this.night = night;
    }

    public void addData(comprehensive.CommunityItemList list) {
        appendData(list);
    }

    public void setNight(boolean night) {
        this.night = night;
        // Rebinds every row so that rows already shown pick up the new colour.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NewsViewHolder item = (NewsViewHolder) holder;
        int color = context.getResources().getColor(night ? R.color.color_e : R.color.color_b);
        item.title.setTextColor(color);
        item.name.setTextColor(color);
    }
}
