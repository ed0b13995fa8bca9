/*
 * Starts the main screen under Robolectric with consent already stored and waits until the home
 * list shows a USD rate. It then checks the rates shown for the amount and the base currency. Each
 * test begins from cleared singleton stores. The helpers find the fragment tagged "home" and read
 * a row's "rate" string by its currency code. One test taps a row to make it the base; the other
 * first changes the decimal-places and default-amount settings on their own screens, then starts
 * the main screen so it reads them.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mkapp.ui.activity.HXZTCurrencyDefaultActivity;
import com.selbedor.mkapp.ui.activity.HXZTDecimalPlacesActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mktapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import nervous.HomeFragment;
import operating.SpinWell;

/** The main screen's home tab: rates against the base currency from the rate stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeRatesTest {

    @Before
    public void consented() {
        ShellServers.freshStores();
        // Marking privacy consent as given keeps the consent dialog from opening over the main
        // screen.
        pale.MapActivist.getInstance().putBoolean("firstPrivate", true);
    }

    private HomeFragment home(HXZTMainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    private String rate(HomeFragment home, String code) {
        for (SpinWell row : home.getAdapter().getData()) {
            if (row.getString("currencyCode").equals(code)) {
                return row.getString("rate");
            }
        }
        // Null means that no row has that code, as for the current base currency after a rebase.
        return null;
    }

    private HXZTMainActivity start() {
        ActivityController<HXZTMainActivity> controller = Robolectric.buildActivity(HXZTMainActivity.class).setup();
        HXZTMainActivity main = controller.get();
        // The rates arrive from the network on another thread, so the looper is idled until the
        // text of USD's rate is filled.
        ShellServers.waitFor(() -> !rate(home(main), "USD").isEmpty());
        return main;
    }

    @Test
    public void homeListsRatesForTheAmountAndRebasesOnATap() {
        HXZTMainActivity main = start();
        HomeFragment home = home(main);
        assertEquals("CNY", home.binding.tvBasicCurrency.getText().toString());
        assertEquals("13.89", rate(home, "USD"));
        assertEquals("2083.33", rate(home, "JPY"));

        RecyclerView list = home.binding.rvHome;
        // Without a measure and layout the list creates no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // USD's adapter position is found from the data rather than assumed, since the row order
        // comes from the adapter.
        int usd = home.getAdapter().getData().indexOf(home.getAdapter().getData().stream()
                .filter(r -> r.getString("currencyCode").equals("USD")).findFirst().get());
        list.findViewHolderForAdapterPosition(usd).itemView.performClick();
        // The tap rebuilds the list against USD; waiting for CNY's new value shows that the
        // rebased rates have loaded.
        ShellServers.waitFor(() -> "720.00".equals(rate(home, "CNY")));
        assertEquals("USD", home.binding.tvBasicCurrency.getText().toString());
        // The base currency gets no row of its own.
        assertEquals(null, rate(home, "USD"));
    }

    @Test
    public void decimalPlacesAndDefaultAmountChangeTheHomeList() {
        HXZTDecimalPlacesActivity digits = Robolectric.buildActivity(HXZTDecimalPlacesActivity.class).setup().get();
        // Both settings are stored before the main screen starts, so its first load uses them.
        digits.findViewById(R.id.ll_decimal_4).performClick();
        HXZTCurrencyDefaultActivity amount = Robolectric.buildActivity(HXZTCurrencyDefaultActivity.class).setup().get();
        amount.findViewById(R.id.tv_currency_5).performClick();

        HomeFragment home = home(start());
        assertEquals("1000", home.binding.etAmountInput.getText().toString());
        // At the amount 1000, USD now shows three decimal places, where the first test shows two.
        assertEquals("138.889", rate(home, "USD"));
        assertTrue(digits.findViewById(R.id.iv_select_4).getVisibility() == View.VISIBLE);
    }
}
