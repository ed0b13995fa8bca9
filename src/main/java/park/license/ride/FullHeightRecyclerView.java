/*
 * RecyclerView that measures its height against a very large AT_MOST bound, so it grows to fit all
 * of its items.
 */
package park.license.ride;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 测量时几乎不限制高度，让列表按全部内容展开。
 */
public class FullHeightRecyclerView extends RecyclerView {
	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// Shifting MAX_VALUE right by 2 keeps the size inside the 30 bits MeasureSpec keeps for
		// size, leaving the top bits to the mode.
		super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}

	public FullHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
