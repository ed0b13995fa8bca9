/*
 * Covers the user-info screen that follows registration. The first test registers a phone through
 * ShellServers against the account server. It starts the screen from the intent that registration
 * started, fills in the name and ID, and submits through the fragment. It then waits until the
 * store holds a login under that phone. The other two tests start the screen directly with fixed
 * mobile and password extras and vary only "updateCustomerUuid". With "0" the back button finishes
 * the page; with "5" the form's ID field displays letters in capitals.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selbedor.mkapp.ui.activity.CAHJUserinfoActivity;
import com.selbedor.mkapp.ui.activity.HXZTRegisterActivity;
import com.selbedor.mktapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pale.MapActivist;

import us.UserInfoFragment;

/** The user-info step after registering: the name and ID form goes to the account stand-in, or a review in progress shows its result. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * Builds the screen with the extras that registration passes, plus the customer uuid chosen by
     * each test.
     */
    private static CAHJUserinfoActivity open(String customerUuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CAHJUserinfoActivity.class)
                .putExtra("mobile", "13800138000").putExtra("pass", "abc12345")
                .putExtra("updateCustomerUuid", customerUuid);
        return Robolectric.buildActivity(CAHJUserinfoActivity.class, intent).setup().get();
    }

    @Test
    public void registeringOpensItAndTheSubmittedInfoLogsTheNewCustomerIn() {
        ShellServers.freshStores();
        // Account calls read their server setting again here, picking up the system property that
        // ShellServers set.
        ShellServers.useAccounts();
        HXZTRegisterActivity register = ShellServers.register("13500135000", "abc12345");
        Intent step2 = shadowOf(register).getNextStartedActivity();
        assertEquals(CAHJUserinfoActivity.class.getName(), step2.getComponent().getClassName());
        // Building from the captured intent carries registration's extras into the screen.
        CAHJUserinfoActivity page = Robolectric.buildActivity(CAHJUserinfoActivity.class, step2).setup().get();

        ShellServers.type(page, R.id.login_name, "Zhang San");
        ShellServers.type(page, R.id.codeEditText, "11010519491231002X");
        // The submit that the button makes once the ID's format check passes (its pattern is a hidden string)
        ((UserInfoFragment) page.getSupportFragmentManager().findFragmentByTag("userinfoFragment")).doLogin();
        // The submit's reply comes from another thread, so the looper runs until the login status
        // flag is true.
        ShellServers.waitFor(() -> MapActivist.getInstance().getBoolean(MapActivist.LOGIN_STATUS));
        assertEquals("13500135000", MapActivist.getInstance().getString(MapActivist.LOGIN_NAME));
    }

    @Test
    public void aReviewInProgressShowsItsResultAndBackCloses() {
        CAHJUserinfoActivity page = open("0");
        page.findViewById(R.id.back_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void otherwiseTheFormTakesTheIdInCapitals() {
        CAHJUserinfoActivity page = open("5");
        assertNotNull(page.findViewById(R.id.sign_in_button));
        EditText code = page.findViewById(R.id.codeEditText);
        code.setText("11010119900307123x");
        // Only the displayed form is capitalised by the transformation method; the field's text
        // keeps the lower-case x.
        assertEquals("11010119900307123X",
                code.getTransformationMethod().getTransformation(code.getText(), code).toString());
        // The form page stays open.
        assertFalse(page.isFinishing());
    }
}
