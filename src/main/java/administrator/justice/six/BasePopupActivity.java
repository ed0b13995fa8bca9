package administrator.justice.six;

/**
 * 从底部弹出的页面的基类（即 {@link nearly.BaseActivity}）：autoInit 为建立时自动初始化，
 * onNavigationClick 为导航栏点击，子类按需重写
 */
public abstract class BasePopupActivity extends nearly.BaseActivity {

    public boolean autoInit = true;

    public void onNavigationClick(int position) {
    }
}
