package park.association.yellow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AdListView extends ExpandableListView {
	public AdListView(Context context) {
		super(context);
	}

	public AdListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Measures with an unbounded height so every item is laid out inside a scrolling parent.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
