package equal.assess.original.recovery;

import android.content.Context;
import android.util.AttributeSet;

/** The K-line tab's indicator settings button: it is {@link TintImageView}. */
public class SettingButton extends TintImageView {

    public SettingButton(Context context) {
        super(context);
    }

    public SettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
