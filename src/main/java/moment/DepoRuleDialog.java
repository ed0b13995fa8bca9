/*
 * Dialog that shows a titled rule text either as a page in a WebView or as HTML-formatted text in
 * a TextView, chosen by whether the content contains a marker string. The constructor stores title
 * and content; onViewCreated hides the base dialog's header and footer, binds the views,
 * configures the WebView and picks one display. onClick dismisses on the confirm or close control.
 */
package moment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

public class DepoRuleDialog extends join.BaseDialog {

    /**
     * content must be non-null, since onViewCreated calls contains on it.
     */
    public String title, content;

    public TextView titleView, confirmButton, contentView;

    public ImageView closeButton;

    public WebView webView;

    public DepoRuleDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;

        production.LogUtil.log(patient.StringDecoder.decode("","") + content);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_depo_rule;
    }

    @Override
    public void onViewCreated(View views) {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        
        closeButton = views.findViewById(R.id.iv_close);
        titleView = views.findViewById(R.id.tv_title);
        webView = views.findViewById(R.id.webview);
        confirmButton = views.findViewById(R.id.tv_dialog_btn1);
        contentView = views.findViewById(R.id.tv_content);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // An empty or null title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Besides the two controls, the back key and touches outside the dialog also dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        webView.setNestedScrollingEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setGeolocationEnabled(true);  //允许地理定位
        webView.getSettings().setBuiltInZoomControls(false); // 是否显示缩放按钮，默认false
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        //滑动条风格
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName(patient.StringDecoder.decode("", ""));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setMixedContentMode(0);

        // With the marker present the raw content goes to loadData with a fixed MIME type and
        // encoding; otherwise Html.fromHtml renders it in the TextView. Each branch shows one view
        // and hides the other.
        if (content.contains(patient.StringDecoder.decode("",""))) {
            webView.loadData(content, patient.StringDecoder.decode("",""), patient.StringDecoder.decode("",""));
            webView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(Html.fromHtml(content));
            webView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks on any other view fall through without action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_btn1
                || v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
