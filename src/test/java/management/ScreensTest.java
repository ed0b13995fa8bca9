/*
 * Opens this part's pages as the router opens them. Each data.JetSelf start call is made on a
 * shared FragmentActivity host. open then takes the intent the host started, checks that it names
 * the expected class, builds that activity from it and idles the main looper. nextStarted reads
 * the class name of the page a screen launched afterwards. The tests press the page's controls and
 * check which page comes next, whether the page finishes and, for the member grades, the texts
 * shown.
 */
package management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import administrator.decision.efficient.MainActivity;

import data.ResistPrivate;

import hyh.ph.bn.R;

import management.mouse.employee.current.AidAdoptActivity;
import management.mouse.session.association.DemonstrationEveryoneActivity;
import management.scholarship.itself.apartment.LooseCoastActivity;
import management.sister.mountain.culture.RiskResultActivity;
import management.unusual.score.window.UserHelpActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import park.jew.crew.digital.RiskAssessmentActivity;

/** The account and order pages of this part, each opened from the router as the app opens it, then used. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own host.
     */
    final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    <T extends Activity> T open(Class<T> type) {
        // Takes and removes the next intent the host started, so each start call can be opened
        // only once.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work the page posted while starting, before the test touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the page started nothing, so the comparison with a class name fails as an
        // assertion.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void riskGuideGoesOnToTheAssessmentOnlyOnceTheDeclarationIsTicked() {
        data.JetSelf.startLooseCoast(host, false);
        LooseCoastActivity guide = open(LooseCoastActivity.class);
        // The continue button stays unclickable until the declaration box is ticked.
        assertFalse(guide.btnContinue.isClickable());
        guide.checkBox.performClick();
        assertTrue(guide.btnContinue.isClickable());
        guide.btnContinue.performClick();
        assertEquals(RiskAssessmentActivity.class.getName(), nextStarted(guide));
        // Going on to the assessment also closes the guide.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void riskGuideDeclarationLinksToThePrivacyPolicy() {
        data.JetSelf.startLooseCoast(host, false);
        LooseCoastActivity guide = open(LooseCoastActivity.class);
        assertTrue(guide.checkBox.getText() instanceof Spanned);
        Spanned declaration = (Spanned) guide.checkBox.getText();
        ClickableSpan[] links = declaration.getSpans(0, declaration.length(), ClickableSpan.class);
        // The declaration must hold exactly one link, and clicking it must start the policy page.
        assertEquals(1, links.length);
        links[0].onClick(guide.checkBox);
        assertEquals(propose.islamic.airport.society.MarriedOrientationActivity.class.getName(), nextStarted(guide));
    }

    @Test
    public void riskResultClosesWhenItsRequestFails() {
        // the app's client refuses the request (its header names are hidden): the error answer closes the page
        data.JetSelf.startJewishDemonstrate(host, 3);
        // The failed request closes the page during setup, so it is already finishing when open
        // returns.
        assertTrue(open(RiskResultActivity.class).isFinishing());
    }

    @Test
    public void memberLevelCardsShowTheirUpgradeTerms() throws Exception {
        // the grade prices come with the server's config (its file name is hidden, so the test gives it)
        ResistPrivate.config = null;
        ResistPrivate.armomancy().hulda = new JSONObject(Map.of("", "123456"));
        try {
            data.JetSelf.startAidAdopt(host);
            // not laid out: its grade list's items keep their texts under hidden keys, which collide
            AidAdoptActivity grade = Robolectric.buildActivity(AidAdoptActivity.class, shadowOf(host).getNextStartedActivity())
                    .create().start().resume().get();
            campus.UiHelper.lastTime = 0; // no click before this one
            grade.findViewById(R.id.rl_account_grade_normal).performClick();
            assertEquals(grade.getString(R.string.grade_open_normal_title), grade.tv_grade_middle.getText().toString());
            assertEquals(grade.getString(R.string.grade_open_normal_subtitle, "5", "5"), grade.tv_grade_middle_sub.getText().toString());
            // Picking the normal grade marks it and clears the mini grade's mark.
            assertEquals(View.VISIBLE, grade.iv_normal.getVisibility());
            assertEquals(View.GONE, grade.iv_mini.getVisibility());
        } finally {
            ResistPrivate.config = null;
        }
    }

    @Test
    public void userHelpSkipsToTheMainPage() {
        data.JetSelf.startOurEven(host, false, "", "");
        UserHelpActivity help = open(UserHelpActivity.class);
        // Reset so this click is not dropped for coming too soon after an earlier one.
        campus.UiHelper.lastTime = 0;
        help.tipsView.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(help));
        assertTrue(help.isFinishing());
    }

    @Test
    public void oneKeyModifyResultAnswersItsCaller() {
        // A LooseCoastActivity serves as the caller because it is a sake.JetSelf, and that is the
        // type the start call takes.
        sake.JetSelf caller = Robolectric.buildActivity(LooseCoastActivity.class).setup().get();
        data.JetSelf.startDemonstrationEveryone(caller, "1.1", "1.3", "", 1, 2);
        DemonstrationEveryoneActivity result = Robolectric.buildActivity(DemonstrationEveryoneActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        result.findViewById(R.id.go_position_btn).performClick();
        // go_position_btn sets result code 120 for the caller and then finishes.
        assertEquals(120, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());
    }
}
