/*
 * Robolectric tests of the deposit screen, opened for "USDT". One walks the cancel flow through
 * its confirmation dialog. The other replaces the presenter so it holds each address callback,
 * then answers the callbacks out of order. Only the address for the coin type chosen last reaches
 * addressView.
 */
package administrator.plant.capability;

import static administrator.Screens.open;
import static administrator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import administrator.justice.league.CoinTypeResponse;

import data.RequestCallback;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class DepositCryptoActivityTest {

    @Test
    public void cancellingTheDepositAsksFirstThenLeaves() {
        DepositCryptoActivity screen = open(DepositCryptoActivity.class, h -> data.JetSelf.startGoIll(h, "USDT"));
        tap(screen.transferTitleView);
        tap(screen.cancelView);
        assertTrue(screen.cancelDialog.isShowing());

        // The dialog's negative button confirms leaving, so the screen ends up finishing.
        tap(screen.cancelDialog.findViewById(R.id.action_btn_neg));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLateAddressOfTheCoinLeftBehindDoesNotReplaceTheChosenCoinsAddress() {
        DepositCryptoActivity screen = open(DepositCryptoActivity.class, h -> data.JetSelf.startGoIll(h, "USDT"));
        Map<String, RequestCallback> pending = new HashMap<>();
        // This subclass stores each callback under its coin type and sends no request, so the test
        // decides when, and in which order, the answers arrive.
        screen.presenter = new true_.DepositPresenter(screen) {
            @Override
            public void queryAddress(String fiat, String coinType, RequestCallback callback) {
                pending.put(coinType, callback);
            }
        };
        for (String type : new String[]{"ERC20", "TRC20"}) {
            CoinTypeResponse.Data coin = new CoinTypeResponse.Data();
            coin.coinType = type;
            screen.coinTypes.add(coin);
        }
        screen.refreshCoinTypes();
        // Clicking index 0 and then index 1 makes two queries, ERC20 first and TRC20 second, which
        // leaves TRC20 as the chosen coin.
        screen.coinTypeAdapter.dispatchItemClick(null, 0);
        screen.coinTypeAdapter.dispatchItemClick(null, 1);

        pending.get("ERC20").onSuccess("{\"data\":{\"address\":\"0xerc\"}}");
        // The ERC20 answer arrives after TRC20 was chosen, so the address view stays empty.
        assertEquals("", screen.addressView.getText().toString());
        pending.get("TRC20").onSuccess("{\"data\":{\"address\":\"Ttrc\"}}");
        assertEquals("Ttrc", screen.addressView.getText().toString());
    }
}
