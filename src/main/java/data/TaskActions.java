/*
 * One static forwarder: amount and finish go unchanged to the router's wallet flow with loading.
 */
package data;

import android.content.Context;

/** 任务的去完成（调用方所用之名）：交给路由 {@link JetSelf#startWalletFlowWithLoading}。 */
public class TaskActions {

    public static void start(Context context, double amount, boolean finish) {
        JetSelf.startWalletFlowWithLoading(context, amount, finish);
    }
}
