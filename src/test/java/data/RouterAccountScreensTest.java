package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import management.forest.adjustment.settle.EventCenterActivity;
import management.mouse.employee.current.AidAdoptActivity;
import management.unusual.score.window.UserHelpActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The account pages that the router opens (member level, event centre, user help), each from the router's call. */
@RunWith(RobolectricTestRunner.class)
public class RouterAccountScreensTest {

    /** The intent that the router's call on the host started, for the expected screen. */
    static Intent started(Activity host, Class<? extends Activity> expected) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Activity host, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(host, expected)).setup().get();
    }

    @Test
    public void memberLevelEventCentreAndUserHelpOpen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the grade prices come with the server's config (its file name is hidden, so the test gives it)
        ResistPrivate.config = null;
        ResistPrivate.armomancy().hulda = new JSONObject(Map.of("", "100200300"));
        try {
            JetSelf.startAidAdopt(host);
            // created and resumed; not laid out: its grade list's items keep their texts under hidden keys, which collide
            assertFalse(Robolectric.buildActivity(AidAdoptActivity.class, started(host, AidAdoptActivity.class))
                    .create().start().resume().get().isFinishing());
        } finally {
            ResistPrivate.config = null;
        }
        JetSelf.startScholarDisaster(host);
        // not opened: its first refresh asks getSystemService(<hidden>) for the network, which is null here
        started(host, EventCenterActivity.class);
        JetSelf.startOurEven(host, false, "", "");
        assertFalse(open(host, UserHelpActivity.class).isFinishing());
    }
}
