/*
 * Opens the me tab's KYC, settings, account cancel, network check and activity centre screens
 * through their router calls on a fresh host, and checks their state and where their taps lead.
 * The KYC fields on reputation.JetSelf are shared statics, so the After method puts them back to
 * false and 0 for the next test. One case stands up a local HTTP server and points the host list
 * at it, restoring the list and stopping the server in a finally block whether or not the checks
 * pass.
 */
package prime.twelve;

import static administrator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import hyh.ph.bn.R;
import prime.communication.galaxy.attention.BeautifulExpectationActivity;
import prime.communication.galaxy.dialogue.AppNetworkActivity;
import prime.communication.galaxy.skill.KycUserInfoActivity;
import prime.seven.AbortionTransportationActivity;
import prime.seven.military.likely.FallSpotActivity;
import prime.seven.open.interpretation.AttorneyDailyActivity;
import prime.twelve.supporter.AccountCancelActivity;
import wide.standard.it.start.OverlayService;
import wide.wealth.it.student.ElectHundredActivity;

/** The settings, account and KYC pages of the me tab, each opened from the router's call, as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * A new plain host per test; every router call starts its activity from it.
     */
    FragmentActivity host;

    @Before
    public void start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void forgetKyc() {
        // Restores the values the KYC status test sets, false and four zeros, so a later test does
        // not start with every check passed.
        reputation.JetSelf.backstairs = false;
        reputation.JetSelf.interrogator = reputation.JetSelf.nous = reputation.JetSelf.shamoy = reputation.JetSelf.nombles = 0;
    }

    /**
     * The started screen must survive its own setup; a screen already finishing fails the test
     * here.
     */
    static <T extends Activity> T open(Activity host, Class<T> expected) {
        T screen = administrator.Screens.next(host, expected);
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void kycInfoPageOpensFromTheRouter() {
        data.JetSelf.startBrightCap(host, 5);
        // Passing means the screen opened and was not finishing; nothing more is checked.
        open(host, KycUserInfoActivity.class);
    }

    @Test
    public void floatingQuotesTurnOnOnlyWithTheOverlayPermission() {
        data.JetSelf.startAbortionTransportation(host);
        AbortionTransportationActivity page = open(host, AbortionTransportationActivity.class);

        // The first tap happens before any overlay permission is granted.
        tap(page.floatCheck);
        // no permission yet: the box stays off and the system page that grants it is asked for
        assertFalse(page.floatCheck.isChecked());
        // The permission page is started for a result under request code 1.
        assertEquals(1, shadowOf(page).getNextStartedActivityForResult().requestCode);

        // With the permission granted through Robolectric, the same tap turns the box on and
        // starts the overlay service.
        ShadowSettings.setCanDrawOverlays(true);
        tap(page.floatCheck);
        assertTrue(page.floatCheck.isChecked());
        assertEquals(OverlayService.class.getName(), shadowOf(page.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void accountCancellationSendsTheCodeAndGivesTheButtonBackOnRefusal() {
        data.JetSelf.startMusicianCorrespondent(host);
        AccountCancelActivity page = open(host, AccountCancelActivity.class);
        // A six-digit code typed in before sending.
        page.codeInput.setText("123456");

        tap(page.signInButton);
        // the request leaves the app's client and is refused: the page stops loading
        assertFalse(page.loading);
        // INVISIBLE rather than GONE keeps the bar's space in the layout; the button takes back
        // its first label.
        assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
        assertEquals(advantage.ResUtil.getString(R.string.account_cancel_btn1), page.signInButton.getText().toString());
    }

    @Test
    public void aNetworkReportThatCannotBeSentIsToldInATip() {
        data.JetSelf.startModernVideo(host);
        AppNetworkActivity page = open(host, AppNetworkActivity.class);

        tap(page.signInButton);
        // After the failed send the button shows its starting label again and the current dialog
        // is a tip that is showing.
        assertEquals(advantage.ResUtils.getString(R.string.app_network_btn1), page.signInButton.getText().toString());
        assertTrue(join.BaseDialog.currentDialog instanceof join.TipDialog);
        assertTrue(join.BaseDialog.currentDialog.isShowing());
    }

    @Test
    public void aHostWhoseAnswerBreaksOffIsCountedAsFailed() throws Exception {
        // the host promises a longer answer than it sends, then closes the connection
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Content length 100, then one byte, '{', before the close: the other 99 bytes never
            // arrive.
            exchange.sendResponseHeaders(200, 100);
            exchange.getResponseBody().write('{');
            exchange.close();
        });
        server.start();
        // Kept so the finally block can put the real list back on the config that getInstance
        // shares.
        org.json.JSONArray hosts = data.HostConfig.getInstance().urlGroup1;
        // The group holds one host, the local server on the port the system chose, with a trailing
        // slash.
        data.HostConfig.getInstance().urlGroup1 = new org.json.JSONArray().put("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            data.JetSelf.startModernVideo(host);
            AppNetworkActivity page = open(host, AppNetworkActivity.class);
            // The count reaching 1 shows the single host was handled; one result entry means the
            // failed host is still recorded.
            administrator.Screens.waitFor(() -> page.loadedCount == 1);
            assertEquals(1, page.resultArray.length());
        } finally {
            data.HostConfig.getInstance().urlGroup1 = hosts;
            // A delay of 0 stops the server at once.
            server.stop(0);
        }
    }

    @Test
    public void kycStatusShowsTheVerifiedItemsAndOpensEach() {
        // the four checks as the account's last KYC answer left them: all passed
        reputation.JetSelf.interrogator = reputation.JetSelf.nous = reputation.JetSelf.shamoy = reputation.JetSelf.nombles = 2;
        reputation.JetSelf.backstairs = true;
        data.JetSelf.startFallSpot(host);
        FallSpotActivity page = open(host, FallSpotActivity.class);
        assertEquals(advantage.ResUtils.getString(R.string.kyc_hint_1_success), page.infoStatusHint.getText().toString());
        assertEquals(advantage.ResUtils.getString(R.string.kyc_hint_2_success), page.cardStatusHint.getText().toString());
        // With all four checks at 2 the level bar is full, at 100.
        assertEquals(100, page.levelSeek.getProgress());

        tap(page.findViewById(R.id.info_status_layout));
        // The info row opens the KYC info page even when that check has passed.
        assertEquals(KycUserInfoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // a verified ID card shows its result instead of the upload page
        tap(page.findViewById(R.id.card_status_layout));
        assertEquals(View.VISIBLE, page.resultLayout.getVisibility());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void kycBankInfoListsTheBanksOrOffersARetry() {
        data.JetSelf.startFallSpot(host);
        FallSpotActivity status = open(host, FallSpotActivity.class);
        // The bank info row is tapped on the status page, so the next open reads the started
        // activity from status rather than from host.
        tap(status.findViewById(R.id.backinfo_status_layout));
        ElectHundredActivity bankInfo = open(status, ElectHundredActivity.class);
        // the bank list request is refused: the list gives way to a retry
        assertEquals(View.VISIBLE, bankInfo.userListFragment.emptyView.getVisibility());
        assertEquals(View.GONE, bankInfo.userListFragment.contentView.getVisibility());
    }

    @Test
    public void activityCentreRulesOpenThePointsHistory() {
        // The same call the trade dialog test marks as the real account.
        data.ChairHand.laparotome().mink(1);
        data.JetSelf.startAttorneyDaily(host);
        AttorneyDailyActivity page = open(host, AttorneyDailyActivity.class);
        // the day's tasks could not be fetched: the page offers a retry
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());

        tap(page.findViewById(R.id.right_title));
        Intent points = shadowOf(page).getNextStartedActivity();
        assertEquals(BeautifulExpectationActivity.class.getName(), points.getComponent().getClassName());
        // The points history is BeautifulExpectationActivity started with 5 under the codec-named
        // extra; the funds test opens it with 8.
        assertEquals(5, points.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0));
    }
}
