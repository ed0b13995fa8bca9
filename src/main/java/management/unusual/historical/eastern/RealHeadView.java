/*
 * Exposes widgets of AccountInfoView under the names the me page uses, by copying the parent's
 * field references into public fields. Both constructors call initNames after the parent
 * constructor has run. The two methods only forward to the parent's balance refresh and visibility
 * update.
 */
package management.unusual.historical.eastern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import breath.breakfast.settle.program.StyledTextView;

/** 我的页顶部的账户信息（即 {@link AccountInfoView}），以我的页所用的名字取其中的控件 */
public class RealHeadView extends AccountInfoView {
    // 入金提示条与其文字
    public View tipsLayout;
    public StyledTextView tipsText;
    // 提示条显示时与不显示时，引导提示所指的控件
    public View tipsAnchor;
    public View headAnchor;
    // UT 钱包标签
    public TextView walletLabel;

    public RealHeadView(Context context) {
        super(context);
        initNames();
    }

    public RealHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNames();
    }

    /**
     * tipsLayout and tipsAnchor both get orderLayout. If a parent field is reassigned later, the
     * copy made here does not follow it.
     */
    public final void initNames() {
        tipsLayout = orderLayout;
        tipsText = orderTips;
        tipsAnchor = orderLayout;
        headAnchor = assetTipsLayout;
        walletLabel = tab2;
    }

    public void setBalanceVisible(boolean visible) {
        refreshBalance(visible);
    }

    public void refreshView() {
        updateVisibility();
    }
}
