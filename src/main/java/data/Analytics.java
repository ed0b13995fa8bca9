/*
 * Passes the context, amount and finish flag unchanged to TaskActions.start.
 */
package data;

import android.content.Context;

/** 任务的去完成（调用方所用之名，同 {@link TaskActions}）：交给路由 {@link JetSelf#startWalletFlowWithLoading}。 */
public class Analytics {

    public static void record(Context context, double amount, boolean finish) {
        TaskActions.start(context, amount, finish);
    }
}
