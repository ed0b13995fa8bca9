package province;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * A web page's way into the app ({@link WebCommandHandler}): {@link #openAppPage} runs a command the page sends
 * (its JSON message) for a web fragment or a plain web view; {@link #handleUrl} opens in the app the links that
 * are not web pages.
 */
public class UrlRouter extends WebCommandHandler {

    public void openAppPage(Activity activity, String source, soul.X5WebHolder holder, WebView view, String message) {
        handleHolderCommand(activity, source, holder, view, message);
    }

    /**
     * Whether the link was handled here: nothing more is loaded once the screen is gone; a link of another scheme
     * than the web's (the app's own pages, phone, mail, other apps) opens in the app that handles it.
     */
    public boolean handleUrl(Activity activity, String url) {
        if (isUnavailable(activity, url)) {
            return true;
        }
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")
                || scheme.equals("javascript") || scheme.equals("data") || scheme.equals("blob")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            production.LogUtil.e(patient.StringDecoder.decode("", ""), e);
        }
        return true;
    }
}
