package safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainQuoteFragmentTest {

    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** The quote hall as MainActivity's quotes page makes it (its mode argument empty). */
    private MainQuoteFragment show() {
        MainQuoteFragment quotes = MainQuoteFragment.newInstance();
        Bundle mode = new Bundle();
        mode.putString("", "");
        quotes.setArguments(mode);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quotes).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return quotes;
    }

    /**
     * With no channel list in the config (its file name and keys are hidden), the hall keeps the watchlist
     * as its page and hides the channel strip; the search box opens the product search, and the sort button
     * flips the order.
     */
    @Test
    public void theQuoteHallOpensOnTheWatchlistAndItsSearchAndSortAnswer() {
        MainQuoteFragment quotes = show();
        assertTrue(quotes.currentFragment instanceof tourist.QuoteSelfFragment);
        assertSame(quotes.featuredFragment, quotes.fragmentCache.get(""));
        assertEquals(View.GONE, quotes.tabLayout.getVisibility());

        quotes.searchView.performClick();
        assertEquals(wide.wealth.wealth.approach.BrainExistActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        assertTrue(quotes.ascending);
        quotes.titleBar.findViewById(hyh.ph.bn.R.id.title_right_btn).performClick();
        assertFalse(quotes.ascending);
    }

    /** With the float switch on, the title's float button sits left of the sort button and leaves it free to tap. */
    @Test
    public void theFloatButtonSitsBesideTheSortButton() {
        MainQuoteFragment quotes = show();
        quotes.titleBar.setRightResource2(hyh.ph.bn.R.mipmap.ngg_quote_float, 0); // as initTitleBar does when the switch is on
        quotes.titleBar.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quotes.titleBar.rightButton.getWidth() > 0);
        assertEquals(quotes.titleBar.rightButton.getLeft(), quotes.titleBar.rightButton2.getRight());
    }

    /** A channel's page is made once and then taken from the cache; the watchlist channel has its own page. */
    @Test
    public void eachChannelsPageIsMadeOnceAndCached() {
        MainQuoteFragment quotes = show();
        housing.BaseFragment forex = quotes.getFragment("fx", false);
        assertTrue(forex instanceof wood.QuoteListFragment);
        assertSame(forex, quotes.getFragment("fx", false));
        assertNotSame(forex, quotes.getFragment("metals", false));
        assertSame(quotes.featuredFragment, quotes.getFragment("", false));
    }
}
