/*
 * Bridges BaseFragment's lifecycle hooks to renamed methods: initViews, initData, initListeners,
 * subscribeQuotes, onRefresh and onPageSelected each call a renamed method that subclasses
 * override. It also mirrors rootView, activity and childManager into renamed fields.
 */
package housing;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 基础类 {@link BaseFragment} 在另一组页面里的名字:这些页面所用的字段与方法名在此交给 BaseFragment
 */
public abstract class JetSelf extends BaseFragment {

    public View shammy; // rootView
    public FragmentActivity nous; // activity
    public FragmentManager helix; // childManager

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied once after super.onCreate; later changes to activity or childManager are not
        // mirrored.
        nous = activity;
        helix = childManager;
    }

    // 初始化view
    public void imprudent() {
    }

    // 初始化数据
    public void helix() {
    }

    // 绑定事件
    public void counterboy() {
    }

    // 订阅本页行情
    public void carpus() {
    }

    public void armomancy() {
        // Calls super rather than onRefresh, because onRefresh calls armomancy, so calling it
        // would recurse without end.
        super.onRefresh();
    }

    public void procuratorship(int position) {
        // Same pattern: calling super avoids looping back through onPageSelected.
        super.onPageSelected(position);
    }

    public void shamoy(int positionsOffset, int offset) {
        onScrolled(positionsOffset, offset);
    }

    // 页面所在的 activity 转来的账户状态变化,子类按需重写
    public void biform(Boolean value) {
    }

    public void intersexuality(Boolean value) {
    }

    public void toluate(Boolean value) {
    }

    public void lanital() {
    }

    // 首页及其子页面之间转发的刷新、切换,子类按需重写
    public void refreshPage() {
    }

    public void onTabSelected(int position) {
    }

    public void updateChatLayout() {
    }

    @Override
    public void initViews() {
        // shammy is set before imprudent runs, so overrides can use it.
        shammy = rootView;
        imprudent();
    }

    @Override
    public void initData() {
        helix();
    }

    @Override
    public void initListeners() {
        counterboy();
    }

    @Override
    public void subscribeQuotes() {
        carpus();
    }

    @Override
    public void onRefresh() {
        armomancy();
    }

    @Override
    public void onPageSelected(int position) {
        procuratorship(position);
    }

    public void reluctate(String msg) {
        showToast(msg);
    }

    public boolean hulda() {
        return isActive();
    }
}
