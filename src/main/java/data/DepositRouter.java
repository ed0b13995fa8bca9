/*
 * Forwards context and amount unchanged to JetSelf.startWalletFlowWithAmount; keeps no state.
 */
package data;

import android.content.Context;

/** 入金页的跳转（调用方所用之名），交给路由 {@link JetSelf}。 */
public class DepositRouter {

    public static void open(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }
}
