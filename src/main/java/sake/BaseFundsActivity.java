/*
 * Funds-page base activity. initView only sets up the title bar, which subclasses fill in by
 * overriding the empty initTitleBar. showFragment switches fragments under whatever tag currentTag
 * holds at the time of the call.
 */
package sake;

/**
 * 出入金页的父类（{@link BaseActivity}）：建立视图时设置标题栏（initTitleBar），
 * 页内碎片按 {@link #currentTag} 切换。
 */
public abstract class BaseFundsActivity extends BaseActivity {

    /** 当前显示的碎片的标签 */
    public String currentTag = "";

    @Override
    public void initView() {
        initTitleBar();
    }

    public void initTitleBar() {
    }

    @Override
    public void showFragment(housing.BaseFragment newFragment) {
        fragmentTag = currentTag;
        switchFragment(newFragment);
    }

    public void setSwipeBackEnabled(boolean enabled) {
        setHideKeyboardOnTouch(enabled);
    }
}
