/*
 * Robolectric tests of the community topic screen. Each test opens it on a detail key that
 * stroke.AppHelper.buildDetailUrl builds from the first entry of a one-record
 * comprehensive.CommunityPage. The first test calls administrator.Screens.products() before
 * opening, then checks that tapping the left vote button shows a dialog. The second test opens
 * without that call and checks that the vote count still reads 0.
 */
package administrator.justice.friendly;

import static administrator.Screens.open;
import static administrator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    @Test
    public void aDemoAccountThatVotesIsOfferedTheRealAccount() {
        administrator.Screens.products();
        comprehensive.JetSelf records = new comprehensive.JetSelf();
        records.munich(new medical.JetSelf());
        String key = stroke.AppHelper.buildDetailUrl(comprehensive.CommunityPage.of(records, new comprehensive.CommunityPage()).get(0));
        CommunityDetailActivity screen = open(CommunityDetailActivity.class, h -> data.PageRouter.openDetail(h, key));
        // no votes yet: the bar stands empty
        assertEquals(0, screen.seekView.getProgress());
        assertEquals("0", screen.tvSeekNum.getText().toString());

        // This is set before the tap, so the vote handler reads it when the tap runs, and the
        // dialog assertion depends on it.
        data.ChairHand.laparotome().mink(2);
        tap(screen.tvSeekBtnLeft);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTopicOpensBeforeTheProductListHasCome() {
        comprehensive.JetSelf records = new comprehensive.JetSelf();
        records.munich(new medical.JetSelf());
        String key = stroke.AppHelper.buildDetailUrl(comprehensive.CommunityPage.of(records, new comprehensive.CommunityPage()).get(0));
        CommunityDetailActivity screen = open(CommunityDetailActivity.class, h -> data.PageRouter.openDetail(h, key));
        // Without administrator.Screens.products() the screen still opens, and the count shows
        // "0".
        assertEquals("0", screen.tvSeekNum.getText().toString());
    }
}
