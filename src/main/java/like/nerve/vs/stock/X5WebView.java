package like.nerve.vs.stock;

import android.content.Context;
import android.util.AttributeSet;

/** The app's X5 web view under the name the deposit web page uses; it is {@link AppWebView}. */
public class X5WebView extends AppWebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
