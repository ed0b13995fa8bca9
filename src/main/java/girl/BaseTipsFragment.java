/*
 * Base fragment with hooks that subclasses may override, plus two tip popups. Each popup is
 * created lazily and kept in its field while it shows. Its action listener dismisses it and nulls
 * the field, so a repeat show call while it is visible does nothing. showAssetTips reads two
 * stored preference flags and may open the demo popup, then records that it did.
 */
package girl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

import management.unusual.historical.eastern.AccountInfoView;

import struggle.OnActionListener;

public abstract class BaseTipsFragment extends housing.BaseFragment {
    public overcome.TipsPopup moreTips;
    public overcome.TipsPopup demoTips;

    /**
     * Returns the concrete leave.MeFragment bound to the given activity, with an empty argument
     * bundle.
     */
    public static BaseTipsFragment newInstance(sake.BaseActivity iTipsListener) {
        Bundle bundle = new Bundle();
        leave.MeFragment tipsFragment = new leave.MeFragment(iTipsListener);
        tipsFragment.setArguments(bundle);
        return tipsFragment;
    }

    // 页面统计,子类按需重写
    public void trackPage() {
    }

    // 视图建好、数据订阅之后,子类按需重写
    public void onViewReady() {
    }

    // 数据变化后刷新,子类按需重写
    public void onDataRefresh() {
    }

    public boolean isCurrentPage() {
        return isActive();
    }

    public void showAssetTips(Context context, AccountInfoView view) {
        // When the first preference flag is already true, no tip is shown at all.
        if (data.PreferenceStore.getInstance().getBoolean(patient.StringDecoder.decode("", ""), false)) {
            return;
        }
        if (!data.PreferenceStore.getInstance().getBoolean(patient.StringDecoder.decode("", ""), false)) {
            this.showDemoTips(context, view);
            // Stored only after the popup is shown, so later calls that read this key as true skip
            // the demo tip.
            data.PreferenceStore.getInstance().putBoolean(patient.StringDecoder.decode("", ""), true);
        }
    }

    public void showMoreTips(Context context, View view) {
        // The null check keeps at most one more-tips popup alive per fragment.
        if (this.moreTips == null) {
            this.moreTips = new overcome.TipsPopup(context);
            this.moreTips.bind(view, advantage.ResUtils.getString(R.string.tips_title_more_real_asset), overcome.TipsPopup.DEFAULT_STYLE);
            this.moreTips.setOnActionListener(new OnActionListener(){

                @Override
                public void onAction(int n) {
                    moreTips.dismiss();
                    // Clearing the field lets the next showMoreTips call build a fresh popup.
                    moreTips = null;
                }
            });
            this.moreTips.show();
        }
    }

    public void updateMoreTips(View view) {
        // Only re-anchors a popup that is still showing; once it has been dismissed this is a
        // no-op.
        if (this.moreTips != null) {
            this.moreTips.bind(view, advantage.ResUtils.getString(R.string.tips_title_more_real_asset), overcome.TipsPopup.DEFAULT_STYLE);
        }
    }

    public void showDemoTips(Context context, View view) {
        if (this.demoTips == null) {
            this.demoTips = new overcome.TipsPopup(context);
            this.demoTips.bind(view, advantage.ResUtils.getString(R.string.tips_title_more_demo_asset), overcome.TipsPopup.DEFAULT_STYLE);
            this.demoTips.setOnActionListener(new OnActionListener(){

                @Override
                public void onAction(int n) {
                    demoTips.dismiss();
                    // Same reset as the more-tips popup, so the demo tip can be shown again later.
                    demoTips = null;
                }
            });
            this.demoTips.show();
        }
    }
}
