package procedure;

import android.content.Context;

/** The rounded-corner Glide transform under the name its callers use; it is {@link RoundCornerTransform}. */
public class RoundCornerTransformation extends RoundCornerTransform {

    public RoundCornerTransformation(Context context, int dp) {
        super(context, dp);
    }
}
