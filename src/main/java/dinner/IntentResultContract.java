package dinner;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * A {@link ResultContract} that launches the given {@link Intent} unchanged and wraps the
 * result code and data in an {@link ActivityResult}.
 */
public final class IntentResultContract extends ResultContract<Intent, ActivityResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
