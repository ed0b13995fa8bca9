/*
 * A ViewPager whose height follows the page currently shown instead of staying fixed. onMeasure
 * measures the current child and passes its height to resolveHeight. The page change listener
 * requests a new layout, so the height is recomputed whenever the selection changes.
 */
package block.animal.deserve.fortune;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import patient.StringDecoder;

public class AutoHeightViewPager extends ViewPager{
	public static final String KEY =StringDecoder.decode("","");
	
	public AutoHeightViewPager(Context context) {
        this(context, null);
    }
	
	public AutoHeightViewPager(Context context, AttributeSet attrs) {
		super(context,attrs);
		addOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				requestLayout();
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}



    public final int resolveHeight(int heightMeasureSpec, View answer) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY keeps the parent's size; otherwise the child's measured height is used, capped
        // by the spec size under AT_MOST. With AT_MOST 500, a 320 child gives 320 and an 800 child
        // gives 500. A null child under a non-exact spec gives 0.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (answer != null) {
                result = answer.getMeasuredHeight();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// super.onMeasure runs first so that getMeasuredWidth below has a value, and the current
		// child is then measured with the pager's own specs.
		View view = androidx.viewpager.widget.PagerPages.childFor(this, getCurrentItem());
		if (view != null) {
			view.measure(widthMeasureSpec,heightMeasureSpec);
		}
		int height = resolveHeight(heightMeasureSpec,view);
		setMeasuredDimension(getMeasuredWidth(), height);
	}
}
