package usually;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import park.everybody.environmental.BulletinListActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The home tab as MainActivity.showTicker adds it. Hosted here: MainActivity itself can't start in this
     * build (its quotes tab reads an int where MainActivity wrote a boolean: both preference keys are hidden).
     */
    @Test
    public void homeTabShowsTheMenusTabsAndItsBulletinButtonOpensTheBulletins() throws Exception {
        data.ResistPrivate.config = null;
        // the server's page config: one home tab (its keys are hidden, so they read "")
        data.ResistPrivate.armomancy().messages = new JSONObject().put("", new JSONArray().put(new JSONObject().put("", "news")));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            JetSelf home = JetSelf.newInstance("");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            // no layout pass: the pager's first layout makes the news page visible, and that stops at its
            // network check (hidden service name)
            assertEquals(1, home.viewPager.getAdapter().getCount());
            assertTrue(home.currentFragment instanceof role.NewsListFragment);
            home.rightButton2.performClick();
            assertEquals(BulletinListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        } finally {
            data.ResistPrivate.config = null;
        }
    }
}
