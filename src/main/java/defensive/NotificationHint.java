package defensive;

import android.content.Context;

/** The prompt dialog ({@link JetSelf}) under the name the message list keeps for its notification hint. */
public class NotificationHint extends JetSelf {

    public NotificationHint(Context context) {
        super(context);
    }
}
