package intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A news tab as the main news page's tabs make it (MainTabFragment), in a host page. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Test
    public void aFailedFirstLoadEndsTheRefreshAndShowsTheNetErrorPage() {
        TypedPageFragment page = TypedPageFragment.newInstance("1", "1", "1", "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        administrator.Screens.idle();
        // the list request is refused by the app's client (hidden header names), as a failed request
        assertFalse(page.listView.refreshing);
        assertEquals(View.VISIBLE, page.netErrorLayout.getVisibility());
        assertEquals(View.GONE, page.animLayout.getVisibility());
    }
}
