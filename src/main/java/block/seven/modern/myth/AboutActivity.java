/*
 * Fills an about screen with the app logo, a title made of a decoded prefix plus the app version,
 * and about content chosen by locale. The about value from appConfig is loaded into a WebView on
 * the configured base URL when it contains a decoded marker. Otherwise it is shown as plain text
 * in a scroll view. initData relies on the views that initView looks up.
 */
package block.seven.modern.myth;

import administrator.plant.rose.TitleBar;

import advantage.AppUtil;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import data.AppInfo;
import data.HostConfig;
import data.LocaleSettings;

import hyh.ph.bn.R;

import patient.StringDecoder;

public class AboutActivity extends sake.BaseActivity {

    public TitleBar titleBar;
    public ImageView logoImage;
    public TextView titleText;
    public TextView aboutText;
    public WebView aboutWebView;
    public ScrollView aboutScroll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_our;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.common_title_bar);
        logoImage = findViewById(R.id.iv_app_logo);
        titleText = findViewById(R.id.about_title_1);
        aboutText = findViewById(R.id.about_text_1);
        aboutWebView = findViewById(R.id.about_wv);
        aboutWebView.getSettings().setJavaScriptEnabled(true);
        aboutScroll = findViewById(R.id.about_sv);
        titleBar.setAppTitle(R.string.about_our);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Without appConfig, nothing is filled in and the layout keeps its defaults.
        if (AppUtil.getApp().appConfig == null) {
            return;
        }
        logoImage.setImageResource(AppUtil.getApp().appConfig.getLogo());
        titleText.setText(StringDecoder.decode("", "") + AppInfo.version);
        // The alternate locale reads getAlternateAbout and the default reads getAbout; the two
        // branches are otherwise identical.
        if (LocaleSettings.getInstance().isAlternate()) {
            String url = AppUtil.getApp().appConfig.getAlternateAbout();
            if (url != null && url.contains(StringDecoder.decode("", ""))) {
                // The URL is the base URL, then a decoded segment, then the original value with
                // the decoded marker removed.
                url = HostConfig.getInstance().getBaseUrl() + StringDecoder.decode("", "") + url.replace(StringDecoder.decode("", ""), "");
                aboutWebView.setVisibility(View.VISIBLE);
                aboutScroll.setVisibility(View.GONE);
                aboutWebView.loadUrl(url);
            } else {
                // A null value or one without the marker is shown as text; exactly one of the
                // WebView and the scroll view is visible.
                aboutWebView.setVisibility(View.GONE);
                aboutScroll.setVisibility(View.VISIBLE);
                aboutText.setText(AppUtil.getApp().appConfig.getAlternateAbout());
            }
        } else {
            String url = AppUtil.getApp().appConfig.getAbout();
            if (url != null && url.contains(StringDecoder.decode("", ""))) {
                url = HostConfig.getInstance().getBaseUrl() + StringDecoder.decode("", "") + url.replace(StringDecoder.decode("", ""), "");
                aboutWebView.setVisibility(View.VISIBLE);
                aboutScroll.setVisibility(View.GONE);
                aboutWebView.loadUrl(url);
            } else {
                aboutWebView.setVisibility(View.GONE);
                aboutScroll.setVisibility(View.VISIBLE);
                aboutText.setText(AppUtil.getApp().appConfig.getAbout());
            }
        }
    }
}
