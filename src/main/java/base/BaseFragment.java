package base;

/**
 * 行情页面的基类（即 {@link housing.BaseFragment}）：页面显示时调用 {@link #onShow()}，
 * 行情变化时由 {@link #onQuoteChanged(int)} 通知
 */
public abstract class BaseFragment extends housing.BaseFragment {

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        onShow();
    }

    public void onShow() {
    }

    // 某产品的行情变化，子类按需重写
    public void onQuoteChanged(int uid) {
    }
}
