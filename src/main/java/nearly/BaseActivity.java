package nearly;

/**
 * The screens' base activity under the name some of them use; it is {@link sake.BaseActivity},
 * with the request object {@code api} and the set-up steps under the names these screens give them.
 */
public abstract class BaseActivity extends sake.BaseActivity {

    public true_.ApiService api; // 本页的接口请求

    @Override
    public void initPage(struggle.PermissionHelper.Callback callback) {
        api = new true_.ApiService(this);
        super.initPage(callback);
        initListeners();
        initListener();
        initEvent();
        loadData();
        requestData();
    }

    // 绑定监听,子类按需重写
    public void initListeners() {
    }

    public void initListener() {
    }

    public void initEvent() {
    }

    // 请求页面数据,子类按需重写
    public void loadData() {
    }

    public void requestData() {
    }
}
