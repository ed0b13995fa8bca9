/*
 * Opens the deposit result, deposit error, withdraw, withdraw index and history quote screens each
 * through its router call on a fresh host, and checks what each shows and where its buttons lead.
 * The open helper takes the activity the router started from the host and fails the test if that
 * screen is already finishing after setup. Several cases check how a screen falls back to its
 * error, empty or retry views once its request is refused, and the last one waits for an
 * asynchronous next-page request to end.
 */
package prime.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import administrator.decision.efficient.GermanEffort;
import administrator.plant.maker.DrawRecordActivity;
import hyh.ph.bn.R;
import prime.communication.certainly.gate.IssueNumberActivity;
import prime.communication.galaxy.attention.BeautifulExpectationActivity;
import prime.communication.length.indicate.DepositResultActivity;
import prime.communication.length.per.UsuallyNegativeActivity;
import prime.communication.tobacco.bomb.DepositErrorActivity;
import prime.twelve.well.ghost.TradeRecordResponse;

/** Deposit result and error, withdraw and the history hub: each opened from the router's call, as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class FundsScreensTest {

    /**
     * Rebuilt before each test, so one test's started intents are never read by another.
     */
    FragmentActivity host;

    @Before
    public void start() {
        // Set to 0 before every test so each test starts from the same value of this shared
        // static.
        campus.UiHelper.lastTime = 0;
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Takes the activity the router started on the host as the expected type; a screen that
     * finishes during its own setup fails here rather than in a later assertion.
     */
    static <T extends Activity> T open(Activity host, Class<T> expected) {
        T screen = administrator.Screens.next(host, expected);
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void depositResultShowsTheAmountAndConfirmClosesTheDepositFlow() {
        // A complete order with a local address; this test reads back only the amount passed with
        // it.
        GermanEffort.Data order = new GermanEffort.Data("e", "s", "m", "http://127.0.0.1/", "P1", "2024-01-01");
        data.JetSelf.startPainIts(host, order, "8001", "100");
        DepositResultActivity result = open(host, DepositResultActivity.class);
        // The shown price is the passed amount directly followed by the app_tmp_title3 string,
        // with no space or number formatting.
        assertEquals("100" + advantage.ResUtils.getString(R.string.app_tmp_title3), result.tvDepositPrice.getText().toString());

        result.tvConfirm.performClick();
        // 213 is the code the deposit page closes on
        assertEquals(213, shadowOf(result).getResultCode());
        // The caller of the deposit flow sees result code 213 only because confirm both sets it
        // and finishes the page.
        assertTrue(result.isFinishing());
    }

    @Test
    public void depositErrorShowsTheMessageAndBackLeaves() {
        data.JetSelf.startAgainCookie(host, "card declined", "100");
        DepositErrorActivity error = open(host, DepositErrorActivity.class);
        // The message passed to the router is shown exactly as given.
        assertEquals("card declined", error.contentText.getText().toString());

        error.backButton.performClick();
        assertTrue(error.isFinishing());
    }

    @Test
    public void withdrawOpensTheDrawFormAndItsRecords() {
        data.JetSelf.startIssueNumber(host, "1");
        IssueNumberActivity withdraw = open(host, IssueNumberActivity.class);
        // The draw form is a fragment, already visible once the screen's setup has run.
        assertTrue(withdraw.fragment.isVisible());

        withdraw.findViewById(R.id.title_right_btn).performClick();
        // The title's right button starts the withdrawal records page.
        assertEquals(DrawRecordActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawIndexShowsTheNetworkErrorWhenTheWaysCannotBeLoaded() {
        data.JetSelf.startUsuallyNegative(host, "1");
        UsuallyNegativeActivity index = open(host, UsuallyNegativeActivity.class);
        // the request leaves the app's client and is refused: the page offers a retry instead of the ways
        assertEquals(View.VISIBLE, index.netErrorLayout.getVisibility());
        // Both the loading animation and the first group of ways are hidden, so only the retry
        // layout is left on screen.
        assertEquals(View.GONE, index.animView.getVisibility());
        assertEquals(View.GONE, index.typeLayout1.getVisibility());
    }

    @Test
    public void historyQuotesReloadFromTheMomentPickedInTheDateFilter() {
        // 8 is the argument passed for the quote history; the activity centre in
        // AccountScreensTest opens the same activity with 5.
        data.JetSelf.startBeautifulExpectation(host, 8);
        BeautifulExpectationActivity history = open(host, BeautifulExpectationActivity.class);
        assertEquals(advantage.BaseUtils.getString(R.string.history_quotation), ((android.widget.TextView) history.findViewById(R.id.title_view)).getText().toString());
        // Before any quotes arrive the quote fragment shows its empty view.
        assertEquals(View.VISIBLE, history.quotationFragment.emptyView.getVisibility());

        history.timeTab.performClick();
        treat.DateTimeWheels wheels = history.timeDialog.picker;
        wheels.hourWheel.setCurrentItem(0);
        wheels.hourWheel.biedermeier();
        // Confirming hands the picked moment to the quote fragment, which keeps it as its date and
        // shows it formatted in the start time view.
        history.startTimeView.getRootView().findViewById(R.id.time_sure).performClick();

        // The date is read back in the default time zone to get its hour.
        Calendar picked = Calendar.getInstance();
        picked.setTime(history.quotationFragment.date);
        assertEquals(0, picked.get(Calendar.HOUR_OF_DAY));
        assertEquals(define.BaseUtils.formatDate(history.quotationFragment.date), history.startTimeView.getText().toString());
    }

    @Test
    public void aFailedNextPageOfHistoryQuotesKeepsTheShownQuotesAndEndsTheLoading() throws Exception {
        data.JetSelf.startBeautifulExpectation(host, 8);
        assault.BaseFragment quotes = open(host, BeautifulExpectationActivity.class).quotationFragment;
        TradeRecordResponse.DataBeanX page = new TradeRecordResponse.DataBeanX();
        // A count of 40 is above the 2 rows given, so the list has further pages for onLoadMore to
        // ask for.
        page.count = 40;
        page.Data = new java.util.ArrayList<>(java.util.Arrays.asList(new TradeRecordResponse.DataBeanX.DataBean(), new TradeRecordResponse.DataBeanX.DataBean()));
        quotes.showQuotes(page, true);
        assertEquals(View.VISIBLE, quotes.recyclerView.getVisibility());

        // scrolled to the end: the list asks for the next page, and the request is refused
        quotes.recyclerView.nombles(true);
        // The next page is answered asynchronously; the wait ends when loading stops or the list
        // is hidden, so a wrongly hidden list fails the assertions instead of timing out.
        quotes.onLoadMore();
        administrator.Screens.waitFor(() -> !quotes.recyclerView.loadingData || quotes.recyclerView.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, quotes.recyclerView.getVisibility());
        assertEquals(View.GONE, quotes.emptyView.getVisibility());
        // Loading must be off again after the refusal, with the two shown rows kept.
        assertFalse(quotes.recyclerView.loadingData);
    }
}
