package bird;

import static org.junit.Assert.assertEquals;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFlashFragmentTest {

    /** A screen of the app (a BaseActivity, as MainActivity is) to hold the home tab's flash page. */
    public static class Host extends sake.BaseActivity {
        @Override
        public int getLayoutId() {
            return hyh.ph.bn.R.layout.activity_new_type;
        }
    }

    /**
     * The flash news page asks for its first page at once; the app's client refuses the request (hidden
     * header names), so the page shows the network error with its retry button and no date header.
     */
    @Test
    public void theFlashFeedAsksForItsFirstPageAndShowsTheNetworkError() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HomeFlashFragment flash = HomeFlashFragment.create();
        host.getSupportFragmentManager().beginTransaction().add(hyh.ph.bn.R.id.contentFragment, flash).commitNow();
        administrator.Screens.waitFor(() -> flash.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, flash.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, flash.emptyLayout.getVisibility());
        assertEquals(View.GONE, flash.dateView.getVisibility());
        assertEquals(0, flash.adapter.getItemCount());
    }
}
