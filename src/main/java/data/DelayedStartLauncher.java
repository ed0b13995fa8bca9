package data;

import android.content.Intent;

import patient.StringCodec;
import struggle.LaunchHelper;
import wide.standard.it.product.ContainerActivity;

public class DelayedStartLauncher implements Runnable {
    public final DelayedStart outer;
    public DelayedStartLauncher(DelayedStart outer){
        this.outer = outer;
    }

    @Override
    public void run() {
        LaunchHelper.prepare();
        Intent intent = new Intent(outer.activity,ContainerActivity.class);
        intent.putExtra(StringCodec.decode("", ""), outer.extra);
        outer.activity.startActivityForResult(intent, outer.requestCode);
    }
}
