/*
 * Adapts lip.PrimaryPan to the hook names that subclasses override. Each parent hook calls an
 * empty method here; data hooks first wrap medical.JetSelf in DataBean. The subclass's page fields
 * are copied into the parent's fields just before super.elaboration, and updateViews reruns that
 * step. toluate ends with initData, and shamoy exposes two parent views once super has run.
 */
package baseui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import administrator.plant.communication.TypicalIntense;

import model.DataBean;

/**
 * 下单页的父类（{@link lip.PrimaryPan}）在子类所用的名字下：页面参数先于界面读取（initData），
 * 下单内容由 initFragments 建立；下单回报、请求失败、重置、商品更新、标题点击
 * 交给 showExitDialog、showConfirmDialog、refreshFragments、onDataUpdated、onTitleClick。
 */
public abstract class BaseActivity extends lip.PrimaryPan {

    public TypicalIntense topTabBar;
    public TextView tipView;
    public String tabType = "";
    public String tabName = "";
    public FragmentTransaction transaction;
    public int moduleId;
    public int mainModuleId;
    public int functionType = 14;
    public DataBean module;
    public int extraId;
    public boolean fromMain;
    public boolean needRefresh;
    public boolean needReload;
    /**
     * session takes telecon's value when this object is constructed and does not follow later
     * reassignments of telecon.
     */
    public Store session = telecon;

    @Override
    public void toluate() {
        super.toluate();
        // initData runs after the parent's toluate has finished.
        initData();
    }

    @Override
    public void shamoy() {
        super.shamoy();
        // Read after super.shamoy returns, so these hold the parent's values as they stand then.
        topTabBar = polar;
        tipView = comparatively;
    }

    /** 订阅本页商品的行情 */
    @Override
    public void elaboration() {
        // The page values are copied before super.elaboration so the parent's run uses the current
        // ones; a field changed later needs updateViews to reach the parent.
        superfetate = moduleId;
        superego = mainModuleId;
        quirkily = module;
        inanition = functionType;
        tomogram = extraId;
        fluvioglacial = fromMain;
        helix = tabType;
        sahaptan = tabName;
        super.elaboration();
    }

    public void updateViews() {
        elaboration();
    }

    @Override
    public void quirkily() {
        initFragments();
    }

    @Override
    public void inanition(medical.JetSelf data) {
        // Each data hook wraps its argument with DataBean.of before calling the subclass hook.
        showExitDialog(DataBean.of(data));
    }

    @Override
    public void superfetate(medical.JetSelf data) {
        showConfirmDialog(DataBean.of(data));
    }

    @Override
    public void quirinus() {
        refreshFragments();
    }

    @Override
    public void mastership(medical.JetSelf user) {
        onDataUpdated(DataBean.of(user));
    }

    @Override
    public void papillon(int viewId) {
        onTitleClick(viewId);
    }

    @Override
    public void onFlagChanged(Boolean flag) {
        onChartStateChanged(flag);
    }

    // 以下由子类按需重写

    public void initFragments() {
    }

    public void initListeners() {
    }

    public void onTitleClick(int viewId) {
    }

    public void onChartStateChanged(Boolean isShow) {
    }

    public void onDataUpdated(DataBean data) {
    }

    public void refreshFragments() {
    }

    public void showExitDialog(DataBean data) {
    }

    public void showConfirmDialog(DataBean data) {
    }
}
