/*
 * A ListView that measures at its full content height instead of scrolling on its own. A helper
 * can also set its layout height directly from the summed row heights.
 */
package prime.communication.tobacco.painting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置不滚动
     * */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with MAX_VALUE >> 2 gives an effectively unbounded height. The shift keeps the
        // size inside MeasureSpec's 30-bit size field, because the top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 按所有子项的总高度加上分隔线高度设置 ListView 的高度
     * */
    public void setListViewHeightBasedOnChildren() {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = this.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is created fresh through getView with no recycled view and measured with no
        // constraints. A row whose height depends on its width can therefore measure differently
        // than it does on screen.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, this);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Dividers are counted only between rows: 3 rows of 100 px with 2 px dividers give 300 +
        // 2*2 = 304 px, and 0 rows give 0.
        params.height = totalHeight + (this.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        this.setLayoutParams(params);
    }
}
