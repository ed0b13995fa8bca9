package prime.communication.jacket.worried;

import android.content.Context;
import android.util.AttributeSet;

/** The scrolling user-info form under the name its callers use; it is {@link ObservableScrollView}. */
public class UserInfoLayout extends ObservableScrollView {

    public UserInfoLayout(Context context) {
        super(context);
    }

    public UserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
