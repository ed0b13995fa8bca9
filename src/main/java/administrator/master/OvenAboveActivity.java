/*
 * Shows an about screen. initView binds the views of the layout from getLayoutId, gives eight
 * tiles a scaled top icon, and sets the page background and the title bar text. initData then
 * fills the second heading with the app name and the body text with user-specific text. It does
 * this only when AppContext holds a user. initData uses title2, scrollView and text1, which only
 * initView assigns, so initView has to run before it.
 */
package administrator.master;

import administrator.plant.rose.TitleBar;

import advantage.AppContext;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import anything.DrawableIds;

import data.AppConfig;
import data.UserManager;

import file.DrawableUtils;

import hyh.ph.bn.R;

import sake.BaseActivity;

import stroke.ScreenUtils;

/**
 * 关于我们
 *
 */
public class OvenAboveActivity extends BaseActivity {

    public TitleBar titleBar;
    public TextView title1;
    public TextView title2;
    public TextView title3;
    public TextView text1;

    public TextView view1;
    public TextView view2;
    public TextView view3;
    public TextView view4;
    public TextView view5;
    public TextView view6;
    public TextView view7;
    public TextView view8;

    public View layout3;

    public ScrollView scrollView;


    @Override
    public void initData() {
        // With no user object, none of these views are touched, so they keep whatever the layout
        // defines.
        if (AppContext.getInstance().user != null) {
            title2.setText(AppContext.getString(R.string.about_our_title2, AppConfig.appName));
            // The VIP check only chooses which of the user's texts fills text1; both branches make
            // the scroll view visible.
            if (UserManager.getInstance().isVip()) {
                scrollView.setVisibility(View.VISIBLE);
                text1.setText(AppContext.getInstance().user.getVipText());
            } else {
                scrollView.setVisibility(View.VISIBLE);
                text1.setText(AppContext.getInstance().user.getNormalText());

            }
        }
    }


    @Override
    public void initView() {
        titleBar = findViewById(R.id.common_title_bar);
        title1 = findViewById(R.id.about_title_1);
        title2 = findViewById(R.id.about_title_2);
        title3 = findViewById(R.id.about_title_3);
        text1 = findViewById(R.id.about_text_1);

        scrollView = findViewById(R.id.about_sv);


        view1 = findViewById(R.id.about_view1);
        view2 = findViewById(R.id.about_view2);
        view3 = findViewById(R.id.about_view3);
        view4 = findViewById(R.id.about_view4);
        view5 = findViewById(R.id.about_view5);
        view6 = findViewById(R.id.about_view6);
        view7 = findViewById(R.id.about_view7);
        view8 = findViewById(R.id.about_view8);


        layout3 = findViewById(R.id.layout3);

        // Converts a 40 density-independent unit size into pixels, truncated to int; for example,
        // a density of 2.75 gives 2.75 × 40 = 110 pixels for every icon below.
        int densityDp = ((int) (ScreenUtils.getInstance().getDensity(this) * 40));


        // Only the top drawable slot is set; passing null for left, right and bottom leaves the
        // icon above each tile's text.
        view1.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon1, densityDp), null, null);
        view2.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon2, densityDp), null, null);
        view3.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon3, densityDp), null, null);
        view4.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon4, densityDp), null, null);
        view5.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon5, densityDp), null, null);
        view6.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon6, densityDp), null, null);
        view7.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon7, densityDp), null, null);
        view8.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getScaledDrawable(AppContext.getInstance(), DrawableIds.icon8, densityDp), null, null);

        // The background comes unscaled from the same drawable source as the tile icons.
        layout3.setBackground(DrawableUtils.getDrawable(AppContext.getInstance(), DrawableIds.background));

        titleBar.setAppTitle(R.string.about_our);
    }


    @Override
    public int getLayoutId() {
        // BaseActivity uses this id as the content layout, and every findViewById call in initView
        // depends on it.
        return R.layout.activity_about_our2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Does nothing beyond the base lifecycle; view binding and data filling are handled
        // through BaseActivity.
        super.onCreate(bundle);
    }
}
