/*
 * Timer task that, when fired, moves to the activity's UI thread to launch the login screen for a
 * result, carrying an extra value and a request code.
 */
package data;

import android.app.Activity;

import java.util.TimerTask;

public class DelayedStart extends TimerTask {
    public final Activity activity;
    public final int extra;
    public final int requestCode;
    public DelayedStart(Activity activity, int extra, int requestCode ){
        this.activity = activity;
        this.extra = extra;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new DelayedStartLauncher(this));
    }
}
