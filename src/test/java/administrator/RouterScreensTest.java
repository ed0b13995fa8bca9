package administrator;

import static administrator.Screens.open;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens of the main part that the router data.JetSelf opens, each from the router's own call. */
@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {

    static void resumed(Activity screen) {
        assertFalse(screen.isFinishing());
    }

    @Test
    public void accountScreensOpen() {
        resumed(open(administrator.decision.technical.MyDeviceActivity.class, h -> data.JetSelf.startIslamicDaily(h)));
        resumed(open(administrator.plant.distribution.ConstantlyWouldActivity.class, h -> data.JetSelf.startConstantlyWould(h, 11)));
        resumed(open(administrator.plant.line.PushManagerActivity.class, h -> data.JetSelf.startDialogueSource(h)));
        resumed(open(administrator.data.WarningListActivity.class, h -> data.JetSelf.startStrangePartly(h)));
        resumed(open(administrator.plant.capability.DepositCryptoActivity.class, h -> data.JetSelf.startGoIll(h, "USDT")));
    }

    @Test
    public void productScreensOpen() {
        Screens.products();
        resumed(open(administrator.justice.six.RetirementSolidActivity.class, h -> data.JetSelf.startEpisodeHole(h, spread.JetSelf.chopinesque().lappish(0), 0, 0)));
        // a row of the community list (one page as the topic request answers it) hands its record over by key
        comprehensive.JetSelf records = new comprehensive.JetSelf();
        records.munich(new medical.JetSelf());
        String key = stroke.AppHelper.buildDetailUrl(comprehensive.CommunityPage.of(records, new comprehensive.CommunityPage()).get(0));
        resumed(open(administrator.justice.friendly.CommunityDetailActivity.class, h -> data.PageRouter.openDetail(h, key)));
    }
}
