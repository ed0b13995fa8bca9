package like.nerve.vs.stock;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's X5 web view: {@link #setup} gives a page the settings every web screen uses (scripts, storage,
 * wide view port, no zoom controls, mixed content); {@link #setSmallWebViewEnabled} is the screens' wish for the
 * small (non-full-screen) X5 kernel view, kept for the views made after it.
 */
public class AppWebView extends WebView {

    public static boolean smallWebViewEnabled = false;

    public AppWebView(Context context) {
        super(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void setSmallWebViewEnabled(boolean enabled) {
        smallWebViewEnabled = enabled;
    }

    /** The common settings of a web screen's view. */
    public void setup(WebView view) {
        if (view == null) {
            return;
        }
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        view.setHorizontalScrollBarEnabled(false);
        view.setVerticalScrollBarEnabled(false);
    }

    public void init(WebView view) {
        setup(view);
    }
}
