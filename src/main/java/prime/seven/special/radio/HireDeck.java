/*
 * A horizontally scrolling tab strip: setViewPager builds one TextView per adapter page inside a
 * single horizontal LinearLayout. A tab click goes through onTabClick to the pager, and grenadier
 * recolours every tab and scrolls the chosen one toward the centre. Call setOnIsAverageWeight
 * before setViewPager, because tab widths are fixed while the tabs are built. Nothing here listens
 * to the pager, so swipes update the tabs only when a caller invokes grenadier or shammy.
 */
package prime.seven.special.radio;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import hyh.ph.bn.R;

/**
 * 页签栏：按 ViewPager 各页的标题建立页签，点击页签切换页面，当前页的页签高亮。
 */
public class HireDeck extends HorizontalScrollView {

    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    public boolean averageWeight = false;
    public int currentPosition = 0;
    public boolean nightMode = false;

    public HireDeck(Context context) {
        this(context, null);
    }

    public HireDeck(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HireDeck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The scroll view holds only this container; every tab is added to it, not to the scroll
        // view itself.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 页签是否平均分布在整个宽度上 */
    public void setOnIsAverageWeight(boolean averageWeight) {
        this.averageWeight = averageWeight;
        // Fill-viewport stretches the container to the strip's width, so the weighted tabs split
        // the visible width evenly.
        setFillViewport(averageWeight);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Existing tabs are dropped, so calling this again rebuilds the strip from the current
        // adapter.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            // 12 dp converted to pixels, e.g. 36 px at density 3.0.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            LinearLayout.LayoutParams lp = averageWeight
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        grenadier(pager.getCurrentItem());
    }

    public void onTabClick(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position);
        grenadier(position);
    }

    /** 选中页签 */
    public void grenadier(int position) {
        currentPosition = position;
        int selectedColor = getResources().getColor(nightMode ? R.color.color_h : R.color.color_k);
        int normalColor = getResources().getColor(R.color.color_c);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedColor : normalColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab: with left 400, strip width 1000 and tab width 200, x is 400 - 400 = 0.
        // A position with no tab leaves every tab unselected and skips the scroll.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    /** 选中页签（夜间模式用夜间颜色） */
    public void shammy(int position, boolean nightMode) {
        // The mode is stored, so later plain grenadier calls keep using it.
        this.nightMode = nightMode;
        grenadier(position);
    }
}
