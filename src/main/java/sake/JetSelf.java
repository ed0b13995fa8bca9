/*
 * Adapter base activity that maps BaseActivity's fields and hooks onto a second set of names. Each
 * overridden BaseActivity hook calls a local method that subclasses override. Several base fields
 * are mirrored into local fields at beforeSetup, initPage, onResume and onStop.
 */
package sake;

import administrator.plant.rose.TitleBar;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

/**
 * 基础类 {@link BaseActivity} 在另一组页面里的名字:这些页面所用的字段与方法名在此交给 BaseActivity
 */
public abstract class JetSelf extends BaseActivity {

    public TitleBar lanital; // titleBar
    public FragmentActivity elaboration; // hostActivity
    public Bundle biform; // savedState
    public String helix = ""; // fragmentTag
    public FragmentManager backstairs; // fragmentManager
    public FragmentTransaction interrogator; // fragmentTransaction
    public housing.JetSelf nous; // currentFragment
    public boolean orphrey = false; // eventBound
    public boolean grenadier = false; // resumed
    public struggle.SpinWell shammy; // permissionHelper
    public Gson armomancy; // gson

    /**
     * 加载布局
     */
    public abstract int grenadier();

    @Override
    public int getLayoutId() {
        return grenadier();
    }

    @Override
    public void beforeSetup() {
        // Mirrors the host activity, the saved state and Gson into the local fields, then
        // delegates to the base setup.
        elaboration = hostActivity;
        biform = savedState;
        armomancy = gson;
        super.beforeSetup();
    }

    @Override
    public void initPage(struggle.PermissionHelper.Callback callback) {
        // The title bar and the fragment manager are read before the base page setup runs through
        // armomancy. After that, eventBound is overwritten with orphrey, which is false unless a
        // subclass sets it.
        lanital = titleBar;
        backstairs = fragmentManager;
        armomancy((struggle.SpinWell.JetSelf) null);
        eventBound = orphrey;
    }

    // 绑定事件并初始化页面
    public void armomancy(struggle.SpinWell.JetSelf callback) {
        // A subclass that overrides this method must call super, or the base initPage never runs.
        super.initPage(null);
    }

    // 读取页面参数
    public void toluate() {
    }

    // 设置布局前的初始化(屏幕方向等)
    public void supercontract() {
    }

    // 绑定事件
    public void orphrey() {
    }

    // 初始化view
    public void shamoy() {
    }

    // 初始化数据
    public void nombles() {
    }

    // 找到控件之后的初始化(请求页面数据)
    public void laparotome() {
    }

    // 状态栏
    public void nous() {
        // Calls the base version directly because initStatusBar is overridden to call this method,
        // and calling it unqualified would recurse without end. peenge and carpus go to super for
        // the same reason.
        super.initStatusBar();
    }

    // 订阅本页行情
    public void elaboration() {
    }

    public void peenge(Boolean first) {
        super.onAccountOpened(first);
    }

    public void carpus(Boolean full) {
        super.onLiquidation(full);
    }

    @Override
    public void initIntent() {
        toluate();
    }

    @Override
    public void onSetup() {
        supercontract();
    }

    @Override
    public void initEvents() {
        orphrey();
    }

    @Override
    public void initView() {
        shamoy();
    }

    @Override
    public void initViews() {
        laparotome();
    }

    @Override
    public void initData() {
        nombles();
    }

    @Override
    public void initStatusBar() {
        nous();
    }

    @Override
    public void subscribeQuotes() {
        elaboration();
    }

    @Override
    public void onAccountOpened(Boolean first) {
        peenge(first);
    }

    @Override
    public void onLiquidation(Boolean full) {
        carpus(full);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is read after the base call, so the mirror holds the state the base onResume or
        // onStop left behind.
        grenadier = resumed;
    }

    @Override
    public void onStop() {
        super.onStop();
        grenadier = resumed;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base handling runs first, and the helper gets the result only when a subclass has
        // set shammy.
        if (shammy != null) {
            shammy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void lanital(pursue.Disposable listener) {
        addSubscription(listener);
    }

    // 下单页返回后:检查优惠券
    public void helix() {
        checkCoupons();
    }

    public void superego(String msg) {
        showToast(msg);
    }

    public void counterboy(boolean value) {
        setHideKeyboardOnTouch(value);
    }

    /* 下单结果提示 */
    public void sahaptan(BaseActivity activity, medical.JetSelf result) {
        // The result's values are carried over into a medical.Params for the base showOrderResult.
        medical.Params params = new medical.Params();
        params.values = result.values;
        showOrderResult(activity, params);
    }

    // 页面标签
    public String biedermeier() {
        return getTag();
    }

    // 风险提示弹窗
    public void fluvioglacial() {
        showRiskDialog();
    }

    // 延迟重新加载页面
    public void shammy(BaseActivity activity, Bundle savedInstanceState, int mark) {
        scheduleReload(activity, savedInstanceState, mark);
    }

    public void intersexuality(housing.JetSelf newFragment) {
        // The cast selects the BaseFragment overload below; without it, this call would resolve to
        // itself.
        intersexuality((housing.BaseFragment) newFragment);
    }

    /* 替换界面 */
    public void intersexuality(housing.BaseFragment newFragment) {
        // The tag comes from helix, so set helix before switching. nous then tracks the new
        // fragment only if it is a housing.JetSelf, and is null otherwise.
        fragmentTag = helix;
        switchFragment(newFragment);
        nous = newFragment instanceof housing.JetSelf ? (housing.JetSelf) newFragment : null;
    }
}
