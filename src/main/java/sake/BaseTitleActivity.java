/*
 * The layout id comes from the subclass's getContentLayout. Each fragment is shown through the
 * base showFragment after fragmentTag is set to pageTag.
 */
package sake;

/** 带标题栏、内容是一个 fragment 的页面：布局由 getContentLayout 给出，fragment 以 pageTag 为标签显示。 */
public abstract class BaseTitleActivity extends BaseActivity {

    public String pageTag = "";

    public abstract int getContentLayout();

    @Override
    public int getLayoutId() {
        return getContentLayout();
    }

    @Override
    public void showFragment(housing.BaseFragment newFragment) {
        fragmentTag = pageTag;
        super.showFragment(newFragment);
    }
}
