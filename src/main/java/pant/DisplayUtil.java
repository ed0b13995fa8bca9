package pant;

import android.content.Context;

/** dp and sp to pixels under the name some callers use; hands on to {@link JetSelf}. */
public final class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return JetSelf.ventrodorsal(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return JetSelf.hula(context, sp);
    }
}
