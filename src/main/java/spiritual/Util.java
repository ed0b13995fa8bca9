package spiritual;

import android.text.TextUtils;

/** Text checks under the name one screen uses. */
public final class Util {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
