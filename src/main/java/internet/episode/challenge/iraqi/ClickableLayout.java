package internet.episode.challenge.iraqi;

import android.content.Context;
import android.util.AttributeSet;

/** The pressable row layout ({@link ConferenceFlag}) under the name the add-to-watchlist page uses. */
public class ClickableLayout extends ConferenceFlag {

    public ClickableLayout(Context context) {
        super(context);
    }

    public ClickableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
