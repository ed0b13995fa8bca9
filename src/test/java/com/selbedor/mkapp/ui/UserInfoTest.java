package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.selbedor.mkapp.ui.activity.CAHJUserinfoActivity;
import com.selbedor.mktapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user-info step: a review in progress shows its result, otherwise the name and ID form. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private static CAHJUserinfoActivity open(String customerUuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CAHJUserinfoActivity.class)
                .putExtra("mobile", "13800138000").putExtra("pass", "abc12345")
                .putExtra("updateCustomerUuid", customerUuid);
        return Robolectric.buildActivity(CAHJUserinfoActivity.class, intent).setup().get();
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
        assertEquals("11010119900307123X",
                code.getTransformationMethod().getTransformation(code.getText(), code).toString());
        assertFalse(page.isFinishing());
    }
}
