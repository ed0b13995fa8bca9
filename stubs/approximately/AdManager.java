// Stand-in for the app's ad service (approximately.AdManager): ads are not rebuilt. It asks no ad
// server and shows no ad: the ad container stays hidden and the caller is told of an empty answer.
package approximately;

import android.view.View;
import android.view.ViewGroup;

public class AdManager {

    public void requestAd(ViewGroup container, data.RequestCallback callback) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onResult("", "");
        }
    }
}
