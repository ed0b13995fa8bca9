package nearly;

/**
 * The screens' base activity, with its title bar, under the name some of them use; it is {@link sake.BaseActivity},
 * with the page's request object {@code userInfo}, handed to the page's parts by {@link #updateUserInfo} once they are made.
 */
public abstract class TitleBarActivity extends sake.BaseActivity {

    public true_.ApiService userInfo; // 本页的接口请求

    @Override
    public void initPage(struggle.PermissionHelper.Callback callback) {
        userInfo = new true_.ApiService(this);
        super.initPage(callback);
        updateUserInfo();
    }

    // 把接口请求交给本页各部分,子类按需重写
    public void updateUserInfo() {
    }
}
