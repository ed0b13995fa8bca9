/*
 * Robolectric test of how JetSelf.hulda() passes a page's banner calls to AdController's listener.
 * With the listener null, the calls run without effect. With a recording listener, helix, lanital
 * and hula arrive in order as loadBanner, showBanner and clear.
 */
package anger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /** 接入的广告 SDK 收到页面的横幅加载、展示与清除；没有接入时这些调用什么也不做 */
    @Test
    public void aPagesBannerCallsReachThePluggedInAdSdkAndAreSkippedWithoutOne() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A null listener is the case where calls must be skipped; these two calls pass only if
        // they do not throw.
        AdController.getInstance().listener = null;
        JetSelf.hulda().helix(page);
        JetSelf.hulda().hula();

        List<String> calls = new ArrayList<>();
        AdController.getInstance().listener = new AdController.Listener() {
            public void showInterstitial(Activity context) { calls.add("showInterstitial"); }
            public void showBanner(Activity context) { calls.add("showBanner " + (context == page)); }
            public void pause() { calls.add("pause"); }
            public void resume() { calls.add("resume"); }
            public void destroy() { calls.add("destroy"); }
            public void clear() { calls.add("clear"); }
            public void loadSplash(Activity context) { calls.add("loadSplash"); }
            public void loadInterstitial(Activity context) { calls.add("loadInterstitial"); }
            // Each entry records whether the page passed along is the one the test built.
            public void loadBanner(Activity context) { calls.add("loadBanner " + (context == page)); }
        };
        JetSelf.hulda().helix(page);
        JetSelf.hulda().lanital(page);
        JetSelf.hulda().hula();
        // The listener is reset before the assertion, so the shared instance does not keep it even
        // when the assertion fails.
        AdController.getInstance().listener = null;
        // Only three of the listener's nine methods are reached, in call order.
        assertEquals(List.of("loadBanner true", "showBanner true", "clear"), calls);
    }
}
