package province;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The web page's command state ({@link UrlRouter}) for the X5 page fragment: {@link #openAppPage} runs the page's
 * commands against {@link move.X5WebController}; the route to open on leaving is what the page last set
 * (configEnabled, configName … configNote), flagSet closes without asking.
 */
public class WebState extends UrlRouter {

    public void openAppPage(Activity activity, String source, move.X5WebController controller, WebView view, String message) {
        handleControllerCommand(activity, source, controller, view, message);
    }
}
