/*
 * Walks the feedback page, opened from the mine tab, through both submit paths, following each
 * started intent by its class name. A first submit while logged out must open the login screen.
 * After a direct login through MapActivist, a second submit on the same page must show the success
 * text in a dialog, and agreeing must finish the page.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.selbedor.mkapp.ui.activity.HXZTGiveOpinionActivity;
import com.selbedor.mkapp.ui.activity.HXZTLoginActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mktapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pale.MapActivist;

/** Feedback, opened from the mine tab: a logged-out user is sent to login; a logged-in one is thanked and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void fresh() {
        // Fresh stores make sure the first submit runs logged out.
        ShellServers.freshStores();
    }

    @Test
    public void theMineFeedbackRowOpensItAndSubmitNeedsLoginThenThanksAndCloses() {
        MapActivist.getInstance().putBoolean("firstPrivate", true);
        HXZTMainActivity main = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        // Row 5 of the mine tab's settings list is the feedback row.
        ShellServers.tapRow(ShellServers.mineTab(main).binding.settingList, 5);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HXZTGiveOpinionActivity.class.getName(), open.getComponent().getClassName());

        HXZTGiveOpinionActivity page = Robolectric.buildActivity(HXZTGiveOpinionActivity.class, open).setup().get();
        page.findViewById(R.id.give_opinion_submit).performClick();
        assertEquals(HXZTLoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The same page instance is reused after logging in, so the second submit sees the new
        // login state without the page being reopened.
        MapActivist.getInstance().login("13800138000", "abc12345", true, "1");
        page.findViewById(R.id.give_opinion_submit).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.cahj_setting_give_opinion_success),
                ((TextView) thanks.findViewById(R.id.tv_content)).getText().toString());
        thanks.findViewById(R.id.btAgree).performClick();
        assertTrue(page.isFinishing());
    }
}
