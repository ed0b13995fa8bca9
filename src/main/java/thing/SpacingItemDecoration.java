/*
 * Gives every list item a top gap of the full spacing and splits the same amount between left and
 * right.
 */
package thing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 为列表条目添加间距.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        // Integer division drops an odd remainder: spacing 9 gives top 9, left 4 and right 4.
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
    }

}
