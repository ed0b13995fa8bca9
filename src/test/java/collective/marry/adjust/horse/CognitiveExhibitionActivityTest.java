/*
 * Checks that when the analysis request of the cognitive exhibition screen fails, the screen shows
 * its network error panel. Both the loading animation and the content must then be hidden.
 */
package collective.marry.adjust.horse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CognitiveExhibitionActivityTest {

    @Test
    public void theAnalysisRequestThatFailsShowsTheRetryPanel() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startCognitiveExhibition(host, 1);
        CognitiveExhibitionActivity screen = Robolectric.buildActivity(CognitiveExhibitionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // the app's client refuses the request (its header names are hidden texts): the error panel shows
        waitFor(screen.netErrorView);
        assertEquals(View.GONE, screen.animView.getVisibility());
        assertEquals(View.GONE, screen.contentLayout.getVisibility());
    }

    /**
     * Polls for up to ten seconds, because the failing request answers on another thread. Each
     * turn sleeps 20 ms of real time, then lets the main looper run 50 ms of posted work so that
     * the answer can reach the view. The last assert fails the test if time runs out.
     */
    private static void waitFor(View view) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; view.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
