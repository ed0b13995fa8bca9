/*
 * Shows an agreement page in a web view. parseIntent reads a link, a title and a type from the
 * intent extras. initView puts the title on the title bar, and initData loads the link.
 * parseIntent must run before the other two, and initView before initData, because initData uses
 * the web view that initView finds.
 */
package propose.islamic.airport.society;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hyh.ph.bn.R;

/**
 * 协议页（隐私政策、服务协议）：标题栏显示协议名，网页显示协议内容
 */
public class MarriedOrientationActivity extends sake.BaseActivity {

    public WebView webView;
    public String url;
    public String title;
    // 协议类型：1 隐私政策，2 服务协议
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_married_orientation;
    }

    @Override
    public void parseIntent() {
        url = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        title = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        type = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps links the page follows inside this web view instead of
        // passing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // titleBar comes from the base class and may be null; without a title the bar keeps
        // whatever it showed.
        if (titleBar != null && title != null) {
            titleBar.setAppTitle(title);
        }
    }

    @Override
    public void initData() {
        // A missing or empty link leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
