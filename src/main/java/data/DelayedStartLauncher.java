/*
 * Runs on the UI thread for a DelayedStart: after calling hula(), it starts LoginActivity with the
 * task's extra value under a decoded key and with the task's request code, expecting a result.
 */
package data;

import android.content.Intent;

import patient.StringCodec;
import wide.standard.it.product.LoginActivity;

public class DelayedStartLauncher implements Runnable {
    public final DelayedStart outer;
    public DelayedStartLauncher(DelayedStart outer){
        this.outer = outer;
    }

    @Override
    public void run() {
        struggle.NuclearGreatest.hula();
        Intent intent = new Intent(outer.activity,LoginActivity.class);
        intent.putExtra(StringCodec.decode("", ""), outer.extra);
        outer.activity.startActivityForResult(intent, outer.requestCode);
    }
}
