/*
 * Opens each quote screen through its data.JetSelf start call from a LooseCoastActivity host, then
 * builds the started activity from the captured intent and checks what it shows. The @Before step
 * runs three things in order: it resets the click time, hands the engine its product list and
 * builds the host, so every screen finds two products from its first frame. open reads the host's
 * next started intent, checks its class, builds that activity with the same intent and fails if it
 * finishes at once. await polls a condition for results that arrive only after several looper
 * passes.
 */
package wide.heritage.exposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import hyh.ph.bn.R;
import jalvefen.steal.oiliness.lurch.AttendElectronic;
import propose.effort.encourage.HelpfulControlActivity;
import wide.deficit.station.ContractPropertyActivity;
import wide.standard.minority.garlic.SeizeLegislationActivity;
import wide.wealth.wealth.approach.BrainExistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The quote screens that the router opens (add to watchlist, add to the floating window, search, select product,
 * contract specs), each from the router's call, on the products that the engine's dispatcher holds.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreensTest {

    /**
     * Rebuilt before each test in start. Every screen in that test is launched from it, so its
     * next started intent is the one open reads.
     */
    management.scholarship.itself.apartment.LooseCoastActivity host;

    @Before
    public void start() {
        campus.UiHelper.lastTime = 0;
        // The engine receives its product list before the host is built, so screens that read it
        // on creation find two entries.
        AttendElectronic.instance().onServerResponse(5005, 0, 0, 0, "[{\"\":\"GOLD\"},{\"\":\"OIL\"}]"); // products
        host = Robolectric.buildActivity(management.scholarship.itself.apartment.LooseCoastActivity.class).setup().get();
    }

    <T extends Activity> T open(Class<T> expected) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each open call
        // consumes one launch, in the order the launches happened.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building the screen with the router's own intent lets its extras reach onCreate as they
        // would in the app.
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A screen that rejects its intent finishes during creation, and this assertion catches
        // that.
        assertFalse(screen.isFinishing());
        return screen;
    }

    /**
     * Idles the main looper every 10 ms until done holds or 10 seconds pass. It never fails on a
     * timeout itself; the caller's next assertion does that.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void watchlistAndFloatingWindowPagesOpenWithNoCategoryTab() {
        // the product categories come with the server's config under hidden names; the pages leave those out
        data.JetSelf.startOverallSince(host);
        QuoteAddActivity add = open(QuoteAddActivity.class);
        // Zero tabs and a GONE tab strip show that the page leaves out the category bar instead of
        // showing it empty.
        assertEquals(0, add.tabList.size());
        assertEquals(View.GONE, add.tabs.getVisibility());

        data.JetSelf.startHelpfulControl(host);
        HelpfulControlActivity floating = open(HelpfulControlActivity.class);
        // The same check on the floating window page, through its own list count and strip
        // visibility.
        assertEquals(0, floating.superego.lanital());
        assertEquals(View.GONE, floating.inebriate.getVisibility());
    }

    @Test
    public void searchShowsTheEmptyResultForAKeywordAndTheHotListWhenCleared() throws Exception {
        data.JetSelf.startBrainExist(host);
        BrainExistActivity search = open(BrainExistActivity.class);
        // the engine's products keep their names under hidden keys, so no keyword finds one
        search.searchView.setText("GOLD");
        // The search result can arrive after a single idle has finished, so await polls until the
        // empty layout shows before the assertions.
        await(() -> search.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
        assertEquals(View.GONE, search.productList.getVisibility());
        assertEquals(View.GONE, search.hotLayout.getVisibility());

        // Clearing the keyword brings back the hot list and hides the empty result, and one idle
        // is enough for that.
        search.searchView.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.hotLayout.getVisibility());
        assertEquals(View.GONE, search.emptyLayout.getVisibility());
    }

    @Test
    public void contractSpecsListTheProductsRowsAndSelectOpensTheProductPickerFromTheRouter() {
        // The router call takes 1, 2, a name and a code, and the specs page title must contain
        // that code, XAU.
        data.JetSelf.startStealMuscle(host, 1, 2, "Gold", "XAU");
        ContractPropertyActivity specs = open(ContractPropertyActivity.class);
        assertTrue(specs.titleTextView.getText().toString().contains("XAU"));
        assertTrue(specs.adapter.getItemCount() > 0);
        assertEquals(View.GONE, specs.emptyLayoutView.getVisibility());

        // The picker is started by the specs page's title bar button, so its intent is read from
        // specs, not from the host.
        specs.findViewById(R.id.title_right_btn).performClick();
        Intent picker = shadowOf(specs).getNextStartedActivity();
        assertEquals(SeizeLegislationActivity.class.getName(), picker.getComponent().getClassName());
        // Building the picker with that intent shows that it opens without finishing at once.
        SeizeLegislationActivity select = Robolectric.buildActivity(SeizeLegislationActivity.class, picker).setup().get();
        assertFalse(select.isFinishing());
    }
}
