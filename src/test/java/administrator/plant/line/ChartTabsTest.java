package administrator.plant.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product chart screen's pages, each made as SkinDevoteActivity.obtainPage makes it for the product
 * (the screen itself can't open here: its price bar parses a colour whose text is hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartTabsTest {

    @Test
    public void theChartScreensPagesOpenOnTheProduct() {
        administrator.Screens.products();
        housing.BaseFragment[] pages = {
                nation.JetSelf.peenge(0, 14, true),
                involve.JetSelf.magistracy(0, 14, true),
                persuade.JetSelf.fluvioglacial(0, 14, true),
                russian.JetSelf.fluvioglacial(0, 14, true),
                israeli.JetSelf.telecon(0, 14, true)};
        for (housing.BaseFragment page : pages) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            administrator.Screens.idle();
            assertNotNull(page.getClass().getName(), page.rootView);
        }
    }

    @Test
    public void aFailedCommunityLoadEndsTheRefreshAndShowsTheNetErrorPage() {
        israeli.JetSelf page = israeli.JetSelf.telecon(0, 14, true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        administrator.Screens.idle();
        // its tab is chosen: the first load starts, and the app's client refuses it (hidden header names)
        page.setUserVisibleHint(true);
        administrator.Screens.idle();
        assertFalse(page.listView.refreshing);
        assertEquals(View.VISIBLE, page.netErrorLayout.getVisibility());
        assertEquals(View.GONE, page.animView.getVisibility());
    }
}
