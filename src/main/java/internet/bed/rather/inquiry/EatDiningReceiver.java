/*
 * Broadcast receiver that, for each broadcast matching its filter, evaluates
 * terrorist.JetSelf.hulda on the receiving context and passes the boolean to the JetSelf listener
 * given at registration. Pair register with unregister on the same context.
 */
package internet.bed.rather.inquiry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class EatDiningReceiver extends BroadcastReceiver {

    public JetSelf listener;
    public IntentFilter filter;

    public EatDiningReceiver() {
        filter = new IntentFilter(patient.JetSelf.ventrodorsal("", ""));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean customPhone = terrorist.JetSelf.hulda(context);
        if (listener != null) {
            listener.onChanged(customPhone);
        }
    }

    public void register(Context context, JetSelf listener) {
        // With a null filter the receiver is not registered, but the listener is still stored.
        if (filter != null) {
            context.registerReceiver(this, filter);
        }
        this.listener = listener;
    }

    public void unregister(Context context) {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, so an
            // extra unregister, or one without a register, is ignored.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
        }
    }

    public interface JetSelf {
        void onChanged(boolean customPhone);
    }
}
