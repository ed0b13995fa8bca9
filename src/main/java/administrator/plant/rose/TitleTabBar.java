/*
 * Builds in code a horizontal bar of two text tabs with an optional icon between them, and tracks
 * which tab is selected. A tab click goes through onClick, which first marks that tab selected and
 * bold and then hands its id to the listener; selectTab alone changes only the look.
 * setMenuShown(true) replays a click on the stored selectedId, so showing the bar also tells the
 * listener which tab is current.
 */
package administrator.plant.rose;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 标题栏中间的左右两个标签（中间可放一个图标）；点击标签时选中它并回调标签的 id
 */
public class TitleTabBar extends LinearLayout implements View.OnClickListener {

    public TextView leftTab;
    public ImageView middleView;
    public TextView rightTab;
    /**
     * Field initializers run before the constructors call init, so the selectTab at the end of
     * init starts with the left tab selected.
     */
    public int selectedId = R.id.rl_main_top_left_tab;
    /**
     * Null until a setter runs; onClick then only updates the selection.
     */
    public struggle.BtnClickListener listener;

    public TitleTabBar(Context context) {
        super(context);
        init(context);
    }

    public TitleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        leftTab = newTab(context, R.id.rl_main_top_left_tab);
        addView(leftTab);

        middleView = new ImageView(context);
        middleView.setVisibility(GONE);
        // The icon starts hidden, so the bar shows only the two tabs until setMiddleResource gets
        // a non-zero id.
        addView(middleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightTab = newTab(context, R.id.rl_main_top_right_tab);
        addView(rightTab);

        selectTab(selectedId);
    }

    public final TextView newTab(Context context, int id) {
        TextView tab = new TextView(context);
        tab.setId(id);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // These are LinearLayout params; setSpacing casts the tab's params to that type and edits
        // them in place.
        tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tab.setOnClickListener(this);
        return tab;
    }

    @Override
    public void onClick(View v) {
        // Selecting before the callback lets the listener read selectedId already set to the
        // clicked tab.
        selectTab(v.getId());
        if (listener != null) {
            listener.onBtnClick(v.getId());
        }
    }

    public void setBtnClickListener(struggle.BtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the tab listener in a button listener, replacing any listener set before.
     */
    public void setBtnClickListener(final struggle.TabClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onTabClick(id);
            }
        });
    }

    public void setLeftResource(int textRes) {
        leftTab.setText(textRes);
    }

    public void setRightResource(int textRes) {
        rightTab.setText(textRes);
    }

    // 两个标签之间的图标，0 时不显示
    public void setMiddleResource(int imageRes) {
        middleView.setImageResource(imageRes);
        middleView.setVisibility(imageRes == 0 ? GONE : VISIBLE);
    }

    // 标签与中间图标的间距（dp）
    public void setSpacing(int spacing) {
        // Converts dp to px, rounding to nearest: 8 dp at density 2.75 gives 22.5, cast to 22. A
        // hidden icon takes no space, so the left tab's margin is then the only gap.
        int px = (int) (spacing * getResources().getDisplayMetrics().density + 0.5f);
        ((LayoutParams) leftTab.getLayoutParams()).rightMargin = px;
        ((LayoutParams) middleView.getLayoutParams()).rightMargin = px;
        // The margins were changed on the existing params objects, so a new layout pass is needed
        // before they show.
        requestLayout();
    }

    // 选中标签（按 id），只改变显示，不回调
    public void selectTab(int id) {
        selectedId = id;
        // An id that matches neither tab leaves both unselected and in the regular typeface.
        leftTab.setSelected(id == leftTab.getId());
        rightTab.setSelected(id == rightTab.getId());
        leftTab.setTypeface(leftTab.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        rightTab.setTypeface(rightTab.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    // 显示或隐藏标签；显示时打开当前选中的标签
    public void setMenuShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
        if (shown) {
            onClick(findViewById(selectedId));
        }
    }

    public void showLeftMenu() {
        // Selecting first makes the click replayed by setMenuShown report the left tab's id.
        selectTab(leftTab.getId());
        setMenuShown(true);
    }

    public void showRightMenu() {
        selectTab(rightTab.getId());
        setMenuShown(true);
    }
}
