/*
 * Starts the risk questionnaire through the router and waits for it to finish itself after its
 * question request fails, then checks that no titles were loaded.
 */
package park.jew.crew.digital;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RiskAssessmentActivityTest {

    @Test
    public void theQuestionnaireClosesWhenItsQuestionsCannotBeFetched() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        data.JetSelf.startSwitchFederal(host);
        RiskAssessmentActivity screen = Robolectric.buildActivity(RiskAssessmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // the app's client refuses the request (its header names are hidden texts) and answers with an error
        for (long end = System.currentTimeMillis() + 10_000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
            // Each pass sleeps 20 ms of real time, so work off the main thread can progress, and
            // then runs 50 ms of main-looper time. The loop ends once the activity is finishing or
            // ten seconds have passed.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(screen.isFinishing());
        assertTrue(screen.titles.isEmpty());
    }
}
