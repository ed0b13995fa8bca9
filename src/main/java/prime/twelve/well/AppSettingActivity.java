/*
 * Hosts one list fragment built from the source address and title in the launching intent.
 * initIntent fills the fields that initView puts on the title bar and initData passes to the
 * fragment. initIntent also stores the live screen in the static instance field, which finish and
 * onDestroy clear. initData shows an allow dialog, but only when the user config switch is 1 and
 * there is allow content to show.
 */
package prime.twelve.well;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import data.UserConfig;

import hyh.ph.bn.R;

public class AppSettingActivity extends sake.BaseActivity {
    /**
     * Each stays null when the activity has no intent.
     */
    public String leftResource, sourceUrl, title;
    public static AppSettingActivity instance = null;
    public bite.GroupListFragment presenter;

    @Override
    public void finish() {
        super.finish();
        instance = null;
    }

    @Override
    public void initData() {
        presenter = bite.GroupListFragment.newInstance(sourceUrl, title);
        // The source address doubles as the fragment tag, so two screens opened with the same
        // address use the same tag.
        fragmentTag = sourceUrl;
        loadContent(presenter);
        if (UserConfig.getInstance().getAllowSwitch() == 1){
            true_.AllowManager allowManager = new true_.AllowManager(context);
            if (!TextUtils.isEmpty(true_.AllowManager.getAllowContent())){
                allowManager.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request codes 100 and 204 reload the list; all other results are
        // ignored.
        if (requestCode == 100 || requestCode == 204) {
            presenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(title);
        titleBar.setLeftResource(leftResource);
        titleBar.setDividerView(false);
    }

    @Override
    public void initIntent() {
        if (getIntent() != null) {
            sourceUrl = getIntent().getStringExtra(patient.StringCipher.decode("", ""));
            leftResource = getIntent().getStringExtra(patient.StringCipher.decode("", ""));
            title = getIntent().getStringExtra(patient.StringCipher.decode("", ""));
        }
        instance = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
