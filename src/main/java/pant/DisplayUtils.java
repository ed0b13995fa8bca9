package pant;

import android.content.Context;

/** dp to pixels under the name some callers use; hands on to {@link JetSelf}. */
public final class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return JetSelf.ventrodorsal(context, dp);
    }
}
