package ui;

/** 能显示与收起加载框的页面（登录时由 LoginManager 调用）。 */
public interface LoadingActivity {
    void showLoading();

    void hideLoading();
}
