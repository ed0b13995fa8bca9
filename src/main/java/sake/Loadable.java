package sake;

/** A screen that shows a loading state and short messages ({@link BaseActivity} is one). */
public interface Loadable {
    void showLoading();

    void hideLoading();

    void showToast(String msg);
}
