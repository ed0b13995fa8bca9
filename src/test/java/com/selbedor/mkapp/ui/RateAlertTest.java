/*
 * Drives the add-alert screen against the rate server that ShellServers starts, then the main
 * screen's alerts tab. The current-rate text arrives off the main thread, so each test waits for
 * it before stepping the price. One test steps the rise price under a German default locale and
 * expects a dot as the separator. The other checks the rate line, turns on the rise alert, and
 * commits and confirms. It then opens the tab tagged "price" and checks that its list holds the
 * one stored alert.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mkapp.ui.activity.HXZTAddSubscribeActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mktapp.R;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import explanation.SubscribeRecordAdapter;

/** Adding a rate alert stores it, and the main screen's alerts tab lists it. */
@RunWith(RobolectricTestRunner.class)
public class RateAlertTest {

    @Before
    public void fresh() {
        ShellServers.freshStores();
        // Consent is stored so the privacy dialog does not cover the main screen that the second
        // test opens.
        pale.MapActivist.getInstance().putBoolean("firstPrivate", true);
    }

    /**
     * Gives a view fixed 480 by 800 bounds, so a RecyclerView creates its rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void theRateStepsOnADeviceWithACommaLocale() {
        Locale before = Locale.getDefault();
        // The default locale is JVM-wide, so it is restored in the finally block. A German locale
        // writes decimals with a comma, yet the assertion expects 0.15 with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            HXZTAddSubscribeActivity add = Robolectric.buildActivity(HXZTAddSubscribeActivity.class).setup().get();
            TextView rate = add.findViewById(R.id.current_rate);
            ShellServers.waitFor(() -> rate.getText().length() > 0);
            // 0.15 is one hundredth above the 0.14 that the current-rate line shows for USD.
            add.findViewById(R.id.tv_rise_plus).performClick();
            assertEquals("0.15", ((EditText) add.findViewById(R.id.et_rise_price)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void anAddedAlertIsStoredAndListed() {
        HXZTAddSubscribeActivity add = Robolectric.buildActivity(HXZTAddSubscribeActivity.class).setup().get();
        TextView rate = add.findViewById(R.id.current_rate);
        ShellServers.waitFor(() -> rate.getText().length() > 0);
        // The line gives one CNY in USD, rounded to two places.
        assertEquals("当前汇率：1 CNY ≈ 0.14 USD", rate.getText().toString());

        ((CheckBox) add.findViewById(R.id.switch_rise)).setChecked(true);
        add.findViewById(R.id.tv_rise_plus).performClick();
        assertEquals("0.15", ((EditText) add.findViewById(R.id.et_rise_price)).getText().toString());
        add.findViewById(R.id.commit_button).performClick();
        // Committing opens a confirmation dialog; its agree button saves the alert, after which
        // the screen's result code is 1080.
        ShadowDialog.getLatestDialog().findViewById(R.id.btAgree).performClick();
        assertEquals(1080, shadowOf(add).getResultCode());

        HXZTMainActivity main = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        // The bottom navigation's first child is a RecyclerView of tabs, and position 1 opens the
        // alerts fragment tagged "price".
        RecyclerView tabs = (RecyclerView) ((android.view.ViewGroup) main.findViewById(R.id.bottom_tab_navigation)).getChildAt(0);
        layout(tabs);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tab switch is a fragment transaction posted to the main looper, so the looper is
        // idled before the fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment alerts = main.getSupportFragmentManager().findFragmentByTag("price");
        RecyclerView list = alerts.requireView().findViewById(R.id.recycler_view);
        SubscribeRecordAdapter adapter = (SubscribeRecordAdapter) list.getAdapter();
        // A new main screen reads back the alert stored above, with its USD target and its 0.15
        // rise price.
        assertEquals(1, adapter.getData().size());
        assertEquals("USD", adapter.getData().get(0).getString("target_symbol"));
        assertEquals("0.15", adapter.getData().get(0).getString("rise_price"));
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
