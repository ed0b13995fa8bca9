package collective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collective.concern.birthday.SinkSpecialistActivity;
import collective.concern.contest.historical.ChangePasswordActivity;
import collective.marry.adjust.horse.CognitiveExhibitionActivity;
import collective.soup.print.popular.LoginRegisterActivity;

/** The screens of this part that the router data.JetSelf opens, each opened from the router's call. */
@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {

    private static Activity open(Activity host, Class<? extends Activity> expected) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void loginRegisterAndChangePasswordOpen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startCenturyHead(host, "1");
        open(host, LoginRegisterActivity.class);
        data.JetSelf.startWhateverRoute(host, "1");
        open(host, ChangePasswordActivity.class);
    }

    @Test
    public void chartAnalysisDetailOpens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startCognitiveExhibition(host, 1);
        open(host, CognitiveExhibitionActivity.class);
    }

    /** A page of the app's own kind (the router hands these to sake.JetSelf). */
    public static class Host extends sake.JetSelf {
        @Override
        public int grenadier() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void oneKeyPositionManagementOpens() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // the trade engine's list of products held (keys are hidden texts, read as "")
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(2006, 1, 0, 0, "[{\"\":\"1\"}]");
        data.JetSelf.startSinkSpecialist(host, 1, 0, 0);
        open(host, SinkSpecialistActivity.class);
    }
}
