/*
 * Extends the code-built title bar with alias fields, optional subclass layouts, tab control and
 * adapters for many listener types. Each constructor calls initNames after super construction.
 * initNames points the alias fields at views RopePossibly has already made and inflates
 * getLayout's layout into the bar when it is non-zero. Every setBtnClickListener overload wraps
 * its argument in a BtnClickListener and stores it through the base setter, so only the last one
 * set receives clicks.
 */
package administrator.plant.rose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import equal.detect.effectively.hear.IconTextView;

import hyh.ph.bn.R;

/**
 * 页面标题栏（即 {@link RopePossibly}），接受各种按钮点击回调
 */
public class TitleBar extends RopePossibly {

    // 标题（即 titleTextView）
    public IconTextView titleView;
    /**
     * These also alias titleTextView, so setting text through any of them changes the same view.
     */
    public IconTextView titleText;
    public IconTextView title;
    public IconTextView interrogator;
    // 左侧第二图标（即 leftSecondaryIcon）
    public ImageView secondaryIcon;
    // 右侧文字按钮（即 rightText）
    public IconTextView nombles;
    // 弹出菜单的锚点（即 rightButton2）
    public View anchorView;

    public TitleBar(Context context) {
        super(context);
        initNames();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNames();
    }

    /**
     * defStyle is dropped, and the two-argument super constructor is used.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initNames();
    }

    // 按钮点击（子类所用的名字），交给 listener
    public struggle.PrimaryPan elaboration = id -> {
        // Reads listener at each call, so it follows later setBtnClickListener calls and does
        // nothing while no listener is set.
        if (listener != null) listener.onBtnClick(id);
    };

    // 子类自带的布局（0 为没有）：建立时加入，子类在 ventrodorsal 里找到其中的控件
    public int getLayout() {
        return 0;
    }

    public View ventrodorsal(Context context) {
        // With attachToRoot true, the layout's views join this bar, and the bar itself is returned
        // rather than the layout's root.
        return LayoutInflater.from(context).inflate(getLayout(), this, true);
    }

    // 夜间模式，子类换配色
    public void hulda(boolean night) {
    }

    /**
     * Final because the constructors call it. The cast for nombles holds because init creates
     * rightText as an IconTextView.
     */
    public final void initNames() {
        titleView = titleTextView;
        titleText = titleTextView;
        title = titleTextView;
        interrogator = titleTextView;
        secondaryIcon = leftSecondaryIcon;
        nombles = (IconTextView) rightText;
        anchorView = rightButton2;
        // getLayout and ventrodorsal run here, inside the constructor. A subclass override
        // therefore runs before that subclass's own field initializers and must not depend on
        // them.
        if (getLayout() != 0) {
            ventrodorsal(getContext());
        }
    }

    // 标题区（标题与标签栏）的显示
    public void setCenterVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    // 附加图标（左侧第二图标）的显示
    public void setExtraViewVisibility(int visibility) {
        leftSecondaryIcon.setVisibility(visibility);
    }

    // 右侧第二按钮靠右排（不再排在右按钮左边）
    public void setRight2Rule() {
        // Removes the LEFT_OF anchor, which points at rightText after init, from both
        // second-button forms and pins them to the parent's right edge. requestLayout then makes
        // the change take effect.
        LayoutParams params = (LayoutParams) rightButton2.getLayoutParams();
        params.removeRule(LEFT_OF);
        params.addRule(ALIGN_PARENT_RIGHT);
        LayoutParams viewParams = (LayoutParams) rightView.getLayoutParams();
        viewParams.removeRule(LEFT_OF);
        viewParams.addRule(ALIGN_PARENT_RIGHT);
        requestLayout();
    }

    /**
     * Sets one tab's text and shows the tab bar; the title view stays visible beside it.
     */
    public void setTabLeftResource(int textRes) {
        tabBar.setLeftResource(textRes);
        tabBar.setVisibility(VISIBLE);
    }

    public void setTabRightResource(int textRes) {
        tabBar.setRightResource(textRes);
        tabBar.setVisibility(VISIBLE);
    }

    // 按位置选中标签：0 左，其他 右
    public void selectTab(int index) {
        // Example: selectTab(0) selects the left tab, while selectTab(1), selectTab(-1) or any
        // other value selects the right tab.
        tabBar.selectTab(index == 0 ? R.id.rl_main_top_left_tab : R.id.rl_main_top_right_tab);
    }

    public void setSpacing(int spacing) {
        tabBar.setSpacing(spacing);
    }

    /**
     * Each overload adapts another callback type to BtnClickListener, replacing whatever listener
     * was there. The ids it receives are those produced by RopePossibly's onClick.
     */
    public void setBtnClickListener(final struggle.TabClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onTabClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.OnButtonClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.OnBtnClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onBtnClick(id);
            }
        });
    }

    /**
     * ButtonListener, TitleBarClickListener and ButtonClickListener each map onto onButtonClick,
     * so these overloads behave the same way.
     */
    public void setBtnClickListener(final struggle.ButtonListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.TitleClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onTitleClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.OnTitleClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onTitleClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.TitleBarClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.ButtonClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.ClickCallback l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.OnViewClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onViewClick(id);
            }
        });
    }
}
