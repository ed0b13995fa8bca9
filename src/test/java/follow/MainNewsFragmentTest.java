/*
 * Checks that tapping the left tab of the news tab's title bar makes a crucial.MainTabFragment its
 * current fragment. newsTab builds the fragment, writes an argument, commits it synchronously to a
 * bare FragmentActivity and idles, so the test starts from a fully attached tab.
 */
package follow;

import static administrator.Screens.tap;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class MainNewsFragmentTest {

    /** The news tab as MainActivity.showNewsPage(0, 1, 0) makes it (MainActivity itself can't start in this build). */
    static MainNewsFragment newsTab() {
        MainNewsFragment tab = MainNewsFragment.newInstance();
        // Written before the commit, so the value is already in the arguments when the fragment is
        // created.
        tab.getArguments().putInt("", 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        administrator.Screens.idle();
        return tab;
    }

    @Test
    public void theNewsTabShowsTheNewsList() {
        MainNewsFragment tab = newsTab();
        // The tap goes to the rl_main_top_left_tab view inside titleBar, not to the fragment's
        // root.
        tap(tab.titleBar.findViewById(R.id.rl_main_top_left_tab));
        assertTrue(tab.currentFragment instanceof crucial.MainTabFragment);
    }
}
