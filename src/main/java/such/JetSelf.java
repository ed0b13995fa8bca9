package such;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * {@link BaseFragment} under the renamed members its renamed subclasses use: the page's view
 * (shammy), its activity (nous), the request helper (nombles), and the hooks below.
 */
public abstract class JetSelf extends BaseFragment {
    public View shammy;
    public FragmentActivity nous;
    public true_.JetSelf nombles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nous = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        nombles = controller;
    }

    // 取得令牌成功 / 失败
    public abstract void fluvioglacial();

    public abstract void inebriate();

    @Override
    public void onLoaded() {
        fluvioglacial();
    }

    @Override
    public void onFailed() {
        inebriate();
    }

    // 事件订阅
    public void counterboy() {
    }

    @Override
    public void registerEvents() {
        counterboy();
    }

    // 初始化视图与数据
    public void helix() {
    }

    public void imprudent() {
    }

    public void reluctate(String msg) {
        showToast(msg);
    }
}
